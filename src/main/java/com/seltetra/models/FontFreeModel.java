/*
 * Holds one font entry, filled by Gson from the annotated JSON keys or built through the
 * constructor. A "data" array fills fontList, so the same class also serves as the response
 * wrapper. fromfont carries no Gson annotations, unlike the other fields, and is set through the
 * constructor or setFromfont. isPremium is read through getIsPremium.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FontFreeModel {

    /**
     * Arguments come in the order name, fromfont, previewImg, fontFile, largePreviewImg,
     * isPremium, which differs from the field order. Five of them are Strings, so a swapped pair
     * still compiles. id and fontList are not set here and stay null.
     */
    public FontFreeModel(String name, String fromfont, String previewImg , String fontFile, String largePreviewImg, boolean isPremium) {

        this.fromfont = fromfont;
        this.name = name;
        this.previewImg = previewImg;
        this.fontFile = fontFile;
        this.largePreviewImg = largePreviewImg;
        this.isPremium = isPremium;

    }

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("preview_img")
    @Expose
    private String previewImg;

    @SerializedName("font_file")
    @Expose
    private String fontFile;

    @SerializedName("large_preview_img")
    @Expose
    private String largePreviewImg;
    @SerializedName("isPremium")
    @Expose
    private boolean isPremium;
    /**
     * Null until Gson finds a "data" array or setFontList is called.
     */
    @SerializedName("data")
    @Expose
    private List<FontFreeModel> fontList = null;

    String fromfont;

    public String getId() {
        return id;
    }

    public void setFromfont(String fromfont) {
        this.fromfont = fromfont;
    }

    public String getFromfont() {
        return fromfont;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public List<FontFreeModel> getFontList() {
        return fontList;
    }

    public void setFontList(List<FontFreeModel> fontList) {
        this.fontList = fontList;
    }

    public String getLargePreviewImg() {
        return largePreviewImg;
    }

    public void setLargePreviewImg(String largePreviewImg) {
        this.largePreviewImg = largePreviewImg;
    }

    public String getFontFile() {
        return fontFile;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }
}
