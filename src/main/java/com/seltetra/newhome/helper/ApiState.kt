/*
 * Wraps an API call outcome as a success with data, a failure with a throwable, loading, or no
 * internet with a message.
 */
package com.seltetra.newhome.helper

sealed class ApiState<out T> {
    data class Success<out T>(val data: T) : ApiState<T>()
    data class Failure(val throwable: Throwable) : ApiState<Nothing>()
    object Loading : ApiState<Nothing>()
    data class NoInternet(val msg : String) : ApiState<Nothing>()

    override fun toString(): String {
        /**
         * No else branch is needed because the sealed class lists every subtype.
         */
        return when (this) {
            is Success<*> -> "Success $data"
            is Failure -> "Failure ${throwable.message}"
            is NoInternet -> msg
           Loading -> "Loading"
        }
    }
}
