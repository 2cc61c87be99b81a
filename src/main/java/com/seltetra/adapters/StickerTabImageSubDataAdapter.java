/*
 * RecyclerView adapter that shows one image per string in items. It inflates the caller-supplied
 * layoutId, which must contain an ImageView with id img_emoji. Each item is loaded with Glide. The
 * text after the last dot picks the path: gif items get default loading so they can animate, and
 * everything else loads as a static bitmap.
 */
package com.seltetra.adapters;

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
    public Context context;
    public List items;
    public int layoutId;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.img_emoji);
        }
    }

    public StickerTabImageSubDataAdapter(Context context, List<String> list, int i) {
        this.context = context;
        this.items = list;
        this.layoutId = i;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The split is on a literal dot. For "stickers/cat.GIF" the last piece is "GIF", which
        // matches because the comparison ignores case. A string with no dot yields the whole
        // string and takes the bitmap branch.
        String[] split = ((String) this.items.get(i)).split("\\.");
        String extension = split[split.length - 1];
        // Any exception thrown while loading is swallowed, and that item is left without a new
        // image.
        try {
            if (extension.equalsIgnoreCase("gif")) {
                // The 130 values are raw pixels, written straight into the ImageView's existing
                // layout params.
                viewHolder.imageView.getLayoutParams().height = 130;
                viewHolder.imageView.getLayoutParams().width = 130;
                Glide.with(this.context).load((String) this.items.get(i)).into(viewHolder.imageView);
            } else if (extension.equalsIgnoreCase("png")) {
                // The png branch and the fallback branch load the same way, as a static bitmap.
                Glide.with(this.context).asBitmap().load((String) this.items.get(i)).into(viewHolder.imageView);
            } else {
                Glide.with(this.context).asBitmap().load((String) this.items.get(i)).into(viewHolder.imageView);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
