/*
 * Shows a GIF browser with a horizontal category strip, a results grid for the selected category,
 * a tag grid whose tags open their own results, and a free-text search that waits 800 ms after
 * typing stops. onCreateView binds the views and wires the listeners, then asks MainPresenter for
 * tags and loads "Trending" results through searchtrendingactivtiytag. The three result grids
 * share one set of search state: mSearchAdapter, mSearchPresenter, mQuery, mNextPageId and
 * mIsLoadingMore. Each search method creates a new adapter and presenter for a non-empty query,
 * attaches them to its own RecyclerView and calls performSearch; the presenter's callbacks then
 * fill whichever adapter is current. Panel visibility is switched by hand in each handler, and
 * network checks choose between the content panels and NoInternetlayout.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.TabCategoryModel;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.GifskeyUtils;
import com.seltetra.theme_keyboard.adapter.GifTabCategoriesAdapter;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;
import com.seltetra.theme_keyboard.view.SpacesItemDecoration;
import com.ixdarex.android.core.model.impl.Result;
import com.ixdarex.android.core.model.impl.Tag;
import com.ixdarex.android.core.response.BaseError;
import com.ixdarex.android.core.response.impl.GifsResponse;
import com.ixdarex.android.core.util.AbstractLayoutManagerUtils;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.util.AbstractUIUtils;
import com.ixdarex.android.core.weakref.WeakRefOnScrollListener;
import com.ixdarex.android.core.widget.adapter.AbstractRVItem;
import com.ixdarex.android.demo.search.adapter.GifSearchAdapter;
import com.ixdarex.android.demo.search.adapter.TagsAdapter;
import com.ixdarex.android.demo.search.adapter.decorations.GifSearchItemDecoration;
import com.ixdarex.android.demo.search.adapter.decorations.MainTagsItemDecoration;
import com.ixdarex.android.demo.search.adapter.rvitem.GifRVItem;
import com.ixdarex.android.demo.search.adapter.rvitem.TagRVItem;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.demo.search.adapter.view.IMainView;
import com.ixdarex.android.demo.search.presenter.impl.GifSearchPresenter;
import com.ixdarex.android.demo.search.presenter.impl.MainPresenter;
import com.ixdarex.android.demo.search.widget.TenorStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Acts as the listener for three sources: tab taps from GifTabCategoriesAdapter, GIF results from
 * GifSearchPresenter through IGifSearchView, and tag results from MainPresenter through IMainView.
 */
public class GIFMainFragment extends Fragment implements GifTabCategoriesAdapter.TabCategorySelectionListener, IGifSearchView, IMainView {
    /**
     * Argument key read in onCreateView; when the arguments contain it, a tag search for its value
     * runs after the initial Trending load.
     */
    public static final String KEY_QUERY = "KEY_QUERY";
    private static final String KEY_TAG_KEY = "KEY_TAG_KEY";
    /**
     * Bound to the main looper and used only to delay typed searches; every edit removes whatever
     * it still has pending before anything new is posted.
     */
    private final Handler mSearchHandler = new Handler(Looper.getMainLooper());
    private static final int SEARCH_BATCH_SIZE = 18;
    private static final int STAGGERED_GRID_LAYOUT_COLUMN_NUMBER = 2;
    /**
     * These three are static, so every instance of this fragment shares them, and they hold the
     * bars from whichever view was inflated last; the search methods show them when a request
     * starts.
     */
    public static ProgressBar category_progress;
    public static ProgressBar rv_categorydata_progress;
    public static ProgressBar search_tag_progress;
    RelativeLayout NoInternetlayout;
    private RelativeLayout category_recycle_tag;
    private RelativeLayout category_tag;
    private MaterialRippleLayout category_tag_back;
    private RecyclerView category_tag_gif;
    private CustomTextViewSubTitle category_tag_query;
    private RelativeLayout category_trending;
    private RelativeLayout gifLay;
    private ArrayList<TabCategoryModel> gif_categories;
    private RecyclerView gif_categories_item;
    private RelativeLayout gif_top;
    private GifTabCategoriesAdapter gifcategoriesAdapter;
    private RecyclerView hastaggifView;
    private MaterialRippleLayout lay_seach_close;
    /**
     * Set to true by a scroll listener just before it requests the next page, and cleared by both
     * result callbacks, so a grid asks for at most one extra page at a time.
     */
    private boolean mIsLoadingMore;
    private MainPresenter mPresenter;
    /**
     * Trimmed query of the latest search; scroll listeners reuse it when they request further
     * pages.
     */
    private String mQuery;
    private GifSearchAdapter mSearchAdapter;
    private GifSearchPresenter mSearchPresenter;
    private TenorStaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private TagsAdapter mTagsAdapter;
    MaterialRippleLayout refresh_layout_click;
    private RecyclerView rv_categorydata;
    private ImageView seach_close;
    private ImageView search;
    private ImageView search_back;
    private EditText search_gif_hint;
    private MaterialRippleLayout search_rel;
    private RelativeLayout search_tag;
    private RecyclerView search_tag_gif;
    /**
     * Paging cursor taken from the last successful response; performSearch resets it to "" for
     * every first-page request, so a new search never continues an old cursor.
     */
    private String mNextPageId = "";
    /**
     * True while the tab at position 2, which shows the tag grid, is selected; the search back
     * button reads it to decide whether to restore the tag grid or the trending grid.
     */
    private boolean gifcategory_selected = false;
    /**
     * Name of the last selected tab, which the refresh button searches again; it starts as
     * "Trending" to match the search onCreateView runs.
     */
    private String Category = "Trending";
    /**
     * Position of the last selected tab; the refresh button treats 2 as the tag tab and any other
     * value as a plain category search.
     */
    private int cat_pos = 1;

    /**
     * The order of steps matters here: searchtrendingactivtiytag runs before the argument search,
     * so the Trending request and its adapter exist first, and the argument search then replaces
     * mSearchAdapter with its own.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gif, container, false);
        FabricLog.Log(FabricLogKey.Activity_Log, FabricLogKey.Activity_Tag, FabricLogKey.Activity_Gif);
        // Loaded once from assets and applied only to the search field.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/boldtitle.otf");
        this.gif_categories_item = (RecyclerView) view.findViewById(R.id.gif_categories_item);
        this.category_trending = (RelativeLayout) view.findViewById(R.id.category_trending);
        this.rv_categorydata = (RecyclerView) view.findViewById(R.id.rv_categorydata);
        this.category_tag_query = (CustomTextViewSubTitle) view.findViewById(R.id.category_tag_query);
        this.gifLay = (RelativeLayout) view.findViewById(R.id.gifLay);
        this.search_tag = (RelativeLayout) view.findViewById(R.id.search_tag);
        this.seach_close = (ImageView) view.findViewById(R.id.seach_close);
        this.category_tag_gif = (RecyclerView) view.findViewById(R.id.category_tag_gif);
        this.search_tag_gif = (RecyclerView) view.findViewById(R.id.search_tag_gif);
        this.category_tag = (RelativeLayout) view.findViewById(R.id.category_tag);
        this.gif_top = (RelativeLayout) view.findViewById(R.id.gif_top);
        this.category_tag_back = (MaterialRippleLayout) view.findViewById(R.id.category_tag_back);
        this.search_back = (ImageView) view.findViewById(R.id.search_back);
        this.search = (ImageView) view.findViewById(R.id.search);
        this.search_rel = (MaterialRippleLayout) view.findViewById(R.id.search_rel);
        this.lay_seach_close = (MaterialRippleLayout) view.findViewById(R.id.lay_seach_close);
        this.category_recycle_tag = (RelativeLayout) view.findViewById(R.id.category_recycle_tag);
        // Registering a listener makes the view clickable, so taps on the search bar are taken
        // here and do not reach views underneath.
        this.search_rel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        this.NoInternetlayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        this.refresh_layout_click = (MaterialRippleLayout) view.findViewById(R.id.refresh_layout_click);
        this.search_gif_hint = (EditText) view.findViewById(R.id.search_gif_hint);
        this.search_gif_hint.setTypeface(type);
        this.search_gif_hint.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit cancels any pending search and, for non-empty text, posts a new one. For
            // example, typing "cat" quickly posts three runnables, but each new edit removes the
            // one before it, so only "cat" is searched, 800 ms after the last keystroke. An empty
            // field restores the category panels instead.
            public void afterTextChanged(Editable s) {
                final String query = GIFMainFragment.this.search_gif_hint.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("after==");
                stringBuilder.append(query);
                Log.w("msg", stringBuilder.toString());
                // Keeps the cursor at the end of the text and focus on the field after each
                // change.
                GIFMainFragment.this.search_gif_hint.setSelection(query.length());
                GIFMainFragment.this.search_gif_hint.requestFocus();
                GIFMainFragment.this.gifLay.setVisibility(View.VISIBLE);
                // Passing null removes every callback and message this handler holds; it is used
                // for nothing but this delay, so only the earlier search is dropped.
                GIFMainFragment.this.mSearchHandler.removeCallbacksAndMessages(null);
                if (query.length() > 0) {
                    // The final local query is captured when the edit happens, so the delayed
                    // search uses the text from the moment it was scheduled.
                    GIFMainFragment.this.mSearchHandler.postDelayed(new Runnable() {
                        public void run() {
                            GIFMainFragment.this.startSearch(query);
                        }
                    }, 800);
                    return;
                }
                // An empty query hides the search results and brings back the category strip, the
                // trending grid and the search icon.
                GIFMainFragment.this.search_tag_gif.setVisibility(View.GONE);
                GIFMainFragment.this.gif_top.setVisibility(View.VISIBLE);
                GIFMainFragment.this.category_trending.setVisibility(View.VISIBLE);
                GIFMainFragment.this.search.setVisibility(View.VISIBLE);
                GIFMainFragment.this.search_back.setVisibility(View.GONE);
            }
        });
        // The keyboard action searches right away, without the 800 ms delay; returning false
        // leaves the event unconsumed, so the default editor action still runs.
        this.search_gif_hint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String inputTag = v.getText().toString();
                GIFMainFragment.this.search_gif_hint.setSelection(inputTag.length());
                GIFMainFragment.this.search_gif_hint.requestFocus();
                if (inputTag.length() > 0) {
                    GIFMainFragment.this.startSearch(inputTag);
                } else {
                    GIFMainFragment.this.search_tag_gif.setVisibility(View.GONE);
                    GIFMainFragment.this.gif_top.setVisibility(View.VISIBLE);
                    GIFMainFragment.this.category_trending.setVisibility(View.VISIBLE);
                    GIFMainFragment.this.search.setVisibility(View.VISIBLE);
                    GIFMainFragment.this.search_back.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Stored in the static fields so the search methods can show them for whichever grid they
        // are loading.
        rv_categorydata_progress = (ProgressBar) view.findViewById(R.id.rv_categorydata_progress);
        category_progress = (ProgressBar) view.findViewById(R.id.category_progress);
        search_tag_progress = (ProgressBar) view.findViewById(R.id.search_tag_progress);
        // Returns from one tag's results to the grid of tags.
        this.category_tag_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GIFMainFragment.this.category_tag.setVisibility(View.GONE);
                GIFMainFragment.this.category_recycle_tag.setVisibility(View.VISIBLE);
            }
        });
        // Clearing the text with setText("") fires afterTextChanged with an empty query, which
        // cancels any pending search. The handler then chooses the panel to show: the tag grid
        // when the tag tab was active, otherwise the trending grid.
        this.search_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GIFMainFragment.this.search_tag.setVisibility(View.GONE);
                GIFMainFragment.this.search_back.setVisibility(View.GONE);
                GIFMainFragment.this.search.setVisibility(View.VISIBLE);
                GIFMainFragment.this.gif_top.setVisibility(View.VISIBLE);
                GIFMainFragment.this.category_trending.setVisibility(View.VISIBLE);
                GIFMainFragment.this.search_tag.setVisibility(View.GONE);
                GIFMainFragment.this.search_gif_hint.setText("");
                GIFMainFragment.this.hideKeyboard(GIFMainFragment.this.search_back);
                if (GIFMainFragment.this.gifcategory_selected) {
                    GIFMainFragment.this.category_trending.setVisibility(View.GONE);
                    GIFMainFragment.this.category_recycle_tag.setVisibility(View.VISIBLE);
                    return;
                }
                GIFMainFragment.this.category_trending.setVisibility(View.VISIBLE);
            }
        });
        // The close icon and the layout around it share one listener that clears the text, which
        // in turn fires the TextWatcher's empty-query path.
        this.lay_seach_close.setOnClickListener(new ClearSearchTextClickListener());
        this.seach_close.setOnClickListener(new ClearSearchTextClickListener());
        // Builds one TabCategoryModel per string in the gif_categories array, in array order;
        // onCategorySelected treats position 2 as the tag tab.
        String[] gif_arary = getResources().getStringArray(R.array.gif_categories);
        this.gif_categories = new ArrayList();
        for (String name : gif_arary) {
            this.gif_categories.add(new TabCategoryModel(name));
        }
        // Orientation 0 is horizontal, and reverseLayout is false.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), 0, false);
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration(GifskeyUtils.dpToPx(getActivity(), 12));
        this.gif_categories_item.setHasFixedSize(true);
        this.gif_categories_item.setLayoutManager(mLayoutManager);
        this.gif_categories_item.addItemDecoration(decoration);
        this.gifcategoriesAdapter = new GifTabCategoriesAdapter(this.gif_categories, getResources().getColor(R.color.category_textview_selected), getResources().getColor(R.color.category_textview));
        this.gifcategoriesAdapter.setSelectionListener(this);
        this.gif_categories_item.setAdapter(this.gifcategoriesAdapter);
        // Marks the first tab as selected to match the Trending search started below.
        this.gifcategoriesAdapter.setCurrentSelectedPosition(0);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("category_recycle_tag=");
        stringBuilder.append(this.category_recycle_tag.getVisibility());
        Log.w("msg", stringBuilder.toString());
        this.hastaggifView = (RecyclerView) view.findViewById(R.id.rv_tags);
        this.hastaggifView.addItemDecoration(new MainTagsItemDecoration(getActivity(), GifskeyUtils.dpToPx(getActivity(), 2)));
        // Three spans with orientation 1, so the tags fill a vertical staggered grid.
        TenorStaggeredGridLayoutManager tagsLayoutManager = new TenorStaggeredGridLayoutManager(3, 1);
        this.hastaggifView.setLayoutManager(tagsLayoutManager);
        this.hastaggifView.hasFixedSize();
        // When offline at startup the error layout is shown, but the tag and Trending requests
        // below are still issued.
        if (isNetworkAvailable()) {
            hideNetwordErrorLayout();
            this.gif_top.setVisibility(View.VISIBLE);
            this.gifLay.setVisibility(View.VISIBLE);
            this.search_tag.setVisibility(View.VISIBLE);
        } else {
            showNetwordErrorLayout();
        }
        // Tapping a tag calls the two-argument searchactivtiytag, which opens the category_tag
        // panel with that tag's results.
        TagsAdapter.OnItemClickListener mClickCallback = new TagsAdapter.OnItemClickListener() {
            public void onItemClick(String key, String query) {
                GIFMainFragment.this.searchactivtiytag(key, query);
            }
        };
        this.mTagsAdapter = new TagsAdapter(this, new GIFMainFragment(), mClickCallback);
        this.hastaggifView.setAdapter(this.mTagsAdapter);
        // The tag list returns through onReceiveReactionsSucceeded or onReceiveReactionsFailed.
        this.mPresenter = new MainPresenter(this);
        this.mPresenter.getTags(getActivity(), null);
        // Besides loading the trending grid, this call creates the first mSearchAdapter and
        // mSearchPresenter, which the empty-query paths of the search methods reuse.
        searchtrendingactivtiytag("Trending");
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_QUERY)) {
            searchactivtiytag(args.getString(KEY_TAG_KEY), args.getString(KEY_QUERY));
        }
        // Checks the network again and repeats the last tab's work. When cat_pos is 2 it rebuilds
        // the tag grid with get_hashGif and also searches Category; for any other tab it searches
        // Category in the trending grid. When still offline it hides the content panels again.
        this.refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Gif_Category_error==");
                stringBuilder.append(GIFMainFragment.this.Category);
                Log.w("msg", stringBuilder.toString());
                if (GIFMainFragment.this.isNetworkAvailable()) {
                    if (GIFMainFragment.this.cat_pos == 2) {
                        GIFMainFragment.this.gifcategory_selected = true;
                        GIFMainFragment.this.hideNetwordErrorLayout();
                        GIFMainFragment.this.gif_top.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.gifLay.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.search_tag.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.category_trending.setVisibility(View.GONE);
                        GIFMainFragment.this.category_recycle_tag.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.get_hashGif();
                        GIFMainFragment.this.searchtrendingactivtiytag(GIFMainFragment.this.Category);
                    } else {
                        GIFMainFragment.this.gifcategory_selected = false;
                        GIFMainFragment.this.hideNetwordErrorLayout();
                        GIFMainFragment.this.gif_top.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.gifLay.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.search_tag.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.category_trending.setVisibility(View.VISIBLE);
                        GIFMainFragment.this.category_recycle_tag.setVisibility(View.GONE);
                        GIFMainFragment.this.category_tag.setVisibility(View.GONE);
                        GIFMainFragment.this.searchtrendingactivtiytag(GIFMainFragment.this.Category);
                    }
                } else {
                    GIFMainFragment.this.showNetwordErrorLayout();
                    GIFMainFragment.this.gif_top.setVisibility(View.GONE);
                    GIFMainFragment.this.gifLay.setVisibility(View.GONE);
                    GIFMainFragment.this.search_tag.setVisibility(View.GONE);
                    GIFMainFragment.this.category_recycle_tag.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden for the
     * window that holds the given view.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and reports itself connected. It calls getActivity,
     * so the fragment must be attached when this runs.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Rebuilds the category list, its layout manager and its adapter as onCreateView does, and
     * resets the selection to the first tab.
     */
    public void get_gifTop() {
        String[] gif_arary = getResources().getStringArray(R.array.gif_categories);
        this.gif_categories = new ArrayList();
        for (String name : gif_arary) {
            this.gif_categories.add(new TabCategoryModel(name));
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), 0, false);
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration(GifskeyUtils.dpToPx(getActivity(), 12));
        this.gif_categories_item.setHasFixedSize(true);
        this.gif_categories_item.setLayoutManager(mLayoutManager);
        this.gif_categories_item.addItemDecoration(decoration);
        this.gifcategoriesAdapter = new GifTabCategoriesAdapter(this.gif_categories, getResources().getColor(R.color.category_textview_selected), getResources().getColor(R.color.category_textview));
        this.gifcategoriesAdapter.setSelectionListener(this);
        this.gif_categories_item.setAdapter(this.gifcategoriesAdapter);
        this.gifcategoriesAdapter.setCurrentSelectedPosition(0);
    }

    /**
     * Called by the refresh button when the tag tab is active. It replaces the tag adapter and
     * presenter and requests the tags again, so old tags are gone until the new response arrives.
     */
    public void get_hashGif() {
        TenorStaggeredGridLayoutManager tagsLayoutManager = new TenorStaggeredGridLayoutManager(3, 1);
        this.hastaggifView.setLayoutManager(tagsLayoutManager);
        this.hastaggifView.hasFixedSize();
        TagsAdapter.OnItemClickListener mClickCallback = new TagsAdapter.OnItemClickListener() {
            public void onItemClick(String key, String query) {
                GIFMainFragment.this.searchactivtiytag(key, query);
            }
        };
        this.mTagsAdapter = new TagsAdapter(this, new GIFMainFragment(), mClickCallback);
        this.hastaggifView.setAdapter(this.mTagsAdapter);
        this.mPresenter = new MainPresenter(this);
        this.mPresenter.getTags(getActivity(), null);
    }

    /**
     * Category and cat_pos are stored before the network check, so after an offline tap the
     * refresh button retries this tab. When online, position 2 only shows the tag grid without a
     * GIF search; any other tab searches its own name. For example, a tab named "Trending" goes to
     * the trending endpoint through performSearch.
     */
    public void onCategorySelected(TabCategoryModel tabItem, int pos) {
        this.Category = tabItem.getName();
        this.cat_pos = pos;
        if (isNetworkAvailable()) {
            hideNetwordErrorLayout();
            this.gif_top.setVisibility(View.VISIBLE);
            this.gifLay.setVisibility(View.VISIBLE);
            this.search_tag.setVisibility(View.VISIBLE);
            this.category_recycle_tag.setVisibility(View.VISIBLE);
            if (pos == 2) {
                this.gifcategory_selected = true;
                this.category_trending.setVisibility(View.GONE);
                this.category_recycle_tag.setVisibility(View.VISIBLE);
                return;
            }
            this.gifcategory_selected = false;
            String query = tabItem.getName();
            this.category_trending.setVisibility(View.VISIBLE);
            this.category_recycle_tag.setVisibility(View.GONE);
            this.category_tag.setVisibility(View.GONE);
            searchtrendingactivtiytag(query);
            return;
        }
        showNetwordErrorLayout();
    }

    /**
     * Saves the next-page cursor, hands the page to the current adapter together with the loadMore
     * flag, and clears mIsLoadingMore so that scrolling can request the following page.
     */
    public void onReceiveSearchResultsSucceed(GifsResponse response, boolean loadMore) {
        this.mNextPageId = response.getNext();
        this.mSearchAdapter.insert(castToRVItems(response.getResults()), loadMore);
        this.mIsLoadingMore = false;
    }

    /**
     * Only a failed first page marks the list as empty; a failed extra page leaves loaded items in
     * place. Clearing the flag lets the next scroll retry with the same mNextPageId.
     */
    public void onReceiveSearchResultsFailed(BaseError error, boolean loadMore) {
        if (!loadMore) {
            this.mSearchAdapter.notifyListEmpty();
        }
        this.mIsLoadingMore = false;
    }

    /**
     * Wraps each Tag in a TagRVItem of type 0 and passes false as the loadMore flag to insert.
     */
    public void onReceiveReactionsSucceeded(List<Tag> results) {
        List<TagRVItem> items = new ArrayList();
        for (Tag tag : results) {
            items.add(new TagRVItem(0, tag));
        }
        this.mTagsAdapter.insert(items, false);
    }

    /**
     * A failed tag request leaves the tag grid as it is.
     */
    public void onReceiveReactionsFailed(BaseError error) {
    }

    /**
     * Returns the host activity, so the result is null while the fragment is not attached.
     */
    public Context getContext() {
        return getActivity();
    }

    /**
     * Loads results into rv_categorydata, the grid below the category strip. A new adapter and
     * presenter are created only for a non-empty trimmed query; for a blank query the previous
     * ones are reused, and performSearch clears the list but sends no request.
     */
    public void searchtrendingactivtiytag(String query) {
        rv_categorydata_progress.setVisibility(View.VISIBLE);
        this.mQuery = query.trim();
        if (!TextUtils.isEmpty(this.mQuery)) {
            this.category_tag_query.setText(this.mQuery);
            this.mSearchPresenter = new GifSearchPresenter(this);
            this.mSearchAdapter = new GifSearchAdapter(this);
        }
        this.mSearchAdapter.setSearchQuery(this.mQuery);
        // Two spans with orientation 1: a vertical two-column staggered grid.
        this.mStaggeredGridLayoutManager = new TenorStaggeredGridLayoutManager(2, 1);
        this.rv_categorydata.addItemDecoration(new GifSearchItemDecoration(AbstractUIUtils.dpToPx(getActivity(), 0.0f)));
        this.rv_categorydata.setAdapter(this.mSearchAdapter);
        this.rv_categorydata.setLayoutManager(this.mStaggeredGridLayoutManager);
        this.rv_categorydata.hasFixedSize();
        this.rv_categorydata.addOnScrollListener(new WeakRefOnScrollListener<GIFMainFragment>(this) {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int lastVisibleItem = AbstractLayoutManagerUtils.findLastVisibleItemPosition(recyclerView.getLayoutManager());
                    // Paging starts once the last visible position is within three rows of the
                    // end. The look-ahead is the span count times 3. For example, with 2 spans and
                    // 36 items loaded, reaching visible position 30 gives 36 <= 6 + 30, so the
                    // next page is requested. mIsLoadingMore blocks repeat requests until a
                    // response clears it, and only the grid whose adapter receives the results
                    // asks for the next page.
                    if (!GIFMainFragment.this.mIsLoadingMore && recyclerView.getAdapter() == GIFMainFragment.this.mSearchAdapter && totalItemCount <= (AbstractLayoutManagerUtils.getSpanCount(recyclerView.getLayoutManager()) * 3) + lastVisibleItem) {
                        GIFMainFragment.this.mIsLoadingMore = true;
                        GIFMainFragment.this.performSearch(GIFMainFragment.this.mQuery, true);
                    }
                }
            }
        });
        // Requests the first page; further pages come from the scroll listener above.
        performSearch(this.mQuery, false);
    }

    /**
     * Same flow as searchtrendingactivtiytag, but it fills search_tag_gif, the free-text search
     * grid, and shows search_tag_progress; startSearch calls it.
     */
    public void searchactivtiytag(String query) {
        search_tag_progress.setVisibility(View.VISIBLE);
        this.mQuery = query.trim();
        if (!TextUtils.isEmpty(this.mQuery)) {
            this.category_tag_query.setText(this.mQuery);
            this.mSearchPresenter = new GifSearchPresenter(this);
            this.mSearchAdapter = new GifSearchAdapter(this);
        }
        this.mSearchAdapter.setSearchQuery(this.mQuery);
        this.mStaggeredGridLayoutManager = new TenorStaggeredGridLayoutManager(2, 1);
        this.search_tag_gif.addItemDecoration(new GifSearchItemDecoration(AbstractUIUtils.dpToPx(getActivity(), 0.0f)));
        this.search_tag_gif.setAdapter(this.mSearchAdapter);
        this.search_tag_gif.setLayoutManager(this.mStaggeredGridLayoutManager);
        this.search_tag_gif.hasFixedSize();
        // Uses the same look-ahead rule as the category grid, span count times 3 past the last
        // visible position, and also requires this grid's adapter to still be the current
        // mSearchAdapter.
        this.search_tag_gif.addOnScrollListener(new WeakRefOnScrollListener<GIFMainFragment>(this) {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int lastVisibleItem = AbstractLayoutManagerUtils.findLastVisibleItemPosition(recyclerView.getLayoutManager());
                    if (!GIFMainFragment.this.mIsLoadingMore && recyclerView.getAdapter() == GIFMainFragment.this.mSearchAdapter && totalItemCount <= (AbstractLayoutManagerUtils.getSpanCount(recyclerView.getLayoutManager()) * 3) + lastVisibleItem) {
                        GIFMainFragment.this.mIsLoadingMore = true;
                        GIFMainFragment.this.performSearch(GIFMainFragment.this.mQuery, true);
                    }
                }
            }
        });
        performSearch(this.mQuery, false);
    }

    /**
     * For a first page it clears the cursor and list and adds the adapter's pivot item before the
     * request. "Trending" in any letter case goes to the trending endpoint and any other non-empty
     * query to search, both with 18 results per page; an empty query sends nothing. For example,
     * scrolling near the end of "trending" results calls trending(18, mNextPageId, true) with the
     * saved cursor.
     */
    private void performSearch(String query, boolean loadMore) {
        if (!loadMore) {
            this.mNextPageId = "";
            this.mSearchAdapter.clearList();
            this.mSearchAdapter.addPivotRV();
        }
        if (!TextUtils.isEmpty(query)) {
            if (query.equalsIgnoreCase("Trending")) {
                this.mSearchPresenter.trending(18, this.mNextPageId, loadMore);
            } else {
                this.mSearchPresenter.search(query, 18, this.mNextPageId, loadMore);
            }
        }
    }

    /**
     * Null or empty input gives an empty list. Each result becomes a GifRVItem of type 2 tagged
     * with its index in this response, so for an 18-item page the relative positions run from 0 to
     * 17 and start again at 0 on the next page.
     */
    private static List<AbstractRVItem> castToRVItems(@Nullable List<Result> results) {
        List<AbstractRVItem> items = new ArrayList();
        if (AbstractListUtils.isEmpty(results)) {
            return items;
        }
        for (int i = 0; i < results.size(); i++) {
            items.add(new GifRVItem(2, results.get(i)).setRelativePosition(i));
        }
        return items;
    }

    /**
     * Puts key and query into the arguments; onCreateView runs the tag search after the Trending
     * load only when KEY_QUERY is present.
     */
    public static GIFMainFragment newInstance(String key, String query) {
        Bundle b = new Bundle();
        GIFMainFragment gifPopupFragment = new GIFMainFragment();
        b.putString(KEY_TAG_KEY, key);
        b.putString(KEY_QUERY, query);
        gifPopupFragment.setArguments(b);
        return gifPopupFragment;
    }

    /**
     * Hides the tag grid, shows the category_tag panel with the trimmed query as its header, and
     * loads that query's results into category_tag_gif with the same adapter, presenter and paging
     * rules as the other grids.
     */
    public void searchactivtiytag(String key, String query) {
        this.category_recycle_tag.setVisibility(View.GONE);
        this.category_tag.setVisibility(View.VISIBLE);
        category_progress.setVisibility(View.VISIBLE);
        this.mQuery = query.trim();
        if (!TextUtils.isEmpty(this.mQuery)) {
            this.category_tag_query.setText(this.mQuery);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Gifpop.mQuery  text");
            stringBuilder.append(this.category_tag_query.getText());
            Log.w("msg", stringBuilder.toString());
            this.mSearchPresenter = new GifSearchPresenter(this);
            this.mSearchAdapter = new GifSearchAdapter(this);
            Log.w("msg", "MGifSearchAdapter");
        }
        this.mSearchAdapter.setSearchQuery(this.mQuery);
        this.mStaggeredGridLayoutManager = new TenorStaggeredGridLayoutManager(2, 1);
        // A spacing of 0 dp, so the GIF tiles sit edge to edge.
        this.category_tag_gif.addItemDecoration(new GifSearchItemDecoration(GifskeyUtils.dpToPx(getActivity(), 0)));
        this.category_tag_gif.setAdapter(this.mSearchAdapter);
        this.category_tag_gif.setLayoutManager(this.mStaggeredGridLayoutManager);
        // Same paging rule as the other two grids, applied to category_tag_gif.
        this.category_tag_gif.addOnScrollListener(new WeakRefOnScrollListener<GIFMainFragment>(this) {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int lastVisibleItem = AbstractLayoutManagerUtils.findLastVisibleItemPosition(recyclerView.getLayoutManager());
                    if (!GIFMainFragment.this.mIsLoadingMore && recyclerView.getAdapter() == GIFMainFragment.this.mSearchAdapter && totalItemCount <= (AbstractLayoutManagerUtils.getSpanCount(recyclerView.getLayoutManager()) * 3) + lastVisibleItem) {
                        GIFMainFragment.this.mIsLoadingMore = true;
                        GIFMainFragment.this.performSearch(GIFMainFragment.this.mQuery, true);
                    }
                }
            }
        });
        performSearch(this.mQuery, false);
    }

    /**
     * Null or empty input becomes "", and other input is trimmed. For example, "  " is not empty
     * for TextUtils but trims to "", so searchactivtiytag reuses the previous adapter and no
     * request is sent. It shows the search panel and the back arrow, and hides the category strip,
     * the trending grid and the tag panels.
     */
    private void startSearch(@Nullable CharSequence query) {
        String uQuery = "";
        if (!TextUtils.isEmpty(query)) {
            uQuery = query.toString().trim();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("startSearch ");
        stringBuilder.append(uQuery);
        Log.w("msg", stringBuilder.toString());
        this.search_tag.setVisibility(View.VISIBLE);
        this.search_back.setVisibility(View.VISIBLE);
        this.search.setVisibility(View.GONE);
        this.gifLay.setVisibility(View.GONE);
        this.gif_top.setVisibility(View.GONE);
        // Runs between the two groups of visibility changes; the search grid is shown and the
        // category panels hidden only after the request has started.
        searchactivtiytag(uQuery);
        this.search_tag_gif.setVisibility(View.VISIBLE);
        this.category_trending.setVisibility(View.GONE);
        this.category_recycle_tag.setVisibility(View.GONE);
        this.category_tag.setVisibility(View.GONE);
    }

    /**
     * Shows the error layout and hides the main content panels, including the category strip.
     */
    public void showNetwordErrorLayout() {
        this.NoInternetlayout.setVisibility(View.VISIBLE);
        this.gif_top.setVisibility(View.GONE);
        this.gifLay.setVisibility(View.GONE);
        this.search_tag.setVisibility(View.GONE);
        this.category_recycle_tag.setVisibility(View.GONE);
    }

    /**
     * Hides only the error layout; every caller makes the content panels visible again itself.
     */
    public void hideNetwordErrorLayout() {
        this.NoInternetlayout.setVisibility(View.GONE);
    }

    /**
     * Clears the field's Editable in place, which fires afterTextChanged with an empty query, so
     * the normal empty-text path restores the panels.
     */
    class ClearSearchTextClickListener implements View.OnClickListener {
        private ClearSearchTextClickListener() {
        }

        public void onClick(View v) {
            GIFMainFragment.this.search_gif_hint.getText().clear();
        }
    }
}
