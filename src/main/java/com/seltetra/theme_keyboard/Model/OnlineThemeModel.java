/*
 * Carries the sixteen text attributes of one online theme, from names and image links to flags and
 * colors, as public String fields. The constructor fills all of them in its own parameter order.
 * Afterwards values can be read through getters or directly, and some can be changed through
 * setters or direct assignment. Flag-like values such as is_ad, isPremium and the availability
 * fields are kept as strings, so callers compare text rather than booleans.
 */
package com.seltetra.theme_keyboard.Model;

public class OnlineThemeModel {
    /**
     * The fields are public and non-final, so setters are not the only way they change; several,
     * such as name and url, have no setter at all.
     */
    public String theme_direct_available;
    public String applybutton;
    public String fullpreivew;
    public String is_ad;
    public String isPremium;
    public String name;
    public String pkg_name;
    public String screenshot;
    public String theme_color;
    public String theme_direct_available_free;
    public String theme_direct_download_link;
    public String theme_small_preview;
    public String theme_text_color;
    public String theme_type;
    public String url;
    public String user_hit;

    /**
     * The parameter order differs from the field order above: name, screenshot, fullpreivew,
     * applybutton, url, user_hit, pkg_name, is_ad, theme_color, theme_text_color,
     * theme_small_preview, theme_direct_download_link, theme_direct_available,
     * theme_direct_available_free, isPremium, theme_type. All sixteen are strings, so a misplaced
     * argument still compiles.
     */
    public OnlineThemeModel(String name, String screenshot, String fullpreivew, String applybutton, String url, String user_hit, String pkg_name, String is_ad, String theme_color, String theme_text_color, String theme_small_preview, String theme_direct_download_link, String theme_direct_available, String theme_direct_available_free, String isPremium, String theme_type) {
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
        this.isPremium = isPremium;
        this.theme_type = theme_type;
    }

    public String getIsPremium() {
        return this.isPremium;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public String getTheme_type() {
        return this.theme_type;
    }

    public void setTheme_type(String theme_type) {
        this.theme_type = theme_type;
    }

    /**
     * Read-only through accessors; no matching setter exists for this field.
     */
    public String getTheme_direct_available_free() {
        return this.theme_direct_available_free;
    }

    public String getTheme_direct_available() {
        return this.theme_direct_available;
    }

    public void setTheme_direct_available(String theme_direct_available) {
        this.theme_direct_available = theme_direct_available;
    }

    public String getTheme_direct_download_link() {
        return this.theme_direct_download_link;
    }

    public void setTheme_direct_download_link(String theme_direct_download_link) {
        this.theme_direct_download_link = theme_direct_download_link;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Accessor names do not all follow the field names: getis_ad and getuser_hit keep the
     * underscore.
     */
    public String getis_ad() {
        return this.is_ad;
    }

    /**
     * Named after the package rather than the field; it returns pkg_name.
     */
    public String getPackName() {
        return this.pkg_name;
    }

    public String getScreenshot() {
        return this.screenshot;
    }

    public String getFullpreivew() {
        return this.fullpreivew;
    }

    public String getApplybutton() {
        return this.applybutton;
    }

    public String getUrl() {
        return this.url;
    }

    public String getuser_hit() {
        return this.user_hit;
    }

    public String getTheme_color() {
        return this.theme_color;
    }

    public String getTheme_text_color() {
        return this.theme_text_color;
    }

    public void setTheme_text_color(String theme_text_color) {
        this.theme_text_color = theme_text_color;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    public String getTheme_small_preview() {
        return this.theme_small_preview;
    }

    public void setTheme_small_preview(String theme_small_preview) {
        this.theme_small_preview = theme_small_preview;
    }
}
