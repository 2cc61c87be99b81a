/*
 * Handles the Apply button of the theme dialog by closing it and then applying the Diy theme at
 * the stored position.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyListThemeAdapter$ThemeItemClickListener$ApplyThemeListener implements ThemeDialog.OnApplyListener {
    public final DiyListThemeAdapter$ThemeItemClickListener themeItemListener;

    public DiyListThemeAdapter$ThemeItemClickListener$ApplyThemeListener(DiyListThemeAdapter$ThemeItemClickListener themeItemListener) {
        this.themeItemListener = themeItemListener;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        dialog.dismiss();
        // When the saved flag is_custom_font_enabled is true (false if it was never saved), the
        // font template check runs for the position instead; otherwise setDiYTheme is called with
        // true.
        if (PreferenceManager.getBooleanData(DiyListThemeAdapter.appContext, "is_custom_font_enabled", false)) {
            themeItemListener.adapter.checkFontTemplate(themeItemListener.position);
        } else {
            themeItemListener.adapter.setDiYTheme(themeItemListener.position, true);
        }
    }
}
