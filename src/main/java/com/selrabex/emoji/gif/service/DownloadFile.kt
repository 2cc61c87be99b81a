/*
 * Works out folders under the app's internal files directory for fonts, stickers and GIFs,
 * creating them when absent, and downloads a URL's file into a chosen folder. A download first
 * checks whether the target file already exists and, if so, returns it at once. Otherwise an
 * OkHttp request runs asynchronously and writes the body to disk. Each outcome then reaches the
 * caller's callback on the main thread, as the file or as null.
 */
package com.selrabex.emoji.gif.service

import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getFileNameWithoutExtension
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getInstaFontDirectory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadFile {

    /**
     * Shared by every download; if it is ever null, the download coroutine creates a new client
     * before use.
     */
    private var httpClient: OkHttpClient? = OkHttpClient()

    /**
     * The folder is named after the URL's file name without its extension, so ".../fonts/Bold.ttf"
     * gives filesDir/InstaFont/Bold.
     */
    fun getInstaFontPath(mContext: Context, url: String):String{
        val instaFontPath = mContext.getInternalFilePath("InstaFont/${getFileNameFromUrlWithoutExtension(url)}/")
        val file = File(instaFontPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * Kotlin picks the overload without defaults for a two-argument call, so this one runs only
     * when storeIntoCache is passed.
     */
    fun getInstaFontPath(
        mContext: Context,
        url: String,
        storeIntoCache: Boolean = false
    ): String {
        return mContext.getInstaFontDirectory(url.getFileNameWithoutExtension(), storeIntoCache)
    }

    fun downloadThemeAnyFile(
        url: String,
        filePathTheme: String = "",
        downloadResponse: (File?) -> Unit
    ) {
        val file = File(filePathTheme, url.getFileNameFromUrl())
        Log.e("zTAG", "downloadThemeAnyFile: $file")
        // An already downloaded file is handed back without hitting the network
        if (file.exists()) {
            downloadResponse(file)
            return
        }
        // An invalid URL returns here without invoking downloadResponse.
        if (!URLUtil.isValidUrl(url))
            return

        CoroutineScope(Dispatchers.IO).launch {
            if (httpClient==null)
                httpClient = OkHttpClient()

            httpClient?.newCall(
                    Request.Builder()
                        .url(url)
                        .build()
                )
                ?.enqueue(object : Callback {
                    // On a transport failure nothing was downloaded, so the callback receives null.
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        CoroutineScope(Dispatchers.Main).launch {
                            downloadResponse(null)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // On a non-success status nothing is written, so the callback receives null.
                        if (!response.isSuccessful) {
                            CoroutineScope(Dispatchers.Main).launch {
                                downloadResponse(null)
                            }
                            return
                        }
                        try {
                            // A null body writes nothing, so no file exists and the callback below
                            // receives null.
                            response.body?.byteStream()?.use { inputStream ->
                                file.outputStream().use { outputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                            }
                        } catch (e: IOException) {
                            // A download cut off part way keeps no partial file.
                            file.delete()
                        }
                        // The callback runs on the main thread, with null for a download cut off.
                        CoroutineScope(Dispatchers.Main).launch {
                            // takeIf passes null whenever the file was never created or was
                            // deleted after a failed copy.
                            downloadResponse(file.takeIf { it.exists() })
                        }
                    }

                })


        }
    }

    fun String.getFileNameFromUrl(): String {
        // With no slash, lastIndexOf gives -1, so the whole string is returned.
        return this.substring(this.lastIndexOf('/')+1)
    }

    fun getFileNameFromUrlWithoutExtension(url: String) : String {
        // Needs a dot after the last slash; "a/b.ttf" gives "b", but a missing dot makes substring
        // throw.
        return url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'))
    }

    fun Context.getInternalFilePath(parentFolderName: String): String {
        // Adds slashes on both sides, so "InstaFont/x/" yields a doubled slash that java.io.File
        // collapses when given the path.
        return this.filesDir.absolutePath + "/" + parentFolderName + "/"
    }


    fun getStickerPath(mContext: Context,url:String):String
    {
        val stickerPath = mContext.getInternalFilePath("Stickers/")
        val file = File(stickerPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * Every call resolves to the same filesDir/Gifs folder, creating it on first use.
     */
    fun getGifPath(mContext: Context):String
    {
        val gifPath = mContext.getInternalFilePath("Gifs/")
        val file = File(gifPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

}
