/*
 * Callback handed to CallDiy.goToDiy; when gotoDiy fires, it asks the adapter to open the DIY
 * editor for the theme at the edit listener's stored position.
 */
package com.seltetra.adapters;

import com.seltetra.listeners.CallDiy;

public class CustomThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyListener implements CallDiy.GoToDiyWithControl {
    public final CustomThemeAdapter$ThemeItemClickListener$EditThemeListener editListener;

    public CustomThemeAdapter$ThemeItemClickListener$EditThemeListener$GoToDiyListener(CustomThemeAdapter$ThemeItemClickListener$EditThemeListener customThemeAdapter$ThemeItemClickListener$EditThemeListener) {
        this.editListener = customThemeAdapter$ThemeItemClickListener$EditThemeListener;
    }

    @Override
    public void gotoDiy() {
        // The adapter and position are reached through two levels of enclosing listeners, and the
        // theme is fetched from the list only when this callback runs.
        CustomThemeAdapter.callOpenDiyEditor(this.editListener.itemListener.adapter, this.editListener.itemListener.position, this.editListener.itemListener.adapter.themeList.get(this.editListener.itemListener.position));
    }
}
