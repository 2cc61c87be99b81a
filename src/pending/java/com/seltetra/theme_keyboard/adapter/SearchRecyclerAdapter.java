/*
 * Shows theme search results in a RecyclerView and opens ThemeDetailActivity for a tapped result.
 * onBindViewHolder sets the premium badge, loads the screenshot with Glide over a random loading
 * drawable, shows the hit count, and attaches the same handler to six views of the card. Each
 * handler must pass a 700 ms debounce shared by the whole adapter before it calls passIntent.
 * passIntent copies the model's fields into intent extras and picks from_flg from the theme type.
 * context serves image loading and activity starts the detail screen.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.activity.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SearchRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    AppCompatActivity activity;
    /**
     * The caller's list, kept by reference and read by position.
     */
    ArrayList<OnlineThemeModel> searchResult;
    /**
     * Holds the most recently inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View itemView;
    /**
     * The last accepted tap time in elapsedRealtime milliseconds, shared by every listener of
     * every row.
     */
    private long mLastClickTime = 0;
    private Random rand;

    /**
     * Loading placeholders; each bind chooses one at random.
     */
    int[] res = { R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3, R.drawable.theme_loding4,R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7, R.drawable.theme_loding8, R.drawable.theme_loding9, R.drawable.theme_loding10, R.drawable.theme_loding11, R.drawable.theme_loding12, R.drawable.theme_loading13, R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16, R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19, R.drawable.theme_loding20
               };

    /**
     * context is used for Glide and activity for startActivity, so both must stay valid while rows
     * bind and taps arrive.
     */
    public SearchRecyclerAdapter(Context context, ArrayList<OnlineThemeModel> searchResult, String keyword, AppCompatActivity activity) {
        this.context = context;
        this.searchResult = searchResult;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search__theme, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final OnlineThemeModel itemName = searchResult.get(position);
        // getIsPremium must not be null; "1" shows the badge and anything else hides it.
        if (searchResult.get(position).getIsPremium().equals("1")){
            viewHolder.ic_premium.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ic_premium.setVisibility(View.GONE);
        }

        rand = new Random();
        // With 20 ids in res, nextInt(19) yields an index from 0 to 18.
        int n =rand.nextInt(res.length - 1);
        Glide.with(context).load(itemName.screenshot)
                .placeholder(res[n])
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(viewHolder.image_theme);
        // No try surrounds this, so a non-numeric user_hit makes parseInt throw out of
        // onBindViewHolder. For example, "7" shows "7+" and "0" shows "0".
        if (Integer.parseInt(itemName.user_hit) > 0) {
            viewHolder.userhint.setText(itemName.user_hit + "+");
        } else viewHolder.userhint.setText("" + itemName.user_hit);

        // All six listeners capture this bind's item, so rebinding a recycled holder replaces them
        // with ones for the new item.
        viewHolder.get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // After a tap accepted at 2000 ms, a tap at 2500 ms is dropped (500 < 700) and one
                // at 2800 ms opens the detail screen, because dropped taps leave the timestamp
                // unchanged.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A failing passIntent is tried once more, and a second failure propagates out of
                // onClick.
                try {

                    passIntent(itemName);

                } catch (Exception e) {
                    passIntent(itemName);
                }

            }
        });
        viewHolder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
        viewHolder.card_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
        viewHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
        viewHolder.rel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
        viewHolder.search_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
     * Builds the intent from the model's getters; the keys must match those ThemeDetailActivity
     * reads.
     */
    private void passIntent(OnlineThemeModel itemName) {
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("preview", itemName.getFullpreivew());
        intent.putExtra("apply", itemName.getApplybutton());
        intent.putExtra("name", itemName.getName());
        intent.putExtra("url", itemName.getUrl());
        intent.putExtra("pkg_name", itemName.getPackName());
        intent.putExtra("img_preview", itemName.getTheme_small_preview());
        intent.putExtra("theme_direct_download_link", itemName.getTheme_direct_download_link());
        intent.putExtra("is_theme_direct_download_free", itemName.getTheme_direct_available_free());
        intent.putExtra("theme_direct_available", itemName.getTheme_direct_available());
        Log.w("msg", "getTheme_type== " + itemName.getTheme_type() );
        // Only the exact string notlive sends New, and any other type sends Animated. A null type
        // throws here, before startActivity runs.
        if (itemName.getTheme_type() .equals("notlive")) {   // For Animated theme send Aninmated and for static "New"
            intent.putExtra("from_flg", "New");
        } else {
            intent.putExtra("from_flg", "Animated");
        }
        intent.putExtra("theme_color", itemName.getTheme_color());
        intent.putExtra("theme_text_color", itemName.getTheme_text_color());
        intent.putExtra("icPreminum", itemName.getIsPremium());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return searchResult.size();
    }

    /**
     * Caches the card's views once per inflated item; rel_search and search_liner are private, yet
     * the adapter can use them because Java allows access within the same top-level class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View v;
        public ImageView image_theme, get, ic_premium, iv_heart;
        private RelativeLayout rel_search,search_liner;

        TextView userhint;
        CardView card_effect;

        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            rel_search = v.findViewById(R.id.rel_search);
            search_liner = v.findViewById(R.id.search_liner);
            get = v.findViewById(R.id.get);
            ic_premium = v.findViewById(R.id.ic_premium);
            image_theme = v.findViewById(R.id.image_theme);
            iv_heart = v.findViewById(R.id.iv_heart);
            card_effect = v.findViewById(R.id.card_effect);
            userhint = v.findViewById(R.id.userhint);

        }
    }
}
