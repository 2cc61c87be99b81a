/*
 * Stores and restores the keyboard's theme settings in preferences, mirrors some of them into
 * static Utils fields, and records the chosen theme in a database. getCurrantTheme rebuilds a
 * ThemeSaveModel from the preference keys, setTheme writes a model back to them, and
 * setDefaultTheme writes defaults and then reloads the model into Utils.themeSaveModel. The
 * database helpers share the static Theme_Db adapter, which must be assigned before deleteTheme or
 * addTheme run; setTheme and setDefaultTheme assign it only when external storage read permission
 * is granted. checkDataBaseThemeExist matches the stored pack name against installed packages.
 */
package com.seltetra.theme_keyboard.Manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.seltetra.theme_keyboard.Model.ThemeSaveModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.database.ThemeDBAdapter;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceManager;

public class ThemePrefrenceManager {

    /**
     * Shared by every database helper below; each caller assigns a new adapter before use.
     */
    static ThemeDBAdapter Theme_Db;

    /**
     * Each read has a fallback, so an empty store yields text and hint color -1 (opaque white as
     * an ARGB int), opacity 255, sound and effect position 0, suggestion size 50, text size 14 and
     * the base keyboard height. The fourth and fifth arguments are fixed to true and "diy" rather
     * than read.
     */
    public static ThemeSaveModel getCurrantTheme(Context context) {
        return new ThemeSaveModel(
                context,
                PreferenceManager.getStringData(context, "themeName"),
                PreferenceManager.getStringData(context, "keyboard_bg_path"),
                true,
                "diy",
                PreferenceManager.getStringData(context, "onlineTheme"),
                PreferenceManager.getIntData(context, "text_color", -1),
                PreferenceManager.getIntData(context, "hintColorCode", -1),
                PreferenceManager.getStringData(context, "font_path"),
                PreferenceManager.getBooleanData(context, "image_preview_color", false),
                PreferenceManager.getBooleanData(context, "menu_color_check_save", false),
                PreferenceManager.getBooleanData(context, "text_shadow_main", false),
                PreferenceManager.getBooleanData(context, "effect_on", false),
                PreferenceManager.getBooleanData(context, "prevEnable", true),
                PreferenceManager.getIntData(context, "live_preview_color", -1),
                PreferenceManager.getIntData(context, "menu_color_final", -1),
                PreferenceManager.getIntData(context, "KeyTrans", 255),
                PreferenceManager.getIntData(context, "selectedSountID", 0),
                PreferenceManager.getIntData(context, "effect_pos", 0),
                PreferenceManager.getIntData(context, "suggestion_size", 50),
                PreferenceManager.getIntData(context, "keypadtextSize", 14),
                PreferenceManager.getIntData(context, "text_shadow_value", 0),
                PreferenceManager.getStringData(context, "keyboard_gif_bigPreview"),
                PreferenceManager.getStringData(context, "keyboard_gif_smallPreview"),
                PreferenceManager.getStringData(context, "gif_bg_image"),
                PreferenceManager.getStringData(context, "effect_path"),
                PreferenceManager.getIntData(context, "height", Utils.KeyboardHeight));

    }

    /**
     * Writes the model to preferences and copies text color, preview flag, sound id, text size and
     * height into Utils, so running code sees them without rereading. The keys effect_on,
     * prevEnable and onlineTheme are not written here.
     */
    public static void setTheme(Context context, ThemeSaveModel theme_saved,
                                boolean isDatabaseSave) {

        PreferenceManager.saveData(context, "keyboard_bg_path", theme_saved.bgPath);
        Utils.textColorCode = theme_saved.textColor;
        PreferenceManager.saveData(context, "themeName", theme_saved.themeName);
        PreferenceManager.saveData(context, "text_color", theme_saved.textColor);
        // Text color, suggestion size and gif background each go under two keys; getCurrantTheme
        // reads back only text_color, suggestion_size and gif_bg_image.
        PreferenceManager.saveData(context, "textColorCode", theme_saved.textColor);
        PreferenceManager.saveData(context, "hintColorCode", theme_saved.hintColor);
        PreferenceManager.saveData(context, "font_path", theme_saved.fontPath);
        PreferenceManager.saveData(context, "image_preview_color", theme_saved.isPreviewColorChange);
        PreferenceManager.saveData(context, "menu_color_check_save", theme_saved.menu_color_check_save);
        PreferenceManager.saveData(context, "text_shadow_main", theme_saved.text_shadow);
        Utils.isPreviewEnabled = theme_saved.prevEnable;
        PreferenceManager.saveData(context, "live_preview_color", theme_saved.live_preview_color);
        PreferenceManager.saveData(context, "menu_color_final", theme_saved.menu_color_final);
        Log.w("msg", "setTheme KeyTrans " + theme_saved.KeyTrans);
        PreferenceManager.saveData(context, "KeyTrans", theme_saved.KeyTrans);
        PreferenceManager.saveData(context, "selectedSountID", theme_saved.selectedSountID);
        Utils.selectedSountID = theme_saved.selectedSountID;
        PreferenceManager.saveData(context, "effect_pos", theme_saved.effect_pos);
        PreferenceManager.saveData(context, "suggestion_size", theme_saved.suggestiontextsize);
        PreferenceManager.saveData(context, "suggetiontextsize", theme_saved.suggestiontextsize);
        PreferenceManager.saveData(context, "keypadtextSize", theme_saved.textsize);
        Utils.keypadtextSize = theme_saved.textsize;
        Log.w("msg", "keypadtextSize-=- " + Utils.keypadtextSize);
        PreferenceManager.saveData(context, "text_shadow_value", theme_saved.text_shadow_value);
        PreferenceManager.saveData(context, "keyboard_gif_bigPreview", theme_saved.keyboard_gif_bigPreview);
        PreferenceManager.saveData(context, "keyboard_gif_smallPreview", theme_saved.keyboard_gif_smallPreview);
        PreferenceManager.saveData(context, "keyboardGif_bg_image", theme_saved.gif_bg_image);
        PreferenceManager.saveData(context, "gif_bg_image", theme_saved.gif_bg_image);
        PreferenceManager.saveData(context, "effect_path", theme_saved.effect_path);
        PreferenceManager.saveData(context, "height", theme_saved.keyboardHeight);
        Utils.DynamicKeyboardHeight = theme_saved.keyboardHeight;


        // Without read storage permission the database step is skipped; the preferences above are
        // written either way.
        if (PermissionManager.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Theme_Db = new ThemeDBAdapter();

            // The stored row is cleared first, so with isDatabaseSave false the database is left
            // without the previous theme.
            deleteTheme();

            if (isDatabaseSave) {
                // Colors as "#RRGGBB", dropping the alpha byte
                String colorTransf = "#" + Integer.toHexString(theme_saved.textColor).substring(2);
                // For -1, toHexString gives ffffffff and substring(2) leaves ffffff, so the color
                // is stored as #ffffff.
                String hintColorTransf = "#" + Integer.toHexString(theme_saved.hintColor).substring(2);

                // Passed to addTheme's parameters in order: pack name, text color string, hint
                // color string.
                addTheme(theme_saved.packName, colorTransf,
                        hintColorTransf);
            }

        }
    }

    /**
     * Resets appearance to fixed defaults but keeps the effect toggle, preview flag, sound id,
     * effect position and effect path by saving back their current values.
     */
    public static void setDefaultTheme(Context context) {
        Log.w("msg", "setDefaultTheme");

        PreferenceManager.saveData(context, "keyboard_bg_path",
                context.getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        Utils.textColorCode = -1;
        PreferenceManager.saveData(context, "themeName", "Cute Girl PhotoTheme");
        PreferenceManager.saveData(context, "text_color", -1);
        PreferenceManager.saveData(context, "textColorCode", -1);

        PreferenceManager.saveData(context, "hintColorCode", -1);
        PreferenceManager.saveData(context, "font_path", "Default");
        PreferenceManager.saveData(context, "image_preview_color",false);
        PreferenceManager.saveData(context, "menu_color_check_save",false);
        PreferenceManager.saveData(context, "text_shadow_main",false);

        PreferenceManager.saveData(context, "effect_on", PreferenceManager.getBooleanData(context, "effect_on", false));

        PreferenceManager.saveData(context, "prevEnable", PreferenceManager.getBooleanData(context, "prevEnable", true));

        PreferenceManager.saveData(context, "prevEnable", PreferenceManager.getBooleanData(context, "prevEnable", true));
        Utils.isPreviewEnabled = true;
        PreferenceManager.saveData(context, "live_preview_color", -1);
        PreferenceManager.saveData(context, "menu_color_final", -1);
        PreferenceManager.saveData(context, "KeyTrans", 255);
        PreferenceManager.saveData(context, "selectedSountID", PreferenceManager.getIntData(context, "selectedSountID",0));
        // Utils takes the sound id that was just saved back, so the two match.
        Utils.selectedSountID =  PreferenceManager.getIntData(context, "selectedSountID", 0);
        PreferenceManager.saveData(context, "effect_pos",PreferenceManager.getIntData(context, "effect_pos", 0));
        PreferenceManager.saveData(context, "suggestion_size", 50);
        PreferenceManager.saveData(context, "keypadtextSize", 14);
        Utils.keypadtextSize = 14;
        PreferenceManager.saveData(context, "text_shadow_value", -1);
        PreferenceManager.saveData(context, "keyboard_gif_bigPreview", "");
        PreferenceManager.saveData(context, "keyboard_gif_smallPreview", "");
        PreferenceManager.saveData(context, "gif_bg_image", "");
        PreferenceManager.saveData(context, "effect_path", PreferenceManager.getStringData(context, "effect_path"));
        PreferenceManager.saveData(context, "height", Utils.KeyboardHeight);
        Utils.DynamicKeyboardHeight =Utils.KeyboardHeight;

        // Only the selected flag is cleared; the onlineTheme pack name key keeps its value.
        PreferenceManager.saveData(context, "onlineThemeSelected", false);


        // Runs after all saves so the cached model reflects the values just written.
        Utils.themeSaveModel = getCurrantTheme(context);

        if (PermissionManager.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Theme_Db = new ThemeDBAdapter();
            // Without permission the previous database row stays in place.
            deleteTheme();
        }
    }


    /**
     * Requires Theme_Db to be assigned; a null adapter or any database error ends in the empty
     * catch and nothing is reported.
     */
    public static void deleteTheme() {
        try {
            Theme_Db.open();
            // Older databases lack the font_style column; rebuild the table then
            boolean exist = Theme_Db.isColumnExists("font_style");
            if (!exist) {
                // Dropping and recreating gives a table with the font_style column before the row
                // delete runs.
                Theme_Db.deleteTable();
                Theme_Db.recreateDb();
            }
            Theme_Db.deletetheme();
            Theme_Db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Runs deletetheme then addtheme with the three given strings and an empty fourth value, all
     * inside one open and close; failures are swallowed as in deleteTheme.
     */
    public static void addTheme(String badge_name, String packname,
                                String font_name) {
        try {
            Theme_Db.open();
            Theme_Db.deletetheme();
            Theme_Db.addtheme(badge_name, packname, font_name, "");
            Theme_Db.close();
        } catch (Exception e) {
        }
    }

    /**
     * Creates its own adapter, so it does not depend on setTheme having set Theme_Db. If the
     * stored pack name belongs to an installed package, it becomes the online theme in Utils and
     * preferences; otherwise the row is deleted and onlineTheme is saved as empty.
     */
    public static void checkDataBaseThemeExist(Context context) {
        try {
            Theme_Db = new ThemeDBAdapter();
            Theme_Db.open();
            Log.w("msg", "isPackageInstalled " + isPackageInstalled(Theme_Db.getPackName(), context));
            if (isPackageInstalled(Theme_Db.getPackName(), context)) {
                Utils.onlineSelectedThemePackageName = Theme_Db.getPackName();
                PreferenceManager.saveData(context,
                        "onlineTheme",
                        Theme_Db.getPackName());
            } else {
                Theme_Db.deletetheme();
                PreferenceManager.saveData(context,
                        "onlineTheme", "");
            }
        } catch (Exception e) {
            // Any failure here, including a lookup error, is handled like an uninstalled package.
            Theme_Db.deletetheme();
            PreferenceManager.saveData(context,
                    "onlineTheme", "");
        }
    }

    /**
     * Asks PackageManager for the package info and treats NameNotFoundException as not installed;
     * other exceptions propagate to the caller, which checkDataBaseThemeExist catches.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
