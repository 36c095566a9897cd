/*
 * Caches one native ad in a process-wide instance, hands it to callers and fills an inflated
 * layout with its assets. requestNativeAd delivers the cached ad at once, or it records the
 * callback, starts loadAd and reports onAdFailed immediately. When that load completes,
 * onNativeAdLoaded delivers the ad to the recorded callback and starts loading another. The
 * loadCallback and callbackPending fields decide whether a finished load is delivered. The
 * loadErrorPending field limits failed loads to one automatic retry until a request or a delivered
 * ad clears it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdLoadFailedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NativeAdLoader;

public class NativeAdManager {
    private static String AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private static NativeAdManager instance;
    private NativeAd nativeAd;
    private NativeAdManager.NativeAdCallback loadCallback;
    private NativeAdLoader adLoader;
    private boolean loadErrorPending = false;
    private boolean callbackPending = false;

    private boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    private void reloadAd() {
        if (adLoader != null && !adLoader.isLoading()) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadAd(final Context context) {
        if (context != null) {
            // Each call builds a new loader with fresh listeners and replaces adLoader, so the
            // retry and refill paths below come back through this method rather than reusing the
            // old loader.
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, AD_UNIT_ID);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    // The ad is cached even when nobody is waiting for it, so the next
                    // requestNativeAd can return it at once.
                    nativeAd = ad;
                    // Delivers only to a request that found no cached ad. Clearing callbackPending
                    // first stops a later load from delivering to the same callback again, and the
                    // loadAd call refills the cache.
                    if (loadCallback != null && callbackPending) {
                        loadErrorPending = false;
                        callbackPending = false;
                        loadCallback.onAdLoaded(ad);
                        loadAd(context);
                    }
                }
            });
            adLoader = builder.withAdListener(new AdLoadFailedListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // One retry per failure chain: a second failure in a row stops here until
                    // requestNativeAd or a delivered ad resets the flag.
                    if (!loadErrorPending) {
                        loadErrorPending = true;
                        loadAd(context);
                    }
                }
            }).build();
            reloadAd();
        }
    }

    public void populateNativeAd(NativeAd nativeAd, FrameLayout nativeAdPlaceholder, Activity activity) {
        if (activity != null) {
            View adLayout = LayoutInflater.from(activity).inflate(R.layout.unifiednativeads, null, false);
            NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view);
            adView.findViewById(R.id.txtplaceholder).setVisibility(View.GONE);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            NativeAd.Image icon = nativeAd.getIcon();
            // A missing icon uses GONE so its space collapses, while a missing rating or
            // advertiser below uses INVISIBLE and keeps its space in the layout.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Binds the ad after every asset view is registered and filled; the inflated layout
            // then replaces whatever the placeholder held.
            adView.setNativeAd(nativeAd);
            nativeAdPlaceholder.removeAllViews();
            nativeAdPlaceholder.addView(adLayout);
        }
    }

    /**
     * When preloadNext is true, a fresh ad is preloaded after the cached one is delivered.
     */
    public void requestNativeAd(Context context, NativeAdCallback callback, boolean preloadNext) {
        // The cached ad is not cleared after delivery, so with preloadNext false a later request
        // gets the same object until a new load replaces it.
        loadCallback = callback;
        loadErrorPending = false;
        if (isNativeAdLoaded()) {
            callbackPending = false;
            callback.onAdLoaded(nativeAd);
            if (preloadNext) {
                loadAd(context);
            }
        } else {
            callbackPending = true;
            loadAd(context);
            // The caller hears onAdFailed right away, yet may later get onAdLoaded on the same
            // callback when this load finishes, so callers must handle both calls in that order.
            callback.onAdFailed();
        }
    }

    public interface NativeAdCallback {
        void onAdLoaded(NativeAd nativeAd);

        void onAdFailed();
    }
}
