/*
 * Holds a theme's name, preview image and key data as three public, mutable strings with no
 * accessors.
 */
package com.seltetra.theme_keyboard.Model;

public class KeyThemeModel {
    public String name, preview_image, key_data;

    public KeyThemeModel(String name, String preview_image, String key_data) {
        this.name = name;
        this.preview_image = preview_image;
        this.key_data = key_data;
    }

}
