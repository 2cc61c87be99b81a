/*
 * Small Android helpers: building an explicit Intent for a reified class, checking whether a
 * service of a given class appears among running services, editing a Dialog window's layout
 * attributes through a copy, and putting plain text on the clipboard. Each function stands alone
 * with no shared state.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.app.ActivityManager
import android.app.Dialog
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import my.photo.picture.keyboard.keyboard.theme.base.R

/**
 * Reified T lets T::class.java name the target, and the block runs on the new Intent before it is
 * returned, so callers can add extras or flags inline.
 */
inline fun <reified T> Context.buildIntent(block: Intent.() -> Unit = {}): Intent {
    val intent = Intent(this, T::class.java)
    block(intent)
    return intent
}


inline fun <reified T : Service> Context.checkServiceRunning(): Boolean {
    try {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        for (service in manager?.getRunningServices(Integer.MAX_VALUE).orEmpty()) {
            // Services are matched by fully qualified class name; any exception during the lookup
            // is swallowed and the result is false.
            if (T::class.java.name == service.service.className) {
                return true
            }
        }
    } catch (ignored: Exception) {
    }
    return false
}


fun Dialog.updateAttributes(block: WindowManager.LayoutParams.() -> Unit) {
    // The current attributes are copied into a fresh object and edited, then assigned back,
    // because edits reach the window only through that assignment.
    val params = WindowManager.LayoutParams().also {
        it.copyFrom(window?.attributes)
    }
    block(params)
    window?.attributes = params
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData.newPlainText(getString(R.string.app_name), text)
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        Toast.makeText(this, String.format("Text Copied to Clipboard", text), Toast.LENGTH_SHORT).show()
}
