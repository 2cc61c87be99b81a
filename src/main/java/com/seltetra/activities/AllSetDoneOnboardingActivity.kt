/*
 * Shows the final onboarding screen, then moves to the home screen through the paywall
 * redirection. onCreate inflates the layout and logs the screen visit. It then plays either a
 * Lottie animation or a static text-and-image view, and stores that the onboarding flow is done.
 * The screen is left when the animation ends or is cancelled, after a 1.5-second delay on the
 * static path, or on back press.
 */
package com.seltetra.activities

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import com.seltetra.inapp.paywallRedirection
import com.seltetra.utility.getHomeIntentWithRedirector
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityAllSetDoneOnboardingBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.buildRedirectIntentForSplash
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isLottieCapable

class AllSetDoneOnboardingActivity : BaseActivity() {

    /**
     * Delayed navigation task and its main-thread handler; both are set only on the non-Lottie
     * path and stay null while the animation plays.
     */
    var runnable: Runnable? = null
    var handler: Handler? = null
    var binding: ActivityAllSetDoneOnboardingBinding? = null
    private val activityTag = AllSetDoneOnboardingActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllSetDoneOnboardingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The event name is the screen-visit prefix followed by the set-done screen name;
        // navigateToHome passes the same string to paywallRedirection.
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            activityTag, getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.set_done_act)
        )
        setupAnimationOrFallback()

        // Stored as true on every creation of this screen, including recreation after a
        // configuration change.
        PreferenceManager.saveData(this, PreferenceKeys.is_enable_flow_done, true)
    }

    private fun setupAnimationOrFallback() {
        // Replaces the default back behaviour. It cancels the pending timed navigation and
        // detaches the animator listeners, so onAnimationEnd and onAnimationCancel cannot start a
        // second navigateToHome. It then navigates once itself.
        onBackPressedDispatcher.addCallback {
            runnable?.let { handler?.removeCallbacks(it) }
            binding?.lottieAnimation?.removeAllAnimatorListeners()
            navigateToHome()
        }
        binding?.apply {
            // Capable devices get the animation with the static views hidden; other devices get
            // the static views and a timer.
            if (this@AllSetDoneOnboardingActivity.isLottieCapable()) {
                tvAllSetDone.gone()
                ivAllSetDone.gone()

                lottieAnimation.visible()
                lottieAnimation.setAnimation(R.raw.lottie_all_set)
                lottieAnimation.playAnimation()
                // Both end and cancel lead home, so an interrupted animation still leaves the
                // screen.
                lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@AllSetDoneOnboardingActivity.navigateToHome()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        this@AllSetDoneOnboardingActivity.navigateToHome()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            } else {
                tvAllSetDone.visible()
                ivAllSetDone.visible()
                lottieAnimation.gone()
                handler = Handler(Looper.getMainLooper())
                runnable = Runnable { navigateToHome() }
                // The static fallback stays visible for 1_500 ms, then navigateToHome runs on the
                // main thread.
                handler?.postDelayed(runnable!!, 1_500)
            }
        }
    }


    /**
     * The lambda passed to paywallRedirection builds the home intent and copies the two
     * splash-related boolean extras from this activity's intent, each defaulting to false when
     * absent. It wraps that intent for splash redirection, starts it, and finishes this activity
     * so back does not return here.
     */
    private fun navigateToHome() {
        this.paywallRedirection(getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.set_done_act)) {
            val redirectIntent =
                buildRedirectIntentForSplash(this.getHomeIntentWithRedirector().apply {
                    putExtra(
                        "need_to_show_splash_ads",
                        intent.getBooleanExtra("need_to_show_splash_ads", false)
                    )
                    putExtra(
                        "isFromSplash",
                        intent.getBooleanExtra("isFromSplash", false)
                    )
                })
            startActivity(redirectIntent)
            finish()
        }
    }

    /**
     * Removes the pending timed navigation so it cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(runnable!!)
    }
}
