/*
 * Displays one tag, its name and an image loaded with a progress spinner, in the keyboard's tag
 * grid, and opens a GIF search for that tag when tapped. render stores the tag and then sets the
 * name and image in order. A click reads the stored tag and passes its search term to the keyboard
 * service held as the reference.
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

import com.seltetra.services.SimpleIME;
import com.ixdarex.android.core.loader.GlideTaskParams;
import com.ixdarex.android.core.loader.WeakRefContentLoaderTaskListener;
import com.ixdarex.android.core.loader.gif.GifLoader;
import com.ixdarex.android.core.model.impl.Tag;
import com.ixdarex.android.core.widget.viewholder.StaggeredGridLayoutItemViewHolder;
import com.ixdarex.android.demo.search.adapter.view.IMainView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SimpleImETagItemVH<CTX extends IMainView> extends StaggeredGridLayoutItemViewHolder<CTX>
{
    public final ImageView imageView;

    public final TextView nameView;

    public final ProgressBar loadingProgress;
    public Context Context;
    public Tag tag;


    public SimpleImETagItemVH(@NonNull View itemView, CTX ref)
    {
        super(itemView, ref);
        // The reference must be a Context here, and a SimpleIME for clicks to work, since both
        // casts depend on it.
        this.Context=(Context) ref;
        this.imageView = (ImageView) itemView.findViewById(R.id.it_iv_image);
        this.nameView = (TextView) itemView.findViewById(R.id.it_tv_name);
        this.loadingProgress = (ProgressBar) itemView.findViewById(R.id.it_pb_loading);

        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openTagSearch();
            }
        });
    }


    /**
     * open a search query screen based on the given search key
     */
    public final void openTagSearch()
    {
        // This relies on render having stored a tag, because getTag is dereferenced for its search
        // term.
        if (!hasContext())
        {
            return;
        }


        ((SimpleIME)Context).gifsearchactivtiytag("KEY_QUERY", getTag().getSearchTerm());


    }

    /**
     * set view text: name
     *
     * @param name name to be set to the TextView
     */
    public final SimpleImETagItemVH setName(CharSequence name)
    {
        // A null name leaves the previous text in place but still returns this, so chaining
        // continues.
        if (name == null)
        {
            return this;
        }

        nameView.setText(name);
        return this;
    }


    /**
     * load image url via glide
     *
     * @param imageUrl image url to be loaded
     */
    public final SimpleImETagItemVH loadImage(String imageUrl)
    {
        // An empty or null URL skips loading, so the spinner is never shown for it.
        if (TextUtils.isEmpty(imageUrl))
        {
            return this;
        }

        // The spinner is shown before loading and hidden by the listener on either outcome.
        loadingProgress.setVisibility(View.VISIBLE);

        GlideTaskParams<ImageView> params = new GlideTaskParams<>(imageView, imageUrl);
        // The listener is built around the holder's reference, and both callbacks only hide the
        // spinner.
        params.setListener(new WeakRefContentLoaderTaskListener<IMainView, ImageView>((IMainView) getRef())
        {
            @Override
            public void failure(IMainView ref, ImageView target, Drawable errorDrawable)
            {
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void success(IMainView ref, ImageView target, Drawable resource)
            {
                loadingProgress.setVisibility(View.GONE);
            }
        });

        GifLoader.loadGif(getContext(), params);

        return this;
    }



    /**
     * This returns the tag from the last render, or null before any render.
     */
    public Tag getTag()
    {
        return tag;
    }


    public void render(@Nullable Tag tag)
    {
        if (tag == null)
        {
            return;
        }

        this.tag = tag;
        // The name is set before the image load starts. A tag with no image keeps only its name.
        setName(tag.getName()).loadImage(tag.getImage());
    }
}
