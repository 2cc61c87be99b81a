/*
 * Handles the edit button of a static theme's dialog. It closes the dialog, logs an edit event
 * with no parameters, and passes a callback to CallDiy that calls callOpenStaticThemeInDiy with
 * the position captured at construction.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.listeners.CallDiy;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class EditStaticThemeListener implements ThemeDialog.OnEditListener {
    private final MyDownloadedThemeAdapter adapter;
    private final int position;

    public EditStaticThemeListener(MyDownloadedThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        dialog.dismiss();
        // The empty bundle means, unlike the apply and delete listeners, no theme name is sent
        // with this event.
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(MyDownloadedThemeAdapter.getLogTag(adapter), this.adapter.context.getString(R.string.profile_edit_theme), new Bundle(), false);

        new CallDiy().goToDiy(adapter.activity, new CallDiy.GoToDiyWithControl() {

            @Override
            public void gotoDiy() {
                // Runs only if CallDiy calls gotoDiy, after the dialog is already gone.
                MyDownloadedThemeAdapter.callOpenStaticThemeInDiy(adapter, position);
            }
        });
    }
}
