/*
 * Holds typed references to the root RelativeLayout of the diy_key_raw_item layout and to nine
 * views beneath it. The inflate overloads create that tree and pass it to bind. bind finds each
 * id, stops at the first missing one, and otherwise passes all ten views to the constructor. A
 * binding stays fixed to the tree it was built from, so a new tree needs a new call to inflate or
 * bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.view.ColorSeekBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiyKeyRawItemBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so bind casts the given root to that class and getRoot returns it
     * without a further cast.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout backgroundPreview;

    @NonNull
    public final ImageView bgImg;

    /**
     * Of the library type ColorSeekBar; bind assigns the lookup result to that type, so a view of
     * another class under colorSlider throws ClassCastException.
     */
    @NonNull
    public final ColorSeekBar colorSlider;

    @NonNull
    public final TextView heightPercentage;

    @NonNull
    public final LinearLayout keyHeightPreview;

    @NonNull
    public final SeekBar keyHeightSeekBar;

    @NonNull
    public final LinearLayout keyTransPreview;

    @NonNull
    public final SeekBar keyTransSeekBar;

    @NonNull
    public final TextView percentage;

    public DiyKeyRawItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backgroundPreview,
                                @NonNull ImageView bgImg, @NonNull ColorSeekBar colorSlider,
                                @NonNull TextView heightPercentage, @NonNull LinearLayout keyHeightPreview,
                                @NonNull SeekBar keyHeightSeekBar, @NonNull LinearLayout keyTransPreview,
                                @NonNull SeekBar keyTransSeekBar, @NonNull TextView percentage) {
        this.rootView = rootView;
        this.backgroundPreview = backgroundPreview;
        this.bgImg = bgImg;
        this.colorSlider = colorSlider;
        this.heightPercentage = heightPercentage;
        this.keyHeightPreview = keyHeightPreview;
        this.keyHeightSeekBar = keyHeightSeekBar;
        this.keyTransPreview = keyTransPreview;
        this.keyTransSeekBar = keyTransSeekBar;
        this.percentage = percentage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiyKeyRawItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiyKeyRawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates against parent without attaching, so parent supplies the layout params; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.diy_key_raw_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine ids in declaration order; if key_height_seekBar and percentage are both
     * missing, only key_height_seekBar is reported.
     */
    @NonNull
    public static DiyKeyRawItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Every step assigns id before searching, so on a break id names the view that was not
        // found.
        missingId:
        {
            id = R.id.background_preview;
            LinearLayout backgroundPreview = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPreview == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.colorSlider;
            ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
            if (colorSlider == null) {
                break missingId;
            }

            id = R.id.height_percentage;
            TextView heightPercentage = ViewBindings.findChildViewById(rootView, id);
            if (heightPercentage == null) {
                break missingId;
            }

            id = R.id.key_height_preview;
            LinearLayout keyHeightPreview = ViewBindings.findChildViewById(rootView, id);
            if (keyHeightPreview == null) {
                break missingId;
            }

            id = R.id.key_height_seekBar;
            SeekBar keyHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (keyHeightSeekBar == null) {
                break missingId;
            }

            id = R.id.key_trans_preview;
            LinearLayout keyTransPreview = ViewBindings.findChildViewById(rootView, id);
            if (keyTransPreview == null) {
                break missingId;
            }

            id = R.id.key_trans_seekBar;
            SeekBar keyTransSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (keyTransSeekBar == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; the cast throws ClassCastException if the
            // given root is not a RelativeLayout.
            return new DiyKeyRawItemBinding((RelativeLayout) rootView, backgroundPreview, bgImg, colorSlider,
                    heightPercentage, keyHeightPreview, keyHeightSeekBar, keyTransPreview, keyTransSeekBar, percentage);
        }
        // The message carries the full resource name of the missing id, not its number, so the
        // layout entry that failed can be traced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
