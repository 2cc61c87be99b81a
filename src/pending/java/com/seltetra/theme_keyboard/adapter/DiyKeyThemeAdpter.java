/*
 * Lets the user edit a keyboard theme from one list row whose content depends on the type text of
 * a CustomBgClass entry: a menu color bar with a color-picker image, a key transparency slider, or
 * a key height slider. Each control writes its value to the shared theme SharedPreferences and
 * also pushes it live to the hosting DiyActivity through its setters. The static flags in Data,
 * Data.isMenuColor and Data.checkMenuColor, are shared with other code and decide where color bar
 * changes go. Preferences are committed synchronously on every slider move.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * The context passed in must be a DiyActivity, because the listeners cast it to that type to apply
 * changes live; any other Context fails with a ClassCastException on the first change.
 */
public class DiyKeyThemeAdpter extends BaseAdapter {
    /**
     * Last keyboard height in pixels computed by the height slider.
     */
    private int height;

    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    private final LayoutInflater infalter;
    /**
     * One third of the screen height in pixels; the height slider offsets from this base.
     */
    private int defaultKeyboardHeight = 0;
    ArrayList<CustomBgClass> bg;
    private int menu_color;
    Context context;
    /**
     * Set to true after the first background-color change is skipped, so the first callback never
     * saves a value.
     */
    boolean checkBgColor = false;
    /**
     * Starting color of the color picker dialog; nothing in this class changes it.
     */
    private int currentBackgroundColor = 0xffffffff;
    private ProgressDialog pd;

    public DiyKeyThemeAdpter(Context context, ArrayList<CustomBgClass> bg) {
        this.context = context;
        this.bg = bg;
        infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On a 2400 px tall screen the base keyboard height becomes 2400 / 3 = 800 px.
        Display defaultDisplay = ((WindowManager) context.getApplicationContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        defaultKeyboardHeight = metrics.heightPixels / 3;
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        edit = prefs.edit();
    }

    @Override
    public int getCount() {
        // Only one row is ever shown, whatever the size of bg, so getView is only asked for
        // position 0 and bg must hold at least one entry.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Indexes bg directly, so a position outside the list throws IndexOutOfBoundsException.
        return bg.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are inflated once and then reused; the ViewHolder stored in the tag saves repeating
        // the findViewById lookups.
        if (convertView == null) {

            convertView = infalter.inflate(R.layout.diy_key_raw_item, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.w("msg ", "key_trans _From------------" + bg.get(position).getPosition());
        Log.w("msg ", "key_trans _From------------" + bg.get(0).getFrom());
        // The row type comes from the entry whose index is stored in this row's own position
        // field, not from the row itself, so getPosition must be a valid index into bg. The
        // branches are tested in order, so type text holding more than one key takes the first
        // match.
        if (bg.get(bg.get(position).getPosition()).getFrom()
                .contains("menu_color")) {
            // Static flag read by MenuColorChangeListener to send color bar changes to the menu
            // color instead of the background color.
            Data.isMenuColor = true;
            viewHolder.bg_img.setVisibility(View.VISIBLE);
            viewHolder.background_preview.setVisibility(View.VISIBLE);
            viewHolder.bg_img.setOnClickListener(new BgImageClickListener());
            viewHolder.colorSeekBar.setOnColorChangeListener(new MenuColorChangeListener());
            viewHolder.key_trans_preview.setVisibility(View.GONE);


        } else if (bg.get(bg.get(position).getPosition()).getFrom()
                .contains("key_trans")) {
            viewHolder.key_trans_preview.setVisibility(View.VISIBLE);
            viewHolder.key_height_preview.setVisibility(View.GONE);
            viewHolder.bg_img.setVisibility(View.GONE);
            viewHolder.background_preview.setVisibility(View.GONE);
            // Transparency runs 0 to 255 and is shown as a whole percent, e.g. 128 * 100 / 255 =
            // 50%.
            int percentage_progress = (Utils.transparentKeytmp) * 100 / 255;
            viewHolder.percentage.setText(percentage_progress + "%");
            viewHolder.key_trans_seekBar.setProgress(Utils.transparentKeytmp);
            viewHolder.key_trans_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {

                    // Kept in the shared Utils field so that the next time the row is bound the
                    // slider starts at the last value.
                    Utils.transparentKeytmp = progress;

                    int percentage_progress = (progress) * 100 / 255;
                    viewHolder.percentage.setText(percentage_progress + "%");
                    // Marks that the user has set a key transparency.
                    edit.putBoolean("key_trans", true);
                    edit.commit();
                    ((DiyActivity) context).setTransparncy(Utils.transparentKeytmp);

                    edit.commit();

                }
            });

        } else if (bg.get(bg.get(position).getPosition()).getFrom()
                .contains("key_height")) {
            Log.w("msg", "key_height----------------");
            viewHolder.key_trans_preview.setVisibility(View.GONE);
            viewHolder.key_height_preview.setVisibility(View.VISIBLE);
            viewHolder.bg_img.setVisibility(View.GONE);
            viewHolder.background_preview.setVisibility(View.GONE);
            // Height progress defaults to 50 when nothing has been saved yet.
            viewHolder.key_height_seekBar.setProgress(prefs.getInt("height_progress",50));
            // A one-element array so the anonymous listener below can overwrite the value. A
            // progress of 73 reads as 100%, so the default 50 shows 5000 / 73 = 68%.
            int percentage_progress[] = {(prefs.getInt("height_progress",50)) * 100 / 73};
            viewHolder.height_percentage.setText(percentage_progress[0] + " %");

            viewHolder.key_height_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {
                    Log.w("msg", "onProgressChange===");

                    edit.putBoolean("portrait_key_height", true);
                    edit.commit();

                    // A progress of 0 is saved as 1, but the percentage and pixel height below
                    // still use the raw 0.
                    if(progress==0)
                    {
                        edit.putInt("height_progress",1);
                    }
                    else
                        edit.putInt("height_progress",progress);

                    percentage_progress[0] = progress * 100 / 73;
                    viewHolder.height_percentage.setText(percentage_progress[0] + " %");

                    // Adds (progress - 50) dp, converted to pixels, to the base height, so 50
                    // passes an offset of 0 dp and lower values shrink the keyboard.
                    height = defaultKeyboardHeight + Utils.pxFromDp(context, (progress - 50));


                    // The same height is written under three keys, keyboardHeight, height and
                    // height_tmp, and all are saved by the commit at the end.
                    edit.putInt("keyboardHeight", height);
                    edit.putInt("height", height);
                    ((DiyActivity) context).setKey_height(height);

                    edit.putInt("height_tmp", height);

                    edit.commit();
                }
            });

        }

        return convertView;

    }

    /**
     * Holds the row's widgets for reuse. It is an inner class because its constructor reads the
     * adapter's prefs to place the color bar.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        SeekBar key_trans_seekBar, key_height_seekBar;
        ImageView bg_img;
        ColorSeekBar colorSeekBar;
        LinearLayout background_preview;
        LinearLayout key_trans_preview, key_height_preview;
        CustomTextViewSubTitle percentage, height_percentage;

        public ViewHolder(View view) {
            super(view);
            v = view;

            bg_img = v.findViewById(R.id.bg_img);
            colorSeekBar = v.findViewById(R.id.colorSlider);
            background_preview = v.findViewById(R.id.background_preview);
            key_trans_seekBar = v.findViewById(R.id.key_trans_seekBar);
            key_height_seekBar = v.findViewById(R.id.key_height_seekBar);
            percentage = v.findViewById(R.id.percentage);
            height_percentage = v.findViewById(R.id.height_percentage);
            key_trans_preview = v.findViewById(R.id.key_trans_preview);
            key_height_preview = v.findViewById(R.id.key_height_preview);
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorSeeds(R.array.material_colors);
            // Restores the last saved menu color bar position, defaulting to 15 out of the maximum
            // of 100 set above.
            colorSeekBar.setColorBarPosition(prefs.getInt("colorBarMenuPosition",15));
            colorSeekBar.setBarHeight(3);//must be float
            colorSeekBar.setThumbHeight(20);// must be float
            colorSeekBar.setBarMargin(10);//must be float

        }
    }

    /**
     * Opens the color picker dialog when the background image in the menu color row is tapped.
     */
    public class BgImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openmenuDialog();
        }
    }

    /**
     * Handles color bar changes. With Data.isMenuColor set, a change saves the bar position and
     * the menu color and applies it to DiyActivity. Otherwise it saves the background bar position
     * and applies the color as the background. In both cases the first callback after the matching
     * flag is false only sets the flag, so the bar's initial callback does not overwrite saved
     * values.
     */
    class MenuColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        private MenuColorChangeListener() {
        }

        @Override
        public void onColorChangeListener(int colorPosition, int alphaBarPosition, int color) {
            // Stored even for skipped callbacks, so menu_color always holds the latest bar color.
            menu_color = color;
            Log.w("msg ", " setMenu_Color11---------" + Data.isMenuColor);

            if (Data.isMenuColor) {
                Log.w("msg ", " C01221 setMenu_Color---------" + Data.checkMenuColor);

                if (Data.checkMenuColor) {
                    edit.putInt("colorBarMenuPosition", colorPosition);
                    edit.commit();
                    displaymenuColor(menu_color);
                    ((DiyActivity) context).setMenu_Color(menu_color);

                } else {

                    Data.checkMenuColor = true;
                }

            } else {
                if (checkBgColor) {
                    edit.putInt("colorBarBgPosition", colorPosition);
                    edit.commit();
                    ((DiyActivity) context).setBgcolor(menu_color);
                } else
                    checkBgColor = true;

            }

        }
    }

    /**
     * Shows a flower-wheel color picker with an editable color field. Only the positive button
     * changes anything: it saves the chosen color as the menu color and applies it to DiyActivity.
     * Cancel and plain selection while dragging do nothing.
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Saves the menu color with a flag marking it as set; both callers also call
     * DiyActivity.setMenu_Color afterwards.
     */
    void displaymenuColor(int menu_color) {
        edit.putBoolean("menu_color_check", true);
        edit.putInt("menu_color", menu_color);
        edit.commit();
    }

    /**
     * Shows a modal, non-cancellable wait dialog titled with the app name; hideProgress closes it.
     */
    private void showProgress() {
        pd = new ProgressDialog(context);
        pd.setMessage("Please Wait...");
        pd.setCancelable(false);
        pd.setTitle(context.getResources().getString(R.string.app_name));
        pd.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, and swallows any exception
     * thrown while dismissing.
     */
    private void hideProgress() {
        try {
            if (pd != null)
                if (pd.isShowing()) {
                    try {
                        pd.dismiss();
                    } catch (Exception e) {
                    } finally {
                        pd.dismiss();
                    }

                }
        } catch (Exception e) {
        }
    }
}
