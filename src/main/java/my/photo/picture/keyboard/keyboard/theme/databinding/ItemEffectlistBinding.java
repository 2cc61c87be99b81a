/*
 * Gives typed access to the item_effectlist layout, whose root is a ConstraintLayout with six
 * children: a FrameLayout, four ImageViews and a CircleProgressBar. It uses the same ids and
 * lookup order as ItemDiyEffectlistBinding; the root type is the difference. Both inflate
 * overloads end in bind. bind records each id before its lookup, and the first null lookup leads
 * to one throw naming that view. A returned instance has every field set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemEffectlistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout effectImgs;
    @NonNull
    public final ImageView flSelection;
    @NonNull
    public final ImageView imageTick;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imgPremium;
    /**
     * A CircleProgressBar from the com.dinuscxj.progressbar library; only the reference is kept.
     */
    @NonNull
    public final CircleProgressBar progressDownload;

    public ItemEffectlistBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout effectImgs, @NonNull ImageView flSelection,
            @NonNull ImageView imageTick, @NonNull ImageView imageView1, @NonNull ImageView imgPremium,
            @NonNull CircleProgressBar progressDownload) {
        this.rootView = rootView;
        this.effectImgs = effectImgs;
        this.flSelection = flSelection;
        this.imageTick = imageTick;
        this.imageView1 = imageView1;
        this.imgPremium = imgPremium;
        this.progressDownload = progressDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEffectlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; any attach happens in the
        // addView below.
        View root = inflater.inflate(R.layout.item_effectlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectlistBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed check share one exit to the throw; a full match
        // returns inside it.
        missingId: {
            // Order: effect_imgs, flSelection, imageTick, imageView1, imgPremium,
            // progress_download. If effect_imgs is missing, id is R.id.effect_imgs, none of the
            // other five is searched, and the exception names effect_imgs.
            id = R.id.effect_imgs;
            FrameLayout effectImgs = ViewBindings.findChildViewById(rootView, id);
            if (effectImgs != null) {
                id = R.id.flSelection;
                ImageView flSelection = ViewBindings.findChildViewById(rootView, id);
                if (flSelection != null) {
                    id = R.id.imageTick;
                    ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
                    if (imageTick != null) {
                        id = R.id.imageView1;
                        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView1 != null) {
                            id = R.id.imgPremium;
                            ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
                            if (imgPremium != null) {
                                id = R.id.progress_download;
                                CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
                                if (progressDownload != null) {
                                    // The cast requires the layout's root element to be a
                                    // ConstraintLayout; any other type throws ClassCastException.
                                    return new ItemEffectlistBinding((ConstraintLayout) rootView, effectImgs,
                                            flSelection, imageTick, imageView1, imgPremium, progressDownload);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six checks failed.
            break missingId;
        }
        // id holds the id of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
