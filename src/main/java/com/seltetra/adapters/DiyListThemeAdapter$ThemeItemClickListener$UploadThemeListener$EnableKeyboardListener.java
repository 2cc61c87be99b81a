/*
 * Positive button of the enable-keyboard prompt shown during upload: it closes the prompt, opens
 * the system setting for enabling this keyboard and then starts the IME settings handler's
 * polling.
 */
package com.seltetra.adapters;

import android.util.Log;

import cn.refactor.lib.colordialog.EnableDialog;

import com.seltetra.staticData.StaticMethod;

public class DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$EnableKeyboardListener implements EnableDialog.OnPositiveListener {
    public final DiyListThemeAdapter.ImeSettingsHandler imeHandler;
    public final DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener uploadThemeListener;

    public DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$EnableKeyboardListener(DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener uploadThemeListener, DiyListThemeAdapter.ImeSettingsHandler imeHandler) {
        this.uploadThemeListener = uploadThemeListener;
        this.imeHandler = imeHandler;
    }

    @Override
    public void onClick(EnableDialog dialog) {
        dialog.dismiss();
        Log.w("msg", "invokeLanguageAndInputSettings== ");
        StaticMethod.enableKeyboardFromSetting(DiyListThemeAdapter.appContext);
        // Polling starts only after the settings screen is launched, and it uses the one handler
        // built with the app context and InputMethodManager when the prompt was created.
        imeHandler.startPollingImeSettings();
    }
}
