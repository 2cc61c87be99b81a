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
import android.widget.EditText;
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
import android.inputmethodservice.Keyboard;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.models.EmojiUtilsModel;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import kotlin.Unit;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.UtilsKt;
import java.util.Date;
import java.util.Map;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.EffectListActivity;
import com.seltetra.activities.MobileBoosterActivity;
import com.seltetra.activities.OnlineSoundListActivity;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.activities.VoiceInputInstallationActivity;
import com.seltetra.models.KeyboardBannerType;
import com.seltetra.staticData.Constants;
import com.seltetra.whatsappsticker.utility.InputConnectionCompat;
import com.seltetra.whatsappsticker.utility.InputContentInfoCompat;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.seltetra.MainApp;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.crashLog.LogException;
import com.seltetra.models.OnlineSoundListItem;
import com.seltetra.permission.ReadContact_Permission;
import com.seltetra.receivers.RepeatListener;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.SharedPrefs;
import com.yalantis.ucrop.UData;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Dictionary;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryBackgroundLoader;
import android.view.Gravity;
import android.widget.GridView;
import com.seltetra.adapters.keyboardLayoutAdapter;
import com.seltetra.helper.AiGenerateSendData;
import com.seltetra.utility.AbstractKeyboardUtils;
import com.seltetra.utility.GifskeyUtils;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import java.util.Iterator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.selrabex.emoji.gif.service.DownloadFile;
import com.seltetra.adapters.GifCategoryAdapter;
import com.seltetra.listeners.RecyclerItemClickListener;
import com.seltetra.models.GifTenorCategoryResponse;
import com.seltetra.models.TabCategoryModel;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.models.WAStickerEmojiModel;
import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;
import android.text.InputType;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.seltetra.apiservice.APIService;
import com.seltetra.models.GifTenorResponse;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ResourceExtKt;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import android.content.ClipData;
import android.content.pm.ApplicationInfo;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.Display;
import com.balysv.materialripple.MaterialRippleLayout;
import com.selrabex.commondata.utils.ToastKt;
import com.seltetra.utility.ApplicationUtils;
import java.util.Locale;
import my.photo.picture.keyboard.keyboard.theme.utils.ConstantKt;
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper;
import my.photo.picture.keyboard.keyboard.theme.utils.helper.ResultWrapper;
import android.content.res.ColorStateList;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seltetra.activities.AboutUsActivity;
import com.seltetra.activities.FontActivity;
import com.seltetra.models.RecentClipboardboardList;
import java.util.Calendar;
import java.util.Objects;
import android.view.animation.Animation;
import android.view.inputmethod.ExtractedTextRequest;
import com.seltetra.activities.KeyboardHeightActivity;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import com.squareup.picasso.Picasso;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewTreeObserver;
import com.glidebitmappool.GlideBitmapFactory;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.models.ListItem;
import android.content.IntentFilter;
import android.view.inputmethod.InputMethodManager;
import com.seltetra.asynctasks.DictionaryLoad;
import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.WordComposer;
import android.annotation.SuppressLint;
import android.graphics.Color;
import com.seltetra.LatinIMEUtil;
import com.seltetra.adapters.KeypadLangListAdapter;
import com.seltetra.crashLog.FirebaseCrashManager;
import java.util.Arrays;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ViewKt;
import android.view.inputmethod.ExtractedText;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardTranslatorBinding;
import android.os.AsyncTask;
import com.selrabex.stickynotification.SnObject;
import com.seltetra.models.CopyOfSnippetModel;
import android.view.MotionEvent;
import com.seltetra.activities.MySettingActivity;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import android.view.inputmethod.CorrectionInfo;
import com.seltetra.utility.AppExtKt;
import java.net.URLEncoder;
import kotlin.jvm.functions.Function3;
import com.seltetra.services.menus.KeyboardMenusModel;
import com.seltetra.services.menus.MenuType;
import com.seltetra.services.menus.OnMenuClick;
import com.seltetra.utility.EmojiHintModel;
import android.os.Vibrator;
import com.seltetra.activities.LanguagesListActivity;
import com.seltetra.permission.RecordAudio_Permission;
import com.google.gson.reflect.TypeToken;
import com.seltetra.BaseHandle;
import java.lang.reflect.Type;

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
    public Drawable shiftOnDrawable;
    public LinearLayout candidateContainer;
    public Drawable backgroundDrawable2;
    public Drawable backDrawable;
    public NinePatchDrawable candidateBackground;
    public Drawable smallSpaceButtonDrawable;
    public Drawable spaceButtonDrawable;
    public Drawable backButtonDrawable;
    public Drawable emojiButtonDrawable;
    public TemplateAdapter templateAdapter;
    public NinePatchDrawable backNinePatch;
    public NinePatchDrawable enterNinePatch;
    public NinePatchDrawable spaceButtonNinePatch;
    public NinePatchDrawable clipPatch;
    public NinePatchDrawable generalKeyPressedNinePatch;
    public NinePatchDrawable generalKeyUnpressedNinePatch;
    public NinePatchDrawable dotKeyPressedNinePatch;
    public NinePatchDrawable dotKeyUnpressedNinePatch;
    public NinePatchDrawable emojiKeyPressedNinePatch;
    public NinePatchDrawable emojiKeyUnpressedNinePatch;
    public NinePatchDrawable emojiKeyUnpressedBackground;
    public NinePatchDrawable spaceKeyUnpressedNinePatch;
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
    public ArrayList gifCategoryList;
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
    public NinePatchDrawable sideKeyPressedNinePatch;
    public NinePatchDrawable shiftOffNinePatch;
    public NinePatchDrawable bannerContainerDrawable;
    public NinePatchDrawable spaceKeyPressedNinePatch;
    public ClipboardTipAdapter clipboardTipAdapter;
    public CustomInputConnection translatorSwipeInputConnection;
    public NinePatchDrawable clipPatch2;
    public ClipboardAdapterNew recentClipboardAdapter;
    public ClipboardPinnedAdapter mClipboardPinnedAdapter;
    public NinePatchDrawable spaceKeyNinePatch;
    public GifStoreAdapter gifStoreAdapter;
    public String logTag = SimpleIME.class.getSimpleName();
    public int candidateLimit = 20;
    public String currentPackageName = "";
    public boolean gifCategoriesLoading = false;
    public String composingText = "";
    public final int KEYCODE_SHIFT = 0, KEYCODE_ALT = 1,
            KEYCODE_SYM = 2, KEYCODE_EMOJI = 3, KEYCODE_DELETE = 4, KEYCODE_SPACE = 5, KEYCODE_ENTER = 6;
    // Hangul compatibility jamo index (U+3131 + i, consonants 0..29) to the initial consonant index of
    // the Unicode syllable formula; compound consonants that cannot start a syllable map to 0.
    public final char[] choseongChars = new char[]{0, 1, 0, 2, 0, 0, 3, 4, 5, 0, 0, 0, 0, 0, 0, 0, 6, 7, 8, 0, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    // Final consonant index for compatibility jamo index i, stored at i + 1; entry 0 is "no final" and
    // consonants that cannot end a syllable (U+3138, U+3143, U+3149) map to 0.
    public final char[] altChars = new char[]{0, 1, 2, 3, 4, 5, 6, 7, 0, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 0, 18, 19, 20, 21, 22, 0, 23, 24, 25, 26, 27};
    public final int lineLimit = 18;
    public StringBuffer composingBuffer = new StringBuffer();
    // Two-set Korean layout on the QWERTY keys: a..z, then the shifted A..Z, as compatibility jamo
    // indexes (vowels from 30, U+314F).
    public int[] jamoIndexMap = new int[]{16, 47, 25, 22, 6, 8, 29, 38, 32, 34, 30, 50, 48, 43, 31, 35, 17, 0, 3, 20, 36, 28, 23, 27, 42, 26,
            16, 47, 25, 22, 7, 8, 29, 38, 32, 34, 30, 50, 48, 43, 33, 37, 18, 1, 3, 21, 36, 28, 24, 27, 42, 26};
    public ArrayList suggestionWords = new ArrayList<>();
    public ArrayList menuList = new ArrayList<>();
    public int keyboardHeight = 0;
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
    public int numberPadHeightCut = 25;
    public int toLevel = 0;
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
    public int fromLevel = 0;
    public Handler handler = new Handler();
    public Runnable progressDownRunnable = new CandidateUpdateRunnable();
    public int refreshCount = 0;
    public Handler progressUpHandler = new Handler();
    public Runnable progressUpRunnable = new CandidateRedrawRunnable();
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
    public ArrayList<RandomBannerModel> bannerList = new ArrayList<>();
    public ArrayList pinnedClipboardList = new ArrayList<>();
    public int fontItemSelectedColor;
    public boolean selectionMode;
    public StickerSubDataAdapter stickerAdapter;
    public KamojiPagerAdapter kamojiPagerAdapter;
    public int arrowTintColor;
    public NinePatchDrawable arrow2Drawable;
    public boolean fancyFontEnabled;
    public List clipboardTipList = new ArrayList<>();
    public int bottomPadding;
    public char tmp_code;
    public char pendingChar;
    public char lastCommittedChar;
    public int[] keyCodes;
    public int[] previousKeyCodes;
    public boolean inputViewCreated;
    public boolean isFancyFontShown;
    public int lastKeyCode;
    public EmojIconActions emojiActions;
    public boolean emailAddressPending;
    public int composeState;
    public SimpleDateFormat dateFormat = dformat;
    public boolean capsLocked;
    public boolean capsLockToggled;
    public Drawable drawable;
    public Resources resources;
    public ArrayList backgroundPaths;
    public int emojiTabSelectedColor;
    public int backButtonTint;
    public int fontItemCornerRadius;
    public Runnable mWindowOffTimeout;
    public int keyboardHeight1;
    public boolean isImageMimeSupported = false;
    public Runnable delayedRunnable;
    public int handlerDelay;
    public ArrayList recentClipboardList;
    public LinearLayout candidateLayout;
    public NinePatchDrawable arrow1Drawable;
    public NinePatchDrawable arrow3Drawable;
    public String currentSuggestion;
    public android.graphics.drawable.Drawable shiftOffDrawable;
    public View.OnClickListener closeClickListener = noInternetBackListener;
    public ANRequest networkRequest;
    public int circleIconColor;
    // Initial consonant (choseong) index per jamo index
    public final char[] choseongTable = choseongChars;
    // Final consonant (jongseong) offset per jamo index + 1
    public final char[] jongseongTable = altChars;
    public boolean stateFlag;
    public char composeStartMode = SOH_CHAR;
    public char composeNextMode = STX_CHAR;
    public char composeReplaceMode = ETX_CHAR;
    /**
     * Jamo indexes after combining, per position: 0 initial, 1 vowel, 2 final.
     */
    public int[] composedJamo = colOffsets;
    public String gifNextPosition;
    public NinePatchDrawable keyBackground;
    public AudioManager am;
    public int backgroundColor;
    public int currentFontPosition;
    public int fontBackgroundColor;
    public ArtEmojiPagerAdapter artEmojiPagerAdapter;
    public int iconTintColor;
    public NinePatchDrawable keyPressedBackground;
    public View.OnClickListener leftClickListener;
    public ArrayList itemList;
    public int keyPressHeight;
    public boolean isReceiverRegistered;
    public int topBarHeight;
    public int clipboardCount;
    public KeyboardMenuAdapter keyboardMenuAdapter;
    public NinePatchDrawable ninePatchBackground;
    public Boolean isVoiceVisible;
    public SuggestionWordAdapter suggestionWordAdapter;
    public String currentInputText;
    public boolean isDataLoaded;
    public int clipboardPinnedCount;
    public ArrayList stickerItemData;
    public boolean isSoundLoaded;
    public int currentState;
    public Boolean topBannerVisibility;
    public String pendingText;
    public int menuTextColor;
    public String keyboardBgPath;
    public OpenLanguageDialog openLanguageDialog;
    public ArrayList clipItemsList;
    public ArrayList clipboardEntries;
    public Drawable popupDrawable;
    public NinePatchDrawable sideKeyUnpressedNinePatch;
    public NinePatchDrawable shiftOnNinePatch;
    public NinePatchDrawable arrow4Drawable;
    public Runnable delayedTask;
    public boolean speechRecognitionAvailable;
    public Configuration currentConfiguration;
    /**
     * Not read or written anywhere. The layout height every keyboard is built from is
     * keyboardHeight.
     */
    public int keyboardState;
    public CustomInputConnection translatorInputConnection;
    public StringBuffer typedWordBuffer;
    public boolean customPanelOpen;
    public String lastWord;
    public int shiftMode;
    public Runnable pendingTask;
    public int currentTabIndex;
    public String currentWord;
    public NinePatchDrawable functionKeyBackground;
    public NinePatchDrawable functionKeyPressedBackground;
    public boolean templateMode;
    public String tag = SimpleIME.class.getSimpleName();
    public String lastExtractedText = "";
    public int panelHeight;
    public char sohChar;
    public char stxChar;
    public char etxChar;
    public char eotChar;
    public char nulChar;
    public int dividerColor;
    public int textColor;
    public NinePatchDrawable keyPatchDrawable;
    public int[] codeArray;
    public boolean keyboardShown;

    public SimpleIME() {
        ims = this;
    }

    // Static accessors used by the listener classes of this service.
    public static String getLogTag(SimpleIME ime) {
        return ime.logTag;
    }

    public static String getClipboardText(SimpleIME ime) {
        return ime.clipboardText;
    }

    public static String getDensityBucket(SimpleIME ime) {
        return ime.densityBucket;
    }

    public static int getExtraHeight(SimpleIME ime) {
        return ime.extraHeight;
    }

    public static GifTabCategoriesAdapter getGifCategoryAdapter(SimpleIME ime) {
        return ime.gifCategoriesAdapter;
    }

    public static int getFromLevel(SimpleIME ime) {
        return ime.fromLevel;
    }

    public static InputConnection getInputConnection(SimpleIME ime) {
        return ime.inputConnection;
    }

    public static ArrayList getGifCategoryList(SimpleIME ime) {
        return ime.gifCategoryList;
    }

    public static String getComposingText(SimpleIME ime) {
        return ime.composingText;
    }

    public static SuggestionWordAdapter getSuggestionAdapter(SimpleIME ime) {
        return ime.suggestionAdapter;
    }

    public static int getKeyboardHeight(SimpleIME ime) {
        return ime.keyboardHeight;
    }

    public static ArrayList getBannerList(SimpleIME ime) {
        return ime.bannerList;
    }

    public static KeyboardMenuAdapter getMenuAdapter(SimpleIME ime) {
        return ime.menuAdapter;
    }

    public static EffectView getEffectView(SimpleIME ime) {
        return ime.effectView;
    }

    public static String getCurrentPackageName(SimpleIME ime) {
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

    public static void setAutoCapsSuppressed(SimpleIME ime, boolean value) {
        ime.autoCapsSuppressed = value;
    }

    public static LinearLayout getCandidateContainer(SimpleIME ime) {
        return ime.candidateContainer;
    }

    public static int getToLevel(SimpleIME ime) {
        return ime.toLevel;
    }

    public static String getCurrentText(SimpleIME ime) {
        return ime.currentText;
    }

    public static void setClipboardText(SimpleIME ime, String value) {
        ime.clipboardText = value;
    }

    public static void setGifCategoryAdapter(SimpleIME ime, GifTabCategoriesAdapter adapter) {
        ime.gifCategoriesAdapter = adapter;
    }

    public static void setInputConnection(SimpleIME ime, InputConnection connection) {
        ime.inputConnection = connection;
    }

    public static void setGifCategoryList(SimpleIME ime, ArrayList list) {
        ime.gifCategoryList = list;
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

    public static void setStickerKeyboardOpen(SimpleIME ime, boolean value) {
        ime.isStickerKeyboardOpen = value;
    }

    public static void setTemplateAdapter(SimpleIME ime, TemplateAdapter adapter) {
        ime.templateAdapter = adapter;
    }

    public static void setEmojiPending(SimpleIME ime, boolean value) {
        ime.emojiPending = value;
    }

    public static void setComposingText(SimpleIME ime, String value) {
        ime.composingText = value;
    }

    public static void shareImageFile(SimpleIME ime, String first, String second) {
        ime.shareImageFile(first, second);
    }

    public static void setCurrentText(SimpleIME ime, String value) {
        ime.currentText = value;
    }

    public static void openAiWallpaper(SimpleIME ime) {
        ime.openAiWallpaper();
    }

    public static void showKeyboardAfterSpeech(SimpleIME ime) {
        ime.showKeyboardAfterSpeech();
    }

    public static ViewStub getInstaFontSeeAllLayout() {
        return mBindingLayout.keyboardFancyFontSeeAll;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) Con.getSystemService(WINDOW_SERVICE);
    }

    public static String getCurrentSentence(SimpleIME ime) {
        return ime.getCurrentSentence();
    }

    public static void openResizeKeyboard(SimpleIME ime) {
        ime.openResizeKeyboard();
    }

    public static void showLanguagesMenu(SimpleIME ime) {
        ime.showLanguagesMenu();
    }

    public static void hideThemeMenu(SimpleIME ime) {
        ime.hideThemeMenu();
    }

    public static void rateApp(SimpleIME ime) {
        ime.rateApp();
    }

    public static void shareApp(SimpleIME ime) {
        ime.shareApp();
    }

    public static void openSettings(SimpleIME ime) {
        ime.openSettings();
    }

    /**
     * Logs the kaomoji "more" event first, then opens KamojiActivity in a new task.
     */
    public class AddKamojiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji_more),
                    new Bundle(), false);
            // This context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is what lets the launch
            // start a task of its own.
            startActivity(new Intent(SimpleIME.this, KamojiActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // Static bridges to instance actions, used from listeners and other classes
    public static void openClipboard(SimpleIME ime) {
        ime.showClipboardMenu();
    }

    public static void showEmojiPanel(SimpleIME ime) {
        ime.showEmojiPanel();
    }

    public static void openThemes(SimpleIME ime) {
        ime.showThemesMenu();
    }

    public static void openTemplates(SimpleIME ime) {
        ime.showTemplateMenu();
    }

    public static void reloadKeyboardPreferences(SimpleIME ime) {
        ime.loadKeyboardPreferences();
    }

    public static void voiceTypingOn(SimpleIME ime) {
        // The recognizer and its listener are made first; startSpeechRecognition listens with them.
        ime.startVoiceTyping();
        ime.startSpeechRecognition();
    }

    public static void showAppUpdateOptions(SimpleIME ime) {
        ime.showInAppUpdateOptions();
    }

    public static void playKeySound(SimpleIME ime, int index) {
        ime.playKeySound(index);
    }

    /**
     * Does nothing when there is no network. When the remote flag is_app_live is false, it shows
     * the immediate-update layout with redirect text. The "later" button is shown only when
     * is_app_redirect_immediate is also false. If that flag is true, the user can only take the
     * redirect.
     */
    private void checkAppUpdate() {
        if (Utils.isNetworkAvailable(Con)) {
            if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_app_live)) {
                mBindingLayout.rlAppUpdateLy.setVisibility(View.VISIBLE);
                mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.VISIBLE);
                mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.GONE);
                if (!FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_app_redirect_immediate)) {
                    mBindingLayout.appUpdateLy.updateLaterBtn2.setVisibility(View.VISIBLE);
                    mBindingLayout.appUpdateLy.updateLaterBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the candidate container and hiding rlAppUpdateLy together
                            // is the dismiss path. Hiding alone would leave the candidate views in
                            // place.
                            getCandidateContainer(SimpleIME.this).removeAllViews();
                            mBindingLayout.rlAppUpdateLy.setVisibility(View.GONE);
                        }
                    });
                }

                mBindingLayout.appUpdateLy.tvUpdateDesc.setText(my.photo.picture.keyboard.keyboard.theme.R.string.redirect_desc);
                mBindingLayout.appUpdateLy.updateBtn2.setText(my.photo.picture.keyboard.keyboard.theme.R.string.redirect);
                // This replaces any listener that showInAppUpdateOptions set on updateBtn2;
                // whichever runs last wins.
                mBindingLayout.appUpdateLy.updateBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCandidateContainer(SimpleIME.this).removeAllViews();
                        startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
            }


        }
    }

    public static void callToggleTopBanner(SimpleIME ime) {
        ime.toggleTopBanner();
    }

    public static void callShowTopBannerIfNeeded(SimpleIME ime) {
        ime.showTopBannerIfNeeded();
    }

    public static void openEffectList(SimpleIME ime) {
        ime.openEffectsList();
    }

    /**
     * Kotlin-facing callback, declared to return Unit. It raises Utils.isApplyFancy before storing
     * the map. The map is held in a static field, so it is visible to every instance and stays
     * until replaced.
     */
    public static Unit setFancyFontValues(HashMap<Integer, String> values) {
        Utils.isApplyFancy = true;
        myInstaFontValue = values;
        return null;
    }

    public static void setFancyFontEnabled(SimpleIME ime, boolean enabled) {
        ime.fancyFontEnabled = enabled;
    }

    /**
     * Persists the chosen font's id and item type through the static context Con. The returned
     * string is always empty, so callers get no text from it.
     */
    public static String applyFancyFont(ItemInstaFont ids)  {
        InstaFontHelper.INSTANCE.setPreferenceFancyFontId(Con, ids.get_id());
        InstaFontHelper.INSTANCE.setPreferenceFancyFontType(Con, ids.getItemType());
        return "";
    }

    public static void animateProgressDown(SimpleIME ime, int first, int second) {
        ime.animateProgressDown(first, second);
    }

    /**
     * Changes visibility only when the layout is currently VISIBLE. INVISIBLE or GONE is left as
     * it is.
     */
    private void hideKeyboardLayout() {
        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact string "immediate" selects the immediate layout. Any other value, including
     * an empty or unset one, shows the flexible layout. All three button listeners are set again
     * on each call, replacing earlier ones.
     */
    private void showInAppUpdateOptions() {
        // Remote config decides between the immediate and the flexible update layout
        if (FirebaseConfig.remoteConfig.getString(FirebaseConfig.in_app_update_mode).equals("immediate")) {
            mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.VISIBLE);
            mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.GONE);
        } else {
            mBindingLayout.appUpdateLy.llImmediateUpdate.setVisibility(View.GONE);
            mBindingLayout.appUpdateLy.llFlexibleUpdate.setVisibility(View.VISIBLE);
        }
        mBindingLayout.appUpdateLy.updateLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                mBindingLayout.rlAppUpdateLy.setVisibility(View.GONE);
            }
        });
        // updateBtn1 and updateBtn2 do the same thing: clear the candidates and open
        // ListOnlineThemeActivity.
        mBindingLayout.appUpdateLy.updateBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        mBindingLayout.appUpdateLy.updateBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCandidateContainer(SimpleIME.this).removeAllViews();
                startActivity(new Intent(SimpleIME.this, ListOnlineThemeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static void animateProgressUp(SimpleIME ime, int first, int second) {
        ime.animateProgressUp(first, second);
    }

    public static void loadStickers(SimpleIME ime, String text) {
        ime.loadStickerTabs(text);
    }

    public static void setSelectedEmojiTab(SimpleIME ime, String text) {
        ime.highlightEmojiTab(text);
    }

    public static void openAboutUs(SimpleIME ime) {
        ime.openAboutUs();
    }

    public static void onVoiceButtonClick(SimpleIME ime) {
        ime.startVoiceTyping();
    }

    public static void onGifStoreItemClick(SimpleIME ime, String text) {
        ime.downloadAndShareGif(text);
    }

    public static void handleReceivedBroadcast(SimpleIME ime) {
        ime.checkRingerMode();
    }

    public static void openGetPro(SimpleIME ime) {
        ime.openPremiumScreen();
    }

    public static void openFonts(SimpleIME ime) {
        ime.openKeyboardFonts();
    }

    public static void openSoundList(SimpleIME ime) {
        ime.openSoundList();
    }

    public static void commitPlainText(SimpleIME ime, String text) {
        ime.commitPlainText(text);
    }

    public static void openDiy(SimpleIME ime) {
        ime.openDiy();
    }

    public static void onTopBannerClick(SimpleIME ime, RandomBannerModel model) {
        ime.openBannerRedirect(model);
    }

    public static void openGames(SimpleIME ime) {
        ime.openGameZone();
    }

    public static void loadMoreGifs(SimpleIME ime, String text, GifStoreAdapter adapter, String label) {
        ime.loadGifs(text, adapter, label);
    }

    public static void callResetToThemeMenu(SimpleIME ime) {
        ime.resetToThemeMenu();
    }

    public static void callCommitTextWithSpacing(SimpleIME ime, String text) {
        ime.commitTextWithSpacing(text);
    }

    /**
     * Rebuilds currentKeyboard as the caps-on layout. The layout is chosen by isEmailAddress, then
     * by Utils.flg_lang_change (0 to 4), then by Utils.CurrentLang. The keynumber_on preference
     * adds numberRowOffset to the height. If flg_lang_change is outside 0 to 4 on the non-email
     * path, no layout is built and the previous currentKeyboard is kept. The icon loop and redraw
     * still run on it.
     */
    public void CapsOn() {
        caps = false;

        try {
            // On the email path the layout array is indexed by flg_lang_change, not by
            // CurrentLang.
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    // With the number row on and flg_lang_change == 1, the email layout keeps the
                    // plain height keyboardHeight. The other values use
                    // capsOnemaildefaultQueerty1 with numberRowOffset added.
                    if (Utils.flg_lang_change == 1) {
                        try {
                            // Any exception from the constructor or the index, not only an
                            // out-of-range index, falls back to entry 0 of the same array. A
                            // failure at entry 0 is swallowed by the outer catch.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[0], keyboardHeight, 0);
                        }

                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty1[0], keyboardHeight + numberRowOffset, 0);
                        }

                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsOnemaildefaultQueerty[0], keyboardHeight, 0);
                    }

                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else {

                    if (Utils.flg_lang_change == 0) {
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {

                            try {
                                currentKeyboard = new MyKeyBoard(this, capsOnquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, capsOnquerty1[0], keyboardHeight + numberRowOffset, 0);

                            }
                        } else {
                            // Languages 31, 51 and 58 build the same layout as the default case.
                            // The only difference is that keynumberother_lang is written as false.
                            switch (Utils.CurrentLang) {
                                case 31:
                                case 51:
                                case 58:
                                    PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                    try {

                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[Utils.CurrentLang], keyboardHeight, 0);

                                    } catch (Exception e) {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[0], keyboardHeight, 0);

                                    }
                                    break;
                                default:
                                    try {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[Utils.CurrentLang], keyboardHeight, 0);
                                    } catch (Exception e) {
                                        currentKeyboard = new MyKeyBoard(this, capsOnquerty[0], keyboardHeight, 0);

                                    }
                                    break;
                            }
                        }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 1) {
                    // In this branch, languages 31, 51 and 58 ignore keynumber_on and use
                    // capsOn3key. They also write keynumberother_lang as true, while the other
                    // branches write false.
                    switch (Utils.CurrentLang) {
                        case 31:
                        case 51:
                        case 58:
                            PreferenceManager.saveData(Con, "keynumberother_lang", true);
                            try {
                                currentKeyboard = new MyKeyBoard(this, capsOn3key[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, capsOn3key[0], keyboardHeight, 0);

                            }
                            break;
                        default:
                            // Here the number row adds a fixed 30 to the height, not
                            // numberRowOffset.
                            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                                try {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);

                                }
                            } else {
                                try {

                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                                }
                            }

                            break;
                    }
                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 2) {
                    // Branches 2, 3 and 4 have the same shape and differ only in their arrays.
                    // With the number row on, the numcapsonlayout arrays are used with
                    // numberRowOffset added. Otherwise the capsonlayout arrays are used at the
                    // plain height.
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {

                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout3[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout3[0], keyboardHeight + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[Utils.CurrentLang], keyboardHeight, 0);

                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[0], keyboardHeight, 0);

                                }
                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[Utils.CurrentLang], keyboardHeight, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout3[0], keyboardHeight, 0);

                                }
                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout4[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);

                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout4[0], keyboardHeight + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[Utils.CurrentLang], keyboardHeight, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[0], keyboardHeight, 0);
                                }

                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[Utils.CurrentLang], keyboardHeight, 0);

                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout4[0], keyboardHeight, 0);

                                }
                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (Utils.flg_lang_change == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout5[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);

                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numcapsonlayout5[0], keyboardHeight + numberRowOffset, 0);

                        }
                    } else {
                        switch (Utils.CurrentLang) {
                            case 31:
                            case 51:
                            case 58:
                                PreferenceManager.saveData(Con, "keynumberother_lang", false);
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[Utils.CurrentLang], keyboardHeight, 0);


                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[0], keyboardHeight, 0);


                                }
                                break;
                            default:
                                try {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[Utils.CurrentLang], keyboardHeight, 0);
                                } catch (Exception e) {
                                    currentKeyboard = new MyKeyBoard(this, capsonlayout5[0], keyboardHeight, 0);
                                }

                                break;
                        }
                    }

                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                }
            }
            // Special keys are drawn without their icons
            for (Keyboard.Key key : currentKeyboard.getKeys()) {

                // Only the first code of each key is checked. A key with an empty codes array
                // throws here. The outer catch then ends the loop, and later keys keep their
                // icons.
                int result = key.codes[0];
                // The listed codes lose their icons so that they are drawn from their labels.
                // Codes not listed here keep their icons.
                switch (result) {

                    case -2264:
                        key.icon = null;
                        break;
                    case Keyboard.KEYCODE_DELETE:
                        key.icon = null;
                        break;
                    case 32:
                        key.icon = null;
                        break;
                    case Keyboard.KEYCODE_SHIFT:
                        key.icon = null;
                        break;
                    case Keyboard.KEYCODE_DONE:
                        key.icon = null;
                        break;


                    case -978903:
                        key.icon = null;
                        break;
                   case -2830:
                        key.label = key.label;
                        break;
                    case -2831:
                        key.label = key.label;
                        break;
                    case -6003:
                        key.label = key.label;
                        break;
                    case -6002:
                        key.label = key.label;
                        break;
                }
            }

        } catch (Exception e) {
        }
        // Sits outside the try, so the keyboard is redrawn even when building the layout or
        // clearing icons failed.
        mBindingLayout.keyboard.invalidateAllKeys();

    }

    @Override
public void LongClickListenerForLanguageDialog(boolean isLongClick) {
        try {
            if (isLongClick && Utils.langueges.size() != 0) {
                // SystemDialogOpened is saved before the dialog starts. It stays saved even if
                // starting the dialog throws.
                PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened,true);
                 languageDialog = new OpenLanguageDialog();
                // The dialog is attached through the window token of the keyboard's root view, so
                // that view must already be attached to a window.
                languageDialog.start(this,
                        mBindingLayout.getRoot().getWindowToken());
            }
        } catch (Exception e) {
            // Failures are only logged; languageDialog may then hold a dialog that never started.
            LoggerMain.e("msg","SimpleIME "+e.getMessage());
        }

    }


    public void SetKeyBoardLayout1() {
        LoggerMain.w("msg", "SetKeyBoardLayout1");

        int lang = Utils.CurrentLang;
        // For these three language codes, layout 1 stores keynumberother_lang as false and layout
        // 2 stores it as true. Other languages leave the flag as it was.
        if (lang == 31 || lang == 51 || lang == 58) {
            PreferenceManager.saveData(Con, "keynumberother_lang", false);
        }


        capsLocked = false;
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);

        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            ViewGroup.LayoutParams params = mBindingLayout.gifImageview.getLayoutParams();
            params.height = keyboardHeight;
        }

        // The height follows keyboardHeight.
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        // The static Utils.flg_lang_change and the saved "flg_lang_change" preference are kept
        // equal. Layouts 1 to 5 write 0 to 4, and SetSelectKeyBoard writes 0.
        Utils.flg_lang_change = 0;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        // capsLocked was cleared at the top, so this block runs unless the onKey call above
        // sets it again. Both paths clear caps and autoCapsSuppressed before sending shift.
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 0);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
        updateKeyboardLayout();
    }


    public void SetKeyBoardLayout2() {
        LoggerMain.w("msg", "SetKeyBoardLayout2");

        int lang = Utils.CurrentLang;
        if (lang == 31 || lang == 51 || lang == 58) {
            PreferenceManager.saveData(Con, "keynumberother_lang", true);
        }


        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            ViewGroup.LayoutParams params = mBindingLayout.gifImageview.getLayoutParams();
            params.height = keyboardHeight;
        }

        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));

        capsLocked = false;
        Utils.flg_lang_change = 1;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.invalidate();
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 1);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);

        updateKeyboardLayout();
    }

    // Returns whether at least the given number of minutes has passed since the given time.
    public Boolean compareTime(Long timeInLong, int isERR) {
        long now = new Date().getTime();
        // Integer division truncates toward zero, so 119,999 ms gives 1 minute, not 2. A future
        // timeInLong gives a negative count. A null timeInLong throws when it is unboxed.
        int minutes = (int) ((now - timeInLong) / 1000L / 60L);
        Date fromDate = new Date(timeInLong.longValue());
        Date toDate = new Date(now);

        LoggerMain.e("From Date : " + dateFormat.format(fromDate) + " -- To Date : " + dateFormat.format(toDate) + " -- Difference In Minute : " + minutes);
        return minutes >= isERR;
    }


    /**
     * Unlike layouts 1 and 2, this does not touch keynumberother_lang, the top bar or
     * updateKeyboardLayout.
     */
    public void SetKeyBoardLayout3() {
        capsLocked = false;
        Utils.flg_lang_change = 2;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        PreferenceManager.saveData(Con, "flg_lang_change", 2);
    }

    public void SetKeyBoardLayout4() {
        capsLocked = false;
        Utils.flg_lang_change = 3;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        PreferenceManager.saveData(Con, "flg_lang_change", 3);
    }

    /**
     * This layout also leaves themeMenulay's size unchanged.
     */
    public void SetKeyBoardLayout5() {
        capsLocked = false;
        Utils.flg_lang_change = 4;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        PreferenceManager.saveData(Con, "flg_lang_change", 4);
    }

    public void SetSelectKeyBoard() {
        capsLocked = false;
        int lang = Utils.CurrentLang;
        // A non-zero language clears isEmailAddress. Language 0 sets it only when
        // emailAddressPending is true; otherwise the flag keeps its previous value.
        if (lang != 0) {
            isEmailAddress = false;
        } else if (lang == 0 && emailAddressPending) {
            isEmailAddress = true;
        }
        Utils.flg_lang_change = 0;
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        mBindingLayout.keyboardly.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        if (!capsLocked) {
            if (Utils.isCapsOn) {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            } else {
                autoCapsSuppressed = false;
                caps = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }

        PreferenceManager.saveData(Con, "flg_lang_change", 0);
    }


    public void addClip(String paramString) {
        // This can be null when no editor is bound.
        InputConnection inputConnection = getCurrentInputConnection();
        if (paramString != null && paramString != null) {
            // A newCursorPosition of 1 places the cursor just after the inserted text.
            inputConnection.commitText(paramString, 1);
        }
    }

    public void addCrashData(String e, String TAG, Exception ex, String method, String method_details) {
        try {
            Map<String, String> crashParams = new HashMap<>();
            crashParams.put("log", e);
            crashParams.put("methodName", method);
            crashParams.put("tagName", TAG);

            // If ex is null or has an empty stack trace, this throws. The catch below then logs it
            // and no report is sent.
            crashParams.put("lineNumber", "" + ex.getStackTrace()[0].getFileName() + ":" + ex.getStackTrace()[0].getLineNumber());
            crashParams.put("methodDetails", method_details);
            crashParams.put("model", Build.MODEL);
            crashParams.put("sdk", Build.VERSION.SDK);
            // This holds the OS release string with an "android_" prefix, not the app version.
            crashParams.put("versionCode", "android_" + Build.VERSION.RELEASE);
            crashParams.put("manufacture", Build.MANUFACTURER);
            crashParams.put("brand", Build.BRAND);
            crashParams.put("board", Build.BOARD);

            // The upload is fire-and-forget: both callbacks ignore the result, and nothing is
            // retried.
            UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(this))
                    .uploadCrashLog(UtilsKt.addCrashReport(this), crashParams).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {


                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });

        } catch (Exception er) {
            er.printStackTrace();
        }
    }


    public void addTextHeartEmoji(String text) {
        PreferenceManager.saveData(getApplicationContext(), "textMoji", true);
        // Lengths are counted in UTF-16 units, so U+2764 followed by U+FE0F records "2". The whole
        // list is saved again as JSON on every call, before the text is committed.
        heartEmojiLengths.add("" + text.length());
        String lens = new Gson().toJson(heartEmojiLengths);
        PreferenceManager.saveData(getApplicationContext(), "txtmoji_len", lens);
        commitPlainText(text);
        // Only the lengths list is saved; heartEmojiTexts stays in memory only.
        heartEmojiTexts.add(text);
    }

    public void addWordToDictionary(String word) {
        try {
            LoggerMain.w("suggest", "5 addWordToDictionary");

            if (suggestEngine != null) {
                // Words are stored lowercased using the default locale.
                suggestEngine.addWordToUserDictionary(word.toLowerCase());
            }
            // suggestionAdapter is used even when suggestEngine is null. Any exception in this
            // block is sent through addCrashData.
            suggestionAdapter.mNoticing = true;
            LoggerMain.w("suggest", "addWordToDictionary " + word);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.VISIBLE);
            int mainActivity_hintColorCode = PreferenceManager.getIntData(this, "hintColorCode", Color.WHITE);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setTextColor(mainActivity_hintColorCode);
            mBindingLayout.includeTopView.tvCandidateViewRemoved.setText("Removed ?");
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_2", e, "addWordToDictionary", "User add word in dictionary");

        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context context = null;

        // The locale-wrapped context must be passed to super so that resources load in the chosen
        // language.
        context = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(context);

    }

    public void changeHeight() {
        // The size is recalculated before layout and background are applied. The keyboard is then
        // set again and invalidated so it redraws at the new height.
        updateKeyboardSize();
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        updateKeyboardLayout();
        setKeyboardBackground();
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        mBindingLayout.keyboard.invalidate();
    }

    public void clipboardcheck() {
        // The preview row appears only when a primary clip exists and clipboardText passes
        // checkStringValue. In every other case the main menu shows and the candidate view hides.
        if (clipboardManager.hasPrimaryClip()) {
            if (CommonExtKt.checkStringValue(clipboardText)) {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.copieddata.setText(clipboardText);
                mBindingLayout.includeTopView.copieddata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This inserts clipboardText. Clearing it to null afterwards makes a second
                        // tap insert nothing, because addClip skips null.
                        addClip(getClipboardText(SimpleIME.this));
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        setClipboardText(SimpleIME.this, null);
                        LoggerMain.w("msg", "CLICKED FROM-----------------------------");
                    }
                });
            } else {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            }
        } else {
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
        }

        LoggerMain.w("msg", "COPIED TEXT from clipboard check-- ---------------" + clipboardText);
        LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------ ------- 1");

    }

    public void copyToClipboard() {
        try {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                if (clipboardManager.getPrimaryClip() != null) {
                    // The listener and click handler are registered only when a primary clip
                    // already exists.
                    clipboardManager.addPrimaryClipChangedListener(() -> updateClipboardPreview());

                    mBindingLayout.includeTopView.copieddata.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getClipboardText(SimpleIME.this) != null) {
                                addClip(getClipboardText(SimpleIME.this));
                            }

                            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                            setClipboardText(SimpleIME.this, null);
                            LoggerMain.w("msg", "CLICKED FROM-----------------------------");
                        }
                    });

                }
            }
        } catch (
                Exception e) {
            // Failures are only logged, and the rest of the clipboard setup for this call is
            // skipped.
            LoggerMain.w("msg", "CLIPBOARD ERROR----------------------" + e.getMessage());
        }
    }


    /**
     * @return The Suggest class implementing the logic for updating word suggestions
     * in the keyboard.
     */
    public @NonNull
    Suggest createSuggest() {
        // A new Suggest is built on every call and tied to this service as its context.
        return new Suggest(this);
    }


    /**
     * Shows one random promo banner, but never while isNumPwd is set. Both buttons store the
     * current time under FROM_TIME, which restarts the interval. The "0" default means a first run
     * compares against time zero. Long.parseLong throws if the stored value is not numeric; the
     * saves below always write digits.
     */
    public void detectUserNotUsedApp() {

        if (!isNumPwd) {
            bannerList = new ArrayList<>();
            bannerList.add(new RandomBannerModel(KeyboardBannerType.THEMES, R.drawable.image_theme, ListOnlineThemeActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.STICKERS, R.drawable.image_stickers, ListOnlineThemeActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.DIY, R.drawable.image_diy, DiyActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.TEXT_ART, R.drawable.image_emoji_art, TextArtActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.KEY_SOUND, R.drawable.image_key_sound, OnlineSoundListActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.KAOMOJI, R.drawable.image_kaomoji, KamojiActivity.class));
            bannerList.add(new RandomBannerModel(KeyboardBannerType.PHONE_CLEANER, R.drawable.image_phone_cleaner, MobileBoosterActivity.class));
            // KEY_EFFECTS is added only on capable devices, so the list holds seven or eight
            // entries.
            if (DeviceExtKt.isTouchEffectCapable(this))
                bannerList.add(new RandomBannerModel(KeyboardBannerType.KEY_EFFECTS, R.drawable.image_key_effects, EffectListActivity.class));
            // The shuffle makes get(0) a random pick each time this runs.
            Collections.shuffle(bannerList);
            if (compareTime(Long.parseLong(PreferenceManager.getStringData(this, Constants.FROM_TIME, "0")), functionalityShowTimer)) {
                // Both listeners share this one bundle, so the tag_click entry is overwritten by
                // whichever button is tapped.
                final Bundle bundle = new Bundle();
                mBindingLayout.imageViewBannerAll.setImageResource(bannerList.get(0).getBannerId());
                mBindingLayout.constraintBanners.setVisibility(View.VISIBLE);
                mBindingLayout.tvBannerCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_click), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_close));
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_function_dialog), bundle, false);
                        mBindingLayout.constraintBanners.setVisibility(View.GONE);
                        PreferenceManager.saveData(SimpleIME.this, Constants.FROM_TIME, "" + new Date().getTime());
                        try {
                            Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                            // NEW_TASK is required because the activity is started from a service
                            // context rather than an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e("TAG", "onClick: " + e.getMessage());
                        }
                    }
                });
                mBindingLayout.tvBannerGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_click), ((RandomBannerModel) getBannerList(SimpleIME.this).get(0)).getType().toString());
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_function_dialog), bundle, false);
                        mBindingLayout.constraintBanners.setVisibility(View.GONE);
                        PreferenceManager.saveData(SimpleIME.this, Constants.FROM_TIME, "" + new Date().getTime());

                        // A remote config flag decides the route. When it is true, the app opens
                        // through the splash screen, with the target passed as extras. When it is
                        // false, the target activity is launched directly.
                        if (FirebaseConfig.remoteConfig.getBoolean("keyboard_banner_redirect_from_splash")) {
                            try {
                                Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_from_keyboard), "true");
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_is_internal_redirect), "true");
                                String externalValue = "";
                                switch (((RandomBannerModel) getBannerList(SimpleIME.this).get(0)).getType()) {
                                    case THEMES:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_themes);
                                        break;
                                    case STICKERS:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_stickers);
                                        break;
                                    case DIY:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_diy);
                                        intent.putExtra("thmeEdit", false);
                                        intent.putExtra("from", "Notification");
                                        intent.putExtra("fromDiyList", false);
                                        break;
                                    case TEXT_ART:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_text_art);
                                        break;
                                    case KEY_SOUND:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_key_sound);
                                        break;
                                    case PHONE_CLEANER:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_cleaner);
                                        break;
                                    case KAOMOJI:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_kaomoji);
                                        break;
                                    case KEY_EFFECTS:
                                        externalValue = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_redirect_key_effect);
                                        break;
                                }
                                intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_internal_external_value), externalValue);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.e("TAG", "onClick: " + e.getMessage());
                            }
                        } else {
                            Intent intent = new Intent(getApplicationContext(), ((RandomBannerModel) getBannerList(SimpleIME.this).get(0)).getClassName());
                            // STICKERS and THEMES both open ListOnlineThemeActivity. Only this
                            // branch writes the "flg" preference before launching.
                            if (((RandomBannerModel) getBannerList(SimpleIME.this).get(0)).getType().equals(KeyboardBannerType.STICKERS)) {
                                PreferenceManager.saveData(getApplicationContext(), "flg", 3);
                            } else if (((RandomBannerModel) getBannerList(SimpleIME.this).get(0)).getType().equals(KeyboardBannerType.DIY)) {
                                intent.putExtra("thmeEdit", false);
                                intent.putExtra("fromDiyList", false);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }


                    }
                });
            } else {
                // The interval has not passed yet, so the banner stays hidden.
                mBindingLayout.constraintBanners.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An assigned configuration takes precedence over the one from resources.
     */
    public Configuration getUpdatedConfiguration() {
        return configuration == null ? getResources().getConfiguration() : configuration;
    }

    /**
     * Returns "" for null input, input shorter than 3 characters, or when the last character is
     * not special and isEnter is false. Any exception also yields "". For example, "hi there" with
     * isEnter true splits to ["hi", "there"], and "there" then has its special characters removed.
     */
    public String getLastWord(String input, Boolean isEnter) {
        if (input != null && !input.isEmpty() && input.length() >= 3) {
            try {
                boolean isLastCharacterSpecial = isSpecialCharachter(String.valueOf(input.charAt(input.length() - 1)));
                if (isLastCharacterSpecial || isEnter) {
                    String[] splitString = (input.trim().split("\\s+"));
                    String word = splitString.length > 0 ? splitString[splitString.length - 1] : "";
                    word = removeAllSpecialCharachter(word.toString());
                    return word;
                }
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    /**
     * menuType 0 to 3 selects layouts 1, 3, 4 and 5. The fadeout is set before the swap and the
     * option views are removed after it. Any other value only redraws the keyboard.
     */
    public void gridLayoutClick(int menuType) {
        if (menuType == 0) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout1();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 1) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout3();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 2) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout4();
            mBindingLayout.optionMenus.removeAllViews();
        } else if (menuType == 3) {
            mBindingLayout.optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
            SetKeyBoardLayout5();
            mBindingLayout.optionMenus.removeAllViews();
        }

        // Both calls are needed: invalidateAllKeys redraws the key caps after a layout change, and
        // invalidate redraws the view itself.
        mBindingLayout.keyboard.invalidateAllKeys();
        mBindingLayout.keyboard.invalidate();

    }


    public ViewStub getInstaFontLay() {
        return mBindingLayout.keyboardFancyFont;
    }


    @Override
    public KeyEvent.DispatcherState getKeyDispatcherState() {
        LoggerMain.w("TAG", "getKeyDispatcherState: ");
        return super.getKeyDispatcherState();
    }

    public void dismissPopupNew() {
        LoggerMain.w("msg", "dismissPopupNew");
        try {
        if (Utils.charChoicesPopup != null && Utils.charChoicesPopup.isShowing())
            mBindingLayout.keyboard.dismissCharChoices();
        } catch(Exception e) {

        }
    }

    /**
     * Deletes one character, or two once DELETE_CODE_COUNTER exceeds candidateLimit. With the
     * default limit of 20, a counter of 21 deletes two per call.
     */
    public void handleDeleteWithAsyncTask() {
        sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        if (DELETE_CODE_COUNTER > candidateLimit) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
        (new DeleteTask()).execute();
    }

    public void handleDeleteWithHandler() {
        sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        if (DELETE_CODE_COUNTER > candidateLimit) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
        // Handler() binds to the current thread's looper. The posted read therefore runs after
        // this call returns, once the queued key events have been handled.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                // Reads all text before the cursor, which can be long in big fields. A null result
                // is treated the same as an empty one.
                CharSequence text = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                TextforHandleDelete = text;
                // In an empty field, the composing buffer is cleared. In a chat app, shift is also
                // turned on so the next letter is capitalised.
                if (text == null || text.length() == 0) {
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    if (SimpleIME.isChatApp) {
                        caps = true;
                        setAutoCapsSuppressed(SimpleIME.this, false);
                        Utils.tmpdeletefalg = true;

                        mBindingLayout.keyboard.setShifted(true);
                        mBindingLayout.keyboard.invalidate();
                    }

                } else {
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    getTextBuffer(SimpleIME.this).append(text);
                }

                // The "indic" preference chooses which suggestion path refreshes after the delete.
                if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                    performIndic(getInputConnection(SimpleIME.this), -1, true);
                } else {
                    showhintnewkeyboard(-1, true, getInputConnection(SimpleIME.this), false);
                }
            }
        });
    }

    public void handleDelete() {

        // When nothing is cached, only the last 32 characters are fetched, and the main menu is
        // hidden.
        if (TextforHandleDelete == null || TextforHandleDelete.length() <= 0) {
            TextforHandleDelete = inputConnection.getTextBeforeCursor(32, 0);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
        }
        int deleteBy = getSuggestionCount(DELETE_CODE_COUNTER, TextforHandleDelete.toString());
        // Deletes only if the cache holds at least deleteBy characters. The cache is then trimmed
        // by the same amount so it keeps matching the editor. For example, a cache of "hello" with
        // deleteBy 2 deletes two characters and leaves "hel".
        if (deleteBy > 0 && inputConnection != null && TextforHandleDelete != null
                && TextforHandleDelete.length() >= deleteBy) {
            inputConnection.deleteSurroundingText(deleteBy, 0);
            TextforHandleDelete = TextforHandleDelete.toString().substring(0, TextforHandleDelete.length() - deleteBy);
        }

        // The composing buffer is rebuilt from whatever cached text remains; an empty cache resets
        // the composing state.
        if (TextforHandleDelete != null && TextforHandleDelete.length() > 0) {
            composingBuffer = new StringBuffer(TextforHandleDelete);
        } else {
            resetComposingState();
        }
        if (PreferenceManager.getBooleanData(Con, "indic", false))
            performIndic(inputConnection, -1, true);
        else
            showhintnewkeyboard(-1, true, inputConnection, false);

    }

    /**
     * matches() compares the whole stored name as a regex. These names contain no special regex
     * characters, so this acts as an exact, case-sensitive comparison. That is why the lowercase
     * "telugu - Indic" must match the stored name exactly. Unknown names, including the "English
     * (UK)" default, return "".
     */
    public String getIndicCode() {
        String keyboardLangName = PreferenceManager.getStringData(Con, "KeyboardLangName", "English (UK)");
        if (keyboardLangName.matches("Greek - Indic")) {
            return "el";
        } else if (keyboardLangName.matches("Arabic - Indic")) {
            return "ar";
        } else if (keyboardLangName.matches("Hindi - Indic")) {
            return "hi";
        } else if (keyboardLangName.matches("Gujarati - Indic")) {
            return "gu";
        } else if (keyboardLangName.matches("Tamil - Indic")) {
            return "ta";
        } else if (keyboardLangName.matches("Kannada - Indic")) {
            return "kn";
        } else if (keyboardLangName.matches("Bengali - Indic")) {
            return "bn";
        } else if (keyboardLangName.matches("Marathi - Indic")) {
            return "mr";
        } else if (keyboardLangName.matches("Punjabi - Indic")) {
            return "pa";
        } else if (keyboardLangName.matches("Nepali - Indic")) {
            return "ne";
        } else if (keyboardLangName.matches("telugu - Indic")) {
            return "te";
        } else if (keyboardLangName.matches("Urdu - Indic")) {
            return "ur";
        } else if (keyboardLangName.matches("Japanese - Indic")) {
            return "ja";
        } else if (keyboardLangName.matches("Malay - Indic")) {
            return "ml";
        } else if (keyboardLangName.matches("Persian - Indic")) {
            return "fa";
        } else if (keyboardLangName.matches("Russian - Indic")) {
            return "ru";
        } else if (keyboardLangName.matches("Serbian - Indic")) {
            return "sr";
        } else {
            return "";
        }
    }


    /**
     * mimeType becomes the MIME type in the ClipDescription. Returns whether the editor accepted the
     * content.
     */
    public boolean doCommitContent(Context context, InputConnection ic, EditorInfo editorInfo, String mimeType, File stickerFile, String extension) {

        LoggerMain.w("msg", "doCommitContent ");
        LoggerMain.w("msg", "doCommitContent str :  " + mimeType);
        LoggerMain.w("msg", "makeStickerDirectoryAndCreateFile : " + stickerFile);
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside that provider's configured paths.
        Uri e = FileProvider.getUriForFile(context, "my.photo.picture.keyboard.keyboard.theme.provider", stickerFile);
        LoggerMain.w("msg", "doCommitContent e : " + e);
        boolean a = InputConnectionCompat.commitContent(ic, editorInfo, new InputContentInfoCompat(e, new ClipDescription(context.getResources().getString(R.string.app_name), new String[]{mimeType}), null), 1, null);
        LoggerMain.w("msg", "doCommitContent boolean a: " + a);
        return a;
    }

    /**
     * Code points above 0xFFFF become surrogate pairs. For example, 0x41 gives "A", while 0x1F600
     * gives a two-char string. An invalid code point throws IllegalArgumentException.
     */
    public String getEmijoByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public void goToVoiceInput() {
        Intent mIntent = new Intent(this.getApplicationContext(), VoiceInputInstallationActivity.class);
        // NEW_TASK is required when starting an activity from the service context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    public void hideInstaFontIfVisible() {
        if (mBindingLayout.keyboardFancyFontLayout.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Round-trips the text through UTF-8 bytes. Well-formed text comes back unchanged, while an
     * unpaired surrogate comes back as '?'.
     */
    public String getUnicodeString(String tempData) {

        try {
            byte[] code = tempData.getBytes("UTF8");
            tempData = new String(code, "UTF8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tempData;
    }

    @Override
    public void hideWindow() {
        super.hideWindow();
        // Dismisses the language dialog together with the keyboard window so the dialog does not
        // stay on screen.
        if (languageDialog != null) {
            languageDialog.dismissDialog();
        }
    }


    public void initAdapter() {
        try {
            SuggestionWordAdapter adapter = suggestionAdapter = new SuggestionWordAdapter(this, suggestionWords, false, false,
                    new OnItemClick() {
                        @Override
                        public void onItemClick(int position, Object obj) {
                            // Items arrive as Object and are cast to CharSequence. A null item
                            // makes the tap do nothing.
                            CharSequence suggestion = (CharSequence) obj;
                            if (suggestion != null) {
                                //Add Word Click
                                if (getSuggestionAdapter(SimpleIME.this).mShowingAddToDictionary && !getSuggestionAdapter(SimpleIME.this).isIndic() && !getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError()) {
                                    // Words shorter than two characters are never added, and
                                    // nothing is added while mNoticing is set.
                                    if (suggestion.length() >= 2 && !getSuggestionAdapter(SimpleIME.this).mNoticing) {
                                        LoggerMain.e("msg", "User wants to add the word mIsIndicNoInternetError " + getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError() + "mIsIndic " + getSuggestionAdapter(SimpleIME.this).isIndic());
                                        LoggerMain.e("Data", "User wants to add the word '%s' to the user-dictionary." + suggestion);
                                        addWordToDictionary(suggestion.toString());
                                        // The flag stays true after the add, so the adapter keeps
                                        // its add-to-dictionary state.
                                        getSuggestionAdapter(SimpleIME.this).mShowingAddToDictionary = true;
                                    }
                                } else if (getSuggestionAdapter(SimpleIME.this).mNoticing || getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError()) { //Remove Word Click
                                    // An empty suggestion never reaches the user-dictionary
                                    // removal.
                                    if (!TextUtils.isEmpty(suggestion)) {
                                        LoggerMain.e("Data", "User wants to remove an added word '%s'" + suggestion);
                                        removeFromUserDictionary(suggestion.toString());
                                    }
                                } else {
                                    pickSuggestionManually(position, suggestion);
                                }
                            }
                        }
                    },
                    new OnItemClick() {
                        @Override
                        public void onItemClick(int position, Object obj) {
                            // The second callback's payload is always an Exception, raised while
                            // bolding suggested words.
                            Exception e = (Exception) obj;
                            addCrashData(e.getMessage(), "TAG_21", e, "initAdapter", "While set Bold and normal suggested word");
                        }
                    });
            // The adapter is attached only after it is fully built. On failure the RecyclerView
            // keeps its previous adapter and the error is recorded as TAG_8.
            mBindingLayout.includeTopView.mCandidateViewRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_8", e, "initAdapter", ("init method for show list of words"));
        }
    }


    /**
     * Initializes the suggestion engine and loads the dictionaries for the keyboard.
     */
    public void initsuggest() {
        // A fresh engine is created and its next-word state reset before any dictionaries are
        // attached, so no earlier sentence context carries into this setup.
        suggestEngine = createSuggest();
        suggestEngine.setCorrectionMode(true, 2, 3, 1);
        suggestEngine.resetNextWordSentence();
        try {

            // If the factory or its builder list is null, the engine runs with no dictionaries.
            // Any exception thrown here is swallowed, with the same result.
            if (MainApp.getExternalDictionaryFactory(this) != null) {
                List<DictionaryAddOnAndBuilder> dictionaryBuilders = MainApp.getExternalDictionaryFactory(this).getBuildersForKeyboard(this);
                if (dictionaryBuilders != null)
                    suggestEngine.setupSuggestionsForKeyboard(dictionaryBuilders, new DictionaryBackgroundLoader.Listener() {
                        @Override
                        public void onDictionaryLoadingStarted(Dictionary dictionary) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingStarted " + dictionary.getDictionaryName());
                        }

                        @Override
                        public void onDictionaryLoadingDone(Dictionary dictionary) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingDone" + " " + dictionary.getDictionaryName());
                        }

                        @Override
                        public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingFailed" + " " + dictionary.getDictionaryName());
                        }
                    });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Matching is exact string equality, so a string is TRUE only if it equals one of the listed
     * cases. A null argument throws NullPointerException from the String switch.
     */
    public Boolean isSpecialCharachter(String s) {
        switch (s) {
            case "\n":
            case " ":
            case ",":
            case ".":
            case "?":
            case "\\s+":
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * A new LayerDrawable is fetched from Con on each call. The resource must contain a
     * GradientDrawable layer with id tabBg, or the cast or the setColor call fails. Selected state
     * fills with emojiTabSelectedColor and unselected with backButtonTint. The stroke width is 2
     * px.
     */
    public LayerDrawable makeSelector(boolean selected) {
        LayerDrawable testItem = (LayerDrawable) ContextCompat.getDrawable(Con, R.drawable.insta_font_item_bg);
        GradientDrawable insideRect = (GradientDrawable) testItem.findDrawableByLayerId(R.id.tabBg);
        insideRect.setColor(selected ? emojiTabSelectedColor : backButtonTint);
        insideRect.setStroke(2, fontItemCornerRadius);
        return testItem;
    }

    public void menuBoosterClick() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_booster), UData.bundle, false);
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
        Intent startIntent = new Intent(getApplicationContext(), MobileBoosterActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startIntent);
    }

    public void menuContactClick() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_contact), UData.bundle, false);
        // Without READ_CONTACTS, the permission screen opens and the method returns. The contact
        // list opens only on a later tap, after permission is granted.
        if (ContextCompat.checkSelfPermission(Con, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Intent startIntent = new Intent(Con, ReadContact_Permission.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
            return;
        }

        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        // Utils.isContactOpen prevents stacking a second contact screen.
        if (!Utils.isContactOpen) {

            Intent startIntent = new Intent(getApplicationContext(), ContactListActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("contactflg", true);
            // The height passed on is the keyboard view height plus keyboardHeight, e.g. 600 + 120
            // = 720 px.
            startIntent.putExtra("kbdHeight", mBindingLayout.keyboard.getHeight() + keyboardHeight);
            startIntent.putExtra("pkgName", getCurrentPackageName());

            startActivity(startIntent);
        }

    }

    public void menuSearchClick() {
        // An open title-bar menu is closed, and the top bar and keyboard are restored before the
        // search screen opens.
        if (mBindingLayout.relativeTitleBarMenu.getVisibility() == View.VISIBLE) {
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);

        // Utils.isSearchOpen prevents launching a second search screen.
        if (!Utils.isSearchOpen) {
            Intent startIntent = new Intent(getApplicationContext(), BrowserSearchActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("fontflg", true);
            startActivity(startIntent);
        }

    }

    public void menuInstaFontClick() {
        dismissPopupNew();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_Insta_font), UData.bundle, false);
        // Fancy fonts are offered only when isChatApp is set. Otherwise a warning toast is shown
        // instead.
        if (isChatApp) showFancyFontLayout();
        else
            Toast.makeText(Con, getString(R.string.instafont_warning), Toast.LENGTH_SHORT).show();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Puts the insta font list back to its first font and refreshes it
    public final void resetInstaFontState(View view) {
        // The order matters. Clear the scrolled flag, select position 0, schedule a refresh 10 ms
        // later, then apply the default font.
        instaFontManager.setOnFontsScrolled(false);
        instaFontAdapter.setSelectedPosition(0);
        scheduleInstaFontRefresh(10L);
        applyDefaultInstaFont();
    }


    public boolean isInstaFontExpanded() {
        // A view that was never inflated counts as not expanded.
        return instaFontSeeAllInflatedView != null && instaFontSeeAllInflatedView.getVisibility() == View.VISIBLE;
    }


    public final AlertDialog createInstallVoiceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Install Google Voice For Voice Translate");

        builder.setPositiveButton("Install Now!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (ActivityNotFoundException activitynotfoundexception) {
                    getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }

            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // The dialog is returned unshown, and the caller decides when to show it.
        return builder.create();
    }

    public final void loadSound() {
        try {
            installCrashHandler();
            // The pool allows one stream at a time on stream type 3 (AudioManager.STREAM_MUSIC),
            // so a new play can stop one still sounding.
            soundPool = new SoundPool(1, 3, 0);
            // The loaded flag is set when the pool reports a load as finished.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    setSoundLoaded(SimpleIME.this, true);
                }
            });
            LoggerMain.w("NOVA", "LoadSound LIST: ------- " + new Gson().toJson(SharedPrefs.getSoundList()));
            ArrayList<OnlineSoundListItem> myItem = SharedPrefs.getSoundList();
            // Nothing loads when the list is empty or Utils.selectedSountID is past its end, and
            // soundId then keeps its previous value. With 3 items, index 2 loads; with 2 items, it
            // does not.
            if (myItem.size() > 0) {
                if (myItem.size() > Utils.selectedSountID) {
                    // The cached path is the sound directory plus the file name taken from the mp3
                    // URL. If that file exists it is loaded from disk; otherwise the stored mp3
                    // value itself is passed as the path.
                    File file = new File(CommonExtKt.getSoundPath(getApplicationContext()) + StaticMethod.getNameFromUrl(myItem.get(Utils.selectedSountID).getMp3file()));
                    if (file.exists()) {
                        soundId = soundPool.load(file.getPath(), 1);
                    } else {
                        soundId = soundPool.load(myItem.get(Utils.selectedSountID).getMp3file(), 1);
                    }
                    LoggerMain.w("NOVA", "LoadSound: ------- " + myItem.get(Utils.selectedSountID).getMp3file() + " Sound Id----" + Utils.selectedSountID);
                }
            }
        } catch (Exception e) {
            LogException.logError("Error in Load Sound", e);
        }
    }

    // Each clipboard control forwards its own key code to onKey
    public final void setupClipboardListeners() {
        mBindingLayout.includeClipboardTwo.linearSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2250, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        });

        mBindingLayout.includeClipboardTwo.linearClipboardCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2260, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }

        });

        mBindingLayout.includeClipboardTwo.relativeClipboardUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up shows the clipboard list and hides the bottom bar. listClipboard reverses
                // this.
                mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.GONE);
                mBindingLayout.includeClipboardTwo.cliplist.setVisibility(View.VISIBLE);
                mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.VISIBLE);
            }
        });

        mBindingLayout.includeClipboardTwo.relativeCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2254, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        });

        mBindingLayout.includeClipboardTwo.linearClipboardCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2261, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});

            }

        });

        // Held presses go through RepeatListener instead of a single click, so delete and the
        // arrows repeat while held.
        mBindingLayout.includeClipboardTwo.linearClipboardDelete.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(Keyboard.KEYCODE_DELETE, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.linearClipboardPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a paste, Select All is shown and Cut is hidden.
                onKey(-2262, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.VISIBLE);
                mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.GONE);
            }

        });

        mBindingLayout.includeClipboardTwo.icArrowleft.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2253, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));
        mBindingLayout.includeClipboardTwo.icArrowright.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2255, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.icArrowup.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2251, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));
        mBindingLayout.includeClipboardTwo.icArrowdown.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2258, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.listClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.GONE);
                mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Picks the caps layout. Email mode is checked first, then flg_lang_change from 0 to 4, then
     * the language index within that table. A flg_lang_change outside 0..4 leaves currentKeyboard
     * and the view unchanged, but the key pass and redraw still run. If a fallback build also
     * throws, the outer catch swallows it and the previous keyboard stays.
     */
    public final void refreshCapsLayout() {
        try {
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    if (Utils.flg_lang_change == 1) {
                        try {
                            // The email tables are indexed by flg_lang_change, not by the
                            // language. In this branch that value is always 1. Any exception while
                            // building, such as an index past the end of the table, falls back to
                            // entry 0.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            // Any flg_lang_change other than 1 reaches this table. The height
                            // includes the number row offset.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty1[0], keyboardHeight + numberRowOffset, 0);
                        }
                    }

                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.capsemaildefaultQueerty[0], keyboardHeight, 0);
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Caps layout with the number row, indexed by language, with entry 0 as
                        // the fallback.
                        currentKeyboard = new MyKeyBoard(this, capsquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, capsquerty1[0], keyboardHeight + numberRowOffset, 0);
                    }

                } else {
                    // Both branches build the same layout. For languages 31, 51 and 58 the only
                    // extra effect is the stored preference.
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capsquerty[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    // For languages 31, 51 and 58 this mode stores true under
                    // "keynumberother_lang" and ignores "keynumber_on", so no extra height is
                    // added. Every other mode stores false for them.
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);

                    try {
                        currentKeyboard = new MyKeyBoard(this, caps3key[Utils.CurrentLang], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, caps3key[0], keyboardHeight, 0);
                    }
                } else {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // This branch adds a fixed 30 instead of numberRowOffset; with
                            // keyboardHeight = 600 it builds at 630. The same table is used
                            // whether or not "keynumber_on" is set, so only the height changes.
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Mode 2 with the number row uses its own table, so the height offset is
                        // applied on top of that layout.
                        currentKeyboard = new MyKeyBoard(this, numcapslayout3[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout3[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout3[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout4[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout4[0], keyboardHeight + numberRowOffset, 0);
                    }

                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout4[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout5[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numcapslayout5[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, capslayout5[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
            // Special keys are drawn without their layout icons
            List<Keyboard.Key> keys = currentKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                // Only the first code of each key is matched.
                switch (key.codes[0]) {
                    case Keyboard.KEYCODE_SHIFT:
                        // Shift, -2264, 32, delete, done and -978903 lose their icons.
                        key.icon = (null);
                        break;
                    case -2830:
                        key.label = (key.label);
                        break;
                    case -2831:
                        key.label = (key.label);
                        break;
                    case -2264:
                        key.icon = (null);
                        break;

                    case 32:
                        key.icon = (null);
                        break;
                    case Keyboard.KEYCODE_DELETE:
                        key.icon = (null);
                        break;
                    case Keyboard.KEYCODE_DONE:
                        key.icon = (null);
                        break;
                    case -6002:
                        key.label = (key.label);
                        break;
                    case -6003:
                        key.label = (key.label);
                        break;
                    case -978903:
                        key.icon = (null);
                        break;
                }

            }
        } catch (Exception ex) {
        }
        // This sits outside the try, so the view is redrawn even when building a layout threw. It
        // then shows whichever keyboard it already holds.
        mBindingLayout.keyboard.invalidateAllKeys();
    }

    /**
     * Same selection rules as refreshCapsLayout but with the lowercase tables. The outer catch
     * also swallows OutOfMemoryError from building a layout.
     */
    public final void refreshDefaultLayout() {
        try {
            if (isEmailAddress) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    if (Utils.flg_lang_change == 1) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            // Reached for every flg_lang_change except 1. That value doubles as
                            // the index, with entry 0 as the fallback.
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[0], keyboardHeight + numberRowOffset, 0);
                        }
                    }
                    mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else {
                    try {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight, 0);
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Lowercase layout with the number row, indexed by language.
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    // Languages 31, 51 and 58 use the same table as the others in this mode but
                    // get no extra height, and "true" is stored for them.
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);

                    try {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                    }
                } else {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // A fixed 30 is added here instead of numberRowOffset; 600 becomes
                            // 630.
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Mode 2 with the number row uses its own table and adds numberRowOffset.
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {

                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);

                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
            // Special keys are drawn without their layout icons
            List<Keyboard.Key> keys = currentKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                switch (key.codes[0]) {
                    case Keyboard.KEYCODE_SHIFT:
                        key.icon = (null);
                        break;
                    case -2830:
                        key.label = (key.label);
                        break;
                    case -2831:
                        key.label = (key.label);
                        break;
                    case -2264:
                        key.icon = (null);
                        break;

                    case 32:
                        key.icon = (null);
                        break;
                    case Keyboard.KEYCODE_DELETE:
                        key.icon = (null);
                        break;
                    case Keyboard.KEYCODE_DONE:
                        key.icon = (null);
                        break;
                    case -6002:
                        key.label = (key.label);
                        break;
                    case -6003:
                        key.label = (key.label);
                        break;
                    case -978903:
                        key.icon = (null);
                        break;
                }

            }
            // This sits inside the try, unlike in refreshCapsLayout. A failure anywhere above,
            // including OutOfMemoryError, skips the redraw.
            mBindingLayout.keyboard.invalidateAllKeys();
        } catch (OutOfMemoryError | Exception e) {
        }

    }

    /**
     * Chooses the key layout table from Utils.flg_lang_change (0 to 4) and the "keynumber_on"
     * setting, indexed by Utils.CurrentLang. Any other flag value keeps the current keyboard but
     * still resizes the theme menu below.
     */
    public final void updateKeyboardLayout() {
        LoggerMain.w("msg", "SelectQuery " + Utils.flg_lang_change);
        try {
            if (Utils.flg_lang_change == 0) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        // Every table lookup falls back to index 0 of the same table when the
                        // language index fails, so an unsupported language gets the first layout
                        // rather than no keyboard.
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    int lang = Utils.CurrentLang;
                    // Languages 31, 51 and 58 record "keynumberother_lang" as false on this path;
                    // only flag 1 stores true for them.
                    if (lang == 31 || lang == 51 || lang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                        }
                        mBindingLayout.gifImageview.getLayoutParams().height = keyboardHeight;
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                        }
                        mBindingLayout.gifImageview.getLayoutParams().height = keyboardHeight;
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 1) {
                int lang = Utils.CurrentLang;
                if (lang == 31 || lang == 51 || lang == 58) {
                    LoggerMain.w("msg", "Selectqury()_1 elseif--------------------");
                    PreferenceManager.saveData(Con, "keynumberother_lang", true);
                    try {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                    }
                } else {
                    LoggerMain.w("msg", "Selectqury()_1 else-----------------------------------");
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            // With the number row on, this layout adds a fixed 30 to the height
                            // instead of numberRowOffset.
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 2) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    int lang = Utils.CurrentLang;
                    if (lang == 31 || lang == 51 || lang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 3) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    int lang = Utils.CurrentLang;
                    if (lang == 31 || lang == 51 || lang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                        }
                    } else {
                        // The old keys are invalidated before the new keyboard is built in layouts
                        // 3 and 4 for the remaining languages.
                        mBindingLayout.keyboard.invalidate();
                        mBindingLayout.keyboard.invalidateAllKeys();
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                        }
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            } else if (Utils.flg_lang_change == 4) {
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    try {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                    } catch (Exception e) {
                        currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight + numberRowOffset, 0);
                    }
                } else {
                    int lang = Utils.CurrentLang;
                    if (lang == 31 || lang == 51 || lang == 58) {
                        PreferenceManager.saveData(Con, "keynumberother_lang", false);
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight, 0);
                        }
                    } else {
                        mBindingLayout.keyboard.invalidate();
                        mBindingLayout.keyboard.invalidateAllKeys();
                        try {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, layout5simple[0], keyboardHeight, 0);
                        }
                        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
                    }
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            }
        } catch (Exception unused) {
        }
        // Runs after the chain even when an exception above was swallowed, so the theme menu
        // always matches keyboardHeight at full width.
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        mBindingLayout.keyboard.invalidateAllKeys();
    }

    /**
     * When the editor accepts image content, the original file is committed directly; otherwise a
     * .png copy named from fileName is shared through a chooser.
     */
    public final void shareImageFile(String imagePath, String fileName) {
        if (isImageMimeSupported) {
            File file = new File(imagePath);
            LoggerMain.w("msg", "imageFileToShare " + file);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            AbstractKeyboardUtils.commitContent(this, FileProvider.getUriForFile(Con, "com.seltetra.theme_keyboard.provider", file), "image/jpg");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // FLAG_ACTIVITY_NEW_TASK is required for starting an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/*");
            File sourceFile = new File(imagePath);
            File pngFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(Con, fileName, ".png");
            GifskeyUtils.copyFile(sourceFile, pngFile);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Con, "com.seltetra.theme_keyboard.provider", pngFile));
            Intent emojiChooser = Intent.createChooser(intent, "Share Emoji");
            emojiChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent chooser = Intent.createChooser(emojiChooser, "Share via");
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Con.startActivity(chooser);
            // After handing off the share the popup is dismissed and the keyboard hides itself.
            dismissPopupNew();
            requestHideSelf(0);
            mBindingLayout.keyboard.closing();
        }
    }

    /**
     * The dot flag is cleared and the menu hidden before launching, so the indicator stays off
     * once the screen has been opened from here.
     */
    public final void openAiWallpaper() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_ai_wallpaper), UData.bundle, false);
        PreferenceManager.saveData(this, "show_ai_wallpaper_dot", false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), ImageGenerateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Set before startActivity so the generate screen is entered as not coming from a custom
        // theme.
        AiGenerateSendData.INSTANCE.setFromDiyCustomTheme(false);
        startActivity(intent);
    }

    public final void showOptionMenu() {
        // Clearing optionMenus first also detaches candidateLayout from it, so it can be added
        // again at the end of this method without already having a parent.
        mBindingLayout.optionMenus.removeAllViews();
        mBindingLayout.keyboard.setVisibility(View.GONE);
        RelativeLayout.LayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        marginLayoutParams.setMargins(10, 0, 10, 15);
        candidateLayout.setGravity(Gravity.CENTER);
        candidateLayout.setBackgroundResource(R.drawable.popup_box_bg);
        candidateLayout.setLayoutParams(marginLayoutParams);
        GridView gridView = new GridView(getApplicationContext());
        gridView.setNumColumns(3);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setVerticalSpacing(15);
        ArrayList arrayList = new ArrayList();
        // Only language 0 offers layouts "1" to "4"; every other language gets just "1".
        if (Utils.CurrentLang == 0) {
            arrayList.add("1");
            arrayList.add("2");
            arrayList.add("3");
            arrayList.add("4");
        } else {
            arrayList.add("1");
        }
        gridView.setAdapter(new keyboardLayoutAdapter(getApplicationContext(), arrayList));
        candidateLayout.addView(gridView);
        candidateLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        // The keyboard was set to GONE above, but getHeight() still returns its last laid-out
        // height until the next layout pass, so the menu takes the keyboard's current height plus
        // bottomPadding.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboard.getHeight() + bottomPadding);
        mBindingLayout.optionMenus.setLayoutParams(layoutParams);
        mBindingLayout.optionMenus.setBackgroundDrawable(null);
        mBindingLayout.optionMenus.setVisibility(View.VISIBLE);
        mBindingLayout.optionMenus.addView(candidateLayout);
    }

    /**
     * The id is applied to the keyboard first, then stored with type "simple" so the same font is
     * restored later.
     */
    public final void applyDefaultInstaFont() {
        selectInstaFontById(Con.getString(R.string.default_instafont_id), true);
        InstaFontHelper.INSTANCE.setPreferenceFancyFontId(Con, Con.getString(R.string.default_instafont_id));
        InstaFontHelper.INSTANCE.setPreferenceFancyFontType(Con, "simple");
    }

    /**
     * Clears the six compose slots and three column offsets in place; composeSlots needs at least
     * six entries and colOffsets at least three. currentLevel is left as it is.
     */
    public final void resetComposition() {
        composeState = 0;
        composeSlots[0] = 0;
        composeSlots[1] = 0;
        composeSlots[2] = 0;
        composeSlots[3] = 0;
        composeSlots[4] = 0;
        composeSlots[5] = 0;
        colOffsets[0] = 0;
        colOffsets[1] = 0;
        colOffsets[2] = 0;
    }

    /**
     * A null argument becomes the four-letter text "null" through the concatenation before
     * checkStringValueReturn sees it, so null does not map to the fallback here.
     */
    public final String sanitizeText(CharSequence charSequence) {
        return CommonExtKt.checkStringValueReturn(charSequence + "", "");
    }

    /**
     * Returns "" for a null list, an index past the end, or any exception such as a negative
     * index; otherwise the item lowercased with the default locale.
     */
    public final String getClipboardItemText(List list, int i) {
        try {
            if (list != null && list.size() > i) {
                return sanitizeText((CharSequence) list.get(i)).toLowerCase();
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Picks which clipboard sections to show from the on/off setting and whether the recent and
     * pinned lists are empty. Both lists must be non-null, and clipboardTipList too when only recent
     * items exist.
     */
    public final void updateClipboardVisibility() {
        // With clipboard off, only the prompt to turn it on is shown and the lists are not
        // touched.
        if (!PreferenceManager.getBooleanData(Con, "Clipboard_On_Off")) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.turn_on_clipboard_suggetion);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------1");
            return;
        }
        if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setGravity(Gravity.NO_GRAVITY);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------2");
        } else if (recentClipboardList.isEmpty() && !pinnedClipboardList.isEmpty()) {
            // The pinned list is bound only in branches that show the pinned section.
            initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList, pinnedClipboardList);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setGravity(Gravity.NO_GRAVITY);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------3");
        } else if (recentClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------4");
        } else if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: ----------5" + clipboardTipList.size());
        } else {
            initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList, pinnedClipboardList);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardNewTip.setVisibility(View.VISIBLE);
            setupClipboardTips();
            LoggerMain.e("KBDEV", "clipboardDataCheck: -----------6");
        }
    }

    /**
     * Restores the keyboard after speech input, then reopens the font strip and top banner if they
     * apply.
     */
    public final void showKeyboardAfterSpeech() {
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.speechRecognizerLayout.setVisibility(View.GONE);
        showInstaFontIfAlreadyVisible();
        showTopBannerIfNeeded();
    }

    /**
     * Reads the whole text before the cursor, twice, and decides from its last character whether a
     * separating space is needed.
     */
    public final void commitTextWithSpacing(String text) {
        try {
            if (getCurrentInputConnection() != null) {
                String beforeCursor = (getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0) != null)
                        ? String.valueOf(getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0))
                        : "";
                // Prefix a space unless the text before the cursor already ends with whitespace
                if (!beforeCursor.isEmpty()) {
                    // Example: before "hello" and text " world " commits " world"; before "hello "
                    // commits "world". With nothing before the cursor the text is committed
                    // untrimmed.
                    text = Character.isWhitespace(beforeCursor.charAt(beforeCursor.length() - 1))
                            ? text.trim()
                            : " " + text.trim();
                }
                // Text that trims to nothing is never committed; a null text throws inside the try
                // and is only logged.
                if (!text.isEmpty()) {
                    getCurrentInputConnection().commitText(text, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null text or missing input connection commits nothing; failures are logged, not thrown.
     */
    public final void commitPlainText(String text) {
        Log.w("msg", "commitText: " + text);
        try {
            if (getCurrentInputConnection() != null && text != null) {
                getCurrentInputConnection().commitText(text, 1);
            }
        } catch (Exception e) {
            Log.e("Exception", "commitText: " + e.getMessage());
        }
    }

    /**
     * Removes icons from keys whose first code matches; keys must have at least one code. 32, -1,
     * -4 and -5 are the space, shift, done and delete codes of Keyboard. Label cases leave the
     * label as it was.
     */
    public final void clearKeyIcons(boolean toggle) {
        Iterator<Keyboard.Key> it = currentKeyboard.getKeys().iterator();
        while (it.hasNext()) {
            Keyboard.Key next = it.next();
            switch (next.codes[0]) {
                case -978903:
                    next.icon = null;
                    break;
                case 32:
                    if (!toggle) {
                        next.icon = null;
                        break;
                    } else {
                        next.icon = null;
                        break;
                    }
                case Keyboard.KEYCODE_SHIFT:
                    next.icon = null;
                    break;
                case -6003:
                case -6002:
                    next.label = next.label;
                    break;
                case Keyboard.KEYCODE_DELETE:
                case Keyboard.KEYCODE_DONE:
                    next.icon = null;
                    break;
                case -2831:
                case -2830:
                    next.label = next.label;
                    break;
                case -2264:
                    next.icon = null;
                    break;
            }
        }
    }

    /**
     * Marks the system dialog as opened as soon as the intent is built, whether or not the caller
     * starts it. The flags start the splash screen in a fresh task from the service context.
     */
    public final Intent createSplashIntent() {
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        Intent intent = new Intent(Con, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Maps a count to how many characters to suggest, capped by the text length. Examples: count 3
     * gives 1 even for "", count 12 with "ab" gives 2, count 18 with "a" gives 1, count 25 with
     * "hello" gives 5. Null text gives 0.
     */
    public final int getSuggestionCount(int count, String text) {
        if (text == null) return 0;
        if (count <= 5) return 1;
        if (count <= 10) return Math.min(2, text.length());
        if (count <= 15) return Math.min(3, text.length());
        if (count <= 20) return Math.min(4, text.length());
        return Math.min(5, text.length());
    }

    /**
     * Builds one sticker page per folder under directoryPath, ordered by the comma-separated names
     * saved in "sticker_addon_sort" (default "mr_smile"). Each page is added to stickerAdapter,
     * and the tab icons are passed to setupEmojiTabs. If the folder is empty or can't be listed,
     * the download layout is shown instead.
     */
    public final void loadStickerTabs(String directoryPath) {
        StickerSubDataAdapter stickerTabAdapter = new StickerSubDataAdapter();
        this.stickerAdapter = stickerTabAdapter;
        File file = new File(directoryPath);
        // The directory is created before listing, so a first run lists an empty folder rather
        // than a missing one.
        File directory = new File(directoryPath + "/");
        if (!directory.exists()) {
            directory.mkdir();
        }
        // File.listFiles returns null when the path isn't a readable directory. The length check
        // below then throws, and the catch block shows the download layout.
        File[] listFiles = file.listFiles();
        ArrayList tabIconPaths = new ArrayList();
        int i = 0;
        try {
            if (listFiles.length != 0) {
                // Sized to the number of folders on disk. Slot k receives the folder whose name is
                // the k-th entry of the saved order, compared without regard to case.
                File[] sortedFolders = new File[listFiles.length];
                String stickerSortOrder = PreferenceManager.getStringData(this, "sticker_addon_sort", "mr_smile");
                Log.w("TAG", "getAllEmojiTabFromDirectory: stickerAddOnSort " + stickerSortOrder);
                if (!TextUtils.isEmpty(stickerSortOrder)) {
                    String[] sortedNames = stickerSortOrder.split(",");
                    Log.w("TAG", "getAllEmojiTabFromDirectory: split " + sortedNames.length);
                    // Place each folder at the position its name has in the saved sort order
                    for (int nameIndex = 0; nameIndex < sortedNames.length; nameIndex++) {
                        int length = listFiles.length;
                        int fileIndex = 0;
                        while (true) {
                            if (fileIndex >= length) {
                                break;
                            } else if (sortedNames[nameIndex].equalsIgnoreCase(listFiles[fileIndex].getName())) {
                                sortedFolders[nameIndex] = listFiles[fileIndex];
                                break;
                            } else {
                                fileIndex++;
                            }
                        }
                    }
                }
                // Pages are built in the saved order, and each page index i matches the slot in
                // sortedFolders.
                while (i < sortedFolders.length) {
                    List stickerModels = new ArrayList();
                    File[] stickerFiles = sortedFolders[i].listFiles();
                    // Each folder's "0.webp" is used as its tab icon, so the icon list has one
                    // entry per slot, in slot order.
                    tabIconPaths.add(CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + "0.webp");
                    if (stickerFiles != null && stickerFiles.length != 0) {
                        int stickerCount = stickerFiles.length;
                        for (int j = 0; j < stickerCount; j++) {
                            File stickerFile = stickerFiles[j];
                            // The share path keeps only the text before the first dot and adds
                            // ".webp". For example, "3.png" gives ".../<folder>/3.webp", and
                            // "a.b.png" gives ".../<folder>/a.webp".
                            String[] split = stickerFile.getName().split("\\.");
                            String extension = split[split.length - 1];
                            String path = sortedFolders[i].getName();
                            String stickerFilePath = CommonExtKt.getStickerFilePath(this);
                            String stickerPath = CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + stickerFile.getName();
                            stickerModels.add(new WAStickerEmojiModel(path, stickerFilePath, stickerPath, CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + split[0] + ".webp", "webp"));
                        }
                    }
                    RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_emoji_data, null);
                    RecyclerView recyclerView = itemLayout.findViewById(R.id.data_list);
                    // A page is added to the pager only when its folder holds stickers. The pager
                    // adapter is reassigned after every added page.
                    if (stickerModels.size() != 0) {
                        WAStickerTabImageDetailAdapter detailAdapter = new WAStickerTabImageDetailAdapter(this, stickerModels);
                        this.stickerDetailAdapter = detailAdapter;
                        recyclerView.setLayoutManager(new GridLayoutManager(Con, 4));
                        recyclerView.setAdapter(this.stickerDetailAdapter);
                        this.stickerAdapter.addView(itemLayout, i);
                        this.stickerAdapter.notifyDataSetChanged();
                        mBindingLayout.includeEmoji.emojiviewpager.setAdapter(this.stickerAdapter);
                    }
                    LoggerMain.w("msg", "mBindingLayout.emojiviewpager=" + stickerModels.size());
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Con, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The flag is saved before choosing how to send the sticker, so it is
                            // set on both the shareImageFile path and the commit-content path.
                            PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
                            // The same 3 is passed to getStickerImageExtension below, so the MIME
                            // type and the file extension come from one setting.
                            String stickerMimeType = StickerUtils.getStickerMimeType(3, getCurrentInputEditorInfo());
                            boolean commitContentSupported = StickerUtils.isCommitContentSupported(SimpleIME.this, getCurrentInputEditorInfo(), stickerMimeType, getCurrentInputConnection(), getCurrentInputBinding());
                            File sharedFile = new File(((WAStickerEmojiModel) stickerModels.get(position)).getShare_path());
                            String packageName = getPackageName();
                            LoggerMain.w("msg", "file== " + sharedFile);
                            LoggerMain.w("msg", "isCommitContentSupported== " + commitContentSupported);
                            LoggerMain.w("msg", "str== " + packageName);
                            LoggerMain.w("msg", "stickersCommitContentBlackList== " + StickerUtils.stickersCommitContentBlackList.containsKey(packageName));
                            // Falls back to shareImageFile when the editor can't take commit content
                            // for this MIME type, or when the package is listed in
                            // stickersCommitContentBlackList.
                            if (!commitContentSupported || StickerUtils.stickersCommitContentBlackList.containsKey(packageName)) {
                                shareImageFile(SimpleIME.this, ((WAStickerEmojiModel) stickerModels.get(position)).getShare_path(), ((WAStickerEmojiModel) stickerModels.get(position)).getName());
                                return;
                            }
                            InputConnection ic = getCurrentInputConnection();
                            // The batch edit groups the content commit, so the editor sees it as a
                            // single change.
                            ic.beginBatchEdit();
                            SimpleIME.this.doCommitContent(SimpleIME.this, ic, getCurrentInputEditorInfo(), stickerMimeType, sharedFile, StickerUtils.getStickerImageExtension(3));
                            ic.endBatchEdit();
                        }
                    }));
                    i++;
                }
                setupEmojiTabs(tabIconPaths);
                return;
            }
            // The download prompt appears only when there are no sticker folders.
            if (mBindingLayout.includeEmoji.layoutDownload.getVisibility() == View.GONE) {
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.w("TAG", "getAllEmojiTabFromDirectory: Exception " + e);
            // The same fallback as above: the download layout is shown only when nothing was
            // listed. If folders existed but a page failed, the tabs are left as they are.
            if (listFiles != null) {
                if (listFiles.length != 0 || mBindingLayout.includeEmoji.layoutDownload.getVisibility() != View.GONE) {
                    return;
                }
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(View.VISIBLE);
                return;
            }
            if (mBindingLayout.includeEmoji.layoutDownload.getVisibility() == View.GONE) {
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * First resets all five tabs to a transparent background and the menu text tint, then
     * highlights only the tab matching tabName. An unknown tabName leaves every tab unselected.
     */
    public final void highlightEmojiTab(String tabName) {
        mBindingLayout.includeEmoji.emoji.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.gif.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.sticker.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.ivart.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.ivkamoji.setBackground(getDrawableValue(R.drawable.transparent_res));
        int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(this);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.emoji, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.gif, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.sticker, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivart, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivkamoji, menuTextColor);
        android.graphics.drawable.Drawable drawable = getDrawableValue(R.drawable.emoji_bg_selected);
        CommonExtKt.setTintColor(drawable, DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(this));
        int emojiTabIconSelectedColor = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this);
        if (tabName.equals("emoji")) {
            mBindingLayout.includeEmoji.emoji.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.emoji, emojiTabIconSelectedColor);
        } else if (tabName.equals("gif")) {
            mBindingLayout.includeEmoji.gif.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.gif, emojiTabIconSelectedColor);
        } else if (tabName.equals("sticker")) {
            mBindingLayout.includeEmoji.sticker.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.sticker, emojiTabIconSelectedColor);
        } else if (tabName.equals("art")) {
            mBindingLayout.includeEmoji.ivart.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivart, emojiTabIconSelectedColor);
        } else if (tabName.equals("kamoji")) {
            mBindingLayout.includeEmoji.ivkamoji.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivkamoji, emojiTabIconSelectedColor);
        }
    }

    public final void setupGifCategories() {
        // 3 spans with orientation 1 (VERTICAL), so category tags fill three columns that scroll
        // vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
        mBindingLayout.includeEmoji.gifcategoryTag.setLayoutManager(layoutManager);
        RecyclerView recyclerView = mBindingLayout.includeEmoji.gifcategoryTag;
        recyclerView.hasFixedSize();
        GifCategoryAdapter gifCategoryAdapter = new GifCategoryAdapter(Con, category -> {
            searchGifCategory(category);
            return null;
        });
        mBindingLayout.includeEmoji.gifcategoryTag.setAdapter(gifCategoryAdapter);

        mBindingLayout.includeEmoji.seachGif.setOnClickListener(new GifCloseClickListener());
        mBindingLayout.includeEmoji.asIbBack.setOnClickListener(new CategoryTagClickListener());
        Call<GifTenorCategoryResponse> call = UtilsApi.getClientGifTenor().getGifTenorCategories("YOUR_TENOR_API_KEY", "YOUR_TENOR_CLIENT_KEY");
        call.enqueue(new Callback<GifTenorCategoryResponse>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<GifTenorCategoryResponse> call, Response<GifTenorCategoryResponse> response) {
                // The grid is shown and the progress view hidden only when the body and its tag
                // list are non-null. On a null body or a failed call, the views keep their current
                // state.
                if (response.body() != null) {
                    List<GifTenorCategoryResponse.TenorTag> list = response.body().getTags();
                    if (list != null) {
                        gifCategoryAdapter.updateData(list);
                        mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
                        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.GONE);
                    }
                } else {
                    LoggerMain.w("msg", "Gifs preload gifs response else");
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<GifTenorCategoryResponse> call, Throwable th) {
                LoggerMain.w("msg", "Gifs preload gifs response else on failure " + th.getMessage());
            }
        });
    }

    /**
     * Fetches GIF tab names and fills the horizontal category bar. The category list is replaced
     * with a new list before the names are added.
     */
    public final void loadGifCategories() {
        Call<TabCategoryModel> gifsTags = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(Con)).getGifsTags(UtilsKt.getSimpleIME_GifTags(Con), ContextExtKt.getCountryCode(Con), CommonExtKt.getDeviceVersion(Con), CommonExtKt.getAppVersion(Con), CommonExtKt.getRegionName(Con));
        // Categories scroll sideways in a single row.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBindingLayout.includeEmoji.gifCategoriesView.setHasFixedSize(true);
        mBindingLayout.includeEmoji.gifCategoriesView.setLayoutManager(linearLayoutManager);
        gifsTags.enqueue(new Callback<TabCategoryModel>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<TabCategoryModel> call, Response<TabCategoryModel> response) {
                LoggerMain.w("msg", "Gifs preload gifs response " + response);
                if (response.body() != null) {
                    ArrayList<TabCategoryModel> categoryArrayList = response.body().getcategorylist();
                    if (categoryArrayList != null) {
                        LoggerMain.w("msg", "Gifs onResponse== " + categoryArrayList.size());
                        setGifCategoryList(SimpleIME.this, new ArrayList());
                        setGifCategoryAdapter(SimpleIME.this, new GifTabCategoriesAdapter(SimpleIME.this, getGifCategoryList(SimpleIME.this)));
                        getGifCategoryAdapter(SimpleIME.this).setSelectionListener(SimpleIME.this);
                        // The adapter is attached, and position 0 selected, only when at least one
                        // category arrived.
                        if (categoryArrayList.size() > 0) {
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                String categoryName = categoryArrayList.get(i).getName();
                                LoggerMain.w("msg", "Gifs onResponse name== " + categoryName);
                                getGifCategoryList(SimpleIME.this).add(new TabCategoryModel(categoryName));
                            }
                            mBindingLayout.includeEmoji.gifCategoriesView.setAdapter(getGifCategoryAdapter(SimpleIME.this));
                            getGifCategoryAdapter(SimpleIME.this).setCurrentSelectedPosition(0);
                        }
                        ((TabCategoryModel) getGifCategoryList(SimpleIME.this).get(0)).getName();
                        mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
                        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
                    }
                } else {
                    LoggerMain.w("msg", "Gifs preload gifs response else");
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<TabCategoryModel> call, Throwable th) {
                LoggerMain.w("msg", "Gifs preload gifs response else on failure " + th.getMessage());
            }
        });
    }

    /**
     * The GIF is downloaded into the app cache directory. shareGif runs from the completion
     * callback, only after the file exists.
     */
    public final void downloadAndShareGif(String url) {
        DownloadFile.INSTANCE.downloadThemeAnyFile(url, getCacheDir().getAbsolutePath(), file -> {
            Log.e("zTAG", "invoke: " + file);
            shareGif(file);
            return null;
        });
    }

    /**
     * Shows trending GIFs in a two-column vertical grid. The adapter list and clipboardSnapshot
     * are cleared before loading, so old results don't mix with the new ones.
     */
    public final void setupGifStore() {
        GifStoreAdapter adapter = gifStoreAdapter = new GifStoreAdapter(Con, url -> {
            onGifStoreItemClick(SimpleIME.this, url);
            Log.e("zTAG", "invoke: " + url);
            return null;
        });
        clipboardSnapshot = "";
        adapter.clearLIst();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        mBindingLayout.includeEmoji.allGifcategory.setAdapter(gifStoreAdapter);
        mBindingLayout.includeEmoji.allGifcategory.setLayoutManager(layoutManager);
        mBindingLayout.includeEmoji.allGifcategory.hasFixedSize();
        currentSuggestion = getString(R.string._trending);
        // The progress view is shown before loading starts. setupGifCategories hides it once the
        // category tags arrive.
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        loadGifs(clipboardSnapshot, gifStoreAdapter, getString(R.string._trending));
    }

    /**
     * Each call lowers the clip level by 100 and schedules itself again after 10 ms until the
     * level drops below targetLevel. ClipDrawable levels run from 0 to 10000. For example, from
     * 10000 with target 9750 the level goes 9900, then 9800, then 9700, and stops there, ending up
     * to 100 below the target.
     */
    public final void animateProgressDown(int startLevel, int targetLevel) {
        currentLevel -= 100;
        if (clipDrawable != null) {
            clipDrawable.setLevel(currentLevel);
        }
        if (currentLevel < targetLevel) {
            // Removes any run that is already queued, so no further step happens after the target
            // is passed. The target is then kept in fromLevel.
            handler.removeCallbacks(progressDownRunnable);
            fromLevel = targetLevel;
            return;
        }
        handler.postDelayed(progressDownRunnable, 10);
    }

    public final String getCurrentPackageName() {
        return currentPackageName;
    }

    /**
     * Leaves the GIF panel and shows the keyboard again. It is attached to the seachGif view.
     */
    public class GifCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the category result view and shows the tag grid again. It is attached to the asIbBack
     * button.
     */
    public class CategoryTagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.VISIBLE);
        }
    }

    public final void loadWordSuggestions(String url, String word) {
        LoggerMain.w("msg", "Word Load Time Start....");
        // This cancels every pending AndroidNetworking request, not just earlier suggestion
        // lookups.
        AndroidNetworking.cancelAll();
        networkRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build();
        networkRequest.getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // The candidates are expected at response[1][0][1]. Any other shape throws
                    // JSONException, which is logged, and no suggestions are shown.
                    JSONArray jsonObject = response.getJSONArray(1).getJSONArray(0).getJSONArray(1);

                    String temp = jsonObject.toString();
                    LoggerMain.d("msg", "jsonArray " + ("" + temp));
                    List<CharSequence> arrayList = new ArrayList<CharSequence>();
                    // The typed word is always the first entry, ahead of the fetched candidates.
                    arrayList.add("" + word);
                    int length = jsonObject.length();

                    for (int i = 0; i < length; ++i) {
                        arrayList.add(jsonObject.getString(i));
                        LoggerMain.w("msg", "Suggetion Word " + jsonObject.getString(i));
                    }

                    // Results are dropped when there is no adapter or the text buffer is empty by
                    // the time the response arrives.
                    if (getSuggestionAdapter(SimpleIME.this) != null && getTextBuffer(SimpleIME.this).length() > 0) {
                        getSuggestionAdapter(SimpleIME.this).clear();
                        // The candidate row replaces the main menu bar only if the menu is
                        // currently showing.
                        if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.VISIBLE) {
                            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);
                        }

                        try {
                            setSuggestions(arrayList, false, false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_14", e, "getLanguageAsynchttpClient", "set other language suggestion in top bar if api call working");
                        }

                    }

                } catch (JSONException jsonException) {
                    LoggerMain.e("msg", "JSONException........." + jsonException.getMessage());
                    jsonException.printStackTrace();
                } catch (Exception e) {
                    LoggerMain.e("msg", "Exception.........." + e.getMessage());
                    e.printStackTrace();
                }
                LoggerMain.w("msg", "Word Load Time End....");
            }

            @Override
            public void onError(ANError anError) {
                LoggerMain.e("msg", "3 Exception.........." + anError.getErrorDetail());
            }
        });
    }


    public final RandomBannerModel pickRandomBanner() {
        ArrayList<RandomBannerModel> arrayList = new ArrayList<>();
        arrayList.add(new RandomBannerModel(KeyboardBannerType.INSTA_FONT, R.drawable.img_insta_fonts_kb_top_b, ListOnlineThemeActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.THEMES, R.drawable.img_themes_kb_top_b, ListOnlineThemeActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.STICKERS, R.drawable.img_stickers_kb_top_b, ListOnlineThemeActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.DIY, R.drawable.img_diy_kb_top_b, DiyActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.TEXT_ART, R.drawable.img_text_art_kb_top_b, TextArtActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.KEY_SOUND, R.drawable.img_key_sounds_kb_top_b, OnlineSoundListActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.WALLPAPER, R.drawable.img_wallpaper_kb_top_b, ListOnlineThemeActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.AI_WALLPAPER, R.drawable.img_ai_wallpaper_kb_top_b, ImageGenerateActivity.class));
        // The key effects banner is offered only where isTouchEffectCapable returns true.
        if (DeviceExtKt.isTouchEffectCapable(this)) {
            arrayList.add(new RandomBannerModel(KeyboardBannerType.KEY_EFFECTS, R.drawable.img_key_effects_kb_top_b, EffectListActivity.class));
        }

        // The list always has at least eight entries, so nextInt never gets a zero bound. Each
        // banner is equally likely.
        return arrayList.get(new Random().nextInt(arrayList.size()));
    }

    public final void updateFancyFontDisplay(EditorInfo editorInfo) {
        int inputType = editorInfo.inputType;
        // Only short-message text fields set the flag here. Nothing in this block clears it.
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            if ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) {
                Log.w("fancy", "FancyShowOnKeyboard:>>>>>>>> ");
                isFancyFontDisplay = true;
            }
        }

        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field with that flag matches none of
        // the action cases and falls to default, turning the fancy font display on. These bits
        // come from getCurrentInputEditorInfo(), not from the editorInfo argument.
        int imeAction = (getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
        switch (imeAction) {
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
                break;
            case EditorInfo.IME_ACTION_SEND:
                // Send fields in packages starting with com.whatsapp turn the fancy font display
                // off. GO, NEXT and DONE leave it unchanged.
                if (currentPackageName.startsWith("com.whatsapp")) {
                    isFancyFontDisplay = false;
                }
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                LoggerMain.w("msg", "tmpCheck 2----------");
                tmpShowSuggestion = true;
                isEmailAddress = false;
                isChatApp = false;
                break;
            default:
                isFancyFontDisplay = true;
                Log.w("fancy", "FancyShowOnKeyboard:--------- ");
                break;
        }


    }

    public final void clearPending() {
    }

    public final void loadGifs(String gifSearchText, GifStoreAdapter gifsAdapter, String filter) {
        Call<GifTenorResponse> gifTenorResponseCall;
        APIService apiService = UtilsApi.getClientGifTenor();
        // An empty search text loads the plain list for the filter. Otherwise the text is passed
        // to getGifOnScroll.
        if (gifSearchText.isEmpty()) {
            gifTenorResponseCall = apiService.getGif("YOUR_TENOR_API_KEY", filter, 20L, true, "YOUR_TENOR_CLIENT_KEY");
        } else {
            gifTenorResponseCall = apiService.getGifOnScroll("YOUR_TENOR_API_KEY", filter, 20L, true, gifSearchText, "YOUR_TENOR_CLIENT_KEY");
        }

        gifTenorResponseCall.enqueue(new Callback<GifTenorResponse>() {
            @Override
            public void onResponse(Call<GifTenorResponse> call, Response<GifTenorResponse> response) {
                if (response.body() != null) {
                    List<GifTenorResponse.TenorGifModel> list = response.body().getResults();
                    if (list != null) {
                        // The next token is kept for pagination. gifLoading is cleared and both
                        // progress bars are hidden only when the body and its results are
                        // non-null. On a null body or a failure they keep their state.
                        gifNextPosition = response.body().getNext();
                        gifsAdapter.updateData(list);
                        gifLoading = false;
                        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.GONE);
                    }
                } else {
                    LoggerMain.w("msg", "Gifs preload gifs response else");
                }
            }

            @Override
            public void onFailure(Call<GifTenorResponse> call, Throwable t) {
                LoggerMain.w("msg", "Gifs preload gifs response else on failure " + t.getMessage());
            }
        });
    }

    /**
     * Handles a letter key as Korean jamo input through a composition state machine. Non-letter
     * keys end the composition. A finished character is committed with composeReplaceMode before
     * the new one is started with composeNextMode.
     */
    public final void processJamoInput(int keyCode, int[] keyCodes) {
        int mappedIndex;
        boolean validInput = false;

        int alphabetStart = 97;
        int alphabetEnd = 122;
        int capitalStart = 65;
        int capitalEnd = 90;

        // Lower-case letters use entries 0..25 of jamoIndexMap. With caps on, keyCode - 71 equals
        // keyCode - 97 + 26, the shifted half 26..51, which upper-case codes also reach.
        // jamoIndexMap therefore needs at least 52 entries.
        if (keyCode >= alphabetStart && keyCode <= alphabetEnd) {
            if (!caps) mappedIndex = jamoIndexMap[keyCode - 97];
            else mappedIndex = jamoIndexMap[keyCode - 71];
            // After a shifted letter the keyboard view is set back to currentKeyboard.
            if (caps) mBindingLayout.keyboard.setKeyboard(currentKeyboard);
            validInput = true;
        } else if (keyCode >= capitalStart && keyCode <= capitalEnd) {
            mappedIndex = jamoIndexMap[keyCode - 65 + 26];
            validInput = true;
        } else mappedIndex = -1;

        // Not a letter key: finish composing and handle the key normally
        if (!validInput) {
            resetComposition();
            handleKeyCode(keyCode);
            return;
        }

        // Jamo indexes below 30 are consonants, the rest are vowels.
        // States: 0 idle, 1 initial consonant, 2 compound initial consonant, 3 vowel only,
        //         4 initial + vowel, 5 syllable with final consonant, 6 syllable with compound final consonant
        switch (composeState) {

            // Idle
            case 0:
                if (mappedIndex >= 30) {                    // if input char is Vowel
                    // A jamo index plus 12593 (0x3131) gives the standalone jamo character shown
                    // while composing. Index 30, the first vowel, gives 0x314F.
                    commitCharacter(mappedIndex + 12593, composeStartMode);
                    composeSlots[2] = mappedIndex;
                    composedJamo[1] = mappedIndex;
                    composeState = 3;
                } else {                                // if input char is Consonant
                    commitCharacter((mappedIndex + 12593), composeStartMode);
                    composeSlots[0] = mappedIndex;
                    composedJamo[0] = mappedIndex;
                    composeState = 1;
                }
                break;

            // Initial consonant
            case 1:
                if (mappedIndex < 30) {                     // if input char is Consonant
                    int combined = findCombinedJamo(0, mappedIndex);
                    if (combined > 0) {

                        composeSlots[1] = mappedIndex;
                        composedJamo[0] = combined;
                        commitCharacter((combined + 12593), composeReplaceMode);
                        composeState = 2;

                    } else {

                        // Previous consonant stays, new one starts
                        commitCharacter((composedJamo[0] + 12593), composeReplaceMode);
                        commitCharacter((mappedIndex + 12593), composeNextMode);
                        composeSlots[0] = mappedIndex;
                        composedJamo[0] = mappedIndex;
                        composeState = 1;
                    }
                } else {                                // if input char is Vowel
                    composeSlots[2] = mappedIndex;
                    composedJamo[1] = mappedIndex;
                    // Vowel jamo indexes start at 30, so subtracting 30 gives the vowel offset
                    // that is multiplied by the 28 final slots.
                    int base = (mappedIndex - 30) * 28;
                    int cur = choseongTable[composedJamo[0]];
                    int prev = jongseongTable[composedJamo[2]];
                    // Standard Unicode syllable formula: 0xAC00 + initial*588 + vowelOffset*28 +
                    // final, where 588 = 21 vowels * 28 finals. Example: initial 1, vowel index 31
                    // (offset 1), no final gives 0xAC00 + 588 + 28 = 0xAE68.
                    commitCharacter(cur * 588 + base + prev + 0xAC00, composeReplaceMode);
                    composeState = 4;
                }
                break;

            // Compound initial consonant
            case 2:
                if (mappedIndex < 30) {                         // if input char is Consonant
                    // The compound initial stays as a standalone character and the new consonant
                    // starts over in state 1.
                    commitCharacter((composedJamo[0] + 12593), composeReplaceMode);
                    composeSlots[0] = mappedIndex;
                    composedJamo[0] = mappedIndex;
                    composedJamo[1] = 0;
                    commitCharacter((mappedIndex + 12593), composeNextMode);
                    composeState = 1;
                } else {                                        // split the compound: second consonant starts a syllable with the vowel
                    // firstConsonantChar must be read before composeSlots[0] is overwritten on the
                    // next line. The first consonant is committed alone and the second one becomes
                    // the initial of the new syllable.
                    int firstConsonantChar = composeSlots[0] + 12593;
                    int secondConsonant = composeSlots[0] = composeSlots[1];
                    composedJamo[0] = secondConsonant;
                    composeSlots[1] = 0;
                    commitCharacter(firstConsonantChar, composeReplaceMode);
                    composeSlots[2] = mappedIndex;
                    composedJamo[1] = mappedIndex;
                    commitCharacter((mappedIndex - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00, composeNextMode);
                    composeState = 4;
                }
                break;

            // Vowel only
            case 3:
                if (mappedIndex < 30) {                                 // if input char is Consonant
                    commitCharacter((composedJamo[1] + 12593), composeReplaceMode);
                    commitCharacter((mappedIndex + 12593), composeNextMode);
                    composeSlots[0] = mappedIndex;
                    composedJamo[0] = mappedIndex;
                    composedJamo[1] = 0;
                    composeState = 1;
                } else {                                                // if input char is Vowel
                    // Only one vowel combination is allowed. Once composeSlots[3] is set, another
                    // vowel starts a new character and clears it.
                    if (composeSlots[3] == 0) {                          // check compound vowel
                        int combined = findCombinedJamo(2, mappedIndex);
                        if (combined > 0) {
                            commitCharacter((combined + 12593), composeReplaceMode);
                            composeSlots[3] = mappedIndex;
                            composedJamo[1] = combined;
                        } else {
                            commitCharacter((composedJamo[1] + 12593), composeReplaceMode);
                            commitCharacter((mappedIndex + 12593), composeNextMode);
                            composeSlots[2] = mappedIndex;
                            composedJamo[1] = mappedIndex;
                        }
                    } else {
                        commitCharacter((composedJamo[1] + 12593), composeReplaceMode);
                        commitCharacter((mappedIndex + 12593), composeNextMode);
                        composeSlots[2] = mappedIndex;
                        composedJamo[1] = mappedIndex;
                        composeSlots[3] = 0;
                    }
                    composeState = 3;
                }
                break;

            // Initial consonant + vowel
            case 4:
                if (mappedIndex < 30) {                                     // if input char is Consonant -> final consonant
                    composeSlots[4] = mappedIndex;
                    composedJamo[2] = mappedIndex;
                    // jongseongTable is read at index + 1. A value of 0 means this consonant
                    // cannot close a syllable.
                    int base = (composedJamo[1] - 30) * 28 + jongseongTable[mappedIndex + 1];
                    int cur = choseongTable[composedJamo[0]];
                    commitCharacter(cur * 588 + base + 0xAC00, composeReplaceMode);
                    // The replace commit above already wrote the syllable with a zero final
                    // offset, so the consonant opens a new syllable in state 1 instead.
                    if (jongseongTable[mappedIndex + 1] == 0) {                       // cannot be a final consonant, start a new syllable
                        composeSlots[0] = mappedIndex;
                        composeSlots[1] = 0;
                        composeSlots[2] = 0;
                        composeSlots[3] = 0;
                        composeSlots[4] = 0;
                        composedJamo[0] = mappedIndex;
                        composedJamo[1] = 0;
                        composedJamo[2] = 0;
                        commitCharacter((mappedIndex + 12593), composeNextMode);
                        composeState = 1;
                    } else {
                        composeState = 5;
                    }
                } else {                                                    // if input char is Vowel
                    if (composeSlots[3] == 0) {                              // check compound vowel
                        int combined = findCombinedJamo(2, mappedIndex);
                        if (combined > 0) {
                            composeSlots[3] = mappedIndex;
                            composedJamo[1] = combined;
                            commitCharacter(((combined - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00), composeReplaceMode);
                            composeState = 4;
                        } else {
                            // For a vowel that cannot combine, the current syllable is written
                            // unchanged and the vowel starts a vowel-only character (state 3) with
                            // no initial.
                            commitCharacter(((composedJamo[1] - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00), composeReplaceMode);
                            commitCharacter((mappedIndex + 12593), composeNextMode);
                            composeSlots[0] = 0;
                            composeSlots[1] = 0;
                            composedJamo[0] = 0;
                            composeSlots[2] = mappedIndex;
                            composedJamo[1] = mappedIndex;
                            composeState = 3;
                        }
                    } else {
                        commitCharacter(((composedJamo[1] - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00), composeReplaceMode);
                        commitCharacter((mappedIndex + 12593), composeNextMode);
                        composeSlots[0] = 0;
                        composeSlots[1] = 0;
                        composedJamo[0] = 0;
                        composeSlots[2] = mappedIndex;
                        composedJamo[1] = mappedIndex;
                        composeSlots[3] = 0;
                        composeState = 3;
                    }
                }
                break;

            // Syllable with final consonant
            case 5:
                if (mappedIndex < 30) {                                 // if input char is Consonant
                    // findCombinedJamo is given the position (0, 2 or 4) of the part to combine
                    // with. A result above 0 means the final consonant and the new one form a
                    // compound.
                    int combined = findCombinedJamo(4, mappedIndex);
                    if (combined > 0) {
                        composeSlots[5] = mappedIndex;
                        composedJamo[2] = combined;
                        int base = (composedJamo[1] - 30) * 28 + jongseongTable[combined + 1] + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                        commitCharacter(base, composeReplaceMode);
                        composeState = 6;

                    } else {

                        int base = (composedJamo[1] - 30) * 28 + jongseongTable[composedJamo[2] + 1] + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                        commitCharacter(base, composeReplaceMode);

                        composeSlots[0] = mappedIndex;
                        composeSlots[1] = 0;
                        composeSlots[2] = 0;
                        composeSlots[3] = 0;
                        composeSlots[4] = 0;
                        composedJamo[0] = mappedIndex;
                        composedJamo[1] = 0;
                        composedJamo[2] = 0;
                        commitCharacter((mappedIndex + 12593), composeNextMode);

                        composeState = 1;
                    }
                } else {                                    // if input char is Vowel: the final consonant becomes the next initial
                    // The final consonant moves to the next syllable. The current syllable is
                    // rewritten without a final, and composeSlots[4] must be read before it is
                    // cleared below.
                    int base = (composedJamo[1] - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                    commitCharacter(base, composeReplaceMode);
                    composeSlots[0] = composeSlots[4];
                    composeSlots[1] = 0;
                    composedJamo[0] = composeSlots[4];
                    composeSlots[2] = mappedIndex;
                    composedJamo[1] = mappedIndex;
                    composedJamo[2] = 0;
                    composeSlots[3] = 0;
                    composeSlots[4] = 0;
                    base = (composedJamo[1] - 30) * 28 + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                    commitCharacter(base, composeNextMode);
                    composeState = 4;
                }
                break;

            // Syllable with compound final consonant
            case 6:
                if (mappedIndex < 30) {                                         // if input char is Consonant. new initial
                    int base = (composedJamo[1] - 30) * 28 + jongseongTable[composedJamo[2] + 1] + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                    commitCharacter(base, composeReplaceMode);
                    composeSlots[0] = mappedIndex;
                    composeSlots[1] = 0;
                    composeSlots[2] = 0;
                    composeSlots[3] = 0;
                    composeSlots[4] = 0;
                    composedJamo[0] = mappedIndex;
                    composedJamo[1] = 0;
                    composedJamo[2] = 0;
                    commitCharacter((mappedIndex + 12593), composeNextMode);
                    composeState = 1;
                } else {                                        // split the compound final: second part becomes the next initial
                    // The first part of the compound final (composeSlots[4]) stays on the current
                    // syllable. The second part (composeSlots[5]) becomes the initial of the new
                    // one.
                    composedJamo[2] = composeSlots[4];
                    int base = (composedJamo[1] - 30) * 28 + jongseongTable[composedJamo[2] + 1] + choseongTable[composedJamo[0]] * 588 + 0xAC00;
                    commitCharacter(base, composeReplaceMode);
                    int nextInitial = composeSlots[5];
                    composeSlots[0] = nextInitial;
                    composeSlots[1] = 0;
                    composeSlots[2] = mappedIndex;
                    composeSlots[3] = 0;
                    composeSlots[4] = 0;
                    composeSlots[5] = 0;
                    composedJamo[0] = nextInitial;
                    composedJamo[1] = mappedIndex;
                    composedJamo[2] = 0;
                    base = (composedJamo[1] - 30) * 28 + choseongTable[nextInitial] * 588 + 0xAC00;
                    commitCharacter(base, composeNextMode);
                    composeState = 4;
                }
                break;

        }
    }

    /**
     * Replaces the process-wide default handler. Only a TimeoutException thrown on the
     * FinalizerWatchdogDaemon thread is dropped; every other crash still goes to
     * defaultExceptionHandler, which must be non-null before this runs.
     */
    public final void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Forwards unless both tests match: a TimeoutException on another thread, or another
            // error on the watchdog thread, still reaches the default handler.
            if (!thread.getName().equals("FinalizerWatchdogDaemon") ||
                    !(throwable instanceof TimeoutException)) {
                defaultExceptionHandler.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * cursorPos carries a character code, or -1, -2 or -3 when stateType equals NUL_CHAR.
     * stateType is compared with the char fields, so those fields must hold distinct values for
     * the branches to be told apart.
     */
    public final void commitCharacter(int cursorPos, int stateType) {

        if (stateType == SOH_CHAR) {
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == STX_CHAR) {
            if (composeBuilder.length() > 0) {
                composeBuilder.setLength(0);
                getCurrentInputConnection().finishComposingText();
            }
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == ETX_CHAR) {
            // Needs at least one composed character; on an empty builder setCharAt throws
            // StringIndexOutOfBoundsException.
            composeBuilder.setCharAt(0, (char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == EOT_CHAR) {
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == NUL_CHAR) {
            if (cursorPos == -1) { // backspace
                sendKeyPress(KeyEvent.KEYCODE_DEL);
                resetComposition();
            } else if (cursorPos == -2) {
                switch (composeState) {
                    case 0:
                        sendKeyPress(KeyEvent.KEYCODE_DEL);
                        break;
                    case 1:
                        composeBuilder.setLength(0);
                        // Committing an empty string ends composition and leaves nothing where the
                        // composing text was.
                        getCurrentInputConnection().commitText("", 0);
                        resetComposition();
                        composeState = 0;
                        break;
                    case 2:
                        // 12593 is U+3131, the first Hangul compatibility jamo, so composeSlots[0]
                        // = 0 gives 12593 and composeSlots[0] = 3 gives 12596.
                        commitCharacter(composeSlots[0] + 12593, ETX_CHAR);
                        composeSlots[1] = 0;
                        colOffsets[0] = composeSlots[0];
                        composeState = 1;
                        break;
                    case 3:
                        // With no second part in composeSlots[3], undoing the last part clears the
                        // whole composition.
                        if (composeSlots[3] == 0) {
                            composeBuilder.setLength(0);
                            getCurrentInputConnection().commitText("", 0);
                            resetComposition();
                            composeState = 0;
                        } else {
                            composeSlots[3] = 0;
                            commitCharacter(composeSlots[2] + 12593, ETX_CHAR);
                            colOffsets[1] = composeSlots[2];
                            composeState = 3;
                        }
                        break;
                    case 4:
                        if (composeSlots[3] == 0) {
                            // Clears the final-part slots before the character is rebuilt from
                            // colOffsets[0] alone, so a later step sees no final part.
                            colOffsets[1] = composeSlots[2] = 0;
                            commitCharacter(colOffsets[0] + 12593, ETX_CHAR);
                            composeState = 1;
                        } else {
                            colOffsets[1] = composeSlots[2];
                            composeSlots[3] = 0;
                            // Medial values are stored offset by 30. With choseongChars entry 0,
                            // colOffsets[1] = 30 and an altChars entry of 0 the result is 44032
                            // (U+AC00); 588 is 21 * 28.
                            commitCharacter(this.choseongChars[colOffsets[0]] * 588 + (colOffsets[1] - 30) * 28 + this.altChars[colOffsets[2]] + 44032, ETX_CHAR);
                        }
                        break;
                    case 5:
                        colOffsets[2] = 0;
                        composeSlots[4] = 0;
                        // altChars[0] is used as the final, and colOffsets[2] is reset to match.
                        commitCharacter(this.choseongChars[colOffsets[0]] * 588 + (colOffsets[1] - 30) * 28 + this.altChars[0] + 44032, ETX_CHAR);
                        composeState = 4;
                        break;
                    case 6:
                        composeSlots[5] = 0;
                        // Hangul syllable: 44032 + initial * 588 + (medial - 30) * 28 + final
                        this.commitCharacter(this.choseongChars[this.colOffsets[0]] * 588 + (this.colOffsets[1] - 30) * 28 + this.altChars[(this.colOffsets[2] = this.composeSlots[4]) + 1] + 44032, ETX_CHAR);
                        composeState = 5;
                        break;
                }
            } else if (cursorPos == -3) {
                // Only trims the builder; the composing text in the editor is not updated here. A
                // single remaining character is kept.
                int composingAllLength = composeBuilder.length();
                if (composingAllLength > 1) {
                    composeBuilder.delete(composingAllLength - 1, composingAllLength);
                }
            }
        }
    }

    /**
     * Does nothing until the see-all view has been inflated. Once it has, both bindings are read,
     * so mLayoutinstaFontBinding must be set too. The expanded adapter is dropped and the keyboard
     * and top row are shown again.
     */
    public final void hideInstaFontSeeAll() {
        if (instaFontSeeAllInflatedView != null) {
            mLayoutinstaFontBinding.instaFontArrow.setImageResource(R.drawable.ic_insta_font_arrow_down);
            expandedInstaFontAdapter = null;
            instaFontSeeAllInflatedView.setVisibility(View.GONE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            // Stops the hidden panel's root from taking clicks.
            mInstaFontSeeAllBinding.getRoot().setClickable(false);
            if (instaFontAdapter != null) {
                instaFontAdapter.notifyInstaFontSeeAllItem();
            }
        }
    }

    public final void updateNetworkLayout() {

        if (isNetworkAvailable()) {
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.VISIBLE);
        } else {
            // The heights come from the last layout pass, so before the first
            // layout getHeight() returns 0 and the overlay has no height.
            mBindingLayout.includeNetwork.netwrokLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mBindingLayout.keyboardHeight.getHeight()));
            mBindingLayout.includeNetwork.closeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mBindingLayout.includeTopView.rlTop.getHeight()));
            mBindingLayout.includeEmoji.getRoot().setVisibility(View.GONE);
            mBindingLayout.includeNetwork.closeLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindNetworkViews() {
        LoggerMain.w("msg", "3 findViewByIdCall");
        mBindingLayout.keyboard.set_longPressed(SimpleIME.this);
        // Both close controls share closeClickListener, so changing it changes both.
        mBindingLayout.includeNetwork.netClosedialog.setOnClickListener(closeClickListener);
        mBindingLayout.includeNetwork.nonetworkBack.setOnClickListener(closeClickListener);
        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
    }

    public final void setupInstaFont() {
        InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con);
        // A ViewStub has a parent only until it is inflated, so this block runs once. Later calls
        // only reapply the colours.
        if (getInstaFontLay().getParent() != null) {
            // The listener is set before inflate() so it runs for this inflation.
            getInstaFontLay().setOnInflateListener((viewStub, view) -> onInstaFontStripInflated(viewStub, view));
            instaFontInflatedView = getInstaFontLay().inflate();
        }
        // Uses mLayoutinstaFontBinding, which must already be set when inflation ends or by an
        // earlier call.
        mLayoutinstaFontBinding.ivInstaFontBg.setBackgroundColor(fontBackgroundColor);
        mLayoutinstaFontBinding.rlDefault.setBackgroundColor(fontBackgroundColor);
        mLayoutinstaFontBinding.clInstaFontAll.setBackground(makeSelector(false));
        ResourceExtKt.setTintColor(mLayoutinstaFontBinding.instaFontArrow,arrowTintColor);
        mLayoutinstaFontBinding.ivInstaFontBack.getBackground().setColorFilter(backButtonTint, PorterDuff.Mode.SRC_IN);
        mLayoutinstaFontBinding.ivInstaFontBack.getDrawable().setColorFilter(arrowTintColor, PorterDuff.Mode.SRC_IN);
    }

    public final void setupInstaFontSeeAll() {
        if (getInstaFontSeeAllLayout().getParent() != null) {
            getInstaFontSeeAllLayout().setOnInflateListener((viewStub, view) -> onInstaFontSeeAllInflated(viewStub, view));
            instaFontSeeAllInflatedView = getInstaFontSeeAllLayout().inflate();
        }

        mInstaFontSeeAllBinding.getRoot().setBackgroundColor(fontBackgroundColor);
        // Leaves the see-all panel hidden right after setup.
        hideInstaFontSeeAll();
    }

    public final void setupTemplateListeners() {
        mBindingLayout.includeTemplet.addTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops at most one leading space before the text is measured.
                if (getComposingText(SimpleIME.this).startsWith(" ")) {
                    setComposingText(SimpleIME.this,getComposingText(SimpleIME.this).substring(1));
                }
                getComposingText(SimpleIME.this);
                // Removes exactly that many characters before the cursor, on the assumption that
                // the composing text is what was just typed there.
                ims.getCurrentInputConnection().deleteSurroundingText(getComposingText(SimpleIME.this).length(), 0);
                String sentence = getCurrentSentence(SimpleIME.this);
                // Needs a non-empty composing text; substring(length - 1) throws on an empty string.
                // A period is added to both the composing text and the sentence unless the
                // text already ends in "?" or ".".
                if (!getComposingText(SimpleIME.this).substring(getComposingText(SimpleIME.this).length() - 1).equals("?") && !getComposingText(SimpleIME.this).substring(getComposingText(SimpleIME.this).length() - 1).equals(".")) {
                    setComposingText(SimpleIME.this,getComposingText(SimpleIME.this) + ".");
                    sentence = sentence + ".";
                }

                Utils.TemplatsArray.add(sentence.trim());
                Utils.BackupTemplatsArray.add(sentence.trim());
                setEmojiPending(SimpleIME.this,true);
                mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
                mBindingLayout.includeTemplet.lvTemplate.setVisibility(View.VISIBLE);
                // Stored as a HashSet, so the saved copy loses the list's order and any
                // duplicates, while the in-memory lists keep both.
                Set<String> arrayObj = new HashSet<>();
                arrayObj.addAll(Utils.BackupTemplatsArray);
                PreferenceManager.setStringData(Con, "BackupTemplatsArray", arrayObj);

                Set<String> stringObj = new HashSet<>();
                stringObj.addAll(Utils.TemplatsArray);
                PreferenceManager.setStringData(Con, "templates", stringObj);

                setTemplateAdapter(SimpleIME.this,new TemplateAdapter(getApplicationContext(), Utils.TemplatsArray, new TemplateAdapter.templateAdpaterClickInterface() {
                    public void onClick(String str) {
                        SimpleIME.this.onTemplateItemClick(str);
                    }
                }));

                mBindingLayout.includeTemplet.lvTemplate.setAdapter(getTemplateAdapter(SimpleIME.this));
                mBindingLayout.includeTemplet.lvTemplate.setTextFilterEnabled(true);

                // Keeps the added text before the composing text is cleared.
                setLastTemplateText(SimpleIME.this,getComposingText(SimpleIME.this));
                setComposingText(SimpleIME.this,"");

                Toast.makeText(getApplicationContext(), "Successfully Template Added", Toast.LENGTH_LONG).show();
            }
        });


        mBindingLayout.setKeyboardLay1Btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetKeyBoardLayout1();
            }
        });

        mBindingLayout.setKeyboardLay2Btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetKeyBoardLayout2();
            }
        });

        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        mBindingLayout.includeLang.closelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindingLayout.includeLang.lang.setVisibility(View.GONE);
                mBindingLayout.includeLang.close.setVisibility(View.GONE);
            }
        });

        mBindingLayout.includeNetwork.dialogClose1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBindingLayout.contents1.setVisibility(View.VISIBLE);
                mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each call raises the level by 100 and reposts progressUpRunnable 10 ms later until the level
     * passes the target. From 0 to a target of 1000 that is 11 steps, about 110 ms. ClipDrawable
     * levels run from 0 to 10000. currentLevel is not reset here, so a new run starts where the
     * last one stopped.
     */
    public final void animateProgressUp(int startLevel, int targetProgressLevel) {
		this.currentLevel += 100;
		if (clipDrawable != null) {
			this.clipDrawable.setLevel(this.currentLevel);
		}
		if (this.currentLevel <= targetProgressLevel) {
			this.progressUpHandler.postDelayed(progressUpRunnable, 10L);
			return;
		}
		this.progressUpHandler.removeCallbacks(progressUpRunnable);
		// Records the target that was reached.
		this.fromLevel = targetProgressLevel;
	}

    /**
     * paths must be non-null, since the log line reads its size before the adapter's null check.
     */
    public final void setupEmojiTabs(ArrayList paths) {
        LoggerMain.w("msg", "path_size=======" + paths.size());
        CommonNavigator commonNavigator = new CommonNavigator(Con);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                if (paths == null) {
                    return 0;
                }
                return paths.size();
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(SimpleIME.this));
                return indicator;
            }

            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_sticker_view_pager, null);
                ImageView imageView = customLayout.findViewById(R.id.title_img);
                // Each icon is decoded at 100 x 100 pixels, whatever its source size.
                Glide.with(SimpleIME.this).asBitmap().load((String) paths.get(position)).override(100, 100).into(imageView);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // position is captured per tab, so each title opens its own page.
                        mBindingLayout.includeEmoji.emojiviewpager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }
        });
        mBindingLayout.includeEmoji.emojiTabLayout.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(mBindingLayout.includeEmoji.emojiTabLayout, mBindingLayout.includeEmoji.emojiviewpager);
    }


    public final void startSpeechRecognition() {
        this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.mBindingLayout.keyboardHeight.getHeight()));

        // The layout height is keyboardHeight plus numberRowHeight when the number row is on,
        // otherwise plus keyboardBodyHeight. This replaces the height set just above.
        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.keyboardHeight + numberRowHeight));
        } else {
            this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.keyboardHeight + keyboardBodyHeight));
        }
        mBindingLayout.keyboard.setVisibility(View.GONE);
        this.mBindingLayout.includeSpeech.speechRecognizerLayout.setVisibility(View.VISIBLE);
        this.mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);
        // The flag is saved before listening starts, so it is set even if recognition is
        // unavailable or throws.
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        dismissPopupNew();
        this.mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
        LoggerMain.w("msg", "Voice_size== " + this.currentPackageName);
        try {
            if (SpeechRecognizer.isRecognitionAvailable(this)) {
                this.speechRecognizer.startListening(this.speechIntent);
            } else {
                CommonExtKt.toastMsg(Con, Con.getString(R.string.speech_recognizer_not_available));
            }
            // The animation is shown whether or not listening started.
            showVoiceAnimation();
        } catch (Exception e) {
            Log.e("Exception", "Voice Recognition Error: " + e);
        }

    }

    /**
     * Rebuilds the emoji panel from scratch and leaves it hidden, so calling it again replaces the
     * previous EmojIconActions.
     */
    public final void manageEmojiLayout() {
        // If the keyboard has not been laid out yet, getHeight() is 0 and the panel gets only
        // bottomPadding as its height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mBindingLayout.keyboard.getHeight() + bottomPadding);
        mBindingLayout.includeEmoji.emojiLayout.setLayoutParams(layoutParams);
        if (mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }

        // Captures the input connection current at this call, so emoji go to whichever editor was
        // active when the panel was built.
        emojiActions = new EmojIconActions(this, mBindingLayout.includeEmoji.emojiLayout, getCurrentInputConnection());
        emojiActions.ShowEmojIcon();

        updateClipboardMenuVisibility();

        // System emoji are used only when both emojisupport and isAndroidEmoji are true.
        if (Utils.emojisupport) {
            if (Utils.isAndroidEmoji) {
                emojiActions.setUseSystemEmoji(true);
            } else {
                emojiActions.setUseSystemEmoji(false);
            }
        } else {
            emojiActions.setUseSystemEmoji(false);
        }

        // Clears the panel before the new view is added further down, so repeated calls do not
        // stack emoji views.
        try {
            mBindingLayout.includeEmoji.emojiLayout.removeAllViews();
        } catch (Exception ignored) {

        }

        Log.w("TAG", "emojiMainLayoutManage: isFancyFontDisplay " + isFancyFontDisplay);

        if (PreferenceManager.getBooleanData(this,"isNewTagRemoved",false))
        {
            mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
        }

        // Preview mode wins. Otherwise the strip shows only in a chat app whose strip was not
        // closed and when no top banner is due. In every other case the strip is hidden; chat apps
        // still select a preview font, while other apps have fancy text turned off.
        if (isFancyFontDisplay) {

            if (ConstantKt.instaFontPreviewModeEnabled) {
                selectInstaFontForPreview();
            } else if (isChatApp && !SharedPrefHelper.INSTANCE.get("is_instafont_strip_closed", Boolean.FALSE).booleanValue() && !shouldShowTopBanner()) {
                showFancyFontLayout();
            } else {
                if (isChatApp) {
                    selectInstaFontForPreview();
                } else {
                    Utils.isApplyFancy = false;
                }
                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
            }
        } else {
            Utils.isApplyFancy = false;
            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
        }

        try {
            mBindingLayout.includeEmoji.emojiLayout.addView(emojiActions.GetViews());
        } catch (Exception ignored) {
        }

        MaterialRippleLayout materialRippleLayout = emojiActions.GetViews().findViewById(R.id.emojis_backspace);
        // Holding backspace repeats the delete through RepeatListener, with 400 and 100 as its
        // timing arguments.
        materialRippleLayout.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDeleteWithAsyncTask();
            }
        }));
        MaterialRippleLayout emojisKeyboard = emojiActions.GetViews().findViewById(R.id.emojisKeyboard);
        emojisKeyboard.setOnClickListener(new EmojiBackClickListener());

        // Built hidden; showing the panel is done elsewhere.
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
    }

    /**
     * Returns silently without RECORD_AUDIO. This only builds the intent and a new recognizer with
     * its listener; listening is started elsewhere and restarted from onResults.
     */
    public final void startVoiceTyping() {

        if (ContextCompat.checkSelfPermission(SimpleIME.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // The value is in milliseconds, so 10000 asks for at least 10 seconds of input.
        speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000);


        // A new recognizer replaces the one held in the field on each call.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                isVoiceTyping = true;
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.try_say_something));

            }

            @Override
            public void onBeginningOfSpeech() {
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.tap_to_pause));

            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                isVoiceTyping = false;
                mBindingLayout.includeSpeech.voiceText.setText(getString(R.string.try_say_something));

            }

            // Every error ends voice typing and is only logged; the message is never shown to the
            // user.
            @Override
            public void onError(int i) {
                String message;
                isVoiceTyping = false;
                voiceTypingOff();
                switch (i) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        message = "Audio Recording Error";
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        message = "Client Error";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        message = "Insufficient Permissions";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        message = "Network Error";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        message = "Network Timeout";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        message = "No Match Found";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        message = "Recognition Service Busy";
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        message = "Server Error";
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        message = "Speech Timeout";
                        break;
                    default:
                        message = "Unknown Error";
                }
                Log.e("SpeechRecognizer", "onError: " + message);

            }

            @Override
            public void onResults(Bundle bundle) {
                // With no input connection the result is dropped, but listening is still restarted
                // below.
                if (getCurrentInputConnection() != null) {
                    ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    if (matches != null && !matches.isEmpty()) {
                        String userSpeech = matches.get(0);
                        if (!userSpeech.isEmpty()) {
                            showSpeechText(SimpleIME.this, userSpeech);
                            // A leading space separates each phrase from the text before it;
                            // cursor position 1 places the cursor after the committed text.
                            getCurrentInputConnection().commitText(" " + userSpeech, 1);
                        }
                    }
                }
                // Keep listening for the next phrase
                try {
                    // isVoiceTyping becomes true only if the restart does not throw.
                    getSpeechRecognizer(SimpleIME.this).startListening(speechIntent);
                    isVoiceTyping = true;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    String userSpeech = matches.get(0);
                    if (!userSpeech.isEmpty()) {
                        showSpeechText(SimpleIME.this, userSpeech);
                    }
                }

            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });
    }

    public final void showVoiceAnimation() {
        mBindingLayout.includeSpeech.ivVoice.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.ivVoiceOn.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.gifVoice.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.gifVoice.playAnimation();
    }

    /**
     * Sets keyboardHeight and topBarHeight and decides isChatApp for the current editor.
     */
    public final void updateKeyboardSize() {
        if (getWindowManager() != null) {
            Display display = getWindowManager().getDefaultDisplay();
            if (display != null) {
                DisplayMetrics dm = new DisplayMetrics();

                display.getMetrics(dm);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    isLandscape = false;

                    // A saved height of -1 or 0 counts as unset. Example: with nothing saved and a
                    // 2400 px tall screen, the height is (int)(2400 / 3.5) = 685.
                    if (PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, -1) != -1 && PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, 0) != 0) {
                        keyboardHeight = PreferenceManager.getIntData(Con, Constants.KEYBOARD_HEIGHT, 0);
                        LoggerMain.e("Keyboard height from Resize : " + keyboardHeight);

                    } else {
                        keyboardHeight = (int) (dm.heightPixels / 3.5);
                        LoggerMain.e("Keyboard height Default : " + keyboardHeight);
                    }
                } else {
                    //Landscape
                    isLandscape = true;
                    // -1 means no landscape height was set. Example: a 1080 px tall screen gives
                    // 540.
                    if (Utils.DynamicKeyboardHeightLandScape == -1) {
                        keyboardHeight = dm.heightPixels / 2;
                    } else {
                        keyboardHeight = Utils.DynamicKeyboardHeightLandScape;
                    }
                }

                topBarHeight = Utils.DpToPx(Con, 40);

                tmpShowSuggestion = true;

                try {
                    // Any failure here, such as an unknown package, is caught and logged, and
                    // isChatApp keeps its value from the previous editor.
                    String currentActivityName = getCurrentInputEditorInfo().packageName;
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(currentActivityName, 0);
                    int category = -1;

                    // ApplicationInfo.category exists only from API 26; on older platforms the
                    // field is missing and category stays -1.
                    try {
                        category = ai.category;
                    } catch (NoSuchFieldError e) {
                        LoggerMain.e("Current Category Error : " + e.toString());
                    }

                    // The keyboard's own package never counts as a chat app, whatever its
                    // category.
                    isChatApp = !currentActivityName.equalsIgnoreCase(getPackageName()) && (category == ApplicationInfo.CATEGORY_SOCIAL || category == ApplicationInfo.CATEGORY_PRODUCTIVITY || getCurrentInputEditorInfo().inputType == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);

                    LoggerMain.e("Current Application Type : " + category + " -- " + currentActivityName);

                    // Outside chat apps, fancy text is turned off and the fancy-font button gives
                    // way to an empty spacer.
                    if (!isChatApp) {
                        Utils.isApplyFancy = false;
                        mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.emptySpace.setVisibility(View.VISIBLE);
                    } else {
                        mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.emptySpace.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    LoggerMain.e("Current Application Error : " + e.toString());
                }
            }
        }

    }

    public final void initExpandedInstaFontAdapter() {
        expandedInstaFontAdapter = new ExpandedInstaFontAdapter(Con, keyboardHeight, backButtonTint, fontItemSelectedColor, numberRowOffset, fontItemCornerRadius, arrowTintColor, this::onExpandedFontSelected);
        // Two-column vertical grid.
        mInstaFontSeeAllBinding.rvExpandedInstaFont.setLayoutManager(new GridLayoutManager(Con, 2, GridLayoutManager.VERTICAL, false));
        mInstaFontSeeAllBinding.rvExpandedInstaFont.setAdapter(expandedInstaFontAdapter);
    }

    /**
     * Selecting the default font clears the character map and turns fancy text off; any other font
     * is applied through the manager's callback.
     */
    public final void applyInstaFont(ItemInstaFont fancyFon) {
        boolean isDefaultFont = InstaFontHelper.INSTANCE.isDefaultItem(fancyFon, Con);
        if (isDefaultFont) {
            myInstaFontValue = null;
            Utils.isApplyFancy = false;
        } else {
            instaFontManager.selectFancyFonts(fancyFon, itemInstaFont -> setFancyFontValues(itemInstaFont));
        }
    }

    public final boolean isInstaFontAllowed() {
        return true;
    }

    // Returns the code produced by combining the pending key in the given slot with the new key code, or 0 if they do not combine.
    public final int findCombinedJamo(int slot, int code) {

        // 0 means the pair does not combine.
        int combined = 0;

        // Example: slot 2 holding 38 with code 30 gives 39.
        if (slot == 2) {

            switch (composeSlots[slot]) {

                case 38:

                    switch (code) {

                        case 30:

                            combined = 39;
                            break;

                        case 31:

                            combined = 40;
                            break;

                        case 50:

                            combined = 41;
                            break;
                    }
                    break;

                case 43:

                    switch (code) {

                        case 34:

                            combined = 44;
                            break;

                        case 35:

                            combined = 45;
                            break;

                        case 50:

                            combined = 46;
                            break;
                    }
                    break;

                case 48:

                    switch (code) {

                        case 50:

                            combined = 49;
                            break;
                    }
                    break;
            }
        } else {

            // Example: a slot holding 8 with code 0 gives 9; a slot holding 3 with code 23 gives
            // 4.
            switch (composeSlots[slot]) {

                case 0:

                    if (code == 20) {

                        combined = 2;
                    }
                    break;

                case 3:

                    switch (code) {

                        case 23:

                            combined = 4;
                            break;
                        case 29:

                            combined = 5;
                            break;
                    }
                    break;

                case 8:

                    switch (code) {

                        case 0:

                            combined = 9;
                            break;

                        case 16:

                            combined = 10;
                            break;

                        case 17:

                            combined = 11;
                            break;

                        case 20:

                            combined = 12;
                            break;

                        case 27:

                            combined = 13;
                            break;

                        case 28:

                            combined = 14;
                            break;

                        case 29:

                            combined = 15;
                            break;
                    }
                    break;

                case 17:

                    switch (code) {

                        case 20:

                            combined = 19;
                            break;
                    }
                    break;
            }
        }
        return combined;
    }

    public final void onInstaFontStripInflated(ViewStub stub, View root) {
        // Called when the strip's ViewStub inflates; the binding stays null until then.
        mLayoutinstaFontBinding = LayoutInstaFontBinding.bind(root);

    }

    public final void updateClipboardPreview() {
        try {
            // Shows the last item of the primary clip. If the clip is missing or empty,
            // clipboardText keeps its earlier value. String concatenation turns a null item text
            // into the string "null".
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                clipboardText = "" + primaryClip.getItemAt(primaryClip.getItemCount() - 1).getText();
            }
            if (CommonExtKt.checkStringValue(clipboardText)) {
                mBindingLayout.includeTopView.copieddata.setText(clipboardText);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            } else {
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure falls back to the main menu, the same as having no text.
            mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
        }
    }

    public final void onInstaFontSeeAllInflated(ViewStub stub, View root) {
        mInstaFontSeeAllBinding = LayoutInstaFontSeeAllBinding.bind(root);
    }

    public final void onBackspaceClick(View v) {
        handleDeleteWithAsyncTask();
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback. The see-all page is hidden
     * before the font is applied after a 10 ms delay.
     */
    public final Unit onExpandedFontSelected(Integer position, ItemInstaFont multipleItem) {
        hideInstaFontSeeAll();
        applyInstaFont(multipleItem, true, 10L);
        return null;
    }

    public final void handleFontResult(ResultWrapper fontResult, boolean updateHeader, long delay) {
        // On failure the exception's message is shown as a toast.
        if (fontResult.isSuccess() && fontResult.getValue() != null) selectFont((ItemInstaFont) fontResult.getValue(), updateHeader, delay);
        else ToastKt.showToast(Con, fontResult.getException().getMessage());
    }

    public final Unit postFontResult(boolean updateHeader, long delay, ResultWrapper fontResult) {
        // The font result is handled on the UI thread, because the result handling updates views.
        ApplicationUtils.executeOnUiThread(() -> handleFontResult(fontResult, updateHeader, delay));
        return null;
    }

    public final void onPinnedClipClick(int position, View view) {
        // position indexes pinnedClipboardList, not the recent list.
        addClip((String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
    }

    public final void onClipboardItemRemove(int position, View view) {
        // The list is changed before notifyItemRemoved, as RecyclerView expects. The range notify
        // refreshes the items shifted up so their positions stay current.
        recentClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        recentClipboardAdapter.notifyItemRemoved(position);
        recentClipboardAdapter.notifyItemRangeChanged(position, recentClipboardList.size());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        }
        updateClipboardVisibility();

    }

    public final void onPinnedItemRemove(int position, View view) {
        // Same order as onClipboardItemRemove: change the list, persist it, then notify the
        // adapter.
        pinnedClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        mClipboardPinnedAdapter.notifyItemRemoved(position);
        mClipboardPinnedAdapter.notifyItemRangeChanged(position, pinnedClipboardList.size());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        if (pinnedClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        }
        updateClipboardVisibility();

    }

    /**
     * Moves the long-pressed recent entry into the pinned list. The entry is read before it is
     * removed, so position must be a valid index into recentClipboardList. Pinned items are kept
     * as plain strings and recent items as RecentClipboardboardList, so only the text is carried
     * over.
     */
    public final void pinClipboardItem(int position, View view) {
        LoggerMain.e("KBDEV", "onLongClick: ------------" + recentClipboardList.get(position));
        // The pinned section is shown up front because the pinned list is never empty after the
        // add below.
        mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
        pinnedClipboardList.add(((RecentClipboardboardList)recentClipboardList.get(position)).getText());
        recentClipboardList.remove(position);
        // Both lists are saved after the move, so the stored copies stay in step and the entry is
        // never saved in both or in neither.
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        recentClipboardAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift up, so everything from position to the new end is
        // refreshed.
        recentClipboardAdapter.notifyItemRangeChanged(position, recentClipboardList.size());
        initPinnedClipboard(mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList,  pinnedClipboardList);
        LoggerMain.e("KBDEV", "onLongClick: ------------" + pinnedClipboardList.size());
        clipboardManager.clearPrimaryClip();
        if (recentClipboardList.isEmpty()) {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        }
        // The long-click action overlay is closed whichever list ended up empty.
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        updateClipboardVisibility();
    }

    /**
     * Reverse of pinClipboardItem. The pinned string is wrapped in a new recent entry stamped with
     * the current time in epoch milliseconds and appended to the end of the recent list.
     */
    public final void unpinClipboardItem(int position, View view) {
        LoggerMain.e("KBDEV", "onPinnedLongClick: ------------" + (String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.VISIBLE);
        Long tsLong = Calendar.getInstance().getTime().getTime();
        recentClipboardList.add(new RecentClipboardboardList((String) pinnedClipboardList.get(position), tsLong));
        pinnedClipboardList.remove(position);
        PreferenceManager.saveArrayList(Con, pinnedClipboardList, PreferenceKeys.clipboardPinnedList);
        PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
        // Only the pinned adapter knows which row left. The recent adapter gets a full refresh
        // because the new row was appended.
        mClipboardPinnedAdapter.notifyItemRemoved(position);
        mClipboardPinnedAdapter.notifyItemRangeChanged(position, pinnedClipboardList.size());
        recentClipboardAdapter.notifyDataSetChanged();

        LoggerMain.e("KBDEV", "onPinnedLongClick: ------------" + pinnedClipboardList.size());
        clipboardManager.clearPrimaryClip();
        if(pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else if (recentClipboardList.isEmpty() && pinnedClipboardList.isEmpty()){
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setText(R.string.your_clipboard_is_empty);
            mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setVisibility(View.VISIBLE);
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
            mBindingLayout.includeClipboardOne.rlClipboardPinned.setVisibility(View.GONE);
        } else {
            mBindingLayout.includeClipboardOne.rlClipboardRecent.setVisibility(View.GONE);
        }
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
        updateClipboardVisibility();
    }

    /**
     * Inserts the tapped recent entry's text through addClip and closes the long-click overlay.
     * Position must index recentClipboardList.
     */
    public final void onClipboardItemClick(int position, View view) {
        addClip(((RecentClipboardboardList)recentClipboardList.get(position)).getText());
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.GONE);
    }



    /**
     * Does nothing when no font is selected (-1) or the user has already scrolled the list
     * themselves. Positions 0 and 1 are the "all" and default items added in loadFancyFontList, so
     * rlDefault is shown only once the selection is a real font at index 2 or later.
     */
    public final void scrollToSelectedFont() {
        if (instaFontAdapter.getSelectedPosition()!=-1 && !instaFontManager.getOnFontsScrolled()) {
            if (instaFontAdapter.getSelectedPosition() >= 2) {
                mLayoutinstaFontBinding.rlDefault.setVisibility(View.VISIBLE);

            } else {
                mLayoutinstaFontBinding.rlDefault.setVisibility(View.GONE);

            }
            CommonExtKt.scrollToPositionWithCentering(mLayoutinstaFontBinding.rvFancyFont, Con, instaFontAdapter.getSelectedPosition());
        }
    }

    /**
     * Kotlin-style callback returning Unit. newStringTag is not used here.
     */
    public final Unit onInstaFontSelected(ItemInstaFont font, boolean isExistIntoDatabase, long currentFontID, String newStringTag) {
        updateInstaFontSelection(font, isExistIntoDatabase, currentFontID);
        return null;
    }

    /**
     * Index 0 is the "all" entry added by loadFancyFontList, so it opens or closes the panel
     * instead of being chosen as a font. The scrolled flag is reset first so scrollToSelectedFont
     * can centre the list again.
     */
    public final Unit onFontScrollResult(Integer selectedPosition, ItemInstaFont selectedItem) {
            instaFontManager.setOnFontsScrolled(false);
            if(selectedPosition == 0) {
                toggleInstaFontPanel();
            } else {
                applyInstaFont(selectedItem,false,-1L);
            }

        return null;
    }

    /**
     * Any exception while looking up or applying the stored font is ignored, which leaves the
     * current font unchanged.
     */
    public final Unit selectPreferredFont(List<ItemInstaFont> itemFonts) {
        try {
            ItemInstaFont fontToSelect = InstaFontHelper.INSTANCE.findItemById(itemFonts, InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con));
            applyInstaFont(fontToSelect);
        } catch (Exception ex) {}
        return null;
    }

    /**
     * itemFonts must be mutable, because two synthetic entries are inserted at its front: "all" at
     * 0 and default at 1. Every index check in scrollToSelectedFont and onFontScrollResult depends
     * on this offset of two.
     */
    public final Unit loadFancyFontList(List<ItemInstaFont> itemFonts) {
        isFancyFontDisplay = true;
        itemFonts.add(0, InstaFontHelper.INSTANCE.getAllInstaFontItem(Con));
        itemFonts.add(1, InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con));
        instaFontAdapter.submitData(itemFonts);
        instaFontAdapter.onListUpdated();
        String fancyFontID = InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con);
        String fancyFontType = InstaFontHelper.INSTANCE.getPreferenceFancyFontType(Con);
        // The stored id is looked up in the list after the synthetic entries are added, so it can
        // also match the default entry.
        ItemInstaFont selectedFncyFont = InstaFontHelper.INSTANCE.findItemById(itemFonts, fancyFontID);
        if(selectedFncyFont != null) {
            if (selectedFncyFont.isExistIntoDatabase()) {
                selectInstaFont(selectedFncyFont, true);
            } else {
                if (!StaticMethod.checkIsAppAdFree(Con)) {
                    if (fancyFontType.equalsIgnoreCase("premium")) {
                        if (mBindingLayout.keyboardFancyFontLayout.getVisibility() != View.VISIBLE) {
                            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
                            mBindingLayout.includeTopView.mrlTopViewFancy.setVisibility(View.VISIBLE);}
                        selectInstaFont(selectedFncyFont, true);
                    }
                }
            }
        } else {
            // No stored font matches, so the default entry is selected.
            selectInstaFont(InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con), true);
        }

        return null;
    }

    public final void onInstaFontToggleClick(View view) {
        toggleInstaFontPanel();
    }

    /**
     * The kamoji pager is built only when the category list is non-empty and both stored kamoji
     * preferences are non-empty. Otherwise the kamoji section is hidden.
     */
    public final void setupKamojiTabs() {
        List<String> categoryList = UtilsKt.getListCategoryKamoji(Con);
        if (!categoryList.isEmpty() && !Objects.equals(PreferenceManager.getStringData(Con, PreferenceKeys.KAMOJI_CATEGORY_LIST, ""), "") && !Objects.equals(PreferenceManager.getStringData(this, PreferenceKeys.KAMOJI_LIST_DATA_LIST), "")) {

            List<ArrayList<String>> datalist = UtilsKt.getListDataKamoji(Con);
            mBindingLayout.includeEmoji.rlKamojiWhenBlank.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.clEmojiKamoji.setVisibility(View.VISIBLE);
            //Setup adapter
            List<ArrayList<String>> tempArray = new ArrayList<>();
            // The pager gets its own list holding the same pages. Page i must line up with
            // categoryList entry i, because tab titles are read by the same position.
            for (int i = 0; i < datalist.size(); i++) {
                tempArray.add(datalist.get(i));
            }
            kamojiPagerAdapter = new KamojiPagerAdapter(tempArray);
            mBindingLayout.includeEmoji.kamojiViewpager.setAdapter(kamojiPagerAdapter);

            //Setup Tabs
            new TabLayoutMediator(mBindingLayout.includeEmoji.textkamojiTabLayout, mBindingLayout.includeEmoji.kamojiViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Use custom view for the tab
                    View customView = LayoutInflater.from(SimpleIME.this).inflate(R.layout.item_kamoji, null);
                    tab.setCustomView(customView);
                    TextView tabTextView = customView.findViewById(R.id.tv_text_art);
                    tabTextView.setVisibility(View.VISIBLE);
                    tabTextView.setText(categoryList.get(position));
                }
            }).attach();
            int emojiTabIconSelected = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(SimpleIME.this);
            int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(SimpleIME.this);
            for (int i = 0; i<mBindingLayout.includeEmoji.textkamojiTabLayout.getTabCount(); i++) {

                TabLayout.Tab selectedTab = mBindingLayout.includeEmoji.textkamojiTabLayout.getTabAt(i);
                if(selectedTab != null && selectedTab.getCustomView() !=null) {
                    TextView selectedTabTextView = selectedTab.getCustomView().findViewById(R.id.tv_text_art);
                    if(selectedTabTextView!= null) {
                        // ColorStateList takes the first state set that matches, so the selected
                        // state has to come before the empty set, which matches every state and
                        // acts as the fallback.
                        int[][] states = new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{}
                        };

                        int[] colors = new int[]{
                                emojiTabIconSelected,
                                menuTextColor
                        };
                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        selectedTabTextView.setTextColor(colorStateList);
                    }
                }
            }
        } else {
            mBindingLayout.includeEmoji.clEmojiKamoji.setVisibility(View.GONE);
        }
    }

    /**
     * Services have no activity task of their own, so FLAG_ACTIVITY_NEW_TASK is required to start
     * an activity from here. The same holds for every menu action below.
     */
    public final void openSoundList() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_list), UData.bundle, false);

        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), OnlineSoundListActivity.class);
        intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.event_name), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_list));
        intent.putExtra("fromKbd", true);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Opens the full font panel if it is collapsed and collapses it if it is open.
     */
    public final void toggleInstaFontPanel() {
        if (isInstaFontExpanded()) {
            hideInstaFontSeeAll();
        } else {
            showInstaFontSeeAll();
        }
    }

    /**
     * Acts only while the main menu is hidden. It then shows either the copied-text strip or the
     * main menu, and always hides the candidate view.
     */
    public final void updateClipboardMenuVisibility() {
        if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            if (clipboardManager.hasPrimaryClip() && clipboardText != null) {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);

            } else {
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            }
            LoggerMain.w("msg", "COPIED TEXT 1-----------------" + clipboardText);
            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 1");
        }
    }

    /**
     * The closed choice is saved before the strip is hidden, so it is already stored even if a
     * later step fails.
     */
    public final void closeInstaFontStrip(View view) {
        // Remember choice and collapse
        SharedPrefHelper.INSTANCE.save("is_instafont_strip_closed", Boolean.TRUE);
        hideInstaFontIfVisible();
        hideInstaFontSeeAll();
    }

    /**
     * Same choice as updateClipboardMenuVisibility with a wider test. The clipboard strip wins if
     * any clipboard source is present.
     */
    public final void updateTopViewVisibility() {
        try {
            boolean condition = mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE;
            if(condition) {
                if (clipboardManager != null && (clipboardManager.hasPrimaryClip() || CommonExtKt.checkStringValue(clipboardText) || mBindingLayout.includeTopView.copieddata != null)) {
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                    mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                } else {
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                }
                LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 2");
                LoggerMain.w("msg", "COPIED TEXT 2-----------------" + clipboardText);
                // Once suggestions exist, this second pass overrides the first and decides only on
                // clipboardText being non-null.
                if (this.suggestionAdapter != null) {
                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                    if (clipboardText != null) {
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                    } else {
                        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_1", e, "mainMenuVisibilityCheck2", "Hide Suggestion View");
        }
    }

    /**
     * Showing the banner records the current time in epoch milliseconds as a string and turns
     * fancy-font display off. The chosen banner is captured as final so both click handlers use
     * the same model.
     */
    public final void showTopBanner() {
        if (shouldShowTopBanner()) {
            final RandomBannerModel bannerModel = pickRandomBanner();
            PreferenceManager.saveData(this, Constants.KEYBOARD_TOP_BANNER_FROM_TIME, "" + (new Date()).getTime());
            SimpleIME.isFancyFontDisplay = false;
            hideInstaFontIfVisible();
            showNewTagAnimation();
            mBindingLayout.ccTopBanner.setVisibility(View.VISIBLE);
            mBindingLayout.ivTopBanner.setImageResource(bannerModel.getBannerId());
            mBindingLayout.ivTopBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the banner and closing it both set the same "seen" flag.
                    PreferenceManager.saveData(SimpleIME.this, "isBannerFirstTimeVisibled", true);
                    SimpleIME.onTopBannerClick(SimpleIME.this, bannerModel);
                }
            });
            mBindingLayout.viewTopBannerClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.saveData(SimpleIME.this, "isBannerFirstTimeVisibled", true);
                    mBindingLayout.ccTopBanner.setVisibility(View.GONE);
                }
            });

        } else {
            mBindingLayout.ccTopBanner.setVisibility(View.GONE);
        }
    }

    public final void openAboutUs() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_aboutus), UData.bundle, false);

        Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    public final void openDiy() {
        hideTitleBarMenu();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_DIY), UData.bundle, false);

        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), DiyActivity.class);
        intent.putExtra("fromKbd",true);
        intent.putExtra("thmeEdit",false);
        intent.putExtra("from","keyboard");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public final void openKeyboardFonts() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_keyboard_fonts), UData.bundle, false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), FontActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts through the static Con context instead of this service. It still needs NEW_TASK
     * because Con is used outside an activity.
     */
    public final void openEffectsList() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_list), UData.bundle, false);

        Intent intent = new Intent(Con, EffectListActivity.class);
        intent.putExtra(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.event_name), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_list));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Con.startActivity(intent);
    }

    public final void openGameZone() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_gamezone), UData.bundle, false);
        UtilsKt.gameZoneMainActivity(getApplicationContext(), this.logTag);
    }

    /**
     * Both menus are hidden before showOptionMenu runs, so the option menu is the only one left
     * open.
     */
    public final void hideThemeMenu() {
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        showOptionMenu();
    }

    /**
     * Keyboard codes are character values. 10 (newline) is sent as an Enter key event. Digits go
     * out as key events. Any other code is committed as a single char, which keeps only the low 16
     * bits of the int.
     */
    public final void handleKeyCode(int i) {
        if (i != 10) {
            if (i < 48 || i > 57) {
                commitPlainText(String.valueOf((char) i));
            } else {
                // Digits '0'..'9' map to KEYCODE_0..KEYCODE_9
                sendKeyPress(i - 41);
            }
        } else {
            sendKeyPress(KeyEvent.KEYCODE_ENTER);
        }
    }

    public final void updateInstaFontSelection(final ItemInstaFont selectedInstaFont,
                                               Boolean shouldScroll,
                                               long delayMillis) {
        // selectedInstaFont must not be null, because its id is read below. shouldScroll is
        // unboxed, so null throws.
        boolean isDefault = InstaFontHelper.INSTANCE.isDefaultItem(selectedInstaFont, Con);
        LayoutInstaFontBinding fontBinding = this.mLayoutinstaFontBinding;
        if (isDefault) {
            fontBinding.tvDefault.setBackground(makeSelector(true));
            fontBinding.tvDefault.setTextColor(this.fontItemSelectedColor);
        } else {
            fontBinding.tvDefault.setBackground(makeSelector(false));
            fontBinding.tvDefault.setTextColor(this.arrowTintColor);
        }
        InstaFontAdapter instaFontAdapter = this.instaFontAdapter;
        // Either adapter may not exist yet. Each one is updated only when it does.
        if (instaFontAdapter != null) {
            instaFontAdapter.setSelectedById(selectedInstaFont.get_id());
        }
        ExpandedInstaFontAdapter expandedList = this.expandedInstaFontAdapter;
        if (expandedList != null) {
            expandedList.setSelectedById(selectedInstaFont.get_id());
        }

        // The scroll is posted with a delay so it runs after the adapters have taken the new
        // selection. The font is applied right away.
        if (shouldScroll) {
            scheduleInstaFontRefresh(delayMillis);
        }
        applyInstaFont(selectedInstaFont);
    }

    public final void scheduleInstaFontRefresh(long delayMillis) {
        // Nothing is scheduled until the font list adapter exists.
        if (instaFontAdapter != null) {
            try {
                // new Handler() binds to the calling thread's Looper and throws on a thread
                // without one. That case is logged and the scroll is dropped.
                Handler handler = new Handler();
                handler.postDelayed(() -> scrollToSelectedFont(), delayMillis);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "selectIntaFont Exception: " + e.getMessage());
            }
        }
    }

    public final void applyInstaFont(ItemInstaFont item, boolean fullRefresh, long delayMillis) {
        // A null item is ignored.
        if (item != null) {
            // Prefer the full record known to the manager
            ItemInstaFont resolved = instaFontManager.findItemById(item.get_id());
            if (resolved != null) {
                item = resolved;
            }
            // Premium fonts that are not yet available require the detail screen for free users
            if (!item.isPredefineData() && !item.isExistIntoDatabase() && InstaFontHelper.INSTANCE.isPremiumFont(item)
                    && !StaticMethod.checkIsAppAdFree(Con)) {
                openInstaFontDetailActivity(item.get_id());
            } else {
                // The result arrives through the callback and is forwarded with the caller's
                // refresh flag and delay.
                instaFontManager.applyInstaFontWithDatabase(item, true,
                        wrapper -> postFontResult(fullRefresh, delayMillis, wrapper));
            }
        }
    }

    /**
     * Select font by item + first click behavior (scroll handled by click listeners).
     */
    public final void selectInstaFont(ItemInstaFont item, Boolean isFirstClick) {
        // Selection always uses a 500 ms scroll delay.
        updateInstaFontSelection(item, isFirstClick, 500L);
    }

    /**
     * Select and apply a font by its database id/name.
     */
    public final void selectInstaFontById(String id, boolean isFirstClick) {
        ItemInstaFont item = this.instaFontManager.findItemById(id);
        if (item != null) {
            selectInstaFont(item, isFirstClick);
        } else {
            // An unknown id falls back to the default font without scrolling.
            selectInstaFont(InstaFontHelper.INSTANCE.getDefaultInstaFontItem(Con), Boolean.FALSE);
        }
    }

    public final void playKeySound(int keyCode) {
        if (Utils.isSoundOn && !isAudioListening) {
            int effectType;
            // Delete maps to the delete sound, done to return, 32 (space) to the spacebar sound,
            // and every other code to the standard click.
            if (keyCode != Keyboard.KEYCODE_DELETE) {
                if (keyCode != Keyboard.KEYCODE_DONE) {
                    if (keyCode != 32) {
                        effectType = AudioManager.FX_KEYPRESS_STANDARD;
                    } else {
                        effectType = AudioManager.FX_KEYPRESS_SPACEBAR;
                    }
                } else {
                    effectType = AudioManager.FX_KEYPRESS_RETURN;
                }
            } else {
                effectType = AudioManager.FX_KEYPRESS_DELETE;
            }
            try {
                // A zero effect volume plays nothing at all, neither the system effect nor the
                // custom sound.
                if (Utils.mFxVolume != 0.0) {
                    if (Utils.selectedSountID == 0) {
                        audioManager.playSoundEffect(effectType, Utils.mFxVolume);
                    } else {
                        // The stored progress is divided by 15 to get the SoundPool volume. The
                        // default 0.66 gives 0.66 / 15 = 0.044.
                        float volume = PreferenceManager.getFloatData(Con, "soundProgress", 0.66F) / 15.0F;
                        float fxVolume = Utils.mFxVolume;
                        // Use the custom sound when it is loaded, else fall back to the system effect
                        if (fxVolume != 0.0F && isSoundLoaded) {
                            // Priority 1, loop 0 (play once), rate 1.0 (normal speed).
                            soundPool.play(soundId, volume, volume, 1, 0, 1.0F);
                        } else {
                            audioManager.playSoundEffect(effectType, fxVolume);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("LoadSound: ", e.getMessage());
                float fxVolume = Utils.mFxVolume;
                if (fxVolume != 0.0F) {
                    audioManager.playSoundEffect(effectType, fxVolume);
                }
            }
        }
    }

    /**
     * The flag records the state before this call. TRUE means the banner was visible and is now
     * hidden. This method never makes the banner visible.
     */
    public final void toggleTopBanner() {
        if (mBindingLayout.ccTopBanner.getVisibility() == View.VISIBLE) {
            topBannerVisibility = Boolean.TRUE;
            mBindingLayout.ccTopBanner.setVisibility(View.GONE);
        } else {
            topBannerVisibility = Boolean.FALSE;
        }
    }

    public final void showTemplateList() {
        try {
            // Reads the whole field text. A missing connection or missing extracted text falls
            // into the catch and leaves composingText empty.
            composingText = ims.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
        } catch (Exception e) {
            composingText = "";
        }
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.VISIBLE);
        updateKeyboardLayout();
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        // The adapter gets its own ArrayList copy of Utils.TemplatsArray.
        templateAdapter = new TemplateAdapter(Con, new ArrayList<>(Utils.TemplatsArray), new TemplateAdapter.templateAdpaterClickInterface() {
            @Override
            public void onClick(String str) {
                SimpleIME.this.onTemplateItemClick(str);
            }
        });
        mBindingLayout.includeTemplet.lvTemplate.setAdapter(templateAdapter);
        mBindingLayout.includeTemplet.lvTemplate.setTextFilterEnabled(true);
    }

    public final void showLanguagesMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_keyboard_languages), UData.bundle, false);
        hideTitleBarMenu();
        // "indic" defaults to true, which hides the second layout button.
        if (PreferenceManager.getBooleanData(Con, "indic", true)) {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
        } else {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.VISIBLE);
        }
        // The menu bar takes the top row's current height and full width. If the row has not been
        // laid out yet, that height is 0.
        mBindingLayout.relativeTitleBarMenu.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.includeTopView.rlTop.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.languages));
        mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);
        resetKeyboardView();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
    }

    public final void rateApp() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_rate), UData.bundle, false);
        // The flag is saved before the external screen opens.
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    public final void openResizeKeyboard() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_resize), UData.bundle, false);
        LoggerMain.w("msg","mBindingLayout.laySize onClick: ");
        try {
            // The flag is set before the launch. The views below are restored even if the launch
            // fails.
            Utils.isResizeOpen = true;
            KeyboardHeightActivity.start(this, new KeyboardHeightActivity.Params(KeyboardHeightActivity.Params.Mode.DIALOG_NO_TOOLBAR), currentPackageName);
        } catch (Exception ex) {
            LoggerMain.w("msg","mBindingLayout.laySize onClick Exception : "+ex.getMessage());
            ex.printStackTrace();
        }
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
    }

    public final void shareApp() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_share), UData.bundle, false);
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        // In a chat app the text is committed with cursor position 1, which puts the cursor after
        // the inserted text, and no chooser is shown.
        if (isChatApp) {
            // Inside a chat app the share text goes straight into the edit box
            inputConnection.commitText(getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.share_text)
                    + "\n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName(), 1);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, new StringBuilder(getApplicationContext().getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.share_text))
                .append("\n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()).toString());
        Intent chooser = Intent.createChooser(share, "Share via");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(chooser);
    }

    public final void hideTitleBarMenu() {
        // The top row is restored only if the title menu was open.
        if (mBindingLayout.relativeTitleBarMenu.getVisibility() == View.VISIBLE) {
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        }
    }

    public final void showTemplateMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_template), UData.bundle, false);
        // Other panels are closed first so the template frame is the only overlay.
        hideInstaFontIfVisible();
        toggleTopBanner();
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        emojiPending = false;
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                my.photo.picture.keyboard.keyboard.theme.R.anim.slide_anim);
        mBindingLayout.includeTemplet.flTemplate.startAnimation(anim);
        mBindingLayout.includeTemplet.flTemplate.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboard.getHeight()));
        mBindingLayout.includeTemplet.flTemplate.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.contents.getHeight()));
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.VISIBLE);
        mBindingLayout.includeTemplet.templateLayout.setVisibility(View.GONE);
        // This runs last, after the frame is visible, so the current field text and the adapter
        // are loaded into it.
        showTemplateList();
    }

    public final void showClipboardMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_clipboard), UData.bundle, false);
        mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.VISIBLE);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.GONE);
        // The clipboard panel fills the content area minus the title bar.
        mBindingLayout.includeClipboardTwo.clipboardLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.contents.getHeight() - mBindingLayout.relativeTitleBarMenu.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.clipboard));
        mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.setVisibility(View.GONE);

        mBindingLayout.optionMenus.setVisibility(View.GONE);
        mBindingLayout.keyboard.setClickable(false);
        // selectionMode is already true when onKey runs.
        selectionMode = true;
        onKey(-2254, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        setupClipboardListeners();
        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }
        mBindingLayout.optionMenus.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        try {
            // Collect every new non-empty text item from the system clipboard
            for (int i = 0; i < clipboard.getPrimaryClip().getItemCount(); i++) {
                // Items are compared by their string form, so duplicates and empty texts are never
                // added.
                if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(i) != null
                        && clipboard.getPrimaryClip().getItemAt(i).getText().length() != 0
                        && !clipboardItems.contains("" + clipboard.getPrimaryClip().getItemAt(i).getText())) {
                    clipboardItems.add("" + clipboard.getPrimaryClip().getItemAt(i).getText());
                    // clipboardText always holds the most recently added item.
                    clipboardText = (String) clipboardItems.get(clipboardItems.size() - 1);
                    Log.w("msg", "MY COPIED TEXT IS-----------------" + clipboardItems.size());
                }
            }
        } catch (Exception e) {
            // An empty or unreadable clipboard just ends the scan
        }
        clipboardAdapter = new ClipboardAdapter(Con, clipboardItems);
        mBindingLayout.includeClipboardTwo.cliplist.setAdapter(clipboardAdapter);
        mBindingLayout.includeClipboardTwo.cliplist.setEmptyView(mBindingLayout.includeClipboardTwo.emptyElement);
    }

    /**
     * The Clipboard menu row: the saved recent and pinned clips, the copied text joining the recent
     * ones when neither list holds it yet.
     */
    public final void showRecentClipboard() {
        recentClipboardList = PreferenceManager.getArrayList(Con, PreferenceKeys.clipboardNew, new ClipboardListTypeToken().getType());
        pinnedClipboardList = PreferenceManager.getArrayList(Con, PreferenceKeys.clipboardPinnedList, new StringListTypeToken().getType());
        if (recentClipboardList == null) recentClipboardList = new ArrayList<>();
        if (pinnedClipboardList == null) pinnedClipboardList = new ArrayList<>();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null && primaryClip.getItemCount() > 0 && !TextUtils.isEmpty(primaryClip.getItemAt(0).getText())) {
            String copied = primaryClip.getItemAt(0).getText().toString();
            boolean known = pinnedClipboardList.contains(copied);
            for (Object clip : recentClipboardList) {
                known |= ((RecentClipboardboardList) clip).getText().equals(copied);
            }
            if (!known) {
                recentClipboardList.add(new RecentClipboardboardList(copied, System.currentTimeMillis()));
                PreferenceManager.saveArrayList(Con, recentClipboardList, PreferenceKeys.clipboardNew);
            }
        }
        recentClipboardAdapter = new ClipboardAdapterNew(this, recentClipboardList, this);
        mBindingLayout.includeClipboardOne.recyclerViewClipboardNewList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        mBindingLayout.includeClipboardOne.recyclerViewClipboardNewList.setAdapter(recentClipboardAdapter);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.includeClipboardOne.clipboardLayout1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.contents.getHeight() - mBindingLayout.relativeTitleBarMenu.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(R.string.clipboard);
        mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.setVisibility(View.GONE);
        updateClipboardVisibility();
    }

    public final boolean shouldShowTopBanner() {
        // The banner start time is stored as a string and defaults to now. A stored value that is
        // not a number makes parseLong throw.
        Long timeFromServer = Long.parseLong(PreferenceManager.getStringData(this, Constants.KEYBOARD_TOP_BANNER_FROM_TIME, "" + new Date().getTime()));
        // Remote config must enable the banner, and the field must be in a chat app and must not
        // be numeric or password.
        if (FirebaseConfig.getKeyboardTopBannerDataModel().isVisible()
                && isChatApp
                && !isNumPwd) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
            int config = getUpdatedConfiguration().orientation;
            // The banner shows only in portrait, and only the first time or after compareTime
            // accepts the remote duration.
            if (config == 1
                    && (!PreferenceManager.getBooleanData(Con, "isBannerFirstTimeVisibled", false)
                    || compareTime(timeFromServer, FirebaseConfig.getKeyboardTopBannerDataModel().getTimeDuration()))) {
                return true;
            }
        }
        return false;
    }

    public final void showThemesMenu() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_themes), UData.bundle, false);
        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
        intent.putExtra("fromKbd", true);
        // "flg" is saved before the theme list starts.
        PreferenceManager.saveData(getApplicationContext(), "flg", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void applyClipboardTwoTheme() {
        // A failed image load is ignored so the rest of the clipboard theming still runs.
        try {
            Picasso.get().load(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_no_internet_available).into(mBindingLayout.includeNetwork.oopsOne);
        } catch (Exception ignored) {
        }
        mBindingLayout.includeClipboardTwo.clipboardLayout.setBackgroundColor(backgroundColor);
        mBindingLayout.includeClipboardTwo.clipboardOtherCopied.setBackgroundColor(backgroundColor);
        mBindingLayout.includeClipboardTwo.clipboardBottom.setBackgroundColor(backgroundColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icSelectAll, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icCut, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.simpleCopy, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icPaste, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icDelete, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icCircle, circleIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardDown, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardUp, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardLeft, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardRight, iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this));
        mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));
        mBindingLayout.includeClipboardTwo.tvClipboardTwoSelectAll.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoCut.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoCopy.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoPaste.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardTwoDelete.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.viewClipboardUp.setBackgroundColor(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
        mBindingLayout.includeClipboardTwo.viewClipboardDown.setBackgroundColor(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardSliderUp, currentFontPosition);
        CommonExtKt.setTintColor(mBindingLayout.includeClipboardTwo.imageClipboardSliderDown, currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardSliderUp.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.tvClipboardSliderDown.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardTwo.emptyElement.setTextColor(currentFontPosition);
    }

    public final void applyClipboardOneTheme() {
        mBindingLayout.includeClipboardOne.tvCheckClipboardNew.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitle.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitleSecond.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.tvClipboardTitleThree.setTextColor(currentFontPosition);
        mBindingLayout.includeClipboardOne.clipboardLayout1.setBackgroundColor(backgroundColor);
        int menuBackgroundColor = DefaultKeyboardDataKt.getMenuBackgroundColor(this);
        // SRC_IN keeps the background's shape and alpha but replaces its colour with the menu
        // background colour.
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.getBackground().setColorFilter(new PorterDuffColorFilter(menuBackgroundColor, PorterDuff.Mode.SRC_IN));
        mBindingLayout.includeClipboardOne.llButtonLy.getBackground().setColorFilter(new PorterDuffColorFilter(menuBackgroundColor, PorterDuff.Mode.SRC_IN));
        int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(this);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvPaste.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvPin.setTextColor(menuTextColor);
        mBindingLayout.includeClipboardOne.tvDelete.setTextColor(menuTextColor);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvPaste, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_paste);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvPin, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_pin);
        CommonExtKt.setTextViewDrawableColor(this, mBindingLayout.includeClipboardOne.tvDelete, my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_clipboard_new_delete);
    }

    /**
     * Sets the content frame to full width and the given height in pixels.
     */
    public final void setKeyboardHeight(int i) {
        try {
            if (mBindingLayout.contentFramelayout.getLayoutParams() != null) {
                // Changing height in place does not trigger a new layout pass by itself, hence the
                // requestLayout call.
                mBindingLayout.contentFramelayout.getLayoutParams().height = i;
                mBindingLayout.contentFramelayout.requestLayout();
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
                mBindingLayout.contentFramelayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            // The fallback prefers the measured height of contents when it is positive. Before the
            // first layout it reads 0, so i is kept. For example, i = 600 with contents at 720
            // gives 720.
            if(mBindingLayout.contents.getHeight() > 0){
                i = mBindingLayout.contents.getHeight();
            }
            mBindingLayout.contentFramelayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i));
        }

    }

    public final void initInstaFontPanel(){
        Drawable emojiTabColorSelected = ContextCompat.getDrawable(Con, my.photo.picture.keyboard.keyboard.theme.R.drawable.insta_font_select_bg);
        Drawable emojiTabColorUnselected = ContextCompat.getDrawable(Con, my.photo.picture.keyboard.keyboard.theme.R.drawable.insta_font_unselect_bg);
        emojiTabColorSelected.setTint(emojiTabSelectedColor);
        emojiTabColorUnselected.setTint(backButtonTint);

        // Returns before any click listeners are attached, so without a manager the panel's
        // buttons do nothing.
        if(Objects.equals(instaFontManager, null)){
            return;
        }
        instaFontManager.loadInstaFontData((list) -> loadFancyFontList(list));
        setupInstaFontAdapter();
        mLayoutinstaFontBinding.clInstaFontAll.setOnClickListener((view)->{
            onInstaFontToggleClick(view);
        });
        mLayoutinstaFontBinding.tvDefault.setOnClickListener((view)->{
            resetInstaFontState(view);
        });
        mLayoutinstaFontBinding.ivInstaFontBack.setOnClickListener((view)->{
            closeInstaFontStrip(view);
        });

    }

    public final void addGifScrollListeners() {
        mBindingLayout.includeEmoji.allGifcategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Lists with fewer than 9 items never request more pages.
                    if (gifStoreAdapter.getItemCount() >= 9) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mBindingLayout.includeEmoji.allGifcategory.getLayoutManager();
                        // Once set below, gifLoading blocks further requests from both lists until
                        // it is reset to false.
                        if (!gifLoading) {
                            // Near the end of the list: request the next page, at most once every 500 ms
                            if (layoutManager.getChildCount() + UtilsKt.getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null)) >= layoutManager.getItemCount()) {
                                // Throttles paging: a page request needs at least 500 ms since the
                                // last one. elapsedRealtime is monotonic, so changing the wall
                                // clock cannot block or release a request. For example, a request
                                // at 10 000 ms means scroll events up to 10 499 ms return here.
                                if ((SystemClock.elapsedRealtime() - lastUpdateTime) < 500) {
                                    return;
                                }
                                // The timestamp and flag are set before the request starts, so a
                                // burst of scroll events asks for only one page.
                                lastUpdateTime = SystemClock.elapsedRealtime();
                                gifLoading = true;
                                mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.VISIBLE);
                                SimpleIME.loadMoreGifs(SimpleIME.this, clipboardSnapshot, gifStoreAdapter, currentSuggestion);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Mirrors the listener above and shares the same gifLoading and lastUpdateTime. A request
        // from either list therefore holds back the other.
        mBindingLayout.includeEmoji.categoryTagGif.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The cast comes before the item-count check here, so a non-staggered layout
                    // manager fails even on short lists. The catch below still absorbs it.
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mBindingLayout.includeEmoji.categoryTagGif.getLayoutManager();
                    if (gifStoreAdapter.getItemCount() >= 9) {
                        if (!gifLoading) {
                            if (layoutManager.getChildCount() + UtilsKt.getLastVisibleItem(layoutManager.findLastVisibleItemPositions(null)) >= layoutManager.getItemCount()) {
                                if ((SystemClock.elapsedRealtime() - lastUpdateTime) < 500) {
                                    return;
                                }
                                lastUpdateTime = SystemClock.elapsedRealtime();
                                gifLoading = true;
                                mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.VISIBLE);
                                SimpleIME.loadMoreGifs(SimpleIME.this, clipboardSnapshot, gifStoreAdapter, currentSuggestion);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the game zone from the keyboard's top bar.
     */
    public class GameZoneClickListener implements View.OnClickListener {
        public GameZoneClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game), UData.bundle, false);
            // The popup and the input view are closed before the activity starts, so the keyboard
            // does not stay over it.
            SimpleIME.this.dismissPopupNew();
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            SimpleIME simpleIME = SimpleIME.this;
            UtilsKt.gameZoneMainActivity(simpleIME, SimpleIME.getLogTag(simpleIME));
        }
    }

    // Applies the saved keyboard background (preview colour, static image or gif) and resizes the keyboard area.
    public final void setKeyboardBackground() {
        try {
            // If the read throws, keyboardBgPath keeps whatever the previous call stored.
            keyboardBgPath = PreferenceManager.getStringData(Con, "keyboard_bg_path", "");
        } catch (Exception e) {
            LogException.logError("Error in Path Of Gif", e);
        }
        Log.e("@@@", "setKeyboardBg:  " + keyboardBgPath);
        LoggerMain.w("msg", "path== " + keyboardBgPath);
        // The preview colour takes priority over any saved image or gif path.
        if (PreferenceManager.getBooleanData(Con, PreferenceKeys.IMAGE_PREVIEW_COLOR, false)) {
            mBindingLayout.contents.setBackgroundColor(PreferenceManager.getIntData(Con, "live_preview_color", 0));
            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                // The height adds the number-row allowance when the
                // number row is on, e.g. base 600 + 120 gives 720 px.
                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
            } else {
                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
            }
            // This always uses keyboardBodyHeight, whatever keynumber_on is set to.
            setKeyboardHeight(keyboardHeight + keyboardBodyHeight);
            return;
        }
        // A path with no dot gives a one-element array, so the whole path is taken as the
        // extension and is treated as a static image.
        String[] parts = keyboardBgPath.split("\\.");
        String extension = parts[parts.length - 1];
        // Configuration.ORIENTATION_PORTRAIT is 1, so this branch handles every other orientation,
        // and portrait falls through to the code below.
        if (getResources().getConfiguration().orientation != 1) {
            if (extension.equalsIgnoreCase("gif")) {
                try {
                    // The listener runs once after the next layout pass and then removes itself.
                    // It sizes the gif view to the measured keyboard area so the animation covers
                    // the whole keyboard.
                    mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int measuredWidth = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredWidth();
                            int measuredHeight = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredHeight();
                            SimpleIME.mBindingLayout.gifImageview.getLayoutParams().height = measuredHeight;
                            SimpleIME.mBindingLayout.gifImageview.getLayoutParams().width = measuredWidth;
                        }
                    });
                    try {
                        // In this orientation the still background for a gif comes from the
                        // separate keyboardGif_bg_image file, not from keyboardBgPath.
                        Bitmap bitmap = BitmapFactory.decodeFile(PreferenceManager.getStringData(Con, "keyboardGif_bg_image", ""));
                        // A missing or undecodable file gives null, which leaves the background
                        // and height untouched.
                        if (bitmap != null) {
                            mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
                                setKeyboardHeight(keyboardHeight + numberRowHeight);
                            } else {
                                mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
                                setKeyboardHeight(keyboardHeight + keyboardBodyHeight);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                    } catch (Exception e) {
                        LogException.logError("Error in load keyboard background", e);
                        mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                    }
                    // The animated gif is drawn on gifImageview on top of the still bitmap set as
                    // the contents background above.
                    ImageRequest.create(mBindingLayout.gifImageview).setTargetFile(keyboardBgPath).execute();
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
                }
            } else {
                try {
                    mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                    // For a still image, the configured path itself is decoded as the background.
                    Bitmap bitmap = GlideBitmapFactory.decodeFile(keyboardBgPath);
                    if (bitmap != null) {
                        mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
                            setKeyboardHeight(keyboardHeight + numberRowHeight);
                        } else {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
                            setKeyboardHeight(keyboardHeight + keyboardBodyHeight);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                }
            }
            return;
        }
        if (!extension.equalsIgnoreCase("gif")) {
            try {
                mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                Bitmap bitmap = BitmapFactory.decodeFile(keyboardBgPath);
                if (bitmap != null) {
                    mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
                        setKeyboardHeight(keyboardHeight + numberRowHeight);
                        // Returning here skips the default-height layout below.
                        return;
                    }
                    mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
                    setKeyboardHeight(keyboardHeight + keyboardBodyHeight);
                }
            } catch (OutOfMemoryError e) {
                mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
            } catch (Exception e) {
                LogException.logError("Error in load keyboard background", e);
            }
            return;
        }
        try {
            try {
                // Portrait gif: the gif file at keyboardBgPath is decoded for the still
                // background, then loaded again below for animation.
                mBindingLayout.keyboardHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        SimpleIME.mBindingLayout.keyboardHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int measuredWidth = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredWidth();
                        int measuredHeight = SimpleIME.mBindingLayout.keyboardHeight.getMeasuredHeight();
                        SimpleIME.mBindingLayout.gifImageview.getLayoutParams().height = measuredHeight;
                        SimpleIME.mBindingLayout.gifImageview.getLayoutParams().width = measuredWidth;
                    }
                });
                try {
                    Bitmap bitmap = GlideBitmapFactory.decodeFile(keyboardBgPath);
                    if (bitmap != null) {
                        mBindingLayout.contents.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
                            setKeyboardHeight(keyboardHeight + numberRowHeight);
                        } else {
                            mBindingLayout.contents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
                            setKeyboardHeight(keyboardHeight + keyboardBodyHeight);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
                }
                // This has its own try, so a gif load failure does not undo the still background
                // already applied.
                try {
                    ImageRequest.create(mBindingLayout.gifImageview).setTargetFile(keyboardBgPath).execute();
                } catch (Exception e) {
                    LogException.logError("Error in load keyboard background", e);
                    mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
                }
            } catch (Exception e) {
                LogException.logError("Error in load keyboard background", e);
                mBindingLayout.contents.setBackgroundColor(Utils.defaultBgColor);
            }
        } catch (Exception e) {
            LogException.logError("Error in load keyboard background", e);
            mBindingLayout.gifImageview.setBackgroundColor(Utils.defaultBgColor);
        }
    }

    /**
     * Recolours the title, back and keyboard icons, the theme menu and the keyboardly layer from
     * the current theme fields.
     */
    public final void applyThemeColors() {
        mBindingLayout.tvCommonAllTitle.setTextColor(this.menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.imageViewMainLayoutBack, this.iconTintColor);
        CommonExtKt.setTintColor(mBindingLayout.imageViewMainLayoutKeyboard, this.iconTintColor);
        mBindingLayout.includeMenus.themeMenulay.setBackgroundColor(this.backgroundColor);
        mBindingLayout.keyboardly.setBackgroundColor(this.backgroundColor);
    }

    public final void initPinnedClipboard(RecyclerView recyclerView, ArrayList arrayList) {
        // Two spans, vertical orientation (1).
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        // The adapter receives this service twice, as context and as the long-click listener.
        this.mClipboardPinnedAdapter = new ClipboardPinnedAdapter(this, arrayList, this);
        recyclerView.setAdapter(this.mClipboardPinnedAdapter);
    }

    /**
     * Sets the template panel background and the tint of its return-to-keyboard icon.
     */
    public final void applyTemplateTheme() {
        mBindingLayout.includeTemplet.flTemplate.setBackgroundColor(this.backgroundColor);
        CommonExtKt.setTintColor(mBindingLayout.includeTemplet.upkeyboard, this.iconTintColor);
    }

    /**
     * Replaces the top bar's clipboard and menu rows with the candidate strip. An empty list
     * clears the strip and leaves it shown empty.
     */
    public final void showSuggestions(List list, boolean typedWordValid, boolean mHaveMinimalSuggestion) {
        mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);
        try {
            if (this.suggestionAdapter != null) {
                // The adapter's mList is the same object as suggestionWords. Clearing that list
                // below therefore also changes the adapter's data, which is why the adapter is
                // cleared first.
                this.suggestionAdapter.clear();
            }
            if (!list.isEmpty()) {
                if (this.suggestionWords == null) {
                    this.suggestionWords = new ArrayList<>();
                } else {
                    this.suggestionWords.clear();
                }
                this.suggestionWords.addAll(list);
                if (this.suggestionAdapter == null) {
                    // On first use the flags typedWordValid and mHaveMinimalSuggestion are not set
                    // here.
                    initAdapter();
                } else {
                    this.suggestionAdapter.typedWordValid = typedWordValid;
                    this.suggestionAdapter.mHaveMinimalSuggestion = mHaveMinimalSuggestion;
                    // The adapter shares the list instead of holding a copy, so later changes to
                    // suggestionWords reach it directly.
                    this.suggestionAdapter.mList = this.suggestionWords;
                    this.suggestionAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_7", e, "setSuggestionsAdapter", "set list of suggested word from dictionary");
        }
    }

    public final void loadArtEmojiCategories() {
        // Both stored lists must be non-empty; otherwise the whole art-emoji section is hidden.
        if (Objects.equals(PreferenceManager.getStringData(Con, PreferenceKeys.CATEGORY_LIST, ""), "") || Objects.equals(PreferenceManager.getStringData(this, PreferenceKeys.LIST_DATA_LIST), "")) {
            mBindingLayout.includeEmoji.artmojiTop.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.rlTextArtEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.clEmojiArt.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        List<ListItem> listCategoryDatas = UtilsKt.getListCategoryDatas(Con);
        for (int i = 0; i < listCategoryDatas.size(); i++) {
            // Categories whose texmoji list is null are skipped here and in setupArtEmojiTabs.
            // That keeps tab title i matched to page i.
            if (listCategoryDatas.get(i).getTexmojiList() != null) {
                arrayList.add(listCategoryDatas.get(i).getCategory());
            }
        }
        setupArtEmojiTabs(arrayList, listCategoryDatas);
    }

    public final void setupClipboardTips() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mBindingLayout.includeClipboardOne.recyclerViewClipboardTipList.setLayoutManager(staggeredGridLayoutManager);
        this.clipboardTipAdapter = new ClipboardTipAdapter(Con, this.clipboardTipList);
        mBindingLayout.includeClipboardOne.recyclerViewClipboardTipList.setAdapter(this.clipboardTipAdapter);
        LoggerMain.e("JASH", "setTipAdapter: --------------2");
    }

    /**
     * arrayList holds tab titles and list holds the categories. Both must be filtered the same
     * way, or titles shift against pages.
     */
    public final void setupArtEmojiTabs(ArrayList arrayList, List list) {
        mBindingLayout.includeEmoji.rlWhenBlank.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.clEmojiArt.setVisibility(View.VISIBLE);
        ArrayList textmojiLists = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (((ListItem) list.get(i)).getTexmojiList() != null) {
                textmojiLists.add(((ListItem) list.get(i)).getTexmojiList());
            }
        }
        // With no lists the art-emoji area has already been made visible, but no pager adapter or
        // tabs are set.
        if (textmojiLists.size() == 0) {
            return;
        }
        this.artEmojiAdapter = new ArtEmojiPagerAdapter(textmojiLists);
        mBindingLayout.includeEmoji.artViewpager.setAdapter(this.artEmojiAdapter);
        // attach() builds the tabs at once, so the colour loop below sees every custom view.
        new TabLayoutMediator(mBindingLayout.includeEmoji.textemojiTabLayout, mBindingLayout.includeEmoji.artViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View inflate = LayoutInflater.from(SimpleIME.this).inflate(my.photo.picture.keyboard.keyboard.theme.R.layout.item_kamoji, null);
                tab.setCustomView(inflate);
                TextView textView = (TextView) inflate.findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tv_text_art);
                textView.setVisibility(View.VISIBLE);
                textView.setText((CharSequence) arrayList.get(position));
            }
        }).attach();
        for (int i = 0; i < mBindingLayout.includeEmoji.textemojiTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBindingLayout.includeEmoji.textemojiTabLayout.getTabAt(i);
            if (tabAt != null && tabAt.getCustomView() != null) {
                TextView textView = (TextView) tabAt.getCustomView().findViewById(my.photo.picture.keyboard.keyboard.theme.R.id.tv_text_art);
                if (textView != null) {
                    // The selected state is listed before the empty default because a
                    // ColorStateList uses the first matching state.
                    textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]}, new int[]{DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this), DefaultKeyboardDataKt.getMenuTextColor(this)}));
                }
            }
        }
    }

    /**
     * Restores the main keyboard view after a panel or menu was open.
     */
    public final void resetKeyboardView() {
        setButtonVisibity();
        refreshLanguageAndCaps();
        if (mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }
        if (Utils.tmp_flg == 0) {
            // Only when Utils.tmp_flg is 0 is the keyboardly layer shown in place of the key view,
            // with caps reset.
            mBindingLayout.keyboardly.setVisibility(View.VISIBLE);
            // getHeight() is 0 before contents has been laid out, which would collapse this layer.
            mBindingLayout.keyboardly.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.contents.getHeight()));
            mBindingLayout.keyboard.setVisibility(View.GONE);
            caps = false;
        }
    }


    /**
     * Opens the full insta-font panel over the keyboard area. The panel takes the current size of
     * mBindingLayout.keyboardHeight, so it is zero-sized if that view has not been laid out yet.
     */
    public final void showInstaFontSeeAll() {
        mLayoutinstaFontBinding.instaFontArrow.setImageResource(my.photo.picture.keyboard.keyboard.theme.R.drawable.ic_insta_font_arrow_up);
        mBindingLayout.keyboardFancyFontSeeAll.setLayoutParams(new RelativeLayout.LayoutParams(mBindingLayout.keyboardHeight.getWidth(), mBindingLayout.keyboardHeight.getHeight()));
        // The other keyboard views are hidden only when the see-all view has been inflated;
        // without it they stay visible.
        if (this.instaFontSeeAllInflatedView != null) {
            this.instaFontSeeAllInflatedView.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(Con.getString(R.string.tag_click), Con.getString(R.string.event_key_all));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.logTag, getString(R.string.kb_top_insta_font), bundle, false);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.GONE);
        }
        LayoutInstaFontSeeAllBinding layoutInstaFontSeeAllBinding = this.mInstaFontSeeAllBinding;
        if (layoutInstaFontSeeAllBinding != null) {
            // A clickable root takes touches on empty parts of the panel, so they do not fall
            // through to the views beneath.
            layoutInstaFontSeeAllBinding.getRoot().setClickable(true);
            initExpandedInstaFontAdapter();
            expandedInstaFontAdapter.submitData(instaFontManager.getInstaFontWithoutDefaultItems());
            if (this.instaFontAdapter != null) {
                this.instaFontAdapter.notifyInstaFontSeeAllItem();
            }
        }
    }

    public final void applyEditorSettings() {
        if (Utils.isEnglishCharacter()){
            Utils.tmpdeletefalg=true;
        }
        //Handle Editor Action (action bits plus IME_FLAG_NO_ENTER_ACTION)
        switch (getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            // When IME_FLAG_NO_ENTER_ACTION is set, the masked value keeps 0x40000000, so no case
            // matches and the default branch runs. For example, SEARCH with that flag gives
            // 0x40000003.
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                tmpShowSuggestion = true;
                isEmailAddress = false;
                isChatApp = false;
                break;
            case EditorInfo.IME_ACTION_SEND:
                // This is a prefix match, so any package whose name begins with com.whatsapp
                // counts.
                if (currentPackageName.startsWith("com.whatsapp")) {
                    isFancyFontDisplay = true;
                }
                Log.w("fancy", "FancyShowOnKeyboard:>>>>whatsapp>>>> ");
                // caps and autoCapsSuppressed are cleared before the shift key is sent. The twelve
                // -1 entries match the key-code array KeyboardView passes, with no nearby keys.
                if (Utils.isCapsOn && tmpShowSuggestion) {
                    LoggerMain.w("msg", "Caps capsonoffflg67--------------");
                    autoCapsSuppressed = false;
                    caps = false;
                    onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
                break;
            default:
                Log.w("fancy", "FancyShowOnKeyboard:+++++++++ ");
                isFancyFontDisplay = true;
                try {
                    // The character is thrown away. The call is only there so that an empty or
                    // null result, or a missing connection, throws and reaches the catch. When
                    // text is already before the cursor, caps is left as it is.
                    inputConnection.getTextBeforeCursor(1, 0).charAt(0);
                } catch (Exception e) {
                    // nothing before the cursor: turn caps off
                    if (Utils.isCapsOn && tmpShowSuggestion) {
                        autoCapsSuppressed = false;
                        caps = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    return;
                }
        }
    }

    public final void showSoftKeyboard(View view) {
        LoggerMain.w("msg", "2 showSoftKeyboard");
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public final void showNewTagAnimation() {
        mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
        if (!PreferenceManager.getBooleanData(this, "isNewTagRemoved", false)) {
            // The icon is hidden first and animated one second later, unless the new tag was
            // already removed. The runnable reads mBindingLayout when it runs, not when it is
            // posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilsKt.animateNewTagIcon(SimpleIME.mBindingLayout.includeTopView.ivNewTagInstaFont);
                }
            }, 1000L);
        }
    }

    // Returns the composing text after its last '.' or '?'.
    public final String getCurrentSentence() {
        String sentence = composingText.trim();
        if (composingText.contains(".") || composingText.contains("?")) {
            // Whichever of '.' or '?' comes later wins. For example, "ok? yes. no" has '.' at 7
            // and '?' at 2, giving "no". A trailing "Done." gives "". Text with neither mark is
            // returned whole, trimmed.
            if (composingText.lastIndexOf(".") > composingText.lastIndexOf("?")) {
                String text = composingText;
                sentence = text.substring(text.lastIndexOf(".") + 1).trim();
            } else {
                String text = composingText;
                sentence = text.substring(text.lastIndexOf("?") + 1).trim();
            }
        }
        return sentence.trim();
    }

    public final void clearPendingState() {

    }

    public final void loadKeyboardPreferences() {
        // Keys never saved fall back to preview and swipe on, and sound and vibration off.
        Utils.isPreviewEnabled = PreferenceManager.getBooleanData(Con, "prevEnable", true);
        if (PreferenceManager.getBooleanData(Con, "swipeEnable", true)) {
            Utils.swipeEnable = true;
            mBindingLayout.keyboard.tempSwipe = true;
            mBindingLayout.keyboard.enableSwipe = true;
        } else {
            Utils.swipeEnable = false;
            mBindingLayout.keyboard.tempSwipe = false;
            mBindingLayout.keyboard.enableSwipe = false;
        }
        Utils.isSoundOn = PreferenceManager.getBooleanData(Con, "soundEnable", false);
        Utils.isVibrateOn = PreferenceManager.getBooleanData(Con, "vibEnable", false);
    }


    public final WordComposer buildWordComposer(String sentence) {
        WordComposer word = new WordComposer();
        // Only the first character decides capitalization. An empty sentence gives an empty
        // composer that is not capitalized.
        if (sentence.length() > 0 && Character.isUpperCase(sentence.charAt(0))) {
            word.setFirstCharCapitalized(true);
            word.isAutoCapitalized();
        }
        for (char c : sentence.toCharArray()) {
            word.add(c, getNearByChars(c));
        }

        return word;
    }

    public final void showTopBannerIfNeeded() {
        // openStickerFlag is a Boolean, so it must be non-null before this runs.
        if (openStickerFlag) {
            mBindingLayout.ccTopBanner.setVisibility(View.VISIBLE);
            hideInstaFontIfVisible();
            showNewTagAnimation();
        }

    }

    public final void resetComposingState() {
        composingBuffer = new StringBuffer();
        // In chat apps each new composition starts shifted. invalidate redraws the keys so the
        // shifted labels show at once.
        if (isChatApp) {

            caps = true;
            autoCapsSuppressed = false;
            Utils.tmpdeletefalg = true;
            mBindingLayout.keyboard.setShifted(true);
            mBindingLayout.keyboard.invalidate();
        }
    }

    public void loadDictionary() {
        new DictionaryLoad(getApplicationContext()).execute();
    }

    public final void refreshLanguageAndCaps() {

        if (Utils.mainAdapter != null) {
            mBindingLayout.keyboardlang.setAdapter(Utils.mainAdapter);
        }

        try {
            // With caps locked, caps is forced on and auto-caps is held off without
            // reading the editor.
            if (capsLocked) {
                caps = true;
                autoCapsSuppressed = true;
            } else {
                char c = this.getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                // An upper-case letter just before the cursor turns caps off when it is on, so the
                // next letter comes out lower case.
                if (Character.isLetter(c) && Character.isUpperCase(c)) {
                    if (Utils.isCapsOn) {
                        autoCapsSuppressed = false;
                        caps = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
            }
        } catch (Exception ignored) {
            // Nothing before the cursor, or no connection, counts as the start of text: caps goes
            // on and the layout is refreshed.
            if (!capsLocked) {
                caps = true;
                autoCapsSuppressed = false;
                refreshCapsLayout();
            }
        }

    }

    public final void showEmojiPanel() {
        hideInstaFontIfVisible();
        toggleTopBanner();
        mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight()));
        // This replaces the height set just above. The panel is keyboardHeight plus the
        // number-row height when the number row is on, otherwise plus the keyboard body height.
        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false))
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + numberRowHeight));
        else
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight());
        // The emoji content begins 40dp below the top. The pager is a further 80dp shorter than
        // the keyboard area.
        layoutParams.setMargins(0, Utils.DpToPx(Con, 40), 0, 0);
        mBindingLayout.includeEmoji.emojiLayout.setLayoutParams(layoutParams);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.VISIBLE);
        mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.GONE);

        mBindingLayout.includeEmoji.emojiviewpager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBindingLayout.keyboardHeight.getHeight() - Utils.DpToPx(Con, 80)));

        mBindingLayout.includeEmoji.mainEmoji.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.VISIBLE);

        mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);

        // With no recent emojis, the pager opens at page 1 instead of page 0.
        if (EmojiconsPopup.mRecentsManager.size() == 0) {
            EmojiconsPopup.emojisPager.setCurrentItem(1);

        } else {
            EmojiconsPopup.emojisPager.setCurrentItem(0);
        }
        EmojiconsPopup.emojisPager.setVisibility(View.VISIBLE);
        EmojiconsPopup.tabs.setVisibility(View.VISIBLE);
        emojiPending = false;   //setting false when emoji opens
        fancyFontEnabled = true;
        Utils.wordExist = true;

        if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 4");
        }

        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }

        if (mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }
        // Reset along with the other flags above whenever the emoji panel opens.
        Utils.tmp_flg = 0;
    }


    //this method invokes to hide theme menu container.
    public final void hideThemeMenuIfVisible() {
        if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        }
    }

    public final void openBannerRedirect(RandomBannerModel ran) {

        // The remote-config flag picks the route. When it is on, the target is passed to the
        // splash screen as string extras ("true", not a boolean). A banner type with no case sends
        // an empty value.
        if (FirebaseConfig.remoteConfig.getBoolean("keyboard_banner_redirect_from_splash")) {

            try {
                Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
                intent.putExtra(getString(R.string.key_from_keyboard), "true");
                intent.putExtra(getString(R.string.key_is_internal_redirect), "true");
                String internalOrExternalVal = "";
                switch (ran.getType()) {
                    case THEMES: {
                        internalOrExternalVal = getString(R.string.key_redirect_themes);
                        break;
                    }
                    case STICKERS: {
                        internalOrExternalVal = getString(R.string.key_redirect_stickers);
                        break;
                    }
                    case DIY: {
                        internalOrExternalVal = getString(R.string.key_redirect_diy);
                        intent.putExtra("thmeEdit", false);
                        intent.putExtra("from", "Notification");
                        intent.putExtra("fromDiyList", false);
                        break;
                    }
                    case TEXT_ART: {
                        internalOrExternalVal = getString(R.string.key_redirect_text_art);
                        break;
                    }
                    case KEY_SOUND: {
                        internalOrExternalVal = getString(R.string.key_redirect_key_sound);
                        break;
                    }
                    case PHONE_CLEANER: {
                        internalOrExternalVal = getString(R.string.key_redirect_cleaner);
                        break;
                    }
                    case KAOMOJI: {
                        internalOrExternalVal = getString(R.string.key_redirect_kaomoji);
                        break;
                    }
                    case KEY_EFFECTS: {
                        internalOrExternalVal = getString(R.string.key_redirect_key_effect);
                        break;
                    }
                    case INSTA_FONT: {
                        internalOrExternalVal = getString(R.string.key_redirect_insta_fonts);
                        PreferenceManager.saveData(this, "flg", 3);
                        PreferenceManager.saveData(this, "isForInstaFont", true);
                        break;
                    }
                    case WALLPAPER: {
                        internalOrExternalVal = getString(R.string.key_redirect_wallpaper);
                        break;
                    }
                    case AI_WALLPAPER: {
                        internalOrExternalVal = getString(R.string.key_redirect_ai_wallpaper);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                intent.putExtra(getString(R.string.key_internal_external_value), internalOrExternalVal);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("TAG", "onClick: " + e.getMessage());
            }
        } else {
            // Opens the banner's own class directly; STICKERS and DIY add extra state, and WALLPAPER
            // opens the store's wallpapers as the app's own wallpaper route does.
            Intent intent = ran.getType().equals(KeyboardBannerType.WALLPAPER)
                    ? UtilsKt.getRedirectionIntent(this, "Wallpaper", null, null)
                    : new Intent(getApplicationContext(), ran.getClassName());
            if (ran.getType().equals(KeyboardBannerType.STICKERS)) {
                PreferenceManager.saveData(getApplicationContext(), "flg", 3);
            } else if (ran.getType().equals(KeyboardBannerType.DIY)) {
                intent.putExtra("thmeEdit", false);
                intent.putExtra("fromDiyList", false);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public final void checkRingerMode() {
        // The AudioManager is fetched once and reused.
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (this.audioManager != null) {
            // True for any ringer mode other than normal, that is silent or vibrate.
            isAudioListening = this.audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        }
    }

    @Override
    public void onCategorySelected(TabCategoryModel tabCategory, int index) {
        mBindingLayout.includeEmoji.mPaginationProgressbar.setVisibility(View.GONE);
        // Tab index 2 shows the tag list instead of loading GIFs for the category.
        if (index == 2) {
            mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.VISIBLE);
        } else {
            String searchKey = tabCategory.getName();
            mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
            String text = "";
            {
                clipboardSnapshot = text;
                // The previous category's items are cleared before the new load starts. The grid
                // is rebuilt with two vertical columns each time.
                gifStoreAdapter.clearLIst();
                StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mBindingLayout.includeEmoji.allGifcategory.setAdapter(gifStoreAdapter);
                mBindingLayout.includeEmoji.allGifcategory.setLayoutManager(linearLayoutManager);
                mBindingLayout.includeEmoji.allGifcategory.hasFixedSize();
                // The selected category's name is kept, and the progress bar stays visible while
                // the load runs.
                currentSuggestion = searchKey;
                mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
                loadGifs(clipboardSnapshot, gifStoreAdapter, tabCategory.getName());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LoggerMain.w("msg", "userEditText has onConfigurationChanged == ");
        configuration = newConfig;
    }

    @Override
    public void onCreate() {
        // The input view's emoji tabs are AppCompat/Material views; an input method service takes
        // no theme from the manifest, so the app theme is set before the service window is made.
        setTheme(R.style.AppTheme);
        super.onCreate();
        imeSupport = new SimpleIMESupport();
        LoggerMain.w("msg", "14 onCreate");
        System.gc();
        // The registry starts in CREATED so observers of this LifecycleOwner are active from
        // creation.
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry = lifecycleRegistry;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        IntentFilter intentFilter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
        try {
            // The voice trigger is created in the same try, so if registering the receiver throws,
            // voiceRecognitionTrigger stays null. The dictionary still loads either way.
            registerReceiver(this.broadcastReceiver, intentFilter);
            voiceRecognitionTrigger = new VoiceRecognitionTrigger(ims);
        } catch (Exception ignored) {
        }

        loadDictionary();
    }

    /**
     * Builds the keyboard view from scratch on every call. It resets per-view flags, computes
     * sizes from densityDpi, resolves key images from the static, DIY, online package or custom
     * theme sources, and applies transparency and tints before handing them to the view.
     */
    @SuppressLint("WrongConstant")
    @Override // android.inputmethodservice.InputMethodService
    public View onCreateInputView() {
        isStickerKeyboardOpen = PreferenceManager.getBooleanData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, false);
        LoggerMain.w("msg", "open_sticker : " + isStickerKeyboardOpen);
        LoggerMain.w("msg", "MY KEYBAORD IMPUT VIEW------------");
        // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT, so the logged flag is true in
        // portrait.
        FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this, "onCreateInputView", getUpdatedConfiguration().orientation == 1);
        // mBindingLayout is static, so each new input view replaces the binding seen by every
        // reader of this field.
        mBindingLayout = LayoutKeyboardBinding.inflate(getLayoutInflater());
        initAdapter();

        // Con is the static context used by the preference reads below and by other classes. It
        // must be assigned before the first of those reads, which starts on the next lines.
        Con = this;
        inputConnection = getCurrentInputConnection();

        LatinIMEUtil.GCUtils.getInstance().reset();
        fontBackgroundColor = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        emojiTabSelectedColor = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(Con);
        backButtonTint = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        fontItemSelectedColor = DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(Con);
        arrowTintColor = DefaultKeyboardDataKt.getMenuTextColor(Con);
        fontItemCornerRadius = ViewKt.adjustAlpha(DefaultKeyboardDataKt.getMenuTextColor(Con), 0.5F);
        circleIconColor = DefaultKeyboardDataKt.getMenuBackgroundColor(Con);
        currentFontPosition = DefaultKeyboardDataKt.getMenuTextColor(Con);
        iconTintColor = DefaultKeyboardDataKt.getMenuIconColor(Con);
        backgroundColor = DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(Con);

        // Retry the suggestion setup a few times, collecting garbage after an OutOfMemoryError
        boolean banFlag = true;
        // At most five attempts. The loop ends as soon as initsuggest returns, or when tryGCOrWait
        // returns false. In that case the OutOfMemoryError is dropped and view creation carries on
        // without completed suggestion setup.
        for (int i = 0; i < 5 && banFlag; i++) {
            try {
                initsuggest();
                banFlag = false;
            } catch (OutOfMemoryError e) {
                banFlag = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(e);
            }
        }

        // keyboardHeight is read by the size calculations right after this call.
        updateKeyboardSize();
        bottomPadding = Utils.pxFromDp(getApplicationContext(), 3.0F);
        // 8% of keyboardHeight with integer truncation. For example, 600 gives 48, and 610 also
        // gives 48.
        numberRowOffset = (keyboardHeight * 8) / 100;
        // Only these exact densityDpi values get their own factors, and any other density (for
        // example 400) takes the default case. Integer division truncates. For keyboardHeight =
        // 600 at 480 dpi: extraHeight = 100 + 258 = 358, numberRowHeight = 50 + 120 = 170,
        // keyboardBodyHeight = 50 + 78 = 128.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case 120:
                extraHeight = 100 + (keyboardHeight * 35) / 100;
                numberRowHeight = 45 + (keyboardHeight * 2) / 100;
                keyboardBodyHeight = 33 + (keyboardHeight * 2) / 100;
                densityBucket = "xhdpi";
                break;
            case 160:
                extraHeight = 100 + (keyboardHeight * 37) / 100;
                numberRowHeight = 45 + (keyboardHeight * 15) / 100;
                keyboardBodyHeight = 45 + (keyboardHeight * 8) / 100;
                densityBucket = "xhdpi";
                break;
            case 213:
                extraHeight = 100 + (keyboardHeight * 33) / 100;
                numberRowHeight = 50 + (keyboardHeight * 11) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 3) / 100;
                densityBucket = "xhdpi";
                break;
            case 240:
                extraHeight = 100 + (keyboardHeight * 37) / 100;
                numberRowHeight = 50 + (keyboardHeight * 15) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 8) / 100;
                densityBucket = "xhdpi";
                break;
            case 320:
                extraHeight = 100 + (keyboardHeight * 40) / 100;
                numberRowHeight = 50 + (keyboardHeight * 17) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 10) / 100;
                densityBucket = "xhdpi";
                break;
            case 420:
                extraHeight = 100 + (keyboardHeight * 40) / 100;
                numberRowHeight = 50 + (keyboardHeight * 18) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 10) / 100;
                densityBucket = "xxhdpi";
                break;
            case 440:
                extraHeight = 100 + (keyboardHeight * 50) / 100;
                numberRowHeight = 50 + (keyboardHeight * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 12) / 100;
                densityBucket = "xxhdpi";
                break;
            case 480:
                extraHeight = 100 + (keyboardHeight * 43) / 100;
                numberRowHeight = 50 + (keyboardHeight * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 13) / 100;
                densityBucket = "xxhdpi";
                break;
            case 640:
                extraHeight = 100 + (keyboardHeight * 43) / 100;
                numberRowHeight = 50 + (keyboardHeight * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 12) / 100;
                densityBucket = "xxxhdpi";
                break;

            default:
                extraHeight = 100 + (keyboardHeight * 33) / 100;
                numberRowHeight = 50 + (keyboardHeight * 20) / 100;
                keyboardBodyHeight = 50 + (keyboardHeight * 12) / 100;
                densityBucket = "xxhdpi";
                break;
        }

        candidateLayout = new LinearLayout(getApplicationContext());
        candidateContainer = new LinearLayout(getApplicationContext());
        LoggerMain.w("msg", "onlineSelectedThemePackageName = " + PreferenceManager.getStringData(Con, "onlineSelectedThemePackageName", ""));

        if (!PreferenceManager.getBooleanData(SimpleIME.this, "SWITCH")) {
            showSoftKeyboard(mBindingLayout.getRoot());
        }

        new Get_All_PreData().execute();


        try {
            // Falls back to language index 0 if the saved value cannot be read.
            Utils.CurrentLang = PreferenceManager.getIntData(Con, "CurrentLang", 0);
        } catch (Exception e) {
            Utils.CurrentLang = 0;
        }

        isFancyFontShown = false;


        // A key sound is loaded only for a selected sound id of 1 or more. An id of 0 or below
        // means no sound.
        if (Utils.selectedSountID >= 1) {
            loadSound();
        }


        isEmailAddress = false;
        emailAddressPending = false;
        fancyFontEnabled = false;
        emojiPending = false;
        Utils.wordExist = true;
        composingText = "";


        // This stays an empty string until a language has been saved.
        LANGUAGE_SELECTED = PreferenceManager.getStringData(Con, "lang_Key", "");
        clipItemsList = new ArrayList();
        clipboardEntries = new ArrayList();
        bindNetworkViews();
        setupInstaFont();
        setupInstaFontSeeAll();
        setupKamojiTabs();
        loadArtEmojiCategories();
        manageEmojiLayout();

        // Caps starts on when the preference has never been saved.
        if (PreferenceManager.getBooleanData(Con, "capsEnable", true)) {
            Utils.isCapsOn = true;
        } else {
            Utils.isCapsOn = false;
        }
        setupClickListeners();

        hideKeyboardLayout();
        // Translator and input-connection flags start off on every new view, whatever the previous
        // view left set.
        is_translator_delete_Enable = false;
        is_main_inputConnection_Enable = false;
        is_translator_on = false;
        clearPending();
        Log.w("msg", "onCreateInputView is_translator_on: " + is_translator_on);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);

        preferencesModel = new Common_PreferencesModel(this);
        countryName = preferencesModel.getmContryNameIn();
        languageModel = new NgonNguModelIn(this, countryName);


        final ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.lan_arrays)));

        updateKeyboardLayout();


        try {
            // Any exception from the availability check or the dialog is swallowed, so a missing
            // speech service never stops the keyboard from appearing. When recognition is
            // unavailable, the install dialog is shown on every view creation.
            speechRecognitionAvailable = SpeechRecognizer.isRecognitionAvailable(getBaseContext());
            if (!speechRecognitionAvailable) {
                createInstallVoiceDialog().show();
            }
        } catch (Exception e) {

        }

        try {
            Utils.onlineThemeSelected = PreferenceManager.getBooleanData(Con, "onlineThemeSelected", false);
        } catch (Exception e) {
        }
        LoggerMain.w("msg", "onlineThemeSelected=" + Utils.onlineThemeSelected);


        // Touch effects need both a capable device and the effect_on preference. The densityBucket
        // chosen by the switch above is passed in, so that switch has to run first.
        if (DeviceExtKt.isTouchEffectCapable(this)) {
            if (PreferenceManager.getBooleanData(Con, "effect_on", false)) {
                effectView = new EffectView(this, false, densityBucket);
                mBindingLayout.contentFramelayout.addView(effectView);
                mBindingLayout.keyboard.setEffect(effectView);
            }
        }

        LoggerMain.w("msg", "onCreateInputView:>>>>>>>> " + PreferenceManager.getStringData(Con, "emoji_presed_bitmap", ""));

        // Stays false unless a custom emoji key image path is non-empty and that file exists.
        // Further down it decides whether the emoji key keeps its own images.
        boolean checkemojiKey = false;
        if (!Utils.onlineThemeSelected) {
            LoggerMain.w("msg", "showStaticTheme");
            shiftOffDrawable = getDrawableValue(R.drawable.btn_shift_off20);
            shiftOnDrawable = getDrawableValue(R.drawable.btn_shift_on20);
            spaceButtonDrawable = getDrawableValue(R.drawable.btn_space20);
            smallSpaceButtonDrawable = getDrawableValue(R.drawable.btn_small_space20);
            enterDrawable = getDrawableValue(R.drawable.btn_enter20);
            backDrawable = getDrawableValue(R.drawable.btn_back20);

            LoggerMain.w("msg", "DiyActivity.key " + PreferenceManager.getBooleanData(Con, "DiyActivity.key", false));
            if (PreferenceManager.getBooleanData(Con, "DiyActivity.key", false)) {
                String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_presed);
                generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                spaceKeyPressedNinePatch = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                spaceKeyUnpressedNinePatch = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                sideKeyPressedNinePatch = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_unpresed);
                clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                emojiKeyUnpressedBackground = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                checkemojiKey = CommonExtKt.checkStringValue(emoji_unpresed_bitmap) && new File(emoji_unpresed_bitmap).exists();

            } else {
                LoggerMain.w("msg", "textColorCode " + Utils.textColorCode);
                Utils.textColorCode = PreferenceManager.getIntData(Con, "text_color", Color.BLACK);
                mBindingLayout.includeTopView.imageTopViewTheme.setVisibility(View.VISIBLE);
                // These casts require every referenced resource to be a nine-patch image. Any
                // other drawable type throws ClassCastException, which nothing here catches, so
                // view creation stops.
                spaceKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                spaceKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                sideKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                emojiKeyUnpressedBackground = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                popupDrawable = getDrawableValue(popUpDrawables[0]);
            }
            shiftOffNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_off20);
            shiftOnNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_on20);
            backNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_back20);
            enterNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_enter20);
            spaceButtonNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_space20);
            arrow2Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_2);
            arrow1Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_1);
            arrow4Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_4);
            arrow3Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_3);
            emojiButtonDrawable = getDrawableValue(R.drawable.btn_emoji1);
        } else {
            // Only NameNotFoundException is caught, which getResourcesForApplication throws when
            // the theme package is not installed. The handler resets to the built-in key images
            // and saves onlineThemeSelected = false, so later opens take the static branch.
            try {
                String onlineTheme = PreferenceManager.getStringData(Con, "onlineTheme", "");
                Utils.onlineSelectedThemePackageName = PreferenceManager.getStringData(Con, "onlineTheme", "");
                Utils.hintColorCode = PreferenceManager.getIntData(Con, "hint", Color.BLACK);
                Utils.textColorCode = PreferenceManager.getIntData(Con, "text_color", Color.BLACK);

                String diyKeyImagePath = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                // Saved DIY key images take precedence over an online theme package, but only when
                // the DIY flag is set and the general key image path is non-empty.
                if (PreferenceManager.getBooleanData(Con, "DiyActivity.key", false) && !diyKeyImagePath.equals("")) {
                    String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                    String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                    String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                    String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                    String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                    String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                    String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                    String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                    String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                    String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                    String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                    candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_unpresed);
                    generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                    spaceKeyPressedNinePatch = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                    spaceKeyUnpressedNinePatch = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                    clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                    clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                    sideKeyPressedNinePatch = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                    sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_unpresed_bitmap, sidekey_unpresed);
                    dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                    dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                    emojiKeyUnpressedBackground = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                    emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                    popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                    checkemojiKey = CommonExtKt.checkStringValue(emoji_unpresed_bitmap) && new File(emoji_unpresed_bitmap).exists();
                } else {
                    if (!PreferenceManager.getBooleanData(Con, "custom_theme", false)) {
                        resources = getPackageManager().getResourcesForApplication("" + onlineTheme);
                        generalKeyPressedNinePatch = getNinePatchDrawable(resources, "key_presed", onlineTheme, generalKeys_presed);
                        candidateBackground = getNinePatchDrawable(resources, "key_unpresed", onlineTheme, generalKeys_unpresed);
                        spaceKeyPressedNinePatch = getNinePatchDrawable(resources, "spacekey_presed", onlineTheme, spacekey_presed);
                        spaceKeyUnpressedNinePatch = getNinePatchDrawable(resources, "spacekey_unpresed", onlineTheme, spacekey_unpresed);
                        clipPatch = getNinePatchDrawable(resources, "delkey_presed", onlineTheme, delkey_presed);
                        clipPatchB = getNinePatchDrawable(resources, "delkey_unpresed", onlineTheme, delkey_unpresed);
                        sideKeyPressedNinePatch = getNinePatchDrawable(resources, "sidekey_presed", onlineTheme, sidekey_presed);
                        sideKeyUnpressedNinePatch = getNinePatchDrawable(resources, "sidekey_unpresed", onlineTheme, sidekey_unpresed);
                        dotKeyPressedNinePatch = getNinePatchDrawable(resources, "dotkey_presed", onlineTheme, dotKeys_presed);
                        dotKeyUnpressedNinePatch = getNinePatchDrawable(resources, "dotkey_unpresed", onlineTheme, dotKeys_unpresed);
                        emojiKeyPressedNinePatch = getNinePatchDrawable(resources, "emojikey_presed", onlineTheme, emojiKeys_presed);
                        emojiKeyUnpressedBackground = getNinePatchDrawable(resources, "emojikey_unpresed", onlineTheme, emojiKeys_unpresed);
                        popupDrawable = getNinePatchDrawable(resources, "popup_bg", onlineTheme, popUpDrawables);
                        checkemojiKey = false;
                    } else if (new File(PreferenceManager.getStringData(Con, "custom_theme_path", "")).exists()) {
                        String key_unpresed_bitmap = PreferenceManager.getStringData(Con, "key_unpresed_bitmap", "");
                        String key_presed_bitmap = PreferenceManager.getStringData(Con, "key_presed_bitmap", "");
                        String del_unpresed_bitmap = PreferenceManager.getStringData(Con, "del_unpresed_bitmap", "");
                        String del_presed_bitmap = PreferenceManager.getStringData(Con, "delkey_presed_bitmap", "");
                        String caps_del_unpresed_bitmap = PreferenceManager.getStringData(Con, "dot_unpresed_bitmap", "");
                        String caps_dell_presed_bitmap = PreferenceManager.getStringData(Con, "dotkey_presed_bitmap", "");
                        String emoji_unpresed_bitmap = PreferenceManager.getStringData(Con, "emoji_unpresed_bitmap", "");
                        String emoji_presed_bitmap = PreferenceManager.getStringData(Con, "emoji_presed_bitmap", "");
                        String spacekey_unpresed_bitmap = PreferenceManager.getStringData(Con, "spacekey_unpresed", "");
                        String spacekey_presed_bitmap = PreferenceManager.getStringData(Con, "spacekey_presed", "");
                        String popup_bg = PreferenceManager.getStringData(Con, "popup_bg", "");
                        // Each key image is replaced only when its stored path is non-empty.
                        // Otherwise the field keeps the value it already had: on a repeated
                        // onCreateInputView that is the image from the previous theme, and on the
                        // first call it is null.
                        if (CommonExtKt.checkStringValue(key_unpresed_bitmap)) {
                            candidateBackground = getDrawableFromNinePatchImage(key_unpresed_bitmap, generalKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(key_presed_bitmap)) {
                            generalKeyPressedNinePatch = getDrawableFromNinePatchImage(key_presed_bitmap, generalKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(spacekey_presed_bitmap)) {
                            spaceKeyPressedNinePatch = getDrawableFromNinePatchImage(spacekey_presed_bitmap, spacekey_presed);
                        }
                        if (CommonExtKt.checkStringValue(spacekey_unpresed_bitmap)) {
                            spaceKeyUnpressedNinePatch = getDrawableFromNinePatchImage(spacekey_unpresed_bitmap, spacekey_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(del_presed_bitmap)) {
                            clipPatch = getDrawableFromNinePatchImage(del_presed_bitmap, delkey_presed);
                            sideKeyPressedNinePatch = getDrawableFromNinePatchImage(del_presed_bitmap, sidekey_presed);
                        }
                        if (CommonExtKt.checkStringValue(del_unpresed_bitmap)) {
                            clipPatchB = getDrawableFromNinePatchImage(del_unpresed_bitmap, delkey_unpresed);
                            sideKeyUnpressedNinePatch = getDrawableFromNinePatchImage(del_unpresed_bitmap, sidekey_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(caps_del_unpresed_bitmap)) {
                            dotKeyUnpressedNinePatch = getDrawableFromNinePatchImage(caps_del_unpresed_bitmap, dotKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(caps_dell_presed_bitmap)) {
                            dotKeyPressedNinePatch = getDrawableFromNinePatchImage(caps_dell_presed_bitmap, dotKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(emoji_unpresed_bitmap)) {
                            emojiKeyUnpressedBackground = getDrawableFromNinePatchImage(emoji_unpresed_bitmap, emojiKeys_unpresed);
                        }
                        if (CommonExtKt.checkStringValue(emoji_presed_bitmap)) {
                            emojiKeyPressedNinePatch = getDrawableFromNinePatchImage(emoji_presed_bitmap, emojiKeys_presed);
                        }
                        if (CommonExtKt.checkStringValue(popup_bg)) {
                            popupDrawable = getDrawableFromNinePatchImage(popup_bg, popUpDrawables);
                        }
                        if (!CommonExtKt.checkStringValue(emoji_unpresed_bitmap) || !new File(emoji_unpresed_bitmap).exists()) {
                            checkemojiKey = false;
                        } else {
                            checkemojiKey = true;
                        }
                    } else {
                        // The custom theme file is missing, so the built-in theme is restored. The
                        // flags are saved, so the next open takes the static theme branch instead
                        // of reaching here again.
                        Utils.setPhoto(getApplicationContext(), 0);
                        Utils.onlineThemeSelected = false;
                        Utils.textColorCode = Color.WHITE;
                        Utils.hintColorCode = Color.WHITE;
                        PreferenceManager.saveData(Con, "textColorCode", Color.BLACK);
                        PreferenceManager.saveData(Con, "hintColorCode", Color.BLACK);
                        PreferenceManager.saveData(Con, "theme_no", 0);
                        PreferenceManager.saveData(Con, "onlineThemeSelected", false);
                        PreferenceManager.saveData(Con, "diy_bg", false);
                        PreferenceManager.saveData(Con, "font_path", "Default");
                        spaceKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                        spaceKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                        clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                        clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                        sideKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                        sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                        dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                        dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                        emojiKeyUnpressedBackground = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                        emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                        generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                        candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                        popupDrawable = getDrawableValue(popUpDrawables[0]);
                        checkemojiKey = false;
                    }
                }
                arrow2Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_2);
                arrow1Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_1);
                arrow4Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_4);
                arrow3Drawable = (NinePatchDrawable) getDrawableValue(R.drawable.arrow_3);
                shiftOffDrawable = getDrawableValue(R.drawable.btn_shift_off20);
                shiftOnDrawable = getDrawableValue(R.drawable.btn_shift_on20);
                spaceButtonDrawable = getDrawableValue(R.drawable.btn_space20);
                smallSpaceButtonDrawable = getDrawableValue(R.drawable.btn_small_space20);
                enterDrawable = getDrawableValue(R.drawable.btn_enter20);
                backDrawable = getDrawableValue(R.drawable.btn_back20);

                // SRC_IN keeps each icon's shape (its alpha) and replaces its color with the theme
                // text color.
                shiftOffDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                shiftOnDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                spaceButtonDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                smallSpaceButtonDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                enterDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));
                backDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode , PorterDuff.Mode.SRC_IN));

                shiftOffNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_off20);
                shiftOnNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_shift_on20);
                spaceButtonNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_space20);
                backNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_back20);
                enterNinePatch = (NinePatchDrawable) getDrawableValue(R.drawable.btn_enter20);
                emojiButtonDrawable = getDrawableValue(R.drawable.btn_emoji1);
                shiftOffNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                shiftOnNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                spaceButtonNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                backNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                enterNinePatch.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
                emojiButtonDrawable.setColorFilter(new PorterDuffColorFilter(Utils.textColorCode, PorterDuff.Mode.SRC_IN));
            } catch (PackageManager.NameNotFoundException e) {
                LogException.logError("Error in PackageName Not Found",e);

                LoggerMain.w("msg", "rttt");
                Utils.setPhoto(getApplicationContext(), 0);
                Utils.onlineThemeSelected = false;
                Utils.textColorCode = Color.BLACK;
                Utils.hintColorCode = Color.BLACK;
                PreferenceManager.saveData(Con, "textColorCode", Color.BLACK);
                PreferenceManager.saveData(Con, "hintColorCode", Color.BLACK);
                PreferenceManager.saveData(Con, "theme_no", 0);
                PreferenceManager.saveData(Con, "onlineThemeSelected", false);
                PreferenceManager.saveData(Con, "diy_bg", false);
                PreferenceManager.saveData(Con, "font_path", "Default");
                spaceKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_presed[0]);
                spaceKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(spacekey_unpresed[0]);
                clipPatch = (NinePatchDrawable) getDrawableValue(delkey_presed[0]);
                clipPatchB = (NinePatchDrawable) getDrawableValue(delkey_unpresed[0]);
                sideKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_presed[0]);
                sideKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(sidekey_unpresed[0]);
                dotKeyUnpressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_unpresed[0]);
                dotKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(dotKeys_presed[0]);
                emojiKeyUnpressedBackground = (NinePatchDrawable) getDrawableValue(emojiKeys_unpresed[0]);
                emojiKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(emojiKeys_presed[0]);
                generalKeyPressedNinePatch = (NinePatchDrawable) getDrawableValue(generalKeys_unpresed[0]);
                candidateBackground = (NinePatchDrawable) getDrawableValue(generalKeys_presed[0]);
                popupDrawable = getDrawableValue(popUpDrawables[0]);
            }
        }


        setMenuImage();
        setTopbarAllImages();
        setTopBarEmojiPages();
        applyThemeColors();
        applyClipboardOneTheme();
        applyClipboardTwoTheme();
        applyTemplateTheme();
        checkAppUpdate();


        isHandlingTouch = false;


        Utils.setLangAdapter(this,new KeypadLangListAdapter.lanClickInterface() {
            @Override
            public void click() {
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            }
        });

        caps = false;
        setupTemplateListeners();
        setKeyboardBackground();

        // Color.BLACK is used unless the user saved a menu color.
        int menu_color_final = Color.BLACK;
        LoggerMain.w("msg", "onCreateInputView menu_color_check_save: " + PreferenceManager.getBooleanData(Con, "menu_color_check_save", false));
        LoggerMain.w("msg", "onCreateInputView menu_color_final: " + PreferenceManager.getIntData(Con, "menu_color_final", Color.BLACK));
        if (PreferenceManager.getBooleanData(Con, "menu_color_check_save", false)) {
            menu_color_final = PreferenceManager.getIntData(Con, "menu_color_final", Color.BLACK);
        }


        mBindingLayout.includeTopView.imageTopViewGame.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewClose.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewAllMenu.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewEmoji.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewTheme.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewVoice.setColorFilter(menu_color_final);
        mBindingLayout.includeTopView.imageTopViewFancyFont.setColorFilter(menu_color_final);


        LoggerMain.e("AppName", "Emoji Key Available : " + checkemojiKey);
        // Without a custom emoji key image, the emoji key reuses the dot key images
        if (!checkemojiKey) {
            // These assignments share the dot key drawable objects instead of copying them. The
            // alpha set below, and any later change to either field, shows on both keys.
            emojiKeyPressedNinePatch = dotKeyPressedNinePatch;
            emojiKeyUnpressedBackground = dotKeyUnpressedNinePatch;
        }


        // KeyTrans is an alpha from 0 (invisible) to 255 (opaque), defaulting to 255; a value of
        // 128 makes keys roughly half transparent. Any exception, for example a null drawable,
        // skips the remaining setAlpha calls without failing the view.
        try {
            Utils.transparentKey = PreferenceManager.getIntData(Con, "KeyTrans", 255);
            generalKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            candidateBackground.setAlpha(Utils.transparentKey);

            spaceKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            spaceKeyUnpressedNinePatch.setAlpha(Utils.transparentKey);
            clipPatch.setAlpha(Utils.transparentKey);
            clipPatchB.setAlpha(Utils.transparentKey);
            sideKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            sideKeyUnpressedNinePatch.setAlpha(Utils.transparentKey);
            dotKeyUnpressedNinePatch.setAlpha(Utils.transparentKey);
            dotKeyPressedNinePatch.setAlpha(Utils.transparentKey);
            emojiKeyUnpressedBackground.setAlpha(Utils.transparentKey);
            emojiKeyPressedNinePatch.setAlpha(Utils.transparentKey);
        } catch (Exception e) {
        }
        MyKeyboardView myKeyboardView = mBindingLayout.keyboard;
        // Arguments are positional, so this order has to match the parameter list of
        // setOnlineKeyboard exactly. Swapping two NinePatchDrawable arguments still compiles but
        // draws the wrong image on a key.
        myKeyboardView.setOnlineKeyboard(generalKeyPressedNinePatch, candidateBackground,
                spaceButtonNinePatch, shiftOffNinePatch, shiftOnNinePatch, backNinePatch, enterNinePatch,
                popupDrawable, arrow2Drawable, arrow1Drawable, arrow4Drawable, arrow3Drawable,
                spaceKeyPressedNinePatch, spaceKeyUnpressedNinePatch, clipPatch, clipPatchB, sideKeyPressedNinePatch, sideKeyUnpressedNinePatch,
                dotKeyUnpressedNinePatch, dotKeyPressedNinePatch, emojiKeyUnpressedBackground, emojiKeyPressedNinePatch,
                emojiButtonDrawable);


        // An empty BitmapDrawable draws nothing, so the keyboard view has no background of its
        // own.
        mBindingLayout.keyboard.setBackgroundDrawable(new BitmapDrawable());
        // currentKeyboard must already be assigned at this point, since it is handed straight to
        // the view.
        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
        mBindingLayout.keyboard.setOnKeyboardActionListener(this);
        mBindingLayout.keyboard.invalidate();


        // A one-shot flag: it is cleared right away, so the voice menu opens only on the first
        // view created after the flag was set.
        if (PreferenceManager.getBooleanData(Con, "voice_lang", false)) {
            PreferenceManager.saveData(Con, "voice_lang", false);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
            mBindingLayout.tvCommonAllTitle.setText(Con.getResources().getString(R.string.voice));

            // Defaults to "en" when no voice language was saved. Values are hyphen-separated, for
            // example "cmn-Hans-CN" splits into three parts.
            String voiceLanguage = PreferenceManager.getStringData(Con, "lang_pos", "en");


            String[] split = voiceLanguage.split("-");
            if (split.length == 1) {
                new Locale("" + split[0]);
            } else if (split.length == 2) {
                new Locale("" + split[0], "" + split[1]);
            } else if (split.length == 3) {
                LoggerMain.w("msg", "" + split[0] + "-" + split[1] + "()" + split[2]);
                new Locale("voice_local_2" + split[0] + "-" + split[1], "" + split[2]);
            }


            if (voiceLanguage.equals("cmn-Hans-CN")) {
                new Locale("zh", "CN");
            } else {
                if (voiceLanguage.equals("cmn-Hans-HK")) {
                    new Locale("zh", "HK");
                }
                if (voiceLanguage.equals("cmn-Hant-TW")) {
                    new Locale("zh", "TW");
                }
                if (voiceLanguage.equals("yue-Hant-HK")) {
                    new Locale("yue-hant", "HK");
                }
            }
        }

        copyToClipboard();
        clipboardcheck();

        LoggerMain.w("msg", "keyboard opened---------");

        // new Handler() binds to the calling thread's looper, so the check runs on that thread
        // about 500 ms after the view is returned.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                // Compared with the remote version_code string. Integer.valueOf throws
                // NumberFormatException on an empty or non-numeric value, and nothing in this
                // runnable catches it.
                int versionCode = 158;
                LoggerMain.e("JASH", "onCreateInputView: ---------------" + versionCode + "---------" + FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code).toString());

                // Show the update banner when the remote config reports a newer version
                if (versionCode < Integer.valueOf(FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code))){
                    mBindingLayout.rlAppUpdateLy.setVisibility(View.VISIBLE);
                    SimpleIME.showAppUpdateOptions(SimpleIME.this);
                }

            }
        }, 500L);

        openSticker();

        return mBindingLayout.getRoot();
    }


    @Override
    public void onDestroy() {
        suggestionAdapter = null;
        suggestionWords = null;
        LoggerMain.w("msg", "15 onDestroy");
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Unregisters only when a receiver was registered; otherwise the field stays null and the
        // call is skipped.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        // Stops the loaded sound, then releases the pool and drops the reference so the released
        // pool is not used again. Exceptions are logged, not rethrown, so super.onDestroy still
        // runs.
        try {
            if (soundPool != null) {
                soundPool.stop(soundId);
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions from unregistering are logged and ignored for the same reason.
        try {
            if (voiceRecognitionTrigger != null) {
                voiceRecognitionTrigger.unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Utils.isContactOpen = false;
        Utils.isSearchOpen = false;
        // Called last, after this service has released its own resources.
        super.onDestroy();
    }

    @Override
    public void onFinishInput() {
        LoggerMain.w("msg", "10 onFinishInput");
        super.onFinishInput();
        // The owner reports DESTROYED on every finished input, not only when the service itself is
        // destroyed. lifecycleRegistry must already exist when this runs.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        LoggerMain.w("msg", "7 onFinishInputView");
        // An orientation of 1 is Configuration.ORIENTATION_PORTRAIT, as in onCreateInputView.
        FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this, "onFinishInputView", getUpdatedConfiguration().orientation == 1);

        // Clears the sticker flag, so the next onCreateInputView starts without the sticker
        // keyboard unless something sets the flag again.
        PreferenceManager.saveData(this, PreferenceKeys.OPEN_STICKER_KEYBOARD, false);
        // mBindingLayout is static and stays null until a view has been created once.
        if (mBindingLayout != null) {
            // Voice typing is switched off only when its on-icon is showing.
            if (mBindingLayout.includeSpeech.ivVoiceOn.getVisibility() == View.VISIBLE) {
                voiceTypingOff();
            }
        }
    }

    /**
     * Central handler for every key from the keyboard view. Negative codes switch layouts or run
     * commands, and anything else goes to the default branch and is typed as a character. It calls
     * itself with -1 to simulate a shift press; the twelve -1 key codes passed along are not read
     * by the shift branch.
     */
    @Override
    @SuppressLint({"NewApi", "WrongConstant"}

)
    public void onKey(int fisrtCharCode, int[] keyCodes) {
        Utils.fisrtCharCode = fisrtCharCode;
        LoggerMain.w("msg", "9 onKey " + fisrtCharCode);
        // While deleteFlg is set, one key event is swallowed. The keys are only redrawn and the
        // flag is cleared, so that press neither types nor switches layouts.
        if (Utils.deleteFlg) {
            SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
            Utils.deleteFlg = false;
            return;
        }
        // Every layout switch below follows the same order: build the MyKeyBoard, hand it to the
        // view with setKeyboard, clear key icons, and then invalidate all keys so the new layout
        // is redrawn.
        switch (fisrtCharCode) {
            // Symbols page, chosen by Utils.flg_lang_change: the ?123 key of the letter layouts.
            // The 3-key style (1) has no symbols page: there the key of a language layout it shares
            // opens the digit pad, as the style's own layouts' key (-6002) does. Values above 4
            // build no new keyboard and re-apply the current one.
            case -6003: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 1) {
                    onKey(-6002, keyCodes);
                    break;
                }
                if (flgLangChange == 0) {
                    // Language 66 has its own pair of numeric layouts for layout style 0.
                    if (Utils.CurrentLang == 66) {
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty1_bangla, keyboardHeight + numberRowOffset, 1);
                        } else {
                            currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty_bangla, keyboardHeight, 1);
                        }
                    } else if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty1, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numlayout3_numeric_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.layout3_numeric_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numright_numeric_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.right_numeric_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numleft_numeric_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.left_numeric_querty, keyboardHeight, 1);
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            case -6002: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    // This layout adds a fixed 30 for the number row rather than numberRowOffset;
                    // with keyboardHeight = 500 it is built at 530.
                    currentKeyboard = new MyKeyBoard(this, R.xml.num_querty, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.num_querty, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Return to the letter layout for the current language. The layout arrays are indexed
            // by Utils.CurrentLang; if building from that index throws (for example an index past
            // the array end), entry 0 is used and the error is logged.
            case -2831: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    }
                } else if (flgLangChange == 1) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        // For languages 31, 51 and 58 without the number row, the
                        // "keynumberother_lang" preference is also reset to false. The layout
                        // built is the same in both branches.
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                }
                // Set again here so style 0 and 4, which do not call setKeyboard inside their
                // branch, also get the new layout.
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                // After the layout change, the caps state is worked out from the character before
                // the cursor.
                try {
                    // With caps locked, caps are switched on again before the
                    // check below.
                    if (capsLocked) {
                        LoggerMain.w("msg", "KEYCODE_ALPHABETS1  newcapital --------------------------------");
                        CapsOn();
                        autoCapsSuppressed = true;
                        caps = true;
                    }
                    // This throws when there is no text before the cursor (empty or null result).
                    // The catch then treats the cursor as the start of a field and turns caps on
                    // unless they are locked.
                    char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(charAt) && Character.isUpperCase(charAt)) {
                        // An uppercase letter before the cursor with one-shot shift enabled: caps
                        // is cleared and a shift press is simulated. Because the shift branch
                        // toggles caps, it ends up true with the caps layout.
                        if (!capsLocked && Utils.isCapsOn) {
                            autoCapsSuppressed = false;
                            caps = false;
                            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                    } else if (Utils.isEnglishCharacter()) {
                        capsLockToggled = false;
                        refreshDefaultLayout();
                        if (Utils.isEnglishCharacter()) {
                            Utils.tmpdeletefalg = false;
                            SimpleIME.mBindingLayout.keyboard.setShifted(false);
                        }
                        caps = false;
                        autoCapsSuppressed = true;
                        capsLocked = false;
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                } catch (Exception e) {
                    if (!capsLocked) {
                        caps = true;
                        autoCapsSuppressed = false;
                        refreshCapsLayout();
                    }
                    LogException.logError("Error in KEYCODE_ALPHABETS", e);
                }
                break;
            }
            // Second return-to-letters key. It builds layouts the same way as the one above, but
            // its catch handles a missing character before the cursor differently.
            case -2830: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty1[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, defaultquerty[0], keyboardHeight, 0);
                        }
                    }
                } else if (flgLangChange == 1) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight + 30, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight + 30, 0);
                        }
                    } else {
                        try {
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, default3keyquerty[0], keyboardHeight, 0);
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            currentKeyboard = new MyKeyBoard(this, numlayout3simple[0], keyboardHeight + numberRowOffset, 0);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout3simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                                currentKeyboard = new MyKeyBoard(this, layout3simple[0], keyboardHeight, 0);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout4simple[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, layout4simple[0], keyboardHeight, 0);
                            }
                        }
                    }
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        try {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[Utils.CurrentLang], keyboardHeight + numberRowOffset, 0);
                        } catch (Exception e) {
                            currentKeyboard = new MyKeyBoard(this, numlayout5simple[0], keyboardHeight + numberRowOffset, 0);
                            LogException.logError("Error in KEYCODE_ALPHABETS", e);
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        // For style 4 a null or empty layout5simple falls back to
                        // eng_left_default_querty instead of indexing the array.
                        if (lang != 31 && lang != 51 && lang != 58) {
                            try {
                                int[] layout5simple = this.layout5simple;
                                if (layout5simple != null && layout5simple.length > 0) {
                                    currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                                } else {
                                    currentKeyboard = new MyKeyBoard(this, R.xml.eng_left_default_querty, keyboardHeight, 0);
                                }
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, R.xml.eng_left_default_querty, keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        } else {
                            PreferenceManager.saveData(Con, "keynumberother_lang", false);
                            try {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[Utils.CurrentLang], keyboardHeight, 0);
                            } catch (Exception e) {
                                currentKeyboard = new MyKeyBoard(this, this.layout5simple[0], keyboardHeight, 0);
                                LogException.logError("Error in KEYCODE_ALPHABETS", e);
                            }
                        }
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                SimpleIME.mBindingLayout.keyboard.invalidate();
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                try {
                    if (capsLocked) {
                        CapsOn();
                        autoCapsSuppressed = true;
                        caps = true;
                    }
                    char charAt = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(charAt) && Character.isUpperCase(charAt)) {
                        if (!capsLocked && Utils.isCapsOn) {
                            autoCapsSuppressed = false;
                            caps = false;
                            onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                        }
                    } else if (Utils.isEnglishCharacter()) {
                        capsLockToggled = false;
                        refreshDefaultLayout();
                        if (Utils.isEnglishCharacter()) {
                            Utils.tmpdeletefalg = false;
                            SimpleIME.mBindingLayout.keyboard.setShifted(false);
                        }
                        caps = false;
                        autoCapsSuppressed = true;
                        capsLocked = false;
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_ALPHABETS", e);
                    if (capsLocked) {
                        caps = false;
                        autoCapsSuppressed = false;
                        refreshDefaultLayout();
                    } else {
                        caps = true;
                        autoCapsSuppressed = true;
                        CapsOn();
                    }
                }
                break;
            }
            // Shifted numeric layout, keyed on Utils.flg_lang_change the same way as the plain
            // numeric one; value 1 keeps the current keyboard.
            case -1763: {
                Utils.wordExist = true;
                int flgLangChange = Utils.flg_lang_change;
                if (flgLangChange == 0) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_shift_querty1, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numeric_shift_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 2) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numlayout3_numeric_shift_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.layout3_numeric_shift_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 3) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numright_numeric_shift_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.right_numeric_shift_querty, keyboardHeight, 1);
                    }
                } else if (flgLangChange == 4) {
                    if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                        currentKeyboard = new MyKeyBoard(this, R.xml.numleft_numeric_shift_querty, keyboardHeight + numberRowOffset, 1);
                    } else {
                        currentKeyboard = new MyKeyBoard(this, R.xml.left_numeric_shift_querty, keyboardHeight, 1);
                    }
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Symbol layout; the number row adds a fixed 30.
            case -1762: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                caps = false;
                break;
            }
            // Delete. Unless the translator is active, deletion in the app's editor is handed to
            // handleDeleteWithAsyncTask.
            case Keyboard.KEYCODE_DELETE: {
                if (!is_main_inputConnection_Enable) {
                    handleDeleteWithAsyncTask();
                    break;
                }
                // Delete inside the translator's own edit text
                SimpleIME.mBindingLayout.includeTranslator.translationButton.setText(getResources().getString(R.string.trans_cap_translate));
                LoggerMain.w("msg", "voiceTranslate KEYCODE_DELETE ");
                // Focus is dropped and then touch focus is re-allowed on the translator field
                // before editing it.
                SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setFocusable(false);
                SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setFocusableInTouchMode(true);
                int length = SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText().length();
                LoggerMain.w("msg", "voiceTranslate length " + length);
                if (length > 0) {
                    if (is_translator_delete_Enable) {
                        LoggerMain.w("msg", "translate delete 1 ");
                        deleteTranslatorText();
                    } else {
                        LoggerMain.w("msg", "translate delete 2 ");
                        int selectionStart = SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getSelectionStart();
                        LoggerMain.w("msg", "translate delete 2 " + selectionStart);
                        // The selectionStart > 0 guard keeps a delete at the start of the field
                        // from calling delete with a negative start. Afterwards the translation
                        // view is refreshed from the edit text either way.
                        if (selectionStart > 0) {
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText().delete(selectionStart - 1, selectionStart);
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.requestFocus();
                            SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setCursorVisible(true);
                        }
                        LoggerMain.w("msg", "translate delete mBindingLayout.translation " + SimpleIME.mBindingLayout.includeTranslator.translation.getText());
                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                    }
                    LoggerMain.w("msg", "voiceTranslate mBindingLayout.translation " + SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.getText());
                } else {
                    SimpleIME.mBindingLayout.includeTranslator.translation.setText("");
                }
                // Deleting clears the suggestion list and, if the candidate strip was visible,
                // swaps it back for the main menu.
                try {
                    SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                    if (suggestionWordAdapter != null) {
                        suggestionWordAdapter.clear();
                        if (SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                            LoggerMain.w("msg", "mBindingLayout.mCandidateView move----------");
                            SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    addCrashData(e.getMessage(), "TAG_10", e, "onKey", "Main menu visible");
                }
                break;
            }
            // Done/Enter. Composing text is finished before any editor action or Enter key is
            // sent.
            case Keyboard.KEYCODE_DONE: {
                Utils.wordExist = true;
                finishComposing();
                // IME_FLAG_NO_ENTER_ACTION is kept in the mask on purpose. A field that sets it
                // never equals any action constant, so it falls through to a plain Enter key.
                int imeAction = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                if (imeAction == EditorInfo.IME_ACTION_GO) {
                    // With the search screen open, Go sends the whole extracted field text as the
                    // query of a search URL to that activity and hides the keyboard. With a
                    // contact screen open, Go does nothing.
                    if (Utils.isSearchOpen) {
                        String searchUrl = "https://www.google.co.in/search?hl=en&ie=UTF-8&q="
                                + getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        ((BrowserSearchActivity) BrowserSearchActivity.Companion.getSearchAct()).searchMethod(searchUrl);
                        requestHideSelf(0);
                        SimpleIME.mBindingLayout.keyboard.closing();
                    } else if (!Utils.isContactOpen) {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                    }
                } else if (imeAction == EditorInfo.IME_ACTION_SEARCH
                        || imeAction == EditorInfo.IME_ACTION_SEND
                        || imeAction == EditorInfo.IME_ACTION_NEXT
                        || imeAction == EditorInfo.IME_ACTION_DONE) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.performEditorAction(imeAction);
                    }
                } else {
                    // No editor action: send a plain Enter key
                    try {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            typedWordBuffer = new StringBuffer();
                            if (!capsLocked) {
                                LoggerMain.w("msg", " Exception SelectQuertyShiftOn() default------------");
                                if (Utils.isCapsOn) {
                                    autoCapsSuppressed = false;
                                    caps = true;
                                    Utils.tmpdeletefalg = true;
                                    lastWord = "";
                                    refreshCapsLayout();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            // Both codes open the second symbol page; the number row adds a fixed 30.
            case -9789020:
            case -9789001: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty2, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty2, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -972550: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    LoggerMain.w("msg", "KEYCODE_SYMBOLS-***********- false------------------------ ");
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -99255:
            case -978901: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -97890:
            case -978902: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty1, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty1, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            case -97255: {
                Utils.wordExist = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight + 30, 1);
                } else {
                    currentKeyboard = new MyKeyBoard(this, R.xml.sym_querty3, keyboardHeight, 1);
                }
                SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                clearKeyIcons(false);
                SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                break;
            }
            // Commits ".com". If a one-shot shift is pending, it is used up first: the simulated
            // shift toggles caps from true to false, so the text is not affected by caps
            // afterwards.
            case -5242: {
                if (caps && !autoCapsSuppressed) {
                    autoCapsSuppressed = true;
                    if (Utils.isCapsOn) {
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                }
                InputConnection ic = inputConnection;
                if (ic != null) {
                    ic.commitText(".com", 1);
                }
                break;
            }
            // Logs the emoji-tab event with the screen orientation before opening the emoji
            // keyboard.
            case -5000: {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag,
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_bottom_emoji), UData.bundle, false);
                FirebaseCrashManager.Companion.getInstance().logDefaultEvents(this,
                        getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_bottom_emoji),
                        getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
                openEmojiKeyboard();
                break;
            }
            // Opens the custom panel: the emoji container is sized to keyboardHeight +
            // keyboardBodyHeight, composing is finished, and the key view, option menus and emoji
            // layout are hidden.
            case -3500: {
                SimpleIME.mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeight + keyboardBodyHeight));
                emojiPending = false;
                customPanelOpen = true;
                Utils.wordExist = true;
                prepareCustomPanel();
                finishComposing();
                if (SimpleIME.mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                    SimpleIME.mBindingLayout.keyboardly.setVisibility(View.GONE);
                }
                if (SimpleIME.mBindingLayout.optionMenus.getVisibility() == View.VISIBLE) {
                    SimpleIME.mBindingLayout.optionMenus.setVisibility(View.GONE);
                }
                // The tmp_flg reset and the hiding of the emoji layout and keyboard come after
                // prepareCustomPanel, so the panel is set up before the key view is hidden.
                Utils.tmp_flg = 0;
                SimpleIME.mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                break;
            }
            // Shift. With Utils.isCapsOn it is a plain toggle: turning caps on makes them one-shot
            // (autoCapsSuppressed false), and turning them off marks them suppressed. This toggle
            // is what the simulated shift presses elsewhere depend on.
            case Keyboard.KEYCODE_SHIFT: {
                Utils.wordExist = true;
                if (Utils.isCapsOn) {
                    capsLocked = false;
                    caps = !caps;
                    if (caps) {
                        refreshCapsLayout();
                        autoCapsSuppressed = false;
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    } else {
                        refreshDefaultLayout();
                        autoCapsSuppressed = true;
                        SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    }
                    // For English layouts the view's shifted state and tmpdeletefalg track caps as
                    // well as the layout swap.
                    if (Utils.isEnglishCharacter()) {
                        if (caps) {
                            autoCapsSuppressed = false;
                            Utils.tmpdeletefalg = true;
                        } else {
                            Utils.tmpdeletefalg = false;
                            autoCapsSuppressed = true;
                        }
                        SimpleIME.mBindingLayout.keyboard.setShifted(caps);
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                    }
                    break;
                }
                // Without one-shot shift, presses alternate: a second press releases the lock and
                // returns to lowercase.
                if (capsLockToggled) {
                    capsLockToggled = false;
                    refreshDefaultLayout();
                    if (Utils.isEnglishCharacter()) {
                        Utils.tmpdeletefalg = false;
                        SimpleIME.mBindingLayout.keyboard.setShifted(false);
                    }
                    caps = false;
                    autoCapsSuppressed = true;
                    capsLocked = false;
                    SimpleIME.mBindingLayout.keyboard.invalidate();
                    SimpleIME.mBindingLayout.keyboard.invalidateAllKeys();
                    break;
                }
                // First press locks caps. autoCapsSuppressed is true so typing does not release
                // the lock, and capsLocked records the lock for later layout switches.
                capsLockToggled = true;
                CapsOn();
                if (Utils.isEnglishCharacter()) {
                    Utils.tmpdeletefalg = true;
                    SimpleIME.mBindingLayout.keyboard.setShifted(true);
                }
                caps = true;
                autoCapsSuppressed = true;
                capsLocked = true;
                SimpleIME.mBindingLayout.keyboard.invalidate();
                break;
            }
            // Code 66 is consumed with no effect.
            case 66:
                break;
            // Forces caps on and suppressed, so they stay on while typing, without setting a lock.
            case -978903: {
                Utils.wordExist = true;
                CapsOn();
                caps = true;
                autoCapsSuppressed = true;
                capsLocked = false;
                break;
            }
            // Backspace from the option panel: the key view is hidden, selection mode is left,
            // shift and sym meta states are cleared, and a DEL key event is sent.
            case -2264: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    finishComposing();
                    selectionMode = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Clears selection mode and shift/sym meta states, then calls setSelection with an end
            // of 0 and a start of the extracted selection start plus 5.
            case -2263: {
                try {
                    selectionMode = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    currentInputConnection.setSelection(currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_TAB", e);
                    e.printStackTrace();
                }
                break;
            }
            // Paste through the editor's context menu, after leaving selection mode.
            case -2262: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    selectionMode = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                } catch (Exception e) {
                    LogException.logError("Error in KEYCODE_PASTE", e);
                    e.printStackTrace();
                }
                break;
            }
            // Cut. It needs non-empty field text and a current selection; otherwise a toast
            // explains which is missing. A missing connection or any exception gives the generic
            // error toast.
            case -2261: {
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        if (ic.getExtractedText(new ExtractedTextRequest(), 1).text.length() != 0) {
                            if (inputConnection.getSelectedText(0) != null) {
                                try {
                                    selectionMode = false;
                                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                                    getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The cut text is read back from the system clipboard, and only
                                // item 0 with text is added to the clipboard list. A null primary
                                // clip leaves the list unchanged.
                                ClipData primaryClip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                                if (primaryClip == null) {
                                    break;
                                }
                                ClipData.Item itemAt = primaryClip.getItemAt(0);
                                if (itemAt != null && itemAt.getText() != null) {
                                    String clipText = itemAt.getText().toString();
                                    LoggerMain.w("msg", "clipboard txt==" + clipText);
                                    clipboardItems.add(clipText);
                                    clipboardAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                            Toast.makeText(Con, R.string.select_text_first, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(Con, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Copy, with the same checks as cut. The key view is hidden only when a selection
            // exists.
            case -2260: {
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 1);
                        if (extractedText.text.length() != 0) {
                            if (inputConnection.getSelectedText(0) != null) {
                                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                                try {
                                    selectionMode = false;
                                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                                    getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                if (clipboardManager != null) {
                                    try {
                                        // A null clip or null text leaves without notifying the
                                        // adapter. Empty clip text instead selects the whole field
                                        // and stores the full extracted text.
                                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                                        if (primaryClip == null) {
                                            break;
                                        }
                                        CharSequence text = primaryClip.getItemAt(0).getText();
                                        if (text == null) {
                                            break;
                                        }
                                        if (text.length() != 0) {
                                            clipboardItems.add(text.toString());
                                        } else {
                                            InputConnection currentIc = inputConnection;
                                            if (currentIc != null) {
                                                currentIc.setSelection(0, extractedText.text.length());
                                            }
                                            clipboardItems.add(extractedText.text.toString());
                                        }
                                        Toast.makeText(Con, R.string.copied, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        LogException.logError("Error in KEYCODE_COPY", e);
                                    }
                                }
                                clipboardAdapter.notifyDataSetChanged();
                                LoggerMain.w("msg", "CCCCCCCCC------------------------");
                                break;
                            }
                            Toast.makeText(Con, R.string.select_text_first, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Toast.makeText(Con, R.string.enter_text_first, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Context context = Con;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong_Please_Try_Again_Later), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // End key. Outside selection mode it moves the cursor to the end of the current line;
            // inside selection mode it selects from the selection start to the end of the text.
            case -2259: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    if (!selectionMode) {
                        if (getCurrentInputConnection() != null) {
                            CharSequence textAfterCursor = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                            if (!TextUtils.isEmpty(textAfterCursor)) {
                                // Find the end of the current line after the cursor
                                int position = 1;
                                for (; position < textAfterCursor.length(); position++) {
                                    char ch = textAfterCursor.charAt(position);
                                    if (ch == '\n' || ch == '\r') {
                                        break;
                                    }
                                }
                                if (position > textAfterCursor.length()) {
                                    position = textAfterCursor.length();
                                }
                                // The offset is made absolute by adding the text before the
                                // cursor. Example: before "abc" and after "de\nf" stop at offset
                                // 2, giving 5, which places the cursor after 'e'.
                                try {
                                    CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                                    if (!TextUtils.isEmpty(textBeforeCursor)) {
                                        position += textBeforeCursor.length();
                                    }
                                    getCurrentInputConnection().setSelection(position, position);
                                } catch (Exception e) {
                                    LogException.logError("Error in KEYCODE_END", e);
                                }
                            }
                        }
                        break;
                    }
                    selectionMode = true;
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    ExtractedText extractedText = currentInputConnection.getExtractedText(new ExtractedTextRequest(), 1);
                    currentInputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Down arrow; any failure to send the key is ignored.
            case -2258: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
                } catch (Exception ignored) {
                }
                break;
            }
            // Home key. Outside selection mode the cursor moves to 0; in selection mode the range
            // runs from the cursor back to 0 when there is text before it.
            case -2257: {
                try {
                    if (!selectionMode) {
                        getCurrentInputConnection().setSelection(0, 0);
                        break;
                    }
                    selectionMode = true;
                    String textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBefore.length() > 0) {
                        getCurrentInputConnection().setSelection(textBefore.length(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Closes the option panel and brings back the key view with an updated layout.
            case -2256: {
                try {
                    selectionMode = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    SimpleIME.mBindingLayout.optionMenus.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.optionMenus.removeAllViews();
                    SimpleIME.mBindingLayout.keyboardly.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
                    SimpleIME.mBindingLayout.keyboard.setVisibility(View.VISIBLE);
                    updateKeyboardLayout();
                    SimpleIME.mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                    if (Utils.isEnglishCharacter()) {
                        Utils.tmpdeletefalg = false;
                    }
                    // For fields without a Go/Search/Send/Next/Done action and with nothing before
                    // the cursor, a shift press is simulated so the first letter is capitalised.
                    // Sentence-start caps are driven by the exception thrown by charAt.
                    int imeAction = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    if (imeAction != EditorInfo.IME_ACTION_GO && imeAction != EditorInfo.IME_ACTION_SEARCH
                            && imeAction != EditorInfo.IME_ACTION_SEND && imeAction != EditorInfo.IME_ACTION_NEXT
                            && imeAction != EditorInfo.IME_ACTION_DONE) {
                        try {
                            // Throws when there is no text before the cursor
                            getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                        } catch (Exception e) {
                            if (Utils.isCapsOn && tmpShowSuggestion) {
                                autoCapsSuppressed = false;
                                caps = false;
                                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Right arrow, sent only when the length of up to 128 characters before the cursor
            // differs from the full text length. For "hello" with the cursor at 5 both lengths are
            // 5, so no key is sent.
            case -2255: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null && ic.getTextBeforeCursor(128, 1).toString().length()
                            != inputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            // Toggles selection mode. Turning it on changes icon tints, shows cut instead of
            // select-all, and sends a shift-left down event so later arrow keys extend the
            // selection.
            case -2254: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    boolean selecting = selectionMode;
                    if (!selecting) {
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardDown, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardUp, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardLeft, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardRight, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.GONE);
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.VISIBLE);
                        selectionMode = true;
                        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                        break;
                    }
                    // Turning it off restores the normal tints and buttons and clears the
                    // shift/sym meta states, which ends the held shift.
                    if (selecting) {
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardDown, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardUp, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardLeft, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.imageClipboardRight, iconTintColor);
                        CommonExtKt.setTintColor(SimpleIME.mBindingLayout.includeClipboardTwo.icSelect, DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.tvClipboardCenterSelect.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.VISIBLE);
                        SimpleIME.mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.GONE);
                        selectionMode = false;
                        getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Left arrow as a down/up pair, sent only when at least one character precedes the
            // cursor.
            case -2253: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null && ic.getTextBeforeCursor(5, 1).toString().length() > 0) {
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Selects everything and then commits an empty string over the selection, which clears
            // the field.
            case -2252: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    selectionMode = false;
                    getCurrentInputConnection().clearMetaKeyStates(KeyEvent.META_SHIFT_ON | KeyEvent.META_SYM_ON);
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.performContextMenuAction(android.R.id.selectAll);
                        inputConnection.commitText("", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Up arrow; any failure to send the key is ignored.
            case -2251: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
                } catch (Exception ignored) {
                }
                break;
            }
            // Selects the full extracted text without changing selection mode.
            case -2250: {
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                try {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 1);
                        inputConnection.setSelection(0, extractedText.text.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Character input: hides the clipboard strip, shows the main menu and hides the
            // candidate strip before typing.
            default: {
                SimpleIME.mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                if (emojiPending) {
                    composingText = "";
                    emojiPending = false;
                }
                // The cast keeps only the low 16 bits of the code. Codes 0x80 to 0x8c are used as
                // private emoji keys; 0x84 and 0x8b have no entry and fall through to normal
                // typing.
                char lowerCase = (char) fisrtCharCode;
                if (lowerCase == '\u0080') {
                    String emoji = getEmijoByUnicode(128514);
                    getCurrentInputConnection().commitText(emoji, 0);
                    break;
                }
                if (lowerCase == '\u0081') {
                    commitPlainText(getEmijoByUnicode(128540));
                    break;
                }
                if (lowerCase == '\u0082') {
                    commitPlainText(getEmijoByUnicode(128516));
                    break;
                }
                if (lowerCase == '\u0083') {
                    commitPlainText(getEmijoByUnicode(128525));
                    break;
                }
                if (lowerCase == '\u0085') {
                    commitPlainText(getEmijoByUnicode(128536));
                    break;
                }
                if (lowerCase == '\u0086') {
                    commitPlainText(getEmijoByUnicode(128526));
                    break;
                }
                if (lowerCase == '\u0087') {
                    commitPlainText(getEmijoByUnicode(128533));
                    break;
                }
                if (lowerCase == '\u0088') {
                    commitPlainText(getEmijoByUnicode(128560));
                    break;
                }
                if (lowerCase == '\u0089') {
                    commitPlainText(getEmijoByUnicode(128519));
                    break;
                }
                if (lowerCase == '\u008a') {
                    commitPlainText(getEmijoByUnicode(10084));
                    break;
                }
                if (lowerCase == '\u008c') {
                    commitPlainText("\u00d9\u00a1");
                    break;
                }
                // With language 66, '.' is replaced by a different committed string.
                if (lowerCase == '.' && Utils.CurrentLang == 66) {
                    commitPlainText("\u0964");
                    break;
                }
                LoggerMain.w("msg", "type char " + fisrtCharCode);
                // With the "indic" preference, the character goes to performIndic, and a pending
                // one-shot shift is then released. This returns before any of the steps below.
                if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                    SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                    if (suggestionWordAdapter != null) {
                        suggestionWordAdapter.setIndic(true);
                    }
                    performIndic(inputConnection, lowerCase, false);
                    if (!autoCapsSuppressed) {
                        autoCapsSuppressed = true;
                        if (Utils.isCapsOn) {
                            if (Utils.isEnglishCharacter()) {
                                refreshDefaultLayout();
                                caps = false;
                                Utils.tmpdeletefalg = false;
                                SimpleIME.mBindingLayout.keyboard.setShifted(false);
                                SimpleIME.mBindingLayout.keyboard.invalidate();
                            } else {
                                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                            }
                        }
                    }
                    break;
                }
                SuggestionWordAdapter suggestionWordAdapter = this.suggestionAdapter;
                if (suggestionWordAdapter != null) {
                    suggestionWordAdapter.setIndic(false);
                }
                // Code 432 commits an extra space first and then continues through normal typing.
                if (fisrtCharCode == 432) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        ic.commitText(" ", 1);
                    }
                }
                // Code 46 is '.'. In chat apps it turns shift on for the next sentence.
                if (fisrtCharCode == 46) {
                    LoggerMain.w("msg", "KEYCODE_ALPHABETS1  newcapital --------------------------------");
                    if (isChatApp) {
                        caps = true;
                        autoCapsSuppressed = false;
                        Utils.tmpdeletefalg = true;
                        SimpleIME.mBindingLayout.keyboard.setShifted(true);
                        SimpleIME.mBindingLayout.keyboard.invalidate();
                    }
                }
                // Email and numeric-password fields turn swipe off, so the character is committed
                // directly below.
                if (isEmailAddress) {
                    Utils.isSwipe = false;
                }
                if (isNumPwd) {
                    Utils.isSwipe = false;
                }
                // Letter typed with caps on. When a swipe is active nothing is committed here, and
                // the method returns before the template filter, the '.' handling and the a–z step
                // further down.
                if (Character.isLetter(lowerCase) && caps) {
                    LoggerMain.e("msg", "Keyboard Caps Click");
                    char upperCase = Character.toUpperCase(lowerCase);
                    if (!Utils.isSwipe) {
                        if (Utils.isEnglish() && isFancyFontDisplay && Utils.isApplyFancy) {
                            int fontKey;
                            // Fancy fonts are keyed by the uppercase code, which for letters is 32
                            // below the lowercase one: 'a' (97) looks up key 65.
                            if (fisrtCharCode >= 65) {
                                fontKey = fisrtCharCode - 32;
                            } else {
                                fontKey = fisrtCharCode;
                            }
                            if (myInstaFontValue.containsKey(fontKey)) {
                                String fancyText = myInstaFontValue.get(fontKey);
                                LoggerMain.e("msg", "type char 1 Test Check : " + fancyText);
                                InputConnection ic = inputConnection;
                                if (ic != null) {
                                    ic.commitText(fancyText, 1);
                                }
                            } else {
                                int lang = Utils.CurrentLang;
                                // Languages 33 and 34 build syllables through processJamoInput
                                // instead of committing single characters.
                                if (lang != 33 && lang != 34) {
                                    LoggerMain.e("msg", "type char 2");
                                    if (!is_main_inputConnection_Enable) {
                                        LoggerMain.e("msg", "type char 3 " + upperCase);
                                        InputConnection ic = inputConnection;
                                        if (ic != null) {
                                            ic.commitText(String.valueOf(upperCase), 1);
                                        }
                                    } else {
                                        LoggerMain.e("msg", "type char 88 else translate " + upperCase);
                                        (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                        translatorInputConnection.commitText(String.valueOf(upperCase), 1);
                                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 5");
                                    processJamoInput(fisrtCharCode, keyCodes);
                                }
                            }
                        } else {
                            try {
                                int lang = Utils.CurrentLang;
                                if (lang != 33 && lang != 34) {
                                    LoggerMain.e("msg", "type char 3 " + upperCase);
                                    if (!is_main_inputConnection_Enable) {
                                        LoggerMain.e("msg", "type char 3 " + upperCase);
                                        InputConnection ic = inputConnection;
                                        if (ic != null) {
                                            ic.commitText(String.valueOf(upperCase), 1);
                                        }
                                    } else {
                                        LoggerMain.e("msg", "type char 88 else translate " + upperCase);
                                        (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                        translatorInputConnection.commitText(String.valueOf(upperCase), 1);
                                        LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                        includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 4");
                                    processJamoInput(fisrtCharCode, keyCodes);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        SimpleIME.mBindingLayout.keyboard.tempSwipe = false;
                        // One-shot shift: after the first capital, caps drop back to lowercase.
                        // English layouts do this directly; other layouts do it through a
                        // simulated shift press.
                        if (!autoCapsSuppressed) {
                            autoCapsSuppressed = true;
                            if (Utils.isCapsOn) {
                                if (Utils.isEnglishCharacter()) {
                                    refreshDefaultLayout();
                                    caps = false;
                                    Utils.tmpdeletefalg = false;
                                    SimpleIME.mBindingLayout.keyboard.setShifted(false);
                                    SimpleIME.mBindingLayout.keyboard.invalidate();
                                } else {
                                    onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                }
                            }
                        }
                    }
                    if (Utils.SuggestionView && tmpShowSuggestion && !Utils.isSwipe) {
                        InputConnection ic = inputConnection;
                        if (ic != null) {
                            showhintnewkeyboard(fisrtCharCode, false, ic, true);
                        }
                    }
                    return;
                }
                // Lowercase or non-letter input. Fancy text is looked up by the raw code here, and
                // a null mapping commits nothing.
                if (!Utils.isSwipe) {
                    LoggerMain.e("msg", "Keyboard Small Click");
                    if (Utils.isEnglish() && isFancyFontDisplay && Utils.isApplyFancy) {
                        if (myInstaFontValue.containsKey(fisrtCharCode)) {
                            String fancyText = myInstaFontValue.get(fisrtCharCode);
                            if (fancyText != null) {
                                LoggerMain.e("msg", "type char 1 Test Check Second : " + fancyText);
                                LoggerMain.e("msg", "type char 6");
                                InputConnection ic = inputConnection;
                                if (ic != null) {
                                    ic.commitText(fancyText, 1);
                                }
                            }
                        } else {
                            int lang = Utils.CurrentLang;
                            if (lang != 33 && lang != 34) {
                                LoggerMain.e("msg", "type char 7");
                                if (!is_main_inputConnection_Enable) {
                                    LoggerMain.e("msg", "type char 3 " + lowerCase);
                                    InputConnection ic = inputConnection;
                                    if (ic != null) {
                                        ic.commitText(String.valueOf(lowerCase), 1);
                                    }
                                } else {
                                    LoggerMain.e("msg", "type char 88 else translate " + lowerCase);
                                    (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                    translatorInputConnection.commitText(String.valueOf(lowerCase), 1);
                                    LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                    includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                }
                            } else {
                                LoggerMain.e("msg", "type char 10");
                                processJamoInput(fisrtCharCode, keyCodes);
                            }
                        }
                    } else {
                        int lang = Utils.CurrentLang;
                        if (lang != 33 && lang != 34) {
                            if (inputConnection != null && String.valueOf(lowerCase) != null) {
                                LoggerMain.e("msg", "type char 8");
                                if (!is_main_inputConnection_Enable) {
                                    LoggerMain.e("msg", "type char 8 " + String.valueOf(lowerCase));
                                    inputConnection.commitText(String.valueOf(lowerCase), 1);
                                } else {
                                    LoggerMain.e("msg", "type char 8 else translate " + lowerCase);
                                    (translatorInputConnection = new CustomInputConnection(SimpleIME.mBindingLayout.includeTranslator.translatorEdittext)).beginBatchEdit();
                                    translatorInputConnection.commitText(String.valueOf(lowerCase), 1);
                                    LayoutKeyboardTranslatorBinding includeTranslator = SimpleIME.mBindingLayout.includeTranslator;
                                    includeTranslator.translation.setText(includeTranslator.translatorEdittext.getText());
                                }
                            }
                        } else {
                            LoggerMain.e("msg", "type char 9");
                            processJamoInput(fisrtCharCode, keyCodes);
                        }
                    }
                    LayoutKeyboardBinding bindingLayout = SimpleIME.mBindingLayout;
                    bindingLayout.keyboard.tempSwipe = false;
                    // While the template panel is visible, the typed character is appended to
                    // composingText and the templates are filtered by the current sentence.
                    if (templateAdapter != null && bindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                        composingText = composingText + lowerCase;
                        templateAdapter.getFilter().filter("" + getCurrentSentence());
                    } else {
                        composingText = "";
                    }
                }
                // '.' re-enables caps for the next sentence when automatic one-shot shift is off.
                if (fisrtCharCode == 46 && !Utils.isCapsOn) {
                    autoCapsSuppressed = false;
                    Utils.tmpdeletefalg = true;
                    refreshCapsLayout();
                }
                if (Utils.SuggestionView && tmpShowSuggestion && !Utils.isSwipe) {
                    InputConnection ic = inputConnection;
                    if (ic != null) {
                        showhintnewkeyboard(fisrtCharCode, false, ic, false);
                    }
                }
                // Codes 97 to 122 ('a' to 'z') mark caps as suppressed after a lowercase letter.
                if (fisrtCharCode >= 97 && fisrtCharCode <= 122) {
                    autoCapsSuppressed = true;
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LoggerMain.w("msg", "9 onKeyUp");
        // On release of the back key, close any helper screen opened from the keyboard
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0)
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Only the release of the back key gets here, because the middle test always holds for
            // ACTION_UP. Failures from the helper screens are swallowed so the event still reaches
            // super.onKeyUp.
            try {
                if (Utils.isSearchOpen && BrowserSearchActivity.Companion.getSearchAct() != null) {
                    BrowserSearchActivity.Companion.getSearchAct().onBackPressed();
                }
                if (Utils.isContactOpen && ContactListActivity.Companion.getAct() != null) {
                    ContactListActivity.Companion.getAct();
                }
                KeyboardHeightActivity keyboardHeightActivity = KeyboardHeightActivity.keyboardHeightActivity;
                if (keyboardHeightActivity != null) {
                    keyboardHeightActivity.onBackPressed();
                }
            } catch (Exception e) {

            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPinnedLongClick(int position) {
        // Listeners are rebound on each long click and capture this position, so paste, unpin and
        // delete act on the index the item had when it was pressed. Pinned entries are plain
        // strings, unlike the RecentClipboardboardList objects in the recent list.
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.VISIBLE);
        mBindingLayout.includeClipboardOne.tvPin.setText(R.string.unpin);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setText((CharSequence) pinnedClipboardList.get(position));
        LoggerMain.e("JASH", "onLongClick: ------------" + (String) pinnedClipboardList.get(position));
        mBindingLayout.includeClipboardOne.btnPaste.setOnClickListener(view -> onPinnedClipClick(position, view));
        mBindingLayout.includeClipboardOne.btnPin.setOnClickListener(view -> unpinClipboardItem(position, view));
        mBindingLayout.includeClipboardOne.btnDelete.setOnClickListener(view -> onPinnedItemRemove(position, view));
    }

    @Override
    public void onPress(final int keyCode) {
        LoggerMain.w("msg", "11 onPress");
        // Kept as the end character of a swipe; onRelease pairs it with Utils.fisrtCharCode.
        Utils.lastCharCode = keyCode;
        LoggerMain.w("msg", "Utils.isPreviewEnabled " + Utils.isPreviewEnabled);
        if (Utils.isPreviewEnabled) {
            // The stock preview stays off in both branches. When previews are enabled, the
            // keyboard view draws its own through pressEvent.
            mBindingLayout.keyboard.setPreviewEnabled(false);
            mBindingLayout.keyboard.pressEvent(keyCode, getCurrentInputConnection());
        } else {
            mBindingLayout.keyboard.setPreviewEnabled(false);
        }
        try {
            if (Utils.isSoundOn) {
                // Each key sound runs on its own thread so playback never delays key handling.
                // Errors are dropped, including running out of memory while starting the thread.
                new Thread() {
                    @Override
                    public void run() {
                        SimpleIME.playKeySound(SimpleIME.this, keyCode);
                    }
                }.start();
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        LoggerMain.w("msg", "onPress: isVibrateOn " + Utils.isVibrateOn);
        if (Utils.isVibrateOn)
            vibrate();
    }

    @Override
    public void onRecentLongClick(int position) {
        mBindingLayout.includeClipboardOne.rlClipboardItemLongClick.setVisibility(View.VISIBLE);
        mBindingLayout.includeClipboardOne.tvPin.setText(R.string.pin);
        mBindingLayout.includeClipboardOne.tvClipboardOneClickData.setText(((RecentClipboardboardList) recentClipboardList.get(position)).getText());
        mBindingLayout.includeClipboardOne.btnPaste.setOnClickListener(view -> onClipboardItemClick(position, view));
        mBindingLayout.includeClipboardOne.btnPin.setOnClickListener(view -> pinClipboardItem(position, view));
        mBindingLayout.includeClipboardOne.btnDelete.setOnClickListener(view -> onClipboardItemRemove(position, view));
    }

    @Override
    public void onRelease(int primaryCode) {
        LoggerMain.w("msg", "primaryCode== " + primaryCode);
        // Swipe words are resolved only outside email fields, and only for a single-pointer swipe.
        if (!isEmailAddress)
            if (mBindingLayout.keyboard.pointerCount == 1 && mBindingLayout.keyboard.tempSwipe) {
                if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                    if (clipboardManager.hasPrimaryClip()) {
                        if (clipboardText != null) {
                            // These branches act only where candidate_font_height resolves to zero
                            // pixels.
                            if (getResources().getDimensionPixelSize(R.dimen.candidate_font_height) == 0) {
                                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.VISIBLE);
                                Log.w("TAG", "onRelease:_____if_____ ");
                            }
                        }
                    }
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 8");
                }
                if (getResources().getDimensionPixelSize(R.dimen.candidate_font_height) == 0) {
                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    Log.w("TAG", "onRelease:>>>>>if>>>>> ");
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 8");
                }
                // Resolve the swiped word in the background, then commit it
                new AsyncTask<Void, Void, String>() {
                    CopyOfSnippetModel snippetModel;

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    public String doInBackground(Void... voids) {

                        String start = Utils.fisrtCharCode + "";
                        String end = Utils.lastCharCode + "";
                        // Each stored char code is turned into a decimal string and back into one
                        // character, so a code of 104 gives "h".
                        start = (char) Integer.parseInt(start) + "";
                        end = (char) Integer.parseInt(end) + "";
                        LoggerMain.w("msg", "start== " + start + "==end== " + end);
                        tmpShowSuggestion = true;

                        // The end character is passed first and the start character second. If no
                        // words come back or anything throws, the result is an empty string.
                        ArrayList<String> listOfWords = Utils.getSwipeSuggestion(end, start);
                        String[] listOfWordsStr = listOfWords.toArray(new String[(listOfWords.size())]);
                        LoggerMain.w("msg", "listOfWords== " + listOfWords.size());
                        try {
                            if (listOfWordsStr.length > 0) {
                                snippetModel = new CopyOfSnippetModel(listOfWordsStr);
                                String word = snippetModel.getInstance(listOfWords, Utils.SwipeWords.length(), Utils.SwipeWords.toLowerCase().toCharArray());
                                SimpleIME.setCurrentText(SimpleIME.this, word);
                                LoggerMain.w("msg", "word== " + SimpleIME.getCurrentText(SimpleIME.this));
                                return SimpleIME.getCurrentText(SimpleIME.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                    @Override
                    public void onPostExecute(String suggestedWord) {


                        LoggerMain.w("msg", "suggestedWord== " + suggestedWord);
                        try {
                            if (Utils.isSwipe) {

                                if (suggestedWord.length() >= 0) {
                                    if (SimpleIME.getTemplateAdapter(SimpleIME.this) != null) {
                                        if (mBindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                                            SimpleIME.setComposingText(SimpleIME.this, SimpleIME.getComposingText(SimpleIME.this) + " " + suggestedWord.trim());
                                            if (SimpleIME.getComposingText(SimpleIME.this).length() > 0) {
                                                SimpleIME.getTemplateAdapter(SimpleIME.this).getFilter().filter(SimpleIME.getCurrentSentence(SimpleIME.this).trim());
                                            }
                                        }
                                    }


                                    if (Utils.isEnglish()) {
                                        if (isFancyFontDisplay) {
                                            if (Utils.isApplyFancy) {
                                                suggestedWord = suggestedWord.trim();
                                                char[] chars = suggestedWord.toCharArray();


                                                String fancyWord = "";
                                                // Each character is swapped for its fancy form. If
                                                // any character has no mapping, the whole word falls
                                                // back to the plain characters, so "ab1" with no
                                                // entry for '1' is committed as "ab1".
                                                for (int i = 0; i < chars.length; i++) {
                                                    if (myInstaFontValue.containsKey((int) chars[i])) {
                                                        fancyWord += myInstaFontValue.get((int) chars[i]);
                                                    } else {
                                                        fancyWord = String.valueOf(chars);
                                                        break;
                                                    }
                                                }
                                                suggestedWord = fancyWord;
                                            }
                                        }
                                    }

                                    InputConnection inputConnection = getCurrentInputConnection();
                                    // An empty result means nothing precedes the cursor. A leading
                                    // space is added only when there is text before it.
                                    CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(5, 0);
                                    if (textBeforeCursor.length() != 0) {

                                        // With the translator panel active, the word goes into its
                                        // edit text instead of the target app, and the translation
                                        // view mirrors that text.
                                        if (!is_main_inputConnection_Enable) {
                                            SimpleIME.commitPlainText(SimpleIME.this, " " + suggestedWord);
                                        } else {

                                            translatorSwipeInputConnection = new CustomInputConnection(mBindingLayout.includeTranslator.translatorEdittext);

                                            translatorSwipeInputConnection.beginBatchEdit();
                                            translatorSwipeInputConnection.commitText(" " + suggestedWord, 1);
                                            mBindingLayout.includeTranslator.translation.setText(mBindingLayout.includeTranslator.translatorEdittext.getText());
                                        }


                                    } else {
                                        EditorInfo editorInfo = getCurrentInputEditorInfo();
                                        // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field
                                        // carrying that flag never equals one of these actions and
                                        // still gets a capital first letter.
                                        int actionId = editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                        if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                                            try {
                                                if (!Utils.isApplyFancy) {
                                                    // An empty word makes substring throw. The catch
                                                    // then skips capitalising, and the empty word is
                                                    // still committed below.
                                                    suggestedWord = suggestedWord.substring(0, 1).toUpperCase() + suggestedWord.substring(1);
                                                }


                                                if (Utils.isEnglishCharacter()) {
                                                    SimpleIME.setAutoCapsSuppressed(SimpleIME.this, false);
                                                    // With caps set, a shift key press is sent.
                                                    caps = true;
                                                    onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (!is_main_inputConnection_Enable) {
                                            SimpleIME.commitPlainText(SimpleIME.this, suggestedWord);
                                        } else {

                                            translatorSwipeInputConnection = new CustomInputConnection(mBindingLayout.includeTranslator.translatorEdittext);

                                            translatorSwipeInputConnection.beginBatchEdit();
                                            translatorSwipeInputConnection.commitText(suggestedWord, 1);
                                            mBindingLayout.includeTranslator.translation.setText(mBindingLayout.includeTranslator.translatorEdittext.getText());
                                        }
                                    }


                                }
                                // When no words were found, snippetModel is still null, so this
                                // throws and the catch below clears Utils.isSwipe. A null from
                                // getTextBeforeCursor ends in the same catch. Either way a swipe
                                // is handled only once.
                                snippetModel.getSuggestionList();
                                Utils.isSwipe = false;
                            }

                        } catch (Exception e) {
                            Utils.isSwipe = false;
                        }

                    }
                }.execute();
            }
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Input has started but the view may not be shown yet, so observers see STARTED rather
        // than RESUMED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }


    @Override
    @SuppressLint("NewApi")
    public void onStartInputView(EditorInfo info, boolean restarting) {
        LoggerMain.e("CHECK_LOG", "onStartInputView()");
        LoggerMain.w("msg", "6 onStartInputView");
        super.onStartInputView(info, restarting);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        // Per-field state is cleared before the editor is examined, so flags from the previous
        // field never carry over into this one.
        suggestionAdapter = null;
        suggestionWords = null;
        LoggerMain.e("JASH", "onStartInputView: ---------------else158---------" + FirebaseConfig.remoteConfig.getString(FirebaseConfig.version_code));

        isFancyFontDisplay = false;
        isEmailAddress = false;
        emailAddressPending = false;
        isNumPwd = false;

        // A fresh buffer per field, so composing text never spans two editors.
        composingBuffer = new StringBuffer();

        isRichContentGIFSupported = AbstractKeyboardUtils.isRichContentSupported(info);
        isImageMimeSupported = AbstractKeyboardUtils.isRichMimeTypeSupported(info, "image/*");

        this.currentPackageName = info.packageName;


        LoggerMain.w("msg", "mPackageNametmp " + currentPackageName);
        if (voiceRecognitionTrigger != null) {
            voiceRecognitionTrigger.onStartInputView();
        }

        updateFancyFontDisplay(info);
        // The framework builds the first view itself. Every later start rebuilds it so current
        // settings take effect.
        if (this.inputViewCreated) {
            setInputView(onCreateInputView());
        } else {
            this.inputViewCreated = true;
            // The first view is kept, so its suggestion adapter, cleared above, is made again.
            initAdapter();
        }
        int fieldVariation = (info.inputType & InputType.TYPE_MASK_VARIATION);

        int fieldClass = (info.inputType & InputType.TYPE_MASK_CLASS);
        switch (fieldClass) {

            case InputType.TYPE_CLASS_TEXT: {
                if (fieldVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || fieldVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    tmpShowSuggestion = false;
                    isChatApp = false;
                }

                if (fieldVariation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    // The email layout applies only when Utils.CurrentLang is 0. If
                    // Utils.flg_lang_change is not a valid index into the layout arrays, entry 0
                    // is used instead.
                    if (Utils.CurrentLang == 0) {
                        isEmailAddress = true;
                        emailAddressPending = true;
                        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                            if (Utils.flg_lang_change == 1) {
                                try {

                                    // Adds 30 to the height when Utils.flg_lang_change is 1; the
                                    // other number-row case adds numberRowOffset instead.
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], 30 + keyboardHeight, 0);
                                } catch (Exception e) {
                                    LogException.logError("Error in addEmailLayoutKeyboard", e);
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], 30 + keyboardHeight, 0);
                                }

                            } else {

                                try {
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[Utils.flg_lang_change], keyboardHeight + numberRowOffset, 0);
                                } catch (Exception e) {
                                    LogException.logError("Error in addEmailLayoutKeyboard", e);
                                    currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty1[0], keyboardHeight + numberRowOffset, 0);
                                }
                            }
                            mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                        } else {
                            try {
                                currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[Utils.flg_lang_change], keyboardHeight, 0);
                            } catch (Exception e) {
                                LogException.logError("Error in addEmailLayoutKeyboard", e);
                                currentKeyboard = new MyKeyBoard(this, EmojiUtilsModel.emaildefaultQueerty[0], keyboardHeight, 0);
                            }
                        }
                        mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                    }
                    isChatApp = false;
                    tmpShowSuggestion = true;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_URI) {
                    tmpShowSuggestion = true;
                    isChatApp = false;
                    isEmailAddress = false;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE) {
                    isFancyFontDisplay = true;
                } else if (fieldVariation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    isEmailAddress = false;
                    isChatApp = false;
                    tmpShowSuggestion = true;
                }
                // These flag checks run after the variation checks and override them. The
                // no-suggestions flag turns suggestions off; a password field carrying the
                // auto-complete flag shows them again.
                if ((info.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0) {
                    tmpShowSuggestion = false;
                    isChatApp = false;
                    isEmailAddress = false;
                }
                if ((info.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    tmpShowSuggestion = true;
                    isChatApp = false;
                    isEmailAddress = false;
                }

                break;
            }
            case InputType.TYPE_CLASS_NUMBER:
                // Numbers
                isNumPwd = true;
                // With the number-row preference on, numberRowOffset is added to the height;
                // otherwise numberPadHeightCut is subtracted. The phone and date cases below size the
                // keyboard the same way.
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    LoggerMain.w("msg", "TYPE_CLASS_NUMBER if----------------------");
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight + numberRowOffset, 0);
                } else {
                    LoggerMain.w("msg", "TYPE_CLASS_NUMBER else----------------------");
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight - numberPadHeightCut, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                tmpShowSuggestion = false;
                isChatApp = false;
                break;

            // Unlike number fields, phone and date fields leave tmpShowSuggestion and isChatApp at
            // whatever value they already hold.
            case InputType.TYPE_CLASS_PHONE: {
                // Phones
                isNumPwd = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight + numberRowOffset, 0);
                } else {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight - numberPadHeightCut, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                isEmailAddress = false;
                break;
            }

            case InputType.TYPE_CLASS_DATETIME: {
                // Date
                isNumPwd = true;
                if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight + numberRowOffset, 0);
                } else {
                    currentKeyboard = new MyKeyBoard(getApplicationContext(), R.xml.numpass_querty, keyboardHeight - numberPadHeightCut, 0);
                }
                mBindingLayout.keyboard.setKeyboard(currentKeyboard);
                break;
            }
        }

        // Runs before the landscape override below, so it sees the editor's own imeOptions.
        applyEditorSettings();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // This replaces every imeOptions bit rather than adding one. In landscape, later reads
            // of this EditorInfo find no action, and the swipe commit path then treats the field
            // as having none.
            info.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }
        try {
            if (mBindingLayout.keyboard != null) {
                // Popups left over from the previous field are closed before the keyboard is
                // shown.
                mBindingLayout.keyboard.dismissPreviewPopUp(0);
                mBindingLayout.keyboard.dismissLongPressPopup();
                mBindingLayout.keyboard.dismissCharChoices();

            }
        } catch (Exception e) {
            LogException.logError("Error in dissmissPopup", e);
        }
        try {
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogException.logError("Error in check Keyboard Visibility", e);
        }
        LoggerMain.e("CHECK_LOG", "detectUserNotUsedApp()");
        // Runs only with a network connection and the remote-config switch turned on.
        if (Utils.isNetworkAvailable(Con) &&
                FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.random_functionality_show_to_keyboard)) {
            detectUserNotUsedApp();
        }

        try {
            // Errors here are dropped so showTopBanner still runs.
            MainApp.getInstance().initializeScreenInstance();
            SnObject snObject = SnObject.INSTANCE;
            snObject.startStickyNotification(this);

        } catch (Exception e) {
        }

        showTopBanner();
    }

    public class StickerTopClickListener implements View.OnClickListener {
        public StickerTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.setStickerKeyboardOpen(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker),
                    UData.bundle, false);
            SimpleIME.this.openSticker();
        }
    }

    public class ThemeTopClickListener implements View.OnClickListener {
        public ThemeTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.this.dismissPopupNew();
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_theme),
                    UData.bundle, false);
            Intent intent = new Intent(SimpleIME.this.getApplicationContext(), ListOnlineThemeActivity.class);
            intent.putExtra("fromKbd", true);
            // ListOnlineThemeActivity is also opened by StickerMoreClickListener with the same
            // "fromKbd" extra. The stored "flg" value (1 here, 3 there) is the only difference
            // between the two launches.
            PreferenceManager.saveData(SimpleIME.this.getApplicationContext(), "flg", 1);
            // A service has no activity task of its own, so NEW_TASK is required here. CLEAR_TASK
            // also drops whatever was already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SimpleIME.this.startActivity(intent);
        }
    }

    public class CloseTopClickListener implements View.OnClickListener {
        public CloseTopClickListener() {}

        @Override
        public void onClick(View view) {
            SimpleIME.this.dismissPopupNew();
            // The keyboard window is hidden before any open search or contact screen is closed.
            // Exceptions from closing those screens are ignored so that the keyboard still closes.
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            try {
                if (Utils.isSearchOpen) {
                    BrowserSearchActivity.Companion companion = BrowserSearchActivity.Companion;
                    if (companion.getSearchAct() != null) {
                        companion.getSearchAct().onBackPressed();
                    }
                }
                if (Utils.isContactOpen) {
                    ContactListActivity.Companion companion = ContactListActivity.Companion;
                    if (companion.getAct() != null) {
                        companion.getAct();
                    }
                }
            } catch (Exception e) {}
        }
    }

    public class GameTopClickListener implements View.OnClickListener {
        public GameTopClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_game),
                    UData.bundle, false);
            // The popup and keyboard are closed before the game screen starts, so the keyboard is
            // not left on screen over it.
            SimpleIME.this.dismissPopupNew();
            SimpleIME.this.requestHideSelf(0);
            SimpleIME.mBindingLayout.keyboard.closing();
            SimpleIME ime = SimpleIME.this;
            UtilsKt.gameZoneMainActivity(ime, SimpleIME.getLogTag(ime));
        }
    }

    public class StickerMoreClickListener implements View.OnClickListener {
        public StickerMoreClickListener() {}

        @Override
        public void onClick(View view) {
            AppEventHandler.Companion.getInstance()
                    .logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this),
                    SimpleIME.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker_more),
                    new Bundle(), false);
            Intent intent = new Intent(SimpleIME.this.getApplicationContext(), ListOnlineThemeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("fromKbd", true);
            PreferenceManager.saveData(SimpleIME.this.getApplicationContext(), "flg", 3);
            SimpleIME.this.startActivity(intent);
        }
    }

    /** Replaces the typed template prefix with the chosen template text and returns to the keyboard. */
    @SuppressLint("WrongConstant")
    public void onTemplateItemClick(String s) {
        hideTitleBarMenu();
        templateMode = false;
        // Removes exactly as many characters before the cursor as the stored template prefix has.
        // The prefix is then cleared, so a second click has nothing left to delete.
        ims.getCurrentInputConnection().deleteSurroundingText(Utils.tempTemplateItem.length(), 0);
        Utils.tempTemplateItem = "";
        // The first letter is capitalised only when some text precedes the cursor, up to 5
        // characters. For example, "hello" becomes "Hello " after existing text but stays "hello "
        // in an empty field. In the capitalising case, s must not be empty, or substring(0, 1)
        // throws.
        String textToCommit = ims.getCurrentInputConnection().getTextBeforeCursor(5, 0).toString().length() > 0
                ? s.substring(0, 1).toUpperCase() + s.substring(1) : s;
        ims.getCurrentInputConnection().commitText(textToCommit + " ", 0);
        ExtractedText extractedText = ims.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
        // lastExtractedText is replaced only when the field's full text is not already contained
        // in it.
        if (extractedText != null && !lastExtractedText.contains(extractedText.text)) {
            lastExtractedText = (String) extractedText.text;
        }
        // The template panel goes GONE and the keyboard becomes VISIBLE, which returns
        // input to normal typing.
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onText(CharSequence sequence) {}

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    @Override
    public void onWindowHidden() {
        // Hiding the window resets the emoji panel, so the next show starts on the letter
        // keyboard. Failures are ignored because the binding may not be ready.
        try {
            capsLocked = false;
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        } catch (Exception e) {}
    }

    @Override
    public void onWindowShown() {
        LoggerMain.w("msg", "13 onWindowShown");
        try {
            // Any exception from showing emoji icons is ignored so that showing the window is
            // never interrupted.
            emojiActions.ShowEmojIcon();
        } catch (Exception e) {}
    }

    public final void openPremiumScreen() {
        AppEventHandler.Companion companion = AppEventHandler.Companion;
        companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_get_premium), UData.bundle,
                false);
        companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_)
                + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.keyboard), new Bundle(), false);
        // Cleared before launch so the purchase screen is not treated as opened from the intro
        // screen.
        PreferenceManager.saveData(Con, "is_for_introscreen", false);
        Intent intent = new Intent(getApplicationContext(), SubscriptionPurchaseActivity.class);
        intent.putExtra("FROM_KEYBOARD", true);
        // NEW_TASK | CLEAR_TOP: a new task is needed because this is a
        // service, and CLEAR_TOP reuses an existing purchase screen instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /** Hides the keyboard panels and shows the menu screen in their place. */
    public final void resetToThemeMenu() {
        mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
        dismissPopupNew();
        capsLocked = false;
        templateMode = false;
        Utils.wordExist = true;
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
            mBindingLayout.keyboardly.setVisibility(View.GONE);
        }
        try {
            mBindingLayout.optionMenus.removeAllViews();
        } catch (Exception e) {}
        // INVISIBLE rather than GONE keeps the top bar's space. That keeps its height valid
        // for sizing the title bar on the next line.
        mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);
        // The title bar takes the top bar's height and the menu takes the contents' height, so the
        // menu fills exactly the keyboard's area. If these views are not yet laid out, getHeight
        // returns 0 and the panels collapse.
        mBindingLayout.relativeTitleBarMenu.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mBindingLayout.includeTopView.rlTop.getHeight()));
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.VISIBLE);
        mBindingLayout.tvCommonAllTitle.setText(Con.getResources()
                .getString(my.photo.picture.keyboard.keyboard.theme.R.string.menu));
        mBindingLayout.includeMenus.themeMenulay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mBindingLayout.contents.getHeight()));
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.VISIBLE);
    }

    public final void openSettings() {
        AppEventHandler.Companion.getInstance()
                .logFirebaseEventsMessagesNewModel(tag,
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_settings), UData.bundle, false);
        hideThemeMenuIfVisible();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), MySettingActivity.class);
        // NEW_TASK is needed to start an activity from the service. CLEAR_TOP, added next,
        // brings an existing settings screen forward instead of creating a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    public final void setupClickListeners() {
        LoggerMain.w("msg", "4 menuTopBackClick");
        mBindingLayout.includeTopView.mrlTopViewAllMenus.setOnClickListener(new AllMenusClickListener());
        mBindingLayout.includeTopView.mrlTopViewEmoji.setOnClickListener(new StickerTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewTheme.setOnClickListener(new ThemeTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewVoice.setOnClickListener(voiceClickListener);
        // Swallows clicks so they do not reach the views behind the speech panel
        mBindingLayout.includeSpeech.speechRecognizerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        SimpleIME ime = this;
        // A touch on this key runs the backspace handler through RepeatListener with the timings
        // 200 and 100.
        mBindingLayout.includeSpeech.ivDeleteTxt.setOnTouchListener(new RepeatListener(200, 100,
                view -> ime.onBackspaceClick(view)));
        // Returning true consumes the long press, so no ordinary click follows it.
        mBindingLayout.includeSpeech.ivDeleteTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                SimpleIME.this.handleDeleteWithAsyncTask();
                return true;
            }
        });
        mBindingLayout.includeSpeech.speechClosedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both close and back leave voice typing and refresh the keyboard state. ivVoiceOn
                // only leaves voice typing.
                SimpleIME.this.voiceTypingOff();
                SimpleIME.showKeyboardAfterSpeech(SimpleIME.this);
            }
        });
        mBindingLayout.includeSpeech.speechBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.this.voiceTypingOff();
                SimpleIME.showKeyboardAfterSpeech(SimpleIME.this);
            }
        });
        mBindingLayout.includeSpeech.ivVoiceOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.this.voiceTypingOff();
            }
        });
        mBindingLayout.includeSpeech.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleIME.onVoiceButtonClick(SimpleIME.this);
            }
        });
        mBindingLayout.includeTopView.btnFancyFont.setOnClickListener(new FancyFontClickListener());
        mBindingLayout.includeTopView.mrlTopViewClose.setOnClickListener(new CloseTopClickListener());
        mBindingLayout.includeTopView.mrlTopViewGame.setOnClickListener(new GameTopClickListener());
        mBindingLayout.mrlTitleBarMenuBack.setOnClickListener(new MenuBackClickListener());
        mBindingLayout.mrlTitleBarMenuKeyboard.setOnClickListener(new MenuKeyboardClickListener());
        mBindingLayout.includeEmoji.mainEmojiBack.setOnClickListener(new EmojiBackClickListener());
        mBindingLayout.includeEmoji.relEmoji.setOnClickListener(new EmojiTabClickListener());
        mBindingLayout.includeEmoji.deletekamojikeyboardlay.setOnClickListener(new OnDeleteTextARtOrKamojiCLick());
        mBindingLayout.includeEmoji.deleteArtkeyboardlay.setOnClickListener(new OnDeleteTextARtOrKamojiCLick());
        mBindingLayout.includeEmoji.mrlTabProfile.setOnClickListener(new ProfileTabClickListener());
        mBindingLayout.includeEmoji.mrlTabStore.setOnClickListener(new StoreTabClickListener());
        mBindingLayout.includeEmoji.mrlTabArt.setOnClickListener(new ArtTabClickListener());
        mBindingLayout.includeEmoji.mrlTabKamoji.setOnClickListener(new KamojiTabClickListener());
        // The add-new and download buttons share one listener, so both open the theme list in its
        // sticker mode.
        mBindingLayout.includeEmoji.mrlEmojiAddNew.setOnClickListener(new StickerMoreClickListener());
        mBindingLayout.includeEmoji.mrlEmojiDownload.setOnClickListener(new StickerMoreClickListener());
        mBindingLayout.includeEmoji.mrlEmojiGif.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.closeArtkeyboardlay.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.mrlEmojiKeyboard.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.closekamojikeyboardlay.setOnClickListener(new EmojiBarClickListener());
        mBindingLayout.includeEmoji.rlWhenBlank.setOnClickListener(new AddArtClickListener());
        mBindingLayout.includeEmoji.ADDArtkeyboardlay.setOnClickListener(new AddArtClickListener());
        mBindingLayout.includeEmoji.rlKamojiWhenBlank.setOnClickListener(new AddKamojiClickListener());
        mBindingLayout.includeEmoji.ADDKAmojikeyboardlay.setOnClickListener(new AddKamojiClickListener());
        mBindingLayout.includeTemplet.upkeyboard.setOnClickListener(new TemplateUpKeyboardClickListener());
    }

    /** Sends a key down followed by a key up for the given key code. */
    public final void sendKeyPress(int i) {
        // Down must come before up. A key sent only as down could be treated by the editor
        // as still held.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, i));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, i));
    }

    public void openInstaFontDetailActivity(String s) {
        Intent intent = createSplashIntent();
        // These extras are the string "true", not booleans, so the receiving screen must read them
        // as strings.
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_from_keyboard), "true");
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_is_internal_redirect),
                "true");
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_internal_external_value),
                Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enum_insta_font_id));
        intent.putExtra(Con.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_id), s);
        Con.startActivity(intent);
    }

    public void openSticker() {
        // Does nothing when stickers are disabled, and the panel stays as it was.
        if (isStickerKeyboardOpen) {
            hideInstaFontIfVisible();
            resetEmojiPanelState();
            // Old panel content is cleared before sticker tabs load, so views from a previous
            // panel are not shown with the stickers.
            dismissPopupNew();
            mBindingLayout.includeEmoji.mainEmoji.setBackgroundColor(backgroundColor);
            mBindingLayout.contentFramelayout.removeAllViews();
            clearEmojiPanelContent();
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            }
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.VISIBLE);
            // The sticker panel is as tall as the keyboard plus extraHeight. For example, 800 +
            // 120 gives a 920 px panel.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    keyboardHeight + extraHeight));
            loadStickerTabs(CommonExtKt.getStickerFilePath(this));
            highlightEmojiTab("sticker");
            // The emoji pager and its tabs are hidden so that only the sticker content shows in
            // the shared emoji layout.
            EmojiconsPopup.emojisPager.setVisibility(View.GONE);
            EmojiconsPopup.tabs.setVisibility(View.GONE);
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            capsLocked = true;
            Utils.wordExist = true;
            // Hiding the normal contents and option menus stops them showing through or under the
            // sticker panel.
            mBindingLayout.contents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
        }
    }

    /**
     * Handles one typed character for transliterated Indic input. When test is false, i is
     * appended to composingBuffer and committed at once. When test is true, nothing is typed and
     * the current buffer is only re-checked.
     */
    public void performIndic(InputConnection inputConnection, int i, boolean test) {

        StringBuilder mainUrl_new = new StringBuilder();
        LoggerMain.w("msg", "performIndic " + (char) i);

        if (!test) {
            composingBuffer.append((char) i);
            if (inputConnection != null) {
                inputConnection.commitText("" + ((char) i), 1);
            }
        }

        try {
            if (test) {
                // In check mode an empty buffer means nothing is left to transliterate. The
                // candidate strip is swapped back for the main menu.
                if (composingBuffer.length() <= 0) {
                    if (suggestionAdapter != null) {
                        suggestionAdapter.clear();
                        composingBuffer = new StringBuffer();
                        if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                            LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 5");
                            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_11",e,"performIndic","Main View is visible if enter text length is 0");
        }


        if ((char) i == ' ') {
            String lastWord;

            String[] words = composingBuffer.toString().split(" ");
            // A space right after another space has no word in front of it, so nothing is
            // replaced. The buffer already ends with the new space here.
            if (composingBuffer.toString().length() >= 2 &&
                    ("" + composingBuffer.toString().charAt(composingBuffer.toString().length() - 2)).matches(" ")) {

            } else {
                if (words != null && words.length > 0)
                    if (suggestionAdapter != null && !suggestionAdapter.getIndicNoInternetError()) {
                        // split(" ") drops trailing empty strings, so "namaste " yields lastWord
                        // "namaste" and not "".
                        lastWord = words[words.length - 1];
                        LoggerMain.w("msg", "lastWord " + lastWord + " All " + composingBuffer);
                        final String fristSuggestWord = suggestionAdapter.getFristSuggestWord();
                        LoggerMain.w("msg", "space hit " + fristSuggestWord);
                        LoggerMain.w("msg", "space hit " + (lastWord.length() + 1));

                        // A lookup for this word may still be in flight. Its answer is awaited
                        // rather than using the adapter's possibly stale first word.
                        if (networkRequest != null && networkRequest.isRunning()) {
                            // Replace the typed word with the first transliteration once the pending request answers
                            networkRequest.getAsJSONArray(new JSONArrayRequestListener() {
                                @Override
                                public void onResponse(JSONArray response) {
                                    JSONArray candidates = null;
                                    try {
                                        // The candidate list is read from element [1][0][1] of the
                                        // response. Any other shape throws JSONException and the
                                        // typed word stays as it is.
                                        candidates = response.getJSONArray(1).getJSONArray(0).getJSONArray(1);
                                        String jsonArray = "" + candidates.toString();
                                        LoggerMain.d("msg", "jsonArray " + jsonArray);

                                        if (candidates.length() > 0 && getTextBuffer(SimpleIME.this).length() > 0) {
                                            inputConnection.beginBatchEdit();
                                            // Deletes the word plus the space just committed. With
                                            // "namaste " that is 7 + 1 = 8 characters, and the
                                            // candidate is then committed with its own space.
                                            inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                            inputConnection.commitText(candidates.getString(0) + " ", 1);
                                            inputConnection.endBatchEdit();

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(ANError anError) {
                                }
                            });

                        } else {
                                // Without a pending request, the adapter's current first
                                // suggestion replaces the word. Nothing changes if it is null or
                                // empty or the buffer is empty.
                                if (fristSuggestWord != null && fristSuggestWord.length() > 0 && composingBuffer.length() > 0) {

                                    inputConnection.beginBatchEdit();
                                    inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                    inputConnection.commitText(fristSuggestWord + " ", 1);
                                    inputConnection.endBatchEdit();
                                }
                        }
                    }
            }

            // After every space the candidate strip is cleared and the main menu shown, whether or
            // not a replacement happened.
            try {
                if (suggestionAdapter != null) {
                    suggestionAdapter.clear();
                    if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                        LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 6");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                addCrashData(e.getMessage(),"TAG_12",e,"performIndic","Main View is visible if other Indic language has no response");
            }


        } else {
            try {
                String lastWord;
                if (composingBuffer != null) {
                    String[] words = composingBuffer.toString().split(" ");
                    if (words != null && words.length > 0) {
                        lastWord = words[words.length - 1];


                        // The word is URL-encoded as UTF-8 before it goes into the query, and
                        // num=10 asks for up to ten candidates.
                        mainUrl_new.append("https://www.google.com/inputtools/request?ime=transliteration_en_"+getIndicCode()+"&text=");
                        mainUrl_new.append(URLEncoder.encode(lastWord.trim(), "UTF-8"));
                        mainUrl_new.append("&num=10");

                        LoggerMain.w("msg", "Entered Word " + lastWord);
                        LoggerMain.w("msg", "Link " + mainUrl_new.toString());
                        LoggerMain.w("msg", "CurrentLang " + getIndicCode());

                        // No request is made for an empty word or when getIndicCode() returns an
                        // empty string.
                        if (lastWord.length() != 0 && !getIndicCode().equalsIgnoreCase("")) {
                            if (Utils.isNetworkConnected(SimpleIME.this)) {
                                LoggerMain.w("msg", "isNetworkConnected true");
                                loadWordSuggestions(mainUrl_new.toString(), lastWord);

                            } else {
                                LoggerMain.w("msg", "isNetworkConnected false");
                                if (suggestionAdapter != null) {
                                    suggestionAdapter.clear();
                                    // The no-internet flag also stops the space branch above from
                                    // replacing words until it is cleared.
                                    suggestionAdapter.setIndicNoInternetError(true);
                                    if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.VISIBLE) {
                                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);

                                    }
                                }
                            }
                        } else {

                            if (suggestionAdapter != null) {
                                suggestionAdapter.clear();
                                if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE) {
                                    mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                                    mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 7");
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                addCrashData(e.getMessage(),"TAG_13",e,"performIndic","show please turn on internet connection for other indic language");
            }
        }
    }

    /**
     * i is the position of the chosen suggestion and charSequence its text. Nothing happens when
     * composingBuffer is empty.
     */
    public void pickSuggestionManually(int i, CharSequence charSequence) {

        LoggerMain.w("msg", "pickSuggestionManually " + charSequence);

        if (composingBuffer.length() <= 0) {
            return;
        }

        final InputConnection inputConnection = getCurrentInputConnection();
        String all = composingBuffer.toString();
        // A trailing space in the buffer means the word was already closed, so the deletions below
        // remove one extra character.
        String checkLastChar = composingBuffer.toString().substring(composingBuffer.toString().length() - 1);
        String previousWord;
        try {
            if(suggestionAdapter!=null && !suggestionAdapter.isIndic()) {
                String[] words = composingBuffer.toString().split(" ");
                // Word priority is raised only when the buffer holds at least two space-separated
                // tokens.
                if (words != null && words.length > 1) {
                    previousWord = words[words.length - 1];
                    LoggerMain.w("msg", "all  " + composingBuffer);
                    LoggerMain.w("msg", "lastWord 4608" + previousWord);
                    suggestEngine.increaseWordPriority(previousWord.trim(), charSequence.toString().trim());
                }
            }else {
                // Indic input never uses next-word prediction, so the pick is always treated as a
                // correction of the current word.
                isNextWordSuggest=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_3",e,"pickSuggestionManually","Get last word and Manage Word priority");
        }

        LoggerMain.w("msg", "isNextWordSuggest " + isNextWordSuggest);

        // When false, the suggestions are corrections of the word being typed. When true, they are
        // predictions for the next word.
        if (!isNextWordSuggest) {

            // Picking the first suggestion when it is not a known word adds it to the dictionary
            // and returns without editing text. Words shorter than 2 characters are not added.
            final boolean showingAddToDictionaryHint =
                    i == 0 && !suggestEngine.isValidWord(charSequence);

            LoggerMain.w("msg", "showingAddToDictionaryHint " + showingAddToDictionaryHint);

            if (showingAddToDictionaryHint) {
                if (suggestionAdapter != null) {
                        if (charSequence.length() >= 2) {
                            addWordToDictionary(charSequence.toString());
                        }
                    return;
                }
            } else {

                String lastWord;

                String[] words = composingBuffer.toString().split(" ");
                if (words != null && words.length > 0) {
                    try {
                        lastWord = words[words.length - 1];
                        LoggerMain.w("msg", "lastWord " + lastWord + " " + lastWord.length());



                        if (inputConnection != null) {
                            // Deletion, commit and correction are grouped in one batch edit so the
                            // editor applies them together.
                            inputConnection.beginBatchEdit();
                        }

                        // With buffer "helo " the last word is "helo". That deletes 4 + 1 = 5
                        // characters before "hello " is committed.
                        if (checkLastChar != null && checkLastChar.length() > 0 && checkLastChar.matches(" ")) {
                            inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                        } else {
                            inputConnection.deleteSurroundingText(lastWord.length(), 0);
                        }

                        inputConnection.commitText(charSequence.toString() + " ", 1);

                        if(suggestionAdapter!=null && !suggestionAdapter.getIndicNoInternetError()) {
                            // The buffer copy of the word is rewritten only when the no-internet
                            // flag is off.
                            composingBuffer.replace(all.length() - lastWord.length(), all.length(), charSequence.toString() + " ");
                        }

                        inputConnection.commitCorrection(
                                new CorrectionInfo(all.length() - lastWord.length(), lastWord, charSequence.toString()));

                        inputConnection.endBatchEdit();
                        if (suggestionAdapter != null) {
                            suggestionAdapter.replaceTypedWord(lastWord);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        addCrashData(e.getMessage(),"TAG_4",e,"pickSuggestionManually","Word correction and send to edittext");
                    }

                }
            }
            // After a correction the next pick is taken as a next-word prediction.
            isNextWordSuggest = true;
        } else {
            // Indic or adapter-less input still replaces the last word, and only when the buffer
            // holds more than one token.
            if (suggestionAdapter == null || suggestionAdapter.isIndic()) {
                String lastWord;

                String[] words = composingBuffer.toString().split(" ");

                if (words != null && words.length > 1) {

                    lastWord = words[words.length - 1];
                    if (checkLastChar != null && checkLastChar.length() > 0 && checkLastChar.matches(" ")) {
                        inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                    } else {
                        inputConnection.deleteSurroundingText(lastWord.length(), 0);
                    }
                    inputConnection.commitText(charSequence.toString() + " ", 1);
                    composingBuffer.replace(all.length() - lastWord.length(), all.length(), charSequence.toString() + " ");
                }
            } else {
                // A predicted word is appended with a trailing space. The mode stays on next-word
                // prediction.
                inputConnection.commitText(charSequence+ " ", 1);
                composingBuffer.append(charSequence+ " ");
                isNextWordSuggest = true;
            }
        }

        try {
            // Next-word suggestions are loaded for the picked word. It counts as valid if either
            // its lowercase form or its form as written is in the dictionary.
            setSuggestions(suggestEngine.getNextSuggestions(charSequence, false),
                    false,
                    suggestEngine.isValidWord(charSequence.toString().toLowerCase()) ||
                            suggestEngine.isValidWord(charSequence.toString()),
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_5",e,"pickSuggestionManually","check word is valid or not and get suggestion list");
        }
    }





    /**
     * Categories are loaded before the category and store lists are set up, and scroll listeners
     * are attached last.
     */
    public void preLoadGifs() {
        loadGifCategories();
        setupGifCategories();
        setupGifStore();
        addGifScrollListeners();
    }

    public void setButtonVisibity() {
        // The "indic" preference defaults to true, and then the button is always hidden. Otherwise
        // the listed language codes hide it, and any other code shows it.
        if (!PreferenceManager.getBooleanData(Con, "indic", true)) {

            int code = Utils.CurrentLang;
            if (code == 3 || code == 13) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 17) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 21 || code == 22 || code == 23) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 27) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 32) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 37) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else if (code == 41 || code == 42 || code == 43 || code == 44 || code == 45 || code == 46 || code == 47 || code == 48 || code == 49 || code == 50 || code == 51) {
                mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
            } else {
                if (mBindingLayout.setKeyboardLay2Btn.getVisibility() == View.GONE)
                    mBindingLayout.setKeyboardLay2Btn.setVisibility(View.VISIBLE);
            }
        } else {
            mBindingLayout.setKeyboardLay2Btn.setVisibility(View.GONE);
        }
    }

    public  String removeAllSpecialCharachter(String s)
    {

        // Each replace matches its text literally, not as a pattern.
        return s.replace(" ", "").replace("?","").replace(",", "").replace(".","").replace("\n","").replace("\\s+", "");
    }

    public void removeFromUserDictionary(String text) {
        mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.GONE);
        try {
            // On Q and later, suggestions arrive through the imeSupport callback. On older
            // versions they are computed right here. Both paths clear the backtrace afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imeSupport.setSuggestion(suggestEngine, text, new Function3<List<CharSequence>, Boolean, Boolean, Unit>() {

                    public Unit handleSuggestions(List<CharSequence> newSuggestions, Boolean isComplete, Boolean isMinimalCorrection) {
                        setSuggestions(
                                newSuggestions,
                                false,
                                isComplete,
                                isMinimalCorrection);
                        if (getSuggestionAdapter(SimpleIME.this) != null) {
                            getSuggestionAdapter(SimpleIME.this).clearBacktrace();
                        }
                        return null;
                    }



                    @Override
                    public Unit invoke(List<CharSequence> charSequences, Boolean isComplete, Boolean isMinimalCorrection) {
                        return handleSuggestions(charSequences,isComplete,isMinimalCorrection);
                    }
                });
            }else {

                    List<CharSequence> newSuggestions = suggestEngine.getSuggestions(
                            buildWordComposer(text), false);
                    boolean minimalCorrection = suggestEngine.hasMinimalCorrection();
                    setSuggestions(
                            newSuggestions,
                            false,
                            suggestEngine.isValidWord(text.trim().toLowerCase()),
                            minimalCorrection);

                    if (suggestionAdapter != null) {
                    suggestionAdapter.clearBacktrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(),"TAG_9",e,"removeFromUserDictionary","Delete Word from dictionary");
        }

    }

    public void searchGifCategory(String category) {
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        // An empty category keeps the query text already shown.
        if (!TextUtils.isEmpty(category))
            mBindingLayout.includeEmoji.asTvQuery.setText(category);
        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.VISIBLE);
        // clipboardSnapshot is reset to empty before each search and passed as the first argument
        // to loadGifs.
        clipboardSnapshot = "";
        gifStoreAdapter.clearLIst();
        // Results are shown in a two-column vertical staggered grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        mBindingLayout.includeEmoji.categoryTagGif.setAdapter(gifStoreAdapter);
        mBindingLayout.includeEmoji.categoryTagGif.setLayoutManager(staggeredGridLayoutManager);
        mBindingLayout.includeEmoji.categoryTagGif.hasFixedSize();
        currentSuggestion = category;
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        loadGifs(clipboardSnapshot, gifStoreAdapter, currentSuggestion);
    }

    public void selectFont(ItemInstaFont item, boolean isPreview, long startTime) {
        // The result of applyFancyFont is passed to onInstaFontSelected together with the same
        // item, preview flag and start time.
        AppExtKt.callInCoroutine(
                () -> applyFancyFont(item),
                s -> onInstaFontSelected(item, isPreview, startTime, s)
        );
    }

    public void selectInstaFontForPreview() {
        // A new manager is created on each call and tied to this service's lifecycle.
        // selectPreferredFont receives the loaded data.
        instaFontManager = new InstaFontManager(Con, this.getLifecycle());
        instaFontManager.loadInstaFontData(this::selectPreferredFont);
    }

    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        // isVoiceTyping must be set before the first input view is set, because unboxing a null
        // Boolean throws.
        if (isVoiceTyping) {
            voiceTypingOff();
            restoreKeyboardAfterVoice();
        }
    }


    /**
     * Rebuilds the top-bar menu from scratch: a new list, a new adapter, and the adapter attached
     * to the menu RecyclerView. Each call drops the previous list and adapter. The order of the
     * add calls is the order handed to the adapter.
     */
    public void setMenuImage() {
        menuList = new ArrayList<KeyboardMenusModel>();
        // Runs before the adapter is created, and the adapter takes circleIconColor,
        // currentFontPosition and iconTintColor as they stand at that moment.
        loadKeyboardPreferences();
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.themes), R.drawable.ic_topbar_theme, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ai_wallpaper), R.drawable.ic_ai_wallpaper, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.languages), R.drawable.ic_drawer_language, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.clipboard), R.drawable.ic_copy, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.text_Editor), R.drawable.ic_topbar_text_editor, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.insta_font), R.drawable.ic_topbar_instafont, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string._diy), R.drawable.ic_topbar_diy, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.games), R.drawable.ic_topbar_game, MenuType.NORMAL));
        // The booster entry exists only while this remote config flag is on.
        if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_ram_booster_enabled)) {
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.booster), R.drawable.ic_topbar_booster, MenuType.NORMAL));
        }
        // ON_OFF entries carry the preference key they toggle, followed by a second key string;
        // the click handler flips only the first one.
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.sound), R.drawable.ic_topbar_sound_list, MenuType.ON_OFF, "soundEnable", "menu_sound"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.sound_list), R.drawable.ic_topbar_sound_list, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.key_popup), R.drawable.ic_topbar_key_popup, MenuType.ON_OFF, "prevEnable", "menu_key_popup"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.settings), R.drawable.ic_drawer_settings, MenuType.NORMAL));
        // The effect switch and the effect list are added as a pair, and only when the device
        // passes the touch-effect check.
        if (DeviceExtKt.isTouchEffectCapable(this)) {
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.effect), R.drawable.ic_topbar_effect, MenuType.ON_OFF, "effect_on", "menu_effects"));
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.effect_list), R.drawable.ic_topbar_effect_list, MenuType.NORMAL));
        }
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.vibration), R.drawable.ic_topbar_vibration, MenuType.ON_OFF, "vibEnable", "menu_vibration"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.fast_symbols), R.drawable.ic_topbar_fast_symbol, MenuType.ON_OFF, "numeric_on", "menu_fast_symbols"));
        // Get pro is offered only when the subscription check returns true.
        if(StaticMethod.gotoSubscriptionCheck(Con)) {
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.get_pro), R.drawable.ic_topbar_get_pro, MenuType.NORMAL));
        }
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.resize), R.drawable.ic_topbar_resize, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.auto_correction), R.drawable.ic_topbar_auto_correction, MenuType.ON_OFF, PreferenceKeys.AUTO_CURRACT_ENABLE, "menu_auto_correction"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.number_row), R.drawable.ic_topbar_number_row, MenuType.ON_OFF, "keynumber_on", "menu_number_row"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.swipe), R.drawable.ic_topbar_swipe, MenuType.ON_OFF, "swipeEnable", "menu_swipe"));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.template), R.drawable.ic_topbar_template, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.contacts), R.drawable.ic_topbar_contact, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.font), R.drawable.ic_topbar_font, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.share), R.drawable.ic_topbar_share, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.rate), R.drawable.ic_topbar_rate, MenuType.NORMAL));
        menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.about_us), R.drawable.ic_topbar_about_us, MenuType.NORMAL));
        // Each ads entry is added only when its preview string is non-empty. Its package name
        // comes from a separate config key and may still be empty, in which case a click launches
        // nothing.
        if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview).isEmpty()) {
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ads_one), MenuType.ADS, FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview), FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_pkg)));
        }
        if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview1).isEmpty()) {
            menuList.add(new KeyboardMenusModel(Con.getResources().getString(R.string.ads_two), MenuType.ADS, FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_preview1), FirebaseConfig.remoteConfig.getString(FirebaseConfig.app_ads_pkg1)));
        }
        // Clicks are routed by menu type, then by comparing the item's name with localized string
        // resources, ignoring case. Two entries with matching labels would take the same branch,
        // and editing a label string changes which branch runs.
        menuAdapter = new KeyboardMenuAdapter(this, menuList, circleIconColor, currentFontPosition, iconTintColor, new OnMenuClick() {
            @Override
            public void onMenuClickListener(int position, KeyboardMenusModel menuItem) {
                switch (menuItem.getMenuType()) {
                    case ADS:
                        // The flag is written before any launch is tried, so it is set even when
                        // the package name is empty or every launch fails.
                        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
                        if (!menuItem.getStAdPackageName().equals("")) {
                            // The Play Store app link is tried first. An ActivityNotFoundException
                            // falls back to the web store page, and any other failure shows an
                            // error toast instead.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menuItem.getStAdPackageName()));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + menuItem.getStAdPackageName())));
                            } catch (Exception e) {
                                Toast.makeText(Con, getString(R.string.Error_Try_Again_Later), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case ON_OFF:
                        // Toggle: the current value is read, defaulting to false when unset, and
                        // its inverse is written back. An unset preference therefore becomes true
                        // on the first tap.
                        PreferenceManager.saveData(Con, menuItem.getStCheckIsOnOffPref(), !PreferenceManager.getBooleanData(Con, menuItem.getStCheckIsOnOffPref(), false));
                        // Read again after the write, so stEvent names the new state. Only the
                        // number-row branch uses it.
                        String stEvent = !PreferenceManager.getBooleanData(Con, menuItem.getStCheckIsOnOffPref(), false) ? "disable" : "enable";
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.number_row))) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_number_row_) + stEvent, UData.bundle, false);
                            // The number row changes the key layout. The menu is hidden and the
                            // whole input view is recreated and redrawn so the row appears or
                            // disappears.
                            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                            setInputView(onCreateInputView());
                            mBindingLayout.keyboard.invalidate();
                            mBindingLayout.keyboard.invalidateAllKeys();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.effect))) {
                            // This and the other logging branches run after the toggle above, so
                            // they report the state just written.
                            if (PreferenceManager.getBooleanData(Con, "effect_on")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_effects_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                            // Turning effects on builds a new EffectView from the last committed
                            // text. It clears the container so that only this view is shown, then
                            // hands the view to the keyboard view. Turning effects off only
                            // empties the container.
                            if (PreferenceManager.getBooleanData(Con, "effect_on", false)) {
                                SimpleIME.setEffectView(SimpleIME.this, new EffectView(SimpleIME.this, false, SimpleIME.getDensityBucket(SimpleIME.this)));
                                mBindingLayout.contentFramelayout.removeAllViews();
                                mBindingLayout.contentFramelayout.addView(SimpleIME.getEffectView(SimpleIME.this));
                                mBindingLayout.keyboard.setEffect(SimpleIME.getEffectView(SimpleIME.this));
                            } else
                                mBindingLayout.contentFramelayout.removeAllViews();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.fast_symbols))) {
                            if (PreferenceManager.getBooleanData(Con, "numeric_on")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_fast_symbols_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_fast_symbols_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.vibration))) {
                            if (PreferenceManager.getBooleanData(Con, "vibEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_vibration_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_vibration_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.auto_correction))) {
                            if (PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_auto_correction_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_auto_correction_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.sound))) {
                            if (PreferenceManager.getBooleanData(Con, "soundEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_sound_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.key_popup))) {
                            if (PreferenceManager.getBooleanData(Con, "prevEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_key_popup_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_key_popup_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.swipe))) {
                            if (PreferenceManager.getBooleanData(Con, "swipeEnable")) {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_swipe_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable), UData.bundle, false);
                            } else {
                                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(SimpleIME.getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_swipe_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable), UData.bundle, false);
                            }
                        }
                        // Redraws just the tapped row so its switch shows the new value, then
                        // reloads preferences so the keyboard follows the change.
                        SimpleIME.getMenuAdapter(SimpleIME.this).notifyItemChanged(position);
                        SimpleIME.reloadKeyboardPreferences(SimpleIME.this);
                        break;
                    case NORMAL:
                        // A plain if rather than part of the chain below, so openAiWallpaper runs
                        // and the chain is still evaluated for the same item.
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.ai_wallpaper))) {
                            SimpleIME.openAiWallpaper(SimpleIME.this);
                        }
                        if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.themes))) {
                            SimpleIME.openThemes(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.languages))) {
                            SimpleIME.showLanguagesMenu(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.clipboard))) {
                            showRecentClipboard();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.games))) {
                            SimpleIME.openGames(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string._diy))) {
                            SimpleIME.openDiy(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.font))) {
                            SimpleIME.openFonts(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.sound_list))) {
                            SimpleIME.openSoundList(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.effect_list))) {
                            SimpleIME.openEffectList(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.resize))) {
                            SimpleIME.openResizeKeyboard(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.settings))) {
                            SimpleIME.openSettings(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.template))) {
                            SimpleIME.openTemplates(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.layout))) {
                            SimpleIME.hideThemeMenu(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.contacts))) {
                            // Contacts, booster and insta-font go through instance methods; the
                            // other entries call static helpers that take this service.
                            menuContactClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.share))) {
                            SimpleIME.shareApp(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.rate))) {
                            SimpleIME.rateApp(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(com.elnofen.pickerandroid.photopicker.R.string.search))) {
                            menuSearchClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.about_us))) {
                            SimpleIME.openAboutUs(SimpleIME.this);
                        }  else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.get_pro))) {
                            SimpleIME.openGetPro(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.translator))) {
                            mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.booster))) {
                            menuBoosterClick();
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.text_Editor))) {
                            SimpleIME.openClipboard(SimpleIME.this);
                        } else if (menuItem.getStName().equalsIgnoreCase(Con.getResources().getString(R.string.insta_font))) {
                            menuInstaFontClick();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mBindingLayout.includeMenus.recyclerViewMenus.setNestedScrollingEnabled(false);
        // Attaching the new adapter replaces whatever menu list was shown before this call.
        mBindingLayout.includeMenus.recyclerViewMenus.setAdapter(menuAdapter);
    }

    public void setSuggestions(@NonNull List<CharSequence> suggestions, boolean completions, boolean typedWordValid,
                               boolean haveMinimalSuggestion) {
        try {
            LoggerMain.e("AppName", "setSuggestion method called");
            SimpleIME.mBindingLayout.includeTopView.tvCandidateViewRemoved.setVisibility(View.GONE);
            // The removed-candidate label is hidden even when no adapter exists yet. Without an
            // adapter, nothing else changes.
            if (suggestionAdapter == null) {
                return;
            }
            if (suggestions.size() > 0) {
                // The emoji is inserted into the caller's list, so that list must be mutable. An
                // add on a fixed-size list throws, the outer catch records it, and no suggestions
                // are shown for that call.
                boolean flag = PreferenceManager.getBooleanData(Con, "isEmojiSuggestion", false);
                // At most one emoji is added per call. The third word is tried first, then the
                // second, then the first, and the emoji goes right after the matched word. Given
                // ["i", "am", "happy"] with "happy" listed, the emoji lands at index 3 and the
                // list grows to four entries. Indic suggestions never get one.
                if (flag) {
                    // add the emoji that matches a suggested word right after that word
                    if (suggestions.size() > 2
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 2))
                            && !suggestionAdapter.isIndic()) {
                        String word = getClipboardItemText(suggestions, 2);

                        // expressionName and expresstionCode are read with the same index, so both
                        // lists must keep the same length and order. When a name repeats,
                        // lastIndexOf picks its last entry.
                        int index = EmojiHintModel.expressionName.lastIndexOf(word);
                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 2)
                                suggestions.add(3, s);
                        }

                    } else if (suggestions.size() > 1
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 1))
                            && !suggestionAdapter.isIndic()) {
                        String word = getClipboardItemText(suggestions, 1);

                        int index = EmojiHintModel.expressionName.lastIndexOf(word);

                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 1)
                                suggestions.add(2, s);
                        }
                    } else if (suggestions.size() > 0
                            && EmojiHintModel.expressionName.contains(getClipboardItemText(suggestions, 0))
                            && !suggestionAdapter.isIndic()) {
                        String word = getClipboardItemText(suggestions, 0);


                        int index = EmojiHintModel.expressionName.lastIndexOf(word);

                        if (index != -1) {
                            LoggerMain.w("msg", "" + EmojiHintModel.expresstionCode.get(index));
                            CharSequence s = EmojiHintModel.expresstionCode.get(index);
                            if (suggestions.size() > 0)
                                suggestions.add(1, s);
                        }

                    }

                }


                try {
                    // The strip renders in the fancy font only when a minimal suggestion exists
                    // and fonts are allowed.
                    boolean isFancyFontFlag = haveMinimalSuggestion && isInstaFontAllowed();
                    showSuggestions(suggestions, typedWordValid, isFancyFontFlag);
                } catch (Exception ex) {
                    // A failure while showing is only printed. Unlike the outer catch, it is not
                    // recorded through addCrashData.
                    ex.printStackTrace();
                }
            } else {
                // An empty list brings the main menu back in place of the candidate row, but only
                // if the menu was hidden.
                if (SimpleIME.mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.GONE) {
                    LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 3");
                    SimpleIME.mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                    SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_6", e, "setSuggesion", "Condition for checking is there any emoji based on word and set on first place in list");

        }

    }



    /**
     * Requires backgroundColor, textColor and dividerColor to be set first. The emoji tab is left
     * highlighted.
     */
    public void setTopBarEmojiPages() {
        int menuBackgroundColor = DefaultKeyboardDataKt.getEmojiTopBarBackgroundColor(this);
        mBindingLayout.includeEmoji.imageViewEmojiBackground.setBackgroundColor(menuBackgroundColor);
        int menuIconColor = DefaultKeyboardDataKt.getMenuIconColor(this);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiGifKeyboard, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiAdd, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageEmojiKeyboard, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.addArtBlank, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.closeArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ADDArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.deleteArtkeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.addKamojiBlank, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.closekamojikeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ADDKAmojikeyboardlay, menuIconColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.deletekamojikeyboardlay, menuIconColor);
        mBindingLayout.includeEmoji.linearGIFSearch.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.asTvQuery.setTextColor(textColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.asIbBack, menuIconColor);
        mBindingLayout.includeEmoji.gifTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.stickerTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.artmojiTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.kamojiTop.setBackgroundColor(backgroundColor);
        mBindingLayout.includeEmoji.viewStickerDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewGifDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewArtmojiDivider.setBackgroundColor(dividerColor);
        mBindingLayout.includeEmoji.viewKamojiDivider.setBackgroundColor(dividerColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.imageViewEmojiTopBack, menuIconColor);
        Drawable bgDrawable = getDrawableValue(R.drawable.sticker_download_progress);
        CommonExtKt.setTintColor(bgDrawable, DefaultKeyboardDataKt.getMenuBackgroundColor(this));
        mBindingLayout.includeEmoji.tvEmojiStickerDownload.setBackground(bgDrawable);
        mBindingLayout.includeEmoji.tvEmojiStickerDownload.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this));

        highlightEmojiTab("emoji");

    }


    public void setTopbarAllImages() {
        File backgroundKeyboardFile = new File(PreferenceManager.getStringData(this, Constants.TOP_BAR_BACKGROUND_KEYBOARD, ""));
        File backgroundOtherFile = new File(PreferenceManager.getStringData(this, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, ""));
        Boolean flag = Boolean.valueOf(PreferenceManager.getBooleanData(this, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, false));
        if (flag) {
            if (!backgroundKeyboardFile.exists() && !backgroundOtherFile.exists()) {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_background));
            } else {
                // fall back to whichever background file exists
                if (!backgroundOtherFile.exists()) backgroundOtherFile = backgroundKeyboardFile;
                // After these two lines, a missing file is replaced by the one that exists, so
                // both views get the same image.
                if (!backgroundKeyboardFile.exists()) backgroundKeyboardFile = backgroundOtherFile;

                // The keyboard file fills the top view, and the other file fills both the title
                // bar and the template background.
                Picasso.get().load(backgroundKeyboardFile).into(mBindingLayout.includeTopView.imageViewTopViewBackground);
                Picasso.get().load(backgroundOtherFile).into(mBindingLayout.imageViewTitleBarBackground);
                Picasso.get().load(backgroundOtherFile).into(mBindingLayout.includeTemplet.imageTemplateBackground);

            }
        } else {
            // Only this exact theme name gets drawn top-bar backgrounds, and every other theme
            // gets transparent ones. With the flag off, the stored file paths are ignored.
            if (PreferenceManager.getStringData(this, "themeName", "").equals("Classic White Theme")) {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.menu_topbar_background));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.keyboard_topbar_background));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.keyboard_topbar_background));
            } else {
                mBindingLayout.imageViewTitleBarBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
                mBindingLayout.includeTopView.imageViewTopViewBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
                mBindingLayout.includeTemplet.imageTemplateBackground.setImageDrawable(getDrawableValue(R.drawable.transparent_res));
            }
        }

    }

    public void setupInstaFontAdapter() {
        instaFontAdapter = new InstaFontAdapter(Con, this,
                fontBackgroundColor,
                iconTintColor,
                fontItemCornerRadius,
                emojiTabSelectedColor,
                fontItemSelectedColor,
                backButtonTint,
                (position, font) -> onFontScrollResult(position, font));

        // instaFontManager and mLayoutinstaFontBinding must already be set. Each call adds one
        // more scroll listener to the same RecyclerView, while the adapter is replaced.
        RecyclerView.OnScrollListener scrollListener = instaFontManager.loadOnScrollListener(mLayoutinstaFontBinding.rlDefault);
        mLayoutinstaFontBinding.rvFancyFont.addOnScrollListener(scrollListener);
        mLayoutinstaFontBinding.rvFancyFont.setAdapter(instaFontAdapter);
    }

    public void shareGif(File imageFile) {
        // Editors that accept rich content get the GIF committed directly, and all others get a
        // share chooser. A null file (a failed download) does nothing on either path.
        if (isRichContentGIFSupported) {
            if (imageFile != null) {
                // The URI is built for this copy, not for the file that was passed in.
                File shareFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(this, imageFile.getName(), ".gif");
                GifskeyUtils.copyFile(imageFile, shareFile);
                // This authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws. On this path nothing catches the exception, so it reaches
                // the caller.
                Uri uri = FileProvider.getUriForFile(this, "com.seltetra.theme_keyboard.provider", shareFile);
                AbstractKeyboardUtils.commitGif(this, uri);
            }
        } else {
            if (imageFile != null) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/gif");
                    File shareFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(this, imageFile.getName(), ".gif");
                    GifskeyUtils.copyFile(imageFile, shareFile);
                    Uri imageUri = FileProvider.getUriForFile(this, "com.seltetra.theme_keyboard.provider", shareFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooser = Intent.createChooser(shareIntent, "Share via");
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK. setFlags replaces every flag the chooser had with
                    // this one.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(chooser);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * show fancy fonts layout
     */
    public void showFancyFontLayout() {

        // Fancy fonts cannot open while the translator panel shows, and a toast is shown instead.
        if (mBindingLayout.includeTranslator.translatorView.getVisibility() == View.VISIBLE) {
            Context context = Con;
            CommonExtKt.toastMsg(context, context.getString(R.string.insta_fonts_with_translator));
        } else {

            // These two setup calls run on every call, even when the panel is already open.
            setupInstaFont();
            setupInstaFontSeeAll();
            View view = mBindingLayout.keyboardFancyFontLayout;
            // A new InstaFontManager is created only when the panel is hidden, so calls made while
            // it is open keep the current manager.
            if (view != null && view.getVisibility() != View.VISIBLE) {
                instaFontManager = new InstaFontManager(Con, getLifecycle());

                mBindingLayout.includeTopView.ivNewTagInstaFont.setVisibility(View.GONE);
                // Opening the panel once clears the new tag and marks the top banner as seen, both
                // stored in preferences.
                PreferenceManager.saveData(this, "isNewTagRemoved", true);

                PreferenceManager.saveData(this, "isBannerFirstTimeVisibled", true);
                mBindingLayout.ccTopBanner.setVisibility(View.GONE);


                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                mBindingLayout.optionMenus.setVisibility(View.GONE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.keyboard.setVisibility(View.VISIBLE);
                initInstaFontPanel();
                hideInstaFontSeeAll();
            }
        }
    }

    public void showInstaFontIfAlreadyVisible() {
        // This can only re-show the strip and never hides it. A stored closed choice keeps it
        // hidden.
        if (SimpleIME.isChatApp && SimpleIME.isFancyFontDisplay) {
            Boolean isInstaFontCLosed = SharedPrefHelper.INSTANCE.get("is_instafont_strip_closed", Boolean.FALSE);
            if (!isInstaFontCLosed.booleanValue()) {
                mBindingLayout.keyboardFancyFontLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    public void templateAddFunction() {
        // Does nothing while templateAdapter is null or the template frame is hidden; otherwise it
        // shows the template layout in place of the list.
        if (templateAdapter != null) {
            if (mBindingLayout.includeTemplet.flTemplate.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTemplet.templateLayout.setVisibility(View.VISIBLE);
                mBindingLayout.includeTemplet.lvTemplate.setVisibility(View.GONE);
            }
        }
    }

    public void voiceTypingOff() {
        isVoiceTyping = false;
        mBindingLayout.includeSpeech.ivVoice.setVisibility(View.VISIBLE);
        mBindingLayout.includeSpeech.ivVoiceOn.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.gifVoice.setVisibility(View.GONE);
        mBindingLayout.includeSpeech.gifVoice.pauseAnimation();
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
        // speechRecognizer must be non-null here, since cancel is called on it unconditionally.
        speechRecognizer.cancel();
        mBindingLayout.includeSpeech.voiceText.setText(getString(my.photo.picture.keyboard.keyboard.theme.R.string.tap_to_speak));
    }

    public class VoiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            isAudioDialog = true;
            PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
            dismissPopupNew();
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            getPackageManager();
            LoggerMain.w("msg", "Voice_size== " + getVoiceSize(SimpleIME.this));

            try {
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                        getLogTag(SimpleIME.this), getString(R.string.kb_top_voice), UData.bundle, false
                );
                // Uses the voice trigger only when Google voice input is enabled and the trigger
                // exists and is installed. Otherwise it uses the in-app recognizer, which needs
                // RECORD_AUDIO.
                if (StaticMethod.isGoogleVoiceInputEnabled(SimpleIME.this) && getVoiceTrigger(SimpleIME.this) != null && getVoiceTrigger(SimpleIME.this).isInstalled()) {
                    getVoiceTrigger(SimpleIME.this).startVoiceRecognition("en");
                } else {
                    isAudioDialog = true;
                    if (ContextCompat.checkSelfPermission(SimpleIME.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // NEW_TASK is required to start an activity from the service context.
                        // Without the permission, voice typing is not started on this click.
                        startActivity(new Intent(getApplicationContext(), RecordAudio_Permission.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        voiceTypingOn(SimpleIME.this);
                        hideInstaFontIfVisible();
                        emojiEnableOff(SimpleIME.this);
                        clipBoardHideORShow(SimpleIME.this);

                    }
                }
            } catch (Exception e) {
                Log.e("Exception", "Voice Recognition Error: " + e);
            }
        }
    }

    // Appends the pressed key to the typed-text buffer and refreshes the suggestion bar.
    public void showhintnewkeyboard(int press, boolean isDeleteClick, InputConnection inputConnection, boolean uppercase) {
        // A delete press only swaps the candidate strip back to the main menu; the buffer is not
        // changed here.
        if (isDeleteClick) {
            LoggerMain.e("AppName", "Delete Click : " + isDeleteClick);
            mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
            mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
        } else {
            // Suggestions are built only while the saved language index is 0 to 2 and the indic
            // flag is off; any other language leaves the buffer and the bar untouched.
            if (!(PreferenceManager.getIntData(Con, "CurrentLang", 0) > 2 || PreferenceManager.getBooleanData(Con, "indic", false))) {
                // A press of -1 appends nothing but still refreshes the suggestions for the
                // current buffer.
                if (press != -1) {
                    if (uppercase) {

                        // The cast to char keeps only the low 16 bits of the key code.
                        composingBuffer.append("" + Character.toUpperCase((char) press));
                    } else {

                        composingBuffer.append("" + (char) press);
                    }
                }
                // currentText is reset to an empty string on every non-delete key.
                String cand = "";
                currentText = cand;
                StringBuilder myTypedText = new StringBuilder(composingBuffer.toString());
                if (myTypedText != null && myTypedText.length() > 0) {
                    // The first typed character swaps the main menu for the candidate strip.
                    if (mBindingLayout.includeTopView.mainMenuLay.getVisibility() == View.VISIBLE) {
                        mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.GONE);
                        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.VISIBLE);
                    }
                    // Code 32 is the space key: it ends a word, so the bar switches to next-word
                    // suggestions.
                    if (press == 32 && !isDeleteClick) {
                        LoggerMain.w("msg", "AUTO_CURRACT_ENABLE " + PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false));
                        if (PreferenceManager.getBooleanData(Con, PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                            LoggerMain.w("msg", "hasMinimalCorrection " + suggestEngine.hasMinimalCorrection());
                            if (suggestEngine.hasMinimalCorrection() && inputConnection != null) {
                                String currentWord = myTypedText
                                        .toString().trim();
                                LoggerMain.w("msg", "myTypedText.toString().length() " + composingBuffer.toString().length());
                                boolean isAllowAutoCurract = true;
                                // Two spaces in a row (the last two buffer characters both " ")
                                // turn auto-correction off for this key, so a double space never
                                // rewrites the word before it.
                                if (composingBuffer.toString().length() >= 2) {
                                    String BeforeWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 2) + "";
                                    String currentTextWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 1) + "";
                                    LoggerMain.w("msg", "secondLast " + BeforeWord);
                                    LoggerMain.w("msg", "Last " + currentTextWord);
                                    if (BeforeWord.matches(" ") && currentTextWord.matches(" ")) {
                                        isAllowAutoCurract = false;
                                    }
                                }
                                LoggerMain.w("msg", "isAllowAutoCurract " + isAllowAutoCurract);
                                // Correction needs a chat app, more than one suggestion and a
                                // best-word position other than 0. Otherwise next-word mode is
                                // turned off and the bar is cleared.
                                if (isChatApp && isAllowAutoCurract && suggestionAdapter != null && suggestionAdapter.mList.size() > 1 && suggestionAdapter != null && suggestionAdapter.curractWordpos != 0) {
                                    String currentBestWord = suggestionAdapter.curractWord;
                                    String lastWord = currentWord.substring(currentWord
                                            .lastIndexOf(' ') + 1);

                                    LoggerMain.w("msg", "1 isValidWord " + suggestEngine.isValidWord(lastWord.toLowerCase()));
                                    LoggerMain.w("msg", "2 isValidWord " + suggestEngine.isValidWord(lastWord));
                                    // A word is replaced only when neither its lower-case form nor
                                    // its form as typed is in the dictionary, and when both the
                                    // word and the replacement are non-empty.
                                    if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord) && lastWord.length() > 0 && currentBestWord.length() > 0) {
                                        // Words on the adapter's ignore list are never
                                        // auto-corrected.
                                        if (!suggestionAdapter.isIgnorableWord(lastWord)) {
                                            String AfterWord = composingBuffer.toString().charAt(composingBuffer.toString().length() - 1) + "";
                                            LoggerMain.w("msg", "lastWord  7172" + lastWord);
                                            // The delete and the commit are batched so the editor
                                            // sees them as one change. endBatchEdit below still
                                            // runs when the replacement throws, because the catch
                                            // sits inside the batch.
                                            inputConnection.beginBatchEdit();
                                            if (AfterWord.matches(" ")) {
                                                try {
                                                    // Removes the misspelled word plus the space just
                                                    // typed: for "teh" that is 3 + 1 = 4 characters
                                                    // before the cursor, and "the " is committed in
                                                    // their place.
                                                    inputConnection.deleteSurroundingText(lastWord.length() + 1, 0);
                                                    inputConnection.commitText(currentBestWord + " ", 1);
                                                    LoggerMain.w("msg,", "autocurract " + currentWord.length());
                                                    LoggerMain.w("msg,", "autocurract " + lastWord.length());
                                                    LoggerMain.w("msg,", "autocurract " + (currentWord.length() - lastWord.length()));
                                                    // With the buffer "hi teh " the correction offset
                                                    // below is 6 - 3 = 3, the index where "teh" starts
                                                    // in the trimmed text.
                                                    composingBuffer.replace(currentWord.length() - lastWord.length(), currentWord.length() + 1, currentBestWord + " ");
                                                    inputConnection.commitCorrection(new CorrectionInfo(currentWord.length() - lastWord.length(), lastWord,
                                                            currentBestWord));
                                                    // Records the old and new word so that the adapter
                                                    // can later report this correction as available to
                                                    // undo.
                                                    suggestionAdapter.setBacktrace(lastWord, currentBestWord);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    addCrashData(e.getMessage(), "TAG_15", e, "showhintnewkeyboard", "Auto Correction : Replce last word with suggested word");

                                                }
                                            }
                                            inputConnection.endBatchEdit();
                                        }
                                    }
                                } else {
                                    isNextWordSuggest = false;
                                    if (suggestionAdapter != null) {
                                        suggestionAdapter.clear();
                                    }

                                }
                            }
                        }
                        // From here on the bar shows words that may follow the finished word, not
                        // completions of it.
                        isNextWordSuggest = true;
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                        }
                        String typedText = composingBuffer.toString();
                        Boolean isCurrectWord = true;
                        String currentWord = typedText
                                .toString().trim();
                        // lastWord is the text after the last space, or the whole text when there
                        // is none, since lastIndexOf gives -1 and -1 + 1 = 0. For "good morning"
                        // it is "morning".
                        String lastWord = currentWord.substring(currentWord
                                .lastIndexOf(' ') + 1);
                        // With "good morning " the two last words give
                        // increaseWordPriority("good", "morning"). A single word adds no pair.
                        String[] words = composingBuffer.toString().trim().split(" ");
                        if (words.length >= 2)
                            suggestEngine.increaseWordPriority(words[words.length - 2].trim(), words[words.length - 1].trim());
                        List<CharSequence> suggestionsList = suggestEngine
                                .getNextSuggestions(lastWord.toLowerCase(), false);


                        LoggerMain.w("msg", "1 Next suggestionsList " + suggestionsList);

                        // A word counts as correct when either its lower-case form or its form as
                        // typed is valid.
                        if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord)) {
                            isCurrectWord = false;
                        } else {
                            isCurrectWord = true;
                        }

                        try {
                            setSuggestions(suggestionsList, false, isCurrectWord, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_16", e, "showhintnewkeyboard", "Set final suggestion list to topbar");

                        }
                    } else if (isDeleteClick && composingBuffer.charAt(composingBuffer.toString().length() - 1) == ' ') {
                        isNextWordSuggest = true;
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                        }
                        String typedText = composingBuffer.toString().toString().trim();
                        String lastWord = typedText.substring(Math.max(typedText.lastIndexOf(" "),
                                typedText.lastIndexOf("\n")) + 1);
                        boolean myBoolean = false;
                        List<CharSequence> suggestionsList = suggestEngine
                                .getNextSuggestions(lastWord.toLowerCase(), myBoolean);

                        Boolean isCurrectWord = true;
                        LoggerMain.e("AppName", "2 Next suggestionsList " + suggestionsList);
                        if (!suggestEngine.isValidWord(lastWord.toLowerCase()) && !suggestEngine.isValidWord(lastWord)) {
                            isCurrectWord = false;
                        } else {
                            isCurrectWord = true;
                        }

                        try {
                            setSuggestions(suggestionsList, false, isCurrectWord, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_17", e, "showhintnewkeyboard", "Set final suggestion list to topbar : after delete key click from keyboard");

                        }
                    } else {
                        isNextWordSuggest = false;

                        String typedText = composingBuffer.toString();
                        LoggerMain.e("AppName", "showhintnewkeyboard: string " + typedText);
                        String trimmedText = typedText.trim();

                        if (isDeleteClick && suggestionAdapter != null && suggestionAdapter.isBacktraceAvailable()) {
                            if (inputConnection == null) {
                                inputConnection = getCurrentInputConnection();
                            }

                            if (inputConnection != null) {
                                inputConnection.beginBatchEdit();
                                try {
                                    LoggerMain.w("msg", "new " + suggestionAdapter.getBacktraceNewWord() + " - " + suggestionAdapter.getBacktraceNewWord().length());
                                    LoggerMain.w("msg", "old " + suggestionAdapter.getBacktraceOldWord());
                                    inputConnection.deleteSurroundingText(suggestionAdapter.getBacktraceNewWord().length(), 0);

                                    inputConnection.commitText(suggestionAdapter.getBacktraceOldWord() + " ", 1);


                                    if (suggestionAdapter != null) {
                                        suggestionAdapter.addToIngnoreList(suggestionAdapter.getBacktraceOldWord());

                                    }

                                    composingBuffer.replace(trimmedText.length() - suggestionAdapter.getBacktraceNewWord().length(), trimmedText.length(), suggestionAdapter.getBacktraceOldWord() + " ");


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    addCrashData(e.getMessage(), "TAG_18", e, "showhintnewkeyboard", "replce current word After delete key click from keyboard");

                                }
                                if (suggestionAdapter != null) {
                                    suggestionAdapter.clearBacktrace();
                                }
                                inputConnection.endBatchEdit();

                            }
                        }

                        String typedWords = composingBuffer.toString().trim();
                        // The current word starts after the last space or newline, whichever comes
                        // later: "hi\nthere" gives "there".
                        String currentWord = typedWords.substring(Math.max(typedWords.lastIndexOf(" "),
                                typedWords.lastIndexOf("\n")) + 1);
                        try {
                            // From Android Q on, suggestions come back through the imeSupport
                            // callback. Older versions compute them here, synchronously.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imeSupport.setSuggestion(suggestEngine, currentWord, new Function3<List<?>, Boolean, Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(List<?> suggestions, Boolean isCurrectWord, Boolean isCorrection) {
                                        // The callback list is cast without a check, so it must
                                        // hold CharSequence items.
                                        setSuggestions((List<CharSequence>) suggestions, false, isCurrectWord, isCorrection);
                                        if (getSuggestionAdapter(SimpleIME.this) != null)
                                            getSuggestionAdapter(SimpleIME.this).clearBacktrace();
                                        return null;
                                    }
                                });

                            } else {
                                List<CharSequence> mSuggestions = suggestEngine.getSuggestions(buildWordComposer(currentWord), false);
                                boolean isCorrection = suggestEngine.hasMinimalCorrection();

                                setSuggestions(mSuggestions, false, suggestEngine.isValidWord(currentWord.trim().toLowerCase()), isCorrection);
                                if (suggestionAdapter != null)
                                    suggestionAdapter.clearBacktrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            addCrashData(e.getMessage(), "TAG_19", e, "showhintnewkeyboard", "get final suggestion list from file and return to set data");

                        }
                    }
                } else {
                    // An empty buffer clears the suggestions and any recorded correction, then
                    // lets updateTopViewVisibility pick what the top bar shows.
                    isNextWordSuggest = false;
                    try {
                        if (suggestionAdapter != null) {
                            suggestionAdapter.clear();
                            suggestionAdapter.clearBacktrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        addCrashData(e.getMessage(), "TAG_20", e, "showhintnewkeyboard", "Clear everything from suggestion bar");

                    }
                    updateTopViewVisibility();
                }
            }
        }
    }

    public class Get_All_PreData extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... aurl) {
            LoggerMain.w("msg", "Utils.langueges = " + Utils.langueges.size());
            // Static language data is loaded on the background thread only when the language list
            // is still empty, so repeated runs do not reload it.
            if (Utils.langueges.size() < 1)
                Utils.setStaticVariables(Con);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    public class AllMenusClickListener implements View.OnClickListener {
        public AllMenusClickListener() {

        }


        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                    getLogTag(SimpleIME.this), getString(R.string.kb_top_menu), UData.bundle, false
            );
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(R.string.kb_top_menu), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

            // While the candidate or clipboard strip is showing, the menu button closes them and
            // shows the main menu. Only otherwise does it toggle the top menu.
            if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE ||mBindingLayout.includeTopView.clipboardcopydata.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
                mBindingLayout.includeTopView.mainMenuLay.setVisibility(View.VISIBLE);
                LoggerMain.w("msg", "AFTER CROSS IN EXTRATED TEXT------------- 9");
            } else {
                hideInstaFontIfVisible();
                emojiEnableOff(SimpleIME.this);
                toggleTopMenu(SimpleIME.this);
            }

        }
    }

    public class NoInternetBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LoggerMain.w("msg", "no internet back: ");
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            mBindingLayout.includeLang.lang.setVisibility(View.GONE);
            mBindingLayout.contents1.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            setFancyFontEnabled(SimpleIME.this, false);

            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);

            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);

        }
    }

    public class CandidateRedrawRunnable implements Runnable {

        @Override
        public void run() {
            // fromLevel and toLevel are read when the runnable runs, not when it is posted.
            SimpleIME ime = SimpleIME.this;
            animateProgressUp(ime, getFromLevel(ime), getToLevel(SimpleIME.this));
        }
    }

    public class CandidateUpdateRunnable implements Runnable {

        @Override
        public void run() {
            SimpleIME ime = SimpleIME.this;
            animateProgressDown(ime, getFromLevel(ime), getToLevel(SimpleIME.this));
        }
    }

    public void startAddMoreLanguageActivity() {
        Intent intent = new Intent(SimpleIME.this, LanguagesListActivity.class);
        // CLEAR_TASK empties any existing task of the language list before the new activity is
        // started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }

    public void vibrate() {
        // Vibrates for 32 ms. When no vibrator service is returned, it falls back to haptic
        // feedback on the keyboard view, if that view exists.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(32L);
        } else {
            View keyboard = mBindingLayout.keyboard;
            if (keyboard != null) {
                try {
                    keyboard.performHapticFeedback(3, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each listener has a constructor that takes an argument object and ignores it, delegating to
     * the no-argument constructor.
     */
    public class EmojiTopClick implements View.OnClickListener {

        public EmojiTopClick() {
        }

        @Override
        public void onClick(View v) {
            // Lets openSticker open the sticker panel.
            setStickerKeyboardOpen(SimpleIME.this, true);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_sticker), UData.bundle, false);
            openSticker();
        }
    }

    public class ThemeButtonClickListener implements View.OnClickListener {

        public ThemeButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_theme), UData.bundle, false);
            Intent intent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
            // Tells the theme list it was opened from the keyboard.
            intent.putExtra("fromKbd", true);
            // The "flg" preference is written before the activity starts, so it is already set
            // when the theme list opens.
            PreferenceManager.saveData(getApplicationContext(), "flg", 1);
            // NEW_TASK is required
            // because the activity is started from a service context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public class FancyFontClickListener implements View.OnClickListener {

        public FancyFontClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            // Fancy fonts are offered only when isChatApp is set. Otherwise the user just sees a
            // toast.
            if (isChatApp) {
                // This click toggles the fancy font panel and keeps
                // isFancyFontDisplay in step with it.
                if (mBindingLayout.keyboardFancyFontLayout.getVisibility() == View.VISIBLE) {
                    mBindingLayout.keyboardFancyFontLayout.setVisibility(View.GONE);
                    isFancyFontDisplay = false;
                } else {
                    showFancyFontLayout();
                }
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_insta_font), UData.bundle, false);
            } else {
                Toast.makeText(Con, Con.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.instafont_not_supported), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class CloseButtonClickListener implements View.OnClickListener {

        public CloseButtonClickListener() {
        }

        @Override
        public void onClick(View v) {
            dismissPopupNew();
            // The keyboard is hidden first, so it is already gone if closing the search or contact
            // screen fails.
            requestHideSelf(0);
            mBindingLayout.keyboard.closing();
            // Any exception while backing out of the search or contact screen is ignored.
            try {
                if (Utils.isSearchOpen) {
                    // These getters return null when the screen is not open, so each one is
                    // checked before use.
                    if (BrowserSearchActivity.Companion.getSearchAct() != null) {
                        BrowserSearchActivity.Companion.getSearchAct().onBackPressed();
                    }
                }
                if (Utils.isContactOpen) {
                    if (ContactListActivity.Companion.getAct() != null) {
                        ContactListActivity.Companion.getAct();
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public class MenuBackClickListener implements View.OnClickListener {

        public MenuBackClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The first clipboard panel is checked first, then the second panel
            // or keyboardly. Only when neither is open does back leave the menu and return to the
            // keyboard.
            if (mBindingLayout.includeClipboardOne.clipboardLayout1.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.GONE);
                mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
                onClipboardHidden(SimpleIME.this);
            } else if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE || mBindingLayout.includeClipboardTwo.clipboardLayout.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.GONE);
                mBindingLayout.keyboardly.setVisibility(View.GONE);
                onClipboardHidden(SimpleIME.this);
            } else {
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the event records
                // whether the keyboard is in portrait.
                FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_top_menu_back), getUpdatedConfiguration().orientation == 1);
                showInstaFontIfAlreadyVisible();
                restoreKeyboardView(SimpleIME.this);
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
                mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
                mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            }
        }
    }

    public class MenuKeyboardClickListener implements View.OnClickListener {

        public MenuKeyboardClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Restores every panel to the plain keyboard: both clipboard panels, keyboardly, the
            // menu title bar and the theme menu are hidden, and the top bar and keys are shown.
            showInstaFontIfAlreadyVisible();
            restoreKeyboardView(SimpleIME.this);
            mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.GONE);
            mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
            mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.GONE);
            mBindingLayout.keyboardly.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    public class EmojiBarClickListener implements View.OnClickListener {

        public EmojiBarClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Fancy font is turned off before the keyboard view is restored, so typed keys go out
            // unstyled.
            setFancyFontEnabled(SimpleIME.this, false);
            showInstaFontIfAlreadyVisible();
            restoreKeyboardView(SimpleIME.this);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            // The candidate strip and the clipboard preview share the top bar, so both are hidden
            // together.
            if (mBindingLayout.includeTopView.relativeCandidateView.getVisibility() == View.VISIBLE || mBindingLayout.includeTopView.clipboardcopydata.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
                mBindingLayout.includeTopView.clipboardcopydata.setVisibility(View.GONE);
            }
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            // The tab is marked as emoji only after all panels are reset.
            setSelectedEmojiTab(SimpleIME.this, "emoji");
        }
    }

    public class EmojiTabClickListener implements View.OnClickListener {

        public EmojiTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The event is logged both to the app event handler and to the crash manager, with the
            // portrait flag.
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_emoji), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_emoji), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "emoji");
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            }
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            // Refreshes the emoji grid after its layout becomes visible.
            showEmojiPanel(SimpleIME.this);
        }
    }

    public class OnDeleteTextARtOrKamojiCLick implements View.OnClickListener {

        public OnDeleteTextARtOrKamojiCLick() {
        }

        @Override
        public void onClick(View v) {
            CharSequence textBeforeCursor;
            CharSequence textAfterCursor;
            try {
                InputConnection ic = getCurrentInputConnection();
                // If there is no input connection, or the editor returns no text, the call throws.
                // The outer catch then swallows it and the click does nothing.
                textBeforeCursor = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                CharSequence selectedText = ic.getTextBeforeCursor(textBeforeCursor.length(), 0);
                // At most as many characters after the cursor are read as there are before it.
                // With 8 characters before the cursor, no more than 8 after it are read, and that
                // count is deleted below.
                textAfterCursor = ic.getTextAfterCursor(textBeforeCursor.length(), 0);
                boolean isTextMoji = PreferenceManager.getBooleanData(getApplicationContext(), "textMoji", false);
                Gson gson = new Gson();
                String jsonEnc = PreferenceManager.getStringData(getApplicationContext(), "txtmoji_len", "");
                // The length list is used only while the textMoji flag is set and the stored JSON
                // is non-empty. Otherwise this is a normal delete.
                if (isTextMoji && !jsonEnc.isEmpty()) {
                    // Delete the last inserted text art by its saved length and drop that length from the list
                    try {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> textArtLengths = gson.fromJson(jsonEnc, type);
                        int k = textArtLengths.size() - 1;
                        // Stored entries are strings, so a non-numeric entry throws here. A stored
                        // "[]" gives k = -1 and get throws. Both cases are caught below, and
                        // nothing is deleted.
                        int lastLength = Integer.valueOf(textArtLengths.get(k));
                        // Deletes the saved length before the cursor plus everything read after
                        // it. For example, with a stored list ["5","12"] and 3 characters after
                        // the cursor, 12 characters before and 3 after are removed and the list
                        // becomes ["5"].
                        ic.deleteSurroundingText(lastLength, textAfterCursor.length());
                        textArtLengths.remove(textArtLengths.get(k));
                        String enc = new Gson().toJson(textArtLengths);
                        PreferenceManager.saveData(getApplicationContext(), "txtmoji_len", enc);
                        LoggerMain.w("msg", "arrPackageData1----" + textArtLengths.size());
                        // Once the last saved length is used, the text art flag is cleared, so the
                        // next delete click falls through to handleDeleteWithAsyncTask.
                        if (textArtLengths.size() == 0) {
                            PreferenceManager.saveData(getApplicationContext(), "textMoji", false);
                        }
                    } catch (Exception e) {
                        LoggerMain.e("TAG", "Exception: " + e);
                    }
                } else {
                    handleDeleteWithAsyncTask();
                }
            } catch (Exception e) {
            }
        }
    }

    public class StoreTabClickListener implements View.OnClickListener {

        public StoreTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_gif), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_gif), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "gif");
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
                mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            }
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            // The popup is dismissed and GIFs preloaded before the GIF layout is made visible.
            dismissPopupNew();
            preLoadGifs();
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            // Sends key code -3500 through the same onKey path a key press uses, with a
            // twelve-entry array of -1 as the key codes.
            onKey(-3500, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            // Fancy font is enabled and Utils.wordExist set before the key area is hidden, the
            // same order the sticker tab uses.
            setFancyFontEnabled(SimpleIME.this, true);
            Utils.wordExist = true;
            mBindingLayout.contents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.VISIBLE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        }
    }

    public class ProfileTabClickListener implements View.OnClickListener {
        public ProfileTabClickListener(BaseHandle baseHandle) {
            this();
        }

        public ProfileTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The height is the sum of getKeyboardHeight and getExtraHeight,
            // applied before the stickers are loaded into the pager.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getKeyboardHeight(SimpleIME.this) + getExtraHeight(SimpleIME.this)));
            // The pager fills the resized container in both directions.
            mBindingLayout.includeEmoji.emojiviewpager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadStickers(SimpleIME.this, CommonExtKt.getStickerFilePath(getApplicationContext()));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this), getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker), UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker), getUpdatedConfiguration().orientation == 1);
            setSelectedEmojiTab(SimpleIME.this, "sticker");
            // The emoji pager and its tabs are static views of EmojiconsPopup, so they are hidden
            // directly here.
            EmojiconsPopup.emojisPager.setVisibility(View.GONE);
            EmojiconsPopup.tabs.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            setFancyFontEnabled(SimpleIME.this, true);
            Utils.wordExist = true;
            mBindingLayout.contents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.VISIBLE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the emoji panel for the letter keyboard. Every emoji sub-panel is hidden so none
     * shows on the next open.
     */
    public class EmojiBackClickListener implements View.OnClickListener {

        public EmojiBackClickListener() {}

        @Override
        public void onClick(View v) {
            setFancyFontEnabled(SimpleIME.this, false);
            showInstaFontIfAlreadyVisible();
            resetKeyboardState(SimpleIME.this);
            if (mBindingLayout.keyboardly.getVisibility() == View.VISIBLE) {
                mBindingLayout.keyboardly.setVisibility(View.GONE);
            }
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.mainEmoji.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            mBindingLayout.contents.setVisibility(View.VISIBLE);
            // Resets the tab so the emoji panel reopens on the emoji tab.
            setSelectedEmojiTab(SimpleIME.this, "emoji");
        }
    }

    public class TemplateUpKeyboardClickListener implements View.OnClickListener {

        public TemplateUpKeyboardClickListener() {}

        @Override
        public void onClick(View v) {
            showInstaFontIfAlreadyVisible();
            resetKeyboardState(SimpleIME.this);
            // The animation is attached before the view goes GONE so the slide-down plays while it
            // hides.
            mBindingLayout.includeTemplet.flTemplate.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), my.photo.picture.keyboard.keyboard.theme.R.anim.slidedown_anim));
            mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    public class OnlineThemeClickListener implements View.OnClickListener {

        public OnlineThemeClickListener() {}

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_sticker_more),
                    new Bundle(), false);
            Intent templetIntent = new Intent(getApplicationContext(), ListOnlineThemeActivity.class);
            // NEW_TASK is needed to start an activity from this non-activity context. CLEAR_TASK
            // drops any task the activity already had.
            templetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            templetIntent.putExtra("fromKbd", true);
            PreferenceManager.saveData(getApplicationContext(),"flg",3);
            startActivity(templetIntent);
        }
    }

    public class KamojiTabClickListener implements View.OnClickListener {

        public KamojiTabClickListener() {}

        @Override
        public void onClick(View v) {
            // The height is the sum of panelKeyboardHeight and
            // panelExtraHeight.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelKeyboardHeight(SimpleIME.this) + panelExtraHeight(SimpleIME.this)));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji),
                    UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_kaomoji), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            setSelectedEmojiTab(SimpleIME.this, "kamoji");
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.VISIBLE);
        }

    }

    public class AddArtClickListener implements View.OnClickListener {

        public AddArtClickListener() {}

        @Override
        public void onClick(View v) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart_more),
                    new Bundle(), false);
            Intent intent = new Intent(SimpleIME.this, TextArtActivity.class);
            // Needs NEW_TASK because the caller is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public class ArtTabClickListener implements View.OnClickListener {

        public ArtTabClickListener() {}

        @Override
        public void onClick(View v) {
            // Uses the same sizing as the kaomoji tab so both panels fill the same area.
            mBindingLayout.includeEmoji.mainEmoji.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelKeyboardHeight(SimpleIME.this) + panelExtraHeight(SimpleIME.this)));
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(getLogTag(SimpleIME.this),
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart),
                    UData.bundle, false);
            FirebaseCrashManager.Companion.getInstance().logDefaultEvents(SimpleIME.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_emoji_sub_textart), getUpdatedConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            setSelectedEmojiTab(SimpleIME.this, "art");
            LoggerMain.w("msg", "text_art Button click:-------");
            mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the text before the cursor off the main thread, then rebuilds the text buffer and
     * refreshes suggestions on the main thread.
     */
    public class DeleteTask extends AsyncTask<Void, Void, CharSequence> {

        // Reads the text before the cursor, retrying with a fresh input connection
        // when the cached one is missing or fails.
        public CharSequence doInBackground(Void... voidArr) {
            try {
                if (getInputConnection(SimpleIME.this) != null) {
                    TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                } else {
                    try {
                        // No cached connection, so bind the current one and read again. If the
                        // read still throws, the result stays whatever the field held before.
                        setInputConnection(SimpleIME.this, getCurrentInputConnection());
                        TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                try {
                    // The cached connection may be stale, so any failure rebinds to the current
                    // connection and retries once.
                    setInputConnection(SimpleIME.this, getCurrentInputConnection());
                    TextforHandleDelete = getInputConnection(SimpleIME.this).getTextBeforeCursor(Integer.MAX_VALUE, 0);
                } catch (Exception ignored) {}
            }
            // This returns the static field, not a local. If every read fails, it holds the text
            // from an earlier run and is not null.
            return TextforHandleDelete;
        }


        /**
         * Runs on the main thread, so it may touch the keyboard view directly.
         */
        public void onPostExecute(CharSequence textBeforeCursor) {
            super.onPostExecute(textBeforeCursor);
            LoggerMain.w("msg", "TextforHandleDelete-- " + TextforHandleDelete);
            try {
                LoggerMain.w("msg","TextforHandleDelete--len 3 "+textBeforeCursor);
                if (textBeforeCursor != null) {
                    if (textBeforeCursor.length() > 0) {
                        LoggerMain.w("msg","TextforHandleDelete--len 2 "+textBeforeCursor.length());
                        // A fresh buffer each time keeps it equal to the whole text before the
                        // cursor. Appending to the old one would duplicate text.
                        setTextBuffer(SimpleIME.this, new StringBuffer());
                        getTextBuffer(SimpleIME.this).append(textBeforeCursor);
                    } else {
                        LoggerMain.w("msg","TextforHandleDelete--len 1 "+textBeforeCursor.length());
                        setTextBuffer(SimpleIME.this, new StringBuffer());
                        // In a chat app, an empty field turns shift on so the next letter starts a
                        // new message in upper case.
                        if (isChatApp) {
                            caps = true;
                            setAutoCapsSuppressed(SimpleIME.this, false);
                            Utils.tmpdeletefalg = true;
                            // Changing the shift state alone is not enough; the view is
                            // invalidated so the shifted key labels redraw.
                            mBindingLayout.keyboard.setShifted(true);
                            mBindingLayout.keyboard.invalidate();
                        }
                    }
                } else {
                    // A null read gets the same handling as an empty field.
                    setTextBuffer(SimpleIME.this, new StringBuffer());
                    if (isChatApp) {
                        caps = true;
                        setAutoCapsSuppressed(SimpleIME.this, false);
                        Utils.tmpdeletefalg = true;
                        mBindingLayout.keyboard.setShifted(true);
                        mBindingLayout.keyboard.invalidate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so suggestions refresh even if the buffer update threw.
            // The "indic" preference picks which suggestion path runs.
            if (PreferenceManager.getBooleanData(Con, "indic", false)) {
                performIndic(getInputConnection(SimpleIME.this), -1, true);
            } else {
                showhintnewkeyboard(-1, true, getInputConnection(SimpleIME.this), false);
            }
        }
    }

    // Helpers the listeners and key handling above call (static ones take the service, as the
    // accessors at the top of this class do).
    public static int panelKeyboardHeight(SimpleIME ime) {
        return ime.keyboardHeight;
    }

    public static int panelExtraHeight(SimpleIME ime) {
        return PreferenceManager.getBooleanData(Con, "keynumber_on", false) ? ime.numberRowHeight : ime.keyboardBodyHeight;
    }

    public static void setSoundLoaded(SimpleIME ime, boolean loaded) {
        ime.isSoundLoaded = loaded;
    }

    public static void setLastTemplateText(SimpleIME ime, String text) {
        ime.lastInputText = text;
    }

    public static void showSpeechText(SimpleIME ime, String text) {
        mBindingLayout.includeSpeech.voiceText.setText(text);
    }

    public static int getVoiceSize(SimpleIME ime) {
        return ime.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size();
    }

    /** Hides the emoji, GIF, sticker, text-art and kaomoji panels. */
    public static void emojiEnableOff(SimpleIME ime) {
        ime.capsLocked = false;
        mBindingLayout.includeEmoji.emojiLayout.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
    }

    /** Hides both clipboard panels. */
    public static void clipBoardHideORShow(SimpleIME ime) {
        mBindingLayout.includeClipboardOne.clipboardLayout1.setVisibility(View.GONE);
        mBindingLayout.imageClipboardOneOnOff.setVisibility(View.GONE);
        mBindingLayout.includeClipboardTwo.clipboardLayout.setVisibility(View.GONE);
    }

    /** The menu button: opens the menu screen, or goes back to the keys when it is open. */
    public static void toggleTopMenu(SimpleIME ime) {
        if (mBindingLayout.includeMenus.themeMenulay.getVisibility() == View.VISIBLE) {
            restoreKeyboardView(ime);
        } else {
            ime.resetToThemeMenu();
            ime.setMenuImage();
        }
    }

    /** Leaves the menu and panels and shows the keys with the top bar again. */
    public static void restoreKeyboardView(SimpleIME ime) {
        ime.templateMode = false;
        emojiEnableOff(ime);
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
        mBindingLayout.contents.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.keyboard.setClickable(true);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
    }

    public static void resetKeyboardState(SimpleIME ime) {
        restoreKeyboardView(ime);
    }

    public static void onClipboardHidden(SimpleIME ime) {
        ime.selectionMode = false;
        restoreKeyboardView(ime);
    }

    public final void openEmojiKeyboard() {
        showEmojiPanel();
    }

    public final void prepareCustomPanel() {
        showEmojiPanel();
    }

    public final void resetEmojiPanelState() {
        mBindingLayout.includeEmoji.artMojilayout.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.KaMojilayout.setVisibility(View.GONE);
        mBindingLayout.includeEmoji.gifLayout.setVisibility(View.GONE);
    }

    public final void clearEmojiPanelContent() {
        mBindingLayout.includeEmoji.StickerContents.setVisibility(View.GONE);
    }

    public final void restoreKeyboardAfterVoice() {
        mBindingLayout.includeSpeech.speechRecognizerLayout.setVisibility(View.GONE);
        mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
    }

    /** Ends the word being composed in the editor and the Hangul composition with it. */
    public final void finishComposing() {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }
        composeBuilder.setLength(0);
        resetComposition();
    }

    /** Deletes the character before the cursor of the translator's field. */
    public final void deleteTranslatorText() {
        EditText editText = mBindingLayout.includeTranslator.translatorEdittext;
        int end = editText.getSelectionEnd();
        if (end > 0) {
            editText.getText().delete(end - 1, end);
        }
    }

    /** Keys near a typed key for the word composer; only the key itself is known here. */
    public final int[] getNearByChars(char c) {
        return new int[]{c};
    }
}
