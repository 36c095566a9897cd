/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Internal interstitial loader; every load answers no fill. */
public class w00 {
    public w00(Context context, String adUnitId) {
    }

    /** Posts a no-fill answer to the callback. */
    public void f(AdRequest request, AdLoadCallback<?> callback) {
        LoadAdError.postNoFill(callback);
    }
}
