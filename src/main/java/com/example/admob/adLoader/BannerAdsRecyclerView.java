/*
 * Loads one AdMob banner into a caller's FrameLayout and skips the request when the device is
 * offline or the remove-ads preference is set. loadBanner destroys any AdView already in the
 * container, adds a fresh one hidden, sends the request, and shows the container only from
 * onAdLoaded. Each listener callback logs an event made of the banner prefix string plus a suffix.
 * The newest AdView is kept in the static mAdView, which pauseAd, resumeAd and destroyAd act on;
 * that field holds only the most recent banner across all containers.
 */
package com.example.admob.adLoader;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.admob.R;
import com.example.admob.adsId.FirebaseAds;
import com.example.admob.helper.Utility;
import com.example.admob.prefrence.PreferenceKeys;
import com.example.admob.prefrence.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class BannerAdsRecyclerView {
    /**
     * loadBanner's eventTag parameter shadows this field and never writes it, so getEventTag
     * returns only what was stored here directly; before that, it returns the empty string.
     */
    public static String eventTag = "";
    public static String getEventTag() {
        return eventTag;
    }
    /**
     * Overwritten by every successful loadBanner call; an older banner is destroyed only if it
     * still sits in the container being reloaded.
     */
    public static AdView mAdView;
    /**
     * Requires a non-null container; a null activity returns before the container is touched.
     */
    public static void loadBanner(Activity activity, FrameLayout adViewContainer, String eventTag, com.google.android.gms.ads.AdSize mAdSize, int scHeight, String adsId, MyAdListener myAdListener) {
        if (activity == null) return;

        // On either early return the container keeps whatever views and visibility it already had.
        if (!Utility.isNetworkConnected(activity) || PreferenceManager.getBooleanData(activity, PreferenceKeys.is_remove_ads))
            return;
        AdView adView = new AdView(activity);
        // Old AdViews are destroyed before removeAllViews, because once they are detached this
        // loop can no longer find them.
        for (int i = 0; i < adViewContainer.getChildCount(); i++)
            if (adViewContainer.getChildAt(i) instanceof AdView) ((AdView) adViewContainer.getChildAt(i)).destroy();
        adViewContainer.removeAllViews();
        mAdView = adView;
        adViewContainer.addView(adView);
        // The container stays GONE until onAdLoaded, so a failed load never leaves empty white
        // space on screen.
        adViewContainer.setVisibility(View.GONE);
        adView.setAdSize(mAdSize);
        adView.setAdUnitId(adsId);
        adView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_request", "f_request", eventTag, true, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_click", "f_click", eventTag, true, false);

            }

            @Override
            public void onAdClosed() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_close", "f_close", eventTag, true, false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The error code is appended to the event name, so code 3 logs as the banner
                // prefix plus "f_ftl_3", while the second argument stays "f_ftl".
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_ftl_" + adError.getCode(), "f_ftl", eventTag, true, false);
                super.onAdFailedToLoad(adError);

                FirebaseAds.isBackIdRequired(activity).equals("true");
            }

            @Override
            public void onAdLoaded() {
                // adType comes from the static eventTag field, not from the parameter. If that
                // field is empty, paid events are logged under the plain name "f_impr".
                bindPaidEvent(adView, eventTag, BannerAdsRecyclerView.getEventTag(), "f_impr");
                adViewContainer.setVisibility(View.VISIBLE);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_load", "f_load", eventTag, true, false);
            }

            @Override
            public void onAdOpened() {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._ads_banner_) + "f_open", "f_open", eventTag, true, false);
            }
        });
    }



    /**
     * Delegates straight to setupPaidListener; it exists so the load callback has a single entry
     * point.
     */
    public static void bindPaidEvent(final AdView adView, final String eventTag, final String adType, final String adVendor) {
        setupPaidListener(adView, eventTag, adType, adVendor);
    }

    public static void setupPaidListener(final AdView adView, final String eventTag, final String adType, final String adVendor) {
        // Setting a listener replaces any earlier paid listener on this AdView, so calling this
        // twice does not log each payment twice.
        adView.setOnPaidEventListener(adValue -> onPaidEvent(adType, adVendor, eventTag, adView, adValue));
    }

    /**
     * The logged event name is adType followed by adVendor, for example "home" + "f_impr" gives
     * "homef_impr".
     */
    public static void onPaidEvent(final String adType, final String adVendor, final String eventTag, final AdView adView, final AdValue adValue) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessages(adType+adVendor, adVendor, eventTag, true, false);
        Utility.paidAdLog(adValue, adView.getAdUnitId());
    }

    /**
     * Both pause and resume do nothing until the first banner has been created.
     */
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

    /**
     * Reaches only the most recently created banner; banners from earlier calls in other
     * containers are not affected.
     */
    public static void destroyAd(String eventTag) {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }


}
