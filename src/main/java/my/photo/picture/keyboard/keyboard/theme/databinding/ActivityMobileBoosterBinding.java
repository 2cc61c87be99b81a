/*
 * Binds the views of the activity_mobile_booster layout to typed fields, with a RelativeLayout as
 * the root. inflate builds the layout and passes its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up 23 required children one after another in a
 * fixed order and wraps the rel_ad_banner child in a GlobalBannerLayoutBinding. On the first
 * missing id it throws with that id's resource name. Only when all lookups succeed are the results
 * handed to the constructor in a single call, so a partly filled instance is never built.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views it was created with even if the hierarchy changes later.
 */
public final class ActivityMobileBoosterBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to RelativeLayout and getRoot returns as is.
     */
    public final RelativeLayout rootView;
    /**
     * Named after its layout id appCompatTextView4. Inside bind this view is held by the local
     * appCompatTextView, while the local named appCompatTextView4 there holds the totalram view;
     * the same shift applies to appCompatTextView5.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView4;
    @NonNull
    public final AppCompatTextView appCompatTextView5;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ConstraintLayout conFirst;
    @NonNull
    public final ConstraintLayout conLottieAnimationView;
    @NonNull
    public final ConstraintLayout conSecond;
    @NonNull
    public final AppCompatImageView ivBackBooster;
    /**
     * Typed as a plain ImageView, unlike the AppCompat image fields beside it. The cast in bind
     * must match the class the layout declares for ivCleaner.
     */
    @NonNull
    public final ImageView ivCleaner;
    @NonNull
    public final AppCompatImageView ivSlideEffect;
    @NonNull
    public final AppCompatImageView ivUsedMemory;
    @NonNull
    public final AppCompatImageView ivUsedStorage;
    /**
     * Filled from the lang_back_layout id. Its type is the ripple container from the
     * materialripple library, so the layout must declare that class for the cast in bind to hold.
     */
    @NonNull
    public final MaterialRippleLayout langBackLayout;
    @NonNull
    public final ConstraintLayout layTop;
    /**
     * Bound from the id layout, not from an id named layout2. In bind it passes through the local
     * constraintLayout6.
     */
    @NonNull
    public final ConstraintLayout layout2;
    /**
     * Bound from the lottieAnimationView id, whose view is a LottieAnimationView and not a
     * container. Its wrapper is the separate conLottieAnimationView field.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    /**
     * A nested binding, not a view. bind finds the rel_ad_banner child as a plain View and passes
     * it to GlobalBannerLayoutBinding.bind before storing the result here.
     */
    @NonNull
    public final GlobalBannerLayoutBinding relAdBanner;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final AppCompatTextView textViewCleanMain;
    /**
     * Bound from textView_storageusedPer and typed as a plain TextView. tvMemoryUsed and
     * tvScanTime are plain TextViews as well, while textViewCleanMain, totalram and totaluses use
     * AppCompatTextView.
     */
    @NonNull
    public final TextView textViewStorageusedPer;
    @NonNull
    public final AppCompatTextView totalram;
    @NonNull
    public final AppCompatTextView totaluses;
    @NonNull
    public final TextView tvMemoryUsed;
    @NonNull
    public final TextView tvScanTime;

    /**
     * Takes the root plus one argument per field, 24 in all, and stores each without checks.
     * Because many arguments share a type, swapping two of them compiles but binds the wrong view,
     * so call sites must keep this exact order.
     */
    public ActivityMobileBoosterBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull ConstraintLayout buttonLayout, @NonNull ConstraintLayout conFirst, @NonNull ConstraintLayout conLottieAnimationView, @NonNull ConstraintLayout conSecond, @NonNull AppCompatImageView ivBackBooster, @NonNull ImageView ivCleaner, @NonNull AppCompatImageView ivSlideEffect, @NonNull AppCompatImageView ivUsedMemory, @NonNull AppCompatImageView ivUsedStorage, @NonNull MaterialRippleLayout langBackLayout, @NonNull ConstraintLayout layTop, @NonNull ConstraintLayout layout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull RelativeLayout relTop, @NonNull AppCompatTextView textViewCleanMain, @NonNull TextView textViewStorageusedPer, @NonNull AppCompatTextView totalram, @NonNull AppCompatTextView totaluses, @NonNull TextView tvMemoryUsed, @NonNull TextView tvScanTime) {
        this.rootView = rootView;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.buttonLayout = buttonLayout;
        this.conFirst = conFirst;
        this.conLottieAnimationView = conLottieAnimationView;
        this.conSecond = conSecond;
        this.ivBackBooster = ivBackBooster;
        this.ivCleaner = ivCleaner;
        this.ivSlideEffect = ivSlideEffect;
        this.ivUsedMemory = ivUsedMemory;
        this.ivUsedStorage = ivUsedStorage;
        this.langBackLayout = langBackLayout;
        this.layTop = layTop;
        this.layout2 = layout2;
        this.lottieAnimationView = lottieAnimationView;
        this.relAdBanner = relAdBanner;
        this.relTop = relTop;
        this.textViewCleanMain = textViewCleanMain;
        this.textViewStorageusedPer = textViewStorageusedPer;
        this.totalram = totalram;
        this.totaluses = totaluses;
        this.tvMemoryUsed = tvMemoryUsed;
        this.tvScanTime = tvScanTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMobileBoosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileBoosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot is false so the returned view is the layout root. Passing true would return
        // the parent, and bind would then cast the wrong view to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_mobile_booster, parent, false);
        // Attaching here, after inflation, requires a non-null parent whenever attachToParent is
        // true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileBoosterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on failure, it still names the view that was
        // not found. For example, if iv_back_booster is absent, the six lookups before it succeed,
        // id is set to R.id.iv_back_booster, and that id ends up in the exception message.
        int id = R.id.appCompatTextView4;
        // This local holds the appCompatTextView4 view. Local names in this method are numbered by
        // type, not by id, so a local and a field with the same name can refer to different views.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.appCompatTextView4);
        if (appCompatTextView != null) {
            id = R.id.appCompatTextView5;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.appCompatTextView5);
            if (appCompatTextView2 != null) {
                id = R.id.button_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.button_layout);
                if (constraintLayout != null) {
                    id = R.id.conFirst;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.conFirst);
                    if (constraintLayout2 != null) {
                        id = R.id.conLottieAnimationView;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.conLottieAnimationView);
                        if (constraintLayout3 != null) {
                            id = R.id.conSecond;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.conSecond);
                            if (constraintLayout4 != null) {
                                id = R.id.iv_back_booster;
                                // Each cast assumes the layout gives this id a compatible class. A
                                // mismatch raises ClassCastException here instead of the
                                // missing-view exception at the end.
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back_booster);
                                if (appCompatImageView != null) {
                                    id = R.id.ivCleaner;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCleaner);
                                    if (imageView != null) {
                                        id = R.id.ivSlideEffect;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSlideEffect);
                                        if (appCompatImageView2 != null) {
                                            id = R.id.ivUsedMemory;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivUsedMemory);
                                            if (appCompatImageView3 != null) {
                                                id = R.id.ivUsedStorage;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivUsedStorage);
                                                if (appCompatImageView4 != null) {
                                                    id = R.id.lang_back_layout;
                                                    // MaterialRippleLayout wraps its content in a
                                                    // container, so lang_back_layout must be on that
                                                    // wrapper, not on the child it holds.
                                                    MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.lang_back_layout);
                                                    if (materialRippleLayout != null) {
                                                        id = R.id.lay_top;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lay_top);
                                                        if (constraintLayout5 != null) {
                                                            id = R.id.layout;
                                                            // The id layout is stored in constraintLayout6 and
                                                            // later becomes the layout2 field through its
                                                            // position in the constructor call.
                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
                                                            if (constraintLayout6 != null) {
                                                                id = R.id.lottieAnimationView;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView);
                                                                if (lottieAnimationView != null) {
                                                                    id = R.id.rel_ad_banner;
                                                                    // The included banner is first found as a plain View
                                                                    // so its own binding can resolve the children inside
                                                                    // it.
                                                                    View relAdBannerView = ViewBindings.findChildViewById(rootView, R.id.rel_ad_banner);
                                                                    if (relAdBannerView != null) {
                                                                        // Any view that GlobalBannerLayoutBinding.bind needs
                                                                        // inside the banner is resolved in that call, before
                                                                        // the lookups below run.
                                                                        GlobalBannerLayoutBinding relAdBannerBinding = GlobalBannerLayoutBinding.bind(relAdBannerView);
                                                                        id = R.id.relTop;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relTop);
                                                                        if (relativeLayout != null) {
                                                                            id = R.id.textView_cleanMain;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textView_cleanMain);
                                                                            if (appCompatTextView3 != null) {
                                                                                id = R.id.textView_storageusedPer;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_storageusedPer);
                                                                                if (textView != null) {
                                                                                    id = R.id.totalram;
                                                                                    // Despite its name, this local holds the totalram
                                                                                    // view and feeds the totalram field; the
                                                                                    // appCompatTextView4 field gets the local
                                                                                    // appCompatTextView instead.
                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.totalram);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        id = R.id.totaluses;
                                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.totaluses);
                                                                                        if (appCompatTextView5 != null) {
                                                                                            id = R.id.tv_memory_used;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_memory_used);
                                                                                            if (textView2 != null) {
                                                                                                id = R.id.tvScanTime;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvScanTime);
                                                                                                if (textView3 != null) {
                                                                                                    // Each argument lines up with the constructor
                                                                                                    // parameter of the same position. Three layout
                                                                                                    // roots, three image views and several text views
                                                                                                    // share types, so order is the only thing tying each
                                                                                                    // local to its field.
                                                                                                    return new ActivityMobileBoosterBinding((RelativeLayout) rootView, appCompatTextView, appCompatTextView2, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, appCompatImageView, imageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, materialRippleLayout, constraintLayout5, constraintLayout6, lottieAnimationView, relAdBannerBinding, relativeLayout, appCompatTextView3, textView, appCompatTextView4, appCompatTextView5, textView2, textView3);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the 23 lookups returned null; the nested ifs never fall through
        // after a success. getResourceName turns the int id into its readable resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
