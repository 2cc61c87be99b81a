/*
 * Walks the user through enabling this keyboard in system settings and then selecting it as the
 * current input method, then hands off to the paywall, the all-set screen or home. onCreate
 * records whether the keyboard was already enabled and set. Taps on the banners and button go to
 * handleKeyboardSetup, which opens the next system screen or proceeds. When the window regains
 * focus after the user returns, onWindowFocusChanged re-checks the state, refreshes the UI on a
 * change, and proceeds once both steps are done. needToShowSplashAds decides whether a splash
 * interstitial plays before navigation, and it is forwarded to the next screen.
 */
package com.seltetra.activities

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import com.example.admob.adLoader.InterstitialAdLoaderSplash
import com.example.admob.adLoader.NativeAds
import com.example.admob.adLoader.OpenAdApplication
import com.seltetra.MainApp
import com.seltetra.dialog.EnableKeyboardPopupDialog
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.receivers.InputMethodChangedReceiver
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.utility.checkIsKeyboardEnabled
import com.seltetra.utility.checkIsKeyboardSet
import com.seltetra.utility.exitAppOpenCount
import com.seltetra.utility.gone
import com.seltetra.utility.getDrawableValue
import com.seltetra.utility.getHomeIntentWithRedirector
import com.seltetra.utility.launchActivity
import com.seltetra.utility.printKeyboardEnableEventForOnboard
import com.seltetra.utility.visible
import com.seltetra.utility.visibleIf
import com.seltetra.inapp.paywallRedirection
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityOnBoardingEnableSwitchKeyboardBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.buildRedirectIntentForSplash
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isNotificationPermissionEnabled
import com.example.admob.interfaces.NativeAdsListener
import java.util.Timer

class OnBoardingEnableSwitchKeyboardActivity : BaseActivity() {

    /**
     * Inflated in onCreate; every later access goes through ?. so callbacks do nothing if it is
     * null.
     */
    private var binding: ActivityOnBoardingEnableSwitchKeyboardBinding? = null
    /**
     * Polling task scheduled on Utils.timer while the user is in the enable settings screen; the
     * reference lets it be cancelled when a new one replaces it or when focus returns.
     */
    private var inputMethodReceiver: InputMethodChangedReceiver? = null
    /**
     * Read from the launching intent; set to false after the interstitial is dismissed or, on the
     * no-ad path, when the splash interstitial reports a failed load.
     */
    private var needToShowSplashAds = false
    /**
     * Becomes true only when the settings screen is opened to enable the keyboard, so the popup in
     * showEnablePopupOrClose appears only after the user has been there and came back without
     * enabling.
     */
    private var enableFlowStarted = false
    /**
     * Persisted under the same preference key; once true the popup is not shown again, the close
     * icon is shown instead, and the close tap is logged as a skip rather than a close.
     */
    private var isForcedSkipVisible = false
    private var screenName: String = "OnBoardingEnableKeyboardActivity"
    private val TAG = OnBoardingEnableSwitchKeyboardActivity::class.java.simpleName
    /**
     * Snapshot taken in onCreate and compared on each focus gain to detect a change; it is updated
     * when a change is found so the UI refreshes once per change.
     */
    private var wasKeyboardEnabled: Boolean? = false
    private var wasKeyboardSet: Boolean? = false
    private var screenTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingEnableSwitchKeyboardBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // For example, if the keyboard is not yet enabled, the title comes from en_kbd_act, and
        // the screen-visit event becomes screen_visit_prefix followed by that title.
        screenTitle = when (StaticMethod.KeyboardIsEnabled(this)) {
            false -> {
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.en_kbd_act)
            }

            true -> {
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.sw_kbd_act)
            }
        }
        isForcedSkipVisible = PreferenceManager.getBooleanData(this, "isForcedSkipVisible", false)
        // Also used as the ad placement name for the app-open, native and interstitial ads below.
        screenName = if (!StaticMethod.KeyboardIsEnabled(this)) {
            "OnBoardingEnableKeyboardActivity"
        } else {
            "OnBoardingSwitchKeyboardActivity"
        }
        val screenLatestName = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + screenTitle
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, screenLatestName)

        Log.w(TAG, "DEVLOG: onCreate11: " + !isNotificationPermissionEnabled())
        Log.w(TAG, "DEVLOG: onCreate22: " + exitAppOpenCount)

        // The app-open ad loads only when notification permission is missing and exitAppOpenCount
        // is exactly 1.
        if (!isNotificationPermissionEnabled()) {
            if (exitAppOpenCount == 1) {
                Log.w(TAG, "DEVLOG: onCreate: 2")
                OpenAdApplication.appOpenAdManager
                    .loadAd(
                        this,
                        true,
                        screenName,
                        OpenAdApplication.Admob_OpenAds
                    )
            }
        }

        wasKeyboardEnabled = StaticMethod.KeyboardIsEnabled(this)
        wasKeyboardSet = StaticMethod.KeyboardIsSet(this)

        needToShowSplashAds = intent.getBooleanExtra("need_to_show_splash_ads", false)

        loadNativeAd()
        setupClickListeners()
        updateOnboardingUi()

        paywallRedirection(screenLatestName) {}
    }

    /**
     * If an interstitial is shown, navigation waits for its dismiss callback. If none is loaded,
     * it navigates at once. The flag is cleared only after a failed load, so while an ad is still
     * loading it stays true.
     */
    private fun showInterstitialAndProceed() {
        if (needToShowSplashAds) {
            if (InterstitialAdLoaderSplash.isAdLoaded(this)) {
                InterstitialAdLoaderSplash.showIntetitialAd(
                    this,
                    false,
                    "splash",
                    true,
                    { onInterstitialDismissed() },
                    screenName,
                    "ads_interstitial_splash",
                    MainApp.getInstance().analytics
                )
            } else {
                navigateToNextScreen()
                if (InterstitialAdLoaderSplash.isFailedToLoad) {
                    needToShowSplashAds = false
                }
            }
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * Shows either the enable banner and animation or the switch banner and animation, chosen by
     * the current enabled state. It runs in onCreate and again in onWindowFocusChanged after a
     * state change.
     */
    private fun updateOnboardingUi() {
        binding?.let {
            if (!StaticMethod.KeyboardIsEnabled(this@OnBoardingEnableSwitchKeyboardActivity)) {
                it.enableLottieAnimation.visible()
                it.clEnableKeyboardOnBoardingBanner.visible()
                it.clSwitchKeyboardOnBoardingBanner.gone()
                it.switchLottieAnimation.gone()
                it.clEnableKeyboardOnBoardingBanner.background = getDrawableValue(cn.refactor.lib.colordialog.R.drawable.img_on_board_enable)
                it.tvEnableKeyboard.text = getString(R.string.apply_keyboard)
                it.tvDiscEnableKeyboardOnBoarding.text = getString(cn.refactor.lib.colordialog.R.string.enable_the_keyboard_for_faster_smoother_typing)
                it.tvEnableKeyboardHint.text = getString(cn.refactor.lib.colordialog.R.string.watch_how_to_enable_keyboard)
            } else {
                it.enableLottieAnimation.gone()
                it.clEnableKeyboardOnBoardingBanner.gone()
                it.clSwitchKeyboardOnBoardingBanner.visible()
                it.switchLottieAnimation.visible()
                it.clSwitchKeyboardOnBoardingBanner.background = getDrawableValue(cn.refactor.lib.colordialog.R.drawable.img_on_board_switch)
                it.tvEnableKeyboard.text = getString(R.string.select_keyboard)
                it.tvDiscEnableKeyboardOnBoarding.text = getString(cn.refactor.lib.colordialog.R.string.select_the_keyboard_for_faster_smoother_typing)
                it.tvEnableKeyboardHint.text = getString(cn.refactor.lib.colordialog.R.string.watch_how_to_switch_keyboard)
            }
            // Assigning, not OR-ing, replaces any other paint flags on the hint with underline
            // only.
            it.tvEnableKeyboardHint.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            it.tvEnableKeyboardHint.setOnClickListener { guide() }
            // The close icon starts visible only if the remote config flag allows it;
            // showEnablePopupOrClose can make it visible later.
            it.ivClose.visibleIf(FirebaseConfig.getSplashAdsManager().enable_close_at_onboard_enable_act)
        }
    }

    /**
     * All three tap targets lead to the same handleKeyboardSetup, which picks the step from the
     * live keyboard state.
     */
    fun setupClickListeners() {
        binding?.let {
            // Swallow back presses on this screen
            onBackPressedDispatcher.addCallback {}
            it.clEnableKeyboard.setOnClickListener {
                handleKeyboardSetup()
            }
            it.clSwitchKeyboardOnBoardingBanner.setOnClickListener {
                handleKeyboardSetup()
            }
            it.clEnableKeyboardOnBoardingBanner.setOnClickListener {
                handleKeyboardSetup()
            }
            it.ivClose.setOnClickListener {
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    screenName,
                    if (isForcedSkipVisible) getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.en_kb_on_b_skip) else getString(
                        my.photo.picture.keyboard.keyboard.theme.base.R.string.en_kb_on_b_close
                    )
                )
                // Saved as true even when the keyboard is neither enabled nor set, because the
                // user chose to leave the flow.
                PreferenceManager.saveData(this@OnBoardingEnableSwitchKeyboardActivity,
                    "is_keyboard_enable_and_set",
                    true)

                showInterstitialAndProceed()

            }
        }
    }

    private fun guide() {
        launchActivity<GuideMeActivity>()
    }

    fun loadNativeAd() {
        // Loads only when the remote flag is on; the fourth argument is true while the keyboard is
        // not yet enabled.
        if (FirebaseConfig.getSplashAdsManager().show_native_at_enable_kbd_act) {
            NativeAds.showEnableSwitchOnboardNative(
                this,
                screenName,
                binding?.adRelBottom?.adView,
                !StaticMethod.KeyboardIsEnabled(this),
                object : NativeAdsListener {
                    override fun onAdImpression() {}
                })
        }
    }

    /**
     * Three cases, checked in order: not enabled opens the enable settings screen and starts
     * polling; enabled but not current opens the input method picker; both done proceeds. Nothing
     * happens while the activity is finishing.
     */
    fun handleKeyboardSetup() {
        if (!isFinishing) {
            if (!StaticMethod.KeyboardIsEnabled(this)) {
                try {
                    enableFlowStarted = true

                    // The inner check repeats the outer one, so in this branch isForEnable is
                    // always set to true.
                    if (!StaticMethod.KeyboardIsEnabled(this)) Preference().setPreferenceBool(
                        this@OnBoardingEnableSwitchKeyboardActivity,
                        "isForEnable",
                        true
                    )
                    StaticMethod.enableKeyboardFromSetting(this)

                    Utils.timer.purge()
                    Utils.timer = null
                    Utils.timer = Timer()
                    // The old polling task is cancelled first, so only one task from this screen
                    // polls the shared timer.
                    if (inputMethodReceiver != null) inputMethodReceiver?.cancel()
                    inputMethodReceiver = null
                    inputMethodReceiver =
                        InputMethodChangedReceiver(applicationContext, true, true, intent)
                    // The first check runs after 500 ms, then every 500 ms. Any exception is
                    // printed and swallowed, and enableFlowStarted stays true.
                    Utils.timer.scheduleAtFixedRate(inputMethodReceiver, 500, 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (!StaticMethod.KeyboardIsSet(this)) {
                Preference().setPreferenceBool(
                    this@OnBoardingEnableSwitchKeyboardActivity,
                    "isForSwitch",
                    true
                )
                StaticMethod.gotoSwitchKeyboard(this)


            } else {
                showInterstitialAndProceed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the native ad slot on each resume once the app is ad-free, including after a
        // purchase made elsewhere.
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding?.adRelBottom?.adView?.gone()
        }
    }

    /**
     * Focus returns after the settings screen, the picker or the popup dialog closes, so this is
     * where the result of each system step is picked up.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            showEnablePopupOrClose()
            // Log the keyboard state and stop the enable-state polling task
            try {
                printKeyboardEnableEventForOnboard()
                if (inputMethodReceiver != null) inputMethodReceiver?.cancel()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Example: the keyboard was enabled but not set at launch, and the user picks it in
            // the picker. Both checks now pass, so wasKeyboardSet becomes true and the UI is
            // redrawn.
            if (wasKeyboardEnabled == true && wasKeyboardSet == false && StaticMethod.KeyboardIsEnabled(
                    this@OnBoardingEnableSwitchKeyboardActivity
                ) && StaticMethod.KeyboardIsSet(this@OnBoardingEnableSwitchKeyboardActivity)
            ) {
                wasKeyboardSet = StaticMethod.KeyboardIsSet(this)
                updateOnboardingUi()
            } else if (wasKeyboardEnabled == false && StaticMethod.KeyboardIsEnabled(
                    this@OnBoardingEnableSwitchKeyboardActivity
                )
            ) {
                // Enabled since launch: the snapshot is updated and the UI switches to the
                // select-keyboard step.
                wasKeyboardEnabled = StaticMethod.KeyboardIsEnabled(this)
                updateOnboardingUi()
            }

            // Proceeds once both steps are done; this can happen with no tap, straight after the
            // user returns from the picker.
            if (StaticMethod.KeyboardIsEnabled(this) && !isFinishing) {
                if (StaticMethod.KeyboardIsSet(this)) {
                    showInterstitialAndProceed()
                }
            }

        }
    }

    /**
     * Opens the popup only after an enable attempt that left the keyboard disabled, and only until
     * the skip option is unlocked. The popup's button unlocks skip, saves it, and retries the
     * settings flow.
     */
    fun showEnablePopupOrClose() {
        if (!checkIsKeyboardEnabled() && enableFlowStarted && !isForcedSkipVisible) {
            val dialog = EnableKeyboardPopupDialog(this) {
                PreferenceManager.saveData(this, "isForcedSkipVisible", true)
                isForcedSkipVisible = true
                handleKeyboardSetup()
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.en_kb_privacy_dialog_en_click)
                )
            }
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.en_kb_privacy_dialog_show)
            )
            dialog.show()
        } else if (isForcedSkipVisible && !checkIsKeyboardEnabled()) {
            binding?.ivClose?.run {
                setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_onboard_close_on)
                visible()
            }
        }
    }

    private fun onInterstitialDismissed() {
        // Cleared before navigating, so the next screen receives false and does not play the
        // splash ad again.
        needToShowSplashAds = false
        navigateToNextScreen()
    }

    /**
     * Routes to the paywall if the launching intent asked for it; else to the all-set screen if
     * both steps are done and is_enable_flow_done is not yet saved; else home. Each target carries
     * the ad flag and isFromSplash, and is wrapped by buildRedirectIntentForSplash.
     */
    fun navigateToNextScreen() {
        if (intent.getBooleanExtra(
                "need_to_show_paywall", false
            )
        ) {
            // This local intent shadows the activity's own; this.intent reads the extras this
            // screen was launched with.
            val intent = Intent(this, SubscriptionPurchaseActivity::class.java)
            intent.putExtra("need_to_show_splash_ads", needToShowSplashAds)
            intent.putExtra("is_from_enable_kbd", true)
            intent.putExtra("isFromSplash", this.intent.getBooleanExtra("isFromSplash", false))
            startActivity(
                buildRedirectIntentForSplash(
                    intent
                )
            )
        } else if (checkIsKeyboardEnabled() && checkIsKeyboardSet() && !PreferenceManager.getBooleanData(
                this,
                PreferenceKeys.is_enable_flow_done,
                false
            )
        ) {
            val intent = Intent(this, AllSetDoneOnboardingActivity::class.java)
            intent.putExtra("need_to_show_splash_ads", needToShowSplashAds)
            intent.putExtra("isFromSplash", this.intent.getBooleanExtra("isFromSplash", false))
            startActivity(
                buildRedirectIntentForSplash(
                    intent
                )
            )
        } else {
            val intent = getHomeIntentWithRedirector()
            intent.putExtra("need_to_show_splash_ads", needToShowSplashAds)
            intent.putExtra("isFromSplash", this.intent.getBooleanExtra("isFromSplash", false))
            startActivity(
                buildRedirectIntentForSplash(
                    intent
                )
            )
        }
        // Closes this screen and the activities beneath it in the same affinity, so back cannot
        // return to onboarding.
        finishAffinity()
    }

}
