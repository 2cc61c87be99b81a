/*
 * Receives the result of an interstitial ad started by a theme list tap and, however the ad ends,
 * calls the adapter's removeThemeFor step for the captured item.
 */
package com.seltetra.adapters;

import com.example.admob.adLoader.IntertitialAdLoader;

public class DiyListThemeAdapter$InterstitialClickListener$AdCompletionListener implements IntertitialAdLoader.adfinishwithControl {
    /**
     * Supplies the adapter, position and theme name used as every argument of the removal call.
     */
    public final DiyListThemeAdapter$InterstitialClickListener clickListener;

    public DiyListThemeAdapter$InterstitialClickListener$AdCompletionListener(DiyListThemeAdapter$InterstitialClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Finished, dismissed and failed ads all lead to the same call, so no outcome skips it; the
     * flag passed to rewareddismiss is ignored.
     */
    @Override
    public void adfinished() {
        DiyListThemeAdapter.removeThemeFor(clickListener.adapter, clickListener.position, clickListener.themeName);
    }

    @Override
    public void rewareddismiss(boolean b) {
        DiyListThemeAdapter.removeThemeFor(clickListener.adapter, clickListener.position, clickListener.themeName);
    }

    @Override
    public void rewaredfailed() {
        DiyListThemeAdapter.removeThemeFor(clickListener.adapter, clickListener.position, clickListener.themeName);
    }
}
