/*
 * Screen that either generates an AI wallpaper from the request held in AiGenerateRequestData or,
 * when opened from the profile, shows an existing one given by the "wallpaper_url" extra, and then
 * lets the user view it fullscreen, apply it or report it. In generate mode, generateWallpaper
 * starts a 60-second timeout and sends the request. The observers in observeViewModel then cancel
 * the timeout, reveal the result and hand the file URL to loadGeneratedImage, which also saves a
 * JPEG copy. Failed responses, error emissions and the timeout all end in showErrorAndFinish.
 * isGenerating blocks back navigation while a request is pending.
 */
package com.seltetra.wallpaper.activity

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.adLoader.NativeAds
import com.example.admob.helper.RCManager
import com.example.demoapp.utils.mainScope
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.invisible
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.MainApp
import com.seltetra.activities.BaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getFilePath
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.isOnline
import com.seltetra.utility.isStorageSpaceAvailable
import com.seltetra.utility.toast
import com.seltetra.wallpaper.extra.AiGenerateRequestData
import com.seltetra.wallpaper.helper.AiResultLiveDataManager
import com.seltetra.wallpaper.view.CustomApplyingWallpaperDialog
import com.seltetra.wallpaper.view.CustomWallpaperDialog
import com.seltetra.wallpaper.view.ReportWallpaperDialog
import com.seltetra.wallpaper.viewmodel.AuthViewModel
import com.seltetra.wallpaper.viewmodel.ImageGenerateViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityImageGenerateResultBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.removeNextStringWithDelay
import my.photo.picture.keyboard.keyboard.theme.utils.showNextStringWithDelay
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class ImageGenerateResultActivity : BaseActivity() {

    private lateinit var binding: ActivityImageGenerateResultBinding
    private var wallpaperDialog: CustomWallpaperDialog? = null
    /**
     * Set true only when request data exists and a request is sent, and cleared by either
     * generation observer.
     */
    private var isGenerating = false
    private var isFullScreen = false
    private var isFromProfile = false
    private var screenIndex: Int = 0
    /**
     * Assigned only in generateWallpaper. downloadAiWallpaper reads it and is reached only in
     * generate mode, so the profile path never touches it.
     */
    private lateinit var wallpaperDownloadPath: String

    /**
     * Built once, on the first startProcessingAnimation call.
     */
    private var processingMessages: Array<String>? = null

    private var reportDialog: ReportWallpaperDialog? = null
    private var applyingDialog: CustomApplyingWallpaperDialog? = null

    private val authViewModel by viewModels<AuthViewModel>()
    private val imageGenerateViewModel by viewModels<ImageGenerateViewModel>()
    /**
     * An empty value means there is nothing to apply, and the apply button ignores taps until it
     * is set.
     */
    private var wallpaperUrl: String = ""

    private val screenName: String = FullWallpaperActivity::class.java.simpleName

    /**
     * Posted by generateWallpaper and removed when either response arrives or in onDestroy, so it
     * fires only if no response comes within 60 seconds.
     */
    private var timeoutRunnable = Runnable {
        showErrorAndFinish()
    }
    private var timeoutHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageGenerateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            screenName,
            getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_wall_gen)
        )
        paywallRedirection(getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_wall_gen))
        // Ads load only when the app is not ad-free, the device is connected and the apply
        // interstitial is enabled. The bottom ad is nested under the interstitial flag, so turning
        // that flag off also hides the bottom ad.
        if (!StaticMethod.checkIsAppAdFree(this)) {
            if (this@ImageGenerateResultActivity.isNetworkConnected()) {
                if (FirebaseConfig.getWallpaperAdControlModel().enableApplyInterstitial) {
                    FirebaseConfig.getWallpaperAdControlModel().let { wallpaperAdControlModelNewLocal ->
                        IntertitialAdLoader.loadAd(
                            this, wallpaperAdControlModelNewLocal.premiumItemAdType,
                            getString(BaseR.string.screen_wall_gen),
                            "interstitial",
                            false,
                            MainApp.getInstance().firebaseAnalytics
                        )

                        if (wallpaperAdControlModelNewLocal.enableAdAtBottom) {
                            NativeAds.showNativeOrBannerAd(
                                this,
                                wallpaperAdControlModelNewLocal.bottomAdType,
                                binding.adView,
                                binding.rlTextLoading,
                                getString(BaseR.string.screen_wall_gen),
                            )
                        }
                    }
                }
            }
        }
        // The processing section is shown before either branch runs. The profile branch hides it
        // again at once through updateResultVisibility(true).
        binding.llProcessingSection.visible()
        startProcessingAnimation()


        // A "from" extra equal to "profile" selects view-only mode: no request, no observers and
        // no saved copy.
        if (intent.hasExtra("from") && intent.getStringExtra("from") == "profile") {
            isFromProfile = true
            val wallpaperUrl = intent.getStringExtra("wallpaper_url") ?: ""
            this.wallpaperUrl = wallpaperUrl
            loadGeneratedImage(true, wallpaperUrl)
            updateResultVisibility(true)
        } else {
            isFromProfile = false
            generateWallpaper()
            observeViewModel()
        }


        // Regenerate is hidden for profile wallpapers. In generate mode it only navigates back.
        if (isFromProfile) {
            binding.ivRegenerate.gone()
        } else {
            binding.ivRegenerate.visible()
        }
        setupClickListeners()


    }


    /**
     * Calls removeNextStringWithDelay on the message view before showNextStringWithDelay. On a
     * generate launch this runs twice, once from onCreate and once from
     * updateResultVisibility(false).
     */
    fun startProcessingAnimation() {
        if (processingMessages == null) {
            processingMessages = arrayOf(
                getString(R.string.anim_1),
                getString(R.string.anim_3),
                getString(R.string.anim_4),
                getString(R.string.anim_5),
                getString(R.string.anim_6)
            )
        }

        removeNextStringWithDelay(binding.txtAiGenerateMessage)

        // The empty-array fallback is only for the type, because the array was assigned just
        // above.
        this.showNextStringWithDelay(binding.txtAiGenerateMessage,
            processingMessages ?: arrayOf())
    }

    /**
     * Builds a random file name with a number from 0 to 9999 (for example 42 gives
     * "MyPhoto_AiWallpaper_42.jpg") and creates the folder if needed. If that name already exists
     * it only shows the "already downloaded" toast. Otherwise it checks storage and passes a
     * non-empty name to loadWallpaperBitmap, which selects the save branch rather than the apply
     * branch.
     */
    fun downloadAiWallpaper(imageUrl: String) {
        // Save wallpaper somewhere
        val fname = "MyPhoto_AiWallpaper_" + Random().nextInt(10000) + ".jpg"
        val folderPath = wallpaperDownloadPath + "/"
        val dir = File(folderPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // folderPath already ends in "/", so the path gets a doubled separator, which java.io.File
        // normalizes.
        val wallpaperFile = File(folderPath + File.separator + fname)
        var available = false
        if (!wallpaperFile.exists()) {
            // When isStorageSpaceAvailable reports false for 100L, only a toast is shown and
            // nothing is saved.
            if (!100L.isStorageSpaceAvailable(toSafeContext())) {
                Toast.makeText(
                    this@ImageGenerateResultActivity,
                    getString(R.string.storage_is_full),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                available = true
            }

            if (available) {
                loadWallpaperBitmap(fname, wallpaperFile.absolutePath, imageUrl)
            }
        } else {
            Toast.makeText(
                this@ImageGenerateResultActivity,
                getString(R.string.wallpaper_already_downloaded),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * fname selects the mode. An empty fname applies the wallpaper by opening the dialog, after an
     * interstitial when ads are active. A non-empty fname saves the bitmap to file and registers
     * it in MediaStore. Both branches need Glide to deliver the bitmap first.
     */
    fun loadWallpaperBitmap(fname: String, file: String, url: String) {
        val context = this

        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (fname == "") {

                        if (!StaticMethod.checkIsAppAdFree(context) && context.isNetworkConnected() && FirebaseConfig.getWallpaperAdControlModel().enableApplyInterstitial) {
                            val customTabIntentManager = RCManager.getInstance().getCustomTabIntentManager()
                            // showWallpaperDialog is passed as the ad's completion callback, so
                            // the dialog opens after the ad flow rather than alongside it.
                            IntertitialAdLoader.showIntetitialAd(
                                context,
                                false,
                                customTabIntentManager?.common_inter_type,
                                false,
                                { showWallpaperDialog(resource) },
                                getString(BaseR.string.screen_wall_gen),
                                FireBaseLogKey.Ads_rewarded,
                                MainApp.getInstance().firebaseAnalytics
                            )
                        } else {
                            showWallpaperDialog(resource)
                        }

                    } else {
                        // The JPEG compression and write run off the main thread. The dialog
                        // dismissal and the LiveData assignment hop back to mainScope, because
                        // LiveData.setValue must be called on the main thread.
                        backgroundScope.launch {
                            saveBitmapToFile(file, resource, fname)
                            mainScope.launch {
                                applyingDialog?.dismissDialog()
                                // Publishes true so observers of this flag can refresh the
                                // profile's AI wallpaper list after the new file exists.
                                AiResultLiveDataManager.updateProfileAiWallpaperList.value = true
                            }

                        }
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Resets wallpaperUrl first, so a null imageUrl leaves apply disabled. A non-null URL is
     * loaded into both the preview and the fullscreen view. A copy is saved only when the call
     * does not come from the profile.
     */
    fun loadGeneratedImage(isFromProfile: Boolean = false, imageUrl: String? = null) {
        wallpaperUrl = ""
        imageUrl?.let { url ->
            if (!isFromProfile) {
                downloadAiWallpaper(url)
            }
            wallpaperUrl = url
            lifecycleScope.launch {
                Glide.with(this@ImageGenerateResultActivity)
                    .load(url)
                    .into(binding.imgGeneratedResult)
                Glide.with(this@ImageGenerateResultActivity)
                    .load(url)
                    .into(binding.fullScreenImageView)
            }

        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100. The use block closes the stream even if
     * compression throws. The file is then inserted into MediaStore with fname as its title. Any
     * exception propagates into the calling background coroutine.
     */
    fun saveBitmapToFile(file: String, resource: Bitmap, fname: String) {
        FileOutputStream(file).use { out ->
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        MediaStore.Images.Media.insertImage(contentResolver, file, fname, null)
    }

    /**
     * If getImageRequestData returns null, no request is sent and isGenerating stays false. The
     * screen keeps animating until the 60-second timeout shows the error and finishes.
     */
    fun generateWallpaper() {
        wallpaperDownloadPath = getFilePath(toSafeContext())
        updateResultVisibility(false)
        // Give up with an error if no result arrives within 60 seconds
        timeoutHandler.postDelayed(timeoutRunnable, 60000L)
        AiGenerateRequestData.getImageRequestData()?.let {
            isGenerating = true
            imageGenerateViewModel.generateImageByToken(
                this@ImageGenerateResultActivity,
                it
            )
        }

    }

    /**
     * Text-based and image-based responses are handled identically: a status of true reveals the
     * result, and anything else ends the screen.
     */
    fun observeViewModel() {
        imageGenerateViewModel.generatedImageFromText.observe(this) { response ->
            isGenerating = false
            timeoutHandler.removeCallbacks(timeoutRunnable)
            // A null or unsuccessful response shows an error and closes the screen rather than
            // showing a result.
            if (response?.status == true) {
                updateResultVisibility(true)
                // With a status of true but no fileUrl, the result views are shown but
                // wallpaperUrl stays empty, so apply does nothing.
                response.data?.fileUrl?.let {  loadGeneratedImage( false, it) }

            } else {
                showErrorAndFinish()
            }
        }
        imageGenerateViewModel.generatedImageFromImage.observe(this) { response ->

            isGenerating = false
            timeoutHandler.removeCallbacks(timeoutRunnable)
            if (response?.status == true) {
                updateResultVisibility(true)
                response.data?.fileUrl?.let {  loadGeneratedImage(false, it) }
            } else {
                showErrorAndFinish()
            }
        }
        // Finishes without clearing isGenerating or the timeout here. The pending timeout is
        // removed in onDestroy.
        imageGenerateViewModel.imageGenerateError.observe(this) { error ->
            showErrorAndFinish()
        }

        AiResultLiveDataManager.fromScreenAiWallpaper.observe(this) {
            screenIndex = it
        }
    }

    fun setFullScreenVisible(visible: Boolean) {
        if (visible) {
            binding.frFullScreen.visible()
        } else {
            binding.frFullScreen.gone()
        }
    }

    /**
     * Chooses the message from isOnline: a generic retry message when online, a network error
     * otherwise. The activity always finishes afterwards.
     */
    fun showErrorAndFinish() {
        if (this.isOnline()) {
            this.toast(this.getStringValue(R.string.something_went_wrong_Please_Try_Again_Later))
        } else {
            this.toast(this.getStringValue(BaseR.string.error_network_connection))
        }
        finish()
    }

    private fun setupClickListeners() {


        // While a request is pending, the back button only shows a wait toast. Otherwise it
        // publishes true on finishImageGenerateActivity before navigating back.
        binding.back.setOnClickListener {
            if (isGenerating) {
                this.toast(getString(R.string.please_wait_image_is_being_generated))
            } else {
                AiResultLiveDataManager.finishImageGenerateActivity.value = true
                onBackPressedDispatcher.onBackPressed()
            }

        }

        binding.mtvStart.setOnSafeClickListener {

            // Apply only works once loadGeneratedImage has stored a URL. The analytics bundle
            // records whether the wallpaper came from the profile or from generation.
            if (wallpaperUrl.isNotEmpty()) {
                val eventMsg = getString(BaseR.string.cr_wall) + getString(BaseR.string.apply_click)
                val bundle = Bundle()
                if (isFromProfile) {
                    bundle.putString(
                        this.getStringValue(BaseR.string._from),
                        this.getStringValue(BaseR.string._profile)
                    )
                } else {
                    bundle.putString(
                        this.getStringValue(BaseR.string._from),
                        this.getStringValue(BaseR.string._generate)
                    )
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    binding.javaClass.simpleName,
                    eventMsg,
                    bundle
                )
                // The block passed here calls loadWallpaperBitmap with an empty fname and file,
                // which selects the apply-dialog branch instead of saving.
                paywallRedirection(eventMsg) {
                    loadWallpaperBitmap("", "", wallpaperUrl)
                }
            }

        }
        binding.ivRegenerate.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnFullScreenWallpaper.setOnSafeClickListener {
            toggleFullScreen()
        }
        binding.fullScreenImageView.setOnClickListener {
            toggleFullScreen()

        }
        // Taps on the fullscreen container are forwarded to the image view, so both exit
        // fullscreen through the same toggle.
        binding.frFullScreen.setOnClickListener {
            binding.fullScreenImageView.performClick()
        }

        binding.mrlPremium.setOnSafeClickListener {
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                binding.javaClass.simpleName,

                getString(BaseR.string.screen_wall_gen) + getString(BaseR.string.premium_click)
            )

            StaticMethod.goToSubscription(this, false)
        }
        binding.ivReport.setOnClickListener {
            // A new dialog is created on every tap, replacing the previous reference. It is shown
            // only while the activity is not finishing.
            reportDialog = ReportWallpaperDialog(this)
            if (!isFinishing && reportDialog?.isShowing == false) {
                reportDialog?.show()
            }
        }

    }

    /**
     * Uses the same guard as the toolbar back button. Here the finish flag is published after
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        if (isGenerating) {
            this.toast(getString(R.string.please_wait_image_is_being_generated))
        } else {
            super.onBackPressed()
            AiResultLiveDataManager.finishImageGenerateActivity.value = true
        }
    }

    /**
     * Clears the shared request data so a later launch does not reuse it. Removes any pending
     * timeout so it cannot toast or finish after destruction. Dismisses the report dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        AiGenerateRequestData.clearRequestData()
        timeoutHandler.removeCallbacks(timeoutRunnable)
        reportDialog?.safeDismiss()
        reportDialog = null
    }

    /**
     * Re-checked on every resume, so returning from the subscription screen as ad-free hides the
     * premium banner.
     */
    override fun onResume() {
        super.onResume()
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding.rlPremium.visibility = View.GONE
        } else {
            binding.rlPremium.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog is created once and reused, and each call swaps in the new bitmap before showing
     * it. Its callback publishes the finish flag and navigates back.
     */
    fun showWallpaperDialog(bitmap: Bitmap) {
        if (wallpaperDialog == null) {
            wallpaperDialog = CustomWallpaperDialog(
                binding.dialogGuideLine,
                this@ImageGenerateResultActivity
            ) {
                AiResultLiveDataManager.finishImageGenerateActivity.value = true
                onBackPressedDispatcher.onBackPressed()
            }
        }
        wallpaperDialog?.setFile(bitmap)
        wallpaperDialog?.showDialog()
    }

    /**
     * Flips isFullScreen on each call. Entering hides the system bars with immersive-sticky flags
     * and makes them transparent. Leaving restores the action bar and white bars.
     */
    fun toggleFullScreen() {
        isFullScreen = !isFullScreen
        if (isFullScreen) {
            // Switch to fullscreen
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            supportActionBar?.hide()
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            setFullScreenVisible(true)
        } else {
            // Exit fullscreen
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            supportActionBar?.show()
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
            // This replaces the visibility set two lines above, leaving only
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status icons on the white bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            setFullScreenVisible(false)
        }
    }

    /**
     * Hidden result views use invisible rather than gone, so they keep their layout space while
     * the processing section is shown.
     */
    fun updateResultVisibility(generated: Boolean) {
        if (generated) {
            removeNextStringWithDelay()
            binding.llProcessingSection.gone()
            binding.imgGeneratedResult.visible()
            binding.btnFullScreenWallpaper.visible()
            binding.btnApply.visible()
        } else {
            startProcessingAnimation()
            binding.llProcessingSection.visible()
            binding.imgGeneratedResult.invisible()
            binding.btnFullScreenWallpaper.invisible()
            binding.btnApply.invisible()
        }
    }

}
