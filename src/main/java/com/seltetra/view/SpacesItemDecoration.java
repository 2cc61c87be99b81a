/*
 * Adds a fixed left inset of spacing to each RecyclerView item by setting outRect.left in
 * getItemOffsets; the one-argument constructor delegates to the two-argument one.
 */
package com.seltetra.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacesItemDecoration(final int spacing) {
        this(spacing, 1);
    }

    public SpacesItemDecoration(final int spacing, final int spacing2) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.spacing;
    }
}
