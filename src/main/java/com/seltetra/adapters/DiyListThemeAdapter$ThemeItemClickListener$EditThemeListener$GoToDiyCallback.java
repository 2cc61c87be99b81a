/*
 * Callback that the edit handler gives to CallDiy; when CallDiy calls gotoDiy, it opens the editor
 * for the tapped position, reaching the adapter and position through the edit listener and its
 * parent click listener.
 */
package com.seltetra.adapters;

import com.seltetra.listeners.CallDiy;

public class DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyCallback implements CallDiy.GoToDiyWithControl {
    public final DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener editListener;

    public DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyCallback(DiyListThemeAdapter$ThemeItemClickListener$EditThemeListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public void gotoDiy() {
        DiyListThemeAdapter.openEditorFor(editListener.themeItemListener.adapter, editListener.themeItemListener.position);
    }
}
