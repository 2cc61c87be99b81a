package com.seltetra.theme_keyboard.staticData;

import android.content.Context;

import com.seltetra.MainApp;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.utility.UtilsKt;

import java.util.ArrayList;

/**
 * The older screens' addresses. The social links and store prefix stand in
 * com.seltetra.staticData.allURL; every server address is the app's content server base URL
 * (UtilsKt.getBaseUrlNode, the "base_url" setting) followed by the endpoint path, worked out when
 * this class is first used. The wallpaper fields carry the category a wallpaper list opened.
 */
public class allURL extends com.seltetra.staticData.allURL {

    public static String URL_GOOGLE_PLAY_SHARE = "https://play.google.com/store/apps/details?id=";
    public static String MOREAPPTMP = "";

    public static String DefURL = base();
    public static String URL_PREFIX = DefURL;
    public static String getCategory = "v1/wallpaper/getCategory";
    public static String CHECK_UPDATE = DefURL + "v1/app/checkUpdate";
    public static String GET_EXIT_PAGE_DATA = DefURL + "v1/app/getExitPageData";
    public static String NEW_THEME = DefURL + "v1/theme/getTheme";
    public static String TRENDING_THEME = DefURL + "v1/theme/getTrendingTheme";
    public static String ANIMATED_THEME = DefURL + "v1/theme/getAnimatedTheme";
    public static String RECOMM_THEME = DefURL + "v1/theme/getRecommendedTheme";
    public static String SEARCH_THEME = DefURL + "v1/theme/searchTheme";
    public static String SEARCH_KEYWORD = DefURL + "v1/theme/getThemeKeyWord";
    public static String KEYBOARD_TAG = DefURL + "v1/theme/themeTag";
    public static String USERHIT = DefURL + "v1/theme/updateUserHit";
    public static String STICKER_STORE = DefURL + "v1/sticker/getStickerStore";
    public static String DIY_KEY = DefURL + "v1/diy/getKeylist";
    public static String DIY_BACKGROUND = DefURL + "v1/diy/getBackgroundlist";
    public static String DIY_GIF = DefURL + "v1/diy/getGifBackgroundlist";
    public static String DIY_FONT = DefURL + "v1/diy/getFontlist";
    public static String EFFECT = DefURL + "v1/diy/getEffect";
    public static String FANCY_FONT = DefURL + "v1/fancyfonts/getFancyFonts";
    public static String DICTIONARY = DefURL + "v1/dictionary/getDictionary";
    public static String Game_Url = DefURL + "v1/gamezone/getGameList";
    public static String SetGame_Url = DefURL + "v1/gamezone/updateGameHit";

    public static String CATEGORY_TITLE = "";
    public static int CATEGORY_POSITION = 0;
    public static ArrayList<WallpaperCategorymodel> arrayItemCategory = new ArrayList<>();

    private static String base() {
        Context context = MainApp.getInstance();
        return context == null ? "" : UtilsKt.getBaseUrlNode(context);
    }
}
