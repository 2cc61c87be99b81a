/*
 * Binds the emojicon_item layout, a FrameLayout root containing one EmojiconTextView from the
 * emoji library under the id emojicon_icon. inflate builds the tree and passes it to bind. bind
 * finds that view and builds the binding, or throws with the id's resource name.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class EmojiconItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EmojiconTextView emojiconIcon;

    public EmojiconItemBinding(@NonNull FrameLayout rootView, @NonNull EmojiconTextView emojiconIcon) {
        this.rootView = rootView;
        this.emojiconIcon = emojiconIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates against parent without attaching, so parent's layout params apply; parent must
        // be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.emojicon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiconItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the required view if it is missing.
        int id;
        missingId:
        {
            id = R.id.emojicon_icon;
            // Assigned to EmojiconTextView, so a view of another class at this id throws
            // ClassCastException instead of being reported as missing.
            EmojiconTextView emojiconIcon = ViewBindings.findChildViewById(rootView, id);
            if (emojiconIcon == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException for any other
            // root class.
            return new EmojiconItemBinding((FrameLayout) rootView, emojiconIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
