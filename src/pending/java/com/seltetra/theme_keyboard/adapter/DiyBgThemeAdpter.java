/*
 * Builds the single customisation row of a keyboard theme editor and sends user choices to the
 * hosting DiyActivity and to the theme SharedPreferences. getView picks one of four panels (text
 * colour, menu colour, background colour or blur) from the "from" tag of the model entry that the
 * current entry points to. It shows only that panel and attaches that panel's listeners. Slider
 * listeners save the slider position and push the colour to the activity, and each one skips its
 * first callback by means of a flag. The dialog helpers push a picked colour without saving a
 * slider position, and every path casts the context to DiyActivity, so the adapter works only
 * inside that activity.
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
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.view.ColorSeekBar;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DiyBgThemeAdpter extends BaseAdapter {
    private final LayoutInflater infalter;
    ArrayList<CustomBgClass> bg;
    Context context;
    /**
     * Last colour taken from any slider or dialog, shared by every listener below; each callback
     * overwrites it before passing it on.
     */
    private int menu_color;
    /**
     * Initial colour for all three picker dialogs; -1 as an ARGB int is opaque white, and nothing
     * in this class changes it.
     */
    private int currentBackgroundColor = -1;
    /**
     * Per-adapter guards for the background and text sliders: the first callback only arms the
     * flag and is otherwise ignored. Being instance fields, they reset with each new adapter.
     */
    boolean checkBgColor = false;
    private boolean checkFontColor = false;
    /**
     * One editor is shared by every listener; each write is followed by commit, which saves
     * synchronously on the calling thread.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    public DiyBgThemeAdpter(Context context, ArrayList<CustomBgClass> bg, boolean dark) {
        this.context = context;
        this.bg = bg;
        // Resets the static guard so the menu slider's first callback after this adapter is
        // created is ignored, as the instance flags do for the other sliders.
        Data.checkMenuColor = false;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every setting this adapter reads or writes lives in the THEME_PREFS file, including the
        // slider positions the row restores.
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();

    }

    @Override
    public int getCount() {
        // Exactly one row is shown, so getView sees only position 0. The list must hold at least
        // one entry, and bg.get(0).getPosition() must also be a valid index into it.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return bg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the XML root's layout params are not applied. The
            // holder is kept in the tag so a recycled view skips the findViewById lookups.
            convertView = infalter.inflate(R.layout.diy_bg_raw_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bg_img.setImageResource(bg.get(position).getImageView());
        holder.textColor_img.setImageResource(bg.get(position).getImageView());
        // The panel is chosen by the entry at the index this entry's getPosition names, not by
        // this entry itself; for example, if bg.get(0).getPosition() is 2, then
        // bg.get(2).getFrom() decides. Matching uses contains and the branches are tried in order,
        // so a tag holding both "text_color" and "bg_color" gets the text panel. A tag matching
        // none leaves visibilities as inflated or as last set.
        if (bg.get(bg.get(position).getPosition()).getFrom().contains("text_color")) {
            holder.bg_img.setVisibility(View.GONE);
            holder.textColor_preview.setVisibility(View.VISIBLE);
            holder.background_preview.setVisibility(View.GONE);
            holder.bg_preview.setVisibility(View.GONE);
            holder.blur_preview.setVisibility(View.GONE);
            // Listeners are attached on every bind, replacing any left from a previous bind of a
            // recycled view.
            holder.textColor_img.setOnClickListener(new TextColorClickListener());
            holder.textcolorSlider.setOnColorChangeListener(new TextColorChangeListener());
        } else if (bg.get(bg.get(position).getPosition()).getFrom().contains("menu_color")) {
            // Static flag set whenever the menu panel is bound; nothing in this class clears it.
            Data.isMenuColor = true;
            holder.bg_img.setVisibility(View.VISIBLE);
            holder.background_preview.setVisibility(View.VISIBLE);
            holder.bg_preview.setVisibility(View.GONE);
            holder.textColor_preview.setVisibility(View.GONE);
            holder.blur_preview.setVisibility(View.GONE);
            holder.bg_img.setOnClickListener(new MenuColorClickListener());
            holder.colorSeekBar.setOnColorChangeListener(new MenuColorChangeListener());
        } else if (bg.get(bg.get(position).getPosition()).getFrom().contains("bg_color")) {
            holder.bg_img.setVisibility(View.VISIBLE);
            holder.background_preview.setVisibility(View.GONE);
            holder.textColor_preview.setVisibility(View.GONE);
            holder.bg_preview.setVisibility(View.VISIBLE);
            holder.blur_preview.setVisibility(View.GONE);
            // In this panel, clicks are taken on bg_img1 and slider changes on colorSeekBar1.
            holder.bg_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBgColorDialog();
                }
            });
            holder.colorSeekBar1.setOnColorChangeListener(new BgColorChangeListener());
        } else if (bg.get(bg.get(position).getPosition()).getFrom().contains("blur")) {
            Log.w("msg", "blur " + position);
            holder.background_preview.setVisibility(View.GONE);
            holder.textColor_preview.setVisibility(View.GONE);
            holder.blur_preview.setVisibility(View.VISIBLE);
            holder.bg_preview.setVisibility(View.GONE);
            // Restores the saved raw progress and the saved percentage label; both default to 0
            // when no blur has been set.
            int progress = prefs.getInt("blur_progress", 0);
            holder.blur_image.setProgress(progress);
            holder.blur_txt.setText(prefs.getInt("blur_progress_per", 0) + " %");
            // A new listener per bind captures this row's label view, so progress updates rewrite
            // that label.
            holder.blur_image.setOnSeekBarChangeListener(new BlurSeekBarListener(holder.blur_txt));
        }

        return convertView;

    }

    /**
     * Holder reached only through the view tag, not through a RecyclerView. As an inner class it
     * reads the adapter's prefs to restore slider positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        ImageView bg_img, textColor_img, bg_img1;
        LinearLayout background_preview, textColor_preview, bg_preview, blur_preview;
        SeekBar blur_image;
        CustomTextViewSubTitle blur_txt;

        public ViewHolder(View v) {
            super(v);
            this.v = v;
            bg_img = (ImageView) v.findViewById(R.id.bg_img);
            textColor_img = (ImageView) v.findViewById(R.id.textColor_img);
            bg_img1 = (ImageView) v.findViewById(R.id.bg_img1);
            colorSeekBar = (ColorSeekBar) v.findViewById(R.id.colorSlider);
            textcolorSlider = (ColorSeekBar) v.findViewById(R.id.textcolorSlider);
            colorSeekBar1 = (ColorSeekBar) v.findViewById(R.id.colorSlider1);
            background_preview = (LinearLayout) v.findViewById(R.id.background_preview);
            textColor_preview = (LinearLayout) v.findViewById(R.id.textColor_preview);
            bg_preview = (LinearLayout) v.findViewById(R.id.bg_preview);
            blur_preview = (LinearLayout) v.findViewById(R.id.blur_preview);
            blur_image = (SeekBar) v.findViewById(R.id.blur_image);
            blur_txt = v.findViewById(R.id.blur_txt);
            // All three colour sliders get the same setup: maximum position 100, the
            // material_colors palette, bar height 3, thumb height 20, margin 10. Each restores a
            // saved position under its own key, defaulting to 15 when nothing was saved.
            textcolorSlider.setMaxPosition(100);
            textcolorSlider.setColorSeeds(R.array.material_colors);
            textcolorSlider.setColorBarPosition(prefs.getInt("colorBarTextPosition", 15));
            textcolorSlider.setBarHeight(3);
            textcolorSlider.setThumbHeight(20);
            textcolorSlider.setBarMargin(10);
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            colorSeekBar.setColorBarPosition(prefs.getInt("colorBarMenuPosition", 15));
            colorSeekBar.setBarHeight(3);
            colorSeekBar.setThumbHeight(20);
            colorSeekBar.setBarMargin(10);
            colorSeekBar1.setMaxPosition(100);
            colorSeekBar1.setColorSeeds(R.array.material_colors);
            colorSeekBar1.setColorBarPosition(prefs.getInt("colorBarBgPosition", 15));
            colorSeekBar1.setBarHeight(3);
            colorSeekBar1.setThumbHeight(20);
            colorSeekBar1.setBarMargin(10);
        }

        private ColorSeekBar colorSeekBar, textcolorSlider, colorSeekBar1;


    }

    /**
     * The first call after the adapter is created only arms checkBgColor. Later calls save the
     * position under colorBarBgPosition, set gif_select to false, commit, and then apply the
     * colour through the activity.
     */
    class BgColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (checkBgColor) {
                edit.putInt("colorBarBgPosition", colorBarPosition);
                edit.putBoolean("gif_select", false);
                edit.commit();
                ((DiyActivity) context).setBgcolor(menu_color);
            } else {
                checkBgColor = true;
            }
        }
    }

    /**
     * Same pattern as the background slider, but guarded by the static Data.checkMenuColor. It
     * also stores the colour value through displaymenuColor, so the menu colour is kept both as a
     * slider position and as an ARGB value.
     */
    class MenuColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (Data.checkMenuColor) {
                edit.putInt("colorBarMenuPosition", colorBarPosition);
                edit.commit();
                displaymenuColor(menu_color);
                ((DiyActivity) context).setMenu_Color(menu_color);
            } else {
                Data.checkMenuColor = true;
            }
        }
    }

    /**
     * Guarded by checkFontColor; saves colorBarTextPosition and applies the colour, but does not
     * store the colour value itself.
     */
    class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (checkFontColor) {
                edit.putInt("colorBarTextPosition", colorBarPosition);
                edit.commit();
                ((DiyActivity) context).setKeyboardTextColor(menu_color);
            } else {
                checkFontColor = true;
            }
        }
    }

    class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        CustomTextViewSubTitle blur_txt;

        public BlurSeekBarListener(CustomTextViewSubTitle blur_txt) {
            this.blur_txt = blur_txt;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is not checked, so a programmatic progress change also applies and saves
            // the blur. The blur is applied to the activity before anything is saved.
            int progress1 = seekBar.getProgress();
            ((DiyActivity) context).setImageBlur(progress1);
            // Treats progress 25 as 100 percent, using integer division: progress 10 gives 1000 /
            // 25 = 40, and progress 3 gives 300 / 25 = 12.
            int per = progress1 * 100 / 25;
            edit.putInt("blur_progress", progress1);
            edit.putInt("blur_progress_per", per);
            blur_txt.setText(per + "%");
            edit.commit();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class MenuColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openmenuDialog();
        }
    }

    class TextColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openTextColorDialog();
        }
    }

    /**
     * Marks that a custom menu colour exists and stores its ARGB value; both the menu slider and
     * the menu dialog call it.
     */
    void displaymenuColor(int color) {
        edit.putBoolean("menu_color_check", true);
        edit.putInt("menu_color", color);
        edit.commit();
    }

    /**
     * Flower-wheel picker with a hex edit field. Only the positive button acts: it stores the
     * colour through displaymenuColor and applies it. The live selection callback and cancel do
     * nothing, and the menu slider's saved position is left unchanged.
     */
    void openmenuDialog() {

        ColorPickerDialogBuilder
                .with(context)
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
                        menu_color = selectedColor;
                        displaymenuColor(menu_color);
                        ((DiyActivity) context).setMenu_Color(menu_color);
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * On OK this only applies the colour to the activity. It writes nothing to preferences, so the
     * text slider position restored later stays as it was.
     */
    void openTextColorDialog() {

        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Text Color")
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
                        menu_color = selectedColor;
                        ((DiyActivity) context).setKeyboardTextColor(menu_color);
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * On OK it clears gif_select, commits, then applies the colour. This matches the background
     * slider except that no slider position is saved.
     */
    void openBgColorDialog() {

        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Background Color")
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
                        menu_color = selectedColor;
                        edit.putBoolean("gif_select", false);
                        edit.commit();
                        ((DiyActivity) context).setBgcolor(menu_color);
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }
}
