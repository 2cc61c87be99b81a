/*
 * Loads AdMob native ads, fills them into inflated layouts and logs each step to Firebase
 * Analytics. Ads come from two units: a main unit and a fallback unit, called "back".
 * preLoadNativeAd fetches the main unit into the static mNativeAd cache and falls back to
 * preLoadBackAd if that fails. loadNativeAds shows the cached ad or requests the main unit
 * directly, and on failure hands off to showNativeAd for the fallback unit. Both show paths bind
 * the asset views, and populateNativeAdView then fills them and swaps the loading placeholder for
 * the content. The cache and the mutable event-name fields are static state shared by all callers,
 * and each successful load rewrites the event names to either the f_ or the b_ family.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.admob.R;
import com.example.admob.helper.FabricLog;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every member is static, so all screens share one ad cache and one set of event names, and
 * callers never create an instance.
 */
public class GameNativeAds {

    /**
     * Log tag passed to Utility.logEventValues; it is public and non-final, so any code can
     * reassign it.
     */
    public static String TAG = "GameNativeAds";
    /**
     * Every FabricLog.logAdapter call in this class files its event under this group.
     */
    public static String eventGroup = "ads_native_game";
    /**
     * Event names for the main unit. frontLoadEvent and frontLoadedEvent hold the same string,
     * f_load, so the two cannot be told apart by name in analytics.
     */
    public static String frontLoadEvent = "f_load";
    public static String frontFailEvent = "f_fail";
    /**
     * Each successful load rewrites frontClickEvent and frontImpressionEvent through their
     * setters. A main-unit load sets f_ values and a fallback load sets b_ values, so the current
     * value depends on which load finished last.
     */
    public static String frontClickEvent = "f_click";
    public static String frontImpressionEvent = "f_impression";

    public static String frontRequestEvent = "f_request";
    public static String frontCloseEvent = "f_close";
    public static String frontOpenEvent = "f_open";
    public static String frontLoadedEvent = "f_load";

    /**
     * The preload request and failure names equal the direct-load ones (f_request, f_fail), so
     * preloads and direct loads are logged under the same events.
     */
    public static String preloadFrontRequestEvent = "f_request";
    public static String preloadFrontFailEvent = "f_fail";
    /**
     * Event names for the fallback unit. As with the main set, b_load and b_fail each appear
     * twice, and preloadBackRequestEvent matches backRequestEvent.
     */
    public static String backRequestEvent = "b_request";
    public static String backCloseEvent = "b_close";
    public static String backLoadEvent = "b_load";
    public static String backFailEvent = "b_fail";
    public static String backImpressionEvent = "b_impression";
    public static String backLoadedEvent = "b_load";
    public static String preloadBackFailEvent = "b_fail";
    public static String preloadBackRequestEvent = "b_request";

    /**
     * Picks the layout to inflate. MEDIUM uses the recycler-view layout. Small gets the small
     * layout only in loadNativeAds. Every other case, Exit and Large included, uses the exit
     * layout.
     */
    public static enum AdSize {
        Exit,
        Small,
        Large,
        MEDIUM;

        private AdSize() {
        }

        /**
         * Builds a new array in declaration order on each call, so a caller can modify it without
         * affecting other callers.
         */
        public static AdSize[] allSizes() {
            return new AdSize[]{Exit, Small, Large, MEDIUM};
        }
    }

    /**
     * These accessors read the field at call time, so a listener that calls one logs whatever name
     * a setter last stored, not the value at the time the listener was created.
     */
    public static String getBackCloseEvent() {
        return backCloseEvent;
    }

    public static String getPreloadBackFailEvent() {
        return preloadBackFailEvent;
    }

    public static String getFrontFailEvent() {
        return frontFailEvent;
    }

    public static String getBackFailEvent() {
        return backFailEvent;
    }

    public static String getBackLoadEvent() {
        return backLoadEvent;
    }

    public static String getFrontClickEvent() {
        return frontClickEvent;
    }

    public static String getFrontImpressionEvent() {
        return frontImpressionEvent;
    }

    public static String getBackImpressionEvent() {
        return backImpressionEvent;
    }

    public static String getPreloadFrontFailEvent() {
        return preloadFrontFailEvent;
    }

    public static String getEventGroup() {
        return eventGroup;
    }

    public static String getFrontLoadEvent() {
        return frontLoadEvent;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getFrontLoadedEvent() {
        return frontLoadedEvent;
    }

    public static String getBackLoadedEvent() {
        return backLoadedEvent;
    }


    /**
     * Shared cache holding one loaded native ad. Preload callbacks and setCachedNativeAd write it,
     * the show paths read it, and only the onAdClosed callbacks set it back to null. Attaching it
     * to a view does not clear it, so later show calls attach the same ad again.
     */
    public static NativeAd mNativeAd;

    /**
     * Every onAdLoaded listener in this class calls these setters to switch the event family
     * between f_ and b_.
     */
    public static void setFrontCloseEvent(String event) {
        frontCloseEvent = event;
    }

    public static void setFrontClickEvent(String event) {
        frontClickEvent = event;
    }

    public static void setFrontImpressionEvent(String event) {
        frontImpressionEvent = event;
    }

    public static void setFrontOpenEvent(String event) {
        frontOpenEvent = event;
    }


    /**
     * Entry point for the fallback unit: uses the cached ad if one exists, otherwise requests
     * adId. loadNativeAds calls this when the main unit fails to load.
     */
    public static void showNativeAd(Activity activity, String activityType, FrameLayout activeLayout, AdSize adSize, String adId, FirebaseAnalytics mFirebaseAnalytics) {
        showNativeAdView(activity, activityType, activeLayout, adSize, adId, mFirebaseAnalytics);
    }


    /**
     * Preloads the fallback unit into the cache; preLoadNativeAd calls this when the main unit
     * fails to preload.
     */
    public static void preLoadBackAd(Activity activity, String activityType, String backAdId, FirebaseAnalytics mFirebaseAnalytics) {
        loadBackAdInternal(activity, activityType, backAdId, mFirebaseAnalytics);
    }

    /**
     * Replaces whatever ad is already cached.
     */
    public static void setCachedNativeAd(NativeAd nativeAD){
        mNativeAd = nativeAD;
    }

    /**
     * Opens link with an ACTION_VIEW intent. If no installed app can handle the URI, startActivity
     * throws ActivityNotFoundException to the caller.
     */
    public static void openUrl(String link, Activity activity, View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
    }

    /**
     * Fills the view first, then empties the container, so the container ends up with this ad view
     * as its only child.
     */
    public static void attachNativeAdView(NativeAdView adView, FrameLayout activeLayout, NativeAd nativeAd) {
        populateNativeAdView(nativeAd, adView);
        activeLayout.removeAllViews();
        activeLayout.addView(adView);
    }

    /**
     * Same steps as attachNativeAdView; the fallback request path in showNativeAdView uses this
     * one.
     */
    public static void attachBackNativeAdView(NativeAdView adView, FrameLayout activeLayout, NativeAd nativeAd) {
        populateNativeAdView(nativeAd, adView);
        activeLayout.removeAllViews();
        activeLayout.addView(adView);
    }


    /**
     * Requests the fallback unit and stores the result in the shared cache without showing it.
     */
    public static void loadBackAdInternal(Activity activity, String activityType, String backAdId, FirebaseAnalytics mFirebaseAnalytics) {

        // Skips the request only when an ad is already cached and the remove-ads preference is
        // also true. If either condition is false, for example no ad is cached but ads are
        // removed, a request is still sent.
        if (mNativeAd != null && PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        Utility.logEventValues(TAG, "preLoad NativeAD", " Back ID " + backAdId);

        // Logs the request as b_request, with the screen name as the value.
        FabricLog.logAdapter(mFirebaseAnalytics, eventGroup, preloadBackRequestEvent, activityType);


        AdLoader adLoader = new AdLoader.Builder(activity, backAdId)
                .forNativeAd(nativeAd -> {
                    // The fallback ad overwrites the cache, replacing any ad stored earlier.
                    mNativeAd = nativeAd;
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackCloseEvent(), activityType);
                        // Clearing the cache here makes the next show call load a fresh ad instead
                        // of reusing this one.
                        mNativeAd = null;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Utility.logEventValues(getTag(), "preLoad NativeAD Failed " + adError.getCode() + " === " + adError.getMessage(), "Back ID");
                        // The logged value joins the error code to the screen name; for example,
                        // code 3 on a screen named home logs 3_home.
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getPreloadBackFailEvent(), adError.getCode() + "_" + activityType);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackImpressionEvent(), activityType);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The paid listener is registered only if the cache holds an ad when this
                        // runs, and it goes on whatever ad mNativeAd holds at that moment.
                        if (mNativeAd != null) {
                            attachPaidAdLogger(mNativeAd, backAdId, mFirebaseAnalytics);
                        }
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackLoadedEvent(), activityType);
                        // Switches the shared names to the b_ family. Click and impression logs in
                        // any listener that reads them then use b_ names until another load
                        // switches them back.
                        setFrontOpenEvent("b_open");
                        setFrontCloseEvent("b_close");
                        setFrontImpressionEvent("b_impression");
                        setFrontClickEvent("b_click");

                    }

                    @Override
                    public void onAdOpened() {
                    }

                })

                .build();
        // Sends a default request with no extras; the callbacks above run when it completes.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds an ad view for the fallback unit. It fills the view at once from the cache, or else
     * loads adId and fills the view when the ad arrives.
     */
    public static void showNativeAdView(final Activity activity, final String activityType, FrameLayout activeLayout, AdSize adSize, final String adId, final FirebaseAnalytics mFirebaseAnalytics) {
        NativeAdView adView;
        // Only MEDIUM gets the recycler-view layout here; Small, Large and Exit all get the exit
        // layout. Because the parent passed to inflate is null, the root's XML layout attributes
        // are not applied.
        if (adSize == AdSize.MEDIUM)
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.admob_native_recyclerview, null);
        else
            adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.admob_native_exit, null);

        // Shows the loading placeholder and hides the ad content; populateNativeAdView reverses
        // both once an ad has been filled in.
        RelativeLayout rl_text_loading = adView.findViewById(R.id.rl_text_loading);
        rl_text_loading.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_round));
        rl_text_loading.setVisibility(View.VISIBLE);
        adView.findViewById(R.id.rel_main_ad).setVisibility(View.GONE);
        // Registers each asset view with the NativeAdView. populateNativeAdView reads them back
        // through the getters and casts them, so these ids must be TextView, ImageView or
        // MediaView as used there.
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setStoreView(adView.findViewById(R.id.secondary));
        adView.setBodyView(adView.findViewById(R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        adView.setStarRatingView(adView.findViewById(R.id.tvRating));
        adView.setPriceView(adView.findViewById(R.id.tvPrice));

        // On a cache hit, the cached ad is attached and no request or analytics event is sent.
        if (mNativeAd != null) {
            attachNativeAdView(adView, activeLayout, mNativeAd);
        } else {

            // On a cache miss, the fetched ad goes straight into this view and is not stored in
            // mNativeAd.
            Utility.logEventValues(TAG, "Load NativeAD", "Back ID");
            FabricLog.logAdapter(mFirebaseAnalytics, eventGroup, backRequestEvent, activityType);


            AdLoader adLoader = new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> {
                        // The paid listener is registered under adId before the view is populated.
                        attachPaidAdLogger(nativeAd, adId, mFirebaseAnalytics);
                        attachBackNativeAdView(adView, activeLayout, nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackCloseEvent(), activityType);
                            mNativeAd = null;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Utility.logEventValues(getTag(), "Load NativeAD Failed " + adError.getCode() + " === " + adError.getMessage(), "Back ID");
                            // Unlike the preload failure, this logs only the screen name, without
                            // the error code.
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackFailEvent(), activityType);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackImpressionEvent(), activityType);
                        }

                        @Override
                        public void onAdLoaded() {
                            // Logs b_load without calling super, then switches the event names to
                            // the b_ family as the preload path does.
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getBackLoadEvent(), activityType);
                            setFrontOpenEvent("b_open");
                            setFrontCloseEvent("b_close");
                            setFrontClickEvent("b_click");
                            setFrontImpressionEvent("b_impression");

                        }

                        @Override
                        public void onAdOpened() {
                        }

                    })

                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Renders an ad built from remote-config data instead of an AdMob ad. The layout is added to
     * the container before the config is parsed, so a JSONException leaves the unfilled layout in
     * place and propagates to the caller.
     */
    public static void loadCustomAds(Activity activity, FrameLayout activeLayout) throws JSONException {

        Utility.logEventValues(TAG, "Load CustomAD", activity.getClass().getSimpleName());


        View adView = activity.getLayoutInflater().inflate(R.layout.admob_custom_native_exit, null);

        activeLayout.removeAllViews();
        activeLayout.addView(adView);


        // The config string must be a JSON array of at least six objects, read by position: index
        // 0 holds app_icon, 1 banner_link, 2 primary_text, 3 body_text, 4 btn_link and 5
        // button_text. A shorter array or a missing key throws JSONException.
        String json_data = FirebaseKeys.remoteConfig.getString(FirebaseKeys.custom_native_ad_data);

        JSONArray jsonArray = new JSONArray(json_data);
        Utility.logEventValues(TAG, "CustomAD", "From Main ID");
        String app_icon = jsonArray.getJSONObject(0).getString("app_icon");
        String banner_link = jsonArray.getJSONObject(1).getString("banner_link");
        String primary_text = jsonArray.getJSONObject(2).getString("primary_text");
        String body_text = jsonArray.getJSONObject(3).getString("body_text");
        String btn_link = jsonArray.getJSONObject(4).getString("btn_link");
        String button_text = jsonArray.getJSONObject(5).getString("button_text");

        TextView cta = adView.findViewById(R.id.cta);
        ImageView media_view = adView.findViewById(R.id.media_view);
        ImageView icon = adView.findViewById(R.id.icon);
        TextView primary = adView.findViewById(R.id.primary);
        TextView secondary = adView.findViewById(R.id.secondary);
        TextView tvBody = adView.findViewById(R.id.tvBody);
        TextView tvRating = adView.findViewById(R.id.tvRating);
        TextView tvPrice = adView.findViewById(R.id.tvPrice);

        // Glide loads both images asynchronously, tied to the activity's lifecycle.
        Glide.with(activity).load(banner_link).into(media_view);
        Glide.with(activity).load(app_icon).into(icon);

        primary.setText(primary_text);
        // Store, rating and price are fixed strings rather than config values; the rating uses the
        // same number-dot-star form as populateNativeAdView.
        secondary.setText("Google Play");
        tvRating.setText("4.5.\u2605");
        tvPrice.setText("Free");
        tvBody.setText(body_text);
        cta.setText(button_text);



        // The button opens btn_link as it was read when this view was built; a later config change
        // does not affect this listener.
        cta.setOnClickListener(view -> {

            openUrl(btn_link, activity, view);
        });

    }

    /**
     * Main display path: shows the cached ad if there is one, otherwise requests nativeID, and if
     * that fails falls back to the adId unit through showNativeAd.
     */
    public static void loadNativeAds(final Activity activity, final String activityType, FrameLayout activeLayout, AdSize adSize, String nativeID, String adId, final FirebaseAnalytics mFirebaseAnalytics) {

        // Returns early only when the device is offline and the remove-ads flag is set at the same
        // time. Being offline alone, or having ads removed while online, still proceeds.
        if (!Utility.isNetworkConnected(activity) && PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        NativeAdView adView;
        // Unlike showNativeAdView, Small gets its own layout here. LayoutInflater.from with a null
        // parent likewise drops the root's layout attributes.
        if (adSize == AdSize.MEDIUM)
            adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_native_recyclerview, null);
        else if (adSize == AdSize.Small)
            adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_native_small, null);
        else
            adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_native_exit, null);

        RelativeLayout rl_text_loading = adView.findViewById(R.id.rl_text_loading);
        rl_text_loading.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_round));
        rl_text_loading.setVisibility(View.VISIBLE);
        adView.findViewById(R.id.rel_main_ad).setVisibility(View.GONE);
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setStoreView(adView.findViewById(R.id.secondary));
        adView.setBodyView(adView.findViewById(R.id.tvBody));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setAdvertiserView(adView.findViewById(R.id.tertiary));
        adView.setStarRatingView(adView.findViewById(R.id.tvRating));
        adView.setPriceView(adView.findViewById(R.id.tvPrice));

        // On a cache hit, the cached ad is attached with no request and nothing is logged.
        if (mNativeAd != null) {
            attachNativeAdView(adView, activeLayout, mNativeAd);
        } else {
            Utility.logEventValues(TAG, "Load NativeAD", " From Main ID ");

            FabricLog.logAdapter(mFirebaseAnalytics, eventGroup, frontRequestEvent, activityType);

            // Requests the main unit; the ad is drawn into this view and is not cached.
            AdLoader adLoader = new AdLoader.Builder(activity, nativeID)
                    .forNativeAd(nativeAd -> {
                        attachPaidAdLogger(nativeAd, nativeID, mFirebaseAnalytics);
                        attachNativeAdView(adView, activeLayout, nativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            mNativeAd = null;
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();


                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontLoadEvent(), activityType);
                            // Switches the event names back to the f_ family after a main-unit
                            // load.
                            setFrontOpenEvent("f_open");
                            setFrontCloseEvent("f_close");
                            setFrontImpressionEvent("f_impression");
                            setFrontClickEvent("f_click");




                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Logs the click under whatever name the field holds at that moment;
                            // for example, b_click if a fallback load finished after this ad
                            // loaded.
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontClickEvent(), activityType);

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Utility.logEventValues(getTag(), "Load NativeAD Failed " + adError.getCode() + " === " + adError.getMessage(), "From Main ID");

                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontFailEvent(), adError.getCode() + "_" + activityType);

                            // Falls back with the same container and size. If the cache has been
                            // filled since this call began, the cached ad is shown instead of a
                            // new request being sent.
                            showNativeAd(activity, activityType, activeLayout, adSize, adId, mFirebaseAnalytics);


                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontImpressionEvent(), activityType);
                        }

                        @Override
                        public void onAdOpened() {

                        }

                    })

                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }

    /**
     * Passes the paid event's value and the ad unit to Utility.paidAdLog for revenue logging.
     */
    public static void logPaidAd(FirebaseAnalytics mFirebaseAnalytics, String adUnitId, @NonNull AdValue adValue) {
        Utility.paidAdLog(mFirebaseAnalytics, adValue, adUnitId);
    }

    public static void registerPaidEventListener(NativeAd nativeAd, String adUnitId, FirebaseAnalytics mFirebaseAnalytics) {
        // setOnPaidEventListener holds a single listener, so registering again on the same ad
        // replaces the earlier one along with its captured unit id.
        nativeAd.setOnPaidEventListener(adValue -> {
            logPaidAd(mFirebaseAnalytics, adUnitId, adValue);
        });
    }

    /**
     * Shared entry point for all load paths; it keeps the unit id together with the ad so revenue
     * is logged against the unit that served it.
     */
    public static void attachPaidAdLogger(@NonNull NativeAd nativeAd, String adUnitId, FirebaseAnalytics mFirebaseAnalytics) {
        registerPaidEventListener(nativeAd, adUnitId, mFirebaseAnalytics);
    }



    /**
     * Copies the ad's assets into the registered views, hides or shows the optional ones, and then
     * swaps the placeholder for the content.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        //see if any of the data is null and make layout favourable.
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        // A missing rating takes the view out of the layout (GONE). A present rating is shown as
        // the number followed by a dot and a star; for example, 4.5 becomes 4.5.★.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStarRatingView()).setText(nativeAd.getStarRating().toString() + ".\u2605");
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            adView.getPriceView().setVisibility(View.VISIBLE);
        }


        // A missing icon or advertiser uses INVISIBLE, which keeps its space so nearby views do
        // not shift. A missing rating or price uses GONE, which collapses the space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Stretch the media content to fill its view.
        if (adView.getMediaView() != null) {
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
        }


        // The content is revealed only after every asset has been set.
        adView.findViewById(R.id.rl_text_loading).setVisibility(View.GONE);
        adView.findViewById(R.id.rel_main_ad).setVisibility(View.VISIBLE);
        // setNativeAd runs last, so the registered views already hold this ad's content; it also
        // ties this ad's click and impression tracking to this view.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Prefetches the main unit into the cache; the fallback unit is requested only after the main
     * unit fails.
     */
    public static void preLoadNativeAd(Activity activity, String activityType, String adId, String backAdId, FirebaseAnalytics mFirebaseAnalytics) {

        // Returns only when the device is offline, an ad is cached and ads are removed, all at
        // once. For example, a device online with a cached ad still sends a new request, and its
        // result overwrites the cache.
        if (!Utility.isNetworkConnected(activity) && mNativeAd != null && PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads)) {
            return;
        }

        Utility.logEventValues(TAG, "preLoad NativeAD", " From Main ID" + adId);
        FabricLog.logAdapter(mFirebaseAnalytics, eventGroup, preloadFrontRequestEvent, activityType);



        AdLoader mAdLoader = new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    // Stores the ad through setCachedNativeAd, replacing any ad cached earlier.
                    setCachedNativeAd(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mNativeAd = null;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (mNativeAd != null) {
                            // As in the fallback preload, the paid listener is registered on
                            // whatever ad the cache holds when this runs.
                            attachPaidAdLogger(mNativeAd, adId, mFirebaseAnalytics);
                        }
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontLoadedEvent(), activityType);
                        setFrontOpenEvent("f_open");
                        setFrontCloseEvent("f_close");
                        setFrontImpressionEvent("f_impression");
                        setFrontClickEvent("f_click");


                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontClickEvent(), activityType);


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Utility.logEventValues(getTag(), "preLoad NativeAD Failed " + adError.getCode() + " === " + adError.getMessage(), "From Main ID");
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getPreloadFrontFailEvent(), adError.getCode() + "_" + activityType);
                        // The fallback preload applies its own early-return check, and its result
                        // also goes into mNativeAd.
                        preLoadBackAd(activity, activityType, backAdId, mFirebaseAnalytics);

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        FabricLog.logAdapter(mFirebaseAnalytics, getEventGroup(), getFrontImpressionEvent(), activityType);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                })

                .build();
        mAdLoader.loadAd(new AdRequest.Builder().build());
    }

}
