/*
 * Holds typed references to a clip row: a text view and a delete image inside a LinearLayout root.
 * inflate builds item_clip and hands the tree to bind. bind resolves both children by ID and stops
 * with an exception naming the first one it cannot find, after which callers use the fields and
 * getRoot.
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

public final class ItemClipBinding implements ViewBinding {
    @NonNull
    public final TextView clipTxt;
    @NonNull
    public final ImageView imgDel;
    public final LinearLayout rootView;

    public ItemClipBinding(@NonNull LinearLayout rootView, @NonNull TextView clipTxt, @NonNull ImageView imgDel) {
        this.rootView = rootView;
        this.clipTxt = clipTxt;
        this.imgDel = imgDel;
    }

    @NonNull
    public static ItemClipBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the error path below can name the exact view that
        // was missing; clip_txt is checked before img_del.
        id = R.id.clip_txt;
        TextView clipTxt = ViewBindings.findChildViewById(rootView, id);
        if (clipTxt != null) {
            id = R.id.img_del;
            ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
            if (imgDel != null) {
                return new ItemClipBinding((LinearLayout) rootView, clipTxt, imgDel);
            }
        }
        // For example, if clip_txt is present but img_del is absent, id equals R.id.img_del and
        // that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params; addView runs only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
