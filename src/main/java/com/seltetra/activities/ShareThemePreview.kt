/*
 * Shares a community theme preview. It first saves the content named by ownerId to a local file,
 * then passes that file path and the preview view to Share. The activity's downloadStartTime works
 * as a debounce that is shared across calls.
 */
package com.seltetra.activities

import android.os.SystemClock
import android.util.Log
import com.seltetra.helper.Share
import com.seltetra.utility.getFilePath

/**
 * Downloads the theme preview to a local file and shares it, ignoring repeated
 * taps within 1.5 seconds.
 */
class ShareThemePreview(
    private val activity: DownloadCommunityThemeActivity
) : () -> kotlin.Unit {
    override fun invoke() {
        // For example, if the last start was at 10,000 ms, a tap at 11,000 ms gives 1000 < 1500
        // and is dropped, while a tap at 11,600 ms goes ahead.
        if (SystemClock.elapsedRealtime() - activity.downloadStartTime < 1500) {
            return
        }
        activity.downloadStartTime = SystemClock.elapsedRealtime()
        try {
            val imageFilePath = activity.getFilePath()
            // This keeps the extension including its dot. An ownerId with no dot gives index -1,
            // so substring throws and the catch below handles it.
            val substring = activity.ownerId.substring(activity.ownerId.lastIndexOf("."))
            // The file name is the same fixed digits each time, so a new share overwrites the
            // previous file with the same extension.
            val downloadPath = imageFilePath + "5550123456" + substring
            Log.w("msg", "Preview=== ${activity.ownerId}")
            Log.w("msg", "download=== $downloadPath")
            activity.runDownloadTask(activity.ownerId, downloadPath)
            Share().ShareGifTheme(activity, downloadPath, activity.binding.rlThemePreview)
        } catch (e: Exception) {
            Log.w("msg", "Main share theme Exception === ${e.message}")
        }
    }
}
