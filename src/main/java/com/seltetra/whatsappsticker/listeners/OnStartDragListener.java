/*
 * Callback through which a list row asks its owner to begin a RecyclerView drag.
 */
package com.seltetra.whatsappsticker.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    public void onStartDrag(RecyclerView.ViewHolder holder);
}
