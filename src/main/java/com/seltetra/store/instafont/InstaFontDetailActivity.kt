/*
 * Shows the detail screen for one item whose id comes from the launching intent. It fetches the
 * item through InstaFontViewModel, lists its preview strings in a grid, and switches between
 * shimmer, content, no-network and no-data panes. The download button first makes sure the
 * keyboard is enabled and selected, may show a rewarded ad, then installs the item, stores its
 * type and id in InstaFontHelper and opens KeyboardOpenDiyTestActivity. Several methods share
 * currentFont, unlockWithAd and waitingForKeyboardEnable, so updateDownloadButton must run before
 * the ad methods that read unlockWithAd.
 */
package com.seltetra.store.instafont

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.refactor.lib.colordialog.EnableDialog
import cn.refactor.lib.colordialog.SwitchDialog
import com.example.admob.adLoader.CacheAdManager
import com.example.admob.adLoader.CustomTabResultLauncher
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.adLoader.NativeAds
import com.example.admob.adsId.FirebaseAds
import com.example.admob.helper.RCManager
import com.example.admob.prefrence.PreferenceManager
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.showToast
import com.selrabex.commondata.utils.visible
import com.selrabex.commondata.utils.visibleIfOrElseGone
import com.seltetra.LeakGuardHandlerWrapper
import com.seltetra.MainApp
import com.seltetra.UncachedInputMethodManagerUtils
import com.seltetra.activities.BaseActivity
import com.seltetra.activities.KeyboardOpenDiyTestActivity
import com.seltetra.adapters.AdaptiveAdapter
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.keyboard.instafont.InstaFontHelper
import com.seltetra.keyboard.instafont.InstaFontViewModel
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.services.SimpleIME
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.checkIsKeyboardEnabled
import com.seltetra.utility.checkIsKeyboardSet
import com.seltetra.utility.invisible
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.shareInstaFontDeepLink
import com.seltetra.utility.toast
import java.net.ConnectException
import java.net.UnknownHostException
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import cn.refactor.lib.colordialog.R as ColorDialogR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityInstaFontDetailsBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemInstaFontPreviewBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.room.RoomAppSingleton
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ensureIsOnBackgroundThread
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ensureIsOnMainThread
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isTrue
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class InstaFontDetailActivity : BaseActivity() {

    /**
     * Simple class name, passed as the tag to every analytics and ad-loader call in this screen.
     */
    private val logTag: String = InstaFontDetailActivity::class.java.simpleName

    /**
     * Created in onCreate; every use is a safe call, so calls made before creation do nothing.
     */
    private var viewModel: InstaFontViewModel? = null
    /**
     * Null until onCreate inflates it; all view access goes through safe calls, so UI updates
     * before inflation are skipped.
     */
    private var binding: ActivityInstaFontDetailsBinding? = null

    /**
     * Stays null until the view model delivers an item. While it is null, isFontDownloaded returns
     * false, share shows a wait toast and installFont passes null to the view model.
     */
    private var currentFont: ItemInstaFont? = null
    /**
     * Stays empty unless the intent carries the id extra; both the first fetch and the retry
     * buttons request this value as it is.
     */
    private var fontId: String = ""

    /**
     * Written only by updateDownloadButton and updateFreeLayout; true means the rewarded-ad gate
     * applies. It is read by showRewardedAd and loadInterstitialAndRewardAds and starts as true
     * before the first button update.
     */
    var unlockWithAd: Boolean = true

    // Used to detect if the user went to Settings to enable keyboard and came back
    private var waitingForKeyboardEnable: Boolean = false

    /**
     * Holds the current polling handler so onDestroy and a new enable dialog can cancel its
     * pending what=0 messages.
     */
    private var imeSettingsHandler: ImeSettingsHandler? = null

    companion object {}

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstaFontDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val screenName = getString(BaseR.string.screen_visit_prefix) +
                getString(BaseR.string.screen_insta_font_detail)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            logTag, screenName
        )

        // Built directly from the Room singleton rather than through a provider.
        viewModel = InstaFontViewModel(RoomAppSingleton.getInstance(toSafeContext()))

        // Prepares the ad cache before loadNativeAd and any later rewarded-ad lookup in this
        // screen.
        CacheAdManager.getInstance().initAdsCacheSdkIfRequired(this@InstaFontDetailActivity)
        // Must run before observeViewModel, because that method ends by fetching with fontId.
        readFontIdFromIntent()
        // Shows the placeholder until the first item or error arrives through the observers.
        showShimmerState()
        setupBackAndClicks()
        observeViewModel()
        loadNativeAd()

        // Paywall check for this screen, with a no-op callback.
        paywallRedirection(screenName) {}
    }

    override fun onResume() {
        super.onResume()
        // Hides the native ad on every resume once the app is ad-free, which covers coming back
        // from the subscription screen.
        if (StaticMethod.checkIsAppAdFree(this@InstaFontDetailActivity)) {
            binding?.includeNativeAd?.adView?.gone()
        }
        // Refreshes the button on each resume so its label matches the current install state; the
        // callback is the default no-op here.
        binding?.let { updateDownloadButton() }
    }

    override fun onDestroy() {
        // Drops pending poll messages so the handler stops re-posting itself after the activity is
        // destroyed.
        imeSettingsHandler?.removeMessages(0)
        imeSettingsHandler = null
        super.onDestroy()
    }

    /**
     * Called when focus changes — used to detect when the user returns from Settings
     * after enabling the keyboard, so we can continue with the install flow.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // All three checks are required: the flag is set only by ensureKeyboardEnabled, and the
        // keyboard must be both enabled and selected.
        if (hasFocus && waitingForKeyboardEnable &&
            checkIsKeyboardEnabled() &&
            checkIsKeyboardSet()
        ) {
            // The flag is cleared first so a later focus gain does not start the install a second
            // time.
            waitingForKeyboardEnable = false
            tryInstallFont()
        }
    }

    // ─── Setup ────────────────────────────────────────────────────────────────

    fun readFontIdFromIntent() {
        // If the extra exists but holds null, toString stores the text "null" as the id.
        if (intent != null && intent.hasExtra(getStringValue(R.string.key_font_id))) {
            fontId = intent.getStringExtra(getStringValue(R.string.key_font_id)).toString()
        }
    }

    private fun setupBackAndClicks() {
        // This callback handles back on its own: it logs the event and passes the dialog and
        // last-ad flags, the capping flag and a ListOnlineThemeActivity stack check to the capping
        // ad loader. Nothing in this callback calls finish directly.
        onBackPressedDispatcher.addCallback {
            logScreenEvent(getStringValue(BaseR.string.event_key_back))
            val isDialogueShow = Constants.isDialogueshow
            val isLastAd = Constants.isLastAd
            val isCapping = FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
            InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                this@InstaFontDetailActivity,
                isDialogueShow, isLastAd, isCapping,
                { isActivityOnStack(ListOnlineThemeActivity::class.java) }, logTag,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics
            )
        }

        binding?.let { binding ->
            binding.ivButtonBack.setOnSafeClickListener {
                // Routes through the dispatcher so the on-screen back button gets the same logging
                // and ad handling as system back.
                onBackPressedDispatcher.onBackPressed()
            }

            // Uses a plain click listener, unlike the other buttons here, which use
            // setOnSafeClickListener.
            binding.ivButtonShare.setOnClickListener { onShareClicked(it) }

            binding.incFreeLayout.rippleDownloadDirect.setOnSafeClickListener {
                // Being offline blocks the action only when the item is not installed yet. For
                // example, offline with isExistIntoDatabase true goes on to apply.
                if (!isNetworkConnected() && !isFontDownloaded()) {
                    toast(getStringValue(R.string.network_error))
                } else {
                    // tryInstallFont runs right away only if the keyboard is already enabled and
                    // selected; otherwise a dialog is shown and the install resumes from
                    // onWindowFocusChanged.
                    ensureKeyboardEnabled { tryInstallFont() }
                }
            }

            binding.incFreeLayout.rippleDownloadPremium.setOnSafeClickListener {
                val intent = Intent(this@InstaFontDetailActivity, SubscriptionPurchaseActivity::class.java)
                // A negative request code makes this behave like startActivity, so no result is
                // delivered back.
                startActivityForResult(intent, -1, null)
            }
        }
    }

    private fun onShareClicked(v: View) {
        logScreenEvent(getStringValue(BaseR.string.event_key_share))
        // currentFont is null until the first item arrives, so early taps get a please-wait toast.
        if (currentFont != null) {
            shareInstaFontDeepLink(currentFont?._id.toString())
        } else {
            showToast(R.string.please_wait)
        }
    }

    // ─── UI state helpers ─────────────────────────────────────────────────────

    private fun showShimmerState() {
        // Hides both error panes and the content and shows only the shimmer; it is used before the
        // first load.
        binding?.noDataContainer?.root?.gone()
        binding?.noNetworkContainer?.root?.gone()
        binding?.nsvContent?.gone()
        binding?.shimmerContent?.visible()
    }

    /**
     * The default Throwable is neither network exception, so calling with only true selects the
     * no-data pane.
     */
    fun showErrorState(show: Boolean, error: Throwable = Throwable()) {
        // Share is hidden and made non-clickable while either error pane is showing.
        if (show) {
            binding?.ivButtonShare?.invisible()
            binding?.ivButtonShare?.isClickable = false
            when {
                // Only unknown-host and connection failures count as no network; any other error
                // shows the no-data pane. Each call sets that pane's retry listener again.
                error is UnknownHostException || error is ConnectException -> {
                    binding?.noNetworkContainer?.root?.visible()
                    binding?.noNetworkContainer?.let { noNet ->
                        noNet.mrlRefresh.setOnSafeClickListener {
                            // Retry reloads ads, shows the shimmer and requests the same fontId
                            // again; the outcome comes back through the observers set up in
                            // observeViewModel.
                            loadNativeAd()
                            loadInterstitialAndRewardAds()
                            binding?.noNetworkContainer?.root?.gone()
                            binding?.nsvContent?.gone()
                            binding?.shimmerContent?.visible()
                            viewModel?.getInstaFontItemFromId(this@InstaFontDetailActivity, fontId)
                        }
                    }
                }

                else -> {
                    binding?.noDataContainer?.root?.visible()
                    binding?.noDataContainer?.let { noData ->
                        noData.mrlServerRefresh.setOnSafeClickListener {
                            loadNativeAd()
                            loadInterstitialAndRewardAds()
                            binding?.noDataContainer?.root?.gone()
                            binding?.nsvContent?.gone()
                            binding?.shimmerContent?.visible()
                            viewModel?.getInstaFontItemFromId(this@InstaFontDetailActivity, fontId)
                        }
                    }
                }
            }
        } else {
            // The success path restores share and hides both error panes, leaving content
            // visibility to the caller.
            binding?.ivButtonShare?.visible()
            binding?.ivButtonShare?.isClickable = true
            binding?.noDataContainer?.root?.gone()
            binding?.noNetworkContainer?.root?.gone()
        }
    }

    // ─── ViewModel ────────────────────────────────────────────────────────────

    fun observeViewModel() {
        // A non-null error hides both content and shimmer before the error pane is chosen; null
        // values are ignored.
        viewModel?.exceptionLiveData?.observe(this@InstaFontDetailActivity) { error ->
            if (error != null) {
                binding?.nsvContent?.gone()
                binding?.shimmerContent?.gone()
                showErrorState(true, error)
            }
        }

        // currentFont is replaced on each delivery, but content is revealed only after the preview
        // list is built from fontData.
        viewModel?.instaFontData?.observe(this@InstaFontDetailActivity) { itemFont ->
            if (itemFont != null) {
                currentFont = itemFont
                binding?.tvInstaFontName?.text = currentFont?.fontName.toString()

                viewModel?.fetchInstaFontPreviewListUsingFontData(currentFont?.fontData) { previewData ->
                    setupPreviewList(previewData)
                    // The button is updated before ads are loaded, because
                    // loadInterstitialAndRewardAds reads unlockWithAd and the install state
                    // derived from the new currentFont.
                    updateDownloadButton { loadInterstitialAndRewardAds() }
                    binding?.nsvContent?.visible()
                    binding?.shimmerContent?.gone()
                    showErrorState(false)
                }
            }
        }

        // First fetch, issued after both observers are registered; the retry buttons repeat this
        // same call.
        viewModel?.getInstaFontItemFromId(this@InstaFontDetailActivity, fontId)
    }

    // ─── RecyclerView setup ───────────────────────────────────────────────────

    fun setupPreviewList(arrayList: ArrayList<String>) {
        // Seven columns, so for example 20 preview strings fill rows of 7, 7 and 6. Each call
        // creates a new layout manager and adapter.
        binding?.rvInstaFontPreview?.layoutManager =
            GridLayoutManager(this@InstaFontDetailActivity, 7, GridLayoutManager.VERTICAL, false)

        binding?.rvInstaFontPreview?.let { recyclerView ->
            val adapter = AdaptiveAdapter(
                ItemInstaFontPreviewBinding::inflate,
                { item: String, adapterBinding: ItemInstaFontPreviewBinding, _: Int ->
                    adapterBinding.tvFontPreview.text = item.toString()
                },
                StringDiffCallback
            )
            // The list is submitted before the adapter is attached, and StringDiffCallback
            // compares items by string equality.
            adapter.submitList(arrayList)
            recyclerView.adapter = adapter
        }
    }

    // ─── Download button state ────────────────────────────────────────────────

    /**
     * Updates the download button label/style based on whether the font is already installed,
     * then invokes [callback]. Does nothing while the view binding is missing.
     */
    fun updateDownloadButton(callback: () -> Unit = {}) {
        val b = binding ?: return
        // An installed item shows the applied label with no icon, hides the free-package layout
        // and sets unlockWithAd false, so no ad gate applies.
        if (isFontDownloaded()) {
            b.incFreeLayout.constraintBtnDownload.visible()
            b.incFreeLayout.constraintFreePackageLayout.gone()
            unlockWithAd = false
            b.incFreeLayout.textDownload.text = getStringValue(R.string.applied)
            b.incFreeLayout.textDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            updateFreeLayout(b)
        }
        // Runs after either branch has set the label, so the callback sees the updated
        // unlockWithAd.
        callback()
    }

    /** Delegates to the font-level flag, which is kept in sync when install completes. */
    fun isFontDownloaded(): Boolean = currentFont?.isExistIntoDatabase.isTrue()

    /**
     * Decides how to display the download/unlock button based on remote config flags
     * and ad-free status.
     */
    fun updateFreeLayout(b: ActivityInstaFontDetailsBinding) {
        // Gives three outcomes. Not ad-free with reward unlock enabled shows free unlock with a
        // video icon and unlockWithAd true. Not ad-free without reward unlock shows apply with the
        // package layout visible. Ad-free shows apply with the package layout gone.
        if (!StaticMethod.checkIsAppAdFree(this@InstaFontDetailActivity) &&
            FirebaseConfig.getInstaFontAdManagerDataModel().enableRewardAdAtUnlock
        ) {
            b.incFreeLayout.constraintBtnDownload.visible()
            b.incFreeLayout.constraintFreePackageLayout.visible()
            unlockWithAd = true
            b.incFreeLayout.textDownload.text = getStringValue(R.string.free_unlock)
            b.incFreeLayout.textDownload.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_video_ad_2_white, 0, 0, 0
            )
        } else {
            b.incFreeLayout.constraintBtnDownload.visible()
            // The package layout shows only for users who are not ad-free.
            b.incFreeLayout.constraintFreePackageLayout.visibleIfOrElseGone(!StaticMethod.checkIsAppAdFree(this@InstaFontDetailActivity))
            unlockWithAd = false
            b.incFreeLayout.textDownload.text = getStringValue(R.string.apply)
            b.incFreeLayout.textDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Pre-loads the capped interstitial and, when no rewarded ad is cached, a fallback
     * interstitial for unlocking the font.
     */
    fun loadInterstitialAndRewardAds() {
        // The capping interstitial is requested on every call, whatever the install state.
        val isCapping = FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
        InterstitialFrequencyCappingSystemAdLoader.loadAd(
            this@InstaFontDetailActivity, logTag,
            FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics, isCapping
        )

        // The fallback interstitial loads only when the ad cache exists, no rewarded ad is cached,
        // the item is not installed, the ad gate is on, the user is not ad-free, the back-id value
        // is the string "true" and the splash type is not "custom_ads". If adsCache is null, the
        // whole block is skipped.
        CacheAdManager.getInstance().adsCache?.let { cacheAds ->
            if (cacheAds.availableAdsCount(FirebaseAds.rewardedAdLoader_ID(this@InstaFontDetailActivity)) <= 0 &&
                !isFontDownloaded() &&
                unlockWithAd &&
                !StaticMethod.checkIsAppAdFree(this@InstaFontDetailActivity) &&
                FirebaseAds.isBackIdRequired(this@InstaFontDetailActivity) == "true" &&
                RCManager.getInstance().getCustomTabIntentManager()?.splash_inter_type != "custom_ads"
            ) {
                IntertitialAdLoader.loadInstaFontAdmobInt(this@InstaFontDetailActivity, logTag)
            }
        }
    }

    // ─── Ad display helpers ───────────────────────────────────────────────────

    fun loadNativeAd() {
        // When the remote flag is off the ad view is hidden; onResume also hides it for ad-free
        // users.
        if (FirebaseConfig.getInstaFontAdManagerDataModel().enableNativeAdAtInstaFont) {
            NativeAds.showInstaFontNativeAds(
                this@InstaFontDetailActivity, logTag, binding?.includeNativeAd?.adView
            )
        } else {
            binding?.includeNativeAd?.adView?.gone()
        }
    }

    /**
     * Shows a rewarded ad if the user is eligible; otherwise immediately calls [callback].
     * Without a cached rewarded ad, opens a custom tab or an interstitial depending on remote config.
     */
    fun showRewardedAd(callback: () -> Unit) {
        // Uses the same gate as the fallback load, so an installed item, unlockWithAd false or an
        // ad-free user goes straight to the callback.
        if (!isFontDownloaded() && unlockWithAd && !StaticMethod.checkIsAppAdFree(this@InstaFontDetailActivity)) {
            // The first lambda runs the callback after the cached rewarded ad; the second lambda
            // handles the case without one.
            CacheAdManager.getInstance().showCachedAds(
                this@InstaFontDetailActivity,
                FirebaseAds.rewardedAdLoader_ID(this@InstaFontDetailActivity),
                logTag, getString(BaseR.string._ads_reward_), false,
                { callback() },
                {
                    // Any value other than "interstitial", including a missing config, opens the
                    // custom tab.
                    if (RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type != "interstitial") {
                        CustomTabResultLauncher.openUrl(this@InstaFontDetailActivity, { callback() })
                    } else {
                        IntertitialAdLoader.showInstarFontInterstitialAdWithDialog(
                            this@InstaFontDetailActivity, logTag,
                            object : IntertitialAdLoader.adfinishwithControl {
                                override fun adfinished() {
                                    callback()
                                }

                                // The callback runs whatever isReworded is, so dismissing still
                                // leads to the install.
                                override fun rewareddismiss(isReworded: Boolean) {
                                    callback()
                                }

                                // Failure only shows a toast; the callback does not run, so
                                // nothing is installed.
                                override fun rewaredfailed() {
                                    toast(
                                        getStringValue(R.string.try_again)
                                    )
                                }
                            })
                    }
                })
        } else {
            callback()
        }
    }

    // ─── Install flow ─────────────────────────────────────────────────────────

    /**
     * Shows a reward ad first when required, then proceeds to install.
     */
    fun tryInstallFont() {
        showRewardedAd { installFont() }
    }

    /**
     * Installs the current [currentFont], registers it as the active fancy-font in the
     * keyboard, and navigates to [KeyboardOpenDiyTestActivity].
     */
    fun installFont() {
        // Cleared here as well, so a focus return after an install that started directly does not
        // trigger another one.
        waitingForKeyboardEnable = false

        // The event is chosen from the state before installing: apply if the item is already
        // installed, otherwise download.
        if (isFontDownloaded()) {
            logScreenEvent(getStringValue(BaseR.string.event_key_apply))
        } else {
            logScreenEvent(getStringValue(BaseR.string.event_key_download))
        }

        // Passes currentFont, which may be null, with a false flag; the result arrives in the
        // lambda.
        viewModel?.installInstaFont(
            this@InstaFontDetailActivity,
            currentFont, false
        ) { result ->
            if (result.isSuccess) {
                val itemFont = result.getOrNull()
                // The preferences are written off the main thread, and UI work then moves back
                // through runOnUiThread.
                ensureIsOnBackgroundThread {
                    with(InstaFontHelper) {
                        preferenceFancyFontType = itemFont?.itemType.toString()
                        preferenceFancyFontId = itemFont?._id.toString()
                    }
                    SimpleIME.isFancyFontDisplay = false

                    // Marking the copy as present makes isFontDownloaded true, so the following
                    // button update shows the applied state.
                    currentFont = currentFont?.copy(isExistIntoDatabase = true)

                    runOnUiThread {
                        // Navigation happens inside the callback, so it starts only after the
                        // button shows the applied state.
                        updateDownloadButton {
                            // IS_FROM_DIY is reset before opening the test screen with isFrom set
                            // to "instaFont"; with request code -1 no result returns.
                            PreferenceManager.saveData(toSafeContext(), PreferenceKeys.IS_FROM_DIY, false)
                            val intent = Intent(this@InstaFontDetailActivity, KeyboardOpenDiyTestActivity::class.java)
                            intent.putExtra("isFrom", "instaFont")
                            startActivityForResult(intent, -1, null)
                        }
                    }
                }
            }
            // Any failure is shown as a toast of its message on the main thread.
            result.exceptionOrNull()?.let { error ->
                ensureIsOnMainThread { showToast(error.message.toString()) }
            }
        }
    }

    // ─── Keyboard enable dialogs ──────────────────────────────────────────────

    /**
     * Ensures the keyboard is enabled + set as default before running [callback].
     * Otherwise shows the appropriate enable / switch dialog.
     */
    fun ensureKeyboardEnabled(callback: () -> Unit) {
        // The flag is set before the checks, so if a dialog is shown, onWindowFocusChanged resumes
        // with tryInstallFont once both checks pass. The callback itself is not stored for that
        // path.
        waitingForKeyboardEnable = true
        if (checkIsKeyboardEnabled() &&
            checkIsKeyboardSet()
        ) {
            waitingForKeyboardEnable = false
            callback()
        } else if (StaticMethod.KeyboardIsEnabled(this@InstaFontDetailActivity)) {
            // The keyboard is enabled but not selected, so the switch dialog opens the keyboard
            // picker.
            SwitchDialog(this@InstaFontDetailActivity)
                .setDialogType(3)
                .setAnimationEnable(true)
                .setTitleText(ColorDialogR.string.switch_dialog_title)
                .setContentText(ColorDialogR.string.switch_dialog_desc)
                .setOtherContentText("")
                .setPositiveListener(R.string.go_to_switch) { dialog ->
                    dialog.dismiss()
                    StaticMethod.gotoSwitchKeyboard(this@InstaFontDetailActivity)
                }.show()
        } else {
            // The keyboard is not enabled: an enable dialog is shown, and a new polling handler is
            // prepared for when the user opens settings.
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Cancels polling from any earlier dialog before the handler reference is replaced.
            imeSettingsHandler?.removeMessages(0)
            val handler = ImeSettingsHandler(this@InstaFontDetailActivity, inputMethodManager)
            imeSettingsHandler = handler
            EnableDialog(this@InstaFontDetailActivity)
                .setDialogType(3)
                .setAnimationEnable(true)
                .setTitleText(ColorDialogR.string.enable_dialog_title)
                .setContentText(ColorDialogR.string.enable_dialog_desc)
                .setOtherContentText("")
                .setPositiveListener(R.string.go_to_enable) { dialog ->
                    dialog.dismiss()
                    StaticMethod.enableKeyboardFromSetting(this@InstaFontDetailActivity)
                    // Polling starts only after the settings screen has been requested.
                    handler.startPollingImeSettings()
                }.show()
        }
    }

    // ─── Analytics ────────────────────────────────────────────────────────────

    fun logScreenEvent(actionClick: String) {
        // Before the item loads, the name value is the text "null".
        val bundle = Bundle()
        bundle.putString(getStringValue(BaseR.string._name), currentFont?.name.toString())
        bundle.putString(getStringValue(BaseR.string.tag_click), actionClick)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            logTag, getString(BaseR.string.screen_insta_font_detail), bundle
        )
    }

    // ─── IME polling handler ──────────────────────────────────────────────────

    /**
     * Polls IME settings after the keyboard settings screen is opened, until this
     * keyboard is enabled.
     */
    private inner class ImeSettingsHandler(
        ownerInstance: Context,
        private val inputMethodManager: InputMethodManager,
    ) : LeakGuardHandlerWrapper<Context>(ownerInstance) {

        fun startPollingImeSettings() {
            // Each poll posts what=0 after 200 ms.
            sendMessageDelayed(obtainMessage(0), 200L)
        }

        override fun handleMessage(msg: Message) {
            // Only what=0 messages drive polling; anything else is ignored.
            if (msg.what != 0) return
            // Polling stops once this keyboard is enabled; otherwise it re-posts every 200 ms
            // until then or until onDestroy removes the messages. Continuing the install is left
            // to onWindowFocusChanged.
            if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                    this@InstaFontDetailActivity, inputMethodManager
                )
            ) return
            startPollingImeSettings()
        }
    }

    // ─── RecyclerView DiffUtil helper ─────────────────────────────────────────

    /** Diff callback for String items in the preview RecyclerView. */
    object StringDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and contents are both plain string equality, so two identical preview strings
         * count as the same item when diffing.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
