/*
 * Holds one downloaded sticker pack: its id, pack name, a file path, a file array, and a sort
 * index that StickerAddOnComparator orders packs by.
 */
package com.seltetra.whatsappsticker.models;

import java.io.File;

public class WAEmojiDownloadedDataModel {
    int id;
    /**
     * Index a pack keeps until setIndex is called; the comparator puts these ahead of packs with a
     * smaller index.
     */
    public static int DEFAULT_INDEX = 1000000;
    private int index = DEFAULT_INDEX;
    /**
     * File array stored exactly as passed to the constructor or setCount.
     */
    File[] count;
    String file_path;
    /**
     * The constructor does not set this, so it stays null until setName runs.
     */
    String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    String pack_name;

    public WAEmojiDownloadedDataModel(int id, String pack_name, File[] count, String file_path) {
        this.id = id;
        this.pack_name = pack_name;
        this.count = count;
        this.file_path = file_path;
    }

    public File[] getCount() {
        return count;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setCount(File[] count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }
}
