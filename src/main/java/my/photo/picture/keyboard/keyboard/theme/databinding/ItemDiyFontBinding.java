/*
 * Gives typed access to the eight child views of the item_diy_font layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and hands the view to bind, which can also be
 * called directly on a view that is already inflated. bind finds each child in a fixed order and
 * records each id before its lookup, so the first null stops the search and the exception names
 * that view. A returned binding holds only non-null references.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDiyFontBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView flSelection;
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatImageView imgPremium;
    /**
     * line and relImage are both RelativeLayout containers, not image views.
     */
    @NonNull
    public final RelativeLayout line;
    @NonNull
    public final CircleProgressBar progressDownload;
    @NonNull
    public final RelativeLayout relImage;
    /**
     * The only text view in this item.
     */
    @NonNull
    public final AppCompatTextView text;

    public ItemDiyFontBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView flSelection, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imgPremium,
            @NonNull RelativeLayout line, @NonNull CircleProgressBar progressDownload,
            @NonNull RelativeLayout relImage, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.flSelection = flSelection;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imgPremium = imgPremium;
        this.line = line;
        this.progressDownload = progressDownload;
        this.relImage = relImage;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params, since attachToRoot is false; the attach, if
        // any, is done by addView below.
        View root = inflater.inflate(R.layout.item_diy_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyFontBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this block and falls to the throw; only a full match returns from
        // inside it.
        missingId: {
            // Order of lookups: flSelection, imageView1, imageView2, imgPremium, line,
            // progress_download, relImage, text. For example, if the layout has no line view, the
            // first four succeed, id becomes R.id.line, the check fails, and the exception names
            // line without searching the last three.
            id = R.id.flSelection;
            AppCompatImageView flSelection = ViewBindings.findChildViewById(rootView, id);
            if (flSelection != null) {
                id = R.id.imageView1;
                AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                if (imageView1 != null) {
                    id = R.id.imageView2;
                    AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = R.id.imgPremium;
                        AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
                        if (imgPremium != null) {
                            id = R.id.line;
                            RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
                            if (line != null) {
                                id = R.id.progress_download;
                                CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
                                if (progressDownload != null) {
                                    id = R.id.relImage;
                                    RelativeLayout relImage = ViewBindings.findChildViewById(rootView, id);
                                    if (relImage != null) {
                                        id = R.id.text;
                                        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
                                        if (text != null) {
                                            // The cast requires the layout's outer element to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException.
                                            return new ItemDiyFontBinding((ConstraintLayout) rootView, flSelection,
                                                    imageView1, imageView2, imgPremium, line, progressDownload,
                                                    relImage, text);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the eight checks above found no view.
            break missingId;
        }
        // id still holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
