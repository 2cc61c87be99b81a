/*
 * Carries the same theme settings as ThemeSaveModel except diyKeySelect and themeType, again as
 * public mutable fields with plain getters and setters. The 31-argument constructor fills most of
 * the shared fields, and the no-arg constructor leaves all of them at Java defaults. setKeyboardBg
 * forwards a key and value to PreferenceManager.saveData without touching any field.
 */
package com.seltetra.models;

import android.content.Context;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class ThemeSaveTmpModel  {

    /**
     * There is no diyKeySelect or themeType field here. Code that copies values between this class
     * and ThemeSaveModel has to skip or supply those two itself.
     */
    public String themeName;
    public String bgPath;
    /**
     * resizebgPath, Path, itemPath, bgPreviewPath, folderName and themePreview are not constructor
     * arguments, so they stay null until set.
     */
    public String resizebgPath;
    public String Path;
    public String itemPath;

    public String packName;
    public String bgPreviewPath;
    public String folderName;
    public String themePreview;
    public int textColor, hintColor;
    public String fontPath;
    public boolean isPreviewColorChange;
    public boolean menu_color_check_save;
    public boolean text_shadow;
    public boolean effect_on;
    public boolean prevEnable;
    public int live_preview_color, menu_color_final;
    public int KeyTrans;
    public int selectedSountID;
    public int suggestiontextsize, textsize, text_shadow_value, effect_pos;
    public String keyboard_gif_bigPreview, keyboard_gif_smallPreview;
    public String gif_bg_image;
    /**
     * These six String fields share one declaration. effect_path has accessors, but the five color
     * strings have none and are reachable only as public fields.
     */
    public String effect_path,menuBackgroundColor,menuTextColor,menuIconColor,menuMainBackgroundColor,emojiTopbarColor;
    public boolean topBarBackgroundKeyboardFlag;
    public String iconSelectedColor;

    /**
     * Only the full constructor sets this, so the no-arg constructor leaves it null.
     */
    Context context;

    /**
     * Assigns every argument to its field without checks. The order follows ThemeSaveModel's
     * constructor with diyKeySelect and themeType removed, so a call to one cannot be reused for
     * the other just by changing the class name. For instance, the fourth argument here is
     * packName, while there it is diyKeySelect.
     */
    public ThemeSaveTmpModel(Context context, String themeName, String bgPath, String packName, int textColor, int hintColor, String fontPath, boolean isPreviewColorChange, boolean menu_color_check_save, boolean text_shadow, boolean effect_on, boolean prevEnable, int live_preview_color, int menu_color_final, int keyTrans, int selectedSountID, int effect_pos, int suggestiontextsize, int textsize, int text_shadow_value, String keyboard_gif_bigPreview, String keyboard_gif_smallPreview, String gif_bg_image, String effect_path, String menuBackgroundColor, String menuTextColor, String menuIconColor, String menuMainBackgroundColor, boolean topBarBackgroundKeyboardFlag, String emojiTopbarColor, String iconSelectedColor) {
        this.context = context;
        this.themeName = themeName;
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
        // No this prefix is needed, because the parameter keyTrans differs in case from the field
        // KeyTrans.
        KeyTrans = keyTrans;
        this.selectedSountID = selectedSountID;
        // effect_pos is taken before the three size ints, although it is declared after them. All
        // are int, so a swapped argument compiles and is stored without any error.
        this.effect_pos = effect_pos;
        this.suggestiontextsize = suggestiontextsize;
        this.textsize = textsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
        this.gif_bg_image = gif_bg_image;
        this.effect_path = effect_path;
        this.menuBackgroundColor = menuBackgroundColor;
        this.menuTextColor = menuTextColor;
        this.menuIconColor = menuIconColor;
        this.menuMainBackgroundColor = menuMainBackgroundColor;
        // This flag precedes emojiTopbarColor in the argument list but follows it among the field
        // declarations.
        this.topBarBackgroundKeyboardFlag = topBarBackgroundKeyboardFlag;
        this.emojiTopbarColor = emojiTopbarColor;
        this.iconSelectedColor = iconSelectedColor;
    }

    /**
     * Strings and context start null, booleans false and ints 0, until setters or direct
     * assignments fill them.
     */
    public ThemeSaveTmpModel() {
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }

    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }

    public String getBgPreviewPath() {
        return bgPreviewPath;
    }

    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }

    /**
     * The getter shares its name with the boolean field, which Java allows because methods and
     * fields live in separate namespaces.
     */
    public boolean isPreviewColorChange() {
        return isPreviewColorChange;
    }

    public void setPreviewColorChange(boolean previewColorChange) {
        isPreviewColorChange = previewColorChange;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public String getPath() {
        return Path;
    }

    /**
     * Assigns the capitalised Path field, which the lowercase parameter does not shadow.
     */
    public void setPath(String path) {
        Path = path;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
    }

    public boolean isMenu_color_check_save() {
        return menu_color_check_save;
    }

    public void setMenu_color_check_save(boolean menu_color_check_save) {
        this.menu_color_check_save = menu_color_check_save;
    }

    public boolean isEffect_on() {
        return effect_on;
    }

    public void setEffect_on(boolean effect_on) {
        this.effect_on = effect_on;
    }

    public boolean isPrevEnable() {
        return prevEnable;
    }

    public void setPrevEnable(boolean prevEnable) {
        this.prevEnable = prevEnable;
    }

    public int getLive_preview_color() {
        return live_preview_color;
    }

    public void setLive_preview_color(int live_preview_color) {
        this.live_preview_color = live_preview_color;
    }

    public int getMenu_color_final() {
        return menu_color_final;
    }

    public void setMenu_color_final(int menu_color_final) {
        this.menu_color_final = menu_color_final;
    }

    public int getKeyTrans() {
        return KeyTrans;
    }

    /**
     * The parameter has the same name as the field, so this is required; without it, the value
     * would only overwrite the parameter.
     */
    public void setKeyTrans(int KeyTrans) {
        this.KeyTrans = KeyTrans;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }

    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public int getSuggestiontextsize() {
        return suggestiontextsize;
    }

    public void setSuggestiontextsize(int suggestiontextsize) {
        this.suggestiontextsize = suggestiontextsize;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    public int getText_shadow_value() {
        return text_shadow_value;
    }

    public void setText_shadow_value(int text_shadow_value) {
        this.text_shadow_value = text_shadow_value;
    }

    public int getEffect_pos() {
        return effect_pos;
    }

    public void setEffect_pos(int effect_pos) {
        this.effect_pos = effect_pos;
    }

    public String getKeyboard_gif_bigPreview() {
        return keyboard_gif_bigPreview;
    }

    public void setKeyboard_gif_bigPreview(String keyboard_gif_bigPreview) {
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
    }

    public String getKeyboard_gif_smallPreview() {
        return keyboard_gif_smallPreview;
    }

    public void setKeyboard_gif_smallPreview(String keyboard_gif_smallPreview) {
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
    }

    public String getGif_bg_image() {
        return gif_bg_image;
    }

    public void setGif_bg_image(String gif_bg_image) {
        this.gif_bg_image = gif_bg_image;
    }

    public String getEffect_path() {
        return effect_path;
    }

    public void setEffect_path(String effect_path) {
        this.effect_path = effect_path;
    }
    /**
     * Reads and writes no field of this object. It passes the caller's ctx, key and value to
     * PreferenceManager.saveData, so it works the same on an instance from either constructor.
     */
    public void setKeyboardBg(Context ctx, String key, String value) {
        PreferenceManager.saveData(ctx, key, value);
    }


}
