/*
 * Drives the three ad managers in Robolectric, where their answers are posted to the main looper.
 * Each test first drains the tasks posted at start-up, then counts listener calls and posted
 * tasks. The counts check that a show or a native request calls its listener or failure callback
 * straight away, and that the posted work afterwards matches the numbers asserted.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fentefen.hair.GirlsHairStyleApplication;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With no ad network every manager answers at once, and a failed load is retried once. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Index 0 counts show listeners and loaded natives, index 1 counts native failures; JUnit
     * makes a new instance for each test, so both start at zero.
     */
    private final int[] calls = new int[2];

    /** Runs the posted ad answers one by one and returns how many there were. */
    private static int answers() {
        ShadowLooper looper = shadowOf(getMainLooper());
        int count = 0;
        // The cap of 10 stops the loop if answers keep posting new work.
        while (!looper.isIdle() && count < 10) {
            looper.runOneTask();
            count++;
        }
        return count;
    }

    @Test
    public void interstitialCallsListenerOnceAndRetriesOnce() {
        // Clears whatever the app posted at start, so later counts cover only this test's calls.
        answers();
        InterstitialAdManager.getInstance().showAd(activity, () -> calls[0]++);
        // The listener has already run inside showAd, before any looper task.
        assertEquals(1, calls[0]);
        // Two posted tasks follow the show; the explicit load below posts one more and does not
        // reach the show listener again.
        assertEquals(2, answers());
        InterstitialAdManager.getInstance().loadAd(activity);
        assertEquals(1, answers());
        assertEquals(1, calls[0]);
    }

    @Test
    public void nativeReportsFailureAtOnceAndLoadsAgainOnce() {
        answers();
        NativeAdManager.getInstance().requestNativeAd(activity, new NativeAdManager.NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                calls[0]++;
            }

            @Override
            public void onAdFailed() {
                calls[1]++;
            }
        }, true);
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(2, answers());
    }

    @Test
    public void appOpenCallsListenerAtOnceAndStartsOneLoad() {
        GirlsHairStyleApplication app = (GirlsHairStyleApplication) RuntimeEnvironment.getApplication();
        answers();
        // AppOpenAdManager is an inner class, so it is built on the application instance.
        GirlsHairStyleApplication.AppOpenAdManager manager = app.new AppOpenAdManager(app);
        manager.showAd(activity, () -> calls[0]++);
        manager.showAd(activity, () -> calls[0]++);
        // Both calls run their listener at once, yet only two tasks follow them.
        assertEquals(2, calls[0]);
        assertEquals(2, answers());
    }
}
