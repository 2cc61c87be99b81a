/*
 * Receives the outcome of the interstitial ad request made by MyThemeAdapter$ApplyThemeListener.
 * Each of its three callbacks gives the listener's adapter and position, plus the dialog from the
 * click, to MyThemeAdapter.access$applyTemplateFromDialog, so the apply runs the same way whatever
 * the ad reports.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.example.admob.adLoader.IntertitialAdLoader;

public class MyThemeAdapter$ApplyThemeListener$ApplyThemeAdCallback implements IntertitialAdLoader.adfinishwithControl {
    public final MyThemeAdapter$ApplyThemeListener listener;
    public final ThemeDialog dialog;

    public MyThemeAdapter$ApplyThemeListener$ApplyThemeAdCallback(MyThemeAdapter$ApplyThemeListener myThemeAdapter$ApplyThemeListener, ThemeDialog themeDialog) {
        this.listener = myThemeAdapter$ApplyThemeListener;
        this.dialog = themeDialog;
    }

    @Override
    public void adfinished() {
        MyThemeAdapter.access$applyTemplateFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }

    @Override
    public void rewareddismiss(boolean isAdClose) {
        // isAdClose is ignored; a dismissed ad triggers the same apply as a finished or failed
        // one.
        MyThemeAdapter.access$applyTemplateFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }

    @Override
    public void rewaredfailed() {
        MyThemeAdapter.access$applyTemplateFromDialog(this.listener.adapter, this.dialog, this.listener.position);
    }
}
