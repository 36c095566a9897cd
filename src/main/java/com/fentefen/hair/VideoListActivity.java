/*
 * Shows one category's hairstyle images in a two-column grid that loads more rows as the user
 * scrolls, read from a Firebase Realtime Database node in one of four sort orders. loadGifs
 * fetches the first page, creates a new gifList and builds a fresh adapter over it. The scroll
 * listener then calls loadMoreGifs, which appends to that same list and notifies the adapter. The
 * key-ordered sorts page on the server, using lastImageId as a cursor; the two popularity sorts
 * download up to 100 rows once, and loadPopularPage copies them out ten at a time. The shared
 * isLoading and hasMore flags let only one page request run at a time and stop paging at the end,
 * and tapping an image shows an interstitial ad before the detail screen opens.
 */
package com.fentefen.hair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentefen.hairstyle.images.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.ads.AdRequest;

import app.ads.InterstitialAdManager;

import java.util.ArrayList;
import java.util.Collections;

import com.bumptech.glide.load.engine.GlideException;

public class VideoListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private VideoAdapter adapter;

    /**
     * True from when the scroll listener schedules a page request until a successful load-more or
     * a sort change clears it; while it is true, no further page is requested.
     */
    private boolean isLoading = false;
    /**
     * Becomes false when a page comes back empty or holds only the cursor row; the sort checkboxes
     * set it true again before reloading.
     */
    private boolean hasMore = true;

    private LinearLayout downloadLayout;
    private ProgressBar loadMoreProgress;
    private ProgressBar progressBar;
    private FloatingActionButton upArrowButton;
    private Button retryButton;

    private CheckBox popularCheckBox, oldToNewCheckBox;
    private TextView noResultText;
    /**
     * Paging cursor for the two key-ordered sorts: the smallest key of the last batch for
     * new-to-old, the largest for old-to-new. It is compared with node keys through orderByKey, so
     * each row's img_id must match its key.
     */
    private String lastImageId;
    /**
     * Boxed like count of the tapped image; openDetailScreen unboxes it with putLong, so it must
     * be set before that call.
     */
    private Long likeCount;
    private int nextPage = 1;

    private final String sortNewToOld = "new_to_old";
    private final String sortOldToNew = "old_to_new";
    private final String sortPopularAsc = "popular_asc";
    private final String sortPopularDesc = "popular_desc";
    /**
     * Sort used by the first load and by every later page; the checkbox listeners overwrite it
     * before reloading.
     */
    private String currentSort = sortNewToOld;
    private String selectedImageId = "";
    /**
     * gifList is the list the adapter shows and is replaced on every first-page load; popularList
     * keeps the whole popularity download so that later pages can be sliced from it without a new
     * query.
     */
    private ArrayList<GifModel> gifList, popularList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = (RecyclerView) findViewById(R.id.mRecycleview);
        loadMoreProgress = (ProgressBar) findViewById(R.id.progbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noResultText = (TextView) findViewById(R.id.noresultfound);
        retryButton = (Button) findViewById(R.id.buttonretry);
        downloadLayout = (LinearLayout) findViewById(R.id.lldownloadfile);
        upArrowButton = (FloatingActionButton) findViewById(R.id.fabuparrow);
        oldToNewCheckBox = (CheckBox) findViewById(R.id.checkoldtonew);
        popularCheckBox = (CheckBox) findViewById(R.id.checkpopular);

        // Two columns, scrolling vertically; the scroll listener reads child counts and positions
        // from this manager to decide when to page.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        // The launching intent must carry extras holding the category name, since getExtras is
        // dereferenced directly.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("category_name"));
        // The first load uses new-to-old, matching the starting value of currentSort.
        loadGifs(0, currentSort);

        oldToNewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing both flags lets paging start again in the new order, even if the
                // previous order had reached its end or was in the middle of a request.
                hasMore =true;
                isLoading = false;

                // The checkbox changed last is highlighted and the other is greyed, so the colours
                // show which of the two sort families is active.
                oldToNewCheckBox.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_selected));
                popularCheckBox.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_grey));

                if (isChecked) {
                    Toast.makeText(getApplicationContext(), "Old To New", Toast.LENGTH_SHORT).show();
                    oldToNewCheckBox.setText(" Old To New");
                    currentSort = sortOldToNew;
                }else {
                    Toast.makeText(getApplicationContext(), "New To Old", Toast.LENGTH_SHORT).show();
                    oldToNewCheckBox.setText(" New To Old");
                    currentSort = sortNewToOld;
                }
                // Restarting from the first page replaces gifList and the adapter, so the items in
                // the old order are dropped.
                loadGifs(0, currentSort);
            }
        });

        popularCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasMore =true;
                isLoading = false;

                popularCheckBox.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_selected));
                oldToNewCheckBox.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_grey));

                if (isChecked) {
                    Toast.makeText(getApplicationContext(), "Most Popular", Toast.LENGTH_SHORT).show();
                    currentSort = sortPopularDesc;
                }else {
                    Toast.makeText(getApplicationContext(), "Least Popular", Toast.LENGTH_SHORT).show();
                    currentSort = sortPopularAsc;
                }
                loadGifs(0, currentSort);
            }
        });

        upArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the first load finishes there is no adapter and nothing to scroll.
                if(adapter != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always restarts from the first page with the current sort, even when the
                // failed request was a load-more.
                downloadLayout.setVisibility(View.GONE);
                loadGifs(0, currentSort);
            }
        });
    }

    /**
     * The adapter keeps the same list object as gifList. Later appends to gifList only need
     * notifyDataSetChanged, but replacing gifList needs a new adapter. The first page or the
     * no-result text is shown now, so the centre spinner goes.
     */
    private void setupAdapter(){
        progressBar.setVisibility(View.GONE);
        adapter = new VideoAdapter(getApplicationContext(), gifList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes the tapped image's id and like count, which the adapter's click handler stored in
     * fields just before it showed the ad.
     */
    private void openDetailScreen() {
        Intent i = new Intent(this, SubFragmentStepByStep.class);
        Bundle b = new Bundle();
        b.putString("id", selectedImageId);
        b.putLong("likecount", likeCount);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Reverses in place; callers rely on the list they pass in being reordered, not on a copy.
     */
    private void reverseList(ArrayList<GifModel> list) {
        Collections.reverse(list);
    }

    // Pages through the already downloaded popular list, 10 items at a time.
    private void loadPopularPage(int page) {
        // Page 0 is the first load, when the centre spinner is already showing, so the bottom
        // spinner appears only for later pages.
        if(page != 0) {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        // page is a start index into popularList (the adapter's current item count), not a page
        // number. With 23 rows, 0 copies indices 0-9, 10 copies 10-19, 20 copies 20-22, and 23
        // falls to the else branch and ends paging.
        if(popularList.size() > page) {
            int endIndex = page + 10;
            if(popularList.size() < endIndex) {
                endIndex = popularList.size();
            }
            for(int i = page; i < endIndex; i ++) {
                gifList.add(popularList.get(i));
            }
            // The first page needs a new adapter over the freshly created gifList; later pages
            // only append to the list the adapter already holds.
            if(page == 0){
                setupAdapter();
            } else {
                loadMoreProgress.setVisibility(View.GONE);
                isLoading = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            hasMore = false;
            adapter.notifyDataSetChanged();
            Toast.makeText(VideoListActivity.this, "No more item available", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Loads the first page for the given sort and, on success, replaces gifList and the adapter.
     * Every branch uses a single-value listener, so each query runs once and later database
     * changes do not refresh the grid.
     */
    public void loadGifs(int page, String sort) {
        // Without a network connection no query is made, and the retry layout appears at once.
        if(AppUtils.isNetworkAvailable(VideoListActivity.this)) {
                Query databaseRef;
                if (sort.equals(sortNewToOld)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // limitToLast(10) returns the ten highest keys, and the snapshot lists them in
                    // ascending key order.
                    databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().limitToLast(10);
                    databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            showLoadError();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Each first-page load gets a new list, and setupAdapter below binds a
                            // new adapter to it.
                            gifList = new ArrayList<>();
                            ArrayList<GifModel> gifModelTemp = new ArrayList<>();
                            boolean isFirstLastId = true;
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                GifModel gifModel = snapshot.getValue(GifModel.class);
                                // The first child has the smallest of the ten keys; it becomes the
                                // cursor that loadMoreGifs pages back from.
                                if (isFirstLastId) {
                                    lastImageId = gifModel.getImg_id();
                                    isFirstLastId = false;
                                }
                                gifModel.setGif_updated("on");
                                gifModelTemp.add(gifModel);
                            }
                            // Any rows fill the list. Otherwise the no-result text is shown, and
                            // the adapter is still set with the empty list.
                            if (gifModelTemp.size() > 0) {
                                downloadLayout.setVisibility(View.GONE);

                                isLoading = false;
                                // Reversing turns the ascending snapshot order into newest-first
                                // for display.
                                reverseList(gifModelTemp);
                                gifList.addAll(gifModelTemp);

                            } else {
                                noResultText.setVisibility(View.VISIBLE);
                            }
                            setupAdapter();
                        }
                    });
                } else if (sort.equals(sortOldToNew)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // limitToFirst(10) returns the ten lowest keys in ascending order, which is
                    // already the display order.
                    databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().limitToFirst(10);
                    databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            showLoadError();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            gifList = new ArrayList<>();
                            ArrayList<GifModel> gifModelTemp = new ArrayList<>();
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                GifModel gifModel = snapshot.getValue(GifModel.class);
                                // Overwritten on every row, so the cursor ends up as the last and
                                // highest key of the batch.
                                lastImageId = gifModel.getImg_id();
                                gifModel.setGif_updated("on");
                                gifModelTemp.add(gifModel);
                            }
                            if (gifModelTemp.size() > 0) {
                                downloadLayout.setVisibility(View.GONE);

                                isLoading = false;
                                gifList.addAll(gifModelTemp);

                            } else {
                                noResultText.setVisibility(View.VISIBLE);
                            }
                            setupAdapter();
                        }
                    });
                } else if (sort.equals(sortPopularAsc)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Rows are ordered by their like_count child. limitToFirst(100) takes the 100
                    // least-liked rows in ascending order, which is the display order, and paging
                    // never goes past these 100.
                    databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByChild("like_count").limitToFirst(100);
                    databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            showLoadError();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Both lists start empty on every popularity load, so switching
                            // between the two popularity orders never mixes rows.
                            gifList = new ArrayList<>();
                            popularList = new ArrayList<>();
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                GifModel gifModel = snapshot.getValue(GifModel.class);
                                gifModel.setGif_updated("on");
                                popularList.add(gifModel);
                            }

                            // Slices the first ten rows into gifList and builds the adapter.
                            loadPopularPage(0);

                        }
                    });
                } else if (sort.equals(sortPopularDesc)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // limitToLast(100) takes the 100 most-liked rows, which are still delivered in
                    // ascending like_count order.
                    databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByChild("like_count").limitToLast(100);
                    databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            showLoadError();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            gifList = new ArrayList<>();
                            popularList = new ArrayList<>();
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                GifModel gifModel = snapshot.getValue(GifModel.class);
                                gifModel.setGif_updated("on");
                                popularList.add(gifModel);
                            }
                            // Besides the limit, the only difference from the ascending branch is
                            // this reversal of the downloaded list.
                            reverseList(popularList);
                            loadPopularPage(0);

                        }
                    });
                }
        }else {
            showLoadError();
        }
    }

    /**
     * Appends the next page for the sort to gifList and notifies the adapter, which must already
     * exist from loadGifs. For the popularity sorts, page is the start index handed to
     * loadPopularPage; the key-ordered sorts page from lastImageId instead.
     */
    public void loadMoreGifs(int page, String sort) {

        Query databaseRef;
        if(sort.equals(sortNewToOld)){
            loadMoreProgress.setVisibility(View.VISIBLE);
            // endAt is inclusive, so the batch holds the cursor row, which is already shown, plus
            // at most nine older rows.
            databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().endAt(lastImageId).limitToLast(10);
            databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showLoadError();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    ArrayList<GifModel> gifModelTemp = new ArrayList<>();
                    boolean isFirstLastId = true;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        GifModel gifModel = snapshot.getValue(GifModel.class);
                        // As on the first page, the smallest key in the batch becomes the next
                        // cursor.
                        if(isFirstLastId) {
                            lastImageId = gifModel.getImg_id();
                            isFirstLastId = false;
                        }
                        gifModel.setGif_updated("on");
                        gifModelTemp.add(gifModel);
                    }
                    // A batch of one row holds only the cursor row, so more than one row is needed
                    // for anything new.
                    if (gifModelTemp.size() > 1) {

                        loadMoreProgress.setVisibility(View.GONE);
                        isLoading = false;

                        // After the reversal, index 0 holds the highest key, which is the previous
                        // cursor, and it is dropped as a duplicate. With keys k1 to k25, the first
                        // page shows k25 down to k16 with cursor k16. This call fetches k7 to k16,
                        // moves the cursor to k7 and appends k15 down to k7. The next call fetches
                        // k1 to k7 and appends k6 down to k1, and the one after that returns only
                        // k1 and ends paging.
                        reverseList(gifModelTemp);
                        gifModelTemp.remove(0);

                        gifList.addAll(gifModelTemp);
                        adapter.notifyDataSetChanged();
                    } else {
                        loadMoreProgress.setVisibility(View.GONE);
                        hasMore = false;
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "No more item available", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if(sort.equals(sortOldToNew)) {
            loadMoreProgress.setVisibility(View.VISIBLE);
            // startAt is inclusive, so the first row of the ascending batch is the cursor row,
            // which is already shown.
            databaseRef = GirlsHairStyleApplication.database.child(AppUtils.mainCategoryKey).orderByKey().startAt(lastImageId).limitToFirst(10);
            databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    showLoadError();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    ArrayList<GifModel> gifModelTemp = new ArrayList<>();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        GifModel gifModel = snapshot.getValue(GifModel.class);
                        lastImageId = gifModel.getImg_id();
                        gifModel.setGif_updated("on");
                        gifModelTemp.add(gifModel);
                    }
                    if (gifModelTemp.size() > 1) {

                        loadMoreProgress.setVisibility(View.GONE);
                        isLoading = false;

                        // Dropping index 0 removes that duplicate and leaves up to nine new rows;
                        // the last row read is the new cursor.
                        gifModelTemp.remove(0);

                        gifList.addAll(gifModelTemp);
                        adapter.notifyDataSetChanged();
                    } else {
                        loadMoreProgress.setVisibility(View.GONE);
                        hasMore = false;
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "No more item available", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if(sort.equals(sortPopularAsc) || sort.equals(sortPopularDesc)) {
            // These sorts make no query here; the rows come from the popularList downloaded on the
            // first load.
            loadPopularPage(page);
        }
    }

    /**
     * Drives both the scroll-to-top button and paging from the grid's scroll position.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // A first visible position above 5 shows the button and one below 5 hides it; exactly
            // 5 leaves the button as it is.
            if(firstVisibleItem > 5) {
                showScrollTopButton();
            } else if(firstVisibleItem < 5){
                hideScrollTopButton();
            }
            // Load the next page once the end of the list is reached.
            if (!isLoading && hasMore) {
                // When the visible count plus the first visible position reaches the item count,
                // the last item is on screen. Lists of nine items or fewer never page, which also
                // keeps an empty or short first page from starting a load.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= nextPage-2 && totalItemCount > 9) {
                    // Set before posting, so further scroll events during the delay do not queue a
                    // second request.
                    isLoading = true;
                    // The no-argument Handler binds to the looper of the current thread, which is
                    // the main thread because onScrolled runs there. loadMoreGifs and its adapter
                    // updates therefore run on the UI thread about 100 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter's item count is passed as the next start index; only the
                            // popularity sorts use it.
                            loadMoreGifs(adapter.getGifCount(), currentSort);
                        }
                    }, 100);
                }
            }
        }
    };

    /**
     * Shared failure path for the network check and every cancelled query: it hides both spinners
     * and shows the retry layout.
     */
    public void showLoadError() {
        progressBar.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    public void showScrollTopButton() {
        // Checking visibility first means show and hide are called only when the state changes,
        // not on every scroll event.
        if(upArrowButton.getVisibility() == View.GONE) {
            upArrowButton.show();
        }
    }

    public void hideScrollTopButton() {
        if(upArrowButton.getVisibility() == View.VISIBLE) {
            upArrowButton.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds gifList by reference, so its item count and getGifCount always equal the size of
     * whatever list it was built with.
     */
    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int typeItem = 0;
        private final int typeLoading = 1;
        private ArrayList<GifModel> gifs;
        private LayoutInflater inflater;

        private VideoAdapter(Context context, ArrayList<GifModel> gifs) {
            this.gifs = gifs;

            // The inflater comes from the application context that setupAdapter passes in.
            this.inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private class VideoViewHolder extends RecyclerView.ViewHolder {
            ProgressBar loadingView;
            ImageView thumbnailView;

            private VideoViewHolder(View itemView) {
                super(itemView);

                // Each cell has its own spinner, which stays visible until Glide reports success
                // or failure for that cell.
                loadingView = (ProgressBar) itemView.findViewById(R.id.progressBar);
                thumbnailView = (ImageView) itemView.findViewById(R.id.ivImage);
            }
        }

        @Override
        public int getItemCount() {
            return gifs.size();
        }

        @Override
        public int getItemViewType(int position) {
            return typeItem;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            final GifModel model = gifs.get(position);

            // Glide.with(activity) ties the request to the activity's lifecycle. Both listener
            // callbacks return false, so Glide still updates the target view itself as it normally
            // would.
            Glide.with(VideoListActivity.this)
                    .load(model.getImg_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.loadingView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.loadingView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .apply(AppUtils.getPlaceholderOptions())
                    .into(viewHolder.thumbnailView);

            // A new listener is set on every bind, replacing the one left from the recycled cell's
            // previous item.
            viewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored in activity fields because the detail screen opens
                    // only from the ad's dismiss callback, after this handler has returned.
                    selectedImageId = model.getImg_id();
                    likeCount = model.getLike_count();
                    InterstitialAdManager.getInstance().showAd(VideoListActivity.this, new InterstitialAdManager.AdDismissListener() {
                        @Override
                        public void onAdDismissed() {
                            openDetailScreen();
                        }
                    });
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.activity_video, parent, false);
            return new VideoViewHolder(view);
        }

        /**
         * Gives the scroll listener the current item count, which serves as the next start index
         * for popularity paging.
         */
        public int getGifCount() {
            return gifs.size();
        }

    }

}
