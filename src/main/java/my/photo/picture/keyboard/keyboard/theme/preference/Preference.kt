/*
 * Stores and reads string and boolean values in the private SharedPreferences file named "Data",
 * looking the file up again from the given Context on every call. Writes use apply(), which
 * updates memory at once and saves to disk in the background.
 */
package my.photo.picture.keyboard.keyboard.theme.preference

import android.content.Context
import android.content.SharedPreferences

class Preference{
    private fun getEditor(context: Context): SharedPreferences.Editor =
        context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit()

    private fun getDataPreferences(context: Context) =
        context.getSharedPreferences("Data", Context.MODE_PRIVATE)


    /**
     * A missing key yields "", and toString() turns the nullable result into a non-null String.
     */
    fun getPreference(mContext: Context, key: String): String =
        getDataPreferences(mContext).getString(key, "").toString()


    fun getPreferenceBool(mContext: Context, key: String) =
        getDataPreferences(mContext).getBoolean(key, false)

    fun removePreference(mContext: Context, key: String) {
        getEditor(mContext).remove(key).apply()
    }

    fun setPreference(mContext: Context, key: String, value: String) {
        getEditor(mContext).putString(key, value).apply()
    }

    fun setPreferenceBool(mContext: Context, key: String, value: Boolean) {
        getEditor(mContext).putBoolean(key, value).apply()
    }
}
