/*
 * Builds the pages of an image-and-caption help walkthrough for a ViewPager: each page shows the
 * drawable of one HelpImageModel and the caption at the same index in the text array. Pages are
 * inflated on demand and removed again when the pager destroys them. The skip, cancel and back
 * buttons on every page finish the hosting screen, so the context passed in must be an Activity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.HelpImageModel;
import com.seltetra.theme_keyboard.view.CustomTextViewSubTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<HelpImageModel> helpImageModelArrayList;
    /**
     * Captions indexed by page position; it needs at least as many entries as the model list, or
     * instantiateItem throws for the later pages.
     */
    private String[] textarray;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the back button of the most recently built page, because each instantiateItem
     * call overwrites it.
     */
    private RelativeLayout btnback;


    public SlidingImage_Adapter(Context context, ArrayList<HelpImageModel> helpImageModelArrayList, String[] Text) {
        this.context = context;
        this.helpImageModelArrayList = helpImageModelArrayList;
        this.textarray = Text;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return helpImageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.item_help_layout, view, false);
        final ImageView imageView = imageLayout.findViewById(R.id.image);
        CustomTextViewSubTitle myImageView = imageLayout.findViewById(R.id.text1);
        RelativeLayout skip = imageLayout.findViewById(R.id.btnskip);
        RelativeLayout cancel = imageLayout.findViewById(R.id.btncancel);

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        btnback = imageLayout.findViewById(R.id.btnback);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });


        Glide.with(context).load(helpImageModelArrayList.get(position).getImage_drawable()).into(imageView);
        myImageView.setText(textarray[position]);

        // Inserts the page at child index 0; the pager matches pages through isViewFromObject with
        // the returned view, not by child order.
        view.addView(imageLayout, 0);


        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * An empty restore and a null saved state mean this adapter keeps nothing across a saved-state
     * round trip.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
