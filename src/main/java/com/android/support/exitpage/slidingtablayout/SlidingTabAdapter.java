/*
 * Adds two duties to the fragment pager adapter: each page position must also supply a title
 * string and an icon resource id.
 */
package com.android.support.exitpage.slidingtablayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class SlidingTabAdapter extends FragmentPagerAdapter {

    public SlidingTabAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract String getTitle(int position);

    protected abstract int getIcon(int position);
}
