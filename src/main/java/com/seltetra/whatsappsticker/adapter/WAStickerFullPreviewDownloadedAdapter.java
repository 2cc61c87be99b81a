/*
 * Grid adapter for stickers already saved on the device. Each cell loads a local file by absolute
 * path with Picasso, inside a square cell of itemSize pixels with uniform padding. Tapping a cell
 * opens a new PopupWindow over it that plays the same file, as a file Uri, animated through
 * Fresco, and dims the window behind. maxCount is always 0, so every item in stickerList is shown.
 */
package com.seltetra.whatsappsticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.jetbrains.annotations.NotNull;

public class WAStickerFullPreviewDownloadedAdapter extends RecyclerView.Adapter<WAStickerFullPreviewDownloadedAdapter.StickerPreviewViewHolder> {
    public final int padding;
    /**
     * Used as both width and height of each sticker image, so every cell is square.
     */
    public final int itemSize;
    public Context context;
    public PopupWindow popupWindow;
    public final LayoutInflater inflater;
    /**
     * A raw list; each element is cast to WAEmojiListDowanload when used.
     */
    public ArrayList stickerList;
    public final int maxCount;

    public WAStickerFullPreviewDownloadedAdapter(
            LayoutInflater inflater,
            Context context,
            ArrayList<WAEmojiListDowanload> stickerList,
            int itemSize,
            int padding
    ) {
        this.context = context;
        this.inflater = inflater;
        this.stickerList = stickerList;
        // Fixed at 0, which getItemCount treats as having no cap.
        this.maxCount = 0;
        this.itemSize = itemSize;
        this.padding = padding;
    }

    @NonNull
    @Override
    public StickerPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View imageView = this.inflater.inflate(R.layout.wa_sticker_full_item_wa, parent, false);
        StickerPreviewViewHolder stickerPreviewViewHolder = new StickerPreviewViewHolder(imageView);
        // These are the params created when inflating against the parent. They are changed and set
        // back so the image is itemSize by itemSize pixels.
        ViewGroup.LayoutParams layoutParams = stickerPreviewViewHolder.stickerImage.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        stickerPreviewViewHolder.stickerImage.setLayoutParams(layoutParams);
        stickerPreviewViewHolder.stickerImage.setPadding(padding,padding,padding,padding);
        // The returned holder wraps the same inflated view, so the size and padding set through
        // the first holder stay in effect.
        return new StickerPreviewViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPreviewViewHolder holder, int position) {
        // Loads from the local file at the stored absolute path; the error drawable shows until it
        // loads.
        Picasso.get()
                .load(new File(((WAEmojiListDowanload) stickerList.get(position)).getAbsolutePath()))
                .placeholder(R.drawable.wa_sticker_error)
                .into(holder.stickerImage);
        // The lambda captures the bind-time position, and the popup uses it to pick the file.
        holder.stickerImage.setOnClickListener(v -> showPreviewPopup(holder, position, v));
    }

    public final void showPreviewPopup(@NonNull StickerPreviewViewHolder holder, int position, View v) {
        int[] locations = new int[2];
        holder.stickerImage.getLocationOnScreen(locations);
        View popupView  = inflater.inflate(R.layout.wa_sticker_preview, null);
        final SimpleDraweeView imageSticker = popupView.findViewById(R.id.sticker_details_expanded_sticker);
        popupView.setBackgroundColor(Color.TRANSPARENT);
        if (imageSticker != null) {
            // Uri.fromFile gives a file-scheme Uri, which Fresco loads directly from disk.
            Uri uri = Uri.fromFile(new File(((WAEmojiListDowanload) stickerList.get(position)).getAbsolutePath()));
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getHeight returns the WRAP_CONTENT value (-2) set above. A 120 px cell gives a y offset
        // of -122, which puts the popup over the cell instead of below it.
        popupWindow.showAsDropDown(holder.stickerImage, 0,-holder.stickerImage.getHeight() + popupWindow.getHeight());
        dimBehind(popupWindow);
    }

    /**
     * With a background set, the content has one extra wrapper, so the container is two parent
     * levels up. The window's flags are replaced with FLAG_DIM_BEHIND alone at a dim of 0.3.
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
        // With maxCount at 0, this returns the full list size.
        return (this.maxCount > 0) ? Math.min(this.stickerList.size(), this.maxCount) : this.stickerList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach only call through to the superclass; this variant keeps no
        // RecyclerView reference.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView stickerImage;

        public StickerPreviewViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.stickerImage = itemView.findViewById(R.id.sticker_view);
        }
    }
}
