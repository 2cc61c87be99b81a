/*
 * Dismiss listener tied to the sticker detail activity. It stores the activity reference, but
 * onDismiss takes no action.
 */
package com.seltetra.whatsappsticker.activities;

import android.content.DialogInterface;

public class WAStickerDetailInfoDismissListener implements DialogInterface.OnDismissListener {

    public final WAStickerDetailInfoActivity activity;

    public WAStickerDetailInfoDismissListener(WAStickerDetailInfoActivity waStickerDetailInfoActivity) {
        activity=waStickerDetailInfoActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

}
