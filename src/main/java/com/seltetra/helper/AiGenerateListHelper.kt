/*
 * Builds lists of AI image file paths by scanning storage folders on an IO coroutine, then passes
 * the result to a callback on the main thread. Each get method picks its folders and calls the
 * matching fetch method, which keeps only files that pass the matching name check and sorts them
 * by modification time. getImageList also mixes in drawable resource ids, so its list holds both
 * Ints and Strings.
 */
package com.seltetra.helper

import android.content.Context
import android.os.Environment
import com.seltetra.utility.getFilePath
import my.photo.picture.keyboard.keyboard.theme.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AiGenerateListHelper {
    /**
     * These are appended after any found files in getImageList, so the list is filled out when few
     * files exist.
     */
    val backgroundImageIds = listOf(
        R.drawable.gen_bg_image_1,
        R.drawable.gen_bg_image_2,
        R.drawable.gen_bg_image_3,
        R.drawable.gen_bg_image_4)

    // Newest files first, folder by folder
    fun fetchAiWallpaperFromFolders(folderPaths: List<String>): List<String> {
        val result = mutableListOf<String>()
        folderPaths.forEach { path ->
            val dir = File(path)
            // A path that is missing or is not a directory is skipped. If listFiles returns null,
            // the safe calls treat that folder as having no files.
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles()?.filter {
                    it.isFile && isAiWallpaperFile(it)
                }?.sortedByDescending { it.lastModified() }?.forEach { file ->
                    result.add(file.absolutePath)
                }
            }
        }
        return result
    }

    // Newest files first, folder by folder
    fun fetchImagesFromFolders(folderPaths: List<String>): List<String> {
        val result = mutableListOf<String>()
        folderPaths.forEach { path ->
            val dir = File(path)
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles()?.filter {
                    it.isFile && isAiGenImageFile(it)
                }?.sortedByDescending { it.lastModified() }?.forEach { file ->
                    result.add(file.absolutePath)
                }
            }
        }
        return result
    }

    fun isAiWallpaperFile(file: File): Boolean {
        val validExtensions = listOf("jpg")
        val matchesExtension = validExtensions.any { file.extension.equals(it, ignoreCase = true) }
        // The prefix match is case-sensitive while the extension match ignores case, so
        // MyPhoto_AiWallpaper_1.JPG passes but myphoto_aiwallpaper_1.jpg does not.
        val matchesPrefix = file.name.startsWith("MyPhoto_AiWallpaper_")
        return matchesExtension && matchesPrefix
    }

    fun isAiGenImageFile(file: File): Boolean {
        val validExtensions = listOf("jpg")
        val matchesExtension = validExtensions.any { file.extension.equals(it, ignoreCase = true) }
        // With no separator required, both AiGenImage_1.jpg and AiGenImageX.jpg match.
        val matchesPrefix = file.name.startsWith("AiGenImage")
        return matchesExtension && matchesPrefix
    }

    fun getAiWallPaperImageList(context: Context, callback: (List<String>) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val publicPictures =
                Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath

            val filePaths = fetchAiWallpaperFromFolders(listOf(publicPictures))

            val finalList = mutableListOf<String>()
            finalList.addAll(filePaths)

            // The callback runs on Main so it can update the UI directly.
            withContext(Dispatchers.Main) {
                callback(finalList)
            }
        }
    }

    fun getImageList(context: Context, callback: (List<Any>) -> Unit) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            val imagePath = "${getFilePath(context)}/DIYAiBackground"

            val publicDownloads =
                Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .absolutePath

            // Downloads is scanned first, so its files come before those from the DIYAiBackground
            // folder.
            val pathList = listOf(publicDownloads, imagePath)

            val filePaths = fetchImagesFromFolders(pathList)

            val finalList = mutableListOf<Any>()
            // The generate-button drawable always sits at index 0.
            finalList.add(R.drawable.ic_ai_diy_gen_btn)
            finalList.addAll(filePaths)
            finalList.addAll(backgroundImageIds)

            withContext(Dispatchers.Main) {
                // take(5) keeps the button plus at most four more entries. With two files found,
                // the result is button, file1, file2, bg1, bg2. With no files, it is the button
                // and all four backgrounds.
                callback(finalList.take(5))
            }
        }
    }
}
