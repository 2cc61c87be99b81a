/*
 * A text span that puts a given Typeface on the paint. When the paint's previous typeface had bold
 * or italic and the new one lacks it, the span fakes that style. Drawing and measuring both go
 * through applyTypeface.
 */
package com.selrabex.gamezonelibrary.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Span to change typeface. */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {

    /**
     * Measuring takes the same path below, so measured width matches the drawn text.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    companion object {

        /** @param paint Paint component.
         * @param tf New Typeface object.
         */
        fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface
            val oldStyleValue = oldStyle?.style ?: 0
            val newStyleValue = tf.style
            // The kept bits are styles the old typeface had and the new one lacks. For example,
            // old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so only fake bold is
            // applied. A null old typeface counts as style 0, so nothing is faked.
            val nonBoldStyleValue = oldStyleValue and newStyleValue.inv()
            if (nonBoldStyleValue and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (nonBoldStyleValue and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
