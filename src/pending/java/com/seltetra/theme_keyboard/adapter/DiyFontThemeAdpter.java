/*
 * Builds the settings panel for one font-related customization in the keyboard theme editor. The
 * adapter always reports a single row, and the "from" string of a list entry decides which of five
 * panels is shown: text color, text size, suggestion text size, suggestion text color or text
 * shadow. Each slider, color bar or color-picker dialog writes its value into the theme
 * SharedPreferences through one shared editor and pushes the new value to the hosting DiyActivity
 * for a live preview. The Context passed in must be a DiyActivity, because every handler casts it.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.view.ColorSeekBar;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * BaseAdapter backed by a list of CustomBgClass entries; only position 0 is ever rendered because
 * getCount returns 1.
 */
public class DiyFontThemeAdpter extends BaseAdapter {
    /**
     * Stays false until the first text-color callback while Data.isTextColor is true; that first
     * call only flips it, so nothing is saved or applied for it.
     */
    boolean checkFontColor = false;
    /**
     * Gate shared by both color-bar listeners: the first hint-color callback from either one only
     * sets it to true, and later callbacks save and apply the color.
     */
    boolean checkHintColor = false;
    Context context;
    /**
     * Initial color for both picker dialogs; -1 as an ARGB int is opaque white, and this class
     * never reassigns it.
     */
    private int currentBackgroundColor = -1;
    private final LayoutInflater infalter;
    /**
     * Last color chosen by any picker or color bar, overwritten by whichever handler ran most
     * recently.
     */
    private int menu_color;

    ArrayList<CustomBgClass> bg;
    SharedPreferences prefs;
    /**
     * One editor is reused by every handler, so each commit writes all puts pending from any
     * handler.
     */
    SharedPreferences.Editor edit;

    public DiyFontThemeAdpter(Context context, ArrayList<CustomBgClass> list) {
        this.context = context;
        this.bg = list;
        // The string equals Context.LAYOUT_INFLATER_SERVICE.
        this.infalter = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // Mode 0 is MODE_PRIVATE; every handler below reads and writes this one preference file.
        this.prefs = this.context.getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);

        this.edit = this.prefs.edit();

    }

    /**
     * Only one row is drawn whatever the list size, so getView is called with i = 0.
     */
    public int getCount() {
        return 1;
    }

    /**
     * Throws IndexOutOfBoundsException when i is past the end of the list.
     */
    public Object getItem(int i) {
        return this.bg.get(i);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Reuses the recycled row when one is given, shows exactly one panel and hides the other four,
     * then attaches fresh listeners so each rebuild replaces the earlier handlers.
     */
    public View getView(int i, View inflaterView, ViewGroup selectedParentView) {
        final ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so the view lookups run only
        // on first inflation.
        if (inflaterView == null) {
            // Inflating with a null parent ignores the layout parameters of the root in
            // diy_font_raw_item.
            inflaterView = this.infalter.inflate(R.layout.diy_font_raw_item, null);
            holder = new ViewHolder(inflaterView);
            inflaterView.setTag(holder);
        } else {
            holder = (ViewHolder) inflaterView.getTag();
        }
        // Two lookups: the entry at i supplies a position, and the "from" string of the entry at
        // that position picks the panel. For example, with i = 0 and bg.get(0).getPosition() == 3,
        // bg.get(3) decides. If the string matches none of the five keys, the visibilities are
        // left as they were and no listener is attached.
        if (this.bg.get(this.bg.get(i).getPosition()).getFrom().contains("font_color")) {
            ((DiyActivity) context).hideDiyhintText();
            holder.font_color_preview.setVisibility(View.VISIBLE);
            holder.fontsize_preview.setVisibility(View.GONE);
            holder.sugg_text_color.setVisibility(View.GONE);
            holder.sugg_text_preview.setVisibility(View.GONE);
            holder.text_shadow_preview.setVisibility(View.GONE);
            // Tapping the image opens the text-color picker dialog.
            holder.bg_img.setOnClickListener(new BgImageClickListener());
            // Dragging the color bar routes through FontColorChangeListener, which applies the
            // color only when Data.isTextColor is set.
            holder.setting_fontcolorseekbar.setOnColorChangeListener(new FontColorChangeListener());
        } else if (this.bg.get(this.bg.get(i).getPosition()).getFrom().contains("font_size")) {
            ((DiyActivity) context).hideDiyhintText();
            holder.font_color_preview.setVisibility(View.GONE);
            holder.fontsize_preview.setVisibility(View.VISIBLE);
            holder.sugg_text_color.setVisibility(View.GONE);
            holder.sugg_text_preview.setVisibility(View.GONE);
            holder.text_shadow_preview.setVisibility(View.GONE);

            Log.w("msg", "keyboardfonttext_size_tmp==" + this.prefs.getInt("keyboardfonttext_size_tmp", 15));

            // The stored size defaults to 15 when the key is absent.
            holder.setting_fontsizeseekbar.setProgress(this.prefs.getInt("keyboardfonttext_size_tmp", 15));
            // Kept in a one-element array so the anonymous listener can update it. The size is
            // shown as a share of 25 with integer division, e.g. 15 * 100 / 25 = 60 gives "60%"
            // and 13 gives 52%.
            final int[] percentage = new int[]{this.prefs.getInt("keyboardfonttext_size_tmp", 15) * 100 / 25};
            holder.fontsize_percentage.setText(percentage[0] + "%");
            holder.setting_fontsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // If "keyboardfont_progress" is stored, the bar is set to that value;
                    // otherwise it is set back to the progress just reported.
                    holder.setting_fontsizeseekbar.setProgress(prefs.getInt("keyboardfont_progress", progress));
                    Log.w("msg", " Setting progress--------------------------" + progress);
                    DiyActivity.convertPixelsToDp(((int) DiyFontThemeAdpter.this.context.getResources().getDimension(R.dimen.key_text_size)) + progress, DiyFontThemeAdpter.this.context);
                    // The same progress is stored under both "key_size" and
                    // "keyboardfonttext_size_tmp", the second being the key read when the panel is
                    // rebuilt.
                    edit.putBoolean("text_size", true);
                    edit.putInt("key_size", progress);
                    ((DiyActivity) DiyFontThemeAdpter.this.context).setKey_size(progress);
                    edit.putInt("keyboardfonttext_size_tmp", progress);
                    edit.putBoolean("saveclickfontsizechanges_size", true);
                    // Same scale as the initial label, e.g. progress 20 gives 80%.
                    percentage[0] = (progress * 100) / 25;
                    holder.fontsize_percentage.setText(percentage[0] + "%");
                    Log.w("msg", "setting onProgressChanged -----------------");
                    // A single commit covers every put made above in this callback.
                    edit.commit();
                }
            });
        } else if (this.bg.get(this.bg.get(i).getPosition()).getFrom().contains("suggest_text_size")) {
            holder.font_color_preview.setVisibility(View.GONE);
            holder.fontsize_preview.setVisibility(View.GONE);
            holder.sugg_text_color.setVisibility(View.GONE);
            holder.sugg_text_preview.setVisibility(View.VISIBLE);
            holder.text_shadow_preview.setVisibility(View.GONE);
            ((DiyActivity) context).showDiyhintText();
            // Suggestion size is a plain 0 to 100 value, and its label shows it unscaled.
            holder.sugge_seekBarTextSize.setMax(100);

            int suggestionSize = 50;
            // While "sugg_first" is true, the bar and label show 50 and the activity preview is
            // not resized; otherwise the stored size, defaulting to Utils.suggestiontextsize, is
            // shown and applied.
            if (this.prefs.getBoolean("sugg_first", false)) {
                holder.sugge_seekBarTextSize.setProgress(50);
            } else {
                suggestionSize = this.prefs.getInt("suggestion_size", Utils.suggestiontextsize);
                holder.sugge_seekBarTextSize.setProgress(suggestionSize);
                ((DiyActivity) context).showDiyhintTextsize(suggestionSize);
            }
            holder.sugg_percentage.setText(suggestionSize + " %");
            holder.sugge_seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Saving a size and clearing "sugg_first" makes later rebuilds take the
                    // stored-size branch instead of the fixed 50.
                    edit.putInt("suggestion_size", progress);
                    holder.sugg_percentage.setText(progress + " %");
                    ((DiyActivity) context).showDiyhintTextsize(progress);
                    edit.putBoolean("chenge_suggestionsize", true);
                    edit.putBoolean("sugg_first", false);
                    // Commits the size and both flags together.
                    edit.commit();
                }
            });
        } else if (this.bg.get(this.bg.get(i).getPosition()).getFrom().contains("suggest_text_color")) {
            holder.font_color_preview.setVisibility(View.GONE);
            holder.fontsize_preview.setVisibility(View.GONE);
            holder.sugg_text_color.setVisibility(View.VISIBLE);
            holder.sugg_text_preview.setVisibility(View.GONE);
            holder.text_shadow_preview.setVisibility(View.GONE);
            // Tapping the image opens the picker whose result becomes the suggestion (hint) color.
            holder.setting_fontcolor_img.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DiyFontThemeAdpter.this.openmenuDialogSuggedtion_Color();
                }



            });
            // The hint color bar goes through HintColorChangeListener, which ignores
            // Data.isTextColor.
            holder.setting_hintcolor.setOnColorChangeListener(new HintColorChangeListener());
        } else if (this.bg.get(this.bg.get(i).getPosition()).getFrom().contains("font_shaddow")) {
            holder.font_color_preview.setVisibility(View.GONE);
            holder.fontsize_preview.setVisibility(View.GONE);
            holder.sugg_text_color.setVisibility(View.GONE);
            holder.sugg_text_preview.setVisibility(View.GONE);
            holder.text_shadow_preview.setVisibility(View.VISIBLE);
            // Shadow progress runs 0 to 100 and defaults to 0 when nothing is stored.
            holder.setting_fontshadow.setMax(100);
            holder.setting_fontshadow.setProgress(this.prefs.getInt("shadow_progress", 0));
            // Array wrapper lets the listener update the shown value.
            final int[] percentage1 = new int[]{this.prefs.getInt("shadow_progress", 0)};
            holder.shadow_percentage.setText(percentage1[0] + " %");
            holder.setting_fontshadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    edit.putInt("shadow_progress", progress);
                    percentage1[0] = progress;
                    holder.shadow_percentage.setText(percentage1[0] + " %");
                    edit.commit();
                    ((DiyActivity) context).showDiyTextShadow(progress / 30);
                }
            });
        }
        return inflaterView;
    }

    /**
     * Click handler for the text-color image; it opens the dialog that sets the keyboard text
     * color.
     */
    class BgImageClickListener implements View.OnClickListener {
        private BgImageClickListener() {
        }

        public void onClick(View view) {
            DiyFontThemeAdpter.this.openmenuDialog();
        }
    }

    /**
     * Stores the color under "menu_color" and sets "menu_color_check". Both picker dialogs call
     * it, so a text color and a suggestion color overwrite the same key.
     */
    void displaymenuColor(int color) {
        
        this.edit.putBoolean("menu_color_check", true);
        this.edit.putInt("menu_color", color);
        this.edit.commit();
    }

    /**
     * Shows a flower-wheel color picker with a hex edit field. Only the positive button acts: it
     * records the color, persists it through displaymenuColor and applies it as the keyboard text
     * color. Cancel and live wheel selection change nothing.
     */
    void openmenuDialog() {
        ColorPickerDialogBuilder.with(this.context)
                .setTitle("Choose ic_choosecolor")
                .initialColor(DiyFontThemeAdpter.this.currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        DiyFontThemeAdpter.this.menu_color = selectedColor;
                        DiyFontThemeAdpter.this.displaymenuColor(DiyFontThemeAdpter.this.menu_color);
                        ((DiyActivity) DiyFontThemeAdpter.this.context).setKeyboardTextColor(DiyFontThemeAdpter.this.menu_color);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(this.context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Same dialog as openmenuDialog, but the confirmed color is applied as the hint (suggestion)
     * color instead of the key text color.
     */
    void openmenuDialogSuggedtion_Color() {
        ColorPickerDialogBuilder.with(this.context)
                .setTitle("Choose ic_choosecolor")
                .initialColor(DiyFontThemeAdpter.this.currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        DiyFontThemeAdpter.this.menu_color = selectedColor;
                        DiyFontThemeAdpter.this.displaymenuColor(DiyFontThemeAdpter.this.menu_color);
                        ((DiyActivity) DiyFontThemeAdpter.this.context).setDiyHintColor(DiyFontThemeAdpter.this.menu_color);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(this.context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Reads an int from the theme preferences, returning defaultvalue when the key is absent.
     */
    private int getDiyPrefrenceInt(String keyName, int defaultvalue) {
        return this.prefs.getInt(keyName, defaultvalue);
    }

    /**
     * Caches the views of one inflated row so a recycled view skips the findViewById calls; it is
     * stored in the view tag, not used by a RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg_img;
        ColorSeekBar setting_fontcolorseekbar, setting_hintcolor;
        ImageView setting_fontcolor_img;
        SeekBar setting_fontsizeseekbar, setting_fontshadow, sugge_seekBarTextSize;
        LinearLayout font_color_preview;
        LinearLayout fontsize_preview;
        LinearLayout sugg_text_color;
        CustomTextViewSubTitle fontsize_percentage, sugg_percentage, shadow_percentage;
        LinearLayout sugg_text_preview;
        LinearLayout text_shadow_preview;
        View v;

        /**
         * RecyclerView.ViewHolder rejects a null itemView with IllegalArgumentException, so the
         * inflated view must be passed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.v = itemView;
            this.font_color_preview = (LinearLayout) this.v.findViewById(R.id.font_color_preview);
            this.fontsize_percentage = (CustomTextViewSubTitle) this.v.findViewById(R.id.fontsize_percentage);
            this.sugg_percentage = (CustomTextViewSubTitle) this.v.findViewById(R.id.sugg_percentage);
            this.shadow_percentage = (CustomTextViewSubTitle) this.v.findViewById(R.id.shadow_percentage);
            this.fontsize_preview = (LinearLayout) this.v.findViewById(R.id.font_size_preview);
            this.sugg_text_color = (LinearLayout) this.v.findViewById(R.id.sugg_text_color);
            this.sugg_text_preview = (LinearLayout) this.v.findViewById(R.id.sugg_text_size);
            this.text_shadow_preview = (LinearLayout) this.v.findViewById(R.id.text_shadow_preview);
            this.bg_img = (ImageView) this.v.findViewById(R.id.bg_img);
            this.setting_fontcolor_img = (ImageView) this.v.findViewById(R.id.setting_fontcolor_img);
            this.setting_fontcolorseekbar = (ColorSeekBar) this.v.findViewById(R.id.setting_fontcolorseekbar);
            this.setting_fontsizeseekbar = (SeekBar) this.v.findViewById(R.id.setting_fontsizeseekbar);
            this.sugge_seekBarTextSize = (SeekBar) this.v.findViewById(R.id.sugge_seekBarTextSize);
            this.setting_hintcolor = (ColorSeekBar) this.v.findViewById(R.id.setting_hintcolor);
            this.setting_fontshadow = (SeekBar) this.v.findViewById(R.id.setting_fontshadow);
            // Color bar positions run 0 to 100 over the material_colors seed list, and the last
            // saved position is restored, defaulting to 15.
            this.setting_fontcolorseekbar.setMaxPosition(100);
            this.setting_fontcolorseekbar.setColorSeeds(R.array.material_colors);
            this.setting_fontcolorseekbar.setColorBarPosition(DiyFontThemeAdpter.this.prefs.getInt("colorBarTextPosition", 15));
            this.setting_fontcolorseekbar.setBarHeight(3.0f);
            this.setting_fontcolorseekbar.setThumbHeight(20.0f);
            this.setting_fontcolorseekbar.setBarMargin(10.0f);
            // Hint bar is set up like the text bar but restores its position from
            // "colorBarHintPosition".
            this.setting_hintcolor.setMaxPosition(100);
            this.setting_hintcolor.setColorSeeds(R.array.material_colors);
            this.setting_hintcolor.setColorBarPosition(DiyFontThemeAdpter.this.prefs.getInt("colorBarHintPosition", 15));
            this.setting_hintcolor.setBarHeight(3.0f);
            this.setting_hintcolor.setThumbHeight(20.0f);
            this.setting_hintcolor.setBarMargin(10.0f);
        }
    }

    /**
     * Handles the text-color bar. When Data.isTextColor is true it applies the color to key text
     * behind checkFontColor; otherwise it handles the hint color behind checkHintColor, which it
     * shares with HintColorChangeListener.
     */
    class FontColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        private FontColorChangeListener() {
        }

        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            // Recorded before the gate checks, so menu_color changes even on the first callback,
            // which is not saved.
            DiyFontThemeAdpter.this.menu_color = color;
            Log.w("msg ", " setMenu_Color11---------" + Data.isMenuColor);
            if (Data.isTextColor) {
                if (DiyFontThemeAdpter.this.checkFontColor) {
                    // Saves the bar position, not the color, so the bar can be restored on the
                    // next inflation.
                    DiyFontThemeAdpter.this.edit.putInt("colorBarTextPosition", colorBarPosition);
                    DiyFontThemeAdpter.this.edit.commit();
                    ((DiyActivity) DiyFontThemeAdpter.this.context).setKeyboardTextColor(DiyFontThemeAdpter.this.menu_color);
                } else {
                    DiyFontThemeAdpter.this.checkFontColor = true;
                }
            } else if (DiyFontThemeAdpter.this.checkHintColor) {
                DiyFontThemeAdpter.this.edit.putInt("colorBarHintPosition", colorBarPosition);
                DiyFontThemeAdpter.this.edit.commit();
                ((DiyActivity) DiyFontThemeAdpter.this.context).setDiyHintColor(DiyFontThemeAdpter.this.menu_color);
            } else {
                DiyFontThemeAdpter.this.checkHintColor = true;
            }
        }
    }

    /**
     * Handles the suggestion-color bar: it saves the bar position and applies the hint color once
     * checkHintColor is set, and only flips the flag on the first call.
     */
    class HintColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        private HintColorChangeListener() {
        }

        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            DiyFontThemeAdpter.this.menu_color = color;
            Log.w("msg ", " setMenu_Color11---------" + Data.isMenuColor);
            if (DiyFontThemeAdpter.this.checkHintColor) {
                // Position is stored under the same key that the ViewHolder reads to restore the
                // hint bar.
                DiyFontThemeAdpter.this.edit.putInt("colorBarHintPosition", colorBarPosition);
                DiyFontThemeAdpter.this.edit.commit();
                ((DiyActivity) DiyFontThemeAdpter.this.context).setDiyHintColor(DiyFontThemeAdpter.this.menu_color);
            } else {
                DiyFontThemeAdpter.this.checkHintColor = true;
            }
        }
    }
}
