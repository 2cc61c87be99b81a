/*
 * Binds a setting_item_app_language_selection row: a ConstraintLayout root holding two text views
 * and one image view, all required. inflate builds the tree and bind looks up the three children
 * by id. bind throws with the name of the first one absent; otherwise the fields stay fixed for
 * the binding's life.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class SettingItemAppLanguageSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView languageName;

    /**
     * Lookup order is languageName, languageSelect, languageTitle, and that order decides which id
     * an error reports.
     */
    @NonNull
    public final AppCompatImageView languageSelect;

    @NonNull
    public final AppCompatTextView languageTitle;

    public SettingItemAppLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView languageName, @NonNull AppCompatImageView languageSelect,
            @NonNull AppCompatTextView languageTitle) {
        this.rootView = rootView;
        this.languageName = languageName;
        this.languageSelect = languageSelect;
        this.languageTitle = languageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemAppLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemAppLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the row's own root; with attachToParent true and a
        // null parent, addView throws.
        View root = inflater.inflate(R.layout.setting_item_app_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemAppLanguageSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.languageName;
            // The generic lookup is assigned to AppCompatTextView, so a view with this id but
            // another class throws ClassCastException rather than reaching the missing-id path.
            AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.languageSelect;
            AppCompatImageView languageSelect = ViewBindings.findChildViewById(rootView, id);
            if (languageSelect == null) {
                break missingId;
            }

            id = R.id.languageTitle;
            AppCompatTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
            if (languageTitle == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed, so a missing child is
            // reported before a wrong root class.
            return new SettingItemAppLanguageSelectionBinding((ConstraintLayout) rootView,
                    languageName, languageSelect, languageTitle);
        }
        // Example: if languageSelect is absent, the first lookup passes and the second breaks with
        // id still set to languageSelect, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
