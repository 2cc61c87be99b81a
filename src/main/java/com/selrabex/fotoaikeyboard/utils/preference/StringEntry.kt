/*
 * Wraps one SharedPreferences string key: reads run in an IO-dispatched coroutine while the caller
 * blocks until the value returns, and writes are handed to apply.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class StringEntry(
    var preferences: SharedPreferences,
    var key: String
) {


    /**
     * Returns defValue when the key is absent, and waits for the read because of runBlocking.
     */
    fun get(defValue: String?): String? {
        return runBlocking {
            CoroutineScope(Dispatchers.IO).async {
                preferences.getString(key, defValue)
            }.await()
        }
    }

    /**
     * apply updates memory at once and saves to disk in the background; a null value removes the
     * key.
     */
    fun put(value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Same read with null as default.
     */
    fun get(): String? {
        return runBlocking {
            CoroutineScope(Dispatchers.IO).async {
                preferences.getString(key, null)
            }.await()
        }

    }
}
