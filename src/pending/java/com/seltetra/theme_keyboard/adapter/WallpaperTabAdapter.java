/*
 * Supplies one pager page per tab string, each a WallpaperDynamicFragment built from that string
 * and the whole category list, with the string also used as the tab title. Errors while restoring
 * saved fragment state are logged instead of thrown.
 */
package com.seltetra.theme_keyboard.adapter;

import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltetra.theme_keyboard.Fragment.WallpaperDynamicFragment;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;

import java.util.ArrayList;
import java.util.List;

public class WallpaperTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Its order sets each page's index and title, and its size sets the page count.
     */
    private List<String> TabDataList;
    ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList;

    public WallpaperTabAdapter(FragmentManager fm, List<String> tabDataList, ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList) {
        super(fm);
        this.TabDataList = tabDataList;
        this.wallpaperCategorymodelArrayList = wallpaperCategorymodelArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets the same category list reference; only the tab string differs between
        // pages.
        return WallpaperDynamicFragment.newInstance(TabDataList.get(position), wallpaperCategorymodelArrayList);
    }

    @Override
    public int getCount() {
        return TabDataList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TabDataList.get(position);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // Any exception from the base restore is logged under the tag "TAG" and not rethrown, so
        // the pager carries on.
        try {
            super.restoreState(parcelable, classLoader);
        } catch (Exception exception) {
            Log.e("TAG", "Error Restore State of Fragment : " + exception.getMessage(), exception);
        }
    }
}
