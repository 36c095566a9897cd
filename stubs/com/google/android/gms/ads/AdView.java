/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner view; it stays empty because no ad is ever served. */
public class AdView extends FrameLayout {
    private static final String TAG = "Ads";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Logs the no-fill answer on the main thread. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Banner failed to load: " + LoadAdError.noFill().getMessage());
            }
        });
    }
}
