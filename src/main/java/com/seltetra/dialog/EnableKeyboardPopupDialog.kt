/*
 * Centered popup that asks the user to enable the keyboard. onCreate first builds the view and
 * window through setupContentView, then styles the hint through styleHintText, which relies on the
 * binding created in the first step. The dialog cannot be cancelled, so the enable control is the
 * only way out. That control runs the caller's callback and then dismisses.
 */
package com.seltetra.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selrabex.commondata.utils.setOnSafeClickListener
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogEnableKeyboardPopupBinding

class EnableKeyboardPopupDialog(
    val context: Activity,
    val onEnableClick: () -> Unit
) : Dialog(context) {

    private var binding: DialogEnableKeyboardPopupBinding? = null

    private fun setupContentView() {
            binding = DialogEnableKeyboardPopupBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
        // The popup is 95% of the screen width; for example, 1080 px gives 1026 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.also {
        val params = it.attributes
            params.gravity = Gravity.CENTER
            params.verticalMargin = 0f
            it.attributes = params
        }
        // A fully transparent background lets the layout's own shape show without the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // With cancelling off, neither back press nor outside taps close the popup.
        setCancelable(false)

        // The callback runs before dismiss, so it still sees the dialog as showing.
        binding?.clEnableKeyboard?.setOnSafeClickListener {
            onEnableClick()
            dismiss()
        }
    }



    private fun styleHintText()
    {
        // A binding field is nullable when the view is missing from some layout variant; in that
        // case no styling is done.
        if (binding?.tvEnableKeyboardHint != null) {
            binding?.tvEnableKeyboardHint!!.visibility = View.VISIBLE
            binding?.tvEnableKeyboardHint!!.highlightColor = Color.TRANSPARENT
            binding?.tvEnableKeyboardHint!!.movementMethod = LinkMovementMethod.getInstance()

            val appName = context.getString(R.string.app_name)
            val hintText =context.getString(R.string.enable_keyboard_hint)
            // The app name comes first, so the spans below cover 0 to appName.length. For an
            // 8-character name, characters 0 to 7 are colored and bold, while the space and the
            // hint stay plain.
            val fullText = "$appName $hintText"

            val spannableString = SpannableStringBuilder(fullText)

            val mainThemeColor = ContextCompat.getColor(context, R.color.main_theme_color)

            // Exclusive on both ends, so text inserted at either edge does not take on the color.
            spannableString.setSpan(
                ForegroundColorSpan(mainThemeColor),
                0, appName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0, appName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding?.tvEnableKeyboardHint!!.text = spannableString
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        styleHintText()
    }

}
