/*
 * Builds the single DIY customisation row for the keyboard's background colour, text colour and
 * blur, and shows one section of it chosen by the item's from string. getView inflates or reuses
 * the row, sets which preview sections are visible, and attaches listeners for that section. The
 * sliders, picker dialogs and blur bar save positions and flags through PreferenceManager and push
 * the chosen colour or blur level into the hosting DiyActivity. All listener classes share the
 * adapter's pickedColor and readiness flags, and the context must be a DiyActivity or their casts
 * throw ClassCastException.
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
import com.seltetra.view.ColorSeekBar;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyBgThemeAdapter extends BaseAdapter {

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Raw list of CustomBgClass entries; every read casts back to CustomBgClass.
     */
    public ArrayList items;
    /**
     * Starting colour for both picker dialogs; nothing in this adapter changes it.
     */
    public int initialColor = -1;
    /**
     * Last colour chosen by any slider or dialog, shared by the text and background paths, so it
     * holds whichever fired most recently.
     */
    public int pickedColor;
    /**
     * Adapter-wide gates that make the first callback of each colour slider a no-op; once set they
     * stay true, so rows or listeners created later are not gated again.
     */
    public boolean textSliderReady = false;
    public boolean bgSliderReady = false;

    /**
     * The context is used both for preferences and as a DiyActivity in the listeners. Resets the
     * static StaticMethod.checkMenuColor each time an adapter is built.
     */
    public DiyBgThemeAdapter(Context context, ArrayList<CustomBgClass> arrayList, boolean z) {

        this.context = context;
        items = arrayList;
        StaticMethod.checkMenuColor = false;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Caches the row's views and stored as the row's tag, so reused rows skip findViewById and
     * slider setup. All three sliders are configured here once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView bgImage, textColorImage, bgImageSecond;
        public ColorSeekBar textColorSlider, menuColorSlider, bgColorSlider;
        public LinearLayout backgroundPreview, textColorPreview, blurPreview, bgPreview;
        public SeekBar blurSeekBar;
        public TextView blurText;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            /*find views*/
            bgImage = (ImageView) itemView.findViewById(R.id.bg_img);
            textColorImage = (ImageView) rootView.findViewById(R.id.textColor_img);
            bgImageSecond = (ImageView) rootView.findViewById(R.id.bg_img1);
            menuColorSlider = (ColorSeekBar) rootView.findViewById(R.id.colorSlider);
            textColorSlider = (ColorSeekBar) rootView.findViewById(R.id.textcolorSlider);
            bgColorSlider = (ColorSeekBar) rootView.findViewById(R.id.colorSlider1);

            backgroundPreview = (LinearLayout) rootView.findViewById(R.id.background_preview);
            textColorPreview = (LinearLayout) rootView.findViewById(R.id.textColor_preview);
            bgPreview = (LinearLayout) rootView.findViewById(R.id.bg_preview);
            blurPreview = (LinearLayout) rootView.findViewById(R.id.blur_preview);

            blurSeekBar = (SeekBar) rootView.findViewById(R.id.blur_image);
            blurText = (TextView) rootView.findViewById(R.id.blur_txt);

            /*text color bar*/
            textColorSlider.setMaxPosition(100);
            textColorSlider.setColorSeeds(R.array.material_colors);
            // Restores the saved bar position for a maximum of 100, falling back to 15 when none
            // is stored; the text, menu and background bars use separate keys.
            textColorSlider.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarTextPosition", 15));
            textColorSlider.setBarHeight(3);
            textColorSlider.setThumbHeight(20);
            textColorSlider.setBarMargin(10);

            /*menu color bar*/
            menuColorSlider.setMaxPosition(100);
            menuColorSlider.setColorSeeds(R.array.material_colors);
            menuColorSlider.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarMenuPosition", 15));
            menuColorSlider.setBarHeight(3);
            menuColorSlider.setThumbHeight(20);
            menuColorSlider.setBarMargin(10);

            /*bg color bar*/
            bgColorSlider.setMaxPosition(100);
            bgColorSlider.setColorSeeds(R.array.material_colors);
            bgColorSlider.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarBgPosition", 15));
            bgColorSlider.setBarHeight(3);
            bgColorSlider.setThumbHeight(20);
            bgColorSlider.setBarMargin(10);
        }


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
    public int getCount() {
        // Fixed at one, so the list only requests position 0; other entries in items are reached
        // only through the getPosition lookup in getView.
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            row = inflater.inflate(R.layout.diy_bg_raw_item, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Both images take the drawable of the item at this position, whichever section ends up
        // visible.
        holder.bgImage.setImageResource(((CustomBgClass) items.get(position)).getImageView());
        holder.textColorImage.setImageResource(((CustomBgClass) items.get(position)).getImageView());

        // The section is chosen from the item whose index is stored in this item's getPosition,
        // not from this item itself. The checks use contains and run in order, so a from value
        // such as "text_color_blur" takes the text branch. If none match, visibility stays as
        // inflated or as left by the previous use of the row.
        if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("text_color")) {

            holder.bgImage.setVisibility(View.GONE);
            holder.textColorPreview.setVisibility(View.VISIBLE);
            holder.backgroundPreview.setVisibility(View.GONE);
            holder.bgPreview.setVisibility(View.GONE);
            holder.blurPreview.setVisibility(View.GONE);

            // Listeners are replaced on every getView call, so a reused row never keeps a handler
            // from an earlier section.
            holder.textColorImage.setOnClickListener(new OpenTextColorClickListener());
            holder.textColorSlider.setOnColorChangeListener(new TextColorChangeListener());

        } else if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("bg_color")) {

            holder.bgImage.setVisibility(View.VISIBLE);
            holder.backgroundPreview.setVisibility(View.GONE);
            holder.textColorPreview.setVisibility(View.GONE);
            holder.bgPreview.setVisibility(View.VISIBLE);
            holder.blurPreview.setVisibility(View.GONE);

            // The click target is bgImageSecond, while bgImage is only made visible.
            holder.bgImageSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBgColorPicker();
                }
            });
            holder.bgColorSlider.setOnColorChangeListener(new BgColorChangeListener());

        } else if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("blur")) {

            Log.w("msg", "blur " + position);

            holder.backgroundPreview.setVisibility(View.GONE);
            holder.textColorPreview.setVisibility(View.GONE);
            holder.blurPreview.setVisibility(View.VISIBLE);
            holder.bgPreview.setVisibility(View.GONE);

            // Progress is restored before the new listener is attached. On a freshly inflated row,
            // restoring therefore neither calls setImageBlur nor rewrites the saved values.
            holder.blurSeekBar.setProgress(PreferenceManager.getIntData(context, "blur_progress", 0));
            holder.blurText.setText((PreferenceManager.getIntData(context, "blur_progress_per", 0)) + " %");
            holder.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(holder.blurText));
        }
        return row;
    }

    /**
     * Holds the percentage label of the row it was created for and updates it on every progress
     * change, whether from the user or from code.
     */
    public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public TextView perText;

        public BlurSeekBarListener(TextView perTe) {
            this.perText = perTe;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Applies the blur to the activity first, then saves both the raw progress and the
            // derived percentage.
            int proVal = seekBar.getProgress();
            ((DiyActivity) context).setImageBlur(proVal);

            // Integer scaling where 25 maps to 100%: progress 10 gives 1000/25 = 40, and progress
            // 3 gives 300/25 = 12 because the remainder is dropped.
            int progress_per = ((proVal * 100) / 25);
            PreferenceManager.saveData(context, "blur_progress", proVal);
            PreferenceManager.saveData(context, "blur_progress_per", progress_per);
            this.perText.setText(progress_per + "%");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public class OpenTextColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            showTextColorPicker();
        }
    }

    /**
     * Applies text-colour slider changes to the activity's keyboard text and remembers the bar
     * position for the next time the row is built.
     */
    public class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {

        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            // pickedColor is updated even on the skipped first call. alphaBarPosition is
            // ignored.
            pickedColor = color;
            // The first callback after the adapter is created only sets the flag. Later callbacks
            // save the position and apply the colour.
            if (textSliderReady) {

                PreferenceManager.saveData(context, "colorBarTextPosition", colorBarPosition);

                ((DiyActivity) context).setKeyboardTextColor(pickedColor);

            } else {
                textSliderReady = true;
            }
        }
    }

    /**
     * Same gating as the text listener, but it uses its own flag and key, and clears gif_select
     * before the background colour is applied.
     */
    public class BgColorChangeListener implements ColorSeekBar.OnColorChangeListener {

        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            pickedColor = color;
            if (bgSliderReady) {

                PreferenceManager.saveData(context, "colorBarBgPosition", colorBarPosition);
                // A solid colour chosen here is stored with gif_select false, matching the dialog
                // path in showBgColorPicker.
                PreferenceManager.saveData(context, "gif_select", false);
                ((DiyActivity) context).setBgcolor(pickedColor);

            } else {
                bgSliderReady = true;
            }
        }
    }

    /**
     * Opens a flower-wheel picker with the colour-edit field hidden. Only the positive button
     * acts: it records the colour, saves gif_select false and sets the activity background. Cancel
     * and live selection do nothing.
     */
    public void showBgColorPicker() {
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Background Color")
                .initialColor(initialColor)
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

                        pickedColor = selectedColor;

                        PreferenceManager.saveData(context, "gif_select", false);

                        ((DiyActivity) context).setBgcolor(pickedColor);

                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Stores the menu colour together with a flag saying a custom menu colour is set; both are
     * written on every call.
     */
    public void saveMenuColor(int color) {

        PreferenceManager.saveData(context, "menu_color_check", true);
        PreferenceManager.saveData(context, "menu_color", color);
    }

    /**
     * Mirrors showBgColorPicker for the keyboard text colour. Confirming only updates pickedColor
     * and calls setKeyboardTextColor, without touching gif_select or saved slider positions.
     */
    public void showTextColorPicker() {

        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Text Color")
                .initialColor(initialColor)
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

                        pickedColor = selectedColor;
                        ((DiyActivity) context).setKeyboardTextColor(pickedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }
}
