package com.seltetra.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The sizes of an Unsplash-style photo (Photo.urls). */
public class Urls implements Serializable {

    @SerializedName("full")
    public String full;

    @SerializedName("regular")
    public String regular;
}
