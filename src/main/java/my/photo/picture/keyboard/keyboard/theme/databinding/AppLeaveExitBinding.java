/*
 * Gives typed access to the views of the app_leave_exit layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up eleven child ids under the root in a fixed order and reuses the root itself as
 * leaveLayout. Only when every lookup succeeds does it call the constructor. The first id that
 * comes back missing ends the search and is named in the thrown exception, and all fields are
 * final, so an instance never changes after it is built.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.imageview.ShapeableImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class AppLeaveExitBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; when built through bind it is the
     * very same object as leaveLayout.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout adLayout;
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ShapeableImageView ivKeyboardPreview;
    @NonNull
    public final TextView leave;
    /**
     * bind does not look this up as a child: it is the root view cast to ConstraintLayout, so
     * leaveLayout and rootView refer to one view.
     */
    @NonNull
    public final ConstraintLayout leaveLayout;
    @NonNull
    public final TextView leaveNo;
    @NonNull
    public final TextView leaveYes;
    @NonNull
    public final ConstraintLayout linearLayout;
    @NonNull
    public final MaterialRippleLayout materialRippleLayout;
    @NonNull
    public final MaterialRippleLayout materialRippleLayout2;
    @NonNull
    public final RelativeLayout rlTextLoading;

    /**
     * Stores each argument as given without checking it; bind is the path that guarantees every
     * argument came from a successful lookup.
     */
    public AppLeaveExitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adLayout,
            @NonNull FrameLayout adView, @NonNull AppCompatImageView ivClose,
            @NonNull ShapeableImageView ivKeyboardPreview, @NonNull TextView leave,
            @NonNull ConstraintLayout leaveLayout, @NonNull TextView leaveNo, @NonNull TextView leaveYes,
            @NonNull ConstraintLayout linearLayout, @NonNull MaterialRippleLayout materialRippleLayout,
            @NonNull MaterialRippleLayout materialRippleLayout2, @NonNull RelativeLayout rlTextLoading) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adView = adView;
        this.ivClose = ivClose;
        this.ivKeyboardPreview = ivKeyboardPreview;
        this.leave = leave;
        this.leaveLayout = leaveLayout;
        this.leaveNo = leaveNo;
        this.leaveYes = leaveYes;
        this.linearLayout = linearLayout;
        this.materialRippleLayout = materialRippleLayout;
        this.materialRippleLayout2 = materialRippleLayout2;
        this.rlTextLoading = rlTextLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppLeaveExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLeaveExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the parent supply
        // layout params; attaching happens by addView only when asked. attachToParent true with a
        // null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.app_leave_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLeaveExitBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested id, so when a lookup returns null it still
        // names that view at the throw below; e.g. with adLayout and adView found but ivClose
        // absent, id is R.id.ivClose there.
        int id = R.id.adLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.adView;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.ivClose;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.ivKeyboardPreview;
                    ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
                    if (shapeableImageView != null) {
                        id = R.id.leave;
                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // Cast rather than looked up; a root that is not a ConstraintLayout
                            // throws ClassCastException here, only after the first five lookups
                            // have succeeded.
                            ConstraintLayout leaveLayout = (ConstraintLayout) rootView;
                            id = R.id.leave_no;
                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.leave_yes;
                                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.linearLayout;
                                    ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.materialRippleLayout;
                                        MaterialRippleLayout materialRippleLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (materialRippleLayout != null) {
                                            id = R.id.materialRippleLayout2;
                                            MaterialRippleLayout materialRippleLayout2 = ViewBindings.findChildViewById(rootView, id);
                                            if (materialRippleLayout2 != null) {
                                                id = R.id.rl_text_loading;
                                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (relativeLayout != null) {
                                                    // The root is cast a second time, so the constructor
                                                    // receives the same object for rootView and
                                                    // leaveLayout.
                                                    return new AppLeaveExitBinding((ConstraintLayout) rootView,
                                                            constraintLayout, frameLayout, appCompatImageView,
                                                            shapeableImageView, textView, leaveLayout, textView2,
                                                            textView3, linearLayout, materialRippleLayout,
                                                            materialRippleLayout2, relativeLayout);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
