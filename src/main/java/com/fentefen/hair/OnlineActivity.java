/*
 * Loads up to ten entries from the database node named by AppUtils.newHairStyleKey and shows them
 * with the highest key first in a two-column grid, with a spinner in each cell. Tapping a cell
 * opens its image in ViewImageActivity after an interstitial ad. Each snapshot rebuilds two
 * parallel lists: items, which feeds OnlineAdapter, and imageUrls, which is handed to the viewer.
 * showGrid reverses both lists so that grid positions and list indices still match, and the click
 * handler's selectedPosition indexes straight into imageUrls.
 */
package com.fentefen.hair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hairstyle.images.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.InterstitialAdManager;
import com.bumptech.glide.load.engine.GlideException;

public class OnlineActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * items and imageUrls hold the same entries in the same order, and both are replaced on every
     * onDataChange.
     */
    private ArrayList<TitledText> items;
    private ArrayList<String> imageUrls;
    private boolean loading = false;
    private int selectedPosition = 0;

    private void reverseItems() {
        Collections.reverse(items);
    }

    private void reverseUrls() {
        Collections.reverse(imageUrls);
    }

    /**
     * selectedPosition is a grid position. Because imageUrls was reversed the same way as items,
     * it picks out the URL of the tapped cell.
     */
    private void openViewer() {
        Intent intent = new Intent(getApplicationContext(), ViewImageActivity.class);

        intent.putStringArrayListExtra("listdata", imageUrls);
        intent.putExtra("pos", selectedPosition);
        startActivity(intent);
    }

    /**
     * The query returns keys in ascending order, so reversing puts the highest key first. For
     * example, with children k01 to k12, limitToLast(10) yields k03 through k12, and the grid
     * shows k12, k11 and so on down to k03. Both lists must be reversed exactly once per snapshot,
     * or the viewer would open a different image than the one tapped.
     */
    private void showGrid() {
        progressBar.setVisibility(View.GONE);

        reverseItems();
        // A fresh adapter is built for each snapshot, so every database update redraws the grid
        // from scratch.
        OnlineAdapter adapter = new OnlineAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        reverseUrls();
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

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Shown while the query runs and hidden in showGrid, or on failure with a message.
        progressBar.setVisibility(View.VISIBLE);
        // orderByKey with limitToLast(10) keeps only the ten children with the largest keys.
        // addValueEventListener stays registered, so onDataChange runs again on every later change
        // to those results.
        GirlsHairStyleApplication.database.child(AppUtils.newHairStyleKey)
                .orderByKey().limitToLast(10)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        // The grid is not touched here, so any images from an earlier snapshot
                        // stay on screen beside the error toast.
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showToast(OnlineActivity.this, getResources().getString(R.string.went_wrong));
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // New lists are made each time, so earlier snapshots leave nothing behind.
                        // The key becomes the title, and the value's string form serves as both
                        // the subtitle and the image URL.
                        items = new ArrayList<>();
                        imageUrls = new ArrayList<>();
                        for (DataSnapshot data : snapshot.getChildren()) {
                            TitledText item = new TitledText();
                            item.setTitle(data.getKey());
                            item.setSubtitle(data.getValue().toString());
                            imageUrls.add(data.getValue().toString());
                            items.add(item);
                        }

                        showGrid();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        LayoutInflater inflater;
        private ArrayList<TitledText> items;

        private OnlineAdapter(Context context, ArrayList<TitledText> items) {
            this.items = items;

            if (inflater == null)
                inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final OnlineAdapter.OnlineViewHolder holder = (OnlineAdapter.OnlineViewHolder) viewHolder;

            final TitledText item = items.get(i);

            // Holders are recycled, so the previous cell's image is cleared and its spinner shown
            // again before the new load starts.
            holder.thumbnail.setImageBitmap(null);
            holder.progressBar.setVisibility(View.VISIBLE);

            // Hide the spinner once loading finishes, successfully or not
            Glide.with(getApplicationContext()).load(item.getSubtitle()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).apply(AppUtils.getPlaceholderOptions()).into(holder.thumbnail);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.onlinegriditem, viewGroup, false);
            return new OnlineViewHolder(view);
        }

        private class OnlineViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;
            ImageView thumbnail;

            private OnlineViewHolder(final View itemView) {
                super(itemView);

                progressBar = itemView.findViewById(R.id.progressBar);
                thumbnail = itemView.findViewById(R.id.rowIcon);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the ad so that openViewer, which runs only after the ad is
                        // dismissed, uses the position that was tapped.
                        selectedPosition = getAdapterPosition();

                        InterstitialAdManager.getInstance().showAd(OnlineActivity.this, new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onAdDismissed() {
                                openViewer();
                            }
                        });
                    }
                });
            }
        }
    }

}
