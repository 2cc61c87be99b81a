/*
 * Binds the dialog_app_redirector layout: a CardView root holding an icon, a title, a description
 * and three clickable text views with their LinearLayout wrappers. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up each required child by ID and
 * either returns a binding holding all of them or throws. Callers read the final public fields
 * directly.
 */
package com.selrabex.common.utilities.appredirector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.common.utilities.appredirector.R;
import com.selrabex.common.utilities.appredirector.view.AppRedirectorCustomTextView;

public final class DialogAppRedirectorBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnCancelDialog;
    @NonNull
    public final AppCompatTextView btnFlexible;
    @NonNull
    public final AppCompatTextView btnImmediate;
    @NonNull
    public final ConstraintLayout clMainDialog;
    @NonNull
    public final AppCompatImageView ivAppIcon;
    @NonNull
    public final LinearLayout llDialogBtnFlexible;
    @NonNull
    public final LinearLayout llDialogBtnImmediate;
    public final CardView rootView;
    @NonNull
    public final AppRedirectorCustomTextView tvAlertDesc;
    @NonNull
    public final AppRedirectorCustomTextView tvAlertTitle;

    @NonNull
    public static DialogAppRedirectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppRedirectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater. The parent still supplies
        // layout params, and it must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_app_redirector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The constructor stores already resolved views without checking them, so bind is the usual
     * way to get an instance.
     */
    public DialogAppRedirectorBinding(CardView rootView, AppCompatTextView btnCancelDialog, AppCompatTextView btnFlexible, AppCompatTextView btnImmediate, ConstraintLayout clMainDialog, AppCompatImageView ivAppIcon, LinearLayout llDialogBtnFlexible, LinearLayout llDialogBtnImmediate, AppRedirectorCustomTextView tvAlertDesc, AppRedirectorCustomTextView tvAlertTitle) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnFlexible = btnFlexible;
        this.btnImmediate = btnImmediate;
        this.clMainDialog = clMainDialog;
        this.ivAppIcon = ivAppIcon;
        this.llDialogBtnFlexible = llDialogBtnFlexible;
        this.llDialogBtnImmediate = llDialogBtnImmediate;
        this.tvAlertDesc = tvAlertDesc;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAppRedirectorBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the nested chain falls through it still
        // holds the first ID that was not found. The fixed order is: cancel, flexible, immediate,
        // the inner ConstraintLayout, icon, the two wrappers, description, title.
        int id = R.id.btn_cancel_dialog;
        // findChildViewById searches the views under rootView. A found view of another class fails
        // this cast with a ClassCastException rather than the missing-view error.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatTextView != null) {
            id = R.id.btn_flexible;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView2 != null) {
                id = R.id.btn_immediate;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView3 != null) {
                    id = R.id.cl_main_dialog;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout != null) {
                        id = R.id.iv_app_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView != null) {
                            id = R.id.ll_dialog_btn_flexible;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                id = R.id.ll_dialog_btn_immediate;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout2 != null) {
                                    id = R.id.tv_alert_desc;
                                    AppRedirectorCustomTextView appRedirectorCustomTextView = (AppRedirectorCustomTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (appRedirectorCustomTextView != null) {
                                        id = R.id.tv_alert_title;
                                        AppRedirectorCustomTextView appRedirectorCustomTextView2 = (AppRedirectorCustomTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (appRedirectorCustomTextView2 != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // must itself be a CardView, or this cast throws.
                                            return new DialogAppRedirectorBinding((CardView) rootView, appCompatTextView, appCompatTextView2, appCompatTextView3, constraintLayout, appCompatImageView, linearLayout, linearLayout2, appRedirectorCustomTextView, appRedirectorCustomTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_cancel_dialog and btn_flexible resolve but btn_immediate does not, id
        // still equals R.id.btn_immediate, and its full resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
