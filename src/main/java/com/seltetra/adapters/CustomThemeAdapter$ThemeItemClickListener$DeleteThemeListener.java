/*
 * Handles the Delete button of the theme dialog: it closes that dialog and then asks the adapter
 * to show its delete confirmation for the row.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

public class CustomThemeAdapter$ThemeItemClickListener$DeleteThemeListener implements ThemeDialog.OnDeleteListener {
    public final CustomThemeAdapter$ThemeItemClickListener itemListener;

    public CustomThemeAdapter$ThemeItemClickListener$DeleteThemeListener(CustomThemeAdapter$ThemeItemClickListener customThemeAdapter$ThemeItemClickListener) {
        this.itemListener = customThemeAdapter$ThemeItemClickListener;
    }

    @Override
    public void onClick(ThemeDialog themeDialog) {
        themeDialog.dismiss();
        // The type is fixed as "Diy", and the model is read from the adapter's list at the stored
        // position.
        CustomThemeAdapter.callShowDeleteDialog(this.itemListener.adapter, this.itemListener.position, "Diy", this.itemListener.adapter.themeList.get(this.itemListener.position), this.itemListener.holder);
    }
}
