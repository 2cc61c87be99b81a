/*
 * Binds the layout_flexible_dialog layout: a LinearLayout root holding a background image, an
 * image container and a button group with two ripple-wrapped choices, apply and not now. inflate
 * creates the tree from the resource and hands it to bind. bind resolves every required child by
 * ID in a fixed order and either returns a binding with all of them or throws, naming the first
 * one absent. The public fields are final and set once by the constructor.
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

public final class LayoutFlexibleDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout IvImage;
    @NonNull
    public final ImageView ivThemeBg;
    @NonNull
    public final LinearLayout layApply;
    @NonNull
    public final LinearLayout layNotNow;
    /**
     * This is the same object as rootView; bind never searches for it by ID.
     */
    @NonNull
    public final LinearLayout linMain;
    @NonNull
    public final LinearLayout llBkg;
    @NonNull
    public final RelativeLayout llBtnGroup;
    @NonNull
    public final MaterialRippleLayout rippleApply;
    @NonNull
    public final MaterialRippleLayout rippleNotNow;
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvnotNow;

    @NonNull
    public static LayoutFlexibleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlexibleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView below does that on request, so a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_flexible_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Argument order matters here: rootView and linMain are the first and fifth parameters, and
     * bind supplies the same root for both.
     */
    public LayoutFlexibleDialogBinding(LinearLayout rootView, RelativeLayout IvImage, ImageView ivThemeBg, LinearLayout layApply, LinearLayout layNotNow, LinearLayout linMain, LinearLayout llBkg, RelativeLayout llBtnGroup, MaterialRippleLayout rippleApply, MaterialRippleLayout rippleNotNow, TextView tvApply, TextView tvnotNow) {
        this.rootView = rootView;
        this.IvImage = IvImage;
        this.ivThemeBg = ivThemeBg;
        this.layApply = layApply;
        this.layNotNow = layNotNow;
        this.linMain = linMain;
        this.llBkg = llBkg;
        this.llBtnGroup = llBtnGroup;
        this.rippleApply = rippleApply;
        this.rippleNotNow = rippleNotNow;
        this.tvApply = tvApply;
        this.tvnotNow = tvnotNow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFlexibleDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id before searching, so the throw below reports whichever
        // required view was missing first. The order is IvImage, ivThemeBg, lay_apply,
        // lay_not_now, llBkg, llBtnGroup, ripple_apply, ripple_not_now, tvApply, tvnotNow.
        int id = R.id.IvImage;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout != null) {
            id = R.id.ivThemeBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.lay_apply;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.lay_not_now;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout2 != null) {
                        // The root is cast here without any lookup. A root that is not a
                        // LinearLayout throws a ClassCastException instead of the missing-view
                        // error.
                        LinearLayout linearLayout3 = (LinearLayout) rootView;
                        id = R.id.llBkg;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout4 != null) {
                            id = R.id.llBtnGroup;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout2 != null) {
                                id = R.id.ripple_apply;
                                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                if (materialRippleLayout != null) {
                                    id = R.id.ripple_not_now;
                                    MaterialRippleLayout materialRippleLayout2 = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (materialRippleLayout2 != null) {
                                        id = R.id.tvApply;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.tvnotNow;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups return non-null.
                                                // linearLayout3, the root, fills both the rootView
                                                // and linMain slots.
                                                return new LayoutFlexibleDialogBinding(linearLayout3, relativeLayout, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout2, materialRippleLayout, materialRippleLayout2, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if lay_not_now is absent, id was last set to R.id.lay_not_now. The message then
        // ends with that view's full resource name, and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
