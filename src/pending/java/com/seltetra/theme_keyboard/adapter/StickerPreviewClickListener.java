/*
 * Opens the sticker detail screen for one row of StickerPreviewAdapter, passing the row's position
 * as the "position" extra, and ignores taps that come within 300 ms of the last accepted tap on
 * the same adapter.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.seltetra.theme_keyboard.activity.StickerDetailActivity;

class StickerPreviewClickListener implements View.OnClickListener {

    final StickerPreviewAdapter adapter;
    final int position;

    StickerPreviewClickListener(StickerPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // E.g. a tap accepted at 1000 ms blocks one at 1200 ms, while one at 1350 ms passes
        // because 350 is not below 300; rejected taps leave the timestamp unchanged.
        if (SystemClock.elapsedRealtime() - this.adapter.mLastClickTime < 300) {
            return;
        }
        this.adapter.mLastClickTime = SystemClock.elapsedRealtime();
        try {
            this.adapter.mContext.startActivity(new Intent(this.adapter.mContext, StickerDetailActivity.class).putExtra("position", this.position));
        } catch (Exception ignored) {

        }
    }

}
