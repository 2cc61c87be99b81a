/*
 * Reads and writes single values in one private preferences file named AppRedirectorPrefs. Every
 * accessor opens that file from the given context and force-unwraps its nullable arguments, so a
 * null context, key or value throws instead of being ignored. Writes go through apply, so they are
 * saved in the background.
 */
package com.selrabex.common.utilities.appredirector.preference

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {
    /**
     * Text size levels, numbered upward from small at 0 to larger at 3.
     */
    const val TEXT_SIZE_SMALL = 0
    const val TEXT_SIZE_NORMAL = 1
    const val TEXT_SIZE_LARGE = 2
    const val TEXT_SIZE_LARGER = 3

    fun save(context: Context?, key: String?, value: Int?) {
        val pref = getPreferences(context!!)!!
        val editor = pref.edit()
        editor.putInt(key, value!!).apply()
    }

    fun save(context: Context?, key: String?, value: Boolean?) {
        val pref = getPreferences(context!!)!!
        val editor = pref.edit()
        editor.putBoolean(key, value!!).apply()
    }

    fun save(context: Context?, key: String?, value: String?) {
        val pref = getPreferences(context!!)!!
        val editor = pref.edit()
        editor.putString(key, value!!).apply()
    }

    fun getPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences("AppRedirectorPrefs", Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(context: Context?, key: String?): Boolean {
        val pref = getPreferences(context!!)!!
        return pref.getBoolean(key!!, false)
    }

    /**
     * A missing key returns defaultVal, which is 0 unless the caller passes another.
     */
    fun getInt(context: Context?, key: String?, defaultVal: Int = 0): Int {
        val pref = getPreferences(context!!)!!
        return pref.getInt(key!!, defaultVal)
    }

    fun getString(context: Context?, key: String): String {
        val pref = getPreferences(context!!)!!
        // A missing key yields "en" for every key passed here.
        return pref.getString(key, "en")!!
    }
}
