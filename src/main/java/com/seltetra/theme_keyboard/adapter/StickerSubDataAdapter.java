/*
 * Keeps an ordered list of ready-made page views and hands them to a ViewPager, so pages are added
 * or removed by editing that list rather than inflating new views. instantiateItem and destroyItem
 * attach and detach the list entry at a position, and getItemPosition lets the pager drop pages
 * whose views are no longer listed.
 */
package com.seltetra.theme_keyboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class StickerSubDataAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<>();

    public StickerSubDataAdapter() {
    }

    /**
     * Returns the view's current index, or POSITION_NONE for a view no longer in the list, so the
     * pager destroys that page on its next refresh.
     */
    public int getItemPosition(Object object) {
        int index = this.views.indexOf(object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View v = this.views.get(position);
        container.addView(v);
        return v;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    public int getCount() {
        return this.views.size();
    }

    public int addView(View v) {
        return addView(v, this.views.size());
    }

    /**
     * position must be between 0 and the current size, and later views shift up by one; only the
     * list changes, so the pager sees it after notifyDataSetChanged.
     */
    public int addView(View v, int position) {
        this.views.add(position, v);
        return position;
    }

    public int removeView(ViewPager pager, View v) {
        return removeView(pager, this.views.indexOf(v));
    }

    /**
     * Detaching first makes the pager destroy its pages while destroyItem can still find them at
     * their old positions; reattaching then rebuilds every page from the shortened list.
     */
    public int removeView(ViewPager pager, int position) {
        pager.setAdapter(null);
        this.views.remove(position);
        pager.setAdapter(this);
        return position;
    }

    public View getView(int position) {
        return this.views.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
