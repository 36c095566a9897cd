/*
 * Drives MainActivity through Robolectric and checks what a user would see. The bottom bar, the
 * pager and the toolbar title must stay in step, and the bar must hide on vertical nested scrolls.
 * Toolbar menu items must fire their intents, including fallbacks when nothing resolves them. Back
 * must open the exit sheet, and the launch must run a permission chain: media images first, then
 * notifications, then the rate dialog on a later launch. Each test starts with cleared rate
 * settings and no active network. Permission requests are read as activities started for a result
 * and answered by dispatching a result with request code 1.
 */
package com.fentefen.hair;

import static android.os.Looper.getMainLooper;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.fentefen.hairstyle.images.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Tabs and bottom bar, menu, exit sheet, permissions / consent / rate on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used both to grant or flag permissions in the shadow package manager and to compare against
     * the names carried by a request.
     */
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS", MEDIA = "android.permission.READ_MEDIA_IMAGES";
    /**
     * The web store page: the share text must end with it, and review opens it once a browser is
     * registered for it.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.fentefen.hairstyle.images";

    @Before
    public void setUp() {
        // Clearing the library's stored launch data lets the rate dialog depend only on the
        // launches inside the current test.
        AppRate.with(getApplication()).clearSettingsParam();
        // A null active network makes the device report no connection.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private MainActivity start() {
        // setup() runs create, start, resume and visible.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper lets posted work, such as permission requests and dialogs, run
        // before any assertion.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    @Test
    public void tabsPagerAndBottomBarFollowEachOther() {
        MainActivity a = start();
        ViewPager pager = a.findViewById(R.id.viewpager);
        BottomNavigationView nav = a.findViewById(R.id.bottom_navigation);
        // ids and titles are index-aligned with pager pages 0 to 2.
        int[] ids = {R.id.action_category, R.id.action_latest, R.id.action_popular};
        String[] titles = {"Category", "Latest Hair Style", "Popular Hair Style"};
        // The screen opens on page 1, the middle tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(ids[1], nav.getSelectedItemId());
        assertEquals(titles[1], a.getSupportActionBar().getTitle());
        // The order 0, 2, 1 reaches both ends and returns to the start, so every step is a real
        // change of page.
        for (int i : new int[]{0, 2, 1}) {
            nav.setSelectedItemId(ids[i]);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(titles[i], a.getSupportActionBar().getTitle());
        }
        // The same walk is repeated from the pager side: the pager must drive the bar selection
        // and the title.
        for (int i : new int[]{0, 2, 1}) {
            pager.setCurrentItem(i);
            assertEquals(ids[i], nav.getSelectedItemId());
            assertEquals(titles[i], a.getSupportActionBar().getTitle());
        }
        CoordinatorLayout root = (CoordinatorLayout) nav.getParent();
        // Child 0 of the coordinator is the scrolling content, which the nested-scroll calls name
        // as the target.
        View content = root.getChildAt(0);
        // The bar refuses a horizontal scroll, so the 40 px that follows must leave its
        // translation at 0.
        assertFalse(root.onStartNestedScroll(content, pager, ViewCompat.SCROLL_AXIS_HORIZONTAL));
        root.onNestedScroll(pager, 0, 40, 0, 0);
        // One idle second lets any hide or show animation finish before translation is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, nav.getTranslationY(), 0f);
        assertTrue(root.onStartNestedScroll(content, pager, ViewCompat.SCROLL_AXIS_VERTICAL));
        // A downward vertical scroll of 40 px must move the bar down by its full height, which
        // hides it.
        root.onNestedScroll(pager, 0, 40, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(nav.getHeight() > 0);
        assertEquals(nav.getHeight(), nav.getTranslationY(), 0f);
        // Scrolling 40 px back up must return the bar to translation 0.
        root.onNestedScroll(pager, 0, -40, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, nav.getTranslationY(), 0f);
    }

    @Test
    public void menuItemsSendTheirIntents() {
        MainActivity a = start();
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        // Started activities queue up on the shadow, and each getNextStartedActivity call takes
        // the oldest one, so each assertion reads the intent of the menu action just before it.
        ShadowActivity s = shadowOf(a);
        menu.performIdentifierAction(R.id.action_more, 0);
        assertEquals("https://play.google.com/store/search?q=pub:Example+Developer&c=apps", s.getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.action_request, 0);
        Intent mail = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        menu.performIdentifierAction(R.id.action_review, 0);
        assertEquals("market://details?id=com.fentefen.hairstyle.images", s.getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.action_share, 0);
        Intent share = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("==> " + WEB));

        // From here on, starting an intent that no activity resolves fails the way it does on a
        // device.
        shadowOf(a.getApplication()).checkActivities(true);
        ResolveInfo web = new ResolveInfo();
        web.activityInfo = new ActivityInfo();
        web.activityInfo.packageName = "browser";
        web.activityInfo.name = "Browser";
        // Only the web URL gets a handler, so the mail intent and the market link both have no
        // handler.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), web);
        menu.performIdentifierAction(R.id.action_request, 0);
        // With no mail handler, the request action must show this toast instead of starting
        // anything.
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.action_review, 0);
        // With the market link unresolved, review must fall back to the web page.
        assertEquals(WEB, s.getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsExitSheetWithoutAdAndExitClosesTask() {
        MainActivity a = start();
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        BottomSheetDialog d = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(0, ((FrameLayout) d.findViewById(R.id.bignative)).getChildCount());
        d.findViewById(R.id.tvExit).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    /** The permissions of the next request Android takes on, or null: it refuses one while another is open. */
    static String[] asked(MainActivity a) {
        // Each call takes one entry, so a second call that returns null shows that only one
        // request was issued.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        return r == null ? null : r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    }

    /** Answers the open request with code 1 as Android does, which closes it. */
    static void answerStorage(MainActivity a, int result) {
        // The names and results arrays are index-aligned; 0 is the platform's granted value and -1
        // its denied value.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{MEDIA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // This who-string routes the result to the activity's permission callback, as a real
        // request would.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, data);
    }

    @Test
    public void storageAnswerSetsFlagAndNotificationIsAsked() {
        // Preset to true so the next assertion shows that the launch clears it when media is not
        // granted.
        AppUtils.permissionGranted = true;
        MainActivity a = start();
        assertFalse(AppUtils.permissionGranted);
        assertArrayEquals(new String[]{MEDIA}, asked(a));
        // A second poll returns null: the notification request must wait until the media answer
        // arrives.
        assertNull(asked(a));
        assertNull(ShadowDialog.getLatestDialog());
        // Granting media must set the flag and then start the notification request.
        answerStorage(a, 0);
        assertTrue(AppUtils.permissionGranted);
        assertArrayEquals(new String[]{NOTIFY}, asked(a));
        // Empty arrays, as from a cancelled request, must leave the flag as it is.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(AppUtils.permissionGranted);
        // An explicit media denial clears the flag, and a later empty answer does not restore it.
        a.onRequestPermissionsResult(1, new String[]{MEDIA}, new int[]{-1});
        assertFalse(AppUtils.permissionGranted);
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(AppUtils.permissionGranted);
    }

    @Test
    public void rationaleSheetAfterDenial() {
        // Notification rationale is forced on, so a sheet must appear instead of a direct
        // notification request.
        shadowOf(getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        MainActivity a = start();
        assertArrayEquals(new String[]{MEDIA}, asked(a));
        assertNull(ShadowDialog.getLatestDialog());
        // A denied media answer still moves the chain on to the notification step.
        answerStorage(a, -1);
        Dialog d = ShadowDialog.getLatestDialog();
        // The no button must close the sheet without requesting anything, so the next poll is
        // null.
        d.findViewById(R.id.ll_no).performClick();
        assertFalse(d.isShowing());
        assertNull(asked(a));
        // The rationale is shown again directly to test the okay path, which must issue the
        // notification request.
        a.showNotificationRationale();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ll_okay).performClick();
        assertFalse(d.isShowing());
        assertArrayEquals(new String[]{NOTIFY}, asked(a));
    }

    @Test
    public void grantedStorageAndRateDialogFromSecondLaunch() {
        // With media already granted, the launch skips the media request and goes straight to
        // notifications.
        shadowOf(getApplication()).grantPermissions(MEDIA);
        MainActivity a = start();
        assertTrue(AppUtils.permissionGranted);
        assertArrayEquals(new String[]{NOTIFY}, asked(a));
        // No rate dialog on the first launch.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getApplication()).grantPermissions(NOTIFY);
        // On the second launch both permissions are granted, so nothing is asked and the rate
        // dialog must be showing.
        assertNull(asked(start()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
