/*
 * On a "click" at an index, opens the Unsplash wallpaper screen for that photo through the
 * fragment's result launcher. It then logs an analytics event named by a string resource followed
 * by the event type.
 */
package com.seltetra.newhome.fragment

import com.seltetra.MainApp
import com.seltetra.models.Photo
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashWallpaperImageActivity
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import retrofit2.Response

class UnsplashClickHandler(val response: Response<*>, val home: FragHome) : (Int, String, String, Int) -> Unit{
    override fun invoke(i: Int, eventType: String, type: String, extra: Int) {
        onUnsplashEvent(i,eventType,type,extra)
    }

    private fun onUnsplashEvent(i: Int, eventType: String, type: String, extra: Int) {
        (response.body() as List<Photo>?)?.let { photos ->
            val photo = photos[i]
            if (type=="click"){
                home.resultLauncher.launch(UnsplashWallpaperImageActivity.getStartingIntent(
                    home.requireActivity(), photo.urls.full!!, "UnSPlash", "", photo.id!!, MainApp.getInstance().firebaseAnalytics
                ))
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(home.ACT,
                    home.getString(R.string.home_i_click_)+eventType)
            }
        }
    }
}
