/*
 * Settings screen for keyboard appearance: it shows the current key text color, hint color, key
 * text size, numeric-row switch, portrait and landscape height and suggestion text size, and saves
 * each change at once. Every change is written twice, to a static field on Utils and to the
 * THEME_PREFS preference file. onCreate reads the stored values, sets up the widgets and attaches
 * every listener. All listeners share one editor, `edit`, and commit synchronously. The color flow
 * passes through the `color` field: a button seeds it, the picker's OK button overwrites it, and
 * displayColor stores it. A bottom banner or native ad is loaded according to two string
 * preferences.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FontListActivity extends Activity {

    MaterialRippleLayout settingfont_ripple_lay;
    ImageView ChngePreviewColorBtn;
    RelativeLayout rel_fancy;
    ImageView textColorBtn;
    CheckBox check_numeric;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    private ImageView smallbtn, mediumbtn, largebtn;
    private View textColorview, previewTextColorview;
    private SeekBar landheightSeeker;
    private SeekBar seekbarportraitkey, SuggetionTextSize;
    RelativeLayout rel_numeric;
    /**
     * Baseline keyboard heights in pixels, set in onCreate from the display metrics. The height
     * seek bars add or subtract a dp offset from these.
     */
    private int defaultKeyboardHeightland = 0, defaultKeyboardHeight = 0;
    /**
     * Starting color of the picker dialog. Nothing in this class assigns it again, so the picker
     * always opens on white.
     */
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Color being edited. The two color buttons seed it from Utils, and the dialog's OK handler
     * replaces it with the picked color before displayColor reads it.
     */
    private int color;

    ThemeDetailBottomTemplateView admob_native_template_bottom;
    private AdView admob_adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts_setting);
        // The single editor created here is kept for the activity's lifetime and reused by every
        // listener below.
        prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();

        admob_adView = (AdView) findViewById(R.id.admob_adView);
        admob_native_template_bottom = (ThemeDetailBottomTemplateView) findViewById(R.id.admob_native_template_bottom);

        // An ad is shown only when the flag string is exactly "true". Within that, only the exact
        // value "banner" selects the banner; any other layout value takes the native-ad path.
        if (PreferenceManager.getStringData(FontListActivity.this, "is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(FontListActivity.this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(FontListActivity.this);
            }
        }
        // Pixel metrics for the current orientation; they feed the default heights computed
        // further down.
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        settingfont_ripple_lay = (MaterialRippleLayout) findViewById(R.id.settingfont_ripple_lay);

        rel_fancy = (RelativeLayout) findViewById(R.id.rel_fancy);

        largebtn = (ImageView) findViewById(R.id.btnlarge);
        mediumbtn = (ImageView) findViewById(R.id.btnmedium);

        smallbtn = (ImageView) findViewById(R.id.btnsmall);

        textColorBtn = (ImageView) findViewById(R.id.textColorBtn);
        ChngePreviewColorBtn = (ImageView) findViewById(R.id.ChngePreviewColorBtn);

        textColorview = findViewById(R.id.textColorview);
        previewTextColorview = findViewById(R.id.previewTextColorview);

        // The swatch background is replaced with the roundrect drawable and cast to
        // GradientDrawable so its fill can be recolored. The cast only holds while that drawable
        // stays a GradientDrawable.
        textColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable gd = (GradientDrawable) textColorview.getBackground();
        gd.setColor(Utils.textColorCode);

        previewTextColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable gd2 = (GradientDrawable) previewTextColorview.getBackground();
        // The hint swatch reads its color from preferences with a default of 0, which as a color
        // int is fully transparent black. The key text swatch above reads the static field
        // instead.
        gd2.setColor(prefs.getInt("hintColorCode", 0));

        textColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds `color` with the current key text color. The `true` argument routes the
                // picked result to the key text color rather than the hint.
                color = Utils.textColorCode;
                openDialog(true);
            }
        });

        ChngePreviewColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                color = Utils.hintColorCode;
                openDialog(false);
            }
        });

        // Size is kept as a raw int. The three buttons store 7, dp2px(8) and dp2px(2), and are
        // matched here by exact equality, checking 7 first. A stored value matching none of the
        // three, such as the default 14 on most densities, leaves all three buttons on their
        // layout images.
        Utils.keypadtextSize = prefs.getInt("keypadtextSize", 14);
        if (Utils.keypadtextSize == 7) {
            mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_press);
            smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
        } else if (Utils.keypadtextSize == (int) Utils.dp2px(FontListActivity.this.getResources(), 8)) {
            largebtn.setImageResource(R.drawable.ic_setting_largefont_press);
            smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
        } else if (Utils.keypadtextSize == (int) Utils.dp2px(FontListActivity.this.getResources(), 2)) {
            smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_press);
            largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
            mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
        }

        smallbtn.setOnClickListener(textSizeListner);
        mediumbtn.setOnClickListener(textSizeListner);
        largebtn.setOnClickListener(textSizeListner);
        settingfont_ripple_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rel_fancy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), FancyFontDownloadActivity.class);
                i.putExtra("ic_fancyfont", true);
                startActivity(i);
            }
        });

        // Portrait default is a third of the screen height and landscape default is half the
        // width. For example, a 1080x1920 portrait display gives 640 and 540.
        defaultKeyboardHeight = dm.heightPixels / 3;
        defaultKeyboardHeightland = dm.widthPixels / 2;

        seekbarportraitkey = (SeekBar) findViewById(R.id.seekbarportraitkey);

        check_numeric = (CheckBox) findViewById(R.id.check_numeric);

        Log.w("msg", "progressDefault=" + prefs.getInt("progressDefault", 0));
        // A stored progress of 0 means "never set", because the portrait handler saves 1 in place
        // of 0. In that case, or while the static height is still -1, the bar starts at 50, the
        // midpoint that maps to a zero offset.
        if (Utils.DynamicKeyboardHeight == -1 || prefs.getInt("progressDefault", 0) == 0)
            seekbarportraitkey.setProgress(50);
        else
            seekbarportraitkey.setProgress(prefs.getInt("progressDefault", 0));

        // This runs on every open. It copies the static portrait height into "height" even when
        // that is still -1.
        edit.putInt("height", Utils.DynamicKeyboardHeight);
        edit.commit();

        landheightSeeker = (SeekBar) findViewById(R.id.seekBarLandHeight);

        // -1 marks an unset landscape height. It is replaced by the default and the bar starts at
        // 50. Otherwise the bar is restored from the static progressDefaultLand, not from the
        // preference.
        if (Utils.DynamicKeyboardHeightLandScape == -1) {
            Utils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
            landheightSeeker.setProgress(50);
        } else {
            landheightSeeker.setProgress(Utils.progressDefaultLand);
        }

        rel_numeric = (RelativeLayout) findViewById(R.id.rel_numeric);
        SuggetionTextSize = (SeekBar) findViewById(R.id.seekBarTextSize);
        // Progress runs 0 to 9. The handler stores progress + 20 (sizes 20 to 29), and the % 10
        // here turns that back into progress; for example, a stored 27 restores progress 7.
        SuggetionTextSize.setMax(9);

        Log.w("msg", "sug_size==" + prefs.getInt("suggetiontextsize", 0));

        SuggetionTextSize.setProgress(Utils.suggestiontextsize % 10);

        // The numeric row defaults to on. The check listener is attached only after this, so the
        // initial setChecked writes nothing.
        if (prefs.getBoolean("numeric_on", true)) {
            check_numeric.setChecked(true);
        } else {
            check_numeric.setChecked(false);
        }

        rel_numeric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap flips the stored flag and the checkbox. Because the state changes,
                // setChecked also fires the listener below, which writes the same value again, so
                // one tap commits twice.
                if (check_numeric.isChecked()) {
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("numeric_on", isChecked);
                edit.commit();
            }
        });

        SuggetionTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the finger lifts, not while dragging. For example, progress 4 is
                // stored as 24.
                Utils.suggestiontextsize = SuggetionTextSize.getProgress() + 20;

                edit.putInt("suggetiontextsize", Utils.suggestiontextsize);
                Log.w("msg", "sug_size==" + Utils.suggestiontextsize);
                edit.commit();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        landheightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The raw progress is queued for saving before the offset is taken. Subtracting 50
                // makes the midpoint zero, so progress 70 adds 20 dp, converted to pixels by
                // Utils.pxFromDp, to the landscape default.
                int progressLand = landheightSeeker.getProgress();
                edit.putInt("progressDefaultLand", progressLand);
                Utils.progressDefaultLand = progressLand;
                progressLand = (progressLand - 50);

                Log.w("msg", " land progress" + progressLand
                        + " land and "
                        + Utils.pxFromDp(getApplicationContext(), progressLand));
                Utils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland
                        + Utils.pxFromDp(getApplicationContext(), progressLand);
                Log.w("msg", " progress > 50 = " + defaultKeyboardHeightland + " - "
                        + Utils.pxFromDp(getApplicationContext(), progressLand) + " = "
                        + Utils.DynamicKeyboardHeightLandScape);
                // The commit here also flushes the raw "progressDefaultLand" value queued at the
                // start of this handler.
                edit.putInt("keyboardHeightLand", Utils.DynamicKeyboardHeightLandScape);
                edit.commit();

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        seekbarportraitkey.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = seekbarportraitkey.getProgress();

                // Progress 0 is saved as 1 so that 0 keeps meaning "unset" when onCreate restores
                // the bar. The height below is still computed from the real 0, which gives the
                // default minus 50 dp.
                if (progress == 0)
                    edit.putInt("progressDefault", 1);
                else
                    edit.putInt("progressDefault", progress);

                Log.w("msg", "Cls_Font_progress----" + progress);
                Log.w("msg", "per==" + ((progress * 100) / 73));
                // The centered offset works as in landscape. For example, progress 30 gives -20
                // dp, so the keyboard is shorter than a third of the screen height.
                progress = (progress - 50);

                Log.w("msg", "progress" + progress + " and "
                        + Utils.pxFromDp(getApplicationContext(), progress));
                Utils.DynamicKeyboardHeight = defaultKeyboardHeight
                        + Utils.pxFromDp(getApplicationContext(), progress);

                Log.w("msg", "Cls_Font_DynamicKeyboardHeight----" + Utils.DynamicKeyboardHeight);
                // The same pixel height goes under both "keyboardHeight" and "height"; the
                // onCreate write also uses "height".
                edit.putInt("keyboardHeight", Utils.DynamicKeyboardHeight);
                edit.putInt("height", Utils.DynamicKeyboardHeight);

                edit.commit();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

    }

    private void LoadAds() {
        try {
            // The view is made visible before the request. Any exception is swallowed, which can
            // leave an empty banner area showing.
            admob_adView.setVisibility(View.VISIBLE);
            loadAdmob_BannerAd();
        } catch (Exception e) {
        }
    }

    public void loadNativeAdsBottom(Context activity) {

        // Both ad views stay hidden until a native ad arrives. The loaded callback then shows the
        // template, and a failure keeps it hidden.
        admob_native_template_bottom.setVisibility(View.GONE);
        admob_adView.setVisibility(View.GONE);

        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_new));
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                admob_native_template_bottom.setNativeAd(unifiedNativeAd);

                admob_native_template_bottom.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                admob_native_template_bottom.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // The request comes from MediationHelper and is tagged as native, mirroring the banner
        // request further down.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));

    }

    private void loadAdmob_BannerAd() {

        // The banner view is looked up again even though onCreate already assigned it. Every
        // listener callback is empty, so load results do not change the layout.
        admob_adView = (AdView) findViewById(R.id.admob_adView);
        admob_adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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
     * One listener serves all three size buttons. It highlights the pressed one, sets the size and
     * commits. On an unexpected id it still commits the unchanged current size.
     */
    private View.OnClickListener textSizeListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btnsmall:
                    smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_press);
                    largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                    mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
                    // Small and large are dp values converted through dp2px, while medium is the
                    // plain number 7. This mix is what the equality checks in onCreate must match.
                    Utils.keypadtextSize = (int) Utils.dp2px(FontListActivity.this.getResources(), 2);
                    break;
                case R.id.btnmedium:
                    mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_press);
                    largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                    smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                    Utils.keypadtextSize = 7;
                    break;
                case R.id.btnlarge:
                    largebtn.setImageResource(R.drawable.ic_setting_largefont_press);
                    smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                    mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);

                    Utils.keypadtextSize = (int) Utils.dp2px(FontListActivity.this.getResources(), 8);
                    Log.w("msg", "keypadtextSize_Setting=" + Utils.keypadtextSize);
                    break;

                default:
                    break;
            }
            edit.putInt("keypadtextSize", Utils.keypadtextSize);
            edit.commit();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (admob_adView != null) {
            admob_adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (admob_adView != null) {
            admob_adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the view is still attached.
        if (admob_adView != null) {
            admob_adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the color picker with a color edit field. On OK it stores the picked color in `color`
     * and calls displayColor, where `textmate` selects the key text color (true) or the hint color
     * (false). Cancel and live selection do nothing, so only OK changes anything.
     */
    void openDialog(final boolean textmate) {
        ColorPickerDialogBuilder
                .with(FontListActivity.this)
                .setTitle("Choose ic_choosecolor")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Toast.makeText(getApplicationContext(), "Color Successfully Set", Toast.LENGTH_SHORT).show();
                        // This overwrites whatever the button seeded, so the seeded value only
                        // matters if displayColor runs without a pick.
                        color = selectedColor;
                        displayColor(textmate);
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
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * True saves the key text color under "textColorCode" and "text_color" and sets the
     * "isColorCodeChange" flag. False saves the hint color under "hintColorCode" and "hint" and
     * sets only the static Utils.isHintColorSet, with no stored flag. Both branches recolor their
     * swatch and share the single commit at the end.
     */
    void displayColor(boolean b) {

        if (b) {
            Utils.textColorCode = color;

            edit.putBoolean("isColorCodeChange", true);
            edit.putInt("textColorCode", Utils.textColorCode);
            edit.putInt("text_color", Utils.textColorCode);
            GradientDrawable gd = (GradientDrawable) textColorview.getBackground();
            gd.setColor(Utils.textColorCode);
        } else {
            Utils.hintColorCode = color;
            GradientDrawable gd2 = (GradientDrawable) previewTextColorview.getBackground();
            gd2.setColor(Utils.hintColorCode);
            edit.putInt("hintColorCode", Utils.hintColorCode);
            edit.putInt("hint", Utils.hintColorCode);

            Utils.isHintColorSet = true;
        }
        // One commit covers whichever branch ran, so the values stored under both keys are written
        // together.
        edit.commit();
    }
}
