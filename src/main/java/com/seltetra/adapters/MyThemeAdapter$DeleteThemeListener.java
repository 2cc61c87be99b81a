/*
 * Click handler for a theme row's delete control. It logs a delete event with the normalised theme
 * name, then requests an interstitial ad. The deletion itself happens only in
 * MyThemeAdapter$DeleteThemeListener$DeleteAdCallback when the loader calls back. Position and
 * pack name are fixed when the listener is built, so they describe the row as it was bound.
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

public class MyThemeAdapter$DeleteThemeListener implements View.OnClickListener {

    public final MyThemeAdapter adapter;
    public final String themeName;
    public final int position;
    /**
     * packName is not read in this class; it is carried for the callback's deleteTheme call.
     */
    public final String packName;

    public MyThemeAdapter$DeleteThemeListener(MyThemeAdapter myThemeAdapter, String themeName, int position, String packName) {
        this.adapter = myThemeAdapter;
        this.themeName = themeName;
        this.position = position;
        this.packName = packName;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Same normalisation as the apply path: "Red, Hot" becomes "red__hot", since the comma and
        // the space each turn into an underscore.
        bundle.putString(this.adapter.activity.getString(R.string._name), this.themeName.toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyThemeAdapter.access$getLOG_TAG(this.adapter), this.adapter.context.getString(R.string.profile_delete_theme), bundle, false);
        IntertitialAdLoader.loadAdWithControl(this.adapter.activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new MyThemeAdapter$DeleteThemeListener$DeleteAdCallback(this), this.adapter.initialFolder, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
    }
}
