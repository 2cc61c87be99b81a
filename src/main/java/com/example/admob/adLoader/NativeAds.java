/*
 * Loads AdMob native ads, binds them into NativeAdView layouts and logs each step as a Firebase
 * event built from a prefix, "f" or "b", and an action such as "_request" or "_ftl". The general
 * slot caches one ad in mNativeAd: preLoadNativeAd and the backup load fill it, showNativeAd and
 * loadNativeAdIntoView reuse it, and a paid event clears it and can start the next preload.
 * showNativeAd stores its arguments so click handlers can rebuild that slot through
 * showCachedNativeAd. The insta-font and call-end slots keep their own cached ad and pass
 * callbacks to listener objects through loadAndShowNativeAds and preLoadNativeAds.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
import com.example.admob.interfaces.CustomNativeAdsListener;
import com.example.admob.interfaces.NativeAdsListener;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.ConstKt;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * All state below is static and shared by every screen; a later show call overwrites what an
 * earlier one stored.
 */
public class NativeAds {

    /**
     * Written through setInstaFontNativeAd by the two insta-font preload listeners, cleared by
     * them on impression, and read by showInstaFontNativeAds.
     */
    public static NativeAd instaFontNativeAd;
    /**
     * Filled by the listener in preLoadCallEndNativeAds and cleared on that ad's impression;
     * showCallEndNativeAds uses it only while ConstKt also reports the ad as preloaded.
     */
    public static NativeAd callEndNativeAd;
    /**
     * This field together with screenName, adContainer, adSize and usePreloaded holds the last
     * arguments that passed showNativeAd's network and remove-ads checks; showCachedNativeAd
     * replays them after a click.
     */
    public static Activity nativeActivity;
    /**
     * The cached ad of the general slot. preLoadNativeAd and loadBackupNativeAdInternal do not
     * request while it is non-null, so it has to be cleared, as the paid listener and
     * showCachedNativeAd do, before another preload can start.
     */
    public static NativeAd mNativeAd;
    public static String screenName;
    public static FrameLayout adContainer;
    public static AdSize adSize;
    public static boolean usePreloaded;
    /**
     * Set to TRUE on a successful load and FALSE on a failure by each insta-font listener;
     * showInstaFontNativeAds unboxes it and counts it only together with a non-null
     * instaFontNativeAd.
     */
    public static Boolean instaFontLoaded = Boolean.FALSE;
    /**
     * The last target of showInstaFontNativeAds, read by the preload listeners' click handlers.
     * instaFontScreen starts non-null, so before any show it is the null activity and container
     * that stop those handlers.
     */
    public static FrameLayout instaFontContainer = null;
    public static Activity instaFontActivity = null;
    public static String instaFontScreen = "";

    public static Activity getInstaFontActivity() { return instaFontActivity; }
    public static String getInstaFontScreen() { return instaFontScreen; }
    public static FrameLayout getInstaFontContainer() { return instaFontContainer; }
    public static void setInstaFontNativeAd(NativeAd ad) { instaFontNativeAd = ad; }
    public static void setCallEndNativeAd(NativeAd ad) { callEndNativeAd = ad; }
    public static void setInstaFontLoaded(Boolean loaded) { instaFontLoaded = loaded; }

    /**
     * Thin pass-through to attachPaidEventListener, used by the preload and backup load callbacks.
     */
    public static void attachPaidListenerForNative(Activity activity, String prefix,
                                                    String eventName, String screenName,
                                                    NativeAd ad, String adId,
                                                    Boolean shouldPreloadAfterClear) {
        attachPaidEventListener(activity, prefix, eventName, screenName, ad,
                adId, shouldPreloadAfterClear);
    }

    /**
     * Delegates to showCachedNativeAd, which chooses between rebuilding the last shown slot and
     * preloading.
     */
    public static void showCachedNativeAdOrPreload(Activity activity, String screenName) {
        showCachedNativeAd(activity, screenName);
    }

    /**
     * Used by preLoadNativeAd when its primary request fails, with the reload ad unit id.
     */
    public static void loadBackupNativeAd(Activity activity, String screenName, String adId) {
        loadBackupNativeAdInternal(activity, screenName, adId);
    }

    /**
     * Used by showNativeAd's failure handler to retry the same container with the backup ad unit.
     */
    public static void showNativeAdWithView(Activity activity, String screenName,
                                            FrameLayout adContainer, AdSize adSize,
                                            String adId, boolean usePreloadedAds) {
        loadNativeAdIntoView(activity, screenName, adContainer, adSize, adId, usePreloadedAds);
    }

    /**
     * Target of preLoadNativeAd's native-ad callback; it overwrites whatever ad is cached.
     */
    public static void setNativeAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent so the system picks the app that handles it;
     * loadCustomAds uses this for its call-to-action button.
     */
    public static void openLink(String url, Activity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Completion step of loadAndShowNativeAds. The listener hears of the ad first, the paid
     * listener only logs because this ad is not the cached mNativeAd, and then the ad is bound
     * into the view already placed in the container.
     */
    public static void onNativeAdLoadedIntoLayout(CustomNativeAdsListener listener,
                                                  Activity activity, String prefix,
                                                  Boolean isForeground, String screenName,
                                                  String adId, NativeAdView adView,
                                                  FrameLayout container, NativeAd nativeAd) {
        // The listener runs before binding; InstaFontFallbackListener, for example, sets the
        // loaded flag here.
        listener.onAdLoaded(nativeAd);
        // getEventName(true, "_impr") gives "f_impr", which is appended to the prefix for the paid
        // event name.
        setSimplePaidListener(activity, prefix, getEventName(isForeground, "_impr"), screenName, nativeAd, adId);
        populateNativeAdView(nativeAd, adView);
        // The view is already a child of the container; removing everything first keeps addView
        // from throwing IllegalStateException for a view that still has a parent.
        container.removeAllViews();
        container.addView(adView);
    }

    // Logs the paid event, drops the cached ad and optionally preloads a new one.
    public static void handlePaidEventWithReset(String prefix, String eventName,
                                                String screenName, String adId,
                                                Boolean shouldPreloadAfterClear,
                                                Activity activity, AdValue adValue) {
        // The event name is prefix plus eventName, for example a prefix followed by "f_impr";
        // Utility.paidAdLog then receives the reported AdValue and the ad unit id.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                prefix + eventName, eventName, screenName, true, false);
        Utility.paidAdLog(adValue, adId);
        // A paid event means the cached ad has been used, so it is dropped; this is also what lets
        // preLoadNativeAd, which requires mNativeAd to be null, run below.
        mNativeAd = null;
        // A new preload starts only when the remote is_custom_ad_enabled flag is false and the
        // caller asked for one; preLoadNativeAd and the backup load ask,
        // populateOnboardingNativeAd does not.
        if (!FirebaseKeys.remoteConfig.getBoolean("is_custom_ad_enabled") && shouldPreloadAfterClear) {
            preLoadNativeAd(activity, screenName);
        }
    }

    /**
     * Logs like handlePaidEventWithReset but leaves mNativeAd and preloading alone, for ads that
     * are not the general cached ad.
     */
    public static void logPaidAdValue(String prefix, String eventName,
                                      String screenName, String adId,
                                      AdValue adValue) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                prefix + eventName, eventName, screenName, true, false);
        Utility.paidAdLog(adValue, adId);
    }

    /**
     * Binds an enable or switch onboarding ad once loaded; its paid listener passes false, so a
     * paid event clears mNativeAd without starting a preload.
     */
    public static void populateOnboardingNativeAd(Activity activity, String prefix,
                                                  String screenName, String adId,
                                                  RelativeLayout loadingLayout,
                                                  NativeAdView adView, FrameLayout container,
                                                  NativeAd nativeAd) {
        attachPaidEventListener(activity, prefix, "f_impr", screenName, nativeAd, adId, false);
        loadingLayout.setVisibility(View.GONE);
        populateNativeAdView(nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Forwards a loaded ad from preLoadNativeAds to its listener, which has to keep the ad itself
     * because nothing here stores it.
     */
    public static void notifyAdLoaded(CustomNativeAdsListener listener, NativeAd nativeAd) {
        listener.onAdLoaded(nativeAd);
    }

    /**
     * Completion step for showNativeAd's primary request. The ad becomes mNativeAd so its paid
     * listener, created with preloading on, clears it and starts the next preload;
     * AdSize.MidNative gets the icon-less binding and every other size the standard one.
     */
    public static void onForegroundAdLoaded(Activity activity, String screenName, String adId,
                                            AdSize adSize, NativeAdView adView,
                                            FrameLayout container, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        attachPaidEventListener(activity, activity.getString(R.string._ads_native_),
                "f_impr", screenName, mNativeAd, adId, true);
        if (adSize == AdSize.MidNative) {
            populateMidNativeAdView(mNativeAd, adView);
        } else {
            populateNativeAdView(mNativeAd, adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Attaches logging that leaves mNativeAd untouched, used for ads shown through
     * loadAndShowNativeAds and showPreLoadedNativeAds.
     */
    public static void setSimplePaidListener(Activity activity, String prefix, String eventName,
                                             String screenName, NativeAd nativeAd, String adId) {
        nativeAd.setOnPaidEventListener(adValue -> logPaidAdValue(prefix, eventName, screenName, adId, adValue));
    }

    /**
     * Same as onForegroundAdLoaded but logs "b_impr"; loadNativeAdIntoView uses it for the backup
     * request.
     */
    public static void onBackgroundAdLoaded(Activity activity, String screenName, String adId,
                                            AdSize adSize, NativeAdView adView,
                                            FrameLayout container, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        attachPaidEventListener(activity, activity.getString(R.string._ads_native_),
                "b_impr", screenName, mNativeAd, adId, true);
        if (adSize == AdSize.MidNative) {
            populateMidNativeAdView(mNativeAd, adView);
        } else {
            populateNativeAdView(mNativeAd, adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Each paid event runs handlePaidEventWithReset with the values captured here, so the event
     * name and ad unit id are fixed when the listener is attached.
     */
    public static void attachPaidEventListener(Activity activity, String prefix, String eventName,
                                               String screenName, NativeAd nativeAd, String adId,
                                               Boolean shouldPreloadAfterClear) {
        nativeAd.setOnPaidEventListener(adValue ->
                handlePaidEventWithReset(prefix, eventName, screenName, adId,
                        shouldPreloadAfterClear, activity, adValue)
        );
    }

    /**
     * Backup request after the preload's primary unit fails. It checks only the cache and the
     * remove-ads preference, not the network, and stores the ad without binding a view; a failure
     * here is only logged, so the chain ends.
     */
    public static void loadBackupNativeAdInternal(Activity activity, String screenName,
                                                  String adUnitId) {
        if (mNativeAd == null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    activity.getString(R.string._ads_native_) + "b_request",
                    "b_request", screenName, true, false);
            new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Writes the field directly, with the same effect as setNativeAd.
                            NativeAds.mNativeAd = nativeAd;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_click",
                                    "b_click", screenName, true, false);
                            // A click clears the cache and either rebuilds the last showNativeAd
                            // slot or preloads a replacement.
                            showCachedNativeAdOrPreload(activity, screenName);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_close",
                                    "b_close", screenName, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // The error code is appended to the event name, so code 3 logs the
                            // prefix plus "b_ftl_3" while the short name stays "b_ftl".
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_ftl_" + adError.getCode(),
                                    "b_ftl", screenName, true, false);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The paid listener is attached only if the native-ad callback has
                            // already stored the ad by the time this runs.
                            if (mNativeAd != null) {
                                attachPaidListenerForNative(activity,
                                        activity.getString(R.string._ads_native_),
                                        "b_impr",
                                        screenName, mNativeAd, adUnitId, true);
                            }
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_load",
                                    "b_load", screenName, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_open",
                                    "b_open", screenName, true, false);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    // Re-shows the last native ad setup if one is stored, else preloads a new ad.
    public static void showCachedNativeAd(Activity activity, String screenName) {
        try {
            // Cleared first so showNativeAd, even with usePreloaded true, makes a new request
            // instead of rebinding the ad that was just clicked, and so preLoadNativeAd's null
            // check passes.
            mNativeAd = null;
            // All four are set together by showNativeAd, and only after its network and remove-ads
            // checks pass. Until then, and once that Activity is destroyed, this falls back to a
            // preload for the caller's Activity.
            if (nativeActivity != null && !nativeActivity.isDestroyed() && NativeAds.screenName != null && adContainer != null && adSize != null) {
                showNativeAd(nativeActivity, NativeAds.screenName, adContainer, adSize, usePreloaded);
            } else {
                preLoadNativeAd(activity, screenName);
            }
        } catch (Exception e) {
            // Any exception from the replayed show or the preload is printed here and does not
            // reach the click handler that called this.
            e.printStackTrace();
        }
    }

    /**
     * Backup path of showNativeAd. It shows a loading placeholder at once, then either binds the
     * cached ad or requests one from adId and logs "b" events; it makes no network or remove-ads
     * check of its own.
     */
    public static void loadNativeAdIntoView(Activity activity, String screenName,
                                            FrameLayout adContainer, AdSize adSize,
                                            String adId, boolean usePreloadedAds) {
        // Layout by size: Medium uses admob_native_recyclerview, Small admob_native_small,
        // TopNative admob_native_top_btn, MidNative admob_native_medium, and any other size, null
        // included, admob_native_exit.
        NativeAdView adView = (NativeAdView) (adSize == AdSize.Medium
                ? activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_recyclerview, null)
                : adSize == AdSize.Small
                ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small, null)
                : adSize == AdSize.TopNative
                ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_top_btn, null)
                : adSize == AdSize.MidNative
                ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_medium, null)
                : activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_exit, null));

        // The layout must contain rl_text_loading, otherwise findViewById returns null and
        // setBackground throws.
        View loadingView = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        if (adSize == AdSize.MidNative) {
            loadingView.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.bg_home_native_ads));
        } else {
            loadingView.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.background_round));
        }
        loadingView.setVisibility(View.VISIBLE);
        // The ad body stays hidden behind the loading view until a populate method swaps their
        // visibility.
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
        // Registering the asset views lets the populate methods reach them through the getters,
        // and lets the SDK treat them as the ad's assets once setNativeAd is called.
        adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
        adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
        adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
        adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
        adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // A cached ad is reused only when the caller allows it; it is bound without a request and
        // stays in mNativeAd.
        if (usePreloadedAds && mNativeAd != null) {
            if (adSize == AdSize.MidNative) {
                populateMidNativeAdView(mNativeAd, adView);
            } else {
                populateNativeAdView(mNativeAd, adView);
            }
            // Same re-add as in onNativeAdLoadedIntoLayout: the view is already attached above.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } else {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    activity.getString(R.string._ads_native_) + "b_request",
                    "b_request", screenName, true, false);

            // This is the only request here that places the AdChoices overlay in the bottom-right
            // corner.
            new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> onBackgroundAdLoaded(activity, screenName, adId,
                            adSize, adView, adContainer, nativeAd))
                    .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_click",
                                    "b_click", screenName, true, false);
                            // Clicking rebuilds the last showNativeAd slot with a fresh request,
                            // because showCachedNativeAd clears the cache first.
                            showCachedNativeAdOrPreload(activity, screenName);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_close",
                                    "b_close", screenName, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_ftl_" + adError.getCode(),
                                    "b_ftl", screenName, true, false);
                            // Second failure in the showNativeAd chain: the container is hidden
                            // and nothing else is tried.
                            adContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdImpression() { super.onAdImpression(); }

                        @Override
                        public void onAdLoaded() {
                            // Only logs; binding happens in onBackgroundAdLoaded through the
                            // forNativeAd callback.
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_load",
                                    "b_load", screenName, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "b_open",
                                    "b_open", screenName, true, false);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Builds short event names: (true, "_click") gives "f_click" and (false, "_ftl") gives
     * "b_ftl". A null isForeground throws NullPointerException on unboxing.
     */
    public static String getEventName(Boolean isForeground, String eventType) {
        if (isForeground) return "f" + eventType;
        return "b" + eventType;
    }

    /**
     * General show-and-load path that hands every callback to listener, the loaded ad included,
     * and caches nothing itself. When offline or with ads removed it returns without touching the
     * container or calling the listener, so listener fallbacks do not run.
     */
    public static void loadAndShowNativeAds(Activity activity, String screenName, String prefix,
                                            Boolean isForeground, NativeAdView adView,
                                            FrameLayout container, String adId, AdSize adSize,
                                            CustomNativeAdsListener listener) {
        if (Utility.isNetworkConnected(activity) && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            // A supplied adView is reused and adSize is then ignored; only a null adView lets
            // adSize pick a layout, with the same mapping as loadNativeAdIntoView.
            NativeAdView nativeAdView = (NativeAdView) (adView == null
                    ? adSize == AdSize.Medium
                    ? activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_recyclerview, null)
                    : adSize == AdSize.Small
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small, null)
                    : adSize == AdSize.TopNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_top_btn, null)
                    : adSize == AdSize.MidNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_medium, null)
                    : activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_exit, null)
                    : adView);

            View loadingLayout = nativeAdView.findViewById(com.example.admob.R.id.rl_text_loading);
            nativeAdView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            nativeAdView.setMediaView(nativeAdView.findViewById(com.example.admob.R.id.media_view));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(com.example.admob.R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(com.example.admob.R.id.tvBody));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(com.example.admob.R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(com.example.admob.R.id.icon));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(com.example.admob.R.id.tertiary));
            // The placeholder shows at once; onNativeAdLoadedIntoLayout later re-adds the same
            // view once it is filled.
            container.removeAllViews();
            container.addView(nativeAdView);

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    prefix + getEventName(isForeground, "_request"),
                    getEventName(isForeground, "_request"), screenName, true, false);

            // Success goes through forNativeAd, so the listener gets the NativeAd from
            // onNativeAdLoadedIntoLayout; the AdListener's onAdLoaded below only logs.
            new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> onNativeAdLoadedIntoLayout(listener, activity, prefix,
                            isForeground, screenName, adId, nativeAdView, container, nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_click"),
                                    getEventName(isForeground, "_click"), screenName, true, false);
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_close"),
                                    getEventName(isForeground, "_close"), screenName, true, false);
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // With prefix P, foreground and error code 3 this logs P + "f_ftl_3",
                            // the same form the fixed-name paths build directly.
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_ftl") + "_" + adError.getCode(),
                                    getEventName(isForeground, "_ftl"), screenName, true, false);
                            // The listener decides the fallback: InstaFontFallbackListener retries
                            // the reload ad unit, and the call-end listener shows a banner.
                            listener.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdImpression() { super.onAdImpression(); listener.onAdImpression(); }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_load"),
                                    getEventName(isForeground, "_load"), screenName, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_open"),
                                    getEventName(isForeground, "_open"), screenName, true, false);
                            listener.onAdOpened();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows a house ad described by the remote custom_native_ad_data JSON array, read by position:
     * index 0 holds app_icon, 1 banner_link, 2 primary_text, 3 body_text, 4 btn_link and 5
     * button_text.
     */
    public static void loadCustomAds(Activity activity, FrameLayout adContainer) throws JSONException {
        // The layout is added before parsing, so if the array has fewer than six entries or a key
        // is missing, the JSONException reaches the caller with the unfilled layout already in the
        // container.
        View customAdLayout = activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_custom_native_exit, null);
        adContainer.removeAllViews();
        adContainer.addView(customAdLayout);

        JSONArray customAdJson = new JSONArray(
                FirebaseKeys.remoteConfig.getString(FirebaseKeys.custom_native_ad_data));
        String iconUrl = customAdJson.getJSONObject(0).getString("app_icon");
        String bannerUrl = customAdJson.getJSONObject(1).getString("banner_link");
        String title = customAdJson.getJSONObject(2).getString("primary_text");
        String description = customAdJson.getJSONObject(3).getString("body_text");
        String clickUrl = customAdJson.getJSONObject(4).getString("btn_link");
        String ctaText = customAdJson.getJSONObject(5).getString("button_text");

        TextView cta = customAdLayout.findViewById(com.example.admob.R.id.cta);
        ImageView bannerImage = customAdLayout.findViewById(com.example.admob.R.id.media_view);
        ImageView appIcon = customAdLayout.findViewById(com.example.admob.R.id.icon);
        TextView titleText = customAdLayout.findViewById(com.example.admob.R.id.primary);
        TextView sponsored = customAdLayout.findViewById(com.example.admob.R.id.secondary);
        TextView body = customAdLayout.findViewById(com.example.admob.R.id.tvBody);
        TextView rating = customAdLayout.findViewById(com.example.admob.R.id.tvRating);
        TextView price = customAdLayout.findViewById(com.example.admob.R.id.tvPrice);

        // Glide loads both images asynchronously; the text fields below are set right away.
        Glide.with(activity).load(bannerUrl).into(bannerImage);
        Glide.with(activity).load(iconUrl).into(appIcon);
        titleText.setText(title);
        // These three texts are fixed and do not come from the JSON.
        sponsored.setText("Google Play");
        rating.setText("4.5.★");
        price.setText("Free");
        body.setText(description);
        cta.setText(ctaText);
        // The button opens btn_link through openLink.
        cta.setOnClickListener(view -> openLink(clickUrl, activity, view));
    }

    /**
     * Variant binding without an icon: the icon view is hidden, and media content is set
     * explicitly when both the view and the content exist.
     */
    public static void populateMidNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) return;
        // A null asset leaves the layout's own text in place; the casts require these views to be
        // TextViews.
        if (adView.getHeadlineView() != null && nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (adView.getBodyView() != null && nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // A missing advertiser uses INVISIBLE rather than GONE, so the view keeps its space in the
        // layout.
        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getIconView() != null) {
            adView.getIconView().setVisibility(View.GONE);
        }
        // Swaps the loading placeholder for the ad body; both ids must exist in the layout or
        // findViewById returns null and this throws.
        adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
        // setNativeAd comes after every asset view is filled, so the ad is registered with the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Standard binding of headline, call to action, body, icon and advertiser; it returns without
     * effect when either argument is null.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) return;
        if (adView.getHeadlineView() != null && nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (adView.getBodyView() != null && nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // The icon view must be an ImageView; with no icon it becomes INVISIBLE and keeps its
        // space.
        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                NativeAd.Image iconImage = nativeAd.getIcon();
                ((ImageView) adView.getIconView()).setImageDrawable(iconImage.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }
        adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Preloads the call-end ad when the remote enable_native_at_call_sdk_screen flag is set,
     * keeping its status in ConstKt for showCallEndNativeAds.
     */
    public static void preLoadCallEndNativeAds(Context context, String screenName) {
        if (FirebaseKeys.remoteConfig.getBoolean("enable_native_at_call_sdk_screen")) {
            // Cleared before the request so a failure from an earlier attempt does not send
            // showCallEndNativeAds to the banner while this one is pending.
            ConstKt.setCallEndNativeAdPreloadedFailed(false);
            CustomNativeAdsListener nativeAdsListener = new CustomNativeAdsListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // showCallEndNativeAds reads this to show a banner instead of trying another
                    // native load.
                    ConstKt.setCallEndNativeAdPreloadedFailed(true);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Once shown, the ad is dropped and marked not preloaded, so the next show
                    // makes a live request.
                    setCallEndNativeAd(null);
                    ConstKt.setCallEndNativeAdPreloaded(false);
                }

                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    super.onAdLoaded(nativeAd);
                    setCallEndNativeAd(nativeAd);
                    ConstKt.setCallEndNativeAdPreloadedFailed(false);
                }
            };

            // If preLoadNativeAds skips the request, for example offline, no callback runs and the
            // failed flag stays false.
            preLoadNativeAds(context, screenName,
                    context.getString(R.string._caller_ads_native_),
                    true,
                    FirebaseAds.getCallEndScreenNativeAdID(context),
                    nativeAdsListener);
        }
    }

    /**
     * Starts the insta-font preload chain from the primary unit; InstaFontPreloadListener stores
     * the result and falls back to the reload unit.
     */
    public static void preLoadInstaFontNativeAds(Context context, String screenName) {
        preLoadNativeAds(context, screenName,
                context.getString(R.string._ins_f_d_ads_native), true,
                FirebaseAds.bigNativeAdLoader_ID(context),
                new InstaFontPreloadListener(context, screenName));
    }

    /**
     * Fills the general cache; because of the mNativeAd == null check, a call made while an ad is
     * held does nothing.
     */
    public static void preLoadNativeAd(Activity activity, String screenName) {
        if (Utility.isNetworkConnected(activity) && mNativeAd == null &&
                !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            String adId = FirebaseAds.bigNativeAdLoader_ID(activity);
            String reloadAdId = FirebaseAds.bigNativeAdLoader_ID_reload(activity);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    activity.getString(R.string._ads_native_) + "f_request",
                    "f_request", screenName, true, false);

            // The loaded ad only goes into mNativeAd through setNativeAd; no view is bound here.
            new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> setNativeAd(nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "f_click",
                                    "f_click", screenName, true, false);
                            // Clicking the preloaded ad rebuilds the last showNativeAd slot, or
                            // preloads again if that slot's Activity is gone.
                            showCachedNativeAdOrPreload(activity, screenName);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "f_close",
                                    "f_close", screenName, true, false);
                        }

                        @Override
                        public void onAdImpression() { super.onAdImpression(); }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Passing true means the first paid event clears the cache and starts
                            // a new preload, so one ad is kept ready.
                            if (mNativeAd != null) {
                                attachPaidListenerForNative(activity,
                                        activity.getString(R.string._ads_native_),
                                        "f_impr",
                                        screenName, mNativeAd, adId, true);
                            }
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "f_load",
                                    "f_load", screenName, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "f_ftl_" + adError.getCode(),
                                    "f_ftl", screenName, true, false);
                            // A failed primary request falls back once to the reload unit;
                            // loadBackupNativeAdInternal only logs its own failure.
                            loadBackupNativeAd(activity, screenName, reloadAdId);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    activity.getString(R.string._ads_native_) + "f_open",
                                    "f_open", screenName, true, false);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Preloads without a view: the loaded ad reaches listener.onAdLoaded through notifyAdLoaded
     * and every other callback is forwarded after logging. Offline or with ads removed, no
     * callback runs.
     */
    public static void preLoadNativeAds(Context context, String screenName, String prefix,
                                        Boolean isForeground, String adId,
                                        CustomNativeAdsListener listener) {
        if (Utility.isNetworkConnected(context) &&
                !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    prefix + getEventName(isForeground, "_request"),
                    getEventName(isForeground, "_request"), screenName, true, false);

            new AdLoader.Builder(context, adId)
                    .forNativeAd(nativeAd -> notifyAdLoaded(listener, nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_click"),
                                    getEventName(isForeground, "_click"), screenName, true, false);
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_close"),
                                    getEventName(isForeground, "_close"), screenName, true, false);
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_ftl") + "_" + adError.getCode(),
                                    getEventName(isForeground, "_ftl"), screenName, true, false);
                            listener.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdImpression() { super.onAdImpression(); listener.onAdImpression(); }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_load"),
                                    getEventName(isForeground, "_load"), screenName, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + getEventName(isForeground, "_open"),
                                    getEventName(isForeground, "_open"), screenName, true, false);
                            listener.onAdOpened();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Picks the format from the remote native_ad_type value: the admob_native value shows a native
     * ad, with cache reuse set by the remote is_native_preload flag, and "large_banner" shows a
     * banner. Any other value shows nothing and leaves both containers as they are.
     */
    public static void showAdWithControl(Activity activity, boolean usePreloadedBanner,
                                         FrameLayout nativeContainer,
                                         RelativeLayout bannerContainer,
                                         AdSize adSizeMode, String screenName) {
        String nativeType = FirebaseKeys.remoteConfig.getString("native_ad_type");
        boolean isNativePreloaded = FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_native_preload);
        if (nativeType.equals(FirebaseKeys.admob_native)) {
            showNativeAd(activity, screenName, nativeContainer, adSizeMode, isNativePreloaded);
        } else if (nativeType.equals("large_banner")) {
            // AdSize.Small takes an adaptive banner size and every other size a medium rectangle.
            if (adSizeMode.equals(AdSize.Small)) {
                BannerAds.loadBanner(activity, usePreloadedBanner, nativeContainer, bannerContainer, screenName, BannerAds.getAdaptiveAdsize(activity));
            } else {
                BannerAds.loadBanner(activity, usePreloadedBanner, nativeContainer, bannerContainer, screenName, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            }
        }
    }

    /**
     * Call-end slot with three outcomes: a preloaded ad is shown at once, a recorded preload
     * failure goes straight to a banner, and otherwise a live load runs and falls back to the
     * banner if it fails. With the remote flag off the container is hidden.
     */
    public static void showCallEndNativeAds(Activity activity, String screenName, FrameLayout adContainer) {
        if (FirebaseKeys.remoteConfig.getBoolean("enable_native_at_call_sdk_screen")) {
            // One inflated onboarding layout serves every branch; the banner fallbacks take its
            // rl_text_loading view.
            View adView = activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_on_boarding, null);
            if (ConstKt.isCallEndNativeAdPreloaded() && callEndNativeAd != null) {
                // The cached ad is not cleared here; the preload listener drops it on impression.
                // AdSize.TopNative has no effect because adView is non-null.
                showPreLoadedNativeAds(activity, screenName,
                        activity.getString(R.string._caller_ads_native_), true, (NativeAdView) adView, adContainer,
                        FirebaseAds.getCallEndScreenNativeAdID(activity),
                        AdSize.TopNative, callEndNativeAd);
            } else {
                if (ConstKt.isCallEndNativeAdPreloadedFailed()) {
                    BannerAds.showExitCallScreenBanner(activity, adContainer,
                            adView.findViewById(com.example.admob.R.id.rl_text_loading), screenName);
                } else {
                    CustomNativeAdsListener listener = new CustomNativeAdsListener() {
                        @Override
                        public void onAdClicked() { super.onAdClicked(); }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            BannerAds.showExitCallScreenBanner(activity, adContainer,
                                    adView.findViewById(com.example.admob.R.id.rl_text_loading), screenName);
                        }

                        @Override
                        public void onAdLoaded(NativeAd nativeAd) { super.onAdLoaded(nativeAd); }
                    };

                    // Same layout and ad unit as the preload, but a live request whose failure
                    // callback shows the banner.
                    loadAndShowNativeAds(activity, screenName,
                            activity.getString(R.string._caller_ads_native_),
                            true, (NativeAdView) adView, adContainer,
                            FirebaseAds.getCallEndScreenNativeAdID(activity),
                            AdSize.TopNative, listener);
                }
            }
        } else {
            // Disabled by remote config: the container is hidden and no request is made.
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Onboarding ad for the enable or switch keyboard step; isEnable only chooses the event
     * prefix, and both cases request the same ad unit.
     */
    public static void showEnableSwitchOnboardNative(Activity activity, String screenName,
                                                     FrameLayout adContainer,
                                                     Boolean isEnable,
                                                     NativeAdsListener nativeAdsListener) {
        if (Utility.isNetworkConnected(activity) &&
                !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            // isEnable is unboxed here, so null would throw NullPointerException.
            String prefix = isEnable
                    ? activity.getString(R.string._en_kbd_ads_native_)
                    : activity.getString(R.string._sw_kbd_ads_native_);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                    prefix + "f_request",
                    "f_request", screenName, true, false);

            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                    .inflate(com.example.admob.R.layout.admob_native_on_boarding, null);

            // populateOnboardingNativeAd takes this view as a RelativeLayout and hides it once the
            // ad is bound.
            RelativeLayout loadingLayout = adView.findViewById(com.example.admob.R.id.rl_text_loading);
            adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
            adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
            adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
            adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
            adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
            adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // The ad id is read once and captured by the loaded callback for paid logging.
            String adId = FirebaseAds.getEnableKeyboardNativeAdID(activity);
            new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> populateOnboardingNativeAd(activity, prefix,
                            screenName, adId, loadingLayout, adView, adContainer, nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + "f_close",
                                    "f_close", screenName, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + "f_ftl_" + adError.getCode(),
                                    "f_ftl", screenName, true, false);
                            // A failed native load is replaced by an onboarding banner in the same
                            // container.
                            BannerAds.showOnBoardingBanner(activity, adContainer, loadingLayout, screenName);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + "f_click",
                                    "f_click", screenName, true, false);
                            // A click rebuilds the whole slot with a new request, replacing the
                            // clicked view.
                            showEnableSwitchOnboardNative(activity, screenName, adContainer, isEnable, nativeAdsListener);
                        }

                        @Override
                        public void onAdImpression() { super.onAdImpression(); }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + "f_load",
                                    "f_load", screenName, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                    prefix + "f_open",
                                    "f_open", screenName, true, false);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the insta-font ad. The target is recorded first so the preload listeners' click
     * handlers can re-show it here; a preloaded ad is used only when the loaded flag is set and
     * the cached ad is non-null, otherwise a live load runs with InstaFontFallbackListener.
     */
    public static void showInstaFontNativeAds(Activity activity, String screenName, FrameLayout adContainer) {
        View nativeAdView = activity.getLayoutInflater()
                .inflate(com.example.admob.R.layout.admob_native_on_boarding, null);
        instaFontContainer = adContainer;
        instaFontActivity = activity;
        instaFontScreen = screenName;
        // Right after an impression the listener has set instaFontNativeAd to null, so this call
        // takes the live-load branch even while the flag is still TRUE.
        if (instaFontLoaded && instaFontNativeAd != null) {
            showPreLoadedNativeAds(activity, screenName,
                    activity.getString(R.string._ins_f_d_ads_native), true,
                    (NativeAdView) nativeAdView, adContainer,
                    FirebaseAds.bigNativeAdLoader_ID(activity),
                    AdSize.TopNative, instaFontNativeAd);
        } else {
            // The live path passes AdSize.Medium, which loadAndShowNativeAds ignores because a
            // view is supplied.
            loadAndShowNativeAds(activity, screenName,
                    activity.getString(R.string._ins_f_d_ads_native), true,
                    (NativeAdView) nativeAdView, adContainer,
                    FirebaseAds.bigNativeAdLoader_ID(activity),
                    AdSize.Medium,
                    new InstaFontFallbackListener(activity, screenName, nativeAdView, adContainer));
        }
    }

    /**
     * Main show path. After the network and remove-ads checks it stores its arguments for
     * showCachedNativeAd, shows a loading placeholder, then binds the cached ad or requests a new
     * one; a failed request retries through loadNativeAdIntoView with the backup unit.
     */
    public static void showNativeAd(Activity activity, String screenName, FrameLayout adContainer,
                                    AdSize adSize, boolean usePreloadedAds) {
        if (Utility.isNetworkConnected(activity) &&
                !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            nativeActivity = activity;
            NativeAds.screenName = screenName;
            NativeAds.adContainer = adContainer;
            NativeAds.adSize = adSize;
            NativeAds.usePreloaded = usePreloadedAds;

            // Here SmallWallpaper maps to admob_native_small_wallpaper and MediumNative to
            // admob_native_on_wallpaper; sizes not listed, such as Large, get admob_native_exit.
            NativeAdView adView = (NativeAdView) (adSize == AdSize.Medium
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_recyclerview, null)
                    : adSize == AdSize.Small
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small, null)
                    : adSize == AdSize.SmallWallpaper
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small_wallpaper, null)
                    : adSize == AdSize.TopNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_top_btn, null)
                    : adSize == AdSize.MediumNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_on_wallpaper, null)
                    : LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_exit, null));

            View loadingView = adView.findViewById(com.example.admob.R.id.rl_text_loading);
            if (adSize == AdSize.MidNative) {
                loadingView.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.bg_home_native_ads));
            } else {
                loadingView.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.background_round));
            }
            adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
            adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
            adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
            adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
            adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
            adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // A cached ad is bound without a new request and stays in mNativeAd.
            if (usePreloadedAds && mNativeAd != null) {
                if (adSize == AdSize.MidNative) {
                    populateMidNativeAdView(mNativeAd, adView);
                } else {
                    populateNativeAdView(mNativeAd, adView);
                }
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } else {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                        activity.getString(R.string._ads_native_) + "f_request",
                        "f_request", screenName, true, false);

                // The primary unit is requested first and the reload unit kept for the failure
                // handler.
                String adId = FirebaseAds.bigNativeAdLoader_ID(activity);
                String backupAdId = FirebaseAds.bigNativeAdLoader_ID_reload(activity);
                // On success onForegroundAdLoaded makes this ad the cached mNativeAd with a paid
                // listener that preloads a replacement.
                new AdLoader.Builder(activity, adId)
                        .forNativeAd(nativeAd -> onForegroundAdLoaded(activity, screenName, adId, adSize, adView, adContainer, nativeAd))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                        activity.getString(R.string._ads_native_) + "f_click",
                                        "f_click", screenName, true, false);
                                // Clicking clears the cache and replays these same arguments from
                                // the stored fields, so the slot refreshes with a new request.
                                showCachedNativeAdOrPreload(activity, screenName);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                        activity.getString(R.string._ads_native_) + "f_close",
                                        "f_close", screenName, true, false);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                        activity.getString(R.string._ads_native_) + "f_ftl_" + adError.getCode(),
                                        "f_ftl", screenName, true, false);
                                // The retry keeps the same container, size and reuse flag but logs
                                // "b" events and hides the container if it also fails.
                                showNativeAdWithView(activity, screenName, adContainer, adSize,
                                        backupAdId, usePreloadedAds);
                            }

                            @Override
                            public void onAdImpression() { super.onAdImpression(); }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                        activity.getString(R.string._ads_native_) + "f_load",
                                        "f_load", screenName, true, false);
                            }

                            @Override
                            public void onAdOpened() {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                        activity.getString(R.string._ads_native_) + "f_open",
                                        "f_open", screenName, true, false);
                            }
                        }).build().loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Maps an ad type string to a format: the three native types call showNativeAd with cache
     * reuse on, while any other value loads a banner, adaptive only for "adaptive_banner" and the
     * standard size otherwise.
     */
    public static void showNativeOrBannerAd(Activity activity, String adType,
                                            FrameLayout adContainer,
                                            RelativeLayout placeholderContainer,
                                            String screenName) {
        // Hidden first; only the banner branch shows it again.
        placeholderContainer.setVisibility(View.GONE);
        if (adType.equals(FirebaseKeys.admob_big_native)) {
            showNativeAd(activity, screenName, adContainer, AdSize.Large, true);
        } else if (adType.equals(FirebaseKeys.admob_mid_native)) {
            showNativeAd(activity, screenName, adContainer, AdSize.MediumNative, true);
        } else if (adType.equals(FirebaseKeys.admob_small_native)) {
            showNativeAd(activity, screenName, adContainer, AdSize.SmallWallpaper, true);
        } else {
            placeholderContainer.setVisibility(View.VISIBLE);
            if (adType.equals("adaptive_banner")) {
                BannerAds.loadBanner(activity, false, adContainer, placeholderContainer, screenName, BannerAds.getAdaptiveAdsize(activity));
            } else {
                BannerAds.loadBanner(activity, false, adContainer, placeholderContainer, screenName, com.google.android.gms.ads.AdSize.BANNER);
            }
        }
    }

    /**
     * Small native ad with one retry: the primary unit logs "f" events, on failure the reload unit
     * loads into the same view with "b" events, and a second failure hides the container.
     */
    public static void showPhoneCleanerNativeAds(Activity activity, String screenName,
                                                 FrameLayout adContainer) {
        View adView = activity.getLayoutInflater()
                .inflate(com.example.admob.R.layout.admob_phone_cleaner_native_small, null);
        loadAndShowNativeAds(activity, screenName,
                activity.getString(R.string._booster_ads_native_),
                true,
                (NativeAdView) adView, adContainer,
                FirebaseAds.bigNativeAdLoader_ID(activity),
                AdSize.Small, new CustomNativeAdsListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Passing false switches the retry's event names to the "b" form; the same
                        // view and container are refilled.
                        loadAndShowNativeAds(activity, screenName,
                                activity.getString(R.string._booster_ads_native_),
                                false, (NativeAdView) adView, adContainer,
                                FirebaseAds.bigNativeAdLoader_ID_reload(activity),
                                AdSize.Small, new CustomNativeAdsListener() {
                                    @Override
                                    public void onAdClicked() { super.onAdClicked(); }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError backupError) {
                                        super.onAdFailedToLoad(backupError);
                                        adContainer.setVisibility(View.GONE);
                                    }
                                });
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // A click on the primary ad reloads the whole slot; the backup listener's
                        // click adds nothing beyond its base call.
                        showPhoneCleanerNativeAds(activity, screenName, adContainer);
                    }
                });
    }

    /**
     * Binds an ad that is already loaded. It still checks the network and remove-ads preference
     * and does nothing if either check fails or nativeAd is null; the paid listener only logs and
     * the ad is not cleared here.
     */
    public static void showPreLoadedNativeAds(Activity activity, String screenName,
                                              String prefix, Boolean isForeground,
                                              NativeAdView adView, FrameLayout container,
                                              String adId, AdSize adSize, NativeAd nativeAd) {
        if (Utility.isNetworkConnected(activity) &&
                !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads) &&
                nativeAd != null) {
            // As in loadAndShowNativeAds, adSize chooses a layout only when adView is null.
            NativeAdView nativeAdView = (NativeAdView) (adView == null
                    ? adSize == AdSize.Medium
                    ? activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_recyclerview, null)
                    : adSize == AdSize.Small
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small, null)
                    : adSize == AdSize.TopNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_top_btn, null)
                    : adSize == AdSize.MidNative
                    ? LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_medium, null)
                    : activity.getLayoutInflater().inflate(com.example.admob.R.layout.admob_native_exit, null)
                    : adView);

            View loadingLayout = nativeAdView.findViewById(com.example.admob.R.id.rl_text_loading);
            nativeAdView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
            // The loading view shows only briefly, since populateNativeAdView below hides it in
            // the same call.
            loadingLayout.setVisibility(View.VISIBLE);
            nativeAdView.setMediaView(nativeAdView.findViewById(com.example.admob.R.id.media_view));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(com.example.admob.R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(com.example.admob.R.id.tvBody));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(com.example.admob.R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(com.example.admob.R.id.icon));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(com.example.admob.R.id.tertiary));
            container.removeAllViews();
            container.addView(nativeAdView);

            setSimplePaidListener(activity, prefix, getEventName(isForeground, "_impr"),
                    screenName, nativeAd, adId);
            // The standard binding is used for every size on this path, so the icon is shown when
            // the ad has one.
            populateNativeAdView(nativeAd, nativeAdView);
            container.removeAllViews();
            container.addView(nativeAdView);
        }
    }
}
