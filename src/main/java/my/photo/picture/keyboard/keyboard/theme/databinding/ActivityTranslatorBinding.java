/*
 * Gives typed access to the activity_translator layout: 21 required descendant views plus the
 * ConstraintLayout root, with one public final field each. inflate inflates that layout and passes
 * its root to bind, and callers with an existing root call bind directly. bind walks the views in
 * a fixed order, with each lookup nested inside the success of the one before, and builds the
 * object only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first absent id. During that walk the rel_ad_banner view is turned into a
 * GlobalBannerLayoutBinding, so its field holds a nested binding rather than a view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.translator.InternalEditText;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityTranslatorBinding implements ViewBinding {
    /**
     * Set to the bound root itself; unlike the other fields it is never looked up by id, so it
     * cannot cause a missing-view error.
     */
    public final ConstraintLayout rootLayout;
    public final @NonNull MaterialRippleLayout backRippleLay;
    public final @NonNull ConstraintLayout clSelection;
    public final @NonNull ImageView exchangeLanguage;

    public final @NonNull AppCompatImageView ivBack;
    public final @NonNull LinearLayout llCopy;
    /**
     * Nested binding built from the rel_ad_banner view; the View itself is not kept.
     */
    public final @NonNull GlobalBannerLayoutBinding relAdBanner;
    public final @NonNull MaterialRippleLayout relRemoveAd;
    public final @NonNull RelativeLayout rlActionbar;
    /**
     * shape2 and shape3 are both ConstraintLayouts resolved one after the other in bind; only
     * their ids tell them apart.
     */
    public final @NonNull ConstraintLayout shape2;
    public final @NonNull ConstraintLayout shape3;
    public final @NonNull Spinner sourceLangSelector;
    public final @NonNull TextView sourcelangTxt;
    public final @NonNull TextView translation;
    public final @NonNull TextView translationButton;
    public final @NonNull ProgressBar translationProgress;
    public final @NonNull LinearLayout translationProgressLin;
    /**
     * Typed as InternalEditText from com.seltetra.translator, so the view under
     * translator_edittext must be that class or the assignment in bind throws ClassCastException.
     */
    public final @NonNull InternalEditText translatorEdittext;
    public final @NonNull TextView tvCopy;
    public final @NonNull TextView tvProcessing;
    public final @NonNull TextView tvdestinationLanguage;
    public final @NonNull TextView txt;

    /**
     * Arguments are positional and many share a type (seven TextViews, four ConstraintLayouts
     * including the root, two LinearLayouts), so swapping two of the same type compiles but points
     * fields at the wrong views; bind passes them in matching order.
     */
    public ActivityTranslatorBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialRippleLayout backRippleLay, @NonNull ConstraintLayout clSelection, @NonNull ImageView exchangeLanguage, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llCopy, @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull MaterialRippleLayout relRemoveAd, @NonNull RelativeLayout rlActionbar, @NonNull ConstraintLayout shape2, @NonNull ConstraintLayout shape3, @NonNull Spinner sourceLangSelector, @NonNull TextView sourcelangTxt, @NonNull TextView translation, @NonNull TextView translationButton, @NonNull ProgressBar translationProgress, @NonNull LinearLayout translationProgressLin, @NonNull InternalEditText translatorEdittext, @NonNull TextView tvCopy, @NonNull TextView tvProcessing, @NonNull TextView tvdestinationLanguage, @NonNull TextView txt) {
        this.rootLayout = rootLayout;
        this.backRippleLay = backRippleLay;
        this.clSelection = clSelection;
        this.exchangeLanguage = exchangeLanguage;
        this.ivBack = ivBack;
        this.llCopy = llCopy;
        this.relAdBanner = relAdBanner;
        this.relRemoveAd = relRemoveAd;
        this.rlActionbar = rlActionbar;
        this.shape2 = shape2;
        this.shape3 = shape3;
        this.sourceLangSelector = sourceLangSelector;
        this.sourcelangTxt = sourcelangTxt;
        this.translation = translation;
        this.translationButton = translationButton;
        this.translationProgress = translationProgress;
        this.translationProgressLin = translationProgressLin;
        this.translatorEdittext = translatorEdittext;
        this.tvCopy = tvCopy;
        this.tvProcessing = tvProcessing;
        this.tvdestinationLanguage = tvdestinationLanguage;
        this.txt = txt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, so the root gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachment off so the returned view is the layout root bind expects; a
        // parent, if given, still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_translator, parent, false);
        // A true attachToRoot with a null parent reaches parent.addView, so callers that want
        // attachment must pass a parent.
        if (attachToRoot) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslatorBinding bind(@NonNull View rootView) {
        // id is rewritten just before every lookup, so after any failed check it still holds the
        // id that could not be found.
        int id = R.id.back_ripple_lay;
        // findChildViewById searches below rootView, not rootView itself, and returns null when
        // nothing matches. Its result type is inferred from the variable, so a view of another
        // class under this id throws ClassCastException here instead of returning null.
        MaterialRippleLayout backRippleLay = ViewBindings.findChildViewById(rootView, id);
        if (backRippleLay != null) { id = R.id.clSelection;
            ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
            if (clSelection != null) { id = R.id.exchange_language;
                ImageView exchangeLanguage = ViewBindings.findChildViewById(rootView, id);
                if (exchangeLanguage != null) { id = R.id.ivBack;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) { id = R.id.llCopy;
                        LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
                        if (llCopy != null) { id = R.id.rel_ad_banner;
                            View relAdBanner = ViewBindings.findChildViewById(rootView, id);
                            // The banner wrapper is created as soon as its view is found and
                            // before rel_remove_ad is checked, so its bind runs even if a later
                            // lookup then fails.
                            if (relAdBanner != null) { GlobalBannerLayoutBinding binding = GlobalBannerLayoutBinding.bind(relAdBanner);
                                id = R.id.rel_remove_ad;
                                MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
                                if (relRemoveAd != null) { id = R.id.rl_actionbar;
                                    RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
                                    if (rlActionbar != null) { id = R.id.shape2;
                                        ConstraintLayout shape2 = ViewBindings.findChildViewById(rootView, id);
                                        if (shape2 != null) { id = R.id.shape3;
                                            ConstraintLayout shape3 = ViewBindings.findChildViewById(rootView, id);
                                            if (shape3 != null) { id = R.id.sourceLangSelector;
                                                // The Spinner is only located here; no adapter or
                                                // selection is set on it.
                                                Spinner sourceLangSelector = ViewBindings.findChildViewById(rootView, id);
                                                if (sourceLangSelector != null) { id = R.id.sourcelang_txt;
                                                    TextView sourcelangTxt = ViewBindings.findChildViewById(rootView, id);
                                                    if (sourcelangTxt != null) { id = R.id.translation;
                                                        TextView translation = ViewBindings.findChildViewById(rootView, id);
                                                        if (translation != null) { id = R.id.translation_button;
                                                            TextView translationButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (translationButton != null) { id = R.id.translation_Progress;
                                                                ProgressBar translationProgress = ViewBindings.findChildViewById(rootView, id);
                                                                if (translationProgress != null) { id = R.id.translation_Progress_lin;
                                                                    LinearLayout translationProgressLin = ViewBindings.findChildViewById(rootView, id);
                                                                    if (translationProgressLin != null) { id = R.id.translator_edittext;
                                                                        InternalEditText translatorEdittext = ViewBindings.findChildViewById(rootView, id);
                                                                        if (translatorEdittext != null) { id = R.id.tvCopy;
                                                                            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvCopy != null) { id = R.id.tvProcessing;
                                                                                TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvProcessing != null) { id = R.id.tvdestinationLanguage;
                                                                                    TextView tvdestinationLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvdestinationLanguage != null) { id = R.id.txt;
                                                                                        TextView txt = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txt != null) {
                                                                                            // Reached only after all 21 lookups succeed; binding
                                                                                            // fills the relAdBanner slot, and the root cast
                                                                                            // throws ClassCastException if the layout root is
                                                                                            // not a ConstraintLayout.
                                                                                            return new ActivityTranslatorBinding((ConstraintLayout) rootView, backRippleLay, clSelection, exchangeLanguage, ivBack, llCopy, binding, relRemoveAd, rlActionbar, shape2, shape3, sourceLangSelector, sourcelangTxt, translation, translationButton, translationProgress, translationProgressLin, translatorEdittext, tvCopy, tvProcessing, tvdestinationLanguage, txt);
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
        // Example: if the first seventeen views exist but tvCopy is absent, id equals R.id.tvCopy
        // when control falls out of the nesting, and the message ends with that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed lookup ends here, so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
