/*
 * Maps one GIF background theme entry to and from JSON with Gson. Each field is bound to a JSON
 * key by @SerializedName, and @Expose lets a Gson built to require that annotation include it. The
 * same type also wraps a response, with diyGIF_background_list holding the nested entries. The
 * constructor fills only preview, name and the two GIF paths, so id, priority and the list come
 * from Gson or the setters. The small and big GIF fields each have two getter and setter pairs
 * that read and write the same field, so a write through either pair is seen by both getters.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GifBackgroundThemeModel {

    /**
     * Stays null when the JSON lacks this key and setDiyGIFBackgroundList is never called, so
     * callers must check it before iterating.
     */
    @SerializedName("diyGIF_background_list")
    @Expose
    private List<GifBackgroundThemeModel> diyGIFBackgroundList = null;
    @SerializedName("ImgPreview")
    @Expose
    private String imgPreview;
    @SerializedName("GIF_Small_Bg")
    @Expose
    private String gIFSmallBg;
    @SerializedName("GIF_Big_Bg")
    @Expose
    private String gIFBigBg;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double and
     * a string stays a String, and callers must check the type before using it.
     */
    @SerializedName("priority")
    @Expose
    private Object priority;


    public GifBackgroundThemeModel(String imgPreview, String name, String gIFSmallBg, String gIFBigBg) {
        this.imgPreview = imgPreview;
        this.gIFSmallBg = gIFSmallBg;
        this.gIFBigBg = gIFBigBg;
        this.name = name;
    }

    public List<GifBackgroundThemeModel> getDiyGIFBackgroundList() {
        return diyGIFBackgroundList;
    }

    public void setDiyGIFBackgroundList(List<GifBackgroundThemeModel> diyGIFBackgroundList) {
        this.diyGIFBackgroundList = diyGIFBackgroundList;
    }

    public String getImgPreview() {
        return imgPreview;
    }

    public void setImgPreview(String imgPreview) {
        this.imgPreview = imgPreview;
    }

    public String getGIF_Small_Bg() {
        return gIFSmallBg;
    }

    public void setGIF_Small_Bg(String gIFSmallBg) {
        this.gIFSmallBg = gIFSmallBg;
    }

    public String getGIFBigBg() {
        return gIFBigBg;
    }

    public String getGIFSmallBg() {
        return gIFSmallBg;
    }


    public String getGIF_Big_Bg() {
        return gIFBigBg;
    }

    public void setGIF_Big_Bg(String gIFBigBg) {
        this.gIFBigBg = gIFBigBg;
    }

    public void setGIFSmallBg(String gIFSmallBg) {
        this.gIFSmallBg = gIFSmallBg;
    }

    public void setGIFBigBg(String gIFBigBg) {
        this.gIFBigBg = gIFBigBg;
    }

    public String getId() {
        return id;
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

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

}
