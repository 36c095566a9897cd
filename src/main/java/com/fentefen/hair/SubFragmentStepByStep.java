/*
 * Shows a pager of image URLs read from one database node and lets the user zoom, like, save,
 * share or set the current image as wallpaper. onCreate binds the views and registers
 * ImagesListener, whose data callback fills urls and calls showImages to build the Adapter. Button
 * handlers set the shared action string and then start a Glide load. loadImage serves zoom and
 * wall. downloadImage serves save and share, and its file reaches saveFile through
 * ImageSaveListener and SaveFileRunnable. The result handlers read action to decide what to do, so
 * action must be set before each load starts.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hair.utils.TouchImageView;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen that pages through the image URLs stored under one sub-category id, with zoom, like,
 * save, share and set-wallpaper actions. The id comes from the "id" intent extra.
 */
public class SubFragmentStepByStep extends AppCompatActivity {
    /**
     * Holds the pending operation: "zoom", "wall", "share" or "save", and "" before any tap.
     * loadImage and saveFile read it when their load finishes, not when it started, so the latest
     * assignment decides the outcome.
     */
    private String action = "";

    private Adapter adapter;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView shareButton;
    private ImageView saveButton;
    private ViewPager pager;
    /**
     * This hidden view is only the Glide target in loadImage, so that the decoded bitmap can be
     * received in the listener.
     */
    private ImageView tempImage;
    private TextView setWallpaperText;

    /**
     * Sub-category id from the "id" extra. It picks the database node that is read and the node
     * whose like_count is raised.
     */
    private String imageId;

    private TextView countText;
    private RelativeLayout understandLayout;
    private ProgressBar progressBar;
    private RelativeLayout zoomLayout;
    private TouchImageView zoomImage;
    private TextView doneText;
    private ImageView likeButton;
    /**
     * The same list instance is passed to each Adapter, so the adapter and the page counter read
     * whatever ImagesListener last wrote.
     */
    private ArrayList<String> urls;

    /**
     * Refills urls from the children of the sub-category node and then builds the pager. It runs
     * once per data change.
     */
    private class ImagesListener implements ValueEventListener {

        public ImagesListener() {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // Clearing first keeps repeated data changes from appending second copies of URLs
                // already held.
                urls.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Each child's value is stored as text. A child with a null value throws here,
                    // and the catch below then skips showImages for that change.
                    urls.add(child.getValue().toString());
                }
                // A fresh adapter is built on every data change, which also resets the counter to
                // page 1.
                SubFragmentStepByStep.this.showImages();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one page per URL. The view returned by instantiateItem is itself the page key, so
     * isViewFromObject compares identities and destroyItem removes that view directly.
     */
    private class Adapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> urls;

        public Adapter(Context context, ArrayList<String> urls) {
            this.context = context;
            this.urls = urls;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return this.urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View inflate = this.inflater.inflate(R.layout.pageitem, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imgcategory);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
            // The spinner stays until Glide reports success or failure, and both hide it.
            // Returning false lets Glide still put the image or the placeholder options into the
            // view.
            progressBar.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext()).load(urls.get(i)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).apply(AppUtils.getPlaceholderOptions()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Zoom loads the pager's current item, which is the page being tapped, through
                    // the hidden tempImage. The bitmap then appears in zoomLayout.
                    action = "zoom";
                    SubFragmentStepByStep.this.loadImage(adapter.getUrl(SubFragmentStepByStep.this.pager.getCurrentItem()));
                }
            });

            viewGroup.addView(inflate);
            return inflate;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public String getUrl(int position) {
            // The position must lie in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
            return urls.get(position);
        }
    }

    /**
     * Loads into the hidden tempImage only to receive the decoded bitmap. The result is then
     * routed by the action field, so the caller must set action before calling. A failed load does
     * nothing.
     */
    private void loadImage(String url) {

        Glide.with(getApplicationContext()).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, final Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Result handling is posted to the UI thread because it changes views and shows
                // toasts. A bitmap that arrives while action is "save" or "share" matches neither
                // branch and is dropped.
                SubFragmentStepByStep.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (SubFragmentStepByStep.this.action.equals("wall")) {
                            SubFragmentStepByStep.this.showWallpaperResult(resource);
                        } else if (SubFragmentStepByStep.this.action.equals("zoom")) {
                            SubFragmentStepByStep.this.zoomImage.setImageBitmap(resource);
                            SubFragmentStepByStep.this.zoomLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return false;
            }
        }).apply(AppUtils.getPlaceholderOptions()).into(this.tempImage);
    }

    private void downloadImage(String imageUrl) {
        // Takes the extension from the end of the URL, for example "jpg" for a URL ending in
        // "/photo.jpg". It is later used for the saved file and for the share MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
        // submit() downloads to a file without a view. The file reaches saveFile through
        // ImageSaveListener and SaveFileRunnable.
        Glide.with(this).download(imageUrl).listener(new ImageSaveListener(this, extension)).submit();
    }


    private void showImages() {
        this.progressBar.setVisibility(View.GONE);
        // The counter starts at page 1. With 4 URLs it reads "1/4", and onPageSelected keeps it in
        // step.
        this.countText.setText("1/"+this.urls.size());

        this.adapter = new Adapter(getApplicationContext(), this.urls);
        this.pager.setAdapter(this.adapter);
        // With the limit equal to the page count, every page is built as soon as the adapter is
        // set, so all images are requested at once and swiping never inflates a page again.
        this.pager.setOffscreenPageLimit(this.urls.size());
    }

    private void showWallpaperResult(Bitmap img) {
        int messageId;
        // AppUtils.setAsWallpaper reports success as a boolean, which picks the toast message.
        if (AppUtils.setAsWallpaper(this, img)) {
            messageId = R.string.wall_lock_screen_msg;
        } else {
            messageId = R.string.went_wrong;
        }
        Toast.makeText(getApplicationContext(), getResources().getString(messageId), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs on the UI thread after a download. It saves the file into the gallery and asks the
     * media scanner to index it. For "share" it also opens a chooser with the saved URI.
     */
    final void saveFile(File imgFile, String extension) {
        // The display name ends in the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        Uri savedUri = AppUtils.saveImageToGallery(this, imgFile, "Girls_Hair+Styles" + System.currentTimeMillis(), extension);
        // A null URI means the save failed, and then no scan or share follows.
        if (savedUri == null) {
            Toast.makeText(this, getResources().getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(savedUri);
        sendBroadcast(mediaScanIntent);
        Toast.makeText(this, "Save Successfully.", Toast.LENGTH_SHORT).show();
        // With action "save" the method ends after the success toast.
        if (this.action.equals("share")) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The type comes from the URL's extension, for example "jpg" maps to "image/jpeg".
                shareIntent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "GIF");
                shareIntent.putExtra(Intent.EXTRA_STREAM, savedUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hair Style");
                startActivity(Intent.createChooser(shareIntent, "Email:"));
            } catch (Exception e) {
                Toast.makeText(this, "App not found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gifviewfragment);

        this.imageId = getIntent().getStringExtra("id");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.pager = (ViewPager) findViewById(R.id.pager);
        this.previousButton = (ImageView) findViewById(R.id.iconpre);
        this.nextButton = (ImageView) findViewById(R.id.iconnext);
        this.shareButton = (ImageView) findViewById(R.id.imgshare);
        this.saveButton = (ImageView) findViewById(R.id.imgsave);
        this.likeButton=(ImageView) findViewById(R.id.favourite);
        this.tempImage=(ImageView) findViewById(R.id.tempimg);

        this.likeButton.setImageResource(R.drawable.like);
        this.setWallpaperText = (TextView) findViewById(R.id.setWallpaper);
        this.progressBar = (ProgressBar) findViewById(R.id.progbar);
        this.countText = (TextView) findViewById(R.id.showcount);
        this.zoomLayout = (RelativeLayout) findViewById(R.id.rlviewzoom);
        this.doneText=(TextView) findViewById(R.id.txtdone);
        this.zoomImage=(TouchImageView) findViewById(R.id.imgzoom);

        this.understandLayout = (RelativeLayout) findViewById(R.id.textzoomunderstand);

        // The list must exist before the listener is registered, since the data callback clears
        // and fills it.
        urls = new ArrayList<String>();

        this.progressBar.setVisibility(View.VISIBLE);

        // addValueEventListener calls back with the current data and again on every change under
        // the node, so the pager is rebuilt on each change.
        GirlsHairStyleApplication.database.child(AppUtils.subMainCategoryKey).child(this.imageId).addValueEventListener(new ImagesListener());

        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Positions are zero-based, so page index 2 of 5 shows "3/5".
                SubFragmentStepByStep.this.countText.setText((i + 1) + "/" + SubFragmentStepByStep.this.urls.size());
            }
        });
        this.likeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This guard returns early for taps made before the first data arrives or when the
                // node has no children, since getUrl would throw on an empty list.
                if (adapter == null || urls.isEmpty()) return;
                // The return value is ignored.
                adapter.getUrl(pager.getCurrentItem());
                likeButton.setImageResource(R.drawable.liked);
                AppUtils.showToast(SubFragmentStepByStep.this,"Like Successfully");
                // The database adds one to the stored count, so each tap counts and likes made by
                // others since the screen opened are kept.
                GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).child(imageId).child("like_count").setValue(ServerValue.increment(1));
            }
        });

        this.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = SubFragmentStepByStep.this.pager.getCurrentItem();
                // On the first page the tap does nothing.
                if (currentItem > 0) {
                    SubFragmentStepByStep.this.pager.setCurrentItem(currentItem - 1);
                }
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = SubFragmentStepByStep.this.pager.getCurrentItem();
                if (SubFragmentStepByStep.this.urls.size() > currentItem) {
                    SubFragmentStepByStep.this.pager.setCurrentItem(currentItem + 1);
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || urls.isEmpty()) return;
                // Save and share both need AppUtils.permissionGranted to be true. Without it only
                // a toast is shown.
                if (AppUtils.permissionGranted) {
                    // action is set before downloadImage so that saveFile, which reads it after
                    // the download, opens the share chooser.
                    SubFragmentStepByStep.this.action = "share";
                    SubFragmentStepByStep.this.downloadImage(SubFragmentStepByStep.this.adapter.getUrl(SubFragmentStepByStep.this.pager.getCurrentItem()));
                    return;
                }
                Toast.makeText(SubFragmentStepByStep.this.getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || urls.isEmpty()) return;
                if (AppUtils.permissionGranted) {
                    // With "save", saveFile stops after storing and scanning the file.
                    SubFragmentStepByStep.this.action = "save";
                    SubFragmentStepByStep.this.downloadImage(SubFragmentStepByStep.this.adapter.getUrl(SubFragmentStepByStep.this.pager.getCurrentItem()));
                    return;
                }
                Toast.makeText(SubFragmentStepByStep.this.getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show();
            }
        });
        this.setWallpaperText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || urls.isEmpty()) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(SubFragmentStepByStep.this);
                // The dialog is not cancelable, so it closes only through Ok or Cancel.
                builder.setCancelable(false);
                builder.setTitle("Set Wallpaper");
                builder.setMessage("Are you sure to set the image as a wallpaper?");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Wallpaper goes through loadImage rather than downloadImage because
                        // setAsWallpaper takes a decoded Bitmap, not a file.
                        SubFragmentStepByStep.this.action = "wall";
                        SubFragmentStepByStep.this.loadImage(SubFragmentStepByStep.this.adapter.getUrl(SubFragmentStepByStep.this.pager.getCurrentItem()));
                    }
                }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        final SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        // The zoom hint is only shown until the user has dismissed it once
        if (pref.getBoolean("isfirst", false)) {
            this.understandLayout.setVisibility(View.GONE);
        } else {
            this.understandLayout.setVisibility(View.VISIBLE);
        }
        this.understandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubFragmentStepByStep.this.understandLayout.setVisibility(View.GONE);
                editor.putBoolean("isfirst", true);
                // commit() writes synchronously, so the flag is stored before the next launch of
                // this screen reads it.
                editor.commit();
            }
        });
        this.doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the overlay returns to the pager. The zoomed bitmap stays in zoomImage
                // until the next zoom replaces it.
                SubFragmentStepByStep.this.zoomLayout.setVisibility(View.GONE);
            }
        });

        // The ad view comes from the same layout, and loading it does not depend on the image
        // data.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        // Nothing here stores action or urls, so after recreation onCreate registers the data
        // listener again and rebuilds the list.
        super.onPause();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow, which here simply closes the screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }
}
