/*
 * Wraps one private SharedPreferences file, opened lazily on first access, with typed getters and
 * saveData overloads. Most getters catch read errors, such as a key stored under another type, and
 * return a fallback instead of throwing.
 */
package com.example.demoapp.utils

import android.content.Context
import android.content.SharedPreferences

class CallerPreference(context: Context){

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("prefsNameCaller", Context.MODE_PRIVATE)
    }

    fun getBooleanData(key: String?): Boolean {
        return try {
            prefs.getBoolean(key, false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A missing key gives 1 and a read error gives 0; for example, a key saved as a String yields
     * 0.
     */
    fun getIntData(key: String?): Int {
        return try {
            prefs.getInt(key, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    fun getStringData(key: String?): String? {
        return try {
            prefs.getString(key, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A read error returns false even when def is true.
     */
    fun getBooleanData(key: String?, def: Boolean): Boolean {
        return try {
            prefs.getBoolean(key, def)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIntData(key: String?, def: Int): Int {
        return try {
            prefs.getInt(key, def)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * There is no try here, so a type mismatch propagates to the caller.
     */
    fun getLongData(key: String, def: Long): Long {
        return prefs.getLong(key, def)
    }

    fun getStringData(key: String?, def: String): String? {
        return try {
            prefs.getString(key, def)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * apply() updates memory at once and writes to disk asynchronously, so a following read sees
     * the new value.
     */
    fun saveData(key: String?, intVal: Int) {
        prefs.edit().putInt(key, intVal).apply()
    }

    fun saveData(key: String?, booleanVal: Boolean) {
        prefs.edit().putBoolean(key, booleanVal).apply()
    }

    fun saveData(key: String?, stringVal: String?) {
        prefs.edit().putString(key, stringVal).apply()
    }

    fun saveData(key: String?, floatVal: Float) {
        prefs.edit().putFloat(key, floatVal).apply()
    }

    fun saveData(key: String?, longVal: Long) {
        prefs.edit().putLong(key, longVal).apply()
    }

}
