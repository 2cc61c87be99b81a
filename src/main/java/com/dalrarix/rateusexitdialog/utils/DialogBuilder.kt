/*
 * Fluent configuration for the exit and rate-us dialogs. with(activity) creates a Builder, and
 * each setter immediately stores its int through SharedPrefs under a PreferenceKeys name, then
 * returns the same Builder for chaining. Nothing is kept in memory, so the values outlive the
 * Builder and later calls overwrite earlier ones.
 */
package com.dalrarix.rateusexitdialog.utils

import android.app.Activity
import android.content.Context
import com.dalrarix.rateusexitdialog.preference.PreferenceKeys
import com.dalrarix.rateusexitdialog.preference.SharedPrefs

class DialogBuilder {

    /**
     * Holds only the context used to reach SharedPrefs; there is no final build step, because
     * every setter has already written its value.
     */
    class Builder(private val context: Context) {

        fun setExitDialogBgColor(color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.exitBgColor, color)
            return this
        }

        fun setExitDialogBtnColor(color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.exitBtnBgColor, color)
            return this
        }

        fun setRateUsDialogSubmitBtnColor(color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.rateUsSubmitBtnBgColor, color)
            return this
        }

        fun setRateUsDialogTopBgColor(color: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.rateUsDialogTopBgColor, color)
            return this
        }

        /**
         * Stores a drawable resource id rather than a colour, through the same int storage path.
         */
        fun setRatingBarSelectedDrawable(drawable: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.ratingBarSelected, drawable)
            return this
        }

        fun setRatingBarUnSelectedDrawable(drawable: Int): Builder {
            SharedPrefs.save(context, PreferenceKeys.ratingBarUnSelected, drawable)
            return this
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder {
            return Builder(activity)
        }
    }
}
