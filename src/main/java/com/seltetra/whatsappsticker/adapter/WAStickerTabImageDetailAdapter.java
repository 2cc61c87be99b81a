/*
 * Shows the stickers of one tab as a grid of thumbnails. The constructor tints a placeholder
 * drawable with the keyboard's menu background color once, and every row reuses it. Each bind
 * checks the thumbnail path's extension. A .gif path goes to loadGif as a file URI string; any
 * other path is loaded by Glide with the tinted placeholder. shareGif copies a GIF to a new file
 * and offers it to other apps through an ACTION_SEND intent.
 */
package com.seltetra.whatsappsticker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.util.ImageViewUtilsKt;

import com.bumptech.glide.Glide;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.GifskeyUtils;
import com.seltetra.whatsappsticker.models.WAStickerEmojiModel;

import java.io.File;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class WAStickerTabImageDetailAdapter extends RecyclerView.Adapter<WAStickerTabImageDetailAdapter.ViewHolder> {
    public Context context;
    public List stickers;

    public Drawable placeholder;

    public WAStickerTabImageDetailAdapter(Context context, List<WAStickerEmojiModel> stickers) {
        this.context = context;
        this.stickers = stickers;
        int menuBackgroundColor = DefaultKeyboardDataKt.getMenuBackgroundColor(context);
        // Built once per adapter, so every row shares the same tinted drawable.
        this.placeholder = CommonExtKt.changeDrawableColor(context, R.drawable.sticker_bg_selected, menuBackgroundColor);

    }

    @Override
    public int getItemCount() {

        return this.stickers.size();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wa_emojitabdetailimage, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = ((WAStickerEmojiModel) stickers.get(position)).getName();
        String[] arr = name.split("\\.");
        try {
            // Takes the path from its last dot, for example "/s/a.gif" gives ".gif" and "/s/a.png"
            // gives ".png". The regex dot matches the dot itself, so only a lowercase ".gif"
            // ending takes this branch, and ".GIF" goes to Glide. A path without a dot makes
            // substring(-1) throw, which the catch below absorbs, and the row gets no image.
            if (("" + ((WAStickerEmojiModel) stickers.get(position)).getThumb_path().substring(((WAStickerEmojiModel) stickers.get(position)).getThumb_path().lastIndexOf("."))).matches(".gif")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Uri.fromFile(new File(((WAStickerEmojiModel) stickers.get(position)).getThumb_path())));
                ImageViewUtilsKt.loadGif(holder.getImageView(), stringBuilder.toString(), R.drawable.ic_placeholder_diy);
                // Returning here keeps Glide from loading into the same ImageView after the GIF
                // loader.
                return;
            }
            Glide.with(context)
                    .load(((WAStickerEmojiModel) stickers.get(position)).getThumb_path())
                    .placeholder(this.placeholder)
                    .into(holder.getImageView());
        } catch (Exception e) {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_emoji);

        }
    }

    /**
     * Shares a copy of the file at url rather than the file itself. GifskeyUtils creates the
     * target file with a .gif suffix, and the file is copied into it. Its content URI comes from
     * the FileProvider with the given authority, which must match a provider declared in the
     * manifest, or getUriForFile throws. Any exception ends the share without a message.
     */
    public void shareGif(String url){
        try {
            File file = new File(url);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/gif");
            File gifCopy = GifskeyUtils.makeDirectoryAndCreateFile(context, ".gif");
            GifskeyUtils.copyFile(file,gifCopy);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "my.photo.picture.keyboard.keyboard.theme.provider", gifCopy));
            // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }
}
