/*
 * Handles the Edit button of the theme dialog by closing it and passing control to CallDiy.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.listeners.CallDiy;

public class DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener implements ThemeDialog.OnEditListener {
    public final DiyListThemeAdapter$ThemeItemClickListener themeItemListener;

    public DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener(DiyListThemeAdapter$ThemeItemClickListener themeItemListener) {
        this.themeItemListener = themeItemListener;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        dialog.dismiss();
        // The editor does not open here; it opens only when CallDiy invokes the GoToDiyCallback
        // built around this listener.
        new CallDiy().goToDiy(DiyListThemeAdapter.getActivity(themeItemListener.adapter), new DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyCallback(this));
    }
}
