/* Stand-in for ChipCloud (com.adroitandroid:chipcloud 2.2), which no registry serves: a flowing group of selectable chips. */
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
