package com.seltetra.services;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.EffectListActivity;
import com.seltetra.activities.OnlineSoundListActivity;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.apiservice.APIService;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.models.GifTenorResponse;
import com.seltetra.models.KeyboardBannerType;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.models.RandomBannerModel;
import com.seltetra.utility.LoggerMain;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The keyboard input method. It also handles key, touch, GIF tab, long-press and clipboard
 * callbacks and acts as its own LifecycleOwner.
 */
public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener,  clipboardItemLongClick, LifecycleOwner {

    public static boolean caps;
    public static boolean isEmailAddress;
    public static boolean isFancyFontDisplay;
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean tmpShowSuggestion = true;
    public static boolean isChatApp = false;

    public Drawable backgroundDrawable2;
    public ANRequest networkRequest;
    public MyKeyBoard currentKeyboard;
    public int circleIconColor;
    public InstaFontAdapter instaFontAdapter;
    public GifTabCategoriesAdapter gifCategoriesAdapter;
    public LifecycleRegistry lifecycleRegistry;
    public OpenLanguageDialog languageDialog;
    public Configuration configuration;
    public int soundId;
    public String currentPackageName = "";

    // Initial consonant (choseong) index per jamo index
    public final char[] choseongTable;
    // Final consonant (jongseong) offset per jamo index + 1
    public final char[] jongseongTable;
    /**
     * Maps a letter key to a jamo index. Indexes below 30 are consonants.
     */
    public int[] jamoIndexMap;
    public boolean stateFlag;

    public char composeStartMode;
    public char composeNextMode;
    public char composeReplaceMode;

    /**
     * Raw jamo indexes per position: 0 initial, 1 second part of a compound initial, 2 vowel, 3
     * second part of a compound vowel, 4 final, 5 second part of a compound final.
     */
    public int[] composeSlots;
    /**
     * Jamo indexes after combining, per position: 0 initial, 1 vowel, 2 final.
     */
    public int[] composedJamo;
    /**
     * Current state 0..6 of processJamoInput, as listed there.
     */
    public int composeState;

    public Boolean isVoiceTyping;
    public String currentSuggestion;
    public String gifNextPosition;
    public boolean gifLoading;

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
        arrayList.add(new RandomBannerModel(KeyboardBannerType.WALLPAPER, R.drawable.img_wallpaper_kb_top_b, OnlineSoundListActivity.class));
        arrayList.add(new RandomBannerModel(KeyboardBannerType.AI_WALLPAPER, R.drawable.img_ai_wallpaper_kb_top_b, OnlineSoundListActivity.class));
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
                    // v0 must be read before composeSlots[0] is overwritten on the next line. The
                    // first consonant is committed alone and the second one becomes the initial of
                    // the new syllable.
                    int v0 = composeSlots[0] + 12593;
                    int v1 = composeSlots[0] = composeSlots[1];
                    composedJamo[0] = v1;
                    composeSlots[1] = 0;
                    commitCharacter(v0, composeReplaceMode);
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
}
