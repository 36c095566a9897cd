/*
 * Shows the image URLs saved in FavouriteDatabase as a three-column grid with a banner ad below.
 * onCreate reads the whole list once and gives that same list to ImageAdapter. Each cell loads its
 * image with Glide and hides its progress bar when the load finishes or fails. Tapping a cell
 * stores its position in selectedPosition and asks InterstitialAdManager to show an ad. The ad's
 * dismiss callback then calls openImageViewer, which opens ViewImageActivity with the full list
 * and that position.
 */
package com.fentefen.hair;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FavouriteDatabase;
import app.ads.InterstitialAdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private FavouriteDatabase favouriteStore;
    /**
     * Loaded once in onCreate. The adapter and the viewer intent receive this same list, so a grid
     * index points to the same URL in both.
     */
    private ArrayList<String> imageUrls;
    private boolean adShown = false;
    /**
     * Written by a cell's click before the ad shows and read later from the dismiss callback. It
     * starts at 0.
     */
    private int selectedPosition = 0;

    /**
     * Sends the whole list rather than a single URL, with the tapped index beside it under its own
     * key.
     */
    private void openImageViewer() {
        Intent intent = new Intent(this, ViewImageActivity.class);
        intent.putStringArrayListExtra("listdata", imageUrls);
        intent.putExtra("pos", selectedPosition);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favouriteactivity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.imagelist);
        setSupportActionBar(toolbar);
        this.favouriteStore = new FavouriteDatabase(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Three columns per row. The gap between cells comes from SpaceItemDecoration, using
        // R.dimen.two converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.two);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(dimensionPixelSize));
        // This is the only read of the store, so the grid shows the favourites as they were when
        // the activity was created.
        this.imageUrls = this.favouriteStore.getAllImages();
        // The adapter keeps a reference to this list object rather than a copy of it.
        ImageAdapter imageAdapter = new ImageAdapter(getApplicationContext(), this.imageUrls);
        this.recyclerView.setAdapter(imageAdapter);

        // The banner loads independently of the grid, and its load result is not handled here.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow finishes the activity. Every other item falls through to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Binds each URL to an ImageViewHolder built from the griditem layout. There is a single view
     * type, so every row looks the same.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> imageUrls;
        private LayoutInflater inflater;

        public ImageAdapter(Context context, ArrayList<String> imageUrls) {
            this.inflater = LayoutInflater.from(context);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getItemCount() {
            return this.imageUrls.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // This cast holds because onCreateViewHolder only ever returns ImageViewHolder.
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Glide is given the application context, so the request follows the application's
            // lifecycle instead of this activity's.
            Glide.with(FavouriteActivity.this.getApplicationContext()).load(this.imageUrls.get(position)).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageViewHolder.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide place the drawable into the ImageView itself
                    // after the bar is hidden.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Failure hides the bar as well, so a cell whose image can't load stops
                    // spinning.
                    imageViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).apply(AppUtils.getPlaceholderOptions()).into(imageViewHolder.imageView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View inflate = this.inflater.inflate(R.layout.griditem, viewGroup, false);
            return new ImageViewHolder(inflate);
        }

        class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;
            ProgressBar progressBar;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.rowIcon);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                // The whole row view is clickable, not just the image.
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Captured now because the viewer opens later, from the ad's dismiss callback
                // rather than directly from this click.
                selectedPosition = getAdapterPosition();
                InterstitialAdManager.getInstance().showAd(FavouriteActivity.this, new InterstitialAdManager.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        openImageViewer();
                    }
                });
            }
        }
    }
}
