package com.seltetra.staticData;

public class allURL {

    public static final String BASE_URL_UNSPLASH = "https://api.elnofen.com/";
    public static final String unsplash_access_key = "YOUR_UNSPLASH_ACCESS_KEY";


    /**
     * All start empty and are not final, so any link must be assigned at runtime before use.
     */
    public static String TIKTOK_URL = "";
    public static String SNAPCHAT_URL = "";
    public static String PINTEREST_URL = "";
    public static String FACEBOOK_PAGE_ID = "";
    public static String INSTAGRAM_URL = "";
    public static String FACEBOOK_URL = "";
    public static String YOUTUBE_URL = "";

    /**
     * Ends in "id=", so callers append a developer id.
     */
    public static String  URL_GOOGLE_PLAY = "https://play.google.com/store/apps/developer?id=";

}
