/*
 * Maps one key theme entry to and from JSON through Gson, with the nested "data" list of the same
 * type letting one class serve as both the response wrapper and each item in it. The constructor
 * sets name, preview, key data and the premium flag, while id and the list arrive only through
 * Gson or the setters.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyThemeModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("preview_img")
    private String previewImg;
    @Expose
    @SerializedName("key_data")
    private String keyData;
    @Expose
    @SerializedName("isPremium")
    private boolean isPremium;
    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * Null unless the JSON has a "data" key or setKeyList is called.
     */
    @Expose
    @SerializedName("data")
    private List<KeyThemeModel> keyList = null;


    public KeyThemeModel(String name, String previewImg, String keyData, boolean isPremium) {
        this.name = name;
        this.previewImg = previewImg;
        this.keyData = keyData;
        this.isPremium = isPremium;
    }

    public String getId() {
        return id;
    }


    /**
     * Returns false when the JSON omits "isPremium", since a primitive boolean defaults to false.
     */
    public boolean getIsPremium() {
        return isPremium;
    }

    public String getKeyData() {
        return keyData;
    }

    public List<KeyThemeModel> getKeyList() {
        return keyList;
    }

    public String getName() {
        return name;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public void setKeyList(List<KeyThemeModel> keyList) {
        this.keyList = keyList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

}
