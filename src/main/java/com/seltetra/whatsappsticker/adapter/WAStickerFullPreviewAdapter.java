/*
 * Grid adapter for stickers loaded from a remote base URL. Each cell loads baseUrl plus the item's
 * getStickerList() value with Picasso, showing an error drawable as placeholder. Tapping a cell
 * builds a new PopupWindow over that cell, plays the same URL animated through Fresco, and dims
 * the window behind it. maxCount is always 0, so every item in stickerList is shown.
 */
package com.seltetra.whatsappsticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seltetra.whatsappsticker.models.WAEmojiList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.jetbrains.annotations.NotNull;

public class WAStickerFullPreviewAdapter extends RecyclerView.Adapter<WAStickerFullPreviewAdapter.StickerPreviewViewHolder> {
    /**
     * Applied to all four sides of each cell's image in onCreateViewHolder.
     */
    public final int padding;
    public final int widthPx;
    public RecyclerView recyclerView;
    public Context context;
    public PopupWindow popupWindow;
    public final LayoutInflater inflater;
    /**
     * A raw list; onBindViewHolder and showPreviewPopup cast each element to WAEmojiList.
     */
    public ArrayList stickerList;
    public String folderPath;
    public String thumbPath;
    public final int maxCount;
    public String baseUrl;
    public int itemSize;
    public boolean expandable;

    public WAStickerFullPreviewAdapter(
            LayoutInflater inflater,
            Context context,
            ArrayList<WAEmojiList> stickerList,
            String folderPath,
            String thumbPath,
            String baseUrl,
            int itemSize,
            boolean isExpandable,
            int widthPx,
            int padding
    ) {
        this.context = context;
        this.inflater = inflater;
        this.stickerList = stickerList;
        this.folderPath = folderPath;
        this.thumbPath =  thumbPath;
        // Fixed at 0, which getItemCount treats as having no cap.
        this.maxCount = 0;
        this.baseUrl = baseUrl;
        this.itemSize = itemSize;
        this.expandable = isExpandable;
        this.widthPx = widthPx;
        this.padding = padding;
    }

    @NonNull
    @Override
    public StickerPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View imageView = this.inflater.inflate(R.layout.wa_sticker_full_item_wa, parent, false);
        StickerPreviewViewHolder viewHolder = new StickerPreviewViewHolder(imageView);
        viewHolder.stickerImage.setPadding(padding,padding,padding,padding);
        // The returned holder wraps the same inflated view, so the padding set through the first
        // holder's stickerImage still applies.
        return new StickerPreviewViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPreviewViewHolder holder, int position) {
        // The URL is a plain concatenation with no separator added, so baseUrl has to end with any
        // slash the path needs.
        Picasso.get()
                .load(baseUrl+((WAEmojiList) stickerList.get(position)).getStickerList())
                .placeholder(R.drawable.wa_sticker_error)
                .into(holder.stickerImage);
        Log.w("msg", "stikcer ful list onBindViewHolder---  "+baseUrl+((WAEmojiList) stickerList.get(position)).getStickerList());
        // The lambda captures the position at bind time, and the popup uses it to pick the item.
        holder.stickerImage.setOnClickListener(v -> showPreviewPopup(holder, position, v));
    }

    public final void showPreviewPopup(@NonNull StickerPreviewViewHolder holder, int position, View v) {
        int[] locations = new int[2];
        holder.stickerImage.getLocationOnScreen(locations);
        // Inflated with no parent because the PopupWindow becomes its container.
        View popupView  = inflater.inflate(R.layout.wa_sticker_preview, null);
        final SimpleDraweeView imageSticker = popupView.findViewById(R.id.sticker_details_expanded_sticker);
        popupView.setBackgroundColor(Color.TRANSPARENT);
        if (imageSticker != null) {
            Log.w("msg", "stikcer ful list---  "+baseUrl+((WAEmojiList) stickerList.get(position)).getStickerList());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(baseUrl+((WAEmojiList) stickerList.get(position)).getStickerList())
                    .setAutoPlayAnimations(true)
                    .build();
            // The error drawable shows until the Fresco controller has loaded the image.
            imageSticker.setImageResource(R.drawable.wa_sticker_error);
            imageSticker.setController(controller);
            imageSticker.setVisibility(View.VISIBLE);
        }
        // A new popup is created on every tap; the field keeps only the latest one.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // With a non-null background, dimBehind goes up two parent levels to find the window
        // container.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getHeight returns the WRAP_CONTENT value (-2) set above. For a 120 px cell the y offset
        // is -120 - 2 = -122, which moves the drop-down up from below the cell to over it.
        popupWindow.showAsDropDown(holder.stickerImage, 0,-holder.stickerImage.getHeight() + popupWindow.getHeight());
        // Must run after showAsDropDown, because the container view and its window layout params
        // exist only once the popup is shown.
        dimBehind(popupWindow);
    }

    /**
     * Walks from the content view up to the view that holds the popup window's layout params. With
     * a background, the content sits inside one extra wrapper, so it goes up two levels; without
     * one, it goes up one. It then replaces the window's flags with FLAG_DIM_BEHIND alone, sets a
     * dim of 0.3, and applies the change through the WindowManager.
     */
    public void dimBehind(PopupWindow popupWindow) {
        View container;
        if (popupWindow.getBackground() == null) {
            container = (View) popupWindow.getContentView().getParent();
        } else {
            container = (View) popupWindow.getContentView().getParent().getParent();
        }
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    @Override
    public int getItemCount() {
        // A positive maxCount would cap the count, for example 5 of 12 items. With maxCount at 0
        // the full size is returned.
        return (this.maxCount > 0) ? Math.min(this.stickerList.size(), this.maxCount) : this.stickerList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the RecyclerView while the adapter is attached and clears it when detached.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Holds the single image view that both Picasso and Fresco load into.
     */
    public static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView stickerImage;

        public StickerPreviewViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.stickerImage = itemView.findViewById(R.id.sticker_view);
        }
    }
}
