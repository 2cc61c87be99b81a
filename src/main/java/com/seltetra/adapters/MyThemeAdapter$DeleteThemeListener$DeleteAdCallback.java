/*
 * Callback given to the interstitial ad loader by MyThemeAdapter$DeleteThemeListener. All three of
 * its result methods call MyThemeAdapter.access$deleteTheme with the listener's adapter, position
 * and pack name, so the deletion goes ahead whatever the ad reports.
 */
package com.seltetra.adapters;

import com.example.admob.adLoader.IntertitialAdLoader;

public class MyThemeAdapter$DeleteThemeListener$DeleteAdCallback implements IntertitialAdLoader.adfinishwithControl {

    public final MyThemeAdapter$DeleteThemeListener listener;

    public MyThemeAdapter$DeleteThemeListener$DeleteAdCallback(MyThemeAdapter$DeleteThemeListener myThemeAdapter$DeleteThemeListener) {
        this.listener = myThemeAdapter$DeleteThemeListener;
    }

    @Override
    public void adfinished() {
        MyThemeAdapter.access$deleteTheme(this.listener.adapter, this.listener.position, this.listener.packName);
    }

    @Override
    public void rewareddismiss(boolean isAdClose) {
        // isAdClose is not read; the delete runs the same way.
        MyThemeAdapter.access$deleteTheme(this.listener.adapter, this.listener.position, this.listener.packName);
    }

    @Override
    public void rewaredfailed() {
        MyThemeAdapter.access$deleteTheme(this.listener.adapter, this.listener.position, this.listener.packName);
    }
}
