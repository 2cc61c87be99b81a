/*
 * Binds the item_dictionary layout: a ConstraintLayout root, also exposed as liner, containing two
 * text views, a premium image, an inner ConstraintLayout and a download progress bar. Callers
 * reach bind either directly with an inflated root or through the inflate overloads, which inflate
 * the layout and optionally attach it to a parent. bind finds five children by ID in a fixed order
 * and throws a NullPointerException naming the first missing one, so a returned holder has every
 * field set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDictionaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAddFancyfont;

    @NonNull
    public final ImageView btnPremium;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final TextView fontTxt;

    /**
     * Same view as rootView; bind takes it from the root rather than by ID.
     */
    @NonNull
    public final ConstraintLayout liner;

    @NonNull
    public final ProgressBar progressDownload;

    public ItemDictionaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAddFancyfont, @NonNull ImageView btnPremium,
            @NonNull ConstraintLayout constraintLayout6, @NonNull TextView fontTxt,
            @NonNull ConstraintLayout liner, @NonNull ProgressBar progressDownload) {
        this.rootView = rootView;
        this.btnAddFancyfont = btnAddFancyfont;
        this.btnPremium = btnPremium;
        this.constraintLayout6 = constraintLayout6;
        this.fontTxt = fontTxt;
        this.liner = liner;
        this.progressDownload = progressDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDictionaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout parameters and never attaches in the inflater, so
        // root is always the inflated view that bind expects. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDictionaryBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its ID can be reported.
        int id;
        // The order btn_add_fancyfont, btnPremium, constraintLayout6, font_txt, progress_download
        // decides the reported ID; with font_txt and progress_download both missing, font_txt is
        // named.
        missingId: {
            id = R.id.btn_add_fancyfont;
            TextView btnAddFancyfont = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFancyfont == null) {
                break missingId;
            }

            id = R.id.btnPremium;
            ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnPremium == null) {
                break missingId;
            }

            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.font_txt;
            TextView fontTxt = ViewBindings.findChildViewById(rootView, id);
            if (fontTxt == null) {
                break missingId;
            }

            // The root itself fills liner, so id still holds font_txt here and this step never
            // takes the missing-view path. A root that is not a ConstraintLayout throws a
            // ClassCastException at this cast.
            ConstraintLayout liner = (ConstraintLayout) rootView;

            id = R.id.progress_download;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            // The root appears twice in the holder, as rootView and as liner.
            return new ItemDictionaryBinding((ConstraintLayout) rootView, btnAddFancyfont,
                    btnPremium, constraintLayout6, fontTxt, liner, progressDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
