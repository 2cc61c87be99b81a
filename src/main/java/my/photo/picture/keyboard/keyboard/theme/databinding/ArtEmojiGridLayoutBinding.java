/*
 * Binds the art_emoji_grid_layout layout, whose root is itself a RecyclerView, so bind does no
 * child lookup: it casts the root and stores it in both fields. The inflate overloads create the
 * tree and hand it to bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ArtEmojiGridLayoutBinding implements ViewBinding {
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView ArtEmojiGridView;

    public ArtEmojiGridLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView ArtEmojiGridView) {
        this.rootView = rootView;
        this.ArtEmojiGridView = ArtEmojiGridView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArtEmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtEmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.art_emoji_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtEmojiGridLayoutBinding bind(@NonNull View rootView) {
        // An explicit guard turns a null argument into a NullPointerException with message
        // "rootView". A non-null root that is not a RecyclerView fails on the next line with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ArtEmojiGridLayoutBinding(recyclerView, recyclerView);
    }
}
