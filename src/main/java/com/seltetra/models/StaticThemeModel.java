/*
 * Holds the settings of one theme in public fields: path strings for background, font, effect and
 * GIF images, int colors and text sizes, boolean toggles, and menu colors as strings. The full
 * constructor assigns all but five fields, the short one sets only the pack name, name, fromAsset
 * and from, and the empty one leaves every default. Many fields also have a getter and setter that
 * touch the same field. Neither the accessors nor the constructors validate or copy anything, so
 * state set through one route is seen through the other.
 */
package com.seltetra.models;

import android.content.Context;

import java.util.ArrayList;

public class StaticThemeModel {

    /**
     * Set only by the full constructor; the other two leave it null, and with no accessor and
     * package-private access, only code in this package can read it.
     */
    Context context;
    /**
     * Filled from the constructor parameter mainFolder; like folderName, it has no getter or
     * setter, so callers use the field directly.
     */
    public  String mainfolder;
    public String name;
    public String folderName;
    public String itemPath;
    public String bgPath;
    public String packName;
    /**
     * No constructor sets this; it stays null until setBgPreviewPath runs, as do themePreview,
     * Path, keyPath and resizebgPath until their setters run.
     */
    public String bgPreviewPath;
    /**
     * Colors and sizes here are plain ints stored as given; nothing in this class checks their
     * range.
     */
    public int textColor;
    public int hintColor;
    public String fontPath;
    public boolean isPreviewColorChange;
    /**
     * Along with prevEnable, menu_color_final, suggestiontextsize and textsize, this has no
     * accessor and is read or written only through the public field.
     */
    public boolean menu_color_check_save;
    public boolean text_shadow;
    public boolean effect_on;
    public boolean prevEnable;
    public int live_preview_color;
    public int menu_color_final;
    public int KeyTrans;
    public int selectedSountID;
    public int effect_pos;
    public int suggestiontextsize;
    public int textsize;
    public int text_shadow_value;
    public String gif_bg_image;
    public String keyboard_gif_bigPreview;
    public String keyboard_gif_smallPreview;
    public String effect_path;
    public String themePreview;
    public String Path;
    public String keyPath;
    public String resizebgPath;
    /**
     * Both fromAsset and from are set by the full and the short constructor; from has a getter and
     * setter, while fromAsset is reachable only through the public field.
     */
    public boolean fromAsset;
    public String from;
    /**
     * Stores the caller's list reference as is, in the constructor and in setThemeTag, and
     * getThemeTag hands back that same list, so edits on either side show in both.
     */
    public ArrayList<String> themeTag;
    public boolean is_uploaded;

    /**
     * Menu, top bar and icon colors are kept as strings, unlike textColor and hintColor which are
     * ints; no parsing happens here, and none of these six strings or the top bar flag has an
     * accessor.
     */
    public String menuBackgroundColor;
    public String menuTextColor;
    public String menuIconColor;
    public String menuMainBackgroundColor;
    public boolean top_bar_background_keyboard_flag;
    public String emojiTopbarColor;
    public String iconSelectedColor;


    /**
     * Assigns every argument to its field of the same name, with mainFolder going to mainfolder.
     * The parameter order does not follow the field order: mainFolder comes before name, and
     * gif_bg_image follows the two GIF preview strings. Neighbouring String arguments can
     * therefore be swapped without a compile error, so callers must match positions carefully.
     */
    public StaticThemeModel(Context context, String mainFolder,String name, String folderName, String itemPath, String bgPath, String packName,
                            int textColor, int hintColor, String fontPath, boolean isPreviewColorChange,
                            boolean menu_color_check_save, boolean text_shadow,
                            boolean effect_on, boolean prevEnable, int live_preview_color, int menu_color_final,
                            int KeyTrans, int selectedSountID, int effect_pos, int suggestiontextsize,
                            int textsize, int text_shadow_value, String keyboard_gif_bigPreview,
                            String keyboard_gif_smallPreview,String gif_bg_image, String effect_path, boolean fromAsset, String from,
                            ArrayList<String> themeTag, boolean is_uploaded,
                            String menuBackgroundColor,String menuTextColor,String menuIconColor,String menuMainBackgroundColor,
                            boolean top_bar_background_keyboard_flag,String emojiTopbarColor,String iconSelectedColor) {
        this.context=context;
        this.name = name;
        this.mainfolder = mainFolder;
        this.folderName = folderName;
        this.itemPath = itemPath;
        this.bgPath = bgPath;
        this.packName = packName;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontPath = fontPath;

        this.isPreviewColorChange = isPreviewColorChange;

        this.menu_color_check_save = menu_color_check_save;
        this.text_shadow = text_shadow;
        this.effect_on = effect_on;
        this.prevEnable = prevEnable;
        this.live_preview_color = live_preview_color;
        this.menu_color_final = menu_color_final;
        this.KeyTrans = KeyTrans;
        this.selectedSountID = selectedSountID;
        this.effect_pos = effect_pos;
        this.suggestiontextsize = suggestiontextsize;
        this.textsize = textsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview=keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview=keyboard_gif_smallPreview;

        this.gif_bg_image = gif_bg_image;
        this.effect_path = effect_path;
        this.fromAsset=fromAsset;
        this.from=from;
        this.themeTag=themeTag;
        this.is_uploaded=is_uploaded;

        this.menuBackgroundColor=menuBackgroundColor;
        this.menuTextColor=menuTextColor;
        this.menuIconColor=menuIconColor;
        this.menuMainBackgroundColor=menuMainBackgroundColor;

        this.top_bar_background_keyboard_flag=top_bar_background_keyboard_flag;
        this.emojiTopbarColor=emojiTopbarColor;
        this.iconSelectedColor=iconSelectedColor;


    }
    /**
     * Takes packName before name and sets only those two plus fromAsset and from; every other
     * field keeps its default of null, 0 or false, including context and themeTag.
     */
    public StaticThemeModel(String packName,String name, boolean fromAsset, String from) {
        this.packName=packName;
        this.fromAsset=fromAsset;
        this.name=name;
        this.from=from;
    }

    /**
     * Leaves every field at its default, so callers fill it afterwards through the public fields
     * or setters.
     */
    public StaticThemeModel() {
        // default constructor
    }

    public String getBgPath() {
        return bgPath;
    }

    public String getBgPreviewPath() {
        return bgPreviewPath;
    }

    public String getEffect_path() {
        return effect_path;
    }

    public int getEffect_pos() {
        return effect_pos;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getFrom() {
        return from;
    }

    public String getGif_bg_image() {
        return gif_bg_image;
    }

    public int getHintColor() {
        return hintColor;
    }

    /**
     * This boolean getter uses the get prefix, while effect_on, is_uploaded and text_shadow are
     * read through is-prefixed getters.
     */
    public boolean getIsPreviewColorChange() {
        return isPreviewColorChange;
    }

    public String getItemPath() {
        return itemPath;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public int getKeyTrans() {
        return KeyTrans;
    }

    public String getKeyboard_gif_smallPreview() {
        return keyboard_gif_smallPreview;
    }

    public int getLive_preview_color() {
        return live_preview_color;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }

    public String getPath() {
        return Path;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getText_shadow_value() {
        return text_shadow_value;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public ArrayList<String> getThemeTag() {
        return themeTag;
    }

    /**
     * Spelled with a lowercase k after get, as is its setter setkeyboard_gif_bigPreview, so
     * callers must use this exact casing.
     */
    public String getkeyboard_gif_bigPreview() {
        return keyboard_gif_bigPreview;
    }

    public boolean isEffect_on() {
        return effect_on;
    }

    public boolean isIs_uploaded() {
        return is_uploaded;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }

    public void setEffect_on(boolean effect_on) {
        this.effect_on = effect_on;
    }

    public void setEffect_path(String effect_path) {
        this.effect_path = effect_path;
    }

    public void setEffect_pos(int effect_pos) {
        this.effect_pos = effect_pos;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGif_bg_image(String gif_bg_image) {
        this.gif_bg_image = gif_bg_image;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public void setIsPreviewColorChange(boolean isPreviewColorChange) {
        this.isPreviewColorChange = isPreviewColorChange;
    }

    public void setIs_uploaded(boolean is_uploaded) {
        this.is_uploaded = is_uploaded;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public void setKeyTrans(int keyTrans) {
        this.KeyTrans = keyTrans;
    }

    public void setKeyboard_gif_smallPreview(String keyboard_gif_smallPreview) {
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
    }

    public void setLive_preview_color(int live_preview_color) {
        this.live_preview_color = live_preview_color;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field Path and the parameter path differ only in case, so the parameter does not shadow
     * the field and the assignment reaches the field without this.
     */
    public void setPath(String path) {
        Path = path;
    }

    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }

    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
    }

    public void setText_shadow_value(int text_shadow_value) {
        this.text_shadow_value = text_shadow_value;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public void setThemeTag(ArrayList<String> themeTag) {
        this.themeTag = themeTag;
    }

    public void setkeyboard_gif_bigPreview(String keyboard_gif_bigPreview) {
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
    }
}
