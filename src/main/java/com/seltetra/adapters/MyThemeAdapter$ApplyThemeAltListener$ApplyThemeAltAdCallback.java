/*
 * Receives the outcome of the interstitial ad request made by
 * MyThemeAdapter$ApplyThemeAltListener. Each of its three callbacks passes the listener's adapter
 * and position, along with the dialog captured at click time, to
 * MyThemeAdapter.access$applyStaticFromDialog, so every reported result leads to the same apply.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.example.admob.adLoader.IntertitialAdLoader;

public class MyThemeAdapter$ApplyThemeAltListener$ApplyThemeAltAdCallback implements IntertitialAdLoader.adfinishwithControl {
    public final MyThemeAdapter$ApplyThemeAltListener listener;
    public final ThemeDialog dialog;

    public MyThemeAdapter$ApplyThemeAltListener$ApplyThemeAltAdCallback(MyThemeAdapter$ApplyThemeAltListener myThemeAdapter$ApplyThemeAltListener, ThemeDialog themeDialog) {
        this.listener = myThemeAdapter$ApplyThemeAltListener;
        this.dialog = themeDialog;
    }

    @Override
    public void adfinished() {
        MyThemeAdapter.access$applyStaticFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }

    @Override
    public void rewareddismiss(boolean isAdClose) {
        // isAdClose is not read, so a dismissed ad is handled exactly like a finished one.
        MyThemeAdapter.access$applyStaticFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }

    @Override
    public void rewaredfailed() {
        MyThemeAdapter.access$applyStaticFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }
}
