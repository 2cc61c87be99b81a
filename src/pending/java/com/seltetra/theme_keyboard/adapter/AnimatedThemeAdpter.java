/*
 * Binds a list of online theme entries to cards in a RecyclerView and opens a theme detail screen
 * when a card is tapped. onCreateViewHolder inflates each card, and ViewHolder looks up its views
 * once. onBindViewHolder fills those views from the entry at the bound position, picks a random
 * bundled loading drawable as the image placeholder, and wires four tappable views to passIntent.
 * The listeners share one last-click timestamp, so a single 400 ms debounce covers every row.
 * passIntent may log an analytics event and then starts ThemeDetailActivity with the entry's
 * fields as extras.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.activity.ThemeDetailActivity;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class AnimatedThemeAdpter extends RecyclerView.Adapter<AnimatedThemeAdpter.ViewHolder> {

    private Activity activity;
    /**
     * The caller's list is kept by reference, so getItemCount and binding read whatever that list
     * holds at the time.
     */
    private ArrayList<OnlineThemeModel> data;

    public AnimatedThemeAdpter(Activity activity, ArrayList<OnlineThemeModel> arrayList) {
        this.activity = activity;
        this.data = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_theme, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Loading drawables shown while a screenshot downloads and kept if the download fails;
     * onBindViewHolder picks one at random on each bind.
     */
    int[] res = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3, R.drawable.theme_loding4
            , R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7, R.drawable.theme_loding8,
            R.drawable.theme_loding9, R.drawable.theme_loding10, R.drawable.theme_loding11, R.drawable.theme_loding12,
            R.drawable.theme_loading13, R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16, R.drawable.theme_loding17, R.drawable.theme_loding18,
            R.drawable.theme_loding19, R.drawable.theme_loding20};
    private Random rand;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // An exception anywhere in binding, such as a null premium flag or a non-numeric hit
        // count, is caught here; the row keeps only what was set before the failing step, and the
        // listeners further down are not attached.
        try {
            final OnlineThemeModel itemName = data.get(i);
            viewHolder.mView.setVisibility(View.VISIBLE);

            // matches treats "Adload" as a regular expression over the whole name, which for this
            // literal amounts to an exact comparison; rows with that name hide the line view.
            if (data.get(i).name.matches("Adload")) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);

            }
            if (data.get(i).getIsPremium().equals("1")) {
                viewHolder.ic_premium.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ic_premium.setVisibility(View.GONE);
            }


            rand = new Random();
            // With 20 drawables this is nextInt(19), which yields an index from 0 to 18; the same
            // drawable serves as both placeholder and error image.
            int ir = rand.nextInt(res.length - 1);

            // Glide keeps only the downloaded source on disk and skips the memory cache, so each
            // rebind decodes the image from disk rather than reusing a bitmap held in memory.
            Glide.with(activity)
                    .load(itemName.screenshot)
                    .placeholder(res[ir])
                    .error(res[ir])
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true)
                    .into(viewHolder.image);

            viewHolder.liner11.setVisibility(View.VISIBLE);

            // A positive count gets a trailing plus, so "25" is shown as "25+"; zero or a negative
            // value is shown as is.
            if (Integer.parseInt(itemName.user_hit) > 0) {
                viewHolder.tv.setText(itemName.user_hit + "+");
            } else {
                viewHolder.tv.setText("" + itemName.user_hit);
            }
            viewHolder.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mLastClickTime belongs to the adapter, so a tap on any of these views in any
                    // row is ignored if it comes within 400 ms of the last accepted tap. For
                    // example, after a tap accepted at 1000 ms, a tap at 1300 ms is dropped and a
                    // tap at 1400 ms goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(itemName);
                }
            });
            viewHolder.iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(itemName);
                }
            });
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(itemName);
                }
            });
            viewHolder.liner11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(itemName);
                }
            });
        } catch (Exception e) {
        }
    }

    private void passIntent(OnlineThemeModel itemName) {
        // Logging runs only when the flag allows it and has its own catch, so a logging failure
        // does not stop the detail screen from opening.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Top_Animated_Theme_Click).putCustomAttribute(FabricLogKey.Top_Animated_Theme_Name, itemName.getName()));
            } catch (Exception e) {
            }
        }
        // The entry's fields are passed under fixed keys, and from_flg marks the launch as coming
        // from this animated list.
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("preview", itemName.getFullpreivew());
        intent.putExtra("apply", itemName.getApplybutton());
        intent.putExtra("name", itemName.getName());
        intent.putExtra("url", itemName.getUrl());
        intent.putExtra("pkg_name", itemName.getPackName());
        intent.putExtra("img_preview", itemName.getTheme_small_preview());
        intent.putExtra("theme_direct_download_link", itemName.getTheme_direct_download_link());
        intent.putExtra("theme_direct_available", itemName.getTheme_direct_available());
        intent.putExtra("is_theme_direct_download_free", itemName.getTheme_direct_available_free());
        intent.putExtra("from_flg", "Animated");
        intent.putExtra("theme_color", itemName.getTheme_color());
        intent.putExtra("theme_text_color", itemName.getTheme_text_color());
        intent.putExtra("icPreminum", itemName.getIsPremium());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the elapsedRealtime value of the last accepted tap and starts at 0.
     */
    private long mLastClickTime = 0;

    /**
     * Holds one card's views, found once when the holder is created so that binding does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        CardView mView;
        ImageView image, get, iv_heart, ic_premium;
        TextView tv;
        private RelativeLayout line, liner11;

        public ViewHolder(View itemView) {
            super(itemView);
            this.v = itemView;
            line = (RelativeLayout) v.findViewById(com.dinuscxj.progressbar.R.id.line);
            mView = (CardView) v.findViewById(R.id.mView);
            liner11 = (RelativeLayout) v.findViewById(R.id.liner);

            get = (ImageView) v.findViewById(R.id.get);
            image = (ImageView) v.findViewById(R.id.imageView1);
            ic_premium = (ImageView) v.findViewById(R.id.ic_premium);

            iv_heart = (ImageView) v.findViewById(R.id.iv_heart);
            tv = (TextView) v.findViewById(R.id.textView1);
        }
    }
}
