/*
 * Gives typed access to a dialog layout holding a text view, two MaterialRippleLayout choices and
 * a nested RelativeLayout; the inflate overloads inflate wa_dialog_theme_delete and pass the root
 * to bind, which checks each required ID and throws naming the first one that is missing.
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

public final class WaDialogThemeDeleteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView leave;

    @NonNull
    public final RelativeLayout leaveLayout;

    @NonNull
    public final MaterialRippleLayout leaveNo;

    @NonNull
    public final MaterialRippleLayout leaveYes;

    @NonNull
    public final RelativeLayout rlLayout;

    public WaDialogThemeDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView leave,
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
    public static WaDialogThemeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaDialogThemeDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, and attaches
        // it separately below only when asked to.
        View root = inflater.inflate(R.layout.wa_dialog_theme_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaDialogThemeDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leave;
            TextView leave = ViewBindings.findChildViewById(rootView, id);
            if (leave == null) {
                break missingId;
            }

            // leaveLayout is rootView itself, cast rather than looked up, so it can never be
            // missing and does not change id. Because this cast comes before the leave_no lookup,
            // a root that is not a RelativeLayout throws ClassCastException here, before the later
            // IDs are checked.
            RelativeLayout leaveLayout = (RelativeLayout) rootView;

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

            return new WaDialogThemeDeleteBinding((RelativeLayout) rootView, leave, leaveLayout,
                    leaveNo, leaveYes, rlLayout);
        }
        // id still holds the ID whose lookup failed, for example R.id.leave_yes when only that
        // view is absent, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
