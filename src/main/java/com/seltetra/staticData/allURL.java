package com.seltetra.staticData;

public class allURL {

    public static final String BASE_URL_UNSPLASH = "https://api.elnofen.com/";
    public static final String unsplash_access_key = "YOUR_UNSPLASH_ACCESS_KEY";


    /**
     * The social rows' sites at their plain public addresses. Not final, so a link can be
     * reassigned at runtime; the Facebook page id starts empty.
     */
    public static String TIKTOK_URL = "https://www.tiktok.com/";
    public static String SNAPCHAT_URL = "https://www.snapchat.com/";
    public static String PINTEREST_URL = "https://www.pinterest.com/";
    public static String FACEBOOK_PAGE_ID = "";
    public static String INSTAGRAM_URL = "https://www.instagram.com/";
    public static String FACEBOOK_URL = "https://www.facebook.com/";
    public static String YOUTUBE_URL = "https://www.youtube.com/";

    /**
     * Ends in "id=", so callers append a developer id.
     */
    public static String  URL_GOOGLE_PLAY = "https://play.google.com/store/apps/developer?id=";

}
