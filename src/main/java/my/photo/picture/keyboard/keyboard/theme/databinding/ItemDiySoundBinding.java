/*
 * Gives typed access to the item_diy_sound layout: a RelativeLayout root and five children, four
 * ImageViews and a CircleProgressBar. inflate inflates the layout and passes the result to bind.
 * bind looks the children up in a fixed order, storing each id before its lookup, so the first one
 * that is missing is the one named in the thrown exception. A returned binding therefore never
 * holds a null reference.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDiySoundBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView flSelection;
    @NonNull
    public final ImageView imgPremium;
    @NonNull
    public final ImageView ivSound;
    @NonNull
    public final ImageView ivSoundTick;
    /**
     * A CircleProgressBar from the com.dinuscxj.progressbar library; it is stored here like the
     * other views.
     */
    @NonNull
    public final CircleProgressBar progressDownload;

    public ItemDiySoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flSelection,
            @NonNull ImageView imgPremium, @NonNull ImageView ivSound,
            @NonNull ImageView ivSoundTick, @NonNull CircleProgressBar progressDownload) {
        this.rootView = rootView;
        this.flSelection = flSelection;
        this.imgPremium = imgPremium;
        this.ivSound = ivSound;
        this.ivSoundTick = ivSoundTick;
        this.progressDownload = progressDownload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiySoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiySoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; attaching is done once,
        // below, when requested.
        View root = inflater.inflate(R.layout.item_diy_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiySoundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order: flSelection, imgPremium, ivSound, ivSoundTick,
            // progress_download. If ivSound is absent, id is R.id.ivSound at the break, and
            // ivSoundTick and progress_download are never searched.
            id = R.id.flSelection;
            ImageView flSelection = ViewBindings.findChildViewById(rootView, id);
            if (flSelection != null) {
                id = R.id.imgPremium;
                ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
                if (imgPremium != null) {
                    id = R.id.ivSound;
                    ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
                    if (ivSound != null) {
                        id = R.id.ivSoundTick;
                        ImageView ivSoundTick = ViewBindings.findChildViewById(rootView, id);
                        if (ivSoundTick != null) {
                            id = R.id.progress_download;
                            CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
                            if (progressDownload != null) {
                                // The cast assumes the layout's root element is a RelativeLayout.
                                return new ItemDiySoundBinding((RelativeLayout) rootView, flSelection, imgPremium,
                                        ivSound, ivSoundTick, progressDownload);
                            }
                        }
                    }
                }
            }
            // Reached only after one of the five checks found no view.
            break missingId;
        }
        // id still holds the id that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
