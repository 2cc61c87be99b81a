package com.dalrarix.rateusexitdialog.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The feedback API. Each call names its full URL (the stored "base_url" plus the path), so the
 * base given here is only where a relative URL would resolve.
 */
object RetrofitClient {

    val retrofit: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
