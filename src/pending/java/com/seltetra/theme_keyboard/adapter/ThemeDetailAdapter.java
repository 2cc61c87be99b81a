/*
 * Shows recommended themes in a list, each row with a Glide-loaded screenshot and the theme name.
 * Tapping a row first logs the name to Answers when FabricLogKey.isLogAviable is set. If the theme
 * is marked directly available and has a non-empty download link, the tap opens
 * ThemeDetailActivity with the theme's fields as extras. Otherwise it sends the user to the
 * theme's store page through goToApp. In both cases the hosting Activity is then finished, so the
 * context passed in must be an Activity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class ThemeDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Placeholder and error drawables; getView picks one of them at random on each bind.
     */
    int res[] = {R.drawable.theme_loding2, R.drawable.theme_loding2, R.drawable.theme_loding2, R.drawable.theme_loding2, R.drawable.theme_loding2};
    private final Context activity;
    private Random rand;

    private ArrayList<OnlineThemeModel> staticThemeData;

    public ThemeDetailAdapter(Context context, ArrayList<OnlineThemeModel> arrayListth) {
        this.activity = context;
        staticThemeData = arrayListth;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Opens the Play Store details page for packName over http, with the no-history, multiple-task
     * and new-document flags. If no activity handles that intent, it retries with a market: URI;
     * any other failure shows a toast. The WrongConstant suppression covers the combined flag
     * value passed to addFlags.
     */
    @SuppressLint("WrongConstant")
    public void goToApp(Context context, String pkdName, String packName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packName));
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
            intent.addFlags(flags);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // This fallback call sits inside a catch block, so an exception it throws is not
            // handled by the toast branch below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName)));
        } catch (Exception e) {
            Toast.makeText(context, "Error,Try Again Later", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getCount() {
        return staticThemeData.size();
    }

    @Override
    public Object getItem(int position) {
        return staticThemeData.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder1;
        if (view == null) {
            view = inflater.inflate(R.layout.item_recommended_theme, null);

            viewHolder1 = new ViewHolder(view);
            view.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder) view.getTag();
        }
        // The model is fetched once and captured as final, so the click listener below reads this
        // row's theme.
        final OnlineThemeModel itemName = (OnlineThemeModel) staticThemeData.get(position);

        rand = new Random();
        // nextInt(res.length - 1) yields 0 to 3 for the five-entry array, so the last entry is
        // never chosen. All five entries hold the same drawable.
        int i = rand.nextInt(res.length - 1);

        // The screenshot skips Glide's memory cache and uses the SOURCE disk cache strategy, so
        // rebinding a row reads the image from disk rather than memory.
        Glide.with(activity).load(staticThemeData.get(position).screenshot)
                .placeholder(res[i])
                .error(res[i])
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true)
                .into(viewHolder1.image);

        viewHolder1.textView1.setText(staticThemeData.get(position).getName());


        viewHolder1.mView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Recommended_Theme_Click_Log).putCustomAttribute(FabricLogKey.Recommended_Theme_Click_Tag, itemName.getName()));
                    } catch (Exception e) {
                    }
                }
                // Direct opening needs theme_direct_available to equal "1" and a non-null,
                // non-empty download link. A theme with "1" but an empty link, or with any other
                // flag value, goes to the store instead.
                if (itemName.getTheme_direct_available() != null && itemName.getTheme_direct_available().equals("1") && (itemName.getTheme_direct_download_link() != null && !itemName.getTheme_direct_download_link().equals(""))) {
                    Intent intent = new Intent(activity, ThemeDetailActivity.class);
                    Log.w("msg", "img_preview " + itemName.getTheme_small_preview());
                    intent.putExtra("preview", itemName.getFullpreivew());
                    intent.putExtra("apply", itemName.getApplybutton());
                    intent.putExtra("name", itemName.getName());
                    intent.putExtra("url", itemName.getUrl());
                    intent.putExtra("pkg_name", itemName.getPackName());

                    intent.putExtra("img_preview", itemName.getTheme_small_preview());

                    intent.putExtra("theme_direct_download_link", itemName.getTheme_direct_download_link());
                    intent.putExtra("theme_direct_available", itemName.getTheme_direct_available());
                    intent.putExtra("is_theme_direct_download_free", itemName.getTheme_direct_available_free());

                    // from_flg tags this launch as "Recommended" for the receiving activity.
                    intent.putExtra("from_flg", "Recommended");
                    intent.putExtra("theme_color", itemName.getTheme_color());
                    intent.putExtra("theme_text_color", itemName.getTheme_text_color());
                    intent.putExtra("icPreminum", itemName.getIsPremium());
                    activity.startActivity(intent);
                } else {
                    goToApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).getPackName());
                }
                ((Activity) activity).finish();
            }
        });



        return view;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        ImageView image;
        TextView textView1;
        View mView;
        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            image = (ImageView) v.findViewById(R.id.imageView1);
            mView = (View) v.findViewById(R.id.mView);
            textView1 = (TextView) v.findViewById(R.id.textView1);
        }
    }
}
