/*
 * Holds a background theme's name, preview, background and category name and exposes them through
 * the GenericModel interface. getType and getCat_name both return cat_name, so setCat_name changes
 * both values. The constructor takes (name, preview, background, cat_name), which is a different
 * order from the field declarations.
 */
package com.seltetra.theme_keyboard.Model;

public class BackgroundThemeModel implements GenericModel {
    public String preview;
    public String name;
    public String background;
    public String cat_name;

    /**
     * Callers must pass preview second, not first as the field order would suggest, or the name
     * and preview values end up in each other's fields.
     */
    public BackgroundThemeModel(String name, String preview, String background, String cat_name) {
        this.preview = preview;
        this.name = name;
        this.background = background;
        this.cat_name = cat_name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    @Override
    public String getType() {
        return cat_name;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    @Override
    public String getCat_name() {
        return cat_name;
    }

    @Override
    public String getBackground() {
        return background;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
