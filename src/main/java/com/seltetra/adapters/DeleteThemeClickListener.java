/*
 * Handles a delete click on a downloaded theme. It logs a delete event with the normalized theme
 * name and starts the interstitial ad loader. The theme is deleted through the adapter only from
 * the loader's callback. The position and folder are captured at construction, so the click always
 * targets the item this listener was built for.
 */
package com.seltetra.adapters;

import android.os.Bundle;
import android.view.View;

import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.seltetra.MainApp;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class DeleteThemeClickListener implements View.OnClickListener {
    private final MyDownloadedThemeAdapter adapter;
    private final String themeName;
    private final int position;
    private final String themeFolder;

    public DeleteThemeClickListener(MyDownloadedThemeAdapter adapter, String themeName, int position, String themeFolder) {
        this.adapter = adapter;
        this.themeName = themeName;
        this.position = position;
        this.themeFolder = themeFolder;
    }


    @Override
    public void onClick(View view) {
        Bundle themeBundle = new Bundle();
        // Normalizes the name as the apply listeners do: "My Theme-1" becomes "my_theme_1". A null
        // themeName throws at this line, and then neither the log nor the deletion happens.
        themeBundle.putString(this.adapter.activity.getString(R.string._name), this.themeName.toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyDownloadedThemeAdapter.getLogTag(adapter), this.adapter.context.getString(R.string.profile_delete_theme), themeBundle, false);
        // Deletion is deferred to the callback, so nothing is removed until the loader reports
        // back.
        IntertitialAdLoader.loadAdWithControl(adapter.activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {
            @Override
            public void adfinished() {
                // Deletes using the folder given to the constructor. The loader call below is
                // given the adapter's own theme folder instead.
                MyDownloadedThemeAdapter.callDeleteTheme(adapter, position, themeFolder);
            }

            @Override
            public void rewareddismiss(boolean isrewarded) {
                MyDownloadedThemeAdapter.callDeleteTheme(adapter, position, themeFolder);
            }

            @Override
            public void rewaredfailed() {
                // A failed ad still reaches the delete, so the user's request is not dropped.
                MyDownloadedThemeAdapter.callDeleteTheme(adapter, position, themeFolder);
            }
        }, MyDownloadedThemeAdapter.getThemeFolder(adapter), FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }
}
