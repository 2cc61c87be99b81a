/*
 * Holds typed references to the three children of the item_contact layout, an image button and two
 * text views, under a RelativeLayout root. Callers inflate through either inflate overload or hand
 * an existing root to bind. Every path goes through bind, which looks up each child by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemContactBinding implements ViewBinding {
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton imageButton1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    public ItemContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imageButton1,
            @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageButton1 = imageButton1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters for that
        // parent. The manual addView below then attaches it, which requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its ID can be reported.
        int id;
        // Lookups run in the order imageButton1, textView1, textView2, so with both text views
        // absent only textView1 is reported.
        missingId: {
            id = R.id.imageButton1;
            ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; any other root type
            // fails here with a ClassCastException after all three lookups pass.
            return new ItemContactBinding((RelativeLayout) rootView, imageButton1, textView1,
                    textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
