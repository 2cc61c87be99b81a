/*
 * Drives the details screen for one online keyboard theme: it finds the theme, shows its preview
 * and tags, and then downloads, unpacks, checks and applies it. readIntentExtras and a network
 * check come first. A slider opening then fetches the theme by name, while any other opening uses
 * the JSON item from the intent. Either way setThemeDetailsUi picks the action-button label, and
 * the recommended list is loaded through ThemeDetailsViewModel. A button click moves through
 * keyboard enable and switch checks, an ad, a PRDownloader download, an unzip, checkZIPisReady,
 * preference writes on a background executor, and a main-thread step that opens the keyboard test
 * screen. The steps share mutable state: themeName gains the archive's folder suffix once the
 * download completes, isDownloading blocks a second start, and the button's current text decides
 * what the next click does.
 */
package com.seltetra.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.lib.colordialog.EnableDialog
import cn.refactor.lib.colordialog.SwitchDialog

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.example.admob.adLoader.AdSize
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.adLoader.NativeAdsThemeDetails
import com.google.gson.Gson
import com.seltetra.LeakGuardHandlerWrapper
import com.seltetra.MainApp
import com.seltetra.UncachedInputMethodManagerUtils
import com.seltetra.adapters.ThemeRecommendedAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.paywallRedirection
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.listeners.CallDiy
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.manager.ThemePrefrenceManager
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeListResponse
import com.seltetra.models.ThemeRecommendedPassingData
import com.seltetra.models.ThemeSaveModel
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.*
import com.seltetra.utility.*
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.getAppVersion
import com.seltetra.viewmodel.theme_detail.ThemeDetailFactory
import com.seltetra.viewmodel.theme_detail.ThemeDetailsRepository
import com.seltetra.viewmodel.theme_detail.ThemeDetailsViewModel

import ir.mahdi.mzip.zip.ZipArchive

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewThemeDetailsBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.*
import my.photo.picture.keyboard.keyboard.theme.utils.*
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewThemeDetailsActivity : BaseActivity() {

    /**
     * View inflated for the progress dialog; both showProgressDialog and saveImageToSdCard
     * overwrite it when they build a new dialog.
     */
    private var progressView: View? = null
    /**
     * One dialog shared by the download and the apply step. It is created lazily and reused while
     * it is non-null, and only dismissProgressDialog sets it back to null.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Holds the id returned by PRDownloader.start. It stays 0 until a download has started, and
     * the back handler cancels downloads only when it is non-zero.
     */
    private var downloadId = 0
    lateinit var binding: ActivityNewThemeDetailsBinding
    private lateinit var themeDetailsViewModel: ThemeDetailsViewModel
    private lateinit var recommendedThemeAdapter: ThemeRecommendedAdapter

    /**
     * Theme being shown. It comes from the "item" intent extra, or from the first result of the
     * slider fetch when that extra is absent. Many methods force-unwrap it, so it must be set
     * before setThemeDetailsUi, fetchRecommendedThemes or applyTheme run.
     */
    var themeItem: ThemeListItem? = null
    /**
     * True from the start of a download until completion, error or cancel. loadRewardedAd,
     * applyTheme and the ad callbacks check it so that a second download is not started on top of
     * one in progress.
     */
    private var isDownloading: Boolean = false
    private lateinit var freeUnlockIcon: Drawable
    /**
     * Analytics name built as fromFlag, premium marker and theme name. Share and unlock events use
     * it when the screen was not opened from the recommended list.
     */
    private var themeShareName: String? = null
    private var themeEventName: String? = null
    /**
     * Set before sending the user to switch or enable the keyboard. onWindowFocusChanged clears it
     * and repeats the download click once the keyboard is both enabled and selected.
     */
    private var isReturningFromSwitch = false
    /**
     * Theme archive URL copied from themeItem.themeZip. A value ending in ".zip" is downloaded;
     * any other value is opened with ACTION_VIEW.
     */
    private var downloadLink: String = ""
    /**
     * Ad type read from remote config, with the premium or simple key chosen by
     * themeItem.isPremium. It is set in readIntentExtras and again in setThemeDetailsUi.
     */
    private var adType: String = ""
    /**
     * Backing list handed to ThemeRecommendedAdapter. Each successful recommended response clears
     * it and refills it, ad placeholders included.
     */
    private val recommendedThemes = ArrayList<ThemeListItem>()
    val tag = NewThemeDetailsActivity::class.java.simpleName
    private val activityName = NewThemeDetailsActivity::class.java.simpleName

    /**
     * Source label from the intent, such as "New" for slider openings or "Animated".
     * parseThemesJson and setDownloadedThemeInBg compare it with "Animated", and it is also part
     * of tracking names.
     */
    var fromFlag: String = ""
    var pkgName: String = ""
    var configPath: String = ""
    var isColor: String = ""
    var isCategory: String = ""
    /**
     * Defaults to true. False only when the intent passes slideritem=false, which selects the
     * local-item path in loadThemeDetails instead of a server fetch.
     */
    var isSliderItem = true
    /**
     * Display name at first. After a download, or when setThemeDetailsUi finds the folder already
     * on disk, it becomes "<name>/<archive folder>". Every path under the theme download directory
     * is built from it.
     */
    var themeName: String = ""
    private var themeTags: ArrayList<String> = ArrayList()
    /**
     * Localized quick-download label. onDownloadButtonClick matches against it with contains, so
     * it must be loaded by loadDrawablesAndStrings before any click.
     */
    private var QuickDownloadText: String = ""
    private var DownloadFreeText: String = ""
    /**
     * Cleared once a theme download starts, so leaving the screen after the ad-backed download
     * does not trigger the frequency-capped interstitial.
     */
    var showAdOnBack: Boolean = true
    private var themeNameForTracking: String = ""
    /**
     * A single-thread executor, so preference writes from repeated apply attempts run one after
     * another and never overlap.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Main-thread handler that saveImageToSdCard uses to bring UI work back from the executor
     * thread.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * From the "is_recommended" extra. It chooses the recommended-flavour event names and
     * themeEventName over themeShareName in analytics.
     */
    private var isRecommendedOpen: Boolean = true

    /**
     * Runs on the executor thread from saveImageToSdCard. Every entry of the "Themes" array writes
     * folderName, builds a ThemeSaveModel, stores it in Utils.themeSaveModel and passes it to
     * ThemePrefrenceManager.setTheme, so with several entries the last one is what stays applied.
     * JSON and color-parse exceptions are caught and ignored, which leaves earlier entries applied
     * and skips the rest.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun parseThemesJson(result: String) {
        // An empty result is what loadJSONFromFile returns on any read failure, so nothing is
        // parsed or applied.
        if (result.isNotEmpty()) {
            try {
                // The root object must hold a "Themes" array; if it does not, getJSONArray throws
                // and the catch below ends parsing with nothing applied.
                val mainResultTabs = JSONObject(result)
                val mainResultThemes: JSONArray = mainResultTabs.getJSONArray("Themes")
                Log.w("msg", "mainResultTabs==$mainResultThemes")
                for (index in 0 until mainResultThemes.length()) {
                    val mainResultTheme: JSONObject = mainResultThemes.getJSONObject(index)
                    // The "folderName" preference is overwritten here with the config's pkg_name.
                    // saveImageToSdCard writes pkgName to the same key first, so the config value
                    // wins.
                    PreferenceManager.saveData(
                        this@NewThemeDetailsActivity, "folderName",
                        mainResultTheme.getStringFromJson("pkg_name")
                    )
                    // The two branches build the same model. They differ only in how font_file is
                    // read: this branch uses getStringFromJson, while the other uses
                    // JSONObject.getString, which throws when the key is absent and so aborts
                    // parsing of non-animated themes.
                    if (fromFlag == "Animated") {

                        val themeSaveModel = ThemeSaveModel(
                            this@NewThemeDetailsActivity,
                            themeName,
                            getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                                getThemeDownloadPath(this) + themeName
                            ),
                            false,
                            "sd_card",
                            mainResultTheme.getStringFromJson("pkg_name"),
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("text_color",
                                    "#1e3354")
                            ),
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("hint_color",
                                    "#1e3354")
                            ),
                            getThemeDownloadPath(this) + themeName + "/" + mainResultTheme.getStringFromJson("font_file"),
                            false,
                            mainResultTheme.getBooleanFromJson("menu_color_check_save"),
                            false,
                            PreferenceManager.getBooleanData(
                                this@NewThemeDetailsActivity,
                                "effect_on",
                                false
                            ),
                            PreferenceManager.getBooleanData(
                                this@NewThemeDetailsActivity,
                                "prevEnable",
                                true
                            ), -1,
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("menu_color_final",
                                    "#1e3354")
                            )
                            , 255,
                            PreferenceManager.getIntData(
                                this@NewThemeDetailsActivity,
                                "selectedSountID",
                                0
                            ),
                            PreferenceManager.getIntData(
                                this@NewThemeDetailsActivity,
                                "effect_pos",
                                0
                            ), 50, 14, -1,
                            "",
                            "",
                            "",
                            PreferenceManager.getStringData(
                                this@NewThemeDetailsActivity,
                                "effect_path",
                                ""
                            ),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                            mainResultTheme.getBooleanFromJson(Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                            mainResultTheme.getStringFromJson(Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                            mainResultTheme.getStringFromJson(Constants.EMOJI_ICON_SELECTED)
                        )
                        Utils.themeSaveModel = themeSaveModel
                    } else {
                        // Colors fall back to a fixed hex string when text_color, hint_color or
                        // menu_color_final is missing. A present but malformed value makes
                        // Color.parseColor throw, and the generic catch ends parsing.
                        val themeSaveModel = ThemeSaveModel(
                            this@NewThemeDetailsActivity,
                            themeName,
                            getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                                getThemeDownloadPath(this) + themeName
                            ),
                            false,
                            "sd_card",
                            mainResultTheme.getStringFromJson("pkg_name"),
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("text_color",
                                    "#1e3354")
                            ),
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("hint_color",
                                    "#1e3354")
                            ),
                            getThemeDownloadPath(this) + themeName + "/" + mainResultTheme.getString(
                                "font_file"
                            ),
                            false,
                            mainResultTheme.getBooleanFromJson("menu_color_check_save"),
                            false,
                            PreferenceManager.getBooleanData(this, "effect_on", false),
                            PreferenceManager.getBooleanData(this, "prevEnable", true),
                            -1,
                            Color.parseColor(
                                mainResultTheme.getStringFromJsonReturn("menu_color_final",
                                    "#1e3354")
                            ),
                            255,
                            PreferenceManager.getIntData(this, "selectedSountID", 0),
                            PreferenceManager.getIntData(this, "effect_pos", 0),
                            50,
                            14,
                            -1,
                            "",
                            "",
                            "",
                            PreferenceManager.getStringData(
                                this,
                                "effect_path",
                                ""
                            ),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                            mainResultTheme.getStringFromJson(Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND),
                            mainResultTheme.getBooleanFromJson(Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                            mainResultTheme.getStringFromJson(Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR),
                            mainResultTheme.getStringFromJson(Constants.EMOJI_ICON_SELECTED)
                        )
                        Utils.themeSaveModel = themeSaveModel
                    }
                    // The model is stored in Utils.themeSaveModel before this call;
                    // setThemeDetailsUi later compares that global's themeName to decide whether
                    // to show the applied label.
                    ThemePrefrenceManager.setTheme(
                        this@NewThemeDetailsActivity,
                        Utils.themeSaveModel,
                        false,
                        true
                    )
                }
            } catch (e: JSONException) {
                // Exceptions are only read and dropped, so a failed parse leaves the previous
                // theme settings in place without any message.
                e.message
            } catch (e: Exception) {
                e.message
            }
        }

    }

    /**
     * Installs all click handlers. onCreate calls it after loadThemeDetails, so the handlers exist
     * even when the screen opens offline and the refresh buttons are the only way forward.
     */
    private fun setupClickListeners() {
        // Registering a dispatcher callback takes over system back. The toolbar back button calls
        // onBackPressed on the same dispatcher, so both paths run this block.
        onBackPressedDispatcher.addCallback {
            // A non-zero id means a download was started at some point. All PRDownloader downloads
            // are then cancelled, which triggers onDownloadCancel and clears isDownloading.
            if (downloadId != 0) {
                PRDownloader.cancelAll()
            }
            // The frequency-capped interstitial gets the isActivityOnStack call as its completion
            // lambda. Once a theme download has begun, showAdOnBack is false and that call runs
            // straight away with no ad.
            if (showAdOnBack) {
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                    this@NewThemeDetailsActivity,
                    Constants.isDialogueshow,
                    Constants.isLastAd,
                    FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                    { isActivityOnStack(ListOnlineThemeActivity::class.java) },
                    activityName,
                    FireBaseLogKey.Admob_Interstitial_FC,
                    MainApp.getInstance().firebaseAnalytics
                )
            } else {
                isActivityOnStack(ListOnlineThemeActivity::class.java)
            }
        }
        binding.actionbar.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The premium-icon view carries the share action. Example: themeEventName "_p_My Theme" is
        // logged as "_p_my_theme", with spaces replaced and text lower-cased in the root locale,
        // and null becomes an empty string.
        binding.actionbar.imgPremiumIcon.setOnClickListener {
            val eventName = getString(BaseR.string.theme_share)
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                activityName,
                eventName,
                Bundle().apply {
                    putString(
                        getString(BaseR.string._name), if (isRecommendedOpen)
                            themeEventName?.replace(" ", "_")
                                ?.lowercase(Locale.ROOT) ?: ""
                        else themeShareName?.replace(" ", "_")
                            ?.lowercase(Locale.ROOT) ?: ""
                    )
                })
            // The share chooser is built inside the lambda given to paywallRedirection together
            // with the share event name, so whether it opens depends on that helper.
            this@NewThemeDetailsActivity.paywallRedirection(eventName) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        // Both unlock views lead to the subscription screen; only this one skips the unlock-all
        // event, though openSubscriptionPurchase still logs its own paywall event.
        binding.layUnlock.setOnClickListener {
            openSubscriptionPurchase()
        }
        binding.mrlunlock.setOnClickListener {
            val eventName = if (isRecommendedOpen) getString(BaseR.string.theme_recommed_unlock_all)
            else getString(BaseR.string.theme_unlock_all)
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                activityName,
                eventName,
                Bundle().apply {
                    putString(
                        getString(BaseR.string._name), if (isRecommendedOpen)
                            themeEventName?.replace(" ", "_")
                                ?.lowercase(Locale.ROOT) ?: ""
                        else themeShareName?.replace(" ", "_")
                            ?.lowercase(Locale.ROOT) ?: ""
                    )
                })
            openSubscriptionPurchase()
        }
        // The refresh buttons rerun the whole load, re-reading the intent extras and resources
        // before checking the network again.
        binding.noServer.mrlServerRefresh.setOnClickListener {
            loadThemeDetails()
        }
        binding.noInternet.mrlRefresh.setOnClickListener {
            loadThemeDetails()
        }
        // OnSingleClickListener wraps the download button so that one tap runs
        // onDownloadButtonClick, which inspects the button's current label.
        binding.rippleDownloadDiract.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onDownloadButtonClick()
            }
        })
        // The Lottie animation is used only on devices that pass isLottieCapable; other devices
        // get the static image. The click target is the shared container in both cases.
        if (this.isLottieCapable()) {
            binding.floatingDIYButton.setAnimation(R.raw.diy_floating_btn)
            binding.floatingDIYButton.playAnimation()
            binding.floatingDIYButton.visibility = View.VISIBLE
            binding.ivFloatingDIYButton.visibility = View.GONE
        } else {
            binding.floatingDIYButton.visibility = View.GONE
            binding.ivFloatingDIYButton.visibility = View.VISIBLE
        }
        binding.conFloatingDIYButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                AppEventHandler().logFirebaseEventsMessagesNewModel(
                    activityName,
                    getString(BaseR.string.theme_d_float_diy)
                )
                goToDiy()
            }

        })
    }

    /** Shows the network state views and runs [availableCallback] only when online. */
    private fun checkNetworkAndLoad(availableCallback: () -> Unit) {
        if (this.isOnline()) {
            binding.slThemeDetailMainLoading.root.visible()
            binding.slThemeDetailMainLoading.root.startShimmer()
            binding.noInternet.root.gone()
            binding.noServer.root.gone()
            binding.nslMain.gone()
            // The ad area is made visible here while loading; loadAds hides it again for ad-free
            // users.
            binding.adRel.visible()
            availableCallback()
        } else {
            binding.slThemeDetailMainLoading.root.gone()
            binding.slThemeDetailMainLoading.root.stopShimmer()
            binding.noInternet.root.visible()
            binding.noServer.root.gone()
            binding.nslMain.gone()
            binding.adRel.gone()
        }
    }

    /**
     * Final step of the apply flow, reached through applyThemeAfterDelay. It clears the DIY flag
     * and records the theme type and name as a crash-report key before starting
     * KeyboardOpenDiyTestActivity with FROM=themes_store.
     */
    fun openKeyboardTestScreen() {
        Toast.makeText(this, R.string.applied_successfully, Toast.LENGTH_LONG).show()
        PreferenceManager.saveData(this, PreferenceKeys.IS_FROM_DIY, false)
        // The crash key value is a JSON object with two entries, the localized online-theme type
        // and themeName, which by now usually includes the archive folder suffix.
        val themeInfo = JSONObject()
        themeInfo.put(getString(BaseR.string.theme_type), getString(BaseR.string.online_theme))
        themeInfo.put(getString(BaseR.string.tag_theme_name), themeName)
        FirebaseCrashManager.getInstance()
            .addCustomKeyValue(getString(BaseR.string.key_themes), themeInfo.toString())
        val intent = Intent(this, KeyboardOpenDiyTestActivity::class.java)
        intent.putExtra("FROM", "themes_store")
        startActivity(intent)
    }

    /**
     * Routes the tap by the button's visible label. The apply label applies files already on disk
     * when checkZIPisReady passes, and otherwise deletes the folder through onZipNotReady. A label
     * containing QuickDownloadText or the free-unlock text starts the enable, ad and download
     * flow. Any other label, such as the applied text, goes to applyThemeAfterDelay.
     */
    fun onDownloadButtonClick() {
        Log.w("msg", "theme download click : ")
        if (binding.buttonDownloaddir.text == getString(R.string.apply)) {
            if (checkZIPisReady()) {
                setDownloadedThemeInBg()
            } else {
                onZipNotReady()
            }
        } else {
            // contains is used instead of equality, so a label that only includes the
            // quick-download or free-unlock text still counts as a download request.
            if (binding.buttonDownloaddir.text.toString().contains(QuickDownloadText) || binding.buttonDownloaddir.text.toString()
                    .contains(getString(R.string.free_unlock))
            ) {
                Log.w("msg", "theme download QuickDownloadText : $isDownloading")
                // Exceptions from applyTheme, such as a null themeItem reaching its force-unwrap,
                // are logged and the click does nothing further.
                try {
                    applyTheme()
                } catch (e: Exception) {
                    Log.w("msg", "theme download QuickDownloadText exceptionnn : " + e.message)
                }
            } else {
                applyThemeAfterDelay()
            }
        }
    }

    /**
     * The download begins from the interstitial callbacks: either the ad finishing or its
     * dismissal starts it, guarded by isDownloading so it starts once. Ad-free users skip the ad
     * and download at once.
     */
    private fun loadRewardedAd() {
        Log.w(tag, "theme loadRewardedAd: ")
        if (!StaticMethod.checkIsAppAdFree(this)) {
            IntertitialAdLoader.loadAdWithControl(
                this,
                Constants.isDialogueshow,
                Constants.isLastAd,
                adType, object :
                    IntertitialAdLoader.adfinishwithControl {
                    override fun adfinished() {
                        if (!isDownloading) {
                            startThemeDownload()
                            showAdOnBack = false
                        }
                    }

                    override fun rewareddismiss(isReworded: Boolean) {
                        if (!isDownloading) {
                            startThemeDownload()
                            showAdOnBack = false
                        }
                    }

                    // A failed ad does not start the download, so the user has to tap again.
                    override fun rewaredfailed() {

                    }

                }, activityName, FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics
            )
        } else {
            if (!isDownloading) {
                startThemeDownload()
                showAdOnBack = false
            }
        }
    }

    /**
     * Downloads the archive to "<download path>/<themeName>.zip" and unpacks it into "<download
     * path>/<themeName>". If the keyboard image is already present, it switches the button to
     * apply and returns without downloading.
     */
    private fun startThemeDownload() {
        Log.w("msg", "theme download download_theme : ")
        isDownloading = true
        // mkdir creates only the last directory level, so the parent of the download path must
        // already exist.
        if (!File(getThemeDownloadPath(this)).exists()) {
            File(getThemeDownloadPath(this)).mkdir()
        }
        // The existence check uses the current themeName. When the folder suffix has already been
        // added, it looks inside the unpacked folder, and a hit clears isDownloading before
        // returning.
        if (File(getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                getThemeDownloadPath(this) + themeName
            )).exists()
        ) {
            showActionButton(
                getString(R.string.apply),
                getString(R.string.apply), null, 0
            )
            binding.ivVideoadIcon.visibility = View.GONE
            isDownloading = false
            return
        }
        // When the label already reads apply, nothing is downloaded or opened, and isDownloading
        // stays true from the assignment above.
        if (binding.buttonDownloaddir.text != getString(R.string.apply)) {
            Log.w("msg", "Theme_Download_Path==" + getThemeDownloadPath(this) + "" + themeName + ".zip")
            Log.w("msg", "theme_direct_download_link==$downloadLink")
            // The slash is kept. For example, ".../items/abc.zip" gives file_Name "/abc.zip" and
            // f_Name "/abc", which is later appended to themeName to point at the unpacked folder.
            val file_Name: String = downloadLink.substring(downloadLink.lastIndexOf("/"))
            val f_Name = file_Name.replace(".zip", "")
            // Only ".zip" links are downloaded with PRDownloader; any other link is handed to the
            // system as a VIEW intent.
            if (downloadLink.endsWith(".zip")) {
                downloadId = PRDownloader.download(downloadLink, getThemeDownloadPath(this), "$themeName.zip")
                    .build()
                    .setOnStartOrResumeListener { onDownloadStart() }
                    .setOnPauseListener { onDownloadPause() }
                    .setOnCancelListener { onDownloadCancel() }
                    .setOnProgressListener { progress -> onDownloadProgress(progress) }
                    .start(object : OnDownloadListener {
                        @SuppressLint("WrongConstant")
                        override fun onDownloadComplete() {
                            Log.w("msg", "onDownloadComplete")
                            dismissProgressDialog()
                            // The unzip key comes from remote config and stays an empty string
                            // when the config value is empty.
                            var apiKey = ""
                            try {
                                Log.w("msg", "api_key== " + FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key))
                                if (FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key) != "") {
                                    apiKey = FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key)
                                }
                                binding.buttonDownloaddir.visibility = View.VISIBLE
                                // Both paths are computed before themeName is extended below, so
                                // the archive is read from "<name>.zip" and unpacked into
                                // "<name>", while later checks use "<name>/abc".
                                val filePathDir = getThemeDownloadPath(this@NewThemeDetailsActivity) + "" + themeName + ".zip"
                                val outputPathDir = getThemeDownloadPath(this@NewThemeDetailsActivity) + themeName
                                val file = File(filePathDir)
                                themeName += f_Name
                                try {
                                    // Unzip failures are only printed. The archive is deleted in
                                    // finally either way, and checkZIPisReady below then decides
                                    // between success and retry.
                                    ZipArchive.unzip(filePathDir, outputPathDir, apiKey)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    file.delete()
                                }
                                PreferenceManager.saveData(
                                    this@NewThemeDetailsActivity,
                                    "isThemeListRefreshNeed", true
                                )
                                isDownloading = false
                                // Success sets the refresh flag, switches the button to apply and
                                // goes straight to setDownloadedThemeInBg, so no further tap is
                                // needed to apply a freshly downloaded theme.
                                if (checkZIPisReady()) {
                                    StaticMethod.isMyThemeRefreshNeeded = true
                                    showActionButton(
                                        getString(R.string.apply),
                                        getString(R.string.apply), null, 0
                                    )
                                    binding.ivVideoadIcon.visibility = View.GONE
                                    setDownloadedThemeInBg()
                                } else {
                                    // Missing key images restore the free-unlock button so that
                                    // the user can retry; the partly unpacked folder stays on
                                    // disk.
                                    Toast.makeText(
                                        this@NewThemeDetailsActivity,
                                        getString(R.string.wa_download_fail_retry),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    isDownloading = false
                                    showActionButton(
                                        getString(R.string.free_unlock), QuickDownloadText,
                                        freeUnlockIcon,
                                        R.drawable.sticker_download_progress_free_user
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                isDownloading = false
                                showActionButton(
                                    getString(R.string.free_unlock), QuickDownloadText,
                                    freeUnlockIcon,
                                    R.drawable.sticker_download_progress_free_user
                                )
                            }
                        }

                        // Any download error clears isDownloading, closes the dialog and restores
                        // the free-unlock button. The toast text depends only on
                        // isConnectionError.
                        override fun onError(error: com.downloader.Error) {
                            Log.w("msg", "error_theme== " + error.isConnectionError)
                            isDownloading = false
                            // The dialog is made cancelable first, so it can still be closed by
                            // the user if it is showing while the activity finishes and
                            // dismissProgressDialog skips it.
                            progressDialog?.setCancelable(true)
                            dismissProgressDialog()
                            if (error.isConnectionError) {
                                Toast.makeText(
                                    this@NewThemeDetailsActivity,
                                    "Lost Internet Connection...!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    this@NewThemeDetailsActivity,
                                    getString(R.string.server_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            showActionButton(
                                getString(R.string.free_unlock), QuickDownloadText,
                                freeUnlockIcon,
                                R.drawable.sticker_download_progress_free_user
                            )
                            binding.layDownloaddir.visibility = View.VISIBLE
                        }

                    })
            } else {
                // Non-zip links are logged as redirections and opened externally. Only
                // ActivityNotFoundException is caught, and it shows a retry toast.
                try {
                    val uri = Uri.parse(downloadLink)
                    FirebaseCrashManager.getInstance().logRedirectionEvents(this, uri.toString())
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (anfe: ActivityNotFoundException) {
                    Toast.makeText(
                        this@NewThemeDetailsActivity,
                        getString(R.string.Error_Try_Again_Later),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The banner is always requested, with its enabled flag taken from remote config. The native
     * ad depends on ad-free status, network and config: the size "small" always shows the small
     * layout, and otherwise is_detail_screen_native_enable must be true, with is_native_btn_top
     * choosing between TopNative and Medium.
     */
    private fun checkAndShowAdWithRemote() {
        BannerAds.loadAdmob_BannerADs(
            this,
            binding.bannerAdView,
            activityName, MainApp.getInstance().firebaseAnalytics,
            "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_theme_details_bottom_ad_enabled)
        )
        val isNativeADsEnable: Boolean = FirebaseKeys.remoteConfig.getBoolean("is_detail_screen_native_enable")
        val adSize = FirebaseKeys.remoteConfig.getString("theme_detail_screen_native_size")
        val isNativeAdButtonTop = FirebaseKeys.remoteConfig.getBoolean("is_native_btn_top")

        if (!StaticMethod.checkIsAppAdFree(this)) {
            if (Utils.isNetworkAvailable(this)) {
                // The "small" branch comes first and does not check isNativeADsEnable, so a small
                // size shows the ad even when the enable flag is false.
                if (adSize == "small") {
                    NativeAdsThemeDetails.showAdWithControl(
                        this,
                        false,
                        binding.adRelTopNative.adView,
                        binding.adRelTopNative.rlTextLoading,
                        AdSize.Small,
                        activityName
                    )
                } else if (isNativeADsEnable) {
                    NativeAdsThemeDetails.showAdWithControl(
                        this,
                        false,
                        binding.adRelTopNative.adView,
                        binding.adRelTopNative.rlTextLoading,
                        if (isNativeAdButtonTop) AdSize.TopNative else AdSize.Medium,
                        activityName
                    )
                }
            }
        }
    }

    /**
     * PRDownloader's start or resume callback; showProgressDialog reuses the existing dialog if
     * there is one.
     */
    private fun onDownloadStart() {
        isDownloading = true
        showProgressDialog()
    }

    private fun onDownloadPause() {
    }

    /**
     * Cancel, including cancelAll from the back handler, only clears the flag; the button label
     * and dialog are left as they were.
     */
    private fun onDownloadCancel() {
        isDownloading = false
    }

    /**
     * Shows integer progress on the button. For example, 500000 of 2000000 bytes gives 25.0, shown
     * as "25%". The label is replaced by "Extracting..." once it reaches 100.
     */
    @SuppressLint("SetTextI18n")
    private fun onDownloadProgress(progress: Progress) {
        binding.buttonDownloaddir.visibility = View.GONE
        val total = progress.totalBytes.toInt()
        val current = progress.currentBytes.toInt()
        // The float multiply happens first, so the division is done in floating point; truncation
        // happens only in the toInt below.
        val status = current.toFloat() * 100 / total
        val pro = status.toInt()
        if (pro > 0) {
            binding.buttonDownloaddir.visibility = View.VISIBLE
            showActionButton("$pro%", "$pro%", null, 0)
        } else {
            binding.buttonDownloaddir.visibility = View.VISIBLE
        }
        // At 100 the percentage label set just above is replaced; the text stays until
        // onDownloadComplete sets the next button state.
        if (pro == 100) {
            binding.buttonDownloaddir.visibility = View.VISIBLE
            binding.buttonDownloaddir.text = "Extracting..."
        }
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog is showing, and clears the
     * field only in that case. Exceptions from dismiss are printed and ignored.
     */
    private fun dismissProgressDialog() {
        try {
            if (!isFinishing) {
                progressDialog?.run {
                    if (isShowing) {
                        dismiss()
                        progressDialog = null
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Preloads the plain interstitial, rewarded ads and the frequency-capped interstitial used on
     * back, then sets up the banner and native ads. Ad-free users only get the ad area hidden.
     */
    private fun loadAds() {
        if (!StaticMethod.checkIsAppAdFree(this)) {
            IntertitialAdLoader.loadAd(
                this, adType, activityName,
                FireBaseLogKey.Admob_Interstitial,
                false, MainApp.getInstance().firebaseAnalytics
            )
            preloadRewardTypeAds(this, activityName)
            InterstitialFrequencyCappingSystemAdLoader.loadAd(
                this,
                activityName,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
            )
            binding.adRel.visible()
            checkAndShowAdWithRemote()
        } else {
            binding.adRel.gone()
        }
    }

    /**
     * Works on the given list in place and returns it. An "AD" placeholder item is inserted before
     * every k-th original position, where k is StaticMethod.getRecyclerViewAdPosition(). If that
     * returned 4 for 10 items, one ad goes in at index 4 and, with one already inserted, a second
     * at index 9, giving 12 items.
     */
    private fun insertRecommendedAds(
        data: ArrayList<ThemeListItem>
    ): ArrayList<ThemeListItem> {
        if (!StaticMethod.checkIsAppAdFree(this) && FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable")) {
            // Each inserted ad shifts the following positions by one
            var insertedAds = 0
            // The range is fixed at the original size, while the bound check uses the growing
            // list, so no placeholder is ever appended at the very end.
            for (i in 1..data.size) {
                if (i + insertedAds < data.size && i % StaticMethod.getRecyclerViewAdPosition() == 0) {
                    data.add(
                        i + insertedAds,
                        ThemeListItem(
                            "",
                            "AD",
                            ArrayList(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            false,
                            false,
                            "",
                            false,
                            false,
                            "",
                            null
                        )
                    )
                    insertedAds++
                }
            }
        }
        return data
    }

    /**
     * Logs the paywall-opened event with the theme-details screen name and clears the intro-screen
     * flag before starting the purchase screen.
     */
    fun openSubscriptionPurchase() {
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            activityName, getString(BaseR.string.paywall_o_from_) + getString(
                BaseR.string.screen_theme_details
            ), Bundle(), false
        )
        val upgradePurchaseIntent = Intent(
            this@NewThemeDetailsActivity,
            SubscriptionPurchaseActivity::class.java
        )
        PreferenceManager.saveData(this, "is_for_introscreen", false)
        startActivity(upgradePurchaseIntent, null)

    }

    /**
     * CallDiy decides whether to proceed and calls back gotoDiy, which opens the DIY editor.
     */
    fun goToDiy() {
        CallDiy().goToDiy(this@NewThemeDetailsActivity, object : CallDiy.GoToDiyWithControl {
            override fun gotoDiy() {
                openDiyActivity()
            }
        })
    }

    /**
     * The extras mark a new design, not an edit or a list entry, opened from the floating button.
     */
    fun openDiyActivity() {
        val intent = Intent(this, DiyActivity::class.java)
        intent.putExtra("thmeEdit", false)
        intent.putExtra("fromDiyList", false)
        intent.putExtra("from", "floatingButton")
        startActivity(intent)
    }

    /**
     * Resets key text size to 6 dp in pixels, clears text shadow and sets KeyTrans to 255. After
     * 200 ms on the main looper it logs the apply event and opens the test screen through
     * paywallRedirection.
     */
    fun applyThemeAfterDelay() {
        Log.w("msg", "theme download showSoftKeyboard : ")
        Utils.keypadtextSize = Utils.dp2px(resources, 6f).toInt()
        PreferenceManager.saveData(this@NewThemeDetailsActivity, "text_shadow_value", 0)
        PreferenceManager.saveData(this@NewThemeDetailsActivity, "text_shadow", false)
        PreferenceManager.saveData(this@NewThemeDetailsActivity, "KeyTrans", 255)
        // The handler is not tied to the lifecycle, so the delayed block still runs if the
        // activity is finishing within those 200 ms.
        val handler = Handler(Looper.getMainLooper())
        lateinit var eventName: String
        handler.postDelayed({
            eventName = if (isRecommendedOpen) getString(BaseR.string.theme_recommed_apply)
            else getString(BaseR.string.theme_apply)
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                activityName,
                eventName,
                Bundle().apply {
                    putString(
                        getString(BaseR.string._name), if (isRecommendedOpen) themeEventName?.replace(
                            " ",
                            "_"
                        )
                            ?.lowercase(Locale.ROOT) ?: ""
                        else themeShareName?.replace(
                            " ", "_"
                        )?.lowercase(Locale.ROOT) ?: ""
                    )
                }
            )
            // The event name passed to paywallRedirection is the apply event chosen above,
            // recommended or plain, which is why eventName is assigned inside the delayed block.
            this@NewThemeDetailsActivity.paywallRedirection(eventName) {
                openKeyboardTestScreen()
            }
        }, 200)
    }

    /**
     * Shows a non-cancelable dialog, then on the executor thread writes every preference that
     * points the keyboard at the unpacked folder, finds the config, and applies it through
     * parseThemesJson. It then hops to the main thread to update the button and start
     * applyThemeAfterDelay.
     */
    fun saveImageToSdCard() {
        val folderName = arrayOfNulls<String>(1)

        // A dialog left over from the download is reused as is, so its text comes from
        // showProgressDialog and not from this method.
        if (progressDialog == null) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            progressView = layoutInflater.inflate(R.layout.alert_dialog_layout, null)
            val tvTitle = progressView!!.findViewById<TextView>(R.id.tvTitleDialog)
            val tvMsg = progressView!!.findViewById<TextView>(R.id.tvMessage)
            tvMsg.text = "Saving image to SD Card"
            tvTitle.visibility = View.GONE
            alertDialogBuilder.setView(progressView)
            progressDialog = alertDialogBuilder.create()
            progressDialog!!.setCancelable(false)
        }
        if (!isFinishing)
            progressDialog?.show()
        // Everything in this block uses themeName as it is when the task runs, so it must already
        // include the archive folder suffix.
        executor.execute {
            val themFolder = getThemeDownloadPath(this) + themeName

            PreferenceManager.saveData(
                this,
                "keyboard_bg_path",
                getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                    getThemeDownloadPath(this) + themeName
                )
            )
            PreferenceManager.saveData(
                this,
                "iv_img_bg",
                getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                    getThemeDownloadPath(this) + themeName
                )
            )
            // These flags mark the active keyboard as an online custom theme rather than a DIY
            // background, with selected_pos reset to 0.
            PreferenceManager.saveData(this, "DiyActivity.key", false)
            PreferenceManager.saveData(this, "custom_theme", true)
            PreferenceManager.saveData(this, "onlineThemeSelected", true)
            PreferenceManager.saveData(this, "diy_bg", false)
            PreferenceManager.saveData(this, "folderName", pkgName)
            PreferenceManager.saveData(this, "selected_pos", 0)
            PreferenceManager.saveData(
                this,
                "iv_img_bg",
                getThemeDownloadPath(this) + themeName + "/" + "keyboard_image." + checkAndGetFileExtension(
                    getThemeDownloadPath(this) + themeName
                )
            )
            // Walks two directory levels under the download path and keeps configPath as
            // "<outer>/<inner>/config" for the folder that matches themeName.
            try {
                val yourDir = File(getThemeDownloadPath(this))
                val files = yourDir.listFiles()!!
                val listedFiles = yourDir.listFiles()
                if (listedFiles != null && listedFiles.isNotEmpty()) {
                    for (f in files) {
                        folderName[0] = getThemeDownloadPath(this) + f.name
                        val outerDir = File(folderName[0]!!)
                        val innerDirs = outerDir.listFiles()
                        if (innerDirs != null && innerDirs.isNotEmpty()) {
                            for (innerDir in innerDirs) {
                                Log.w(
                                    "msg",
                                    "Theme_getName121==" + folderName[0] + "/" + innerDir.name + "/config"
                                )
                                // themeName holds "<outer>/<inner>" after a download, so it is
                                // matched against each two-level folder under the download path.
                                // With no match, configPath keeps its earlier value. An unreadable
                                // config file makes loadJSONFromFile return an empty string, and
                                // parsing is then skipped.
                                if (themeName == (f.name + "/" + innerDir.name)) {
                                    configPath = folderName[0] + "/" + innerDir.name + "/config"
                                    PreferenceManager.saveData(
                                        this,
                                        "custom_theme_path",
                                        folderName[0] + "/" + innerDir.name
                                    )
                                    Log.w(
                                        "msg",
                                        "custom_theme_path===" + folderName[0] + "/" + innerDir.name
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                // loadJSONFromFile adds ".json", so this reads "<configPath>.json".
                val mainResult = loadJSONFromFile(configPath)
                parseThemesJson(mainResult)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Each key image preference points at a fixed file name inside the theme folder. These
            // paths are written whether or not parsing succeeded, and only some of the files are
            // ones checkZIPisReady verifies.
            PreferenceManager.saveData(
                this,
                "key_unpresed_bitmap",
                "$themFolder/key_unpresed.png"
            )
            PreferenceManager.saveData(
                this,
                "key_presed_bitmap",
                "$themFolder/key_presed.png"
            )
            PreferenceManager.saveData(
                this,
                "del_unpresed_bitmap",
                "$themFolder/delkey_unpresed.png"
            )
            PreferenceManager.saveData(
                this,
                "delkey_presed_bitmap",
                "$themFolder/delkey_presed.png"
            )
            PreferenceManager.saveData(
                this,
                "dot_unpresed_bitmap",
                "$themFolder/dotkey_unpresed.png"
            )
            PreferenceManager.saveData(
                this,
                "dotkey_presed_bitmap",
                "$themFolder/dotkey_presed.png"
            )
            PreferenceManager.saveData(
                this,
                "dotkey_presed_bitmap",
                "$themFolder/dotkey_presed.png"
            )
            PreferenceManager.saveData(
                this,
                "emoji_unpresed_bitmap",
                "$themFolder/emojikey_unpresed.png"
            )
            PreferenceManager.saveData(
                this,
                "emoji_presed_bitmap",
                "$themFolder/emojikey_presed.png"
            )
            PreferenceManager.saveData(
                this,
                "spacekey_unpresed",
                "$themFolder/spacekey_unpresed.png"
            )
            PreferenceManager.saveData(
                this,
                "spacekey_presed",
                "$themFolder/spacekey_presed.png"
            )

            // The top-bar images use names from Constants, so their preference keys and file names
            // have to match what the keyboard reads.
            PreferenceManager.saveData(
                this,
                Constants.TOP_BAR_BACKGROUND_KEYBOARD,
                "$themFolder/${Constants.TOP_BAR_BACKGROUND_KEYBOARD_FILE_NAME}"
            )
            PreferenceManager.saveData(
                this,
                Constants.TOP_BAR_BACKGROUND_ALL_OTHER,
                "$themFolder/${Constants.TOP_BAR_BACKGROUND_ALL_OTHER_FILE_NAME}"
            )

            PreferenceManager.saveData(
                this,
                "popup_bg",
                "$themFolder/popup_bg.png"
            )
            PreferenceManager.saveData(this, PreferenceKeys.IMAGE_PREVIEW_COLOR, false)
            PreferenceManager.saveData(this, "KeyTrans", 255)
        // This runs on the main thread once the preferences above are written. It marks the theme
        // as applied, disables the button and opens the test flow.
        mainHandler.post {
            if (!isFinishing)
                progressDialog?.run {
                    if (isShowing)
                        dismiss()
                }
            // The applied label and a non-clickable button stop a second apply from the same
            // screen; onResume and later loads can change the button again.
            showActionButton(getString(R.string.applied), getString(R.string.applied), null, 0)
            binding.layUnlock.visibility = View.GONE
            binding.rippleDownloadDiract.isClickable = false
            // The hit is sent only while the activity is resumed; launchWhenResumed suspends the
            // call while it is not.
            lifecycleScope.launchWhenResumed {
                callUserHitApi(
                    this@NewThemeDetailsActivity,
                    this@NewThemeDetailsActivity.getTheme_User_Hit(),
                    pkgName,
                    "" + PreferenceManager.getStringData(this@NewThemeDetailsActivity, PreferenceKeys.APP_VERSION_CODE)
                )
            }
            // The tracking name is only logged. For a premium theme from "New" named "Foo" it
            // reads "premium_New_Foo".
            val event =
                (if (themeItem?.isPremium == true) "premium_" else "simple_") + fromFlag + "_" + themeNameForTracking
            Log.w(
                "firebaseAnalytics",
                "theme setThemeInBgTask: $event"
            )
            applyThemeAfterDelay()
        }
        }

    }

    /**
     * The three strings reach getUseHit in the order given. The only caller passes the endpoint
     * from getTheme_User_Hit, then pkgName, then the stored version code.
     */
    suspend fun callUserHitApi(context: Context, pkgName: String, eventName: String, logKey: String) {
        // safeApiCall returns a flow of ApiState values, and each state is only logged; nothing
        // here changes the UI.
        safeApiCall(context) {
            UtilsApi.getAPIServiceEmojiNew(this@NewThemeDetailsActivity.getBaseUrlNode())
                .getUseHit(pkgName, eventName, logKey)
        }.collect { state ->
            when (state) {
                is ApiState.Failure -> Log.w(tag, "callUserHitAPI: Failure  " + state.throwable.message)
                is ApiState.Loading -> Log.w(tag, "callUserHitAPI: Loading  $state")
                is ApiState.NoInternet -> Log.w(tag, "callUserHitAPI: No intenet  " + state.msg)
                is ApiState.Success -> Log.w(tag, "callUserHitAPI: Success  " + state.data)
            }
        }
    }

    /**
     * The factory is used only when no ThemeDetailsViewModel exists yet for this activity. Later
     * calls get the existing instance from ViewModelProvider.
     */
    fun initViewModel() {
        val apiService = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())!!
        val repository = ThemeDetailsRepository(apiService)
        val factory = ThemeDetailFactory(repository)
        themeDetailsViewModel = ViewModelProvider(this, factory)[ThemeDetailsViewModel::class.java]

    }

    /**
     * Rebuilds the adapter over recommendedThemes on each successful response. A tap while online
     * logs the view event and opens a fresh details screen for that item in non-slider mode, with
     * is_recommended=true, then finishes this one.
     */
    fun setupRecommendedList() {
        recommendedThemeAdapter =
            ThemeRecommendedAdapter(
                this,
                recommendedThemes
            ) {
                if (this.isOnline()) {
                    val json = Gson().toJson(it)
                    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                        activityName,
                        getString(BaseR.string.theme_recommed_view),
                        Bundle().apply {
                            putString(
                                getString(BaseR.string._name), (if (it.isPremium) getString(BaseR.string._p)
                                else getString(BaseR.string._s)) + "_" +
                                        it.name?.replace(" ", "_")?.lowercase(Locale.ROOT)
                            )
                        }
                    )
                    // Non-slider openings force-unwrap from_flg, is_color and is_category in
                    // readIntentExtras, so all three extras are passed along here.
                    val detailIntent = Intent(this, NewThemeDetailsActivity::class.java)
                    detailIntent.putExtra("item", json)
                    detailIntent.putExtra("slideritem", false)
                    detailIntent.putExtra("from_flg", fromFlag)
                    detailIntent.putExtra("is_color", isColor)
                    detailIntent.putExtra("is_category", isCategory)
                    detailIntent.putExtra("is_recommended", true)
                    startActivity(detailIntent, null)
                    finish()
                } else {
                    this.toastMsg(getString(com.elnofen.pickerandroid.photopicker.R.string.network_try_again))
                }
            }
        // Set up GridLayoutManager with span size lookup
        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // The lookup asks the adapter for each position's view type, so it depends on
        // recommendedThemeAdapter already being assigned above.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Check if the item is an AD; every item takes a single span
                val viewType = recommendedThemeAdapter.getItemViewType(position)
                return if (viewType == ThemeRecommendedAdapter.Companion.ViewType.AD.ordinal) {
                    1
                } else {
                    1
                }
            }
        }
        binding.rvRecommended.apply {
            layoutManager = gridLayoutManager
            adapter = recommendedThemeAdapter
        }
    }

    /**
     * Fetches the theme for a slider opening by sending themeName as the package name. On success
     * it shows the content, loads ads, and fills in themeItem when the intent did not provide one,
     * before building the UI and the recommended list.
     */
    fun loadRecommendedThemes() {
        Log.e(
            "DEVTAG", "getNotificationDetailData: 0000000" + this.getTheme_AllData()
        )
        Log.e(
            "DEVTAG", "getNotificationDetailData: 0000000" + themeName
        )
        // Collection runs while the activity is at least started. The when branches switch among
        // the shimmer, content, no-server and no-internet views.
        lifecycleScope.launchWhenStarted {
            fetchNotificationTheme(
                this@NewThemeDetailsActivity,
                allData = this@NewThemeDetailsActivity.getTheme_AllData(),
                pkgName = themeName,
                countryCode = this@NewThemeDetailsActivity.getCountryCode(),
                appVersion = this@NewThemeDetailsActivity.getAppVersion()
            ).collect { response ->
                when (response) {
                    is ApiState.Loading -> {
                        binding.slThemeDetailMainLoading.root.visible()
                        binding.slThemeDetailMainLoading.root.startShimmer()
                        binding.noInternet.root.gone()
                        binding.noServer.root.gone()
                        binding.nslMain.gone()
                        binding.adRel.visible()
                    }

                    is ApiState.Success -> {
                        binding.slThemeDetailMainLoading.root.gone()
                        binding.slThemeDetailMainLoading.root.stopShimmer()
                        binding.nslMain.visible()
                        binding.noInternet.root.gone()
                        binding.noServer.root.gone()
                        // On success ads are loaded again, after the call already made in
                        // loadThemeDetails.
                        loadAds()
                        // The theme shown comes from the "item" extra; an opening with only a name
                        // shows the first theme the fetch returns for it.
                        if (themeItem == null) themeItem = response.data.themeList?.firstOrNull()
                        themeItem?.let {
                            setThemeDetailsUi()
                            initViewModel()
                            // This force-unwraps themeItem's tag list.
                            fetchRecommendedThemes()
                        }
                    }

                    is ApiState.Failure -> {
                        binding.slThemeDetailMainLoading.root.gone()
                        binding.slThemeDetailMainLoading.root.stopShimmer()
                        binding.noInternet.root.gone()
                        binding.noServer.root.visible()
                        binding.nslMain.gone()
                    }

                    is ApiState.NoInternet -> {
                        binding.slThemeDetailMainLoading.root.gone()
                        binding.slThemeDetailMainLoading.root.stopShimmer()
                        binding.noInternet.root.visible()
                        binding.noServer.root.gone()
                        binding.nslMain.gone()
                    }
                }
            }
        }
    }

    /**
     * Calls the notification-theme endpoint through safeApiCall and returns its ApiState flow. The
     * remaining arguments are fixed values sent unchanged.
     */
    suspend fun fetchNotificationTheme(
        context: Context, allData: String, pkgName: String,
        countryCode: String,
        appVersion: String
    ) = safeApiCall(context) {
        Log.e(
            "DEVTAG", "getNotificationDetailData: --------" + this@NewThemeDetailsActivity.getBaseUrlNode()
        )
        UtilsApi.getAPIServiceEmojiNew(this@NewThemeDetailsActivity.getBaseUrlNode()).getNotificationTheme(
            allData,
            pkgName,
            "1",
            "1",
            false,
            countryCode,
            appVersion
        )
    }

    /**
     * Builds the request from the theme id and its tag list plus app, device and region data, then
     * observes the view model's recommended data on this activity's lifecycle.
     */
    fun fetchRecommendedThemes() {
        val recommendedPassingData = ThemeRecommendedPassingData(
            themeItem!!.id,
            this@NewThemeDetailsActivity.getAppVersion(),
            themeItem!!.themeTagList!!,
            this@NewThemeDetailsActivity.getCountryCode(),
            1,
            8,
            this@NewThemeDetailsActivity.getDeviceVersion(),
            this@NewThemeDetailsActivity.getRegionName()
        )
        // setParams receives the recommended endpoint and request data before getRecommendedData
        // is observed.
        themeDetailsViewModel.setParams(
            this,
            this.getTheme_Recommended(),
            recommendedPassingData
        )

        // Failure and no-internet states here hide the main content view, nslMain, and not only
        // the recommended section.
        themeDetailsViewModel.getRecommendedData().observe(this) { response ->
            when (response) {
                is ApiState.Loading -> {
                    binding.slRecommendedLoading.root.visible()
                    binding.slRecommendedLoading.root.startShimmer()
                    binding.clRecommended.gone()
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()
                    Log.w("msg", "$tag: setupObserver: LOADING---- $response")
                }

                is ApiState.Success -> {
                    binding.slRecommendedLoading.root.gone()
                    binding.slRecommendedLoading.root.stopShimmer()
                    binding.noInternet.root.gone()
                    binding.noServer.root.gone()
                    binding.clRecommended.visible()
                    Log.w("msg", "$tag: setupObserver:  SUCCESS----" + response.data)
                    val themeListResponse = (response.data as ThemeListResponse)
                    themeListResponse.themeList?.let {
                        if (it.isNotEmpty()) {
                            // An empty or null themeList keeps the previous recommendations and
                            // adapter, although the section has already been made visible.
                            recommendedThemes.clear()
                            recommendedThemes.addAll(insertRecommendedAds(it as ArrayList<ThemeListItem>))
                            setupRecommendedList()
                        }
                    }
                }

                is ApiState.Failure -> {
                    binding.slThemeDetailMainLoading.root.gone()
                    binding.slThemeDetailMainLoading.root.stopShimmer()
                    binding.noInternet.root.gone()
                    binding.noServer.root.visible()
                    binding.nslMain.gone()
                    Log.w("msg", "$tag: setupObserver:  ERROR----$response")
                }

                is ApiState.NoInternet -> {
                    binding.slThemeDetailMainLoading.root.gone()
                    binding.slThemeDetailMainLoading.root.stopShimmer()
                    binding.noInternet.root.visible()
                    binding.noServer.root.gone()
                    binding.nslMain.gone()
                }
            }
        }
    }

    /**
     * Called when key images are missing. It deletes the whole "<download path>/<themeName>"
     * folder, shows the retry toast and restores the free-unlock button.
     */
    fun onZipNotReady() {
        Log.w("msg", "theme download CheckZIPisReady else : $themeName")
        isDownloading = false
        deleteRecursive(
            File(
                getThemeDownloadPath(this) + themeName
            )
        )
        Toast.makeText(
            this@NewThemeDetailsActivity,
            getString(R.string.wa_download_fail_retry),
            Toast.LENGTH_LONG
        ).show()
        showActionButton(
            getString(R.string.free_unlock), QuickDownloadText, freeUnlockIcon,
            R.drawable.sticker_download_progress_free_user
        )
    }

    /**
     * Apply label for both ad and ad-free users, with the unlock banner hidden.
     */
    fun showApplyButton() {
        showActionButton(getString(R.string.apply), getString(R.string.apply), null, 0)
        binding.layUnlock.visibility = View.GONE
    }

    /**
     * Fills the preview, badges and toolbar title from themeItem and copies pkgName, tags,
     * download link and ad type into fields. It then chooses the button state from what is already
     * on disk.
     */
    fun setThemeDetailsUi() {
        binding.slThemeDetailMainLoading.root.gone()
        binding.slThemeDetailMainLoading.root.stopShimmer()
        binding.nslMain.visible()
        binding.actionbar.ivPremium.setImageDrawable(getDrawable(R.drawable.ic_share_theme))
        // The title shows only the part after the last slash. "Foo/abc" displays as "abc".
        if (themeName.contains("/")) {
            binding.actionbar.tvActionbarTitle.text = themeName.substring(themeName.lastIndexOf("/") + 1)
        } else {
            binding.actionbar.tvActionbarTitle.text = themeName
        }
        val item = themeItem!!
        if (item.themeBigPreview.contains(".gif")) {
            binding.imgPreview.gifLoader(item.themeBigPreview, R.drawable.ic_placeholder_640)
        } else {
            binding.imgPreview.loadImage(item.themeBigPreview, R.drawable.ic_placeholder_640)
        }
        Log.w(tag, "setUI__new: " + item.isNew)
        Log.w(tag, "setUI__hot: " + item.isHot)
        binding.icNew.visibleIf(item.isNew)
        binding.icHot.visibleIf(item.isHot)
        binding.icPremium.visibleIf(item.isPremium)
        // The unlock banner is hidden for ad-free users and shown otherwise.
        binding.layUnlock.goneIf(StaticMethod.checkIsAppAdFree(this))
        themeNameForTracking = themeName
        themeTags = item.themeTagList!!
        pkgName = item.pkgName
        downloadLink = item.themeZip
        adType = if (item.isPremium)
            FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type)
        else FirebaseConfig.remoteConfig.getString(FirebaseConfig.simple_content_ad_type)
        try {
            Log.w("msg", "theme_direct_download_link-----721 $downloadLink")
            // When checkStringValue rejects the link, the method returns before any button label
            // is set.
            if (!checkStringValue(downloadLink)) {
                return
            }
            // The same suffix rule as in startThemeDownload. "Foo" with ".../abc.zip" looks for
            // the folder "Foo/abc".
            val fileName = downloadLink.substring(downloadLink.lastIndexOf("/"))
            val folderSuffix = fileName.replace(".zip", "")
            Log.w("msg", "file_Name=== $fileName")
            val downloadedThemeName = themeName + folderSuffix
            // No folder means the theme has not been downloaded, so the free-unlock or
            // quick-download button is shown.
            if (!File(getThemeDownloadPath(this) + downloadedThemeName).exists()) {
                showActionButton(
                    getString(R.string.free_unlock), QuickDownloadText, freeUnlockIcon,
                    R.drawable.sticker_download_progress_free_user
                )
            } else {
                Log.w("msg", "file_Name_exists=== " + File(getThemeDownloadPath(this) + themeName).exists())
                try {
                    // Once the folder exists, themeName is switched to the suffixed form so that
                    // later apply steps use the unpacked path directly.
                    themeName = downloadedThemeName
                    val themeSaveModel = Utils.themeSaveModel
                    if (themeSaveModel != null) {
                        Log.w("msg", "file_Name_exists=== " + themeSaveModel.themeName)
                        // A match with the theme recorded by the last parseThemesJson means this
                        // theme is the active one, so the applied label is shown instead of apply.
                        if (Utils.themeSaveModel.themeName == themeName) {
                            showActionButton(getString(R.string.applied), getString(R.string.applied), null, 0)
                            binding.layUnlock.visibility = View.GONE
                        } else {
                            showApplyButton()
                        }
                    } else {
                        showApplyButton()
                    }
                } catch (e: Exception) {
                    showApplyButton()
                    Log.w("msg", "file_Name_exists Exception === ")
                }
            }
            // These two lines run for both outcomes above: the video-ad icon is hidden and the
            // button is made non-clickable.
            binding.ivVideoadIcon.visibility = View.GONE
            binding.rippleDownloadDiract.isClickable = false
        } catch (e: Resources.NotFoundException) {
            showActionButton(
                getString(R.string.free_unlock), QuickDownloadText, freeUnlockIcon,
                R.drawable.sticker_download_progress_free_user
            )
        } catch (e: Exception) {
            showActionButton(
                getString(R.string.free_unlock), QuickDownloadText, freeUnlockIcon,
                R.drawable.sticker_download_progress_free_user
            )
        }
    }

    /**
     * Requires "keyboard_image.<ext>" in the theme folder before saving. If it is missing, the
     * folder is deleted and the user is asked to retry. The Animated and non-Animated branches
     * apply the same check.
     */
    fun setDownloadedThemeInBg() {
        Log.w("msg", "theme download setDownloadedThemeInBg : ")
        val keyboardImagePath = getThemeDownloadPath(this) + themeName + "/keyboard_image." + checkAndGetFileExtension(
            getThemeDownloadPath(this) + themeName
        )
        if (checkStringValueReturn(fromFlag, "") != "Animated") {
            Log.w("msg", "Keyboard_image== " + File(keyboardImagePath).exists())
            if (!File(keyboardImagePath).exists()) {
                if (File(getThemeDownloadPath(this) + themeName).exists()) {
                    deleteRecursive(File(getThemeDownloadPath(this) + themeName))
                }
                Toast.makeText(this, "Theme is not downloaded yet try again ! ", Toast.LENGTH_LONG).show()
                return
            }
        } else if (!File(keyboardImagePath).exists()) {
            if (File(getThemeDownloadPath(this) + themeName).exists()) {
                deleteRecursive(File(getThemeDownloadPath(this) + themeName))
            }
            Toast.makeText(this, "Theme is not downloaded yet try again ! ", Toast.LENGTH_LONG).show()
            return
        }
        saveImageToSdCard()
    }


    /**
     * Order matters: the layout is inflated before loadThemeDetails touches binding, and click
     * handlers are attached only after the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewThemeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this@NewThemeDetailsActivity)
        val eventName = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_theme_details)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityName, eventName)
        FirebaseCrashManager.getInstance()
            .logDefaultEvents(this, eventName, resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        loadThemeDetails()
        setupClickListeners()
        // paywallRedirection runs with the screen-visit event name and an empty action.
        this@NewThemeDetailsActivity.paywallRedirection(eventName) {}
    }

    /**
     * Reused by the refresh buttons. Each call re-reads the extras, reloads labels, and proceeds
     * only when online, using either the server fetch or the item from the intent.
     */
    fun loadThemeDetails() {
        readIntentExtras()
        loadDrawablesAndStrings()
        // Ads load before either path, and the slider path loads them again on success.
        checkNetworkAndLoad {
            loadAds()
            if (isSliderItem) {
                loadRecommendedThemes()
            } else {
                binding.slThemeDetailMainLoading.root.visible()
                binding.slThemeDetailMainLoading.root.startShimmer()
                setThemeDetailsUi()
                initViewModel()
                fetchRecommendedThemes()
            }
        }
    }

    /**
     * The drawable is force-unwrapped. These resources must be loaded before showActionButton or
     * onDownloadButtonClick compares button labels.
     */
    private fun loadDrawablesAndStrings() {
        freeUnlockIcon = ContextCompat.getDrawable(this, R.drawable.ic_video_ad_2)!!
        QuickDownloadText = resources.getString(R.string.quick_download)
        DownloadFreeText = resources.getString(R.string.download_free)
    }

    /**
     * Slider openings need only an optional name and item and default fromFlag to "New". Other
     * openings force-unwrap from_flg, is_color, is_category and item, and take themeName from the
     * parsed item.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            isSliderItem = intent.getBooleanExtra("slideritem", true)
            isRecommendedOpen = intent.getBooleanExtra("is_recommended", false)
            // isColor and isCategory are fixed to "0" here; they are passed on only when the user
            // opens a recommended theme.
            if (isSliderItem) {
                themeName = checkStringValueReturn(intent.getStringExtra("name"))
                fromFlag = intent.getStringExtra("from_flg") ?: "New"
                isColor = "0"
                isCategory = "0"
                val sliderItem = intent.getStringExtra("item")
                if (checkStringValue(sliderItem)) {
                    themeItem = Gson().fromJson(sliderItem, ThemeListItem::class.java)
                }
            } else {
                fromFlag = intent.getStringExtra("from_flg")!!
                isColor = intent.getStringExtra("is_color")!!
                isCategory = intent.getStringExtra("is_category")!!
                val item = intent.getStringExtra("item")
                themeItem = Gson().fromJson(item, ThemeListItem::class.java)
                themeName = themeItem!!.name
            }
            // With no item yet, as in a slider opening that gave only a name, the simple marker
            // and simple ad type are used until setThemeDetailsUi runs.
            val premiumString = if (themeItem != null && themeItem!!.isPremium)
                getString(BaseR.string._p) else getString(BaseR.string._s)
            themeEventName = premiumString + "_" + themeName
            themeShareName = fromFlag + "_" + premiumString + "_" + themeName
            adType = if (themeItem != null && themeItem!!.isPremium)
                FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type)
            else FirebaseConfig.remoteConfig.getString(FirebaseConfig.simple_content_ad_type)
        }
    }

    /**
     * Closes any open progress dialog before the activity is torn down.
     */
    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Rechecked on every resume so that a purchase made on the subscription screen removes the
     * unlock banner, the button icon and the ads on return.
     */
    override fun onResume() {
        super.onResume()
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding.layUnlock.gone()
            binding.buttonDownloaddir.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            binding.adRelTopNative.adView.gone()
            binding.adRel.gone()
        }
    }

    /**
     * Focus returns when the user comes back from the switch or enable flow. The download click is
     * repeated once, and only when the keyboard is both enabled and selected.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val isEnabled = StaticMethod.KeyboardIsEnabled(this)
        val isSet = StaticMethod.KeyboardIsSet(this)
        this.printKeyboardEnableEvent(activityName, getString(BaseR.string.screen_theme_details))
        // The flag is cleared before the click so that later focus changes do not start the flow
        // again.
        if (isEnabled && isSet && isReturningFromSwitch) {
            isReturningFromSwitch = false
            onDownloadButtonClick()
        }
    }

    /**
     * Brings this activity back to the front with CLEAR_TOP and SINGLE_TOP after the keyboard is
     * enabled, then asks StaticMethod to switch to it. Setting the flag lets onWindowFocusChanged
     * continue the download.
     */
    fun invokeSetupWizardOfThisIme() {
        val intent = Intent()
        intent.setClass(this, NewThemeDetailsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        StaticMethod.switchAfterEnable(this)
        isReturningFromSwitch = true
    }

    /**
     * Polls the input-method settings while the user is in the system enable screen. The handler
     * holds the activity through LeakGuardHandlerWrapper.
     */
    class SettingsPoolingHandler(
        ownerInstance: NewThemeDetailsActivity,
        private val inputMethodManager: InputMethodManager
    ) :
        LeakGuardHandlerWrapper<NewThemeDetailsActivity>(ownerInstance) {

        override fun handleMessage(msg: Message) {
            // A missing owner ends polling without posting another message.
            val newThemeDetailsActivity = ownerInstance ?: return
            when (msg.what) {
                MSG_POLLING_IME_SETTINGS -> {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                            newThemeDetailsActivity,
                            inputMethodManager
                        )
                    ) {
                        newThemeDetailsActivity.invokeSetupWizardOfThisIme()
                        return
                    }
                    // Not yet enabled: the check is posted again after SETTINGS_POOLING_INTERVAL,
                    // so polling continues until the IME is enabled or the owner is gone.
                    startPollingImeSettings()
                }
            }
        }

        /**
         * Each call posts one delayed message, and handleMessage posts the next, so polling runs
         * as a chain of single messages.
         */
        fun startPollingImeSettings() {
            sendMessageDelayed(
                obtainMessage(MSG_POLLING_IME_SETTINGS), SETTINGS_POOLING_INTERVAL
            )
        }

        companion object {
            private const val MSG_POLLING_IME_SETTINGS = 0
            private const val SETTINGS_POOLING_INTERVAL: Long = 200
        }
    }


    /**
     * Reads "<s>.json" whole and returns its text. The caller treats the empty result as "nothing
     * to parse".
     */
    fun loadJSONFromFile(s: String): String {
        val outputPath = "$s.json"
        val json: String
        // The file is memory-mapped and decoded with the default charset. Any failure returns an
        // empty string.
        json = try {
            val f = File(outputPath)
            val `is` = FileInputStream(f)
            try {
                val fc = `is`.channel
                val bb =
                    fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                Charset.defaultCharset().decode(bb).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            } finally {
                // The stream is closed in finally on both the success and the failure path of the
                // mapping.
                `is`.close()
            }
        } catch (e: IOException) {
            return ""
        }
        return json
    }

    /**
     * Central setter for the download button's text, icon, background and text color. All button
     * states go through it, and onDownloadButtonClick later compares the text it set.
     */
    fun showActionButton(
        adLabel: String, adFreeLabel: String, iconDrawable: Drawable?, bgDrawable: Int
    ) {
        val isRemoveAd = PreferenceManager.getBooleanData(this, SharedPrefKey.is_remove_ads, false)
        // adLabel is the label for users who see ads and adFreeLabel the label for ad-free users. A
        // bgDrawable of 0 also selects the plain style, with no icon and white text. For example,
        // the free-unlock call shows the free-unlock text with the video-ad icon to users with
        // ads, and QuickDownloadText to ad-free users.
        if (isRemoveAd || bgDrawable == 0 || StaticMethod.checkIsAppAdFree(this)) {
            binding.buttonDownloaddir.text = adFreeLabel
            binding.buttonDownloaddir.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.rippleDownloadDiract.setBackgroundResource(R.drawable.sticker_download_progress)
            binding.buttonDownloaddir.setTextColor(getColor(R.color.white))
        } else {
            binding.buttonDownloaddir.text = adLabel
            binding.buttonDownloaddir.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )
            binding.rippleDownloadDiract.setBackgroundResource(bgDrawable)
            binding.buttonDownloaddir.setTextColor(getColor(R.color.main_theme_color))
        }
    }

    /**
     * Requires the keyboard to be enabled and selected before downloading. It otherwise opens the
     * switch dialog or the enable dialog, and each leads back here through onWindowFocusChanged.
     */
    fun applyTheme() {
        Log.w("msg", "theme download CheckZIPisReady : ${themeItem!!.isPremium}")
        if (StaticMethod.KeyboardIsEnabled(this) && StaticMethod.KeyboardIsSet(this)) {
            Log.w("msg", "Theme Apply : $themeNameForTracking")
            // The storage check must pass and no download may be running; then the ad step starts,
            // and the download follows it.
            if (100L.isStorageSpaceAvailable(this)) {
                if (!isDownloading) {
                    loadRewardedAd()
                }
            } else {
                Toast.makeText(
                    this,
                    R.string.checkStorageAvailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (StaticMethod.KeyboardIsEnabled(this)) {
            // Enabled but not selected: the switch dialog marks isReturningFromSwitch and stores
            // isForSwitch before opening the keyboard switcher.
            SwitchDialog(this).setDialogType(3).setAnimationEnable(true)
                .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                .setOtherContentText("")
                .setPositiveListener(R.string.go_to_switch) { dialog: SwitchDialog ->
                    dialog.dismiss()
                    isReturningFromSwitch = true
                    Preference().setPreferenceBool(this, "isForSwitch", true)
                    StaticMethod.gotoSwitchKeyboard(this)
                }.show()
        } else {
            // Not enabled: the handler is created before the dialog so that the positive button
            // can start polling right after opening the system settings.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val mSettingsPoolingHandler =
                SettingsPoolingHandler(this@NewThemeDetailsActivity, imm)
            EnableDialog(this).setDialogType(3).setAnimationEnable(true)
                .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                .setOtherContentText("")
                .setPositiveListener(R.string.go_to_enable) { dialog: EnableDialog ->
                    dialog.dismiss()
                    Log.w("msg", "invokeLanguageAndInputSettings== ")
                    if (!StaticMethod.KeyboardIsEnabled(this)) {
                        Preference().setPreferenceBool(this, "isForEnable", true)
                    }
                    StaticMethod.enableKeyboardFromSetting(this)
                    // Polling starts only after the user confirms. Dismissing the dialog any other
                    // way starts nothing.
                    mSettingsPoolingHandler.startPollingImeSettings()
                }.show()
        }
    }

    /**
     * True only when all nine key, popup and space images exist under "<download
     * path>/<themeName>". The loop stops at the first missing file, for example
     * ".../Foo/abc/key_unpresed.png".
     */
    @SuppressLint("WrongConstant")
    fun checkZIPisReady(): Boolean {
        val path = getThemeDownloadPath(this@NewThemeDetailsActivity) + themeName
        val allImage = arrayOf(
            "/key_unpresed.png",
            "/key_presed.png",
            "/delkey_unpresed.png",
            "/delkey_presed.png",
            "/dotkey_unpresed.png",
            "/dotkey_presed.png",
            "/spacekey_unpresed.png",
            "/spacekey_presed.png",
            "/popup_bg.png"
        )
        var flag = true
        for (i in allImage.indices) {
            Log.w("msg", "ThemeDeatil==" + path + allImage[i] + "")
            Log.w("msg", "ThemeDeatil==" + File("$path${allImage[i]}").exists())
            if (!File(path + allImage[i]).exists()) {
                flag = false
                Log.w("msg", "ThemeDeatil==")
                break
            }
        }
        return if (flag) {
            true
        } else {
            false
        }
    }

    /**
     * Deletes depth-first, removing children before their directory because File.delete does not
     * remove non-empty directories.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()!!) deleteRecursive(
            child
        )
        fileOrDirectory.delete()
    }

    /**
     * Wraps the base context with the app's chosen locale before resources are read; a null base
     * is passed through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { it.setLocaleLanguage() })
    }

    /**
     * Builds the dialog once, with the "Downloading Theme" title, and shows it again on later
     * calls. It is skipped while the activity is finishing.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            progressView = layoutInflater.inflate(R.layout.alert_dialog_layout, null)
            val tvTitle = progressView!!.findViewById<TextView>(R.id.tvTitleDialog)
            tvTitle.text = "Downloading Theme"
            alertDialogBuilder.setView(progressView)
            progressDialog = alertDialogBuilder.create()
            // Non-cancelable while downloading; onError makes it cancelable before dismissing it.
            progressDialog!!.setCancelable(false)
        }
        if (!isFinishing)
            progressDialog?.show()
    }

}
