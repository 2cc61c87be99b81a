/*
 * Loads Google Mobile Ads native ads into a caller's FrameLayout and logs an analytics event for
 * each request, load, failure, click, open, close and paid impression. There are two paths.
 * onLoadNativeAds inflates a fresh view for each row and, when the remote backup flag reads
 * "true", falls back to a second ad unit through onLoadReloadNativeAds. preLoadNativeAndShowAds
 * keeps one loaded ad in the static mNativeAd and stores its activity, name, layout, size,
 * position and listener in static fields, so reloadSavedAds can repeat the request and
 * loadOrShowNativeAd can act as its backup. Both paths end in populateNativeAdView, which copies
 * the ad's assets into the registered child views and binds the ad. Event names are a key prefix
 * plus "f_" for the primary unit or "b_" for the backup unit, and a click starts a new request so
 * the slot gets a fresh ad.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admob.R;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.CustomListener01;
import com.example.admob.helper.CustomRecNativeAdsListener;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

/**
 * Holds only static members. The saved fields describe the latest preLoadNativeAndShowAds call
 * that passed its network and remove-ads check.
 */
public class NativeRecyclerViewAds {

    /**
     * savedActivity, savedActName, savedFLayout and savedAadSize are set together by
     * preLoadNativeAndShowAds. reloadSavedAds requests again only when all four are non-null.
     */
    public static Activity savedActivity;
    public static String savedActName;
    public static FrameLayout savedFLayout;
    public static AdSize savedAadSize;
    /**
     * True from the moment a preload request is sent until that request's onAdLoaded or
     * onAdFailedToLoad runs. While it is true and nothing is cached, preLoadNativeAndShowAds sends
     * no request.
     */
    public static boolean isLoading;
    /**
     * Position handed back with the loaded ad by onPreloadedAdReady and onReloadedAdReady.
     */
    public static int savedPosition;
    /**
     * Listener from the latest preLoadNativeAndShowAds call. The ready handlers read it at
     * callback time, so a later call replaces the listener that an earlier pending request reports
     * to.
     */
    public static MyAdListener adListener;

    /**
     * Single cached ad shared by preLoadNativeAndShowAds and loadOrShowNativeAd. When it is
     * non-null, both rebind it instead of requesting. reloadSavedAds clears it to force a new
     * request.
     */
    public static NativeAd mNativeAd;

    /**
     * Shows one native ad in adLayout for the row at position, using either preloadedAd or a new
     * request for adId. Community ads use the community layout. Otherwise a themes-fragment ad at
     * position 0 uses the small themes layout and the themes-fragment key, and every other case
     * uses the list layout with the recycler key. Example: isCommunityAds false, isThemesFragAds
     * true and position 3 give the list layout with the recycler key. The two Boolean flags are
     * unboxed, so they must be non-null.
     */
    public static void onLoadNativeAds(Activity mActivity, int position, NativeAd preloadedAd,
                                       String adId, String backup_ad_id, FrameLayout adLayout, String act_Name,
                                       Boolean isCommunityAds, Boolean isThemesFragAds, CustomRecNativeAdsListener listener, CustomListener01 customListener) {

        AdLoader.Builder builder = new AdLoader.Builder(mActivity, adId);
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        String ad_key = mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_);
        View adRootView;
        if (isCommunityAds)
            adRootView = layoutInflater.inflate(R.layout.admob_native_recycler_community, null);
        else {
            if (isThemesFragAds && position == 0) {
                ad_key = mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_t_frag_);
                adRootView = layoutInflater.inflate(R.layout.admob_themes_frag_native_small, null);
            } else
                adRootView = layoutInflater.inflate(R.layout.admob_native_recycler_listview, null);
        }
        // Copied into a final local so the anonymous listener below can capture it, because ad_key
        // may be reassigned above.
        final String ADs_KEY = ad_key;

        // Each call inflates its own view, so several rows can show ads at once. Each of the three
        // layouts must have a NativeAdView as its root, or this cast throws.
        NativeAdView adView = (NativeAdView) adRootView;
        // The ad body stays hidden until a loaded ad is bound. showLoadedNativeAd and
        // populateNativeAdView make it visible.
        adView.findViewById(R.id.rel_main_ad).setVisibility(View.GONE);

        // Registering the child views lets the SDK attribute clicks to them and lets
        // populateNativeAdView reach them through the getters. An id missing from the layout
        // registers null, and populateNativeAdView skips a null view.
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));

        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_load", "f_load", act_Name, true, false);
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_close", "f_close", act_Name, true, false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The caller hears of the primary failure even when a backup request follows. If
                // the backup also fails, the caller is told again for the same position.
                listener.onAdFailedToLoad(loadAdError, position);
                super.onAdFailedToLoad(loadAdError);
                // The error code is appended to the event name, so code 3 logs the key followed by
                // "f_ftl_3".
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_ftl_" + loadAdError.getCode(), "f_ftl", act_Name, true, false);
                // The backup request runs only when the remote setting equals the string "true".
                // Any other value ends handling here and leaves the slot as it is.
                if (!FirebaseAds.isBackIdRequired(mActivity).equals("true")) return;
                // The same adRootView and adView are reused, so a backup ad fills this view.
                // ADs_KEY becomes the prefix for the "b_" events.
                onLoadReloadNativeAds(mActivity, position, preloadedAd, ADs_KEY, backup_ad_id, adLayout, act_Name, adRootView, adView, isCommunityAds, listener);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_click", "f_click",
                        act_Name, true, false);
                // A click re-runs this method with the same arguments, inflating a new view that
                // replaces this one in adLayout once it is filled. A non-null preloadedAd is
                // simply shown again in the new view. customListener is not passed on, so it is
                // not called for the replacement.
                onLoadNativeAds(mActivity, position, preloadedAd, adId, backup_ad_id, adLayout, act_Name, isCommunityAds, isThemesFragAds, listener, null);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_open", "f_open", act_Name, true, false);
            }
        };
        builder.withAdListener(adListener);
        // A preloaded ad skips the request and the "f_request" event, and is shown in adLayout
        // directly.
        if (preloadedAd == null) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(ADs_KEY + "f_request", "f_request", act_Name, true, false);
            // The SDK delivers the ad to showLoadedNativeAd. onAdLoaded in the AdListener is a
            // separate callback that only logs.
            builder.forNativeAd(nativeAd -> showLoadedNativeAd(adLayout, adView, mActivity, act_Name, adId, adRootView, listener, position, customListener, nativeAd));
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Binding as Medium also hides the loading text and shows rel_main_ad. The listeners
            // are then told at once, with no request and no "f_request" event.
            populateNativeAdView(preloadedAd, adView, AdSize.Medium);
            adLayout.removeAllViews();
            adLayout.addView(adView);
            adLayout.setVisibility(View.VISIBLE);
            if (listener != null)
                listener.onAdLoaded(preloadedAd, position);
            if (customListener != null)
                customListener.callback(adView);
        }
    }

    /**
     * Puts the primary ad's view into adLayout, attaches paid-event logging under "f_impr", fills
     * the view, and then notifies listener and customListener, each only if non-null. Clearing
     * adLayout first keeps the slot holding exactly one ad view, even after a click reload.
     */
    public static void showLoadedNativeAd(FrameLayout adLayout, NativeAdView adView, Activity mActivity, String act_Name, String adId, View adRootView, CustomRecNativeAdsListener listener, int position, CustomListener01 customListener, NativeAd nativeAd) {
        adLayout.removeAllViews();
        adLayout.addView(adView);
        adLayout.setVisibility(View.VISIBLE);
        // The paid listener is set on the ad itself, so every later paid event from this ad logs
        // with the "f_impr" suffix and the primary adId.
        trackPaidEvents(mActivity, nativeAd, "f_impr", act_Name, adId);
        adRootView.findViewById(R.id.rl_text_loading).setVisibility(View.GONE);
        adRootView.findViewById(R.id.rel_main_ad).setVisibility(View.VISIBLE);
        populateNativeAdView(nativeAd, adView, AdSize.Medium);
        if (listener != null)
            listener.onAdLoaded(nativeAd, position);
        if (customListener != null) {
            customListener.callback(adView);
        }
    }

    // Loads a native ad from the backup ad id after the primary request failed
    public static void onLoadReloadNativeAds(Activity mActivity, int position, NativeAd reloadAd,
                                             String prefixes, String adId, FrameLayout adLayout, String act_Name,
                                             View adRootView, NativeAdView adView,
                                             Boolean isCommunityAds, CustomRecNativeAdsListener listener) {

        // Here adId is the backup ad unit and prefixes is the key chosen by onLoadNativeAds, so
        // backup events share that key with a "b_" stem.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_request", "b_request", act_Name, true, false);

        AdLoader.Builder builder = new AdLoader.Builder(mActivity, adId);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_load", "b_load", act_Name, true, false);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A backup failure hides the whole slot and reports to the listener with the row
                // position. No further fallback follows.
                adLayout.setVisibility(View.GONE);
                listener.onAdFailedToLoad(loadAdError, position);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_ftl_" + loadAdError.getCode(), "b_ftl", act_Name, true, false);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_click", "b_click", act_Name, true, false);
                // A click requests another backup ad into the same adView, passing reloadAd on
                // unchanged.
                onLoadReloadNativeAds(mActivity, position, reloadAd, prefixes, adId, adLayout, act_Name,
                        adRootView, adView, isCommunityAds, listener);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_close", "b_close", act_Name, true, false);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(prefixes + "b_open", "b_open", act_Name, true, false);
            }
        };
        builder.withAdListener(adListener);
        // Coming from onLoadNativeAds, reloadAd is null, because that method only requests, and so
        // can only fail, when its preloadedAd is null. A non-null reloadAd is bound into adView
        // without a request, and adLayout is left untouched.
        if (reloadAd == null) {
            builder.forNativeAd(nativeAd -> showReloadedNativeAd(adLayout, adView, mActivity, act_Name, adId, adRootView, listener, position, nativeAd));
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else populateNativeAdView(reloadAd, adView, AdSize.Medium);
    }

    /**
     * Backup counterpart of showLoadedNativeAd. Paid events log under "b_impr" with the backup
     * adId, and only listener is notified, since this path takes no customListener.
     */
    public static void showReloadedNativeAd(FrameLayout adLayout, NativeAdView adView, Activity mActivity, String act_Name, String adId, View adRootView, CustomRecNativeAdsListener listener, int position, NativeAd nativeAd) {
        adLayout.removeAllViews();
        adLayout.addView(adView);
        trackPaidEvents(mActivity, nativeAd, "b_impr", act_Name, adId);
        adRootView.findViewById(R.id.rl_text_loading).setVisibility(View.GONE);
        adRootView.findViewById(R.id.rel_main_ad).setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.VISIBLE);
        populateNativeAdView(nativeAd, adView, AdSize.Medium);
        if (listener != null)
            listener.onAdLoaded(nativeAd, position);
    }

    /**
     * Copies the ad's assets into the views registered on adView and binds the ad last. A null ad
     * or view returns with nothing changed. Text is set only when both the view and the asset
     * exist, so otherwise the layout's own text stays. Icon and advertiser become INVISIBLE when
     * their asset is missing, which keeps their space. Only the Medium size toggles
     * rl_text_loading and rel_main_ad, so other layouts need not contain those ids. Registered
     * headline, body, call-to-action and advertiser views must be TextViews, and the icon an
     * ImageView.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, AdSize size) {
        if (nativeAd == null) return;
        if (adView == null) return;
        if (size == AdSize.Medium) {
            adView.findViewById(R.id.rl_text_loading).setVisibility(View.GONE);
            adView.findViewById(R.id.rel_main_ad).setVisibility(View.VISIBLE);
        }

        if (adView.getHeadlineView() != null)
            if (nativeAd.getHeadline() != null)
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (adView.getCallToActionView() != null)
            if (nativeAd.getCallToAction() != null)
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (adView.getBodyView() != null)
            if (nativeAd.getBody() != null)
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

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
        // Binding comes after the assets are set so the view is complete when the SDK registers
        // the ad with it for impressions and clicks.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Clears the cache and requests again using only the saved activity, name, layout and size.
     * The mActivity and actName arguments are not used. Nothing happens until
     * preLoadNativeAndShowAds has stored all four saved fields, nor once the saved activity is
     * destroyed. Any exception is printed and swallowed.
     */
    public static void reloadSavedAds(Activity mActivity, String actName, String adId, String keyId,
                                      MyAdListener listener) {
        try {
            // Clearing the cache first is what makes preLoadNativeAndShowAds send a request
            // instead of rebinding the old ad. If a preload request is still pending, isLoading
            // stays true and nothing new is sent.
            mNativeAd = null;
            if (savedActivity != null && !savedActivity.isDestroyed()) {
                if (savedActName != null) {
                    if (savedFLayout != null) {
                        if (savedAadSize != null) {
                            // adId, keyId and listener come from this call, while the activity,
                            // name, layout, size and position come from the saved fields.
                            // preLoadNativeAndShowAds then overwrites the saved listener with this
                            // one.
                            preLoadNativeAndShowAds(savedActivity, savedActName, savedFLayout,
                                    savedAadSize, adId, keyId, savedPosition, listener);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadSavedNativeAd(Activity activity, String name, String adId, String keyId,
                                           MyAdListener listener) {
        // Used by the click handlers; it forwards every argument unchanged.
        reloadSavedAds(activity, name, adId, keyId, listener);
    }

    public static void trackPaidEvents(Context context, NativeAd nativeAd, String suffix, String act_Name, String adId) {
        // The lambda captures the context, suffix, name and adId, so each later paid event for
        // this ad is logged and passed to Utility.paidAdLog with that adId.
        nativeAd.setOnPaidEventListener(adValue -> logPaidAdEvent(context, suffix, act_Name, adId, adValue));
    }

    public static void logPaidAdEvent(Context mActivity, String suffix, String act_Name, String adId, AdValue adValue) {
        // The event name always uses the recycler key resource, including for ads shown through
        // onLoadNativeAds with the themes-fragment key.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + suffix, suffix, act_Name, true, false);
        Utility.paidAdLog(adValue, adId);
    }

    /**
     * Shows the cached ad in adLayout or starts the single shared request that fills the cache.
     * Offline, or with the remove-ads preference set, nothing happens and the saved fields keep
     * their earlier values. With a cached ad, the new view is filled at once and mAdListener is
     * not called. With no cached ad and no pending request, one request for adId is sent. With a
     * request already pending, the call only updates the saved fields, and the earlier request
     * later fills the view and layout of the call that sent it.
     */
    public static void preLoadNativeAndShowAds(Activity mActivity, String act_Name, FrameLayout adLayout,
                                               AdSize adSize, String adId, String keyId,
                                               int position, MyAdListener mAdListener) {
        if (Utility.isNetworkConnected(mActivity) && !PreferenceManager.getBooleanData(mActivity, PreferenceKeys.is_remove_ads)) {
            savedActivity = mActivity;
            savedActName = act_Name;
            savedFLayout = adLayout;
            savedAadSize = adSize;

            adListener = mAdListener;
            savedPosition = position;

            View adRootView;
            NativeAdView adView;
            // Medium uses the recycler layout with its body hidden until loaded. Any other size
            // uses the exit layout as it is inflated.
            if (adSize == AdSize.Medium) {
                adRootView = mActivity.getLayoutInflater().inflate(R.layout.admob_native_recyclerview, null);
                adRootView.findViewById(R.id.rel_main_ad).setVisibility(View.GONE);
                adView = (NativeAdView) adRootView;
            } else {
                adRootView = mActivity.getLayoutInflater().inflate(R.layout.admob_native_exit, null);
                adView = (NativeAdView) adRootView;
            }

            adView.setMediaView(adView.findViewById(R.id.media_view));
            adView.setHeadlineView(adView.findViewById(R.id.primary));
            adView.setBodyView(adView.findViewById(R.id.tvBody));
            adView.setCallToActionView(adView.findViewById(R.id.cta));
            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setAdvertiserView(adView.findViewById(R.id.tertiary));

            // The one cached ad object is rebound into each newly inflated view, with no request
            // and no analytics event.
            if (mNativeAd != null) {
                populateNativeAdView(mNativeAd, adView, adSize);
                adLayout.setVisibility(View.VISIBLE);
                adLayout.removeAllViews();
                adLayout.addView(adView);
            } else if (!isLoading) {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "f_request", "f_request", act_Name, true, false);

                // onPreloadedAdReady stores the ad as mNativeAd and notifies the saved listener.
                // The onAdLoaded callback below clears isLoading.
                AdLoader.Builder builder = new AdLoader.Builder(mActivity, adId)
                        .forNativeAd(nativeAd -> onPreloadedAdReady(mActivity, act_Name, adId, adView, adSize, adLayout, nativeAd))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "f_close", "f_close", act_Name, true, false);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing isLoading lets later calls request again. The retry
                                // passes keyId as the ad unit to loadOrShowNativeAd, whose events
                                // use the "b_" stem.
                                isLoading = false;
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "f_ftl_" + loadAdError.getCode(), "f_ftl", act_Name, true, false);
                                retryLoadNativeAd(mActivity, act_Name, adLayout, adSize, keyId, mAdListener);
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "f_click", "f_click", act_Name, true, false);
                                // A click clears the cache and reloads into the saved slot, with
                                // adId as the ad unit and keyId as the retry unit.
                                reloadSavedNativeAd(mActivity, act_Name, adId, keyId, mAdListener);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                isLoading = false;
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "f_load", "f_load", act_Name, true, false);
                                adLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdOpened() {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_)
                                        + "f_open", "f_open", act_Name, true, false);
                            }
                        });
                // Set before the load starts, so a call arriving before either callback sees a
                // request as pending and does not send a second one.
                isLoading = true;
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Caches the loaded primary ad, attaches paid logging under "f_impr", binds it into the view
     * inflated by the call that sent the request, and shows it in that call's adLayout. The
     * listener and position are read from the static fields at this moment, so they belong to the
     * latest preLoadNativeAndShowAds call, which may differ from the one that sent the request.
     */
    public static void onPreloadedAdReady(Activity mActivity, String actName, String adId, NativeAdView adView, AdSize adSize, FrameLayout adLayout, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        trackPaidEvents(mActivity, nativeAd, "f_impr", actName, adId);
        populateNativeAdView(mNativeAd, adView, adSize);
        adLayout.setVisibility(View.VISIBLE);
        adLayout.removeAllViews();
        adLayout.addView(adView);
        final MyAdListener adListener = NativeRecyclerViewAds.adListener;
        if (adListener != null) {
            adListener.onAdLoaded(mNativeAd, savedPosition);
        }
    }

    /**
     * Backup counterpart of onPreloadedAdReady. It also replaces mNativeAd, so the next
     * preLoadNativeAndShowAds or loadOrShowNativeAd shows this ad without a request. Paid events
     * log under "b_impr".
     */
    public static void onReloadedAdReady(Activity mActivity, String actName, String adId, NativeAdView adView, AdSize adSize, FrameLayout adLayout, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        trackPaidEvents(mActivity, nativeAd, "b_impr", actName, adId);
        populateNativeAdView(nativeAd, adView, adSize);
        adLayout.setVisibility(View.VISIBLE);
        adLayout.removeAllViews();
        adLayout.addView(adView);
        final MyAdListener adListener = NativeRecyclerViewAds.adListener;
        if (adListener != null) {
            adListener.onAdLoaded(mNativeAd, savedPosition);
        }
    }

    /**
     * Backup loader for the preload path. It shows the cached ad if one exists; otherwise it
     * requests adId with "b_" events. It checks neither the network, the remove-ads preference nor
     * isLoading, and leaves the saved fields untouched. Success reaches the static adListener
     * through onReloadedAdReady, while mAdListener is only passed on to a click reload.
     */
    public static void loadOrShowNativeAd(Activity mActivity, String act_Name, FrameLayout adLayout,
                                          AdSize adSize, String adId, MyAdListener mAdListener) {
        View adRootView;
        NativeAdView adView;
        if (adSize == AdSize.Medium) {
            adRootView = mActivity.getLayoutInflater().inflate(R.layout.admob_native_recyclerview, null);
            adRootView.findViewById(R.id.rel_main_ad).setVisibility(View.GONE);
            adView = (NativeAdView) adRootView;
        } else {
            adRootView = mActivity.getLayoutInflater().inflate(R.layout.admob_native_exit, null);
            adView = (NativeAdView) adRootView;
        }

        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));

        // This local shadows the field, and the field is read once so the null check and the bind
        // use the same ad.
        NativeAd mNativeAd = NativeRecyclerViewAds.mNativeAd;
        if (mNativeAd != null) {
            populateNativeAdView(mNativeAd, adView, adSize);
            adLayout.setVisibility(View.VISIBLE);
            adLayout.removeAllViews();
            adLayout.addView(adView);
        } else {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_request", "b_request", act_Name, true, false);

            AdLoader.Builder builder = new AdLoader.Builder(mActivity, adId)
                    .forNativeAd(nativeAd -> onReloadedAdReady(mActivity, act_Name, adId, adView, adSize, adLayout, nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_close", "b_close", act_Name, true, false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_ftl_" + loadAdError.getCode(), "b_ftl", act_Name, true, false);
                            // A backup failure hides the slot, and no further retry is made.
                            adLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_click", "b_click", act_Name, true, false);
                            // adId is passed as both the ad unit and the key. If the new request
                            // fails, its retry therefore uses this same backup unit again.
                            reloadSavedNativeAd(mActivity, act_Name, adId, adId, mAdListener);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdLoaded() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_load", "b_load", act_Name, true, false);
                            adLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdOpened() {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(mActivity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_native_rec_) + "b_open", "b_open", act_Name, true, false);
                        }
                    });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Called from the preload failure handler with keyId in the adId argument. It forwards every
     * argument to loadOrShowNativeAd unchanged.
     */
    public static void retryLoadNativeAd(Activity mActivity, String act_Name, FrameLayout adLayout,
                                         AdSize adSize, String adId, MyAdListener mAdListener) {
        loadOrShowNativeAd(mActivity, act_Name, adLayout, adSize, adId, mAdListener);
    }

}
