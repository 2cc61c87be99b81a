/*
 * Handles the Share button of the theme dialog by closing it and asking the adapter to share the
 * theme.
 */
package com.seltetra.adapters;

import android.content.Context;

import cn.refactor.lib.colordialog.ThemeDialog;

public class DiyListThemeAdapter$ThemeItemClickListener$ShareThemeListener implements ThemeDialog.OnShareListener {
    public final DiyListThemeAdapter$ThemeItemClickListener themeItemListener;

    public DiyListThemeAdapter$ThemeItemClickListener$ShareThemeListener(DiyListThemeAdapter$ThemeItemClickListener themeItemListener) {
        this.themeItemListener = themeItemListener;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        dialog.dismiss();
        Context appContext = DiyListThemeAdapter.appContext;
        // The name comes from the model captured when the click listener was built, not from the
        // list; the app's own package name, the position and the fixed "sdcard" value complete the
        // call.
        themeItemListener.adapter
                .shareApp(appContext, themeItemListener.model.name, appContext.getPackageName(), themeItemListener.position, "sdcard");
    }
}
