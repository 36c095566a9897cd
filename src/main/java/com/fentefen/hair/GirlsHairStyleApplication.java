/*
 * Sets up app-wide services and shows an app-open ad whenever the app returns to the foreground.
 * onCreate registers activity and process lifecycle callbacks, gives WebView a per-process data
 * directory, starts MobileAds on a background thread, initialises Firebase and the shared database
 * reference, and creates AppOpenAdManager. The activity callbacks keep currentActivity pointing at
 * the latest started or resumed activity. onMoveToForeground passes that activity to
 * AppOpenAdManager.showAd. showAd displays a held ad younger than four hours; otherwise it starts
 * loading one for a later foreground.
 */
package com.fentefen.hair;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Date;

public class GirlsHairStyleApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;
    /**
     * Root reference of the Firebase Realtime Database, assigned once in onCreate. It is null
     * before onCreate runs.
     */
    public static DatabaseReference database;


    /**
     * Get current process name
     */
    private String getCurrentProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Null is returned both when the process list itself is null and when no entry has this
        // process's pid.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * Shows an app open ad.
     *
     * @param activity The current activity.
     */
    private void showAdIfAvailable(final Activity activity) {
        // The completion listener is empty, so nothing here waits for the ad to close.
        if (appOpenAdManager != null) {
            appOpenAdManager.showAd(activity, new OnAdCompleteListener() {
                @Override
                public void onAdComplete() {
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * Every destroyed activity clears the reference, even one that was not the current activity.
     */
    public void onActivityDestroyed(Activity activity) { currentActivity = null; }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        if(appOpenAdManager != null){
            // While an ad is showing, newly started activities are not recorded, so
            // currentActivity keeps the activity the ad was shown over. Before appOpenAdManager
            // exists, only onActivityResumed records activities.
            if (!appOpenAdManager.isShowingAd) {
                currentActivity = activity;
            }
        }
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // WebView needs its own data directory in processes other than the main one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = getCurrentProcessName(this);
            final String packageName = getPackageName();
            // The main process is named after the package, so only other processes get a suffix.
            // That suffix is the process name, which keeps each process's directory distinct.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // This catch only covers creating and starting the thread. An exception inside run() is
        // not caught here.
        try {
            new Thread(){
                @Override
                public void run() {
                    // Initialisation is not awaited, and the completion listener ignores the
                    // status it receives.
                    MobileAds.initialize(GirlsHairStyleApplication.this.getApplicationContext(),new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                }
            }.start();
        }catch (Exception e){
            e.printStackTrace();
        }
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts, not on every
        // activity start. This is what makes onMoveToForeground a foreground event.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        FirebaseApp.initializeApp( this);

        database = FirebaseDatabase.getInstance().getReference();
        // Created last. Until then, the null checks in showAdIfAvailable and onActivityStarted
        // make both of them do nothing.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground(){
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable(currentActivity);
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnAdCompleteListener {
        /**
         * showAd calls this at once when no ad is ready, or later when a shown ad is dismissed or
         * fails to show. It is not called when an ad is already showing.
         */
        void onAdComplete();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    public class AppOpenAdManager {
        /**
         * Prevents a second load while one is running. Both load callbacks clear it.
         */
        private boolean isLoading;
        private boolean isShowingAd;

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private long loadTime;
        private final String adUnitId;
        private AppOpenAd appOpenAd;
        /**
         * Allows one extra load after a load or show failure. It is reset only when an ad starts
         * showing, so after one retry further failures stop reloading until the next show.
         */
        private boolean retried;

        /**
         * The argument is not stored. Every field starts empty, so the first showAd finds no ad
         * and starts the first load.
         */
        public AppOpenAdManager(GirlsHairStyleApplication girlsHairStyleApplication) {
            this.adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
            this.appOpenAd = null;
            this.isShowingAd = false;
            this.loadTime = 0;
            this.retried = false;
            this.isLoading = false;
        }

        // True while the loaded ad is younger than four hours
        private boolean wasLoadedRecently() {
            // 14400000 = 4 h × 3600 s × 1000 ms. The test is strict, so an ad exactly four hours
            // old already counts as expired.
            return new Date().getTime() - this.loadTime < 14400000;
        }

        public boolean isAdAvailable() {
            return this.appOpenAd != null && wasLoadedRecently();
        }

        public void loadAd(final Context context, String adName) {
            // Does nothing while a load is running or while a fresh ad is held. An expired ad does
            // not block a new load.
            if (!this.isLoading && !isAdAvailable()) {
                this.isLoading = true;
                // An empty adName falls back to the same fixed unit id string used everywhere else
                // in this class.
                AppOpenAd.load(context, adName.equals("") ? "YOUR_APP_OPEN_AD_UNIT_ID" : adName, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpenManager", loadAdError.getMessage());
                        isLoading = false;
                        // The first failure triggers one more load with the fixed unit id. A
                        // second failure ends there, because retried is still true.
                        if (!retried) {
                            retried = true;
                            loadAd(context, "YOUR_APP_OPEN_AD_UNIT_ID");
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        Log.d("AppOpenManager", "Ad was loaded.");
                        AppOpenAdManager.this.appOpenAd = appOpenAd;
                        AppOpenAdManager.this.isLoading = false;
                        // Starts the four-hour window that wasLoadedRecently measures.
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                    }
                });
            }
        }

        public void showAd(final Activity activity, final OnAdCompleteListener onAdCompleteListener) {
            // Returns without calling the listener, so the caller gets no completion callback in
            // this case.
            if (this.isShowingAd) {
                Log.d("AppOpenManager", "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d("AppOpenManager", "The app open ad is not ready yet.");
                // The listener runs before the load begins, so the caller continues immediately. A
                // newly loaded ad is only used on a later showAd call.
                onAdCompleteListener.onAdComplete();
                loadAd(activity, "YOUR_APP_OPEN_AD_UNIT_ID");
                return;
            }
            this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("AppOpenManager", "Ad dismissed fullscreen content.");
                    // Dropping the ad makes isAdAvailable false, so the reload below is not
                    // skipped by loadAd's guard.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.this.isShowingAd = false;
                    onAdCompleteListener.onAdComplete();
                    loadAd(activity, "YOUR_APP_OPEN_AD_UNIT_ID");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("AppOpenManager", adError.getMessage());
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.this.isShowingAd = false;
                    onAdCompleteListener.onAdComplete();
                    // retried is reset just before each show, so the first show failure of an ad
                    // always leads to a reload.
                    if (!retried) {
                        retried = true;
                        loadAd(activity, "YOUR_APP_OPEN_AD_UNIT_ID");
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenManager", "Ad showed fullscreen content.");
                }
            });
            // Set before show() so a repeat call during the ad returns early. Resetting retried
            // gives this ad's failures a fresh retry.
            this.isShowingAd = true;
            this.retried = false;
            // The ad is shown over currentActivity. The activity argument is used only for the
            // reloads in the callbacks.
            this.appOpenAd.show(currentActivity);
        }
    }
}
