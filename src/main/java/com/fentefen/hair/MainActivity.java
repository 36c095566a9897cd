/*
 * Home screen with three ViewPager pages (category, latest, popular) kept in step with a bottom
 * navigation bar and the toolbar title. It also handles menu actions, permission requests, a
 * consent form and an exit sheet. onCreate builds the pager, opens on the Latest page, and wires a
 * page listener and a navigation listener that each update the other side. It also attaches
 * BottomNavigationViewBehavior, triggers the rate prompt and the consent request, and registers
 * the notification permission launcher. Storage permission is requested first. Notification
 * permission follows once storage is already granted, or when the storage answer arrives in
 * onRequestPermissionsResult. Pressing Back opens an exit sheet with a native ad.
 */
package com.fentefen.hair;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.NativeAdManager;
import app.category.CategoryFragment;
import app.category.LatestGifFragment;
import app.category.TopGifFragment;

import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import hotchemi.android.rate.AppRate;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private ViewPager viewPager;
    private BottomNavigationView bottomNavigation;

    /**
     * Holds fragment instances created up front, and a page's index is its insertion order. Both
     * listeners in onCreate depend on that order: 0 Category, 1 Latest, 2 Popular.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private TabPagerAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        private void addFragment(Fragment fragment, String title){
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() { return fragments.size(); }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance. FragmentPagerAdapter asks for an item only when the
            // FragmentManager has no fragment for that position yet.
            return fragments.get(position);
        }

    }

    private void rateApp() {
        String packageName = getPackageName();
        try {
            // The market: URI targets an installed store app. If no app handles it, the
            // ActivityNotFoundException leads to the web address instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Assigned in onCreate before any code path that launches it can run.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    
    private void requestNotificationPermission() {
        // Below Android 13 this does nothing, since notification posting there is not a runtime
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") 
                    != PackageManager.PERMISSION_GRANTED) {
                // When the system reports that a rationale is due, the bottom sheet explains
                // first. Its OK button then launches the real request.
                if (shouldShowRequestPermissionRationale(
                        "android.permission.POST_NOTIFICATIONS")) {
                    showNotificationRationale();
                } else {
                    permissionLauncher.launch(
                        "android.permission.POST_NOTIFICATIONS");
                }
            }
        }
    }

    private ConsentInformation consentInformation;

    /**
     * The sheet is closed first, then the system permission dialog is requested.
     */
    private void onNotificationPermissionAccepted(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }

    private static void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    private static void handlePermissionResult(Boolean isGranted) {
        // no special handling required
    }

    private ConsentForm consentForm;

    private void loadConsentFormIfAvailable() {
        // Showing still depends on consent status, which showConsentForm checks after the form
        // loads.
        if (consentInformation.isConsentFormAvailable()) {
            showConsentForm();
        }
    }

    private static void onConsentFormError(FormError error) {
    }

    private void requestConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The success callback runs once the consent info has been refreshed. Errors go to
        // onConsentFormError, which does nothing.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    loadConsentFormIfAvailable();
                },
                (formError) -> onConsentFormError(formError));
    }

    private void sendFeedbackEmail() {
        // message/rfc822 together with setPackage limits the intent to one mail app. If that app
        // is missing, startActivity throws and a toast is shown instead.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Girls Hair Style App Request");
        intent.putExtra("android.intent.extra.TEXT", "");
        intent.setPackage("com.google.android.gm");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of these calls fixes the index mapping used by both listeners and by
        // setCurrentItem(1) in onCreate.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CategoryFragment(), "Category");
        adapter.addFragment(new LatestGifFragment(), "Latest");
        adapter.addFragment(new TopGifFragment(), "Popular");
        viewPager.setAdapter(adapter);
    }

    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey guys look at this Girls Hair Style App, Please download and review it.==> https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        // Returning false leaves the query to SearchView's default handling. This activity
        // performs no search of its own.
        return false;
    }

    /**
     * Returns true only when access is already granted (always below API 23). When it has to ask,
     * it returns false now, and the answer arrives later in onRequestPermissionsResult with
     * request code 1.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    public void showConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        // The form is shown only when consent is REQUIRED. In any other status it
                        // is loaded and stored but not displayed.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                });
    }

    public void showNotificationRationale() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                this);
        bottomSheetDialog.setContentView(R.layout.notification_permi_dialog);
        LinearLayout no = bottomSheetDialog.findViewById(R.id.ll_no);
        LinearLayout ok = bottomSheetDialog.findViewById(R.id.ll_okay);
        ok.setOnClickListener(
                (view) -> {
                    onNotificationPermissionAccepted(bottomSheetDialog, view);
                });
        no.setOnClickListener(
                (view) -> {
                    dismissSheet(bottomSheetDialog, view);
                });
        bottomSheetDialog.show();
    }


    /**
     * Back never finishes this activity directly. The exit sheet's Exit button is the only way
     * out.
     */
    public void onBackPressed() {
       showExitDialog();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Stored globally, possibly false for now. onRequestPermissionsResult updates it once the
        // user answers.
        AppUtils.permissionGranted = checkStoragePermission();
        setupViewPager(viewPager);
        // With three pages, a limit of 3 keeps every fragment created while the user switches
        // pages.
        viewPager.setOffscreenPageLimit(3);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // Set before the page listener exists, so the title and the bottom item are set by hand on
        // the next lines.
        viewPager.setCurrentItem(1);
        if(getSupportActionBar() != null) getSupportActionBar().setTitle("Latest Hair Style");
        bottomNavigation.setSelectedItemId(R.id.action_latest);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // This maps pages to title and navigation item exactly as the navigation listener
                // below maps them back to pages.
                if (position == 0) {
                    MainActivity.this.getSupportActionBar().setTitle("Category");
                    bottomNavigation.setSelectedItemId(R.id.action_category);
                }else if(position == 1) {
                    MainActivity.this.getSupportActionBar().setTitle("Latest Hair Style");
                    bottomNavigation.setSelectedItemId(R.id.action_latest);
                }else if(position == 2) {
                    MainActivity.this.getSupportActionBar().setTitle("Popular Hair Style");
                    bottomNavigation.setSelectedItemId(R.id.action_popular);
                }
            }
        });
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Brings the bar back into view in case the scroll behavior had slid it away.
                showBottomNav();
                switch (item.getItemId()){
                    case R.id.action_category:
                        MainActivity.this.getSupportActionBar().setTitle("Category");
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.action_latest:
                        MainActivity.this.getSupportActionBar().setTitle("Latest Hair Style");
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.action_popular:
                        MainActivity.this.getSupportActionBar().setTitle("Popular Hair Style");
                        viewPager.setCurrentItem(2);
                        break;
                }
                return true;
            }
        });
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams();
        // Set in code, so it replaces any behavior the layout may have declared.
        layoutParams.setBehavior(new BottomNavigationViewBehavior());
        // With 0 install days and 2 launches, the rate dialog may appear from the second launch
        // onward, with no "later" button.
        AppRate.with(this).setInstallDays(0).setLaunchTimes(2).setShowLaterButton(false).monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
        requestConsentInfo();
        // Registration has to happen while the activity is being created; registering after it has
        // started throws.
        permissionLauncher = registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(), 
                        (isGranted) -> {
                            MainActivity.handlePermissionResult(isGranted);
                        });
        // Android answers a second request empty while the storage one is open, so the
        // notification request waits for the storage answer in onRequestPermissionsResult.
        if (AppUtils.permissionGranted) requestNotificationPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.action_more:
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/search?q=pub:Example+Developer&c=apps")));
                return true;
            case R.id.action_request:
                sendFeedbackEmail();
                return true;
            case R.id.action_review:
                rateApp();
                return true;
            case R.id.action_share:
                shareApp();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read: READ_MEDIA_IMAGES on Android 13 and later,
        // WRITE_EXTERNAL_STORAGE below that. An empty array, as after a cancelled request, leaves
        // the flag unchanged.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.permissionGranted = true;
            } else {
                AppUtils.permissionGranted = false;
            }
        }
        // Runs after any storage answer, granted, denied or empty, so the notification request
        // always follows the storage one.
        if (requestCode == 1) requestNotificationPermission();
    }

    /**
     * The sheet appears at once. The native ad fills R.id.bignative only if it loads, and a
     * failure leaves that area empty.
     */
    public void showExitDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.item_exit_dropdown);
        NativeAdManager.getInstance().requestNativeAd(this, new NativeAdManager.NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                NativeAdManager.getInstance().populateNativeAd(nativeAd, (FrameLayout) bottomSheetDialog.findViewById(R.id.bignative), MainActivity.this);

            }

            @Override
            public void onAdFailed() {

            }
        }, false);
        bottomSheetDialog.findViewById(R.id.tvExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
       bottomSheetDialog.show();
    }


    /**
     * Uses the same 200 ms slide back to offset 0 as BottomNavigationViewBehavior's show step.
     */
    public void showBottomNav(){
        bottomNavigation.animate().translationY(0).setDuration(200);
    }
}
