/*
 * Binds a list of CustomBgTitle entries to a RecyclerView of tab labels, one inflated
 * custom_tab_title row per entry. The adapter keeps a reference to the RecyclerView it is attached
 * to, so a tapped row can smooth-scroll that list to its own position. The ViewHolder also has
 * colour switches for a highlighted (white) and a dimmed (grey) label.
 */
package com.seltetra.theme_keyboard.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.models.CustomBgTitle;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class TabTitlesAdapter extends RecyclerView.Adapter<TabTitlesAdapter.ViewHolder> {
    private ArrayList<CustomBgTitle> data;
    private RecyclerView parentRecycler;

    public TabTitlesAdapter(ArrayList<CustomBgTitle> data) {
        this.data = data;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for ViewHolder.onClick to scroll. It is only assigned here, when the adapter is
        // attached.
        parentRecycler = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tab_title, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String title = data.get(position).getTitle();
        holder.txt_tab_title.setText(title);
        // Rows are recycled, so visibility is set in both branches. Only the final entry hides
        // title_view: with 4 titles, position 3 hides it and positions 0 to 2 show it.
        if(position==data.size()-1){
            Log.w("msg","pos=="+position);
            holder.title_view.setVisibility(View.GONE);
        }else{
            holder.title_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txt_tab_title;
        private View title_view;

        public ViewHolder(final View itemView) {
            super(itemView);
            txt_tab_title = itemView.findViewById(R.id.txt_tab_title);
            title_view = itemView.findViewById(R.id.title_view);
            itemView.findViewById(R.id.container).setOnClickListener(this);
        }

        public void showText() {
            txt_tab_title.setTextColor(Color.WHITE);
        }

        public void hideText() {
            txt_tab_title.setTextColor(Color.parseColor("#a1a1a1"));
        }


        public void onClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter, so the scroll
            // targets the tapped tab even after the holder has been reused.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }
    }
}
