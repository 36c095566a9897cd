/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Internal error reporter; it only logs. */
public class h80 {
    private static final h80 INSTANCE = new h80();

    /** Returns the reporter. */
    public static h80 c(Context context) {
        return INSTANCE;
    }

    /** Logs the exception with the given text. */
    public void a(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
