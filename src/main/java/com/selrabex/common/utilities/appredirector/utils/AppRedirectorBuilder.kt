/*
 * Lets a caller chain setters that save dialog styling at once. Each setter writes one value to
 * SharedPrefs under its PreferenceKeys entry and returns the same Builder. Nothing is kept in
 * memory and there is no build step, so a value takes effect only when other code later reads that
 * key, as the text styler does with the font flag.
 */
package com.selrabex.common.utilities.appredirector.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import com.selrabex.common.utilities.appredirector.preference.PreferenceKeys
import com.selrabex.common.utilities.appredirector.preference.SharedPrefs

class AppRedirectorBuilder {

    /**
     * Holds only the context, so a chain that stops partway keeps every value already written.
     */
    class Builder(private val context: Context) {

        fun setAppMainColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appMainColor, color)
            return this
        }

        fun setAppLauncherIcon(icon: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appLauncherIcon, icon)
            return this
        }

        fun setAppDialogBgColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appDialogBg, color)
            return this
        }

        fun setTitleTextColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appTitleTextColor, color)
            return this
        }

        fun setDescriptionTextColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appDescriptionTextColor, color)
            return this
        }

        /**
         * Saved under appButtonTextColor, a key whose name differs from this setter's name.
         */
        fun setImmediateButtonTextColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appButtonTextColor, color)
            return this
        }

        fun setNotNowButtonTextColor(@ColorInt color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.appNotNowButtonTextColor, color)
            return this
        }

        fun setSystemFont(isSystemFont: Boolean): Builder {
            SharedPrefs.save(context, PreferenceKeys.isSystemFont, isSystemFont)
            return this
        }
    }

    companion object {
        /**
         * Static for Java callers; the activity serves only as the context for the preferences
         * file.
         */
        @JvmStatic
        fun with(activity: Activity): Builder {
            return Builder(activity)
        }
    }
}
