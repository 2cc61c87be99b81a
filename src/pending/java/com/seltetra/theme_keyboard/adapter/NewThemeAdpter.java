/*
 * Shows online themes as cards in a RecyclerView and opens ThemeDetailActivity for the tapped
 * theme. onBindViewHolder fills each card from the OnlineThemeModel at its position: it sets the
 * divider and premium badge, loads the screenshot with Glide over a random loading drawable, and
 * shows the hit count. Four views per card each pass a 400 ms debounce and then call passIntent,
 * which logs an Answers event when enabled and copies the model's fields into intent extras. The
 * debounce timestamp is one field, so every card and view shares it.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.activity.ThemeDetailActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class NewThemeAdpter extends RecyclerView.Adapter<NewThemeAdpter.ViewHolder> {

    /**
     * The caller's list, kept by reference and read by position, so changes to it appear only
     * after the caller notifies the adapter.
     */
    private ArrayList<OnlineThemeModel> data;
    private Activity activity;


    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * The elapsedRealtime of the last accepted tap, shared by all listeners in all rows; it moves
     * only when a tap gets through.
     */
    private long mLastClickTime = 0;
    private Random rand;
    private int mCounter;
    /**
     * The placeholder and error drawables; each bind picks one index at random.
     */
    int[] res = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3, R.drawable.theme_loding4, R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7, R.drawable.theme_loding8, R.drawable.theme_loding9, R.drawable.theme_loding10, R.drawable.theme_loding11, R.drawable.theme_loding12, R.drawable.theme_loading13, R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16, R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19, R.drawable.theme_loding20};

    public NewThemeAdpter(Activity activity, ArrayList<OnlineThemeModel> data) {
        this.activity = activity;
        this.data = data;


        prefs = this.activity.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    @Override
    public NewThemeAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still applies the layout's root params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_online_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewThemeAdpter.ViewHolder holder, final int position) {

        // Any exception while binding, such as parseInt failing on a non-numeric user_hit, is
        // swallowed here, so the rest of that card stays unbound and gets no click listeners on
        // this bind.
        try {
            final OnlineThemeModel itemName = data.get(position);
            holder.mView.setVisibility(View.VISIBLE);
            // matches treats its argument as a regex over the whole name, so only a name exactly
            // equal to Adload hides the divider.
            if (data.get(position).name.matches("Adload")) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // getIsPremium must not be null; "1" shows the badge and any other value hides it.
            if (data.get(position).getIsPremium().equals("1")) {
                holder.ic_premium.setVisibility(View.VISIBLE);
            } else {
                holder.ic_premium.setVisibility(View.GONE);
            }
            rand = new Random();
            // res holds 20 ids, so nextInt(19) gives an index from 0 to 18; the same drawable is
            // shown while loading and if the load fails.
            int n = rand.nextInt(res.length - 1);
            // The memory cache is skipped and the source image is cached on disk, so a rebind
            // reloads from disk rather than from memory.
            Glide.with(activity).load(itemName.screenshot)
                    .placeholder(res[n])
                    .error(res[n])
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(holder.image);

            holder.liner11.setVisibility(View.VISIBLE);

            // For example, user_hit "25" shows "25+", while "0" or a negative value is shown
            // unchanged.
            if (Integer.parseInt(itemName.user_hit) > 0) {
                holder.tv.setText(itemName.user_hit + "+");
            } else {
                holder.tv.setText("" + itemName.user_hit);
            }

            // Each listener captures this bind's item and position, so a recycled holder gets
            // fresh listeners on every bind.
            holder.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // With a tap accepted at 1000 ms, a tap at 1300 ms is dropped (300 < 400) and
                    // one at 1450 ms passes, because dropped taps leave the timestamp unchanged.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // If passIntent throws, it is called once more; an exception from that second
                    // call is not caught here.
                    try {


                        passIntent(itemName, position);


                    } catch (Exception e) {


                        passIntent(itemName, position);
                    }

                }
            });
            // The heart icon, the card and liner11 use the same debounce and retry as the get
            // button.
            holder.iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {


                        passIntent(itemName, position);


                    } catch (Exception e) {


                        passIntent(itemName, position);
                    }

                }
            });
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {


                        passIntent(itemName, position);


                    } catch (Exception e) {


                        passIntent(itemName, position);
                    }

                }
            });
            holder.liner11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {


                        passIntent(itemName, position);


                    } catch (Exception e) {


                        passIntent(itemName, position);
                    }

                }
            });

        } catch (Exception e) {

        }


    }

    /**
     * Logging runs in its own try, so a failure to log still lets the detail screen open; it runs
     * only when FabricLogKey.isLogAviable is set.
     */
    private void passIntent(OnlineThemeModel itemName, int position) {
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Top_New_Theme_Click)
                        .putCustomAttribute(FabricLogKey.Top_New_Theme_Name, itemName.getName()));
            } catch (Exception e) {

            }
        }
        // The extras use string keys that ThemeDetailActivity reads back; from_flg is fixed to New
        // for every item of this adapter.
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("preview", itemName.getFullpreivew()
        );
        intent.putExtra("apply",
                itemName.getApplybutton()
        );
        intent.putExtra("name", itemName.getName());
        intent.putExtra("url",
                itemName.getUrl());
        intent.putExtra("pkg_name",
                itemName.getPackName());
        intent.putExtra("img_preview",
                itemName.getTheme_small_preview());
        intent.putExtra("theme_direct_download_link",
                itemName.getTheme_direct_download_link());
        intent.putExtra("is_theme_direct_download_free",
                itemName.getTheme_direct_available_free());
        intent.putExtra("theme_direct_available",
                itemName.getTheme_direct_available());
        intent.putExtra("from_flg",
                "New"); // For Animated theme send Aninmated and for static "New"
        intent.putExtra("theme_color",
                itemName.getTheme_color());
        intent.putExtra("theme_text_color",
                itemName.getTheme_text_color());
        intent.putExtra("icPreminum",
                itemName.getIsPremium());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The method decrements and then compares. From the initial 0, the first call leaves -1 and
     * returns false; only a call that lands exactly on 0 returns true.
     */
    protected synchronized boolean decreaseCounter() {
        mCounter = mCounter - 1;
        return mCounter == 0;
    }

    public synchronized int getCounter() {
        return mCounter;
    }

    /**
     * Looks up the card's views once per inflated item so that binds skip findViewById; liner11 is
     * the view with id liner.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View v;
        public ImageView image, ic_premium, iv_heart, get;
        public TextView tv, app_name;
        public RelativeLayout liner11, line;
        CardView mView;


        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            line = (RelativeLayout) v.findViewById(R.id.line);
            mView = v.findViewById(R.id.mView);
            liner11 = (RelativeLayout) v.findViewById(R.id.liner);
            get = (ImageView) v.findViewById(R.id.get);
            image = (ImageView) v.findViewById(R.id.imageView1);
            ic_premium = (ImageView) v.findViewById(R.id.ic_premium);
            iv_heart = (ImageView) v.findViewById(R.id.iv_heart);
            tv = (TextView) v.findViewById(R.id.textView1);
            app_name = (TextView) v.findViewById(R.id.app_name);
        }
    }
}
