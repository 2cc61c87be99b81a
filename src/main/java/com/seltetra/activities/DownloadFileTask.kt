package com.seltetra.activities

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Copies the content at [url] into the file at [path]. Returns the number of bytes
 * copied, or Unit if the download fails.
 */
internal class DownloadFileTask(
    private val url: String,
    private val path: String
) : () -> Any {
    override fun invoke(): Any {
        // Any exception, including a malformed URL, yields Unit instead of a Long byte count.
        // Callers must check the result type.
        return try {
            // use closes both streams even when copying fails.
            FirebasePerfUrlConnection.openStream(URL(url)).use { input ->
                FileOutputStream(File(path)).use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            kotlin.Unit
        }
    }
}
