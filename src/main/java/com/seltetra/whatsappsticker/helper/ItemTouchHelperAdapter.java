/*
 * Callbacks for dismissing the item at a position and for moving an item between positions.
 */
package com.seltetra.whatsappsticker.helper;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
