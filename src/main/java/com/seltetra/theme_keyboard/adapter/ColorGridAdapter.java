/*
 * Turns an array of color ints into grid cells, each showing a centered circle of that color.
 * getItem boxes the int at a position, and getView unboxes it to tint a copy of the circular_shape
 * drawable sized by the color_size dimension.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ColorGridAdapter extends BaseAdapter {

    Context mContext = null;
    int dialogColors[];
    int colorSize;
    
    // colors adapter constructor	
    public ColorGridAdapter(Context context, int[] dialogColors) {
        
        this.mContext = context;
        this.dialogColors = dialogColors;
        // getDimension returns pixels for the current screen density, and the cast drops any
        // fraction, so 40.5px becomes 40.
        this.colorSize = (int) context.getResources().getDimension(R.dimen.color_size);
    }

    @Override
    public int getCount() {
        return dialogColors.length;
    }

    @Override
    public Object getItem(int position) {
        return dialogColors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // Every call builds a new layout and its circle from scratch, ignoring the recycled view.
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setLayoutParams(new AbsListView.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
        layout.setPadding(10, 10, 10, 10);

        ImageView iv = new ImageView(mContext);
        // mutate() gives this drawable its own state, so setColor tints only this cell rather than
        // every drawable loaded from the same resource.
        GradientDrawable gd = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.circular_shape).mutate();
        gd.setColor(((Integer) getItem(position)));

        // setBackground exists only from Jelly Bean on, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			iv.setBackground(gd);
		} else {
			iv.setBackgroundDrawable(gd);
		}

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(colorSize, colorSize);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);

        iv.setLayoutParams(param);

        layout.addView(iv);

        return layout;
    }

}
