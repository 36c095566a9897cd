/*
 * Tests SubFragmentStepByStep for item 7. It seeds the database paths SubMainCategory/7 (the image
 * list) and MainCategory/7/like_count, then opens the screen with id and likecount extras. The
 * tests check the page counter and its clamping at both ends, and that likes are added to the
 * stored count rather than to the count passed in. Actions must do nothing until the image list
 * arrives, and save, share, wallpaper and zoom must work, including zooming a GIF. The wallpaper
 * shadow, the asset prefix and the waitFor and savedEntry helpers come from ViewImageActivityTest,
 * and Glide is torn down after each test.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static com.fentefen.hair.ViewImageActivityTest.A;
import static com.fentefen.hair.ViewImageActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fentefen.hairstyle.images.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The detail screen (SubFragmentStepByStep). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ViewImageActivityTest.Wallpaper.class)
public class SubFragmentStepByStepTest {
    /**
     * Set by open(), so the helpers below can reach the current screen.
     */
    SubFragmentStepByStep act;

    /**
     * Glide keeps a process-wide instance, and tearing it down gives each test a fresh one.
     */
    @After
    public void tearDown() { Glide.tearDown(); }

    void open() { open(A + "1.jpg"); }

    /** Opens item 7 with the given first image. */
    void open(String first) {
        // The list is stored as children 0 to 2, so the screen shows three pages.
        FirebaseDatabase.getInstance().getReference().child("SubMainCategory/7").setValue(List.of(first, A + "2.jpg", A + "3.jpg"));
        // The stored count and the extra both start at 41.
        FirebaseDatabase.getInstance().getReference().child("MainCategory/7/like_count").setValue(41L);
        Bundle b = new Bundle();
        b.putString("id", "7");
        b.putLong("likecount", 41L);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubFragmentStepByStep.class).putExtras(b);
        act = Robolectric.buildActivity(SubFragmentStepByStep.class, i).setup().get();
    }

    void click(int id, int times) {
        // Every click runs first and the looper is drained once, so posted work runs after all of
        // them.
        for (int i = 0; i < times; i++) act.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    String count() { return ((TextView) act.findViewById(R.id.showcount)).getText().toString(); }

    @Test
    public void pagesTheImagesAndEachLikeAddsOne() {
        open();
        shadowOf(getMainLooper()).idle();
        // The counter reads as 1-based position over total.
        assertEquals("1/3", count());
        click(R.id.iconnext, 1);
        assertEquals("2/3", count());
        // Two clicks from 2/3 end on 3/3, so next stops at the last page.
        click(R.id.iconnext, 2);
        assertEquals("3/3", count());
        // Three clicks back from 3/3 end on 1/3, so previous stops at the first page.
        click(R.id.iconpre, 3);
        assertEquals("1/3", count());
        FirebaseDatabase.getInstance().getReference().child("MainCategory/7/like_count").setValue(45L); // others liked
        // Two likes are expected to give 47 = 45 + 2, so each like adds one to the value stored
        // now, not to the 41 read at open.
        click(R.id.favourite, 2);
        assertEquals("Like Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.liked, shadowOf(((ImageView) act.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId());
        Object[] likes = new Object[1];
        // A single read of the stored count, delivered when the looper is drained below.
        FirebaseDatabase.getInstance().getReference().child("MainCategory/7/like_count").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) { likes[0] = s.getValue(); }

            @Override
            public void onCancelled(DatabaseError e) {}
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(47L, likes[0]);
    }

    @Test
    public void actionsWaitForTheImageList() {
        // Two images and no likecount extra.
        FirebaseDatabase.getInstance().getReference().child("SubMainCategory/7").setValue(List.of(A + "1.jpg", A + "2.jpg"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubFragmentStepByStep.class).putExtra("id", "7");
        ActivityController<SubFragmentStepByStep> c = Robolectric.buildActivity(SubFragmentStepByStep.class, i);
        act = c.create().start().resume().get(); // the database has not answered yet
        AppUtils.permissionGranted = true;
        // Each action is clicked before the list has arrived.
        for (int id : new int[]{R.id.favourite, R.id.imgshare, R.id.imgsave, R.id.setWallpaper}) act.findViewById(id).performClick();
        // The like icon must stay unchanged and no dialog may open.
        assertEquals(R.drawable.like, shadowOf(((ImageView) act.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId());
        assertNull(ShadowDialog.getLatestDialog());
        // Moving the controller on to visible delivers the list, and the counter becomes 1/2.
        c.visible();
        assertEquals("1/2", count());
    }

    @Test
    public void savesSharesSetsWallpaperAndZooms() throws Exception {
        open();
        shadowOf(getMainLooper()).idle();
        // With the flag off, share refuses with this toast.
        AppUtils.permissionGranted = false;
        click(R.id.imgshare, 1);
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        AppUtils.permissionGranted = true;
        click(R.id.imgsave, 1);
        // Checks the success toast, the media-scan broadcast and the gallery row it names.
        ViewImageActivityTest.savedEntry(act);
        // Saving opens no other screen.
        assertNull(shadowOf(act).getNextStartedActivity());
        click(R.id.imgshare, 1);
        Intent[] chooser = new Intent[1];
        // Share finishes off the main thread, so the chooser is polled for.
        waitFor(() -> (chooser[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Set wallpaper asks for confirmation first, and the positive button goes ahead.
        click(R.id.setWallpaper, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ViewImageActivityTest.Wallpaper.set != null);
        assertEquals(act.getString(R.string.wall_lock_screen_msg), ShadowToast.getTextOfLatestToast());
        ((ViewPager) act.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.imgcategory).performClick();
        // Tapping the current page's image opens the zoom overlay once its image has loaded.
        View zoom = act.findViewById(R.id.rlviewzoom);
        waitFor(() -> zoom.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) act.findViewById(R.id.imgzoom)).getDrawable());
        // Done hides the overlay again.
        click(R.id.txtdone, 1);
        assertEquals(View.GONE, zoom.getVisibility());
        // The screen is reopened with a GIF first, so zooming an animated image is checked too.
        open(ViewImageActivityTest.gif());
        shadowOf(getMainLooper()).idle();
        ((ViewPager) act.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.imgcategory).performClick();
        View gifZoom = act.findViewById(R.id.rlviewzoom);
        waitFor(() -> gifZoom.getVisibility() == View.VISIBLE);
    }
}
