package my.photo.picture.keyboard.keyboard.theme.round_corner

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Corner radii of a rounded view, in pixels, for the round-corner layouts.
 */
enum class CornerType { ALL, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT }

data class CornerRadius(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float
)

/**
 * Reads the radii from the attributes: each corner's own attribute, else the common radius.
 */
fun getCornerRadius(
    typedArray: TypedArray,
    cornerRadiusIndex: Int,
    topLeftIndex: Int,
    topRightIndex: Int,
    bottomRightIndex: Int,
    bottomLeftIndex: Int
): CornerRadius {
    val all = typedArray.getDimension(cornerRadiusIndex, 0f)
    return CornerRadius(
        typedArray.getDimension(topLeftIndex, all),
        typedArray.getDimension(topRightIndex, all),
        typedArray.getDimension(bottomRightIndex, all),
        typedArray.getDimension(bottomLeftIndex, all)
    )
}

/** Gives the view a rounded outline, so its shadow follows the corners. */
fun updateOutlineProvider(view: View, cornerRadius: CornerRadius) {
    updateOutlineProvider(view, maxOf(cornerRadius.topLeft, cornerRadius.topRight,
        cornerRadius.bottomRight, cornerRadius.bottomLeft))
}

fun updateOutlineProvider(view: View, cornerRadius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, cornerRadius)
        }
    }
    view.clipToOutline = false
}

/**
 * Clips drawing on a canvas to a rectangle of the view's size with the given rounded corners.
 */
class CanvasRounder(cornerRadius: CornerRadius) {
    private val radii = floatArrayOf(
        cornerRadius.topLeft, cornerRadius.topLeft, cornerRadius.topRight, cornerRadius.topRight,
        cornerRadius.bottomRight, cornerRadius.bottomRight, cornerRadius.bottomLeft, cornerRadius.bottomLeft
    )
    private val path = Path()
    private val rect = RectF()

    fun round(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        val save = canvas.save()
        canvas.clipPath(path)
        drawFunction(canvas)
        canvas.restoreToCount(save)
    }

    fun updateSize(width: Int, height: Int) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        resetPath()
    }

    fun setCornerRadius(radius: Float) {
        radii.fill(radius)
        resetPath()
    }

    fun setTopLeftCornerRadius(radius: Float) = setCorner(0, radius)
    fun setTopRightCornerRadius(radius: Float) = setCorner(2, radius)
    fun setBottomRightCornerRadius(radius: Float) = setCorner(4, radius)
    fun setBottomLeftCornerRadius(radius: Float) = setCorner(6, radius)

    private fun setCorner(index: Int, radius: Float) {
        radii[index] = radius
        radii[index + 1] = radius
        resetPath()
    }

    private fun resetPath() {
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }
}
