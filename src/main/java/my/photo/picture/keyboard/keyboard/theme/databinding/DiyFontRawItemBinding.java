/*
 * Holds typed references to the root LinearLayout of the diy_font_raw_item layout and to fifteen
 * views beneath it, so callers can reach them without their own lookups. Each inflate overload
 * creates the view tree and hands it to bind. bind looks up every required id under the root and
 * passes the results to the constructor. Callers that already have an inflated tree can call bind
 * directly. The fields are final, so an instance stays tied to the one tree it was built from, and
 * a new tree needs a new call to inflate or bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltetra.view.ColorSeekBar;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class DiyFontRawItemBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind fills it by casting the view it is given, and getRoot returns
     * this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final LinearLayout fontColorPreview;

    @NonNull
    public final LinearLayout fontSizePreview;

    @NonNull
    public final TextView fontsizePercentage;

    @NonNull
    public final ImageView settingFontcolorImg;

    /**
     * Of the library type ColorSeekBar, as is settingHintcolor, so the view at this id in the
     * layout must be that class for bind to succeed.
     */
    @NonNull
    public final ColorSeekBar settingFontcolorseekbar;

    @NonNull
    public final SeekBar settingFontshadow;

    @NonNull
    public final SeekBar settingFontsizeseekbar;

    @NonNull
    public final ColorSeekBar settingHintcolor;

    @NonNull
    public final TextView shadowPercentage;

    @NonNull
    public final TextView suggPercentage;

    @NonNull
    public final LinearLayout suggTextColor;

    @NonNull
    public final LinearLayout suggTextSize;

    @NonNull
    public final SeekBar suggeSeekBarTextSize;

    @NonNull
    public final LinearLayout textShadowPreview;

    public DiyFontRawItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
                                 @NonNull LinearLayout fontColorPreview, @NonNull LinearLayout fontSizePreview,
                                 @NonNull TextView fontsizePercentage, @NonNull ImageView settingFontcolorImg,
                                 @NonNull ColorSeekBar settingFontcolorseekbar, @NonNull SeekBar settingFontshadow,
                                 @NonNull SeekBar settingFontsizeseekbar, @NonNull ColorSeekBar settingHintcolor,
                                 @NonNull TextView shadowPercentage, @NonNull TextView suggPercentage,
                                 @NonNull LinearLayout suggTextColor, @NonNull LinearLayout suggTextSize,
                                 @NonNull SeekBar suggeSeekBarTextSize, @NonNull LinearLayout textShadowPreview) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.fontColorPreview = fontColorPreview;
        this.fontSizePreview = fontSizePreview;
        this.fontsizePercentage = fontsizePercentage;
        this.settingFontcolorImg = settingFontcolorImg;
        this.settingFontcolorseekbar = settingFontcolorseekbar;
        this.settingFontshadow = settingFontshadow;
        this.settingFontsizeseekbar = settingFontsizeseekbar;
        this.settingHintcolor = settingHintcolor;
        this.shadowPercentage = shadowPercentage;
        this.suggPercentage = suggPercentage;
        this.suggTextColor = suggTextColor;
        this.suggTextSize = suggTextSize;
        this.suggeSeekBarTextSize = suggeSeekBarTextSize;
        this.textShadowPreview = textShadowPreview;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root layout_* attributes get no container to apply
     * to and the view stays detached.
     */
    @NonNull
    public static DiyFontRawItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static DiyFontRawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent build layout params for the root
        // without attaching it; inflating with attach true would return parent instead of the new
        // root.
        View root = inflater.inflate(R.layout.diy_font_raw_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the fifteen ids in a fixed order and stops at the first absent one, so only that one
     * is reported; if bg_img and text_shadow_preview are both gone, the message names bg_img.
     */
    @NonNull
    public static DiyFontRawItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the id that failed
        // and the code after the block can name it.
        missingId:
        {
            id = R.id.bg_img;
            // findChildViewById searches beneath rootView, and its result is assigned to the
            // declared type, so a view of another class at this id throws ClassCastException
            // instead of counting as missing.
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.font_color_preview;
            LinearLayout fontColorPreview = ViewBindings.findChildViewById(rootView, id);
            if (fontColorPreview == null) {
                break missingId;
            }

            id = R.id.font_size_preview;
            LinearLayout fontSizePreview = ViewBindings.findChildViewById(rootView, id);
            if (fontSizePreview == null) {
                break missingId;
            }

            id = R.id.fontsize_percentage;
            TextView fontsizePercentage = ViewBindings.findChildViewById(rootView, id);
            if (fontsizePercentage == null) {
                break missingId;
            }

            id = R.id.setting_fontcolor_img;
            ImageView settingFontcolorImg = ViewBindings.findChildViewById(rootView, id);
            if (settingFontcolorImg == null) {
                break missingId;
            }

            id = R.id.setting_fontcolorseekbar;
            ColorSeekBar settingFontcolorseekbar = ViewBindings.findChildViewById(rootView, id);
            if (settingFontcolorseekbar == null) {
                break missingId;
            }

            id = R.id.setting_fontshadow;
            SeekBar settingFontshadow = ViewBindings.findChildViewById(rootView, id);
            if (settingFontshadow == null) {
                break missingId;
            }

            id = R.id.setting_fontsizeseekbar;
            SeekBar settingFontsizeseekbar = ViewBindings.findChildViewById(rootView, id);
            if (settingFontsizeseekbar == null) {
                break missingId;
            }

            id = R.id.setting_hintcolor;
            ColorSeekBar settingHintcolor = ViewBindings.findChildViewById(rootView, id);
            if (settingHintcolor == null) {
                break missingId;
            }

            id = R.id.shadow_percentage;
            TextView shadowPercentage = ViewBindings.findChildViewById(rootView, id);
            if (shadowPercentage == null) {
                break missingId;
            }

            id = R.id.sugg_percentage;
            TextView suggPercentage = ViewBindings.findChildViewById(rootView, id);
            if (suggPercentage == null) {
                break missingId;
            }

            id = R.id.sugg_text_color;
            LinearLayout suggTextColor = ViewBindings.findChildViewById(rootView, id);
            if (suggTextColor == null) {
                break missingId;
            }

            id = R.id.sugg_text_size;
            LinearLayout suggTextSize = ViewBindings.findChildViewById(rootView, id);
            if (suggTextSize == null) {
                break missingId;
            }

            id = R.id.sugge_seekBarTextSize;
            SeekBar suggeSeekBarTextSize = ViewBindings.findChildViewById(rootView, id);
            if (suggeSeekBarTextSize == null) {
                break missingId;
            }

            id = R.id.text_shadow_preview;
            LinearLayout textShadowPreview = ViewBindings.findChildViewById(rootView, id);
            if (textShadowPreview == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout, even though every child was found.
            return new DiyFontRawItemBinding((LinearLayout) rootView, bgImg, fontColorPreview, fontSizePreview,
                    fontsizePercentage, settingFontcolorImg, settingFontcolorseekbar, settingFontshadow,
                    settingFontsizeseekbar, settingHintcolor, shadowPercentage, suggPercentage, suggTextColor,
                    suggTextSize, suggeSeekBarTextSize, textShadowPreview);
        }
        // getResourceName turns the numeric id into its full name in the form package:type/entry,
        // so the message points at the layout entry and not at a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and inflate never hand out a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
