/*
 * Handles the apply button of a ThemeDialog. It logs an apply event with the row's normalised
 * theme name, then starts an interstitial ad request. The apply runs later, in
 * MyThemeAdapter$ApplyThemeListener$ApplyThemeAdCallback, through
 * MyThemeAdapter.access$applyTemplateFromDialog rather than the static variant. The dialog stays
 * open here and travels with the callback.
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

public class MyThemeAdapter$ApplyThemeListener implements ThemeDialog.OnApplyListener {

    public final MyThemeAdapter adapter;
    public final String themeName;
    public final int position;

    public MyThemeAdapter$ApplyThemeListener(MyThemeAdapter myThemeAdapter, String themeName, int position) {
        this.adapter = myThemeAdapter;
        this.themeName = themeName;
        this.position = position;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        Bundle bundle = new Bundle();
        // Normalisation example: "Ocean, Deep" first becomes "Ocean,_Deep" and then "Ocean__Deep",
        // and finally "ocean__deep", because the comma and the space each turn into an underscore.
        bundle.putString(this.adapter.activity.getString(R.string._name), this.themeName.toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyThemeAdapter.access$getLOG_TAG(this.adapter), this.adapter.context.getString(R.string.profile_apply_theme), bundle, false);
        // Position and dialog reach the apply only through the callback object built here.
        IntertitialAdLoader.loadAdWithControl(this.adapter.activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new MyThemeAdapter$ApplyThemeListener$ApplyThemeAdCallback(this, themeDialog), this.adapter.initialFolder, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }
}
