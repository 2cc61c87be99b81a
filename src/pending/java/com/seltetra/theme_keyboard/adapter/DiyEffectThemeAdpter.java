/*
 * Shows one row with a switch bound to the prevEnable theme setting. Toggling it commits the value
 * and copies it to Utils.themeSaveTmpModel when that exists. Switching it off also asks the
 * hosting DiyActivity to dismiss its popup.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.view.CustomTextViewMainTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DiyEffectThemeAdpter extends BaseAdapter {
    private final LayoutInflater infalter;
    ArrayList<CustomBgClass> bg;
    Context context;
    private int menu_color;
    private int currentBackgroundColor = -1;
    boolean checkBgColor = false;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    public DiyEffectThemeAdpter(Context context, ArrayList<CustomBgClass> bg, boolean dark) {
        this.context = context;
        this.bg = bg;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit = prefs.edit();

    }

    @Override
    public int getCount() {
        // Always one row; getItem still indexes the list, so it throws if the list is empty.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return bg.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.diy_effect_raw_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean prevEnable = prefs.getBoolean("prevEnable", false);
        // The stored state is applied before the new listener is attached, so binding a freshly
        // inflated row triggers no save or dismissal.
        holder.checkBox2.setChecked(prevEnable);
        holder.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.w("msg", "isChecked==" + isChecked);
                edit.putBoolean("prevEnable", isChecked);
                edit.commit();
                // The in-memory model is optional; when it is null, only the preference changes.
                if (Utils.themeSaveTmpModel != null)
                    Utils.themeSaveTmpModel.prevEnable = isChecked;
                // Switching off requires the context to be a DiyActivity; switching on makes no
                // call to it.
                if (!isChecked) {
                    ((DiyActivity) context).dismissPopUp();
                }
            }
        });

        return convertView;

    }

    /**
     * Holder kept in the view tag so that a recycled row skips the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        CustomTextViewMainTitle textViewMainTitle;
        SwitchCompat checkBox2;


        public ViewHolder(View v) {
            super(v);
            this.v = v;
            textViewMainTitle = (CustomTextViewMainTitle) v.findViewById(R.id.effect_textpopup);
            checkBox2 = v.findViewById(R.id.checkBox2);


        }


    }


}
