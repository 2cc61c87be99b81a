/*
 * Gives a text view the font chosen by the stored system-font flag, keeping the view's current
 * style such as bold.
 */
package com.selrabex.common.utilities.appredirector.view

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.selrabex.common.utilities.appredirector.R
import com.selrabex.common.utilities.appredirector.preference.PreferenceKeys
import com.selrabex.common.utilities.appredirector.preference.SharedPrefs

class AppRedirectorTextviewStyler {

    fun applyAttributes(textView: TextView) {
        val context = textView.context
        textView.setTypeface(getTypeFace(context), textView.typeface.style)
    }

    fun getTypeFace(context: Context): Typeface {
        val isSystemFont = SharedPrefs.getBoolean(context, PreferenceKeys.isSystemFont)
        var typeFace: Typeface? = null
        // The flag reads false unless setSystemFont(true) was saved, so the bundled Roboto regular
        // font is the default choice.
        if (!isSystemFont) {
            typeFace = ResourcesCompat.getFont(context, R.font.roboto_regular)!!
        }
        // Null only when the system font was requested, giving the platform default.
        return typeFace ?: Typeface.DEFAULT
    }

}
