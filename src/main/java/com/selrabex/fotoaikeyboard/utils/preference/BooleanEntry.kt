/*
 * Reads and writes one boolean SharedPreferences key: get blocks the caller while the read runs on
 * the IO dispatcher, and put saves the value through apply.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class BooleanEntry(
    private var preferences: SharedPreferences,
    var key: String,) {
    fun get(defaultValue: Boolean): Boolean {
        return runBlocking {
            val dataDeferred = CoroutineScope(Dispatchers.IO).async {
                // Returns defaultValue when the key has no stored value.
                preferences.getBoolean(key, defaultValue)
            }
            dataDeferred.await()
        }
    }

    fun put(value: Boolean) {
        return preferences.edit().putBoolean(key, value).apply()
    }
}
