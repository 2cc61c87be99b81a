/*
 * Retrofit interface for posting feedback: the caller passes the full target URL and a Gson
 * JsonObject body, and gets back a Call parsed into AddFeedback.
 */
package com.dalrarix.rateusexitdialog.retrofit

import com.google.gson.JsonObject
import com.dalrarix.rateusexitdialog.model.AddFeedback
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @POST
    fun addUserFeedback(
        @Url url: String,
        @Body jsonObject: JsonObject
    ): Call<AddFeedback>
}
