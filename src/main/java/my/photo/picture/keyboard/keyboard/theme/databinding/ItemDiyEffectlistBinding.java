/*
 * Gives typed access to the six child views of the item_diy_effectlist layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks the children up one after
 * another in a fixed order. Each lookup stores its resource id in id before searching, so when one
 * comes back null the nested checks fall through to the single throw, and the message names that
 * first missing view. A returned instance therefore never holds a null view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDiyEffectlistBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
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
     * CircleProgressBar is a widget from the com.dinuscxj.progressbar library; this binding only
     * stores the reference.
     */
    @NonNull
    public final CircleProgressBar progressDownload;

    public ItemDiyEffectlistBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout effectImgs, @NonNull ImageView flSelection,
            @NonNull ImageView imageTick, @NonNull ImageView imageView1,
            @NonNull ImageView imgPremium, @NonNull CircleProgressBar progressDownload) {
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
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyEffectlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyEffectlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; addView below does the single
        // attach when asked.
        View root = inflater.inflate(R.layout.item_diy_effectlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyEffectlistBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every failed lookup: a full match returns from
        // inside it, and any null leaves it and reaches the throw.
        missingId: {
            id = R.id.effect_imgs;
            FrameLayout effectImgs = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this order: effect_imgs, flSelection, imageTick, imageView1,
            // imgPremium, progress_download. If imageTick is missing, id is R.id.imageTick when
            // control leaves the block, and the later views are never searched.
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
                                    // The cast assumes the layout's outer element is a
                                    // RelativeLayout; any other type throws ClassCastException.
                                    return new ItemDiyEffectlistBinding((RelativeLayout) rootView, effectImgs,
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
        // id holds the last id that was tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
