package com.seltetra.helper

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/** Shares a theme preview file through the app's file provider. */
class Share {

    /**
     * Shares the file at [path]; when it is missing, a snapshot of [preview] is written there
     * first. The chooser lets the user pick the app to share with.
     */
    fun ShareGifTheme(activity: Activity, path: String, preview: View) {
        val file = File(path)
        if (!file.exists() && preview.width > 0 && preview.height > 0) {
            val bitmap = android.graphics.Bitmap.createBitmap(preview.width, preview.height, android.graphics.Bitmap.Config.ARGB_8888)
            preview.draw(android.graphics.Canvas(bitmap))
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        if (!file.exists()) {
            return
        }
        val uri = FileProvider.getUriForFile(activity, "com.seltetra.theme_keyboard.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (path.endsWith(".gif")) "image/gif" else "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
