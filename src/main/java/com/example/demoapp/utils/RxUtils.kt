/*
 * Runs a block on the RxJava IO scheduler, observes completion on the Android main thread, and
 * logs any thrown error rather than passing it to the caller.
 */
package com.example.demoapp.utils

import android.util.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun subscribeOnBackground(function: () -> Unit) {

    Single.fromCallable { function.invoke() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ }, { error -> Log.e("subscribeOnBackground", "Background function failed", error) })
}
