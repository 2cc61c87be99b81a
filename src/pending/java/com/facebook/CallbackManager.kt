package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.JvmStatic

/**
 * This interface encapsulates the method required to handle activity results.
 */
fun interface CallbackManager {

    /** Handle the receiving of an activity result.
     *
     * @param requestCode The request code received from [android.app.Activity.onActivityResult].
     * @param resultCode The result code received from [android.app.Activity.onActivityResult].
     * @param data The intent received from [android.app.Activity.onActivityResult].
     *
     * @return true if the CallbackManager was able to process the given request, otherwise false.
     *
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Provides static functions for creating instances of the default implementation of
     * the CallbackManager
     */
    object Factory {

        /**
         * Creates new instance of this class
         * @return New instance of this class
         */
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }

    /**
     * Holds the values of a received activity result.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

}
