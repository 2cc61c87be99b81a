/*
 * Extension helpers for View backgrounds from resources, margin updates, visibility setters that
 * return the View for chaining, alpha scaling of ARGB ints and colour parsing with a resource
 * fallback.
 */
@file:JvmName("ViewKt")

package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The argument is a colour resource id, not an ARGB value.
 */
fun View.setColor(color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}

fun View.setDrawable(drawable: Int) {
    background = ContextCompat.getDrawable(context, drawable)
}

fun View.setMargins(l: Int, t: Int, r: Int, b: Int) {
    // Views whose layoutParams are not margin params are left unchanged; the values are in pixels.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        requestLayout()
    }
}

fun View.getGone(): View {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
    return this
}

fun View.getVisible(): View {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    return this
}

fun Int.adjustAlpha(factor: Float): Int {
    // Only alpha is scaled: 0xFF112233 with a factor of 0.5 gives alpha round(127.5) = 128, so the
    // result is 0x80112233.
    val alpha: Int = Math.round(Color.alpha(this) * factor)
    val red: Int = Color.red(this)
    val green: Int = Color.green(this)
    val blue: Int = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun Context.getParsedColorOrDefault(colorString: String?, @ColorRes fallbackColorRes: Int): Int {
    // The fallback colour is resolved even when parsing succeeds, and a null or malformed string
    // returns it.
    return runCatching { Color.parseColor(colorString) }.getOrDefault(ContextCompat.getColor(this, fallbackColorRes))
}

/**
 * Alpha factors between 0 and 1.
 */
const val HIGHER_ALPHA = .75f
const val LOWER_ALPHA = .25f
const val LOWER_ALPHA_2 = .07f
const val MEDIUM_ALPHA = .5f
