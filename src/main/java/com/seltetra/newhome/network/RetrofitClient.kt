/*
 * Builds APIService instances for a caller-supplied base URL. Each request carries an
 * Authorization header taken from StaticMethod.getApiKey() and is logged at BASIC level. Every
 * getInstance call creates a new OkHttpClient and Retrofit and stores the Retrofit in the shared
 * retrofit field.
 */
package com.seltetra.newhome.network

import com.google.gson.GsonBuilder
import com.seltetra.staticData.StaticMethod
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var retrofit: Retrofit? = null
    /**
     * setLenient lets Gson parse loosely formed JSON instead of rejecting it.
     */
    private val gson = GsonBuilder().setLenient().create()

    private val okHttpClient =
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()


    var logging: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(
        HttpLoggingInterceptor.Level.BASIC
    )

    private fun createRetrofit(url: String): Retrofit? {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val apiKey = StaticMethod.getApiKey()
                // The !! throws inside the interceptor when getApiKey returns null, so that
                // request fails.
                val request =
                    chain.request().newBuilder().addHeader("Authorization", apiKey!!).build()
                chain.proceed(request)
            }
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()

        // The lock serialises writes to the shared retrofit field across threads.
        synchronized(RetrofitClient::class.java) {
            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(url)
                .client(client)
                .build()
        }
        return retrofit
    }

    fun getInstance(URL:String): APIService {
        val retrofit = createRetrofit(URL)
        // The !! relies on createRetrofit having just assigned a built instance.
        return retrofit!!.create(APIService::class.java)
    }
}
