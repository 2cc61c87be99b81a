/*
 * Binds the art_emoji_layout layout: inflate builds the tree and bind finds two children under its
 * ConstraintLayout root, con_key_text_art then tv_art_keyboard, before calling the constructor. If
 * either is missing, bind throws a NullPointerException naming the first id it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ArtEmojiLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout conKeyTextArt;
    @NonNull
    public final TextView tvArtKeyboard;

    public ArtEmojiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conKeyTextArt,
            @NonNull TextView tvArtKeyboard) {
        this.rootView = rootView;
        this.conKeyTextArt = conKeyTextArt;
        this.tvArtKeyboard = tvArtKeyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArtEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.art_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtEmojiLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so the throw below names the failed one; e.g. with
        // con_key_text_art present and tv_art_keyboard absent, the message names tv_art_keyboard.
        int id = R.id.con_key_text_art;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.tv_art_keyboard;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root cast happens only after both children are found; a root of another type
                // then fails with ClassCastException.
                return new ArtEmojiLayoutBinding((ConstraintLayout) rootView, constraintLayout, textView);
            }
        }
        // Runs only when a lookup returned null; id still holds the id of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
