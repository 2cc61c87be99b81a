/*
 * Handles the Delete button of the theme dialog by closing it and then asking the adapter to show
 * its delete prompt for the item.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.models.StaticThemeModel;

public class DiyListThemeAdapter$ThemeItemClickListener$DeleteThemeListener implements ThemeDialog.OnDeleteListener {
    public final DiyListThemeAdapter$ThemeItemClickListener themeItemListener;

    public DiyListThemeAdapter$ThemeItemClickListener$DeleteThemeListener(DiyListThemeAdapter$ThemeItemClickListener themeItemListener) {
        this.themeItemListener = themeItemListener;
    }

    @Override
    public void onClick(ThemeDialog dialog) {
        dialog.dismiss();
        // Reads the pack name from the adapter's list at the stored position, using a cast because
        // the list is untyped, and passes it with the fixed "Diy" type and the row's view holder.
        DiyListThemeAdapter.showDeleteDialogFor(themeItemListener.adapter, themeItemListener.position, "Diy"
                , ((StaticThemeModel) DiyListThemeAdapter.getThemeList(themeItemListener.adapter).get(themeItemListener.position)).packName
                , themeItemListener.holder);
    }
}
