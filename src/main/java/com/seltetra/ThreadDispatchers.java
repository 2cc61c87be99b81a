/*
 * Builds a Kotlin coroutine dispatcher on a fixed pool of exactly one thread with the given name.
 * Closing the dispatcher releases that thread.
 */
package com.seltetra;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public abstract class ThreadDispatchers {

    public static final ExecutorCoroutineDispatcher newSingleThreadDispatcher(String name) {
        return ThreadPoolDispatcherKt.newFixedThreadPoolContext(1, name);
    }
}
