package com.selrabex.gamezonelibrary.utils

import com.selrabex.gamezonelibrary.R

/**
 * Holds font resource overrides. Each getter falls back to a bundled font when no override has
 * been set.
 */
object FontUtils {
    private var titleFontStyleOverride: Int? = null
    private var subTitleRegularFontStyleOverride: Int? = null
    private var subTitleSemiBoldFontStyleOverride: Int? = null

    // Getter for titleFontStyle
    fun getTitleFontStyle(): Int {
        return titleFontStyleOverride ?: R.font.font_bold  // Default value if not set
    }

    // Setter for titleFontStyle
    fun setTitleFontStyle(fontStyle: Int) {
        titleFontStyleOverride = fontStyle
    }

    // Getter for subTitleRegularFontStyle
    fun getSubTitleRegularFontStyle(): Int {
        return subTitleRegularFontStyleOverride ?: R.font.font_regular  // Default value if not set
    }

    // Setter for subTitleRegularFontStyle
    fun setSubTitleRegularFontStyle(fontStyle: Int) {
        subTitleRegularFontStyleOverride = fontStyle
    }

    // Getter for subTitleSemiBoldFontStyle
    fun setSubTitleSemiBoldFontStyle(): Int {
        return subTitleSemiBoldFontStyleOverride
            ?: R.font.font_semibold  // Default value if not set
    }

    // Setter for subTitleSemiBoldFontStyle
    fun setSubTitleSemiBoldFontStyle(fontStyle: Int) {
        subTitleSemiBoldFontStyleOverride = fontStyle
    }
}
