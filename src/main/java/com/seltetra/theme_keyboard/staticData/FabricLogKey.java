/*
 * Holds the string labels used for logging, plus one boolean switch, all as public static fields
 * that are not final. The strings come in groups: a name ending in Log or Click, a key ending in
 * Tag, Name or Type, and the values that go with them. For example, Activity_Log "Activity Log"
 * pairs with Activity_Tag "Activity Name" and a value such as "Setting". Many fields hold the same
 * text, so a string seen at runtime does not by itself show which constant produced it.
 */
package com.seltetra.theme_keyboard.staticData;

public class FabricLogKey {

    /**
     * This switch defaults to true and, not being final, can be reassigned by any code.
     */
    public static boolean isLogAviable = true;

    /**
     * The activity group has one log name and one key, then one value per screen; "Setting" and
     * "Theme" reappear as drawer and keyboard menu values.
     */
    public static String Activity_Log = "Activity Log";
    public static String Activity_Tag = "Activity Name";
    public static String Activity_Setting = "Setting";
    public static String Activity_Search = "Search";
    public static String Activity_Wallpaper = "Wallpaper";
    public static String Activity_Theme = "Theme";
    public static String Activity_Game = "Activity game";
    public static String Activity_Game_Play = "Activity game play";
    public static String Click_Activity_Game = "Game Click";
    public static String Activity_Pro = "Activity pro";
    public static String ClickOnProApp = "Click On Pro App";
    public static String Activity_Dictionary = "Dictionary";
    public static String Activity_Diy = "Diy";
    public static String Activity_Font = "Font";
    public static String Activity_Sticker = "Sticker";
    public static String Activity_About_Us = "About Us";
    public static String Activity_Gif = "Gif";
    public static String Activity_Languages = "Languages";

    /**
     * Setup statuses share the key "Status", and the three values name app open, step 1 complete
     * and step 2 complete.
     */
    public static String App_Setup_Log = "App Setup Log";
    public static String App_Setup_Tag = "Status";
    public static String App_Setup_App_Open = "App Open";
    public static String App_Setup_Step1_Complete = "Step 1 Complete";
    public static String App_Setup_Step2_Complete = "Step 2 Complete & Home";

    /**
     * The Theme_Set values record where a theme came from; Theme_Name reuses the key text "Name"
     * found in many groups below.
     */
    public static String Theme_Set_Log = "Theme Set";
    public static String Theme_Set_Tag = "Theme From";
    public static String Theme_Static = "Static";
    public static String Theme_Direct = "Direct";
    public static String Theme_Online = "Online";
    public static String Theme_Diy = "Diy";
    public static String Theme_Name = "Name";

    /**
     * In the share dialog group, the Tag and Type fields both hold "From", and the SDcard value
     * holds "Direct", the same text as Theme_Direct.
     */
    public static String Theme_Set_Dialog_Share = "Theme Set Dialog Share";
    public static String Theme_Set_Dialog_Share_Tag = "From";
    public static String Theme_Set_Dialog_Share_From_Static = "Static";
    public static String Theme_Set_Dialog_Share_From_SDcard = "Direct";
    public static String Theme_Set_Dialog_Share_From_Online = "Online";
    public static String Theme_Set_Dialog_Share_From_Diy = "Diy";
    public static String Theme_Set_Dialog_Share_Type = "From";
    public static String Theme_Set_Dialog_Share_Name = "Name";

    /**
     * The wallpaper group has two actions, Set and Download, followed by origin values that start
     * with "From"; From_Theme holds the same text as Theme_Download_From.
     */
    public static String Wallpaper_Log = "Wallpaper Log";
    public static String Wallpaper_Set_Log = "Set";
    public static String Wallpaper_Download_Log = "Download";
    public static String From_Keyboard = "From Keyboard";
    public static String From_Drawer = "From Drawer";
    public static String From_Theme = "From Theme";
    public static String From_Home_Menu = "From Home_Menu";
    public static String From_Setting = "From Setting";
    public static String From_Activity_Game = "From_Game";
    public static String From_Activity_AdsPro = "From_AdsPro";

    /**
     * Diy_Click_Tag_Log holds "Diy", the same text as Activity_Diy, Theme_Diy, Drawer_Diy and
     * Setting_Option_Diy.
     */
    public static String Diy_Click_Log = "Diy Click Log";
    public static String Diy_Click_Tag_Log = "Diy";

    public static String Recommended_Theme_Click_Log = "Recommended Theme Click Log";
    public static String Recommended_Theme_Click_Tag = "Recommended Theme Name";

    /**
     * The theme download log name has no Tag field of its own; the keys that follow separate
     * direct clicks, downloads, online clicks and apply clicks.
     */
    public static String Theme_Download_Click_Log = "Theme Download Click Log";

    public static String Theme_Download_Direct_click_Tag = "Direct Download Click";
    public static String Theme_Direct_Downloaded_Tag = "Downloaded";

    public static String Theme_Download_Click_Direct_Click_Tag = "Direct Click Name";
    public static String Theme_Download_Click_Online_click_Tag = "Online Click Name";
    public static String Theme_Download_Apply_Click_Tag = "Apply Click";
    public static String Theme_Download_From = "From Theme";

    /**
     * The follow-us values name three social services; the drawer has its own, differently worded
     * entries for the same three.
     */
    public static String Follow_Us_Click = "Follow us Click";
    public static String Follow_Us_Click_Tag = "Name";
    public static String Follow_Us_Click_Facebook = "Facebook";
    public static String Follow_Us_Click_Insta = "Insta";
    public static String Follow_Us_Click_Tiktok = "Tik Tok";


    /**
     * Drawer values come one per menu item and pair with Drawer_Click and its key
     * Drawer_Click_Tag, which are defined after them.
     */
    public static String Drawer_Ad = "Aderticement";
    public static String Drawer_Share = "Share App";
    public static String Drawer_Rate_Us = "Rate Us 5 Star";
    public static String Drawer_About_Us = "About Us";
    public static String Drawer_game = "Game";
    public static String Drawer_Follow_Fb = "Follow on fb";
    public static String Drawer_Follow_insta = "Follow on insta";
    public static String Drawer_Follow_tiktok = "Follow on tiktok";
    public static String Drawer_Home = "Home";
    public static String Drawer_Setting = "Setting";
    public static String Drawer_Font = "Font";
    public static String Drawer_Diy = "Diy";
    public static String Drawer_Language = "Language";
    public static String Drawer_Pro_App = "Pro App";
    public static String Drawer_effects = "Effects";
    public static String Drawer_wallpaper = "Wallpaper";
    public static String Drawer_More = "More";

    public static String Drawer_Click = "Drawer Click Log";
    public static String Drawer_Click_Tag = "Name";

    /**
     * Each of these click groups is a log name followed by the key "Name", so only the log name
     * tells them apart.
     */
    public static String Color_Click = "Theme Color Click Log";
    public static String Color_Click_Tag = "Name";

    public static String Font_Click = "Font Click Log";
    public static String Font_Click_Tag = "Name";

    public static String Reinstall_Click = "App Reinstall Corrupted";
    public static String Reinstall_Click_Tag = "Name";

    public static String Setting_Option_Click = "Setting Option Click Log";
    public static String Setting_Option_Click_Tag = "Name";

    /**
     * Setting_Option_Share_App and Setting_Option_Rate_Us match the drawer texts exactly, but
     * "About US" differs in case from Drawer_About_Us, so an exact string match treats them as
     * distinct.
     */
    public static String Setting_Option_Font_Key = "Font Key";
    public static String Setting_Option_Diy = "Diy";
    public static String Setting_Option_Language = "langauge";
    public static String Setting_Option_Dictionary = "Dictionary";
    public static String Setting_Option_Prefrence = "Prefrence";
    public static String Setting_Option_Share_App = "Share App";
    public static String Setting_Option_Rate_Us = "Rate Us 5 Star";
    public static String Setting_Option_About_Us = "About US";

    /**
     * The search keys use lowercase "name", unlike the capitalized "Name" elsewhere;
     * case-sensitive comparisons keep the two apart.
     */
    public static String Search_Edittext_Click = "Search Edittext Click";
    public static String Search_Edittext_Click_Name = "name";

    public static String Search_Tag_Click = "Search Tag Click";
    public static String Search_Tag_Click_Name = "name";



    /**
     * Keyboard menu values share Keybaoard_Menu_Click_Tag; Keybaoard_Main_Menu_Emoji holds "Menu
     * Emoji" and so differs from Keybaoard_Menu_Emoji's "Emoji".
     */
    public static String Keybaoard_Menu_Click = "Keyboard Menu Click Log";
    public static String Keybaoard_Menu_Click_Tag = "Name";

    public static String Keybaoard_Menu_Sound = "Sound";
    public static String Keybaoard_Menu_Voice = "Voice";
    public static String Keybaoard_Menu_Search = "Search";
    public static String Keybaoard_Menu_Theme = "Theme";
    public static String Keybaoard_Menu_Setting = "Setting";
    public static String Keybaoard_Menu_Gif = "Gif";
    public static String Keybaoard_Menu_Sticker = "Sticker";
    public static String Keybaoard_Menu_Emoji = "Emoji";
    public static String Keybaoard_Menu_Art = "Art";
    public static String Keybaoard_Menu_Fancy = "Fancy";
    public static String Keybaoard_Menu_User = "User";
    public static String Keybaoard_Menu_Autocurract = "Auto Curract";
    public static String Keybaoard_Menu_More = "More";

    public static String Keybaoard_Main_Menu_Emoji = "Menu Emoji";


    /**
     * Category and the three listing tabs each have a click log keyed by "Name", while
     * My_Theme_Tab has none; Theme_Tab_Click carries the tab itself under "Tab Name".
     */
    public static String Category_Tab = "Category";
    public static String Category_Click = "Category Click Log";
    public static String Category_Click_Tag = "Name";

    public static String My_Theme_Tab = "My Theme";

    public static String Trending_Tab = "Trending";
    public static String Top_Trending_Theme_Click = "Top Trending Theme Click";
    public static String Top_Trending_Theme_Name = "Name";

    public static String New_Tab = "New";
    public static String Top_New_Theme_Click = "Top New Theme Click";
    public static String Top_New_Theme_Name = "Name";

    public static String Animated_Tab = "Animated";
    public static String Top_Animated_Theme_Click = "Top Animated Theme Click";
    public static String Top_Animated_Theme_Name = "Name";

    public static String Theme_Tab_Click = "Theme Tab Click";
    public static String Theme_Tab_Click_Tag = "Tab Name";

    /**
     * These mirror the theme tab labels, with "Par " prefixed to each text, including their own
     * click log and key.
     */
    public static String Par_Category_Tab = "Par Category";
    public static String Par_My_Theme_Tab = "Par My Theme";
    public static String Par_Trending_Tab = "Par Trending";
    public static String Par_New_Tab = "Par New";
    public static String Par_Animated_Tab = "Par Animated";

    public static String Par_Theme_Tab_Click = "Par Theme Tab Click";
    public static String Par_Theme_Tab_Click_Tag = "Par Tab Name";

    /**
     * The sticker store download, delete and share logs each use "Name" as their key.
     */
    public static String Sticker_store_Download_Log = "Sticker Store Download Log";
    public static String Sticker_store_Download_Tag = "Name";

    public static String Sticker_store_delete_Log = "Sticker Store Delete Log";
    public static String Sticker_store_delete_Tag = "Name";
    public static String Sticker_store_share_Log = "Sticker Store Share Log";
    public static String Sticker_store_share_Tag = "Name";

    /**
     * The watch-ad dialog click is keyed by "Name" and has two choice values; watch_Ad stands
     * alone with no key of its own.
     */
    public static String watch_Ad = "Watch Ad";
    public static String watch_Ad_Dialog_Click = "Watch Dialog";
    public static String watch_Ad_Dialog_Click_Tag = "Name";
    public static String watch_Ad_Dialog_No_Thanks = "No Thanks";
    public static String watch_Ad_Dialog_Invite_Frd = "Invite Friend";

    /**
     * The spell checker result is reported as Success or Fail under "Status", the same key text as
     * App_Setup_Tag.
     */
    public static String Spell_Checker_Log = "Spell Checker Log";
    public static String Spell_Checker_Log_Tag = "Status";
    public static String Spell_Checker_Log_Success = "Success";
    public static String Spell_Checker_Log_Fail = "Fail";

    /**
     * One Diy log name carries a separate key for each chosen part: background, key, GIF, font,
     * text color and effect.
     */
    public static String DiyLog = "Diy Log";
    public static String DiyLogbg_Tag = "Bg Name";
    public static String DiyLogkey_Tag = "Key Name";
    public static String DiyLogGIf_Tag = "GIf Name";
    public static String DiyLogfont_style_Tag = "Font Name";
    public static String DiyLogtxt_color_Tag = "Color Name";
    public static String DiyLogEffect_Tag = "Effect Name";

    /**
     * The help click has two separate key strings, Click_Help_Tag and Click_Help_Name, under one
     * log name.
     */
    public static String Click_Help_Log = "Click Help Log";
    public static String Click_Help_Tag = "Help";
    public static String Click_Help_Name = "Click Help Name";

    /**
     * The Inside values are single words without spaces, so they differ from the spaced menu
     * values for the same feature, for example "InsideSound" versus "Sound".
     */
    public static String Keybaoard_Inside_Sound = "InsideSound";
    public static String Keybaoard_Inside_Speak = "InsideSpeak";
    public static String Keybaoard_Inside_Search = "InsideSearch";

    public static String Keybaoard_Inside_Contact = "InsideContact";
    public static String Keybaoard_Inside_Language = "InsideLanguage";
    public static String Keybaoard_Inside_Keypopup = "InsideKeypopup";
    public static String Keybaoard_Inside_Fontsize = "InsideFontsize";
    public static String Keybaoard_Inside_Font = "InsideFont";
    public static String Keybaoard_Inside_Share = "InsideShare";
    public static String Keybaoard_Inside_Rate = "InsideRate";
    public static String Keybaoard_Inside_Theme = "InsideTheme";
    public static String Keybaoard_Inside_Template = "InsideTemplate";
    public static String Keybaoard_Inside_Layout = "InsideLayout";
    public static String Keybaoard_Inside_Setting = "InsideSetting";
    public static String Keybaoard_Inside_diy = "Insidediy";
    public static String Keybaoard_Inside_Clipboard = "InsideClipboard";


    /**
     * The share theme click has two keys: lowercase "name" and "Type".
     */
    public static String Share_Theme_Click = "Share Theme Click";
    public static String Share_Theme_Click_Tag = "name";
    public static String Share_Theme_Click_Type = "Type";

    /**
     * From here on, each string holds its own field name as text, for example popup_bg holds
     * "popup_bg", unlike the spaced labels above.
     */
    public static String popup_bg = "popup_bg";
    public static String key_unpresed_bitmap = "key_unpresed_bitmap";
    public static String del_unpresed_bitmap = "del_unpresed_bitmap";
    public static String dot_unpresed_bitmap = "dot_unpresed_bitmap";
    public static String spacekey_unpresed = "spacekey_unpresed";
    public static String key_presed_bitmap = "key_presed_bitmap";
    public static String spacekey_presed = "spacekey_presed";
    public static String dotkey_presed_bitmap = "dotkey_presed_bitmap";
    public static String delkey_presed_bitmap = "delkey_presed_bitmap";
    public static String ic_keyboard = "ic_keyboard";
    public static String ic_fancy = "ic_fancy";
    public static String ic_theme = "ic_theme";
    public static String ic_zoom = "ic_zoom";
    public static String ic_menu = "ic_menu";
    public static String ic_volume = "ic_volume";
    public static String ic_user = "ic_user";
    public static String ic_voice = "ic_voice";
    public static String ic_art = "ic_art";
    public static String ic_glf = "ic_glf";
    public static String ic_emoji = "ic_emoji";
    public static String ic_setting = "ic_setting";
    public static String from_bg = "from_bg";
    public static String from_key = "from_key";


}
