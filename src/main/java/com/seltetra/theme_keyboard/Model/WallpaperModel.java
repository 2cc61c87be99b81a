/*
 * Holds one wallpaper entry: an int id plus string references to a preview image, a background
 * image and a category name. Each value can be read or written both as a public field and through
 * its getter and setter pair.
 */
package com.seltetra.theme_keyboard.Model;

public class WallpaperModel

{
    /**
     * The field is capitalised Id, so the constructor and setId can assign it without this.
     */
    public int Id;
    public String preview_img, background_img, category;

    public WallpaperModel(int id, String preview_img, String background_img, String category) {
        Id = id;
        this.preview_img = preview_img;
        this.background_img = background_img;
        this.category = category;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
