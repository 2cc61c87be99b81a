/*
 * Holds the item_tag layout: a CardView root containing a NineBySixteenImageView, a progress bar
 * and a name label. inflate builds the layout and bind wires the three children, checking them in
 * field order. The first absent child ends in a NullPointerException with its resource name, and
 * nothing is returned in that case.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdarex.android.demo.search.widget.NineBySixteenImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final NineBySixteenImageView itIvImage;

    @NonNull
    public final ProgressBar itPbLoading;

    @NonNull
    public final TextView itTvName;

    public ItemTagBinding(@NonNull CardView rootView, @NonNull NineBySixteenImageView itIvImage,
            @NonNull ProgressBar itPbLoading, @NonNull TextView itTvName) {
        this.rootView = rootView;
        this.itIvImage = itIvImage;
        this.itPbLoading = itPbLoading;
        this.itTvName = itTvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only lends layout parameters here. attachToParent true with a null
        // parent fails at the addView below.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched for, so a break from any check reports that exact
        // child.
        missingId: {
            id = R.id.it_iv_image;
            // The generic lookup result is cast to NineBySixteenImageView on assignment. A
            // different view class under this id throws ClassCastException rather than taking the
            // missing-view path.
            NineBySixteenImageView itIvImage = ViewBindings.findChildViewById(rootView, id);
            if (itIvImage == null) {
                break missingId;
            }

            id = R.id.it_pb_loading;
            ProgressBar itPbLoading = ViewBindings.findChildViewById(rootView, id);
            if (itPbLoading == null) {
                break missingId;
            }

            id = R.id.it_tv_name;
            TextView itTvName = ViewBindings.findChildViewById(rootView, id);
            if (itTvName == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws.
            return new ItemTagBinding((CardView) rootView, itIvImage, itPbLoading, itTvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
