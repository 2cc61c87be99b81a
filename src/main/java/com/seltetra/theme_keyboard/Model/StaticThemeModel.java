/*
 * Holds one keyboard theme's settings as a plain value object: paths for the background, keys,
 * font, GIF previews and effects, plus colours, sizes, sound and effect choices and on/off flags.
 * Every field is public, so callers may use the accessors or the fields directly, and both routes
 * read and write the same storage. Three constructors fill different subsets: a full one, an empty
 * one, and a short one for pack name, display name and origin. Anything a constructor does not set
 * keeps Java's default of null, 0 or false until a setter or a direct write changes it.
 */
package com.seltetra.theme_keyboard.Model;

import android.content.Context;

public class StaticThemeModel {

    public String name;
    /**
     * Capitalised field; setPath and getPath are its only accessors, and no constructor assigns
     * it, so it reads null until setPath runs.
     */
    public String Path;

    /**
     * menu_color_check_save, prevEnable and fromAsset have no getter or setter in this class, so
     * they can only be reached through the public fields.
     */
    public boolean text_shadow, menu_color_check_save, effect_on, prevEnable, fromAsset, isPreviewColorChange;
    /**
     * resizebgPath, like keyPath, bgPreviewPath and themePreview below, is never set by any
     * constructor and stays null until its setter runs.
     */
    public String bgPath, resizebgPath;
    public String keyPath;
    public String bgPreviewPath;
    public String themePreview;
    public String itemPath;
    public String folderName, effect_path, keyboard_gif_bigPreview, keyboard_gif_smallPreview, gif_bg_image,packName,fontPath,from;
    /**
     * These ints are stored exactly as passed, with no range checks, so a 0 left by the short or
     * empty constructor looks the same as a deliberate 0; menu_color_final, suggestiontextsize and
     * textsize have no accessors here.
     */
    public int live_preview_color, menu_color_final, KeyTrans,selectedSountID,textColor,hintColor,text_shadow_value,suggestiontextsize,textsize;
    /**
     * keyboardHeight has no accessor; the full constructor fills it from its boardHeight argument.
     */
    public int effect_pos,keyboardHeight;

    /**
     * Package-visible and set only by the full constructor; the other two constructors leave it
     * null.
     */
    Context context;

    public int getEffect_pos() {
        return effect_pos;
    }

    public void setEffect_pos(int effect_pos) {
        this.effect_pos = effect_pos;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }

    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public boolean isEffect_on() {
        return effect_on;
    }

    public void setEffect_on(boolean effect_on) {
        this.effect_on = effect_on;
    }

    public String getEffect_path() {
        return effect_path;
    }

    public void setEffect_path(String effect_path) {
        this.effect_path = effect_path;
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

    /**
     * Spelled with a lower-case k after get, unlike the matching accessors on the other theme
     * models, so callers must use this exact name.
     */
    public String getkeyboard_gif_bigPreview() {
        return keyboard_gif_bigPreview;
    }

    public void setkeyboard_gif_bigPreview(String keyboard_gif_bigPreview) {
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }

    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
    }

    public int getText_shadow_value() {
        return text_shadow_value;
    }

    public void setText_shadow_value(int text_shadow_value) {
        this.text_shadow_value = text_shadow_value;
    }

    public int getKeyTrans() {
        return KeyTrans;
    }

    public void setKeyTrans(int keyTrans) {
        KeyTrans = keyTrans;
    }

    public int getLive_preview_color() {
        return live_preview_color;
    }

    public void setLive_preview_color(int live_preview_color) {
        this.live_preview_color = live_preview_color;
    }

    /**
     * Named getIsPreviewColorChange rather than using an is-prefix; it returns the same field the
     * full constructor fills from isPreviewColorChange.
     */
    public boolean getIsPreviewColorChange() {
        return isPreviewColorChange;
    }

    public void setIsPreviewColorChange(boolean isPreviewColorChange) {
        this.isPreviewColorChange = isPreviewColorChange;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public String getBgPreviewPath() {
        return bgPreviewPath;
    }

    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }

    /**
     * Copies each argument into its matching field in one pass, with fontpath going to fontPath
     * and boardHeight to keyboardHeight. Path, resizebgPath, keyPath, bgPreviewPath and
     * themePreview are not arguments and stay null. Nothing is validated, so null strings are kept
     * as given, and because many adjacent parameters share a type, swapping two ints such as
     * suggestiontextsize and textsize still compiles.
     */
    public StaticThemeModel(Context context, String name, String folderName,
                            String itemPath, String bgPath, String packName, int textColor, int hintColor,
                            String fontpath, boolean isPreviewColorChange, boolean menu_color_check_save, boolean text_shadow, boolean effect_on, boolean prevEnable,
                            int live_preview_color, int menu_color_final, int KeyTrans,int selectedSountID,int effect_pos,int suggestiontextsize ,int textsize,int text_shadow_value
            ,String keyboard_gif_bigPreview, String keyboard_gif_smallPreview,String gif_bg_image,String effect_path,int boardHeight,boolean fromAsset,String from) {
       this.context=context;

        this.name = name;
        this.folderName = folderName;
        this.itemPath = itemPath;
        this.bgPath = bgPath;
        this.packName = packName;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontPath = fontpath;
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
        this.fromAsset=fromAsset;
        this.from=from;
    }

    /**
     * Every value then has to come from later setter calls or direct field writes, and context
     * stays null.
     */
    public StaticThemeModel(){ }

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

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    /**
     * Fills only packName, fromAsset, name and from; for example textColor then reads 0 and bgPath
     * reads null until they are set separately.
     */
    public StaticThemeModel(String packName, String name, boolean fromAsset,String from) {
        this.packName = packName;
        this.fromAsset=fromAsset;
        this.name =name;
        this.from=from;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getPath() {
        return Path;
    }

    public String getBgPath() {
        return bgPath;
    }

    public String getPackName() {
        return packName;
    }

    public String getName() {
        return name;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }
}
