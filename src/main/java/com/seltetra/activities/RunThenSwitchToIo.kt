package com.seltetra.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [first], then [ioAction] on the IO dispatcher, and passes its result to [onResult].
 */
internal suspend fun runThenSwitchToIo(
    first: () -> kotlin.Unit,
    onResult: (Any?) -> kotlin.Unit,
    ioAction: () -> Any?
) {
    // first runs on the caller's dispatcher. Only ioAction moves to IO, and onResult runs back on
    // the caller's.
    first.invoke()
    val result = withContext(Dispatchers.IO) {
        ioAction.invoke()
    }
    onResult.invoke(result)
}
