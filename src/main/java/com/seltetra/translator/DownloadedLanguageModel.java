/*
 * Holds a language's code, display name and added flag as a plain mutable value. It implements
 * Serializable, and its fields are all strings or booleans, so instances can go through Java
 * serialization. CenterZoomAdapter reads only the name to label its rows.
 */
package com.seltetra.translator;

import java.io.Serializable;

public class DownloadedLanguageModel implements Serializable
{
    String languageCode;
    String languageName;
    boolean isAdded;

    public DownloadedLanguageModel(String languageCode, String languageName, boolean isAdded) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.isAdded = isAdded;
    }

    public String getsLanguageCode() {
        return languageCode;
    }

    public void setsLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getsLanguageName() {
        return languageName;
    }

    public void setsLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }
}
