/*
 * Builds one shared Retrofit instance over a lenient Gson converter and a logging OkHttp client,
 * and hands out APIService proxies from it. Only the first baseUrl passed is used; later calls
 * reuse that instance whatever URL they give.
 */
package com.selrabex.gamezonelibrary.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private var retrofit: Retrofit?=null
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val okHttpClient = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()

    private fun getRetrofit(baseUrl: String): Retrofit?{
        if(retrofit==null){
            synchronized(RetrofitClient::class.java){
                retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .build()
            }
        }
        return retrofit
    }
    fun getInstance(URL:String): APIService? {
        // Every APIService method supplies its own @Url, so the cached base URL seldom decides the
        // request target.
        return getRetrofit(URL)?.create(APIService::class.java)
    }
}
