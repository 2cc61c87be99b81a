/*
 * Binds the dialog_country_code layout into an object holding its root, a MaterialRippleLayout, an
 * EditText and a TextView. inflate ends in bind, which looks up three descendants by id and throws
 * on the first absent one. The root is not looked up but cast, and it is stored in two fields.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogCountryCodeBinding implements ViewBinding {
    /**
     * Same object as cvPrivacy; bind passes the cast root into both constructor slots.
     */
    public final ConstraintLayout rootLayout;

    public final @NonNull MaterialRippleLayout agreeLayout;
    public final @NonNull ConstraintLayout cvPrivacy;
    public final @NonNull EditText edtxt;
    public final @NonNull TextView txt;

    public DialogCountryCodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialRippleLayout agreeLayout, @NonNull ConstraintLayout cvPrivacy, @NonNull EditText edtxt, @NonNull TextView txt) {
        this.rootLayout = rootLayout;
        this.agreeLayout = agreeLayout;
        this.cvPrivacy = cvPrivacy;
        this.edtxt = edtxt;
        this.txt = txt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Attachment is off here so the returned view is the layout root; a true attachToRoot
        // needs a non-null parent for the next line.
        View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
        if (attachToRoot) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static DialogCountryCodeBinding bind(@NonNull View rootView) {
        int id = R.id.agree_layout;
        MaterialRippleLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
        // The root view itself doubles as the cvPrivacy container.
        if (agreeLayout != null) { ConstraintLayout cvPrivacy = (ConstraintLayout) rootView; id = R.id.edtxt;
            EditText edtxt = ViewBindings.findChildViewById(rootView, id);
            if (edtxt != null) { id = R.id.txt;
                TextView txt = ViewBindings.findChildViewById(rootView, id);
                if (txt != null) {
                    return new DialogCountryCodeBinding(cvPrivacy, agreeLayout, cvPrivacy, edtxt, txt);
                }
            }
        }
        // Example: with agree_layout and edtxt present but txt missing, id is R.id.txt and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
