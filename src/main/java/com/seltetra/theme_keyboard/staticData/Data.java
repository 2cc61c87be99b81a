/*
 * Holds shared storage paths, file names and runtime flags as public static fields that are not
 * final, so any class can read or reassign them directly. Most paths are built once, when the
 * class is first loaded, from the external storage directory. Code that reads them sees whatever
 * value is current at that moment.
 */
package com.seltetra.theme_keyboard.staticData;

import android.os.Environment;

import java.io.File;

public class Data {

    /**
     * The database folder is a hidden folder under DCIM; only the last separator comes from
     * File.separator, the earlier ones are literal slashes.
     */
    public static String Database_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM" + File.separator + ".databases";
    public static String FONT_DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data/" + ".fontStyle/";
    /**
     * file_path ends with a slash, so names can be appended directly, as DiyDefaultTheme below
     * does; file_path1 is the same folder without the trailing slash.
     */
    public static String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data/";
    public static String file_path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data";
    public static String DiyDefaultTheme = file_path + "DiyDefaultTheme/";
    public static String DiyDefaultThemeFile = file_path + "DiyDefaultThemeFile/";
    /**
     * This is the same path as DiyDefaultThemeFile with "Default/" appended.
     */
    public static String DiyDefaultFile = file_path + "DiyDefaultThemeFile/" + "Default/";
    /**
     * These two are fixed literal paths rather than built from the storage directory; the key path
     * ends in a slash, while the background path names a single jpg file.
     */
    public static String Diy_Default_Key_Path = "/storage/emulated/0/Android/data/.My Photo Keyboard Data/DiyDefaultThemeFile/Default/Key/";
    public static String Diy_Default_Bg_Path = "/storage/emulated/0/Android/data/.My Photo Keyboard Data/DiyDefaultThemeFile/Default/Keyboard_image.jpg";
    public static String sticker_file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data/" + ".emojiPack";
    /**
     * This has the same folder tail as sticker_file_path, but is rooted at a fixed /mnt/sdcard/
     * prefix and ends with a slash where sticker_file_path does not.
     */
    public static String sticker_sdcard_path = "/mnt/sdcard/" + "Android/data/" + ".My Photo Keyboard Data/" + ".emojiPack/";
    public static String font_file_path = ".fontstyle/";
    public static String effect_file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data/" + ".effectPack";
    public static String Theme_Download_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + ".My Photo Keyboard Data/" + "All Theme Data/";

    public static String DefaultThemeAlbum = "album_icon.webp";
    public static String DefaultThemeGif = "album_icon.gif";
    public static String DiyThemeKeyName = "Key";

    public static String DiyThemePreviewName = "DiyPreview.jpg";
    public static String DiyThemeGifPreviewName = "DiyPreview.gif";
    public static String DiyThemeDiyBgName = "DiyBg.jpg";
    public static String DiyThemeDiyBgResizeName = "DiyResize.jpg";
    public static String DiyThemeDiyConfigName = "config.json";
    /**
     * Runtime flags start with these values; update_string and iscompulsory have no initializer
     * and start as null, and fragSettingvisible starts as false.
     */
    public static boolean isMyThemeRefreshNeeded = false;
    public static int frist_time_tab_index = 1;
    public static int second_time_tab_index = 2;
    public static boolean checkdatafromSplash = false;
    public static boolean update_available = false;
    public static boolean isMenuColor = true;
    public static boolean isTextColor = true;
    public static boolean checkMenuColor = false;
    public static boolean diyGfSelected=false;
    public static  int Update_Counter = 4;
    public static String update_string;
    public static String iscompulsory  ;
    public static  boolean MyThemeAdloaded = false;
    public static boolean fragSettingvisible  ;
    public static boolean isPermiationDialogOpen =false;

    /**
     * These counts are held as numeric strings, "15" and "40", while ad_conter_all_tab beside them
     * is an int.
     */
    public static  String Next_Data_Load1 = "15";
    public static  String THEME_LOAD_AT_TIME = "40";
    public static int ad_conter_all_tab = 6;

}
