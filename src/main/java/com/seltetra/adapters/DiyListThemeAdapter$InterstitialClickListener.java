/*
 * Starts an interstitial ad when a theme list item is tapped and hands the loader an
 * AdCompletionListener wrapping this object, so the follow-up work runs only after the ad. The
 * position and theme name are fixed when the listener is built, not read at tap time.
 */
package com.seltetra.adapters;

import android.view.View;

import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.seltetra.MainApp;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;

public class DiyListThemeAdapter$InterstitialClickListener implements View.OnClickListener {
    public final DiyListThemeAdapter adapter;
    public final int position;
    public final String themeName;

    public DiyListThemeAdapter$InterstitialClickListener(DiyListThemeAdapter adapter, int position, String themeName) {
        this.adapter = adapter;
        this.position = position;
        this.themeName = themeName;
    }

    @Override
    public void onClick(View v) {
        // The dialog and last-ad flags come from shared Constants and the ad type from the remote
        // config manager; the adapter's tag, the Admob_Interstitial key and the app-wide Firebase
        // instance are passed on for logging.
        IntertitialAdLoader.loadAdWithControl(
                DiyListThemeAdapter.getActivity(adapter),
                Constants.isDialogueshow,
                Constants.isLastAd,
                RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(),
                new DiyListThemeAdapter$InterstitialClickListener$AdCompletionListener(this),
                DiyListThemeAdapter.getTag(adapter),
                FireBaseLogKey.Admob_Interstitial,
                MainApp.getInstance().firebaseAnalytics
        );
    }
}
