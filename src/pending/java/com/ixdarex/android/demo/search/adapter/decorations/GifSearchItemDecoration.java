/*
 * Spaces a staggered grid of search results by asking the adapter for each item's view type and
 * choosing insets for that type. Four margins are fixed at construction. getItemOffsets zeroes the
 * rectangle, then fills only the sides the matching case needs, and splits the horizontal gap
 * between grid columns.
 */
package com.ixdarex.android.demo.search.adapter.decorations;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixdarex.android.demo.search.adapter.GifSearchAdapter;

public class GifSearchItemDecoration extends RecyclerView.ItemDecoration
{
    public int left;

    public int top;

    public int right;

    public int bottom;


    /**
     * A single value is used for every side, so 8 gives left, top, right and bottom of 8.
     */
    public GifSearchItemDecoration(int horizontal)
    {
        this(horizontal, horizontal);
        Log.w("msg", "GifSearchItemDecoration" +horizontal);

    }


    public GifSearchItemDecoration(int horizontal, int vertical)
    {
        this(horizontal, vertical, horizontal, vertical);
    }


    /**
     * These margins are scaled per view type in getItemOffsets. The fields are public and mutable,
     * so a change shows on the next layout pass.
     */
    public GifSearchItemDecoration(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Zeroing first means any side a case leaves alone ends up 0, such as top in the default
        // case.
        outRect.left = 0;
        outRect.top = 0;
        outRect.right = 0;
        outRect.bottom = 0;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();

        // The parent's adapter must be a GifSearchAdapter or this cast throws.
        int viewType = ((GifSearchAdapter) parent.getAdapter()).getItemViewType(position);
        switch (viewType)
        {
            case 0:
            {
                // Items of this type get a tripled top gap, so top 8 gives 24.
                outRect.top = top * 3;
                outRect.bottom = bottom;
                break;
            }

            case 2:
            {
                // This cast only works when the list uses a StaggeredGridLayoutManager.
                StaggeredGridLayoutManager.LayoutParams spanLayoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                // The right margin is split so the two halves sum to it. With right 7, span 0 gets
                // 7 / 2 = 3 on its right and the next column gets 7 - 3 = 4 on its left, giving a
                // 7-pixel gap. Any span index other than 0 takes the second branch.
                if (spanLayoutParams.getSpanIndex() == 0)
                {
                    outRect.left = left;
                    outRect.right = right / 2;
                }
                else
                {
                    outRect.left = right - right / 2;
                    outRect.right = right;
                }

                // Only adapter position 0 gets a top gap, so the grid starts with one row of
                // spacing.
                if (position == 0)
                {
                    outRect.top = top;
                }

                // Each item adds only half the bottom margin, so bottom 10 gives 5 between stacked
                // items.
                outRect.bottom = bottom / 2;
                break;
            }

            case 1:
            {
                if (view.getLayoutParams() == null || view.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT)
                {
                    // only wrap-content items of this type get offsets
                    break;
                }

                outRect.left = 0;
                outRect.right = 0;
                outRect.top = top;
                outRect.bottom = bottom / 2;
                break;
            }

            // Unlisted view types get side and bottom margins but no top margin.
            default:
            {
                outRect.left = left;
                outRect.right = right;
                outRect.bottom = bottom;
            }
        }
    }
}
