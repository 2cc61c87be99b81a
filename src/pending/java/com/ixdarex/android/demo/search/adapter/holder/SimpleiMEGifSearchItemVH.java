/*
 * Shows one GIF search result in a staggered grid cell and, when tapped, downloads the GIF and
 * hands it on. renderGif stores the Result, shows or hides the audio marker, and loads the first
 * media's GIF_TINY URL into the image behind a tinted placeholder. setupViewHolder separately
 * schedules a one-shot resize from that media's aspect ratio. A tap registers the share with
 * ApiClient and starts ShareTask, which fetches the file through Glide off the main thread.
 * shareGif then copies the file to a new .gif file and turns it into a FileProvider Uri, which
 * goes to the listener when rich GIF content is supported and to a system chooser otherwise. A tap
 * does nothing until renderGif has set result and gifUrl.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.seltetra.preference.PreferenceKeys;
import com.seltetra.preference.PreferenceManager;
import com.seltetra.services.SimpleIME;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.GifskeyUtils;
import com.ixdarex.android.core.model.impl.Result;
import com.ixdarex.android.core.network.ApiClient;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.SimpleImEGifSearchAdapter;
import com.ixdarex.android.demo.search.adapter.view.IGifSearchView;
import com.ixdarex.android.demo.search.widget.IFetchGifDimension;
import com.ixdarex.android.sdk.concurrency.WeakRefOnPreDrawListener;

import java.io.File;
import java.util.concurrent.ExecutionException;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * This class represents the view holder within the RecyclerView
 *
 * @param <CTX> An object that implements {@link IGifSearchView} such as a Fragment or Activity
 */

public class SimpleiMEGifSearchItemVH<CTX extends IGifSearchView>
        extends StaggeredGridLayoutItemViewHolder<CTX> {
    /**
     * Field initializers run after super(view, ctx) returns, so getContext() here sees the host
     * passed to the super constructor; shareGif and ShareTask use this captured value.
     */
    public Context context = getContext();

    public final ImageView imageView;
    public final View audioView;

    public IFetchGifDimension fetchGifDimension;

    public Drawable placeholderDrawable;
    public String shareUrl;
    public Result result;
    public String gifUrl;
    public SimpleImEGifSearchAdapter.Listener listener;

    /**
     * Holds the latest task; it is cleared only when a download produced a file.
     */
    public ShareTask shareTask;

    /**
     * Constructor
     *
     * @param view item view
     * @param ctx  host object reference
     */
    public SimpleiMEGifSearchItemVH(View view, CTX ctx, SimpleImEGifSearchAdapter.Listener listener) {
        super(view, ctx);

        imageView = view.findViewById(R.id.gdi_iv_image);
        audioView = view.findViewById(R.id.gdi_v_audio);

        this.listener = listener;

        int colorTint = DefaultKeyboardDataKt.getMenuBackgroundColor(context);

        // Built once per holder: the selected-emoji background recolored with the menu background
        // color.
        placeholderDrawable = CommonExtKt.changeDrawableColor(context, R.drawable.emoji_bg_selected, colorTint);

        // The click passes the constructor's listener, the same object stored in the field above.
        view.setOnClickListener(v -> shareSelectedGif(listener));
    }

    public final void shareSelectedGif(SimpleImEGifSearchAdapter.Listener listener) {
        if (!hasContext()) {
            return;
        }

        if (result == null) {
            return;
        }

        // The share is registered before the download starts, so it is counted even if the
        // download later fails.
        ApiClient.registerShare(getContext(), result.getId());

        onGifskeyItemSelected(gifUrl, listener);
    }

    public final void shareGif(File file, String shareUrl, SimpleImEGifSearchAdapter.Listener listener) {
        // This flag is saved before the null check, so it is set even when there is no file to
        // share.
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);
        // Determine the Uri of the file to share
        Uri fileUri = null;
        if (file == null) return;
        Log.w("msg", "isRichContentGIFSupported " + SimpleIME.isRichContentGIFSupported);
        if (SimpleIME.isRichContentGIFSupported) {
            // Both branches copy Glide's downloaded file into a freshly created .gif file, and the
            // Uri points at that copy rather than at the cache file.
            File outputFile = GifskeyUtils.makeDirectoryAndCreateFile(context, ".gif");
            GifskeyUtils.copyFile(file, outputFile);
            String AUTHORITY = "com.seltetra.theme_keyboard.provider";
            fileUri = FileProvider.getUriForFile(context, AUTHORITY, outputFile);
            // In this branch the Uri goes only to the listener and no chooser is opened.
            listener.onGifClicked(fileUri);
        } else {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an Activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("image/gif");
                File outputFile = GifskeyUtils.makeDirectoryAndCreateFile(context, ".gif");
                GifskeyUtils.copyFile(file, outputFile);
                String AUTHORITY = "com.seltetra.theme_keyboard.provider";
                fileUri = FileProvider.getUriForFile(context, AUTHORITY, outputFile);
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                Intent chooserIntent = Intent.createChooser(sendIntent, "Share via");
                chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void applyAspectRatio(View view, Result result, final int mode) {

        // Uses the GIF_TINY entry of the first media. Throws if the media list is empty or that
        // key is missing; renderGif and setupViewHolder check only for an empty list.
        final float aspectRatio = result.getMedias().get(0)
                .get("GIF_TINY")
                .getAspectRatio();

        view.getViewTreeObserver().addOnPreDrawListener(new WeakRefOnPreDrawListener<View>(view) {
            @Override
            public boolean onPreDraw(View view) {
                // Removing the listener first makes the resize happen once per setup; returning
                // true lets this frame draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                ViewGroup.LayoutParams lp = view.getLayoutParams();

                // mode 1: height follows the measured width
                if (mode == 1) {
                    // Example: measured width 300 and ratio 1.5 give height round(300 / 1.5) =
                    // 200.
                    lp.height = Math.round(view.getMeasuredWidth() / aspectRatio);
                }

                // mode 0: width follows the measured height
                if (mode == 0) {
                    // Example: measured height 200 and ratio 1.5 give width round(200 * 1.5) =
                    // 300.
                    lp.width = Math.round(view.getMeasuredHeight() * aspectRatio);
                }

                // The dimension that the mode did not set is reported as whatever the layout
                // params already held.
                if (fetchGifDimension != null) {
                    fetchGifDimension.onReceiveViewHolderDimension(
                            result.getId(),
                            lp.width,
                            lp.height,
                            mode);
                }
                view.setLayoutParams(lp);
                return true;
            }
        });
    }

    public void onGifskeyItemSelected(String gifUrl, SimpleImEGifSearchAdapter.Listener listener) {
        Log.w("msg", "onGifskeyItemSelected == " + gifUrl);

        // gifUrl stays null when renderGif returned early for an empty media list.
        if (gifUrl == null) {
            return;
        }
        // Each tap builds a new task; a running earlier task is replaced in the field but not
        // cancelled.
        shareTask = new ShareTask(context, listener);
        shareTask.execute(gifUrl);
    }

    /**
     * Render method for tenor GIFs
     *
     * @param result tenor GIF object
     */
    public void renderGif(@Nullable Result result) {
        if (result == null || !hasContext()) {
            return;
        }

        this.result = result;

        // Audio visibility is set before the empty-media check, so it reflects the result even
        // when no image loads.
        if (result.isHasAudio()) {
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioView.setVisibility(View.GONE);
        }

        if (AbstractListUtils.isEmpty(result.getMedias())) {
            return;
        }

        gifUrl = result.getMedias().get(0).get("GIF_TINY").getUrl();

        Log.w("msg", "gif main bg color===" + DefaultKeyboardDataKt.getMenuIconColor(context));

        // Glide is bounded by the ImageView's max width and height, not by its measured size.
        Glide.with(getContext())
                .load(gifUrl)
                .placeholder(placeholderDrawable)
                .override(imageView.getMaxWidth(), imageView.getMaxHeight())
                .into(imageView);
    }

    public void setFetchGifHeightListener(IFetchGifDimension fetchGifHeight) {
        this.fetchGifDimension = fetchGifHeight;
    }

    /**
     * Main logic to setup each view holder
     *
     * @param result   tenor GIF
     * @param spanMode 1 sizes the height from the width, 0 sizes the width from the height
     * @return true if the view holder was set up
     */
    public boolean setupViewHolder(@Nullable Result result, int spanMode) {
        // On false, no resize is scheduled for this item.
        if (result == null || !hasContext() || AbstractListUtils.isEmpty(result.getMedias())) {
            return false;
        }

        applyAspectRatio(itemView, result, spanMode);

        return true;
    }

    public class ShareTask extends AsyncTask<String, Void, File> {
        public final Context context;
        public SimpleImEGifSearchAdapter.Listener listener;

        public ShareTask(Context context, SimpleImEGifSearchAdapter.Listener listener) {
            Log.w("msg", "GifskeyShareTask == ");
            this.listener = listener;
            this.context = context;
        }

        @Override
        public File doInBackground(String... params) {
            // Writes the holder's shareUrl field, which onPostExecute later passes to shareGif.
            shareUrl = params[0];
            File fileToBeShared = null;
            try {
                Log.w("msg", "GifskeyShareTask parse  == " + Uri.parse(shareUrl));
                // get() blocks this background thread until Glide has downloaded the file at its
                // original size.
                fileToBeShared = Glide.with(context)
                        .load(Uri.parse(shareUrl))
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (InterruptedException | ExecutionException ignored) {
            }
            // Null when the download was interrupted or failed.
            return fileToBeShared;
        }


        @Override
        public void onPostExecute(File file) {
            // A null file shares nothing and leaves shareTask set.
            if (file != null) {
                shareTask = null;
                Log.w("msg", "GifskeyShareTask file  == " + file);
                shareGif(file, shareUrl, listener);
            }
        }
    }
}
