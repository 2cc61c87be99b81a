package com.seltetra.models;

/**
 * One photo from the device gallery offered as a DIY background: its file path and file name.
 */
public class GalleryImageModel {

    private final String path;
    private final String name;

    public GalleryImageModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }
}
