/*
 * Gson-mapped photo holding an id, a Urls object and dimensions; because it is Serializable, Java
 * serialization of it also writes urls, whose type must then be Serializable too.
 */
package com.seltetra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

    @SerializedName("urls")
    @Expose
    private Urls urls;
    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Boxed, so a missing key stays null rather than 0; height and width have no accessors here.
     */
    @SerializedName("height")
    @Expose
    private Integer height;

    @SerializedName("width")
    @Expose
    private Integer width;

    public String getId() {
        return id;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }
}
