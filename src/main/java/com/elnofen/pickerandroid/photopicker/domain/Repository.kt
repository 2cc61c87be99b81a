package com.elnofen.pickerandroid.photopicker.domain

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import com.elnofen.pickerandroid.photopicker.data.NetworkEndpoints
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.Executors

/**
 * Photos as paged lists: page 1 is loaded when the list is built (so subscribe off the main
 * thread), later pages as the list is scrolled.
 */
class Repository(private val networkEndpoints: NetworkEndpoints) {

    fun loadPhotos(pageSize: Int): Observable<PagedList<UnsplashPhoto>> =
        pagedList(pageSize) { page -> networkEndpoints.loadPhotos(UnsplashPhotoPicker.accessKey, page, pageSize).execute().body() }

    fun searchPhotos(criteria: String, pageSize: Int): Observable<PagedList<UnsplashPhoto>> =
        pagedList(pageSize) { page ->
            networkEndpoints.searchPhotos(UnsplashPhotoPicker.accessKey, criteria, page, pageSize).execute().body()?.results
        }

    fun trackDownload(url: String): Completable =
        Completable.fromAction { networkEndpoints.trackDownload(url, UnsplashPhotoPicker.accessKey).execute() }

    @Suppress("DEPRECATION")
    private fun pagedList(pageSize: Int, load: (Int) -> List<UnsplashPhoto>?): Observable<PagedList<UnsplashPhoto>> =
        Observable.fromCallable {
            val config = PagedList.Config.Builder().setPageSize(pageSize).setEnablePlaceholders(false).build()
            val main = Handler(Looper.getMainLooper())
            PagedList.Builder(PhotoDataSource(load), config)
                .setFetchExecutor(FETCH)
                .setNotifyExecutor { main.post(it) }
                .build()
        }

    /** Pages are numbered from 1; an empty or failed page ends the list. */
    @Suppress("DEPRECATION")
    private class PhotoDataSource(private val load: (Int) -> List<UnsplashPhoto>?) : PageKeyedDataSource<Int, UnsplashPhoto>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UnsplashPhoto>) {
            val photos = load(1) ?: throw IllegalStateException("no photos")
            callback.onResult(photos, null, if (photos.isEmpty()) null else 2)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UnsplashPhoto>) {
            val photos = try {
                load(params.key).orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            callback.onResult(photos, if (photos.isEmpty()) null else params.key + 1)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UnsplashPhoto>) {
            callback.onResult(emptyList(), null)
        }
    }

    private companion object {
        val FETCH = Executors.newSingleThreadExecutor()
    }
}
