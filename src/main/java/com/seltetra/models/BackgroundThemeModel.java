/*
 * Holds one background theme entry, filled by Gson from the JSON keys named in @SerializedName or
 * built directly through the constructor, and exposed through GenericModel. The same class also
 * acts as the response wrapper, because a "data" array fills dIYBackground with nested entries.
 * Several accessors share one field: getPreview and getPreviewImg both read previewImg,
 * getBackground and getBackgroundImg both read backgroundImg, and getCat_name, getCatName and
 * getType all return catName.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackgroundThemeModel implements GenericModel {

    /**
     * _id and dIYBackground are not set here and stay null until Gson or a setter fills them.
     */
    public BackgroundThemeModel(String  name, String previewImg, String backgroundImg,String catName,boolean isPremiumBool) {
        this.previewImg = previewImg;
        this.name = name;
        this.backgroundImg = backgroundImg;
        this.catName=catName;
        this.isPremiumBool=isPremiumBool;
    }

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("preview")
    @Expose
    private String previewImg;
    @SerializedName("backgroundImg")
    @Expose
    private String backgroundImg;
    @SerializedName("cat_name")
    @Expose
    private String catName;

    /**
     * Read from the JSON key "isPremium" and reached through getIsPremium and setIsPremium, which
     * also satisfies GenericModel.
     */
    @SerializedName("isPremium")
    @Expose
    private boolean isPremiumBool;

    public boolean getIsPremium() {
        return isPremiumBool;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremiumBool = isPremium;
    }

    /**
     * Null until Gson finds a "data" array or setDIYBackground is called, so code reading it from
     * a single entry gets null.
     */
    @SerializedName("data")
    @Expose
    private List<BackgroundThemeModel> dIYBackground = null;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPreview() {
        return previewImg;
    }

    @Override
    public String getBackground() {
        return backgroundImg;
    }

    @Override
    public String getCat_name() {
        return catName;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public List<BackgroundThemeModel> getDIYBackground() {
        return dIYBackground;
    }

    public void setDIYBackground(List<BackgroundThemeModel> dIYBackground) {
        this.dIYBackground = dIYBackground;
    }

    /**
     * Returns the category name, the same value as getCat_name.
     */
    @Override
    public String getType() {
        return catName;
    }
}
