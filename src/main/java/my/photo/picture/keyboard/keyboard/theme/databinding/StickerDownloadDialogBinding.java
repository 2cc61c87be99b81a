/*
 * Wraps the sticker_download_dialog layout, whose root is a CardView, and exposes fourteen
 * required child views as final fields: containers, icons, progress bars, an animation view,
 * labels and a share view. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing root to bind. Both routes reach bind, which resolves every id in a fixed
 * order and builds the instance only when all are found. A missing id stops binding with a
 * NullPointerException naming that id, so an instance returned by bind never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltetra.customprogress.ProgressView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class StickerDownloadDialogBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout clpbSticker;

    @NonNull
    public final ConstraintLayout conProgress1;

    @NonNull
    public final ConstraintLayout conProgress2;

    @NonNull
    public final ImageView ivStickerAddKey;

    @NonNull
    public final ImageView ivStickerAddWa;

    @NonNull
    public final LottieAnimationView lottieDone;

    /**
     * Unlike the two add progress fields, this is a custom ProgressView. The layout's view with
     * this id must be of that class or bind fails with a cast error.
     */
    @NonNull
    public final ProgressView pbSticker;

    @NonNull
    public final ProgressBar pbStickerAddKey;

    @NonNull
    public final ProgressBar pbStickerAddWa;

    @NonNull
    public final TextView textDownloadedShare;

    @NonNull
    public final TextView tvAddtoKey;

    @NonNull
    public final TextView tvAddtoWa;

    @NonNull
    public final TextView tvStickerTitle;

    /**
     * Typed as a plain View, so a widget of any class with this id satisfies bind.
     */
    @NonNull
    public final View viewStickerDialogShare;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * was found.
     */
    public StickerDownloadDialogBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout clpbSticker, @NonNull ConstraintLayout conProgress1,
            @NonNull ConstraintLayout conProgress2, @NonNull ImageView ivStickerAddKey,
            @NonNull ImageView ivStickerAddWa, @NonNull LottieAnimationView lottieDone,
            @NonNull ProgressView pbSticker, @NonNull ProgressBar pbStickerAddKey,
            @NonNull ProgressBar pbStickerAddWa, @NonNull TextView textDownloadedShare,
            @NonNull TextView tvAddtoKey, @NonNull TextView tvAddtoWa,
            @NonNull TextView tvStickerTitle, @NonNull View viewStickerDialogShare) {
        this.rootView = rootView;
        this.clpbSticker = clpbSticker;
        this.conProgress1 = conProgress1;
        this.conProgress2 = conProgress2;
        this.ivStickerAddKey = ivStickerAddKey;
        this.ivStickerAddWa = ivStickerAddWa;
        this.lottieDone = lottieDone;
        this.pbSticker = pbSticker;
        this.pbStickerAddKey = pbStickerAddKey;
        this.pbStickerAddWa = pbStickerAddWa;
        this.textDownloadedShare = textDownloadedShare;
        this.tvAddtoKey = tvAddtoKey;
        this.tvAddtoWa = tvAddtoWa;
        this.tvStickerTitle = tvStickerTitle;
        this.viewStickerDialogShare = viewStickerDialogShare;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only supplies layout params, and the next step does
        // the attaching, which throws a NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.sticker_download_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerDownloadDialogBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails the code after
        // the block can name exactly that id.
        int id;
        // Each failed lookup breaks out of this labeled block, and only the return at its end
        // skips the error path. For example, if lottieDone is absent, the first five lookups
        // succeed and the sixth breaks with id set to R.id.lottieDone.
        missingId: {
            id = R.id.clpbSticker;
            // findChildViewById is generic, so assigning its result to a typed local casts the
            // found view. A view of another class under this id throws ClassCastException rather
            // than breaking out to the missing-id path.
            ConstraintLayout clpbSticker = ViewBindings.findChildViewById(rootView, id);
            if (clpbSticker == null) {
                break missingId;
            }

            id = R.id.conProgress1;
            ConstraintLayout conProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (conProgress1 == null) {
                break missingId;
            }

            id = R.id.conProgress2;
            ConstraintLayout conProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (conProgress2 == null) {
                break missingId;
            }

            id = R.id.ivStickerAddKey;
            ImageView ivStickerAddKey = ViewBindings.findChildViewById(rootView, id);
            if (ivStickerAddKey == null) {
                break missingId;
            }

            id = R.id.ivStickerAddWa;
            ImageView ivStickerAddWa = ViewBindings.findChildViewById(rootView, id);
            if (ivStickerAddWa == null) {
                break missingId;
            }

            id = R.id.lottieDone;
            LottieAnimationView lottieDone = ViewBindings.findChildViewById(rootView, id);
            if (lottieDone == null) {
                break missingId;
            }

            id = R.id.pbSticker;
            ProgressView pbSticker = ViewBindings.findChildViewById(rootView, id);
            if (pbSticker == null) {
                break missingId;
            }

            id = R.id.pbStickerAddKey;
            ProgressBar pbStickerAddKey = ViewBindings.findChildViewById(rootView, id);
            if (pbStickerAddKey == null) {
                break missingId;
            }

            id = R.id.pbStickerAddWa;
            ProgressBar pbStickerAddWa = ViewBindings.findChildViewById(rootView, id);
            if (pbStickerAddWa == null) {
                break missingId;
            }

            id = R.id.textDownloadedShare;
            TextView textDownloadedShare = ViewBindings.findChildViewById(rootView, id);
            if (textDownloadedShare == null) {
                break missingId;
            }

            id = R.id.tvAddtoKey;
            TextView tvAddtoKey = ViewBindings.findChildViewById(rootView, id);
            if (tvAddtoKey == null) {
                break missingId;
            }

            id = R.id.tvAddtoWa;
            TextView tvAddtoWa = ViewBindings.findChildViewById(rootView, id);
            if (tvAddtoWa == null) {
                break missingId;
            }

            id = R.id.tvStickerTitle;
            TextView tvStickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerTitle == null) {
                break missingId;
            }

            id = R.id.viewStickerDialogShare;
            View viewStickerDialogShare = ViewBindings.findChildViewById(rootView, id);
            if (viewStickerDialogShare == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast requires the
            // layout's top view to be a CardView.
            return new StickerDownloadDialogBinding((CardView) rootView, clpbSticker, conProgress1,
                    conProgress2, ivStickerAddKey, ivStickerAddWa, lottieDone, pbSticker,
                    pbStickerAddKey, pbStickerAddWa, textDownloadedShare, tvAddtoKey, tvAddtoWa,
                    tvStickerTitle, viewStickerDialogShare);
        }
        // Converts the id left by the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
