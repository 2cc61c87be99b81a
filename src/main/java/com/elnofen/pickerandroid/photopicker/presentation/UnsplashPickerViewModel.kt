package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.domain.Repository
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The picker's photos: the latest list while the search text is empty, else the search results
 * for it (the text is read 500 ms after the last change).
 */
class UnsplashPickerViewModel(private val repository: Repository) : BaseViewModel() {

    private val mPhotosLiveData = MutableLiveData<PagedList<UnsplashPhoto>>()
    private val mLoadGeneration = AtomicInteger()
    val photosLiveData: LiveData<PagedList<UnsplashPhoto>>
        get() = mPhotosLiveData

    override fun getTag(): String = "UnsplashPickerViewModel"

    fun bindSearch(context: Context, editText: EditText) {
        mCompositeDisposable.add(RxTextView.textChanges(editText)
            .debounce(500, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .distinctUntilChanged()
            .subscribe { load(it) })
    }

    /** Searches once for the field's text. */
    fun showWallpaper(editText: EditText) {
        load(editText.text.toString().trim())
    }

    private fun load(text: String) {
        mLoadingLiveData.postValue(true)
        val generation = mLoadGeneration.incrementAndGet()
        (if (text.isEmpty()) repository.loadPhotos(UnsplashPhotoPicker.pageSize)
        else repository.searchPhotos(text, UnsplashPhotoPicker.pageSize))
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<PagedList<UnsplashPhoto>>() {
                override fun onSuccess(data: PagedList<UnsplashPhoto>?) {
                    if (generation == mLoadGeneration.get()) mPhotosLiveData.postValue(data)
                }
            })
    }

    /** Tells the server each chosen photo was downloaded. */
    fun trackDownloads(photos: ArrayList<UnsplashPhoto>) {
        for (photo in photos) {
            val url = photo.links?.download_location ?: continue
            mCompositeDisposable.add(repository.trackDownload(url).subscribeOn(Schedulers.io()).onErrorComplete().subscribe())
        }
    }
}
