/*
 * Lists fancy-font sample strings in a grid. It marks the selected font and gives the last entry
 * its own download background. A tap on a row is forwarded to the running input method service,
 * which applies the chosen font.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.FancyFont;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.service.SimpleIME;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FancyFontAdapter extends BaseAdapter {
    ArrayList<String> LangName;
    int textwid;
    private LayoutInflater infalter;

    public FancyFontAdapter(Context context, ArrayList<String> mAllFakeTree, int screenWidth) {
        this.LangName = mAllFakeTree;
        // A third of the screen width; for example, a 1080 px screen gives 360.
        textwid = screenWidth / 3;

        infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return LangName.size();
    }

    @Override
    public String getItem(int position) {
        return LangName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView == null) {

            convertView = infalter.inflate(R.layout.item_fancyfont, null);

            ViewHolder holder = new ViewHolder();

            holder.Mediumtext = (TextView) convertView.findViewById(R.id.hint_item);
            holder.items_lay = (MaterialRippleLayout) convertView.findViewById(R.id.items_lay);
            // The text colour is set only when the view is inflated, because recycled views keep
            // it.
            holder.Mediumtext.setTextColor(Color.BLACK);

            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();


        // The highlighted row is the index held in Utils.SelectedFancyFont, not anything stored by
        // this adapter.
        if (position == Utils.SelectedFancyFont) {

            holder.items_lay.setBackgroundResource(R.drawable.fancy_selected);
        } else {

            holder.items_lay.setBackgroundResource(R.drawable.fancy_unselected);
        }

        // The last position of FancyFont.FancyFontList overrides the selected or unselected
        // background with the download background. That list's size is used here, not the size of
        // LangName.
        if (position == FancyFont.FancyFontList.size() - 1) {

            holder.items_lay.setBackgroundResource(R.drawable.ic_fancydownloadbg);
        }

        holder.Mediumtext.setText(LangName.get(position));

        holder.items_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickmethod(position);

            }
        });
        // Both the ripple layout and the whole row forward to clickmethod, so a tap anywhere on
        // the item selects it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickmethod(position);
            }
        });

        // The row's own background is made transparent, so only the ripple layout's drawable is
        // visible.
        convertView.setBackgroundColor(0);
        return convertView;
    }

    /**
     * Casts the static SimpleIME.ims to SimpleIME. This requires that service instance to be set
     * and of that type when a row is tapped.
     */
    private void clickmethod(int selectedItem) {
        ((SimpleIME) SimpleIME.ims).FancyFontItemClick(selectedItem);
    }

    class ViewHolder {

        protected MaterialRippleLayout items_lay;
        protected TextView Mediumtext;


    }
}
