/*
 * Holds the views of the test_translator layout: a CardView root with five text labels, an
 * ImageView, a LinearLayout and a RecyclerView. The inflate overloads build the layout and pass it
 * to bind. bind finds each child by id in field order and builds the holder only when every lookup
 * succeeds. The first missing child stops the search and raises a NullPointerException with that
 * child's resource name. The translatorLinear field is the root itself rather than a separate
 * child.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class TestTranslatorBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView centerIndicator;

    @NonNull
    public final ImageView exchangeLanguage;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final RecyclerView rvLanguageView;

    /**
     * This is the same object as rootView, because bind assigns it from the root without a lookup.
     */
    @NonNull
    public final CardView translatorLinear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvOkay;

    @NonNull
    public final TextView tvSourceLanguage;

    public TestTranslatorBinding(@NonNull CardView rootView, @NonNull TextView centerIndicator,
            @NonNull ImageView exchangeLanguage, @NonNull LinearLayout list,
            @NonNull RecyclerView rvLanguageView, @NonNull CardView translatorLinear,
            @NonNull TextView tvCancel, @NonNull TextView tvMore, @NonNull TextView tvOkay,
            @NonNull TextView tvSourceLanguage) {
        this.rootView = rootView;
        this.centerIndicator = centerIndicator;
        this.exchangeLanguage = exchangeLanguage;
        this.list = list;
        this.rvLanguageView = rvLanguageView;
        this.translatorLinear = translatorLinear;
        this.tvCancel = tvCancel;
        this.tvMore = tvMore;
        this.tvOkay = tvOkay;
        this.tvSourceLanguage = tvSourceLanguage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TestTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestTranslatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so a given parent only supplies layout parameters. The
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.test_translator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestTranslatorBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so a break lands on the shared error path with the
        // culprit's id. For example, if everything through rvLanguageView is found but tvCancel is
        // absent, the message names tvCancel and tvMore, tvOkay and tvSourceLanguage are never
        // searched.
        missingId: {
            id = R.id.centerIndicator;
            TextView centerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (centerIndicator == null) {
                break missingId;
            }

            id = R.id.exchange_language;
            ImageView exchangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (exchangeLanguage == null) {
                break missingId;
            }

            id = R.id.list;
            // The lookup result is cast to LinearLayout on assignment. A view of another class
            // under this id throws ClassCastException instead of reaching the missing-view path.
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.rvLanguageView;
            RecyclerView rvLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguageView == null) {
                break missingId;
            }

            // The root is taken as translatorLinear, so this step cannot fail and leaves id
            // unchanged. The cast requires the root to be a CardView.
            CardView translatorLinear = (CardView) rootView;

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvOkay;
            TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
            if (tvOkay == null) {
                break missingId;
            }

            id = R.id.tvSourceLanguage;
            TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceLanguage == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as translatorLinear.
            return new TestTranslatorBinding((CardView) rootView, centerIndicator, exchangeLanguage, list, rvLanguageView, translatorLinear, tvCancel, tvMore, tvOkay, tvSourceLanguage);
        }
        // getResourceName gives the id's full package:type/entry name, which is appended to the
        // fixed prefix of the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
