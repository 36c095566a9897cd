/*
 * Shows a three-column grid of bundled images, chosen by the launching intent's "type" extra, and
 * opens the tapped image in ViewImageActivity after an interstitial ad. onCreate sets up the
 * toolbar and an empty list that it shares with GridAdapter, then one of the two loaders fills
 * that list through replaceImages. A tap stores its position in selectedPosition, and the ad's
 * dismissal callback later reads it in openViewer together with the activity's current images
 * list.
 */
package com.fentefen.hair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.fentefen.hairstyle.images.R;

import java.util.ArrayList;

import app.ads.InterstitialAdManager;

public class OfflineFragment extends AppCompatActivity {

    RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ArrayList<String> images;
    private GridAdapter adapter;
    private boolean loading = false;
    private int selectedPosition = 0;

    /**
     * Sends the whole list plus the tapped index so the viewer can page through every image,
     * starting at the one clicked. selectedPosition must already have been set by the click
     * handler.
     */
    private void openViewer() {
        Intent intent = new Intent(getApplicationContext(), ViewImageActivity.class);

        intent.putStringArrayListExtra("listdata", images);
        intent.putExtra("pos", selectedPosition);

        startActivity(intent);
    }

    private void loadNewest() {
        progressBar.setVisibility(View.GONE);

        // The field still points at the list the adapter was built with, so clearing it also
        // empties the adapter's list. The field is then rebound to the returned list, which
        // openViewer later passes to the viewer, while replaceImages copies its contents into the
        // adapter's own list.
        images.clear();
        images = AppUtils.getImageAssets();
        adapter.replaceImages(images);
    }

    /**
     * Same flow as loadNewest, but using the kids asset set.
     */
    private void loadKids() {
        progressBar.setVisibility(View.GONE);

        images.clear();
        images = AppUtils.getKidsAssets();
        adapter.replaceImages(images);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlinefragment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("category_name"));

        recyclerView = findViewById(R.id.imgrecyclerview);
        progressBar = findViewById(R.id.progressBar);

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.two);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        // The adapter keeps this same list object rather than a copy, and the loaders rely on that
        // when they refill it.
        images = new ArrayList<>();
        adapter = new GridAdapter(getApplicationContext(), images);
        recyclerView.setAdapter(adapter);

        // Expects a "type" extra: exactly "n" loads the newest set, and any other value loads the
        // kids set.
        if(getIntent().getStringExtra("type").equals("n")) {
            loadNewest();
        } else {
            loadKids();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> images;
        private LayoutInflater inflater;

        private GridAdapter(Context context, ArrayList<String> images) {
            inflater = LayoutInflater.from(context);
            this.images = images;
        }

        /**
         * Clears and then copies instead of keeping the given list, so the adapter always owns one
         * list object. notifyDataSetChanged redraws the whole grid because no per-item changes are
         * tracked.
         */
        private void replaceImages(ArrayList<String> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GridAdapter.ImageViewHolder holder = (GridAdapter.ImageViewHolder) viewHolder;
            // Each string is handed to Glide as the image source for its cell.
            Glide.with(getApplicationContext()).load(images.get(i)).into(holder.thumbnail);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.griditem, viewGroup, false);
            return new ImageViewHolder(view);
        }

        class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView thumbnail;
            ProgressBar progressBar;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.rowIcon);
                progressBar = itemView.findViewById(R.id.progressBar);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Captured before the ad so that the position is still there when the dismissal
                // callback runs. openViewer is reached only when the ad manager reports that the
                // ad was dismissed.
                selectedPosition = getAdapterPosition();

                InterstitialAdManager.getInstance().showAd(OfflineFragment.this, new InterstitialAdManager.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        openViewer();
                    }
                });
            }
        }
    }

}
