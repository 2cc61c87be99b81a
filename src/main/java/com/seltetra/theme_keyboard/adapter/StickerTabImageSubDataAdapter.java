/*
 * Binds a list of image paths or URLs to RecyclerView cells and picks a loading mode from each
 * entry's file extension: GIFs are loaded so Glide can animate them in a fixed-size cell, and
 * everything else is loaded as a still bitmap. The cell layout comes from the caller and must
 * contain an ImageView with id img_emoji.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class StickerTabImageSubDataAdapter extends RecyclerView.Adapter<StickerTabImageSubDataAdapter.ViewHolder> {

    List<String> emojiModels = null;
    private Context mContext;
    int ResourceLayout;

    /**
     * Resource is the layout inflated for each cell; the list is kept by reference, so later
     * changes to it show up after a notify call.
     */
    public StickerTabImageSubDataAdapter(Context context, List<String> emojiModels,int Resource) {
        this.mContext = context;
        this.emojiModels = emojiModels;
        this.ResourceLayout=Resource;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = (ImageView) itemView.findViewById(R.id.img_emoji);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(this.ResourceLayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The extension is the text after the last dot, e.g. "packs/smile.GIF" gives "GIF", which
        // then matches case-insensitively; an entry with no dot yields the whole string and falls
        // to the bitmap branch.
        String[] parten = emojiModels.get(position).split("\\.");
        final String extension = parten[parten.length - 1];
        try {
            if (extension.equalsIgnoreCase("gif")) {
                // Layout params are in pixels, so a GIF cell is 130 by 130 px whatever the screen
                // density.
                holder.img_preview.getLayoutParams().height = 130;
                holder.img_preview.getLayoutParams().width = 130;
                Glide.with(mContext)
                        .load(emojiModels.get(position))
                        .into(holder.img_preview);
            } else if (extension.equalsIgnoreCase("png")) {
                // asBitmap decodes a single still frame, so animated content shows only one image.
                Glide.with(mContext)
                        .asBitmap().load(emojiModels.get(position))
                        .into(holder.img_preview);
            } else {
                Glide.with(mContext)
                        .asBitmap().load(emojiModels.get(position))
                        .into(holder.img_preview);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public int getItemCount() {
        return emojiModels.size();
    }


}
