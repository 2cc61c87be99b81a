/*
 * Shows color swatches loaded with Glide and opens CategoryThemeActivity for the color that is
 * tapped. Each row binds one ColorThemeModel, and a click may log the color name to Answers, then
 * starts the activity with the color name as the title and "Color" as the source.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Model.ColorThemeModel;
import com.seltetra.theme_keyboard.activity.CategoryThemeActivity;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ColorThemeAdpter extends RecyclerView.Adapter<ColorThemeAdpter.ViewHolder> {

    private ArrayList<ColorThemeModel> data;
    private Activity activity;

    public ColorThemeAdpter(Activity activity, ArrayList<ColorThemeModel> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ColorThemeModel itemName = data.get(position);

        Glide.with(activity)
                .load(data.get(position).getColor_preview())
                .placeholder(R.drawable.ic_circle_blue)
                .into(holder.color_preview);

        // No tap debounce is applied here, so every click runs the whole handler.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Analytics is attempted only when isLogAviable is set, and any exception is
                // caught, so navigation still proceeds.
                if (FabricLogKey.isLogAviable){
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Color_Click)
                                .putCustomAttribute(FabricLogKey.Color_Click_Tag, itemName.getColor_name()));
                    }catch (Exception e){

                    }
                }


                // "title" carries the color name and "from" is "Color", the pair
                // CategoryThemeActivity receives to tell a color pick from a category pick.
                Intent intent=new Intent(activity,CategoryThemeActivity.class);
                intent.putExtra("title",itemName.getColor_name());
                intent.putExtra("from", "Color");
                activity.startActivity(intent);
            }
        });

    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder keeps the root view so the listener covers the whole row, and it looks up
     * color_preview once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView color_preview;
        View v;
        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            color_preview = (ImageView) v.findViewById(R.id.color_preview);

        }
    }
}
