/*
 * Lists the sound choices on the custom-theme screen and plays and saves the one the user taps.
 * Each row's icon comes from Utils.soundImageList, and the row whose position equals the stored
 * "sound_pos" shows a check mark. A tap first asks for storage write permission. Once it is
 * granted, the sound is loaded into a shared SoundPool and played, the index is saved, the hosting
 * DiyActivity is told to load the sound and refresh its preview, and the list redraws to move the
 * mark.
 */
package com.seltetra.theme_keyboard.adapter;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltetra.theme_keyboard.Fragment.SoundThemeFragment;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.permission.PermissionManager;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SoundListDIYAdpter extends BaseAdapter {

    SharedPreferences prefs;
    /**
     * Overwritten by every getView call, so this and imageView2 refer only to the last row built.
     */
    ImageView image;
    ImageView imageView2;
    private SharedPreferences.Editor edit;
    Context con;
    public Integer itemName = null;
    private int[] sound;
    private SoundPool spool;
    /**
     * ID of the last sample loaded into the pool; the delayed play call reads it once loading
     * finishes.
     */
    private int soundID;
    private SoundThemeFragment activity;

    public SoundListDIYAdpter(Context con, SoundThemeFragment activity,
                              int[] sound) {
        this.con = con;
        try {
            this.activity = activity;
            this.sound = sound;
            prefs = con.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                    Context.MODE_PRIVATE);
            // Lets at most 15 sounds play at once, on the music stream.
            spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);

        } catch (Exception e) {

        }

    }

    @Override
    public int getCount() {

        return sound.length;
    }

    @Override
    public Object getItem(int item) {

        return sound[item];

    }

    @Override
    public long getItemId(int item) {
        return item;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        View vi = v;
        try {
            // A new row is inflated on every call and convertView is not reused, so nothing
            // carries over from a recycled view.
            vi = activity.getLayoutInflater().inflate(R.layout.item_diy_sound, null);
            image = (ImageView) vi.findViewById(R.id.imageView1);
            imageView2 = (ImageView) vi.findViewById(R.id.imageView2);

            // With no saved value the default of 0 marks the first row.
            if (position == prefs.getInt("sound_pos", 0))
                imageView2.setVisibility(View.VISIBLE);
            else
                imageView2.setVisibility(View.GONE);

            image.setImageResource(Utils.soundImageList[position]);

            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    PermissionManager.doPermissionTask(con, new PermissionManager.callBack() {
                        @Override
                        public void doNext() {
                            edit = prefs.edit();
                            // Position 0 loads and plays nothing; it only reaches the saving steps
                            // below.
                            if (position >= 1) {
                                spool.stop(soundID);
                                // The Runnable is started with run(), not posted, so the load
                                // begins right away on the current thread.
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        soundID = spool.load(con,
                                                Utils.soundList[position], 1);
                                        // Setting the listener replaces any listener left from an
                                        // earlier tap; it fires when this load ends.
                                        spool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                                            @Override
                                            public void onLoadComplete(
                                                    SoundPool soundPool,
                                                    int sampleId, int status) {

                                                edit.commit();
                                                // Turns the saved progress into a volume for both
                                                // channels, e.g. 15 gives 15 / 15 = 1.0 and 6 gives
                                                // 0.4.
                                                final float pro = Utils.VolumeProgress / 15F;
                                                // Waits 350 ms after loading, then plays once (loop
                                                // 0) at normal rate with priority 1.
                                                new Handler().postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                        spool.play(soundID, pro, pro, 1, 0, 1.0f);

                                                    }
                                                }, 350L);
                                            }
                                        });

                                    }
                                }.run();

                            }
                            // Runs for every position, including 0, right after the load starts,
                            // so the choice is saved and the activity updated without waiting for
                            // the sound; con must be a DiyActivity.
                            edit.putInt("sound_pos", position);
                            ((DiyActivity) con).loadSound(con, position);
                            edit.commit();
                            // Redraws all rows so the check mark moves to the new position.
                            notifyDataSetChanged();
                            ((DiyActivity) con).showPreview();
                        }

                        // When permission is refused, nothing is saved or played.
                        @Override
                        public void noPermission(boolean PermissionNot) {

                        }
                    }, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });


                }
            });
        } catch (Exception e) {
        }
        return vi;
    }

}
