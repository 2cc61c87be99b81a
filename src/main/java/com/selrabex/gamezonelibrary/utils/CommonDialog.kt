/*
 * Builds and shows a themed AlertDialog from an Activity, using an inflated layout for the title
 * and message, up to three buttons and a tinted rounded background. showCustomAlertDialog first
 * styles the layout's text views, then registers the button, cancel and back-key handlers on the
 * builder and shows the dialog. Only after that does it recolor the window and buttons.
 * getColoredDrawableWithColor loads a drawable and tints it through applyColorFilter.
 */
package com.selrabex.gamezonelibrary.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.databinding.DialogConfirmBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.visible

object CommonDialog {
    fun Activity.showCustomAlertDialog(
        title: String,
        message: String,
        positive: String,
        negative: String,
        neutral: String,
        dialogColor: Int = R.color.lib_game_white,
        textColor: Int = R.color.lib_game_black,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onNeutral: () -> Unit = {},
        onDialogClose: () -> Unit = {},
        cancelable: Boolean = true,
        textSize: Float = 18f // Default text size
    ) {
        // The themed wrapper goes only to the builder, while the binding is inflated with the
        // Activity's own layoutInflater.
        val context: Context = ContextThemeWrapper(this, R.style.MaterialAlertDialog_rounded)

        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)

        // An empty title or message hides its view instead of leaving blank space. Their sizes are
        // fixed at 20 and 18, so the textSize parameter only affects the buttons.
        if (title.isNotEmpty()) {
            dialogBinding.title.visible()
            val typeface = ResourcesCompat.getFont(
                this,
                FontUtils.getSubTitleRegularFontStyle()
            )
            dialogBinding.title.setTextColor(getColors(textColor))
            dialogBinding.title.typeface = typeface
            dialogBinding.title.textSize = 20f
            dialogBinding.title.text = title
        } else {
            dialogBinding.title.gone()
        }

        if (message.isNotEmpty()) {
            dialogBinding.message.visible()
            val typeface = ResourcesCompat.getFont(
                this,
                FontUtils.getSubTitleRegularFontStyle()
            )
            dialogBinding.message.typeface = typeface
            dialogBinding.message.setTextColor(getColors(textColor))
            dialogBinding.message.textSize = 18f
            dialogBinding.message.text = message
        } else {
            dialogBinding.message.gone()
        }

        val builder = AlertDialog.Builder(context)
        builder.setView(dialogBinding.root)
        builder.setCancelable(cancelable)
        // A button is added only when its label is non-empty. Pressing a button runs its callback
        // but not onDialogClose, which runs only when the dialog is cancelled.
        if (positive.isNotEmpty()) builder.setPositiveButton(positive) { dialog, _ ->
            onPositive.invoke()
        }
        if (negative.isNotEmpty()) builder.setNegativeButton(negative) { dialog, _ ->
            onNegative.invoke()
        }
        if (neutral.isNotEmpty()) builder.setNeutralButton(neutral) { dialog, _ ->
            onNeutral.invoke()
        }

        builder.setOnCancelListener {
            onDialogClose.invoke()
        }

        // The back key is consumed on both down and up, and cancel runs only on ACTION_UP, so one
        // press cancels once and triggers onDialogClose.
        builder.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) dialog?.cancel()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // The window background is replaced with the rounded drawable filled with dialogColor; for
        // example, the default white resource yields white rounded corners.
        val alertDialog = builder.show()
        alertDialog.window?.setBackgroundDrawable(
            getColoredDrawableWithColor(
                R.drawable.corenered_layout,
                ContextCompat.getColor(this, dialogColor)
            )
        )
        // Buttons are restyled only after show(), because getButton returns null before the dialog
        // is created. textSize is applied in sp.
        if (neutral.isNotEmpty()) {
            val alertButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            alertButton?.setTextColor(getColors(textColor))
            alertButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize) // Set the text size here

        }
        if (negative.isNotEmpty()) {
            val alertButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            alertButton?.setTextColor(getColors(textColor))
            alertButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize) // Set the text size here

        }
        if (positive.isNotEmpty()) {
            val alertButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            alertButton?.setTextColor(getColors(textColor))
            alertButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize) // Set the text size here

        }

    }
}



fun Drawable.applyColorFilter(@ColorInt colorInt: Int) {

    // mutate() keeps the filter off other drawables loaded from the same resource. SRC_ATOP paints
    // the color only over the drawable's existing pixels, so its shape is preserved.
    mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        colorInt, BlendModeCompat.SRC_ATOP
    )
}

/**
 * The default alpha of 255 leaves the drawable fully opaque.
 */
fun Activity.getColoredDrawableWithColor(
    @DrawableRes drawableResId: Int,
    @ColorInt color: Int, alpha: Int = 255
): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableResId)
    // mutate() returns the drawable itself and later calls have no further effect, so the tint and
    // the alpha both end up on the returned object.
    val mutatedDrawable = drawable!!.mutate()
    mutatedDrawable.applyColorFilter(color)
    drawable.mutate().alpha = alpha
    return drawable
}
