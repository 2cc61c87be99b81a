/*
 * Loads AdMob native ads for a theme detail screen. It inflates a layout chosen by AdSize, fills
 * it with the ad's assets, and logs requests, loads, clicks, opens, closes, failures and paid
 * events through AppEventHandler. Two ad unit IDs from FirebaseAds are used: showNativeAd and
 * preLoadNativeAd try the themeDetail unit first, and on failure fall back to the reload unit
 * through loadNativeAdIntoLayout or loadBigNativeAd. All state is static. mNativeAd holds one ad
 * shared by the preload and show paths, and showNativeAd saves its arguments so a click can
 * rebuild the same slot. A paid event clears mNativeAd, and so does a click before it replays or
 * preloads.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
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

/**
 * Has no instance state, since every member is static, so all screens share one stored ad and one
 * set of saved show arguments.
 */
public class NativeAdsThemeDetails {

    /**
     * The one native ad kept between calls. storeNativeAd, populateFrontNativeAd,
     * populateBackNativeAd and loadBigNativeAd set it, and logPaidEvent and showOrPreloadNativeAd
     * set it to null. The preloaded branches of showNativeAd and loadNativeAdIntoLayout bind it
     * instead of requesting, and the onAdLoaded handlers attach paid listeners to it.
     */
    public static NativeAd mNativeAd;
    // Arguments of the last showNativeAd call, replayed when an ad is clicked.
    public static Activity mActivity;
    public static String screenName;
    public static FrameLayout adContainer;
    public static AdSize adSize;
    /**
     * Saved with the other arguments, but a replay from showOrPreloadNativeAd runs after mNativeAd
     * is cleared, so the preloaded branch of showNativeAd is not taken on replay.
     */
    public static boolean usePreloaded;

    /**
     * Reached from the listener that bindPaidEventListener installs, with the placement key chosen
     * when that listener was bound.
     */
    public static void logPaidEvent(Activity activity, String placementKey,
                                     String screenName, String adUnitId, AdValue adValue) {
        // The event name is the theme-detail string resource followed by the placement key, for
        // example the resource text plus f_impr, while the key alone is passed as the second
        // argument.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                activity.getString(R.string._t_detail_ads_native_) + placementKey,
                placementKey,
                screenName,
                true,
                false
        );
        // The revenue value and ad unit go to Utility.paidAdLog after the analytics event is sent.
        Utility.paidAdLog(adValue, adUnitId);
        // Dropping the stored ad after it pays makes the next preloaded show or loadBigNativeAd
        // find no ad and request a new one; the field is cleared even when the paying ad is not
        // the one stored there.
        mNativeAd = null;
    }

    /**
     * Entry used by preLoadNativeAd when the themeDetail unit fails; it tries the reload unit and
     * does nothing if an ad is already stored or ads are removed.
     */
    public static void reloadBigNativeAd(Activity activity,String screenName){
        loadBigNativeAd(activity,screenName);
    }
    /**
     * Used by the onAdLoaded handlers of the preload paths; behaves exactly like
     * bindPaidEventListener.
     */
    public static void attachPaidEventListener(Activity activity,
                                                String placementKey, String screenName, NativeAd ad, String adUnitId) {
        bindPaidEventListener(activity, placementKey, screenName, ad, adUnitId);
    }

    /**
     * Called from every onAdClicked handler in this class, so any click clears the stored ad and
     * either rebuilds the last shown slot or starts a preload.
     */
    public static void refreshNativeAd(Activity mActivity, String screenName){
        showOrPreloadNativeAd(mActivity, screenName);
    }
    /**
     * Used as the failure fallback of showNativeAd, which passes the reload ad unit as adUnitId.
     */
    public static void loadNativeAdForLayout(Activity activity, String screenName, FrameLayout adContainer, AdSize adSizeType, String adUnitId,
                                             boolean usePreloaded){
        loadNativeAdIntoLayout(activity, screenName, adContainer, adSizeType, adUnitId,usePreloaded);
    }

    /**
     * Target of the preLoadNativeAd load callback; it only stores the ad, and the paid listener is
     * attached later in onAdLoaded.
     */
    public static void storeNativeAd(NativeAd nativeAdInstance) {
        mNativeAd = nativeAdInstance;
    }
    /**
     * Runs when the themeDetail unit returns an ad for showNativeAd. It makes the new ad the
     * stored one, tags its paid events f_impr, picks the mid or standard binder by size and puts
     * the filled view back into the container.
     */
    public static void populateFrontNativeAd(Activity activity, String screenName, String adUnitId,
                                              AdSize adSizeType, NativeAdView adView, FrameLayout bottomNativeAdContainer, NativeAd nativeAdInstance) {
        mNativeAd = nativeAdInstance;
        bindPaidEventListener(activity, "f_impr", screenName, nativeAdInstance, adUnitId);
        if (adSizeType==AdSize.MidNative)
        populateMidNativeAdView(mNativeAd, adView);
        else populateNativeAdView(mNativeAd, adView);
        // adView was added to this same container before the request. Clearing first detaches it,
        // since ViewGroup.addView throws for a child that still has a parent, and also replaces
        // any view put there meanwhile.
        bottomNativeAdContainer.removeAllViews();
        bottomNativeAdContainer.addView(adView);
    }

    /**
     * Counterpart for the reload unit used by loadNativeAdIntoLayout; the only difference from
     * populateFrontNativeAd is the b_impr placement key on the paid listener.
     */
    public static void populateBackNativeAd(Activity activity, String screenName, String adUnitId,
                                             AdSize adSizeType, NativeAdView adView, FrameLayout bottomNativeAdContainer, NativeAd nativeAdInstance) {
        mNativeAd = nativeAdInstance;
        bindPaidEventListener(activity, "b_impr", screenName, nativeAdInstance, adUnitId);
        if (adSizeType==AdSize.MidNative)
        populateMidNativeAdView(mNativeAd, adView);
        else populateNativeAdView(mNativeAd, adView);
        bottomNativeAdContainer.removeAllViews();
        bottomNativeAdContainer.addView(adView);
    }

    /**
     * Preloads from the reload ad unit into mNativeAd without any view. Unlike preLoadNativeAd it
     * does not check the network first, and it returns silently when an ad is already stored or
     * the remove-ads preference is true.
     */
    public static void loadBigNativeAd(Activity activity ,String screenName) {
        // Both conditions must hold; a stored ad or the remove-ads flag each skip the request and
        // its b_request event.
        if (mNativeAd == null)
            if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
                String bigNativeAdId = FirebaseAds.bigNativeAdLoader_ID_reload(activity);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                        activity.getString(R.string._t_detail_ads_native_) + "b_request",
                        "b_request", screenName, true, false);
                // The ad callback only stores the ad; nothing is displayed until a later show with
                // usePreloaded picks it up.
                new AdLoader.Builder(activity, bigNativeAdId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        mNativeAd = nativeAd;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                activity.getString(R.string._t_detail_ads_native_) + "b_click",
                                "b_click", screenName, true, false);
                        // A click replays the last saved showNativeAd arguments, or preloads when
                        // none are saved or their screen is destroyed, even though this ad was
                        // loaded without a view.
                        refreshNativeAd(activity, screenName);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                activity.getString(R.string._t_detail_ads_native_) + "b_close",
                                "b_close", screenName, true, false);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The event name carries the error code, so code 3 gives a name ending in
                        // b_ftl_3, while the second argument stays b_ftl for every failure. No
                        // further retry follows on this path.
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                activity.getString(R.string._t_detail_ads_native_) + "b_ftl_"
                                        + loadAdError.getCode(),
                                "b_ftl", screenName, true, false);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The paid listener goes on whatever ad is stored when this fires; if
                        // mNativeAd is still null then, no listener is attached and b_load is
                        // logged anyway.
                        if (mNativeAd != null) {
                            attachPaidEventListener(activity, "b_impr", screenName, mNativeAd, bigNativeAdId);
                        }
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                activity.getString(R.string._t_detail_ads_native_) + "b_load",
                                "b_load", screenName, true, false);
                    }

                    @Override
                    public void onAdOpened() {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                                activity.getString(R.string._t_detail_ads_native_) + "b_open",
                                "b_open", screenName, true, false);
                    }
                }).build().loadAd(new AdRequest.Builder().build());

            }

    }
    /**
     * Installs a listener that reports each paid event through logPaidEvent with the given
     * placement key and ad unit. nativeAdInstance must not be null: callers either check mNativeAd
     * first or pass the ad from a load callback.
     */
    public static void bindPaidEventListener(Activity activity,
                                              String placementKey, String screenName, NativeAd nativeAdInstance, String adUnitId) {
        nativeAdInstance.setOnPaidEventListener(paidValue -> {
            logPaidEvent(activity, placementKey, screenName, adUnitId, paidValue);
        });
    }

    /**
     * Clears the stored ad, then decides by the saved showNativeAd arguments. Any exception from
     * either branch is printed and swallowed, so the click handlers that call this never throw
     * from here.
     */
    public static void showOrPreloadNativeAd(Activity activity, String screenName) {
        try {
            // Clearing here means the replay below always requests a new ad instead of reusing
            // one, and lets preLoadNativeAd pass its own null check.
            mNativeAd = null;
            // Only showNativeAd sets these four fields, and only when it gets past its network and
            // remove-ads checks. Until then, and once that screen is destroyed, this path preloads
            // for the caller's screen instead.
            if (mActivity != null && !mActivity.isDestroyed() && NativeAdsThemeDetails.screenName != null &&
                    adContainer != null && adSize != null) {
                // Uses the saved activity and screen name, not the ones passed in; the caller's
                // arguments only reach the preload branch.
                showNativeAd(mActivity, NativeAdsThemeDetails.screenName, adContainer,
                        adSize, usePreloaded);
            }else{
                preLoadNativeAd(activity,screenName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a native ad from the given unit in adsContainer, or the stored ad when usePreloaded is
     * set and one exists. Unlike showNativeAd it saves no arguments, checks neither network nor
     * remove-ads, uses admob_native_small for Small, never sets the container visible, places
     * AdChoices bottom right, and hides the container on failure instead of retrying.
     */
    public static void loadNativeAdIntoLayout(Activity activity, String screenName, FrameLayout adsContainer, AdSize adSizeType, String adUnitId, boolean usePreloaded) {
        NativeAdView adView;
        // Medium, Small, TopNative and MidNative each have a layout; any other value, null
        // included, gets the exit layout because the checks use ==.
        if (adSizeType == AdSize.Medium) {
            LayoutInflater inflater = activity.getLayoutInflater();
            adView = (NativeAdView) inflater.inflate(com.example.admob.R.layout.admob_native_recyclerview, null);
        } else {
            if (adSizeType == AdSize.Small) {
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_small, null);
            } else {
                if (adSizeType == AdSize.TopNative) {
                    adView = (NativeAdView) LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_top_btn, null);
                } else {
                    if (adSizeType == AdSize.MidNative) {
                        adView = (NativeAdView) LayoutInflater.from(activity).inflate(com.example.admob.R.layout.admob_native_medium, null);
                    } else {
                        LayoutInflater inflater = activity.getLayoutInflater();
                        adView = (NativeAdView) inflater.inflate(com.example.admob.R.layout.admob_native_exit, null);
                    }
                }
            }
        }

        // Every layout here must contain rl_text_loading and rel_main_ad. The placeholder is shown
        // and the content hidden until a populate method swaps them.
        RelativeLayout rl_text_loading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        if (adSizeType == AdSize.MidNative) {
            // MidNative gets its own placeholder background; every other size gets the rounded
            // one.
            rl_text_loading.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.bg_home_native_ads));
        }else{
            rl_text_loading.setBackground(ContextCompat.getDrawable(activity, com.example.admob.R.drawable.background_round));
        }
        rl_text_loading.setVisibility(View.VISIBLE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);

        // Registers the asset views by id. An id a layout lacks registers null, which the populate
        // methods then skip.
        adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
        adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
        adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
        adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
        adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));
        // The placeholder is attached before any request, so the slot shows a loading state while
        // the ad loads.
        adsContainer.removeAllViews();
        adsContainer.addView(adView);

        // The stored ad is bound at once, with no request and no b_request event. mNativeAd is
        // left set, so a later call can bind the same ad to another view.
        if (usePreloaded && mNativeAd != null) {
            if (adSizeType==AdSize.MidNative)
                populateMidNativeAdView(mNativeAd, adView);
            else populateNativeAdView(mNativeAd, adView);
            // Repeats the attach done above; the container still ends up holding only adView.
            adsContainer.removeAllViews();
            adsContainer.addView(adView);
            return;
        }
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(
                activity.getString(R.string._t_detail_ads_native_) + "b_request",
                "b_request", screenName, true, false);
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // On success populateBackNativeAd makes the ad the stored one with b_impr paid events.
        builder.forNativeAd(nativeAd ->
                populateBackNativeAd(activity, screenName, adUnitId, adSizeType, adView, adsContainer,
                        nativeAd));

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                .build();
        AdLoader adLoader = builder.withNativeAdOptions(adOptions).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "b_click", "b_click", screenName, true, false);
                // A click on this fallback ad also goes through refreshNativeAd, replaying the
                // last showNativeAd slot or preloading.
                refreshNativeAd(activity,screenName);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "b_close", "b_close", screenName, true, false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "b_ftl_"+loadAdError.getCode(), "b_ftl", screenName, true, false);
                // The slot is hidden when the reload unit fails; the placeholder view stays inside
                // the now hidden container.
                adsContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            // No b_load event is logged on this path; the paid listener is bound in
            // populateBackNativeAd.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "b_open", "b_open", screenName, true, false);

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds an ad to the MidNative layout. A null ad or view returns with no change, leaving the
     * placeholder visible. Text assets are set only when both the view and the value exist, so a
     * missing headline keeps the layout's own text. Media content is set directly here and the
     * icon is always hidden.
     */
    public static void populateMidNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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

        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing advertiser makes the view INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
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

        // The placeholder gives way to the content, and setNativeAd then registers the view with
        // the ad, after every asset is filled.
        adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds an ad to every layout except MidNative. It follows the same null and missing-value
     * rules as populateMidNativeAdView, but shows the icon from the ad's image, or makes it
     * INVISIBLE when there is none, and sets no media content itself.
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
                // The icon view is cast to ImageView and the text views to TextView, so a layout
                // using other view types for these ids fails with ClassCastException.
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

        adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests an ad from the themeDetail unit only to store it in mNativeAd for a later preloaded
     * show. It needs a network, no stored ad and ads not removed, and does nothing if any check
     * fails. On load failure it tries once more through loadBigNativeAd with the reload unit.
     */
    public static void preLoadNativeAd(Activity activity, String screenName) {

        if (Utility.isNetworkConnected(activity)) {
                if (mNativeAd == null) {
                    if (!PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
                        String adUnitId = FirebaseAds.bigNativeAdLoader_ID_themeDetail(activity);
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_request", "f_request", screenName, true, false);
                        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
                        // Only stores the ad; the f_impr paid listener is attached in onAdLoaded
                        // if the ad is stored by then.
                        builder.forNativeAd(nativeAd -> storeNativeAd(nativeAd));
                        AdLoader adLoader = builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_click", "f_click", screenName, true, false);
                                refreshNativeAd(activity, screenName);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_close", "f_close", screenName, true, false);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_ftl_"+loadAdError.getCode(), "f_ftl", screenName, true, false);
                                // Falls back to the reload unit. loadBigNativeAd skips the request
                                // if an ad was stored in the meantime.
                                reloadBigNativeAd(activity,screenName);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                if (mNativeAd != null) {
                                    attachPaidEventListener(activity, "f_impr", screenName, mNativeAd, adUnitId);
                                }
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_load", "f_load", screenName, true, false);
                            }

                            @Override
                            public void onAdOpened() {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(R.string._t_detail_ads_native_) + "f_open", "f_open", screenName, true, false);
                            }
                        }).build();
                        adLoader.loadAd(new AdRequest.Builder().build());

                    }

                }

        }
    }
    /**
     * Chooses the format from remote config. native_ad_type equal to admob_native shows a native
     * ad with is_native_preload as usePreloaded, large_banner loads a banner instead, and any
     * other value shows nothing.
     */
    public static void showAdWithControl(Activity mActivity,
                                         boolean isNetworkAvailable, FrameLayout container,
                                         RelativeLayout bannerContainer, AdSize size, String screenName) {

        String nativeAdType = FirebaseKeys.remoteConfig.getString("native_ad_type");
        boolean isNativePreload = FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_native_preload);

        if (nativeAdType.equals(FirebaseKeys.admob_native)) {
            showNativeAd(mActivity, screenName, container, size, isNativePreload);
        }else if (nativeAdType.equals("large_banner")) {
            // Small maps to an adaptive banner size and every other AdSize to a medium rectangle.
            // size must not be null here, since equals is called on it.
            if (size.equals(AdSize.Small)) {
                BannerAds.loadBanner(mActivity, isNetworkAvailable,
                        container, bannerContainer, screenName, BannerAds.getAdaptiveAdsize(mActivity));
            } else {
                BannerAds.loadBanner(mActivity, isNetworkAvailable,
                        container, bannerContainer, screenName, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            }
        }
    }
    /**
     * Main display path. With a network and ads not removed, it records its arguments, inflates
     * the layout for adSize with a loading placeholder, and either binds the stored ad or requests
     * one from the themeDetail unit. On failure it falls back to the reload unit through
     * loadNativeAdForLayout. Without a network, or with ads removed, it returns without touching
     * the container.
     */
    public static void showNativeAd(Activity mActivity, String screenName, FrameLayout adContainerAfterExitForLayout, AdSize adSize, boolean usePreloaded) {

            if (Utility.isNetworkConnected(mActivity)) {
                    if (!PreferenceManager.getBooleanData(mActivity, PreferenceKeys.is_remove_ads)) {

                        NativeAdsThemeDetails.mActivity = mActivity;
                        NativeAdsThemeDetails.screenName = screenName;
                        NativeAdsThemeDetails.adContainer = adContainerAfterExitForLayout;
                        NativeAdsThemeDetails.adSize = adSize;
                        NativeAdsThemeDetails.usePreloaded = usePreloaded;


                        NativeAdView adView;
                        if (adSize == AdSize.Medium) {
                            LayoutInflater inflater = LayoutInflater.from(mActivity);
                            adView = (NativeAdView) inflater.inflate(com.example.admob.R.layout.admob_native_recyclerview, null);
                        } else {
                            if (adSize == AdSize.Small) {
                                // Small uses a theme-detail layout here, unlike the
                                // admob_native_small used by loadNativeAdIntoLayout.
                                adView = (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_small_native_theme_detail, null);
                            } else {
                                if (adSize == AdSize.TopNative) {
                                    adView = (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_native_top_btn, null);
                                } else {
                                    if (adSize == AdSize.MidNative) {
                                        adView = (NativeAdView) LayoutInflater.from(mActivity).inflate(com.example.admob.R.layout.admob_native_medium, null);
                                    } else {
                                        LayoutInflater inflater = LayoutInflater.from(mActivity);
                                        adView = (NativeAdView) inflater.inflate(com.example.admob.R.layout.admob_native_exit, null);
                                    }
                                }
                            }
                        }

                        RelativeLayout rl_text_loading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
                        if (adSize == AdSize.MidNative) {
                            rl_text_loading.setBackground(ContextCompat.getDrawable(mActivity, com.example.admob.R.drawable.bg_home_native_ads));
                        }else{
                            rl_text_loading.setBackground(ContextCompat.getDrawable(mActivity, com.example.admob.R.drawable.background_round));
                        }
                        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.GONE);
                        rl_text_loading.setVisibility(View.VISIBLE);
                        adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
                        adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
                        adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
                        adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
                        adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
                        adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));
                        adContainerAfterExitForLayout.removeAllViews();
                        adContainerAfterExitForLayout.addView(adView);
                        // Setting the container visible undoes a GONE left by an earlier failed
                        // fallback load.
                        adContainerAfterExitForLayout.setVisibility(View.VISIBLE);

                        // A stored ad is reused with no request and no f_request event; when
                        // mNativeAd is null, usePreloaded has no effect.
                        if (usePreloaded && mNativeAd != null) {
                            if (adSize==AdSize.MidNative)
                                populateMidNativeAdView(mNativeAd, adView);
                            else populateNativeAdView(mNativeAd, adView);
                            adContainerAfterExitForLayout.removeAllViews();
                            adContainerAfterExitForLayout.addView(adView);
                            return;
                        }
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_request", "f_request", screenName, true, false);
                        String adUnitId = FirebaseAds.bigNativeAdLoader_ID_themeDetail(mActivity);
                        // Read before the request so the failure handler can pass it to the
                        // fallback load.
                        String bigNativeAdId = FirebaseAds.bigNativeAdLoader_ID_reload(mActivity);
                        AdLoader.Builder builder = new AdLoader.Builder(mActivity, adUnitId);
                        // On success the new ad replaces the stored one, gets f_impr paid events
                        // and fills the view already in the container.
                        builder.forNativeAd(nativeAd ->
                                populateFrontNativeAd(mActivity, screenName, adUnitId, adSize, adView, adContainerAfterExitForLayout,
                        nativeAd));
                        AdLoader adLoader = builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_click", "f_click", screenName, true, false);
                                // Replays this call with its saved arguments if the activity is
                                // still alive, otherwise preloads.
                                refreshNativeAd(mActivity,screenName);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_close", "f_close", screenName, true, false);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Logs the failure with its code before the fallback load. The
                                // same container and size go to the reload unit, the placeholder
                                // stays until that load ends, and usePreloaded lets the fallback
                                // bind an ad stored meanwhile.
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_ftl_"+loadAdError.getCode(), "f_ftl", screenName, true, false);
                                // Fall back to the reload ad unit
                                loadNativeAdForLayout(mActivity, screenName, adContainerAfterExitForLayout, adSize, bigNativeAdId,usePreloaded);

                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // Only logs here; the paid listener is bound in
                                // populateFrontNativeAd.
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_load", "f_load", screenName, true, false);
                            }

                            @Override
                            public void onAdOpened() {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(R.string._t_detail_ads_native_) + "f_open", "f_open", screenName, true, false);
                            }
                        }).build();
                        adLoader.loadAd(new AdRequest.Builder().build());

                    }
            }
        }
}
