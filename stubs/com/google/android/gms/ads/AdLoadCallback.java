/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

/** Receives the result of an ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
