/*
 * Renders a single row holding a switch for the preview option stored under prevEnable. getView
 * restores the switch from PreferenceManager and then attaches a listener. That listener saves
 * each change, copies it into Utils' temporary theme model when one exists, and asks the hosting
 * DiyActivity to dismiss its popup when the switch is turned off.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.activities.DiyActivity;
import com.seltetra.models.CustomBgClass;
import com.seltetra.utility.Utils;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class DiyEffectThemeAdapter extends BaseAdapter {

    public Context context;
    public final LayoutInflater inflater;
    public ArrayList items;

    /**
     * The context must be a DiyActivity, because the switch listener casts it when the switch is
     * turned off.
     */
    public DiyEffectThemeAdapter(Context context, ArrayList<CustomBgClass> arrayList, boolean z) {

        this.context = context;
        items = arrayList;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the title and switch of an inflated row; stored as the row's tag for reuse.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView effectTitle;
        public SwitchCompat effectSwitch;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            effectTitle = (TextView) itemView.findViewById(R.id.effect_textpopup);
            effectSwitch = (SwitchCompat) rootView.findViewById(R.id.checkBox2);

        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Fixed at one, so only position 0 is ever rendered.
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            row = inflater.inflate(R.layout.diy_effect_raw_item, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // The saved state is applied before the listener is replaced, so on a freshly inflated row
        // restoring it writes nothing back.
        holder.effectSwitch.setChecked(PreferenceManager.getBooleanData(context, "prevEnable", false));
        holder.effectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                Log.w("msg", "isChecked==" + isChecked);
                PreferenceManager.saveData(context, "prevEnable", isChecked);
                // The temporary model may be absent; the preference is saved in either case.
                if (Utils.getThemeSaveTmpModel() != null)
                    Utils.getThemeSaveTmpModel().prevEnable = isChecked;
                // Turning the switch on only saves state; only turning it off closes the
                // activity's popup.
                if (!isChecked) {
                    ((DiyActivity) context).dismissPopUp();
                }
            }
        });

        return row;
    }
}
