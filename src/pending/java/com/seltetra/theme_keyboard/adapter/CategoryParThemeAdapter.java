/*
 * Shows online themes in a RecyclerView, each with a screenshot, a premium badge and a hit count,
 * and opens ThemeDetailActivity for the theme that is tapped. onBindViewHolder fills a row and
 * attaches four click listeners that each lead to passIntent, which copies the model's fields into
 * intent extras. One mLastClickTime is shared by every row and every tap target, and it drops any
 * tap that comes within 700 ms of the last accepted one.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.activity.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class CategoryParThemeAdapter extends RecyclerView.Adapter<CategoryParThemeAdapter.ViewHolder> {

    ArrayList<OnlineThemeModel> tempResults;
    Context context;
    AppCompatActivity activity;


    /**
     * The constructor keeps only the context, the list and the activity; the page argument is not
     * stored.
     */
    public CategoryParThemeAdapter(Context context, ArrayList<OnlineThemeModel> tempResults, String page, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.tempResults = tempResults;
        this.activity = appCompatActivity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_theme, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final OnlineThemeModel itemName = tempResults.get(position);

        // isPremium is compared with the string "1", and any other value hides the badge. Both
        // branches are needed because a recycled holder keeps the visibility it was last given.
        if (tempResults.get(position).getIsPremium().equals("1")){
            holder.ic_premium.setVisibility(View.VISIBLE);
        }else {
            holder.ic_premium.setVisibility(View.GONE);
        }
        // A random index into res picks the placeholder shown while Glide loads the screenshot, so
        // the same row can show a different placeholder each time it is rebound.
        rand = new Random();
        int randomNumberInclusive = rand.nextInt(res.length - 1);
        Glide.with(context)
                .load(itemName.getScreenshot())
                .placeholder(res[randomNumberInclusive])
                .into(holder.cat_preview);

        // user_hit is parsed as a number. A positive count gets a plus sign, so "25" shows as
        // "25+", while "0" shows as "0".
        if (Integer.parseInt(itemName.user_hit) > 0) {
            holder.app_name.setText(itemName.user_hit + "+");
        } else {
            holder.app_name.setText("" + itemName.user_hit);
        }

        // The preview, the row layout, the heart icon and the get icon all run the same debounced
        // handler, so the whole row acts as one target.
        holder.cat_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and is not moved by clock changes. For example,
                // a tap accepted at 10000 ms blocks any other tap, on any row, until 10700 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    passIntent(itemName);
                } catch (Exception e) {
                    passIntent(itemName);
                }

            }
        });

        holder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    passIntent(itemName);
                } catch (Exception e) {
                    passIntent(itemName);
                }


            }
        });
        holder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    passIntent(itemName);
                } catch (Exception e) {
                    passIntent(itemName);
                }

            }
        });

        holder.get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    passIntent(itemName);
                } catch (Exception e) {
                    passIntent(itemName);
                }

            }
        });
    }

    /**
     * Every extra is keyed by a fixed string, so renaming a key changes what ThemeDetailActivity
     * receives under that key.
     */
    private void passIntent(OnlineThemeModel model) {

        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("preview", model.getFullpreivew());
        intent.putExtra("apply", model.getApplybutton());
        intent.putExtra("name", model.getName());
        intent.putExtra("url", model.getUrl());
        intent.putExtra("pkg_name", model.getPackName());
        intent.putExtra("img_preview", model.getTheme_small_preview());
        intent.putExtra("theme_direct_download_link", model.getTheme_direct_download_link());
        intent.putExtra("theme_direct_available", model.getTheme_direct_available());
        intent.putExtra("is_theme_direct_download_free", model.getTheme_direct_available_free());
        // Only a theme_type of exactly "notlive" sends from_flg "New"; every other value sends
        // "Animated".
        if (!model.getTheme_type().equals("notlive")) {
            intent.putExtra("from_flg", "Animated");
        } else {
            intent.putExtra("from_flg", "New");
        }
        intent.putExtra("theme_color", model.getTheme_color());
        intent.putExtra("theme_text_color", model.getTheme_text_color());
        intent.putExtra("icPreminum", model.getIsPremium());
        activity.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return tempResults.size();
    }


    /**
     * The holder looks up the six child views once per inflated row, so binding only sets data and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cat_preview, ic_premium, iv_heart, get;
        TextView app_name;
        RelativeLayout liner;

        public ViewHolder(View itemView) {
            super(itemView);
            cat_preview = (ImageView) itemView.findViewById(R.id.cat_preview);
            get = (ImageView) itemView.findViewById(R.id.get);
            ic_premium = (ImageView) itemView.findViewById(R.id.ic_premium);
            iv_heart = (ImageView) itemView.findViewById(R.id.iv_heart);
            app_name = (TextView) itemView.findViewById(R.id.app_name);
            liner = (RelativeLayout) itemView.findViewById(R.id.liner);

        }
    }

    /**
     * rand is created anew on each bind, and res lists the twenty loading drawables used as
     * placeholders.
     */
    private Random rand;
    int[] res = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3,
            R.drawable.theme_loding4, R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7,
            R.drawable.theme_loding8, R.drawable.theme_loding9, R.drawable.theme_loding10,
            R.drawable.theme_loding11, R.drawable.theme_loding12, R.drawable.theme_loading13,
            R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16,
            R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19,
            R.drawable.theme_loding20};

    /**
     * This field is shared by all rows, so the debounce covers the whole adapter rather than each
     * item; it starts at 0, so the first tap passes.
     */
    private long mLastClickTime = 0;
}
