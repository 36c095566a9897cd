/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

/** Told when a native ad load fails. */
public abstract class AdLoadFailedListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
