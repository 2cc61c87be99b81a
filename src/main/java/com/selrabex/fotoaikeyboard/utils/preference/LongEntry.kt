/*
 * Keeps one long value under a fixed SharedPreferences key, reading it with a caller-supplied
 * default and saving changes with apply.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class LongEntry(private var preferences: SharedPreferences, var key: String) {

    /**
     * The read runs on the IO dispatcher, but runBlocking still blocks the calling thread until it
     * returns.
     */
    operator fun get(defaultValue: Long): Long = runBlocking {
        CoroutineScope(Dispatchers.IO).async {
            return@async preferences.getLong(key, defaultValue)
        }.await()
    }

    fun put(value: Long) = preferences.edit().putLong(key, value).apply()

}
