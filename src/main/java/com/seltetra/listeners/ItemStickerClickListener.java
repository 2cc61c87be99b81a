/*
 * Callback for a tap on a sticker item, giving its position and model.
 */
package com.seltetra.listeners;

import com.seltetra.whatsappsticker.models.WAEmojiModel;

public interface ItemStickerClickListener {
    void onItemStickerClick(int position, WAEmojiModel stickerName);
}
