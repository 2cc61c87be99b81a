/*
 * Holds typed references to the views of the layout_keyboard_translator layout. inflate builds the
 * tree and passes its root to bind. bind finds 19 children by id in a fixed order, casts the root
 * to RelativeLayout, and hands everything to the constructor. The first missing id ends the search
 * with a NullPointerException that names it. keyboardHeight is not a separate lookup but the root
 * itself, and all fields are final and set once.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.translator.InternalEditText;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Exposes the root through getRoot as ViewBinding requires. Everything else is reached through the
 * public final fields, filled by argument position in the constructor.
 */
public final class LayoutKeyboardTranslatorBinding implements ViewBinding {
    @NonNull
    public final CardView cardViewTranslator;
    @NonNull
    public final LinearLayout cvParent;
    @NonNull
    public final AppCompatImageView exchangeLanguage;
    @NonNull
    public final AppCompatImageView imageViewTranslationDropdown;
    /**
     * Filled by bind with the root view, so keyboardHeight and getRoot() return the same
     * RelativeLayout. No child is looked up for this field.
     */
    @NonNull
    public final RelativeLayout keyboardHeight;
    @NonNull
    public final LinearLayout linearTranslateDestinationLayout;
    @NonNull
    public final RelativeLayout linearTranslationOriginLayout;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final AppCompatImageView translateBackImg;
    @NonNull
    public final TextView translation;
    @NonNull
    public final TextView translationButton;
    @NonNull
    public final ProgressBar translationProgress;
    @NonNull
    public final LinearLayout translationProgressLin;
    @NonNull
    public final AppCompatImageView translatorClear;
    @NonNull
    public final LinearLayout translatorContainer;
    /**
     * Declared as InternalEditText from com.seltetra.translator. The view with
     * R.id.translatorEdittext must be that class or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final InternalEditText translatorEdittext;
    @NonNull
    public final LinearLayout translatorView;
    @NonNull
    public final TextView tvProcessing;
    @NonNull
    public final TextView tvTranslateOriginLayout;
    @NonNull
    public final TextView tvdestinationLanguage;
    /**
     * Set from the rootView argument. bind passes the inflated top view cast to RelativeLayout.
     */
    public final RelativeLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutKeyboardTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless overload that passes null and false. The view is neither attached nor given
        // layout params from a parent, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's root, which bind
     * needs. It adds the view to parent only when attachToParent is true, and parent must then be
     * non-null.
     */
    @NonNull
    public static LayoutKeyboardTranslatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.layout_keyboard_translator must contain every id bind looks up and have a
        // RelativeLayout as its top view.
        View root = inflater.inflate(R.layout.layout_keyboard_translator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing, the exception is thrown with
        // the view already attached.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the previous one and writes its resource id into
     * id first, so at the throw id holds the id that came back null. Example: without
     * R.id.translator_clear, lookups 1 to 12 succeed, id is set to translator_clear, the 13th
     * lookup returns null, and the message names that resource.
     */
    @NonNull
    public static LayoutKeyboardTranslatorBinding bind(@NonNull View rootView) {
        // Resource ids use their own spellings, such as exchange_language or translation_Progress.
        // Which field each view fills is decided by its position in the constructor call, not by
        // its name.
        int id = R.id.cardViewTranslator;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.cvParent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.exchange_language;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.imageViewTranslationDropdown;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView2 != null) {
                        // The root is cast after the first four lookups and before the fifth. A
                        // root that is not a RelativeLayout therefore throws ClassCastException
                        // only once cardViewTranslator, cvParent, exchange_language and
                        // imageViewTranslationDropdown were found. This step does not change id.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        id = R.id.linearTranslateDestinationLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout2 != null) {
                            id = R.id.linearTranslationOriginLayout;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout2 != null) {
                                id = R.id.ll1;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout3 != null) {
                                    id = R.id.translate_back_img;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatImageView3 != null) {
                                        id = R.id.translation;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.translationButton;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = R.id.translation_Progress;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.translation_Progress_lin;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.translator_clear;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (appCompatImageView4 != null) {
                                                            id = R.id.translator_container;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout5 != null) {
                                                                id = R.id.translatorEdittext;
                                                                InternalEditText internalEditText = (InternalEditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (internalEditText != null) {
                                                                    id = R.id.translatorView;
                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (linearLayout6 != null) {
                                                                        id = R.id.tvProcessing;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView3 != null) {
                                                                            id = R.id.tvTranslateOriginLayout;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView4 != null) {
                                                                                id = R.id.tvdestinationLanguage;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView5 != null) {
                                                                                    // relativeLayout appears twice, as rootView and as
                                                                                    // keyboardHeight. Arguments are positional, so
                                                                                    // neighbours of the same type, such as the TextViews
                                                                                    // translation, translationButton and the three tv
                                                                                    // fields, would still compile in swapped order yet
                                                                                    // bind the wrong views.
                                                                                    return new LayoutKeyboardTranslatorBinding(relativeLayout, cardView, linearLayout, appCompatImageView, appCompatImageView2, relativeLayout, linearLayout2, relativeLayout2, linearLayout3, appCompatImageView3, textView, textView2, progressBar, linearLayout4, appCompatImageView4, linearLayout5, internalEditText, linearLayout6, textView3, textView4, textView5);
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
        // Reached when any lookup returned null. getResourceName converts id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LayoutKeyboardTranslatorBinding(RelativeLayout rootView, CardView cardViewTranslator, LinearLayout cvParent, AppCompatImageView exchangeLanguage, AppCompatImageView imageViewTranslationDropdown, RelativeLayout keyboardHeight, LinearLayout linearTranslateDestinationLayout, RelativeLayout linearTranslationOriginLayout, LinearLayout ll1, AppCompatImageView translateBackImg, TextView translation, TextView translationButton, ProgressBar translationProgress, LinearLayout translationProgressLin, AppCompatImageView translatorClear, LinearLayout translatorContainer, InternalEditText translatorEdittext, LinearLayout translatorView, TextView tvProcessing, TextView tvTranslateOriginLayout, TextView tvdestinationLanguage) {
        this.root = rootView;
        this.cardViewTranslator = cardViewTranslator;
        this.cvParent = cvParent;
        this.exchangeLanguage = exchangeLanguage;
        this.imageViewTranslationDropdown = imageViewTranslationDropdown;
        this.keyboardHeight = keyboardHeight;
        this.linearTranslateDestinationLayout = linearTranslateDestinationLayout;
        this.linearTranslationOriginLayout = linearTranslationOriginLayout;
        this.ll1 = ll1;
        this.translateBackImg = translateBackImg;
        this.translation = translation;
        this.translationButton = translationButton;
        this.translationProgress = translationProgress;
        this.translationProgressLin = translationProgressLin;
        this.translatorClear = translatorClear;
        this.translatorContainer = translatorContainer;
        this.translatorEdittext = translatorEdittext;
        this.translatorView = translatorView;
        this.tvProcessing = tvProcessing;
        this.tvTranslateOriginLayout = tvTranslateOriginLayout;
        this.tvdestinationLanguage = tvdestinationLanguage;
    }
}
