/*
 * Gives view models shared LiveData for error, message, loading and exception state, plus one
 * CompositeDisposable. Subclasses subscribe with a BaseObserver, which registers its disposable,
 * sets loading to false on each result or error, and passes data on to onSuccess.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    val mErrorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean>
    get() = mErrorLiveData

    val mMessageLiveData = MutableLiveData<String>()
    val messageLiveData: LiveData<String>
        get() = mMessageLiveData

    val mCompositeDisposable = CompositeDisposable()

    val mLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = mLoadingLiveData

    val exceptionLiveData = MutableLiveData<Throwable>()


    abstract fun getTag(): String

    override fun onCleared() {
        // Disposes every subscription that BaseObserver.onSubscribe added, once the view model is
        // cleared.
        mCompositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Base Rx observer
     */
    abstract inner class BaseObserver<Data : Any> : Observer<Data> {
        override fun onComplete() {}

        override fun onError(e: Throwable) {
            Log.e(getTag(), e?.message, e)
            // postValue lets errors delivered on background threads reach observers on the main
            // thread. The error flag is set to true after loading is switched off.
            mLoadingLiveData.postValue(false)
            mErrorLiveData.postValue(true)
        }

        override fun onNext(data: Data) {
            // The data is logged only when UnsplashPhotoPicker.isLoggingEnabled is true. Loading
            // goes false before onSuccess runs.
            if (UnsplashPhotoPicker.isLoggingEnabled)
                Log.i(getTag(), data.toString())
            mLoadingLiveData.postValue(false)
            onSuccess(data)
        }

        override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
        }


        abstract fun onSuccess(data: Data?)
    }
}
