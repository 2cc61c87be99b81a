/*
 * Builds the single settings row of a keyboard-theme editor, where one control set is shown: a
 * menu-color picker and color slider, a key-transparency seek bar, or a key-height seek bar.
 * getView picks the set from the "from" text of the item whose index is stored in the displayed
 * item's getPosition. Each control saves its value through PreferenceManager and passes it to the
 * hosting DiyActivity, so the context must be that activity once a listener fires. State is shared
 * through static fields (Utils.transparentKeytmp, StaticMethod.isMenuColor and checkMenuColor) and
 * the instance fields bgMode, selectedColor and keyHeight.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.view.ColorSeekBar;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyKeyThemeAdapter extends BaseAdapter {

    public Context context;
    /**
     * Raw list of CustomBgClass items, read both by adapter position and by the index each item
     * returns from getPosition.
     */
    public ArrayList items;
    public final LayoutInflater inflater;
    /**
     * keyHeight is the last height in px computed by the height seek bar; selectedColor is the
     * last color reported by the slider or the picker.
     */
    public int keyHeight, selectedColor;
    public int baseKeyHeight = 0;
    public int defaultPosition = -1;
    /**
     * Stays false until the first slider callback outside menu mode, which only arms it; later
     * callbacks then apply background colors.
     */
    public boolean bgMode = false;


    public DiyKeyThemeAdapter(Context context, ArrayList<CustomBgClass> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Base key height is a third of the default display's pixel height, so a 1920 px tall
        // screen gives 640.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        baseKeyHeight = displayMetrics.heightPixels / 3;
    }


    @Override
    public int getCount() {
        // Only position 0 is ever rendered, whatever the list size.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflated without a parent; the holder is stored as the tag so a recycled view reuses its
        // looked-up children.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.diy_key_raw_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        Log.w("msg ", "key_trans _From------------" + ((CustomBgClass) items.get(position)).getPosition());
        Log.w("msg ", "key_trans _From------------" + ((CustomBgClass) items.get(0)).getFrom());
        // Branches are tried in the order menu_color, key_trans, key_height and matched with
        // contains, so the first match wins; the index from getPosition must lie inside the list.
        // If nothing matches, the view keeps whatever visibility it already had.
        if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("menu_color")) {
            // Tells ColorBarChangeListener that slider moves should change the menu color instead
            // of the background.
            StaticMethod.isMenuColor = true;
            viewHolder.bgImage.setVisibility(View.VISIBLE);
            viewHolder.backgroundPreview.setVisibility(View.VISIBLE);
            viewHolder.bgImage.setOnClickListener(new MenuColorClickListener());
            viewHolder.colorSlider.setOnColorChangeListener(new ColorBarChangeListener());
            viewHolder.keyTransPreview.setVisibility(View.GONE);
        } else if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("key_trans")) {
            viewHolder.keyTransPreview.setVisibility(View.VISIBLE);
            viewHolder.keyHeightPreview.setVisibility(View.GONE);
            viewHolder.bgImage.setVisibility(View.GONE);
            viewHolder.backgroundPreview.setVisibility(View.GONE);
            // Alpha 0..255 is shown as a whole percent by integer division, so 128 gives 12800 /
            // 255 = 50.
            int percentage = ((Utils.transparentKeytmp * 100) / 255);
            viewHolder.percentageText.setText(percentage + "%");
            // The progress is restored before this branch's listener is attached, so that listener
            // does not re-save the restored value.
            viewHolder.keyTransSeekBar.setProgress(Utils.transparentKeytmp);
            viewHolder.keyTransSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The shared static is updated first because the activity call below reads it
                    // back.
                    Utils.transparentKeytmp = progress;
                    int percentage = ((progress * 100) / 255);
                    viewHolder.percentageText.setText(percentage + "%");
                    PreferenceManager.saveData(context, "key_trans", true);
                    ((DiyActivity) context).setTransparncy(Utils.transparentKeytmp);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("key_height")) {
            Log.w("msg", "key_height----------------");
            viewHolder.keyTransPreview.setVisibility(View.GONE);
            viewHolder.keyHeightPreview.setVisibility(View.VISIBLE);
            viewHolder.bgImage.setVisibility(View.GONE);
            viewHolder.backgroundPreview.setVisibility(View.GONE);
            // Saved progress defaults to 50 when nothing has been stored.
            viewHolder.keyHeightSeekBar.setProgress(PreferenceManager.getIntData(this.context,"height_progress",50));
            // A one-element array lets the anonymous listener below update the value; 50 shows as
            // 5000 / 73 = 68 %.
            final int[] percentage = {PreferenceManager.getIntData(this.context,"height_progress",50) * 100 / 73};

            viewHolder.heightPercentage.setText(percentage[0] + " %");
            viewHolder.keyHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Log.w("msg", "onProgressChange===");
                    PreferenceManager.saveData(context, "portrait_key_height", true);
                    // A stored progress is never below 1, but the height below still uses the raw
                    // 0.
                    if (progress==0){
                        PreferenceManager.saveData(context, "height_progress",1);
                    }else {
                        PreferenceManager.saveData(context, "height_progress", progress);
                    }

                    percentage[0] = (progress * 100) / 73;
                    viewHolder.heightPercentage.setText(percentage[0] + " %");
                    // Progress 50 is the default height; offset the base height by the difference in dp
                    keyHeight = (baseKeyHeight + Utils.pxFromDp(context, (progress - 50)));
                    // The same pixel height is saved under Constants.KEYBOARD_HEIGHT and
                    // "height_tmp" and pushed to the activity; with base 640 and progress 70 it is
                    // 640 plus 20 dp converted to px.
                    PreferenceManager.saveData(context, Constants.KEYBOARD_HEIGHT, keyHeight);
                    ((DiyActivity) context).setKey_height(keyHeight);
                    PreferenceManager.saveData(context, "height_tmp", keyHeight);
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
     * Opens a flower-wheel picker with density 12 and its text entry hidden; only the OK button
     * saves and applies a color, cancel and live selection do nothing.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder.with(context)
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
                        // The chosen color is kept in the field, persisted, then applied to the
                        // activity's menu.
                        DiyKeyThemeAdapter.this.selectedColor = selectedColor;
                        saveMenuColor(selectedColor);
                        ((DiyActivity) context).setMenu_Color(selectedColor);
                        // Null entries are skipped and the builder is created only at the first
                        // non-null color.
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
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Sets the "menu_color_check" flag alongside the color itself.
     */
    public void saveMenuColor(int color) {
        PreferenceManager.saveData(context, "menu_color_check", true);
        PreferenceManager.saveData(context, "menu_color", color);
    }

    /**
     * Attached to the background image in menu-color mode; a tap opens the picker.
     */
    public class MenuColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showColorPicker();
        }
    }

    /**
     * Routes slider changes: menu mode saves and applies the menu color, otherwise background mode
     * applies the background color, and in each mode the first callback only arms its flag.
     */
    public class ColorBarChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int progressCount, int nowProgress, int nowColor) {
            // Recorded on every callback, including the ones that only arm a flag.
            selectedColor = nowColor;
            Log.w("msg ", " setMenu_Color11---------" + StaticMethod.isMenuColor);
            if (StaticMethod.isMenuColor) {
                Log.w("msg ", " C01221 setMenu_Color---------" + StaticMethod.checkMenuColor);
                // The first callback only arms the flag; later ones apply the color
                if (StaticMethod.checkMenuColor) {
                    // Saved so the ViewHolder constructor can restore the slider at this position.
                    PreferenceManager.saveData(context, "colorBarMenuPosition", progressCount);
                    saveMenuColor(selectedColor);
                    ((DiyActivity) context).setMenu_Color(selectedColor);

                } else {
                    StaticMethod.checkMenuColor = true;
                }
            } else if (bgMode) {
                // Background mode keeps its slider position under its own key, separate from the
                // menu position.
                PreferenceManager.saveData(context, "colorBarBgPosition", progressCount);
                ((DiyActivity) context).setBgcolor(selectedColor);
            } else {
                bgMode = true;
            }
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row's views; here it is stored as a view
     * tag by this BaseAdapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public LinearLayout backgroundPreview, keyTransPreview, keyHeightPreview;
        public ImageView bgImage;
        public SeekBar keyTransSeekBar, keyHeightSeekBar;
        public ColorSeekBar colorSlider;
        public TextView percentageText, heightPercentage;

        /**
         * Finds the row's children and sets up the color slider: 100 steps, seeds from the
         * material_colors array, and the saved menu bar position (default 15) restored before any
         * listener is attached.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            bgImage = rootView.findViewById(R.id.bg_img);
            colorSlider = rootView.findViewById(R.id.colorSlider);
            backgroundPreview = rootView.findViewById(R.id.background_preview);
            keyTransSeekBar = rootView.findViewById(R.id.key_trans_seekBar);
            keyHeightSeekBar = rootView.findViewById(R.id.key_height_seekBar);
            percentageText = rootView.findViewById(R.id.percentage);
            heightPercentage = rootView.findViewById(R.id.height_percentage);
            keyTransPreview = rootView.findViewById(R.id.key_trans_preview);
            keyHeightPreview = rootView.findViewById(R.id.key_height_preview);
            colorSlider.setMaxPosition(100);
            colorSlider.setColorSeeds(R.array.material_colors);
            colorSlider.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarMenuPosition", 15));
            colorSlider.setBarHeight(3f);
            colorSlider.setThumbHeight(20f);
            colorSlider.setBarMargin(10f);
        }
    }
}
