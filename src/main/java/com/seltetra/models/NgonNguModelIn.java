package com.seltetra.models;

import android.content.Context;

/** The keyboard's language ("ngon ngu") as the name of the chosen country/language. */
public class NgonNguModelIn {
    public final Context context;
    public final String countryName;

    public NgonNguModelIn(Context context, String countryName) {
        this.context = context;
        this.countryName = countryName;
    }
}
