/*
 * Handles a tap on a custom theme row by opening a ThemeDialog for it. After a 900 ms debounce
 * kept in MyThemeFragment.mLastDialogClicked, it logs a click event and works out three things:
 * whether the theme is the applied one, whether it is a GIF theme, and whether upload is allowed.
 * It then sets up the dialog with one listener per action. Each listener holds a reference to this
 * object and reads the adapter, position, holder and model from it.
 */
package com.seltetra.adapters;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.utility.Utils;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class CustomThemeAdapter$ThemeItemClickListener implements View.OnClickListener {
    public final CustomThemeAdapter.ViewHolder holder;
    public final int position;
    public final CustomThemeAdapter adapter;
    public final StaticThemeModel model;

    public CustomThemeAdapter$ThemeItemClickListener(CustomThemeAdapter customThemeAdapter, int position, CustomThemeAdapter.ViewHolder viewHolder, StaticThemeModel staticThemeModel) {
        this.adapter = customThemeAdapter;
        this.position = position;
        this.holder = viewHolder;
        this.model = staticThemeModel;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within 900 ms of the last opened dialog
        if (SystemClock.elapsedRealtime() - MyThemeFragment.mLastDialogClicked >= 900) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(CustomThemeAdapter.getThemeName(this.adapter), CustomThemeAdapter.getAppContext(this.adapter).getString(R.string.profile_click_theme), new Bundle(), false);
            // The timestamp is a static field, so a second tap on any row handled here within 900
            // ms is ignored, not only repeats on this row.
            MyThemeFragment.mLastDialogClicked = SystemClock.elapsedRealtime();
            // The theme counts as applied when the name in Utils.themeSaveModel equals this
            // entry's name.
            boolean isApplied = Utils.themeSaveModel.getThemeName().equals(this.adapter.themeList.get(this.position).getName());
            String gifPreview;
            boolean isGifTheme;
            // A theme is treated as GIF when itemPath ends in ".gif"; a null path counts as
            // non-GIF, and the preview is then an empty string.
            if (this.adapter.themeList.get(this.position).itemPath != null && this.adapter.themeList.get(this.position).itemPath.endsWith(".gif")) {
                gifPreview = this.adapter.themeList.get(this.position).keyboard_gif_bigPreview;
                isGifTheme = true;
            } else {
                gifPreview = "";
                isGifTheme = false;
            }

            // Upload is offered only when the community remote-config flag is on and the theme has
            // not been uploaded yet.
            boolean mAllowUpload = FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled) && !this.adapter.themeList.get(this.position).is_uploaded;
            Log.w("msg", "custom mAllowUpload " + mAllowUpload);
            Log.w("msg", "isGifTheme " + isGifTheme);
            // Delete and edit are always offered, and the title is copied from the row's title
            // view rather than from the model.
            new ThemeDialog(this.adapter.activity).setAnimationEnable(true).setApplied(isApplied).setAllowDelete(true).setAllowEdit(true).setAllowUpload(mAllowUpload).setOnlineTheme(false).setCustomTheme(true).setCustomGifTheme(isGifTheme, gifPreview).setTitleText(this.holder.titleText.getText()).setImagePath(this.adapter.themeList.get(this.position).bgPath, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_placeholder_320).setApplyListener(new CustomThemeAdapter$ThemeItemClickListener$ApplyThemeDialogListener(this)).setEditListener(new CustomThemeAdapter$ThemeItemClickListener$EditThemeListener(this)).setShareListener(new CustomThemeAdapter$ThemeItemClickListener$ShareThemeListener(this)).setDeleteListener(new CustomThemeAdapter$ThemeItemClickListener$DeleteThemeListener(this)).setUploadListener(new CustomThemeAdapter$ThemeItemClickListener$ThemeUploadListener(this)).show();
        }
    }

}
