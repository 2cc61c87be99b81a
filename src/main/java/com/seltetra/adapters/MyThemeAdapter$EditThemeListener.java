/*
 * Edit-button handler for a ThemeDialog. It closes the dialog, records an edit event with an empty
 * bundle, and then runs CallDiy.goToDiy. The callback given to goToDiy routes to
 * MyThemeAdapter.access$openDiyEditor with this row's position.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.listeners.CallDiy;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class MyThemeAdapter$EditThemeListener implements ThemeDialog.OnEditListener {

    public final MyThemeAdapter adapter;
    public final int position;

    public MyThemeAdapter$EditThemeListener(MyThemeAdapter myThemeAdapter, int position) {
        this.adapter = myThemeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        // Closing first means only the position, not the dialog, has to outlive this click.
        themeDialog.dismiss();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyThemeAdapter.access$getLOG_TAG(this.adapter), this.adapter.context.getString(R.string.profile_edit_theme), new Bundle(), false);
        new CallDiy().goToDiy(this.adapter.activity, new MyThemeAdapter$EditThemeListener$EditDiyCallback(this));
    }
}
