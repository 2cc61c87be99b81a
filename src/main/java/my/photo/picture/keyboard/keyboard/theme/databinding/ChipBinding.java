/*
 * Wraps the chip layout, whose root is a Chip from the chipcloud library and which has no other
 * bound views; bind checks for null and casts, and inflate delegates to bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltetra.chipcloud.Chip;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ChipBinding implements ViewBinding {
    public final Chip rootView;

    public ChipBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chip, parent, false);
        // parent only supplies layout params during inflation; the Chip is added to it here, and
        // only when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // Guard gives a NullPointerException with message "rootView" for a null argument; a root
        // of another type fails in the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChipBinding((Chip) rootView);
    }
}
