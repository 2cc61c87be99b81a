/*
 * Wraps the diy_setting_gridview layout, a RelativeLayout root with one GridView under the id
 * setting. inflate creates the tree and bind looks up the GridView, so a binding is returned only
 * when that view is present.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiySettingGridviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final GridView setting;

    public DiySettingGridviewBinding(@NonNull RelativeLayout rootView, @NonNull GridView setting) {
        this.rootView = rootView;
        this.setting = setting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiySettingGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiySettingGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates against parent without attaching; parent must be non-null if attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.diy_setting_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiySettingGridviewBinding bind(@NonNull View rootView) {
        // With a single required view, no labelled block is needed: the id is checked directly and
        // the exception is thrown where the lookup fails.
        int id = R.id.setting;
        GridView setting = ViewBindings.findChildViewById(rootView, id);
        if (setting == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a RelativeLayout and throws ClassCastException
        // otherwise.
        return new DiySettingGridviewBinding((RelativeLayout) rootView, setting);
    }
}
