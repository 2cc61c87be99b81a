/*
 * Pairs a sticker list string with a name; both can be replaced through setters.
 */
package com.seltetra.whatsappsticker.models;

public class WAEmojiList {

    String stickerList;
    String name;

    /**
     * Arguments are name first, then the sticker list string.
     */
    public WAEmojiList(String name, String stickerList) {
        this.stickerList = stickerList;
        this.name = name;

    }

    public String getStickerList() {

        return stickerList;
    }

    public String getStickerListName() {

        return name;
    }

    public void setStickerList(String stickerList) {

        this.stickerList = stickerList;
    }


    public void setStickerListName(String name){

        this.name = name;
    }



}
