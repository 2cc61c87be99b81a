/*
 * Shows a closing screen on exit, then displays an interstitial ad and ends the whole task.
 * onCreate picks a Lottie or progress indicator and hides the thank-you view. After 1.5 seconds it
 * calls showExitAd. Whether the ad finishes or fails, finishWithDelay shows the thank-you view and
 * calls finishAffinity one second later. Back presses are swallowed throughout, so this sequence
 * is the only exit path.
 */
package com.seltetra.activities

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.example.admob.adLoader.AdInterManager
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityExitScreenBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isLottieCapable

class ExitScreenActivity : BaseActivity() {

    var binding: ActivityExitScreenBinding? = null
    private val tag = ExitScreenActivity::class.java.simpleName


    /**
     * Pads the view by the system bar insets so content stays clear of the status and navigation
     * bars, and returns the insets unconsumed.
     */
    private fun applySystemBarInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = bars.left,
            top = bars.top,
            right = bars.right,
            bottom = bars.bottom
        )
        return insets
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), ::applySystemBarInsets)

        // The empty callback consumes every back press, so the user cannot leave before the ad
        // flow closes the task.
        onBackPressedDispatcher.addCallback { /* block back */ }

        binding?.apply {

            // Only one indicator is made visible, chosen by device capability, while the thank-you
            // view stays hidden until finishWithDelay.
            if (this@ExitScreenActivity.isLottieCapable()) {

                llProgressView.gone()
                llLottieView.visible()

                llLottieView.setAnimation(R.raw.gif_exit_screen_loading)

                llLottieView.playAnimation()

            }else{
                llLottieView.gone()

                llProgressView.visible()
            }
            conThankYou.gone()
        }


        CoroutineScope(Dispatchers.Main).launch {
            delay(1500L)

            // If the activity started finishing or was destroyed during the delay, the ad is not
            // requested.
            if (isFinishing || isDestroyed){
                return@launch
            }

            showExitAd()
        }
    }

    /**
     * Both listener callbacks lead to finishWithDelay, so the screen closes whether the ad was
     * shown or failed.
     */
    fun showExitAd() {
        AdInterManager.instance.showInterAd(
            this@ExitScreenActivity,
            tag,
            getStringValue(BaseR.string._ads_inter_exit_),
            object : AdInterManager.AdFinishListener {
                override fun adfinished() {
                    finishWithDelay()
                }

                override fun adFailed() {
                    finishWithDelay()
                }
            })
    }

    fun finishWithDelay() {

        // When the activity is already both finishing and destroyed, the views are skipped and the
        // task is closed at once.
        if (isFinishing && isDestroyed){
            finishAffinity()
            return
        }

        binding?.apply {
            llLottieView.gone()

            conThankYou.visible()
        }
        CoroutineScope(Dispatchers.Main).launch {

            // The one-second pause keeps the thank-you view on screen before finishAffinity closes
            // this activity and those below it in the task.
            delay(1000L)

            finishAffinity()
        }
    }
}
