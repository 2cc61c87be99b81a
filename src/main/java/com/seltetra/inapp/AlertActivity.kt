/*
 * Shows a full-screen activity whose only visible content is a non-cancelable offer dialog, with a
 * message that includes a time formatted from the "timeInMillis" intent extra. onCreate sets up
 * the window and calls showOfferDialog, which builds the dialog, wires its close and accept
 * buttons, and shows it. Every dismissal runs finishOnDismiss, so the activity finishes when the
 * dialog closes. Accepting also starts SubscriptionPurchaseActivity, and the dialog is widened to
 * 85% of the screen width each time it is shown.
 */
package com.seltetra.inapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Locale
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.utils.Logger
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogAlertOfferBinding

class AlertActivity : Activity() {
    /**
     * Shared by the click, show and dismiss listeners so they all act on the same dialog instance.
     */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This applies to the activity window; the dialog is non-cancelable, so back presses and
        // outside taps do not close it.
        setFinishOnTouchOutside(true)
        showOfferDialog()
    }

    fun showOfferDialog() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)

            val binding = DialogAlertOfferBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            // The dialog is built only on the first call; later calls reuse the existing instance.
            if (dialog == null) {
                dialog = builder.create()
            }

            // The transparent window background lets the inflated layout supply the dialog's
            // visible shape.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog?.setOnShowListener { di -> resizeDialogOnShow(di) }
            // A missing "timeInMillis" extra yields 0, which formats as the epoch in the local
            // time zone; "hh:mm aa" gives text such as "03:45 PM".
            val content =
                "<pre>⏳ Last chance! Offer ends <b><font color='#1E3354'>Today at " + SimpleDateFormat(
                    "hh:mm aa",
                    Locale.getDefault()
                ).format(intent.getLongExtra("timeInMillis", 0)) + "</font></b> ⏰ Grab it before it’s gone! 🚀</pre>"

            // Legacy mode turns the bold and font tags into styled text.
            binding.txtMessage.text =
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.agreeLayout.setOnClickListener { view -> openSubscriptionOnClick(view) }
            binding.ivClose.setOnClickListener { view -> dismissOnClose(view) }

            // Registering finish here ties the activity's lifetime to the dialog, whichever button
            // closes it.
            if (dialog != null && !isFinishing) {
                dialog?.setOnDismissListener { di -> finishOnDismiss(di) }
            }

            // This guard prevents showing on a finishing activity and prevents a second show.
            if (dialog != null && !isFinishing && dialog?.isShowing == false) {
                dialog?.show()
            }
        } catch (e: Exception) {
            Logger.e("AlertActivity", "Exception: $e")
        }
    }

    private fun dismissOnClose(view: View) {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * Dismissing first triggers finishOnDismiss, so this activity finishes while the purchase
     * screen starts with FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openSubscriptionOnClick(view: View) {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        val intent = Intent(this, SubscriptionPurchaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * This runs when the dialog is shown, once its window exists. For a 1080 px wide display, the
     * width becomes 918 px; the attributes are written back so the window applies the change.
     */
    private fun resizeDialogOnShow(di: DialogInterface) {
        val window = if (dialog != null && dialog!!.window != null) dialog!!.window else null
        if (window != null) {
            window.attributes?.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        }
        if (window != null) {
            dialog?.window?.setAttributes(window.attributes)
        }
    }

    private fun finishOnDismiss(di: DialogInterface) {
        finish()
    }
}
