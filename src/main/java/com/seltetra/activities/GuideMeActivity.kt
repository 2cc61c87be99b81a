/*
 * Shows a guide screen with three described steps and an animation. onCreate logs a screen-visit
 * event, fills the step texts, and wires the close controls. It then passes the same screen name
 * to paywallRedirection. The animation URL comes from remote config rather than app resources.
 */
package com.seltetra.activities

import android.os.Bundle
import androidx.activity.addCallback
import com.seltetra.inapp.paywallRedirection
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.utility.asHtml
import com.seltetra.utility.loadLottieFromUrl
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityGuideMeBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

class GuideMeActivity : BaseActivity() {

    private var binding: ActivityGuideMeBinding? = null
    private val tag = GuideMeActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideMeBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The screen name is the visit prefix plus the guide name. The same string is both logged
        // as the event and given to paywallRedirection.
        val screenName = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.guide_kbd_act)

        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            tag,
            screenName
        )
        loadGuideSteps()
        setupCloseControls()

        // The trailing block is empty, so nothing runs here when paywallRedirection invokes it.
        paywallRedirection(screenName) {

        }
    }

    private fun setupCloseControls() {
        onBackPressedDispatcher.addCallback {
            finish()
        }
        // The close button goes through the dispatcher, so both the button and the back gesture
        // reach the same finish callback.
        binding?.imageButtonClose?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun loadGuideSteps() {

        binding?.apply {
            // Each step string is converted with asHtml, so markup in the resources is rendered
            // rather than shown as text.
            descStep01.text =
                getString(R.string.guide_step_01).asHtml()
            descStep02.text =
                getString(R.string.guide_step_02).asHtml()
            descStep03.text =
                getString(R.string.guide_step_03).asHtml()


            // The URL is whatever remote config holds when this runs.
            howToEnableSwitchPreview.loadLottieFromUrl(
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.guide_me_lottie_url)
            )
        }
    }
}
