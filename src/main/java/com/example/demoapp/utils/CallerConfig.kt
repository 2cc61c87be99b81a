/*
 * Picks the text typeface: Typeface.DEFAULT when systemFont is stored true, else the bundled font,
 * where a null lookup throws instead of falling back.
 */
package com.example.demoapp.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.example.demoapp.R

class CallerConfig(private val context: Context) {
    private val preference = CallerPreference(context)

    fun getFontTypeFace(): Typeface {
        val typeface = if (preference.getBooleanData("systemFont", false)) null else
            ResourcesCompat.getFont(context, R.font.font_regular)!!
        return typeface ?: Typeface.DEFAULT
    }
}
