/*
 * Holds the views of the item_available_language layout: a ConstraintLayout root, two buttons, a
 * progress bar with its RelativeLayout holder, and a name label. inflate builds the layout and
 * hands it to bind. bind looks up each child by id in field order and stops at the first one that
 * is missing, throwing a NullPointerException that carries that child's resource name. The
 * returned object only references these views and keeps no other state.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemAvailableLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdded;

    @NonNull
    public final Button btnDownload;

    /**
     * This is the same object as rootView, because bind takes it from the root instead of
     * searching the children.
     */
    @NonNull
    public final ConstraintLayout cnsItemView;

    @NonNull
    public final ProgressBar pbdownloading;

    @NonNull
    public final RelativeLayout rlDownloadProgressView;

    @NonNull
    public final TextView tvLanguageName;

    public ItemAvailableLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAdded, @NonNull Button btnDownload,
            @NonNull ConstraintLayout cnsItemView, @NonNull ProgressBar pbdownloading,
            @NonNull RelativeLayout rlDownloadProgressView, @NonNull TextView tvLanguageName) {
        this.rootView = rootView;
        this.btnAdded = btnAdded;
        this.btnDownload = btnDownload;
        this.cnsItemView = cnsItemView;
        this.pbdownloading = pbdownloading;
        this.rlDownloadProgressView = rlDownloadProgressView;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvailableLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvailableLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, so a given parent only supplies layout parameters.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_available_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvailableLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps to one shared error path, and id is updated before each
        // search, so that path names exactly the missing view. For example, if btnAdded and
        // btnDownload are found but pbdownloading is not, the message names pbdownloading and the
        // later lookups never run.
        missingId: {
            id = R.id.btnAdded;
            Button btnAdded = ViewBindings.findChildViewById(rootView, id);
            if (btnAdded == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            // No search happens here; the root serves as cnsItemView, so this step cannot fail and
            // leaves id unchanged. The cast requires the root to be a ConstraintLayout.
            ConstraintLayout cnsItemView = (ConstraintLayout) rootView;

            id = R.id.pbdownloading;
            ProgressBar pbdownloading = ViewBindings.findChildViewById(rootView, id);
            if (pbdownloading == null) {
                break missingId;
            }

            id = R.id.rlDownloadProgressView;
            RelativeLayout rlDownloadProgressView = ViewBindings.findChildViewById(rootView, id);
            if (rlDownloadProgressView == null) {
                break missingId;
            }

            id = R.id.tvLanguageName;
            TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageName == null) {
                break missingId;
            }

            return new ItemAvailableLanguageBinding((ConstraintLayout) rootView, btnAdded,
                    btnDownload, cnsItemView, pbdownloading, rlDownloadProgressView, tvLanguageName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception text is the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
