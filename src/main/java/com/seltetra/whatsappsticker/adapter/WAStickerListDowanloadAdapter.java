/*
 * Shows a list of locally stored sticker files, one animated image per row, using Fresco. Each
 * bind turns the item's absolute path into a file URI and builds a Fresco controller for it with
 * animation autoplay on. The controller is then set on the row's SimpleDraweeView.
 */
package com.seltetra.whatsappsticker.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.jetbrains.annotations.NotNull;

public class WAStickerListDowanloadAdapter extends  RecyclerView.Adapter<WAStickerListDowanloadAdapter.ViewHolder> {

    public Context context;
    /**
     * Raw list, but every element is cast to WAEmojiListDowanload when bound. The constructor
     * keeps the caller's list reference, so changes the caller makes show up only after the
     * adapter is notified.
     */
    public ArrayList list;

    public WAStickerListDowanloadAdapter(Context context, ArrayList<WAEmojiListDowanload> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wa_sticker_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {

        ImageRequestBuilder req =
                ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(((WAEmojiListDowanload)list.get(position)).getAbsolutePath())));

        DraweeController dc=null;
        AbstractDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        draweeControllerBuilder.setImageRequest(req.build());
        // Animated sources start playing as soon as their final image is set, without a manual
        // start call.
        draweeControllerBuilder.setAutoPlayAnimations(true);
        draweeControllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {


            }
        });

        dc = draweeControllerBuilder.build();

        // Setting a fresh controller replaces the one left on a recycled holder, so the row never
        // shows its previous item's image.
        holder.getStickerView().setController(dc);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView stickerView;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // The cast means the view with id sticker_view_data in wa_sticker_list must be a
            // SimpleDraweeView.
            this.stickerView=(SimpleDraweeView) itemView.findViewById(R.id.sticker_view_data);
        }

        public SimpleDraweeView getStickerView() {
            return stickerView;
        }
    }
}
