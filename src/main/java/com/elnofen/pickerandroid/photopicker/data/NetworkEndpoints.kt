package com.elnofen.pickerandroid.photopicker.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The Unsplash-style endpoints the picker reads (relative to the Injector's base URL). */
interface NetworkEndpoints {

    @GET("photos")
    fun loadPhotos(
        @Query("client_id") clientId: String,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("order_by") orderBy: String = "latest"
    ): Call<List<UnsplashPhoto>>

    @GET("search/photos")
    fun searchPhotos(
        @Query("client_id") clientId: String,
        @Query("query") criteria: String,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int
    ): Call<SearchResponse>

    @GET
    fun trackDownload(@Url url: String, @Query("client_id") clientId: String): Call<Void>
}
