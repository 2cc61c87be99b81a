/*
 * Loads wallpapers ten per page on a background scope. Each result goes to one of three LiveData
 * streams: the first listing, later pages, or recommendations. Each loader wraps its API call in
 * runCatching, posts a success to its own stream and posts any failure to the shared
 * exceptionLiveData. postValue is used because results arrive off the main thread. Two setters let
 * callers seed the first-listing and next-page streams with a response they already hold.
 */
package com.seltetra.wallpaper.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrabex.commondata.coroutine.backgroundScope
import com.seltetra.apiservice.APIService
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.elnofen.pickerandroid.photopicker.presentation.BaseViewModel
import kotlinx.coroutines.launch

class FullWallpaperViewModel(private val apiService: APIService) : BaseViewModel() {
    private val allWallpaperData = MutableLiveData<AllWallpaperResponse>()
    internal val allWallpaper: LiveData<AllWallpaperResponse> get() = allWallpaperData

    private val nextWallpaperData = MutableLiveData<AllWallpaperResponse>()
    internal val nextWallpaper: LiveData<AllWallpaperResponse> get() = nextWallpaperData

    private val recommendedWallpaperData = MutableLiveData<AllWallpaperResponse>()
    internal val recommendedWallpaper: LiveData<AllWallpaperResponse> get() = recommendedWallpaperData

    fun getAllWallpaper(tagId: String, page: Int) {
        backgroundScope.launch {
            runCatching {
                // Only the exact tag "All" uses the unfiltered endpoint here; "all" goes to
                // getWallpaperById, unlike in getNextWallpaper.
                if (tagId == "All") {
                    apiService.getAllWallpaper(page, 10)
                } else {
                    apiService.getWallpaperById(
                        page,
                        10,
                        tagId
                    )
                }
            }.onSuccess {
                allWallpaperData.postValue(it)
            }.onFailure {
                // All three loaders report to this one stream, so an observer cannot tell which
                // request failed.
                exceptionLiveData.postValue(it)
            }
        }
    }

    fun getNextWallpaper(tagId: String, page: Int) {
        backgroundScope.launch {
            runCatching {
                // Both "all" and "All" take the unfiltered endpoint here, matching the tag used
                // for the first page.
                if (tagId == "all" || tagId == "All") {
                    Log.e("@@@", "getNextWallpaper: ")
                    apiService.getAllWallpaper(page, 10)
                } else {
                    Log.e("@@@", "getNextWallpaper: $tagId")
                    apiService.getWallpaperById(
                        page,
                        10,
                        tagId
                    )
                }
            }.onSuccess {
                nextWallpaperData.postValue(it)
            }.onFailure {
                exceptionLiveData.postValue(it)
            }
        }
    }

    fun getRecommendedWallpaper(tagId: String, page: Int) {
        backgroundScope.launch {
            runCatching {
                // Recommendations have no "All" branch, so every tag, including "All", is sent to
                // the recommended endpoint.
                apiService.getRecommendedWallpaperById(
                    page,
                    10,
                    tagId
                )
            }.onSuccess {
                recommendedWallpaperData.postValue(it)
            }.onFailure {
                exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * postValue is asynchronous, so reading allWallpaper right after this call may still return
     * the previous value.
     */
    fun setAllCategoryData(response: AllWallpaperResponse) {
        allWallpaperData.postValue(response)
    }

    /**
     * This seeds nextWallpaper rather than allWallpaper, so observers of next-page results receive
     * this response.
     */
    fun setIntentData(response: AllWallpaperResponse) {
        nextWallpaperData.postValue(response)
    }

    /**
     * The tag is the plain class name and is the same for every instance.
     */
    override fun getTag(): String {
        return FullWallpaperViewModel::class.java.simpleName
    }
}
