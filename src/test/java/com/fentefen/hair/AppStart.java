/*
 * Launches the app the way the launcher would and reports on its first screen. Splash is set up
 * and the clock moved on three seconds, and the intent it started is used to build MainActivity.
 * Splash is paused before MainActivity is set up and stopped and destroyed after, the order
 * Android uses when one activity replaces another. The looper is then drained in rounds with short
 * sleeps, after which the title, the bottom tabs, the page on screen and a screenshot are written
 * out.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.fentefen.hairstyle.images.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, with Robolectric as the host: the Application comes from
 * the manifest, the androidx.startup provider is installed, Splash is launched and the clock runs
 * past its wait. Prints what MainActivity shows and writes the window to target/start.png.
 * Run: mvn -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.fentefen.hairstyle.images.androidx-startup");
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Three seconds of clock time passes Splash's wait, after which it has started
        // MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause();
        // Built from Splash's intent, so MainActivity receives whatever extras Splash put in it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        // 100 rounds of 20 ms give background image loads about two seconds of real time to post
        // back.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        MainActivity activity = main.get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            System.out.println("Tab: " + tabs.getItem(i).getTitle() + (tabs.getItem(i).isChecked() ? " (selected)" : ""));
        }
        print(activity.findViewById(R.id.viewpager));

        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw render real pixels; with the 411 by 731 dp xhdpi
        // qualifiers, twice mdpi, the screen is 822 by 1462 pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist; PNG is lossless, so the quality 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/start.png");
    }

    /**
     * Prints the visible texts and lists of the page on screen (left edge 0 within the pager).
     */
    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() == null) return;
            int pictures = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row counts as showing a picture when its first ImageView, found depth-first,
                // has a drawable.
                ImageView image = findImage(list.getChildAt(i));
                if (image != null && image.getDrawable() != null) pictures++;
            }
            System.out.println("List: " + list.getAdapter().getItemCount() + " items, " + list.getChildCount()
                    + " on screen, " + pictures + " showing a picture");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        // A list's rows are summarised above, not walked.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only the pager child whose left edge equals the pager's scroll is on screen:
                // with a pager 822 px wide scrolled to 822, the page at left 822 is printed and
                // the page at left 0, offset -822, is skipped.
                if (view.getId() == R.id.viewpager && child.getLeft() - group.getScrollX() != 0) continue;
                print(child);
            }
        }
    }

    /**
     * Depth-first search that returns the view itself if it is an ImageView, otherwise the first
     * ImageView among its descendants, or null.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView image = findImage(((ViewGroup) view).getChildAt(i));
                if (image != null) return image;
            }
        }
        return null;
    }
}
