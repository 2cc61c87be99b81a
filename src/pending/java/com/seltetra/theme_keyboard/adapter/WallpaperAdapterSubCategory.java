/*
 * Pages through wallpapers, one per model. Each page is inflated from wallpaper_pager_item and
 * added to the container, and the page view itself is returned as the page's key object. Glide
 * loads the full image from allURL.DefURL plus the model's background path, showing the preview
 * path as a thumbnail meanwhile. The progress bar is hidden once the full image is ready, and the
 * ic_wallpaper drawable is shown if loading fails. destroyItem removes the page view again.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class WallpaperAdapterSubCategory extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private ArrayList<WallpaperCategorymodel> wallpaperModels;
    /**
     * This field and progress_circular are overwritten by each instantiateItem call, so they hold
     * the views of the most recently created page.
     */
    private ImageView imageView;
    ProgressBar progress_circular;

    public WallpaperAdapterSubCategory(Context context, ArrayList<WallpaperCategorymodel> wallpaperModels) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.wallpaperModels = wallpaperModels;
    }

    @Override
    public int getCount() {
        return wallpaperModels.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches because instantiateItem returns the inflated page view as the key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.wallpaper_pager_item, container, false);
        imageView = itemView.findViewById(R.id.imageView);
        // The progress bar is found by an id taken from the com.onesignal R class.
        progress_circular = itemView.findViewById(com.onesignal.R.id.progress_circular);

        // Views of this page, so the callbacks do not touch a page created later
        final ImageView pageImageView = imageView;
        final ProgressBar pageProgress = progress_circular;

        Glide.with(mContext)
                .load(allURL.DefURL + wallpaperModels.get(position).getBackground_img())

                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // Sets the fallback image and returns false so Glide still does its own
                        // failure handling; the progress bar stays visible in this case.
                        pageImageView.setImageResource(R.drawable.ic_wallpaper);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        // Returning false lets Glide put the drawable into the target itself.
                        pageProgress.setVisibility(View.INVISIBLE);
                        return false;
                    }

                }).thumbnail(Glide.with(mContext).load(allURL.DefURL + wallpaperModels.get(position).getPreview_img()))
                .into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of wallpaper_pager_item to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
