/*
 * Stores and restores the keyboard theme, mostly as preference keys plus mirrored static fields in
 * Utils. setTheme copies a ThemeSaveModel into those keys, setDefaultTheme writes fixed defaults,
 * and getCurrantTheme reads the same keys back into a new model. A local database, reached through
 * the shared static adapter, holds at most one online-theme row made of a package name, a hex text
 * colour and a hex hint colour. Both setters assign a new adapter and clear that row; setTheme
 * rewrites it only when asked to. checkDataBaseThemeExist keeps the "onlineTheme" preference in
 * line with that row, clearing both when the stored package is not installed.
 */
package com.seltetra.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;

import com.seltetra.database.ThemeDBAdapter;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.Utils;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class ThemePrefrenceManager {

    /**
     * Shared by every method here and replaced by a new adapter in checkDataBaseThemeExist,
     * setDefaultTheme and setTheme. addTheme and deleteTheme use whichever adapter was assigned
     * last, so one of those three must run first.
     */
    public static ThemeDBAdapter themeDBAdapter;

    /**
     * Deletes before inserting, so the table never holds more than one theme row; the fourth
     * column is always written as an empty string. Any exception is caught and ignored, so the
     * caller gets no signal of failure.
     */
    public static void addTheme(String packName, String hexTextColor, String hexHintColor) {
        try {
            themeDBAdapter.open();
            themeDBAdapter.deletetheme();
            themeDBAdapter.addtheme(packName, hexTextColor, hexHintColor, "");
            themeDBAdapter.close();
        } catch (Exception e) {
        }
    }

    /**
     * If the stored package is installed, its name goes to both
     * Utils.onlineSelectedThemePackageName and the "onlineTheme" preference. Otherwise, or if any
     * step throws, the row is deleted and "onlineTheme" is set to an empty string.
     */
    public static void checkDataBaseThemeExist(Context mContext) {
        try {
            themeDBAdapter = new ThemeDBAdapter();
            themeDBAdapter.open();
            // Calls isPackageInstalled in its own right, so the package lookup runs twice per
            // call.
            Log.w("msg", "isPackageInstalled " + isPackageInstalled(themeDBAdapter.getPackName(), mContext));


            if (isPackageInstalled(themeDBAdapter.getPackName(), mContext)) {
                Utils.onlineSelectedThemePackageName = themeDBAdapter.getPackName();
                PreferenceManager.saveData(mContext, "onlineTheme", themeDBAdapter.getPackName());
            } else {
                themeDBAdapter.deletetheme();
                PreferenceManager.saveData(mContext, "onlineTheme", "");
            }

        } catch (Exception e) {
            themeDBAdapter.deletetheme();
            PreferenceManager.saveData(mContext, "onlineTheme", "");
        }
    }

    /**
     * When the table has no font_style column, it is dropped and recreated before the row is
     * removed, so later writes see the schema with that column. The row is then always cleared and
     * the adapter closed.
     */
    public static void deleteTheme() {
        try {
            themeDBAdapter.open();
            if (!themeDBAdapter.isColumnExists("font_style")) {
                themeDBAdapter.deleteTable();
                themeDBAdapter.recreateDb();
            }
            themeDBAdapter.deletetheme();
            themeDBAdapter.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads back the keys that the setters write, with fallbacks for keys never stored: black text
     * and hint, white preview and menu colours, 255 for KeyTrans, 50 for suggestion size and 14
     * for key text size. The fourth and fifth constructor arguments are fixed at true and "diy".
     * It reads "gif_bg_image" and "suggestion_size", not their twin keys written in setTheme.
     */
    public static ThemeSaveModel getCurrantTheme(Context mContext) {
        return new ThemeSaveModel(
                mContext, PreferenceManager.getStringData(mContext, "themeName"),
                PreferenceManager.getStringData(mContext, "keyboard_bg_path"), true, "diy",
                PreferenceManager.getStringData(mContext, "onlineTheme"),
                PreferenceManager.getIntData(mContext, "text_color", Color.BLACK),
                PreferenceManager.getIntData(mContext, "hintColorCode", Color.BLACK),
                PreferenceManager.getStringData(mContext, "font_path"),
                PreferenceManager.getBooleanData(mContext, "image_preview_color", false),
                PreferenceManager.getBooleanData(mContext, "menu_color_check_save", false),
                PreferenceManager.getBooleanData(mContext, "text_shadow_main", false),
                PreferenceManager.getBooleanData(mContext, "effect_on", false),
                PreferenceManager.getBooleanData(mContext, "prevEnable", true),
                PreferenceManager.getIntData(mContext, "live_preview_color", Color.WHITE),
                PreferenceManager.getIntData(mContext, "menu_color_final", Color.WHITE),
                PreferenceManager.getIntData(mContext, "KeyTrans", 255),
                PreferenceManager.getIntData(mContext, "selectedSountID", 0),
                PreferenceManager.getIntData(mContext, "effect_pos", 0),
                PreferenceManager.getIntData(mContext, "suggestion_size", 50),
                PreferenceManager.getIntData(mContext, "keypadtextSize", 14),
                PreferenceManager.getIntData(mContext, "text_shadow_value", 0),
                PreferenceManager.getStringData(mContext, "keyboard_gif_bigPreview"),
                PreferenceManager.getStringData(mContext, "keyboard_gif_smallPreview"),
                PreferenceManager.getStringData(mContext, "gif_bg_image"),
                PreferenceManager.getStringData(mContext, "effect_path"),
                PreferenceManager.getStringData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND),
                PreferenceManager.getStringData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT),
                PreferenceManager.getStringData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_ICON),
                PreferenceManager.getStringData(mContext, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND), PreferenceManager.getBooleanData(mContext, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG),
                PreferenceManager.getStringData(mContext, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR, ""),
                PreferenceManager.getStringData(mContext, Constants.EMOJI_ICON_SELECTED, ""));
    }

    /**
     * Returns true exactly when PackageManager resolves the name. Only NameNotFoundException is
     * turned into false; any other exception reaches the caller.
     */
    public static boolean isPackageInstalled(String packagename,
                                             Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes every key that getCurrantTheme reads. Some keys (effect_on, prevEnable,
     * selectedSountID, effect_pos, effect_path) are saved back with their current value, so
     * existing choices survive. With ischeckFont false, font_path stays as it was.
     */
    public static void setDefaultTheme(Context mContext, boolean ischeckFont) {
        Log.w("msg", "setDefaultTheme");
        // Only the path is stored, pointing at keyboard_image.png in the app's internal files
        // directory; nothing here creates that file.
        PreferenceManager.saveData(mContext, "keyboard_bg_path",
                mContext.getFilesDir().getAbsolutePath()
                        + "/keyboard_image.png");

        Utils.textColorCode = Color.BLACK;
        PreferenceManager.saveData(mContext, "themeName", "Classic White Theme");
        PreferenceManager.saveData(mContext, "text_color",
                Color.BLACK);
        PreferenceManager.saveData(mContext, "textColorCode",
                Color.BLACK);

        PreferenceManager.saveData(mContext, "hintColorCode",
                Color.BLACK);

        if (ischeckFont) {
            PreferenceManager.saveData(mContext, "font_path", "Default");
        }
        PreferenceManager.saveData(mContext, "image_preview_color", false);
        PreferenceManager.saveData(mContext, "menu_color_check_save", true);
        PreferenceManager.saveData(mContext, "text_shadow_main", false);
        PreferenceManager.saveData(mContext, "effect_on", PreferenceManager.getBooleanData(mContext, "effect_on", false));
        PreferenceManager.saveData(mContext, "prevEnable", PreferenceManager.getBooleanData(mContext, "prevEnable", true));


        PreferenceManager.saveData(mContext, "prevEnable", PreferenceManager.getBooleanData(mContext, "prevEnable", true));

        // These Utils fields mirror the preferences, so running code sees the new values without
        // reading the preferences again.
        Utils.isPreviewEnabled = true;
        PreferenceManager.saveData(mContext, "live_preview_color", Color.WHITE);
        // Saved as black here, while getCurrantTheme falls back to white only when the key is
        // absent.
        PreferenceManager.saveData(mContext, "menu_color_final", Color.BLACK);

        PreferenceManager.saveData(mContext, "KeyTrans", 255);
        PreferenceManager.saveData(mContext, "selectedSountID", PreferenceManager.getIntData(mContext, "selectedSountID", 0));
        Utils.selectedSountID = PreferenceManager.getIntData(mContext, "selectedSountID", 0);
        PreferenceManager.saveData(mContext, "effect_pos", PreferenceManager.getIntData(mContext, "effect_pos", 0));
        PreferenceManager.saveData(mContext, "suggestion_size", 50);

        PreferenceManager.saveData(mContext, "keypadtextSize", 14);
        Utils.keypadtextSize = 14;


        // Stores the int value of Color.WHITE, which getCurrantTheme reads as an int with a
        // fallback of 0.
        PreferenceManager.saveData(mContext, "text_shadow_value", Color.WHITE);


        PreferenceManager.saveData(mContext, "keyboard_gif_bigPreview", "");
        PreferenceManager.saveData(mContext, "keyboard_gif_smallPreview", "");
        PreferenceManager.saveData(mContext, "gif_bg_image", "");
        PreferenceManager.saveData(mContext, "effect_path", PreferenceManager.getStringData(mContext, "effect_path"));
        // getCurrantTheme does not read this flag.
        PreferenceManager.saveData(mContext, "onlineThemeSelected", false);


        // The snapshot is taken before the menu and emoji colour keys below are reset, so it still
        // carries their previous values.
        Utils.themeSaveModel = getCurrantTheme(mContext);
        // Needs a fresh adapter before deleteTheme, which leaves the database with no online-theme
        // row under the default theme.
        themeDBAdapter = new ThemeDBAdapter();

        deleteTheme();


        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND, "");
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT, "");
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_ICON, "");
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND, "");
        PreferenceManager.saveData(mContext, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, false);
        PreferenceManager.saveData(mContext, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR, "");
        PreferenceManager.saveData(mContext, Constants.EMOJI_ICON_SELECTED, "");

    }

    /**
     * ischeckTheme decides whether the model's package and colours are written to the database row
     * after it is cleared. ischeckFont decides whether font_path is replaced.
     */
    public static void setTheme(Context mContext, final ThemeSaveModel themeSaveModel, boolean ischeckTheme, boolean ischeckFont) {
        PreferenceManager.saveData(mContext, "keyboard_bg_path", themeSaveModel.bgPath);


        Log.w("msg", "setTheme " + themeSaveModel.bgPath);
        Utils.textColorCode = themeSaveModel.textColor;
        PreferenceManager.saveData(mContext, "themeName", themeSaveModel.themeName);
        PreferenceManager.saveData(mContext, "text_color", themeSaveModel.textColor);
        PreferenceManager.saveData(mContext, "textColorCode", themeSaveModel.textColor);
        PreferenceManager.saveData(mContext, "hintColorCode", themeSaveModel.hintColor);
        if (ischeckFont) {
            Log.w("msg", "setTheme ischeckFont : " + ischeckFont + ":" + themeSaveModel.fontPath);
            PreferenceManager.saveData(mContext, "font_path", themeSaveModel.fontPath);
        }
        PreferenceManager.saveData(mContext, "image_preview_color", themeSaveModel.isPreviewColorChange);
        PreferenceManager.saveData(mContext, "menu_color_check_save", themeSaveModel.menu_color_check_save);
        PreferenceManager.saveData(mContext, "text_shadow_main", themeSaveModel.text_shadow);
        PreferenceManager.saveData(mContext, "effect_on", themeSaveModel.effect_on);
        // prevEnable is applied only in memory; the "prevEnable" preference is left unchanged, so
        // getCurrantTheme returns its earlier stored value.
        Utils.isPreviewEnabled = themeSaveModel.prevEnable;

        PreferenceManager.saveData(mContext, "live_preview_color", themeSaveModel.live_preview_color);
        PreferenceManager.saveData(mContext, "menu_color_final", themeSaveModel.menu_color_final);


        Log.w("msg", "setTheme KeyTrans " + themeSaveModel.KeyTrans);
        PreferenceManager.saveData(mContext, "KeyTrans", themeSaveModel.KeyTrans);
        PreferenceManager.saveData(mContext, "selectedSountID", themeSaveModel.selectedSountID);
        Utils.selectedSountID = themeSaveModel.selectedSountID;
        PreferenceManager.saveData(mContext, "effect_pos", themeSaveModel.effect_pos);
        PreferenceManager.saveData(mContext, "suggestion_size", themeSaveModel.suggestiontextsize);
        // The same size goes under two keys; getCurrantTheme reads only "suggestion_size".
        PreferenceManager.saveData(mContext, "suggetiontextsize", themeSaveModel.suggestiontextsize);
        PreferenceManager.saveData(mContext, "keypadtextSize", themeSaveModel.textsize);
        Utils.keypadtextSize = themeSaveModel.textsize;


        Log.w("msg", "keypadtextSize-=- " + Utils.keypadtextSize);
        PreferenceManager.saveData(mContext, "text_shadow_value", themeSaveModel.text_shadow_value);


        PreferenceManager.saveData(mContext, "keyboard_gif_bigPreview", themeSaveModel.keyboard_gif_bigPreview);
        PreferenceManager.saveData(mContext, "keyboard_gif_smallPreview", themeSaveModel.keyboard_gif_smallPreview);
        // The gif background goes under both keys: getCurrantTheme reads gif_bg_image and the
        // keyboard reads keyboardGif_bg_image.
        PreferenceManager.saveData(mContext, "keyboardGif_bg_image", themeSaveModel.gif_bg_image);
        PreferenceManager.saveData(mContext, "gif_bg_image", themeSaveModel.gif_bg_image);
        PreferenceManager.saveData(mContext, "effect_path", themeSaveModel.effect_path);

        // The row is cleared on every call and written again below only when ischeckTheme is true.
        themeDBAdapter = new ThemeDBAdapter();
        deleteTheme();

        if (ischeckTheme) {
            // Store colors as "#RRGGBB" without the alpha byte
            String ptPath;
            String phPath;
            // Drops the first two hex digits, taken as the alpha byte. For example, 0xFF112233
            // gives "ff112233", which becomes "#112233". This requires an alpha of at least 0x10
            // so that toHexString yields eight digits.
            ptPath = "#" + Integer.toHexString(themeSaveModel.textColor).substring(2);
            phPath = "#" + Integer.toHexString(themeSaveModel.hintColor).substring(2);

            addTheme(themeSaveModel.packName, ptPath, phPath);
        }

        // The menu and emoji colour keys are written last, after the database step, from the
        // model's fields as they are.
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND, themeSaveModel.menuBackgroundColor);
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT, themeSaveModel.menuTextColor);
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_ITEM_ICON, themeSaveModel.menuIconColor);
        PreferenceManager.saveData(mContext, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND, themeSaveModel.menuMainBackgroundColor);
        PreferenceManager.saveData(mContext, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, themeSaveModel.topBarBackgroundKeyboardFlag);
        PreferenceManager.saveData(mContext, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR, themeSaveModel.emojiTopbarColor);
        PreferenceManager.saveData(mContext, Constants.EMOJI_ICON_SELECTED, themeSaveModel.iconSelectedColor);
    }
}
