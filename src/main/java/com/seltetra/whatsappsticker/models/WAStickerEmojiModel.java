/*
 * Describes one sticker file: its name, a storage path, a thumbnail path, a share path and a type
 * string, all plain mutable strings passed in at construction.
 */
package com.seltetra.whatsappsticker.models;

public class WAStickerEmojiModel {
    String sdcard_path;
    String name;
    String thumb_path;
    String share_path;
    String type;

    /**
     * Arguments run name, sdcard path, thumb path, share path, type; the fields are declared in a
     * different order, so match them by name.
     */
    public WAStickerEmojiModel(String name, String sdcard_path, String thumb_path,String share_path,String type)
    {
        this.name = name;
        this.sdcard_path = sdcard_path;
        this.thumb_path = thumb_path;
        this.share_path = share_path;
        this.type = type;
    }

    /**
     * The type is stored as given; nothing here checks its value.
     */
    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getName() {
        return name;
    }

    public String getSdcard_path() {
        return sdcard_path;
    }

    public String getShare_path() {
        return share_path;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSdcard_path(String sdcard_path) {
        this.sdcard_path = sdcard_path;
    }

    public void setShare_path(String share_path) {
        this.share_path = share_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }
}
