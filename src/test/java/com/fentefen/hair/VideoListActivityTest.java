/*
 * Tests VideoListActivity opened with a category name, using the seed, idle, tap and id helpers
 * from LatestGifFragmentTest. With 25 items the newest come first. The list grows past ten, the up
 * arrow returns to the top, and two check views switch between four sort orders. Each switch must
 * keep ten items and hide the list spinner. Other tests cover an offline error with retry, an
 * empty result, a single item, and a least-popular sort that starts from a zero like count.
 */
package com.fentefen.hair;

import static app.category.LatestGifFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.fentefen.hairstyle.images.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The step-by-step list (VideoListActivity), its four sorts, paging, retry and up-arrow. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Each test gets a fresh Glide instance.
     */
    @After public void tearDown() { Glide.tearDown(); }

    static VideoListActivity open() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("category_name", "Step By Step Hair Style");
        // Built through setup and idled before returning, so the first page is loaded.
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class, i).setup().get();
        idle(0);
        return a;
    }

    @Test
    public void fourSortsPageOnAndOpenDetail() throws Exception {
        seed(25);
        VideoListActivity a = open();
        assertEquals("Step By Step Hair Style", a.getSupportActionBar().getTitle());
        RecyclerView r = a.findViewById(R.id.mRecycleview);
        // Tapping row 0 must start the detail screen with that row's id and like count.
        Intent d = tap(r, 0);
        assertEquals("25", d.getStringExtra("id"));
        assertEquals(16L, d.getLongExtra("likecount", -1));
        // Rows 9 and 10 hold 16 and 15, so the list keeps its order across the ten-item boundary.
        assertEquals("16", id(r, 9));
        assertEquals("15", id(r, 10));
        View up = a.findViewById(R.id.fabuparrow);
        // The up arrow is visible after more than ten items have loaded.
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        idle(2000);
        // After the up arrow and the wait, the first visible row is position 0.
        assertEquals(0, ((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition());

        View oldToNew = a.findViewById(R.id.checkoldtonew), popular = a.findViewById(R.id.checkpopular);
        ViewGroup box = (ViewGroup) r.getParent(); // the cells hold progressBar ids of their own
        // The list-level spinner is the sibling just before progbar, found that way so a cell's
        // own progressBar is not picked up instead.
        View spin = box.getChildAt(box.indexOfChild(a.findViewById(R.id.progbar)) - 1);
        assertEquals(R.id.progressBar, spin.getId());
        // The first click switches to oldest first, and the adapter starts again from ten items.
        oldToNew.performClick(); // old -> new
        idle(0);
        assertEquals(10, r.getAdapter().getItemCount());
        assertEquals("1", id(r, 0));
        assertEquals("10", id(r, 9));
        assertEquals("11", id(r, 10));
        assertEquals("19", id(r, 18));
        popular.performClick(); // most popular: likes 97, 94, ... 60 | 57
        idle(0);
        // The list spinner must be hidden once a sort has loaded.
        assertEquals(View.GONE, spin.getVisibility());
        assertEquals(10, r.getAdapter().getItemCount());
        assertEquals("19", id(r, 0));
        assertEquals("18", id(r, 9));
        assertEquals("7", id(r, 10));
        // A second click on the same check view flips to least popular.
        popular.performClick(); // least popular: likes 3, 6, ... 37 | 40
        idle(0);
        assertEquals(View.GONE, spin.getVisibility());
        assertEquals("11", id(r, 0));
        assertEquals("1", id(r, 9));
        assertEquals("12", id(r, 10));
        // A second click on the old/new view returns to newest first, with the same 16 and 15
        // boundary as at open.
        oldToNew.performClick(); // new -> old
        idle(0);
        assertEquals(10, r.getAdapter().getItemCount());
        assertEquals("25", id(r, 0));
        assertEquals("16", id(r, 9));
        assertEquals("15", id(r, 10));
    }

    @Test
    public void offlineRetryNoResultAndOneItem() throws Exception {
        seed(0);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoListActivity a = open();
        View error = a.findViewById(R.id.lldownloadfile), none = a.findViewById(R.id.noresultfound);
        // Offline, the error view shows and the no-result view stays hidden.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, none.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(net);
        // Retrying online with nothing seeded must show no-result, hide the spinner and leave the
        // adapter empty.
        a.findViewById(R.id.buttonretry).performClick();
        idle(0);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        RecyclerView r = a.findViewById(R.id.mRecycleview);
        assertEquals(0, r.getAdapter().getItemCount());
        // With one item, both sort directions must still list exactly one.
        seed(1);
        a.findViewById(R.id.checkoldtonew).performClick(); // old -> new
        idle(0);
        assertEquals(1, r.getAdapter().getItemCount());
        a.findViewById(R.id.checkoldtonew).performClick(); // new -> old
        idle(0);
        assertEquals(1, r.getAdapter().getItemCount());
    }

    @Test
    public void leastPopularStartsFromTheLeastLiked() throws Exception {
        seed(101); // like counts 0..100; "101" has 0
        VideoListActivity a = open();
        View popular = a.findViewById(R.id.checkpopular);
        popular.performClick(); // most popular
        idle(0);
        popular.performClick(); // least popular
        idle(0);
        // Least popular must put item 101, with 0 likes, first, so a zero count is not skipped.
        assertEquals("101", id(a.findViewById(R.id.mRecycleview), 0));
    }
}
