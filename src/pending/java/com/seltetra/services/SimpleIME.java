package com.seltetra.services;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.androidnetworking.common.ANRequest;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.adapters.ClipboardAdapter;
import com.seltetra.adapters.ClipboardAdapterNew;
import com.seltetra.adapters.ClipboardPinnedAdapter;
import com.seltetra.adapters.ClipboardTipAdapter;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.StickerSubDataAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.models.Common_PreferencesModel;
import com.seltetra.models.NgonNguModelIn;
import com.seltetra.TextArtMoreListenerMarker;
import com.seltetra.services.menus.KeyboardMenuAdapter;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.translator.CustomInputConnection;
import com.seltetra.view.EffectView;
import com.seltetra.whatsappsticker.adapter.WAStickerTabImageDetailAdapter;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.ArtEmojiPagerAdapter;
import hani.momanii.supernova_emoji_library.Helper.KamojiPagerAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontSeeAllBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener,
        clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static int DELETE_CODE_COUNTER;
    public static final String KEY_QUERY = "KEY_QUERY";
    public static String LANGUAGE_SELECTED;
    public static CharSequence TextforHandleDelete;
    public static boolean caps;
    public static InputMethodService ims;
    public static boolean isAudioDialog;
    public static boolean isEmailAddress;
    public static boolean isFancyFontDisplay;
    public static boolean isLandscape;
    public static boolean isNumPwd;
    public static boolean is_main_inputConnection_Enable;
    public static boolean is_translator_delete_Enable;
    public static LayoutKeyboardBinding mBindingLayout;
    public static int[] spacekey_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.spacekey_unpresed28};
    public static int[] spacekey_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.spacekey_presed28};
    public static int[] delkey_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.delkey_unpresed28};
    public static int[] delkey_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.delkey_presed28};
    public static int[] sidekey_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.sidekey_unpresed28};
    public static int[] sidekey_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.sidekey_presed28};
    public static int[] dotKeys_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.dotkey_unpresed28};
    public static int[] dotKeys_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.dotkey_presed28};
    public static int[] emojiKeys_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.emojikey_unpresed28};
    public static int[] emojiKeys_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.emojikey_presed28};
    public static int[] generalKeys_unpresed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.key_presed28};
    public static int[] generalKeys_presed = {my.photo.picture.keyboard.keyboard.theme.R.drawable.key_unpresed28};
    public static int[] popUpDrawables = {my.photo.picture.keyboard.keyboard.theme.R.drawable.popup_bg28};
    public static boolean isNextWordSuggest = false;
    public static boolean tmpShowSuggestion = true;
    public static boolean isChatApp = false;
    public static boolean isRichContentGIFSupported = false;
    public static boolean is_translator_on = false;
    public static HashMap<Integer, String> myInstaFontValue = null;

    public boolean isFancyHelpMsgSet;
    public boolean emojiPending;
    public boolean isStickerKeyboardOpen;
    public int soundId;
    public EffectView effectView;
    public LinearLayout bannerContainer;
    public Drawable backgroundDrawable;
    public LinearLayout candidateContainer;
    public Drawable backgroundDrawable2;
    public Drawable backDrawable;
    public NinePatchDrawable candidateBackground;
    public Drawable iconDrawable;
    public Drawable candidateDrawable;
    public Drawable backButtonDrawable;
    public Drawable emojiButtonDrawable;
    public TemplateAdapter templateAdapter;
    public NinePatchDrawable backNinePatch;
    public NinePatchDrawable enterNinePatch;
    public NinePatchDrawable keyboardBackground;
    public NinePatchDrawable clipPatch;
    public NinePatchDrawable generalKeyPressedNinePatch;
    public NinePatchDrawable generalKeyUnpressedNinePatch;
    public NinePatchDrawable dotKeyPressedNinePatch;
    public NinePatchDrawable dotKeyUnpressedNinePatch;
    public NinePatchDrawable emojiKeyPressedNinePatch;
    public NinePatchDrawable emojiKeyUnpressedNinePatch;
    public NinePatchDrawable candidateBackground2;
    public NinePatchDrawable candidateBackground3;
    public NinePatchDrawable enterDrawable2;
    public Drawable enterDrawable;
    public NgonNguModelIn languageModel;
    public String countryName;
    public ClipboardAdapter clipboardAdapter;
    public NinePatchDrawable clipPatchB;
    public View instaFontInflatedView;
    public InstaFontManager instaFontManager;
    public View instaFontSeeAllInflatedView;
    public LayoutInstaFontSeeAllBinding mInstaFontSeeAllBinding;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public SoundPool soundPool;
    public Suggest suggestEngine;
    public InputConnection inputConnection;
    public ANRequest requestQueueRouter;
    public Resources keyboardResources;
    public MyKeyBoard currentKeyboard;
    public ArrayList clipboardList;
    public ClipDrawable clipDrawable;
    public int numberRowHeight;
    public Common_PreferencesModel preferencesModel;
    public AlertDialog alertDialog;
    public AudioManager audioManager;
    public int keyboardBodyHeight;
    public int numberRowOffset;
    public int toolbarHeight;
    public int extraHeight;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public String clipboardText;
    public boolean isAudioListening;
    public StickerSubDataAdapter stickerSubDataAdapter;
    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public SpeechRecognizer speechRecognizer;
    public ClipboardManager clipboardManager;
    public KamojiPagerAdapter kamojiAdapter;
    public Intent speechIntent;
    public InstaFontAdapter instaFontAdapter;
    public GifTabCategoriesAdapter gifCategoriesAdapter;
    public LifecycleRegistry lifecycleRegistry;
    public OpenLanguageDialog languageDialog;
    public Configuration configuration;
    public int screenStatusBarHeight;
    public int screenWidth;
    public int screenHeight;
    public int keyboardViewHeight;
    public int keyboardViewWidth;
    public int altState;
    public ArtEmojiPagerAdapter artEmojiAdapter;
    public int screenState;
    public int shiftState;
    public WAStickerTabImageDetailAdapter stickerDetailAdapter;
    public int keyPreviewOffset;
    public int candidateViewFlag;
    public long lastUpdateTime;
    public KeyboardMenuAdapter menuAdapter;
    public SimpleIMESupport imeSupport;
    public NinePatchDrawable emojiBackground;
    public NinePatchDrawable delPatchB;
    public NinePatchDrawable bannerContainerDrawable;
    public NinePatchDrawable panelPatchB;
    public ClipboardTipAdapter clipboardTipAdapter;
    public CustomInputConnection inputConnection2;
    public NinePatchDrawable clipPatch2;
    public ClipboardAdapterNew clipboardAdapter2;
    public ClipboardPinnedAdapter clipboardPinnedAdapter;
    public NinePatchDrawable spaceKeyNinePatch;
    public GifStoreAdapter gifStoreAdapter;
    public String logTag = SimpleIME.class.getSimpleName();
    public int candidateLimit = 20;
    public String currentPackageName = "";
    public boolean gifCategoriesLoading = false;
    public String composingText = "";
    public final int KEYCODE_SHIFT = 0, KEYCODE_ALT = 1,
            KEYCODE_SYM = 2, KEYCODE_EMOJI = 3, KEYCODE_DELETE = 4, KEYCODE_SPACE = 5, KEYCODE_ENTER = 6;
    public final char[] choseongChars = new char[]{};
    public final char[] altChars = new char[]{};
    public final int lineLimit = 18;
    public StringBuffer composingBuffer = new StringBuffer();
    public int[] jamoIndexMap = new int[]{};
    public ArrayList suggestionWords = new ArrayList<>();
    public ArrayList candidateList = new ArrayList<>();
    public int keyboardHeight2 = 0;
    public EmojIconActions emojIconActions = null;
    public boolean autoCapsSuppressed = false;
    public boolean isShowingTemplates = false;
    public boolean inAlternateMode = false;
    public boolean isEmojiDialogOpen = false;
    public View.OnClickListener noInternetBackListener = new NoInternetBackListener();
    public View.OnClickListener voiceClickListener = new VoiceClickListener();
    public boolean isLongPressed = false;
    public boolean isExclusionApp = false;
    public String currentText = "";
    public ArrayList clipboardItems = new ArrayList<>();
    public List arrSuggestion = new ArrayList<>();
    public int defaultSuggestionCount = 6;
    public String densityBucket = "";
    public boolean isNormalTT = false;
    public int candidateTextSize = 22;
    public int keyboardHeight3 = 25;
    public int keyboardWidth = 0;
    public char NUL_CHAR = 0x00;
    public char SOH_CHAR = 0x01;
    public char STX_CHAR = 0x02;
    public char ETX_CHAR = 0x03;
    public char EOT_CHAR = 0x04;
    public int[] composeSlots = new int[]{0, 0, 0, 0, 0, 0};
    public int[] colOffsets = new int[]{0, 0, 0};
    public StringBuilder composeBuilder = new StringBuilder();
    public ArrayList heartEmojiLengths = new ArrayList<>();
    public ArrayList heartEmojiTexts = new ArrayList<>();
    public boolean isHandlingTouch = false;
    public boolean isCandidateShow = false;
    public int cachedOffset = 0;
    public Handler handler = new Handler();
    public Runnable screenStateRefreshRunnable = new CandidateUpdateRunnable();
    public int refreshCount = 0;
    public Handler handler2 = new Handler();
    public Runnable refreshRunnabe = new CandidateRedrawRunnable();
    public int currentLevel = 0;
    public String lastInputText = "";
    public int keyPressDelay = 100;
    public Boolean isVoiceTyping = Boolean.FALSE;
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            SimpleIME.handleReceivedBroadcast(SimpleIME.this);
        }
    };
    public Boolean openStickerFlag = Boolean.FALSE;
    public SuggestionWordAdapter suggestionAdapter = null;
    public ArrayList bannerList1 = new ArrayList<>();
    public String currentMode = "";
    public String clipboardSnapshot = "";
    public boolean gifLoading = false;
    public SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    public int functionalityShowTimer = (int) FirebaseConfig.remoteConfig.getLong("functionality_show_timer");
    public ArrayList bannerList = new ArrayList<>();
    public ArrayList pinnedClipboardList = new ArrayList<>();

    public SimpleIME() {
        ims = this;
    }

    // Static accessors used by the listener classes of this service.
    public static String getLogTag(SimpleIME ime) {
        return ime.logTag;
    }

    public static String getCurrentInputText(SimpleIME ime) {
        return ime.clipboardText;
    }

    public static String getLastCommitted(SimpleIME ime) {
        return ime.densityBucket;
    }

    public static int getFontIndex(SimpleIME ime) {
        return ime.extraHeight;
    }

    public static GifTabCategoriesAdapter getGifCategoryAdapter(SimpleIME ime) {
        return ime.gifCategoriesAdapter;
    }

    public static int getScreenState(SimpleIME ime) {
        return ime.cachedOffset;
    }

    public static InputConnection getInputConnection(SimpleIME ime) {
        return ime.inputConnection;
    }

    public static ArrayList getClipboardList(SimpleIME ime) {
        return ime.clipboardList;
    }

    public static String getDisplayText(SimpleIME ime) {
        return ime.composingText;
    }

    public static SuggestionWordAdapter getSuggestionAdapter(SimpleIME ime) {
        return ime.suggestionAdapter;
    }

    public static int getCursorIndex(SimpleIME ime) {
        return ime.keyboardHeight2;
    }

    public static ArrayList getClipItems(SimpleIME ime) {
        return ime.bannerList;
    }

    public static KeyboardMenuAdapter getMenuAdapter(SimpleIME ime) {
        return ime.menuAdapter;
    }

    public static EffectView getEffectView(SimpleIME ime) {
        return ime.effectView;
    }

    public static String getComposingText(SimpleIME ime) {
        return ime.currentPackageName;
    }

    public static StringBuffer getTextBuffer(SimpleIME ime) {
        return ime.composingBuffer;
    }

    public static VoiceRecognitionTrigger getVoiceTrigger(SimpleIME ime) {
        return ime.voiceRecognitionTrigger;
    }

    public static SpeechRecognizer getSpeechRecognizer(SimpleIME ime) {
        return ime.speechRecognizer;
    }

    public static TemplateAdapter getTemplateAdapter(SimpleIME ime) {
        return ime.templateAdapter;
    }

    public static void setTextArtVisible(SimpleIME ime, boolean value) {
        ime.autoCapsSuppressed = value;
    }

    public static LinearLayout getCandidateContainer(SimpleIME ime) {
        return ime.candidateContainer;
    }

    public static int getShiftState(SimpleIME ime) {
        return ime.keyboardWidth;
    }

    public static String getFancyFontText(SimpleIME ime) {
        return ime.currentText;
    }

    public static void setCurrentInputText(SimpleIME ime, String value) {
        ime.clipboardText = value;
    }

    public static void setGifCategoryAdapter(SimpleIME ime, GifTabCategoriesAdapter adapter) {
        ime.gifCategoriesAdapter = adapter;
    }

    public static void setInputConnection(SimpleIME ime, InputConnection connection) {
        ime.inputConnection = connection;
    }

    public static void setClipboardList(SimpleIME ime, ArrayList list) {
        ime.clipboardList = list;
    }

    public static void setExclusionApp(SimpleIME ime, boolean value) {
        ime.isExclusionApp = value;
    }

    public static void setEffectView(SimpleIME ime, EffectView view) {
        ime.effectView = view;
    }

    public static void setTextBuffer(SimpleIME ime, StringBuffer buffer) {
        ime.composingBuffer = buffer;
    }

    public static void setSymbolsMode(SimpleIME ime, boolean value) {
        ime.isStickerKeyboardOpen = value;
    }

    public static void setTemplateAdapter(SimpleIME ime, TemplateAdapter adapter) {
        ime.templateAdapter = adapter;
    }

    public static void setEmojiVisible(SimpleIME ime, boolean value) {
        ime.emojiPending = value;
    }

    public static void setDisplayText(SimpleIME ime, String value) {
        ime.composingText = value;
    }

    public static void handleTextPair(SimpleIME ime, String first, String second) {
        ime.processTextPair(first, second);
    }

    public static void setFancyFontText(SimpleIME ime, String value) {
        ime.currentText = value;
    }

    public static void refreshClipboard(SimpleIME ime) {
        ime.openAiWallpaper();
    }

    public static void refreshKeyboardState(SimpleIME ime) {
        ime.showKeyboardAfterSpeech();
    }

    public static ViewStub getInstaFontSeeAllLayout() {
        return mBindingLayout.keyboardFancyFontSeeAll;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) Con.getSystemService(WINDOW_SERVICE);
    }

    public static String getFancyFontValue(SimpleIME ime) {
        return ime.getCurrentSentence();
    }

    public static void refreshPanelState(SimpleIME ime) {
        ime.openResizeKeyboard();
    }

    public static void refreshSuggestions(SimpleIME ime) {
        ime.showLanguagesMenu();
    }

    public static void refreshTemplates(SimpleIME ime) {
        ime.hideThemeMenu();
    }

    public static void refreshGifState(SimpleIME ime) {
        ime.rateApp();
    }

    public static void updateTextArt(SimpleIME ime) {
        ime.shareApp();
    }

    public static void refreshLayout(SimpleIME ime) {
        ime.openSettings();
    }

    public class TextArtClickListener implements View.OnClickListener {
        public TextArtClickListener(TextArtMoreListenerMarker marker) {
            this();
        }

        public TextArtClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart_more), new Bundle(), false);
            Intent intent = new Intent(SimpleIME.this, TextArtActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public class CandidateUpdateRunnable implements Runnable {
        @Override
        public void run() {
            updateCandidates(SimpleIME.this, getScreenState(SimpleIME.this), getShiftState(SimpleIME.this));
        }
    }

    public class CandidateRedrawRunnable implements Runnable {
        @Override
        public void run() {
            redrawCandidates(SimpleIME.this, getScreenState(SimpleIME.this), getShiftState(SimpleIME.this));
        }
    }
}
