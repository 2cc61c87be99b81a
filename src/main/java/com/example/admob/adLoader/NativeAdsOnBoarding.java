/*
 * Shows one onboarding native ad from Google Mobile Ads inside a caller's FrameLayout, either from
 * a single static cached ad filled by a preload or from a fresh request. If neither is possible,
 * it falls back to an onboarding banner. Shared static state ties the calls together: mNativeAd is
 * the cache, the current* fields remember the last showNativeAd screen, two flags track preload
 * progress, and preloadListener forwards preload events. When a paid event arrives, the impression
 * is logged and the cache is cleared. A click on a preloaded ad calls loadOrShowNativeAd, which
 * reloads into the remembered screen if one is set and otherwise preloads again.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class NativeAdsOnBoarding {
    /**
     * These current* fields record the arguments of the last showNativeAd call.
     * clearCurrentOnDestroy nulls activity, placement, layout and listener together when that
     * activity is destroyed, so no destroyed screen stays referenced.
     */
    public static Activity currentActivity;
    public static String currentPlacement;
    public static FrameLayout currentLayout;
    /**
     * This holds the showLoading argument as it was passed. loadOrShowNativeAd does not read it
     * and always reshows with false.
     */
    public static boolean currentUseCachedAd;
    public static boolean currentCompactLayout;
    public static NativeAdsListener currentListener;
    public static CustomAdsListener preloadListener;
    /**
     * mNativeAd is the single cached ad. preLoadNativeAd only starts a request while it is null.
     * It is cleared by logPaidImpression, by a click on a freshly loaded ad, and at the start of
     * loadOrShowNativeAd.
     */
    public static NativeAd mNativeAd;
    /**
     * preLoadNativeAd resets this to false when it starts a request, onAdFailedToLoad sets it to
     * true, and onAdLoaded sets it back to false.
     */
    public static Boolean isPreloadFailedToLoad = false;
    public static Boolean isAdLoading = false;

    /**
     * The ad's paid event is the impression signal here. Each revenue callback runs
     * logPaidImpression with the values captured at bind time.
     */
    public static void bindPaidEventListener(Context context, NativeAd nativeAd, String adUnitId, String eventName, String placement, NativeAdsListener listener) {
        nativeAd.setOnPaidEventListener(adValue -> {
            logPaidImpression(context, eventName, placement, adUnitId, listener, adValue);
        });
    }

    public static CustomAdsListener getPreloadListener() {
        return preloadListener;
    }

    /**
     * The event name is the string-resource prefix plus eventName; with "f_impr" it is the prefix
     * followed by f_impr. Clearing mNativeAd stops the same ad from being shown again from the
     * cache and lets the next preload run. listener is called without a null check, so callers
     * must pass a non-null one.
     */
    public static void logPaidImpression(Context context, String eventName, String placement, String adUnitId, NativeAdsListener listener, AdValue adValue) {
        // Log Firebase event
        AppEventHandler.Companion.getInstance()
                .logFirebaseEventsMessages(context.getString(R.string._on_b_ads_native_) + eventName, eventName, placement, true, false);

        // Log revenue
        Utility.paidAdLog(adValue, adUnitId);

        // Reset ad state and trigger the callback
        mNativeAd = null;
        listener.onAdImpression();
    }

    /**
     * This only delegates, so the cache is discarded and the next step depends on whether a
     * current screen is recorded.
     */
    public static void reloadNativeAd(Activity activity, String placement) {
        loadOrShowNativeAd(activity, placement);
    }

    /**
     * This is the forNativeAd callback for preloads. It overwrites any ad already cached, and that
     * ad is not destroyed.
     */
    public static void cacheNativeAd(NativeAd nativeAd) {
        NativeAdsOnBoarding.mNativeAd = nativeAd;
    }

    /**
     * showNativeAd's fresh-load path calls this on success. Storing the ad in mNativeAd also
     * blocks preloads until its paid event clears the cache. adView was already attached to layout
     * by showNativeAd, so removeAllViews detaches it before it is added again; adding a view that
     * still has a parent throws.
     */
    public static void showLoadedAd(Activity activity, String placement, NativeAdsListener listener, NativeAdView adView, FrameLayout layout, NativeAd ad) {
        mNativeAd = ad;
        String nativeAdLoaderId = FirebaseAds.onBoardingNativeAdLoader_ID(activity);
        bindPaidEventListener(activity, mNativeAd, nativeAdLoaderId, "f_impr", placement, listener);

        populateNativeAdView(mNativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }

    /**
     * The cache is cleared first. If a screen is recorded, the ad is reshown there with
     * showLoading false, which always sends a fresh request into that layout. Otherwise a preload
     * starts. Any exception is printed and not rethrown.
     */
    public static void loadOrShowNativeAd(Activity activity, String placement) {
        try {
            mNativeAd = null;
            // All four fields must be non-null. They are set together in showNativeAd and cleared
            // together when the activity is destroyed.
            if (currentActivity != null && currentPlacement != null && currentLayout != null && currentListener != null) {
                showNativeAd(currentActivity, currentPlacement, currentLayout, false, currentCompactLayout, currentListener);
                return;
            }
            preLoadNativeAd(activity, placement);
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    /**
     * There is one listener slot, and a new listener replaces the old one. Preload callbacks look
     * the listener up through getPreloadListener when they fire, so a listener set after loadAd
     * still receives later events.
     */
    public static void initPreloadListener(CustomAdsListener listener) {
        preloadListener = listener;
    }

    /**
     * Nothing happens if either argument is null. Each asset is filled only when its view was
     * registered and the ad supplies it. A missing headline, CTA or body leaves the layout's text
     * unchanged, while a missing icon or advertiser is made INVISIBLE, which keeps its space. The
     * inflated layout must contain rl_text_loading and rel_main_ad, or findViewById returns null
     * and this throws.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd != null && adView != null) {
            //Headline
            if (adView.getHeadlineView() != null) {
                if (nativeAd.getHeadline() != null) {
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                }
            }
            //CTA
            if (adView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() != null) {
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            }
            //Body
            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() != null) {
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }
            if (adView.getIconView() != null) {
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAd.Image icon = nativeAd.getIcon();
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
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
            // The loading panel is swapped for the real ad content only after every asset is
            // filled.
            adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
            adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
            // setNativeAd comes last, after the asset views are populated, and binds the ad to
            // this view.
            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * A request starts only when the network is up, no ad is cached, and the remove-ads preference
     * is false. The ad itself arrives through cacheNativeAd, and the AdListener below only logs
     * events and forwards them to preloadListener.
     */
    public static void preLoadNativeAd(Activity activity, String placement) {
        if (Utility.isNetworkConnected(activity)  && mNativeAd == null && !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            String nativeAdLoaderId = FirebaseAds.onBoardingNativeAdLoader_ID(activity);
            NativeAdsOnBoarding.isPreloadFailedToLoad = false;
            isAdLoading = true;

            //log an event for ad request
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_request",
                            "f_request", placement, true, false);


            AdLoader adLoader;
            AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdLoaderId);
            // On success the ad goes straight to the static cache and is not shown; a later
            // showNativeAd call with showLoading true displays it.
            adLoader = builder.forNativeAd(NativeAdsOnBoarding::cacheNativeAd)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance()
                                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_click",
                                            "f_click", placement, true, false);

                            if (getPreloadListener() != null)
                                getPreloadListener().onAdClicked();
                            // After a click the preloaded ad counts as used. reloadNativeAd clears
                            // the cache and either loads a fresh ad into the recorded screen or
                            // preloads a replacement.
                            reloadNativeAd(activity, placement);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance()
                                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_close",
                                            "f_close", placement, true, false);

                            if (getPreloadListener() != null)
                                getPreloadListener().onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The error code goes into the first event name, so code 3 gives the
                            // prefix followed by f_ftl_3, while the second argument stays f_ftl.
                            NativeAdsOnBoarding.isPreloadFailedToLoad = true;
                            isAdLoading = false;
                            AppEventHandler.Companion.getInstance()
                                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_ftl_" + loadAdError.getCode(),
                                            "f_ftl", placement, true, false);

                            if (getPreloadListener() != null)
                                getPreloadListener().onAdFailedToLoad(loadAdError);
                        }


                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            if (getPreloadListener() != null)
                                getPreloadListener().onAdImpression();
                        }


                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // This chained assignment clears both flags at once.
                            NativeAdsOnBoarding.isAdLoading = NativeAdsOnBoarding.isPreloadFailedToLoad = false;

                            AppEventHandler.Companion.getInstance()
                                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_load",
                                            "f_load", placement, true, false);

                            if (getPreloadListener() != null)
                                getPreloadListener().onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance()
                                    .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_open",
                                            "f_open", placement, true, false);

                            if (getPreloadListener() != null)
                                getPreloadListener().onAdOpened();
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void removePreloadListener() {
        preloadListener = null;
    }

    /**
     * This registers a lifecycle callback that acts only when this exact activity is destroyed,
     * and then unregisters itself. The current* fields are cleared only if they still point at
     * this activity, so a newer screen's recorded state is not wiped.
     */
    private static void clearCurrentOnDestroy(Activity activity) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Callbacks from every other activity are ignored, so the listener stays
                // registered until its own activity is destroyed.
                if (destroyed != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (currentActivity == activity) {
                    currentActivity = null;
                    currentPlacement = null;
                    currentLayout = null;
                    currentListener = null;
                }
            }

            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }

    /**
     * After the network and remove-ads checks, showLoading picks one of three paths. If true and
     * an ad is cached, the cached ad is shown. If false, a fresh ad is requested into this layout.
     * If true with nothing cached, the banner fallback is used. In every path the loading panel is
     * shown first, until an ad fills the view.
     */
    public static void showNativeAd(Activity activity, String placement, FrameLayout layout, boolean showLoading, boolean isCompactLayout, NativeAdsListener listener) {
        if (Utility.isNetworkConnected(activity)&& !PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            // The destroy hook is registered only when the activity changes, so repeated calls
            // from one screen don't stack callbacks.
            if (currentActivity != activity) clearCurrentOnDestroy(activity);
            currentActivity = activity;
            currentPlacement = placement;
            currentLayout = layout;
            currentUseCachedAd = showLoading;
            currentListener = listener;
            currentCompactLayout = isCompactLayout;

            NativeAdView nativeAdView;
            // The compact flag picks which of the two onboarding layouts is inflated. Both layouts
            // are expected to provide the same view ids.
            if (isCompactLayout) {
                nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_on_boarding, null);
            } else {
                nativeAdView = (NativeAdView)
                        LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_big_native_lang_on_boarding, null);
            }

            RelativeLayout loadingView = nativeAdView.findViewById(com.example.admob.R.id.rl_text_loading);
            nativeAdView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // The asset views must be registered before populateNativeAdView runs, because it
            // reads them back through these getters and skips any that are null.
            nativeAdView.setMediaView(nativeAdView.findViewById(com.example.admob.R.id.media_view));


            nativeAdView.setHeadlineView(nativeAdView.findViewById(com.example.admob.R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(com.example.admob.R.id.tvBody));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(com.example.admob.R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(com.example.admob.R.id.icon));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(com.example.admob.R.id.tertiary));


            // The view is attached at once, so the loading panel is visible while a request is
            // pending.
            layout.removeAllViews();
            layout.addView(nativeAdView);

            // The cached ad is used only here; the fresh-load branch never reads mNativeAd.
            if (showLoading && mNativeAd != null) {
                String adUnitId = FirebaseAds.onBoardingNativeAdLoader_ID(activity);

                bindPaidEventListener(activity, mNativeAd, adUnitId, "f_impr", placement, listener);
                populateNativeAdView(mNativeAd, nativeAdView);
                layout.removeAllViews();
                layout.addView(nativeAdView);
                return;
            } else if (!showLoading) {
                AdLoader adLoader;
                String nativeAdLoaderId = FirebaseAds.onBoardingNativeAdLoader_ID(activity);
                //log an event for ad request
                AppEventHandler.Companion.getInstance()
                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_request",
                                "f_request", placement, true, false);

                AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdLoaderId);
                // The loaded ad fills the same nativeAdView that is already on screen, through
                // showLoadedAd.
                adLoader = builder.forNativeAd(ad -> showLoadedAd(activity, placement, listener, nativeAdView, layout, ad))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AppEventHandler.Companion.getInstance()
                                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_close",
                                                "f_close", placement, true, false);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                AppEventHandler.Companion.getInstance()
                                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_ftl_" + loadAdError.getCode(),
                                                "f_ftl", placement, true, false);
                                // Fall back to a banner ad
                                BannerAds.showOnBoardingBanner(activity, layout, loadingView, placement);


                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AppEventHandler.Companion.getInstance()
                                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_click",
                                                "f_click", placement, true, false);
                                // A click drops the cache and calls showNativeAd again with the
                                // same arguments. Since showLoading is false on this path, a new
                                // view is inflated and another fresh ad is requested. The activity
                                // is unchanged, so no extra destroy hook is added.
                                mNativeAd = null;
                                showNativeAd(activity, placement, layout, showLoading, isCompactLayout, listener);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }


                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                AppEventHandler.Companion.getInstance()
                                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_load",
                                                "f_load", placement, true, false);
                            }

                            @Override
                            public void onAdOpened() {
                                AppEventHandler.Companion.getInstance()
                                        .logFirebaseEventsMessages(activity.getString(R.string._on_b_ads_native_) + "f_open",
                                                "f_open", placement, true, false);
                            }
                        })
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // No cached ad: fall back to a banner ad
                BannerAds.showOnBoardingBanner(activity, layout, loadingView, placement);
            }
        }
    }

}
