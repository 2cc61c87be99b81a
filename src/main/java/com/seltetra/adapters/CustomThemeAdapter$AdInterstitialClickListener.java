/*
 * Handles a tap on a theme's delete control. It logs an analytics event naming the theme, then
 * starts an interstitial ad through the loader and hands it an AdFinishedCallback built from this
 * listener. The deletion itself happens inside that callback, which reads the adapter, position,
 * model and type stored here.
 */
package com.seltetra.adapters;

import android.os.Bundle;
import android.view.View;

import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.seltetra.MainApp;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CustomThemeAdapter$AdInterstitialClickListener implements View.OnClickListener {
    public final CustomThemeAdapter adapter;
    /**
     * This adapter position is captured when the listener is created, and the later delete call
     * uses it as it stands rather than looking the row up again.
     */
    public final int position;
    public final String type;
    public final StaticThemeModel model;

    public CustomThemeAdapter$AdInterstitialClickListener(CustomThemeAdapter customThemeAdapter, StaticThemeModel staticThemeModel, int position, String type) {
        this.adapter = customThemeAdapter;
        this.model = staticThemeModel;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The event parameter is the normalized theme name: spaces, commas and hyphens become
        // underscores and the result is lowercased, so "Blue Sky-Night" becomes "blue_sky_night".
        bundle.putString(adapter.activity.getString(R.string._name), model.name.toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(adapter), CustomThemeAdapter.getAppContext(adapter).getString(R.string.profile_delete_theme), bundle, false);

        // The theme is deleted once the interstitial finishes, is dismissed or fails
        IntertitialAdLoader.loadAdWithControl(adapter.activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new CustomThemeAdapter$AdInterstitialClickListener$AdFinishedCallback(this), CustomThemeAdapter.getFromScreen(adapter), FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }


}
