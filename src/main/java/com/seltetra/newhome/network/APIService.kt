/*
 * Declares the single Retrofit call used to fetch the home screen, which posts four device details
 * as form fields.
 */
package com.seltetra.newhome.network

import com.seltetra.newhome.model.NewHomeResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface APIService {

    @FormUrlEncoded
    @POST
    suspend fun getHomeScreen(
        @Url url:String,
        @Field("country")countryCode: String,
        @Field("deviceVersion")deviceVersion: String,
        @Field("version")appVersion: String,
        @Field("region")regionName: String
    ): Response<NewHomeResponse>
}
