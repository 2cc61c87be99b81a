package com.seltetra.whatsappsticker.whatsapp_api;

import java.util.ArrayList;
import java.util.List;

/** One sticker file of a pack, as contents.json and the sticker provider name it. */
public class Sticker {
    public String imageFileName;
    public List<String> emojis = new ArrayList<>();
    public long size;

    public Sticker(String imageFileName, long size) {
        this.imageFileName = imageFileName;
        this.size = size;
    }
}
