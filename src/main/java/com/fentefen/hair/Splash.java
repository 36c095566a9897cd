/*
 * Shows a splash layout, starts loading the interstitial and native ads, and opens MainActivity
 * after three seconds in the foreground. The launch is posted in onResume and removed in onPause
 * and onDestroy, so leaving the screen cancels it and coming back restarts the full delay.
 */
package com.fentefen.hair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fentefen.hairstyle.images.R;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;

public class Splash extends Activity {
    private long delayMillis = 3000;
    private Runnable launchTask;
    private Handler handler = new Handler();

    private void launchMain() {
        // Finishing the splash keeps it out of the back stack, so pressing back in MainActivity
        // does not return here.
        startActivity(new Intent(Splash.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        InterstitialAdManager.getInstance().loadAd(getApplicationContext());
        NativeAdManager.getInstance().loadAd(getApplicationContext());

        launchTask = new Runnable() {
            @Override
            public void run() {
                launchMain();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (launchTask != null) {
            handler.removeCallbacks(launchTask);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (launchTask != null) {
            handler.removeCallbacks(launchTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (launchTask != null) {
            handler.postDelayed(launchTask, delayMillis);
        }
    }
}
