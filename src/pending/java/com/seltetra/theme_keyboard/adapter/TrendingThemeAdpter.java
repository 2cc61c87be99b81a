/*
 * Feeds a RecyclerView of trending online themes, binding each OnlineThemeModel to an
 * item_online_theme card with a screenshot, a premium badge and a hit count. Four views in a card
 * (the get icon, the heart, the card itself and the liner layout) each call passIntent. passIntent
 * logs the theme name to Answers when logging is enabled and opens ThemeDetailActivity with the
 * theme's fields as extras. A single last-click timestamp, shared by every listener in every row,
 * drops taps that arrive within 400 ms of the previous accepted one. The theme list is held in a
 * static field, so each new instance replaces the list seen by all instances.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.activity.ThemeDetailActivity;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class TrendingThemeAdpter extends RecyclerView.Adapter<TrendingThemeAdpter.ViewHolder>{
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
     /**
      * Static and public: the constructor assigns it, and every instance of this adapter shares
      * it.
      */
     public static ArrayList<OnlineThemeModel> data;
    private Random rand;
    int res[] = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3, R.drawable.theme_loding4,
            R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7, R.drawable.theme_loding8,
            R.drawable.theme_loding9, R.drawable.theme_loding10, R.drawable.theme_loding11, R.drawable.theme_loding12,
            R.drawable.theme_loading13, R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16,
            R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19, R.drawable.theme_loding20};
    /**
     * Shared debounce clock for all click listeners in this adapter, in
     * SystemClock.elapsedRealtime milliseconds.
     */
    private long mLastClickTime = 0;
    private Activity activity;

    public TrendingThemeAdpter(Activity act, ArrayList<OnlineThemeModel> data) {

        this.activity = act;
        TrendingThemeAdpter.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = data.get(position);

        // Returns the ad type only when the list element is a UnifiedNativeAd. onCreateViewHolder
        // inflates the same layout for either type.
        if (recyclerViewItem instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_theme, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
      // Set before the try, so the card is visible even if the binding below throws.
      holder.mView.setVisibility(View.VISIBLE);
        // Any exception during binding, such as a null premium flag or a non-numeric user_hit, is
        // swallowed. The remaining views and listeners of this recycled row then stay as they
        // were.
        try {
                final OnlineThemeModel itemName = data.get(position);
                holder.line.setVisibility(View.VISIBLE);
                // Only the exact string "1" shows the premium icon; rows are recycled, so the
                // other branch hides it.
                if (data.get(position).getIsPremium().equals("1")) {
                    holder.ic_premium.setVisibility(View.VISIBLE);
                } else {
                    holder.ic_premium.setVisibility(View.GONE);
                }
                rand = new Random();
                // Picks a loading drawable from index 0 to 18 of the twenty entries, so the last
                // one is never used. The same index serves as both placeholder and error image.
                int i = rand.nextInt(res.length - 1);

                Glide.with(activity).load(itemName.screenshot)
                        .placeholder(res[i])
                        .error(res[i])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true)
                        .into(holder.image);
                holder.liner11.setVisibility(View.VISIBLE);

                // user_hit is parsed as an integer: "12" shows "12+", while "0" or a negative
                // value is shown as is.
                if (Integer.parseInt(itemName.user_hit) > 0) {
                    holder.tv.setText(itemName.user_hit + "+");
                } else {
                    holder.tv.setText("" + itemName.user_hit);
                }

                holder.get.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Debounce example: after an accepted tap at 1000 ms, a tap at 1300 ms
                        // returns here, and one at 1450 ms passes because 450 is not below 400.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        try {
                            // If passIntent throws, the catch calls it once more with the same
                            // arguments. A second exception propagates out of the listener.
                            passIntent(itemName,position);
                        } catch (Exception e) {
                            passIntent(itemName,position);
                        }
                    }
                });
                // Same debounce and launch as the get icon, applied to the heart icon; both share
                // mLastClickTime.
                holder.iv_heart.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            try {
                                passIntent(itemName,position);
                            } catch (Exception e) {
                                passIntent(itemName,position);
                            }
                    }
                });
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            try {
                                passIntent(itemName,position);
                            } catch (Exception e) {
                                passIntent(itemName,position);
                            }
                    }
                });
                holder.liner11.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            try {
                                passIntent(itemName,position);
                            } catch (Exception e) {
                                passIntent(itemName,position);
                            }
                    }
                });

        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null static list yields zero items rather than throwing.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Logs the click when FabricLogKey.isLogAviable is true and swallows any logging error so the
     * activity still starts. It then copies the theme's fields into extras, with from_flg set to
     * "Trending".
     */
    public void passIntent(OnlineThemeModel item_name, int pos){
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Top_Trending_Theme_Click).putCustomAttribute(FabricLogKey.Top_Trending_Theme_Name, item_name.getName()));
            } catch (Exception e) {
            }
        }
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("preview", item_name.getFullpreivew());
        intent.putExtra("apply", item_name.getApplybutton());
        intent.putExtra("name", item_name.getName());
        intent.putExtra("url", item_name.getUrl());
        intent.putExtra("pkg_name", item_name.getPackName());

        intent.putExtra("img_preview", item_name.getTheme_small_preview());
        intent.putExtra("theme_direct_download_link", item_name.getTheme_direct_download_link());
        intent.putExtra("is_theme_direct_download_free", item_name.getTheme_direct_available_free());

        intent.putExtra("theme_direct_available", item_name.getTheme_direct_available());
        intent.putExtra("from_flg", "Trending");
        intent.putExtra("theme_color", item_name.getTheme_color());
        intent.putExtra("theme_text_color", item_name.getTheme_text_color());
        intent.putExtra("icPreminum", item_name.getIsPremium());

        activity.startActivity(intent);
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        ImageView get, image,ic_premium,iv_heart;
        private RelativeLayout line,liner11;
        TextView tv;
        public CardView mView;

        /**
         * Looks up every child view once per holder. The liner11 field is bound to the R.id.liner
         * view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            line = (RelativeLayout) v.findViewById(R.id.line);
            liner11 = (RelativeLayout) v.findViewById(R.id.liner);
            mView =  v.findViewById(R.id.mView);
            get = (ImageView) v.findViewById(R.id.get);
            image = (ImageView) v.findViewById(R.id.imageView1);
            ic_premium = (ImageView) v.findViewById(R.id.ic_premium);
            iv_heart = (ImageView) v.findViewById(R.id.iv_heart);
            tv = (TextView) v.findViewById(R.id.textView1);
        }
    }
}
