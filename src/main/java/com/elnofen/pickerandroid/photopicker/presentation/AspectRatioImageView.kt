/*
 * An ImageView whose measured height follows its measured width times aspectRatio. The default of
 * -1.0 keeps normal ImageView measuring.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    var aspectRatio = -1.0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == -1.0) return
        val newWidth = measuredWidth
        // For example, a width of 400 and a ratio of 1.5 give a height of 600. toInt drops any
        // fraction.
        val newHeight = (newWidth * aspectRatio).toInt()
        if (newHeight == measuredHeight) return
        setMeasuredDimension(newWidth, newHeight)
    }
}
