/*
 * Wraps one private "THEME_PREFS" SharedPreferences file, taken from the application's base
 * context on first use. Reads run on the caller's thread and choose the typed getter from the type
 * of the default value. save and delete queue their work on backgroundScope, so a get right after
 * save may still return the old value. clearAll commits on the caller's thread.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.content.Context
import android.content.SharedPreferences
import com.selrabex.commondata.coroutine.backgroundScope
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.BaseApplication

object SharedPrefHelper {

    // Lazy-loaded SharedPreferences singleton
    private val preferencesLazy: Lazy<SharedPreferences?> = lazy {
        // If baseContext is null, the lazy stores that null for good: every later read returns its
        // default, and every write does nothing.
        BaseApplication.with().baseContext?.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE)
    }

    /**
     * Returns the shared preferences editor
     */
    fun getEditor(): SharedPreferences.Editor? {
        return getPreferences()?.edit()
    }

    /**
     * Returns the shared preferences instance
     */
    fun getPreferences(): SharedPreferences? {
        return preferencesLazy.value
    }

    /**
     * Reads a value from SharedPreferences with a fallback default
     */
    fun readPreference(
        key: String,
        defaultValue: Any?
    ): Any? {
        // The runtime type of the default picks the getter, e.g. get("x", 0) calls getInt. If the
        // stored value has another type, that getter throws ClassCastException.
        return when (defaultValue) {
            is Boolean -> {
                getPreferences()?.getBoolean(key, defaultValue)
            }
            is Int -> {
                getPreferences()?.getInt(key, defaultValue)
            }
            is Float -> {
                getPreferences()?.getFloat(key, defaultValue)
            }
            is Long -> {
                getPreferences()?.getLong(key, defaultValue)
            }
            is String -> {
                getPreferences()?.getString(key, defaultValue)
            }
            else -> defaultValue
        } ?: defaultValue
    }

    // Intentionally a no-op
    fun onPreferenceChanged(mContext: Context?, mKey: String, preferenceValue: String) {
    }

    fun clearAll() {
        getEditor()?.clear()?.commit()
    }

    fun delete(key:String) {
        backgroundScope.launch{
            if (getPreferences()?.contains(key) == true) {
                getEditor()?.remove(key)?.commit()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        onPreferenceChanged(
            BaseApplication.with().baseContext,
            key,
            readPreference(key, defaultValue).toString()
        )
        // Preferences are read a second time here. The cast is unchecked, so a type mismatch only
        // shows up where the result is used.
        return readPreference(key, defaultValue) as T
    }


    fun getContextSafeSharedPreferences(mContext: Context): SharedPreferences {
        // Prefers the application's base context and falls back to the given one.
        val context = BaseApplication.with().baseContext ?: mContext
        return context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE)
    }


    /**
     * Saves a value to SharedPreferences
     */
    fun save(
        key: String,
        value: Any?
    ) {
        backgroundScope.launch{
            val editor = getPreferences()?.edit()

            when (value) {
                is Boolean -> editor?.putBoolean(key, value)
                is Int -> editor?.putInt(key, value)
                is Float -> editor?.putFloat(key, value)
                is Long -> editor?.putLong(key, value)
                is String -> editor?.putString(key, value)
                // A null value is skipped, so save(key, null) leaves the stored value unchanged.
                null -> Unit /* NoOp */
                else -> throw RuntimeException("Attempting to save non-supported preference")
            }

            editor?.apply()
        }
    }

}
