/*
 * Shows up to the 100 most-liked entries of the main category in a two-column grid, revealing them
 * ten at a time as the user scrolls. loadGifs reads the 100 children with the highest like_count
 * once, reverses them into allGifs so the highest count comes first, and calls appendPage(0) to
 * copy the first ten into shownGifs and bind a new adapter. The scroll listener later calls
 * appendPage with the current row count, which copies the next slice from memory without another
 * query. Each cell shows its like count, and a tap stores imgId and likeCount, shows an
 * interstitial and opens the detail screen after it closes.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hair.AppUtils;
import com.fentefen.hair.GifModel;
import com.fentefen.hair.GirlsHairStyleApplication;
import com.fentefen.hair.MainActivity;
import com.fentefen.hair.SubFragmentStepByStep;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.InterstitialAdManager;
import com.bumptech.glide.load.engine.GlideException;

public class TopGifFragment extends Fragment {
    /**
     * allGifs holds the whole fetched result and shownGifs the leading part of it that the adapter
     * displays; both are replaced on every loadGifs result.
     */
    private ArrayList<GifModel> allGifs, shownGifs;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private TextView messageView;
    private SwipeRefreshLayout refreshLayout;
    private TopGifAdapter adapter;
    private LinearLayout errorLayout;
    private ProgressBar progressBar, moreProgressBar;
    private FloatingActionButton scrollTopButton;
    private boolean loading = false;
    /**
     * True from the moment a page is scheduled until appendPage adds it; while set, the scroll
     * listener requests no further page.
     */
    private boolean isLoadingMore = false;
    /**
     * Cleared once appendPage finds no items left to copy, after which the scroll listener stops
     * asking.
     */
    private boolean hasMore = true;
    /**
     * imgId and likeCount are written by a thumbnail tap before the interstitial shows and read by
     * openDetail after it is dismissed.
     */
    private String imgId = "";
    private Long likeCount;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalCount = layoutManager.getItemCount();
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // laid out, which the pastVisibleItems >= 0 test below excludes.
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // The button appears once the first visible row is past index 5 and hides below it; at
            // exactly 5 it keeps its state.
            if (pastVisibleItems > 5) {
                showScrollTop();
            } else if (pastVisibleItems < 5) {
                hideScrollTop();
            }
            // Show the next page once the end of the list is reached
            if (!isLoadingMore && hasMore && (pastVisibleItems + visibleItemCount) >= totalCount && pastVisibleItems >= 0) {
                // At least ten rows must be shown. Example: after the first page of 10, first
                // visible position 6 with 4 children on screen gives 6 + 4 >= 10, so
                // appendPage(10) copies items 10 to 19.
                if (totalCount > 9) {
                    isLoadingMore = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter's item count equals shownGifs.size(), which is the index
                            // of the next item to copy from allGifs.
                            appendPage(adapter.getItemCount() );
                        }
                    }, 100);
                }
            }
        }
    };

    /**
     * Firebase delivers children in ascending like_count order; reversing in place puts the
     * highest count first.
     */
    private void reverseList(ArrayList<GifModel> list) {
        Collections.reverse(list);
    }

    /**
     * Copies allGifs[offset, offset+10), cut off at the list size. For example, offset 20 with 25
     * items adds items 20 to 24. An offset at or past the size ends paging; offset 0 always builds
     * the grid, empty when nothing came. Offset 0 keeps the bottom progress bar hidden.
     */
    private void appendPage(int offset) {
        if (offset != 0) {
            moreProgressBar.setVisibility(View.VISIBLE);
        }
        int fetch = 10;
        if (allGifs.size() > offset || offset == 0) {
            int endPos = offset + fetch;
            // Clamps the slice end so a short last page stops at the end of allGifs.
            if (allGifs.size() < endPos) endPos = allGifs.size();
            for (int i = offset; i < endPos; i++) {
                shownGifs.add(allGifs.get(i));
            }

            // The adapter is created for the first page of each load, so a refresh shows the new
            // list. Later pages reuse it and just notify.
            if (offset == 0) {
                showAdapter();
            } else {
                moreProgressBar.setVisibility(View.GONE);
                // Clears the flag set by the scroll listener so the next page can be requested.
                isLoadingMore = false;
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // Reached only for a nonzero offset at or past the size, e.g. appendPage(100) once all
            // 100 fetched items are shown; an adapter exists by then because offset 0 always binds
            // one.
            moreProgressBar.setVisibility(View.GONE);
           hasMore = false;
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "No more item available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops the refresh and main spinners and binds a new adapter over shownGifs; a new adapter is
     * needed because loadGifs replaces that list on every result.
     */
    private void showAdapter() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        adapter = new TopGifAdapter(shownGifs, getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes the selected id and like count to SubFragmentStepByStep. putLong unboxes likeCount,
     * so a thumbnail tap must have set it before this runs.
     */
    private void openDetail() {
        Intent intent = new Intent(getActivity(), SubFragmentStepByStep.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", imgId);
        bundle.putLong("likecount", likeCount);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categoryfragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecycleview);
        messageView = (TextView) view.findViewById(R.id.txtfragment);
        Button tryAgain = (Button) view.findViewById(R.id.buttonretry);
        errorLayout = (LinearLayout) view.findViewById(R.id.lldownloadfile);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        scrollTopButton = (FloatingActionButton) view.findViewById(R.id.fabuparrow);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        moreProgressBar = (ProgressBar) view.findViewById(R.id.progbar);
        // Two columns, vertical, not reversed; the scroll listener reads its positions from this
        // manager.
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a first result has bound an adapter. It also reveals the
                // bottom navigation through a cast, so the host activity must be a MainActivity.
                if (adapter != null) {
                    ((MainActivity) getActivity()).showBottomNav();
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh works only once a first result exists; it refetches all 100 entries and
                // restarts paging at the first ten.
                if (shownGifs != null) {
                    refreshLayout.setRefreshing(true);
                    loadGifs();
                }
            }
        });
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden before the retry; showError shows it again if the
                // retry fails as well.
                errorLayout.setVisibility(View.GONE);
                loadGifs();
            }
        });
        // Starts the first load as soon as the view exists.
        loadGifs();
        return view;
    }

    public void showScrollTop() {
        // show is called only when the button is GONE and hide only when it is VISIBLE, so the
        // stream of onScrolled events does not repeat the call.
        if (scrollTopButton.getVisibility() == View.GONE) {
            scrollTopButton.show();
        }
    }

    public void hideScrollTop() {
        if (scrollTopButton.getVisibility() == View.VISIBLE) {
            scrollTopButton.hide();
        }
    }

    //Load Data
    public void loadGifs() {
        // When AppUtils.isNetworkAvailable returns false the query is skipped and the error panel
        // shows at once.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // A single read of the 100 children with the largest like_count, delivered in
            // ascending order; unlike the other list, no progress bar is made visible for it here.
            GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByChild("like_count").limitToLast(100).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showError();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Both lists are rebuilt, so a refresh starts over from the first page.
                    allGifs = new ArrayList<>();
                    shownGifs = new ArrayList<>();
                    GifModel model;
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        model = childSnapshot.getValue(GifModel.class);
                        model.setGif_updated("on");
                        allGifs.add(model);
                    }
                    reverseList(allGifs);
                    // Offset 0 copies the first ten items and always binds the adapter, even for
                    // an empty result.
                    appendPage(0);
                }
            });
        } else {
            showError();
        }
    }

    /**
     * Shared by the offline and cancelled-query cases: it stops every spinner, then shows the
     * retry panel with the internet message.
     */
    public void showError() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        moreProgressBar.setVisibility(View.GONE);
        messageView.setText(getResources().getString(R.string.internetmesage));
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds shownGifs to thumbnail cells that also show the like count. It keeps the list
     * reference, so items copied in by appendPage appear after notifyDataSetChanged.
     */
    private class TopGifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_GIF = 0;
        private final int TYPE_LOADING = 1;
        private final int TYPE_AD = 2;
        private boolean showLoading = true;
        private List<GifModel> gifs;

        private TopGifAdapter(List<GifModel> gifs, Context context) {
            this.gifs = gifs;
        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports TYPE_GIF, so each row is created and bound as a
            // TopGifViewHolder thumbnail.
            return TYPE_GIF;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopGifViewHolder) {
                final TopGifViewHolder gifHolder = (TopGifViewHolder) holder;
                final GifModel model = gifs.get(position);
                // Glide ties the request to the activity's lifecycle. Both listener callbacks hide
                // the cell's spinner, and returning false lets Glide go on and update the target
                // itself.
                Glide.with(getActivity())
                        .load(model.getImg_url())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                gifHolder.thumbnailProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                gifHolder.thumbnailProgress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .apply(AppUtils.getPlaceholderOptions())
                        .into(gifHolder.thumbnail);
                // The tapped item is stored in imgId and likeCount first, because openDetail reads
                // those fields only after the interstitial is dismissed.
                gifHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgId = model.getImg_id();
                        likeCount = model.getLike_count();
                        InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onAdDismissed() {
                                openDetail();
                            }
                        });
                    }
                });
                // String concatenation turns the Long into text.
                gifHolder.likeCountView.setText("" + model.getLike_count());
                gifHolder.likeCountView.setVisibility(View.VISIBLE);
            } else if (holder instanceof TopLoadingViewHolder) {
                final TopLoadingViewHolder loadingHolder = (TopLoadingViewHolder) holder;
                loadingHolder.progressBar.setIndeterminate(true);
                loadingHolder.progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            } else if (holder instanceof TopAdViewHolder) {
                TopAdViewHolder adHolder = (TopAdViewHolder) holder;
                adHolder.adView.loadAd(new AdRequest.Builder().build());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_GIF) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_video, parent, false);
                return new TopGifViewHolder(view);
            } else if (viewType == TYPE_LOADING) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadingprogress, parent, false);
                return new TopLoadingViewHolder(view);
            } else if (viewType == TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new TopAdViewHolder(view);
            }
            return null;
        }

        //load normal row
        class TopGifViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            ProgressBar thumbnailProgress;
            /**
             * Text view for the item's like count, filled and made visible at each bind.
             */
            private TextView likeCountView;

            TopGifViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.ivImage);
                thumbnailProgress = (ProgressBar) itemView.findViewById(R.id.progressBar);
                likeCountView = (TextView) itemView.findViewById(R.id.txttotallike);
            }
        }

        //Load Loading View
        class TopLoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            TopLoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progbar);
            }
        }

        //Load Ad View
        private class TopAdViewHolder extends RecyclerView.ViewHolder {
            AdView adView;

            TopAdViewHolder(View itemView) {
                super(itemView);
                adView = (AdView) itemView.findViewById(R.id.adView);
            }
        }
    }
}
