/*
 * Binds one tag cell in a grid. render stores the Tag, sets its name and starts loading its image,
 * with the progress bar visible until GifLoader reports success or failure. A tap forwards the
 * tag's search term to the item click listener under the key "KEY_QUERY", so render must run
 * before the cell is clicked. setName and loadImage return the holder, which lets render chain
 * them.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltetra.fragments.GIFMainFragment;
import com.ixdarex.android.core.loader.GlideTaskParams;
import com.ixdarex.android.core.loader.WeakRefContentLoaderTaskListener;
import com.ixdarex.android.core.loader.gif.GifLoader;
import com.ixdarex.android.core.model.impl.Tag;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.TagsAdapter;
import com.ixdarex.android.demo.search.adapter.view.IMainView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * This class represents the view holder within the RecyclerView
 *
 * @param <CTX> An object that implements {@link IMainView} such as a Fragment or Activity
 */

public class TagItemVH<CTX extends IMainView>
        extends StaggeredGridLayoutItemViewHolder<CTX> {
    /**
     * Initialized after super(view, ctx) returns, so it reflects the host passed to the super
     * constructor.
     */
    public Context context = getContext();

    public final ImageView imageView;
    public final TextView nameView;
    public final ProgressBar progressBar;

    public TagsAdapter adapter;
    public GIFMainFragment fragment;
    public TagsAdapter.OnItemClickListener itemClickListener;
    public Tag tag;

    /**
     * Constructor
     *
     * @param view     item view
     * @param ctx      host object reference
     * @param headerVM adapter reference
     */
    public TagItemVH(@NonNull View view, CTX ctx, TagsAdapter headerVM, GIFMainFragment fragment, TagsAdapter.OnItemClickListener itemClickListener) {
        super(view, ctx);
        adapter = headerVM;

        imageView = view.findViewById(R.id.it_iv_image);
        nameView = view.findViewById(R.id.it_tv_name);
        progressBar = view.findViewById(R.id.it_pb_loading);

        this.fragment = fragment;
        this.itemClickListener = itemClickListener;

        view.setOnClickListener(view1 -> dispatchQueryClick());
    }

    public final void dispatchQueryClick() {
        if (!hasContext()) {
            return;
        }

        // Sends the tag's search term, not its display name, tagged with the "KEY_QUERY" key.
        itemClickListener.onItemClick("KEY_QUERY", getTag().getSearchTerm());

    }

    public final TagItemVH setName(@Nullable CharSequence name) {
        // A null name leaves the view showing whatever text it already had.
        if (name == null) {
            return this;
        }

        nameView.setText(name);
        return this;
    }

    public final TagItemVH loadImage(String url) {
        // An empty or null URL starts no load and leaves the progress bar as it was.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        progressBar.setVisibility(View.VISIBLE);

        GlideTaskParams params
                = new GlideTaskParams<>(imageView, url);

        // The listener is built from the host reference getRef(), and both outcomes simply hide
        // the progress bar.
        params.setListener(new WeakRefContentLoaderTaskListener((IMainView) getRef()) {
            @Override
            public void failure(@Nullable Object holder, @Nullable ImageView res, @Nullable Drawable extra) {
                hideLoadingOnFailure((IMainView) holder, res, extra);
            }

            @Override
            public void success(@Nullable Object holder, @Nullable ImageView res, @Nullable Drawable extra) {
                hideLoadingOnSuccess((IMainView) holder, res, extra);
            }

            public void hideLoadingOnFailure(IMainView ctx, @Nullable ImageView res, @Nullable Drawable extra) {
                progressBar.setVisibility(View.GONE);
            }

            public void hideLoadingOnSuccess(IMainView ctx, @Nullable ImageView res, @Nullable Drawable extra) {
                progressBar.setVisibility(View.GONE);
            }
        });

        GifLoader.loadGif(getContext(), params);
        return this;
    }

    public Tag getTag() {
        return tag;
    }

    public void render(@Nullable Tag tag) {
        if (tag == null) {
            return;
        }

        // Stored before the view is updated so that dispatchQueryClick reads this tag.
        this.tag = tag;

        setName(tag.getName())
                .loadImage(tag.getImage());
    }
}
