/*
 * Supplies ViewModelProvider with FullWallpaperViewModel instances built around the given
 * APIService; any other requested class throws IllegalArgumentException.
 */
package com.seltetra.wallpaper.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltetra.apiservice.APIService

class FullWallpaperModelFactory(private val apiService: APIService) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(FullWallpaperViewModel::class.java)) {
            FullWallpaperViewModel(apiService) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }

}
