/*
 * ViewPager adapter for a help slideshow. Each page is inflated from item_help_layout and shows
 * the image of the matching HelpImageModel, loaded with Glide, with the caption at the same index
 * of titles. Every page has three buttons, and each one finishes the hosting activity. Pages are
 * built fresh in instantiateItem and removed in destroyItem, and no pager state is saved or
 * restored.
 */
package com.seltetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.seltetra.models.HelpImageModel;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SlidingImage_Adapter extends PagerAdapter {
    /**
     * Holds only the back button of the page instantiated most recently; each instantiateItem call
     * overwrites it.
     */
    public RelativeLayout backButton;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Elements are cast to HelpImageModel. getCount follows images, so titles needs at least as
     * many entries as images, because each page reads titles at its own index.
     */
    public ArrayList images;
    public String[] titles;

    /**
     * Restore does nothing and saveState returns null, so the pager keeps no adapter state across
     * recreation.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public SlidingImage_Adapter(Context context, ArrayList<HelpImageModel> images, String[] titles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_help_layout, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        TextView textView = (TextView) inflate.findViewById(R.id.text1);
        RelativeLayout skipButton = (RelativeLayout) inflate.findViewById(R.id.btnskip);
        RelativeLayout cancelButton = (RelativeLayout) inflate.findViewById(R.id.btncancel);
        // Skip, cancel and back all close the help screen. context must be an Activity, or the
        // cast throws ClassCastException when a button is clicked.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) SlidingImage_Adapter.this.context).finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) SlidingImage_Adapter.this.context).finish();
            }
        });
        this.backButton = (RelativeLayout) inflate.findViewById(R.id.btnback);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) SlidingImage_Adapter.this.context).finish();
            }
        });
        Glide.with(this.context).load(((HelpImageModel) this.images.get(i)).getImage_drawable()).into(imageView);
        textView.setText(this.titles[i]);
        // The inflated view is both added to the pager and returned as the page key, which
        // isViewFromObject compares by equals.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
