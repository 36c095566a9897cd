/*
 * Opens MainActivity's category tab, follows each row to the screen it starts, then builds that
 * screen from the captured intent and checks its grid and the viewer intent its cells start. row
 * prepares the main screen and returns the tap's intent, open builds the target activity and
 * idles, tap clicks a grid cell and returns the image list handed to the viewer, and span reads
 * the grid's column count. Database data and the SQLite favourites are seeded before each screen
 * is built.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.category.CategoryFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.FavouriteDatabase;
import com.bumptech.glide.Glide;
import com.fentefen.hairstyle.images.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category list and the screens it opens: single images, offline images, favourites. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * Prefix of the bundled asset pictures; A + "3.jpg" names a3.jpg.
     */
    static final String A = "file:///android_asset/images/a";
    /**
     * Set by row: the main activity and the CategoryFragment's root view.
     */
    MainActivity main;
    View page;

    @After
    public void tearDown() { Glide.tearDown(); }

    /**
     * Runs only the tasks already due on the main looper, without moving the clock.
     */
    static void idle() { shadowOf(getMainLooper()).idle(); }

    /**
     * Holder at adapter position pos in the RecyclerView with id list under v; null if that cell
     * is not laid out.
     */
    static RecyclerView.ViewHolder cell(View v, int list, int pos) {
        return ((RecyclerView) v.findViewById(list)).findViewHolderForAdapterPosition(pos);
    }

    /** Category tab by its bottom item, then tap on row i. */
    Intent row(int i) {
        // One MainCategory item gives MainActivity's list tabs data to load.
        Map<String, Object> g = new HashMap<>();
        g.put("img_id", "1");
        g.put("img_url", A + "1.jpg");
        g.put("like_count", 1L);
        FirebaseDatabase.getInstance().getReference().child("MainCategory").child("1").setValue(g);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_category);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CategoryFragment) page = f.getView();
        // Drops intents started during launch, so the returned intent is the tap's.
        shadowOf(main).clearNextStartedActivities();
        cell(page, R.id.mRecycleview, i).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static List<String> tap(Activity a, int list, int pos) {
        cell(a.getWindow().getDecorView(), list, pos).itemView.performClick();
        idle();
        Intent v = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), v.getComponent().getClassName());
        // The viewer gets the tapped position and the whole list, so the returned list is what it
        // pages through.
        assertEquals(pos, v.getIntExtra("pos", -1));
        return v.getStringArrayListExtra("listdata");
    }

    static int span(Activity a, int list) {
        return ((GridLayoutManager) ((RecyclerView) a.findViewById(list)).getLayoutManager()).getSpanCount();
    }

    @Test
    public void categoryRowsAndStoreButtons() {
        row(0);
        // Columns: the row label, the class started, the category_name extra and the type extra,
        // which is null when the row sets none.
        String[][] rows = {{"Step By Step Hair Style", "VideoListActivity", "Step By Step Hair Style", null},
                {"Single Image Hair Style", "OnlineActivity", "Single Image Hair Style", null},
                {"Offline New Hair Style", "OfflineFragment", "New Hair Style", "n"},
                {"Offline Kids Hair Style", "OfflineFragment", "Kids Hair Style", "k"},
                {"Favourite", "FavouriteActivity", "Favourite", null}};
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.mRecycleview)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder h = cell(page, R.id.mRecycleview, i);
            assertEquals(rows[i][0], ((TextView) h.itemView.findViewById(R.id.txtcategory)).getText().toString());
            h.itemView.performClick();
            Intent in = shadowOf(main).getNextStartedActivity();
            assertEquals("com.fentefen.hair." + rows[i][1], in.getComponent().getClassName());
            assertEquals(rows[i][2], in.getStringExtra("category_name"));
            assertEquals(rows[i][3], in.getStringExtra("type"));
            // Each tap starts exactly one activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The five store buttons each open the store's details page for one package through
        // ACTION_VIEW.
        int[] ids = {R.id.goodnight_gif, R.id.more_lovegif, R.id.more_missyou, R.id.more_rosegif, R.id.more_birthdaygif};
        String[] pkgs = {"com.collaction.gif", "com.dual.familyphotoframes", "com.rose.dual.photo.frame",
                "com.garden.dual.photo.frame", "com.fantasy.dual.photo.frames"};
        for (int i = 0; i < 5; i++) {
            page.findViewById(ids[i]).performClick();
            Intent in = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals("market://details?id=" + pkgs[i], in.getDataString());
        }
    }

    @Test
    public void singleImagesNewestFirstInTwoColumnsAndRefreshed() {
        Map<String, Object> m = new HashMap<>();
        // Keys k1..k3 each hold a picture URL directly.
        for (int i = 1; i <= 3; i++) m.put("k" + i, A + i + ".jpg");
        FirebaseDatabase.getInstance().getReference().child("newHairStyle").setValue(m);
        idle();
        OnlineActivity a = open(OnlineActivity.class, row(1));
        assertEquals(2, span(a, R.id.imgrecyclerview));
        // The grid lists keys newest first, so position 1 opens the viewer with a3, a2, a1.
        assertEquals(Arrays.asList(A + "3.jpg", A + "2.jpg", A + "1.jpg"), tap(a, R.id.imgrecyclerview, 1));
        // Glide keeps its request on the view under this tag, and its text names the URL loaded
        // into the first cell.
        String shown = String.valueOf(cell(a.getWindow().getDecorView(), R.id.imgrecyclerview, 0).itemView.findViewById(R.id.rowIcon)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(shown, shown.contains(A + "3.jpg"));
        // A fourth key added while the screen is open appears at the top without reopening, so the
        // screen follows changes rather than reading once.
        FirebaseDatabase.getInstance().getReference().child("newHairStyle").child("k4").setValue(A + "4.jpg");
        idle();
        assertEquals(Arrays.asList(A + "4.jpg", A + "3.jpg", A + "2.jpg", A + "1.jpg"), tap(a, R.id.imgrecyclerview, 0));
    }

    @Test
    public void offlineNewAndKidsInThreeColumns() throws Exception {
        for (int i = 2; i <= 3; i++) {
            // Rows 2 and 3 open the same activity with type "n" or "k".
            OfflineFragment a = open(OfflineFragment.class, row(i));
            assertEquals(i == 2 ? "New Hair Style" : "Kids Hair Style", a.getSupportActionBar().getTitle());
            assertEquals(3, span(a, R.id.imgrecyclerview));
            ViewGroup c = (ViewGroup) cell(a.getWindow().getDecorView(), R.id.imgrecyclerview, 0).itemView;
            // The picture is drawn after the spinner, so it hides it once it shows.
            assertTrue(c.indexOfChild(c.findViewById(R.id.progressBar)) < c.indexOfChild(c.findViewById(R.id.rowIcon)));
            List<String> l = tap(a, R.id.imgrecyclerview, 4);
            // The new list holds 110 pictures and the kids list 57, and the grid shows every one
            // of them.
            assertEquals(i == 2 ? 110 : 57, l.size());
            assertEquals(l.size(), ((RecyclerView) a.findViewById(R.id.imgrecyclerview)).getAdapter().getItemCount());
            assertEquals(i == 2 ? A + "5.jpg" : "file:///android_asset/kids/p5.png", l.get(4));
            a.getAssets().open(l.get(l.size() - 1).substring(22)).close();
            // The up arrow finishes the screen.
            shadowOf(a).clickMenuItem(android.R.id.home);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void favouritesFromSqliteOpenViewer() {
        FavouriteDatabase db = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        List<String> f = Arrays.asList(A + "7.jpg", A + "8.jpg", A + "9.jpg");
        // Inserted before the screen opens, which then shows them in insertion order.
        for (String u : f) db.insertImage(u);
        FavouriteActivity a = open(FavouriteActivity.class, row(4));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.imagelist)).getAdapter().getItemCount());
        assertEquals(f, tap(a, R.id.imagelist, 2));
    }
}
