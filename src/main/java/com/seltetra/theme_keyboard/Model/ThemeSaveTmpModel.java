/*
 * Holds theme settings with the same fields and accessors as ThemeSaveModel, except that it has no
 * DIY-key flag and no theme type. Fields are public, and each one but context has a getter and
 * setter, so direct access and the accessors share the same storage. The long constructor fills
 * most values at once. folderName, itemPath, resizebgPath, bgPreviewPath, themePreview and Path
 * must be set afterwards. setKeyboardBg passes a key and a background path to PreferenceManager,
 * independent of the object's own fields.
 */
package com.seltetra.theme_keyboard.Model;

import android.content.Context;

import com.seltetra.theme_keyboard.preference.PreferenceManager;

public class ThemeSaveTmpModel {

    /**
     * folderName, together with itemPath, resizebgPath, bgPreviewPath, themePreview and Path
     * below, never comes from a constructor and reads null until set.
     */
    public String themeName,folderName;
    public String bgPath,itemPath,resizebgPath,fontPath,bgPreviewPath,packName,themePreview;
    public String Path;
    /**
     * Package-visible, with no accessor; only the long constructor sets it, and the empty
     * constructor leaves it null.
     */
    Context context;
    /**
     * The same set of flags as ThemeSaveModel, declared in a different order and without
     * diyKeySelect.
     */
    public boolean menu_color_check_save ,effect_on,prevEnable,isPreviewColorChange,text_shadow;
    public int textColor,hintColor,menu_color_final,live_preview_color;
    public int KeyTrans,selectedSountID,effect_pos,keyboardHeight;
    public int suggestiontextsize,textsize,text_shadow_value;
    public String keyboard_gif_bigPreview, keyboard_gif_smallPreview,gif_bg_image,effect_path;


    /**
     * Every value then comes from later setter calls or field writes.
     */
    public ThemeSaveTmpModel () {

    }

    /**
     * Follows ThemeSaveModel's long constructor without diyKeySelect and themeType, so packName
     * comes directly after bgPath. Converting a call between the two classes means adding or
     * removing those two arguments in place. boardHeight is stored as keyboardHeight, and all
     * values are assigned by position without checks, so an int passed in the wrong position is
     * stored without error.
     */
    public ThemeSaveTmpModel(Context context, String themeName, String bgPath,String packName, int textColor, int hintColor, String fontPath, boolean isPreviewColorChange, boolean menu_color_check_save, boolean text_shadow, boolean effect_on, boolean prevEnable, int live_preview_color, int menu_color_final, int KeyTrans, int selectedSountID, int effect_pos, int suggestiontextsize , int textsize, int text_shadow_value
            , String keyboard_gif_bigPreview, String keyboard_gif_smallPreview, String gif_bg_image, String effect_path, int boardHeight){
        this.context=context;
        this.themeName = themeName;
        this.bgPath = bgPath;

        this.packName = packName;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontPath = fontPath;
        this.isPreviewColorChange=isPreviewColorChange;

        this.menu_color_check_save=menu_color_check_save;
        this.text_shadow=text_shadow;
        this.effect_on=effect_on;
        this.prevEnable=prevEnable;
        this.live_preview_color=live_preview_color;
        this.menu_color_final=menu_color_final;
        this.KeyTrans=KeyTrans;
        this.selectedSountID=selectedSountID;
        this.effect_pos=effect_pos;
        this.suggestiontextsize=suggestiontextsize;
        this.textsize=textsize;
        this.text_shadow_value=text_shadow_value;
        this.keyboard_gif_bigPreview=keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview=keyboard_gif_smallPreview;
        this.gif_bg_image=gif_bg_image;
        this.effect_path=effect_path;
        this.keyboardHeight=boardHeight;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }

    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getBgPreviewPath() {
        return bgPreviewPath;
    }

    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }


    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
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

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    /**
     * Same naming as in ThemeSaveModel: the field is isPreviewColorChange, and the accessor pair
     * is isPreviewColorChange and setPreviewColorChange.
     */
    public boolean isPreviewColorChange() {
        return isPreviewColorChange;
    }

    public void setPreviewColorChange(boolean previewColorChange) {
        isPreviewColorChange = previewColorChange;
    }

    public boolean isMenu_color_check_save() {
        return menu_color_check_save;
    }

    public void setMenu_color_check_save(boolean menu_color_check_save) {
        this.menu_color_check_save = menu_color_check_save;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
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
     * The parameter differs from the field KeyTrans only in the case of its first letter, so this
     * bare assignment writes the field.
     */
    public void setKeyTrans(int keyTrans) {
        KeyTrans = keyTrans;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }

    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public int getEffect_pos() {
        return effect_pos;
    }

    public void setEffect_pos(int effect_pos) {
        this.effect_pos = effect_pos;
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

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * Saves bgPath under key through PreferenceManager.saveData with the Context passed in,
     * leaving this object's bgPath and context unchanged; call setBgPath as well if the model
     * should match the stored value.
     */
    public void setKeyboardBg(Context context, String key,String bgPath){
        PreferenceManager.saveData(context,key,bgPath);
    }

}
