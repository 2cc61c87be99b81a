/*
 * Mutable record of a font's display name, its font file string and an offline flag. The fields
 * are public, so the getters and setters are one of two ways to reach the same values.
 */
package com.seltetra.theme_keyboard.Model;

public class FancyFontModel {
    public String fileName,font_file;
    public boolean isOffline;

    public FancyFontModel(String fileName,String font_file, boolean isOffline){
        this.fileName=fileName;
        this.font_file=font_file;
        this.isOffline=isOffline;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFont_file() {
        return font_file;
    }

    public void setFont_file(String font_file) {
        this.font_file = font_file;
    }
}
