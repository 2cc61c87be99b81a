package com.elnofen.pickerandroid.photopicker

import android.app.Application

/**
 * Initialization state holder for the photo picker. Once successfully initialized application will
 * have a single instance of this class which must be used as an intermediary for communicating
 * with the photo picker.
 */
object UnsplashPhotoPicker {

    /**
     * Reading any lateinit field before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set
    lateinit var accessKey: String
        private set
    lateinit var secretKey: String
        private set

    var pageSize = 20
        private set
    /**
     * This is read only when the HTTP client is built, so set it before a picker factory is
     * created.
     */
    var isLoggingEnabled = false

    /**
     * Initialize the photo picker.
     * Note: This must be called before using other methods of this instance.
     *
     * @param application application instance
     * @param accessKey API access key
     * @param secretKey API secret key
     * @param pageSize the transfer data size (page size) when making network calls
     */
    fun init(application: Application,
             accessKey: String,
             secretKey: String,
             pageSize: Int = 20): UnsplashPhotoPicker {
        // Calling init again replaces every value. It returns this so calls can be chained.
        this.application = application
        this.accessKey = accessKey
        this.secretKey = secretKey
        this.pageSize = pageSize
        return this
    }
}
