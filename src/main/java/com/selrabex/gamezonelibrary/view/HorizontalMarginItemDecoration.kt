package com.selrabex.gamezonelibrary.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps each carousel page clear of the screen edges: marginRight px on its right, marginLeft px
 * on its left.
 */
class HorizontalMarginItemDecoration(private val marginRight: Int, private val marginLeft: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = marginRight
        outRect.left = marginLeft
    }
}
