/*
 * Plain holder pairing an int image reference with its caption text; with no constructor declared,
 * they start as 0 and null until the setters run.
 */
package com.seltetra.models;

public class HelpImageModel {

    private int image_drawable;

    private String image_text;

    public int getImage_drawable() {
        return image_drawable;
    }

    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }
}
