/*
 * Binds the size_bottom_sheet_dialog layout: it inflates the layout or takes an already inflated
 * root, checks that the rv_aspect RecyclerView is present under it, and keeps the root and that
 * list as final fields. Both inflate overloads end in bind, so every instance they return comes
 * from the same lookup.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class SizeBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAspect;

    public SizeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAspect) {
        this.rootView = rootView;
        this.rvAspect = rvAspect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SizeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SizeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.size_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SizeBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_aspect;
            RecyclerView rvAspect = ViewBindings.findChildViewById(rootView, id);
            if (rvAspect == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new SizeBottomSheetDialogBinding((LinearLayout) rootView, rvAspect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
