/*
 * Holds a theme category's name and preview string, both public and mutable, with getName exposing
 * the name.
 */
package com.seltetra.theme_keyboard.Model;

public class CategoryThemeModel {
    public String cat_name;
    public String cat_preview;

    public CategoryThemeModel(String cat_name, String cat_preview) {
        this.cat_name = cat_name;
        this.cat_preview = cat_preview;
    }

    public String getName() {
        return cat_name;
    }
}
