/*
 * Wraps one float SharedPreferences key: get runs the read on the IO dispatcher and blocks until
 * it finishes, returning defaultValue when the key is absent.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class FloatEntry(
    private  var preferences: SharedPreferences,
    var key: String) {

    fun get(defaultValue: Float): Float {
        return runBlocking {
            val dataDeferred = CoroutineScope(Dispatchers.IO).async {
                preferences.getFloat(key, defaultValue)
            }
            dataDeferred.await()
        }
    }
    fun put(value: Float) {
        // apply returns at once and writes to disk in the background.
        return preferences.edit().putFloat(key, value).apply()
    }
}
