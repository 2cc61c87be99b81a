/*
 * Binds the select_keyboard view tree: a Lottie animation view, an icon, two text views, a nested
 * RelativeLayout and the root. bind resolves each required child by id in a fixed order and throws
 * naming the first missing one, so a returned binding never has a null field. The root appears
 * twice, as rootView and customToastContainer.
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

public final class SelectKeyboardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView anim;

    /**
     * Same object as rootView; bind fills it with the root rather than a looked-up child.
     */
    @NonNull
    public final RelativeLayout customToastContainer;

    @NonNull
    public final ImageView imageIcon;

    /**
     * A RelativeLayout found beneath the root, distinct from the root even though both have that
     * class.
     */
    @NonNull
    public final RelativeLayout layoutTipGuidanceSecond;

    @NonNull
    public final TextView textHintContent;

    @NonNull
    public final TextView textKbName;

    public SelectKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView anim,
            @NonNull RelativeLayout customToastContainer, @NonNull ImageView imageIcon,
            @NonNull RelativeLayout layoutTipGuidanceSecond, @NonNull TextView textHintContent,
            @NonNull TextView textKbName) {
        this.rootView = rootView;
        this.anim = anim;
        this.customToastContainer = customToastContainer;
        this.imageIcon = imageIcon;
        this.layoutTipGuidanceSecond = layoutTipGuidanceSecond;
        this.textHintContent = textHintContent;
        this.textKbName = textKbName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; with attachToParent true it must not be null.
        View root = inflater.inflate(R.layout.select_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectKeyboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // anim is checked before the root is cast, so a missing anim is reported even if the
            // root has the wrong class.
            id = R.id.anim;
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            // Cast without lookup; a root other than a RelativeLayout throws ClassCastException
            // here, before image_icon is searched.
            RelativeLayout customToastContainer = (RelativeLayout) rootView;

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.layout_tip_guidance_second;
            RelativeLayout layoutTipGuidanceSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipGuidanceSecond == null) {
                break missingId;
            }

            id = R.id.text_hint_content;
            TextView textHintContent = ViewBindings.findChildViewById(rootView, id);
            if (textHintContent == null) {
                break missingId;
            }

            // Last lookup: reaching the constructor below means all five child ids were found.
            id = R.id.text_kbName;
            TextView textKbName = ViewBindings.findChildViewById(rootView, id);
            if (textKbName == null) {
                break missingId;
            }

            return new SelectKeyboardBinding((RelativeLayout) rootView, anim, customToastContainer,
                    imageIcon, layoutTipGuidanceSecond, textHintContent, textKbName);
        }
        // If text_hint_content were the first absent view, id still holds its value here and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
