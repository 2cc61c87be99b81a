/*
 * List adapter that shows a sound volume slider for each row, loads the saved level from
 * preferences and keeps it in static and shared fields while the user drags. The slider runs from
 * 0 to 10, the label shows ten times that as a percent, and dragging is held at a minimum of 1.
 * Because soundProgress is static, every instance and every GetProgress caller sees the last value
 * set.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.models.CustomBgClass;
import com.seltetra.utility.Utils;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiySoundThemeAdapter extends BaseAdapter {
    /**
     * Untyped list of CustomBgClass items; getView casts each element back.
     */
    public ArrayList items;
    public Context context;
    public static float soundProgress;
    public final LayoutInflater inflater;

    public DiySoundThemeAdapter(Context context, ArrayList<CustomBgClass> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static float GetProgress() {
        return soundProgress;
    }

    public static void setSoundProgress(float soundProgress) {
        DiySoundThemeAdapter.soundProgress = soundProgress;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public SeekBar seekBar;
        public TextView sound_txt;

        public ViewHolder(View inflate) {
            super(inflate);
            rootView = inflate;
            seekBar = rootView.findViewById(R.id.seekbarsound);
            sound_txt = rootView.findViewById(R.id.sound_txt);
        }
    }

    /**
     * Stores Utils.progress under "soundProgress" and the given value under "soundLevel", so val
     * does not go into soundProgress.
     */
    public void SetPrefData(float val) {
        PreferenceManager.saveData(context, "soundProgress", Utils.progress);
        PreferenceManager.saveData(context, "soundLevel", val);
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.diy_sound_raw_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.seekBar.setMax(10);
        // The int cast happens before the multiply, so the stored float is truncated and then
        // scaled: the default 10.0 gives 100 and a stored 7.5 gives 70. The one-slot array lets
        // the listener below change the captured value.
        int[] a = {(int) (float) PreferenceManager.getFloatData(context, "soundProgress", 10.0f) * 10};
        DiySoundThemeAdapter.setSoundProgress(PreferenceManager.getFloatData(context, "soundProgress", 10.0f));

        Utils.VolumeProgress = PreferenceManager.getFloatData(context, "soundProgress", 10.0f);
        // The slider position is the truncated stored level, so 7.5 shows as 7.
        viewHolder.seekBar.setProgress((int) DiySoundThemeAdapter.GetProgress());
        viewHolder.sound_txt.setText(String.valueOf(a[0] + "%"));

        // Looks up the item whose index is held by the item at this position, and attaches the
        // listener only when that item's source contains "key_volume"; a recycled row otherwise
        // keeps any listener set earlier.
        if (((CustomBgClass) items.get(((CustomBgClass) items.get(position)).getPosition())).getFrom().contains("key_volume")) {
            viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    a[0] = progress * 10;
                    Log.w("TAG", "getView: " + progress);
                    viewHolder.sound_txt.setText(String.valueOf(a[0] + "%"));
                    // A drag to 0 is pushed back to 1, which fires this method again with 1, so
                    // the label ends at 10% and 1.0 is stored. A drag to 7 gives 70% and 7.0.
                    if (viewHolder.seekBar.getProgress() <= 1) {
                        viewHolder.seekBar.setProgress(1);
                    }
                    setSoundProgress((float) Math.max(progress, 1));
                    Utils.VolumeProgress = (float) (Math.max(progress, 1));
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
}
