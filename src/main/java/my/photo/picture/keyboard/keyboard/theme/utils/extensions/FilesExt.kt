/*
 * Helpers for checking, creating and naming files under the app's files or cache directory;
 * getInstaFontDirectory builds a path with getBaseFilePath and creates it before returning.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import com.selrabex.commondata.utils.getStringValue
import java.io.File
import my.photo.picture.keyboard.keyboard.theme.base.R

fun File?.checkIsExists(): Boolean {
    return try {
        this?.exists() ?: false
    } catch (ex: Exception) {
        false
    }
}

/**
 * mkdirs also creates missing parent directories; exceptions are swallowed, so callers cannot tell
 * whether creation worked.
 */
fun File?.createDirectoryIfRequired() {
    try {
        if (this.isNotNull() && !checkIsExists()) {
            this?.mkdirs()
        }
    } catch (ex: Exception) {

    }
}

fun Context.getBaseFilePath(additionalPath: String, useCacheDir: Boolean): String {
    return if (useCacheDir) {
        "${cacheDir.absolutePath}/$additionalPath/"
    } else {
        "${filesDir.absolutePath}/$additionalPath/"
    }
}

/**
 * Takes the text between the last slash and the last dot, e.g. "/fonts/Roboto.ttf" gives "Roboto".
 */
fun String?.getFileNameWithoutExtension(): String {
    if (this != null) {
        return substring(lastIndexOf('/') + 1, lastIndexOf('.'))
    }
    return ""
}

fun Context.getInstaFontDirectory(fontName: String? = null, storeIntoCache: Boolean = false): String {
    val file = fontName?.let {
        getBaseFilePath("${getStringValue(R.string.directory_insta_font)}/$it", storeIntoCache).toFile()
    } ?: getBaseFilePath(getStringValue(R.string.directory_insta_font), storeIntoCache).toFile()
    file.createDirectoryIfRequired()
    return file?.absolutePath ?: ""
}
