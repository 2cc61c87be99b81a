package com.selrabex.commondata.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide scopes with no owner: background work on the IO dispatcher, UI work on the main thread.
 */
val backgroundScope = CoroutineScope(Dispatchers.IO)
val mainScope = CoroutineScope(Dispatchers.Main)

/**
 * Runs task in the background, then onComplete on the main thread.
 */
fun callBackgroundTaskLaunch(task: () -> Unit, onComplete: () -> Unit): Job =
    backgroundScope.launch {
        task()
        withContext(Dispatchers.Main) { onComplete() }
    }
