/*
 * Drives a list of keyboard sound rows, each a seekbar for key sound volume scaled to the device's
 * music stream maximum. The starting value comes from the saved soundProgress preference. Slider
 * moves update a static volume value, also mirrored in Utils.VolumeProgress, which other code
 * reads through GetProgress, while SetPrefData writes the values back to the preferences.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DiySoundThemeAdpter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance and holds whichever value was set last.
     */
    private static float VolumeProgress;
    ArrayList<CustomBgClass> bg;
    Context context;
    private final LayoutInflater infalter;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    public DiySoundThemeAdpter(Context context, ArrayList<CustomBgClass> bg) {
        this.context = context;
        this.bg = bg;
        infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        edit = prefs.edit();
    }

    @Override
    public int getCount() {
        // One row per entry in bg.
        return bg.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder ViewHolder;
        if (convertView == null) {

            convertView = infalter.inflate(R.layout.diy_sound_raw_item, null);
            ViewHolder = new ViewHolder(convertView);

            convertView.setTag(ViewHolder);
        } else {
            ViewHolder = (ViewHolder) convertView.getTag();
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The slider range follows the device's maximum music stream volume, which differs between
        // devices.
        ViewHolder.seekbarsound.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The saved value defaults to 10. Its percent text divides by 15, so 10 shows 10 * 100 /
        // 15 = 66%, whatever the slider maximum is.
        float progress = prefs.getFloat("soundProgress", 10);
        int sound_percentage[] = {((int)progress) * 100 / 15};

         // Every bind resets the shared volume to the saved value, replacing any unsaved slider
         // position.
         VolumeProgress=progress;
        Utils.VolumeProgress=progress;
        ViewHolder.seekbarsound.setProgress((int) progress);
        ViewHolder.sound_txt.setText(sound_percentage[0] + "%");

        // The change listener is attached only when the linked entry's type text contains
        // key_volume; other rows show the saved value but react to nothing.
        if (bg.get(bg.get(position).getPosition()).getFrom()
                .contains("key_volume"))
            ViewHolder.seekbarsound
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            sound_percentage[0] = (progress) * 100 / 15;
                            ViewHolder.sound_txt.setText(sound_percentage[0] + "%");
                            // A slider at 0 is kept as volume 1 so the stored volume is never
                            // zero, though the percent text still shows 0%.
                            if (progress < 1)
                                VolumeProgress = 1;
                            else
                                VolumeProgress = progress;
                            if (progress < 1)
                                Utils.VolumeProgress = 1;
                            else
                                Utils.VolumeProgress = progress;
                        }
                    });
        return convertView;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SeekBar seekbarsound;
        CustomTextViewSubTitle sound_txt;
        View v;


        public ViewHolder(View vv) {
            super(vv);
            v = vv;

            seekbarsound = v.findViewById(R.id.seekbarsound);
            sound_txt = v.findViewById(R.id.sound_txt);
        }
    }

    /**
     * Writes Utils.progress, not the argument, as soundProgress, and the argument as soundLevel,
     * in one synchronous commit.
     */
    public void SetPrefData(float soundLevel) {
        edit.putFloat("soundProgress", Utils.progress);
        edit.putFloat("soundLevel", soundLevel);
        edit.commit();
    }

    /**
     * Returns the last volume set by any instance, or 0 if none has been set yet.
     */
    public static float GetProgress() {
       return VolumeProgress;
    }
}
