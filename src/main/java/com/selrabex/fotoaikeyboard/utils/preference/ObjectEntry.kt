/*
 * Stores one object as a JSON string under a fixed SharedPreferences key, with Gson converting in
 * both directions using the given Type.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class ObjectEntry<T>(var type: Type, var gson: Gson, private var preferences: SharedPreferences, var key: String) {

    fun get(): T {
        // When the key is absent, the null string makes fromJson return null.
        return gson.fromJson(runBlocking {
            CoroutineScope(Dispatchers.IO).async {
                return@async preferences.getString(key, null)
            }.await()
        }, type)
    }

    fun put(value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

}
