/*
 * A ConstraintLayout whose corners are rounded by a CanvasRounder built from XML attributes. Both
 * draw and dispatchDraw pass the canvas to the rounder's round call, with the super call as a
 * lambda, so the layout and its children are drawn through it. onSizeChanged keeps the rounder's
 * size current. setCornerRadius changes radii at runtime, then refreshes the outline and redraws.
 */
package my.photo.picture.keyboard.keyboard.theme.round_corner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import my.photo.picture.keyboard.keyboard.theme.base.R

/**
 * Custom ConstraintLayout with round corner
 */
class RoundCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init and shared by the draw passes, onSizeChanged and setCornerRadius.
     */
    private val canvasRounder: CanvasRounder

    init {
        // defStyleAttr is passed as 0 here, so a default style given through the constructor
        // argument is not read.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundKornerLayout, 0, 0
        )

        // Receives the shared radius index plus one index per corner.
        val cornerRadius = getCornerRadius(
            typedArray,
            R.styleable.RoundKornerLayout_corner_radius,
            R.styleable.RoundKornerLayout_top_left_corner_radius,
            R.styleable.RoundKornerLayout_top_right_corner_radius,
            R.styleable.RoundKornerLayout_bottom_right_corner_radius,
            R.styleable.RoundKornerLayout_bottom_left_corner_radius
        )

        // The typed array must not be read after this call.
        typedArray.recycle()

        canvasRounder = CanvasRounder(cornerRadius)
        updateOutlineProvider(this, cornerRadius)
    }

    /**
     * Children are drawn through the same rounder as the layout itself.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvasRounder.round(canvas) {
            super.dispatchDraw(it)
        }
    }

    override fun draw(canvas: Canvas) {
        canvasRounder.round(canvas) {
            super.draw(it)
        }
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, oldWidth: Int, oldheight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, oldWidth, oldheight)
        // Runs on every size change, including the first layout, so the rounder works with the
        // current width and height.
        canvasRounder.updateSize(currentWidth, currentHeight)
    }

    /**
     * Defaults to all corners. For example, setCornerRadius(12f, CornerType.TOP) sets top-left and
     * top-right to 12 and leaves both bottom radii unchanged.
     */
    fun setCornerRadius(cornerRadius: Float, cornerType: CornerType = CornerType.ALL) {
        when (cornerType) {
            CornerType.ALL ->  canvasRounder.setCornerRadius(cornerRadius)

            CornerType.TOP -> {
                canvasRounder.setTopLeftCornerRadius(cornerRadius)
                canvasRounder.setTopRightCornerRadius(cornerRadius)
            }

            CornerType.BOTTOM -> {
                canvasRounder.setBottomLeftCornerRadius(cornerRadius)
                canvasRounder.setBottomRightCornerRadius(cornerRadius)
            }

            CornerType.TOP_LEFT -> canvasRounder.setTopLeftCornerRadius(cornerRadius)

            CornerType.TOP_RIGHT -> canvasRounder.setTopRightCornerRadius(cornerRadius)

            CornerType.BOTTOM_RIGHT -> canvasRounder.setBottomRightCornerRadius(cornerRadius)

            CornerType.BOTTOM_LEFT -> canvasRounder.setBottomLeftCornerRadius(cornerRadius)

            else -> {}
        }

        updateOutlineProvider(this, cornerRadius)
        // Forces a redraw so the new radii are applied.
        invalidate()
    }
}
