/*
 * Binds a sticker tile whose root CardView is also exposed as effectImgs, along with four required
 * image views. bind casts the root first. It then checks imageView1, iv_premium, iv_sticker_hot
 * and iv_sticker_new in that order through nested ifs, building the binding only when all four
 * exist. If any lookup fails, the shared id variable still names that view and a single throw
 * after the nest reports it. inflate builds item_colorful_sticker and routes into bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemColorfulStickerBinding implements ViewBinding {
    @NonNull
    public final CardView effectImgs;

    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView ivPremium;
    @NonNull
    public final ImageView ivStickerHot;
    @NonNull
    public final ImageView ivStickerNew;

    public final CardView rootView;

    public ItemColorfulStickerBinding(@NonNull CardView rootView, @NonNull CardView effectImgs,
                                       @NonNull ImageView imageView1, @NonNull ImageView ivPremium,
                                       @NonNull ImageView ivStickerHot, @NonNull ImageView ivStickerNew) {
        this.rootView = rootView;
        this.effectImgs = effectImgs;
        this.imageView1 = imageView1;
        this.ivPremium = ivPremium;
        this.ivStickerHot = ivStickerHot;
        this.ivStickerNew = ivStickerNew;
    }

    @NonNull
    public static ItemColorfulStickerBinding bind(@NonNull View rootView) {

        // Done before the lookups, so a root that is not a CardView fails with ClassCastException
        // rather than a missing-view error.
        CardView effectImgs = (CardView) rootView;

        int id;

        // Each step overwrites id before its lookup. For example, if iv_sticker_hot returns null,
        // id is R.id.iv_sticker_hot when control falls through to the throw.
        id = R.id.imageView1;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 != null) {

            id = R.id.iv_premium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium != null) {

                id = R.id.iv_sticker_hot;
                ImageView ivStickerHot = ViewBindings.findChildViewById(rootView, id);
                if (ivStickerHot != null) {

                    id = R.id.iv_sticker_new;
                    ImageView ivStickerNew = ViewBindings.findChildViewById(rootView, id);
                    if (ivStickerNew != null) {
                        return new ItemColorfulStickerBinding((CardView) rootView, effectImgs, imageView1, ivPremium,
                                ivStickerHot, ivStickerNew);
                    }
                }
            }
        }
        // Reached only from a failed check; because the later lookups never run, only the first
        // missing view is reported even when several are absent.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemColorfulStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorfulStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent contributes layout params; when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.item_colorful_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
