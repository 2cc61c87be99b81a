/*
 * Holds one effect entry, filled by Gson from the annotated JSON keys or built through the
 * constructor. A "data" array fills effectList, so the same class also serves as the response
 * wrapper. The file field has two accessor pairs, getFile/setFile and
 * getZipFilePath/setZipFilePath, and writing through either pair changes the value the other
 * reads.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EffectThemeModel {

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the key "preview_img", not "preview" as in BackgroundThemeModel.
     */
    @SerializedName("preview_img")
    @Expose
    private String preview;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("isPremium")
    @Expose
    private boolean isPremiumBool;
    /**
     * Null until Gson finds a "data" array or setEffectList is called.
     */
    @SerializedName("data")
    @Expose
    private List<EffectThemeModel> effectList = null;

    public List<EffectThemeModel> getEffectList() {
        return effectList;
    }

    public boolean getIsPremium() {
        return isPremiumBool;
    }

    public void setIsPremium(boolean isPremiumBool) {
        this.isPremiumBool = isPremiumBool;
    }

    public void setEffectList(List<EffectThemeModel> effectList) {
        this.effectList = effectList;
    }

    /**
     * effectList is not set here and stays null.
     */
    public EffectThemeModel(String _id, String name, String preview, String file, boolean isPremiumBool) {
        this._id = _id;
        this.name = name;
        this.preview = preview;
        this.file = file;
        this.isPremiumBool = isPremiumBool;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Reads the same field as getFile.
     */
    public String getZipFilePath() {
        return file;
    }

    public void setZipFilePath(String file) {
        this.file = file;
    }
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

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
