/*
 * Once a download finishes, asks the system media scanner to index the file at filePath as a JPEG
 * so it shows up in media listings. Both lateinit fields must be set before onDownloadComplete
 * runs. Download errors and scan results are ignored.
 */
package com.seltetra.wallpaper.activity

import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener

class AiWallpaperDownloadListener : DownloadListener {
    lateinit var activity: ImageGenerateResultActivity
    lateinit var filePath: String

    override fun onDownloadComplete() {
        MediaScannerConnection.scanFile(
            activity,
            arrayOf<String>(filePath),
            arrayOf<String>("image/jpeg"),
            OnScanCompletedListener { s: String?, uri: Uri? -> onMediaScanned(s, uri) })
    }

    override fun onError(error: ANError) {
    }

    companion object {
        fun onMediaScanned(s: String?, uri: Uri?) {
        }
    }
}
