/*
 * Handles the edit button of a ThemeDialog. It closes the dialog, logs an edit event with an empty
 * bundle, and then passes control to CallDiy.goToDiy. The callback given to goToDiy later calls
 * MyThemeAdapter.access$openOnlineThemeEditor for this row's position.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.listeners.CallDiy;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class MyThemeAdapter$EditThemeAltListener implements ThemeDialog.OnEditListener {

    public final MyThemeAdapter adapter;
    public final int position;

    public MyThemeAdapter$EditThemeAltListener(MyThemeAdapter myThemeAdapter, int position) {
        this.adapter = myThemeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        // The dialog is closed before logging and navigation, and unlike the apply flow it is not
        // handed to the callback.
        themeDialog.dismiss();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyThemeAdapter.access$getLOG_TAG(this.adapter), this.adapter.context.getString(R.string.profile_edit_theme), new Bundle(), false);
        new CallDiy().goToDiy(this.adapter.activity, new MyThemeAdapter$EditThemeAltListener$EditThemeDiyCallback(this));
    }
}
