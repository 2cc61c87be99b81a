/*
 * Binds a list of wallpaper preview records to cards in a RecyclerView, loading each preview image
 * with Glide from allURL.DefURL plus the record's preview path. When the stored flag
 * "is_wallpaper_list_ad_enabled" reads "true", the row at position 2 hides its wallpaper card and
 * shows an ad area instead. That ad area requests a native ad through AdLoader and keeps a loader
 * visible until the load callback fills the template. Because holders are recycled, every bind
 * sets the visibility of both the card and the ad area. A tap on a card writes the position,
 * category and whole list into static fields of allURL and only then starts
 * WallpaperFullScreenActivity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.PreferenceManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.theme_keyboard.activity.WallpaperActivity;
import com.seltetra.theme_keyboard.activity.WallpaperFullScreenActivity;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.WallpaperListTemplateView;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Wallpaper preview list. The item at index 2 can be taken over by a native ad, and tapping an
 * item opens the full-screen view.
 */
public class WallpaperDynamicFragmentAdapter extends RecyclerView.Adapter<WallpaperDynamicFragmentAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, and handed as-is to allURL.arrayItemCategory on a tap, so the
     * caller, this adapter and the full-screen screen all work on one list object.
     */
    private ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList;
    /**
     * Used for the preference lookup, the ad unit id, the AdLoader, Glide and startActivity;
     * layout inflation uses the parent's context instead.
     */
    Context mContext;

    public WallpaperDynamicFragmentAdapter(Context context, ArrayList<WallpaperCategorymodel> catarray) {
        this.wallpaperCategorymodelArrayList = catarray;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same wallpaper_data layout, which holds both the wallpaper card and
        // the ad area, so onBindViewHolder can switch between them. attachToRoot is false because
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The third item shows a native ad when it is enabled
        if (position == 2 && PreferenceManager.getStringData(mContext, "is_wallpaper_list_ad_enabled").equals("true")) {

            // The ad replaces row 2 rather than being inserted. The wallpaper at index 2 gets no
            // visible card, though Glide still loads its preview into the hidden view below. With
            // the flag missing or "false", position 2 binds like any other row.
            holder.admob_native_main_layout.setVisibility(View.VISIBLE);
            holder.mView.setVisibility(View.GONE);
            holder.admob_native_template.setVisibility(View.GONE);
            // The loader stays visible until an ad arrives, and stays visible if loading fails or
            // throws.
            holder.loaderContainer.setVisibility(View.VISIBLE);
            holder.loaderContainer.setGravity(Gravity.CENTER);

            // The try repeats the states just set, so the holder looks the same whether the
            // request starts or the catch runs.
            try {
                holder.admob_native_template.setVisibility(View.GONE);
                holder.loaderContainer.setVisibility(View.VISIBLE);
                holder.admob_native_main_layout.setVisibility(View.VISIBLE);
                // A new ad request starts every time position 2 is bound.
                AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getString(R.string.admob_native_new))
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.w("msg", "onUnifiedNativeAdLoaded");
                                // The ad arrives asynchronously, and by then the holder may have
                                // been rebound to another row or detached, with adapter position
                                // -1. Such an ad is destroyed rather than shown, so a late ad
                                // never covers a wallpaper. Example: the holder is bound at 2,
                                // scrolled away and rebound at 9, and the ad then arrives;
                                // getAdapterPosition returns 9, so the ad is discarded.
                                if (holder.getAdapterPosition() != 2) {
                                    unifiedNativeAd.destroy();
                                    return;
                                }
                                // This is the only path that shows the template and hides the
                                // loader.
                                holder.admob_native_template.setNativeAd(unifiedNativeAd);
                                holder.admob_native_template.setVisibility(View.VISIBLE);
                                holder.admob_native_main_layout.setVisibility(View.VISIBLE);
                                holder.loaderContainer.setVisibility(View.GONE);
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                Log.w("msg", "onAdFailedToLoad " + errorCode);
                                // Same stale-holder check as the load callback, so a recycled
                                // holder's wallpaper state is not touched. For a current holder,
                                // the loader stays in place of the ad and nothing here retries the
                                // request.
                                if (holder.getAdapterPosition() != 2) {
                                    return;
                                }
                                holder.admob_native_main_layout.setVisibility(View.VISIBLE);
                                holder.admob_native_template.setVisibility(View.GONE);
                                holder.loaderContainer.setVisibility(View.VISIBLE);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();
                // MediationHelper builds the request for the native ad type. loadAd returns at
                // once, and the outcome reaches one of the two callbacks above.
                adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
            } catch (Exception e) {
                // Any exception while building or starting the request leaves the same loader-only
                // state as a failed load.
                holder.admob_native_main_layout.setVisibility(View.VISIBLE);
                holder.admob_native_template.setVisibility(View.GONE);
                holder.loaderContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Holders are recycled, so a holder that showed the ad must be reset here before it
            // shows a wallpaper.
            holder.admob_native_main_layout.setVisibility(View.GONE);
            holder.mView.setVisibility(View.VISIBLE);
        }

        // WallpaperActivity.width must already be set, since each preview takes its width from it.
        holder.img_wallpaper_preview.getLayoutParams().width = WallpaperActivity.width;

        // The URL is plain string concatenation of allURL.DefURL and the preview path with no
        // separator added, so the path must supply any slash it needs.
        Glide.with(mContext)
                .load(allURL.DefURL + wallpaperCategorymodelArrayList.get(position).getPreview_img())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        holder.img_wallpaper_preview.setImageResource(R.drawable.ic_wallpaper);
                        // Returning false leaves the event unconsumed, so Glide still passes the
                        // failure on to the ImageView target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        // Only a successful load hides the spinner. On failure only the
                        // placeholder icon is set.
                        holder.progress_circular.setVisibility(View.GONE);
                        // Returning false lets Glide place the loaded drawable into the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(holder.img_wallpaper_preview);

        // The click target is the ripple layout, not the card. The listener is replaced on every
        // bind, so it holds the position from the latest bind of this holder.
        holder.font_ripple_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allLang = new Intent(mContext, WallpaperFullScreenActivity.class);
                // The full-screen activity reads its position, title and list from these static
                // fields, so they must be set before startActivity.
                allURL.CATEGORY_POSITION = position;
                allURL.CATEGORY_TITLE = wallpaperCategorymodelArrayList.get(position).getCategory();
                allURL.arrayItemCategory = wallpaperCategorymodelArrayList;
                mContext.startActivity(allLang);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only wallpaper records, because the ad takes over index 2 instead of adding a
        // row. A list with fewer than three items therefore never shows the ad.
        return wallpaperCategorymodelArrayList.size();
    }

    /**
     * Holds both halves of a row: the wallpaper card (mView with its ripple, image and spinner)
     * and the ad area (outer layout, template and loader container).
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mView;
        MaterialRippleLayout font_ripple_lay;
        ImageView img_wallpaper_preview;
        ProgressBar progress_circular;
        WallpaperListTemplateView admob_native_template;
        LinearLayout loaderContainer;
        RelativeLayout admob_native_main_layout;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_wallpaper_preview = itemView.findViewById(R.id.img_wallpaper_preview);
            progress_circular = itemView.findViewById(com.onesignal.R.id.progress_circular);
            font_ripple_lay = itemView.findViewById(R.id.font_ripple_lay);
            mView = itemView.findViewById(R.id.mView);
            admob_native_template = itemView.findViewById(R.id.admob_native_template);
            admob_native_main_layout = itemView.findViewById(R.id.admob_native_main_layout);
            loaderContainer = itemView.findViewById(R.id.admob_ad_loader_layout);
        }
    }
}
