/*
 * Shows a draggable caller-ID overlay on top of other apps, slides it in from the right, and
 * slides it out and removes it when the close button is tapped. callPopup builds the binding,
 * window parameters and listeners, then adds the view; onPopupTouch moves the window by rewriting
 * the shared layoutParams, and slideOut tears it down. Because this state lives in object-level
 * fields, callPopup must run before any touch or close event. For the two duration states, a Timer
 * thread counts seconds and pushes the formatted time to the view and to AppString.callDuration.
 */
package com.example.demoapp.caller.receiver

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.example.demoapp.R
import com.example.demoapp.caller.helper.CallerDataHelper
import com.example.demoapp.databinding.CallIdPopupBinding
import com.example.demoapp.utils.AppString
import com.example.demoapp.utils.CallerPreference
import com.example.demoapp.utils.mainScope
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.launch

object CallPopup {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var windowManager: WindowManager? = null;

    /**
     * Current window position and size; a drag changes x and y here and then reapplies the whole
     * object to the window.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    @JvmField
    var binding: CallIdPopupBinding? = null

    /**
     * Finger and window positions captured at ACTION_DOWN, used as the origin for every later
     * move.
     */
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    private var startWindowX = 0
    private var startWindowY = 0

    @JvmField
    var timer: Timer? = null
    /**
     * Reset to zero in callPopup and incremented once per second by the timer task.
     */
    var elapsedSeconds = 0

    lateinit var callerPreference: CallerPreference

    @JvmField
    var isPopupShowing = false;

    @JvmField
    var callerName = ""

    @JvmField
    var callerInfo = ""

    /**
     * Shown in the number field; callPopup falls back to the same literal when this is empty.
     */
    @JvmField
    var privateNumber = "Private Number"

    @JvmField
    var callerAns = "No answer"


    private fun onPopupTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The !! calls throw if callPopup has not yet created layoutParams.
                startWindowX = layoutParams?.x!!
                startWindowY = layoutParams?.y!!
                touchStartRawX = event.rawX
                touchStartRawY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // New position is the start position plus the finger's total travel, e.g. pressing
                // at rawX 100 with x 20 and moving to rawX 160 gives x = 160 - 100 + 20 = 80.
                layoutParams?.x = (event.rawX - touchStartRawX + startWindowX).toInt()
                layoutParams?.y = (event.rawY - touchStartRawY + startWindowY).toInt()
                windowManager?.updateViewLayout(binding?.root, layoutParams)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Movement under 5 pixels on both axes counts as a tap, e.g. 3 px right and 2 px
                // down; 5 px on either axis counts as a drag.
                val isDrag = abs(event.rawX - touchStartRawX) >= 5 || abs(event.rawY - touchStartRawY) >= 5
                // A release without dragging counts as a tap on the popup
                if (!isDrag) {
                    binding?.root?.performClick()
                }
                return true
            }
        }

        // Other actions, such as ACTION_CANCEL, are reported as not handled.
        return false
    }

    /**
     * Animates the popup one full screen width to the right over 600 ms, then removes it from the
     * window.
     */
    private fun slideOut(view: View?) {
        val width = Resources.getSystem().displayMetrics.widthPixels
        val animator = ObjectAnimator.ofFloat(binding?.root, "translationX", 0f, width.toFloat())
        animator.duration = 600
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // Do nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                if (binding?.root != null) {
                    // Removal happens only while the view is still attached, and clearing
                    // windowManager turns later drag updates into no-ops.
                    if (binding?.root!!.isAttachedToWindow) {
                        windowManager?.removeView(binding?.root)
                        windowManager = null
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                // Do nothing
            }

            override fun onAnimationRepeat(p0: Animator) {
                // Do nothing
            }
        })
    }

    /**
     * Each call creates a fresh binding and window, replacing the fields the touch and close
     * handlers use; adding an application overlay needs the draw-over-other-apps permission.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun callPopup(context: Context, phoneStateVar: PhoneState) {

        AppEventHandler.instance.logFirebaseEventsBundleMessages("callPopup", Bundle().apply {
            putString("callerMain", "callPopup")
        })
        callerPreference = CallerPreference(context)
        binding = CallIdPopupBinding.inflate(LayoutInflater.from(context))

        // The window spans the full width with content height, is drawn as an application overlay,
        // does not take key focus, and shows over the lock screen.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

        layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT
        )

        val width = Resources.getSystem().displayMetrics.widthPixels
        // Starts one screen width to the right and slides to its resting place over 600 ms.
        val animator = ObjectAnimator.ofFloat(binding?.root, "translationX", width.toFloat() , 0f)
        animator.duration = 600
        animator.start()
        binding?.root?.setOnTouchListener(View.OnTouchListener { v, event -> onPopupTouch(v, event) })
        binding?.lyExpand?.ivClose?.setOnClickListener { v ->
            slideOut(v)
        }

        windowManager?.addView(binding?.root, layoutParams)
        isPopupShowing = true

        // Only these two states start the duration counter; other states show the popup without
        // it.
        if (phoneStateVar == PhoneState.phoneState || phoneStateVar == PhoneState.OfficePhoneState) {

            if (binding != null) {

                val tvTimer = binding?.lyExpand?.mTVDuration
                if (tvTimer != null) {
                    timer = Timer() // At this line a new Thread will be created
                    elapsedSeconds = 0;
                    // The first run has no delay and later runs come every 1000 ms, so the first
                    // tick already shows 00:01; 75 seconds prints 01:15.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            elapsedSeconds++
                            val minutes: Int = elapsedSeconds / 60
                            val secs: Int = elapsedSeconds % 60

                            // Format the seconds into minutes:seconds
                            val timeString: String =
                                java.lang.String.format("%02d:%02d", minutes, secs)
                            // The view text is set through mainScope rather than directly on the
                            // timer thread.
                            mainScope.launch {
                                AppString.callDuration = timeString
                                binding?.lyExpand?.mTVDuration?.text = "Duration : $timeString"
                            }
                        }
                    }, 0, 1000)
                }
            }
        }
        // Falls back to the bundled icon and name when the host app has not set them in
        // CallerDataHelper.
        val icAppIcon =
            CallerDataHelper.with().appIcon ?: R.drawable.ic_app_icon
        binding?.lyExpand?.ivApplogo?.setImageResource(icAppIcon)

        binding?.lyExpand?.mTxtAppName?.text =
            CallerDataHelper.with().appName ?: context.resources.getString(R.string.app_name_hash)

        if (privateNumber.isNotEmpty()) {
            binding?.lyExpand?.number?.text = privateNumber
        } else {
            binding?.lyExpand?.number?.text = "Private Number"
        }

        // Text and card colors always use the light variants.
        binding?.lyExpand?.number?.setTextColor(
            ContextCompat.getColor(
                context, R.color.caller_black_color_light
            )
        )
        binding?.lyExpand?.mCardMain?.setCardBackgroundColor(
            ContextCompat.getColor(
                context, R.color.incoming_call_popup_light
            )
        )
        binding?.lyExpand?.mTVDuration?.setTextColor(
            ContextCompat.getColor(
                context, R.color.caller_black_color_light
            )
        )
        binding?.lyExpand?.mTxtAppName?.setTextColor(
            ContextCompat.getColor(
                context, R.color.caller_black_color_light
            )
        )
    }
}
