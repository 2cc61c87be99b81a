/*
 * Loads and shows one rewarded video ad through the Mobile Ads SDK, keeping it in static state
 * that every caller shares. loadAd gets the SDK's rewarded instance and starts a request.
 * isAdLoaded polls that instance, and showVideoAd plays it. When the video is closed, the listener
 * starts the next request, so after the first load the instance keeps reloading itself. A failed
 * load only shows a long toast.
 */
package com.seltetra.theme_keyboard.prefixAd;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import my.photo.picture.keyboard.keyboard.theme.R;

public class RewardedAdLoader {

    /**
     * Null until loadAd runs. showVideoAd and loadRewardedVideoAd use it without a null check, so
     * loadAd must be called first.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    public static boolean isVideoAdLoaded;

    public static void loadAd(Context context) {

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        loadRewardedVideoAd(context);

    }


    /**
     * Returns false both before loadAd has run and while a request is still pending. The context
     * argument is not read.
     */
    public static boolean isAdLoaded(Context context) {
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            return true;
        } else {
            return false;
        }
    }

    public static void showVideoAd(Context context) {
        mRewardedVideoAd.show();
    }

    /**
     * Each call loads first and then sets a new listener, which replaces the earlier one. The
     * callbacks capture the given context: the close handler reuses it for the next request and
     * the failure handler shows the toast with it.
     */
    public static void loadRewardedVideoAd(final Context context) {

        AdRequest request = new AdRequest.Builder().addTestDevice("BA31E9C040ABD4167B7BCE69F91F2300").build();

        mRewardedVideoAd.loadAd(context.getString(R.string.admob_rewarded), request);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloading on close makes a fresh ad ready for the next showVideoAd without the
                // caller asking for one.
                loadRewardedVideoAd(context);
                Log.w("msg", "onRewardedVideoAdClosed");

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.w("msg", "onRewarded");

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Toast.makeText(context, "Video AD is not available ... please try again", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

    }

}
