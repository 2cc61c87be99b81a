/*
 * Handles the Upload button of the theme dialog. It first checks that this keyboard is enabled and
 * selected, then that a user is signed in, and only then asks the adapter to upload the theme at
 * the stored position. Each unmet condition shows its own prompt in place of the upload: a switch
 * prompt, an enable prompt that later starts settings polling, or a login dialog. The theme dialog
 * is closed after whichever branch ran.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.dialog.LoginDialog;
import com.seltetra.staticData.StaticMethod;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener implements ThemeDialog.OnUploadListener {
    public final DiyListThemeAdapter$ThemeItemClickListener themeItemListener;

    public DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener(DiyListThemeAdapter$ThemeItemClickListener themeItemListener) {
        this.themeItemListener = themeItemListener;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        Context appContext = DiyListThemeAdapter.appContext;
        // Both checks must pass. A keyboard that is enabled but not current falls through to the
        // switch prompt, and one that is not enabled at all falls through to the enable prompt.
        if (StaticMethod.KeyboardIsEnabled(appContext) && StaticMethod.KeyboardIsSet(appContext)) {
            // An empty stored "id" counts as signed out. SIGNIN_FROM_ACTIVITY is saved as true
            // before the login dialog opens, and no upload is started from this branch.
            if (new Preference().getPreference(appContext, "id").equals("")) {
                PreferenceManager.saveData(DiyListThemeAdapter.getActivity(themeItemListener.adapter), PreferenceKeys.SIGNIN_FROM_ACTIVITY, true);
                LoginDialog loginDialog = new LoginDialog();
                loginDialog.login(appContext, appContext.getString(R.string._profile), false);
            } else {
                themeItemListener.adapter.UploadTheme(themeItemListener.position);
            }
        } else {
            if (StaticMethod.KeyboardIsEnabled(appContext)) {
                new SwitchDialog(appContext).setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_switch, new DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$GoToSwitchKeyboardListener(this))
                        .show();
            } else {
                // The handler receives the InputMethodManager now and is passed to the enable
                // prompt's positive listener, which starts its polling after opening settings.
                InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                DiyListThemeAdapter.ImeSettingsHandler dialogHandler = new DiyListThemeAdapter.ImeSettingsHandler(appContext, imm);
                new EnableDialog(appContext).setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(my.photo.picture.keyboard.keyboard.theme.R.string.go_to_enable, new DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$EnableKeyboardListener(this, dialogHandler))
                        .show();
            }
        }
        // Runs in all three branches, after any new prompt has been shown.
        dialog.dismiss();
    }
}
