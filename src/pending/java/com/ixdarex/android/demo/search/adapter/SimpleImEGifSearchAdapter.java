/*
 * Drives a staggered grid of GIF search results in which each row's view type comes from its list
 * item: an optional search-pivot row at the top, GIF rows, or a single no-results row. insert
 * either appends GIF items or replaces every row but the pivot, while notifyListEmpty swaps
 * everything for the no-results item. GIF holders report measured heights back through
 * IFetchGifDimension, and those heights are cached by item id so later binds skip measuring.
 */
package com.ixdarex.android.demo.search.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ixdarex.android.core.model.impl.Result;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.widget.adapter.AbstractRVItem;
import com.ixdarex.android.core.widget.adapter.ListRVAdapter;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.holder.GifNoResultsVH;
import com.ixdarex.android.demo.search.adapter.holder.GifSearchPivotsRVVH;
import com.ixdarex.android.demo.search.adapter.holder.SimpleiMEGifSearchItemVH;
import com.ixdarex.android.demo.search.adapter.rvitem.GifRVItem;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.demo.search.widget.IFetchGifDimension;
import com.ixdarex.android.sdk.holder.SearchSuggestionVH;

import java.util.List;
import java.util.Map;
import java.util.Stack;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SimpleImEGifSearchAdapter<CTX extends IGifSearchView>
        extends ListRVAdapter<CTX, AbstractRVItem, StaggeredGridLayoutItemViewHolder<CTX>>
        implements IFetchGifDimension
{
    /**
     * The listener is handed to each GIF holder at creation; one overload takes a GIF's Uri and
     * the other a tag string.
     */
    public interface Listener {
        /**
         * Called when a GIF is clicked.
         */
        void onGifClicked(Uri uri);

        void onGifClicked(String tag);
    }

    /**
     * These values are both the item types stored in each AbstractRVItem and the view types
     * switched on in onCreateViewHolder, so they must stay distinct.
     */
    public static final int TYPE_NO_RESULTS        = 0;
    public static final int TYPE_SEARCH_PIVOT      = 1;
    public static final int TYPE_GIF               = 2;

    /**
     * Shared static instances: the same object is inserted each time the empty state or the pivot
     * row is needed.
     */
    public static final AbstractRVItem noResultsItem = new AbstractRVItem(TYPE_NO_RESULTS, "ID_ITEM_NO_RESULT") {};
    public static final AbstractRVItem searchPivotItem = new AbstractRVItem(TYPE_SEARCH_PIVOT, "ID_ITEM_SEARCH_PIVOT") {};

    /**
     * Maps an item id to the pixel height a GIF holder reported. The map is raw-typed, so bind
     * reads values back with an Integer cast, and it is cleared whenever the rows are replaced or
     * emptied.
     */
    public final Map heightCache = new ArrayMap<>();
    public SearchSuggestionVH.OnClickListener suggestionClickListener;
    public String query;
    public Listener listener;

    public SimpleImEGifSearchAdapter(@NonNull CTX ref, Listener listener)
    {
        super(ref);
        this.listener = listener;
    }

    public void addPivotRV()
    {
        // The pivot goes in at position 0 when the list is empty or its first row is something
        // else, so repeated calls don't stack pivots at the top.
        if (AbstractListUtils.isEmpty(getList()) || getList().get(0).getType() != TYPE_SEARCH_PIVOT) {
            getList().add(0, searchPivotItem);
            notifyItemInserted(0);
        }
    }

    @Override
    public int getItemCount()
    {
        return getList().size();
    }

    @Override
    public int getItemViewType(int pos)
    {
        return getList().get(pos).getType();
    }

    @Override
    public void insert(@Nullable List<AbstractRVItem> items, boolean append)
    {
        // Replacing with nothing shows the no-results row instead; appending nothing passes this
        // check and stops at the one below without changes.
        if (AbstractListUtils.isEmpty(items) && !append) {
            notifyListEmpty();
            return;
        }
        if (!append) {
            // On replace, every row except the pivot is removed so the pivot stays on top, and
            // cached heights are dropped because they belong to the old results.
            threadSafeRemove(new IThreadSafeConditions() {
                @Override
                public boolean removeIf(Object i) {
                    return ((AbstractRVItem) i).getType() != TYPE_SEARCH_PIVOT;
                }

                @Override
                public void onItemsRemoved(Stack stack) {}
            });
            heightCache.clear();
        }
        // Only the first element's type is checked; a list that starts with a GifRVItem is added
        // whole.
        if (AbstractListUtils.isEmpty(items) || !(items.get(0) instanceof GifRVItem)) {
            return;
        }
        // Taken before addAll, so an appended batch starts after the existing rows: a pivot plus
        // 10 GIFs, then 5 more, gives notifyItemRangeInserted(11, 5).
        int itemStartPos = getItemCount();
        getList().addAll(items);
        if (!append) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(itemStartPos, items.size());
        }
    }

    /** Clear RVAdapter data and notify observer with empty state layout */
    public void notifyListEmpty()
    {
        // clearList removes the pivot as well, so afterwards the list holds exactly one row, the
        // no-results item.
        clearList();
        heightCache.clear();
        getList().add(noResultsItem);
        notifyDataSetChanged();
    }

    @Override
    public void onReceiveViewHolderDimension(@NonNull String id, int pos, int heightPixel, int viewType)
    {
        // Only reports made with view type 1 are cached; the GIF bind path passes that same
        // literal 1 to setupViewHolder.
        if (viewType == 1) {
            heightCache.put(id, heightPixel);
        }
    }

    public void setOnSearchSuggestionClickListener(@Nullable SearchSuggestionVH.OnClickListener listener)
    {
        suggestionClickListener = listener;
    }

    public void setSearchQuery(@Nullable String query)
    {
        // A null query is ignored and the previous one is kept. The query and the suggestion
        // listener are read only when a pivot holder is created, so a pivot holder that already
        // exists keeps the values it got then.
        if (query != null) {
            this.query = query;
        }
    }

    @Override
    public void onBindViewHolder(StaggeredGridLayoutItemViewHolder<CTX> vh, int i)
    {
        if (vh instanceof GifSearchPivotsRVVH) {
            Log.w("msg","GifSearchPivotsRVVH");
            GifSearchPivotsRVVH vh1 = (GifSearchPivotsRVVH) vh;
            // no rendering step needed, all data and interactions are pre-configured

        } else if (vh instanceof GifNoResultsVH) {
            Log.w("msg","GifNoResultsVH");
            GifNoResultsVH vh1 = (GifNoResultsVH) vh;
            vh1.setFullWidthWithHeight();

        } else if (vh instanceof SimpleiMEGifSearchItemVH) {
            Log.w("msg","SimpleiMEGifSearchItemVH 1");
            SimpleiMEGifSearchItemVH vh0 = (SimpleiMEGifSearchItemVH) vh;
            // Rows whose item isn't a GifRVItem carrying a Result are left unbound.
            if (!(getList().get(i) instanceof GifRVItem)) {
                return;
            }
            GifRVItem item = (GifRVItem) getList().get(i);
            if (!(item.get() instanceof Result)) {
                return;
            }

            // A cached height is applied directly. Otherwise this adapter becomes the holder's
            // height listener, and the report comes back through onReceiveViewHolderDimension to
            // fill the cache for later binds; in both cases the GIF is then rendered.
            if (heightCache.containsKey(item.getId())) {
                vh0.setHeightInPixel((Integer) heightCache.get(item.getId()));
            } else {
                vh0.setFetchGifHeightListener(this);
                vh0.setupViewHolder((Result) item.get(), 1);
            }
            vh0.renderGif((Result) item.get());
        }
    }

    @NonNull
    @Override
    public StaggeredGridLayoutItemViewHolder<CTX> onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view;

        switch (i) {
            case TYPE_NO_RESULTS:
                view = inflater.inflate(R.layout.view_gif_search_no_results, viewGroup, false);
                return new GifNoResultsVH<>(view, getRef());

            case TYPE_SEARCH_PIVOT:
                Log.w("msg","TYPE_SEARCH_PIVOT");
                view = inflater.inflate(R.layout.view_gif_search_pivots, viewGroup, false);
                GifSearchPivotsRVVH gifSearchPivotsRVVH = new GifSearchPivotsRVVH<>(view, getRef());
                // Full span stretches the pivot row across every column of the staggered grid
                // instead of placing it in one.
                gifSearchPivotsRVVH.setFullSpan(true);
                gifSearchPivotsRVVH.setOnSearchSuggestionClickListener(suggestionClickListener);
                gifSearchPivotsRVVH.setQuery(query);
                return gifSearchPivotsRVVH;
        }
        // any other type is shown as a GIF
        view = inflater.inflate(R.layout.simplegif_base, viewGroup, false);
        // Each GIF holder receives the adapter's Listener for its clicks.
        return new SimpleiMEGifSearchItemVH<>(view, getRef(), listener);
    }
}
