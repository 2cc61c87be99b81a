/*
 * Retrofit callback for a theme rating request that only logs. A failure logs the throwable's
 * message. Any response, whether success or HTTP error, is logged through its toString.
 */
package com.seltetra.activities

import android.util.Log
import com.seltetra.models.CommunityThemeDetailModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs the result of submitting a theme rating. */
class ThemeRatingCallback : Callback<CommunityThemeDetailModel> {
    override fun onFailure(call: Call<CommunityThemeDetailModel>, t: Throwable) {
        Log.w("msg", "theme rating error== ${t.message}")
    }

    override fun onResponse(call: Call<CommunityThemeDetailModel>, response: Response<CommunityThemeDetailModel>) {
        Log.w("msg", "theme rating response== $response")
    }
}
