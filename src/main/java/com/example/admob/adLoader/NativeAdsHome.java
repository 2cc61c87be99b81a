/*
 * Loads, caches and shows AdMob native ads for a home-screen slot, and logs each step of an ad's
 * life as an analytics event. One static NativeAd (mNativeAd) is the cache shared by every path.
 * preLoadNativeAd and loadBigNativeAdNow fill it in the background, while showNativeAd and
 * loadNativeAdIntoNow inflate a layout and either show the cached ad at once or request a new one.
 * showNativeAd stores its context, placement, container and listener in static fields, so a click
 * can clear the cache and show a fresh ad in the same slot through showOrPreloadNow. When a
 * request fails it falls back to a second ad unit: preLoadNativeAd falls back to
 * loadBigNativeAdNow, and showNativeAd falls back to loadNativeAdIntoNow.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * All state is static, so every caller in the process shares one cached ad and one saved display
 * target. Analytics event names are the _home_ads_native_ string plus a step suffix: "f_" for the
 * home unit and "b_" for the reload unit.
 */
public class NativeAdsHome {

    /**
     * Holds the ad that is ready to show. While it is non-null, showNativeAd and
     * loadNativeAdIntoNow display it without a request, and preLoadNativeAd and loadBigNativeAdNow
     * skip their request. Each successful load overwrites it. The only place that sets it back to
     * null is showOrPreloadNow.
     */
    public static NativeAd mNativeAd;
    /**
     * Placement from the last showNativeAd call that passed its network and remove-ads check.
     * showOrPreloadNow uses it to show the ad again.
     */
    public static String placement;
    /**
     * Context saved by showNativeAd. It may be an Activity, so showOrPreloadNow checks isDestroyed
     * before it reuses this value.
     */
    public static Context context;
    /**
     * Slot that showNativeAd last filled. showOrPreloadNow reuses it, so a click makes the new ad
     * replace the old one in place.
     */
    public static FrameLayout adContainer;
    /**
     * Listener from the last showNativeAd call. It receives onAdLoaded again when showOrPreloadNow
     * shows a new ad.
     */
    public static MyAdListener adListener;

    /**
     * Sends the revenue of a paid event to Utility.paidAdLog. Note that the AdValue is passed
     * first and the unit ID second, the reverse of this method's parameters.
     */
    public static void reportPaidAd(String admob_unit_id, AdValue adValue) {
        Utility.paidAdLog(adValue, admob_unit_id);
    }

    /**
     * Used by preLoadNativeAd's failure callback to fall back to the reload ad unit.
     */
    public static void loadBigNativeAd(Context context, String placement) {
        loadBigNativeAdNow(context, placement);
    }


    /**
     * Used by the onAdLoaded callbacks. The eventName passed in is "f_impr" or "b_impr", depending
     * on which unit loaded.
     */
    public static void addPaidListener(Context context, String eventName, String placement, NativeAd nativeAd, String admob_unit_id) {
        setPaidListener(context, eventName, placement, nativeAd, admob_unit_id);
    }

    /**
     * Called from each click callback, so a clicked ad is replaced rather than shown again.
     */
    public static void showOrPreload(Context context, String placement) {
        showOrPreloadNow(context, placement);
    }

    /**
     * Used by showNativeAd's failure callback. It receives the reload unit ID that showNativeAd
     * read before its request.
     */
    public static void loadNativeAdInto(Context context, String placement, FrameLayout container, String admob_id, MyAdListener listener) {
        loadNativeAdIntoNow(context, placement, container, admob_id, listener);
    }

    /**
     * Passed as the forNativeAd callback in preLoadNativeAd. It only stores the ad and does not
     * display it.
     */
    public static void setCachedAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    /**
     * Success path of showNativeAd's request. It caches the ad, fills the placeholder view and
     * swaps it into the container, then notifies the listener. No paid listener is attached here;
     * showNativeAd's onAdLoaded attaches one when mNativeAd is set.
     */
    public static void onNativeAdReady(NativeAdView adView, FrameLayout container, MyAdListener listener, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        populateMidNativeAdView(mNativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        listener.onAdLoaded(mNativeAd, 0);
    }


    /**
     * Success path of loadNativeAdIntoNow's request. It does the same as onNativeAdReady, but also
     * attaches the paid listener here with the unit ID that made the request.
     */
    public static void onBigNativeAdLoaded(Context context, String placement, String admob_id , NativeAdView adView, FrameLayout container, MyAdListener listener, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        setPaidListener(context, "b_impr", placement, mNativeAd, admob_id);
        populateMidNativeAdView(mNativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        listener.onAdLoaded(mNativeAd, 0);
    }

    /**
     * Requests an ad from the reload unit only to cache it. Nothing is displayed; the next show
     * call picks it up from mNativeAd. Unlike preLoadNativeAd it does not check the network first.
     */
    public static void loadBigNativeAdNow(Context context, String placement) {

        // Skips the request when an ad is already cached or the remove-ads preference is set, so
        // repeated calls do not stack up loads.
        if (mNativeAd == null && !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {

            String loadNativeAdId_bigLoader = FirebaseAds.bigNativeAdLoader_ID_reload(context);

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_request", "b_request", placement, true, false);

            AdLoader adLoader = new AdLoader.Builder(context, loadNativeAdId_bigLoader)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The new ad is stored in the cache only. It reaches the screen when a
                            // later showNativeAd or loadNativeAdIntoNow finds mNativeAd non-null.
                            mNativeAd = nativeAd;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_click", "b_click", placement, true, false);
                            // After a click, the cached ad is dropped and a new one is either
                            // shown in the saved slot or preloaded.
                            showOrPreload(context, placement);

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_close", "b_close", placement, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // The SDK error code is added to the event name. For example, code 3
                            // logs the _home_ads_native_ prefix followed by "b_ftl_3", and "b_ftl"
                            // as the short name. There is no further fallback from this unit.
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", placement, true, false);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The null check skips the paid listener if the ad has not yet been
                            // stored in mNativeAd when this runs.
                            if (mNativeAd != null)
                                addPaidListener(context, "b_impr", placement, mNativeAd, loadNativeAdId_bigLoader);

                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_load", "b_load", placement, true, false);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_open", "b_open", placement, true, false);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Registers a callback on the ad that sends every paid event, with the unit ID, to
     * reportPaidAd. Only nativeAd and admob_unit_id are used.
     */
    public static void setPaidListener(Context context, String eventName, String placement, NativeAd nativeAd, String admob_unit_id) {
        nativeAd.setOnPaidEventListener(adValue -> reportPaidAd(admob_unit_id, adValue));
    }

    public static void showOrPreloadNow(Context context, String placement) {
        try {
            // Clearing the cache first makes showNativeAd request a new ad instead of showing the
            // clicked one again. It also lets preLoadNativeAd pass its check that the cache is
            // empty.
            mNativeAd = null;
            // Re-showing needs all four values saved by the last showNativeAd call. If any is
            // null, or the saved screen is destroyed, the ad is only preloaded into the cache,
            // using the context and placement passed here.
            if (NativeAdsHome.context != null && !(NativeAdsHome.context instanceof Activity && ((Activity) NativeAdsHome.context).isDestroyed())
                    && NativeAdsHome.placement != null && adContainer != null && adListener != null) {
                // Saved values go back through showNativeAd, which saves them again and repeats
                // its network and remove-ads check.
                showNativeAd(NativeAdsHome.context, NativeAdsHome.placement, adContainer, adListener);
            } else {
                preLoadNativeAd(context, placement);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed here, so a failure during a click callback
            // goes no further than this method.
            e.printStackTrace();
        }
    }

    /**
     * Shows one ad from the given unit in the container. It has no network or remove-ads check of
     * its own; its only caller, showNativeAd, makes those checks. Each call inflates a new view,
     * which replaces whatever the container held.
     */
    public static void loadNativeAdIntoNow(final Context context, final String placement, final FrameLayout container, String admob_id, final MyAdListener listener) {
        // inflate custom layout
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(com.example.admob.R.layout.admob_native_medium, null);
        // The loading panel stays visible and the ad content stays hidden until
        // populateMidNativeAdView swaps them.
        RelativeLayout rl_text_loading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
        rl_text_loading.setBackground(ContextCompat.getDrawable(context, com.example.admob.R.drawable.bg_home_native_ads));
        rl_text_loading.setVisibility(View.VISIBLE);
        View ad_views = adView.findViewById(com.example.admob.R.id.rel_main_ad);
        ad_views.setVisibility(View.GONE);

        // populateMidNativeAdView reads these registered views back. Any asset whose view is not
        // registered is left blank.
        adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
        adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
        adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
        adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
        adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));


        // The placeholder goes in at once, so the loading panel shows while the request runs.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(adView);
        // show the cached ad immediately

        if (mNativeAd != null) {
            populateMidNativeAdView(mNativeAd, adView);
            container.removeAllViews();
            container.addView(adView);
        } else {

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_request", "b_request", placement, true, false);

            // On success, onBigNativeAdLoaded fills this same adView. The AdChoices icon is placed
            // in the bottom-right corner.
            AdLoader adLoader = new AdLoader.Builder(context, admob_id).forNativeAd(nativeAd -> onBigNativeAdLoaded(context, placement,admob_id, adView, container, listener, nativeAd)).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()).withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_load", "b_load", placement, true, false);
                }

                @Override
                public void onAdOpened() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_open", "b_open", placement, true, false);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_close", "b_close", placement, true, false);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Hides the whole slot, because this is the last fallback and the placeholder
                    // would otherwise keep showing the loading panel.
                    container.setVisibility(View.GONE);
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", placement, true, false);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "b_click", "b_click", placement, true, false);
                    // The click swaps in a new ad through the slot saved by showNativeAd, not
                    // through this method's arguments.
                    showOrPreload(context, placement);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Copies the ad's assets into the views registered on adView, then hands the ad to the SDK.
     * Each text asset is set only when both its view and its value exist. The headline, body,
     * call-to-action and advertiser views are cast to TextView, so those layout ids must be
     * TextViews.
     */
    public static void populateMidNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Returning early leaves the loading panel showing and the ad content hidden.
        if (nativeAd == null || adView == null) {
            return;
        }
        // Set the headline view.
        if (adView.getHeadlineView() != null) {
            if (nativeAd.getHeadline() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() != null) {
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (adView.getBodyView() != null) {
            if (nativeAd.getBody() != null) {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        // Without media content the MediaView keeps whatever it showed before.
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }


        if (adView.getAdvertiserView() != null) {
            // INVISIBLE keeps the advertiser line's space in the layout, so the other views do not
            // shift when the ad has no advertiser.
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // The icon view is always hidden, so the ad's icon asset is never shown.
        if (adView.getIconView() != null) {
            adView.getIconView().setVisibility(View.GONE);
        }
        // Swaps the loading panel for the ad content. Both ids must exist in the inflated layout,
        // or findViewById returns null here.
        adView.findViewById(com.example.admob.R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(com.example.admob.R.id.rel_main_ad).setVisibility(View.VISIBLE);
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Fetches a home-unit ad into the cache for later display. It runs only with a network
     * connection, an empty cache and ads not removed. On failure it chains to loadBigNativeAd,
     * which tries the reload unit and also only caches the result.
     */
    public static void preLoadNativeAd(Context context, String placement) {

        if (Utility.isNetworkConnected(context) && mNativeAd == null && !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {

            final String admob_id = FirebaseAds.getAdmobHomeNativeAds(context);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_request", "f_request", placement, true, false);
            AdLoader.Builder builder = new AdLoader.Builder(context, admob_id);

            // setCachedAd stores the ad without touching any view. This is what keeps this a
            // preload rather than a show.
            AdLoader adLoader = builder.forNativeAd(NativeAdsHome::setCachedAd).withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The paid listener carries the "f_impr" name and the home unit ID, so revenue
                    // is credited to the unit that actually loaded.
                    if (mNativeAd != null)
                        addPaidListener(context, "f_impr", placement, mNativeAd, admob_id);

                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_load", "f_load", placement, true, false);
                }

                @Override
                public void onAdOpened() {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_open", "f_open", placement, true, false);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_close", "f_close", placement, true, false);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", placement, true, false);
                    // The second attempt goes through loadBigNativeAdNow. That method checks
                    // mNativeAd and the remove-ads preference again, but not the network.
                    loadBigNativeAd(context, placement);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_click", "f_click", placement, true, false);
                    showOrPreload(context, placement);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Main entry for displaying the slot. Without a network connection, or when ads are removed,
     * it does nothing: the container is left as it is and the listener is not called. Otherwise it
     * shows the cached ad at once, or requests one from the home unit. Success goes through
     * onNativeAdReady. Failure retries with the reload unit through loadNativeAdInto.
     */
    public static void showNativeAd(final Context context, final String placement, final FrameLayout container, final MyAdListener listener) {
        if (Utility.isNetworkConnected(context)&& !PreferenceManager.getBooleanData(context, PreferenceKeys.is_remove_ads)) {

            // These are saved before any request, so a click on the ad shown here can re-show into
            // this same container. A call that fails the check above keeps the earlier saved
            // values.
            NativeAdsHome.adListener = listener;
            NativeAdsHome.context = context;
            NativeAdsHome.adContainer = container;
            NativeAdsHome.placement = placement;

            // inflate custom layout
            final NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(com.example.admob.R.layout.admob_native_medium, null);

            RelativeLayout rl_text_loading = adView.findViewById(com.example.admob.R.id.rl_text_loading);
            rl_text_loading.setBackground(ContextCompat.getDrawable(context, com.example.admob.R.drawable.bg_home_native_ads));

            View ad_views = adView.findViewById(com.example.admob.R.id.rel_main_ad);
            ad_views.setVisibility(View.GONE);
            rl_text_loading.setVisibility(View.VISIBLE);
            adView.setMediaView(adView.findViewById(com.example.admob.R.id.media_view));
            adView.setHeadlineView(adView.findViewById(com.example.admob.R.id.primary));
            adView.setBodyView(adView.findViewById(com.example.admob.R.id.tvBody));
            adView.setCallToActionView(adView.findViewById(com.example.admob.R.id.cta));
            adView.setIconView(adView.findViewById(com.example.admob.R.id.icon));
            adView.setAdvertiserView(adView.findViewById(com.example.admob.R.id.tertiary));

            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(adView);
            // show the cached ad immediately

            if (mNativeAd != null) {
                // The cached ad is shown without calling listener.onAdLoaded. Callers that rely on
                // that callback get it only when a request was made.
                populateMidNativeAdView(mNativeAd, adView);
                container.removeAllViews();
                container.addView(adView);
            } else {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_request", "f_request", placement, true, false);

                final String admob_id = FirebaseAds.getAdmobHomeNativeAds(context);
                // The reload unit ID is read before the request so the failure callback can pass
                // it on without reading it again.
                String admob_id_adloader = FirebaseAds.bigNativeAdLoader_ID_reload(context);

                // On success, onNativeAdReady fills this adView and replaces the container's
                // contents with it.
                AdLoader adLoader = new AdLoader.Builder(context, admob_id).forNativeAd(nativeAd -> onNativeAdReady(adView, container, listener, nativeAd)).withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (mNativeAd != null)
                            addPaidListener(context, "f_impr", placement, mNativeAd, admob_id);

                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_load", "f_load", placement, true, false);
                    }

                    @Override
                    public void onAdOpened() {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_open", "f_open", placement, true, false);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_close", "f_close", placement, true, false);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", placement, true, false);
                        // The fallback inflates a new view and requests from the reload unit. If
                        // that also fails, it hides the container.
                        loadNativeAdInto(context, placement, container, admob_id_adloader, listener);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(context.getString(R.string._home_ads_native_) + "f_click", "f_click", placement, true, false);
                        showOrPreload(context, placement);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

}
