/*
 * Binds the item_country_selecetion layout: a ConstraintLayout root with a check box, two text
 * labels and a divider view. Every entry point ends in bind, which finds the four children by ID
 * in a fixed order and builds the holder. If a child is missing, bind instead throws a
 * NullPointerException naming the first ID it could not find.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemCountrySelecetionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbLangSelection;

    @NonNull
    public final TextView languageName;

    @NonNull
    public final TextView languageName2;

    /**
     * Typed as a plain View, so bind accepts any view class carrying this ID.
     */
    @NonNull
    public final View viewDevider;

    public ItemCountrySelecetionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbLangSelection, @NonNull TextView languageName,
            @NonNull TextView languageName2, @NonNull View viewDevider) {
        this.rootView = rootView;
        this.cbLangSelection = cbLangSelection;
        this.languageName = languageName;
        this.languageName2 = languageName2;
        this.viewDevider = viewDevider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the view detached and inflated without a parent, so layout parameters declared on the
     * root are not applied until a container supplies its own.
     */
    @NonNull
    public static ItemCountrySelecetionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountrySelecetionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only to get layout parameters; attachment happens separately so that the
        // inflated root, not parent, goes to bind. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_country_selecetion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountrySelecetionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its ID can be reported.
        int id;
        // The lookup order cb_lang_selection, language_name, language_name2, viewDevider fixes
        // which missing ID is reported; a layout lacking both language labels reports
        // language_name.
        missingId: {
            id = R.id.cb_lang_selection;
            CheckBox cbLangSelection = ViewBindings.findChildViewById(rootView, id);
            if (cbLangSelection == null) {
                break missingId;
            }

            id = R.id.language_name;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.language_name2;
            TextView languageName2 = ViewBindings.findChildViewById(rootView, id);
            if (languageName2 == null) {
                break missingId;
            }

            id = R.id.viewDevider;
            View viewDevider = ViewBindings.findChildViewById(rootView, id);
            if (viewDevider == null) {
                break missingId;
            }

            // All four children have been found by this point; the root is cast to
            // ConstraintLayout, which fails with a ClassCastException for any other root type.
            return new ItemCountrySelecetionBinding((ConstraintLayout) rootView, cbLangSelection,
                    languageName, languageName2, viewDevider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
