/*
 * Loads, caches and shows AdMob native ads for an app-language screen, and logs each step of an
 * ad's life as an analytics event. preLoadNativeAd fetches an ad ahead of time into the shared
 * mNativeAd. showNativeAd inflates a layout with a loading placeholder, then binds that cached ad,
 * loads a fresh one, or falls back to a banner. showNativeAd also saves its arguments in static
 * fields, so showOrPreloadNativeAd can later reload into the same container, or preload when that
 * screen is gone. The cached ad is cleared once its paid event fires, which lets the next
 * preLoadNativeAd request a new one. All state is static and shared by every caller.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.CustomAdsListener;
import com.example.admob.helper.Utility;
import com.example.admob.interfaces.NativeAdsListener;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class NativeAdsAppLanguage {

    /**
     * True from the moment preLoadNativeAd sends a request until that request's failure or load
     * callback runs.
     */
    public static Boolean isAdsLoading = false;
    /**
     * Set only when the latest preload failed; it goes back to false when a new preload starts or
     * one loads.
     */
    public static Boolean isPreloadFailedToLoad = false;
    /**
     * This field and the ones down to listener hold the arguments of the latest showNativeAd call;
     * showOrPreloadNativeAd reads them back to reload into the same container.
     */
    public static String placement;
    public static FrameLayout adContainer;
    public static boolean usePreloadedAd;
    public static boolean isOnBoarding;
    public static Activity activity;
    public static NativeAdsListener listener;
    /**
     * The one cached ad shared by the preload and show paths. While it is non-null,
     * preLoadNativeAd returns without a request. It is set back to null when its paid event fires,
     * when a freshly shown ad is clicked, and at the start of showOrPreloadNativeAd.
     */
    public static NativeAd mNativeAd;
    /**
     * Layout choice of the last showNativeAd call, "big_native" until one is made; it is read back
     * through getAdType when a click re-shows the ad.
     */
    public static String adType = "big_native";
    /**
     * Optional outside listener that receives each preload callback; every forward checks it for
     * null first, so preloading also works with none set.
     */
    public static CustomAdsListener preloadListener;

    /**
     * Runs when the SDK reports revenue for a shown ad. The event name is the language-native
     * prefix string plus adType, and callers pass "f_impr" there, so this also serves as the
     * impression log. Clearing mNativeAd afterwards lets the next preLoadNativeAd fetch a new ad
     * instead of returning early.
     */
    public static void onPaidEvent(Context mContext, String adType, String aPlacement, String adUnitId, NativeAdsListener listener, AdValue adValue) {
        AppEventHandler
                .Companion
                .getInstance()
                .logFirebaseEventsMessages
                        (mContext.getString(R.string._lang_ads_native_) + adType, adType, aPlacement, true, false);
        Utility.paidAdLog(adValue, adUnitId);
        mNativeAd = null;
        // This listener was captured when the paid listener was attached, so the impression goes
        // to the screen that showed the ad.
        listener.onAdImpression();
    }

    /**
     * Callback for a freshly loaded ad from showNativeAd. The ad becomes the cached ad, gets a
     * paid-event listener and is bound into the adView that is already inflated, and the container
     * is then reset to hold only that view.
     */
    public static void displayLoadedAd(Activity mContext, String mPlacement, NativeAdsListener listener, NativeAdView adView, FrameLayout adContainer, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        attachPaidEventListener(mContext, mNativeAd, FirebaseAds.languageNativeAdLoader_ID(mContext), "f_impr", mPlacement, listener);
        populateNativeAdView(mNativeAd, adView);
        // adView was already added as a placeholder by showNativeAd; removing all views first
        // detaches it, since adding a view that still has a parent throws.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public static void attachPaidEventListener(Context mContext, NativeAd nativeAd, String adUnitID, String adType, String mPlacement, NativeAdsListener listener) {
        // The lambda captures every argument, so the paid event is logged with the placement and
        // listener of this call, not with values saved later in static fields.
        nativeAd.setOnPaidEventListener(adValue -> onPaidEvent(mContext, adType, mPlacement, adUnitID, listener, adValue));
    }

    public static CustomAdsListener getPreloadListener() {
        return preloadListener;
    }

    /**
     * Replaces any earlier listener; only one listener receives preload callbacks at a time.
     */
    public static void initPreloadListener(CustomAdsListener listener) {
        preloadListener = listener;
    }

    public static void removePreloadListener() {
        preloadListener = null;
    }

    /**
     * Behaves the same as showOrPreloadNativeAd: it clears the cache, then re-shows into the saved
     * slot or preloads.
     */
    public static void reloadNativeAd(Activity mActivity, String placement) {
        showOrPreloadNativeAd(mActivity, placement);
    }

    public static String getAdType() {
        return adType;
    }

    public static void setNativeAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    /**
     * Fetches an ad into mNativeAd without showing it. It returns early with no network, when an
     * ad is already cached, or when the remove-ads preference is set. Each callback logs an event
     * for this placement and forwards to the preload listener if one is set.
     */
    public static void preLoadNativeAd(Activity mActivity, String placement) {

        if (!Utility.isNetworkConnected(mActivity)) {
            return;
        }

        // A cached ad that has not yet had a paid event is kept rather than replaced.
        if (mNativeAd != null) {
            return;
        }

        if (PreferenceManager.getBooleanData(mActivity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        String adUnitId = FirebaseAds.languageNativeAdLoader_ID(mActivity);

        // Both flags are reset before the request, so readers see a load in progress and not a
        // previous failure.
        isPreloadFailedToLoad = false;
        isAdsLoading = true;

        AppEventHandler
                .Companion
                .getInstance()
                .logFirebaseEventsMessages
                        (mActivity.getString(R.string._lang_ads_native_) + "f_request",
                                "f_request", placement, true, false);


        new AdLoader.Builder(mActivity, adUnitId)
                .forNativeAd(nativeAd -> setNativeAd(nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppEventHandler
                                .Companion.getInstance()
                                .logFirebaseEventsMessages
                                        (mActivity.getString(R.string._lang_ads_native_) + "f_ftl_" + loadAdError.getCode(),
                                                "f_ftl", placement, true, false);
                        // The failure code becomes part of the event name, e.g. code 3 gives the
                        // prefix plus "f_ftl_3".
                        isPreloadFailedToLoad = true;
                        isAdsLoading = false;
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        isAdsLoading = false;
                        isPreloadFailedToLoad = false;
                        AppEventHandler
                                .Companion
                                .getInstance()
                                .logFirebaseEventsMessages(mActivity.getString(R.string._lang_ads_native_) + "f_load", "f_load", placement, true, false);
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AppEventHandler
                                .Companion
                                .getInstance()
                                .logFirebaseEventsMessages(mActivity.getString(R.string._lang_ads_native_) + "f_click", "f_click", placement, true, false);

                        // A click on a preloaded ad drops it, and through showOrPreloadNativeAd
                        // either loads a fresh ad into the saved slot or preloads again for this
                        // placement.
                        reloadNativeAd(mActivity, placement);
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppEventHandler
                                .Companion
                                .getInstance()
                                .logFirebaseEventsMessages
                                        (mActivity.getString(R.string._lang_ads_native_) + "f_close",
                                                "f_close", placement, true, false);
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdClosed();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // No analytics event is logged here; impressions are logged through the
                        // paid event instead.
                        super.onAdImpression();
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdImpression();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        AppEventHandler
                                .Companion.getInstance()
                                .logFirebaseEventsMessages
                                        (mActivity.getString(R.string._lang_ads_native_) + "f_open",
                                                "f_open", placement, true, false);
                        if (getPreloadListener() != null) {
                            getPreloadListener().onAdOpened();
                        }
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());


    }

    /**
     * Copies the ad's assets into the views registered on adView. A text asset is set only when
     * both its view and the asset exist, so a layout without, for example, a body view is left
     * alone. A missing icon or advertiser is hidden with INVISIBLE, which keeps its space in the
     * layout.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) {
            return;
        }

        if (adView.getHeadlineView() != null && nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (adView.getBodyView() != null && nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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


        // Swaps the loading placeholder for the ad content. The findViewById results are used
        // without null checks, so any layout passed here needs both ids.
        View rlTextLoading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        rlTextLoading.setVisibility(View.GONE);
        View relMainAd = adView.findViewById(com.example.admob.R.id.rel_main_ad);
        relMainAd.setVisibility(View.VISIBLE);

        // Called last, after the asset views are set and filled, so the ad is registered with the
        // finished view.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Shows an ad in adContainer, starting with a placeholder view. With usePreloadedAd true it
     * binds the cached ad, or shows the app-language banner when no ad is cached. With false it
     * requests a fresh ad, and if that fails it shows the onboarding banner.
     */
    public static void showNativeAd(Activity mActivity, String placement, FrameLayout adContainer,
                                    boolean usePreloadedAd, boolean isOnBoarding, String adType, NativeAdsListener listener) {

        if (!Utility.isNetworkConnected(mActivity)) {
            return;
        }

        if (PreferenceManager.getBooleanData(mActivity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        // Saved so that showOrPreloadNativeAd can reload into this same container later, as long
        // as the activity is still alive.
        NativeAdsAppLanguage.activity = mActivity;
        NativeAdsAppLanguage.placement = placement;
        NativeAdsAppLanguage.adContainer = adContainer;
        NativeAdsAppLanguage.usePreloadedAd = usePreloadedAd;
        NativeAdsAppLanguage.listener = listener;
        NativeAdsAppLanguage.isOnBoarding = isOnBoarding;
        NativeAdsAppLanguage.adType = adType;

        // isOnBoarding takes priority over adType. Otherwise only "small_native" picks the small
        // layout, and any other value, for example "medium", falls back to the big one.
        NativeAdView adView = isOnBoarding ? (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_native_on_boarding, null) :
                (adType.equals("big_native") ? (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_big_native_lang_on_boarding, null) :
                        adType.equals("small_native") ? (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_small_native_lang_on_boarding, null) :
                                (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_big_native_lang_on_boarding, null));

        // The placeholder stays visible and the ad content hidden until populateNativeAdView swaps
        // them.
        RelativeLayout rlTextLoading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
        rlTextLoading.setVisibility(View.VISIBLE);


        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(com.example.admob.R.id.media_view));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
        adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
        adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
        adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));

        // The view is added right away, so the placeholder shows while the ad loads or the banner
        // is fetched.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Cached path: the ad stays in mNativeAd until its paid event clears it, so a repeat call
        // before then binds the same ad again.
        if (usePreloadedAd && mNativeAd != null) {
            attachPaidEventListener(mActivity, mNativeAd, FirebaseAds.languageNativeAdLoader_ID(mActivity), "f_impr", placement, listener);
            populateNativeAdView(mNativeAd, adView);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            return;
        }

        // Fresh path: a new request whose result goes to displayLoadedAd; the cached ad is neither
        // read nor used.
        if (!usePreloadedAd) {
            String adUnitID = FirebaseAds.languageNativeAdLoader_ID(mActivity);
            FirebaseAds.bigNativeAdLoader_ID_reload(mActivity);

            AppEventHandler
                    .Companion
                    .getInstance()
                    .logFirebaseEventsMessages(mActivity.getString(R.string._lang_ads_native_) + "f_request",
                            "f_request",
                            placement, true, false);

            new AdLoader.Builder(mActivity, adUnitID)
                    .forNativeAd(nativeAd -> NativeAdsAppLanguage.displayLoadedAd(mActivity, placement, listener, adView, adContainer, nativeAd))
                    .withAdListener(new AdListener() {


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppEventHandler
                                    .Companion.getInstance()
                                    .logFirebaseEventsMessages
                                            (mActivity.getString(R.string._lang_ads_native_) + "f_ftl_" + loadAdError.getCode(),
                                                    "f_ftl", placement, true, false);
                            // On failure an onboarding banner takes over the container, and the
                            // placeholder view is handed to it.
                            BannerAds.showOnBoardingBanner(mActivity, adContainer, rlTextLoading, placement);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            AppEventHandler
                                    .Companion
                                    .getInstance()
                                    .logFirebaseEventsMessages(mActivity.getString(R.string._lang_ads_native_) + "f_load", "f_load", placement, true, false);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler
                                    .Companion
                                    .getInstance()
                                    .logFirebaseEventsMessages(mActivity.getString(R.string._lang_ads_native_) + "f_click", "f_click", placement, true, false);

                            // A click drops the cache and runs this method again with the same
                            // arguments, so a new ad replaces the clicked one. getAdType returns
                            // the adType saved at the start of this call, unless another call has
                            // changed it since.
                            mNativeAd = null;
                            showNativeAd(mActivity, placement, adContainer, usePreloadedAd, isOnBoarding, getAdType(), listener);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler
                                    .Companion
                                    .getInstance()
                                    .logFirebaseEventsMessages
                                            (mActivity.getString(R.string._lang_ads_native_) + "f_close",
                                                    "f_close", placement, true, false);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler
                                    .Companion.getInstance()
                                    .logFirebaseEventsMessages
                                            (mActivity.getString(R.string._lang_ads_native_) + "f_open",
                                                    "f_open", placement, true, false);
                        }
                    }).build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            // Reached only when usePreloadedAd is true and no ad is cached.
            BannerAds.showAppLanguageBanner(mActivity, adContainer, rlTextLoading, placement);
        }
    }

    /**
     * Shows only the placeholder of the big or small layout, with the same fallback to big for an
     * unknown adType. It loads no ad and saves no slot, so a later showNativeAd replaces this
     * view.
     */
    public static void showNativeLoadingView(Activity mActivity, FrameLayout adContainer,
                                             String adType) {

        if (!Utility.isNetworkConnected(mActivity)) {
            return;
        }

        if (PreferenceManager.getBooleanData(mActivity, PreferenceKeys.is_remove_ads)) {
            return;
        }
        NativeAdView adView =
                (adType.equals("big_native") ? (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_big_native_lang_on_boarding, null) :
                        adType.equals("small_native") ? (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_small_native_lang_on_boarding, null) :
                                (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_big_native_lang_on_boarding, null));

        RelativeLayout rlTextLoading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
        rlTextLoading.setVisibility(View.VISIBLE);

        adContainer.removeAllViews();
        adContainer.addView(adView);

    }

    /**
     * Always clears the cached ad first. If a complete slot saved by showNativeAd is still usable,
     * it loads a fresh ad into it, whatever usePreloadedAd was saved. Otherwise it preloads with
     * the given activity and placement.
     */
    public static void showOrPreloadNativeAd(Activity mActivity, String placement) {
        try {
            mNativeAd = null;
            // A slot saved from a screen that is gone is forgotten, so the branch below preloads.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                activity = null;
                adContainer = null;
                listener = null;
            }
            // The placement used here is the saved field, not the parameter; the parameter is used
            // only for the preload below.
            if (activity != null && NativeAdsAppLanguage.placement != null && adContainer != null && listener != null) {
                NativeAdsAppLanguage.showNativeAd(activity, NativeAdsAppLanguage.placement, adContainer, false, isOnBoarding, adType, listener);
                return;
            }
            // mNativeAd was just cleared, so the preload gets past its cached-ad check and only
            // the network and remove-ads checks can stop it.
            preLoadNativeAd(mActivity, placement);
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the click handlers that reach this method
            // are not interrupted.
            e.printStackTrace();
        }
    }
}
