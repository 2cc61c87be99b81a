/*
 * Drives a one-row settings panel for a keyboard theme editor. The row shows one of five control
 * groups: key text color, key text size, suggestion text size, hint color or text shadow, chosen
 * by the from tag of the item that the first item points to. Each control writes its value through
 * PreferenceManager and pushes it live to the hosting DiyActivity. Colors come either from a
 * ColorPickerDialogBuilder dialog or from a ColorSeekBar; both paths overwrite the shared
 * selectedColor field, and the seek-bar listeners share the textColorReady and hintColorReady
 * flags that swallow each bar's first event.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.seltetra.activities.DiyActivity;
import com.seltetra.models.CustomBgClass;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.view.ColorSeekBar;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyFontThemeAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Raw list expected to hold CustomBgClass elements; getView casts each lookup to that type and
     * reads getPosition and getFrom.
     */
    public ArrayList items;
    /**
     * Set by the first text-mode event from the text color bar; from then on each move is saved
     * and applied. Nothing shown here resets it.
     */
    public boolean textColorReady=false;
    /**
     * Shared by both seek-bar listeners: whichever delivers a hint event first only sets it, and
     * every later hint event is saved and applied.
     */
    public boolean hintColorReady=false;
    /**
     * Last color chosen by any dialog or seek bar; it is overwritten on every color event, before
     * the ready checks run.
     */
    public int selectedColor;
    public int lastColor=-1;


    /**
     * The context must be a DiyActivity, because every control casts it to that type to apply its
     * change, and a different context fails with ClassCastException.
     */
    public DiyFontThemeAdapter(Context context, ArrayList<CustomBgClass> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type; with getCount fixed at 1, only type 0 is ever
        // requested.
        return position;
    }


    @Override
    public int getCount() {
        // Always one row, whatever the list size, so only position 0 reaches getView and getItem.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and bind the holder once; a recycled view reuses the holder stored in its tag,
        // so the listeners and visibilities below are set again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.diy_font_raw_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The mode comes through one indirection: the item at position names, via getPosition,
        // which item's from tag is tested. Checks run in order and the first substring match wins;
        // if none matches, the view is returned with its panels as inflated or as last bound.
        if (((CustomBgClass)items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("font_color")) {

            ((DiyActivity) context).hideDiyhintText();
            holder.fontColorPreview.setVisibility(View.VISIBLE);
            holder.fontSizePreview.setVisibility(View.GONE);
            holder.suggTextColorPreview.setVisibility(View.GONE);
            holder.suggTextSizePreview.setVisibility(View.GONE);
            holder.textShadowPreview.setVisibility(View.GONE);

            // The background image opens the dialog picker for key text color, while the bar
            // beside it applies colors as the thumb moves.
            holder.bgImage.setOnClickListener(new TextColorClickListener());
            holder.fontColorSeekBar.setOnColorChangeListener(new TextColorChangeListener());


        } else if (((CustomBgClass)items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("font_size")) {

            ((DiyActivity) context).hideDiyhintText();
            holder.fontColorPreview.setVisibility(View.GONE);
            holder.fontSizePreview.setVisibility(View.VISIBLE);
            holder.suggTextColorPreview.setVisibility(View.GONE);
            holder.suggTextSizePreview.setVisibility(View.GONE);
            holder.textShadowPreview.setVisibility(View.GONE);

            Log.w("msg","keyboardfonttext_size_tmp=="+PreferenceManager.getIntData(context, "keyboardfonttext_size_tmp", 15));
            // Progress is the stored size offset, 15 on first use.
            holder.fontSizeSeekBar.setProgress(PreferenceManager.getIntData(context, "keyboardfonttext_size_tmp", 15));
            // Held in a one-element array so the anonymous listener can update it; the percent is
            // measured against 25, so the default 15 shows 15 * 100 / 25 = 60%.
            final int[] percent = {PreferenceManager.getIntData(context, "keyboardfonttext_size_tmp", 15) * 100 / 25};

            holder.fontSizePercentage.setText(percent[0]+"%");

            holder.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Base key text size from resources in pixels, truncated to int.
                    int baseTextSize= (int) context.getResources().getDimension(R.dimen.key_text_size);

                    int newWidthInPx = baseTextSize + i;
                    DiyActivity.convertPixelsToDp(newWidthInPx, context);
                    PreferenceManager.saveData(context, "text_size", true);
                    // Stores the raw progress as the key size offset and flags text size as
                    // changed; keyboardfonttext_size_tmp is written too, so the next bind restores
                    // this thumb position.
                    PreferenceManager.saveData(context, "key_size", i);
                    ((DiyActivity) context).setKey_size(i);


                    PreferenceManager.saveData(context, "keyboardfonttext_size_tmp", i);
                    PreferenceManager.saveData(context, "saveclickfontsizechanges_size", true);

                    // Integer division: progress 7 gives 700 / 25 = 28%, and progress 25 gives
                    // 100%.
                    percent[0] = i * 100 / 25;
                    holder.fontSizePercentage.setText(percent[0] +"%");

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } else if (((CustomBgClass)items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("suggest_text_size")) {

            holder.fontColorPreview.setVisibility(View.GONE);
            holder.fontSizePreview.setVisibility(View.GONE);
            holder.suggTextColorPreview.setVisibility(View.GONE);
            holder.suggTextSizePreview.setVisibility(View.VISIBLE);
            holder.textShadowPreview.setVisibility(View.GONE);

            ((DiyActivity) context).showDiyhintText();
            holder.suggSizeSeekBar.setMax(100);
            int sFirst=50;
            // While sugg_first is set, the bar starts at 50 and the activity's hint size is left
            // untouched; otherwise the stored suggestion_size, defaulting to
            // Utils.suggestiontextsize, is shown and pushed to the activity preview.
            if (PreferenceManager.getBooleanData(context, "sugg_first", false)) {
                sFirst=50;
                holder.suggSizeSeekBar.setProgress(sFirst);
            } else {
                 sFirst= PreferenceManager.getIntData(context, "suggestion_size", Utils.suggestiontextsize);
                 holder.suggSizeSeekBar.setProgress(sFirst);
                ((DiyActivity) context).showDiyhintTextsize(sFirst);

            }

            holder.suggPercentage.setText(sFirst+ " %");
            holder.suggSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Each move saves the size, updates the preview and clears sugg_first, so
                    // later binds read suggestion_size instead of the fixed 50.
                    PreferenceManager.saveData(context, "suggestion_size", i);

                    holder.suggPercentage.setText(i + " %");
                    ((DiyActivity) context).showDiyhintTextsize(i);
                    PreferenceManager.saveData(context, "chenge_suggestionsize", true);
                    PreferenceManager.saveData(context, "sugg_first", false);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } else if (((CustomBgClass)items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("suggest_text_color")) {

            holder.fontColorPreview.setVisibility(View.GONE);
            holder.fontSizePreview.setVisibility(View.GONE);
            holder.suggTextColorPreview.setVisibility(View.VISIBLE);
            holder.suggTextSizePreview.setVisibility(View.GONE);
            holder.textShadowPreview.setVisibility(View.GONE);

            // The image opens the dialog picker for hint color; the bar below feeds
            // HintColorChangeListener, which skips its first event.
            holder.fontColorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHintColorPicker();
                }
            });


            holder.hintColorSeekBar.setOnColorChangeListener(new HintColorChangeListener());

        } else if (((CustomBgClass)items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("font_shaddow")) {

            holder.fontColorPreview.setVisibility(View.GONE);
            holder.fontSizePreview.setVisibility(View.GONE);
            holder.suggTextColorPreview.setVisibility(View.GONE);
            holder.suggTextSizePreview.setVisibility(View.GONE);
            holder.textShadowPreview.setVisibility(View.VISIBLE);

            holder.fontShadowSeekBar.setMax(100);
            // Shadow progress runs from 0 to 100 and defaults to 0.
            holder.fontShadowSeekBar.setProgress(PreferenceManager.getIntData(context, "shadow_progress", 0));
            final int[] percent = {PreferenceManager.getIntData(context, "shadow_progress", 0)};


            holder.shadowPercentage.setText(percent[0] +" %");
            holder.fontShadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    PreferenceManager.saveData(context, "shadow_progress", i);

                    // The stored value is the raw progress, but the activity receives i / 30 in
                    // integer math: 0 to 29 give 0, 30 to 59 give 1, 60 to 89 give 2, and 90 to
                    // 100 give 3.
                    percent[0] = i;
                    holder.shadowPercentage.setText(percent[0] + " %");
                    ((DiyActivity) context).showDiyTextShadow(i / 30);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        }
        return convertView;
    }

    /**
     * Opens a flower-wheel picker dialog where only the OK button acts: it stores the choice as
     * selectedColor, saves it under the menu color keys and applies it as key text color. Cancel
     * and live selection do nothing.
     */
    public void showTextColorPicker() {

        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Color")
                .initialColor(R.color.main_title_color)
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
                        DiyFontThemeAdapter.this.selectedColor = selectedColor;
                        saveMenuColor(DiyFontThemeAdapter.this.selectedColor);
                        ((DiyActivity) context).setKeyboardTextColor(DiyFontThemeAdapter.this.selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb=  new StringBuilder("Color List:");
                                    }
                                    String colorString = "#" + Integer.toHexString(color).toUpperCase();
                                    sb.append("\r\n" + colorString);
                                }
                            }
                        }
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .showColorEdit(false).setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * Same dialog as showTextColorPicker, but OK applies the color to the hint text through
     * setDiyHintColor, while still writing the menu color keys via saveMenuColor.
     */
    public void showHintColorPicker() {

        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Color")
                .initialColor(R.color.main_title_color)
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
                        DiyFontThemeAdapter.this.selectedColor = selectedColor;
                        saveMenuColor(DiyFontThemeAdapter.this.selectedColor);
                        ((DiyActivity) context).setDiyHintColor(DiyFontThemeAdapter.this.selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb=  new StringBuilder("Color List:");
                                    }
                                    String colorString = "#" + Integer.toHexString(color).toUpperCase();
                                    sb.append("\r\n" + colorString);
                                }
                            }
                        }
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .showColorEdit(false).setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * Both dialog pickers call this, so menu_color holds the latest dialog choice, text or hint
     * alike, next to a flag saying one was set.
     */
    public void saveMenuColor(int color) {
        PreferenceManager.saveData(context, "menu_color_check", true);
        PreferenceManager.saveData(context, "menu_color", color);
    }

    /**
     * Serves the text color bar; StaticMethod.isTextColor decides at each event whether the color
     * goes to key text or to hint text, and the two targets keep separate ready flags and saved
     * bar positions.
     */
    public class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {

        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            // Set before the ready check, so even a skipped first event changes selectedColor.
            selectedColor = color;

            Log.w("msg ", " setMenu_Color11---------" + StaticMethod.isMenuColor);
            // The first change event only arms the listener; later ones are saved and applied.
            if (StaticMethod.isTextColor) {
                if (textColorReady) {
                    // ViewHolder reads this position back to place the bar's thumb the next time a
                    // row is inflated.
                    PreferenceManager.saveData(context, "colorBarTextPosition", colorBarPosition);
                    ((DiyActivity) context).setKeyboardTextColor(selectedColor);

                } else {
                    textColorReady = true;
                }
            } else {
                if (hintColorReady) {
                    PreferenceManager.saveData(context, "colorBarHintPosition", colorBarPosition);
                    ((DiyActivity) context).setDiyHintColor(selectedColor);
                } else {
                    hintColorReady = true;
                }
            }


        }
    }

    /**
     * Serves the hint color bar only; it shares hintColorReady with the hint path of
     * TextColorChangeListener, so whichever fires first takes the skip.
     */
    public class HintColorChangeListener implements ColorSeekBar.OnColorChangeListener {

        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            selectedColor = color;

            Log.w("msg ", " setMenu_Color11---------" + StaticMethod.isMenuColor);

            if (hintColorReady) {
                PreferenceManager.saveData(context, "colorBarHintPosition", colorBarPosition);
                ((DiyActivity) context).setDiyHintColor(selectedColor);
            } else {
                hintColorReady = true;
            }


        }
    }


    /**
     * Named listener for the background image in font color mode.
     */
    public class TextColorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showTextColorPicker();
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold view references; this adapter keeps it in the
     * row's tag instead of using a RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public LinearLayout fontColorPreview;
        public TextView fontSizePercentage, suggPercentage, shadowPercentage;

        public LinearLayout fontSizePreview;
        public LinearLayout suggTextColorPreview;
        public LinearLayout suggTextSizePreview;
        public LinearLayout textShadowPreview;

        public ImageView bgImage,fontColorImage;
        public ColorSeekBar fontColorSeekBar,hintColorSeekBar;
        public SeekBar fontSizeSeekBar,suggSizeSeekBar, fontShadowSeekBar;

        /**
         * Looks up every control once; all five panels live in one layout, and getView only
         * toggles their visibility.
         */
        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            fontColorPreview = rootView.findViewById(R.id.font_color_preview);
            fontSizePercentage = (TextView) rootView.findViewById(R.id.fontsize_percentage);
            suggPercentage = (TextView) rootView.findViewById(R.id.sugg_percentage);
            shadowPercentage = (TextView) rootView.findViewById(R.id.shadow_percentage);

            fontSizePreview = rootView.findViewById(R.id.font_size_preview);
            suggTextColorPreview = rootView.findViewById(R.id.sugg_text_color);
            suggTextSizePreview = rootView.findViewById(R.id.sugg_text_size);
            textShadowPreview= rootView.findViewById(R.id.text_shadow_preview);

            bgImage= rootView.findViewById(R.id.bg_img);
            fontColorImage=rootView.findViewById(R.id.setting_fontcolor_img);
            fontColorSeekBar=rootView.findViewById(R.id.setting_fontcolorseekbar);
            fontSizeSeekBar=rootView.findViewById(R.id.setting_fontsizeseekbar);

            suggSizeSeekBar=rootView.findViewById(R.id.sugge_seekBarTextSize);
            hintColorSeekBar=rootView.findViewById(R.id.setting_hintcolor);
            fontShadowSeekBar=rootView.findViewById(R.id.setting_fontshadow);

            // Both color bars span positions 0 to 100 over the material_colors seeds and restore
            // their thumb from the saved position, 15 if none was stored.
            fontColorSeekBar.setMaxPosition(100);
            fontColorSeekBar.setColorSeeds(R.array.material_colors);
            fontColorSeekBar.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarTextPosition", 15));
            fontColorSeekBar.setBarHeight(3f);
            fontColorSeekBar.setThumbHeight(20f);
            fontColorSeekBar.setBarMargin(10f);

            hintColorSeekBar.setMaxPosition(100);
            hintColorSeekBar.setColorSeeds(R.array.material_colors);
            hintColorSeekBar.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarHintPosition", 15));
            hintColorSeekBar.setBarHeight(3f);
            hintColorSeekBar.setThumbHeight(20f);
            hintColorSeekBar.setBarMargin(10f);

        }
    }

}
