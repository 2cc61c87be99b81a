/*
 * Binds the activity_translater_language layout, which holds an EditText, an ImageButton, a
 * RecyclerView and a banner area, into one object with a typed field for each required view. Both
 * inflate methods funnel into bind, which checks nine descendants in a fixed order and throws on
 * the first one that is absent. The rel_ad_banner view is not kept as a plain View: bind wraps it
 * in a GlobalBannerLayoutBinding, and the field exposes that nested binding instead.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityTranslaterLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final @NonNull MaterialRippleLayout backRippleLay;

    public final @NonNull EditText editTextSearch;
    public final @NonNull ImageButton ibClearSearch;
    public final @NonNull AppCompatImageView ivBack;
    public final @NonNull RelativeLayout layouttop;
    /**
     * Nested binding wrapping the view found under rel_ad_banner, not the view itself.
     */
    public final @NonNull GlobalBannerLayoutBinding relAdBanner;
    public final @NonNull MaterialRippleLayout relRemoveAd;
    public final @NonNull RelativeLayout rlActionbar;
    public final @NonNull RecyclerView rvAvailableLanguages;

    /**
     * Takes each view by position with no checks; the banner argument must already be a
     * GlobalBannerLayoutBinding rather than a raw View.
     */
    public ActivityTranslaterLanguageBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialRippleLayout backRippleLay, @NonNull EditText editTextSearch, @NonNull ImageButton ibClearSearch, @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout layouttop, @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull MaterialRippleLayout relRemoveAd, @NonNull RelativeLayout rlActionbar, @NonNull RecyclerView rvAvailableLanguages) {
        this.rootLayout = rootLayout;
        this.editTextSearch = editTextSearch;
        this.ibClearSearch = ibClearSearch;
        this.ivBack = ivBack;
        this.backRippleLay = backRippleLay;
        this.layouttop = layouttop;
        this.relAdBanner = relAdBanner;
        this.relRemoveAd = relRemoveAd;
        this.rlActionbar = rlActionbar;
        this.rvAvailableLanguages = rvAvailableLanguages;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTranslaterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslaterLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is told not to attach, so it returns the layout root that bind requires;
        // attachment is done on the next line instead.
        View root = inflater.inflate(R.layout.activity_translater_language, parent, false);
        // Requires parent to be non-null whenever attachToRoot is true.
        if (attachToRoot) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslaterLanguageBinding bind(@NonNull View rootView) {
        // The running id doubles as the error key: it is reassigned just before each lookup, so
        // the final exception names the view that failed.
        int id = R.id.back_ripple_lay;
        MaterialRippleLayout backRippleLay = ViewBindings.findChildViewById(rootView, id);
        if (backRippleLay != null) { id = R.id.editTextSearch;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch != null) { id = R.id.ibClearSearch;
                ImageButton ibClearSearch = ViewBindings.findChildViewById(rootView, id);
                if (ibClearSearch != null) { id = R.id.ivBack;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) { id = R.id.layouttop;
                        RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
                        if (layouttop != null) { id = R.id.rel_ad_banner;
                            View relAdBanner = ViewBindings.findChildViewById(rootView, id);
                            // The nested binding is built as soon as the banner view is found,
                            // before rel_remove_ad and the later ids are checked; the raw View is
                            // passed to it and not stored.
                            if (relAdBanner != null) { GlobalBannerLayoutBinding binding = GlobalBannerLayoutBinding.bind(relAdBanner);
                                id = R.id.rel_remove_ad;
                                MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
                                if (relRemoveAd != null) { id = R.id.rl_actionbar;
                                    RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
                                    if (rlActionbar != null) { id = R.id.rvAvailableLanguages;
                                        RecyclerView rvAvailableLanguages = ViewBindings.findChildViewById(rootView, id);
                                        if (rvAvailableLanguages != null) {
                                            // Only reached with all nine views present; rootView
                                            // must be a ConstraintLayout or the cast throws.
                                            return new ActivityTranslaterLanguageBinding((ConstraintLayout) rootView, backRippleLay, editTextSearch, ibClearSearch, ivBack, layouttop, binding, relRemoveAd, rlActionbar, rvAvailableLanguages);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking rvAvailableLanguages passes the first eight checks, leaves id
        // at R.id.rvAvailableLanguages, and produces a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
