package com.seltetra.theme_keyboard.Model;

/**
 * A wallpaper of one category list: the WallpaperModel entry, built in the order the wallpaper
 * screens read it from the server's JSON (id, category, preview image, background image).
 */
public class WallpaperCategorymodel extends WallpaperModel {

    public WallpaperCategorymodel(int id, String category, String preview_img, String background_img) {
        super(id, preview_img, background_img, category);
    }
}
