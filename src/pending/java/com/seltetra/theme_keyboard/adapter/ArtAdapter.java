/*
 * Supplies grid cells for an emoji art picker. Each cell shows a drawable looked up by name, and
 * lifting a finger on a cell is reported to the running input method service. getView reuses the
 * holder tagged on a recycled view, sets an image only for entries marked ":offline", and attaches
 * a new touch listener on each call.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltetra.theme_keyboard.service.SimpleIME;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ArtAdapter extends BaseAdapter {
    ArrayList<String> iconarr = null;
    Context mContext = null;
    private LayoutInflater infalter;
    /**
     * When 0, lifting a finger on a cell calls the input method's heart emoji handler with that
     * cell's position; any other value makes touches do nothing.
     */
    int items = 0;

    public ArtAdapter(Context context, ArrayList<String> iconarr, int items) {
        this.mContext = context;
        this.iconarr = iconarr;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.infalter = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.iconarr.size();
    }

    public String getItem(int position) {
        return this.iconarr.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder tag;
        if (view == null) {
            tag = new ViewHolder();
            view = this.infalter.inflate(R.layout.item_emoji_art, null);
            tag.icon = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(tag);
        } else {
            tag = (ViewHolder) view.getTag();
        }
        // Entries take the form name:offline, and the text before the last colon names a drawable,
        // so "heart3:offline" loads the drawable heart3 as the background. The image URI is
        // cleared first so that only the background shows.
        if (this.iconarr.get(position).contains(":offline")) {
            tag.icon.setImageURI(null);
            tag.icon.setBackgroundResource(getResId(this.iconarr.get(position).substring(0, this.iconarr.get(position).lastIndexOf(":"))));
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Action 1 is MotionEvent.ACTION_UP, so only a finger lift acts; returning true
                // consumes every touch event on the cell.
                if (event.getAction() == 1) {
                    if (ArtAdapter.this.items == 0) {
                        ((SimpleIME) SimpleIME.ims).clickeventHeartEmoji(position);
                    }
                } else {
                    event.getAction();
                }
                return true;
            }
        });
        return view;
    }

    /**
     * Looks up a drawable by name in the app's own package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getResId(String name) {
        return this.mContext.getResources().getIdentifier(name, "drawable", this.mContext.getPackageName());
    }

    class ViewHolder {
        ImageView icon;
    }
}
