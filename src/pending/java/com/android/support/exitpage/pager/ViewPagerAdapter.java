/*
 * Serves pages from a list of fragments and titles from a parallel TabInfo list, both indexed by
 * page position. It also maps each position to one of four selected-tab drawables.
 */
package com.android.support.exitpage.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.support.exitpage.slidingtablayout.SlidingTabAdapter;
import com.android.support.exitpage.slidingtablayout.model.TabInfo;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ViewPagerAdapter extends SlidingTabAdapter {

    private ArrayList<Fragment> listFragment;
    private ArrayList<TabInfo> listTabInfo;


    /**
     * Both lists are stored by reference. The page count comes only from the fragment list, so the
     * TabInfo list needs at least as many entries or getTitle throws for the extra positions.
     */
    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<TabInfo> tabInfos) {
        super(fm);
        listFragment = fragments;
        listTabInfo = tabInfos;
    }

    @Override
    public String getTitle(int position) {
        return listTabInfo.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public int getIcon(int position) {
        // Positions 0 to 2 each get their own icon. Position 3 and every higher position share the
        // fourth icon; for example, position 5 returns the tab-4 drawable.
        if (position == 0)
            return R.drawable.lib_exit_tab_1_selected;
        else if (position == 1)
            return R.drawable.lib_exit_tab_2_selected;
        else if (position == 2)
            return R.drawable.lib_exit_tab_3_selected;
        else
            return R.drawable.lib_exit_tab_4_selected;
    }
}
