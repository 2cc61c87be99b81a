/*
 * Holds the view_diy_popup layout's root LinearLayout and its popup_txt TextView once the text
 * view is confirmed present. inflate builds the view tree and hands its root to bind. bind looks
 * up the required child and either returns the holder or throws, naming the id it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ViewDiyPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout popup;

    @NonNull
    public final TextView popupTxt;

    public ViewDiyPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popup,
            @NonNull TextView popupTxt) {
        this.rootView = rootView;
        this.popup = popup;
        this.popupTxt = popupTxt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDiyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDiyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root instead of parent, which is
        // what bind must cast; attaching is done manually afterwards.
        View root = inflater.inflate(R.layout.view_diy_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDiyPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // popup is the root itself cast again, so popup and rootView refer to one object; a
            // root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout popup = (LinearLayout) rootView;

            id = R.id.popup_txt;
            TextView popupTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupTxt == null) {
                break missingId;
            }

            return new ViewDiyPopupBinding((LinearLayout) rootView, popup, popupTxt);
        }
        // Reached only by the break, with id still holding the lookup that returned null; a
        // missing text view gives a message ending in id/popup_txt, because getResourceName
        // returns the package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
