/*
 * Runs the androidx startup provider to initialise app-wide components, then checks that Splash
 * opens MainActivity only after 3 s of uninterrupted foreground time. Pausing stops the wait, and
 * resuming starts a full 3 s again. Afterwards Splash finishes.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.InitializationProvider;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Application start and Splash's 3 s foreground wait (one method: process lifecycle is shared). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void startOpensMainAfterThreeForegroundSeconds() {
        // Setting up the startup provider runs its registered initialisers the way a process start
        // does, which the next two assertions depend on.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.fentefen.hairstyle.images.androidx-startup");
        assertNotNull(FirebaseApp.getInstance());
        // The static database field is filled during application start.
        assertNotNull(GirlsHairStyleApplication.database);
        ActivityController<Splash> c = Robolectric.buildActivity(Splash.class).setup();
        Splash s = c.get();
        ShadowLooper looper = shadowOf(getMainLooper());
        looper.idleFor(Duration.ofSeconds(2));
        // At least two log lines under this tag must appear during the first 2 s.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").size() >= 2);
        c.pause();
        // While paused, 5 s pass and nothing starts.
        looper.idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(s).getNextStartedActivity());
        c.resume();
        // The 2 s before the pause plus 2999 ms would already exceed 3 s, so nothing starting here
        // shows that the count restarts on resume.
        looper.idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(s).getNextStartedActivity());
        // One more millisecond reaches exactly 3000 ms after the resume.
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
