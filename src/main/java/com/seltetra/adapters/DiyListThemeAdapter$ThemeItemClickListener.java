/*
 * Opens the theme action dialog when a Diy list row is tapped, after dropping rapid repeat taps.
 * It works out whether the row's theme is the applied one, whether it may be uploaded and whether
 * it is animated. It then wires Apply, Edit, Share, Delete and Upload to listener objects, each of
 * which reads the adapter, position, holder or model back from this one.
 */
package com.seltetra.adapters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.models.StaticThemeModel;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.utility.Utils;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DiyListThemeAdapter$ThemeItemClickListener implements View.OnClickListener {
    /**
     * Captured when the row is bound, and shared by every dialog listener through their reference
     * to this object.
     */
    public final DiyListThemeAdapter adapter;
    public final StaticThemeModel model;
    public final int position;
    public final DiyListThemeAdapter.ViewHolder holder;

    public DiyListThemeAdapter$ThemeItemClickListener(DiyListThemeAdapter adapter,
                                               int position, DiyListThemeAdapter.ViewHolder holder,
                                               StaticThemeModel model) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Ignore repeated taps within 900 ms
        if ((SystemClock.elapsedRealtime() - MyThemeFragment.mLastDialogClicked) < 900) {
            return;
        }
        // The timestamp is a static field of MyThemeFragment, so the window applies to every
        // listener that reads it. For example, an accepted tap at 10000 ms blocks taps until 10900
        // ms.
        MyThemeFragment.mLastDialogClicked = SystemClock.elapsedRealtime();

        boolean isApplied;
        // A null saved name counts as not applied, and so does any exception, such as a missing
        // save model or a bad position.
        try {
            if (Utils.themeSaveModel.getThemeName() != null) {
                isApplied = Utils.themeSaveModel.getThemeName().equals(((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).getName());
            } else {
                isApplied = false;
            }
        } catch (Exception e) {
            isApplied = false;
        }
        // Upload is offered only when the remote flag is_community_enabled is true and the item
        // has not already been uploaded.
        boolean mAllowUpload = FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled) &&
                (!((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).is_uploaded);
        Log.w("msg", "diy list mAllowUpload " + mAllowUpload);
        boolean isAnimated = false;
        String movieCameraPath = "";

        // Only an item path ending in ".gif" marks the theme as animated and supplies the big gif
        // preview path; otherwise the dialog gets false and an empty path.
        if (DiyListThemeAdapter.getThemeList(adapter) != null && ((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).itemPath != null &&
                ((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).itemPath.endsWith(".gif")) {
            isAnimated = true;
            movieCameraPath = ((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).keyboard_gif_bigPreview;

        }

        // Edit and delete are always offered, and the theme is marked custom rather than online.
        // The title comes from the row's visible name and the image from the item's bgPath, with a
        // placeholder drawable.
        new ThemeDialog(DiyListThemeAdapter.getActivity(adapter))
                .setAnimationEnable(true)
                .setApplied(isApplied)
                .setAllowDelete(true)
                .setAllowEdit(true)
                .setAllowUpload(mAllowUpload)
                .setOnlineTheme(false)
                .setCustomTheme(true)
                .setCustomGifTheme(isAnimated, movieCameraPath)
                .setTitleText(holder.nameText.getText())
                .setImagePath(((StaticThemeModel) DiyListThemeAdapter.getThemeList(adapter).get(position)).bgPath, R.drawable.ic_placeholder_320)
                .setApplyListener(new DiyListThemeAdapter$ThemeItemClickListener$ApplyThemeListener(this))
                .setEditListener(new DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener(this))
                .setShareListener(new DiyListThemeAdapter$ThemeItemClickListener$ShareThemeListener(this))
                .setDeleteListener(new DiyListThemeAdapter$ThemeItemClickListener$DeleteThemeListener(this))
                .setUploadListener(new DiyListThemeAdapter$ThemeItemClickListener$UploadThemeListener(this))
                .show();

    }
}
