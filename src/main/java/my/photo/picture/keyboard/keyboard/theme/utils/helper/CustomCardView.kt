/*
 * A CardView that clips its content to a rounded outline using the card's radius and can draw a
 * stroke border over its children. Stroke width and color are read from XML, then changed through
 * the setters. Those values go into one shared Paint. strokeRect is recomputed whenever the size
 * or stroke width changes. The border is drawn in dispatchDraw after the children, so it sits on
 * top of them.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView

import my.photo.picture.keyboard.keyboard.theme.base.R

class CustomCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Its color and width always mirror strokeColor and strokeWidth.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Inset by half the stroke width so the whole stroke stays inside the view.
     */
    private val strokeRect = RectF()

    /**
     * 0 is fully transparent.
     */
    private var strokeColor = 0

    /**
     * A value of 0 or less means dispatchDraw draws no border.
     */
    private var strokeWidth = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomCardView, 0, 0).run {
            // recycle runs in finally even if reading an attribute throws.
            try {
                strokeWidth = getDimension(R.styleable.CustomCardView_strokeWidth, 0f)
                strokeColor = getColor(R.styleable.CustomCardView_strokeColor, 0)
            } finally {
                recycle()
            }
        }

        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // ViewGroups skip their own drawing by default, and this flag turns that off.
        setWillNotDraw(false)
        // Clips the content to the rounded outline set by applyOutlineProvider.
        clipToOutline = true

        applyOutlineProvider()
    }

    private fun applyOutlineProvider() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // radius is read each time the outline is computed, so it follows the card's
                // current corner radius.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }

    private fun updateStrokeBounds() {
        // A stroke is centered on its path. For example, width 4 on a 100x50 view gives inset 2
        // and the rect (2, 2, 98, 48).
        val inset = strokeWidth / 2
        strokeRect.set(inset, inset, width - inset, height - inset)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (strokeWidth > 0f) {
            // Both the x and y corner radii use the card's radius.
            canvas.drawRoundRect(strokeRect, radius, radius, strokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // strokeRect depends on width and height, so it is rebuilt on each resize.
        updateStrokeBounds()
    }

    fun setStroke(strokeWidth: Float, @ColorInt strokeColor: Int) {
        // Does nothing if both values are unchanged.
        if (this.strokeWidth != strokeWidth || this.strokeColor != strokeColor) {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
            strokePaint.strokeWidth = strokeWidth
            strokePaint.color = strokeColor

            updateStrokeBounds()
            invalidate()
        }
    }

    /**
     * A color change does not affect the bounds, so only a redraw is needed.
     */
    fun setStrokeColor(@ColorInt strokeColor: Int) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor
            strokePaint.color = strokeColor
            invalidate()
        }
    }

    fun setStrokeWidth(strokeWidth: Float) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth
            strokePaint.strokeWidth = strokeWidth

            // The inset depends on the width, so the rect must be rebuilt before the redraw.
            updateStrokeBounds()
            invalidate()
        }
    }
}
