/*
 * Binds the enable_layout resource to five typed child fields: a LottieAnimationView, an
 * ImageView, a nested RelativeLayout and two TextViews. inflate creates the hierarchy and passes
 * its root to bind. bind finds each child by ID in declaration order and either builds the binding
 * or throws a NullPointerException naming the first ID not found. The binding only holds these
 * references and returns the root through getRoot.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class EnableLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    @NonNull
    public final LottieAnimationView anim;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final RelativeLayout layoutTipGuidanceFirst;
    @NonNull
    public final TextView textHintContent;
    @NonNull
    public final TextView textKbName;

    /**
     * Takes the views in the same order bind finds them and stores them without checking.
     */
    public EnableLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView anim,
            @NonNull ImageView imageIcon, @NonNull RelativeLayout layoutTipGuidanceFirst,
            @NonNull TextView textHintContent, @NonNull TextView textKbName) {
        this.root = rootView;
        this.anim = anim;
        this.imageIcon = imageIcon;
        this.layoutTipGuidanceFirst = layoutTipGuidanceFirst;
        this.textHintContent = textHintContent;
        this.textKbName = textKbName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static EnableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back for bind; attachment, if
        // requested, happens afterwards, and then parent must not be null.
        View root = inflater.inflate(R.layout.enable_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnableLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If the first two views exist but layout_tip_guidance_first does not, the block is left
        // with id set to R.id.layout_tip_guidance_first, and the two text views are never looked
        // up.
        missingId: {
            id = R.id.anim;
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.layout_tip_guidance_first;
            RelativeLayout layoutTipGuidanceFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipGuidanceFirst == null) {
                break missingId;
            }

            id = R.id.text_hint_content;
            TextView textHintContent = ViewBindings.findChildViewById(rootView, id);
            if (textHintContent == null) {
                break missingId;
            }

            id = R.id.text_kbName;
            TextView textKbName = ViewBindings.findChildViewById(rootView, id);
            if (textKbName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new EnableLayoutBinding((RelativeLayout) rootView, anim, imageIcon, layoutTipGuidanceFirst,
                    textHintContent, textKbName);
        }
        // Turns the saved ID into its resource name, so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
