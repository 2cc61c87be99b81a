/*
 * Computes per-item spacing for the keyboard's GIF search grid by reading each item's view type
 * from the keyboard search adapter. The four margins fixed at construction are scaled per type.
 * The two grid columns share the horizontal gap through a halving rule, and the first position
 * gets a leading top gap.
 */
package com.ixdarex.android.demo.search.adapter.decorations;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixdarex.android.demo.search.adapter.SimpleImEGifSearchAdapter;

public class KeyboardGifSearchItemDecoration extends RecyclerView.ItemDecoration
{
    public int left;

    public int top;

    public int right;

    public int bottom;


    public KeyboardGifSearchItemDecoration(int horizontal)
    {
        this(horizontal, horizontal);

    }


    public KeyboardGifSearchItemDecoration(int horizontal, int vertical)
    {
        this(horizontal, vertical, horizontal, vertical);
    }


    /**
     * These margins are stored as given. The shorter constructors fill them by reusing horizontal
     * for left and right and vertical for top and bottom.
     */
    public KeyboardGifSearchItemDecoration(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Starting from zero keeps sides that a case does not assign at 0.
        outRect.left = 0;
        outRect.top = 0;
        outRect.right = 0;
        outRect.bottom = 0;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();

        // Any adapter other than SimpleImEGifSearchAdapter makes this cast throw.
        int viewType = ((SimpleImEGifSearchAdapter) parent.getAdapter()).getItemViewType(position);
        switch (viewType)
        {
            case 0:
            {
                // This type sits three top margins below the item above, so top 6 gives 18.
                outRect.top = top * 3;
                outRect.bottom = bottom;
                break;
            }

            case 2:
            {
                Log.w("msg", "GifSearchAdapter ");
                // This branch assumes staggered-grid layout params; other layout managers make the
                // cast fail.
                StaggeredGridLayoutManager.LayoutParams spanLayoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                // The halves of right add back to right even when it is odd. With right 9, span 0
                // gets 4 on its right and other spans get 9 - 4 = 5 on their left, for a 9-pixel
                // gap.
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

                // The top gap is added only for the item at adapter position 0.
                if (position == 0)
                {
                    outRect.top = top;
                }

                // Half the bottom margin per item keeps vertical gaps at half of bottom, so bottom
                // 12 gives 6.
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

                // Left and right are already 0 from the reset. Setting them again keeps this type
                // edge to edge.
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = top;
                outRect.bottom = bottom / 2;
                break;
            }

            default:
            {
                // Every other view type gets full side and bottom margins and no top margin.
                outRect.left = left;
                outRect.right = right;
                outRect.bottom = bottom;
            }
        }
    }
}
