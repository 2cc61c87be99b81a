/*
 * Wraps one shared ads-cache SDK object, configured from a JSON array read from a raw resource,
 * and shows cached full-screen ads through it. initAdsCacheSdk or initAdsCacheSdkIfRequired must
 * run first; while adsCache is null, showCachedAds rebuilds the cache and reports failure instead
 * of showing anything. While an ad is up, SHOW_OPEN_AD is stored as false, and it goes back to
 * true on dismissal or a failed show. Each ad lifecycle step is logged as an event, and the caller
 * hears success only after dismissal and failed in every other outcome.
 */
package com.example.admob.adLoader

import android.app.Activity
import android.content.Context
import com.example.admob.R
import com.example.admob.helper.Utility
import com.example.admob.prefrence.PreferenceKeys
import com.example.admob.prefrence.PreferenceManager
import com.google.ads.android.adscache.AdsCache
import com.google.ads.android.adscache.formats.AdsCacheCallback
import com.google.ads.android.adscache.queue.AdsQueueCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardItem
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isNull
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

class CacheAdManager {
    companion object {
        private var instance: CacheAdManager? = null
        /**
         * The unsynchronized read returns an existing instance quickly; the second check inside
         * the lock keeps two racing threads from each creating one.
         */
        fun getInstance(): CacheAdManager {
            return instance ?: synchronized(this) {
                instance ?: CacheAdManager().also { instance = it }
            }
        }
    }

    /**
     * Copies the whole raw resource into a string through a 1024-char buffer and parses it as a
     * JSON array. A null context throws at the !!, and malformed content throws from the JSONArray
     * constructor.
     */
    private fun readAdsCacheJson(context: Context?): JSONArray {

        // When Utility.verifyForTest returns true, live_ads_cache is opened; otherwise
        // test_ads_cache is.
        val inputStream: InputStream = if (Utility.verifyForTest(context)) {
            context!!.resources.openRawResource(R.raw.live_ads_cache)
        } else {
            context!!.resources.openRawResource(R.raw.test_ads_cache)
        }
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader: Reader = BufferedReader(
                InputStreamReader(
                    inputStream, "UTF-8"
                )
            )
            var n: Int
            // read returns -1 at end of stream; each pass writes only the n chars just read, so
            // leftovers in the buffer from an earlier, longer read are never copied.
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } finally {
            // Closing the stream in finally releases the resource even when reading or decoding
            // throws.
            inputStream.close()
        }
        return JSONArray(writer.toString())
    }

    /**
     * Null until initAdsCacheSdk runs; showCachedAds treats null as no ads available.
     */
    var adsCache: AdsCache? = null
    private fun logAdEvent(eventName: String, actName: String, eventType: String) {
        // The logged name is eventName with eventType appended, e.g. "home" and "f_click" give
        // "homef_click".
        AppEventHandler.getInstance().logFirebaseEventsMessages(
            eventName + eventType, eventType, actName, true, false
        )
    }

    /**
     * Shared fallback: an optional toast, then a new AdsCache replaces the current one.
     */
    private fun handleAdsFailure(isShowErrorToast: Boolean, activity: Activity) {
        if (isShowErrorToast) {
            Utility.showAdFailedToast(activity)
        }
        initAdsCacheSdk(activity)
    }

    /**
     * Creates a new AdsCache on every call, replacing any earlier one; its queue callbacks ignore
     * availability and exhaustion, so callers learn about stock only through availableAdsCount.
     */
    fun initAdsCacheSdk(activity: Activity) {
        adsCache = AdsCache(activity, readAdsCacheJson(activity),
            object : AdsQueueCallback {
                override fun onAdsAvailable(type: String, info: ResponseInfo) {}
                override fun onAdsExhausted(type: String) {}
            })
        adsCache!!.initialize()
    }

    /**
     * Unlike initAdsCacheSdk, keeps an existing cache instead of rebuilding it.
     */
    fun initAdsCacheSdkIfRequired(activity: Activity) {
        if (adsCache.isNull()) {
            initAdsCacheSdk(activity)
        }

    }

    fun showCachedAds(
        activity: Activity,
        adUnitId: String,
        actName: String,
        eventName: String,
        isShowErrorToast: Boolean = false,
        success: () -> Unit,
        failed: () -> Unit
    ) {
        try {
            when {
                adsCache != null -> {
                    // An ad is shown only when the count for this unit is above 0; with 0, the
                    // else branch reinitializes the existing cache and reports failure.
                    if (adsCache?.let { it.availableAdsCount(adUnitId) }!! > 0) {
                        // Set before showAd so the flag is already false while the full-screen ad
                        // is up.
                        PreferenceManager.saveData(
                            activity, PreferenceKeys.SHOW_OPEN_AD, false
                        )
                        adsCache?.showAd(
                            adUnitId, activity,
                            object : AdsCacheCallback() {
                                override fun onAdClicked() {
                                    logAdEvent(eventName, actName, "f_click")

                                }

                                override fun onAdShowedFullScreenContent() {
                                    logAdEvent(eventName, actName, "f_show")
                                }

                                override fun onPaidEvent(adValue: AdValue) {
                                    // Impressions are logged from the paid event.
                                    logAdEvent(eventName, actName, "f_impr")
                                    Utility.paidAdLog(adValue, adUnitId)
                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    super.onAdFailedToShowFullScreenContent(p0)
                                    if (isShowErrorToast) {
                                        Utility.showAdFailedToast(activity)
                                    }
                                    logAdEvent(eventName, actName, "f_fts")
                                    PreferenceManager.saveData(
                                        activity, PreferenceKeys.SHOW_OPEN_AD, true
                                    )
                                    // failed runs unless the activity is both destroyed and
                                    // finishing.
                                    if (!activity.isDestroyed || !activity.isFinishing) {
                                        failed()
                                    }
                                }

                                override fun onUserEarnedReward(rewardItem: RewardItem) {}
                                override fun onAdDismissedFullScreenContent() {
                                    logAdEvent(eventName, actName, "f_dismiss")
                                    PreferenceManager.saveData(
                                        activity, PreferenceKeys.SHOW_OPEN_AD, true
                                    )
                                    if (!activity.isDestroyed || !activity.isFinishing) {
                                        success()
                                    }
                                }
                            })

                    } else {
                        if (isShowErrorToast) {
                            Utility.showAdFailedToast(activity)
                        }
                        // Reinitializes the current cache object rather than creating a new one.
                        adsCache?.initialize()
                        if (!activity.isDestroyed || !activity.isFinishing) {
                            failed()
                        }
                    }
                }
                else -> {
                    handleAdsFailure(isShowErrorToast, activity)
                    if (!activity.isDestroyed || !activity.isFinishing) {
                        failed()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the show path, such as one from reading the resource during a
            // rebuild, ends in a rebuilt cache and the failure callback.
            handleAdsFailure(isShowErrorToast, activity)
            if (!activity.isDestroyed || !activity.isFinishing) {
                failed()
            }
        }
    }
}
