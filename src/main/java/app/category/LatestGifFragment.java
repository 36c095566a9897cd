/*
 * Shows the newest entries of the main category in a two-column grid and pages backwards through
 * them in batches of ten as the user scrolls. onCreateView wires the views and calls loadGifs,
 * which reads the ten highest keys once, stores the img_id of the first (lowest-keyed) child in
 * lastImgId and binds a new adapter over gifs. Near the bottom of the list the scroll listener
 * schedules loadMore, which reads up to ten more entries ending at lastImgId, appends them to the
 * same gifs list and notifies the adapter. isLoadingMore and hasMore decide when another page may
 * be requested. A thumbnail tap stores imgId and likeCount, shows an interstitial and opens the
 * detail screen once the ad is dismissed.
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

public class LatestGifFragment extends Fragment {
    /**
     * Rows shown by the grid. loadGifs replaces this list object on every result, while loadMore
     * appends to it in place, so the adapter, which holds the same reference, sees the appended
     * rows after notifyDataSetChanged.
     */
    private ArrayList<GifModel> gifs;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private TextView messageView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout errorLayout;
    private ProgressBar progressBar, moreProgressBar;
    private FloatingActionButton scrollTopButton;
    private GifAdapter adapter;
    private boolean loading = false;
    /**
     * True from the moment a page is scheduled until a batch adds rows; while set, the scroll
     * listener requests no further page.
     */
    private boolean isLoadingMore = false;
    /**
     * Cleared when a loadMore batch brings nothing new; after that the scroll listener stops
     * asking for pages.
     */
    private boolean hasMore = true;
    /**
     * img_id of the oldest entry loaded so far, taken from the first child of each batch and used
     * as the endAt bound of the next page.
     */
    private String lastImgId;
    /**
     * imgId and likeCount are written by a thumbnail tap before the interstitial shows and read by
     * openDetail after it is dismissed.
     */
    private String imgId = "";
    private Long likeCount;
    // Scroll listener to detect when user reaches the end and load more items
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
            // exactly 5 it keeps whatever state it had.
            if (pastVisibleItems > 5) {
                showScrollTop();
            } else if (pastVisibleItems < 5) {
                hideScrollTop();
            }
            // Load the next page once the end of the list is reached
            if (!isLoadingMore && hasMore && (pastVisibleItems + visibleItemCount) >= totalCount && pastVisibleItems >= 0) {
                // Paging needs at least ten rows, so a first batch of fewer than ten never pages.
                // Example: 10 rows, first visible position 6 and 4 children on screen give 6 + 4
                // >= 10, so a load is scheduled.
                if (totalCount > 9) {
                    // The flag is set before the delayed post so that further onScrolled calls
                    // within the 100 ms window do not queue duplicate loads. It is cleared again
                    // only when a batch adds items.
                    isLoadingMore = true;
                    // Handler() binds to the calling thread's Looper; scroll callbacks arrive on
                    // the main thread, so loadMore also runs there 100 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    }, 100);
                }
            }
        }
    };

    /**
     * Firebase delivers children in ascending key order; reversing in place puts the newest
     * entries first.
     */
    private void reverseList(ArrayList<GifModel> list) {
        Collections.reverse(list);
    }

    /**
     * Stops the refresh and main spinners, then binds a new adapter over the current gifs list. A
     * new adapter is needed after each loadGifs because that method replaces the list, and an
     * older adapter would keep showing the previous one.
     */
    private void showAdapter() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        adapter = new GifAdapter(gifs, getActivity());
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
                // Pull-to-refresh reloads only once a first result has arrived and gifs is set.
                if (gifs != null) {
                    refreshLayout.setRefreshing(true);
                    loadGifs(0);
                }
            }
        });
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error panel is hidden before the retry; showError shows it again if the
                // retry fails as well.
                errorLayout.setVisibility(View.GONE);
                loadGifs(0);
            }
        });
        // Starts the first load as soon as the view exists.
        loadGifs(0);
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

    // Load the first page; 0 shows the main progress bar, anything else the bottom one
    public void loadGifs(int offset) {
        // When AppUtils.isNetworkAvailable returns false the query is skipped and the error panel
        // shows at once.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            (offset == 0 ? progressBar : moreProgressBar).setVisibility(View.VISIBLE);
            // A single read, not a live listener: the ten children with the highest keys under
            // AppUtils.mainCategoryKey, delivered in ascending key order.
            GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().limitToLast(10).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showError();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    boolean isFirstLastId = true;
                    ArrayList<GifModel> temp = new ArrayList<>();
                    // Replaced rather than cleared, so a refresh starts from a fresh list; this is
                    // why showAdapter has to bind a new adapter afterwards.
                    gifs = new ArrayList<>();
                    GifModel model;
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        model = childSnapshot.getValue(GifModel.class);
                        // The first child in ascending order has the batch's lowest key, so
                        // lastImgId ends up at the oldest loaded entry, the upper bound for the
                        // next page.
                        if (isFirstLastId) {
                            lastImgId =  model.getImg_id();
                            isFirstLastId = false;
                        }
                        model.setGif_updated("on");
                        temp.add(model);
                    }
                    // An empty batch adds nothing. The adapter is still created, so the grid
                    // shows empty.
                    if (temp.size() > 0) {
                        isLoadingMore = false;
                        reverseList(temp);
                        gifs.addAll(temp);
                    }
                    showAdapter();
                }
            });
        } else {
            showError();
        }
    }

    // Fetch the next batch of data
    public void loadMore() {
        moreProgressBar.setVisibility(View.VISIBLE);
        // endAt is inclusive, so this batch of up to ten can end with the boundary entry already
        // shown; lastImgId then moves to this batch's lowest entry.
        GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().endAt(lastImgId).limitToLast(10).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                showError();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                boolean isFirstLastId = true;
                ArrayList<GifModel> temp = new ArrayList<>();
                GifModel model;
                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                    model = childSnapshot.getValue(GifModel.class);
                    if (isFirstLastId) {
                        lastImgId =  model.getImg_id();
                        isFirstLastId = false;
                    }
                    model.setGif_updated("on");
                    temp.add(model);
                }
                // More than one child means at least one new entry. Example: 10 children arrive,
                // reversal puts the highest key, the one at the endAt bound, at index 0, remove(0)
                // drops it and 9 rows are appended.
                if (temp.size() > 1) {
                    refreshLayout.setRefreshing(false);
                    moreProgressBar.setVisibility(View.GONE);
                    isLoadingMore = false;
                    reverseList(temp);
                    temp.remove(0);
                    gifs.addAll(temp);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setRefreshing(false);
                    moreProgressBar.setVisibility(View.GONE);
                    hasMore = false;
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "No more item available", Toast.LENGTH_LONG).show();
                }
            }
        });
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
     * Binds the fragment's gifs list to thumbnail cells. It keeps the list reference it was given,
     * so rows appended by loadMore appear after notifyDataSetChanged.
     */
    private class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_GIF = 0;
        private final int TYPE_LOADING = 1;
        private final int TYPE_AD = 2;

        private boolean showLoading = true;

        private List<GifModel> gifs;

        private GifAdapter(List<GifModel> gifs, Context context) {
            this.gifs = gifs;
        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports TYPE_GIF, so each row is created and bound as a GifViewHolder
            // thumbnail.
            return TYPE_GIF;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof GifViewHolder) {
                final GifViewHolder gifHolder = (GifViewHolder) holder;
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
                        InterstitialAdManager.getInstance().showAd(
                                getActivity(), new InterstitialAdManager.AdDismissListener() {
                                    @Override
                                    public void onAdDismissed() {
                                        openDetail();
                                    }
                                });
                    }
                });
            } else if (holder instanceof LoadingViewHolder) {
                final LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
                loadingHolder.progressBar.setIndeterminate(true);
                loadingHolder.progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                adHolder.adView.loadAd(new AdRequest.Builder().build());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_GIF) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_video, parent, false);
                return new GifViewHolder(view);
            } else if (viewType == TYPE_LOADING) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadingprogress, parent, false);
                return new LoadingViewHolder(view);
            } else if (viewType == TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new AdViewHolder(view);
            }
            return null;
        }

        //load normal row
        class GifViewHolder extends RecyclerView.ViewHolder {

            /**
             * Image target for the thumbnail and its spinner, which is hidden once Glide finishes,
             * whether the load succeeded or failed.
             */
            ImageView thumbnail;
            ProgressBar thumbnailProgress;

            GifViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.ivImage);
                thumbnailProgress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            }
        }

        //Load Loading View
        class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progbar);
            }
        }

        //Load Ad View
        private class AdViewHolder extends RecyclerView.ViewHolder {
            AdView adView;

            AdViewHolder(View itemView) {
                super(itemView);
                adView = (AdView) itemView.findViewById(R.id.adView);
            }
        }
    }
}
