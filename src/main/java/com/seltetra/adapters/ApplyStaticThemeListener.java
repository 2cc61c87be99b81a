/*
 * Handles the apply button of a static theme's dialog. It logs an analytics event carrying a
 * normalized theme name, then starts the interstitial ad loader, and applies the theme through the
 * adapter once the loader calls back. The adapter, name and list position are fixed at
 * construction, and the dialog passed to onClick is handed on to the apply step rather than closed
 * here.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.seltetra.MainApp;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class ApplyStaticThemeListener implements ThemeDialog.OnApplyListener {
    private final MyDownloadedThemeAdapter adapter;
    private final String themeName;
    private final int position;

    public ApplyStaticThemeListener(MyDownloadedThemeAdapter adapter, String themeName, int position) {
        this.adapter = adapter;
        this.themeName = themeName;
        this.position = position;
    }


    @Override
    public void onClick(final ThemeDialog dialog) {
        Bundle themeBundle = new Bundle();
        // Normalizes the name for the event parameter: spaces, commas and hyphens become
        // underscores, then the text is lowercased, so "Blue Sky-Neon, 2" becomes
        // "blue_sky_neon__2". A null themeName throws here, before any event is logged or ad
        // requested.
        themeBundle.putString(adapter.activity.getString(R.string._name), themeName.toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyDownloadedThemeAdapter.getLogTag(adapter), adapter.context.getString(R.string.profile_apply_theme), themeBundle, false);
        IntertitialAdLoader.loadAdWithControl(adapter.activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {

            @Override
            public void adfinished() {
                // All three callbacks make the same call, so the theme is applied whichever way
                // the loader finishes.
                MyDownloadedThemeAdapter.callApplyStaticThemeFromDialog(adapter, dialog, position);
            }

            @Override
            public void rewareddismiss(boolean isrewarded) {
                MyDownloadedThemeAdapter.callApplyStaticThemeFromDialog(adapter, dialog, position);
            }

            @Override
            public void rewaredfailed() {
                MyDownloadedThemeAdapter.callApplyStaticThemeFromDialog(adapter, dialog, position);
            }


        }, MyDownloadedThemeAdapter.getThemeFolder(adapter), FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }
}
