/*
 * Holds the settings of one user-built theme in a mutable object: theme type and name, package
 * name, key and background types and paths, font path, and text, hint and popup colours, all as
 * plain strings, plus a Boolean flag. The constructor fills every field in one call, and the
 * getters and setters read or replace one field each. Nothing is validated or converted, so
 * whatever string a caller passes, including null, is returned unchanged.
 */
package com.seltetra.theme_keyboard.preference;

public class DiyThemeModel {

    /**
     * Fields have package access, so other classes in this package can read or change them
     * directly without going through the setters.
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
     * Boxed Boolean, so it may be null; unboxing a null value in a condition or a boolean
     * assignment throws NullPointerException.
     */
    Boolean curretntTheme;


    /**
     * The eleven String parameters come in the same order as the fields. Because they share one
     * type, a swapped pair such as bgPath and keyPath still compiles and is stored in the wrong
     * fields.
     */
    public DiyThemeModel(String themeType, String themeName, String pkgName, String keytype, String bgPath, String bgtype, String keyPath, String fontPath, String textColor, String hintColor,String popupcolor, Boolean curretntTheme) {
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
        this.popupcolor = popupcolor;
        this.curretntTheme = curretntTheme;

    }

    /**
     * Returns the flag as stored, which may be null if the constructor or the setter received
     * null.
     */
    public Boolean getCurretntTheme() {
        return curretntTheme;
    }

    public void setCurretntTheme(Boolean curretntTheme) {
        this.curretntTheme = curretntTheme;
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
