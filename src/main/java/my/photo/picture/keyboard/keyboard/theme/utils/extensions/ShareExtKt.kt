/*
 * Extension functions on Context that build ACTION_SEND or ACTION_VIEW intents and launch them
 * while swallowing failures. The share helpers all end in startShareChooser, which saves
 * PreferenceKeys.SystemDialogOpened as true before wrapping the intent in a chooser; redirectToUrl
 * saves the same flag unless told not to. File-based helpers first turn a File into a content URI
 * through FileProvider with the authority "<authority>.provider". Only shareImageWithFile tells
 * the user about a failure, by toasting the exception message.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.isAppInstalled
import com.selrabex.commondata.utils.showToast
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import java.io.File

/**
 * The flag is saved before the resolve check, so it stays true even when no app can handle the
 * intent and nothing is shown.
 */
fun Context.startShareChooser(sendIntent: Intent, title: String) {
    try {
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true)
        val shareIntent = Intent.createChooser(sendIntent, title)
        // Assigning flags replaces any flags the chooser intent already had, and NEW_TASK lets a
        // non-Activity Context start it.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The check is made on the inner intent, not the chooser: if no installed app accepts it,
        // the call quietly does nothing.
        if (sendIntent.resolveActivity(packageManager) != null) {
            startActivity(shareIntent)
        }
    } catch (_: Exception) {

    }
}

/**
 * With restrictOpenAd left at its default of true, this writes the same SystemDialogOpened flag as
 * the share helpers.
 */
fun Context.redirectToUrl(uriString: String, restrictOpenAd: Boolean = true) {
    try {
        if (restrictOpenAd) {
            PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true)
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        startActivity(intent)
    } catch (e: Exception) {
    }
}

fun Context.shareGIF(mUri: Uri) {
    try {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "image/gif"
        sendIntent.putExtra(Intent.EXTRA_STREAM, mUri)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startShareChooser(sendIntent, getStringValue(R.string.share_via))
    } catch (_: Exception) {

    }
}

fun Context.shareGifWithFile(filePath: File, authority: String) {
    try {
        // For example, an authority of "com.example" becomes "com.example.provider", which must
        // match a declared FileProvider whose paths cover the file, or getUriForFile throws and
        // the share is silently skipped.
        val mUri = FileProvider.getUriForFile(this, "$authority.provider", filePath)
        shareGIF(mUri)
    } catch (e: Exception) {
    }
}

fun Context.shareImageWithFile(
    mFile: File?,
    authority: String,
    extraText: String = "",
    targetApplicationPackage: Array<String>,
    @StringRes errorMessage: Int = 0
) {
    // A null file or one that does not exist returns without any message.
    mFile?.let {
        try {
            if (it.exists()) {
                val shareUri = FileProvider.getUriForFile(this, "$authority.provider", it)
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    if (extraText.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, extraText)
                    putExtra(Intent.EXTRA_STREAM, shareUri)
                    // Assigning flags leaves only the read grant, so the receiving app can open
                    // the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                // Packages are tried in order: for ["", "a.b", "c.d"] with only c.d installed, the
                // share goes to c.d.
                if (targetApplicationPackage.isNotEmpty()) {
                    // Share through the first listed app that is installed
                    targetApplicationPackage.firstOrNull { pkg ->
                        pkg.isNotEmpty() && isAppInstalled(
                            this,
                            pkg
                        )
                    }?.let { target ->
                        shareIntent.setPackage(target)
                        startShareChooser(shareIntent, getStringValue(R.string.share_via))
                        shareIntent.setPackage(null)
                    } ?: run {
                        // An errorMessage of 0 means no app matched and nothing is shown.
                        if (errorMessage != 0) showToast(errorMessage)
                    }
                } else {
                    startShareChooser(shareIntent, getStringValue(R.string.share_via))
                }
            }
        } catch (e: Exception) {
            // A null exception message is toasted as the text "null".
            showToast("${e.message}")
        }
    }

}

/**
 * The subject defaults to the app name, and the chooser title is the fixed text "Choose one"
 * rather than the share_via string.
 */
fun Context.shareText(
    shareSubject: String = getStringValue(R.string.app_name),
    shareMessage: String = ""
) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
        // An empty message leaves out EXTRA_TEXT entirely.
        if (shareMessage.isNotEmpty()) shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startShareChooser(shareIntent, "Choose one")
    } catch (_: Exception) {

    }
}
