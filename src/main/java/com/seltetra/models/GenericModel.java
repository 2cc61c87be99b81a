/*
 * Read-only accessors shared by theme entries such as BackgroundThemeModel.
 */
package com.seltetra.models;

public interface GenericModel {

    String getBackground();

    String getCat_name();
    boolean getIsPremium();
    String getPreview();
    String getType();
    String getName();

}
