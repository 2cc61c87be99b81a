/*
 * Stores string and boolean values under caller-chosen keys in a private SharedPreferences file
 * named "Data". Every method opens that same file from the given Context, so a value written by
 * one method can be read by another under the same key. Writes use commit, which saves
 * synchronously before returning.
 */
package com.seltetra.preference

import android.content.Context

class Preference() {

    fun getPreference(mContext: Context, key_name: String): String {
        val my_pref = mContext.getSharedPreferences(
            "Data",
            Context.MODE_PRIVATE
        )
        // A missing key returns the empty-string default, so an unset key reads the same as a
        // stored empty string.
        val value = my_pref.getString(key_name, "")
        return value.toString()
    }

    fun getPreferenceBool(mContext: Context, key_name: String): Boolean {
        val my_pref = mContext.getSharedPreferences(
            "Data",
            Context.MODE_PRIVATE
        )
        // A missing key reads as false.
        return my_pref.getBoolean(key_name, false)
    }

    fun removePreference(mContext: Context, key_name: String) {

        val my_pref = mContext.getSharedPreferences(
            "Data",
            Context.MODE_PRIVATE
        )
        val edit_pref = my_pref.edit()
        edit_pref.remove(key_name)
        edit_pref.commit()
    }

    fun setPreference(mContext: Context, key_name: String, value: String) {
        val my_pref = mContext.getSharedPreferences(
            "Data",
            Context.MODE_PRIVATE
        )
        val edit_pref = my_pref.edit()
        edit_pref.putString(key_name, value)
        edit_pref.commit()
    }

    fun setPreferenceBool(mContext: Context, key_name: String, value: Boolean) {
        val my_pref = mContext.getSharedPreferences(
            "Data",
            Context.MODE_PRIVATE
        )
        val edit_pref = my_pref.edit()
        edit_pref.putBoolean(key_name, value)
        edit_pref.commit()
    }

}
