/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An error reported when an ad fails to load. */
public class LoadAdError extends AdError {
    /** Error code for "no ad to show". */
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Returns a new no-fill error. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    /** Posts a no-fill answer to the callback on the main thread, as a network answer comes. */
    public static void postNoFill(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }
}
