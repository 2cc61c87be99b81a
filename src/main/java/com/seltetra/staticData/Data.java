/*
 * Holds a relative folder path and the file names used for themes. font_file_path ends with a
 * slash, so a file name can be appended directly.
 */
package com.seltetra.staticData;

public class Data {

    public static String font_file_path = ".fontstyle/";


    public static String DiyThemeKeyName = "Key";
    public static String DiyThemeDiyConfigName = "config.json";
    public static String DiyThemePreviewName = "DiyPreview.jpg";
    public static String DiyThemeGifPreviewName = "DiyPreview.gif";
    public static String DiyThemeDiyBgResizeName = "DiyResize.jpg";
    public static String DiyThemeDiyBgName = "DiyBg.jpg";
    

    /**
     * Ends with a dot, so an extension can be added: "album_icon." + "gif" equals DefaultThemeGif.
     */
    public static String DefaultThemeAlbum = "album_icon.";
    public static String DefaultThemeGif = "album_icon.gif";
}
