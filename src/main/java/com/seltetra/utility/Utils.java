package com.seltetra.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.util.TypedValue;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltetra.adapters.KeypadLangListAdapter;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.models.ThemeSaveTmpModel;
import com.seltetra.services.MyKeyboardView;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * State shared by the keyboard service, its settings screens and the theme screens, held in
 * statics, plus small helpers they call. setStaticVariables fills the settings from preferences.
 */
public class Utils {

    // Keyboard language: CurrentLang and selectedLang are indexes into the language codes list.
    public static int CurrentLang = 0;
    public static int selectedLang = 0;
    public static int flg_lang_change = 0;
    public static String selectLangName = "English";
    /** Names of the languages ticked in the language list, saved as a JSON array under "SelectedLanguages". */
    public static ArrayList<String> langueges = new ArrayList<>();
    /** Words of the current language that swipe typing matches against; cleared when the language changes. */
    public static ArrayList<String> backupWord = new ArrayList<>();
    /** Full names of the layouts that type Indic scripts from Latin keys (A→…). */
    public static String[] FullNameString = {
            "Ελληνικά (Greek) - Indic / A→Από", "हिन्दी (Hindi) - Indic / A→अ", "ગુજરાતી (Gujarati) - Indic / A→અ",
            "தமிழ் (Tamil) - Indic / A→அ", "ಕೆನಾಡಾ (Kannada) - Indic / A→ಅ", "বাঙালি (Bengali) - Indic / A→অ",
            "मराठी (Marathi) - Indic / A→अ", "ਪੰਜਾਬੀ (Punjabi) - Indic / A→ਆ", "नेपाली (Nepali) - Indic / A→अ",
            "తెలుగు (telugu) - Indic / A→అ", "A→ا  / اردو (Urdu) - Indic", "日本語 (Japanese) - Indic / A→あ",
            "Bahasa Melayu (Malay) - Indic / A\u2192\u0d0e", "русский (Russian) - Indic / A→Я", "Српски (Serbian) - Indic / A→А"};
    public static BaseAdapter mainAdapter;
    /** Receives the space bar's long press (the language dialog); the last keyboard view to register it holds it. */
    public static MyKeyboardView.LongpressListener LongpressListener;

    /** Builds the keyboard language bar's list over the ticked languages; the listener runs after a pick. */
    public static void setLangAdapter(Context context, KeypadLangListAdapter.lanClickInterface listener) {
        mainAdapter = new KeypadLangListAdapter(context, langueges, listener);
    }

    // Settings mirrored from preferences.
    public static boolean isCapsOn = true;
    public static boolean isSoundOn = false;
    public static boolean isVibrateOn = false;
    public static boolean isPreviewEnabled = true;
    public static boolean popupAnim = false;
    public static boolean swipeEnable = false;
    public static boolean isWordPrediction = true;
    public static boolean SuggestionView = true;
    public static boolean emojisupport = true;
    public static boolean isAndroidEmoji = false;
    public static int progress = 10;
    public static float mFxVolume = 0.1f;
    public static float VolumeProgress = 10.0f;
    public static int selectedSountID = 0;
    public static int textColorCode = Color.BLACK;
    public static int hintColorCode = Color.BLACK;
    public static boolean isHintColorSet = false;
    public static int swipeColorCode = -1;
    public static int keypadtextSize = 14;
    public static int suggestiontextsize = 50;
    public static int transparentKey = 255;
    public static int transparentKeytmp = 255;
    public static int defaultBgColor = Color.BLACK;
    public static int DynamicKeyboardHeightLandScape = -1;
    public static int progressDefaultLand = 50;
    /** Screen density in dpi; the swipe trail scales with it. */
    public static int densityDpi = 0;

    // Theme in use.
    public static ThemeSaveModel themeSaveModel;
    public static ThemeSaveTmpModel themeSaveTmpModel = new ThemeSaveTmpModel();
    public static boolean onlineThemeSelected = false;
    public static String onlineSelectedThemePackageName = "";
    public static boolean isFontStyle = false;
    public static int CurrentFontStyle = 0;
    public static int SelectedFancyFont = 0;
    public static boolean isApplyFancy = false;
    public static String more_app = "";

    // Typing state of the keyboard view.
    public static PopupWindow keyPreviewPopup;
    public static PopupWindow longPressPopup;
    public static PopupWindow charChoicesPopup;
    public static TextView keyPreviewText;
    public static TextView longPressText;
    public static boolean isSwipe = false;
    public static boolean isMoving = false;
    public static boolean deleteFlg = false;
    public static boolean tmpdeletefalg = false;
    public static boolean wordExist = false;
    public static int tmp_flg = 0;
    public static int fisrtCharCode;
    public static int lastCharCode;
    public static String SwipeWords = "";
    public static String tempTemplateItem = "";
    public static ArrayList<String> TemplatsArray = new ArrayList<>();
    public static ArrayList<String> BackupTemplatsArray = new ArrayList<>();

    // Screens over the keyboard.
    public static boolean isContactOpen = false;
    public static boolean isSearchOpen = false;
    public static boolean isResizeOpen = false;
    public static Timer timer = new Timer();
    public static List<String> socialPackages = Arrays.asList("com.whatsapp", "com.whatsapp.w4b", "com.facebook.katana",
            "com.facebook.orca", "com.instagram.android", "com.twitter.android", "com.snapchat.android",
            "org.telegram.messenger", "com.viber.voip", "jp.naver.line.android", "com.skype.raider");
    public static List<String> msgAppPackageName = Arrays.asList("com.google.android.apps.messaging", "com.android.mms",
            "com.samsung.android.messaging", "com.android.messaging");

    public static ThemeSaveTmpModel getThemeSaveTmpModel() {
        return themeSaveTmpModel;
    }

    /**
     * Loads the language list and the settings statics from preferences, with the defaults the
     * settings screens use.
     */
    public static void setStaticVariables(Context context) {
        langueges = getArray("SelectedLanguages", context);
        CurrentLang = PreferenceManager.getIntData(context, "CurrentLang", 0);
        selectedLang = PreferenceManager.getIntData(context, "SelectLang", 0);
        selectLangName = PreferenceManager.getStringData(context, "SelectLangName", "English");
        flg_lang_change = PreferenceManager.getIntData(context, "flg_lang_change", 0);
        isCapsOn = PreferenceManager.getBooleanData(context, "capsEnable", true);
        isSoundOn = PreferenceManager.getBooleanData(context, "soundEnable", false);
        isVibrateOn = PreferenceManager.getBooleanData(context, "vibEnable", false);
        isPreviewEnabled = PreferenceManager.getBooleanData(context, "prevEnable", true);
        popupAnim = PreferenceManager.getBooleanData(context, "popupAnim", false);
        swipeEnable = PreferenceManager.getBooleanData(context, "swipeEnable", false);
        isWordPrediction = PreferenceManager.getBooleanData(context, "isWordPrediction", true);
        SuggestionView = PreferenceManager.getBooleanData(context, "suggestionEnable", true);
        swipeColorCode = PreferenceManager.getIntData(context, "swipeColorCode", -1);
        progress = PreferenceManager.getIntData(context, "soundProgress", 10);
        mFxVolume = PreferenceManager.getFloatData(context, "soundLevel", progress / 100.0f);
        selectedSountID = PreferenceManager.getIntData(context, "selectedSountID", 0);
        textColorCode = PreferenceManager.getIntData(context, "textColorCode", Color.BLACK);
        hintColorCode = PreferenceManager.getIntData(context, "hintColorCode", Color.BLACK);
        keypadtextSize = PreferenceManager.getIntData(context, "keypadtextSize", 14);
        suggestiontextsize = PreferenceManager.getIntData(context, "suggetiontextsize", 50);
        transparentKey = PreferenceManager.getIntData(context, "KeyTrans", 255);
        onlineThemeSelected = PreferenceManager.getBooleanData(context, "onlineThemeSelected", false);
        onlineSelectedThemePackageName = PreferenceManager.getStringData(context, "onlineTheme", "");
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // The templates the keyboard saved as string sets.
        TemplatsArray = new ArrayList<>(PreferenceManager.getThemePreferences(context).getStringSet("templates", new HashSet<>()));
        BackupTemplatsArray = new ArrayList<>(PreferenceManager.getThemePreferences(context).getStringSet("BackupTemplatsArray", new HashSet<>()));
    }

    /**
     * The list saved as a JSON array under key; English alone when nothing was saved yet.
     */
    public static ArrayList<String> getArray(String key, Context context) {
        ArrayList<String> list = new ArrayList<>();
        String saved = PreferenceManager.getStringData(context, key, "");
        if (saved.isEmpty()) {
            list.add("English");
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            Log.w("Utils", "getArray " + key + ": " + e.getMessage());
        }
        return list;
    }

    /**
     * Selects built-in theme number position: the saved custom background and the online theme
     * are dropped, so the keyboard draws its own images.
     */
    public static void setPhoto(Context context, int position) {
        onlineThemeSelected = false;
        PreferenceManager.saveData(context, "onlineThemeSelected", false);
        PreferenceManager.saveData(context, "keyboard_bg_path", "");
        PreferenceManager.saveData(context, "selected_pos", position);
    }

    /**
     * Selects the installed theme package packName; the keyboard takes its images from that package.
     */
    public static void setPhotoFromOnlineTheme(Context context, String packName) {
        onlineThemeSelected = true;
        onlineSelectedThemePackageName = packName;
        PreferenceManager.saveData(context, "onlineThemeSelected", true);
        PreferenceManager.saveData(context, "onlineTheme", packName);
        PreferenceManager.saveData(context, "keyboard_bg_path", "");
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** The selected layout is one of the English ones. */
    public static boolean isEnglish() {
        return selectLangName != null && selectLangName.toLowerCase().startsWith("english");
    }

    /**
     * The selected layout types Latin letters, so its key labels have an upper case: the native
     * name (the part before " (") is written in Latin script, and so is the letter after the arrow.
     */
    public static boolean isEnglishCharacter() {
        if (selectLangName == null || selectLangName.isEmpty()) return true;
        int arrow = selectLangName.indexOf('\u2192');
        if (arrow >= 0 && arrow + 1 < selectLangName.length()) {
            int target = selectLangName.codePointAt(arrow + 1);
            if (Character.isLetter(target) && Character.UnicodeScript.of(target) != Character.UnicodeScript.LATIN) {
                return false;
            }
        }
        int end = selectLangName.indexOf('(');
        String name = (end > 0 ? selectLangName.substring(0, end) : selectLangName).trim();
        if (name.isEmpty()) return false;
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            if (Character.isLetter(cp) && Character.UnicodeScript.of(cp) != Character.UnicodeScript.LATIN) {
                return false;
            }
            i += Character.charCount(cp);
        }
        return true;
    }

    /**
     * Words of backupWord that start with start and end with end, the first and last keys of a swipe.
     */
    public static ArrayList<String> getSwipeSuggestion(String end, String start) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : new ArrayList<>(backupWord)) {
            String lower = word.toLowerCase();
            if (lower.startsWith(start.toLowerCase()) && lower.endsWith(end.toLowerCase())) {
                words.add(word);
            }
        }
        return words;
    }

    public static int DpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * foreground drawn over background, stretched to the background's size.
     */
    public static Bitmap MergeBitmap(Bitmap foreground, Bitmap background) {
        if (foreground == null) return background;
        if (background == null) return foreground;
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, null, new Rect(0, 0, background.getWidth(), background.getHeight()), null);
        return result;
    }

    public static void customcopyfile(File src, File dest) throws IOException {
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** The public method name of targetClass, or null when this platform lacks it. */
    public static Method getMethod(Class<?> targetClass, String name, Class<?>... parameterTypes) {
        if (targetClass == null || name == null) return null;
        try {
            return targetClass.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /** method called on receiver, or defaultValue when there is no method or the call fails. */
    public static Object invoke(Object receiver, Object defaultValue, Method method, Object... args) {
        if (method == null) return defaultValue;
        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            Log.e("Utils", "invoke " + method.getName() + ": " + e);
            return defaultValue;
        }
    }
}
