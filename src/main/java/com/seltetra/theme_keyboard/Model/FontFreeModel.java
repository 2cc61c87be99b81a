/*
 * Mutable holder for a font entry: a name, a source-font string, a preview image string and a font
 * file string, each with a plain getter and setter.
 */
package com.seltetra.theme_keyboard.Model;

public class FontFreeModel {
    String preview_img, font_file, name, fromfont;

    /**
     * The argument order is name, fromfont, preview_img, font_file, unlike the field declaration
     * order. All four are strings, so passing them out of order still compiles.
     */
    public FontFreeModel(String name, String fromfont, String preview_img, String font_file) {
        this.fromfont = fromfont;
        this.name = name;
        this.preview_img = preview_img;
        this.font_file = font_file;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public String getFont_file() {
        return font_file;
    }

    public void setFont_file(String font_file) {
        this.font_file = font_file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromfont() {
        return fromfont;
    }

    public void setFromfont(String fromfont) {
        this.fromfont = fromfont;
    }
}
