/*
 * Wraps a single language name string, set by the constructor and replaceable through the setter;
 * neither checks it, so null is stored as given.
 */
package com.seltetra.models;

public class NgonNguModel {
    private String mLanguageName;

    public NgonNguModel(String mLanguageName) {
        this.mLanguageName = mLanguageName;
    }

    public String getmLanguageName() {
        return mLanguageName;
    }

    public void setmLanguageName(String mLanguageName) {
        this.mLanguageName = mLanguageName;
    }
}
