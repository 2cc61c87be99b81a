/*
 * Pager adapter over a mutable list of ready-made views, where each view is also its own page key.
 * Views are appended or inserted at an index. Removal detaches the adapter from the pager, drops
 * the view, and reattaches the adapter so that the pager rebuilds its pages. getItemPosition maps
 * a view back to its current index.
 */
package com.seltetra.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class StickerSubDataAdapter extends PagerAdapter {
    public ArrayList views = new ArrayList<>();

    public int addView(View view) {
        return addView(view, this.views.size());
    }

    /**
     * view must be held by the adapter; otherwise indexOf gives -1 and remove throws
     * IndexOutOfBoundsException.
     */
    public int removeView(ViewPager viewPager, View view) {
        return removeView(viewPager, this.views.indexOf(view));
    }

    public int addView(View view, int i) {
        this.views.add(i, view);
        return i;
    }

    /**
     * Clearing the adapter first makes the pager let go of its current pages before the list
     * shrinks; setting it again rebuilds the pages from the new list.
     */
    public int removeView(ViewPager viewPager, int i) {
        viewPager.setAdapter(null);
        this.views.remove(i);
        viewPager.setAdapter(this);
        return i;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = (View) this.views.get(i);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) this.views.get(i));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object obj) {
        int indexOf = this.views.indexOf(obj);
        // Views no longer held are dropped by the pager
        return indexOf == -1 ? POSITION_NONE : indexOf;
    }

    public View getView(int i) {
        return (View) this.views.get(i);
    }
}
