/*
 * Runs MainActivity in Robolectric over seeded database data and checks the Latest tab; its static
 * helpers are shared with TopGifFragmentTest. seed writes the data, start installs the startup
 * provider and opens the activity, view finds a page's view, and tap scrolls, taps and returns the
 * started intent. idle advances the clock and drains the main looper, so paging timers, database
 * answers and Glide results land before each assertion.
 */
package app.category;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.fentefen.hair.MainActivity;
import com.fentefen.hair.SubFragmentStepByStep;
import com.fentefen.hairstyle.images.R;
import com.google.firebase.database.FirebaseDatabase;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Latest tab (page 1 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class LatestGifFragmentTest {
    @After public void tearDown() { Glide.tearDown(); }

    /** Puts n items keyed "1".."n" into MainCategory, like_count = key * 37 % 101. */
    public static void seed(int n) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 1; i <= n; i++) {
            Map<String, Object> g = new HashMap<>();
            g.put("img_id", "" + i);
            // Pictures cycle through a1..a110; item 25 uses a26.jpg because 25 % 110 + 1 = 26.
            g.put("img_url", "file:///android_asset/images/a" + (i % 110 + 1) + ".jpg");
            // Since 101 is prime, keys 1..100 all get different like counts; item 25 gets 925 %
            // 101 = 16.
            g.put("like_count", (long) (i * 37 % 101));
            g.put("type", "step");
            m.put("" + i, g);
        }
        // The map replaces the whole MainCategory node, dropping any earlier items.
        FirebaseDatabase.getInstance().getReference().child("MainCategory").setValue(m);
    }

    /** Runs the clock ms on (the lists page 100 ms after reaching the end), then lets Glide deliver. */
    public static void idle(long ms) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Three rounds of idling with 20 ms sleeps give Glide's worker threads time to post their
        // results back to the main looper.
        for (int i = 0; i < 3; i++) { shadowOf(getMainLooper()).idle(); Thread.sleep(20); }
    }

    /** Scrolls to item p (paging if it is the last), taps it and returns the detail intent. */
    public static Intent tap(RecyclerView r, int p) throws Exception {
        r.scrollToPosition(p);
        // 200 ms covers the 100 ms paging delay when p is the last item loaded.
        idle(200);
        // The holder is null if p was not laid out, which fails the test here.
        r.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.ivImage).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubFragmentStepByStep.class.getName(), i.getComponent().getClassName());
        return i;
    }

    public static String id(RecyclerView r, int p) throws Exception {
        return tap(r, p).getStringExtra("id");
    }

    static <T extends View> T view(MainActivity a, Class<?> page, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView().findViewById(id);
        return null;
    }

    /** A pull on the list: the layout's refresh listener, then the database's answer. */
    static SwipeRefreshLayout pull(SwipeRefreshLayout swipe) throws Exception {
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull gesture would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        idle(0);
        return swipe;
    }

    static MainActivity start() throws Exception {
        // Installs the androidx.startup provider under the app's authority so its initializers run
        // before the activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.fentefen.hairstyle.images.androidx-startup");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        while (shadowOf(a).getNextStartedActivity() != null);
        return a;
    }

    @Test
    public void pagesNewestFirstOpensDetailAndScrollsUp() throws Exception {
        seed(25);
        MainActivity a = start();
        RecyclerView r = view(a, LatestGifFragment.class, R.id.mRecycleview);
        // Position p holds item 25 - p. Tapping position 9, the last of the first page, grows the
        // list to 19, and tapping position 18 brings in the rest, 25 in all.
        assertEquals(10, r.getAdapter().getItemCount());
        Intent d = tap(r, 0);
        assertEquals("25", d.getStringExtra("id"));
        // The like count travels as a long extra; -1 would mean it was missing.
        assertEquals(16L, d.getLongExtra("likecount", -1));
        assertEquals("16", id(r, 9));
        assertEquals(19, r.getAdapter().getItemCount());
        assertEquals("15", id(r, 10));
        assertEquals("7", id(r, 18));
        assertEquals("1", id(r, 24));
        idle(200);
        assertEquals("No more item available", ShadowToast.getTextOfLatestToast());
        assertEquals(25, r.getAdapter().getItemCount());

        View nav = a.findViewById(R.id.bottom_navigation);
        // Moves the bottom bar down as if scrolling had hidden it; the up button must bring it
        // back to 0.
        nav.setTranslationY(100);
        View up = view(a, LatestGifFragment.class, R.id.fabuparrow);
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        // 2000 ms lets the smooth scroll and the bar's animation finish.
        idle(2000);
        assertEquals(0f, nav.getTranslationY(), 0f);
        assertEquals(0, ((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void offlineErrorRetryAndPullToRefresh() throws Exception {
        seed(25);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved for later and then removed, so the fragment starts offline.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = start();
        View error = view(a, LatestGifFragment.class, R.id.lldownloadfile);
        assertEquals(View.VISIBLE, error.getVisibility());
        TextView text = view(a, LatestGifFragment.class, R.id.txtfragment);
        assertEquals(a.getString(R.string.internetmesage), text.getText().toString());
        RecyclerView r = view(a, LatestGifFragment.class, R.id.mRecycleview);
        // Offline, the list is never given an adapter.
        assertNull(r.getAdapter());

        shadowOf(cm).setActiveNetworkInfo(net);
        // The network is back before the retry, which then loads the first page.
        view(a, LatestGifFragment.class, R.id.buttonretry).performClick();
        idle(0);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(10, r.getAdapter().getItemCount());

        // a pull reloads the newest page; an item stored without a like count opens with 0
        FirebaseDatabase.getInstance().getReference().child("MainCategory/26").setValue(Map.of("img_id", "26", "img_url", "file:///android_asset/images/a1.jpg"));
        // Item 26 has the newest key and no like_count; after the pull it heads the list, its
        // intent carries 0, and the spinner has stopped once the database answered.
        assertFalse(pull(view(a, LatestGifFragment.class, R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(10, r.getAdapter().getItemCount());
        Intent d = tap(r, 0);
        assertEquals("26", d.getStringExtra("id"));
        assertEquals(0L, d.getLongExtra("likecount", -1));
    }
}
