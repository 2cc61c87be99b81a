/*
 * Shows the keyboard settings screen. Each row toggles one keyboard option and saves it through
 * PreferenceManager under a string key, and many options are also copied into a static field on
 * Utils that other code reads. onCreate binds the views, loads each stored value into its
 * checkbox, then wires two paths per option: tapping the row flips the checkbox and saves, and the
 * checkbox's own change listener (one of the on...Toggled methods) saves again, so both paths must
 * write the same key and field. The suggestion, emoji, contact and auto-correct rows only act
 * while word prediction is on. Most row taps log an analytics event, and the screen also loads a
 * banner, sends back presses through a frequency-capped interstitial loader, and calls a paywall
 * redirect when it is created.
 */
package com.seltetra.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.seltetra.MainApp;
import com.seltetra.adapters.ColorGridAdapter;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.util.List;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Dictionary;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryBackgroundLoader;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * The fields are public and are also read through static getters that take the instance
 * explicitly. The anonymous click handlers in onCreate call those getters.
 */
public class PreferenceActivity extends BaseActivity {
    /**
     * Row containers: tapping one flips its matching checkbox. Most are bound in bindViews, but
     * swipeLayout, wordPredictionLayout and suggestionLayout are only looked up later in onCreate.
     */
    public RelativeLayout soundKeyLayout, vibrateLayout, swipeLayout, autoCapitalizationLayout, popupOnKeyPressLayout,
            popupFadeLayout, wordPredictionLayout, emojiPredictionLayout, suggestionLayout, autoCorrectionLayout,
            contactSuggestionLayout,numericLayout,numericEmojiAnimLayout;
    public MaterialRippleLayout backLayout;
    public MaterialRippleLayout selectSoundsButton;
    /**
     * These checkboxes show the stored state of each option. wordPredictionCheckBox and
     * suggestionCheckBox are assigned late in onCreate, after the row handlers that read them are
     * registered. This works because those handlers run only on a tap, and by then the fields are
     * set.
     */
    public CheckBox vibrateCheckBox, autoCapitalizationCheckBox, popupFadeCheckBox, popupOnKeyPressCheckBox, soundCheckBox,numericCheckBox,numericEmojiCheckBox,
            emojiPredictionCheckBox, suggestionCheckBox, wordPredictionCheckBox,contactSuggestionCheckBox,autoCorrectionCheckBox;
    /**
     * Its range is reset in onCreate to the device's maximum music stream volume, and its progress
     * holds the stored sound level.
     */
    public SeekBar soundSeekBar;
    public ImageView  swipeColorButton;
    public View swipeColorView ;
    /**
     * Both are set to the class's simple name. screenName labels every analytics event, the banner
     * load and the back-press ad call. logTag tags the seek bar log lines.
     */
    public String logTag,screenName;

    public PreferenceActivity() {
        this.logTag = PreferenceActivity.class.getSimpleName();
        this.screenName = PreferenceActivity.class.getSimpleName();
    }

    /**
     * This accessor, like the others of its kind, takes the activity explicitly and returns one of
     * its fields. The anonymous handlers use these accessors instead of reaching the outer field.
     */
    public static String getScreenName(PreferenceActivity preferenceActivity) {

        return preferenceActivity.screenName;
    }

    public static String getLogTag(
            PreferenceActivity preferenceActivity) {
        return preferenceActivity.logTag;
    }



    /**
     * Called by the swipe color button. It builds and shows a new dialog on each call.
     */
    public static void openSwipeColorDialog(PreferenceActivity preferenceActivity) {
        preferenceActivity.showSwipeColorDialog();
    }



    public static CheckBox getPopupFadeCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.popupFadeCheckBox;
    }
    public static CheckBox getNumericCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.numericCheckBox;
    }
    public static CheckBox getNumericEmojiCheckBox(PreferenceActivity preferenceActivity){
        return preferenceActivity.numericEmojiCheckBox;}

    public static CheckBox getPopupOnKeyPressCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.popupOnKeyPressCheckBox;
    }

    public static View getSwipeColorView(PreferenceActivity preferenceActivity) {
        return preferenceActivity.swipeColorView;
    }

    public static CheckBox getVibrateCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.vibrateCheckBox;
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout. A missing
     * id leaves its field null, and the listener setup in onCreate then dereferences it.
     */
    private void bindViews() {

        emojiPredictionCheckBox = findViewById(R.id.checkemojiprediction);
        autoCorrectionCheckBox = findViewById(R.id.checkautocorrection);
        contactSuggestionCheckBox = findViewById(R.id.checkcontactsugge);
        numericCheckBox = findViewById(R.id.check_numeric);
        autoCapitalizationLayout = findViewById(R.id.relautocapitalization);
        autoCapitalizationCheckBox =findViewById(R.id.checkboxautocapitalization);
        popupOnKeyPressLayout = findViewById(R.id.relpopuponkeypress);
        popupOnKeyPressCheckBox = findViewById(R.id.checkboxpopuponkeypress);
        popupFadeLayout = findViewById(R.id.relpopupfadeanimation);
        popupFadeCheckBox =findViewById(R.id.checkboxpopupfadeanimation);
        emojiPredictionLayout = findViewById(R.id.relemojiprediction);
        autoCorrectionLayout = findViewById(R.id.relautocurract);
        contactSuggestionLayout = findViewById(R.id.relcontactsugge);
        soundSeekBar = findViewById(R.id.seekbarsound);
        soundKeyLayout = findViewById(R.id.soundkey);
        selectSoundsButton = findViewById(R.id.selectsounds);
        vibrateLayout = findViewById(R.id.vibkey);
        vibrateCheckBox =findViewById(R.id.vibrateOnOffchk);
        soundCheckBox = findViewById(R.id.soundOnOffchk);
        backLayout = findViewById(R.id.pref_back_layout);
        numericLayout = findViewById(R.id.rel_numeric);
        numericEmojiAnimLayout = findViewById(R.id.relnum_emojianimation);
        numericEmojiCheckBox = findViewById(R.id.checkboxnum_emoji);

        // Registers an enabled back callback. System back, and the back row (which calls
        // onBackPressed), both go through the interstitial loader instead of finishing the
        // activity by default.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The dialog and last-ad flags come from Constants and the capping switch comes
                // from remote config. Whatever happens after the ad is done in the adfinished
                // callback.
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(PreferenceActivity.this, Constants.isDialogueshow,
                        Constants.isLastAd, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        new InterstitialFrequencyCappingSystemAdLoader.adfinish() {
                            @Override
                            public void adfinished() {
                                // Runs when the ad flow reports that it has finished. What happens
                                // next is decided by isActivityOnStack, which is given this
                                // activity and the ListOnlineThemeActivity class.
                                UtilsKt.isActivityOnStack(PreferenceActivity.this, ListOnlineThemeActivity.class);
                            }
                        },
                        getScreenName(PreferenceActivity.this), FireBaseLogKey.Admob_Interstitial_FC,
                        MainApp.getInstance().firebaseAnalytics
                );



            }


        });
    }
    /**
     * Loads a banner into the adView frame inside ad_rel_top and passes a remote-config flag
     * through as the last argument. onResume hides the whole ad_rel_top block whenever the app is
     * ad free, even if this load already ran.
     */
    private void checkAndShowAdWithRemote() {
        View ad_rel_top = findViewById(R.id.ad_rel_top);
        FrameLayout adContainerView = ad_rel_top.findViewById(R.id.adView);

        BannerAds.loadAdmob_BannerADs(PreferenceActivity.this,adContainerView, screenName, MainApp.getInstance().firebaseAnalytics,
                "",FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));

    }

    public static CheckBox getAutoCapitalizationCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.autoCapitalizationCheckBox;
    }

    /**
     * Passed to paywallRedirection as the dismiss callback. It does nothing and returns null where
     * the Kotlin side expects Unit.
     */
    public static Unit onPaywallDismissed() {
        return null;
    }

    /**
     * Change listener for numericEmojiCheckBox. It saves keynumber_on only and updates no Utils
     * field.
     */
    public final void onKeyNumberToggled(CompoundButton buttonView, boolean isChecked) {

        PreferenceManager.saveData(this, "keynumber_on", isChecked);
    }
    public static CheckBox getContactSuggestionCheckBox(PreferenceActivity preferenceActivity) {

        return preferenceActivity.contactSuggestionCheckBox;
    }

    public static CheckBox getEmojiPredictionCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.emojiPredictionCheckBox;
    }

    public static CheckBox getSuggestionCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.suggestionCheckBox;
    }

    public static CheckBox getWordPredictionCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.wordPredictionCheckBox;
    }

    public static SeekBar getSoundSeekBar(PreferenceActivity preferenceActivity) {
        return preferenceActivity.soundSeekBar;
    }

    public static CheckBox getSoundCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.soundCheckBox;
    }


    public static CheckBox getAutoCorrectionCheckBox(PreferenceActivity preferenceActivity) {
        return preferenceActivity.autoCorrectionCheckBox;
    }

    /**
     * Passes the incoming context through setLocaleLanguage before the activity attaches to it, so
     * every resource lookup on this screen, including the event strings, uses the context it
     * returns.
     */
    @Override
    public  void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    };



    /**
     * Change listener for emojiPredictionCheckBox. It checks the in-memory Utils.isWordPrediction,
     * not the stored key. While word prediction is off, nothing is saved and only a toast is
     * shown.
     */
    public final void onEmojiSuggestionToggled(CompoundButton compoundButton, boolean isChecked) {

        if (Utils.isWordPrediction) {
            PreferenceManager.saveData(this, "isEmojiSuggestion", isChecked);
        } else {
            Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Like the sound, popup, preview and vibrate listeners below, this one saves its key and
     * copies the value into a Utils flag. These listeners also run when a row handler calls
     * setChecked, rewriting the value the row has just saved.
     */
    public final void onSwipeToggled(CompoundButton buttonView, boolean isChecked) {
        PreferenceManager.saveData(this, "swipeEnable", isChecked);
        Utils.swipeEnable = isChecked;
    }

    public final void onSoundToggled(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.saveData(this, "soundEnable", isChecked);
        Utils.isSoundOn = isChecked;
    }
    public final void onPopupAnimToggled(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.saveData(this, "popupAnim", isChecked);
        Utils.popupAnim = isChecked;
    }

    /**
     * Change listener for popupOnKeyPressCheckBox, stored under prevEnable and copied to
     * Utils.isPreviewEnabled.
     */
    public final void onPreviewToggled(CompoundButton compoundButton, boolean isChecked) {
            PreferenceManager.saveData(this, "prevEnable", isChecked);
            Utils.isPreviewEnabled = isChecked;
    }

    public final void onVibrateToggled(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.saveData(this, "vibEnable", isChecked);
        Utils.isVibrateOn = isChecked;
    }
    /**
     * Change listener for numericCheckBox. It saves numeric_on only, and no Utils flag mirrors it.
     */
    public final void onNumericToggled(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.saveData(this, "numeric_on", isChecked);
    }

    /**
     * Sets the Utils flag before saving. The emoji, contact and auto-correct gates read
     * Utils.isWordPrediction, so they see the change at once; the suggestion gate reads the saved
     * key instead.
     */
    public final void onWordPredictionToggled(CompoundButton compoundButton, boolean isChecked) {
        Utils.isWordPrediction = isChecked;
        PreferenceManager.saveData(this, "isWordPrediction", isChecked);
    }

    public final void onSuggestionToggled(CompoundButton compoundButton, boolean isChecked) {
        // This gate reads the stored isWordPrediction, which defaults to true when never saved,
        // rather than Utils.isWordPrediction. Both are written together by the word prediction row
        // and its listener.
        boolean data = PreferenceManager.getBooleanData(this, "isWordPrediction", true);
        if (data) {
            PreferenceManager.saveData(this, "suggestionEnable", isChecked);
            Utils.SuggestionView = isChecked;
        } else {
            Toast.makeText(this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a grid of palette colors as the dialog's only content. Picking a color stores it in
     * Utils.swipeColorCode and under the swipeColorCode key, repaints the preview circle, logs the
     * choice and dismisses the dialog.
     */
    public final void showSwipeColorDialog() {
        int[] colors;
        GridView gridView;
        // Colors are packed ARGB ints. The 36 entries in 4 columns give 9 rows.
        colors = new int[]{-14521120, -1092784, -1294214, -5552196, -12627531, -14575885, -10011977, -14273992, -8825528, -16611119, -16742021, -16757440, -13154481,
                -10453621, -16728876, -12434878, -10354454, -11922292, -6381922, -8825528, -2937041, -12756226, -12232092, -14983648, -37120, -10011977,
                -8708190, -16725933, -16540699, -720809, -769226, -16742021, -2818048, -16752540, -14606047, -16728155};

        // The grid is built on the application context, while the Dialog is built on the activity,
        // which it needs to attach its window.
        gridView = new GridView(getApplicationContext());
        gridView.setPadding(20, 20, 20, 20);
        gridView.setVerticalSpacing(20);
        gridView.setHorizontalSpacing(20);

        // Declared final so the item click listener below can dismiss it.
        final Dialog dialog = new Dialog(this);
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setColumnWidth(2);
        gridView.setAdapter(new ColorGridAdapter(getApplicationContext(), colors));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView adapterView, View view, int position, long j) {
                // Positions index the same array the adapter was built from, so tile and color
                // line up only while both use colors.
                Utils.swipeColorCode = colors[position];
                // The saved key is for later launches. The preview drawn in onCreate reads the
                // in-memory Utils.swipeColorCode set on the line above.
                PreferenceManager.saveData(PreferenceActivity.this, "swipeColorCode", Utils.swipeColorCode);
                // The cast requires circular_shape to remain a shape drawable. The same resource
                // is painted in onCreate.
                GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(PreferenceActivity.this, R.drawable.circular_shape);
                // -1, which is opaque white as an ARGB int, is treated as no color and replaced by
                // the first palette entry, matching onCreate. No palette entry is -1.
                if (Utils.swipeColorCode != -1) {
                    gradientDrawable.setColor(Utils.swipeColorCode);
                } else {
                    gradientDrawable.setColor(-14521120);
                }
                PreferenceActivity.getSwipeColorView(PreferenceActivity.this).setBackground(gradientDrawable);

                Bundle bundle = new Bundle();
                // The bundle carries the chosen color as a decimal string of the int, for example
                // "-14521120" for the first tile.
                bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._color), String.valueOf(Utils.swipeColorCode));
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_click_gesture_col), bundle, false);

                dialog.dismiss();
            }
        });
        dialog.setTitle("Choose swipe Color");
        dialog.setContentView(gridView);
        dialog.show();
    }

    /**
     * Order matters here. setContentView comes before bindViews, and bindViews comes before any
     * listener. Several checkboxes (numeric emoji, vibrate, sound, emoji prediction) get their
     * change listener before setChecked, so a stored value that differs from the layout default
     * runs the listener once and saves it again. The others load first, so loading writes nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Applied right after the layout is set and before any views are bound.
        StaticMethod.screenOrientation(this);
        // The screen-visit text is the prefix string followed by the screen string. It is logged
        // here and handed to paywallRedirection at the end of onCreate.
        String stringBuilder = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) +
           getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_preferences);

        AppEventHandler.Companion
                .getInstance()
                .logFirebaseEventsMessagesNewModel(screenName, stringBuilder, new Bundle(), false);

        bindViews();

        // The listener is attached before setChecked. If keynumber_on is stored as true and the
        // layout starts unchecked, onKeyNumberToggled runs and saves true again.
        numericEmojiCheckBox.setOnCheckedChangeListener((buttonView,isChecked) ->onKeyNumberToggled(buttonView,isChecked));
        numericEmojiCheckBox.setChecked(PreferenceManager.getBooleanData(this, "keynumber_on", false));
        // This 100 is replaced below by the maximum music stream volume before any progress is
        // set.
        soundSeekBar.setMax(100);
        // Row taps follow one pattern: read the checkbox, save the opposite value, copy it where a
        // Utils flag exists, flip the checkbox, and log a set_pref string followed by the enable
        // or disable label. Flipping the checkbox also fires its change listener where one is
        // attached.
        numericEmojiAnimLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                // keynumber_on defaults to false here, in onKeyNumberToggled's initial load, and
                // in the second setChecked later in onCreate.
                if (getNumericEmojiCheckBox(PreferenceActivity.this).isChecked()) {
                    Log.w("msg", " relnum_emojianimation");
                    PreferenceManager.saveData(PreferenceActivity.this, "keynumber_on", false);
                    getNumericEmojiCheckBox(PreferenceActivity.this).setChecked(false);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                } else {
                    Log.w("msg", " relnum_emojianimation else");
                    PreferenceManager.saveData(PreferenceActivity.this, "keynumber_on", true);
                    getNumericEmojiCheckBox(PreferenceActivity.this).setChecked(true);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                }

                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_key_no_row_) + stateLabel, new Bundle(), false);

            }
        });

        // Runs after bindViews, because the banner frame is found inside ad_rel_top.
        checkAndShowAdWithRemote();
        // numeric_on defaults to true, unlike keynumber_on. The listener is attached after this
        // setChecked, so loading does not save anything.
        numericCheckBox.setChecked(PreferenceManager.getBooleanData(this, "numeric_on",true));
        numericLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                // Once the listener below is attached, the setChecked calls in this handler also
                // run onNumericToggled, which saves numeric_on a second time with the same value.
                if (getNumericCheckBox(PreferenceActivity.this).isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "numeric_on", false);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    getNumericCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "numeric_on", true);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    getNumericCheckBox(PreferenceActivity.this).setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_spe_char_) + stateLabel, new Bundle(), false);

            }
        });
        numericCheckBox.setOnCheckedChangeListener((buttonView,isChecked) ->onNumericToggled(buttonView,isChecked));

        // The swipe views are bound here rather than in bindViews. swipeCheckBox is a local
        // variable captured by the row handler, and swipeColorView must be set before the color
        // dialog repaints it through getSwipeColorView.
        swipeColorButton = findViewById(R.id.swipeColorBtn);
        swipeColorView = findViewById(R.id.swipeColorview);
        swipeLayout = findViewById(R.id.swipe);
        CheckBox swipeCheckBox = findViewById(R.id.chkSwipe);
        // The preview starts from the in-memory Utils.swipeColorCode, not the saved key. A value
        // of -1 falls back to the first palette color.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.circular_shape);
        if (gradientDrawable != null) {
            if (Utils.swipeColorCode != -1) {
                gradientDrawable.setColor(Utils.swipeColorCode);
            } else {
                gradientDrawable.setColor(-14521120);
            }
        }
        // If the drawable lookup returned null, this sets a null background, which clears any
        // background from the layout.
        swipeColorView.setBackground(gradientDrawable   );
        // swipeEnable defaults to false. The listener is attached after this load, so loading does
        // not save anything.
        swipeCheckBox.setChecked(PreferenceManager.getBooleanData(PreferenceActivity.this, "swipeEnable", false));
        swipeCheckBox.setOnCheckedChangeListener((buttonView,isChecked) ->onSwipeToggled(buttonView,isChecked));
        swipeLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (swipeCheckBox.isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "swipeEnable", false);
                    Utils.swipeEnable = false;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    swipeCheckBox.setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "swipeEnable", true);
                    Utils.swipeEnable = true;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    swipeCheckBox.setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_gesture_typ_) + stateLabel, new Bundle(), false);

            }
        });

        swipeColorButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSwipeColorDialog(PreferenceActivity.this);
            }
        });

        // The slider's maximum becomes the music stream's maximum volume index, so slider steps
        // map one to one onto that stream's volume steps.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        soundSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Stored progress defaults to 10 and is truncated to an int. SeekBar clamps it to the new
        // maximum, so a stored 10 on a stream whose maximum is 7 shows as 7. Progress is set
        // before the listener is attached, so this load saves nothing.
        float savedProgress = PreferenceManager.getFloatData(PreferenceActivity.this, "soundProgress", 10.0f);
        soundSeekBar.setProgress((int) savedProgress);
        soundSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.w(getLogTag(PreferenceActivity.this), "onProgressChanged:___arg1___ " + progress);
                Log.w(getLogTag(PreferenceActivity.this), "onProgressChanged:___arg0___ " + seekBar);
                // The volume never drops below 1
                if (getSoundSeekBar(PreferenceActivity.this).getProgress() <= 1) {
                    getSoundSeekBar(PreferenceActivity.this).setProgress(1);
                }
                // Clamped to at least 1 even on the first pass, before the setProgress(1) above
                // calls this method again with 1. Setting progress from inside the callback only
                // calls it again when the value changes. Progress 0 stores 1 and a volume of 1/max.
                Utils.progress = Math.max(progress, 1);
                // The slider's max is the music stream's maximum volume, so the top of the slider
                // gives 1.0. With a stream max of 15, progress 3 gives 0.2.
                Utils.mFxVolume = ((float) Utils.progress) / seekBar.getMax();
                // Both the integer progress and the derived level are saved on every change,
                // including during a drag, so the final position persists even without
                // onStopTrackingTouch.
                PreferenceManager.saveData(PreferenceActivity.this, "soundProgress", Utils.progress);
                PreferenceManager.saveData(PreferenceActivity.this, "soundLevel", Utils.mFxVolume);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Logs once per drag, using the clamped progress from the last change.
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_sound_volum_) + Utils.progress, new Bundle(), false);

            }
        });
        // Attached before soundCheckBox.setChecked further down. A stored soundEnable that differs
        // from the layout default therefore runs onSoundToggled, which also syncs Utils.isSoundOn.
        soundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundToggled(buttonView, isChecked));
        selectSoundsButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                // Opens the sound list with an event-name extra and fromKbd set to true. CLEAR_TOP
                // removes any activities above an existing instance of the sound list in its task.
                Intent intent = new Intent(PreferenceActivity.this.getApplicationContext(), OnlineSoundListActivity.class);
                intent.putExtra(PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.event_name), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_click_sound));
                intent.putExtra("fromKbd", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PreferenceActivity.this.startActivity(intent);
            }
        });
        // The listener is attached before the load on the next line, which defaults to true. A
        // stored false runs onVibrateToggled and syncs Utils.isVibrateOn.
        vibrateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrateToggled(buttonView, isChecked));
        vibrateCheckBox.setChecked(PreferenceManager.getBooleanData(this, "vibEnable", true));
        vibrateLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (getVibrateCheckBox(PreferenceActivity.this).isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "vibEnable", false);
                    Utils.isVibrateOn = false;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    getVibrateCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "vibEnable", true);
                    Utils.isVibrateOn = true;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    getVibrateCheckBox(PreferenceActivity.this).setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_vibration_) + stateLabel, new Bundle(), false);

            }
        });
        // soundEnable defaults to true, so a device that has never saved it starts with sound on.
        soundCheckBox.setChecked(PreferenceManager.getBooleanData(PreferenceActivity.this, "soundEnable", true));
        soundKeyLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (getSoundCheckBox(PreferenceActivity.this).isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "soundEnable", false);
                    Utils.isSoundOn = false;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    getSoundCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "soundEnable", true);
                    Utils.isSoundOn = true;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    getSoundCheckBox(PreferenceActivity.this).setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_sound_) + stateLabel, new Bundle(), false);

            }
        });
        backLayout.setOnClickListener(new OnSingleClickListener() {

            public void onSingleClick(View v) {
                // onBackPressed goes through the dispatcher, so this row reaches the interstitial
                // callback registered in bindViews, the same as system back.
                onBackPressed();

            }
        });
        autoCapitalizationLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (getAutoCapitalizationCheckBox(PreferenceActivity.this).isChecked()) {
                    // capsEnable is written here and again by onCapsToggled when setChecked fires
                    // it, both with the same value.
                    PreferenceManager.saveData(PreferenceActivity.this, "capsEnable", false);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    Utils.isCapsOn = false;
                    getAutoCapitalizationCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "capsEnable", true);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    Utils.isCapsOn = true;
                    getAutoCapitalizationCheckBox(PreferenceActivity.this).setChecked(true);
                    // The toast appears only when auto capitalization is turned on.
                    Toast.makeText(getApplicationContext(), "Auto Capitalization", Toast.LENGTH_LONG).show();
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_key_auto_cap_) + stateLabel, new Bundle(), false);
            }
        });
        // The initial state comes from Utils.isCapsOn rather than the stored capsEnable, so the
        // screen shows whatever the in-memory flag holds.
        autoCapitalizationCheckBox.setChecked(Utils.isCapsOn);
        autoCapitalizationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCapsToggled(buttonView, isChecked));
        popupOnKeyPressLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (getPopupOnKeyPressCheckBox(PreferenceActivity.this).isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "prevEnable", false);
                    Utils.isPreviewEnabled = false;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    getPopupOnKeyPressCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "prevEnable", true);
                    Utils.isPreviewEnabled = true;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    getPopupOnKeyPressCheckBox(PreferenceActivity.this).setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_keypress_popkeypress_) + stateLabel, new Bundle(), false);

            }
        });
        // The initial state comes from Utils.isPreviewEnabled, not the stored prevEnable. The
        // listener is attached afterwards, so loading saves nothing.
        popupOnKeyPressCheckBox.setChecked(Utils.isPreviewEnabled);
        // This reads keynumber_on a second time. Its listener is already attached, but the value
        // matches the first load, so the listener does not fire.
        numericEmojiCheckBox.setChecked(PreferenceManager.getBooleanData(this, "keynumber_on", false));
        popupOnKeyPressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPreviewToggled(buttonView, isChecked));

        // Unlike the other rows, popup fade logs no analytics event.
        popupFadeLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                if (getPopupFadeCheckBox(PreferenceActivity.this).isChecked()) {
                    PreferenceManager.saveData(PreferenceActivity.this, "popupAnim", false);
                    Utils.popupAnim = false;
                    getPopupFadeCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    PreferenceManager.saveData(PreferenceActivity.this, "popupAnim", true);
                    Utils.popupAnim = true;
                    getPopupFadeCheckBox(PreferenceActivity.this).setChecked(true);
                }
            }
        });

        // popupAnim defaults to false. The listener is attached on the next line, so loading does
        // not save anything.
        popupFadeCheckBox.setChecked(PreferenceManager.getBooleanData(PreferenceActivity.this, "popupAnim", false));
        popupFadeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPopupAnimToggled(buttonView, isChecked));

        // The handler reads wordPredictionCheckBox through its getter. The field is assigned a few
        // lines below, which is in time because the handler runs only on a tap.
        wordPredictionLayout = findViewById(R.id.relwordprediction);
        wordPredictionLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String stateLabel;
                if (getWordPredictionCheckBox(PreferenceActivity.this).isChecked()) {
                    // The flag is set before saving, so the save writes the new value. The
                    // setChecked call that follows also runs onWordPredictionToggled with the same
                    // value.
                    Utils.isWordPrediction = false;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                    PreferenceManager.saveData(PreferenceActivity.this, "isWordPrediction", Utils.isWordPrediction);
                    getWordPredictionCheckBox(PreferenceActivity.this).setChecked(false);
                } else {
                    Utils.isWordPrediction = true;
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    PreferenceManager.saveData(PreferenceActivity.this, "isWordPrediction", Utils.isWordPrediction);
                    getWordPredictionCheckBox(PreferenceActivity.this).setChecked(true);
                }
                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_word_pred_) + stateLabel, new Bundle(), false);
            }
        });
        wordPredictionCheckBox = findViewById(R.id.checkboxwordprediction);
        // The initial state comes from Utils.isWordPrediction, which the emoji, contact and
        // auto-correct gates also read.
        wordPredictionCheckBox.setChecked(Utils.isWordPrediction);
        wordPredictionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onWordPredictionToggled(buttonView, isChecked));
        suggestionLayout = findViewById(R.id.relsuggestion);
        suggestionLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reads the stored key, which defaults to true, the same as onSuggestionToggled.
                // While it is false, the checkbox is not touched and no event is logged.
                boolean data = PreferenceManager.getBooleanData(PreferenceActivity.this, "isWordPrediction", true);
                if (data) {
                    String stateLabel;

                    if (getSuggestionCheckBox(PreferenceActivity.this).isChecked()) {
                        PreferenceManager.saveData(PreferenceActivity.this, "suggestionEnable", false);
                        Utils.SuggestionView = false;
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                        getSuggestionCheckBox(PreferenceActivity.this).setChecked(false);
                    } else {
                        PreferenceManager.saveData(PreferenceActivity.this, "suggestionEnable", true);
                        Utils.SuggestionView = true;
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                        getSuggestionCheckBox(PreferenceActivity.this).setChecked(true);
                    }
                    AppEventHandler.Companion
                            .getInstance()
                            .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_suggestion_nxt_word_sgt_) + stateLabel, new Bundle(), false);
                } else {
                    Toast.makeText(PreferenceActivity.this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();

                }
            }
        });
        suggestionCheckBox = findViewById(R.id.checkboxsuggestion);
        // The initial state comes from Utils.SuggestionView, not the stored suggestionEnable.
        suggestionCheckBox.setChecked(Utils.SuggestionView);
        suggestionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSuggestionToggled(buttonView, isChecked));

        // The auto-correct and contact checkboxes get no change listener here. Only their rows
        // write these keys, and those rows decide the direction from the stored key rather than
        // the checkbox.
        autoCorrectionCheckBox.setChecked(PreferenceManager.getBooleanData(this, PreferenceKeys.AUTO_CURRACT_ENABLE, false));
        contactSuggestionCheckBox.setChecked(PreferenceManager.getBooleanData(this, PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false));
        // This listener is replaced by an identical one set after the stored load at the end of
        // onCreate. Until then it stays attached, so that load can run it.
        emojiPredictionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEmojiSuggestionToggled(buttonView, isChecked));

        contactSuggestionLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                // If enabling does not complete, stateLabel stays empty and the event is logged
                // with only the prefix.
                String stateLabel = "";
                if (Utils.isWordPrediction) {
                    if (PreferenceManager.getBooleanData(PreferenceActivity.this, PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false)) {
                        getContactSuggestionCheckBox(PreferenceActivity.this).setChecked(false);
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                        PreferenceManager.saveData(PreferenceActivity.this, PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false);
                    } else {
                        // Enabling builds a new Suggest. When dictionary builders exist, it starts
                        // loading them with a listener whose callbacks are all empty. The Suggest
                        // object is only a local variable in this method.
                        Suggest suggest = new Suggest(PreferenceActivity.this);
                        suggest.setCorrectionMode(true, 2, 3, 1);
                        suggest.resetNextWordSentence();
                        try {
                            // The checkbox and key are set to true only when the external
                            // dictionary factory is non-null, even if the factory returns no
                            // builders. A null factory, or an exception thrown before the save,
                            // leaves the key unchanged, and the exception is swallowed.
                            if (MainApp.getExternalDictionaryFactory(PreferenceActivity.this) != null) {
                                List<DictionaryAddOnAndBuilder> buildersForKeyboard = MainApp.getExternalDictionaryFactory(PreferenceActivity.this).getBuildersForKeyboard(PreferenceActivity.this);
                                if (buildersForKeyboard != null) {
                                    suggest.setupSuggestionsForKeyboard(buildersForKeyboard, new DictionaryBackgroundLoader.Listener() {
                                        @Override
                                        public void onDictionaryLoadingDone(Dictionary dictionary) {

                                        }

                                        @Override
                                        public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable th) {

                                        }

                                        @Override
                                        public void onDictionaryLoadingStarted(Dictionary dictionary) {

                                        }
                                    });
                                }
                                getContactSuggestionCheckBox(PreferenceActivity.this).setChecked(true);
                                stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                                PreferenceManager.saveData(PreferenceActivity.this, PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, true);
                            }
                        } catch (Exception e) {
                        }

                    }
                    AppEventHandler.Companion
                            .getInstance()
                            .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_use_con_) + stateLabel, new Bundle(), false);

                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }
        });

        autoCorrectionLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                if (Utils.isWordPrediction) {
                    String stateLabel;
                    // The direction comes from the stored key, which defaults to false, the same
                    // default used for the initial setChecked.
                    if (PreferenceManager.getBooleanData(PreferenceActivity.this, PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                        getAutoCorrectionCheckBox(PreferenceActivity.this).setChecked(false);
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                        PreferenceManager.saveData(PreferenceActivity.this, PreferenceKeys.AUTO_CURRACT_ENABLE, false);
                    } else {
                        getAutoCorrectionCheckBox(PreferenceActivity.this).setChecked(true);
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                        PreferenceManager.saveData(PreferenceActivity.this, PreferenceKeys.AUTO_CURRACT_ENABLE, true);
                    }
                    AppEventHandler.Companion
                            .getInstance()
                            .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_crrt_auto_crrt_) + stateLabel, new Bundle(), false);

                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();

                }
            }
        });

        // The checked state decides the direction, but both directions need
        // Utils.isWordPrediction. Without it, a toast shows and the event is logged with an empty
        // state label.
        emojiPredictionLayout.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                String stateLabel;
                if (getEmojiPredictionCheckBox(PreferenceActivity.this).isChecked()) {
                    if (Utils.isWordPrediction) {
                        PreferenceManager.saveData(PreferenceActivity.this, "isEmojiSuggestion", false);
                        stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.disable);
                        getEmojiPredictionCheckBox(PreferenceActivity.this).setChecked(false);
                    } else {
                        stateLabel = "";
                        Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                    }

                } else if (Utils.isWordPrediction) {
                    PreferenceManager.saveData(PreferenceActivity.this, "isEmojiSuggestion", true);
                    stateLabel = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.enable);
                    getEmojiPredictionCheckBox(PreferenceActivity.this).setChecked(true);
                } else {
                    stateLabel = "";
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }

                AppEventHandler.Companion
                        .getInstance()
                        .logFirebaseEventsMessagesNewModel(getScreenName(PreferenceActivity.this), PreferenceActivity.this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_pref_emoji_pred_) + stateLabel, new Bundle(), false);


            }
        });
        // Stored isEmojiSuggestion defaults to false. The earlier listener is still attached, so a
        // differing value runs onEmojiSuggestionToggled, which saves only while word prediction is
        // on.
        emojiPredictionCheckBox.setChecked(PreferenceManager.getBooleanData(this, "isEmojiSuggestion", false));
        emojiPredictionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEmojiSuggestionToggled(buttonView, isChecked));

        // Runs last, after every view is set up. It receives the screen-visit text and
        // onPaywallDismissed as its callback.
        PaywallRedirectionKt.paywallRedirection(this, stringBuilder, () -> onPaywallDismissed());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, so the banner block is hidden as soon as
        // the ad-free check passes.
        if (StaticMethod.checkIsAppAdFree(this)) {
            findViewById(R.id.ad_rel_top).setVisibility(View.GONE);
        }
    }

    /**
     * Change listener for autoCapitalizationCheckBox. It saves capsEnable and copies it to
     * Utils.isCapsOn. The row handler's setChecked also ends up here, unlike the row itself, it
     * shows no toast.
     */
    public final void onCapsToggled(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.saveData(this, "capsEnable", isChecked);
        Log.w("Hello", "onSingleClick: " + (isChecked ? "enable" : "disable"));
        Utils.isCapsOn = isChecked;
    }

    // Stores the inverted checked state as the emoji suggestion flag
    public final void onContactSuggestionToggled(CompoundButton compoundButton, boolean isChecked) {
        // While word prediction is off, nothing is saved and only a toast is shown.
        if (Utils.isWordPrediction) {
            PreferenceManager.saveData(this, "isEmojiSuggestion", !isChecked);
        } else {
            Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
        }
    }

}
