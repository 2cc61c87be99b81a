/*
 * Callback for a tap on a downloaded pack, passing its position, identifier, pack name and sticker
 * list.
 */
package com.seltetra.listeners;

import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;

import java.util.ArrayList;

public interface ItemStickerDownloadedClickListener {
    void onItemStickerDownloadedClick(int position, String identifier, String packname, ArrayList<WAEmojiListDowanload> stickerNameList);
}
