package com.selrabex.common.utilities.appredirector.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@SuppressLint("AppCompatCustomView")
class AppRedirectorCustomTextView(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * When true, an ellipsized comma-separated list is cut at the last visible comma and ends with
     * a count of hidden commas.
     */
    var collapseEnabled = false
    private var styler = AppRedirectorTextviewStyler()

    init {
        // Styling errors are swallowed so the view still inflates, and edit mode skips the
        // preference read.
        try {
            if (!isInEditMode) {
                styler.applyAttributes(this)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        super.onLayout(changed, left, top, right, bottom)

        if (!collapseEnabled) {
            return
        }

        // A layout is required to get the correct ellipsizing
        layout?.let { layout ->
            if (layout.lineCount <= 0) {
                return@let
            }

            val lastLine = layout.lineCount - 1

            // Get the number of ellipsized characters on the last line
            layout.getEllipsisCount(lastLine).takeIf { it > 0 }?.let { ellipsisCount ->

                // Index of the last ',' before the characters ellipsized by android
                val newLineChar = text.dropLast(ellipsisCount).lastIndexOf(',').takeIf { it >= 0 }
                    ?: return@let

                // Number of ',' from newLineChar to the end of the text
                val unLinkedOperatorsCount = text.drop(newLineChar)
                    .count { char -> char == ',' }

                // For example, "a,b,c,d" with 3 ellipsized characters cuts at index 3 and counts 2
                // commas in ",c,d", giving "a,b, +2".
                val modifiedText = text.take(newLineChar).toString() + ", +" + unLinkedOperatorsCount

                // Replace the text with its collapsed form
                text = modifiedText
            }

        }

    }

    /**
     * Link text follows the same color as plain text.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        setLinkTextColor(color)
    }
}
