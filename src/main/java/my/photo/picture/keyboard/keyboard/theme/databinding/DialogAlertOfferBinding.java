/*
 * Binds the dialog_alert_offer layout, whose root is a CardView. inflate builds the tree and
 * passes it to bind, which looks up five children in a fixed order: agree_layout, img_data_privay,
 * ivClose, txt_message, txt_title. The binding is built only when all five are found, and the
 * first one missing is named in the NullPointerException. Every field is final and set once by the
 * constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogAlertOfferBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind casts the root to CardView
     * only after every child has been found.
     */
    public final CardView rootView;
    @NonNull
    public final ConstraintLayout agreeLayout;
    @NonNull
    public final ImageView imgDataPrivay;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    public DialogAlertOfferBinding(@NonNull CardView rootView, @NonNull ConstraintLayout agreeLayout,
            @NonNull ImageView imgDataPrivay, @NonNull AppCompatImageView ivClose, @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.agreeLayout = agreeLayout;
        this.imgDataPrivay = imgDataPrivay;
        this.ivClose = ivClose;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAlertOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_alert_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertOfferBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so the throw names the first gap; e.g. with
        // agree_layout, img_data_privay and ivClose found but txt_message absent, id is
        // R.id.txt_message there and txt_title is never searched.
        int id = R.id.agree_layout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.img_data_privay;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.ivClose;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.txt_message;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.txt_title;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // Cast runs last; a root that is not a CardView throws
                            // ClassCastException even though all five children were found.
                            return new DialogAlertOfferBinding((CardView) rootView, constraintLayout, imageView,
                                    appCompatImageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
