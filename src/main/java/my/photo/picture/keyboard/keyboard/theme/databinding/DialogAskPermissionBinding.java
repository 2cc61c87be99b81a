/*
 * Holds typed references to the image and three text views of the dialog_ask_permission layout,
 * whose root is a LinearLayout. Callers use either inflate overload or call bind on an existing
 * tree; both paths end in bind, which checks the four children in declaration order and fails on
 * the first absent one. The instance keeps no other state and is tied to the one tree it was bound
 * to.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogAskPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgCongratulations;

    @NonNull
    public final TextView tvAction1;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given with no checks; bind is the path that ensures each one was
     * actually found.
     */
    public DialogAskPermissionBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView imgCongratulations, @NonNull TextView tvAction1,
                                      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgCongratulations = imgCongratulations;
        this.tvAction1 = tvAction1;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAskPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the layout root, not parent;
        // attaching, when asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ask_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAskPermissionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.img_congratulations;
            ImageView imgCongratulations = ViewBindings.findChildViewById(rootView, id);
            if (imgCongratulations == null) {
                break missingId;
            }

            id = R.id.tv_action_1;
            TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAction1 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogAskPermissionBinding((LinearLayout) rootView, imgCongratulations,
                    tvAction1, tvContent, tvTitle);
        }
        // The message carries the resource name of the first id that failed, for example
        // img_congratulations if that and every later child are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
