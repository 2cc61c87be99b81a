/*
 * Holds one language-name string, stored exactly as given to the constructor and read or replaced
 * through its getter and setter.
 */
package com.seltetra.theme_keyboard.Model;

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
