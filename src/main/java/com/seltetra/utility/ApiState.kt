/*
 * Models an API call's outcome as one of four states; toString gives a short label, and NoInternet
 * returns only its message.
 */
package com.seltetra.utility

sealed class ApiState<out T> {
    data class Success<out T>(val data: T) : ApiState<T>()
    data class Failure(val throwable: Throwable) : ApiState<Nothing>()
    data class NoInternet(val msg: String) : ApiState<Nothing>()
    object Loading : ApiState<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success $data"
            is Failure -> "Failure ${throwable.message}"
            Loading -> "Loading"
            is NoInternet -> msg
        }
    }
}
