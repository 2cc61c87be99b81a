/*
 * Builds a title-less dialog from the guide layout, sets the hint text to white, and pins the
 * window to the bottom edge at the display's full pixel width. A touch anywhere on the root view
 * dismisses it.
 */
package com.seltetra.caller.guide

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.utils.updateAttributes

class EnableCallerHintDialog(val mContext: Context, val guideValue: Int = 100) :
    Dialog(mContext, R.style.dialog_guidance) {

    fun getScreenSize(context: Context): Point {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.guide_enable_layout, null as ViewGroup?)
        // Returning false leaves the touch unconsumed after dismiss is requested.
        inflate.setOnTouchListener { view, motionEvent ->
            dismiss()
            false
        }
        setContentView(inflate)

        // The !! throws if the inflated layout has no view with this id.
        findViewById<AppCompatTextView>(R.id.text_hint_content)!!.setTextColor(Color.WHITE)




        updateAttributes {
            // Takes widthPixels from the resources' display metrics, which gives the dialog the
            // full screen width.
            width = getScreenSize(context).x
            gravity = Gravity.BOTTOM
        }

        window?.decorView?.findViewById<View>(android.R.id.content)

    }


}
