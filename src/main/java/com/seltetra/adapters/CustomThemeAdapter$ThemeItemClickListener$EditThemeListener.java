/*
 * Handles the Edit button of the theme dialog. It closes the dialog, logs an edit analytics event
 * with an empty bundle, and starts CallDiy's navigation, whose GoToDiyListener later opens the
 * editor for the same row.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.listeners.CallDiy;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CustomThemeAdapter$ThemeItemClickListener$EditThemeListener implements ThemeDialog.OnEditListener {
    public final CustomThemeAdapter$ThemeItemClickListener itemListener;

    public CustomThemeAdapter$ThemeItemClickListener$EditThemeListener(CustomThemeAdapter$ThemeItemClickListener customThemeAdapter$ThemeItemClickListener) {
        this.itemListener = customThemeAdapter$ThemeItemClickListener;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        themeDialog.dismiss();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(this.itemListener.adapter), CustomThemeAdapter.getAppContext(this.itemListener.adapter).getString(R.string.profile_edit_theme), new Bundle(), false);
        // Opening the editor is left to the GoToDiyListener callback, so code placed after this
        // call cannot assume the editor is already open.
        new CallDiy().goToDiy(this.itemListener.adapter.activity, new CustomThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyListener(this));
    }
}
