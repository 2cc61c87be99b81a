package com.seltetra.models;

import android.content.Context;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** The keyboard's saved settings it reads when its view is created. */
public class Common_PreferencesModel {
    private final Context context;

    public Common_PreferencesModel(Context context) {
        this.context = context;
    }

    /** The country/language name chosen for the keyboard, "English" until one is chosen. */
    public String getmContryNameIn() {
        return PreferenceManager.getStringData(context, "country_name", "English");
    }
}
