/*
 * Holds the settings of one theme as mutable strings plus a Boolean flag. It has the same twelve
 * fields and the same constructor parameter order as DiyThemeModel; only the flag's name differs.
 * Values can therefore be copied field by field between the two types. The constructor fills every
 * field, and the getters and setters read or replace single fields without checks or conversion.
 */
package com.seltetra.theme_keyboard.preference;

public class ThemeModel {

    /**
     * Fields have package access, so classes in this package can change them without the setters.
     */
    String themeType;
    String themeName;
    String pkgName;
    String keytype;
    String bgPath;
    String bgtype;
    String keyPath;
    String fontPath;
    String textColor;
    String hintColor;
    String popupcolor;
    /**
     * Boxed Boolean, so it may be null; unboxing it in a condition then throws
     * NullPointerException.
     */
    Boolean currentTheme;


    /**
     * Every parameter but the last is a String, so arguments passed in the wrong order still
     * compile. For example, swapping textColor and hintColor stores each colour in the other's
     * field.
     */
    public ThemeModel(String themeType, String themeName, String pkgName,String keytype, String bgPath, String bgtype, String keyPath, String fontPath, String textColor, String hintColor,String popupcolor, Boolean currentTheme) {
        this.themeType = themeType;
        this.themeName = themeName;

        this.pkgName = pkgName;

        this.bgPath = bgPath;


        this.keytype = keytype;
        this.bgtype = bgtype;
        this.keyPath = keyPath;
        this.fontPath = fontPath;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.popupcolor =popupcolor;
        this.currentTheme = currentTheme;
    }

    /**
     * Returns the flag exactly as stored, null included.
     */
    public Boolean getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(Boolean currentTheme) {
        this.currentTheme = currentTheme;
    }

    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }


    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getBgtype() {
        return bgtype;
    }

    public void setBgtype(String bgtype) {
        this.bgtype = bgtype;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getHintColor() {
        return hintColor;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public String getPopupcolor() {
        return popupcolor;
    }

    public void setPopupcolor(String popupcolor) {
        this.popupcolor = popupcolor;
    }
}
