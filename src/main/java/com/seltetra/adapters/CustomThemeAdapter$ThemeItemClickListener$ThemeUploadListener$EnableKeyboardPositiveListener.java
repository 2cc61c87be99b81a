/*
 * Positive-button handler for the enable-keyboard prompt that ThemeUploadListener shows. It closes
 * the prompt, writes a warning-level log line and calls startPollingImeSettings on the
 * ImeSetupHandler it was given.
 */
package com.seltetra.adapters;

import android.util.Log;

import cn.refactor.lib.colordialog.EnableDialog;

public class CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$EnableKeyboardPositiveListener implements EnableDialog.OnPositiveListener {
    public final CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener uploadListener;
    /**
     * ThemeUploadListener builds this handler with the activity's InputMethodManager before
     * showing the prompt, so it already exists when the button is pressed.
     */
    public final CustomThemeAdapter.ImeSetupHandler imeSetupHandler;

    public CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener$EnableKeyboardPositiveListener(CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener customThemeAdapter$ThemeItemClickListener$ThemeUploadListener, CustomThemeAdapter.ImeSetupHandler imeSetupHandler) {
        this.uploadListener = customThemeAdapter$ThemeItemClickListener$ThemeUploadListener;
        this.imeSetupHandler = imeSetupHandler;
    }

    @Override
    public void onClick(EnableDialog enableDialog) {
        enableDialog.dismiss();
        Log.w("msg", "invokeLanguageAndInputSettings== ");
        this.imeSetupHandler.startPollingImeSettings();
    }
}
