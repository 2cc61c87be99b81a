/*
 * Supplies grid cells that each show one colour from the given int array as a centred circle.
 * Every call to getView builds a new cell in code: a padded RelativeLayout holding a square
 * ImageView whose background is the circular_shape drawable filled with that colour.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ColorGridAdapter extends BaseAdapter {

    public int colorSize;
    public Context context;
    public int[] colors;

    public ColorGridAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
        // getDimension returns pixels as a float, and the cast drops the fraction, so 48.7 becomes
        // 48.
        colorSize = (int) context.getResources().getDimension(R.dimen.color_size);
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        relativeLayout.setPadding(10, 10, 10, 10);

        ImageView fill = new ImageView(context);
        GradientDrawable myGrad = (GradientDrawable) context.getResources().getDrawable(R.drawable.circular_shape);
        // getItem boxes the int colour as an Integer, and the cast unboxes it again for setColor.
        myGrad.setColor((int) getItem(position));
        fill.setBackground(myGrad);
        // The circle is colorSize pixels square and centred inside the 10-pixel padding.
        RelativeLayout.LayoutParams fillParam = new RelativeLayout.LayoutParams(colorSize, colorSize);
        fillParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        fill.setLayoutParams(fillParam);
        relativeLayout.addView(fill);
        return relativeLayout;
    }
}
