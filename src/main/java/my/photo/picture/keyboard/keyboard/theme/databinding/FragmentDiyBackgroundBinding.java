/*
 * Holds typed references to the DIY background fragment layout, whose root is a RelativeLayout.
 * The layout holds lists, progress indicators, a tooltip group and two included state panels.
 * inflate creates the tree and hands its root to bind. bind resolves thirteen children one at a
 * time in a fixed order, stopping at the first absent id. Each field is final and assigned once in
 * the constructor. Callers must keep the constructor argument order exactly, since several
 * arguments share a type, such as the two ConstraintLayouts, three MaterialTextViews and two
 * ProgressBars.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentDiyBackgroundBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, matching the cast in bind; getRoot returns it with that type.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clGenerateAiBg;
    /**
     * Binding for the included no-data layout, not a view; its root and inner views are reached
     * through it.
     */
    @NonNull
    public final GlobalNoDataFoundLayoutBinding clNoDatalayout;
    /**
     * Binding for the included no-network layout, used the same way as clNoDatalayout.
     */
    @NonNull
    public final GlobalNoNetworkLayoutBinding clNoInternetlayout;
    @NonNull
    public final ConstraintLayout grpDiyGenBgToolTip;
    @NonNull
    public final AppCompatImageView imgTooltipArrow;
    @NonNull
    public final ListView lvBgList;
    @NonNull
    public final MaterialTextView mtvNoStyle;
    @NonNull
    public final MaterialTextView mtvStyle;
    /**
     * progreess and progress are two distinct ProgressBar views with separate ids; they are not
     * the same view under two names.
     */
    @NonNull
    public final ProgressBar progreess;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvGenerateBackground;
    /**
     * Despite its name this is a RelativeLayout, not a ProgressBar, so ProgressBar methods are not
     * available on it.
     */
    @NonNull
    public final RelativeLayout smallProgressBar;
    @NonNull
    public final MaterialTextView txtGenBgTooltip;

    /**
     * Argument order must match the field list; swapping two views of the same type, like
     * mtvNoStyle and mtvStyle, still compiles but binds the wrong views.
     */
    public FragmentDiyBackgroundBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clGenerateAiBg, @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
            @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
            @NonNull ConstraintLayout grpDiyGenBgToolTip, @NonNull AppCompatImageView imgTooltipArrow,
            @NonNull ListView lvBgList, @NonNull MaterialTextView mtvNoStyle, @NonNull MaterialTextView mtvStyle,
            @NonNull ProgressBar progreess, @NonNull ProgressBar progress,
            @NonNull RecyclerView rvGenerateBackground, @NonNull RelativeLayout smallProgressBar,
            @NonNull MaterialTextView txtGenBgTooltip) {
        this.rootView = rootView;
        this.clGenerateAiBg = clGenerateAiBg;
        this.clNoDatalayout = clNoDatalayout;
        this.clNoInternetlayout = clNoInternetlayout;
        this.grpDiyGenBgToolTip = grpDiyGenBgToolTip;
        this.imgTooltipArrow = imgTooltipArrow;
        this.lvBgList = lvBgList;
        this.mtvNoStyle = mtvNoStyle;
        this.mtvStyle = mtvStyle;
        this.progreess = progreess;
        this.progress = progress;
        this.rvGenerateBackground = rvGenerateBackground;
        this.smallProgressBar = smallProgressBar;
        this.txtGenBgTooltip = txtGenBgTooltip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent but not attached by the inflater; when attachToParent is
     * true it is added afterwards, so parent must not be null then.
     */
    @NonNull
    public static FragmentDiyBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diy_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiyBackgroundBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The fixed lookup order means that when several views are absent, only the earliest one
        // in this sequence appears in the exception.
        missingId: {
            id = R.id.clGenerateAiBg;
            ConstraintLayout clGenerateAiBg = ViewBindings.findChildViewById(rootView, id);
            if (clGenerateAiBg == null) {
                break missingId;
            }

            id = R.id.clNoDatalayout;
            View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoDatalayout == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found; the later lookups are
            // unaffected by this wrapping.
            GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

            id = R.id.clNoInternetlayout;
            View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternetlayout == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

            id = R.id.grpDiyGenBgToolTip;
            ConstraintLayout grpDiyGenBgToolTip = ViewBindings.findChildViewById(rootView, id);
            if (grpDiyGenBgToolTip == null) {
                break missingId;
            }

            id = R.id.imgTooltipArrow;
            AppCompatImageView imgTooltipArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgTooltipArrow == null) {
                break missingId;
            }

            id = R.id.lvBgList;
            ListView lvBgList = ViewBindings.findChildViewById(rootView, id);
            if (lvBgList == null) {
                break missingId;
            }

            id = R.id.mtv_no_style;
            MaterialTextView mtvNoStyle = ViewBindings.findChildViewById(rootView, id);
            if (mtvNoStyle == null) {
                break missingId;
            }

            id = R.id.mtv_style;
            MaterialTextView mtvStyle = ViewBindings.findChildViewById(rootView, id);
            if (mtvStyle == null) {
                break missingId;
            }

            // Looked up before progress; if both are absent, progreess is the one named in the
            // message.
            id = R.id.progreess;
            ProgressBar progreess = ViewBindings.findChildViewById(rootView, id);
            if (progreess == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rvGenerateBackground;
            RecyclerView rvGenerateBackground = ViewBindings.findChildViewById(rootView, id);
            if (rvGenerateBackground == null) {
                break missingId;
            }

            id = R.id.smallProgressBar;
            RelativeLayout smallProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (smallProgressBar == null) {
                break missingId;
            }

            id = R.id.txtGenBgTooltip;
            MaterialTextView txtGenBgTooltip = ViewBindings.findChildViewById(rootView, id);
            if (txtGenBgTooltip == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, for example a
            // ConstraintLayout root from another layout.
            return new FragmentDiyBackgroundBinding((RelativeLayout) rootView, clGenerateAiBg,
                    binding_clNoDatalayout, binding_clNoInternetlayout, grpDiyGenBgToolTip, imgTooltipArrow,
                    lvBgList, mtvNoStyle, mtvStyle, progreess, progress, rvGenerateBackground, smallProgressBar,
                    txtGenBgTooltip);
        }
        // Example: if every view up to lvBgList is found but mtv_no_style is missing, id holds
        // R.id.mtv_no_style and the message ends with package:id/mtv_no_style.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
