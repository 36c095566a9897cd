/*
 * Full-screen pager over a list of image URLs passed in the starting Intent, with buttons to page,
 * toggle a favourite, share, save, set as wallpaper and zoom. Every action reads the current
 * page's URL from the adapter and records its kind in pendingAction before loading. Share and save
 * download the file through Glide; SaveImageListener and SaveRunnable bring it back to saveImage
 * on the UI thread, which writes it to the gallery and, for share, opens a chooser. Wallpaper and
 * zoom load a Bitmap into tempImage, and loadImage then acts on pendingAction. Favourite state
 * lives in FavouriteDatabase, keyed by URL.
 */
package com.fentefen.hair;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.FavouriteDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hair.utils.TouchImageView;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ViewImageActivity extends AppCompatActivity
{
    private ViewPager pager;
    private ImageView prevButton, nextButton, shareButton, saveButton, favouriteButton;
    private TextView wallpaperText, doneText, countText;

    /**
     * zoomLayout is the overlay that shows zoomImage, and understandLayout is the hint shown until
     * the user dismisses it once.
     */
    private RelativeLayout zoomLayout, understandLayout;
    /**
     * Target for the Bitmap loads used by the wallpaper and zoom actions.
     */
    private ImageView tempImage;
    private TouchImageView zoomImage;
    private FavouriteDatabase favouriteStore;

    /**
     * The same list object is handed to the adapter, so its size sets both the page count and the
     * counter's denominator.
     */
    private ArrayList<String> imageUrls;
    private ImagePagerAdapter pagerAdapter;
    // What to do once the current image is loaded: "share", "save", "wall" or "zoom".
    private String pendingAction = "";
    /**
     * Loads the URL as a Bitmap into tempImage. The listener reads pendingAction only when the
     * bitmap arrives, so a tap that changes pendingAction before then decides what happens to this
     * bitmap.
     */
    private void loadImage(String url)
    {
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The wallpaper and view changes are posted to the UI thread.
                        ViewImageActivity.this.runOnUiThread(new Runnable() {

                            public void run() {
                                // Only "wall" and "zoom" act here; if pendingAction is "share" or
                                // "save", the bitmap just stays in tempImage.
                                if (ViewImageActivity.this.pendingAction.equals("wall")) {
                                    ViewImageActivity.this.applyWallpaper(bitmap);
                                    return;
                                }
                                if (ViewImageActivity.this.pendingAction.equals("zoom")) {
                                    ViewImageActivity.this.zoomImage.setImageBitmap(bitmap);
                                    ViewImageActivity.this.zoomLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        // Returning false lets Glide still put the bitmap into tempImage.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load does nothing and shows no message.
                        return false;
                    }


                })
                .apply(AppUtils.getPlaceholderOptions())
                .into(tempImage);
    }

    /**
     * Syncs the favourite icon with the store for the page now shown; called for the first page
     * and on every page change.
     */
    private void updateFavouriteIcon() {
        // Reads the index from the pager, so the first call must come after setCurrentItem.
        String url = pagerAdapter.getUrl(pager.getCurrentItem());
        if (favouriteStore.hasImage(url)) {
            favouriteButton.setImageResource(R.drawable.favorite);
        } else {
            favouriteButton.setImageResource(R.drawable.unfavourite);
        }
    }

    /**
     * The extension is taken from the URL and reused both for the saved file name and its MIME
     * type. An empty result gives a name ending in "." and no type.
     */
    private void downloadImage(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        // Glide.with(this) ties the download to this activity's lifecycle, and submit() runs it in
        // the background; the listener receives the File.
        Glide
                .with(this)
                .download(url)
                .listener(new SaveImageListener(this, ext))
                .submit();
    }

    /**
     * Shows a success or failure message depending on the result of AppUtils.setAsWallpaper.
     */
    private void applyWallpaper(Bitmap bitmap) {
        if (AppUtils.setAsWallpaper(this, bitmap)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.wall_lock_screen_msg), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Package-private so SaveRunnable can call it; it runs on the UI thread.
     */
    final void saveImage(File file, String extension) {
        // Example: at time 1700000000000 with "jpg" this gives
        // "Girls_Hair+Styles1700000000000", and saveImageToGallery appends ".jpg".
        String fileName = "Girls_Hair+Styles" + System.currentTimeMillis();
        // Null means the file could not be written to the gallery.
        Uri savedUri = AppUtils.saveImageToGallery(this, file, fileName, extension);
        if (savedUri == null) {
            Toast.makeText(this, getResources().getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the saved URI to the media scanner so the new image is indexed.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(savedUri);
        sendBroadcast(mediaScanIntent);

        Toast.makeText(this, "Save Successfully.", Toast.LENGTH_SHORT).show();

        // A chooser opens only if pendingAction still says "share"; pressing another button while
        // the download runs replaces that value, and then no chooser opens.
        if (this.pendingAction.equals("share")) {
            try {
                Intent emailIntent = new Intent("android.intent.action.SEND");
                // The MIME type comes from the extension and may be null for an unknown one; the
                // stream extra carries the saved gallery URI.
                emailIntent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "GIF");
                emailIntent.putExtra("android.intent.extra.STREAM", savedUri);
                emailIntent.putExtra("android.intent.extra.TEXT", "Hair Style");
                // The catch covers any failure to start the chooser.
                startActivity(Intent.createChooser(emailIntent, "Email:"));
            } catch (Exception e) {
                Toast.makeText(this, "App not found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gifviewfragment);

        pager = findViewById(R.id.pager);
        prevButton = findViewById(R.id.iconpre);
        nextButton = findViewById(R.id.iconnext);
        shareButton = findViewById(R.id.imgshare);
        saveButton = findViewById(R.id.imgsave);
        favouriteButton = findViewById(R.id.favourite);
        wallpaperText = findViewById(R.id.setWallpaper);
        zoomLayout = findViewById(R.id.rlviewzoom);
        doneText = findViewById(R.id.txtdone);
        tempImage = findViewById(R.id.tempimg);
        countText = findViewById(R.id.showcount);
        zoomImage = findViewById(R.id.imgzoom);
        understandLayout = findViewById(R.id.textzoomunderstand);

        favouriteStore = new FavouriteDatabase(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Precondition: the Intent must carry extras with "listdata" and "pos"; without extras,
        // data is null and the getInt call fails.
        Bundle data = getIntent().getExtras();
        imageUrls = getIntent().getStringArrayListExtra("listdata");
        // Must be a valid index into imageUrls.
        int initialPos = data.getInt("pos");

        pagerAdapter = new ImagePagerAdapter(getApplicationContext(), imageUrls);
        pager.setAdapter(pagerAdapter);

        // The counter is 1-based: position 0 of a 10-item list shows "1/10".
        countText.setText((initialPos + 1) + "/" + imageUrls.size());
        // The page listener is registered only after this, so the first page gets its counter and
        // icon set here directly, not through onPageSelected.
        pager.setCurrentItem(initialPos);
        updateFavouriteIcon();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // i is the index of the newly selected page; the icon and counter are
                        // refreshed for it.
                        updateFavouriteIcon();
                        countText.setText((i + 1) + "/" + imageUrls.size());
                    }
                });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curr = pager.getCurrentItem();
                // Stops at the first page.
                if (curr > 0) {
                    pager.setCurrentItem(curr - 1);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curr = pager.getCurrentItem();
                if (imageUrls.size() > curr) {
                    pager.setCurrentItem(curr + 1);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Does nothing beyond a toast until permissionGranted is true.
                if (!AppUtils.permissionGranted) {
                    Toast.makeText(getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before the download starts so that saveImage sees "share" and opens the
                // chooser afterwards.
                pendingAction = "share";
                downloadImage(pagerAdapter.getUrl(pager.getCurrentItem()));
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppUtils.permissionGranted) {
                    pendingAction = "save";
                    downloadImage(pagerAdapter.getUrl(pager.getCurrentItem()));
                } else {
                    Toast.makeText(getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        wallpaperText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is not cancelable, so only Ok or Cancel close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewImageActivity.this);
                builder.setCancelable(false);
                builder.setTitle("Set Wallpaper");
                builder.setMessage("Are you sure to set the image as a wallpaper?");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                // Set before loadImage so that the bitmap listener applies the
                                // wallpaper.
                                pendingAction = "wall";
                                loadImage(pagerAdapter.getUrl(pager.getCurrentItem()));
                            }

                        })
                        .setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles based on whether the current URL is stored: it updates the icon first
                // and then deletes or inserts the URL.
                String url = pagerAdapter.getUrl(pager.getCurrentItem());
                if (favouriteStore.hasImage(url)) {
                    favouriteButton.setImageResource(R.drawable.unfavourite);
                    favouriteStore.deleteImage(pagerAdapter.getUrl(pager.getCurrentItem()));
                } else {
                    favouriteButton.setImageResource(R.drawable.favorite);
                    favouriteStore.insertImage(pagerAdapter.getUrl(pager.getCurrentItem()));
                }
            }
        });

        // "isfirst" becomes true once the hint has been dismissed; its default of false shows the
        // hint on first use. The editor is created here and captured by the click listener below.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean("isfirst", false)) {
            understandLayout.setVisibility(View.GONE);
        } else {
            understandLayout.setVisibility(View.VISIBLE);
        }

        understandLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                understandLayout.setVisibility(View.GONE);
                editor.putBoolean("isfirst", true);
                // commit writes to disk synchronously before returning.
                editor.commit();
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hides the zoom overlay; the bitmap stays in zoomImage until the next zoom load.
                zoomLayout.setVisibility(View.GONE);
            }
        });

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow; it closes the screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * pendingAction is not saved, so a pending share, save, wallpaper or zoom action is forgotten
     * if the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * One page per URL; each page inflates its own view, loads its image with Glide and shows a
     * spinner until the load ends.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> urls = new ArrayList<>();

        public ImagePagerAdapter(Context c, ArrayList<String> list) {
            context = c;
            // Keeps the caller's list object itself, replacing the empty list from the field
            // initializer.
            urls = list;
            inflater = LayoutInflater.from(c);
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            // Removes the page view; the page is inflated again if instantiateItem runs for it
            // later.
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            // Inflated with attachToRoot false because the view is added to the container by hand
            // below.
            View layout = inflater.inflate(R.layout.pageitem, container, false);
            ImageView imageView = layout.findViewById(R.id.imgcategory);
            final ProgressBar progressBar = layout.findViewById(R.id.progressBar);

            progressBar.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(urls.get(pos))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The spinner hides on success and on failure.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }


                    })
                    .apply(AppUtils.getPlaceholderOptions())
                    .into(imageView);

            // Uses the pager's current item, which is the page on screen when the image is tapped.
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    pendingAction = "zoom";
                    loadImage(pagerAdapter.getUrl(pager.getCurrentItem()));
                }
            });

            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == obj;
        }

        /**
         * ArrayList.get throws for a position outside 0 to size minus 1.
         */
        public String getUrl(int position) {
            return urls.get(position);
        }
    }
}
