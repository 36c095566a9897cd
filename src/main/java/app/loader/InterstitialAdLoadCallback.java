package app.loader;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told the outcome of InterstitialAd.load: onAdLoaded with the ad, or onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
