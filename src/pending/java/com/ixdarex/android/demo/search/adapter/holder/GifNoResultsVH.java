/*
 * Holds the layout shown when a GIF search returns nothing, so an adapter can show or hide the
 * no-results container.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifNoResultsVH<CTX extends IGifSearchView> extends StaggeredGridLayoutItemViewHolder<CTX>
{
    public final LinearLayout noResultsView;


    public GifNoResultsVH(View itemView, CTX ref)
    {
        super(itemView, ref);
        // The item layout must contain a LinearLayout with this id, or the cast or later use
        // fails.
        this.noResultsView = (LinearLayout)itemView.findViewById(R.id.no_results);
    }
}
