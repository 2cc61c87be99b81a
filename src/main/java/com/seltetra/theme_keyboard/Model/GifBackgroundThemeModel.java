/*
 * Mutable holder for a GIF background theme: a name, a preview image string and two background
 * strings, one small and one big, each with a getter and setter.
 */
package com.seltetra.theme_keyboard.Model;

public class GifBackgroundThemeModel {
    String ImgPreview;
    String GIF_Small_Bg;
    String GIF_Big_Bg;
    String Name;

    /**
     * The name is the second argument, after the preview, not the first. Swapping them compiles
     * silently since all four are strings.
     */
    public GifBackgroundThemeModel(String imgPreview, String name, String gifSmallBg, String gifBigBg) {
        this.ImgPreview = imgPreview;
        this.GIF_Small_Bg = gifSmallBg;
        this.GIF_Big_Bg = gifBigBg;
        this.Name = name;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImgPreview() {
        return this.ImgPreview;
    }

    public void setImgPreview(String imgPreview) {
        this.ImgPreview = imgPreview;
    }

    public String getGIF_Small_Bg() {
        return this.GIF_Small_Bg;
    }

    public void setGIF_Small_Bg(String gifSmallBg) {
        this.GIF_Small_Bg = gifSmallBg;
    }

    public String getGIF_Big_Bg() {
        return this.GIF_Big_Bg;
    }

    public void setGIF_Big_Bg(String gifBigBg) {
        this.GIF_Big_Bg = gifBigBg;
    }
}
