/*
 * Runs when the user confirms Apply in the theme dialog. It logs an analytics event with the
 * normalized theme name, then calls the adapter's applyThemeAfterConfirm with the row's view
 * holder, the open dialog and the theme taken from the list.
 */
package com.seltetra.adapters;

import android.os.Bundle;

import cn.refactor.lib.colordialog.ThemeDialog;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CustomThemeAdapter$ThemeItemClickListener$ApplyThemeDialogListener implements ThemeDialog.OnApplyListener {
    public final CustomThemeAdapter$ThemeItemClickListener itemListener;

    public CustomThemeAdapter$ThemeItemClickListener$ApplyThemeDialogListener(CustomThemeAdapter$ThemeItemClickListener customThemeAdapter$ThemeItemClickListener) {
        this.itemListener = customThemeAdapter$ThemeItemClickListener;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        Bundle bundle = new Bundle();
        // The theme is looked up in the adapter's list by the stored position at click time, so
        // the list must still hold an entry at that index.
        bundle.putString(this.itemListener.adapter.activity.getString(R.string._name), this.itemListener.adapter.themeList.get(this.itemListener.position).getName().toString().replace(" ", "_").replace(",", "_").replace("-", "_").toLowerCase());
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(this.itemListener.adapter), CustomThemeAdapter.getAppContext(this.itemListener.adapter).getString(R.string.profile_apply_theme), bundle, false);
        CustomThemeAdapter.callApplyThemeAfterConfirm(this.itemListener.adapter, this.itemListener.holder, themeDialog, this.itemListener.adapter.themeList.get(this.itemListener.position));
    }
}
