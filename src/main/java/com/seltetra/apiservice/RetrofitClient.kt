/*
 * Builds and hands out Retrofit instances for several back ends. They share one lenient Gson, and
 * most share one OkHttpClient with 30-second timeouts and body-level logging. Some builders cache
 * their Retrofit in a nullable field and reuse it on later calls, two services are built once on
 * first access through lazy delegates, and the rest build a new OkHttpClient and Retrofit on every
 * call. The clients that add an Authorization header read the key from StaticMethod on each
 * request, so a changed key takes effect without rebuilding anything.
 */
package com.seltetra.apiservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.seltetra.MainApp
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getFCMTokenBaseUrl
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, instead of
     * failing the whole response.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .create()
    var logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).apply {
        // Keeps the API key out of the logged request headers
        redactHeader("Authorization")
    }
    /**
     * Shared by getClient127, getClientmoji and both lazy image services, so they share one
     * connection pool and the logging interceptor above.
     */
    private val httpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(logging)
        .build()
    private var retrofit127: Retrofit? = null
    private var retrofitMoji: Retrofit? = null
    private var tenorRetrofit: Retrofit? = null


    /**
     * The Retrofit is built only on the first call; later calls return the cached instance and
     * ignore their baseUrl argument, so the first caller's URL stays for the life of the process.
     * A null baseUrl on that first call makes Retrofit's builder throw.
     */
    fun getClient127(baseUrl: String?): Retrofit? {
        if (retrofit127 == null) {
            retrofit127 = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
        }
        return retrofit127
    }

    /**
     * Builds a fresh OkHttpClient and Retrofit on every call and stores the result in
     * tenorRetrofit before returning it.
     */
    fun getClientGifTenor(): Retrofit? {
        // The header interceptor is registered before logging, so the logged request includes the
        // Authorization header, which the redaction then masks.
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The key is read per request, so the header always carries the current key; a
                    // null key makes the !! throw NullPointerException inside the interceptor, and
                    // the request is never sent.
                    val apiKey = StaticMethod.getApiKey()
                    val newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", apiKey!!)
                        .build()
                    return chain.proceed(newRequest)
                }
            })
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        // The base URL comes from UtilsApi.hostUrl with the given default, so the real host is
        // whatever that helper returns.
        tenorRetrofit = Retrofit.Builder()
            .baseUrl(UtilsApi.hostUrl(MainApp.getInstance(), "https://tenor.googleapis.com/"))
            // Callbacks run on the main thread (Retrofit's own choice on a device, on any host)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        return tenorRetrofit
    }

    /**
     * Caches the same way as getClient127: the first baseUrl is kept and later arguments are
     * ignored.
     */
    fun getClientmoji(baseUrl: String?): Retrofit? {
        if (retrofitMoji == null) {
            retrofitMoji = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
        }
        return retrofitMoji
    }

    /**
     * Uses the same header-adding client as getClientGifTenor but with the caller's base URL, and
     * rebuilds it on each call.
     */
    fun getClientmojiNew(baseUrl: String?): Retrofit? {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val apiKey = StaticMethod.getApiKey()
                    val newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", apiKey!!)
                        .build()
                    return chain.proceed(newRequest)
                }
            })
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        tenorRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            // Callbacks run on the main thread (Retrofit's own choice on a device, on any host)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        return tenorRetrofit
    }


    /*New Image Api Generate Client*/
    private val generateImageApiLazy = lazy {
        // This runs only on the first read of apiServiceGenerateImage, and Kotlin's default lazy
        // is synchronized, so concurrent first reads still build one instance. The converter uses
        // a default Gson rather than the lenient one, and no RxJava adapter is added here.
        val retrofit = Retrofit.Builder()
            .baseUrl(UtilsApi.hostUrl(MainApp.getInstance(), "https://api.imagegen.example/v1/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(APIService::class.java)
    }
    /**
     * Follows the same pattern as the image service above, against a plain HTTP host and port, and
     * is read through apiServiceGenerateImageUpload.
     */
    private val generateImageUploadApiLazy = lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(UtilsApi.hostUrl(MainApp.getInstance(), "http://203.0.113.10:3033/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(APIService::class.java)
    }

    /**
     * A custom getter, so nothing is built until the first access.
     */
    val apiServiceGenerateImage: APIService get() = generateImageApiLazy.value

    val apiServiceGenerateImageUpload: APIService get() = generateImageUploadApiLazy.value

    /**
     * An extension on Context; each call builds a new client and service with 5-minute timeouts,
     * far longer than the shared 30 seconds.
     */
    fun Context.sendFCMTokenToServer(): APIService {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        val loggingInterceptor = HttpLoggingInterceptor()
        // The full body is logged only when getFlavour() returns true; otherwise logging is off.
        if (AppEventHandler.getInstance().getFlavour()) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(loggingInterceptor)
            .build()

        // Unlike the other builders, this one registers no RxJava call adapter, though it does use
        // the lenient Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(getFCMTokenBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(APIService::class.java)
    }

}
