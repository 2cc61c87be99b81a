/*
 * Creates AdMob banner views, loads them into containers the caller supplies, and logs each step
 * of an ad's lifecycle as a named event through AppEventHandler. Each loader builds an AdView,
 * picks its size and ad unit ID, adds it to a container, calls loadAd and attaches an AdListener.
 * That listener's event names join a prefix to a stage such as f_request, f_load or f_ftl. If a
 * first request fails and FirebaseAds.isBackIdRequired returns "true", a backup request goes into
 * the same container under b_ stage names; in the built-in chains a backup failure hides the
 * container. The static mAdView and eventPrefix are set only by loadAdmob_BannerADs and its
 * backup, and destroyAd clears mAdView; the other loaders keep their AdView in a local.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.admob.R;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.CustomAdsListener;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class BannerAds {
    /**
     * Shared by every call to loadAdmob_BannerADs and its backup, and overwritten on each one. The
     * listeners keep the prefix that was set when their own request was made.
     */
    public static String eventPrefix = "";
    /**
     * Replaced on each loadAdmob_BannerADs or backup call. The listeners in those two methods
     * refer to the AdView created for their own request, not to this field.
     */
    public static AdView mAdView;

    /** Pause, resume and destroy act on the last banner created (mAdView). */
    public static void pauseAd() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public static void resumeAd() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public static void destroyAd(String screenName) {
        if (mAdView != null) {
            mAdView.destroy();
            // Clearing the field makes later pauseAd and resumeAd calls do nothing until another
            // loadAdmob_BannerADs or backup call sets it again. Views made by loadBanner,
            // loadBannerAd and the other local-only loaders are never reached by these three
            // methods.
            mAdView = null;
        }
    }

    /**
     * Loads a banner whose size, ad unit and event prefix depend on from. The from argument must
     * be non-null, because equals is called on it. The firebaseAnalytics argument is only passed
     * on to the backup call. Nothing is returned; the outcome appears as events, container
     * visibility and a possible backup request.
     */
    public static void loadAdmob_BannerADs(Activity activity, FrameLayout container, String screenName, FirebaseAnalytics firebaseAnalytics, String from, boolean isEnable) {
        // Returns before any view is created when there is no activity, no network, the
        // is_remove_ads preference is set, or the caller passed isEnable false. In those cases the
        // container is left exactly as it was.
        if (activity == null || !Utility.isNetworkConnected(activity) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads) || !isEnable) {
            return;
        }

        // The static field now points at this banner, so pauseAd, resumeAd and destroyAd act on it
        // from here on.
        mAdView = new AdView(activity);

        // "splash" and "home" both get an adaptive size fitted to the screen width and differ only
        // in prefix and ad unit ID. Any other value, including an empty string, takes the
        // remote-configured size from getBannerAdSize and the general banner ID.
        if (from.equals("splash")) {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_spl_);
            mAdView.setAdSize(getAdaptiveAdsize(activity));
            mAdView.setAdUnitId(FirebaseAds.bannerAds_ID_splash(activity));

        } else if (from.equals("home")) {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_);
            mAdView.setAdSize(getAdaptiveAdsize(activity));
            mAdView.setAdUnitId(FirebaseAds.bannerAds_ID_home(activity, false));

        } else {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_);
            mAdView.setAdSize(getBannerAdSize(activity));
            mAdView.setAdUnitId(FirebaseAds.bannerAds_ID(activity));
        }

        // These finals pin this request's view and prefix for the listener. If the failure
        // callback below starts the backup, that call overwrites mAdView and eventPrefix, so the
        // callbacks must not read the statics.
        final AdView bannerView = mAdView;
        final String bannerPrefix = eventPrefix;
        container.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        // This uses the static eventPrefix directly; it was just set above and nothing has changed
        // it yet.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "f_request", "f_request", screenName, true, false);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "f_click", "f_click", screenName, true, false);
            }

            @Override
            public void onAdClosed() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "f_close", "f_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // The failed view stays inside the container, hidden. A backup started below adds
                // a second AdView next to it.
                bannerView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                // The error code becomes part of the event name. With a prefix P and error code 3,
                // the name logged is P + "f_ftl_3", while the second argument stays the fixed
                // "f_ftl".
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName, true, false);
                // Only the exact string "true" starts the backup; any other value ends the chain
                // with the container hidden.
                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    loadAdmob_BannerADsReLoad(activity, container, screenName, firebaseAnalytics, from);
                }
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "f_open", "f_open", screenName, true, false);
            }

            @Override
            public void onAdLoaded() {
                // The paid-event listener is bound only once the ad has loaded. Each later
                // onAdLoaded call sets it again, which replaces the earlier listener rather than
                // adding another.
                attachPaidEventLogger(bannerView, screenName, bannerPrefix, "f_impr");
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "f_load", "f_load", screenName, true, false);
                // Only the banner view is shown here. This path never hides the container before a
                // success, so it is not shown again.
                bannerView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Returns the prefix from the most recent loadAdmob_BannerADs or backup call, which may belong
     * to a different request than the caller's.
     */
    public static String getEventPrefix() {
        return eventPrefix;
    }

    /**
     * Backup request that the primary banner's failure callback starts. Unlike the primary, it
     * does not check the network, the remove-ads flag or isEnable. All three from values use the
     * same bannerAds_ID_reload ad unit, and only size and prefix still follow from.
     */
    public static void loadAdmob_BannerADsReLoad(Activity activity, FrameLayout container, String screenName, FirebaseAnalytics firebaseAnalytics, String from) {

        mAdView = new AdView(activity);

        if (from.equals("splash")) {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_spl_);
            mAdView.setAdSize(getAdaptiveAdsize(activity));

        } else if (from.equals("home")) {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_);
            mAdView.setAdSize(getAdaptiveAdsize(activity));

        } else {
            eventPrefix = activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_);
            mAdView.setAdSize(getBannerAdSize(activity));
        }
        // The ad unit is set after the size branch because it is the same for every from value.
        mAdView.setAdUnitId(FirebaseAds.bannerAds_ID_reload(activity));
        final AdView bannerView = mAdView;
        final String bannerPrefix = eventPrefix;

        container.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Backup events use b_ stage names so the primary and the backup can be told apart under
        // the same prefix.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + "b_request", "b_request", screenName, true, false);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "b_click", "b_click", screenName, true, false);
            }

            @Override
            public void onAdClosed() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "b_close", "b_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // There is no further fallback: a failed backup is logged and then hidden, and the
                // chain ends here.
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "b_ftl_" + loadAdError.getCode(), "b_ftl", screenName, true, false);

                bannerView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "b_open", "b_open", screenName, true, false);
            }

            @Override
            public void onAdLoaded() {
                attachPaidEventLogger(bannerView, screenName, bannerPrefix, "b_impr");
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(bannerPrefix + "b_load", "b_load", screenName, true, false);
                // The primary's failure hid the container, so a successful backup must show the
                // container again as well as the view.
                container.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp and asks the SDK for an anchored adaptive banner
     * at that width in the current orientation. For example, a width of 1080 px at density 2.75
     * gives 392.7, which the int cast truncates to 392 dp.
     */
    public static AdSize getAdaptiveAdsize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adwidth = displayMetrics.widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adwidth);

    }

    /**
     * Maps the remote string to a fixed AdMob size: "banner" gives 320x50, "large_banner" 320x100,
     * and "rectangle_banner" 300x250. "smart_banner" maps to SMART_BANNER, and "adaptive_banner"
     * uses the full-width adaptive size. Any other string falls back to BANNER. The value must not
     * be null, because switching on a null String throws.
     */
    public static AdSize getBannerAdSize(Activity activity) {
        String bannerSize = FirebaseAds.admob_banner_control(activity);

        switch (bannerSize) {
            case "banner":
                return AdSize.BANNER;
            case "large_banner":
                return AdSize.LARGE_BANNER;
            case "rectangle_banner":
                return AdSize.MEDIUM_RECTANGLE;
            case "smart_banner":
                return AdSize.SMART_BANNER;
            case "adaptive_banner":
                return getAdaptiveAdsize(activity);
            default:
                return AdSize.BANNER;
        }

    }

    /**
     * Loads a banner of a size the caller chooses while a loading layout is shown in its place.
     * showReloadAd only picks the ad unit: bannerRvAdsId when true, the general banner ID when
     * false. Events always use the general banner prefix with f_ stage names.
     */
    public static void loadBanner(Activity activity, boolean showReloadAd, FrameLayout flAdsContainer, RelativeLayout rlLoadingCallerPage, String screenName, AdSize adSize) {
        if (activity == null || !Utility.isNetworkConnected(activity) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }
        AdView adView = new AdView(activity);
        flAdsContainer.addView(adView);
        // The loading layout is shown and the container hidden until onAdLoaded swaps them.
        rlLoadingCallerPage.setVisibility(View.VISIBLE);
        flAdsContainer.setVisibility(View.GONE);
        adView.setAdSize(adSize);


        // The AdView is already in the container at this point. Size and ad unit are both set
        // here, before loadAd is called.
        if (showReloadAd) {
            adView.setAdUnitId(FirebaseAds.bannerRvAdsId(activity));
        } else {
            adView.setAdUnitId(FirebaseAds.bannerAds_ID(activity));
        }
        adView.setBackgroundColor(activity.getResources().getColor(R.color.white));

        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_request", "f_request", screenName, true, false);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_click", "f_click", screenName, true, false);
            }

            @Override
            public void onAdClosed() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_close", "f_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName, true, false);
                super.onAdFailedToLoad(loadAdError);
                // The backup reuses the caller's adSize and the same container. Through
                // loadBannerIntoLayout, the container becomes visible at once and holds the backup
                // view next to the failed one.
                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    showReloadBanner(activity, flAdsContainer, screenName, adSize);
                }
            }

            @Override
            public void onAdLoaded() {
                attachPaidEventLogger(adView, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_), "f_impr");
                // On success the loading layout and the container swap visibility. The failure
                // path does not touch the loading layout.
                rlLoadingCallerPage.setVisibility(View.GONE);
                flAdsContainer.setVisibility(View.VISIBLE);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_load", "f_load", screenName, true, false);

            }

            @Override
            public void onAdOpened() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_open", "f_open", screenName, true, false);
            }
        });
    }

    /**
     * Entry point for the backup banner; it only forwards to loadBannerIntoLayout.
     */
    public static void showReloadBanner(Activity activity, FrameLayout container, String screenName, AdSize bannerAdSize) {
        loadBannerIntoLayout(activity, container, screenName, bannerAdSize);
    }

    /**
     * Loads a backup banner at a given size using the bannerAds_ID_reload ad unit and the general
     * banner prefix with b_ names. The container is made visible before the request finishes and
     * is hidden only on failure, so a success needs no visibility change.
     */
    public static void loadBannerIntoLayout(Activity activity, FrameLayout container, String screenName, AdSize bannerAdSize) {

        container.setVisibility(View.VISIBLE);

        AdView adView = new AdView(activity);
        adView.setAdSize(bannerAdSize);
        adView.setAdUnitId(FirebaseAds.bannerAds_ID_reload(activity));
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_request", "b_request", screenName, true, false);
        adView.setBackgroundColor(activity.getResources().getColor(R.color.white));


        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is added to the container after loadAd; the request and the attachment do not
        // depend on each other's order.
        adView.loadAd(adRequest);
        container.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_click", "b_click", screenName, true, false);
            }

            @Override
            public void onAdClosed() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_close", "b_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // The whole container is hidden, including any earlier views the caller left in
                // it. This method starts no further backup.
                container.setVisibility(View.GONE);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", screenName, true, false);
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_open", "b_open", screenName, true, false);

            }

            @Override
            public void onAdLoaded() {
                attachPaidEventLogger(adView, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_), "b_impr");
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "b_load", "b_load", screenName, true, false);
                super.onAdLoaded();
            }

        });
    }

    /**
     * Requests a collapsible banner at the adaptive size using the home ad unit variant (the
     * second argument is true) and the home prefix. On failure with backups enabled, the backup is
     * always a standard 320x50 BANNER through showReloadBanner, not a collapsible one.
     */
    public static void loadCollapsibleBanner(Activity activity, FrameLayout container, String screenName) {
        if (activity == null || !Utility.isNetworkConnected(activity) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        AdView adView = new AdView(activity);
        container.addView(adView);
        // Unlike loadBanner, the container is shown before the ad loads, with the white background
        // set further down.
        container.setVisibility(View.VISIBLE);

        adView.setAdSize(getAdaptiveAdsize(activity));
        Bundle extras = new Bundle();
        // The "collapsible" extra with value "bottom" asks AdMob to serve the banner as
        // collapsible, anchored at the bottom. It reaches the request only through
        // addNetworkExtrasBundle with AdMobAdapter below.
        extras.putString("collapsible", "bottom");

        adView.setAdUnitId(FirebaseAds.bannerAds_ID_home(activity, true));

        adView.setBackgroundColor(activity.getResources().getColor(R.color.white));

        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_request", "f_request", screenName, true, false);

        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_click", "f_click", screenName, true, false);
            }

            @Override
            public void onAdClosed() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_close", "f_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", screenName, true, false);
                super.onAdFailedToLoad(loadAdError);
                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    showReloadBanner(activity, container, screenName, AdSize.BANNER);
                }
            }

            @Override
            public void onAdLoaded() {
                attachPaidEventLogger(adView, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_), "f_impr");
                container.setVisibility(View.VISIBLE);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_load", "f_load", screenName, true, false);
            }

            @Override
            public void onAdOpened() {

                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_home_) + "f_open", "f_open", screenName, true, false);
            }
        });
    }

    /**
     * Forwards unchanged to loadBannerAd; the screen helpers below call it for their backup
     * requests.
     */
    public static void requestBannerAd(Activity activity, FrameLayout container, RelativeLayout loadingLayout, String screenName, String eventPrefix, String adUnitId, Boolean isBackup, AdSize adSize, CustomAdsListener listener) {
        loadBannerAd(activity, container, loadingLayout, screenName, eventPrefix, adUnitId, isBackup, adSize, listener);
    }

    /**
     * Shared loader that uses the caller's prefix, ad unit and size, and forwards every callback
     * to listener after logging it. The eventPrefix parameter shadows the static field, so this
     * method never reads or changes the static prefix. isBackup must be non-null, since each
     * ternary unboxes it, and it chooses b_ or f_ stage names. listener must be non-null, because
     * every callback calls it.
     */
    public static void loadBannerAd(Activity activity, FrameLayout container, RelativeLayout loadingLayout, String screenName, String eventPrefix, String adUnitId, Boolean isBackup, AdSize adSize, CustomAdsListener listener) {
        if (activity == null || !Utility.isNetworkConnected(activity) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        AdView adView = new AdView(activity);
        container.addView(adView);
        // The container's visibility is not changed here; it becomes visible only in onAdLoaded,
        // and hiding it on failure is left to the listener.
        loadingLayout.setVisibility(View.VISIBLE);

        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);

        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_request" : "f_request"), isBackup ? "b_request" : "f_request", screenName, true, false);

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_click" : "f_click"), isBackup ? "b_click" : "f_click", screenName, true, false);
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_close" : "f_close"), isBackup ? "b_close" : "f_close", screenName, true, false);
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The name is built as prefix + stage + "_" + code. For a backup failing with code
                // 3, that gives prefix + "b_ftl_3", the same form as the other loaders.
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_ftl" : "f_ftl") + "_" + loadAdError.getCode(), isBackup ? "b_ftl" : "f_ftl", screenName, true, false);
                loadingLayout.setVisibility(View.GONE);
                super.onAdFailedToLoad(loadAdError);
                listener.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_load" : "f_load"), isBackup ? "b_load" : "f_load", screenName, true, false);
                // The load event is logged before the paid-event logger is bound, which is the
                // reverse of the order used by the other loaders.
                attachPaidEventLogger(adView, screenName, eventPrefix, isBackup ? "b_impr" : "f_impr");
                loadingLayout.setVisibility(View.GONE);
                // The white background is applied only after a successful load, so a failed
                // request adds no white area.
                adView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                container.setVisibility(View.VISIBLE);
                listener.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(eventPrefix + (isBackup ? "b_open" : "f_open"), isBackup ? "b_open" : "f_open", screenName, true, false);
                listener.onAdOpened();
            }
        });
    }

    /**
     * Exit-call screen banner: a 300x250 primary using the caller-native back ID under the caller
     * prefix. If it fails and backups are enabled, a 300x250 backup with the reload ID and the
     * same prefix follows. A failed backup hides the container, and that is the only place this
     * chain hides it.
     */
    public static void showExitCallScreenBanner(Activity activity, FrameLayout container, RelativeLayout rlAdLoading, String screenName) {
        loadBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_caller_), FirebaseAds.bannerAdsIDCallerNativeBack(activity), false, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    // The backup goes into the same container and loading layout, so the container
                    // now holds both the failed primary AdView and the backup AdView.
                    requestBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_caller_), FirebaseAds.bannerAds_ID_reload(activity), true, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError backupLoadError) {
                            super.onAdFailedToLoad(backupLoadError);
                            container.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
    }

    /**
     * Logs prefix + adType (for example prefix + "f_impr") as an event, then passes the revenue
     * value and the view's ad unit ID to Utility.paidAdLog.
     */
    public static void logPaidAdEvent(String prefix, String adType, String screenName, AdView adView, AdValue value) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefix + adType, adType, screenName, true, false);
        Utility.paidAdLog(value, adView.getAdUnitId());
    }

    /**
     * Same primary-then-backup chain as the exit-call banner, but it uses the on-boarding prefix
     * and the on-boarding native-back ad unit for the first request.
     */
    public static void showOnBoardingBanner(Activity activity, FrameLayout container, RelativeLayout rlAdLoading, String screenName) {

        loadBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_on_b_), FirebaseAds.bannerAdsIDOnBoardingBackNative(activity), false, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    requestBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_on_b_), FirebaseAds.bannerAds_ID_reload(activity), true, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError backupLoadError) {
                            super.onAdFailedToLoad(backupLoadError);
                            container.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
    }

    /**
     * Same chain as showOnBoardingBanner and the same first ad unit. Only the event prefix
     * differs, which keeps language-screen events separate.
     */
    public static void showAppLanguageBanner(Activity activity, FrameLayout container, RelativeLayout rlAdLoading, String screenName) {

        loadBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_lang_), FirebaseAds.bannerAdsIDOnBoardingBackNative(activity), false, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (FirebaseAds.isBackIdRequired(activity).equals("true")) {
                    requestBannerAd(activity, container, rlAdLoading, screenName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_bnr_lang_), FirebaseAds.bannerAds_ID_reload(activity), true, AdSize.MEDIUM_RECTANGLE, new CustomAdsListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError backupLoadError) {
                            super.onAdFailedToLoad(backupLoadError);
                            container.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
    }

    /**
     * Thin wrapper over loadBannerAd with a fixed 300x250 size and the general banner prefix.
     * isReload is passed through as isBackup, so it only switches event names between f_ and b_;
     * the caller supplies the ad unit and handles any fallback in its listener.
     */
    public static void showRecyclerBanner(Activity activity, FrameLayout bannerContainer, RelativeLayout rlLoadingSplashBanner, String screenTag, String bannerId, Boolean isReload, CustomAdsListener listener) {

        loadBannerAd(activity, bannerContainer, rlLoadingSplashBanner, screenTag, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_), bannerId, isReload, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public static void attachPaidEventLogger(AdView adView, String screenName, String prefix, String adType) {
        bindPaidEventLogger(adView, screenName, prefix, adType);
    }

    public static void bindPaidEventLogger(AdView adView, String screenName, String prefix, String adType) {
        // setOnPaidEventListener keeps a single listener per view, so binding again on a later
        // load replaces the earlier one. Each paid event is therefore logged once, with the prefix
        // and adType captured here.
        adView.setOnPaidEventListener(value -> {
            logPaidAdEvent(prefix, adType, screenName, adView, value);
        });
    }
}
