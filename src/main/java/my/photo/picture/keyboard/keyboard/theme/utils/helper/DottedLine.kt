/*
 * A View that draws one dashed line through its center. The line is horizontal when orientation is
 * 0 and vertical for any other value. Each constructor calls initAttributes, which reads the
 * DottedLine attributes into fields. It then builds a single Paint with a DashPathEffect from
 * those fields. onDraw only picks the direction and draws with that paint.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isNotNull

class DottedLine : View {

    //init default values
    private var orientation: Int = 0
    /**
     * Sizes are in pixels. They are used when the matching attribute is absent.
     */
    private var dashLength = 5
    private var dashGap = 5
    private var dashThickness = 3
    private var dashColor = Color.parseColor("#000000")
    /**
     * Assigned by initAttributes, which every constructor calls.
     */
    private var paint: Paint? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * defStyleAttr goes only to the superclass and is not used when reading attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(mContext: Context, attrs: AttributeSet?) {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DottedLine, 0, 0)
        // If a read throws, the exception is swallowed and the fields not yet read keep their
        // defaults. recycle still runs.
        try {
            orientation = typedArray.getInt(R.styleable.DottedLine_dash_orientation, 0)
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DottedLine_dash_length, 5)
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DottedLine_dash_gap, 5)
            dashThickness =
                typedArray.getDimensionPixelSize(R.styleable.DottedLine_dash_thickness, 3)
            dashColor =
                typedArray.getColor(R.styleable.DottedLine_dash_color, Color.parseColor("#000000"))
        } catch (e: Exception) {
        } finally {
            typedArray.recycle()
        }

        paint = Paint()
        paint?.apply {
            isAntiAlias = true
        }
        paint?.color = dashColor
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = dashThickness.toFloat()
        // The interval alternates dashLength drawn and dashGap empty, with phase 0. With the
        // defaults, that is 5 px of dash, then 5 px of gap, repeating.
        paint?.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        if (paint.isNotNull()) {
            // Horizontal: the line runs at y = height / 2. For example, height 10 gives y = 5, and
            // with thickness 3 the stroke covers 3.5 to 6.5.
            if (orientation == 0) {
                canvas.drawLine(
                    0f,
                    height * 0.5f,
                    width.toFloat(),
                    height * 0.5f,
                    paint!!
                )
            } else {
                // Vertical: the line runs at x = width / 2 across the full height.
                canvas.drawLine(
                    width * 0.5f,
                    0f,
                    width * 0.5f,
                    height.toFloat(),
                    paint!!
                )
            }
        }
        super.onDraw(canvas)
    }
}
