/*
 * Builds the settings screen of a keyboard app: it shows either premium or purchase rows based on
 * the ad-free state, routes each row tap to another screen or an external share, runs the
 * caller-feature permission flow, and handles account deletion. onCreate inflates the binding and
 * then runs, in order, the ad preload, native ad, header, click wiring and caller-row setup;
 * onResume re-applies the ad-free and overlay-permission visibility each time the screen returns.
 * Most row handlers share one 700 ms debounce timestamp, so a tap on one row also blocks taps on
 * the others for that window. Account deletion is a chain: an email check dialog, then a yes/no
 * dialog, then an asynchronous delete request, then a local wipe of stored login keys. The caller
 * permission dialog is shared between onCallerClick, both result launchers and onDestroy.
 */
package com.seltetra.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.example.admob.adLoader.AdSize
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.NativeAds
import com.example.demoapp.caller.activity.CallerSettingActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.MainApp
import com.seltetra.apiservice.UtilsApi
import com.seltetra.caller.ColldoradoPermissionDialog
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.listeners.CallDiy
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.localization.activity.LocalizationActivity
import com.seltetra.models.ResponseStatus
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.gameZoneClick
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDelete_Profile
import com.seltetra.utility.invisible
import com.seltetra.utility.invisibleIf
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.rateUs
import com.seltetra.utility.shareOnFb
import com.seltetra.utility.shareOnInsta
import com.seltetra.utility.shareOnPinterest
import com.seltetra.utility.shareOnSnapchat
import com.seltetra.utility.shareOnTikTok
import com.seltetra.utility.shareOnYt
import com.seltetra.utility.shareToFriend
import com.seltetra.utility.toast
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityMySettingBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogDeleteAccountBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.launchActivityIntent
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isCallerFunctionalityCapable
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isReadPhoneStatePermissionGranted
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MySettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any setup method runs; every setup method, click handler and
     * onResume reads it, so none of them may be called before the binding is inflated.
     */
    private lateinit var binding: ActivityMySettingBinding
    private val className = MySettingActivity::class.java.simpleName
    /**
     * Tag passed with every analytics event and ad call from this screen.
     */
    private val screenName = MySettingActivity::class.java.simpleName

    /**
     * Shared debounce timestamp for the guarded rows. A tap is dropped when less than 700 ms has
     * passed since the last accepted tap on any guarded row, e.g. preference accepted at 10000 ms
     * and font tapped at 10500 ms gives 500 < 700, so the font tap is ignored.
     */
    private var lastClickTime: Long = 0

    /**
     * Prefix of the store's subscription-management page; onPurchaseClick appends the stored
     * purchase key, then packageParam, then this app's package name.
     */
    private val playStoreUrl = "https://play.google.com/store/account/subscriptions?sku="
    private val packageParam = "&package="

    /**
     * Created only by onCallerClick when permissions are missing, read by the permission-result
     * callback, and torn down and set back to null in onDestroy.
     */
    private var permissionDialog: ColldoradoPermissionDialog? = null

    /**
     * Wraps the incoming context with the chosen locale before handing it to super, so every
     * getString call on this screen resolves in that language; a null base passes null through.
     */
    override fun attachBaseContext(base: Context?) {
        val context = base?.setLocaleLanguage()
        super.attachBaseContext(context)
    }


    /**
     * Sets the title, the premium and delete rows, the row icons, and the TikTok and red-dot
     * visibility once per creation; onResume repeats the premium toggle later.
     */
    private fun setupHeaderAndIcons() = with(binding) {
        actionBar.tvCopyDlgTitle.text = getString(R.string.settings)

        // When the app is not ad-free, the purchase banner and remove-ads row are shown and the
        // premium banner and manage-subscription row are hidden; when it is ad-free the four are
        // swapped.
        if (!StaticMethod.checkIsAppAdFree(this@MySettingActivity)) {
            llUserPremiumBanner.visibility = View.GONE
            llPurchaseBanner.visibility = View.VISIBLE
            layoutnoAd.visibility = View.VISIBLE
            layoutPurchase.visibility = View.GONE
        } else {
            llUserPremiumBanner.visibility = View.VISIBLE
            llPurchaseBanner.visibility = View.GONE
            layoutnoAd.visibility = View.GONE
            layoutPurchase.visibility = View.VISIBLE
        }

        // The delete-account row appears only when a non-empty "id" is stored; clearUserData
        // removes that key and hides the row again after a successful deletion.
        if (Preference().getPreference(this@MySettingActivity, "id") != "") {
            layoutDelete.visibility = View.VISIBLE
        } else {
            layoutDelete.visibility = View.GONE
        }


        icSettingDiy.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_drawer_diy
            )
        )
        icSettingLanguage.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_drawer_language
            )
        )
        icSettingLocalization.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_topbar_language
            )
        )
        icSettingPreference.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_setting_preference
            )
        )
        icSettingFont.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_drawer_font
            )
        )
        icSettingCall.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_setting_phone
            )
        )
        icSettingAbout.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity, R.drawable.ic_drawer_about
            )
        )
        icGame.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity, R.drawable.nav_game
            )
        )
        icSettingRate.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity, R.drawable.ic_drawer_rateus
            )
        )
        icSettingShare.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity, R.drawable.ic_drawer_share
            )
        )
        icNoAd.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity,
                R.drawable.ic_ads
            )
        )
        icPurchased.setImageDrawable(
            ContextCompat.getDrawable(
                this@MySettingActivity, R.drawable.ic_manage_subscription
            )
        )

        // The TikTok share button is hidden when the device country code equals "IN", compared
        // ignoring case.
        rippleTikTok.invisibleIf(this@MySettingActivity.getCountryCode().equals("IN", true))

        // The remove-ads red dot stays hidden once onNoAdClick has saved this flag as true.
        ivRemoveAdsRedDot.invisibleIf(PreferenceManager.getBooleanData(this@MySettingActivity, "is_setting_click_remove_ads"))
    }

    /**
     * Loads a medium native ad into the top container only when the remote-config flag is on;
     * onResume hides that container again for ad-free users.
     */
    private fun setupNativeAd() {
        if (FirebaseConfig.remoteConfig.getBoolean("is_setting_native_enable")) {
            val adContainer = binding.adRelTopNative.adView
            NativeAds.showAdWithControl(
                this@MySettingActivity,
                false,
                adContainer,
                binding.adRelTopNative.rlTextLoading,
                AdSize.Medium,
                screenName
            )
        }
    }

    private fun setupClicks() = with(binding) {
        val activity: MySettingActivity = this@MySettingActivity

        // With this callback enabled, the dispatcher calls it instead of finishing the activity
        // itself, so both system back and the toolbar back button reach the interstitial loader,
        // and leaving the screen is left to that call.
        onBackPressedDispatcher.addCallback {
            InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                this@MySettingActivity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                { isActivityOnStack(ListOnlineThemeActivity::class.java) },
                screenName,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics
            )
        }
        // Method references route taps to the private handlers below; most of them apply the
        // shared 700 ms guard, while onPurchaseBannerClick and onCallerClick do not.
        actionBar.btnBack.setOnClickListener(activity::onBackClick)
        layoutbackground.setOnClickListener(activity::onCreateOwnThemeClick)
        layoutaboutus.setOnClickListener(activity::onAboutUsClick)
        layoutshareapp.setOnClickListener(activity::onShareAppClick)
        layoutrateus.setOnClickListener(activity::onRateUsClick)
        layoutlanguages.setOnClickListener(activity::onLanguagesClick)
        layoutpreference.setOnClickListener(activity::onPreferenceClick)
        layoutfont.setOnClickListener(activity::onFontClick)
        // Uses its own single-click listener rather than lastClickTime, so this row is not
        // debounced against the other rows.
        layoutLocalization.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    screenName,
                    getString(BaseR.string.set_app_lang),
                    Bundle(),
                    false
                )
                val intent = Intent(this@MySettingActivity, LocalizationActivity::class.java)
                startActivity(intent)
            }
        })
        layoutnoAd.setOnClickListener(activity::onNoAdClick)
        layoutDelete.setOnClickListener(activity::onDeleteClick)
        layoutPurchase.setOnClickListener(activity::onPurchaseClick)
        layoutgame.setOnClickListener(activity::onGameClick)
        llPurchaseBanner.setOnClickListener(activity::onPurchaseBannerClick)

        // Each social button logs its own event string and then hands this activity to the
        // matching share helper; debouncing comes from setOnSafeClickListener, not from
        // lastClickTime.
        rippleInstagram.setOnSafeClickListener{
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_instagram), Bundle(), false)
            shareOnInsta(this@MySettingActivity)
        }
        rippleYoutube.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_youtube), Bundle(), false)
            shareOnYt(this@MySettingActivity)
        }
        rippleFacebook.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_facebook), Bundle(), false)
            shareOnFb(this@MySettingActivity)
        }
        ripplePinterest.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_pinterest), Bundle(), false)
            shareOnPinterest(this@MySettingActivity)
        }
        rippleSnapchat.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_snapchat), Bundle(), false)
            shareOnSnapchat(this@MySettingActivity)
        }
        rippleTikTok.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, getString(BaseR.string.setting_tiktok), Bundle(), false)
            shareOnTikTok(this@MySettingActivity)
        }
    }

    /**
     * Sends the toolbar back button through the dispatcher, so it runs the same ad callback as the
     * system back gesture.
     */
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Assigned by showDeleteAccountDialog and read only inside that dialog's own positive-button
     * listener, which runs after the assignment.
     */
    lateinit var delete_confirmation_Dialog: AlertDialog

    /**
     * Opens the email check dialog, the first step of the deletion chain.
     */
    private fun onDeleteClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        showDeleteDialog()
    }

    /**
     * Saves SystemDialogOpened before leaving the app, then opens the subscription page in an
     * external viewer.
     */
    private fun onPurchaseClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        PreferenceManager.saveData(
            this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true
        )
        try {
            // The stored key is trimmed before joining, e.g. " gold_monthly " yields prefix +
            // "gold_monthly" + "&package=" + packageName.
            val subscriptionUrl = playStoreUrl + PreferenceManager.getStringData(
                this@MySettingActivity, PreferenceKeys.PURCAHSE_KEY
            ).trim() + packageParam + packageName
            Log.w("msg", "onClicks: $subscriptionUrl")
            FirebaseCrashManager.getInstance().logRedirectionEvents(this@MySettingActivity, subscriptionUrl)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(subscriptionUrl)
                )
            )
        } catch (e: Exception) {
            // Any failure while building or launching the view intent, such as no app handling it,
            // is printed and the tap has no other effect.
            e.printStackTrace()
        }

    }

    /**
     * Logs the game-zone event and opens the game zone; any exception from either step is printed
     * and swallowed.
     */
    private fun onGameClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        try {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                screenName, getString(BaseR.string.set_gamezone), Bundle(), false
            )
            gameZoneClick(screenName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the event before stamping lastClickTime; nothing between the guard and the stamp can
     * return, so the order has no effect on debouncing.
     */
    private fun onAboutUsClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_about_us), Bundle(), false
        )
        lastClickTime = SystemClock.elapsedRealtime()
        startActivity(Intent(this@MySettingActivity, AboutUsActivity::class.java))
    }

    /**
     * Marks SystemDialogOpened before the share helper runs; exceptions from saving or sharing are
     * printed and swallowed.
     */
    private fun onShareAppClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_share_app), Bundle(), false
        )
        lastClickTime = SystemClock.elapsedRealtime()
        try {
            PreferenceManager.saveData(
                this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true
            )
            shareToFriend(this@MySettingActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the rate event and hands off to the rate helper once the debounce passes.
     */
    private fun onRateUsClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_rate_us), Bundle(), false
        )
        lastClickTime = SystemClock.elapsedRealtime()
        rateUs(this@MySettingActivity)
    }

    /**
     * Opens the keyboard language list, which is separate from the app-language screen opened by
     * the localization row.
     */
    private fun onLanguagesClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_keyboard_lang), Bundle(), false
        )
        startActivity(
            Intent(
                this@MySettingActivity, LanguagesListActivity::class.java
            )
        )
    }

    /**
     * Opens the DIY editor with both extras false; reached only through the CallDiy callback in
     * onCreateOwnThemeClick, and launch failures are printed.
     */
    fun goToDiy() {
        try {
            val themeEditDataIntent = Intent(
                this@MySettingActivity, DiyActivity::class.java
            )
            themeEditDataIntent.putExtra("fromDiyList", false)
            themeEditDataIntent.putExtra("thmeEdit", false)
            startActivity(themeEditDataIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Final step of deletion: signs out of Google when a last signed-in account exists, removes
     * the seven stored login and profile keys, and hides the delete row because "id" is now gone.
     */
    fun clearUserData() {
        if (GoogleSignIn.getLastSignedInAccount(this@MySettingActivity) != null) {
            // The client is built with the default games sign-in options; signOut is started but
            // its result is not awaited.
            val gClient = GoogleSignIn.getClient(this@MySettingActivity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            gClient.signOut()
        }
        Preference().removePreference(this@MySettingActivity, "id")
        Preference().removePreference(this@MySettingActivity, "UserId")
        Preference().removePreference(this@MySettingActivity, "profile_img_type")
        Preference().removePreference(this@MySettingActivity, "profile_img")
        Preference().removePreference(this@MySettingActivity, "login_id")
        Preference().removePreference(this@MySettingActivity, "login_key")
        Preference().removePreference(this@MySettingActivity, "login_email")


        binding.layoutDelete.visibility = View.GONE
    }

    /**
     * Sends the delete request asynchronously; Retrofit on Android delivers its callbacks on the
     * main thread, so the toasts and view changes below run on the UI thread. Exceptions raised
     * while building or enqueuing the call are printed.
     */
    fun callDeleteApi(customDialog: AlertDialog?) {
        try {
            val service = UtilsApi.getAPIServiceEmojiNew(getBaseUrlNode())
            // Sends the delete-profile endpoint path and the stored login_key; the server decides
            // the outcome from these.
            service.deleteProfile(
                getDelete_Profile(),
                Preference().getPreference(this@MySettingActivity, "login_key")
            ).enqueue(object : Callback<ResponseStatus> {
                override fun onResponse(
                    call: Call<ResponseStatus>, response: Response<ResponseStatus>
                ) {
                    // body() is null for an unsuccessful HTTP response or an empty body, which
                    // leads to the plain retry toast below.
                    val responseStatus = response.body()
                    if (responseStatus != null) {
                        val status = responseStatus.status
                        val message = responseStatus.message
                        // On a true status the confirmation dialog is dismissed, the server's
                        // message is shown, and local login data is cleared.
                        if (status) {
                            try {
                                if (customDialog!!.isShowing) {
                                    customDialog.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Toast.makeText(this@MySettingActivity, message, Toast.LENGTH_SHORT).show()
                            clearUserData()
                        } else {
                            try {
                                if (customDialog!!.isShowing) {
                                    customDialog.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Toast.makeText(
                                this@MySettingActivity, R.string.try_again, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // With a null body the dialog is not touched; only the retry toast is
                        // shown.
                        Toast.makeText(
                            this@MySettingActivity, R.string.try_again, Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Network or conversion failures show the same retry toast and keep all stored
                // data.
                override fun onFailure(call: Call<ResponseStatus>, t: Throwable) {
                    Toast.makeText(
                        this@MySettingActivity, R.string.try_again, Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second confirmation step, shown only after the typed email matched; Yes sends the delete
     * request with this dialog, No just dismisses it.
     */
    fun showDeleteAccountDialog() {
        delete_confirmation_Dialog = AlertDialog.Builder(this@MySettingActivity)
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_wrng)
            .setPositiveButton(
                R.string.yes
            ) { dialog, which ->
                callDeleteApi(delete_confirmation_Dialog)
            }
            .setNegativeButton(
                R.string.no
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity-result API requires. It logs allow or deny for READ_PHONE_STATE only, ignoring any
     * other key in the result map, and then forwards the whole map to the caller permission
     * dialog.
     */
    private val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            permissions.entries.forEach { entry: Map.Entry<String, Boolean> ->
                when (entry.key) {
                    Manifest.permission.READ_PHONE_STATE -> {
                        if (entry.value) {
                            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                                screenName, getString(R.string.allow_manage_call), Bundle().apply {
                                    putString(
                                        "from", getString(BaseR.string.event_setting)
                                    )
                                }
                            )
                        } else {
                            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                                screenName, getString(R.string.dont_allow_manage_call), Bundle().apply {
                                    putString(
                                        "from", getString(BaseR.string.event_setting)
                                    )
                                }
                            )
                        }
                    }
                }
            }

            // When no dialog exists, for example after onDestroy cleared it, the result is only
            // logged. Otherwise the first callback does nothing, and the second saves
            // SystemDialogOpened, dismisses the dialog, logs that overlay is allowed and
            // relaunches this screen.
            permissionDialog?.let {
                it.callAfterTakePermission(permissions, fun(_: Boolean) {}, fun() {
                    PreferenceManager.saveData(
                        this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true
                    )
                    permissionDialog?.dismiss()
                    AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                        screenName, getString(R.string.allow_display_overlay), Bundle().apply {
                            putString(
                                "from", getString(BaseR.string.event_setting)
                            )
                        }
                    )
                    // NEW_TASK with CLEAR_TOP targets this same activity, so for a standard launch
                    // mode the current instance is finished and recreated, which re-runs
                    // setupCallerItem with the new permission state.
                    launchActivityIntent(Intent(this@MySettingActivity, MySettingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                })
            }
        }

    /**
     * Handles the return from the overlay settings screen; it ignores the result code and checks
     * canDrawOverlays directly, logging and toasting allowed or required.
     */
    private val overlayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            PreferenceManager.saveData(
                this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true
            )
            if (Settings.canDrawOverlays(this@MySettingActivity)) {
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    screenName, getString(R.string.allow_display_overlay), Bundle().apply {
                        putString(
                            "from", getString(BaseR.string.event_setting)
                        )
                    }
                )
                toast("service started, you can call now")
            } else {
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    screenName, getString(R.string.dont_allow_display_overlay), Bundle().apply {
                        putString(
                            "from", getString(BaseR.string.event_setting)
                        )
                    }
                )
                toast("Permission Required")
            }
        }

    /**
     * Logs the paywall-open event, saves the flag that keeps the red dot hidden in later setups,
     * hides the dot immediately, and opens the subscription flow, printing any exception.
     */
    private fun onNoAdClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.paywall_o_from_) + getString(BaseR.string.setting_get_premium)
        )
        PreferenceManager.saveData(this@MySettingActivity, "is_setting_click_remove_ads", true)
        binding.ivRemoveAdsRedDot.invisible()
        try {
            StaticMethod.goToSubscription(this@MySettingActivity, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not debounced. When both overlay and READ_PHONE_STATE are granted, it goes straight to the
     * caller settings; otherwise each tap builds a new permission dialog holding both launchers,
     * replacing any earlier reference, then logs and shows it.
     */
    private fun onCallerClick(view: View) {
        if (Settings.canDrawOverlays(this@MySettingActivity)
            && isReadPhoneStatePermissionGranted()
        ) {
            PreferenceManager.saveData(this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true)
            launchActivityIntent(Intent(this@MySettingActivity, CallerSettingActivity::class.java))
        } else {
            permissionDialog = ColldoradoPermissionDialog(
                this@MySettingActivity,
                multiplePermissionLauncher,
                overlayLauncher,
                getString(BaseR.string.screen_settings)
            )
            PreferenceManager.saveData(this@MySettingActivity, PreferenceKeys.SystemDialogOpened, true)
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                screenName, getString(R.string.caller_dialog_show), Bundle().apply {
                    putString("from", getString(BaseR.string.event_setting))
                }
            )
            permissionDialog?.show()
        }
    }

    /**
     * Opens the keyboard preference screen after the debounce check and event log.
     */
    private fun onPreferenceClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_pref), Bundle(), false
        )
        startActivity(
            Intent(
                this@MySettingActivity, PreferenceActivity::class.java
            )
        )
    }

    /**
     * Not debounced; logs both the paywall-open and banner events, then opens the purchase screen
     * with NEW_TASK.
     */
    private fun onPurchaseBannerClick(view: View) {
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.paywall_o_from_) + getString(BaseR.string.setting_top_banner)
        )
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_premium_banner), Bundle(), false
        )
        startActivity(
            Intent(
                this@MySettingActivity, SubscriptionPurchaseActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * CallDiy decides whether to call back into gotoDiy; goToDiy, and so the editor, runs only
     * when it does.
     */
    private fun onCreateOwnThemeClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        lastClickTime = SystemClock.elapsedRealtime()
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_create_own_theme), Bundle(), false
        )
        CallDiy().goToDiy(
            this@MySettingActivity,
            object : CallDiy.GoToDiyWithControl {
                override fun gotoDiy() {
                    goToDiy()
                }
            })
    }

    /**
     * Like onAboutUsClick, logs before stamping lastClickTime, then opens the font size screen.
     */
    private fun onFontClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 700) return
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName, getString(BaseR.string.set_fonts_keys), Bundle(), false
        )
        lastClickTime = SystemClock.elapsedRealtime()
        startActivity(
            Intent(this@MySettingActivity, FontSizeActivity::class.java)
        )
    }

    /**
     * Order matters: the binding must be inflated and set before the setup calls that read it, and
     * the interstitial is preloaded so the back callback has one ready. The same visit event
     * string is then reused for paywallRedirection with an empty callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this)

        val event = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_settings)
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, event)

        InterstitialFrequencyCappingSystemAdLoader.loadAd(
            this,
            screenName,
            FireBaseLogKey.Admob_Interstitial_FC,
            MainApp.getInstance().firebaseAnalytics,
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
        )

        setupNativeAd()
        setupHeaderAndIcons()
        setupClicks()
        setupCallerItem()
        paywallRedirection(event) {}
    }

    /**
     * Runs once from onCreate: a capable device gets the caller click handler, any other device
     * loses the row entirely.
     */
    fun setupCallerItem() {
        val isCapable: Boolean = isCallerFunctionalityCapable()
        if (isCapable) {
            binding.layoutCall.setOnClickListener(this::onCallerClick)
        } else {
            binding.layoutCall.gone()
        }
    }

    /**
     * Only a dialog that is still showing gets its handler callback removed and is dismissed; the
     * reference is always cleared so later launcher results skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog!!.removeHandlerCallback()
            permissionDialog!!.dismiss()
        }
        permissionDialog = null
    }

    /**
     * Runs on every return to the screen: the caller dot shows while overlay permission is
     * missing, and the ad-free toggle is re-applied, also hiding the native ad container for
     * ad-free users.
     */
    override fun onResume() {
        super.onResume()
        if (!Settings.canDrawOverlays(this@MySettingActivity)) {
            binding.ivCallerDot.visibility = View.VISIBLE
        } else {
            binding.ivCallerDot.visibility = View.INVISIBLE
        }
        if (!StaticMethod.checkIsAppAdFree(this@MySettingActivity)) {
            binding.llUserPremiumBanner.visibility = View.GONE
            binding.llPurchaseBanner.visibility = View.VISIBLE
            binding.layoutnoAd.visibility = View.VISIBLE
            binding.layoutPurchase.visibility = View.GONE
        } else {
            binding.adRelTopNative.adView.gone()
            binding.llUserPremiumBanner.visibility = View.VISIBLE
            binding.llPurchaseBanner.visibility = View.GONE
            binding.layoutnoAd.visibility = View.GONE
            binding.layoutPurchase.visibility = View.VISIBLE
        }
    }

    /**
     * First deletion step: a full-width, cancelable dialog asking the user to retype the login
     * email.
     */
    fun showDeleteDialog() {
        val dialogbinding: DialogDeleteAccountBinding = DialogDeleteAccountBinding.inflate(
            LayoutInflater.from(this@MySettingActivity)
        )
        val dialog = Dialog(this@MySettingActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogbinding.root)
        dialog.setCancelable(true)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.attributes?.windowAnimations = android.R.anim.fade_out

        dialogbinding.mBtnSubmit.setOnClickListener { v: View? ->
            val s = dialogbinding.mEdtEmail.text!!
            if (s.length > 0) {
                Log.e(
                    "tag: ", "" + s + "=" + Preference().getPreference(
                        this@MySettingActivity, "login_email"
                    )
                )
                if (s.toString() == Preference().getPreference(
                        this@MySettingActivity,
                        "login_email"
                    )
                ) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showDeleteAccountDialog()
                } else {
                    Toast.makeText(
                        this@MySettingActivity,
                        R.string.enter_valid_email_address_first,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    this@MySettingActivity,
                    R.string.enter_email_address_first,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.show()
    }
}
