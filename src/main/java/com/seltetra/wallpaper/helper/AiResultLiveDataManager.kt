package com.seltetra.wallpaper.helper

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Signals between the AI wallpaper screens, set on the main thread. */
object AiResultLiveDataManager {
    /**
     * Closes the generator screen once a result was applied or saved: only the screens observing
     * when it is set receive it, so a generator screen opened later stays open.
     */
    val finishImageGenerateActivity: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        private var sent = 0
        override fun setValue(value: Boolean?) {
            sent++
            super.setValue(value)
        }
        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            val seen = sent
            super.observe(owner) { if (sent > seen) observer.onChanged(it) }
        }
    }

    /** Tells the profile tab an AI wallpaper was added or deleted. */
    val updateProfileAiWallpaperList = MutableLiveData<Boolean>()

    /** The crop result of a generated image. */
    val resultLiveData = MutableLiveData<Intent?>()

    /** The saved generated image. */
    val resultLiveDataUri = MutableLiveData<Uri>()

    val imageGenerated = MutableLiveData<Boolean>()

    /** The screen (tab index) that opened the result screen. */
    val fromScreenAiWallpaper = MutableLiveData<Int>()
}
