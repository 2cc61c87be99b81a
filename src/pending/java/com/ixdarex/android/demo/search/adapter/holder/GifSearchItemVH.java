/*
 * Renders one GIF search result, sizes its cell, and shares the GIF when tapped. renderGif stores
 * the result and the tiny GIF URL and loads it with Glide. setupViewHolder later resizes the item
 * to the media's aspect ratio. A click registers the share, then ShareTask downloads the GIF off
 * the main thread, and onPostExecute hands the file to shareGif, which copies it and opens a
 * system share chooser.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.seltetra.fragments.GIFMainFragment;
import com.seltetra.preference.PreferenceKeys;
import com.seltetra.preference.PreferenceManager;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.utility.FabricLog;
import com.seltetra.utility.GifskeyUtils;
import com.ixdarex.android.core.network.ApiClient;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.demo.search.widget.IFetchGifDimension;
import com.ixdarex.android.sdk.concurrency.WeakRefOnPreDrawListener;

import java.io.File;
import java.util.concurrent.ExecutionException;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifSearchItemVH<CTX extends IGifSearchView> extends StaggeredGridLayoutItemViewHolder<CTX> {


    public final ImageView imageView;
    public final View audioView;
    /**
     * This is set only by renderGif. Clicks do nothing while it is null.
     */
    public com.ixdarex.android.core.model.impl.Result result;
    public ShareTask shareTask;
    /**
     * Field initializers run after the super constructor, so getContext already reflects the
     * reference passed in.
     */
    public Context context = getContext();
    public String shareUrl;
    /**
     * This is written by renderGif and read on click, so a render must happen before sharing can
     * start.
     */
    public String gifUrl;
    public IFetchGifDimension fetchGifDimension;



    public GifSearchItemVH(View itemView, CTX ref) {
        super(itemView, ref);

        this.imageView = (ImageView) itemView.findViewById(R.id.gdi_iv_image);
        this.audioView = itemView.findViewById(R.id.gdi_v_audio);

        // Tapping anywhere on the item starts the share flow.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSelectedGif();
            }
        });
    }

    /**
     * The share is registered with the API before the download starts. Without a context or a
     * rendered result, nothing happens.
     */
    public final void shareSelectedGif() {
        if (!hasContext()) {
            return;
        }

        if (this.result == null) {
            return;
        }


        ApiClient.registerShare(getContext(), result.getId());
        onGifskeyItemSelected(gifUrl);
    }


    public final void shareGif(File file, String shareurl) {


        // The flag is saved even when file is null and no chooser opens.
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);
        if (file != null) {

            try {

                FabricLog.logAdapter("GIF", FireBaseLogKey.click, FireBaseLogKey.share);
                Log.w("msg", "Share Gif== ");


                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("image/gif");


                // The download is copied to a newly created .gif file, and that copy is exposed
                // through the FileProvider authority so the receiving app can read it.
                File f = GifskeyUtils.makeDirectoryAndCreateFile(context, ".gif");


                GifskeyUtils.copyFile(file, f);
                Uri uri = FileProvider.getUriForFile(context, "com.seltetra.theme_keyboard.provider", f);


                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

                Intent intent = Intent.createChooser(sharingIntent, "Share via");
                // The chooser is started from a non-activity context, so it needs the new-task
                // flag as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            } catch (Exception E) {
            }
        }
    }


    /**
     * pivotSide chooses which measured side stays fixed; other values only report the current
     * size.
     */
    public final void adjustViewSize(View targetView, final com.ixdarex.android.core.model.impl.Result result, final int pivotSide) {
        // The result must have at least one media map with a GIF_TINY entry, or this throws.
        final float aspectRatio = result.getMedias().get(0).get("GIF_TINY").getAspectRatio();

        targetView.getViewTreeObserver().addOnPreDrawListener(new WeakRefOnPreDrawListener<View>(targetView) {
            @Override
            public boolean onPreDraw(View targetView) {
                // The listener removes itself, so the resize runs once per call, on the next
                // pre-draw.
                targetView.getViewTreeObserver().removeOnPreDrawListener(this);

                ViewGroup.LayoutParams lp = targetView.getLayoutParams();

                // 1: height follows width, 0: width follows height
                if (pivotSide == 1) {
                    // A measured width of 300 with aspect ratio 1.5 gives height 300 / 1.5 = 200.
                    // In the other mode, height 200 gives width 300.
                    lp.height = Math.round(targetView.getMeasuredWidth() / aspectRatio);
                }

                if (pivotSide == 0) {
                    lp.width = Math.round(targetView.getMeasuredHeight() * aspectRatio);
                }

                // The listener gets the new size before it is applied, keyed by the result id.
                if (fetchGifDimension != null) {
                    fetchGifDimension.onReceiveViewHolderDimension(result.getId(), lp.width, lp.height, pivotSide);
                }

                targetView.setLayoutParams(lp);

                return true;
            }
        });
    }

    /**
     * A null URL, such as a click before any render, is ignored. Each call starts a new ShareTask
     * and replaces the stored reference.
     */
    public void onGifskeyItemSelected(String shareurl) {
        Log.w("msg", "onGifskeyItemSelected == " + shareurl);
        if (shareurl == null) {
            return;
        }
        shareTask = new ShareTask(this.context);
        shareTask.execute(shareurl);
    }


    /**
     * render a GIF
     *
     * @param result media object
     */
    public void renderGif(@Nullable com.ixdarex.android.core.model.impl.Result result) {
        if (result == null) {
            return;
        }

        if (!hasContext()) {
            return;
        }

        this.result = result;

        // Audio visibility is updated before the media check, so it reflects the result even when
        // there is no image to load.
        if (result.isHasAudio()) {
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioView.setVisibility(View.GONE);
        }

        if (AbstractListUtils.isEmpty(result.getMedias())) {
            return;
        }

        // These are static progress views that must already exist, or this throws. They are hidden
        // once any result with media renders.
        GIFMainFragment.rv_categorydata_progress.setVisibility(View.GONE);
        GIFMainFragment.category_progress.setVisibility(View.GONE);
        GIFMainFragment.search_tag_progress.setVisibility(View.GONE);

        // The first media's tiny GIF URL is the one both displayed and later shared.
        gifUrl = result.getMedias().get(0).get("GIF_TINY").getUrl();

        // The image is requested at the ImageView's maximum size, with a colour placeholder shown
        // while loading.
        Glide.with(getContext()).load(gifUrl).placeholder(R.color.dlg_divider_color)
                .override(imageView.getMaxWidth(), imageView.getMaxHeight())
                .into(imageView);
    }

    public void setFetchGifHeightListener(IFetchGifDimension fetchGifDimension) {
        this.fetchGifDimension = fetchGifDimension;
    }

    /**
     * Returns false without scheduling a resize when the result is null or there is no context,
     * and true once the pre-draw resize is queued.
     */
    public boolean setupViewHolder(@Nullable com.ixdarex.android.core.model.impl.Result result, int pivotSide) {
        if (result == null) {
            return false;
        }

        if (!hasContext()) {
            return false;
        }

        adjustViewSize(itemView, result, pivotSide);
        return true;
    }


    /**
     * As an inner class, it writes shareUrl and clears shareTask on the holder that created it.
     */
    public class ShareTask extends AsyncTask<String, Void, File> {
        public final Context context;


        public ShareTask(Context context) {
            Log.w("msg", "GifskeyShareTask == ");

            this.context = context;

        }

        @Override
        public File doInBackground(String... params) {
            // Only the first parameter is used; onGifskeyItemSelected always passes exactly one
            // URL.
            shareUrl = params[0];
            try {
                Log.w("msg", "GifskeyShareTask parse  == " + Uri.parse(shareUrl));

                // get() blocks this background thread until Glide has the file cached on disk.
                return Glide.with(this.context).load(Uri.parse(shareUrl)).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (InterruptedException | ExecutionException e) {

                // An interrupted or failed download returns null, and onPostExecute then does
                // nothing.
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            // shareTask is cleared only after a successful download, then the file is passed on to
            // be shared.
            if (file != null) {
                shareTask = null;
                Log.w("msg", "GifskeyShareTask file  == " + file);
                shareGif(file, shareUrl);
            }
        }
    }
}
