/*
 * Binds a clipboard row variant that adds a tip image to the copied-text row. The root
 * ConstraintLayout is stored twice, as rootView and as clClipboardnewItem. bind then checks the
 * two required children in order, image first, and throws naming the first ID it cannot find.
 * inflate builds item_clipboard_new_tip and funnels into bind, so both entry points enforce the
 * same checks.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemClipboardNewTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clClipboardnewItem;
    @NonNull
    public final ImageView ivTipImg;
    @NonNull
    public final TextView tvClipboardCopiedText;
    public final ConstraintLayout rootView;

    public ItemClipboardNewTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clClipboardnewItem, @NonNull ImageView ivTipImg,
            @NonNull TextView tvClipboardCopiedText) {
        this.rootView = rootView;
        this.clClipboardnewItem = clClipboardnewItem;
        this.ivTipImg = ivTipImg;
        this.tvClipboardCopiedText = tvClipboardCopiedText;
    }

    @NonNull
    public static ItemClipboardNewTipBinding bind(@NonNull View rootView) {
        int id;

        ConstraintLayout clClipboardnewItem = (ConstraintLayout) rootView;

        // Checked first, so if both children are missing the message names iv_tip_img, not the
        // text view.
        id = R.id.iv_tip_img;
        ImageView ivTipImg = ViewBindings.findChildViewById(rootView, id);
        if (ivTipImg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Only reached after the image is found; a missing text view here reports
        // tv_clipboard_copied_text.
        id = R.id.tv_clipboard_copied_text;
        TextView tvClipboardCopiedText = ViewBindings.findChildViewById(rootView, id);
        if (tvClipboardCopiedText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ItemClipboardNewTipBinding((ConstraintLayout) rootView,
                clClipboardnewItem, ivTipImg, tvClipboardCopiedText);
    }

    @NonNull
    public static ItemClipboardNewTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClipboardNewTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives only layout params; addView follows when attachToParent is true, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.item_clipboard_new_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
