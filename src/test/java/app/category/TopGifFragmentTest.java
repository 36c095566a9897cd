/*
 * Reuses the Latest tab's helpers to check the Popular tab: items sorted by like count from
 * highest down, paged ten at a time, capped at 100, updated by a pull and empty when the database
 * is. Like counts come from seed's key * 37 % 101 formula.
 */
package app.category;

import static app.category.LatestGifFragmentTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.fentefen.hair.MainActivity;
import com.fentefen.hairstyle.images.R;
import com.google.firebase.database.FirebaseDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Popular tab (page 2 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class TopGifFragmentTest {
    @After public void tearDown() { Glide.tearDown(); }

    @Test
    public void hundredMostLikedTenAtATimeWithCounts() throws Exception {
        seed(101); // like counts 0..100, all different; "101" has 0 and falls outside the 100
        MainActivity a = start();
        RecyclerView r = view(a, TopGifFragment.class, R.id.mRecycleview);
        assertEquals(10, r.getAdapter().getItemCount());
        Intent d = tap(r, 0);
        // Item 30 has 1110 % 101 = 100 likes, the highest.
        assertEquals("30", d.getStringExtra("id"));
        assertEquals(100L, d.getLongExtra("likecount", -1));
        // Position p shows 100 - p likes, so all 100 rows are in strict descending order with no
        // repeats across pages.
        for (int p = 0; p < 100; p++) {
            r.scrollToPosition(p);
            idle(200);
            TextView like = r.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.txttotallike);
            assertEquals("" + (100 - p), like.getText().toString());
        }
        // After the 100th row no page is added, and the toast reports the end.
        idle(200);
        assertEquals("No more item available", ShadowToast.getTextOfLatestToast());
        assertEquals(100, r.getAdapter().getItemCount());
    }

    @Test
    public void pullShowsWhatTheDatabaseHoldsNow() throws Exception {
        seed(25);
        MainActivity a = start();
        RecyclerView r = view(a, TopGifFragment.class, R.id.mRecycleview);
        // Item 1 starts with 37 likes; 1000 puts it on top only if the pull queries the database
        // again rather than reusing the loaded list.
        FirebaseDatabase.getInstance().getReference().child("MainCategory/1/like_count").setValue(1000L);
        assertFalse(pull(view(a, TopGifFragment.class, R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(10, r.getAdapter().getItemCount());
        assertEquals("1", id(r, 0));
    }

    @Test
    public void emptyDatabaseShowsEmptyGrid() throws Exception {
        // An empty map leaves MainCategory with no children, so the grid gets an adapter with
        // nothing in it and the spinner is hidden.
        seed(0);
        MainActivity a = start();
        RecyclerView r = view(a, TopGifFragment.class, R.id.mRecycleview);
        assertEquals(0, r.getAdapter().getItemCount());
        assertEquals(View.GONE, view(a, TopGifFragment.class, R.id.progressBar).getVisibility());
    }
}
