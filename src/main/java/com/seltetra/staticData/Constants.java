/*
 * Holds shared static values: two runtime flags plus preference-style keys and file names. None of
 * the strings is final, so any code can reassign them.
 */
package com.seltetra.staticData;

public class Constants {

    /**
     * These flags are static and not final, so they are shared across the process, start false,
     * and readers see the last value written.
     */
    public static boolean isDialogueshow = false;
    public static boolean isLastAd = false;

    public static String KEYBOARD_HEIGHT = "keyboard_height_resize";

    public static String TRANSLATE_SELECTED = "final_target_language_name";
    public static String TRANSLATE_SELECTED_CODE = "final_target_language";

    public static String FROM_TIME = "from_time";
    public static String KEYBOARD_TOP_BANNER_FROM_TIME = "keyboard_top_banner_from_time";

    public static String EMOJI_ICON_SELECTED = "emoji_icon_selected";
    public static String LAST_FANCY_FONT_POSITION = "last_fancy_font_position";

    public static String TOP_BAR_BACKGROUND_KEYBOARD = "top_bar_background_keyboard";
    public static String TOP_BAR_BACKGROUND_KEYBOARD_FLAG = "topbar_background_image";
    public static String TOP_BAR_BACKGROUND_ALL_OTHER = "top_bar_background_all_other";
    /**
     * Both file names end in .png, while their matching keys above have no extension.
     */
    public static String TOP_BAR_BACKGROUND_KEYBOARD_FILE_NAME = "keyboard_topbar_background.png";
    public static String TOP_BAR_BACKGROUND_ALL_OTHER_FILE_NAME = "menu_topbar_background.png";

    public static String COLOR_MENU_LAYOUT_MAIN_BACKGROUND = "menu_main_background_color";
    public static String COLOR_MENU_LAYOUT_ITEM_BACKGROUND = "menu_background_color";
    public static String COLOR_MENU_LAYOUT_ITEM_TEXT = "menu_text_color";
    public static String COLOR_MENU_LAYOUT_ITEM_ICON = "menu_icon_color";
    
    public static String EMOJI_TOP_BAR_BACKGROUND_COLOR = "emoji_topbar_background_color";



}
