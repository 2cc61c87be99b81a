/*
 * Shows a grid of sound icons and marks the one whose index matches the saved selection. Each cell
 * takes its icon from Utils.soundImageList at its position and reads the "selectedSountID" key
 * from the theme preferences on every bind. Changing that preference and refreshing the adapter
 * therefore moves the mark.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SoundAdapter extends BaseAdapter {

    Context mContext = null;
    /**
     * Only its length is used, as the cell count; the icons come from Utils.soundImageList, which
     * must have at least this many entries.
     */
    int[] soundList;
    private LayoutInflater infalter;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor edit;

    public SoundAdapter(Context ctxt, int[] soundList) {
        this.mContext = ctxt;
        this.soundList = soundList;
        this.prefs = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        this.edit = prefs.edit();
        infalter = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    class ViewHolder {
        protected ImageView ivImage, ivSelected;
        FrameLayout rl;
    }

    @Override
    public int getCount() {
        return soundList.length;
    }

    @Override
    public String getItem(int arg0) {
        // Returns the same fixed string for every position, so callers get nothing
        // position-specific from it.
        return "none";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;


        // Inflates the row and caches its child views in a tag only when no recycled view is
        // given; recycled rows reuse the stored holder.
        if (view == null) {
            view = infalter.inflate(R.layout.item_sound, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.ivImage = view.findViewById(R.id.ivImage);
            viewHolder.ivSelected = (ImageView) view.findViewById(R.id.ivSelected);
            viewHolder.rl = (FrameLayout) view.findViewById(R.id.layouts);
            view.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.ivImage.setImageResource(Utils.soundImageList[position]);
        Log.w("msg", "selectedSountID==" + prefs.getInt("selectedSountID", 1));
        // With no saved value the default of 1 marks the second icon as selected.
        if (position == prefs.getInt("selectedSountID", 1)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        return view;
    }
}
