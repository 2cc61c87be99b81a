/*
 * Shows a list of tab categories and highlights one selected tab. The selected row gets black text
 * and the selected_state drawable behind it, and every other row gets grey text over the app
 * background color. The selected index lives in currentSelectedPosition, which
 * setCurrentSelectedPosition and the holder's click handler both write to. Each of them refreshes
 * only the previously selected row and the newly selected one. A click also passes the category
 * and its index plus one to the registered listener, if one is set.
 */
package com.seltetra.theme_keyboard.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.models.TabCategoryModel;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifTabCategoriesAdapter extends RecyclerView.Adapter {

    private ArrayList<TabCategoryModel> categories;
    /**
     * -1 means nothing is selected, so at first no row matches during binding and every tab draws
     * unselected.
     */
    private int currentSelectedPosition = -1;
    private TabCategorySelectionListener selectionListener;
    private int selectedTextColor;
    private int nonSelectedTextColor;

    public GifTabCategoriesAdapter(ArrayList<TabCategoryModel> categories, int starts, int ends) {
        this.categories = categories;
        // Both colors are parsed once here so binding only compares positions and reuses the ints.
        selectedTextColor = Color.parseColor("#000000") ;
        nonSelectedTextColor = Color.parseColor("#8d8d8d") ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_category_, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemHolder categoryHolder = (CategoryItemHolder) holder;
        categoryHolder.tabTitleView.setText(categories.get(position).getName());
        // Text color and background are both decided by the same position test, so one selected
        // index drives both highlights.
        categoryHolder.tabTitleView.setTextColor(position == currentSelectedPosition ? selectedTextColor : nonSelectedTextColor);
        categoryHolder.tabTitleView1.setBackgroundResource(position == currentSelectedPosition ? R.drawable.selected_state : R.color.main_app_bg_color);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setSelectionListener(TabCategorySelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        int oldCategoryPosition = this.currentSelectedPosition;
        this.currentSelectedPosition = currentSelectedPosition;
        // Only two rows are rebound: moving the selection from 1 to 3 calls notifyItemChanged(1),
        // which redraws it grey, then notifyItemChanged(3), which redraws it black.
        notifyItemChanged(oldCategoryPosition);
        notifyItemChanged(this.currentSelectedPosition);
    }


    public class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tabTitleView;
        public TextView tabTitleView1;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            tabTitleView = itemView.findViewById(R.id.category_title);
            tabTitleView1 = itemView.findViewById(R.id.category_title1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int oldCategoryPosition = currentSelectedPosition;
            // getAdapterPosition gives the row's current place in the adapter, so the stored index
            // follows later inserts or moves instead of the bind-time position.
            currentSelectedPosition = getAdapterPosition();
            // The listener receives a 1-based index: clicking the first tab passes 1, while
            // currentSelectedPosition keeps 0.
            if (selectionListener != null)
                selectionListener.onCategorySelected(categories.get(getAdapterPosition()), getAdapterPosition() + 1);
            notifyItemChanged(oldCategoryPosition);
            notifyItemChanged(GifTabCategoriesAdapter.this.currentSelectedPosition);
        }

    }


    public interface TabCategorySelectionListener {
        /**
         * Called when a category item is selected.
         */
        void onCategorySelected(TabCategoryModel category, int position);
    }

}
