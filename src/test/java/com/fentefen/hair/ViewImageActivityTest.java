/*
 * Tests ViewImageActivity, opened with a list of image URLs and a start position. Paging and the
 * counter are checked, along with favourites kept in FavouriteDatabase and a save gated by
 * AppUtils.permissionGranted that writes a gallery row and shows an error when inserts are
 * refused. Sharing must go through a chooser, the wallpaper must be set only after confirmation,
 * and the zoom overlay must keep pinches between fit and four times fit. Background work is
 * awaited with waitFor, which drains the main looper and sleeps between checks. The wallpaper
 * shadow, gif, A, waitFor and savedEntry are shared with SubFragmentStepByStepTest.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.ads.FavouriteDatabase;

import com.bumptech.glide.Glide;
import com.fentefen.hair.utils.TouchImageView;
import com.fentefen.hairstyle.images.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The viewer (ViewImageActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ViewImageActivityTest.Wallpaper.class)
public class ViewImageActivityTest {
    /** Robolectric 4.18.1's own wallpaper shadow needs API 36 classes that android-all 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Holds the last bitmap set as wallpaper, and tests poll it from the main thread.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap b, Rect crop, boolean backup, int which) { set = b; return 1; }
    }

    /** A media store that refuses every insert. */
    public static class NoInsert extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        /**
         * Returning null refuses the insert, so a save into the gallery fails.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A one-pixel GIF file; Glide decodes a GIF as an animation unless asked for a bitmap. */
    static String gif() throws Exception {
        // The file goes into the app cache, and its file URI is returned so it can stand in the
        // URL list.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.gif");
        Files.write(f.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B});
        return Uri.fromFile(f).toString();
    }

    /**
     * The asset images are a1.jpg to a3.jpg under this prefix.
     */
    static final String A = "file:///android_asset/images/a";
    /**
     * A mutable field, so the wallpaper test can swap entry 0 for a GIF; JUnit makes a new
     * instance for each test, so every test starts from the three assets.
     */
    final ArrayList<String> urls = new ArrayList<>(java.util.List.of(A + "1.jpg", A + "2.jpg", A + "3.jpg"));
    ViewImageActivity act;

    @After
    public void tearDown() { Glide.tearDown(); }

    ViewImageActivity open(int pos) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class);
        // The activity reads its pages from listdata and its start page from pos.
        i.putStringArrayListExtra("listdata", urls);
        i.putExtra("pos", pos);
        act = Robolectric.buildActivity(ViewImageActivity.class, i).setup().get();
        shadowOf(getMainLooper()).idle();
        return act;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, before the assertion fails; every round drains the
        // main looper so callbacks posted from background threads can run.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 250);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** After a save: waits for its toast, checks the media-scan broadcast and returns the gallery row it names. */
    static Cursor savedEntry(Activity act) throws InterruptedException {
        waitFor(() -> "Save Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The scan broadcast is expected to be the first broadcast sent in the test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        // The broadcast's data URI names the new gallery row.
        Cursor c = act.getContentResolver().query(scan.getData(), null, null, null, null);
        assertTrue(c.moveToFirst());
        // In the pattern, \\+ matches a literal plus and \\d+ one or more digits, for example
        // Girls_Hair+Styles123.jpg.
        assertTrue(c.getString(c.getColumnIndex("_display_name")).matches("Girls_Hair\\+Styles\\d+\\.jpg"));
        return c;
    }

    /**
     * Each click is followed by a drain, so its posted work has run.
     */
    void click(int id) { act.findViewById(id).performClick(); shadowOf(getMainLooper()).idle(); }

    String count() { return ((TextView) act.findViewById(R.id.showcount)).getText().toString(); }

    /**
     * Reports which drawable resource the favourite button currently shows.
     */
    int icon() { return shadowOf(((ImageView) act.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId(); }

    @Test
    public void pagesWithCounterAndTogglesFavourite() {
        // Position 1 shows as 2/3.
        open(1);
        FavouriteDatabase store = new FavouriteDatabase(act);
        assertEquals("2/3", count());
        click(R.id.favourite);
        assertTrue(store.hasImage(A + "2.jpg"));
        assertEquals(R.drawable.favorite, icon());
        // The icon follows the stored state of the current page: page 1 was never favourited.
        click(R.id.iconpre);
        assertEquals("1/3", count());
        assertEquals(R.drawable.unfavourite, icon());
        // Previous at the first page stays on 1/3.
        click(R.id.iconpre);
        assertEquals("1/3", count());
        click(R.id.iconnext);
        assertEquals("2/3", count());
        assertEquals(R.drawable.favorite, icon());
        click(R.id.favourite);
        assertFalse(store.hasImage(A + "2.jpg"));
        assertEquals(R.drawable.unfavourite, icon());
        // Written straight into the store, so the next open must read the state from it.
        store.insertImage(A + "3.jpg");
        open(2);
        assertEquals(R.drawable.favorite, icon());
        click(R.id.favourite);
        assertFalse(store.hasImage(A + "3.jpg"));
    }

    @Test
    public void saveNeedsPermissionThenGoesIntoGallery() throws Exception {
        open(0);
        AppUtils.permissionGranted = false;
        click(R.id.imgsave);
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts shows that the next refusal comes from share itself.
        ShadowToast.reset();
        click(R.id.imgshare);
        assertEquals("Permission is not granted", ShadowToast.getTextOfLatestToast());
        AppUtils.permissionGranted = true;
        click(R.id.imgsave);
        Cursor c = savedEntry(act);
        // The row must sit under Pictures in the app's folder and be stored as JPEG.
        assertTrue(c.getString(c.getColumnIndex("relative_path")).startsWith("Pictures/Girls Hair Styles"));
        assertEquals("image/jpeg", c.getString(c.getColumnIndex("mime_type")));
        assertNull(shadowOf(act).getNextStartedActivity());
        // From here on the media authority refuses inserts, so the next save must show the
        // went_wrong toast.
        Robolectric.buildContentProvider(NoInsert.class).create("media");
        click(R.id.imgsave);
        waitFor(() -> act.getString(R.string.went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareOffersSavedPictureInChooser() throws Exception {
        open(2);
        AppUtils.permissionGranted = true;
        click(R.id.imgshare);
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream extra carries the saved picture to the receiving app.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void wallpaperIsSetOnlyAfterOk() throws Exception {
        open(0);
        click(R.id.setWallpaper);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Twenty fixed rounds instead of waitFor, since nothing should happen; they give about 400
        // ms for any wrongly started work to show.
        for (int i = 0; i < 20; i++) { shadowOf(getMainLooper()).idle(); Thread.sleep(20); }
        assertNull(Wallpaper.set);
        click(R.id.setWallpaper);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Wallpaper.set != null);
        assertEquals(act.getString(R.string.wall_lock_screen_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(Wallpaper.set.getWidth() >= 64); // the asset is 64 px, not a 1 px decode
        // A GIF in place of the first image checks that a wallpaper is still produced from an
        // animated source.
        urls.set(0, gif());
        open(0);
        // Cleared after opening, so only this click can set it.
        Wallpaper.set = null;
        click(R.id.setWallpaper);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Wallpaper.set != null);
    }

    /**
     * The event clock advances 10 ms per event, so event times keep increasing.
     */
    long t;

    /**
     * Each x value becomes one finger at y = 100, with the pointer id equal to its index.
     */
    MotionEvent ev(int action, float... xs) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xs[i];
            pc[i].y = 100;
        }
        // Down time 0 and all meta, button, precision, device, edge, source and flag values fixed,
        // so only the pointers and the action vary.
        return MotionEvent.obtain(0, t += 10, action, xs.length, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The zoom is read from the image matrix's x scale, and the checks below compare it against
     * the fit scale.
     */
    float scale(TouchImageView v) {
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        return m[Matrix.MSCALE_X];
    }

    @Test
    public void zoomOverlayPinchesWithinLimitsAndHintShowsUntilTapped() throws Exception {
        open(0);
        View hint = act.findViewById(R.id.textzoomunderstand), zoom = act.findViewById(R.id.rlviewzoom);
        assertEquals(View.VISIBLE, hint.getVisibility());
        View count = act.findViewById(R.id.showcount);
        // The hint must sit fully above a laid-out counter.
        assertTrue(count.getHeight() > 0 && hint.getBottom() <= count.getTop());
        click(R.id.textzoomunderstand);
        assertEquals(View.GONE, hint.getVisibility());
        ViewPager pager = act.findViewById(R.id.pager);
        // Tapping the page image opens the overlay once the image has loaded.
        pager.getChildAt(0).findViewById(R.id.imgcategory).performClick();
        waitFor(() -> zoom.getVisibility() == View.VISIBLE);
        TouchImageView img = act.findViewById(R.id.imgzoom);
        assertTrue(img.getDrawable().getIntrinsicWidth() >= 64);
        float fit = scale(img);
        // At fit scale the drawable's width must match the view's width to within 1 px.
        assertEquals(img.getWidth(), fit * img.getDrawable().getIntrinsicWidth(), 1);
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down at x = 400, with the pointer index shifted into the action.
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 400));
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 100, 500));
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 100, 900));
        // The span grows from 400 to 800 between the two moves, so the expected zoom is 800 / 400
        // = 2 times fit.
        assertEquals(2 * fit, scale(img), 1e-3 * fit);
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 3200));
        // A span of 3200 from 800 asks for 8 times fit, which must be held at the 4 times fit
        // maximum.
        assertEquals(4 * fit, scale(img), 1e-3 * fit);
        img.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 400));
        // Shrinking the span from 3200 to 400 asks for half of fit, which must stop at fit.
        assertEquals(fit, scale(img), 1e-3 * fit);
        click(R.id.txtdone);
        assertEquals(View.GONE, zoom.getVisibility());
        // After the hint is dismissed, a fresh open keeps it hidden.
        assertEquals(View.GONE, open(0).findViewById(R.id.textzoomunderstand).getVisibility());
    }
}
