/*
 * Handles wallpaper events. When the response holds wallpapers, it stores the first category and
 * the whole response on the fragment. On a "click", it opens the full wallpaper screen with both
 * values serialized as JSON, plus the tapped position.
 */
package com.seltetra.newhome.fragment

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.seltetra.wallpaper.activity.FullWallpaperActivity
import com.seltetra.wallpaper.model.AllWallpaperResponse
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

private class WallpaperClickHandler(val response: AllWallpaperResponse, val home: FragHome) : (Int, String,String,Int) -> Unit{
    override fun invoke(i: Int, eventType: String, type: String, extra: Int) {
        onWallpaperEvent(i,eventType,type,extra)
    }

    private fun onWallpaperEvent(i: Int, eventType: String, type: String, extra: Int) {
        // Without a wallpaper list nothing happens, not even the update to the fragment's state.
        if (response.data?.wallpapers != null) {
            try {
                // This runs for every event type, before the click check. Calling get(0) on an
                // empty category list throws, and the catch below handles it.
                home.selectedCategory= response.data?.category?.get(0)

                home.allWallpaperResponse=response
                if (type=="click") {
                    // A detached fragment skips the launch but still logs the click event.
                    if (home.activity != null) {
                        val intent = Intent(home.requireActivity(), FullWallpaperActivity::class.java)
                        intent.putExtra("categoryData", Gson().toJson(home.selectedCategory))
                        intent.putExtra("responseData", Gson().toJson(home.allWallpaperResponse))
                        intent.putExtra("position", i)
                        intent.putExtra("from", "allWallpaper")
                        // pageIndex is always 1 here, whatever position was tapped.
                        intent.putExtra("pageIndex", 1)
                        home.startActivity(intent)

                    }
                    AppEventHandler.instance.logFirebaseEventsMessagesNewModel(home.ACT,
                        home.getString(R.string.home_i_click_)+eventType)
                }

            } catch (e: Exception) {
                // Any exception, including one from serialization or startActivity, is printed and
                // logged rather than rethrown.
                e.printStackTrace()
                Log.e("msg", "Exception e : " + e.message)
            }

        }
    }
}
