/*
 * Declares the Retrofit calls for game category data. Each call takes its full request URL through
 * @Url and sends the key in the Authorization header.
 */
package com.selrabex.gamezonelibrary.network

import com.selrabex.gamezonelibrary.model.GameCategoryModel
import com.selrabex.gamezonelibrary.model.GameMoreGameDataModel
import com.selrabex.gamezonelibrary.model.GameMorePassingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface APIService {
    /**
     * Posts the page size, category id and page number, and returns one page of games.
     */
    @POST
    suspend fun getGameCategoryMoreData(@Url url:String,@Header("Authorization") api_key:String, @Body data: GameMorePassingResponse): Response<GameMoreGameDataModel>

    @GET
    suspend fun getGameCategoryData(@Url url: String,@Header("Authorization") api_key:String): Response<GameCategoryModel>

}
