/*
 * Shows the stickers of one pack in a RecyclerView and picks a loader by the thumbnail's
 * extension: GIF thumbnails go through GifLoader with a file URI and a success callback, and other
 * images go through Glide. Both paths use the same placeholder. Any exception while binding is
 * swallowed, so the cell keeps whatever it showed before. Two helpers send an image or a GIF to
 * other apps through a share Intent, and shareGif first copies the file and shares the copy
 * through a FileProvider URI.
 */
package com.seltetra.theme_keyboard.adapter;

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

import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.StickerEmojiModel;
import com.seltetra.theme_keyboard.Utility.GifskeyUtils;
import com.ixdarex.android.core.loader.GlideTaskParams;
import com.ixdarex.android.core.loader.IDrawableLoaderTaskListener;
import com.ixdarex.android.core.loader.gif.GifLoader;

import java.io.File;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class StickerTabImageDetailAdapter extends RecyclerView.Adapter<StickerTabImageDetailAdapter.ViewHolder> {

    List<StickerEmojiModel> emojiModels = null;
    private Context mContext;


    public StickerTabImageDetailAdapter(Context context, List<StickerEmojiModel> emojiModels) {
        this.mContext = context;
        this.emojiModels = emojiModels;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_preview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_emoji);
        }
    }

    @NonNull
    @Override
    public StickerTabImageDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emojitabdetailimage, parent, false);
        return new StickerTabImageDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final StickerTabImageDetailAdapter.ViewHolder holder, final int position) {
        emojiModels.get(position).getName().split("\\.");
        try {
            // Takes the text from the last dot onward, e.g. "/stickers/a.gif" gives ".gif"; the
            // match is case-sensitive, so ".GIF" goes to Glide, and a path with no dot makes
            // substring(-1) throw into the catch, so nothing is loaded.
            if (("" + emojiModels.get(position).getThumb_path().substring(emojiModels.get(position).getThumb_path().lastIndexOf("."))).matches(".gif")) {
                //File type is gif

                GlideTaskParams<ImageView> params = new GlideTaskParams<>(holder.img_preview, "" + Uri.fromFile(new File(emojiModels.get(position).getThumb_path())));
                // On success the decoded drawable is set on the view; the failure callback does
                // nothing, so whatever the view showed stays.
                params.setListener(new IDrawableLoaderTaskListener<ImageView, Drawable>() {


                    @Override
                    public void success(@NonNull ImageView view, @NonNull Drawable drawable) {
                        view.setImageDrawable(drawable);
                    }

                    @Override
                    public void failure(@NonNull ImageView imageView, @NonNull Drawable drawable) {

                    }

                });
                params.setPlaceholder(R.drawable.sticker_placeholder);
                GifLoader.loadGif(mContext, params);

            } else {
                Glide.with(mContext)
                        .load(emojiModels.get(position).getThumb_path()).placeholder(R.drawable.sticker_placeholder)
                        .into(holder.img_preview);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public int getItemCount() {
        return emojiModels.size();
    }

    /**
     * Shares the path as a parsed URI through a chooser; FLAG_ACTIVITY_NEW_TASK lets the start
     * work when mContext is not an Activity.
     */
    private void ShareImage(String path) {
        try{
            Intent i = new Intent(Intent.ACTION_SEND);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            mContext.startActivity(Intent.createChooser(i, "Share Emoji"));
        }catch (Exception e){

        }

    }

    public void shareGif(String path) {

        try {

            File src = new File(path);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/gif");
            // Creates a new .gif file through GifskeyUtils and copies the source into it, so the
            // shared URI points at the copy and not the original path.
            File dest = GifskeyUtils.makeDirectoryAndCreateFile(mContext, ".gif");
            GifskeyUtils.copyFile(src, dest);
            share.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(mContext, "com.seltetra.theme_keyboard.provider", dest));
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(share);
        } catch (Exception e ){
        }


    }

}
