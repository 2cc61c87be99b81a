/*
 * Holds the string keys and file names that other code uses to store and read keyboard and menu
 * settings. Each value is the literal string used for the lookup, so changing a value makes data
 * saved under the old string unreachable. The fields are public static and not final.
 */
package com.seltetra.staticData;

public class FabricLogKey {

    /**
     * Pressed and unpressed pairs for the plain, space, dot, delete and emoji keys. Values keep
     * the "presed" spelling, so lookups must use these exact strings.
     */
    public static String key_unpresed_bitmap = "key_unpresed_bitmap";
    public static String key_presed_bitmap = "key_presed_bitmap";
    public static String spacekey_unpresed = "spacekey_unpresed";
    public static String spacekey_presed = "spacekey_presed";
    public static String dot_unpresed_bitmap = "dot_unpresed_bitmap";
    public static String dotkey_presed_bitmap = "dotkey_presed_bitmap";
    public static String del_unpresed_bitmap = "del_unpresed_bitmap";
    public static String delkey_presed_bitmap = "delkey_presed_bitmap";
    public static String emoji_presed_bitmap = "emoji_presed_bitmap";

    public static String emoji_unpresed_bitmap = "emoji_unpresed_bitmap";

    /**
     * Field names and values differ here; for example, COLOR_MENU_LAYOUT_ITEM_BACKGROUND holds
     * "menu_background_color".
     */
    public static String COLOR_MENU_LAYOUT_MAIN_BACKGROUND = "menu_main_background_color";
    public static String COLOR_MENU_LAYOUT_ITEM_BACKGROUND = "menu_background_color";
    public static String COLOR_MENU_LAYOUT_ITEM_TEXT = "menu_text_color";
    public static String COLOR_MENU_LAYOUT_ITEM_ICON = "menu_icon_color";

    public static String TOP_BAR_BACKGROUND_KEYBOARD_FLAG = "topbar_background_image";
    public static String TOP_BAR_BACKGROUND_KEYBOARD = "top_bar_background_keyboard";
    public static String TOP_BAR_BACKGROUND_ALL_OTHER = "top_bar_background_all_other";
    /**
     * Image file names, which are separate from the preference keys above them.
     */
    public static String TOP_BAR_BACKGROUND_KEYBOARD_FILE_NAME = "keyboard_topbar_background.png";
    public static String TOP_BAR_BACKGROUND_ALL_OTHER_FILE_NAME = "menu_topbar_background.png";

    public static String popup_bg = "popup_bg";
    public static String from_bg = "from_bg";
    public static String from_key = "from_key";

    public static String KEYBOARD_HEIGHT = "keyboard_height_resize";
    public static String SELECTED_LANGUAGE_LIST = "selected_language_list";

    public static String FROM_TIME = "from_time";


    /**
     * The two translation keys differ only by the "_name" suffix; the first holds the code and the
     * second holds the display name.
     */
    public static String TRANSLATE_SELECTED_CODE = "final_target_language";
    public static String TRANSLATE_SELECTED = "final_target_language_name";

    public static String EMOJI_TOP_BAR_BACKGROUND_COLOR = "emoji_topbar_background_color";
    public static String EMOJI_ICON_SELECTED = "emoji_icon_selected";

    public static String LAST_FANCY_FONT_POSITION = "last_fancy_font_position";

}
