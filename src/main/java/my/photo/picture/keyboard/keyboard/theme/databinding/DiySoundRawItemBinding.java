/*
 * Gives typed access to the diy_sound_raw_item layout, whose LinearLayout root holds a SeekBar and
 * a TextView. Both inflate overloads create the tree and hand it to bind. bind finds the two views
 * and builds the binding, or throws with the name of the first id it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiySoundRawItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SeekBar seekbarsound;

    @NonNull
    public final TextView soundTxt;

    public DiySoundRawItemBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbarsound,
                                  @NonNull TextView soundTxt) {
        this.rootView = rootView;
        this.seekbarsound = seekbarsound;
        this.soundTxt = soundTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiySoundRawItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiySoundRawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the returned view; when attachToParent
        // is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.diy_sound_raw_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiySoundRawItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // seekbarsound is checked before sound_txt, so when both are absent the exception names
        // seekbarsound only.
        missingId:
        {
            id = R.id.seekbarsound;
            SeekBar seekbarsound = ViewBindings.findChildViewById(rootView, id);
            if (seekbarsound == null) {
                break missingId;
            }

            id = R.id.sound_txt;
            TextView soundTxt = ViewBindings.findChildViewById(rootView, id);
            if (soundTxt == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; a root of another class throws
            // ClassCastException even when both children exist.
            return new DiySoundRawItemBinding((LinearLayout) rootView, seekbarsound, soundTxt);
        }
        // Converts the failing id into its full resource name so the message identifies the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
