/*
 * Gives every RecyclerView item a fixed left gap of space pixels and leaves the other three sides
 * untouched.
 */
package com.seltetra.theme_keyboard.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * The single-argument form delegates with a column of 1.
     */
    public SpacesItemDecoration(int space) {
        this(space, 1);
    }

    public SpacesItemDecoration(int space, int column) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
    }

}
