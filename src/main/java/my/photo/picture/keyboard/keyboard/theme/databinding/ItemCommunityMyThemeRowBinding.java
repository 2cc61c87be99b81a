/*
 * Binds a community theme row with twelve required children plus the root ConstraintLayout, which
 * is also exposed as clMainTheme. bind casts the root, then runs twelve lookups in a fixed order
 * from clStatus to tvThemeTitle. Each lookup throws at once with the resource name of its ID if
 * the view is missing, so a caller learns only of the first absent view. On success every field is
 * non-null and the constructor stores them unchanged. Both inflate overloads build
 * item_community_my_theme_row and send it through bind. A row inflated elsewhere can be bound
 * directly, provided its root is a ConstraintLayout.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemCommunityMyThemeRowBinding implements ViewBinding {
    /**
     * Alias of rootView, filled from the root cast in bind rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout clMainTheme;
    @NonNull
    public final ConstraintLayout clStatus;
    @NonNull
    public final ConstraintLayout clThemePreview;
    @NonNull
    public final ConstraintLayout clUserData;
    @NonNull
    public final ImageView ivThemeGifBg;
    @NonNull
    public final AppCompatImageView ivThemeGifTag;
    @NonNull
    public final ImageView ivThemePreview;
    @NonNull
    public final ImageView ivThemeStatus;
    @NonNull
    public final TextView lblDesignby;
    /**
     * Looked up by the llMain ID and typed as a ConstraintLayout, so a view of another class under
     * that ID fails the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout llMain;
    @NonNull
    public final TextView tvCreatorName;
    @NonNull
    public final TextView tvThemeStatus;
    @NonNull
    public final TextView tvThemeTitle;
    /**
     * Outer ConstraintLayout returned by getRoot; it is the same object as clMainTheme.
     */
    public final ConstraintLayout rootView;

    public ItemCommunityMyThemeRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMainTheme, @NonNull ConstraintLayout clStatus,
            @NonNull ConstraintLayout clThemePreview, @NonNull ConstraintLayout clUserData,
            @NonNull ImageView ivThemeGifBg,
            @NonNull AppCompatImageView ivThemeGifTag, @NonNull ImageView ivThemePreview,
            @NonNull ImageView ivThemeStatus, @NonNull TextView lblDesignby,
            @NonNull ConstraintLayout llMain, @NonNull TextView tvCreatorName,
            @NonNull TextView tvThemeStatus, @NonNull TextView tvThemeTitle) {
        this.rootView = rootView;
        this.clMainTheme = clMainTheme;
        this.clStatus = clStatus;
        this.clThemePreview = clThemePreview;
        this.clUserData = clUserData;
        this.ivThemeGifBg = ivThemeGifBg;
        this.ivThemeGifTag = ivThemeGifTag;
        this.ivThemePreview = ivThemePreview;
        this.ivThemeStatus = ivThemeStatus;
        this.lblDesignby = lblDesignby;
        this.llMain = llMain;
        this.tvCreatorName = tvCreatorName;
        this.tvThemeStatus = tvThemeStatus;
        this.tvThemeTitle = tvThemeTitle;
    }

    @NonNull
    public static ItemCommunityMyThemeRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only in the throw that follows, so each
        // message names exactly the ID just searched.
        int id;

        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout clMainTheme = (ConstraintLayout) rootView;

        // Order matters for reporting. If clStatus and tvThemeTitle are both missing, the message
        // names clStatus, because bind stops at the first failure.
        id = R.id.clStatus;
        ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
        if (clStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clThemePreview;
        ConstraintLayout clThemePreview = ViewBindings.findChildViewById(rootView, id);
        if (clThemePreview == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clUserData;
        ConstraintLayout clUserData = ViewBindings.findChildViewById(rootView, id);
        if (clUserData == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivThemeGifBg;
        ImageView ivThemeGifBg = ViewBindings.findChildViewById(rootView, id);
        if (ivThemeGifBg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivThemeGifTag;
        // The generic lookup result is assigned to AppCompatImageView, so a view under this ID
        // that is not that class or a subclass raises ClassCastException here instead of the
        // missing-view error.
        AppCompatImageView ivThemeGifTag = ViewBindings.findChildViewById(rootView, id);
        if (ivThemeGifTag == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivThemePreview;
        ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
        if (ivThemePreview == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivThemeStatus;
        ImageView ivThemeStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivThemeStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // IDs are used exactly as they stand in R.id, with lbl_designby and tv_creator_name in
        // underscore form and the rest in camel case.
        id = R.id.lbl_designby;
        TextView lblDesignby = ViewBindings.findChildViewById(rootView, id);
        if (lblDesignby == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llMain;
        ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
        if (llMain == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_creator_name;
        TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
        if (tvCreatorName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvThemeStatus;
        TextView tvThemeStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvThemeStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvThemeTitle;
        TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvThemeTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // All twelve lookups have passed by here, so each argument is non-null. Keep the arguments
        // in the constructor's parameter order, because several share a type and a swapped pair
        // would still compile.
        return new ItemCommunityMyThemeRowBinding((ConstraintLayout) rootView, clMainTheme,
                clStatus, clThemePreview, clUserData, ivThemeGifBg, ivThemeGifTag, ivThemePreview,
                ivThemeStatus, lblDesignby, llMain, tvCreatorName, tvThemeStatus, tvThemeTitle);
    }

    @NonNull
    public static ItemCommunityMyThemeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityMyThemeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only sets the layout params; attachToParent set to true
        // then adds the row and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_community_my_theme_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
