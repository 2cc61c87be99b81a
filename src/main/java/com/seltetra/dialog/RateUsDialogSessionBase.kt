/*
 * Shows a rate-us dialog that sizes itself to 90% of the screen width and starts with five stars
 * selected. Where Lottie is supported, an animation plays first and is replaced by the rating bar
 * when it ends. Submitting logs an analytics event, dismisses and routes by rating: a toast for
 * none, the Play Store page for four or five, and mail otherwise. Closing only logs an event and
 * dismisses.
 */
package com.seltetra.dialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.seltetra.utility.invisible
import com.seltetra.utility.redirectUrl
import com.seltetra.utility.isUserRatedOnGooglePlay
import com.seltetra.utility.visible

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogRateUsBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import com.seltetra.utility.shareOnMail
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isLottieCapable

class RateUsDialogSessionBase(
    val context: Activity,
    private val activityNameForEvent: String,
) : Dialog(context) {

    private val className: String = RateUsDialogSessionBase::class.java.simpleName
    private var binding: DialogRateUsBinding? = null

    fun setupViews() {
        binding = DialogRateUsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // For a 1080 px wide screen this gives 972 px; the height wraps the content.
        val desiredWidth = (screenWidth * 0.9).toInt()
        window?.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        // Colour 0 is fully transparent, so no default window background is drawn behind the
        // layout.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(false)
        // Preset to 5, so submitting without touching the bar takes the Play Store branch.
        binding!!.rbApplication.rating = 5f
        if (context.isLottieCapable()) {
            binding!!.rbApplication.invisible()
            binding!!.animRateView.setAnimation(R.raw.rating_gif)
            binding!!.animRateView.playAnimation()
            binding!!.animRateView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Replaces the animation with the rating bar once it finishes; safe calls are used
                // because the binding field is nullable.
                override fun onAnimationEnd(animation: Animator) {
                    binding?.animRateView?.invisible()
                    binding?.rbApplication?.visible()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            binding!!.animRateView.invisible()
            binding!!.rbApplication.visible()
        }
        binding!!.conSubmit.setOnClickListener { v: View ->
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                className,
                context.getString(R.string.rate_us_dialog_submit_click),
                Bundle().apply {
                    putString("from", activityNameForEvent)
                })
            // Dismissing before submitRating leaves the binding set, so the rating can still be
            // read.
            dismiss()
            submitRating()
        }
        binding!!.ivClose.setOnClickListener { v: View ->
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                className,
                context.getString(R.string.rate_us_dialog_submit_close),
                Bundle().apply {
                    putString("from", activityNameForEvent)
                })
            dismiss()
        }
    }

    /**
     * Does nothing while binding is null, which is the case before onCreate. The comparisons are
     * exact: 4f and 5f set the rated flag and open the store page, while any other non-zero value,
     * such as 3f, goes to mail.
     */
    fun submitRating() {
        binding?.rbApplication?.let {
            if (it.getRating() == 0f) {
                Toast.makeText(
                    it.context,
                    it.context.getString(R.string.error_no_rate_selected),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (it.getRating() == 4f || it.getRating() == 5f) {
                it.context.isUserRatedOnGooglePlay = true
                it.context.redirectUrl("https://play.google.com/store/apps/details?id=" + it.context.packageName)
            } else {
                shareOnMail(it.context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
