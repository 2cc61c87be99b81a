/*
 * Receives font-row taps with the item, its position, and that row's progress bar and add button.
 */
package com.seltetra.adapters

import android.widget.ProgressBar
import android.widget.TextView
import com.seltetra.models.FancyFontListItem

interface CoolFontClick {
    fun itemClick(model: FancyFontListItem, position: Int,progressDownload: ProgressBar,btnAddFancyfont: TextView)
}
