/*
 * Handles the Upload button of the theme dialog as a series of checks made in order: keyboard
 * setup, then sign-in, then the upload itself. If the keyboard is not both enabled and set, it
 * shows an enable or a switch prompt. If the keyboard is ready but the stored "id" preference is
 * empty, it opens the login dialog. Otherwise it logs an upload event and asks the adapter to
 * upload the theme at the stored position.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.dialog.LoginDialog;
import com.seltetra.staticData.StaticMethod;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener implements ThemeDialog.OnUploadListener {
    public final CustomThemeAdapter$ThemeItemClickListener itemListener;

    public CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener(CustomThemeAdapter$ThemeItemClickListener customThemeAdapter$ThemeItemClickListener) {
        this.itemListener = customThemeAdapter$ThemeItemClickListener;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        // This setup branch is taken when either check fails, for example when the keyboard is
        // enabled but not set, or not enabled at all.
        if (!StaticMethod.KeyboardIsEnabled(CustomThemeAdapter.getAppContext(this.itemListener.adapter)) || !StaticMethod.KeyboardIsSet(CustomThemeAdapter.getAppContext(this.itemListener.adapter))) {
            // Enabled but not the current keyboard: "isFirstSetup" is stored as false and the
            // switch prompt is shown.
            if (StaticMethod.KeyboardIsEnabled(CustomThemeAdapter.getAppContext(this.itemListener.adapter))) {
                PreferenceManager.saveData(this.itemListener.adapter.activity, "isFirstSetup", false);
                new SwitchDialog(this.itemListener.adapter.activity).setDialogType(3).setAnimationEnable(true).setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title).setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc).setOtherContentText("").setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_switch, new CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$SwitchKeyboardPositiveListener(this)).show();
            } else {
                // Not enabled: the handler is built before the prompt so that its positive
                // listener can start polling, and "isFirstSetup" is stored as true.
                InputMethodManager inputMethodManager = (InputMethodManager) this.itemListener.adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                CustomThemeAdapter.ImeSetupHandler imeSetupHandler = this.itemListener.adapter.new ImeSetupHandler(this.itemListener.adapter.activity, inputMethodManager);
                PreferenceManager.saveData(this.itemListener.adapter.activity, "isFirstSetup", true);
                new EnableDialog(this.itemListener.adapter.activity).setDialogType(3).setAnimationEnable(true).setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title).setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc).setOtherContentText("").setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_enable, new CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$EnableKeyboardPositiveListener(this, imeSetupHandler)).show();
            }
        } else if (new Preference().getPreference(CustomThemeAdapter.getAppContext(this.itemListener.adapter), "id").equals("")) {
            // This branch is reached only when the keyboard is enabled and set but the saved "id"
            // is empty; the sign-in flag is stored before the login dialog opens.
            PreferenceManager.saveData(this.itemListener.adapter.activity, PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);
            LoginDialog loginDialog = new LoginDialog();
            loginDialog.login(this.itemListener.adapter.activity, this.itemListener.adapter.activity.getString(R.string._profile), false);
        } else {
            // With the keyboard ready and an id present, this is the only branch that actually
            // uploads.
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(this.itemListener.adapter), CustomThemeAdapter.getAppContext(this.itemListener.adapter).getString(R.string.profile_upload_theme), new Bundle(), false);
            this.itemListener.adapter.UploadTheme(this.itemListener.position);
        }
        // This runs after whichever branch was taken, so the theme dialog closes even when a setup
        // or login prompt replaces it.
        themeDialog.dismiss();
    }
}
