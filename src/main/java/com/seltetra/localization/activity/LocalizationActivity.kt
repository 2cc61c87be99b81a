/*
 * Shows the country_languages list so the user can pick an app language, then saves the choice and
 * moves to the next screen. onCreate reads the intent extras, builds the list, wires the listeners
 * and loads the bottom native ad. Tapping done runs applyLanguageSelection, which stores, logs and
 * toasts the choice, then calls showAdThenNavigate. That may show the splash interstitial before
 * openNextScreen starts either onboarding or the theme list and finishes this activity.
 * selectedLangPos is shared by the adapter's click lambda and applyLanguageSelection.
 * showSplashAds is read from the intent, may be changed before navigation, and is forwarded to
 * onboarding.
 */
package com.seltetra.localization.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialAdLoaderSplash
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.NativeAdsAppLanguage
import com.example.admob.helper.CustomAdsListener
import com.example.admob.interfaces.NativeAdsListener
import com.google.android.gms.ads.LoadAdError
import com.seltetra.MainApp
import com.seltetra.activities.BaseActivity
import com.seltetra.activities.OnBoardingActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.localization.adapter.CountryLanguageAdapter
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.newhome.helper.margin
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getLocalizedString
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityLocalizationBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.country_languages
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.getSelectedLanguagePosition
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import my.photo.picture.keyboard.keyboard.theme.utils.setLocalLanguages
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.buildRedirectIntentForSplash

class LocalizationActivity : BaseActivity() {
    /**
     * Created in setupLanguageList. The adapter's own selection lambda reaches it through this
     * field to update the highlighted row.
     */
    var countryLanguageAdpter: CountryLanguageAdapter? = null
    private var binding: ActivityLocalizationBinding? = null
    /**
     * Read from the intent in onCreate, defaulting to false. It decides the header layout, whether
     * back does anything, which log string is used and which screen opens next.
     */
    var isFromSplash = false
    private val simpleName = LocalizationActivity::class.java.simpleName
    /**
     * Index into country_languages. It starts from getSelectedLanguagePosition and is then
     * overwritten by each list tap.
     */
    var selectedLangPos = 0
    /**
     * Starts as the need_to_show_splash_ads extra. showAdThenNavigate may set it false or
     * recompute it before openNextScreen forwards it to onboarding.
     */
    private var showSplashAds: Boolean = false
    private val activityTag = LocalizationActivity::class.java.simpleName


    /**
     * The context returned by setLocaleLanguage becomes this activity's base, so later getString
     * calls resolve through it.
     */
    override fun attachBaseContext(base: Context) {
        val newContext = base.setLocaleLanguage()
        super.attachBaseContext(newContext)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLocalizationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        StaticMethod.screenOrientation(this)

        isFromSplash = intent.getBooleanExtra("isFromSplash", false)

        showSplashAds = intent.getBooleanExtra("need_to_show_splash_ads", false)

        // This must run before setupLanguageList, because the adapter takes selectedLangPos as its
        // initial selection.
        val code = getCountryCode().lowercase()
        setLocalLanguages(code)
        selectedLangPos = getSelectedLanguagePosition()

        // On the splash flow the back button is hidden and the done button gets a zoom animation.
        // Otherwise back stays visible and the title margin is narrower.
        if (isFromSplash) {
            binding?.tvCopyDlgTitle?.margin(25f, 0f, 10f, 0f)
            binding?.btnBack?.gone()
            binding?.textButtonDone?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.zoomin
                )
            )
        } else {
            binding?.tvCopyDlgTitle?.margin(5f, 0f, 0f, 0f)
            binding?.btnBack?.visible()
        }

        binding?.tvCopyDlgTitle?.text = getString(R.string.select_app_language)

        // Prefix plus screen name. The same string is logged here and passed to paywallRedirection
        // below.
        val screenVisitVal =
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) +
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_localization)
        AppEventHandler.getInstance()
            .logFirebaseEventsMessagesNewModel(activityTag, screenVisitVal)

        // A grid with a span count of 1, laid out vertically, shows the languages as one column.
        binding?.rvLanguage?.layoutManager = GridLayoutManager(
            this,
            1,
            GridLayoutManager.VERTICAL,
            false
        )
        setupLanguageList()
        setupClickListeners()

        checkAndShowAdWithRemote()

        paywallRedirection(screenVisitVal) {}
    }

    /**
     * Does nothing unless enable_language_screen_ad is set. If a preload is still running and has
     * not failed, it shows a loading view and waits for the preload result. Both the loaded and
     * the failed callbacks call showNativeAds. Otherwise it calls showNativeAds directly.
     */
    private fun checkAndShowAdWithRemote() {
        if (FirebaseConfig.getSplashAdsManager().enable_language_screen_ad) {
            if (NativeAdsAppLanguage.isAdsLoading && !NativeAdsAppLanguage.isPreloadFailedToLoad) {
                NativeAdsAppLanguage.showNativeLoadingView(
                    this,
                    binding?.adRelBottom?.adView,
                    FirebaseConfig.getSplashAdsManager().app_language_native_type
                )

                NativeAdsAppLanguage.initPreloadListener(object : CustomAdsListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        showNativeAds()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        showNativeAds()
                    }
                })
            } else {
                showNativeAds()
            }
        }
    }

    /**
     * On a tap the lambda stores the position, moves the highlight and relabels the done button
     * and the title using that row's country code. The labels therefore preview the language
     * before it is applied. For example, tapping row 3 sets selectedLangPos to 3, and both labels
     * are looked up with country_languages[3].country_code.
     */
    private fun setupLanguageList() {
        countryLanguageAdpter = CountryLanguageAdapter(
            this@LocalizationActivity,
            country_languages,
            selectedLangPos
        ) { position ->
            selectedLangPos = position
            countryLanguageAdpter?.updateSelection(position)
            binding?.apply {
                textButtonDone.text = getLocalizedString(
                    country_languages[position].country_code.toString(),
                    com.elnofen.pickerandroid.photopicker.R.string.done
                )
                tvCopyDlgTitle.text = getLocalizedString(
                    country_languages[position].country_code.toString(),
                    R.string.select_app_language
                )
            }
        }
        binding?.rvLanguage?.adapter = countryLanguageAdpter
    }

    private fun setupClickListeners() {

        binding?.let {

            // While this callback is enabled it replaces the default back handling. On the splash
            // flow a back press therefore does nothing. Otherwise a frequency-capped interstitial
            // runs, with finish passed as the step to run afterwards.
            onBackPressedDispatcher.addCallback {
                if (!isFromSplash) {
                    InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                        this@LocalizationActivity,
                        Constants.isDialogueshow,
                        Constants.isLastAd,
                        FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        { finish() },
                        activityTag,
                        FireBaseLogKey.Admob_Interstitial_FC,
                        MainApp.getInstance().firebaseAnalytics
                    )
                }
            }

            // This routes through the dispatcher so the button follows the same path as system
            // back, including the ad and the splash guard.
            binding?.btnBack?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    if (!isFromSplash) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
            binding?.textButtonDone?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    applyLanguageSelection()
                }
            })
        }
    }

    /**
     * Saves the chosen country code under localization_country_code. It then logs app_lang_spl or
     * app_lang, depending on the entry point, with the lowercased language name in the bundle.
     * After a confirmation toast it hands the code to showAdThenNavigate.
     */
    private fun applyLanguageSelection() {
        PreferenceManager.saveData(
            this@LocalizationActivity,
            PreferenceKeys.localization_country_code,
            country_languages[selectedLangPos].country_code.toString()
        )
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            activityTag,
            if (isFromSplash) getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.app_lang_spl)
            else getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.app_lang),
            Bundle().also {
                it.putString(
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_lang),
                    country_languages[selectedLangPos].language_name.toString().lowercase()
                )
            },
            false
        )
        Toast.makeText(
            this@LocalizationActivity,
            "${country_languages[selectedLangPos].language_name} Set Successfully !!",
            Toast.LENGTH_SHORT
        ).show()
        showAdThenNavigate(country_languages[selectedLangPos].country_code.toString())
    }

    /**
     * Not from splash: the flag is cleared and navigation happens at once. From splash with the
     * flag false: navigation happens directly. From splash with the flag true: a loaded splash
     * interstitial is shown first, and its callback clears the flag and then navigates.
     */
    private fun showAdThenNavigate(countryCode: String) {
        if (isFromSplash) {
            if (showSplashAds) {
                if (InterstitialAdLoaderSplash.isAdLoaded(this)) {
                    InterstitialAdLoaderSplash.showIntetitialAd(
                        this@LocalizationActivity, false, "splash", true,
                        {
                            // The splash ad has already been shown here, so the next screen must not show it again
                            showSplashAds = false
                            openNextScreen(countryCode)
                        },
                        activityTag,
                        "ads_interstitial_splash",
                        MainApp.getInstance().analytics
                    )
                } else {
                    // The ad is not loaded yet. If its load has not failed the flag stays true, so
                    // onboarding may still show it. After a failure the flag becomes false.
                    showSplashAds = !InterstitialAdLoaderSplash.isFailedToLoad
                    openNextScreen(countryCode)
                }
            } else {
                openNextScreen(countryCode)
            }
        } else {
            showSplashAds = false
            openNextScreen(countryCode)
        }
    }

    /**
     * On the splash path it starts OnBoardingActivity with the splash-ad flag, the isFromSplash
     * flag and the paywall flag from this intent, wrapped by buildRedirectIntentForSplash.
     * Otherwise it starts ListOnlineThemeActivity with the country code under "en" and
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openNextScreen(country_code: String) {
        if (isFromSplash) {
            val intentAhead = Intent(this@LocalizationActivity, OnBoardingActivity::class.java)
            intentAhead.putExtra("need_to_show_splash_ads", showSplashAds)
            intentAhead.putExtra(
                "isFromSplash",
                intent.getBooleanExtra("isFromSplash", false)
            )
            intentAhead.putExtra(
                "need_to_show_paywall",
                intent.getBooleanExtra("need_to_show_paywall", false),
            )
            startActivity(buildRedirectIntentForSplash(intentAhead))
        } else {
            val intent = Intent(this@LocalizationActivity, ListOnlineThemeActivity::class.java)
            intent.putExtra("en", country_code)
            intent.putExtra(
                "isFromSplash",
                getIntent().getBooleanExtra("isFromSplash", false)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // This runs after either start, so back from the next screen does not return to the
        // language list.
        finish()
    }

    /**
     * Fills the bottom ad container using the remote-config native type and passes isFromSplash.
     * The impression callback is left empty.
     */
    private fun showNativeAds() {
        NativeAdsAppLanguage.showNativeAd(
            this,
            activityTag,
            binding?.adRelBottom?.adView,
            isFromSplash,
            false,
            FirebaseConfig.getSplashAdsManager().app_language_native_type,
            object : NativeAdsListener {
                override fun onAdImpression() {

                }
            }

        )
    }

    /**
     * Checked on every resume, so an ad-free state that changed while the user was on another
     * screen hides the ad on return.
     */
    override fun onResume() {
        super.onResume()
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding?.adRelBottom?.adView?.gone()
        }
    }
}
