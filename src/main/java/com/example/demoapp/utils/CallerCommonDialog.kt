/*
 * Builds and shows a themed alert dialog from the common_dialog layout, with up to three buttons
 * wired to caller callbacks. The last dialog shown is kept in the dialog field, so dismissDialog
 * or the next show call can close it. Text fonts come from CallerConfig and button fonts from
 * getFontTypeface, both driven by the systemFont preference.
 */
package com.example.demoapp.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.demoapp.R

class CallerCommonDialog(val context: Context) {
    /**
     * Holds the dialog most recently shown; it is null until the first show.
     */
    var dialog: AlertDialog? = null
    fun dismissDialog() {
        if (dialog != null && (dialog?.isShowing == true)) {
            dialog?.dismiss()
        }
    }

   
    fun show(
        activity: Activity,
        title: String,
        message: String,
        positive: String,
        negative: String,
        neutral: String,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onNeutral: () -> Unit = {},
        onDialogClose: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        // Closes a dialog left from an earlier show, so the new one does not stack over it.
        if (dialog != null) {
            dialog?.dismiss()
            if(dialog?.isShowing == true){
                dialog?.dismiss()
            }
        }
        val preference = CallerPreference(context)
        val mBuilder = AlertDialog.Builder(activity, R.style.FontMyOptionDialogTheme)
        // Replaced at the end by the dialog that show() returns.
        dialog = mBuilder.create()
        val view: View = activity.layoutInflater.inflate(R.layout.common_dialog, null)
        mBuilder.setView(view)
        val titleView = view.findViewById<TextView>(R.id.title)!!
        val messageView = view.findViewById<TextView>(R.id.message)!!
        // With an empty title, the layout's own title text is kept.
        if (title.isNotEmpty()) {
            titleView.text = title
            titleView.setTypeface(CallerConfig(context).getFontTypeFace(), titleView.typeface.style)
        }
        messageView.text = message
        messageView.setTypeface(CallerConfig(context).getFontTypeFace(), messageView.typeface.style)
        // An empty label leaves that button out, so its callback is never wired.
        if (positive.isNotEmpty()) mBuilder.setPositiveButton(
            positive
        ) { _, _ ->
            onPositive.invoke()
        }
        if (negative.isNotEmpty()) mBuilder.setNegativeButton(
            negative
        ) { _, _ ->
            onNegative.invoke()
        }
        if (neutral.isNotEmpty()) mBuilder.setNeutralButton(
            neutral
        ) { _, _ ->
            onNeutral.invoke()
        }
        // Runs only on cancel, such as back or an outside touch, and not after button clicks;
        // cancelable false stops that.
        mBuilder.setOnCancelListener {
            onDialogClose.invoke()
        }
        mBuilder.setCancelable(cancelable)
        // show() builds and displays the dialog in one step.
        val mDialog = mBuilder.show()
        dialog = mDialog
        // Styling comes after show() because AlertDialog only has its buttons once shown. Each
        // button gets the theme color, the app font, and 15sp for neutral or 15.5sp for the
        // others.
        if (neutral.isNotEmpty()) {
            mDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_app_theme
                )
            )
            mDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Keeps the button's existing style, or 0 (normal) when it has no typeface.
            mDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTypeface(
                getFontTypeface(preference, mDialog.context),
                mDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.typeface?.style ?: 0
            )
        }
        if (negative.isNotEmpty()) {
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_app_theme
                )
            )
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f)
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTypeface(
                getFontTypeface(preference, mDialog.context),
                mDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.typeface?.style ?: 0
            )
        }
        if (positive.isNotEmpty()) {
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_app_theme
                )
            )
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f)
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTypeface(
                getFontTypeface(preference, mDialog.context),
                mDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.typeface?.style ?: 0
            )
        }
    }
}
