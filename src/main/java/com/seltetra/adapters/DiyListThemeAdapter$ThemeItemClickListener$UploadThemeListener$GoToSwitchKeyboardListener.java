/*
 * Positive button of the switch-keyboard prompt shown during upload when the keyboard is enabled
 * but is not the current input method.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.seltetra.staticData.StaticMethod;

public class DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$GoToSwitchKeyboardListener implements SwitchDialog.OnPositiveListener {
    public final DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener uploadListener;

    public DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener$GoToSwitchKeyboardListener(DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onClick(SwitchDialog dialog) {
        dialog.dismiss();
        // Closes the prompt first, then sends the user to the system keyboard picker through the
        // app context.
        StaticMethod.gotoSwitchKeyboard(DiyListThemeAdapter.appContext);
    }
}
