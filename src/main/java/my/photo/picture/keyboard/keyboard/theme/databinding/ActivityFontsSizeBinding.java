/*
 * Holds typed references to the views of the activity_fonts_size layout, including three seek
 * bars, three image buttons, a check box and an included banner layout. An instance comes from
 * inflate, which builds the layout and hands its root to bind, or from calling bind directly on a
 * root that already exists. bind resolves each required child by id in a fixed sequence and passes
 * them all to the constructor. If any child is absent, it throws instead of returning a binding.
 * Every field is final, so a binding always reflects the hierarchy it was built from.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityFontsSizeBinding implements ViewBinding {

    /**
     * Typed as AppCompatImageView; bind assigns the found view to this type without a runtime
     * check, so the layout's view must match.
     */
    @NonNull
    public final AppCompatImageView ChngePreviewColorBtn;

    @NonNull
    public final RelativeLayout TopBar;

    /**
     * The included banner layout is exposed as its own binding object, not as a raw View.
     */
    @NonNull
    public final GlobalBannerLayoutBinding adRelTop;

    @NonNull
    public final ImageView btnlarge;

    @NonNull
    public final ImageView btnmedium;

    @NonNull
    public final ImageView btnsmall;

    @NonNull
    public final CheckBox checkNumeric;

    /**
     * Typed only as View, so a caller needing subclass methods must cast it.
     */
    @NonNull
    public final View previewTextColorview;

    @NonNull
    public final RelativeLayout relFancy;

    @NonNull
    public final RelativeLayout relNumeric;

    @NonNull
    public final SeekBar seekBarLandHeight;

    @NonNull
    public final SeekBar seekBarTextSize;

    @NonNull
    public final SeekBar seekbarportraitkey;

    @NonNull
    public final MaterialRippleLayout settingfontRippleLay;

    /**
     * A separate view from ChngePreviewColorBtn; each one is looked up under its own id.
     */
    @NonNull
    public final MaterialRippleLayout tempChngePreviewColorBtn;

    @NonNull
    public final MaterialRippleLayout temptextColorBtn;

    @NonNull
    public final AppCompatImageView textColorBtn;

    @NonNull
    public final View textColorview;

    @NonNull
    public final TextView textView7;

    /**
     * Root of the bound hierarchy, returned by getRoot. No other field refers to the same object.
     */
    public final RelativeLayout rootView;

    /**
     * Many parameters share a type: three ImageViews, three SeekBars, three MaterialRippleLayouts
     * and two plain Views. Swapping two arguments of the same type in a call still compiles, so
     * the order in bind must match this list exactly.
     */
    public ActivityFontsSizeBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ChngePreviewColorBtn, @NonNull RelativeLayout TopBar,
            @NonNull GlobalBannerLayoutBinding adRelTop, @NonNull ImageView btnlarge,
            @NonNull ImageView btnmedium, @NonNull ImageView btnsmall,
            @NonNull CheckBox checkNumeric, @NonNull View previewTextColorview,
            @NonNull RelativeLayout relFancy, @NonNull RelativeLayout relNumeric,
            @NonNull SeekBar seekBarLandHeight, @NonNull SeekBar seekBarTextSize,
            @NonNull SeekBar seekbarportraitkey,
            @NonNull MaterialRippleLayout settingfontRippleLay,
            @NonNull MaterialRippleLayout tempChngePreviewColorBtn,
            @NonNull MaterialRippleLayout temptextColorBtn,
            @NonNull AppCompatImageView textColorBtn, @NonNull View textColorview,
            @NonNull TextView textView7) {
        this.rootView = rootView;
        this.ChngePreviewColorBtn = ChngePreviewColorBtn;
        this.TopBar = TopBar;
        this.adRelTop = adRelTop;
        this.btnlarge = btnlarge;
        this.btnmedium = btnmedium;
        this.btnsmall = btnsmall;
        this.checkNumeric = checkNumeric;
        this.previewTextColorview = previewTextColorview;
        this.relFancy = relFancy;
        this.relNumeric = relNumeric;
        this.seekBarLandHeight = seekBarLandHeight;
        this.seekBarTextSize = seekBarTextSize;
        this.seekbarportraitkey = seekbarportraitkey;
        this.settingfontRippleLay = settingfontRippleLay;
        this.tempChngePreviewColorBtn = tempChngePreviewColorBtn;
        this.temptextColorBtn = temptextColorBtn;
        this.textColorBtn = textColorBtn;
        this.textColorview = textColorview;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityFontsSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontsSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root without
        // attaching it; attaching happens below only when asked. With attachToParent true, parent
        // must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.activity_fonts_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontsSizeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view so its id can be reported.
        int id;
        // Each step sets id before its search, so at a break id names the view that was not found.
        // The block returns on success and reaches the throw only through a break.
        missingId: {
            id = R.id.ChngePreviewColorBtn;
            AppCompatImageView ChngePreviewColorBtn = ViewBindings.findChildViewById(rootView, id);
            if (ChngePreviewColorBtn == null) {
                break missingId;
            }

            id = R.id.TopBar;
            RelativeLayout TopBar = ViewBindings.findChildViewById(rootView, id);
            if (TopBar == null) {
                break missingId;
            }

            id = R.id.ad_rel_top;
            // Found as a plain View and then wrapped by GlobalBannerLayoutBinding.bind at once.
            // That call runs before the later views are checked, so it happens even when bind
            // later throws for a missing view.
            View adRelTop = ViewBindings.findChildViewById(rootView, id);
            if (adRelTop == null) {
                break missingId;
            }
            GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

            id = R.id.btnlarge;
            ImageView btnlarge = ViewBindings.findChildViewById(rootView, id);
            if (btnlarge == null) {
                break missingId;
            }

            id = R.id.btnmedium;
            ImageView btnmedium = ViewBindings.findChildViewById(rootView, id);
            if (btnmedium == null) {
                break missingId;
            }

            id = R.id.btnsmall;
            ImageView btnsmall = ViewBindings.findChildViewById(rootView, id);
            if (btnsmall == null) {
                break missingId;
            }

            // Example of early exit: if check_numeric is absent, the seven lookups before it
            // succeed, id is left as R.id.check_numeric, and the remaining lookups never run.
            id = R.id.check_numeric;
            CheckBox checkNumeric = ViewBindings.findChildViewById(rootView, id);
            if (checkNumeric == null) {
                break missingId;
            }

            id = R.id.previewTextColorview;
            View previewTextColorview = ViewBindings.findChildViewById(rootView, id);
            if (previewTextColorview == null) {
                break missingId;
            }

            id = R.id.rel_fancy;
            RelativeLayout relFancy = ViewBindings.findChildViewById(rootView, id);
            if (relFancy == null) {
                break missingId;
            }

            id = R.id.rel_numeric;
            RelativeLayout relNumeric = ViewBindings.findChildViewById(rootView, id);
            if (relNumeric == null) {
                break missingId;
            }

            id = R.id.seekBarLandHeight;
            SeekBar seekBarLandHeight = ViewBindings.findChildViewById(rootView, id);
            if (seekBarLandHeight == null) {
                break missingId;
            }

            id = R.id.seekBarTextSize;
            SeekBar seekBarTextSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarTextSize == null) {
                break missingId;
            }

            id = R.id.seekbarportraitkey;
            SeekBar seekbarportraitkey = ViewBindings.findChildViewById(rootView, id);
            if (seekbarportraitkey == null) {
                break missingId;
            }

            id = R.id.settingfont_ripple_lay;
            MaterialRippleLayout settingfontRippleLay = ViewBindings.findChildViewById(rootView, id);
            if (settingfontRippleLay == null) {
                break missingId;
            }

            id = R.id.tempChngePreviewColorBtn;
            MaterialRippleLayout tempChngePreviewColorBtn = ViewBindings.findChildViewById(rootView, id);
            if (tempChngePreviewColorBtn == null) {
                break missingId;
            }

            id = R.id.temptextColorBtn;
            MaterialRippleLayout temptextColorBtn = ViewBindings.findChildViewById(rootView, id);
            if (temptextColorBtn == null) {
                break missingId;
            }

            id = R.id.textColorBtn;
            AppCompatImageView textColorBtn = ViewBindings.findChildViewById(rootView, id);
            if (textColorBtn == null) {
                break missingId;
            }

            id = R.id.textColorview;
            View textColorview = ViewBindings.findChildViewById(rootView, id);
            if (textColorview == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed, so a root that is not a
            // RelativeLayout gives ClassCastException rather than the missing-view error.
            return new ActivityFontsSizeBinding((RelativeLayout) rootView, ChngePreviewColorBtn,
                    TopBar, binding_adRelTop, btnlarge, btnmedium, btnsmall, checkNumeric,
                    previewTextColorview, relFancy, relNumeric, seekBarLandHeight, seekBarTextSize,
                    seekbarportraitkey, settingfontRippleLay, tempChngePreviewColorBtn,
                    temptextColorBtn, textColorBtn, textColorview, textView7);
        }
        // getResourceName turns the numeric id into its resource name, so the error message names
        // the missing view instead of printing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
