/*
 * Runs the AI wallpaper screen: a two-page pager for text-to-image and image transform, switched
 * only by two custom tabs, plus ad loading, a toolbar title and a premium entry. onCreate inflates
 * the binding first, because every later step reads views through it. It then logs the visit,
 * preloads or shows ads, sets the title, builds the pager and registers listeners. The screen
 * closes on a finish signal from AiResultLiveDataManager or after a successful crop. On a
 * successful crop, it publishes the crop result to that same shared manager before closing.
 */
package com.seltetra.wallpaper.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.adLoader.NativeAds
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.MainApp
import com.seltetra.activities.BaseActivity
import com.seltetra.helper.AiGenerateSendData
import com.seltetra.inapp.paywallRedirection
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getColorValue
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.preloadRewardTypeAds
import com.seltetra.wallpaper.adapter.AiWallpaperViewPagerAdapter
import com.seltetra.wallpaper.helper.AiResultLiveDataManager
import com.yalantis.ucrop.UCrop
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityImageGenerateBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

class ImageGenerateActivity : BaseActivity() {

    lateinit var binding: ActivityImageGenerateBinding
    val logTag: String = ImageGenerateActivity::class.java.simpleName
    var fromScreen = 0
    var fromDiyCustomTheme = false

    private fun applyToolbarTitle() {
        fromScreen = intent.getIntExtra("from_screen", 0)
        // The title depends only on this shared flag in AiGenerateSendData, not on the intent.
        fromDiyCustomTheme = AiGenerateSendData.isFromDiyCustomTheme

        if (fromDiyCustomTheme) {
            binding.txtToolbarTitle.text = getString(R.string.ai_image_label)
        } else {
            binding.txtToolbarTitle.text = getString(R.string.ai_wallpapers_title)
        }

    }
    private fun showAds() {
        // Ad-free users and offline sessions return here, so they get no preload and no bottom ad.
        if (StaticMethod.checkIsAppAdFree(this)) return
        if (!this.isNetworkConnected()) return

        val wallpaperAdModel = FirebaseConfig.getWallpaperAdControlModel()
        // The reward check needs an exact "reward" match on either type, while the interstitial
        // check only needs a substring. Reward wins when both apply: with generate "reward" and a
        // premium type containing the interstitial key, only the reward ad is preloaded.
        val isRewardAd = wallpaperAdModel.generateItemAdType == "reward" ||
                wallpaperAdModel.premiumItemAdType == "reward"

        if (isRewardAd) {
            // Preload reward ad for future use
            preloadRewardTypeAds(this, getString(BaseR.string.screen_wall_create))
        } else if (wallpaperAdModel.generateItemAdType.contains(FirebaseKeys.admob_interstitial) ||
            wallpaperAdModel.premiumItemAdType.contains(FirebaseKeys.admob_interstitial)
        ) {
            // Preload interstitial ad
            IntertitialAdLoader.loadAd(
                this,
                wallpaperAdModel.premiumItemAdType,
                getString(BaseR.string.screen_wall_create),
                FireBaseLogKey.Admob_Interstitial,
                false,
                MainApp.getInstance().firebaseAnalytics
            )
        }

        // Show banner/native ads at bottom if enabled
        if (wallpaperAdModel.enableAdAtBottom) {
            // This runs whether or not anything was preloaded above, as long as the bottom ad is
            // enabled.
            NativeAds.showNativeOrBannerAd(
                this,
                wallpaperAdModel.bottomAdType,
                binding.adView,
                binding.rlTextLoading,
                getString(BaseR.string.screen_wall_create)
            )
        }
    }

    /**
     * The list is lazy because binding is lateinit and is only assigned in onCreate. The views are
     * read on first use, after inflation.
     */
    private val tabViews: Lazy<List<AppCompatTextView>> = lazy {
        listOf(binding.tabTextToImage, binding.tabTransformImage)
    }
    /**
     * This is called from onCreate and again from both refresh buttons. Each call installs a fresh
     * adapter at page 0 and resets the highlight to the first tab. The finish observer is tied to
     * this activity's lifecycle.
     */
    fun selectFirstTabAndObserveFinish() {
        setupViewPager()
        highlightTab(binding.tabTextToImage)

        AiResultLiveDataManager.finishImageGenerateActivity.observe(this) {
            finish()
        }
    }
    fun getTabViews(): List<AppCompatTextView> {
        return tabViews.value
    }

    fun setupViewPager() {
        binding.viewPager.adapter = AiWallpaperViewPagerAdapter(this)
        // With swiping disabled, tab clicks are the only way to change page, so the highlighted
        // tab always matches the page shown.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.currentItem = 0
    }

    fun setupListeners() {

        // Registering this callback replaces default back handling. The toolbar back button below
        // goes through it as well.
        onBackPressedDispatcher.addCallback {
            this@ImageGenerateActivity.isActivityOnStack(ListOnlineThemeActivity::class.java)
        }

        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tabTextToImage.setOnSafeClickListener {
            highlightTab(binding.tabTextToImage)
            // The page change is posted to run after the click handler returns, with a smooth
            // scroll. Tab 0 maps to page 0 and tab 1 to page 1.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(0, true)
            }
        }

        binding.tabTransformImage.setOnSafeClickListener {
            highlightTab(binding.tabTransformImage)
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(1, true)
            }
        }
        binding.noDataFound.mrlServerRefresh.setOnSafeClickListener {
            selectFirstTabAndObserveFinish()
        }
        binding.noInternet.mrlRefresh.setOnSafeClickListener {
            selectFirstTabAndObserveFinish()
        }
        // Logs the premium click with the binding's class name as tag before opening the
        // subscription screen.
        binding.mrlPremium.setOnSafeClickListener {
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                binding.javaClass.simpleName,
                getString(BaseR.string.cr_wall) + getString(BaseR.string.premium_click)
            )
            StaticMethod.goToSubscription(this, false)
        }
    }

    fun highlightTab(selectedView: AppCompatTextView) {
        // Exactly one tab gets the active background and white text; every other tab gets the
        // disabled style.
        getTabViews().filterNotNull().forEach { tab ->
            if (tab == selectedView) {
                tab.setBackgroundResource(R.drawable.bg_ai_wallpaper_tab_button_active)
                tab.setTextColor(this.getColorValue(R.color.white))
            } else {
                tab.setBackgroundResource(R.drawable.bg_ai_wallpaper_tab_button_disable)
                tab.setTextColor(this.getColorValue(R.color.main_title_color))
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful uCrop result is handled; other results fall through to super. The
        // returned intent and an imageGenerated flag go to shared LiveData before this screen
        // closes.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            AiResultLiveDataManager.resultLiveData.value = data
            AiResultLiveDataManager.imageGenerated.value = true
            Log.w("msg", "crop resultUri==" + UCrop.getOutput(data!!))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageGenerateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces portrait right after the content is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val cr = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_wall_create)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(logTag, cr)
        this.paywallRedirection(cr)
        // Ads
        showAds()

        // Title
        applyToolbarTitle()

        // Pager
        selectFirstTabAndObserveFinish()

        // Listeners
        setupListeners()
    }
    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, so returning from the subscription screen hides the
        // premium entry once the app counts as ad-free.
        binding.rlPremium.visibility = if (StaticMethod.checkIsAppAdFree(this)) View.GONE else View.VISIBLE
    }
}
