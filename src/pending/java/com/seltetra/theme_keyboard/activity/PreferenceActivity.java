/*
 * Builds the keyboard settings screen. onCreate binds each setting row and its checkbox to a key
 * in the THEME_PREFS shared preferences, and many handlers also copy the value into static fields
 * on Utils. A row click flips its box and writes the new value, and the box's own change listener
 * writes it again when the box changes, so both paths must agree. Suggestion options depend on
 * word prediction, and contact suggestions also need the READ_CONTACTS permission. The swipe
 * colour is picked from a dialog grid, and a bottom banner or native ad is chosen from two string
 * preferences, with the banner following the activity's pause, resume and destroy.
 */
package com.seltetra.theme_keyboard.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.ColorGridAdapter;
import com.seltetra.theme_keyboard.mApp;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Dictionary;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryBackgroundLoader;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;

/**
 * Holds only view references and the preference handle. The setting values live in shared
 * preferences or in Utils static fields, so a recreated activity rebuilds its state from those two
 * sources.
 */
public class PreferenceActivity extends Activity {

    private CheckBox soundOnOffchk, vibrateOnOffchk, checkboxnum_emoji;
    SeekBar seekbarsound;
    MaterialRippleLayout selectsounds;
    MaterialRippleLayout pref_back_layout;
    RelativeLayout soundkey, vibkey;
    ImageView swipeColorBtn;
    /**
     * Opened in onCreate. Handlers read it for current values, such as the word prediction gate
     * for suggestions and the contact and autocorrect state.
     */
    private SharedPreferences prefs;
    /**
     * A single editor shared by the handlers. Each put is followed by commit, which writes to disk
     * synchronously on the UI thread before returning.
     */
    private SharedPreferences.Editor edit;
    CheckBox checkboxsuggestion, checkboxwordprediction, checkboxautocapitalization, checkcontactsugge, checkemojiprediction;
    RelativeLayout relsuggestion, relwordprediction, relautocapitalization,relemojiprediction,relautocurract,relcontactsugge;
    RelativeLayout relpopuponkeypress, relpopupfadeanimation,rel_numeric;
    CheckBox checkboxpopuponkeypress, checkboxpopupfadeanimation,checkautocorrection;
    private View swipeColorView;
    private RelativeLayout relnum_emojianimation,swipe;

    /**
     * Looked up in onCreate and again in loadAdmob_BannerAd. The lifecycle methods pass pause,
     * resume and destroy to it whichever ad path was chosen.
     */
    private AdView admob_adView;
    /**
     * Receives a loaded native ad and stays hidden unless one arrives.
     */
    ThemeDetailBottomTemplateView admob_native_template_bottom;

    CheckBox check_numeric;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Must run before the handlers below are registered, since they write through edit and
        // several read prefs directly when clicked.
        prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();

        checkemojiprediction = (CheckBox) findViewById(R.id.checkemojiprediction);
        checkautocorrection = (CheckBox) findViewById(R.id.checkautocorrection);
        checkcontactsugge = (CheckBox) findViewById(R.id.checkcontactsugge);

        check_numeric = (CheckBox) findViewById(R.id.check_numeric);
        relautocapitalization = (RelativeLayout) findViewById(R.id.relautocapitalization);
        checkboxautocapitalization = (CheckBox) findViewById(R.id.checkboxautocapitalization);

        relpopuponkeypress = (RelativeLayout) findViewById(R.id.relpopuponkeypress);
        checkboxpopuponkeypress = (CheckBox) findViewById(R.id.checkboxpopuponkeypress);

        relpopupfadeanimation = (RelativeLayout) findViewById(R.id.relpopupfadeanimation);
        checkboxpopupfadeanimation = (CheckBox) findViewById(R.id.checkboxpopupfadeanimation);

        relemojiprediction = (RelativeLayout) findViewById(R.id.relemojiprediction);
        relautocurract = (RelativeLayout) findViewById(R.id.relautocurract);
        relcontactsugge = (RelativeLayout) findViewById(R.id.relcontactsugge);


        seekbarsound = (SeekBar) findViewById(R.id.seekbarsound);
        soundkey = (RelativeLayout) findViewById(R.id.soundkey);
        selectsounds = (MaterialRippleLayout) findViewById(R.id.selectsounds);
        vibkey = (RelativeLayout) findViewById(R.id.vibkey);

        vibrateOnOffchk = (CheckBox) findViewById(R.id.vibrateOnOffchk);
        soundOnOffchk = (CheckBox) findViewById(R.id.soundOnOffchk);

        pref_back_layout = (MaterialRippleLayout) findViewById(R.id.pref_back_layout);
        rel_numeric = (RelativeLayout) findViewById(R.id.rel_numeric);
        relnum_emojianimation = (RelativeLayout) findViewById(R.id.relnum_emojianimation);
        checkboxnum_emoji = (CheckBox) findViewById(R.id.checkboxnum_emoji);

        // Registered before the initial state is applied just below. If that setChecked changes
        // the box, this listener runs and writes the value just read back to "keynumber_on".
        checkboxnum_emoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                edit.putBoolean("keynumber_on", b);
                edit.commit();
            }
        });

        // With no stored value the default is false, so the box starts unchecked. The same read is
        // repeated later in onCreate.
        if (prefs.getBoolean("keynumber_on", false) == true) {
            checkboxnum_emoji.setChecked(true);
        } else {
            checkboxnum_emoji.setChecked(false);
        }


        // MAX VALUE FOR SEEKBAR IS SET TO 100
        seekbarsound.setMax(100);


        // Toggles from the box's current state. The setChecked call then fires the checkbox
        // listener, which stores the same value a second time. The sound, vibrate, swipe,
        // capitalization, preview and popup rows follow this same pattern.
        relnum_emojianimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkboxnum_emoji.isChecked()) {
                    Log.w("msg", " relnum_emojianimation");
                    edit.putBoolean("keynumber_on", false);
                    edit.commit();
                    checkboxnum_emoji.setChecked(false);
                } else {
                    Log.w("msg", " relnum_emojianimation else");
                    edit.putBoolean("keynumber_on", true);
                    edit.commit();
                    checkboxnum_emoji.setChecked(true);
                }
            }
        });

        // Both ad views are found here so that onPause, onResume and onDestroy can reach the
        // banner even when the native path is used.
        admob_adView = (AdView) findViewById(R.id.admob_adView);
        admob_native_template_bottom = (ThemeDetailBottomTemplateView) findViewById(R.id.admob_native_template_bottom);

        // Ads load only when the first string equals "true". The value "banner" then picks the
        // banner, and any other value of all_activity_bottom_ad loads the native ad.
        if(PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")){
            if(PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")){
                LoadAds();
            } else {
                loadNativeAdsBottom(PreferenceActivity.this);
            }
        }






        // "numeric_on" defaults to true, so with no stored value the box starts checked. Its
        // change listener is attached later, so this setChecked writes nothing.
        if (prefs.getBoolean("numeric_on", true) == true) {
            check_numeric.setChecked(true);

        } else {
            check_numeric.setChecked(false);

        }

        // This row puts the value in either branch and commits once after the branch. setChecked
        // still triggers the listener registered below, which commits again.
        rel_numeric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check_numeric.isChecked() == true) {
                    edit.putBoolean("numeric_on", false);
                    check_numeric.setChecked(false);

                } else {
                    edit.putBoolean("numeric_on", true);
                    check_numeric.setChecked(true);

                }
                edit.commit();
            }

        });

        check_numeric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                edit.putBoolean("numeric_on", b);
                edit.commit();
            }
        });

        swipeColorBtn = (ImageView) findViewById(R.id.swipeColorBtn);
        swipeColorView = (View) findViewById(R.id.swipeColorview);
        swipe = (RelativeLayout) findViewById(R.id.swipe);


        final CheckBox chkSwipe = (CheckBox) findViewById(R.id.chkSwipe);
        // Loads the circular shape so its fill can be set to the current swipe colour before it
        // becomes the preview background.
        GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.circular_shape);
        // The colour comes from the static Utils.swipeColorCode, not from preferences. A code of
        // -1 is replaced by -14521120, the same value as the first entry of the dialog palette.
        int swipecolor = Utils.swipeColorCode != -1 ? Utils.swipeColorCode : -14521120;
        gd.setColor(swipecolor);
        // setBackground exists only from API 16 (JELLY_BEAN), so older versions use
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            swipeColorView.setBackground(gd);
        } else {
            swipeColorView.setBackgroundDrawable(gd);
        }

        // "swipeEnable" defaults to false. It is applied before the listener exists, so opening
        // the screen neither writes the key nor touches Utils.swipeEnable.
        chkSwipe.setChecked(prefs.getBoolean("swipeEnable", false));

        chkSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("swipeEnable", isChecked);
                edit.commit();
                Utils.swipeEnable = isChecked;
            }
        });


        // Keeps three things in step: the preference, Utils.swipeEnable and the box. The box's
        // listener then repeats the first two.
        swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (chkSwipe.isChecked()) {
                    edit.putBoolean("swipeEnable", false);
                    edit.commit();
                    Utils.swipeEnable = false;
                    chkSwipe.setChecked(false);
                } else {
                    edit.putBoolean("swipeEnable", true);
                    edit.commit();
                    Utils.swipeEnable = true;
                    chkSwipe.setChecked(true);

                }

            }
        });


        // Only opens the palette. The chosen colour is stored inside the dialog's item handler.
        swipeColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorGridDialog();
            }
        });

        // The bar's range is taken from STREAM_MUSIC's maximum, which replaces the 100 set above.
        // Each bar position then matches one volume step of that stream.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekbarsound.setMax(maxVolume);
        // Stored as a float and cut to an int. SeekBar clamps the value to its range, so the
        // default 10 shows as 7 when the stream maximum is 7. This runs before the listener is
        // set, so it stores nothing.
        float sound = prefs.getFloat("soundProgress", 10);
        seekbarsound.setProgress((int) sound);

        // ON SEEKBAR CHANGE OF VALUE
        seekbarsound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any later progress change, including one made in
                // code, is stored the same way as a drag.
                float newprogress = (float) progress;
                // Progress 0 is raised to 1, so the stored level is never below one step and the
                // volume stored from this bar never reaches zero.
                if (newprogress < 1) {
                    Utils.progress = 1f;
                } else {
                    Utils.progress = newprogress;
                }
                Utils.mFxVolume = Utils.progress / seekBar.getMax();

                edit.putFloat("soundProgress", Utils.progress);
                // The volume is stored twice. "soundProgress" holds the bar position and
                // "soundLevel" holds that position divided by the bar's max, which is the music
                // stream's maximum. For example, with a max of 15, a progress of 3 stores 3.0 and
                // 0.2, and the top of the bar gives 1.0.
                edit.putFloat("soundLevel", Utils.mFxVolume);
                edit.commit();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Attached before the initial state is read at the sound row. If that setChecked changes
        // the box, it rewrites "soundEnable" and sets Utils.isSoundOn from the stored value.
        soundOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("soundEnable", isChecked);
                edit.commit();
                Utils.isSoundOn = isChecked;
            }
        });

        selectsounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with the application context and the NEW_TASK and CLEAR_TOP flags. The
                // boolean extra fromKbd is set to true for SoundListActivity to read.
                Intent i = new Intent(getApplicationContext(), SoundListActivity.class);
                i.putExtra("fromKbd", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // As with sound, this listener exists before the stored "vibEnable" is applied, so the
        // initial setChecked can also set Utils.isVibrateOn.
        vibrateOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("vibEnable", isChecked);
                edit.commit();
                Utils.isVibrateOn = isChecked;
            }
        });


        // "vibEnable" defaults to true, as "soundEnable" does below.
        if (prefs.getBoolean("vibEnable", true) == true) {
            vibrateOnOffchk.setChecked(true);
        } else {
            vibrateOnOffchk.setChecked(false);
        }

        vibkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (vibrateOnOffchk.isChecked()) {
                    edit.putBoolean("vibEnable", false);
                    edit.commit();
                    Utils.isVibrateOn = false;
                    vibrateOnOffchk.setChecked(false);
                } else {
                    edit.putBoolean("vibEnable", true);
                    edit.commit();
                    Utils.isVibrateOn = true;
                    vibrateOnOffchk.setChecked(true);
                }
            }
        });

        if (prefs.getBoolean("soundEnable", true) == true) {
            soundOnOffchk.setChecked(true);
        } else {
            soundOnOffchk.setChecked(false);
        }

        soundkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundOnOffchk.isChecked()) {
                    edit.putBoolean("soundEnable", false);
                    edit.commit();
                    Utils.isSoundOn = false;
                    soundOnOffchk.setChecked(false);
                } else {
                    edit.putBoolean("soundEnable", true);
                    edit.commit();
                    Utils.isSoundOn = true;
                    soundOnOffchk.setChecked(true);
                }
            }
        });
        // Only finishes the activity. Each setting has already been committed by its own handler,
        // so nothing is saved here.
        pref_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        relautocapitalization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxautocapitalization.isChecked()) {
                    edit.putBoolean("capsEnable", false);
                    edit.commit();
                    Utils.isCapsOn = false;
                    checkboxautocapitalization.setChecked(false);
                } else {
                    edit.putBoolean("capsEnable", true);
                    edit.commit();
                    Utils.isCapsOn = true;
                    checkboxautocapitalization.setChecked(true);
                }
                // Shown after every row click, whichever state the click produced.
                Toast.makeText(getApplicationContext(), "Auto Capitalization", Toast.LENGTH_LONG).show();
            }

        });

        // The initial capitalization state comes from the static Utils.isCapsOn, not from
        // "capsEnable". It is applied before the listener exists, so it writes nothing.
        if (Utils.isCapsOn == true) {
            checkboxautocapitalization.setChecked(true);
        } else {
            checkboxautocapitalization.setChecked(false);
        }

        checkboxautocapitalization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("capsEnable", isChecked);
                edit.commit();
                Utils.isCapsOn = isChecked;
            }
        });

        ///Pop on keypress

        relpopuponkeypress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxpopuponkeypress.isChecked()) {
                    edit.putBoolean("prevEnable", false);
                    edit.commit();
                    Utils.isPreviewEnabled = false;
                    checkboxpopuponkeypress.setChecked(false);
                } else {

                    edit.putBoolean("prevEnable", true);
                    edit.commit();
                    Utils.isPreviewEnabled = true;
                    checkboxpopuponkeypress.setChecked(true);

                }

            }
        });

        // The preview box is also started from a static field, Utils.isPreviewEnabled, before its
        // listener is attached.
        if (Utils.isPreviewEnabled == true) {
            checkboxpopuponkeypress.setChecked(true);
        } else {
            checkboxpopuponkeypress.setChecked(false);
        }


        // The box already holds this value from the earlier read in onCreate, so setChecked makes
        // no change and its listener does not write.
        if (prefs.getBoolean("keynumber_on", false) == true) {
            checkboxnum_emoji.setChecked(true);
        } else {
            checkboxnum_emoji.setChecked(false);
        }

        checkboxpopuponkeypress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("prevEnable", isChecked);
                edit.commit();
                Utils.isPreviewEnabled = isChecked;
            }
        });


        ///Popup Fade animation

        relpopupfadeanimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxpopupfadeanimation.isChecked()) {
                    edit.putBoolean("popupAnim", false);
                    edit.commit();
                    Utils.popupAnim = false;
                    checkboxpopupfadeanimation.setChecked(false);
                } else {
                    edit.putBoolean("popupAnim", true);
                    edit.commit();

                    Utils.popupAnim = true;
                    checkboxpopupfadeanimation.setChecked(true);
                }
            }
        });

        // "popupAnim" is read with a default of false and applied before the listener, so only
        // user changes write the key or Utils.popupAnim.
        checkboxpopupfadeanimation.setChecked(prefs.getBoolean("popupAnim", false));

        checkboxpopupfadeanimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edit.putBoolean("popupAnim", isChecked);
                edit.commit();
                Utils.popupAnim = isChecked;
            }
        });


        // The click handler refers to checkboxwordprediction, which is looked up a few lines
        // later. This works because clicks are handled on the main thread only after onCreate
        // returns, so the lookup must stay inside onCreate.
        relwordprediction = (RelativeLayout) findViewById(R.id.relwordprediction);
        relwordprediction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxwordprediction.isChecked()) {
                    Utils.isWordPrediction = false;
                    // The static field is set first and then copied to "isWordPrediction", keeping
                    // the two equal. The emoji, contact and autocorrect gates read the static
                    // field, while the suggestion gate reads the key.
                    edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                    edit.commit();
                    checkboxwordprediction.setChecked(false);
                } else {
                    Utils.isWordPrediction = true;
                    edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                    edit.commit();
                    checkboxwordprediction.setChecked(true);
                }
            }

        });

        checkboxwordprediction = (CheckBox) findViewById(R.id.checkboxwordprediction);
        // Taken from Utils.isWordPrediction and set before the listener, so opening the screen
        // does not write the key.
        checkboxwordprediction.setChecked(Utils.isWordPrediction);
        checkboxwordprediction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Utils.isWordPrediction = isChecked;
                edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                edit.commit();
            }
        });

        ///Suggestion Variation
        relsuggestion = (RelativeLayout) findViewById(R.id.relsuggestion);
        relsuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // This gate reads the preference with a default of true, so suggestions can be
                    // toggled before "isWordPrediction" is ever stored. When the key is false, the
                    // click shows a toast and changes nothing.
                    if (prefs.getBoolean("isWordPrediction", true) == true) {
                        if (checkboxsuggestion.isChecked()) {
                            edit.putBoolean("suggestionEnable", false);
                            edit.commit();
                            Utils.SuggestionView = false;
                            checkboxsuggestion.setChecked(false);
                        } else {
                            edit.putBoolean("suggestionEnable", true);
                            edit.commit();
                            Utils.SuggestionView = true;
                            checkboxsuggestion.setChecked(true);
                        }
                    } else {
                        Toast.makeText(PreferenceActivity.this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();

                    }
            }


        });
        // The lookup comes after relsuggestion's click handler is set. That order works for the
        // same reason as the word prediction row.
        checkboxsuggestion = (CheckBox) findViewById(R.id.checkboxsuggestion);

        // The initial state comes from Utils.SuggestionView, not from "suggestionEnable".
        if (Utils.SuggestionView == true) {
            checkboxsuggestion.setChecked(true);
        } else {
            checkboxsuggestion.setChecked(false);
        }


        checkboxsuggestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // When the key is false, the box keeps its new on-screen state, but neither
                    // the preference nor Utils.SuggestionView changes. Only the toast is shown.
                    if (prefs.getBoolean("isWordPrediction", true) == true) {
                        edit.putBoolean("suggestionEnable", isChecked);
                        edit.commit();
                        Utils.SuggestionView = isChecked;
                    } else {
                        Toast.makeText(PreferenceActivity.this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();

                    }


            }
        });

        // The autocorrect and contact boxes get no change listener. Only their rows write these
        // keys, and the rows decide the next state from preferences rather than from the box.
        if (prefs.getBoolean(PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
            checkautocorrection.setChecked(true);
        } else {
            checkautocorrection.setChecked(false);
        }

        if (prefs.getBoolean(PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false)) {
            checkcontactsugge.setChecked(true);
        } else {
            checkcontactsugge.setChecked(false);
        }

        // This first listener is replaced below. It is attached when the stored emoji state is
        // applied, so that setChecked runs this version, or shows its toast when word prediction
        // is off.
        checkemojiprediction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                if (Utils.isWordPrediction) {
                    // This listener stores the checked state. It is active only
                    // until it is replaced below.
                    edit.putBoolean("isEmojiSuggestion", b);
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }
        });
        relcontactsugge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isWordPrediction) {
                    // The current state is read from the preference, not the box. Turning the
                    // option off needs no permission check.
                    if (prefs.getBoolean(PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false)) {
                        checkcontactsugge.setChecked(false);
                        edit.putBoolean(PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false);
                        edit.commit();
                    } else {
                        // Requests READ_CONTACTS. doNext stores true only after the dictionary
                        // setup call. noPermission stores false and unchecks the box whatever
                        // isShown is.
                        PermissionManager.doPermissionTask(PreferenceActivity.this, new PermissionManager.callBack() {
                            @Override
                            public void doNext() {
                                // A new Suggest tied to this activity gets the keyboard's
                                // dictionary builders. The loader's three callbacks do nothing, so
                                // no outcome of loading changes the stored flag.
                                Suggest suggest = new Suggest(PreferenceActivity.this);
                                suggest.setCorrectionMode(true, 2, 3, 1);
                                suggest.resetNextWordSentence();
                                List<DictionaryAddOnAndBuilder> buildersForKeyboard =
                                    mApp.getExternalDictionaryFactory(PreferenceActivity.this).getBuildersForKeyboard(PreferenceActivity.this);
                                // When the factory returns null, setup is skipped, but the box is
                                // still checked and the key still set to true below.
                                if (null != buildersForKeyboard)
                                    suggest.setupSuggestionsForKeyboard(buildersForKeyboard,
                                        new DictionaryBackgroundLoader.Listener() {
                                            @Override
                                            public void onDictionaryLoadingStarted(Dictionary dictionary) {

                                            }

                                            @Override
                                            public void onDictionaryLoadingDone(Dictionary dictionary) {

                                            }

                                            @Override
                                            public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception) {

                                            }
                                        });
                                checkcontactsugge.setChecked(true);
                                edit.putBoolean(PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, true);
                                edit.commit();
                            }

                            @Override
                            public void noPermission(boolean isShown) {
                                checkcontactsugge.setChecked(false);
                                edit.putBoolean(PreferenceKeys.CONTACTS_SUGGESTION_ENABLE, false);
                                edit.commit();
                            }
                        }, new String[]{Manifest.permission.READ_CONTACTS});
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }

        });
        relautocurract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isWordPrediction) {
                    // Unlike the contact row, enabling autocorrection needs no permission. The box
                    // has no listener, so setChecked here writes nothing more, and the single
                    // commit after the branch covers both cases.
                    if (prefs.getBoolean(PreferenceKeys.AUTO_CURRACT_ENABLE, false)) {
                        checkautocorrection.setChecked(false);
                        edit.putBoolean(PreferenceKeys.AUTO_CURRACT_ENABLE, false);
                    } else {
                        checkautocorrection.setChecked(true);
                        edit.putBoolean(PreferenceKeys.AUTO_CURRACT_ENABLE, true);
                    }
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }

        });
        relemojiprediction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both directions require Utils.isWordPrediction. With it off, the box keeps its
                // state and a toast is shown. Otherwise setChecked also runs the listener below,
                // which writes the same value again.
                if (checkemojiprediction.isChecked()) {
                    if (Utils.isWordPrediction) {
                        edit.putBoolean("isEmojiSuggestion", false);
                        edit.commit();
                        checkemojiprediction.setChecked(false);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (Utils.isWordPrediction) {
                        edit.putBoolean("isEmojiSuggestion", true);
                        edit.commit();
                        checkemojiprediction.setChecked(true);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                    }
                }

            }

        });
        // Applied while the first listener is still attached, just before it is replaced. Both
        // versions use the same gate and write the same key.
        checkemojiprediction.setChecked(prefs.getBoolean("isEmojiSuggestion", false));
        // From here on, this listener handles taps on the box itself. With word prediction off the
        // tick still changes on screen, but "isEmojiSuggestion" is not written.
        checkemojiprediction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (Utils.isWordPrediction) {
                    edit.putBoolean("isEmojiSuggestion", isChecked);
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Hides both ad views first, so on this path the banner stays hidden. The native template
     * appears only in the load callback, and a failed load leaves it gone. The ad unit comes from
     * a string resource and the request from MediationHelper with the native type.
     */
    public void loadNativeAdsBottom(Context context) {
        admob_native_template_bottom.setVisibility(View.GONE);
        admob_adView.setVisibility(View.GONE);
        AdLoader adLoader_big = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                        admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader_big.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Makes the banner visible before the request is sent. Its space shows while the ad loads, and
     * stays shown if the load fails, because the failure callback does nothing.
     */
    private void LoadAds() {
        admob_adView.setVisibility(View.VISIBLE);
        this.loadAdmob_BannerAd();
    }

    /**
     * Passes the pause to MediationHelper and to the banner. The null check covers a layout
     * without the banner id, where findViewById returns null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediationHelper.onPause(this);
        if (admob_adView != null) {
            admob_adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediationHelper.onResume(this);
        if (admob_adView != null) {
            admob_adView.resume();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (admob_adView != null) {
            admob_adView.destroy();
        }
        super.onDestroy();
    }

    private void loadAdmob_BannerAd() {
        Log.w("msg", "Abmob_Ad");
        // Finds the same view id as onCreate, so the field keeps pointing at the same banner.
        admob_adView = (AdView) findViewById(R.id.admob_adView);
        // Only the load callback logs anything. The failure, open, leave and close callbacks make
        // no change to the view or to preferences.
        admob_adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.w("msg", "Abmob_AdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        admob_adView.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER));
    }

    /**
     * Shows a palette of 36 colour ints in a four-column grid, which gives nine rows. The chosen
     * value becomes the swipe colour in both the static field and preferences.
     */
    private void openColorGridDialog() {
        int[] colors = {

                -14521120, -1092784, -1294214, -5552196,
                -12627531, -14575885, -10011977, -14273992,

                -8825528, -16611119, -16742021, -16757440,
                -13154481, -10453621, -16728876, -12434878,

                -10354454, -11922292, -6381922, -8825528,
                -2937041, -12756226, -12232092, -14983648,

                -37120, -10011977, -8708190, -16725933,
                -16540699, -720809, -769226, -16742021,

                -2818048, -16752540, -14606047, -16728155

        };
        GridView colorGrid = new GridView(getApplicationContext());
        // Padding and spacing of 20 pixels apply only from API 20 (KITKAT_WATCH). Earlier versions
        // keep the GridView defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            colorGrid.setPadding(20, 20, 20, 20);
            colorGrid.setVerticalSpacing(20);
            colorGrid.setHorizontalSpacing(20);
        }
        // The dialog takes the activity as its context because a Dialog needs an activity window
        // to attach to. The grid and adapter use the application context.
        final Dialog builder = new Dialog(this);
        colorGrid.setNumColumns(4);
        colorGrid.setGravity(Gravity.CENTER);
        colorGrid.setColumnWidth(2);
        colorGrid.setAdapter(new ColorGridAdapter(getApplicationContext(), colors));
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the array directly. For example, tapping the fifth cell (i
                // = 4) stores -12627531 in Utils.swipeColorCode and in "swipeColorCode".
                Utils.swipeColorCode = colors[i];
                edit.putInt("swipeColorCode", Utils.swipeColorCode);
                edit.commit();
                GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.circular_shape);
                // This uses the same fallback as onCreate. No palette entry equals -1, so on this
                // path the chosen colour is always the one drawn.
                int swipecolor = Utils.swipeColorCode != -1 ? Utils.swipeColorCode : -14521120;
                gd.setColor(swipecolor);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    swipeColorView.setBackground(gd);
                } else {
                    swipeColorView.setBackgroundDrawable(gd);
                }
                // The dialog closes only after the colour is committed and the preview circle is
                // redrawn.
                builder.dismiss();
            }
        });
        builder.setTitle("Choose swipe ic_choosecolor");
        builder.setContentView(colorGrid);
        builder.show();
    }
}
