/*
 * Carries one font item's download arguments into the interstitial callback used for premium
 * fonts. Both the finished and the dismissed callbacks start the download on the activity and turn
 * off its back-press ad; an ad failure does nothing.
 */
package com.seltetra.activities;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.admob.adLoader.IntertitialAdLoader;
import com.seltetra.models.FancyFontListItem;

public class ItemAdFinishListener implements IntertitialAdLoader.adfinishwithControl {
    public final InstaFontActivity activity;
    public final FancyFontListItem item;
    public final int position;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ItemAdFinishListener(InstaFontActivity activity, FancyFontListItem item, int position, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.item = item;
        this.position = position;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void adfinished() {
        activity.startFontDownload(item, position, progressBar, textView);
        activity.setShouldShowBackAd(false);
    }

    @Override
    public void rewareddismiss(boolean isReward) {
        activity.startFontDownload(item, position, progressBar, textView);
        activity.setShouldShowBackAd(false);
    }

    @Override
    public void rewaredfailed() {

    }
}
