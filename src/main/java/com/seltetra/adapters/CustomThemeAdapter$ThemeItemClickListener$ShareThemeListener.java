/*
 * Handles the Share button of the theme dialog: it closes the dialog, logs a share analytics
 * event, and hands the theme to the adapter's shareApp.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CustomThemeAdapter$ThemeItemClickListener$ShareThemeListener implements ThemeDialog.OnShareListener {
    public final CustomThemeAdapter$ThemeItemClickListener itemListener;

    public CustomThemeAdapter$ThemeItemClickListener$ShareThemeListener(CustomThemeAdapter$ThemeItemClickListener customThemeAdapter$ThemeItemClickListener) {
        this.itemListener = customThemeAdapter$ThemeItemClickListener;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        themeDialog.dismiss();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(this.itemListener.adapter), CustomThemeAdapter.getAppContext(this.itemListener.adapter).getString(R.string.profile_share_theme), new Bundle(), false);
        // Passes the name from the model captured at bind time and the list entry at the stored
        // position, along with the package name, the fixed "sdcard" label and the row's preview
        // background view.
        this.itemListener.adapter.shareApp(this.itemListener.adapter.activity, this.itemListener.model.name, this.itemListener.adapter.themeList.get(this.itemListener.position), this.itemListener.adapter.activity.getPackageName(), this.itemListener.position, "sdcard", this.itemListener.holder.previewBg);
    }
}
