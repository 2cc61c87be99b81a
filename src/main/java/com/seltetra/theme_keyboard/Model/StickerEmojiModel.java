/*
 * Carries one sticker or emoji entry as five strings: a name, a storage path, a thumbnail path, a
 * share path and a type, all set together by the single constructor and each exposed through its
 * own getter and setter.
 */
package com.seltetra.theme_keyboard.Model;

public class StickerEmojiModel {

    String name,sdcard_path,thumb_path,share_path,type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * There is no no-argument constructor, so each instance starts with all five values the caller
     * passes, nulls included.
     */
    public StickerEmojiModel(String name, String sdcard_path, String thumb_path, String share_path, String type){
        this.name=name;
        this.sdcard_path=sdcard_path;
        this.thumb_path=thumb_path;
        this.share_path=share_path;
        this.type=type;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSdcard_path() {
        return sdcard_path;
    }

    public void setSdcard_path(String sdcard_path) {
        this.sdcard_path = sdcard_path;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public String getShare_path() {
        return share_path;
    }

    public void setShare_path(String share_path) {
        this.share_path = share_path;
    }

}
