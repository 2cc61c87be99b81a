/*
 * Shows each font label in a RecyclerView row and highlights the row whose index equals
 * Utils.SelectedFancyFont. A tap saves the position to preferences and passes it to the running
 * SimpleIME through fancyFontItemClick. It then rebinds every row so the highlight can move.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.preference.PreferenceManager;
import com.seltetra.services.SimpleIME;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.Utils;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FancyFontAdapter extends RecyclerView.Adapter<FancyFontAdapter.ViewHolder> {
    public Context context;
    /**
     * A raw list of labels. onBindViewHolder casts each element to CharSequence and to String, so
     * a non-String item fails at bind time.
     */
    public ArrayList items;

    public FancyFontAdapter(ArrayList<String> arrayList, Context context2) {
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Casts SimpleIME.ims to SimpleIME, so that field must hold the running service.
     * notifyDataSetChanged rebinds all rows, and the highlight moves only if
     * Utils.SelectedFancyFont already holds the new position by then.
     */
    public final void onFontSelected(int position) {
        PreferenceManager.saveData(this.context, Constants.LAST_FANCY_FONT_POSITION, position);
        ((SimpleIME) SimpleIME.ims).fancyFontItemClick(position);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.layout = view.findViewById(R.id.liner);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        viewHolder.title.setText((CharSequence) this.items.get(i));
        // A drawable is fetched on each bind and tinted by selection state before it becomes the
        // row background.
        Drawable drawableValue = CommonExtKt.getDrawableValue(this.context, R.drawable.border_unselect_fancyfont);
        if (i == Utils.SelectedFancyFont) {
            CommonExtKt.setTintColor(drawableValue, DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this.context));
            viewHolder.title.setTextColor(DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(this.context));
        } else {
            CommonExtKt.setTintColor(drawableValue, DefaultKeyboardDataKt.getMenuBackgroundColor(this.context));
            viewHolder.title.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(this.context));
        }

        viewHolder.layout.setBackground(drawableValue);

        Log.w("msg", "fancyfont onBindViewHolder: " + ((String) this.items.get(i)));
        // The listener captures the bound position i. Because every selection triggers a full
        // rebind, the listeners are refreshed along with the rows.
        viewHolder.layout.setOnClickListener(view -> onItemClick(i, view));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fancyfont, viewGroup, false));
    }

    public final void onItemClick(int position, View view) {
        onFontSelected(position);
    }
}
