/*
 * Wraps the inflated activity_live_app layout. Its root is a ConstraintLayout, and no child views
 * are bound. Both inflate overloads build the view tree and pass it to bind, which only checks for
 * null and casts.
 */
package com.selrabex.common.utilities.appredirector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrabex.common.utilities.appredirector.R;

public final class ActivityLiveAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public static ActivityLiveAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. addView below does that when asked, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_live_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ActivityLiveAppBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLiveAppBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new ActivityLiveAppBinding((ConstraintLayout) rootView);
    }
}
