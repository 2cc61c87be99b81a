/*
 * Reports long presses on pinned or recent clipboard rows by position.
 */
package com.seltetra.Interfaces;

public interface clipboardItemLongClick {
    void onPinnedLongClick(int position);
    void onRecentLongClick(int position);
}
