/*
 * Binds the theme_delete_dialog layout, whose RelativeLayout root holds a text view, two
 * ripple-wrapped choices and an inner RelativeLayout. bind looks up leave, leave_no, leave_yes and
 * rl_layout in that order and stops with a NullPointerException naming the first one that is
 * absent. Unlike the other fields, leaveLayout is never looked up by id, so it can never be the
 * reported missing id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ThemeDeleteDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView leave;

    /**
     * When built through bind this holds the same object as rootView, so changes made through
     * either field affect one view.
     */
    @NonNull
    public final RelativeLayout leaveLayout;

    @NonNull
    public final MaterialRippleLayout leaveNo;

    @NonNull
    public final MaterialRippleLayout leaveYes;

    @NonNull
    public final RelativeLayout rlLayout;

    public ThemeDeleteDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView leave,
            @NonNull RelativeLayout leaveLayout, @NonNull MaterialRippleLayout leaveNo,
            @NonNull MaterialRippleLayout leaveYes, @NonNull RelativeLayout rlLayout) {
        this.rootView = rootView;
        this.leave = leave;
        this.leaveLayout = leaveLayout;
        this.leaveNo = leaveNo;
        this.leaveYes = leaveYes;
        this.rlLayout = rlLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here. A true attachToParent adds the
        // view afterwards and requires parent to be non-null.
        View root = inflater.inflate(R.layout.theme_delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeDeleteDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leave;
            TextView leave = ViewBindings.findChildViewById(rootView, id);
            if (leave == null) {
                break missingId;
            }

            // The root view itself is the leave layout
            RelativeLayout leaveLayout = (RelativeLayout) rootView;

            // If the root were not a RelativeLayout, the cast just above would already have thrown
            // ClassCastException before this lookup runs.
            id = R.id.leave_no;
            MaterialRippleLayout leaveNo = ViewBindings.findChildViewById(rootView, id);
            if (leaveNo == null) {
                break missingId;
            }

            id = R.id.leave_yes;
            MaterialRippleLayout leaveYes = ViewBindings.findChildViewById(rootView, id);
            if (leaveYes == null) {
                break missingId;
            }

            id = R.id.rl_layout;
            RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlLayout == null) {
                break missingId;
            }

            // rootView is cast again here for the root field, giving the same instance as
            // leaveLayout.
            return new ThemeDeleteDialogBinding((RelativeLayout) rootView, leave, leaveLayout,
                    leaveNo, leaveYes, rlLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
