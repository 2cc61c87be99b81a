/*
 * Shows GIF grids in three lists: a trending or category list, a search-results list, and a
 * tag-category list opened from the fragment's arguments. Each of the three loaders
 * (searchtrendingactivtiytag, searchactivtiytag(query) and searchactivtiytag(category, query))
 * stores the trimmed query, builds a fresh GifSearchPresenter and GifSearchAdapter when that query
 * is non-empty, attaches the adapter to its list and asks fetchGifs for the first page. The
 * presenter reports back through the IGifSearchView callbacks, which fill whichever adapter is
 * current and clear the shared loading flag. Broadcasts on "gif_search" drive searches and
 * refreshes, and every entry point checks connectivity first, swapping in the no-network layout
 * when offline.
 */
package com.seltetra.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.models.TabCategoryModel;
import com.seltetra.preference.PreferenceKeys;
import com.seltetra.preference.PreferenceManager;
import com.seltetra.utility.GifskeyUtils;
import com.ixdarex.android.core.model.impl.Result;
import com.ixdarex.android.core.model.impl.Tag;
import com.ixdarex.android.core.response.BaseError;
import com.ixdarex.android.core.response.impl.GifsResponse;
import com.ixdarex.android.core.util.AbstractLayoutManagerUtils;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.util.AbstractUIUtils;
import com.ixdarex.android.core.weakref.WeakRefOnScrollListener;
import com.ixdarex.android.demo.search.adapter.GifSearchAdapter;
import com.ixdarex.android.demo.search.adapter.TagsAdapter;
import com.ixdarex.android.demo.search.adapter.decorations.GifSearchItemDecoration;
import com.ixdarex.android.demo.search.adapter.decorations.MainTagsItemDecoration;
import com.ixdarex.android.demo.search.adapter.rvitem.GifRVItem;
import com.ixdarex.android.demo.search.adapter.rvitem.TagRVItem;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.demo.search.adapter.view.IMainView;
import com.ixdarex.android.demo.search.presenter.impl.GifSearchPresenter;
import com.ixdarex.android.demo.search.widget.TenorStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentGifBinding;

public class GIFMainFragment extends Fragment implements GifTabCategoriesAdapter.TabCategorySelectionListener , IMainView, IGifSearchView {

    /**
     * Set in onCreateView before any other method touches views; every view access below goes
     * through it.
     */
    public FragmentGifBinding binding;
    /**
     * Category to reload when the no-network retry button is pressed; onCategorySelected
     * overwrites it.
     */
    public String categoryName = "Trending";
    public String query;
    /**
     * Paging cursor from the last response; fetchGifs resets it to "" for a first page and sends
     * it with each request.
     */
    public String nextPage = "";
    /**
     * Tab position from onCategorySelected; position 2 marks the tag category, which the retry
     * button treats differently.
     */
    public int categoryPosition = 1;
    public boolean isTagCategory = false;

    public static final String KEY_QUERY = "KEY_QUERY";
    private static final String KEY_CATEGORY = "KEY_CATEGORY";

    /**
     * Replaced each time a loader runs with a non-empty query, so callbacks from the previous
     * presenter still land in whatever gifAdapter is current.
     */
    public GifSearchPresenter presenter;
    public GifSearchAdapter gifAdapter;
    public TenorStaggeredGridLayoutManager layoutManager;

    /**
     * Static, so the last created fragment's views are the ones these fields point to.
     */
    public static ProgressBar rv_categorydata_progress, search_tag_progress, category_progress;
    /**
     * Shared by all three lists' scroll listeners; set before a next-page request and cleared by
     * either search callback.
     */
    public boolean loading;
    public TagsAdapter tagsAdapter;
    /**
     * Last search text and refresh token acted on by searchReceiver, used to skip repeated
     * broadcasts; both are cleared in onDestroy.
     */
    public String searchKey = "";
    public String refreshKey = "";

    /**
     * The query goes under KEY_QUERY; onCreateView opens the tag-category list only when that
     * entry is non-null.
     */
    public static GIFMainFragment newInstance(String query,String category) {
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);
        args.putString(KEY_CATEGORY, category);
        GIFMainFragment fragment = new GIFMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void bindProgressBars(View mMainView) {
        rv_categorydata_progress = mMainView.findViewById(R.id.rv_categorydata_progress);
        category_progress = mMainView.findViewById(R.id.category_progress);
        search_tag_progress = mMainView.findViewById(R.id.search_tag_progress);
    }

    /**
     * Null or empty input becomes an empty query; other text is trimmed, then the search list is
     * shown and both category panels are hidden.
     */
    public final void startSearch(CharSequence cs) {
        final String query;
        if (!(TextUtils.isEmpty(cs))) {
            query = cs.toString().trim();
        } else {
            query = "";
        }
        Log.w("msg", "startSearch "+query);
        binding.gifLay.setVisibility(View.GONE);
        searchactivtiytag(query);
        binding.searchTagGif.setVisibility(View.VISIBLE);
        binding.categoryTrending.setVisibility(View.GONE);
        binding.categoryTag.setVisibility(View.GONE);
    }

    /**
     * Sets up pull-to-refresh and the three-column tags grid, picks the network or error layout,
     * then always starts a trending load, which needs the progress bars bound first.
     */
    public final void initViews() {
        binding.srlGif.setOnRefreshListener(
                () -> onRefresh()
        );

        binding.rvTags.addItemDecoration(
                new MainTagsItemDecoration(
                        getActivity(),
                        GifskeyUtils.dpToPx(getActivity(), 2)
                )
        );

        TenorStaggeredGridLayoutManager tagsLayoutManager = new TenorStaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        binding.rvTags.setLayoutManager(tagsLayoutManager);
        binding.rvTags.hasFixedSize();

        if (!isNetworkAvailable()) {
            showNetwordErrorLayout();
        } else {
            hideNetwordErrorLayout();
            binding.gifLay.setVisibility(View.VISIBLE);
            binding.searchTag.setVisibility(View.VISIBLE);
        }
        searchtrendingactivtiytag("Trending");
    }

    /**
     * The spinner is stopped at once rather than after the response; the reload always goes to
     * trending, whatever category was showing.
     */
    private void onRefresh() {
        binding.srlGif.setRefreshing(false);
        searchtrendingactivtiytag("Trending");
    }

    /**
     * The back button only hides the tag-category panel; the retry button rechecks the network and
     * reloads categoryName.
     */
    public final void setupClickListeners() {
        binding.categoryTagBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.categoryTag.setVisibility(View.GONE);
            }
        });

        binding.clNoInternetlayout.mrlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("msg", "Gif_Category_error==" + categoryName);

                if (!isNetworkAvailable()) {
                    showNetwordErrorLayout();
                    binding.gifLay.setVisibility(View.GONE);
                    binding.searchTag.setVisibility(View.GONE);
                } else {
                    // Tells the search bar to enable itself; the receiver of this action is
                    // outside this class.
                    Intent enableSearchbar = new Intent("enable_search_bar");
                    enableSearchbar.putExtra("search","gifRefresh");
                    requireContext().sendBroadcast(enableSearchbar);

                    // For the tag category the trending panel is hidden and categoryTag keeps its
                    // visibility; for others trending is shown and categoryTag hidden. Both
                    // branches reload categoryName through the trending list.
                    if (categoryPosition == 2) {
                        isTagCategory = true;
                        hideNetwordErrorLayout();
                        binding.gifLay.setVisibility(View.VISIBLE);
                        binding.searchTag.setVisibility(View.VISIBLE);
                        binding.categoryTrending.setVisibility(View.GONE);
                        searchtrendingactivtiytag(categoryName);
                    } else {
                        isTagCategory = false;
                        hideNetwordErrorLayout();
                        binding.gifLay.setVisibility(View.VISIBLE);
                        binding.searchTag.setVisibility(View.VISIBLE);
                        binding.categoryTrending.setVisibility(View.VISIBLE);
                        binding.categoryTag.setVisibility(View.GONE);
                        searchtrendingactivtiytag(categoryName);
                    }
                }
            }
        });
    }

    /**
     * A first page (loadMore false) clears the adapter, adds its pivot item and resets the cursor.
     * Empty query sends no request, and "Trending" in any case asks for trending rather than a
     * text search, 18 items per page either way.
     */
    public final void fetchGifs(String query, boolean loadMore) {
        if (!loadMore) {
            nextPage = "";
            gifAdapter.clearList();
            gifAdapter.addPivotRV();
        }

        if (!TextUtils.isEmpty(query)) {
            if (query.equalsIgnoreCase("Trending"))
                presenter.trending(18, nextPage, loadMore);
            else presenter.search(query, 18, nextPage, loadMore);
        }
    }

    /**
     * Returns the host activity, so the presenter and adapters built with this fragment get the
     * activity as context, which is null once detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideNetwordErrorLayout() {
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.GONE);
    }

    /**
     * False when there is no active network as well as when the active one is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = conn.getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.w("msg", "GIF onAttach : ");
        super.onAttach(context);
    }

    /**
     * Position 2 only switches to the tag view and starts no request; any other position loads the
     * tab's name through the trending list.
     */
    @Override
    public void onCategorySelected(TabCategoryModel tabCategory, int position) {
        categoryName = tabCategory.getName();
        categoryPosition = position;
        if (!isNetworkAvailable()) {
            showNetwordErrorLayout();
        } else {
            hideNetwordErrorLayout();
            binding.gifLay.setVisibility(View.VISIBLE);
            binding.searchTag.setVisibility(View.VISIBLE);
            if (position == 2) {
                isTagCategory = true;
                binding.categoryTrending.setVisibility(View.GONE);
            } else {
                isTagCategory = false;
                String category = tabCategory.getName();
                binding.categoryTrending.setVisibility(View.VISIBLE);
                binding.categoryTag.setVisibility(View.GONE);
                searchtrendingactivtiytag(category);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.w("msg", "GIF onCreateView : ");

        // bindProgressBars must run before initViews, because initViews starts a trending load
        // that shows rv_categorydata_progress.
        binding = FragmentGifBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        bindProgressBars(view);
        initViews();

        setupClickListeners();
        registerSearchReceiver();
        Bundle args = getArguments();
        // Only a non-null KEY_QUERY opens the tag-category list; the category argument is passed
        // along with it.
        if (args != null && args.getString(KEY_QUERY) != null) {
            searchactivtiytag(args.getString(KEY_CATEGORY), args.getString(KEY_QUERY));
        }
        // A DEVICE_SIZE below 1280, including a missing value that reads as less, hides the
        // no-network illustration.
        if (PreferenceManager.getIntData(requireContext(), PreferenceKeys.DEVICE_SIZE) < 1280) {
            binding.clNoInternetlayout.ivNoNetworkError.setVisibility(View.GONE);
        } else {
            binding.clNoInternetlayout.ivNoNetworkError.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchKey = "";
        refreshKey = "";
        // Registration used getActivity() and getContext() returns the same activity; exceptions
        // here, such as a receiver never registered, are ignored.
        try {
            getContext().unregisterReceiver(searchReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetach() {
        Log.w("msg", "GIF onDetach : ");
        super.onDetach();
    }

    /**
     * Every pause replaces the shared adapter with a fresh trending load, so returning to the
     * fragment shows trending.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("JASH", "onPause: -------------GIFMainFragment");
        searchtrendingactivtiytag("Trending");
    }

    @Override
    public void onReceiveReactionsFailed(BaseError baseError) {

    }

    @Override
    public void onReceiveReactionsSucceeded(List<Tag> listTags) {
        List<TagRVItem> items = new ArrayList<>();
        for (Tag tag : listTags) {
            items.add(new TagRVItem(0, tag));
        }
        tagsAdapter.insert(items, false);
    }

    /**
     * Only a failed first page marks the list empty; a failed next page keeps what is shown.
     * Clearing loading lets the next scroll retry.
     */
    @Override
    public void onReceiveSearchResultsFailed(BaseError baseError, boolean loadMore) {
        if (!loadMore) {
            gifAdapter.notifyListEmpty();
        }
        loading = false;
    }

    /**
     * Keeps the response's next cursor for the following load-more and passes loadMore on to the
     * adapter's insert.
     */
    @Override
    public void onReceiveSearchResultsSucceed(GifsResponse response, boolean loadMore) {
        nextPage = response.getNext();
        gifAdapter.insert(toRVItems(response.getResults()), loadMore);
        loading = false;
    }

    /**
     * Returns an empty list when AbstractListUtils reports the input empty; otherwise each result
     * becomes a GifRVItem tagged 2 with its index, so three results get positions 0, 1 and 2.
     */
    public static List toRVItems(List<Result> list) {
        List temp = new ArrayList<>();

        if (AbstractListUtils.isEmpty(list)) {
            return temp;
        }

        for (int i = 0; i < list.size(); i++) {
            temp.add(new GifRVItem(2, list.get(i)).setRelativePosition(i));
        }

        return temp;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("JASH", "onResume: -------------GIFMainFragment");
    }

    public void registerSearchReceiver() {
        getActivity().registerReceiver(searchReceiver, new IntentFilter("gif_search"));
    }

    /**
     * Handles two independent extras: "search_key" runs a search, "refresh_data" reloads trending;
     * one intent may carry both.
     */
    public final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String search_key = intent.getStringExtra("search_key");
            String refresh_data = intent.getStringExtra("refresh_data");
            if (search_key != null) {
                Log.e("JASH", "onReceive: --------------" + search_key);
                if (!isNetworkAvailable()) {
                    showNetwordErrorLayout();
                } else if (!searchKey.equalsIgnoreCase(search_key)) {
                    searchKey = search_key;
                    startSearch(search_key);
                }
            }
            // Checked even when only search_key was sent, so an offline broadcast always shows the
            // error layout.
            if (!isNetworkAvailable()) {
                showNetwordErrorLayout();
            } else if (refresh_data != null) {
                Log.e("JASH", "onReceive: --------------" + refresh_data);
                isTagCategory = false;
                hideNetwordErrorLayout();
                binding.gifLay.setVisibility(View.VISIBLE);
                binding.searchTag.setVisibility(View.VISIBLE);
                binding.categoryTrending.setVisibility(View.VISIBLE);
                binding.categoryTag.setVisibility(View.GONE);
                // Reloads only when the token differs from the last one or none has been stored
                // yet, for example "a" then "a" loads once.
                if (!refreshKey.equals(refresh_data) || refreshKey.isEmpty()) {
                    refreshKey = refresh_data;
                    searchtrendingactivtiytag("Trending");
                }
            }

        }
    };

    /**
     * Shows the error panel and hides the GIF area and search tags together;
     * hideNetwordErrorLayout hides only the panel, so callers make the other views visible
     * themselves.
     */
    public void showNetwordErrorLayout() {
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.VISIBLE);
        binding.gifLay.setVisibility(View.GONE);
        binding.searchTag.setVisibility(View.GONE);
    }
    /**
     * Tag-category loader: shows the categoryTag panel and its spinner and loads this query into
     * categoryTagGif in a two-column grid.
     */
    public void searchactivtiytag(String category,String query) {
        binding.categoryTag.setVisibility(View.VISIBLE);
        category_progress.setVisibility(View.VISIBLE);
        // set search query
        this.query = query.trim();
        if (!(TextUtils.isEmpty(this.query))) {
            binding.categoryTagQuery.setText(this.query);
            Log.w("msg", "Gifpop.mQuery  text" + binding.categoryTagQuery.getText());

            // init UI components and their events
            presenter = new GifSearchPresenter(this);
            gifAdapter = new GifSearchAdapter(this);
            Log.w("msg", "MGifSearchAdapter");
        }
        gifAdapter.setSearchQuery(this.query);

        layoutManager = new TenorStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        binding.categoryTagGif.addItemDecoration(
                new GifSearchItemDecoration(GifskeyUtils.dpToPx(getActivity(), 0))
        );

        binding.categoryTagGif.setAdapter(gifAdapter);
        binding.categoryTagGif.setLayoutManager(layoutManager);

        binding.categoryTagGif.addOnScrollListener(new WeakRefOnScrollListener(this) {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // Only downward scrolls can trigger a next page.
                if (dy <= 0) {
                    return;
                }

                int total = rv.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = AbstractLayoutManagerUtils.findLastVisibleItemPosition(rv.getLayoutManager());
                // Threshold is three rows before the end: with 40 items in 2 columns it is 34, so
                // a next page is asked once item 34 or later is visible.
                int firstRescueItemPosition = total - AbstractLayoutManagerUtils.getSpanCount(rv.getLayoutManager()) * 3;

                // The loading flag is shared by all three lists and is cleared when a response
                // arrives, so only one next-page request runs at a time. Only the list whose
                // adapter receives the results asks for the next page.
                if (!loading && rv.getAdapter() == gifAdapter && firstRescueItemPosition <= lastVisibleItemPosition) {
                    loading = true;

                    fetchGifs(GIFMainFragment.this.query, true);
                }
            }
        });

        // fetch list of GIF articles
        fetchGifs(this.query, false);
    }
    /**
     * Search loader used by startSearch: same steps as the tag-category loader but fills
     * searchTagGif and shows search_tag_progress.
     */
    public void searchactivtiytag(String query) {
        search_tag_progress.setVisibility(View.VISIBLE);
        // set search query
        this.query = query.trim();
        // As in the other loaders, an empty query keeps the previous presenter and adapter.
        if (!(TextUtils.isEmpty(this.query))) {
            binding.categoryTagQuery.setText(this.query);

            // init UI components and their events
            presenter = new GifSearchPresenter(this);
            gifAdapter = new GifSearchAdapter(this);
        }
        gifAdapter.setSearchQuery(this.query);

        layoutManager = new TenorStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        binding.searchTagGif.addItemDecoration(
                new GifSearchItemDecoration(AbstractUIUtils.dpToPx(getActivity(), 0.0F))
        );

        binding.searchTagGif.setAdapter(gifAdapter);
        binding.searchTagGif.setLayoutManager(layoutManager);

        binding.searchTagGif.hasFixedSize();

        // fetch list of GIF articles on scroll listener
        binding.searchTagGif.addOnScrollListener(new WeakRefOnScrollListener(this) {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                if (dy <= 0) {
                    return;
                }

                int total = rv.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = AbstractLayoutManagerUtils.findLastVisibleItemPosition(rv.getLayoutManager());
                // Same three-row threshold as the tag-category list; only the list holding the
                // current gifAdapter requests pages.
                int firstRescueItemPosition = total - AbstractLayoutManagerUtils.getSpanCount(rv.getLayoutManager()) * 3;

                if (!loading && rv.getAdapter() == gifAdapter && firstRescueItemPosition <= lastVisibleItemPosition) {
                    loading = true;

                    fetchGifs(GIFMainFragment.this.query, true);
                }
            }
        });

        // fetch list of GIF articles
        fetchGifs(this.query, false);
    }
    /**
     * Trending and category loader used at start, on refresh, on pause, by the broadcast and by
     * category taps; fills rvCategorydata in a two-column grid.
     */
    public void searchtrendingactivtiytag(String query) {
        Log.w("msg", "searchtrendingactivtiytag: " + query);
        rv_categorydata_progress.setVisibility(View.VISIBLE);
        // set search query
        this.query = query.trim();
        // A non-empty query also writes its text into the tag-category header, even though this
        // list is separate.
        if (!(TextUtils.isEmpty(this.query))) {
            binding.categoryTagQuery.setText(this.query);

            // init UI components and their events
            presenter = new GifSearchPresenter(this);
            gifAdapter = new GifSearchAdapter(this);
        }
        gifAdapter.setSearchQuery(this.query);
        layoutManager = new TenorStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.rvCategorydata.addItemDecoration(
                new GifSearchItemDecoration(AbstractUIUtils.dpToPx(getActivity(), 0.0F))
        );

        binding.rvCategorydata.setAdapter(gifAdapter);
        binding.rvCategorydata.setLayoutManager(layoutManager);
        binding.rvCategorydata.hasFixedSize();
        binding.rvCategorydata.addOnScrollListener(new WeakRefOnScrollListener(this) {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                if (dy <= 0) {
                    return;
                }

                int total = rv.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = AbstractLayoutManagerUtils.findLastVisibleItemPosition(rv.getLayoutManager());
                // Same three-row look-ahead; after a category switch only this list's adapter
                // matches gifAdapter, so other lists stop loading more.
                int firstRescueItemPosition = total - AbstractLayoutManagerUtils.getSpanCount(rv.getLayoutManager()) * 3;

                if (!loading && rv.getAdapter() == gifAdapter && firstRescueItemPosition <= lastVisibleItemPosition) {
                    loading = true;

                    fetchGifs(GIFMainFragment.this.query, true);
                }
            }
        });
        // Loads the first page, which clears the new adapter and resets nextPage before the
        // request.
        fetchGifs(this.query, false);
        Log.w("msg", "gif category name : " + query);
    }
}
