/*
 * Shows a progress bar while a WebView page loads and hides it when loading completes. It also
 * swallows the page's console messages.
 */
package com.miretix

import android.content.Context
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class ProgressWebChromeClient internal constructor(private val context: Context, private val progressBar: ProgressBar) : WebChromeClient() {
    /**
     * Returning true marks the message as handled, so the WebView does not log it.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return true
    }


    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        try {
             // Only exactly 100 hides the bar; a value such as 40 shows it.
             if (newProgress == 100) {
                 progressBar.visibility = View.GONE
            } else {
                 progressBar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            AppKeyHelper.logError(context, e.toString(), "PulseWebChromeClient", "onProgressChanged")
        }

    }

}
