/*
 * Holds typed references to the views of the activity_frist_time_diy_keyboard layout: share rows
 * with icons, a text input, a close control, a toolbar inside an app bar, a scroll view and an
 * included native layout. Callers get an instance by inflating that layout or by passing an
 * existing root to bind. Both routes end in bind, which resolves each required child by id in a
 * fixed sequence and gives them to the constructor. A missing child makes bind throw instead of
 * returning a partly filled binding. Fields are final and set once.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityFristTimeVelsaNiaBinding implements ViewBinding {

    /**
     * The included native layout is exposed as its own binding object rather than a raw View.
     */
    @NonNull
    public final GlobalNativeLayoutBinding adRelTopNative;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CardView cvBottomShare;

    @NonNull
    public final AppCompatImageView imgFb;

    @NonNull
    public final AppCompatImageView imgInsta;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final AppCompatImageView imgWhtsapp;

    @NonNull
    public final LinearLayout inputLL;

    @NonNull
    public final LinearLayout llShareFb;

    @NonNull
    public final LinearLayout llShareInsta;

    @NonNull
    public final LinearLayout llShareMore;

    @NonNull
    public final LinearLayout llShareWhatsapp;

    /**
     * Typed as EditText; bind assigns the found view to this type without a runtime check, so the
     * layout's view must match.
     */
    @NonNull
    public final EditText mEdit;

    @NonNull
    public final RelativeLayout relClose;

    @NonNull
    public final MaterialRippleLayout rippleClose;

    /**
     * Same object as rootView, because bind passes the root itself for this field.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvUploadTheme;

    /**
     * Root of the bound hierarchy, returned by getRoot.
     */
    public final RelativeLayout rootView;

    /**
     * Five LinearLayout parameters and four AppCompatImageView parameters sit next to each other.
     * Swapping two of the same type still compiles, so the argument order in bind must follow this
     * list exactly.
     */
    public ActivityFristTimeVelsaNiaBinding(@NonNull RelativeLayout rootView, @NonNull GlobalNativeLayoutBinding adRelTopNative, @NonNull AppBarLayout appbarLayout, @NonNull CardView cvBottomShare, @NonNull AppCompatImageView imgFb, @NonNull AppCompatImageView imgInsta, @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgWhtsapp, @NonNull LinearLayout inputLL, @NonNull LinearLayout llShareFb, @NonNull LinearLayout llShareInsta, @NonNull LinearLayout llShareMore, @NonNull LinearLayout llShareWhatsapp, @NonNull EditText mEdit, @NonNull RelativeLayout relClose, @NonNull MaterialRippleLayout rippleClose, @NonNull RelativeLayout rootLayout, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView tvUploadTheme) {
        this.rootView = rootView;
        this.adRelTopNative = adRelTopNative;
        this.appbarLayout = appbarLayout;
        this.cvBottomShare = cvBottomShare;
        this.imgFb = imgFb;
        this.imgInsta = imgInsta;
        this.imgShare = imgShare;
        this.imgWhtsapp = imgWhtsapp;
        this.inputLL = inputLL;
        this.llShareFb = llShareFb;
        this.llShareInsta = llShareInsta;
        this.llShareMore = llShareMore;
        this.llShareWhatsapp = llShareWhatsapp;
        this.mEdit = mEdit;
        this.relClose = relClose;
        this.rippleClose = rippleClose;
        this.rootLayout = rootLayout;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.tvUploadTheme = tvUploadTheme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout params.
     */
    @NonNull
    public static ActivityFristTimeVelsaNiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFristTimeVelsaNiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates activity_frist_time_diy_keyboard, the layout this binding's fields reflect.
        // Passing parent with false builds layout params for the root without attaching it. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_frist_time_diy_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFristTimeVelsaNiaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view so its id can be reported.
        int id;
        // Each step sets id before searching, so at a break id holds the id that was not found.
        // The block returns on success and reaches the throw only through a break.
        missingId: {
            id = R.id.ad_rel_top_native;
            // Found as a plain View and wrapped by GlobalNativeLayoutBinding.bind right away. That
            // call runs before any later view is checked, so it happens even when bind later
            // throws.
            View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
            if (adRelTopNative == null) {
                break missingId;
            }
            GlobalNativeLayoutBinding binding_adRelTopNative = GlobalNativeLayoutBinding.bind(adRelTopNative);

            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.cvBottomShare;
            CardView cvBottomShare = ViewBindings.findChildViewById(rootView, id);
            if (cvBottomShare == null) {
                break missingId;
            }

            id = R.id.img_fb;
            AppCompatImageView imgFb = ViewBindings.findChildViewById(rootView, id);
            if (imgFb == null) {
                break missingId;
            }

            id = R.id.img_insta;
            AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
            if (imgInsta == null) {
                break missingId;
            }

            id = R.id.img_share;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_whtsapp;
            AppCompatImageView imgWhtsapp = ViewBindings.findChildViewById(rootView, id);
            if (imgWhtsapp == null) {
                break missingId;
            }

            id = R.id.inputLL;
            LinearLayout inputLL = ViewBindings.findChildViewById(rootView, id);
            if (inputLL == null) {
                break missingId;
            }

            id = R.id.llShareFb;
            LinearLayout llShareFb = ViewBindings.findChildViewById(rootView, id);
            if (llShareFb == null) {
                break missingId;
            }

            id = R.id.llShareInsta;
            LinearLayout llShareInsta = ViewBindings.findChildViewById(rootView, id);
            if (llShareInsta == null) {
                break missingId;
            }

            id = R.id.llShareMore;
            LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
            if (llShareMore == null) {
                break missingId;
            }

            id = R.id.llShareWhatsapp;
            LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (llShareWhatsapp == null) {
                break missingId;
            }

            // Example of early exit: if mEdit is absent, the lookups before it succeed, id is left
            // as R.id.mEdit, and the views after it are never searched.
            id = R.id.mEdit;
            EditText mEdit = ViewBindings.findChildViewById(rootView, id);
            if (mEdit == null) {
                break missingId;
            }

            id = R.id.relClose;
            RelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
            if (relClose == null) {
                break missingId;
            }

            id = R.id.rippleClose;
            MaterialRippleLayout rippleClose = ViewBindings.findChildViewById(rootView, id);
            if (rippleClose == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root itself is used for
            // rootLayout. The cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvUploadTheme;
            TextView tvUploadTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTheme == null) {
                break missingId;
            }

            return new ActivityFristTimeVelsaNiaBinding((RelativeLayout) rootView,
                    binding_adRelTopNative, appbarLayout, cvBottomShare, imgFb, imgInsta, imgShare,
                    imgWhtsapp, inputLL, llShareFb, llShareInsta, llShareMore, llShareWhatsapp,
                    mEdit, relClose, rippleClose, rootLayout, scrollview, toolbar, tvUploadTheme);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
