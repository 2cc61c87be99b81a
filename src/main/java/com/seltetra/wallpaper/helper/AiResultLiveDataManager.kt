package com.seltetra.wallpaper.helper

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData

/** Signals between the AI wallpaper screens, set on the main thread. */
object AiResultLiveDataManager {
    /** Closes the generator screen once a result was applied or saved. */
    val finishImageGenerateActivity = MutableLiveData<Boolean>()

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
