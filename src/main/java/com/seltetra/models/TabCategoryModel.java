/*
 * Gson-mapped category tab: "name" fills tag_name and "data" fills a nested list of the same type.
 * getcategorylist returns that live list, so callers who add to it change this object.
 */
package com.seltetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TabCategoryModel {

    @SerializedName("name")
    private String tag_name;


    @SerializedName("data")
    public ArrayList<TabCategoryModel> objcategoryList = new ArrayList<>();

    public TabCategoryModel(String name) {
        this.tag_name = name;
    }

    public String getName() {
        return tag_name;
    }

    public ArrayList<TabCategoryModel> getcategorylist() {
        return objcategoryList;
    }

    public void setName(String s) {
        this.tag_name = s;
    }


}
