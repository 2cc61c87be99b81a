package com.seltetra.whatsappsticker.whatsapp_api.identities;

import com.seltetra.whatsappsticker.whatsapp_api.StickerPack;

import java.util.ArrayList;
import java.util.List;

/** The whole contents.json: the store links and every pack the app made. */
public class StickerPacksContainer {
    public String androidPlayStoreLink;
    public String iosAppStoreLink;
    public List<StickerPack> stickerPacks;

    public StickerPacksContainer(String androidPlayStoreLink, String iosAppStoreLink, List<StickerPack> stickerPacks) {
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.iosAppStoreLink = iosAppStoreLink;
        this.stickerPacks = new ArrayList<>(stickerPacks);
    }

    /** Adds the pack, replacing one with the same identifier. */
    public void addStickerPack(StickerPack pack) {
        for (int i = 0; i < stickerPacks.size(); i++) {
            if (stickerPacks.get(i).identifier.equals(pack.identifier)) {
                stickerPacks.set(i, pack);
                return;
            }
        }
        stickerPacks.add(pack);
    }

    public StickerPack getStickerPack(String identifier) {
        for (StickerPack pack : stickerPacks) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }
}
