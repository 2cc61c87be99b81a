/*
 * Binds the premium_download_dialog view tree to typed fields: an image, four text views, two
 * plain views and the root layout. The inflate methods create the tree and pass it to bind. bind
 * looks up each child by id in a fixed order and throws with the first missing id, so a returned
 * binding always has every field set. The root is exposed twice, as rootView and as leaveLayout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class PremiumDownloadDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView4;

    /**
     * Not a separate child: bind assigns the root view itself here, so this is the same object as
     * rootView and getRoot.
     */
    @NonNull
    public final ConstraintLayout leaveLayout;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tvTitleDis;

    @NonNull
    public final TextView tvTitlePre;

    /**
     * tvUnloackAll and tvWatchAd are typed only as View, so callers can attach listeners or change
     * visibility but must cast for any subclass API.
     */
    @NonNull
    public final View tvUnloackAll;

    @NonNull
    public final View tvWatchAd;

    public PremiumDownloadDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView4, @NonNull ConstraintLayout leaveLayout,
            @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView tvTitleDis,
            @NonNull TextView tvTitlePre, @NonNull View tvUnloackAll, @NonNull View tvWatchAd) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.leaveLayout = leaveLayout;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.tvTitleDis = tvTitleDis;
        this.tvTitlePre = tvTitlePre;
        this.tvUnloackAll = tvUnloackAll;
        this.tvWatchAd = tvWatchAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get its LayoutParams; a true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.premium_download_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumDownloadDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imageView4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // Casting the root here means a root that is not a ConstraintLayout throws
            // ClassCastException, but only after imageView4 was found; a missing imageView4 is
            // reported first.
            ConstraintLayout leaveLayout = (ConstraintLayout) rootView;

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tvTitleDis;
            TextView tvTitleDis = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDis == null) {
                break missingId;
            }

            id = R.id.tvTitlePre;
            TextView tvTitlePre = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePre == null) {
                break missingId;
            }

            id = R.id.tvUnloackAll;
            // Declared as View, so any class of view with this id is accepted, unlike the typed
            // lookups above.
            View tvUnloackAll = ViewBindings.findChildViewById(rootView, id);
            if (tvUnloackAll == null) {
                break missingId;
            }

            id = R.id.tvWatchAd;
            View tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }

            // leaveLayout and the first argument are the same root, cast twice.
            return new PremiumDownloadDialogBinding((ConstraintLayout) rootView, imageView4,
                    leaveLayout, textView4, textView6, tvTitleDis, tvTitlePre, tvUnloackAll,
                    tvWatchAd);
        }
        // Turns the id left by the failing lookup into its resource name, for example one ending
        // in id/textView6 if that was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
