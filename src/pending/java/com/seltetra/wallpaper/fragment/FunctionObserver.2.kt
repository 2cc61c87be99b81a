package com.seltetra.wallpaper.fragment

import androidx.lifecycle.Observer

/**
 * Observer that forwards every change to the wrapped function.
 * Two instances are equal when they wrap the same function.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T): Unit {
        function(value)
    }

    /**
     * Two wrappers around the same function count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashes the function so equal observers always share a hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
