/*
 * Color, display-size, animation-duration and drawable helpers built on Android resources; the
 * parsing helpers fall back to black, while setColorAlpha lets parse errors propagate.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatImageView
import com.selrabex.commondata.utils.checkStringValue
import java.io.File

/**
 * Scales HSV brightness by 0.8, e.g. V 1.0 becomes 0.8; hue and saturation stay the same, and the
 * result is fully opaque.
 */
fun darkenColor(color: Int): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    val darkenFactor = 0.8f
    hsv[2] *= darkenFactor
    return Color.HSVToColor(hsv)
}

/**
 * Blank or unparsable strings give black instead of throwing.
 */
fun String.getColorValue() = if (checkStringValue(this)) {
    try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        Color.BLACK
    }
} else {
    Color.BLACK
}

/**
 * Truncates toward zero: 0.5 of a 1999-pixel height gives 999.
 */
fun Context.getDisplayHeightPercentage(@FloatRange(from = 0.01, to = 1.00) percentage: Float): Int {
    return (resources.displayMetrics.heightPixels * percentage).toInt()
}

fun Context.getDisplayHeightPixels(): Int = resources.displayMetrics.heightPixels

fun Context.getDisplayWidthPercentage(@FloatRange(from = 0.01, to = 1.00) percentage: Float): Int {
    return (resources.displayMetrics.widthPixels * percentage).toInt()
}

fun Context.getDisplayWidthPixels(): Int = resources.displayMetrics.widthPixels

/**
 * Null when the path is blank, the file is missing, decoding fails or anything throws.
 */
fun getDrawableFromPath(context: Context, path: String?): Drawable? {
    return try {
        if (path.isNullOrBlank() || !File(path).exists()) {
            return null
        }
        val bitmap = BitmapFactory.decodeFile(path)
        return bitmap?.let { BitmapDrawable(context.resources, bitmap) }
    } catch (ex: Exception) {
        null
    }
}

fun Context.getFastAnimationTime() = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

fun Context.getMediumAnimationTime() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

/**
 * getIdentifier returns 0 for an unknown name; -1 comes only from an exception.
 */
fun Context.getResourceByName(resourceName: String, defType: String): Int {
    return try {
        resources.getIdentifier(resourceName, defType, packageName)
    } catch (e: Exception) {
        -1
    }
}
fun Context.getSlowAnimationTime() = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

fun Context.loadAnimation(@AnimRes id: Int): Animation = AnimationUtils.loadAnimation(this, id)

/**
 * Replaces the alpha (0 to 255) while keeping RGB; an invalid color string throws from parseColor
 * here.
 */
fun String.setColorAlpha(alpha: Int): Int {
    val parsedColor = Color.parseColor(this)
    return Color.argb(
        alpha,
        Color.red(parsedColor),
        Color.green(parsedColor),
        Color.blue(parsedColor)
    )
}

/**
 * Each view gets the same parsed color, or black if the string is invalid.
 */
fun String.setDrawableColor(vararg imageViews: AppCompatImageView) {
    imageViews.forEach {
        it.setTintColor(this.getColorValue())
    }
}

/**
 * A null color clears an existing filter and leaves the view untinted; a non-null color tints it.
 */
fun AppCompatImageView.setTintColor(color: Int?) {
    if (color != null) {
        setColorFilter(color)
    } else if (colorFilter != null) {
        clearColorFilter()
    }
}
