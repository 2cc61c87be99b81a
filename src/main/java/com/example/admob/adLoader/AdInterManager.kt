/*
 * Loads and shows one AdMob interstitial at a time, gated by a stored remove-ads preference and by
 * a type read from RCManager that can replace the interstitial with a custom-tab page.
 * preloadInterstitialAd requests an ad and keeps it in mAdmobInterstitialAd; showInterAd later
 * attaches full-screen callbacks, shows it and reports the outcome through AdFinishListener, so a
 * preload must finish first or the show fails. Both calls share the cached ad, the static
 * PreferenceKeys.isAnyAdShowing flag and the SHOW_OPEN_AD preference. Most steps log an analytics
 * event named by a caller-supplied prefix followed by a suffix such as f_load or f_show.
 */
package com.example.admob.adLoader

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.admob.helper.RCManager
import com.example.admob.helper.Utility
import com.example.admob.prefrence.PreferenceKeys
import com.example.admob.prefrence.PreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

class AdInterManager {
    /**
     * Set when a load succeeds; cleared when a load fails and again when the ad appears, is
     * dismissed or fails to show, so each loaded ad needs a fresh preload before the next show.
     */
    var mAdmobInterstitialAd: InterstitialAd? = null

    var isAdLoading: Boolean = false

    companion object {

        private var sInstance: AdInterManager? = null

        /**
         * Lazily creates the shared manager with double-checked locking on the companion object,
         * so every caller works with the same cached ad.
         */
        val instance: AdInterManager
            get() {
                if (sInstance == null) {
                    synchronized(this) {
                        if (sInstance == null) {
                            sInstance = AdInterManager()
                        }
                    }
                }
                return sInstance!!
            }

    }

    /**
     * Each paid event of the ad logs an event named eventPrefix plus eventType (a prefix "inter_"
     * with "f_impr" gives "inter_f_impr") and passes the ad value and ad unit id to
     * Utility.paidAdLog.
     */
    private fun attachPaidListener(
        interstitialAd: InterstitialAd,
        actName: String,
        eventPrefix: String,
        eventType: String
    ) {
        interstitialAd.onPaidEventListener = OnPaidEventListener { adValue ->
            AppEventHandler.instance.logFirebaseEventsMessages(
                "$eventPrefix${eventType}",
                eventType,
                actName,
                true,
                false
            )
            Utility.paidAdLog(adValue, interstitialAd.adUnitId)
        }
    }


    /**
     * Results of showInterAd: adfinished after the ad or custom tab closes, adFailed when nothing
     * could be shown or showing failed.
     */
    interface AdFinishListener {
        fun adfinished()
        fun adFailed()
    }

    /**
     * Ads are allowed only when the stored is_remove_ads value equals false.
     */
    fun shouldShowAds(context: Context): Boolean {

        var result = PreferenceManager.getBooleanData(
            context,
            PreferenceKeys.is_remove_ads
        ) == false

        return result
    }

    /**
     * A cached ad counts only while ads are allowed, so turning on remove-ads makes it unusable
     * without clearing it.
     */
    fun isAdLoaded(context: Context): Boolean {
        return shouldShowAds(context)&&mAdmobInterstitialAd!= null
    }

    /**
     * Does nothing offline, when ads are removed or when the configured type is custom_ads;
     * otherwise starts an asynchronous load. A second call before the first finishes starts
     * another request, and whichever callback arrives last decides mAdmobInterstitialAd.
     */
    fun preloadInterstitialAd(
        activity: AppCompatActivity,
        adUnitId: String,
        actName: String,
        eventPrefix: String
    ) {
        if (Utility.isNetworkConnected(activity) && shouldShowAds(activity) == true) {

            // A null manager gives a null type, and Kotlin's nullable equals returns false for
            // null against "custom_ads", so the ad is still preloaded.
            var common_inter_type = RCManager.instance.getCustomTabIntentManager()?.common_inter_type

            // Custom-tab ads are opened on show, nothing to preload
            if (!common_inter_type.equals("custom_ads")) {
                val analyticsHelper = AppEventHandler.instance

                // Logged before loading so it can be matched against the later f_load or f_ftl
                // event for the same prefix.
                analyticsHelper.logFirebaseEventsMessages("${eventPrefix}f_request", "f_request", actName, true, false)

                val adRequest = AdRequest.Builder().build()

                InterstitialAd.load(
                    activity,
                    adUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // The paid listener is attached before the ad is stored, so revenue
                            // from any later show is logged as f_impr.
                            attachPaidListener(interstitialAd, actName, eventPrefix, "f_impr")

                            analyticsHelper.logFirebaseEventsMessages("${eventPrefix}f_load", "f_load", actName, true, false)
                            mAdmobInterstitialAd = interstitialAd
                            isAdLoading = false
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // The error code goes into the event name, so code 3 with prefix
                            // "inter_" logs "inter_f_ftl_3"; any earlier ad is dropped.
                            analyticsHelper.logFirebaseEventsMessages("${eventPrefix}f_ftl_${loadAdError.code}", "f_ftl", actName, true, false)
                            mAdmobInterstitialAd = null
                        }
                    })

            }

        }
    }

    /**
     * Shows the preloaded interstitial, or opens the custom-tab page when the configured type is
     * custom_ads; if ads are removed, no ad is cached or another ad is showing, adFailed is called
     * at once instead.
     */
    fun showInterAd(
        activity: AppCompatActivity,
        actName: String,
        interEventName: String,
        adsListener: AdFinishListener
    ) {
        if (shouldShowAds(activity)) {
            var common_inter_type = RCManager.instance.getCustomTabIntentManager()?.common_inter_type

            if(common_inter_type.equals("custom_ads")){

                // The custom tab needs no preload; adfinished runs from the lambda passed to the
                // launcher, and no analytics event is logged on this path.
                CustomTabResultLauncher.openUrl(activity, {
                        if (!activity.isDestroyed || !activity.isFinishing) {
                            adsListener.adfinished()
                        }
                    }
                )
            }
            else {
                if (isAdLoaded(activity)) {

                    if (mAdmobInterstitialAd != null) {
                        // Callbacks are set before show() so no full-screen event is missed; each
                        // captures this call's activity, event name and listener.
                        mAdmobInterstitialAd?.setFullScreenContentCallback(object :
                            FullScreenContentCallback() {
                            override fun onAdClicked() {
                                AppEventHandler.instance.logFirebaseEventsMessages(
                                    "${interEventName}f_click",
                                    "f_click",
                                    actName,
                                    true,
                                    false
                                )
                                super.onAdClicked()

                            }

                            override fun onAdDismissedFullScreenContent() {
                                AppEventHandler.instance.logFirebaseEventsMessages(
                                    "${interEventName}f_dismiss",
                                    "f_dismiss",
                                    actName,
                                    true,
                                    false
                                )

                                // Lowering the flag and clearing the ad lets the next showInterAd
                                // proceed; SHOW_OPEN_AD returns to true, undoing the false written
                                // when the ad appeared.
                                PreferenceKeys.isAnyAdShowing = false
                                mAdmobInterstitialAd = null
                                PreferenceManager.saveData(
                                    activity,
                                    PreferenceKeys.SHOW_OPEN_AD,
                                    true
                                )

                                if (!activity.isDestroyed || !activity.isFinishing) {
                                    adsListener?.adfinished()
                                }
                            }


                            // Same cleanup as dismissal, but reports adFailed; the error code is
                            // appended to the event name as with load failures.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                AppEventHandler.instance.logFirebaseEventsMessages(
                                    "${interEventName}f_fts_${adError.code}",
                                    "f_fts",
                                    actName,
                                    true,
                                    false
                                )
                                PreferenceKeys.isAnyAdShowing = false
                                mAdmobInterstitialAd = null

                                PreferenceManager.saveData(
                                    activity,
                                    PreferenceKeys.SHOW_OPEN_AD,
                                    true
                                )


                                if (!activity.isDestroyed || !activity.isFinishing) {
                                    adsListener?.adFailed()
                                }

                            }


                            override fun onAdImpression() {
                                super.onAdImpression()

                            }

                            override fun onAdShowedFullScreenContent() {
                                AppEventHandler.instance.logFirebaseEventsMessages(
                                    "${interEventName}f_show",
                                    "f_show",
                                    actName,
                                    true,
                                    false
                                )


                                // The ad is dropped as soon as it appears so it cannot be shown
                                // twice, and SHOW_OPEN_AD stays false until dismissal or failure
                                // resets it.
                                mAdmobInterstitialAd = null
                                PreferenceManager.saveData(
                                    activity,
                                    PreferenceKeys.SHOW_OPEN_AD,
                                    false
                                )
                            }
                        })


                    }

                    // Only one full-screen ad at a time. The flag is raised before show() and
                    // lowered again on dismiss or on failure to show.
                    if (PreferenceKeys.isAnyAdShowing == false) {

                        PreferenceKeys.isAnyAdShowing = true
                        if (mAdmobInterstitialAd != null) {
                            // The listener hears back only through the callbacks set above, not
                            // from this call.
                            mAdmobInterstitialAd?.show(activity!!)
                        }

                    } else {
                        // Another ad holds the flag, so this request fails right away instead of
                        // waiting for it to close.
                        if (!activity.isDestroyed || !activity.isFinishing) {
                            adsListener?.adFailed()
                        }
                    }


                } else {


                    // With ads allowed, this means no ad is cached: preload was never called, is
                    // still loading, failed, or its ad was already shown.
                    if (!activity.isDestroyed || !activity.isFinishing) {
                        adsListener?.adFailed()
                    }
                }
            }
        }


        else {
            // Remove-ads is on, so neither an interstitial nor the custom tab opens and the caller
            // continues through adFailed.
            if (!activity.isDestroyed || !activity.isFinishing) {
                adsListener?.adFailed()
            }
        }
    }
}
