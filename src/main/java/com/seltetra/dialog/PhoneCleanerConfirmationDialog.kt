/*
 * Confirmation sheet with a positive and a negative button, each wired to a caller callback.
 * onCreate only calls setupViews, which inflates the binding, sizes the window and attaches the
 * click handlers. Both handlers dismiss first and only then run their callback. The dialog cannot
 * be cancelled, so one of the two buttons must be chosen.
 */
package com.seltetra.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogPhoneCleanerConfirmationBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getNavigationBarHeight

class PhoneCleanerConfirmationDialog(
    val context: Activity,
    private val positiveClick: () -> Unit,
    private val negativeClick: () -> Unit
) : Dialog(context) {

    private var binding: DialogPhoneCleanerConfirmationBinding? = null


    /**
     * Dismissing first means a callback that opens another dialog or screen does not stack it
     * under this one.
     */
    private fun onPositiveClick(view: View)
    {
        this.dismiss()
        positiveClick.invoke()
    }

    private fun onNegativeClick(view: View)
    {
        this.dismiss()
        negativeClick.invoke()
    }

    private fun setupViews() {
        binding = DialogPhoneCleanerConfirmationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        // The width is 95% of the screen; for example, 1440 px gives 1368 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        window?.also {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.verticalMargin = 0f
            // With bottom gravity, y is the offset up from the bottom edge. A navigation bar
            // height of 126 px places the dialog 156 px up.
            params.y = context.getNavigationBarHeight()+30
            it.attributes = params
        }
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Back press and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)


        binding?.tvDialogPositive?.setOnClickListener {
                onPositiveClick(it)
        }

        binding?.tvDialogNagative?.setOnClickListener {
            onNegativeClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
