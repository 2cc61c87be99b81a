/*
 * Shows a three-page onboarding pager with a page indicator, then sends the user to the theme list
 * or to the keyboard enable/switch screen, depending on the keyboard's state. onCreate fills the
 * item list before initViews runs, because the adapter, the indicator page count and the last-page
 * check all read that list. Both Next on the last page and the back gesture go through
 * navigateAfterOnboarding, which forwards splash-related extras and then finishes this activity.
 * When remote config allows, a native ad appears at the bottom, and the ad view is hidden on
 * resume if the app is ad-free.
 */
package com.seltetra.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.admob.adLoader.NativeAdsOnBoarding
import com.example.admob.helper.CustomAdsListener
import com.example.admob.interfaces.NativeAdsListener
import com.google.android.gms.ads.LoadAdError
import com.seltetra.adapters.OnBoardingViewPagerAdapter
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.OnBoardingModel
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.newhome.helper.next
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.checkIsKeyboardEnabled
import com.seltetra.utility.checkIsKeyboardSet
import com.seltetra.utility.gone
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityOnBoardingBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.isRTLDirection
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.buildRedirectIntentForSplash

class OnBoardingActivity : BaseActivity() {
    private var binding: ActivityOnBoardingBinding? = null

    private val tag: String = OnBoardingActivity::class.java.simpleName

    /**
     * Filled once by addOnBoardingItems. Insertion order is page order, and the list size (3)
     * drives the indicator page count and the last-page check.
     */
    private val onBoardingItems = ArrayList<OnBoardingModel>()

    private fun initViews() {
        binding?.apply {
            vpOnboarding.adapter = OnBoardingViewPagerAdapter(this@OnBoardingActivity, onBoardingItems)

            // A 180-degree rotation mirrors the indicator, so it runs in the same direction as the
            // pager in right-to-left layouts.
            if (this@OnBoardingActivity.isRTLDirection()) {
                indicatorView.rotation = 180f
            }

            indicatorView.apply {
                setSliderColor(
                    Color.parseColor("#4D6245F5"),
                    ContextCompat.getColor(this@OnBoardingActivity, R.color.main_theme_color)
                )
                setSliderWidth(25f)
                setSliderHeight(25f)
                setSlideMode(3)
                setIndicatorStyle(0)
                // The page count is read from the list at this point, so the items must already be
                // added. Here it is 3.
                setPageSize(onBoardingItems.size)
                notifyDataChanged()
            }

            // Pager scroll and selection events are forwarded to the indicator, so the slider
            // follows swipes as well as Next clicks.
            vpOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicatorView.onPageSelected(position)
                }
            })

            // With 3 items the last index is 2. When currentItem is 2, Next leaves onboarding.
            // When it is 0 or 1, the pager moves on one page.
            conNext.setOnClickListener {
                // On the last page leave onboarding, otherwise go to the next page
                if (vpOnboarding.currentItem == onBoardingItems.size - 1)
                    navigateAfterOnboarding()
                else
                    vpOnboarding.next()
            }
        }
    }

    private fun addOnBoardingItems() {
        onBoardingItems.apply {
            add(
                OnBoardingModel(
                    getString(R.string.onboarding_title_1),
                    R.drawable.img_on_boarding_1
                )
            )

            add(
                OnBoardingModel(
                    getString(R.string.onboarding_title_2),
                    R.drawable.img_on_boarding_2
                )
            )

            add(
                OnBoardingModel(
                    getString(R.string.onboarding_title_3),
                    R.drawable.img_on_boarding_3
                )
            )
        }
    }

    /**
     * Goes to the theme list only when the keyboard is both enabled and set. Otherwise it goes to
     * the enable/switch screen, which also receives need_to_show_paywall. Copied extras default to
     * false when the launching intent lacks them. Each intent passes through
     * buildRedirectIntentForSplash before it is started.
     */
    private fun navigateAfterOnboarding() {
        if (checkIsKeyboardEnabled() && checkIsKeyboardSet()) {
            val intent = Intent(this, ListOnlineThemeActivity::class.java).apply {
                putExtra("isFromSplash", this@OnBoardingActivity.intent.getBooleanExtra("isFromSplash", false))
                putExtra("need_to_show_splash_ads", this@OnBoardingActivity.intent.getBooleanExtra("need_to_show_splash_ads", false))
            }
            startActivity(buildRedirectIntentForSplash(intent))
        } else {
            val intent = Intent(this, OnBoardingEnableSwitchKeyboardActivity::class.java).apply {
                putExtra("isFromSplash", this@OnBoardingActivity.intent.getBooleanExtra("isFromSplash", false))
                putExtra("need_to_show_splash_ads", this@OnBoardingActivity.intent.getBooleanExtra("need_to_show_splash_ads", false))
                putExtra("need_to_show_paywall", this@OnBoardingActivity.intent.getBooleanExtra("need_to_show_paywall", false))
            }
            startActivity(buildRedirectIntentForSplash(intent))
        }

        // Finishing removes onboarding from the back stack, so returning from the next screen does
        // not show it again.
        finish()
    }

    private fun registerBackPressHandler() {
        // Back skips any remaining pages and navigates just as the last-page Next does, instead of
        // the default behaviour of simply closing the activity.
        onBackPressedDispatcher.addCallback {
            navigateAfterOnboarding()
        }
    }

    private fun loadNativeAd() {
        if (FirebaseConfig.getSplashAdsManager().show_native_at_onboarding_act) {
            // If the preload is still in progress and has not failed, showing waits for it to
            // succeed or fail. In every other case the ad is shown at once.
            if (NativeAdsOnBoarding.isAdLoading && !NativeAdsOnBoarding.isPreloadFailedToLoad)
                NativeAdsOnBoarding.initPreloadListener(object : CustomAdsListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        showNativeAd()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        showNativeAd()
                    }
                })
            else {
                showNativeAd()
            }
        }
    }

    private fun showNativeAd() {
        NativeAdsOnBoarding.showNativeAd(
            this, tag, binding?.adRelBottom?.adView,
            true, true,
            object : NativeAdsListener {
                override fun onAdImpression() {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnBoardingBinding.inflate(layoutInflater)

        setContentView(binding?.root)

        // The same screen name is used for the analytics event and for paywallRedirection.
        val screenName = "${getString(BaseR.string.screen_visit_prefix)}${getString(BaseR.string.app_boarding_act)}"
        AppEventHandler.getInstance().apply {
            logFirebaseEventsMessagesNewModel(tag, screenName)
        }

        addOnBoardingItems()

        initViews()

        registerBackPressHandler()

        loadNativeAd()

        // The empty callback means this screen takes no action of its own when paywallRedirection
        // completes.
        paywallRedirection(screenName) { }
    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume rather than only in onCreate, so an ad-free state that
        // changes while the activity is paused takes effect when the user returns.
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding?.adRelBottom?.adView?.gone()
        }
    }
}
