/*
 * Wraps the activity_downloaded_translater_language layout in an object holding its
 * ConstraintLayout root and typed references to seven of its descendant views. Both inflate
 * methods end in bind, and callers with an existing root can call bind directly. bind resolves the
 * views one at a time in a fixed order and stops at the first one it cannot find, throwing with
 * that view's resource name, so a returned instance has every field set.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityDownloadedTranslaterLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final @NonNull MaterialRippleLayout backRippleLay;

    public final @NonNull AppCompatImageView ivBack;
    public final @NonNull RelativeLayout layouttop;
    public final @NonNull MaterialRippleLayout relRemoveAd;
    public final @NonNull RelativeLayout rlActionbar;
    public final @NonNull RecyclerView rvDownloadedLanguages;
    public final @NonNull TextView tvAddMore;

    /**
     * Stores the views as given with no checks; bind is the path that confirms each one exists
     * before calling this.
     */
    public ActivityDownloadedTranslaterLanguageBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialRippleLayout backRippleLay, @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout layouttop, @NonNull MaterialRippleLayout relRemoveAd, @NonNull RelativeLayout rlActionbar, @NonNull RecyclerView rvDownloadedLanguages, @NonNull TextView tvAddMore) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.backRippleLay = backRippleLay;
        this.layouttop = layouttop;
        this.relRemoveAd = relRemoveAd;
        this.rlActionbar = rlActionbar;
        this.rvDownloadedLanguages = rvDownloadedLanguages;
        this.tvAddMore = tvAddMore;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDownloadedTranslaterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadedTranslaterLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of the parent, which bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_downloaded_translater_language, parent, false);
        // Attachment is done by hand, so attachToRoot true needs a non-null parent.
        if (attachToRoot) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadedTranslaterLanguageBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, when any check fails, it still names the view
        // that was missing.
        int id = R.id.back_ripple_lay;
        // findChildViewById searches the children of rootView and their descendants, and returns
        // null rather than throwing when nothing has the id.
        MaterialRippleLayout backRippleLay = ViewBindings.findChildViewById(rootView, id);
        if (backRippleLay != null) { id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) { id = R.id.layouttop;
                RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
                if (layouttop != null) { id = R.id.rel_remove_ad;
                    MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
                    if (relRemoveAd != null) { id = R.id.rl_actionbar;
                        RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
                        if (rlActionbar != null) { id = R.id.rvDownloadedLanguages;
                            RecyclerView rvDownloadedLanguages = ViewBindings.findChildViewById(rootView, id);
                            if (rvDownloadedLanguages != null) { id = R.id.tvAddMore;
                                TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
                                if (tvAddMore != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new ActivityDownloadedTranslaterLanguageBinding((ConstraintLayout) rootView, backRippleLay, ivBack, layouttop, relRemoveAd, rlActionbar, rvDownloadedLanguages, tvAddMore);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first six views exist but tvAddMore does not, id still equals
        // R.id.tvAddMore, so the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
