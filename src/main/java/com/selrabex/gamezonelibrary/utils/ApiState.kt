/*
 * Models an API call's outcome as a closed set of four states, so a when over them needs no else
 * branch.
 */
package com.selrabex.gamezonelibrary.utils

sealed class ApiState<out T> {
    data class Success<out T>(val data: T) : ApiState<T>()
    /**
     * Extending ApiState<Nothing> lets Failure stand for any ApiState<T> through the out variance.
     */
    data class Failure(val throwable: Throwable) : ApiState<Nothing>()
    object Loading : ApiState<Nothing>()
    data class NoInternet(val msg: String) : ApiState<Nothing>()
    override fun toString(): String {
        return when (this) {
            is Success -> "Success $data"
            is Failure -> "Failure ${throwable.message}"
            Loading -> "Loading"
            is NoInternet -> msg
        }

    }
}
