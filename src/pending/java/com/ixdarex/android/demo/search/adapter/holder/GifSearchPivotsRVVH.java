/*
 * Shows a horizontal list of search suggestions for a query inside a staggered grid item. The list
 * starts hidden and gets 1 dp of spacing on each side of every suggestion. The click listener and
 * the query are passed straight to the suggestion list, which fetches results for any non-empty
 * query.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarex.android.core.util.AbstractUIUtils;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.sdk.holder.SearchSuggestionVH;
import com.ixdarex.android.sdk.widget.SearchSuggestionRecyclerView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifSearchPivotsRVVH<CTX extends IGifSearchView> extends StaggeredGridLayoutItemViewHolder<CTX>
{
    public final SearchSuggestionRecyclerView suggestionList;

    public final int itemSpacing;


    public GifSearchPivotsRVVH(View itemView, CTX ref)
    {
        super(itemView, ref);

        suggestionList = (SearchSuggestionRecyclerView) itemView.findViewById(R.id.gspv_rv_pivotlist);
        // It starts invisible. Making it visible is left to the suggestion list or its callers.
        suggestionList.setVisibility(View.INVISIBLE);

        // Without a context, dp cannot be converted, so spacing stays 0 and no decoration is
        // added.
        if (!hasContext())
        {
            itemSpacing = 0;
            return;
        }

        itemSpacing = AbstractUIUtils.dpToPx(getContext(), 1f);
        suggestionList.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                // Each side gets itemSpacing, so two neighbours end up 2 dp apart.
                outRect.left = itemSpacing;
                outRect.right = itemSpacing;
            }
        });
    }


    public void setOnSearchSuggestionClickListener(@Nullable SearchSuggestionVH.OnClickListener listener)
    {
        suggestionList.setOnSearchSuggestionClickListener(listener);
    }


    public void setQuery(@Nullable String query)
    {
        // Null or empty queries are skipped, leaving the current suggestions in place.
        if (!TextUtils.isEmpty(query))
        {
            suggestionList.getSearchSuggestions(query);
        }
    }
}
