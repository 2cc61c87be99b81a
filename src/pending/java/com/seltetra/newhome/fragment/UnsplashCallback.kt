/*
 * A Retrofit callback for a photo list request. On success, it fills the fragment's wallpaper
 * RecyclerView with a horizontal banner adapter whose clicks go to UnsplashClickHandler. On an
 * error status or a failed call, it hides that list.
 */
package com.seltetra.newhome.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.seltetra.models.Photo
import com.seltetra.newhome.adapter.AdapterBanner
import com.seltetra.newhome.helper.gone
import com.seltetra.newhome.helper.margin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnsplashCallback : Callback<Any?>{
    /**
     * This must be assigned before the call completes, because reading it unset throws.
     */
    lateinit var home: FragHome
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            home.rcvWallpaper.isNestedScrollingEnabled = false
            with(home){
                // The body is cast to a photo list, and the same response goes to the click
                // handler, which reads photos from it by position.
                rcvWallpaper.adapter = AdapterBanner(response.body() as ArrayList<Photo>, UnsplashClickHandler(response, home))
                try {
                    // Exceptions here, such as requireActivity on a detached fragment, are
                    // ignored, which leaves the adapter without a layout manager.
                    rcvWallpaper.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                } catch (ignored: Exception) {
                }
                rcvWallpaper.margin(bottom = 5f)
            }
        } else {
            home.rcvWallpaper.gone()
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        home.rcvWallpaper.gone()
    }
}
