/*
 * A settings screen where the user tunes the keyboard. It offers three key text size presets,
 * color-wheel pickers for the key text and preview text colors, seek bars for portrait and
 * landscape keyboard height and for suggestion text size, and a numeric-row toggle. Every choice
 * is stored through PreferenceManager, and most are also copied into static fields on Utils.
 * onCreate sets the layout and calls initViews to bind views and the back handler. It then starts
 * banner and interstitial ad loading, restores each control from stored values, and only after
 * that attaches the listeners that save changes. Back presses go through a frequency-capped
 * interstitial whose completion callback finishes the activity.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.seltetra.MainApp;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * Holds the bound views and the two pixel base heights that the height seek bars offset. It also
 * holds the color the picker dialog hands over to saveColor.
 */
public class FontSizeActivity extends BaseActivity {

    public MaterialRippleLayout fontRippleLayout;
    public String tag = FontSizeActivity.class.getSimpleName();
    public String screenName = FontSizeActivity.class.getSimpleName();
    public RelativeLayout fancyLayout, numericLayout;
    public ImageView smallButton, mediumButton, largeButton, textColorButton, previewColorButton;
    /**
     * Sentinel returned when reading KEYBOARD_HEIGHT with no stored value, so onCreate can tell an
     * unsaved height from a real one.
     */
    public int unsetValue = -1;
    /**
     * Pixel base heights filled in onCreate from display metrics: a third of the screen height for
     * portrait and half the width for landscape. Seek bar offsets are added to these.
     */
    public int portraitKeyboardBase = 0, landscapeBaseHeight = 0;
    public View textColorView, previewTextColorView;
    /**
     * Written just before the picker opens and again by the dialog's OK button, then read by
     * saveColor, so it carries the chosen color between the two.
     */
    public int selectedColor;
    public CheckBox numericCheckBox;
    public SeekBar portraitSeekBar,  landHeightSeekBar,textSizeSeekBar;

    /**
     * Wraps the incoming context with the app's locale before anything else reads resources, so
     * every getString on this screen resolves in the chosen language.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    /**
     * Must run after setContentView, because findViewById looks up views in the inflated layout.
     */
    private void initViews() {
        fontRippleLayout = findViewById(R.id.settingfont_ripple_lay);
        fancyLayout = findViewById(R.id.rel_fancy);
        smallButton = findViewById(R.id.btnsmall);
        mediumButton = findViewById(R.id.btnmedium);
        largeButton = findViewById(R.id.btnlarge);
        textColorButton = findViewById(R.id.textColorBtn);
        previewColorButton = findViewById(R.id.ChngePreviewColorBtn);
        textColorView = findViewById(R.id.textColorview);
        previewTextColorView = findViewById(R.id.previewTextColorview);
        portraitSeekBar = findViewById(R.id.seekbarportraitkey);
        numericCheckBox = findViewById(R.id.check_numeric);
        landHeightSeekBar = findViewById(R.id.seekBarLandHeight);
        numericLayout = findViewById(R.id.rel_numeric);
        textSizeSeekBar = findViewById(R.id.seekBarTextSize);

        // The callback is created enabled, so it takes over every back press, including those
        // raised by onBackPressed from the title ripple. It does not finish directly;
        // finishActivity is handed to the capped ad loader as its continuation, together with the
        // remote-config capping flag.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(FontSizeActivity.this, Constants.isDialogueshow, Constants.isLastAd, FirebaseKeys.remoteConfig.getBoolean(
                        FirebaseKeys.is_capping_ad_enabled), this::finishActivity, screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics);
            }

            // Runs once the ad loader is done, whether or not an ad was shown, and closes the
            // screen.
            private void finishActivity() {
                finish();
            }
        });

    }

    /**
     * The banner slot sits inside ad_rel_top, the same container onResume hides for ad-free users.
     * The remote-config flag decides whether the bottom banner is enabled.
     */
    private void checkAndShowAdWithRemote() {
        FrameLayout bannerContainer = findViewById(R.id.ad_rel_top).findViewById(R.id.adView);
        BannerAds.loadAdmob_BannerADs(this, bannerContainer, screenName, MainApp.getInstance().firebaseAnalytics, "", FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));
    }

    /**
     * Reads the selectedColor field rather than a parameter, so it must be called after the dialog
     * has stored the picked color. The text color is saved under three keys plus the
     * isColorCodeChange flag. The preview color is saved under two keys and marks
     * Utils.isHintColorSet. Each branch repaints its swatch, and the cast relies on the roundrect
     * background that onCreate set.
     */
    public void saveColor(boolean isTextColor) {

        if (isTextColor) {
            Utils.textColorCode = selectedColor;
            PreferenceManager.saveData(FontSizeActivity.this, "isColorCodeChange", true);
            PreferenceManager.saveData(FontSizeActivity.this, "textColorCode", Utils.textColorCode);
            PreferenceManager.saveData(FontSizeActivity.this, "text_color", Utils.textColorCode);
            ((GradientDrawable) textColorView.getBackground()).setColor(Utils.textColorCode);
        } else {
            Utils.hintColorCode = selectedColor;
            ((GradientDrawable) previewTextColorView.getBackground()).setColor(Utils.hintColorCode);
            PreferenceManager.saveData(FontSizeActivity.this, "hintColorCode", Utils.hintColorCode);
            PreferenceManager.saveData(FontSizeActivity.this, "hint", Utils.hintColorCode);
            Utils.isHintColorSet = true;
        }
    }

    /**
     * isTextColor selects which color saveColor updates, and eventName is the analytics event
     * logged on OK. The selection listener is empty and Cancel does nothing, so only the OK button
     * commits a color.
     */
    public void showColorPicker(boolean isTextColor, String eventName) {
        ColorPickerDialogBuilder
                .with(FontSizeActivity.this)
                .setTitle(getString(R.string.choose_color))
                .initialColor(R.color.main_title_color)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(getResources().getString(R.string.ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.color_successfully_set), Toast.LENGTH_SHORT).show();
                        // Qualified with the class name because the callback parameter of the same
                        // name hides the field.
                        FontSizeActivity.this.selectedColor = selectedColor;

                        // Log Firebase Event
                        Bundle bundle = new Bundle();
                        // The color is logged as a signed decimal int, for example opaque red
                        // 0xFFFF0000 becomes "-65536".
                        bundle.putString(getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._color), String.valueOf(selectedColor));
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, eventName, bundle, false);
                        saveColor(isTextColor);

                        // Builds a hex list of the dialog's colors, skipping null entries and
                        // adding the "Color List:" header only at the first non-null one. For
                        // example -65536 becomes the line #FFFF0000.
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Supplies the completion callback for paywallRedirection in onCreate; it does no work.
     */
    private static Unit noopUnit() {
        return null;
    }

    /**
     * All three outcomes (ad finished, reward dismissed, ad failed) show the same font-size toast,
     * so the user gets the confirmation whatever the ad does. The same interstitial type from
     * remote config is used as in the preload in onCreate.
     */
    public final void showInterstitialAd() {

        IntertitialAdLoader.loadAdWithControl(FontSizeActivity.this, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {
            @Override
            public void adfinished() {
                Toast.makeText(FontSizeActivity.this, getString(R.string.font_size_change), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void rewareddismiss(boolean isDMCA) {
                Toast.makeText(FontSizeActivity.this, getString(R.string.font_size_change), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void rewaredfailed() {
                Toast.makeText(FontSizeActivity.this, getString(R.string.font_size_change), Toast.LENGTH_SHORT).show();

            }

        }, screenName, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts_size);
        // Applied right after the layout is set and before views are bound.
        StaticMethod.screenOrientation(this);
        // The visit event name is the shared prefix followed by this screen's name. It is also
        // passed to paywallRedirection at the end of onCreate.
        String screenVisitEvent = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_font_size);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, screenVisitEvent, new Bundle(), false);
        initViews();
        checkAndShowAdWithRemote();
        // Preloads the interstitial so that showInterstitialAd and the back handler have an ad
        // ready.
        IntertitialAdLoader.loadAd(FontSizeActivity.this, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), screenName, FireBaseLogKey.Admob_Interstitial, false, MainApp.getInstance().firebaseAnalytics);
        CommonExtKt.preloadRewardTypeAds(this,screenName);

        // Display metrics feed the base heights computed further down. The seek bar callbacks then
        // use only those stored base values.
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // The roundrect background must be set before its drawable is cast to GradientDrawable and
        // tinted. The preview swatch reads the stored hintColorCode, and the default 0 is a fully
        // transparent color.
        textColorView.setBackgroundResource(R.drawable.roundrect);
        ((GradientDrawable) textColorView.getBackground()).setColor(Utils.textColorCode);
        previewTextColorView.setBackgroundResource(R.drawable.roundrect);
        ((GradientDrawable) previewTextColorView.getBackground()).setColor(PreferenceManager.getIntData(FontSizeActivity.this, "hintColorCode", 0));
        // Set Key Text Color
        textColorButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Seeds the shared field with the current text color before the dialog opens.
                selectedColor = Utils.textColorCode;
                showColorPicker(true, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_key_text_color));
            }
        });

        // Set Preview Text Color
        previewColorButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Seeds the shared field with the current preview color before the dialog opens.
                selectedColor = Utils.hintColorCode;
                showColorPicker(false, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_preview_text_color));
            }
        });



        // Restores the pressed state of the size buttons. Medium is the literal 7, while small and
        // large are 2dp and 8dp truncated to pixels, so they depend on density. At density 2.0
        // small is 4 and large is 16; at density 3.0 they are 6 and 24. The default 14, or a value
        // saved under another density, matches no branch, so no button shows pressed.
        Utils.keypadtextSize = PreferenceManager.getIntData(FontSizeActivity.this, "keypadtextSize", 14);
        if (Utils.keypadtextSize == 7) {
            mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_press);
            smallButton.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            largeButton.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
        } else if (Utils.keypadtextSize == (int) Utils.dp2px(getResources(), 8)) {
            largeButton.setImageResource(R.drawable.ic_setting_largefont_press);
            smallButton.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
        } else if (Utils.keypadtextSize == (int) Utils.dp2px(getResources(), 2)) {
            smallButton.setImageResource(R.drawable.ic_setting_fontsmall_press);
            largeButton.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
            mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
        }

        // The three size buttons follow the same steps: repaint the button states, set
        // Utils.keypadtextSize, show the interstitial, save, and log an event with the size
        // appended, such as "...16" for large at density 2.0.
        smallButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                smallButton.setImageResource(R.drawable.ic_setting_fontsmall_press);
                largeButton.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
                Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 2);
                showInterstitialAd();
                PreferenceManager.saveData(FontSizeActivity.this, "keypadtextSize", Utils.keypadtextSize);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_height_k_font_) + Utils.keypadtextSize, new Bundle(), false);

            }
        });

        mediumButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_press);
                largeButton.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                smallButton.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                // Medium is stored as a raw 7 whatever the density, unlike the other two presets.
                Utils.keypadtextSize = 7;
                showInterstitialAd();
                PreferenceManager.saveData(FontSizeActivity.this, "keypadtextSize", Utils.keypadtextSize);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_height_k_font_) + Utils.keypadtextSize, new Bundle(), false);

            }
        });

        largeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                largeButton.setImageResource(R.drawable.ic_setting_largefont_press);
                smallButton.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                mediumButton.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
                Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 8);
                Log.w("msg", "keypadtextSize_Setting=" + Utils.keypadtextSize);
                showInterstitialAd();
                PreferenceManager.saveData(FontSizeActivity.this, "keypadtextSize", Utils.keypadtextSize);
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_height_k_font_) + Utils.keypadtextSize, new Bundle(), false);

            }
        });

        // back press
        fontRippleLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();

            }
        });

        // Stores the isForInstaFont flag and flg = 3 before opening ListOnlineThemeActivity with
        // fromKbd set to true.
        fancyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PreferenceManager.saveData(FontSizeActivity.this, PreferenceKeys.isForInstaFont, true);
                PreferenceManager.saveData(getApplicationContext(), "flg", 3);
                Intent ob = new Intent(FontSizeActivity.this, ListOnlineThemeActivity.class);
                ob.putExtra("fromKbd", true);
                startActivity(ob);
            }
        });

        // For a 1080 × 2400 portrait display this gives a portrait base of 800 px and a landscape
        // base of 540 px.
        portraitKeyboardBase = metrics.heightPixels / 3;
        landscapeBaseHeight = metrics.widthPixels / 2;
        Log.w("msg", "progressDefault=" + PreferenceManager.getIntData(FontSizeActivity.this, "progressDefault", 0));
        int keyboardHeight = PreferenceManager.getIntData(FontSizeActivity.this, Constants.KEYBOARD_HEIGHT, unsetValue);
        // progressDefault is 0 only when the portrait bar has never been saved, because the stop
        // handler stores 1 in place of 0. That case, or an absent height, falls back to progress
        // 33.
        if (keyboardHeight == unsetValue || PreferenceManager.getIntData(FontSizeActivity.this, "progressDefault", 0) == 0) {
            portraitSeekBar.setProgress(33);
        } else {
            portraitSeekBar.setProgress(PreferenceManager.getIntData(FontSizeActivity.this, "progressDefault", 0));

        }
        // Writes the value just read back unchanged, so an absent height becomes a stored -1.
        PreferenceManager.saveData(FontSizeActivity.this, Constants.KEYBOARD_HEIGHT, keyboardHeight);

        // -1 on the static field means no landscape height has been set in this process. The base
        // is then used directly and the bar starts at 33. Otherwise the bar shows the last stored
        // landscape progress.
        if (Utils.DynamicKeyboardHeightLandScape == -1) {
            Utils.DynamicKeyboardHeightLandScape = landscapeBaseHeight;
            landHeightSeekBar.setProgress(33);
        } else {
            landHeightSeekBar.setProgress(Utils.progressDefaultLand);
        }

        // With max 9 the bar runs 0 to 9, and the stop handler stores progress + 20, giving 20 to
        // 29. The % 10 maps a stored size back to a position, for example 27 becomes 7; any other
        // stored value, such as 14, lands on 4.
        textSizeSeekBar.setMax(9);
        Log.w("msg", "sug_size==" + PreferenceManager.getIntData(FontSizeActivity.this, "suggetiontextsize", 0));

        textSizeSeekBar.setProgress(Utils.suggestiontextsize % 10);

        // The numeric row counts as on when the key has never been saved. This runs before the
        // checked-change listener is attached, so restoring the state does not save it again.
        if (PreferenceManager.getBooleanData(FontSizeActivity.this, "numeric_on", true)) {
            numericCheckBox.setChecked(true);
        } else {
            numericCheckBox.setChecked(false);
        }


        // Tapping the row flips the box and saves. setChecked then also fires the listener below,
        // which saves the same value a second time.
        numericLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (numericCheckBox.isChecked()) {
                    PreferenceManager.saveData(FontSizeActivity.this, "numeric_on", false);
                    numericCheckBox.setChecked(false);
                } else {
                    PreferenceManager.saveData(FontSizeActivity.this, "numeric_on", true);
                    numericCheckBox.setChecked(true);
                }
            }
        });

        numericCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                PreferenceManager.saveData(FontSizeActivity.this, "numeric_on", isChecked);

            }
        });

        // Only the stop-touch callback acts, so a drag saves once, when the finger lifts.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {


                // Maps bar positions 0 to 9 onto sizes 20 to 29, for example position 4 stores 24.
                Utils.suggestiontextsize = textSizeSeekBar.getProgress() + 20;
                PreferenceManager.saveData(FontSizeActivity.this, "suggetiontextsize", Utils.suggestiontextsize);
                Log.w("msg", "sug_size==" + Utils.suggestiontextsize);


            }
        });



        // Saves the raw progress, for restoring the bar, and the resulting pixel height, for the
        // keyboard, under separate keys.
        landHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {


            }


            public void onStartTrackingTouch(SeekBar seek) {

            }


            public void onStopTrackingTouch(SeekBar seek) {

                int landStopPer = landHeightSeekBar.getProgress();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_lands_k_height_) + landStopPer, new Bundle(), false);
                PreferenceManager.saveData(FontSizeActivity.this, "progressDefaultLand", landStopPer);
                Utils.progressDefaultLand = landStopPer;

                // Progress 50 keeps the base height; the offset is applied in dp
                int midRange = landStopPer - 50;

                Log.w("msg", " land progress" + midRange + " land and " + Utils.pxFromDp(getApplicationContext(), midRange));
                // Example: base 540 px, progress 70 at density 3.0 gives 540 + 60 = 600 px. The
                // default progress 33 gives an offset of -17dp.
                Utils.DynamicKeyboardHeightLandScape = landscapeBaseHeight + Utils.pxFromDp(getApplicationContext(), midRange);
                Log.w("msg", " progress > 50 = " + landscapeBaseHeight + " - " + Utils.pxFromDp(getApplicationContext(), midRange) + " = " + Utils.DynamicKeyboardHeightLandScape);
                PreferenceManager.saveData(FontSizeActivity.this, "keyboardHeightLand", Utils.DynamicKeyboardHeightLandScape);
            }
        });
        // Saves the progress and a pixel height computed the same way as the landscape bar, using
        // the portrait base.
        portraitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {


            }


            public void onStartTrackingTouch(SeekBar seek) {

            }


            public void onStopTrackingTouch(SeekBar seek) {

                int stopPer = portraitSeekBar.getProgress();
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_font_port_k_height_) + stopPer, new Bundle(), false);
                // 0 is saved as 1 because onCreate reads a stored 0 as never adjusted. The height
                // below still uses the real progress 0.
                if (stopPer == 0) {
                    PreferenceManager.saveData(FontSizeActivity.this, "progressDefault", 1);
                } else {
                    PreferenceManager.saveData(FontSizeActivity.this, "progressDefault", stopPer);
                }

                Log.w("msg", "Cls_Font_progress----" + stopPer);

                int per = ((100 * (stopPer)) / 73);
                Log.w("msg", "per==" + per);
                // Recenters on position 50, as the landscape bar does.
                stopPer = stopPer - 50;

                Log.w("msg", "progress" + stopPer + " and " + Utils.pxFromDp(getApplicationContext(), stopPer));
                // Example: base 800 px, progress 80 at density 2.0 gives 800 + 60 = 860 px.
                // Progress 0 gives 800 - 100 = 700 px.
                int keyboardHeight = portraitKeyboardBase + Utils.pxFromDp(getApplicationContext(), stopPer);
                Log.w("msg", "DynamicKeyboardHeight----" + keyboardHeight);


                PreferenceManager.saveData(FontSizeActivity.this, Constants.KEYBOARD_HEIGHT, keyboardHeight);


            }
        });

        // Runs last, after every control is restored and wired, and passes the visit event name
        // with a callback that does nothing.
        PaywallRedirectionKt.paywallRedirection(this, screenVisitEvent, () -> noopUnit());
    }



    /**
     * The ad-free check is repeated on every resume, so becoming ad-free while away hides the ad
     * container on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StaticMethod.checkIsAppAdFree(this)) {
            findViewById(R.id.ad_rel_top).setVisibility(View.GONE);
        }
    }
}
