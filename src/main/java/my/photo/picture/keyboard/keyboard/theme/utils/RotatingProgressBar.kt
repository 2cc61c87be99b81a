/*
 * Custom view that draws a progress arc which spins without end. An infinite ValueAnimator writes
 * rotationAngle, and progress sets the arc length; both call invalidate to redraw. Rotation starts
 * when the view is attached to a window and stops when it is detached. onSizeChanged must run
 * before drawing, because it sets the center, radius and stroke.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RotatingProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // onSizeChanged overwrites this so the stroke scales with the view.
        strokeWidth = 42f
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    private var rotationAngle = 0f
    var progress: Float = 0f
        set(value) {
            // Values outside 0..100 are clamped, e.g. 150 becomes 100, which draws a full circle.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        // One full turn every 2000 ms at constant speed.
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotationAngle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startRotation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRotation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        canvas.rotate(rotationAngle, centerX, centerY)
        // Converts percent to degrees, e.g. 25 gives 90. The arc starts at 0°, the 3 o'clock
        // position, before the canvas rotation is applied.
        val sweepAngle = (progress / 100f) * 360f
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0f, sweepAngle, false, paint)
        canvas.restore()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        paint.strokeWidth = Math.min(w, h) * 0.1f
        // Half the stroke is subtracted so the stroke stays inside the view, e.g. at 200×100 px
        // the stroke is 10 and the radius is 50−5=45.
        radius = Math.min(w, h) / 2f - paint.strokeWidth / 2
    }

    /** Call this to start the rotation animation */
    fun startRotation() {
        animator.start()
    }

    /** Call this to stop the rotation */
    fun stopRotation() {
        // Cancelling leaves rotationAngle at its last value.
        animator.cancel()
    }
}
