/*
 * Keeps one interstitial ad loaded through a process-wide instance and shows it at most once per
 * two-second window. loadAd stores the ad on success and retries a failed load once. showAd shows
 * a ready ad, or starts a load when none is ready. It reports back through onAdDismissed when the
 * shown ad is dismissed or fails to show, or at once when nothing is shown.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.loader.InterstitialAd;
import app.loader.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdManager {
    private static String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static InterstitialAdManager instance;
    private static long lastShownTime;
    private InterstitialAd interstitialAd;
    /**
     * Set on the first failed load in a chain so that only one automatic retry happens; only a
     * showAd call past the interval clears it.
     */
    private boolean reloadPending = false;

    private boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
            // allow the first ad to be shown right away
            InterstitialAdManager.lastShownTime = System.currentTimeMillis() - getIntervalMillis();
        }
        return instance;
    }

    private static long getIntervalMillis() {
        return 2000L;
    }

    public void loadAd(final Context context) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, AD_UNIT_ID, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                if (!reloadPending) {
                    reloadPending = true;
                    loadAd(context);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showAd(final Activity activity, final AdDismissListener listener) {
        final long now = System.currentTimeMillis();
        // With the 2000 ms interval, an ad shown at t=10000 blocks a call at t=11500 (difference
        // 1500) and allows one at t=12000; a blocked call goes straight to the listener below.
        if (now - InterstitialAdManager.lastShownTime >= getIntervalMillis()) {
            reloadPending = false;
            if (isAdLoaded()) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        // Each dismissal or failed show starts loading the next ad, so one can be
                        // ready for the next call.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Records the time showAd was called, not when the ad appeared, so the
                        // window counts from the request.
                        InterstitialAdManager.lastShownTime = now;
                    }
                });
                interstitialAd.show(activity);
                return;
            }
            // No ad is ready: start a load for a later call and let the caller continue now.
            loadAd(activity);
        }
        listener.onAdDismissed();
    }

    public interface AdDismissListener {
        void onAdDismissed();
    }
}
