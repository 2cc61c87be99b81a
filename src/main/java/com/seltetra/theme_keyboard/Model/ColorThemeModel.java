/*
 * Holds a color theme's name and preview string, set by the constructor and changed through the
 * setters. The fields are package-visible, so code in the same package can also read or change
 * them directly.
 */
package com.seltetra.theme_keyboard.Model;

public class ColorThemeModel {
    String color_name;
    String color_preview;

    public ColorThemeModel(String color_name, String color_preview) {
        this.color_name = color_name;
        this.color_preview = color_preview;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getColor_preview() {
        return color_preview;
    }

    public void setColor_preview(String color_preview) {
        this.color_preview = color_preview;
    }
}
