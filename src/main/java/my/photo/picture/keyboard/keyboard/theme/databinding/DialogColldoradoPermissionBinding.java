/*
 * Binds the dialog_colldorado_permission layout, exposing its button, close image, two section
 * images, center row, inner ConstraintLayout and four text views as final fields. The inflate
 * overloads create the tree and delegate to bind, which resolves ten children one after another
 * and constructs the holder only when all are present. The root is itself a ConstraintLayout and
 * is kept separately from conMain, which is found among its descendants.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DialogColldoradoPermissionBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnPermission;

    @NonNull
    public final ConstraintLayout conMain;

    @NonNull
    public final ShapeableImageView imgClose;

    @NonNull
    public final ImageView ivSectionOne;

    @NonNull
    public final ImageView ivSectionTwo;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final AppCompatTextView tvBottomDesc;

    @NonNull
    public final AppCompatTextView tvDescLineOne;

    @NonNull
    public final AppCompatTextView tvDescLineTwo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes the ten children in the same order bind looks them up, after the root; arguments are
     * stored without null checks.
     */
    public DialogColldoradoPermissionBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView btnPermission, @NonNull ConstraintLayout conMain,
                                             @NonNull ShapeableImageView imgClose, @NonNull ImageView ivSectionOne,
                                             @NonNull ImageView ivSectionTwo, @NonNull LinearLayout llCenter,
                                             @NonNull AppCompatTextView tvBottomDesc,
                                             @NonNull AppCompatTextView tvDescLineOne,
                                             @NonNull AppCompatTextView tvDescLineTwo,
                                             @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnPermission = btnPermission;
        this.conMain = conMain;
        this.imgClose = imgClose;
        this.ivSectionOne = ivSectionOne;
        this.ivSectionTwo = ivSectionTwo;
        this.llCenter = llCenter;
        this.tvBottomDesc = tvBottomDesc;
        this.tvDescLineOne = tvDescLineOne;
        this.tvDescLineTwo = tvDescLineTwo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind casts;
        // parent, if non-null, only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_colldorado_permission, parent, false);
        // addView on parent means attachToParent true is only valid with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColldoradoPermissionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId:
        {
            // Lookups run in constructor-argument order, so when several views are absent the
            // earliest is reported; with btnPermission present and conMain and imgClose both
            // missing, conMain is named.
            id = R.id.btnPermission;
            AppCompatTextView btnPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnPermission == null) {
                break missingId;
            }

            id = R.id.conMain;
            ConstraintLayout conMain = ViewBindings.findChildViewById(rootView, id);
            if (conMain == null) {
                break missingId;
            }

            id = R.id.imgClose;
            // A view with this id that is not a ShapeableImageView fails on this assignment with
            // ClassCastException, not with the missing-view error.
            ShapeableImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_section_one;
            ImageView ivSectionOne = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionOne == null) {
                break missingId;
            }

            id = R.id.iv_section_two;
            ImageView ivSectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionTwo == null) {
                break missingId;
            }

            // llCenter is required like the rest; a layout without an ll_center child makes bind
            // throw even if every other view exists.
            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.tv_bottom_desc;
            AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc_line_one;
            AppCompatTextView tvDescLineOne = ViewBindings.findChildViewById(rootView, id);
            if (tvDescLineOne == null) {
                break missingId;
            }

            id = R.id.tv_desc_line_two;
            AppCompatTextView tvDescLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvDescLineTwo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast requires the layout's root
            // to be a ConstraintLayout.
            return new DialogColldoradoPermissionBinding((ConstraintLayout) rootView, btnPermission,
                    conMain, imgClose, ivSectionOne, ivSectionTwo, llCenter, tvBottomDesc,
                    tvDescLineOne, tvDescLineTwo, tvTitle);
        }
        // getResourceName yields the full package:type/entry name of the failing id, which the
        // exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
