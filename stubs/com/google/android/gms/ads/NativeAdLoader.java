/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; every load answers no fill. */
public class NativeAdLoader {
    private final AdLoadFailedListener failedListener;
    private boolean loading;

    NativeAdLoader(AdLoadFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    /** True between {@link #loadAd} and its answer. */
    public boolean isLoading() {
        return loading;
    }

    /** Posts the no-fill answer to the failure listener. */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (failedListener != null) {
                    failedListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    /** Builds a {@link NativeAdLoader}. */
    public static class Builder {
        private AdLoadFailedListener failedListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Sets the listener for loaded ads (never called here). */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdLoadFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(failedListener);
        }
    }
}
