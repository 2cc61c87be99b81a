/*
 * Binds the layout_immediate_dialog layout: a LinearLayout root with a background image, an image
 * container and a button group holding a single ripple-wrapped apply choice. inflate builds the
 * tree from the resource and passes it to bind. bind resolves each required child by ID and either
 * returns a binding holding all of them or throws with the name of the first missing one.
 */
package com.selrabex.common.utilities.appredirector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.selrabex.common.utilities.appredirector.R;

public final class LayoutImmediateDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout IvImage;
    @NonNull
    public final ImageView ivThemeBg;
    @NonNull
    public final LinearLayout layApply;
    /**
     * Holds the root LinearLayout again, the same object as rootView.
     */
    @NonNull
    public final LinearLayout linMain;
    @NonNull
    public final LinearLayout llBkg;
    @NonNull
    public final RelativeLayout llBtnGroup;
    @NonNull
    public final MaterialRippleLayout rippleApply;
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvApply;

    @NonNull
    public static LayoutImmediateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImmediateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. addView below does that on request, so a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_immediate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutImmediateDialogBinding(LinearLayout rootView, RelativeLayout IvImage, ImageView ivThemeBg, LinearLayout layApply, LinearLayout linMain, LinearLayout llBkg, RelativeLayout llBtnGroup, MaterialRippleLayout rippleApply, TextView tvApply) {
        this.rootView = rootView;
        this.IvImage = IvImage;
        this.ivThemeBg = ivThemeBg;
        this.layApply = layApply;
        this.linMain = linMain;
        this.llBkg = llBkg;
        this.llBtnGroup = llBtnGroup;
        this.rippleApply = rippleApply;
        this.tvApply = tvApply;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutImmediateDialogBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched. The order is IvImage, ivThemeBg, lay_apply, llBkg,
        // llBtnGroup, ripple_apply, tvApply, and the first null result stops the chain.
        int id = R.id.IvImage;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout != null) {
            id = R.id.ivThemeBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.lay_apply;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    // Cast without a lookup, so a root that is not a LinearLayout throws a
                    // ClassCastException rather than the missing-view error.
                    LinearLayout linearLayout2 = (LinearLayout) rootView;
                    id = R.id.llBkg;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout3 != null) {
                        id = R.id.llBtnGroup;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout2 != null) {
                            id = R.id.ripple_apply;
                            MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                            if (materialRippleLayout != null) {
                                id = R.id.tvApply;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    // All seven lookups succeeded. linearLayout2, the root, is
                                    // passed as both rootView and linMain.
                                    return new LayoutImmediateDialogBinding(linearLayout2, relativeLayout, imageView, linearLayout, linearLayout2, linearLayout3, relativeLayout2, materialRippleLayout, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with llBtnGroup missing, id equals R.id.llBtnGroup when the chain ends, so that
        // resource name appears in the message and tvApply is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
