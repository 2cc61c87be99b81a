/*
 * Shows a list of tab category names in a RecyclerView and highlights one selected row. A click on
 * a row or a call to setCurrentSelectedPosition changes selectedPosition and then rebinds the old
 * and new rows, and onBindViewHolder colours each row by comparing its position with
 * selectedPosition. The colours are read once, in the constructor, from the keyboard theme
 * helpers. A click also reports the category and a one-based position to the optional selection
 * listener.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.models.TabCategoryModel;
import com.seltetra.utility.DefaultKeyboardDataKt;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifTabCategoriesAdapter extends RecyclerView.Adapter<GifTabCategoriesAdapter.CategoryItemHolder> {
    public Context context;
    public ArrayList<TabCategoryModel> categories;
    /**
     * -1 matches no row, so nothing is highlighted until a click or setCurrentSelectedPosition
     * sets a real position.
     */
    public int selectedPosition = -1;
    public TabCategorySelectionListener selectionListener;
    /**
     * These are read only in the constructor, so a theme change made later is not shown until a
     * new adapter is built.
     */
    public int mainPageBackgroundColor, textColor, selectedTextColor;
    public int transparentColor;


    public GifTabCategoriesAdapter(Context context, ArrayList<TabCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
        transparentColor = context.getResources().getColor(com.balysv.materialripple.R.color.transparent);
        mainPageBackgroundColor = DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(context);
        selectedTextColor = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(context);
        textColor = DefaultKeyboardDataKt.getMenuTextColor(context);
    }


    @NonNull
    @Override
    public CategoryItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_category_, parent, false);
        return new CategoryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemHolder holder, int position) {
        holder.tabTitleView.setText(categories.get(position).getName());

        // The selected row gets the selected text colour on the main page background; every other
        // row gets the normal text colour on a transparent background.
        holder.tabTitleView.setTextColor(position == selectedPosition ? selectedTextColor : textColor);
        holder.relativeItemMain.setBackgroundColor(position == selectedPosition ? mainPageBackgroundColor : transparentColor);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Changes the selection from code without calling the listener; moving from 2 to 5 rebinds row
     * 2 as plain and row 5 as highlighted.
     */
    public void setCurrentSelectedPosition(int position) {
        int oldpos = selectedPosition;
        selectedPosition = position;
        // Both rows must be rebound, or the previously selected row would keep its highlight
        // colours.
        notifyItemChanged(oldpos);
        notifyItemChanged(selectedPosition);
    }


    public class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tabTitleView, tabTitleView1;
        public RelativeLayout relativeItemMain;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            tabTitleView = itemView.findViewById(R.id.category_title);
            tabTitleView1 = itemView.findViewById(R.id.category_title1);
            relativeItemMain = itemView.findViewById(R.id.relativeItemMain);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int oldPos = selectedPosition;
            selectedPosition = getAdapterPosition();
            if (selectionListener != null) {
                // The listener gets a one-based position, so tapping the third row (adapter
                // position 2) reports 3.
                selectionListener.onCategorySelected(categories.get(getAdapterPosition()), getAdapterPosition() + 1);
            }
            // The old row is rebound before the new one, as in setCurrentSelectedPosition, so
            // exactly one row is left highlighted.
            notifyItemChanged(oldPos);
            notifyItemChanged(selectedPosition);


        }
    }


    public void setSelectionListener(TabCategorySelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface TabCategorySelectionListener {
        void onCategorySelected(TabCategoryModel tabCategoryModel, int position);
    }
}
