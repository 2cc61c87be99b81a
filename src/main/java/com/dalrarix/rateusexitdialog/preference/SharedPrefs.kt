/*
 * Wraps one private SharedPreferences file named ExitDialog, so each save and get call opens that
 * same file. A value written by save is read back by the matching getter under the same key.
 */
package com.dalrarix.rateusexitdialog.preference

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {

    /**
     * apply() writes asynchronously; a null context or value throws NullPointerException at the !!
     * operator.
     */
    fun save(context: Context?, key: String?, value: Int?) {
        getPreferences(context!!)!!.edit().putInt(key, value!!).apply()
    }

    fun save(context: Context?, key: String?, value: Boolean?) {
        getPreferences(context!!)!!.edit().putBoolean(key, value!!).apply()
    }

    private fun getPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences("ExitDialog", Context.MODE_PRIVATE)
    }

    /**
     * Returns false when the key was never stored.
     */
    fun getBoolean(context: Context?, key: String?): Boolean {
        return getPreferences(context!!)!!.getBoolean(key!!, false)
    }

    /**
     * Returns 0 when the key was never stored.
     */
    fun getInt(context: Context?, key: String?): Int {
        return getPreferences(context!!)!!.getInt(key!!, 0)
    }

    /**
     * Falls back to an empty string when the key is absent.
     */
    fun getString(context: Context?, key: String?): String {
        return getPreferences(context!!)!!.getString(key!!, "").toString()
    }
}
