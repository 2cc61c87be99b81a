/*
 * String helpers for HTML parsing, capitalisation, URL tweaks and path-to-File conversion, plus
 * setters that shrink an AppCompatTextView's text size as the text gets longer.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import android.text.Spanned
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.selrabex.commondata.utils.checkStringValue
import com.selrabex.commondata.utils.getStringValue
import java.io.File
import java.util.Locale

fun String?.asHtml(): Spanned? {
    return this?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * A null receiver gives "", and only the first character changes, in the default locale: "hello"
 * becomes "Hello".
 */
fun String?.capitalize(): String = this?.replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
} ?: ""

/**
 * The string for paramId is resolved first and used as the single format argument of ids.
 */
fun Context.getStringValueParam(ids: Int, paramId: Int): String {
    return getString(ids, getStringValue(paramId))
}

/**
 * Every "v1/" is removed, not just the first: "a/v1/b/v1/" gives "a/b/".
 */
fun String.removeVersionCodeFromUrl(): String {
    return this.replace("v1/", "")
}

fun AppCompatTextView.setAdaptiveText(adaptiveText: String) {
    text = adaptiveText
    // Thresholds are checked longest first, in sp: length 11 gives 10f, 10 gives 11f, 8–9 gives
    // 12f, 6–7 gives 13f, and shorter text gives 14f.
    textSize = when {
        adaptiveText.length > 10 -> 10f
        adaptiveText.length > 9 -> 11f
        adaptiveText.length > 7 -> 12f
        adaptiveText.length > 5 -> 13f
        else -> 14f
    }
}

fun AppCompatTextView.setAdaptiveTextLarge(adaptiveText: String) {
    text = adaptiveText
    textSize = when {
        adaptiveText.length > 10 -> 16f
        adaptiveText.length > 9 -> 18f
        adaptiveText.length > 7 -> 19f
        else -> 20f
    }
}

fun String.toBaseUrlFormat(): String {
    // "api" becomes "api/", while "api/" stays the same.
    return (if (this.endsWith("/")) this else "$this/")
}

fun String?.toFile(): File? {
    return try {
        // Whether a path is accepted is decided by checkStringValue; a rejected or null value
        // gives null.
        if (checkStringValue(this)) File(this.toString()) else null
    } catch (_: Exception) {
        null
    }
}
