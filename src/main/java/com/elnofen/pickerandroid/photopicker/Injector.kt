/*
 * Hand-wired dependency setup for the photo picker. createPickerViewModelFactory wraps a
 * Repository around a Retrofit NetworkEndpoints implementation, which is backed by a freshly built
 * OkHttpClient. Nothing is cached, so each factory call creates a new Retrofit, client and Cache
 * object. UnsplashPhotoPicker.init must run first, because the base URL and cache directory read
 * its lateinit application.
 */
package com.elnofen.pickerandroid.photopicker

import com.elnofen.pickerandroid.photopicker.data.NetworkEndpoints
import com.elnofen.pickerandroid.photopicker.domain.Repository
import com.elnofen.pickerandroid.photopicker.preference.PreferenceKeys
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModelFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object Injector {
    private fun provideNetworkEndpoints(): NetworkEndpoints {
        return createRetrofit().create(NetworkEndpoints::class.java)
    }

    private fun provideRepository() = Repository(provideNetworkEndpoints())

    fun createPickerViewModelFactory() = UnsplashPickerViewModelFactory(provideRepository())

    private fun addJsonHeaders(chain: Interceptor.Chain): Response {
        // Add the JSON content type and API version headers to each request
        val req = chain
            .request()
            .newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Version", "v1")
            .build()

        // proceed sends the rebuilt request down the chain, and returning its response passes that
        // response back up.
        return chain.proceed(req)
    }

    private fun getHeaderInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain -> addJsonHeaders(chain) }
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // As a network interceptor, it adds the headers only to requests that actually reach the
        // network, not to responses served from the cache.
        builder.addNetworkInterceptor(getHeaderInterceptor())

        // callTimeout caps the whole call, including redirects and reading the body, while
        // connectTimeout covers only opening the connection.
        builder.callTimeout(5L, TimeUnit.SECONDS)
        builder.connectTimeout(5L, TimeUnit.SECONDS)

        // enable http request logging
        if (UnsplashPhotoPicker.isLoggingEnabled) {
            // Added after the header interceptor, so the logged request already carries both added
            // headers.
            builder.addNetworkInterceptor(createLoggingInterceptor())
        }

        //enable network caching
        val cacheDir = UnsplashPhotoPicker.application.cacheDir
        // 10485760 bytes is 10 × 1024 × 1024.
        builder.cache(Cache(cacheDir, 10485760L)) // 10MB
        return builder.build()
    }

    private fun createRetrofit(): Retrofit {
        // Uses the stored fixed_host_url when it is non-empty and the built-in default otherwise;
        // Retrofit rejects a base URL whose path does not end with a slash.
        return Retrofit.Builder()
                .baseUrl(PreferenceManager.getStringData(UnsplashPhotoPicker.application, PreferenceKeys.fixed_host_url)
                    .ifEmpty { "https://api.elnofen.com/" })
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs headers plus full request and response bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }
}
