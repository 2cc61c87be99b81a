/*
 * Fills a sticker grid and passes taps to an ItemStickerClickListener. Each bind shows or hides
 * the new, hot and premium badges from the model's flags and loads the thumbnail with Glide. It
 * also attaches a click listener that holds that row's position and sticker. All row listeners
 * share the adapter's lastClickTime, so tap throttling applies across the whole grid, not per row.
 */
package com.seltetra.whatsappsticker.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltetra.listeners.ItemStickerClickListener;
import com.seltetra.whatsappsticker.models.WAEmojiModel;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class WAStickerPreviewAdapter extends RecyclerView.Adapter<WAStickerPreviewAdapter.ViewHolder> {


    public Context context;
    public ArrayList stickers;
    public LayoutInflater inflater;
    public ItemStickerClickListener listener;
    public ViewGroup parent;
    /**
     * Time of the last accepted tap, on the elapsedRealtime clock. It is shared by every row's
     * listener. It starts at 0, so the first tap passes unless the device booted less than 800 ms
     * earlier.
     */
    public long lastClickTime = 0;
    /**
     * Overwritten on every bind, so it holds the most recently bound item. That item is not
     * necessarily the one a later tap belongs to.
     */
    public WAEmojiModel currentSticker;


    public WAStickerPreviewAdapter(Context context, ArrayList<WAEmojiModel> stickers, ItemStickerClickListener clickListener) {
        this.context = context;
        this.listener = clickListener;
        this.stickers = stickers;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return this.stickers.size();

    }

    @NonNull
    @Override
    public WAStickerPreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps only the most recent parent passed in by RecyclerView.
        this.parent = parent;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wa_sticker_main_item_wa, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Elements must be WAEmojiModel, or the cast throws.
        currentSticker = (WAEmojiModel) stickers.get(position);

        // Each badge is set in both branches because holders are recycled. Without the else, a
        // badge from an earlier item would stay visible.
        if (currentSticker.getIs_Sticker_Is_new()) {
            holder.getNewBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getNewBadge().setVisibility(View.GONE);
        }

        if (currentSticker.getIs_Sticker_Is_hot()) {
            holder.getHotBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getHotBadge().setVisibility(View.GONE);
        }

        if (currentSticker.getIsLock()) {
            holder.getPremiumIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getPremiumIcon().setVisibility(View.GONE);
        }


        // With DiskCacheStrategy.NONE, Glide stores nothing on disk for these thumbnails, so they
        // are loaded from the source again once evicted from memory. The placeholder shows until
        // loading finishes.
        Glide.with(this.context)
                .load(((WAEmojiModel) stickers.get(position)).getThumb_preview_sticker())
                .fitCenter()
                .placeholder(R.drawable.ic_placeholder_320)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.getStickerIcon());


        // A new listener is attached on each bind. The position and sticker it carries are those
        // of this bind.
        holder.getRootView().setOnClickListener(new WAStickerItemClickListener(position, ((WAEmojiModel) stickers.get(position))));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView stickerIcon, premiumIcon, newBadge, hotBadge;

        public View getRootView() {
            return this.rootView;
        }

        public ImageView getStickerIcon() {
            return this.stickerIcon;
        }

        public ImageView getPremiumIcon() {
            return this.premiumIcon;
        }

        public ImageView getNewBadge() {
            return this.newBadge;
        }

        public ImageView getHotBadge() {
            return this.hotBadge;
        }

        public ViewHolder(@NonNull View v) {
            super(v);
            this.rootView = v;
            this.premiumIcon = v.findViewById(R.id.sticker_premium_rel);
            this.stickerIcon = v.findViewById(R.id.sticker_icon);
            this.newBadge = v.findViewById(R.id.rl_sticker_pack_new);
            this.hotBadge = v.findViewById(R.id.rl_sticker_pack_hot);
        }
    }

    /**
     * Forwards a row tap to the adapter's listener, dropping taps that come too soon after the
     * last accepted one.
     */
    public class WAStickerItemClickListener implements View.OnClickListener {
        public WAEmojiModel sticker;
        public int position;

        public WAStickerItemClickListener(int position, WAEmojiModel sticker) {
            this.position = position;
            this.sticker = sticker;
        }

        @Override
        public void onClick(View v) {
            Log.w("msg", "sticker item click----" + sticker.getName_sticker());
            Log.w("msg", "sticker item click isWhitelisted : " + currentSticker.isWhitelisted);

            // Ignore clicks that come within 800 ms of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 800L) {
                return;
            }

            // Only accepted taps move the timestamp. For example, with an accepted tap at 1000 ms,
            // a tap at 1500 ms is dropped (500 < 800), and one at 1900 ms passes (900 ≥ 800).
            lastClickTime = SystemClock.elapsedRealtime();
            // Passes on the position and sticker captured at bind time.
            listener.onItemStickerClick(position, sticker);

        }
    }
}
