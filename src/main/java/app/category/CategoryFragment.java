/*
 * Shows a vertical list of five hair-style categories, a native ad slot and five promo buttons.
 * onCreateView builds the category entries, hands them to the inner adapter and requests an ad
 * into adContainer. Tapping a row stores that row's name in categoryName, then openCategory
 * matches the name against fixed substrings to pick which screen to start and which extras to
 * send. Tapping a promo view maps its id to a package name and opens that store listing through
 * openStore.
 */
package app.category;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hair.AppUtils;
import com.fentefen.hair.FavouriteActivity;
import com.fentefen.hair.ImageEntry;
import com.fentefen.hair.OfflineFragment;
import com.fentefen.hair.OnlineActivity;
import com.fentefen.hair.VideoListActivity;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ArrayList<ImageEntry> categories;
    /**
     * Name of the last tapped row, written by the row click listener just before openCategory
     * reads it; it stays null until a row is tapped.
     */
    private String categoryName;
    /**
     * The ad callback draws into this container, so it must be assigned before loadNativeAd runs.
     */
    private FrameLayout adContainer;


    // Falls back to the web store page when no market app can handle the link.
    private void openStore(String packageName) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Requests one native ad and renders it into adContainer when it arrives; on failure the
     * callback does nothing, so the container keeps whatever the layout gave it and no retry is
     * made.
     */
    private void loadNativeAd() {
        NativeAdManager.getInstance().requestNativeAd(getActivity(), new NativeAdManager.NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                NativeAdManager.getInstance().populateNativeAd(nativeAd, adContainer, getActivity());
            }

            @Override
            public void onAdFailed() {
            }
        }, true);
    }

    /**
     * The adapter keeps this same list object rather than a copy, so the list must be filled
     * before this runs or rows would be missing until a data-change notification.
     */
    private void setupList() {
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Checks run in this order and only the first match starts a screen; the extras carry a
     * display title and, for the two offline lists, a one-letter type code. For example "Offline
     * Kids Hair Style" fails the first three checks and sends category_name "Kids Hair Style" with
     * type "k". A name matching no check starts nothing.
     */
    private void openCategory() {
        Intent intent;
        if (categoryName.contains("Step By Step Hair Style")) {
            intent = new Intent(getActivity(), VideoListActivity.class);
            intent.putExtra("category_name", "Step By Step Hair Style");
            startActivity(intent);
        } else if (categoryName.contains("Single Image Hair Style")) {
            intent = new Intent(getActivity(), OnlineActivity.class);
            intent.putExtra("category_name", "Single Image Hair Style");
            startActivity(intent);
        } else {
            if (categoryName.contains("Offline New Hair Style")) {
                intent = new Intent(getActivity(), OfflineFragment.class);
                intent.putExtra("category_name", "New Hair Style");
                intent.putExtra("type", "n");
                startActivity(intent);
                return;
            }
            if (categoryName.contains("Offline Kids Hair Style")) {
                intent = new Intent(getActivity(), OfflineFragment.class);
                intent.putExtra("category_name", "Kids Hair Style");
                intent.putExtra("type", "k");
                startActivity(intent);
                return;
            }
            if (categoryName.contains("Favourite")) {
                intent = new Intent(getActivity(), FavouriteActivity.class);
                intent.putExtra("category_name", "Favourite");
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.maincategoryfragment, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.mRecycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // All five promo views share this fragment as their click listener; onClick tells them
        // apart by view id.
        v.findViewById(R.id.goodnight_gif).setOnClickListener(this);
        v.findViewById(R.id.more_lovegif).setOnClickListener(this);
        v.findViewById(R.id.more_missyou).setOnClickListener(this);
        v.findViewById(R.id.more_rosegif).setOnClickListener(this);
        v.findViewById(R.id.more_birthdaygif).setOnClickListener(this);
        adContainer = (FrameLayout) v.findViewById(R.id.native_ad_container);

        // Each row name must contain one of the substrings openCategory tests for, otherwise
        // tapping that row opens nothing.
        categories = new ArrayList<>();
        categories.add(new ImageEntry(R.drawable.rightarrow, "Step By Step Hair Style"));
        categories.add(new ImageEntry(R.drawable.rightarrow, "Single Image Hair Style"));
        categories.add(new ImageEntry(R.drawable.rightarrow, "Offline New Hair Style"));
        categories.add(new ImageEntry(R.drawable.rightarrow, "Offline Kids Hair Style"));
        categories.add(new ImageEntry(R.drawable.favorite, "Favourite"));

        // The list is set up before the ad request so the rows show without waiting on the ad.
        setupList();
        loadNativeAd();

        return v;
    }

    @Override
    public void onClick(View v) {
        // Starts as null so a click from any id outside the switch falls through and is ignored.
        String pkg = null;
        switch (v.getId()) {
            case R.id.goodnight_gif:
                pkg = "com.collaction.gif";
                break;
            case R.id.more_birthdaygif:
                pkg = "com.fantasy.dual.photo.frames";
                break;
            case R.id.more_lovegif:
                pkg = "com.dual.familyphotoframes";
                break;
            case R.id.more_missyou:
                pkg = "com.rose.dual.photo.frame";
                break;
            case R.id.more_rosegif:
                pkg = "com.garden.dual.photo.frame";
                break;
        }
        if (pkg != null) {
            openStore(pkg);
        }
    }

    /**
     * Binds each ImageEntry to a row showing its name and icon; it reads the fragment's categories
     * list directly and writes the fragment's categoryName when a row is clicked.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<ImageEntry> items;
        LayoutInflater inflater;

        private CategoryAdapter(Context context, ArrayList<ImageEntry> categories) {
            items = categories;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.title.setText(items.get(i).name);

            // The icon is loaded by resource id with the shared placeholder options; both listener
            // methods return false, so Glide still applies its own success or failure handling to
            // gifView.
            Glide.with(getActivity())
                    .load(items.get(i).imageResId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(AppUtils.getPlaceholderOptions())
                    .into(holder.gifView);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.maincatlist, parent, false);
            return new CategoryViewHolder(v);
        }

        /**
         * Finds its views once when the holder is created and attaches one click listener per row;
         * the listener reads the adapter position at click time, so a recycled holder stores the
         * name of the row it currently shows.
         */
        private class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView gifView;

            private CategoryViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.txtcategory);
                gifView = (ImageView) itemView.findViewById(R.id.gifview);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        categoryName = items.get(getAdapterPosition()).name;
                        openCategory();
                    }
                });
            }

        }
    }

}
