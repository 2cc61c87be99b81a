/*
 * Represents an outcome as a success with data, a failure with a throwable, loading, or no
 * internet with a message.
 */
package com.seltetra.newhome.helper

sealed class AllDataModel<out T> {
    data class Success<out T>(val data: T) : AllDataModel<T>()
    data class Failure(val throwable: Throwable) : AllDataModel<Nothing>()
    object Loading : AllDataModel<Nothing>()
    data class NoInternet(val msg : String) : AllDataModel<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success $data"
            is Failure -> "Failure ${throwable.message}"
            is NoInternet -> msg
           // Loading is a singleton, so it is matched by equality, not by type.
           Loading -> "Loading"
        }
    }
}
