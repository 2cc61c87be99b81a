/*
 * Holds one theme entry as fifteen string values: name, image links for screenshot, fullpreivew,
 * small preview and apply button, a url, user_hit, pkg_name, colour values, direct-download data,
 * ad and availability flags, and theme_type. The constructor fills every field, and after that the
 * values can be read or changed either through the public fields or through the accessors. Some
 * values, such as name, url and is_ad, have only getters. Flag-like values such as is_ad are
 * stored as text, so callers compare strings rather than booleans.
 */
package com.seltetra.theme_keyboard.Model;

public class TrendingThemeModel {


    /**
     * Every field is public, so any code holding an instance can overwrite a value directly, even
     * one that has no setter.
     */
    public String name, screenshot, fullpreivew, applybutton, user_hit, url,pkg_name,is_ad,theme_color,theme_text_color,theme_small_preview,theme_direct_download_link,theme_direct_available,theme_direct_available_free,theme_type;

    /**
     * The argument order is not the field order: url is the fifth argument and user_hit the sixth,
     * while the fields are declared with user_hit first, so callers must pass url before user_hit.
     */
    public TrendingThemeModel(String name, String screenshot, String fullpreivew, String applybutton, String url, String user_hit, String pkg_name, String is_ad, String theme_color, String theme_text_color, String theme_small_preview, String theme_direct_download_link,String theme_direct_available,String theme_direct_available_free,String theme_type) {
        this.name = name;
        this.screenshot = screenshot;
        this.fullpreivew = fullpreivew;
        this.applybutton = applybutton;
        this.user_hit = user_hit;
        this.url = url;
        this.pkg_name = pkg_name;
        this.is_ad = is_ad;
        this.theme_color = theme_color;
        this.theme_text_color = theme_text_color;
        this.theme_small_preview = theme_small_preview;
        this.theme_direct_download_link = theme_direct_download_link;
        this.theme_direct_available = theme_direct_available;
        this.theme_direct_available_free = theme_direct_available_free;
        this.theme_type = theme_type;
    }

    public String getTheme_type() {
        return theme_type;
    }

    public void setTheme_type(String theme_type) {
        this.theme_type = theme_type;
    }

    /**
     * There is no matching setter, so after construction this value can change only through the
     * public field.
     */
    public  String getTheme_direct_available_free()
    {
        return theme_direct_available_free;
    }

    public String getTheme_small_preview() {
        return theme_small_preview;
    }

    public void setTheme_small_preview(String theme_small_preview) {
        this.theme_small_preview = theme_small_preview;
    }

    public String getTheme_direct_download_link() {
        return theme_direct_download_link;
    }

    public void setTheme_direct_download_link(String theme_direct_download_link) {
        this.theme_direct_download_link = theme_direct_download_link;
    }

    public String getTheme_direct_available() {
        return theme_direct_available;
    }

    public void setTheme_direct_available(String theme_direct_available) {
        this.theme_direct_available = theme_direct_available;
    }

    public String getName() {
        return name;
    }
    /**
     * This accessor name follows the field name, while the package accessor below uses a different
     * one.
     */
    public String getis_ad() {
        return is_ad;
    }
    /**
     * Returns pkg_name even though the accessor is named getPackName, so search for both names
     * when tracing uses.
     */
    public String getPackName() {
        return pkg_name;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public String getFullpreivew() {
        return fullpreivew;
    }

    public String getApplybutton() {
        return applybutton;
    }


    public String getUrl() {
        return url;
    }

    public String getuser_hit() {
        return user_hit;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    public String getTheme_text_color() {
        return theme_text_color;
    }

    public void setTheme_text_color(String theme_text_color) {
        this.theme_text_color = theme_text_color;
    }
}
