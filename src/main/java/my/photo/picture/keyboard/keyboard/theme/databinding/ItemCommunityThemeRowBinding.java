/*
 * Wraps the inflated item_community_theme_row layout, holding typed references to its preview
 * images, author block, index badge, and like, dislike and download controls with their counters.
 * A caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which finds every child by ID in a fixed order
 * and builds the holder. A missing child stops binding with a NullPointerException naming that ID,
 * so a holder returned by bind has every field set.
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

public final class ItemCommunityThemeRowBinding implements ViewBinding {
    /**
     * Same object as rlMainTheme when built through bind, since both come from the root view
     * passed in; getRoot hands it out.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clThemePreview;

    @NonNull
    public final ConstraintLayout constAuthor;

    @NonNull
    public final ImageView dislike;

    @NonNull
    public final ConstraintLayout dislikeConst;

    @NonNull
    public final ImageView download;

    @NonNull
    public final ConstraintLayout downloadConst;

    @NonNull
    public final ImageView imgIndex;

    @NonNull
    public final ImageView ivThemeGifBg;

    @NonNull
    public final AppCompatImageView ivThemeGifTag;

    @NonNull
    public final ImageView ivThemePreview;

    @NonNull
    public final TextView lblDesignby;

    @NonNull
    public final ImageView like;

    @NonNull
    public final ConstraintLayout likeConst;

    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final ConstraintLayout rankingConst;

    /**
     * Not looked up by ID: bind casts the root itself into this field, so it is the same view as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rlMainTheme;

    @NonNull
    public final TextView tvCreatorName;

    @NonNull
    public final TextView tvDisLikeCount;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvThemeTitle;

    /**
     * Stores the views as given without any checks; bind is the path that guarantees each argument
     * was found, and it passes the root twice, as rootView and as rlMainTheme.
     */
    public ItemCommunityThemeRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clThemePreview, @NonNull ConstraintLayout constAuthor, @NonNull ImageView dislike, @NonNull ConstraintLayout dislikeConst, @NonNull ImageView download, @NonNull ConstraintLayout downloadConst, @NonNull ImageView imgIndex, @NonNull ImageView ivThemeGifBg, @NonNull AppCompatImageView ivThemeGifTag, @NonNull ImageView ivThemePreview, @NonNull TextView lblDesignby, @NonNull ImageView like, @NonNull ConstraintLayout likeConst, @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout rankingConst, @NonNull ConstraintLayout rlMainTheme, @NonNull TextView tvCreatorName, @NonNull TextView tvDisLikeCount, @NonNull TextView tvDownloadCount, @NonNull TextView tvIndex, @NonNull TextView tvLikeCount, @NonNull TextView tvThemeTitle) {
        this.rootView = rootView;
        this.clThemePreview = clThemePreview;
        this.constAuthor = constAuthor;
        this.dislike = dislike;
        this.dislikeConst = dislikeConst;
        this.download = download;
        this.downloadConst = downloadConst;
        this.imgIndex = imgIndex;
        this.ivThemeGifBg = ivThemeGifBg;
        this.ivThemeGifTag = ivThemeGifTag;
        this.ivThemePreview = ivThemePreview;
        this.lblDesignby = lblDesignby;
        this.like = like;
        this.likeConst = likeConst;
        this.llMain = llMain;
        this.rankingConst = rankingConst;
        this.rlMainTheme = rlMainTheme;
        this.tvCreatorName = tvCreatorName;
        this.tvDisLikeCount = tvDisLikeCount;
        this.tvDownloadCount = tvDownloadCount;
        this.tvIndex = tvIndex;
        this.tvLikeCount = tvLikeCount;
        this.tvThemeTitle = tvThemeTitle;
    }

    /**
     * Returns the outermost view of the row, the one a caller attaches to a list or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root are not resolved
     * against any container, and the result is left detached.
     */
    @NonNull
    public static ItemCommunityThemeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ItemCommunityThemeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachment off lets the inflater build layout parameters
        // for parent's type without adding the view. Attaching is then done by hand just below, so
        // bind always receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.item_community_theme_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds this layout's IDs. The root must itself be a
     * ConstraintLayout, since it is cast twice below; otherwise a ClassCastException is thrown
     * once the lookups before the first cast have passed.
     */
    @NonNull
    public static ItemCommunityThemeRowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its ID can be reported.
        int id;
        // The order of the lookups decides which ID is reported when several views are absent:
        // only the first failure in this order is named.
        missingId: {
            // id is reassigned before each lookup so that, on a break, it still holds the ID that
            // failed. For example, if dislike is absent, the two lookups before it succeed and the
            // exception names the resource whose entry is dislike.
            id = R.id.clThemePreview;
            ConstraintLayout clThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (clThemePreview == null) {
                break missingId;
            }

            id = R.id.const_author;
            ConstraintLayout constAuthor = ViewBindings.findChildViewById(rootView, id);
            if (constAuthor == null) {
                break missingId;
            }

            id = R.id.dislike;
            ImageView dislike = ViewBindings.findChildViewById(rootView, id);
            if (dislike == null) {
                break missingId;
            }

            id = R.id.dislike_const;
            ConstraintLayout dislikeConst = ViewBindings.findChildViewById(rootView, id);
            if (dislikeConst == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_const;
            ConstraintLayout downloadConst = ViewBindings.findChildViewById(rootView, id);
            if (downloadConst == null) {
                break missingId;
            }

            id = R.id.imgIndex;
            ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.ivThemeGifBg;
            ImageView ivThemeGifBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeGifBg == null) {
                break missingId;
            }

            id = R.id.ivThemeGifTag;
            AppCompatImageView ivThemeGifTag = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeGifTag == null) {
                break missingId;
            }

            id = R.id.ivThemePreview;
            ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivThemePreview == null) {
                break missingId;
            }

            id = R.id.lbl_designby;
            TextView lblDesignby = ViewBindings.findChildViewById(rootView, id);
            if (lblDesignby == null) {
                break missingId;
            }

            id = R.id.like;
            ImageView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.like_const;
            ConstraintLayout likeConst = ViewBindings.findChildViewById(rootView, id);
            if (likeConst == null) {
                break missingId;
            }

            id = R.id.llMain;
            ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ranking_const;
            ConstraintLayout rankingConst = ViewBindings.findChildViewById(rootView, id);
            if (rankingConst == null) {
                break missingId;
            }

            // The root doubles as this view, so id is not updated here and no lookup can fail at
            // this step.
            ConstraintLayout rlMainTheme = (ConstraintLayout) rootView;

            id = R.id.tv_creator_name;
            TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorName == null) {
                break missingId;
            }

            id = R.id.tvDisLikeCount;
            TextView tvDisLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDisLikeCount == null) {
                break missingId;
            }

            id = R.id.tvDownloadCount;
            TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCount == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvThemeTitle;
            TextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeTitle == null) {
                break missingId;
            }

            // Reached only once all twenty-one child lookups have succeeded; the root is passed
            // both as rootView and as rlMainTheme.
            return new ItemCommunityThemeRowBinding((ConstraintLayout) rootView, clThemePreview,
                    constAuthor, dislike, dislikeConst, download, downloadConst, imgIndex,
                    ivThemeGifBg, ivThemeGifTag, ivThemePreview, lblDesignby, like, likeConst,
                    llMain, rankingConst, rlMainTheme, tvCreatorName, tvDisLikeCount,
                    tvDownloadCount, tvIndex, tvLikeCount, tvThemeTitle);
        }
        // getResourceName turns the integer ID into its full package:type/entry name, so the
        // message points at the layout entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a partial binding being returned, so the
        // views found before the failure are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
