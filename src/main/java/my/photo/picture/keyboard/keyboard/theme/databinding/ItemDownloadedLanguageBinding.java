/*
 * Holds the views of the item_downloaded_language layout: a ConstraintLayout root with a delete
 * button, a selection checkbox and a label. The inflate overloads build the layout and pass it to
 * bind. bind finds the three children by id one after another and returns the holder only when all
 * of them are present. If a layout edit drops or renames one of these ids, bind throws a
 * NullPointerException naming that child.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDownloadedLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final CheckBox ckLangSelection;

    @NonNull
    public final TextView tvDownloadedLanguage;

    public ItemDownloadedLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDelete, @NonNull CheckBox ckLangSelection,
            @NonNull TextView tvDownloadedLanguage) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.ckLangSelection = ckLangSelection;
        this.tvDownloadedLanguage = tvDownloadedLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadedLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadedLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent, if any, only supplies layout parameters. The
        // manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_downloaded_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedLanguageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order btnDelete, ckLangSelection, tvDownloadedLanguage. The first
        // null breaks out with id still pointing at that child, so later children are not checked.
        missingId: {
            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.ckLangSelection;
            CheckBox ckLangSelection = ViewBindings.findChildViewById(rootView, id);
            if (ckLangSelection == null) {
                break missingId;
            }

            id = R.id.tvDownloadedLanguage;
            TextView tvDownloadedLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadedLanguage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemDownloadedLanguageBinding((ConstraintLayout) rootView, btnDelete,
                    ckLangSelection, tvDownloadedLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
