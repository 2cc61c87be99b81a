/*
 * Shows the DIY sound choices in a grid and, when its tab becomes visible, switches the host
 * DiyActivity's settings panel to sound mode. The context given to the second constructor is used
 * as the adapter's context and, cast to DiyActivity, for the panel calls. With the no-argument
 * constructor it stays null, so the panel calls are skipped.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.SoundListDIYAdpter;
import com.seltetra.theme_keyboard.staticData.Data;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SoundThemeFragment extends Fragment {
    GridView gv;
    private SoundListDIYAdpter adapter;

    Context mContext;
    View v1;
    ProgressBar progress;
    private ArrayList<CustomBgTitle> bg_title;

    /**
     * Used when the framework recreates the fragment; mContext is then null.
     */
    public SoundThemeFragment() {

    }

    @SuppressLint("ValidFragment")
    public SoundThemeFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Builds a one-entry title list tagged "from_sound" and sets the shared Data menu flags.
        // It then asks the activity, in this order, to show that title, load sound setting 0, show
        // the settings panel and hide the hint text.
        if (menuVisible) {
            {
                bg_title = new ArrayList<>();
                bg_title.add(new CustomBgTitle("VOLUME", "from_sound"));
                Data.isMenuColor = true;
                Data.fragSettingvisible = true;
                if (mContext != null) {
                    ((DiyActivity) mContext).settitle_Bg(bg_title);
                    ((DiyActivity) mContext).getDiy_bgsetting("from_sound", 0);
                    ((DiyActivity) mContext).ShowDiySetting();
                    ((DiyActivity) mContext).hideDiyhintText();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v1 = inflater.inflate(R.layout.fragment_diy_sound, container, false);
        gv = (GridView) v1.findViewById(R.id.gridView1);
        progress = (ProgressBar) v1.findViewById(R.id.progress);
        // The adapter receives this fragment and the shared Utils.soundList.
        adapter = new SoundListDIYAdpter(mContext, this, Utils.soundList);
        gv.setAdapter(adapter);
        return v1;
    }
}
