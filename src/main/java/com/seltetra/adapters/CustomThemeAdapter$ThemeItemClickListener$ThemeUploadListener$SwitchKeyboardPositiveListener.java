/*
 * Positive-button handler for the switch-keyboard prompt that ThemeUploadListener shows when the
 * keyboard is enabled but not set. It closes the prompt and calls StaticMethod.gotoSwitchKeyboard
 * with the adapter's activity.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.seltetra.staticData.StaticMethod;

public class CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$SwitchKeyboardPositiveListener implements SwitchDialog.OnPositiveListener {
    public final CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener uploadListener;

    public CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$SwitchKeyboardPositiveListener(CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener customThemeAdapter$ThemeItemClickListener$ThemeUploadListener) {
        this.uploadListener = customThemeAdapter$ThemeItemClickListener$ThemeUploadListener;
    }

    @Override
    public void onClick(SwitchDialog switchDialog) {
        switchDialog.dismiss();
        // The activity is reached through the upload listener and then its item listener, both
        // held by reference.
        StaticMethod.gotoSwitchKeyboard(this.uploadListener.itemListener.adapter.activity);
    }
}
