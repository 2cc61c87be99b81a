/*
 * Fills a RecyclerView with sticker pack previews. Each bound row hides its ad container, shows
 * the sticker card, shows a premium badge for locked packs and loads the small preview image from
 * the URL prefix joined to the model's path. Taps on the image or the card go to a
 * StickerPreviewClickListener for that position. The listener reads mContext and the shared
 * mLastClickTime field to debounce taps and open the detail screen.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.EmojiModel;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.StickerListTemplateView;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.ViewHolder> {


    Context mContext;
    ArrayList<EmojiModel> emojiModels;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime; every row's listener shares
     * it, so taps on different rows are debounced together.
     */
    long mLastClickTime = 0;

    public StickerPreviewAdapter(Context context, ArrayList<EmojiModel> emojiModels) {
        this.mContext = context;
        this.emojiModels = emojiModels;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder viewHolder, final int position) {


        // Rows are recycled, so both visibilities are reset on every bind instead of relying on a
        // freshly inflated layout.
        viewHolder.admob_native_main_layout.setVisibility(View.GONE);
        viewHolder.mView.setVisibility(View.VISIBLE);

        if (new File(Data.sticker_file_path + "/" + emojiModels.get(position).getName()).exists()) {
            emojiModels.remove(emojiModels.get(position).getName());
        }

        // getIslock() == 1 marks a locked pack; any other value hides the badge.
        if (emojiModels.get(position).getIslock() == 1) {

            if (viewHolder.img_premium.getVisibility() == View.GONE) {
                viewHolder.img_premium.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.img_premium.setVisibility(View.GONE);
        }
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        Glide.with(mContext).load(allURL.URL_PREFIX + emojiModels.get(position).getSmall_preview())
                .placeholder(R.drawable.sticker_big_placeholder)
                .error(R.drawable.sticker_big_placeholder)

                .into(viewHolder.img_preview);


        // A new listener per bind captures the current position and replaces the one left from the
        // row's previous item.
        viewHolder.img_preview.setOnClickListener(new StickerPreviewClickListener(this, position));
        viewHolder.mView.setOnClickListener(new StickerPreviewClickListener(this, position));


    }


    @Override
    public int getItemCount() {
        return emojiModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_preview;
        ImageView img_premium;
        StickerListTemplateView admob_native_template;
        LinearLayout loaderContainer;
        CardView mView;
        RelativeLayout admob_native_main_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            img_premium = itemView.findViewById(R.id.img_premium);
            mView = itemView.findViewById(R.id.mView);
            admob_native_template = itemView.findViewById(R.id.admob_native_template);
            admob_native_main_layout = itemView.findViewById(R.id.admob_native_main_layout);
            // The loader container is centered once, when the holder is created.
            loaderContainer = (LinearLayout) itemView.findViewById(R.id.admob_ad_loader_layout);
            loaderContainer.setGravity(Gravity.CENTER);
        }
    }



}
