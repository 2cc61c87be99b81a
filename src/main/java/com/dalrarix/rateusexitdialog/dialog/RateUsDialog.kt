/*
 * Shows a bottom-anchored rating dialog with a carousel of sample reviews, a star bar, and a panel
 * that either sends the user to the store listing or collects written feedback. onCreate builds
 * the whole view: fonts, tints read from SharedPrefs, the carousel, and every click listener. It
 * also stores the carousel starter in startAutoScroll so onStart and onStop can restart and cancel
 * the timer. A rating of 1, 2 or 3 swaps in a feedback form, which submitFeedback posts through
 * Retrofit. Any other rating opens the store. The "showRateUsDialog" preference is set true before
 * a store launch or a feedback send, and set false if the send fails.
 */
package com.dalrarix.rateusexitdialog.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.example.rateusexitdialog.R
import com.example.rateusexitdialog.databinding.DialogRateUsFeedbackBinding
import com.google.gson.JsonObject
import com.dalrarix.rateusexitdialog.adapter.ReviewAdapter
import com.dalrarix.rateusexitdialog.model.AddFeedback
import com.dalrarix.rateusexitdialog.model.DataModel
import com.dalrarix.rateusexitdialog.preference.PreferenceKeys
import com.dalrarix.rateusexitdialog.preference.SharedPrefs
import com.dalrarix.rateusexitdialog.retrofit.RetrofitClient
import com.dalrarix.rateusexitdialog.utils.gone
import com.dalrarix.rateusexitdialog.utils.isOnline
import com.dalrarix.rateusexitdialog.utils.redirectUrl
import com.dalrarix.rateusexitdialog.utils.toastMsg
import com.dalrarix.rateusexitdialog.utils.visible
import com.dalrarix.rateusexitdialog.view.RatingBar
import java.util.Timer
import java.util.TimerTask
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * exitCallback runs after dismiss() when Exit is tapped and after either feedback callback. It
 * does not run on the store path or when the dialog is cancelled. allDeviceDetails is changed in
 * place, because submitFeedback adds properties to it.
 */
class RateUsDialog(
    val activity: FragmentActivity,
    val exitCallback: () -> Unit,
    val submitCallback: (ratingCount: Int) -> Unit,
    val appPackageName: String,
    private val allDeviceDetails: JsonObject
) : Dialog(activity, R.style.Theme_Dialog) {

    private lateinit var binding: DialogRateUsFeedbackBinding
    /**
     * This is non-null only while the carousel runs. onStop cancels it and nulls it, so onStart
     * can tell whether a restart is needed.
     */
    private var timer: Timer? = null
    /**
     * This is assigned in onCreate because it captures that method's layout manager and adapter.
     * Until then it is null, and invoking it does nothing.
     */
    private var startAutoScroll: (() -> Unit)? = null
    /**
     * These are built once at construction from resources. With three entries the adapter's
     * itemCount is 3, which the carousel's wrap-around check depends on.
     */
    private val reviews: List<DataModel> = listOf(
        DataModel(
            R.drawable.user1,
            R.drawable.ic_rate_fill_1,
            context.resources.getString(R.string.rate_us_top_title1),
            context.resources.getString(R.string.user_review_name_1)
        ),
        DataModel(
            R.drawable.user2,
            R.drawable.ic_rate_fill_2,
            context.resources.getString(R.string.rate_us_top_title2),
            context.resources.getString(R.string.user_review_name_2)
        ),
        DataModel(
            R.drawable.user3,
            R.drawable.ic_rate_fill_3,
            context.resources.getString(R.string.rate_us_top_title3),
            context.resources.getString(R.string.user_review_name_3)
        ),
    )


    /**
     * The endpoint is base_url from THEME_PREFS with the path appended directly, so the stored
     * base must end in a slash for the two to join.
     */
    private fun submitFeedback(feedback: String, ratingStar: String) {
        val baseUrl = context.getSharedPreferences(
            PreferenceKeys.THEME_PREFS,
            Context.MODE_PRIVATE
        ).getString("base_url", "")
        val retrofit = RetrofitClient.retrofit
        // JsonObject.addProperty replaces an existing key, so a repeat submission overwrites
        // rating and feedback. The rating arrives as Float.toString output, e.g. "2.0".
        allDeviceDetails.addProperty("rating", ratingStar)
        allDeviceDetails.addProperty("feedback", feedback)
        // Neither view is restored in the callbacks, because both callbacks dismiss the dialog.
        binding.progressBar1.visible()
        binding.tvSubmit.gone()

        retrofit.addUserFeedback(
            "${baseUrl!!}v1/feedback/addFeedback",
            allDeviceDetails
        )
            .enqueue(object : Callback<AddFeedback> {
                // Retrofit calls this for any HTTP response, including error status codes, so
                // those also show "Feedback Added".
                override fun onResponse(
                    call: Call<AddFeedback>,
                    response: Response<AddFeedback>
                ) {
                    Toast.makeText(context, "Feedback Added", Toast.LENGTH_SHORT).show()
                    dismiss()
                    exitCallback()
                }

                override fun onFailure(call: Call<AddFeedback>, t: Throwable) {
                    Log.e("MIRO", "onFailure: addFeedback-------------")
                    Toast.makeText(
                        context,
                        "Feedback failed to add...", Toast.LENGTH_SHORT
                    ).show()
                    // This undoes the true that the feedback button saved just before calling
                    // submitFeedback.
                    SharedPrefs.save(context, "showRateUsDialog", false)
                    dismiss()
                    exitCallback()
                }

            })

    }

    override fun onStart() {
        super.onStart()
        if (timer == null) startAutoScroll?.invoke()
    }

    /**
     * Cancelling stops future runs, but a scroll step already posted to the view may still
     * execute.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity.setLocaleLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Without a window the dialog is left unset
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing both flags lets edtFeedback take focus and bring up the keyboard inside the
            // dialog.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Each setSoftInputMode call replaces the whole mode value, so the mode left in force
            // is SOFT_INPUT_ADJUST_RESIZE.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        } ?: return

        // Back or an outside touch cancels the dialog, which dismisses it without calling
        // exitCallback.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        binding = DialogRateUsFeedbackBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // getFont can return null, and assigning null as a typeface leaves the view on the default
        // font.
        val boldFont: Typeface? = ResourcesCompat.getFont(activity, R.font.roboto_bold)
        val lightFont: Typeface? = ResourcesCompat.getFont(activity, R.font.roboto_light)
        binding.apply {
            tvOpinion.typeface = boldFont
            tvOpinionDesc.typeface = lightFont
            edtFeedback.typeface = lightFont
            btnRatingSubmit.typeface = lightFont
            btnExit.typeface = lightFont
            tvSubmit.typeface = lightFont
        }


        val rateUsDialogTopBackground = DrawableCompat.wrap(binding.clTopView.background)
        val ratingSubmitBackground = DrawableCompat.wrap(binding.btnRatingSubmit.background)
        val feedbackSubmitBackground = DrawableCompat.wrap(binding.btnFeedbackSubmit.background)

        val userReviewAdapter = ReviewAdapter(reviews)
        binding.rvUserReview.adapter = userReviewAdapter

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUserReview.layoutManager = linearLayoutManager
        // The snap helper settles a fling so one review sits aligned rather than stopping between
        // items.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvUserReview)
        // The review list auto-advances one item every 4000 ms, starting at once. With 3 reviews
        // it goes 0, 1, 2, then back to 0, a full cycle every 12 s. Each step is posted to the UI
        // thread, and any exception it throws is dropped. The timer runs from start to stop.
        startAutoScroll = {
        timer = Timer().apply { schedule(object : TimerTask() {
            override fun run() {
                binding.rvUserReview.post {
                try {
                    // Trace with 3 items: if position 1 is the last fully visible one, it scrolls
                    // to 2, and at 2 it scrolls to 0. When no item is fully visible, the call
                    // returns -1, which is below 2, so it scrolls to position 0.
                    if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() < (userReviewAdapter.itemCount - 1))) {
                        linearLayoutManager.smoothScrollToPosition(
                            binding.rvUserReview,
                            RecyclerView.State(),
                            linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                        )
                    } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == userReviewAdapter.itemCount - 1) {
                        linearLayoutManager.smoothScrollToPosition(
                            binding.rvUserReview,
                            RecyclerView.State(),
                            0
                        )
                    }
                } catch (e: Exception) {
                }
                }
            }
        }, 0, 4000) }
        }
        startAutoScroll?.invoke()

        // Focusing the feedback field scrolls nvRate back to its top. scrollBy(0, 0) itself moves
        // nothing.
        binding.edtFeedback.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Log.e("MIRO", "onCreate:isFocused ----------------")
                binding.nvRate.scrollBy(0, 0)
                binding.nvRate.smoothScrollTo(0, 0)
            } else {
                Log.e("MIRO", "onCreate:isFocused else----------------")
            }
        }


        // Both submit buttons take their tint from the same key, rateUsSubmitBtnBgColor, while the
        // header uses its own key.
        DrawableCompat.setTint(
            rateUsDialogTopBackground,
            SharedPrefs.getInt(
                context,
                "rateUsDialogTopBgColor"
            )
        )
        DrawableCompat.setTint(
            ratingSubmitBackground,
            SharedPrefs.getInt(
                context,
                "rateUsSubmitBtnBgColor"
            )
        )
        DrawableCompat.setTint(
            feedbackSubmitBackground,
            SharedPrefs.getInt(
                context,
                "rateUsSubmitBtnBgColor"
            )
        )

        // If the stored value cannot be applied as a drawable and throws, the bundled empty star
        // is used instead. The filled star below follows the same pattern.
        try {
            binding.ratingBar.setEmptyDrawable(
                SharedPrefs.getInt(
                    context,
                    "ratingBarUnSelected"
                )
            )
        } catch (e: Exception) {
            binding.ratingBar.setEmptyDrawable(R.drawable.ic_star_2)
        }

        try {
            binding.ratingBar.setFilledDrawable(
                SharedPrefs.getInt(
                    context,
                    "ratingBarSelected"
                )
            )
        } catch (e: Exception) {
            binding.ratingBar.setFilledDrawable(R.drawable.ic_star_1)
        }


        binding.btnExit.setOnClickListener {
            dismiss()
            exitCallback()
        }

        binding.btnRatingSubmit.setOnClickListener {
            // The caller gets the rating truncated to Int (3.5 becomes 3) before the online check,
            // so this fires even when offline.
            submitCallback(binding.ratingBar.rating.toInt())
            if (context.isOnline()) {
                // The branches match exact floats. A rating of 1, 2 or 3 swaps to the feedback
                // panel. Any other value, such as 4.0 or 5.0, falls to the store branch.
                when (binding.ratingBar.rating) {
                    1.0f -> {
                        binding.tvOpinionDesc.text =
                            context.resources.getString(R.string.feedback_msg_desc2)
                        binding.clRatingSubmit.gone()
                        binding.clFeedBackSubmit.visible()
                    }

                    2.0f -> {
                        binding.tvOpinionDesc.text =
                            context.resources.getString(R.string.feedback_msg_desc2)
                        binding.clRatingSubmit.gone()
                        binding.clFeedBackSubmit.visible()
                    }

                    3.0f -> {
                        binding.tvOpinionDesc.text =
                            context.resources.getString(R.string.feedback_msg_desc2)
                        binding.clRatingSubmit.gone()
                        binding.clFeedBackSubmit.visible()
                    }

                    else -> {
                        // The flag is saved before the store launch, so it is set even if both
                        // launch attempts fail.
                        SharedPrefs.save(context, "showRateUsDialog", true)
                        // If no app handles the market: scheme, startActivity throws
                        // ActivityNotFoundException. The catch then opens the web store page
                        // through redirectUrl.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: Exception) {
                            context.redirectUrl("https://play.google.com/store/apps/details?id=$appPackageName")
                        }
                        // This path dismisses without calling exitCallback, unlike the Exit button
                        // and the feedback callbacks.
                        dismiss()
                    }
                }
            } else {
                context.toastMsg("No Internet")
            }
        }

        binding.btnFeedbackSubmit.setOnClickListener {
            if (context.isOnline()) {
                // The emptiness check uses trimmed text, so "   " is rejected, but the untrimmed
                // text is what gets sent.
                if (TextUtils.isEmpty(binding.edtFeedback.text!!.trim().toString())) {
                    Toast.makeText(context, "please write something", Toast.LENGTH_SHORT).show()
                } else {
                    SharedPrefs.save(context, "showRateUsDialog", true)
                    submitFeedback(
                        binding.edtFeedback.text.toString(),
                        binding.ratingBar.rating.toString()
                    )
                }
            } else {
                context.toastMsg("No Internet")
            }
        }

        // This sets the starting panels when the bar's initial rating is already 5, before any
        // change listener exists.
        if (binding.ratingBar.rating == 5.0f) {
            binding.clRatingSubmit.visible()
            binding.clFeedBackSubmit.gone()
        }

        // Only 4 and 5 are handled here, switching to the rating-submit panel. Lower ratings leave
        // the panels as they are until the submit button moves to the feedback form.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                when (rating) {
                    4.0f -> {
                        binding.tvOpinionDesc.text =
                            context.resources.getString(R.string.feedback_msg_desc1)
                        binding.clRatingSubmit.visible()
                        binding.clFeedBackSubmit.gone()
                    }

                    5.0f -> {
                        binding.tvOpinionDesc.text =
                            context.resources.getString(R.string.feedback_msg_desc1)
                        binding.clRatingSubmit.visible()
                        binding.clFeedBackSubmit.gone()
                    }
                }
            }
    }
}
