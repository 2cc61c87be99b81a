/*
 * Binds the dialog_exit_rating layout: a CardView root with two text buttons, a guideline, an
 * image, title and description text, and an included region bound through
 * GlobalNativeLayoutBinding. Inflate builds the tree and defers to bind, which checks the seven
 * children in order and constructs the holder once all exist. Unlike the other fields,
 * adRelBottomNative holds a nested binding rather than a View, so callers go through that object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogExitRatingBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Holds the binding built from the ad_rel_bottom_native view, not the view itself.
     */
    @NonNull
    public final GlobalNativeLayoutBinding adRelBottomNative;

    @NonNull
    public final AppCompatTextView buttonWhite;

    @NonNull
    public final AppCompatTextView buttonYellow;

    /**
     * Required like the visible views; a layout without guide_line makes bind throw.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatImageView imageCartoon;

    @NonNull
    public final AppCompatTextView textDesc;

    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * The second argument is the already-built nested binding, so direct callers must create it
     * themselves before constructing.
     */
    public DialogExitRatingBinding(@NonNull CardView rootView,
                                   @NonNull GlobalNativeLayoutBinding adRelBottomNative,
                                   @NonNull AppCompatTextView buttonWhite,
                                   @NonNull AppCompatTextView buttonYellow, @NonNull Guideline guideLine,
                                   @NonNull AppCompatImageView imageCartoon,
                                   @NonNull AppCompatTextView textDesc, @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.adRelBottomNative = adRelBottomNative;
        this.buttonWhite = buttonWhite;
        this.buttonYellow = buttonYellow;
        this.guideLine = guideLine;
        this.imageCartoon = imageCartoon;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the returned view is the CardView root; attaching is done below
        // and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_exit_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitRatingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.ad_rel_bottom_native;
            // Fetched as a plain View because only its presence is checked here; typed access
            // comes from the nested bind call.
            View adRelBottomNative = ViewBindings.findChildViewById(rootView, id);
            if (adRelBottomNative == null) {
                break missingId;
            }
            // Called as soon as the view is found, before the remaining six lookups; the field
            // receives this result, not the View.
            GlobalNativeLayoutBinding binding_adRelBottomNative = GlobalNativeLayoutBinding.bind(adRelBottomNative);

            id = R.id.button_white;
            AppCompatTextView buttonWhite = ViewBindings.findChildViewById(rootView, id);
            if (buttonWhite == null) {
                break missingId;
            }

            id = R.id.button_yellow;
            AppCompatTextView buttonYellow = ViewBindings.findChildViewById(rootView, id);
            if (buttonYellow == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.image_cartoon;
            AppCompatImageView imageCartoon = ViewBindings.findChildViewById(rootView, id);
            if (imageCartoon == null) {
                break missingId;
            }

            id = R.id.text_desc;
            AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root cast needs the layout's root
            // to be a CardView.
            return new DialogExitRatingBinding((CardView) rootView, binding_adRelBottomNative,
                    buttonWhite, buttonYellow, guideLine, imageCartoon, textDesc, textTitle);
        }
        // Names the first child that failed, e.g. button_white's resource name if
        // ad_rel_bottom_native exists but button_white does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
