/*
 * Wraps one int SharedPreferences key: get blocks the calling thread until the read on the IO
 * dispatcher returns, falling back to defaultValue when nothing is stored.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class IntEntry(
    private var preferences: SharedPreferences,
    var key: String,) {

    fun get(defaultValue: Int): Int {
        return runBlocking {
            val dataDeferred = CoroutineScope(Dispatchers.IO).async {
                preferences.getInt(key, defaultValue)
            }
            dataDeferred.await()
        }
    }

    fun put(value: Int) {
        // Saves through apply, so the call does not wait for the disk write.
        return preferences.edit().putInt(key, value).apply()
    }
}
