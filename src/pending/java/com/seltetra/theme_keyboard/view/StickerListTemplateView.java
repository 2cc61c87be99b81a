/*
 * Frame layout that inflates a native ad layout, binds a UnifiedNativeAd's headline, call to
 * action, body, icon and media into it, and restyles it from a NativeTemplateStyle. The layout
 * comes from the first attribute of the TemplateView styleable when an attribute set is given, and
 * the context-only constructor inflates nothing. Child views are looked up in onFinishInflate,
 * which runs when this view itself is inflated from XML. setNativeAd uses those views without null
 * checks, while applyStyles skips any that are null. destroyNativeAd releases the last ad passed
 * to setNativeAd.
 */
package com.seltetra.theme_keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import my.photo.picture.keyboard.keyboard.theme.R;

public class StickerListTemplateView extends FrameLayout {

    Context context;
    private TextView primaryView, tertiaryView, callToActionView;
    private UnifiedNativeAdView nativeAdView;
    private ImageView iconView;
    private RelativeLayout set_click;
    private UnifiedNativeAd nativeAd;
    private NativeTemplateStyle styles;
    /**
     * Layout resource inflated into this view, read in initView.
     */
    private int templateType;
    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";
    private MediaView mediaView;

    public StickerListTemplateView(Context context) {
        super(context);
    }

    public StickerListTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public StickerListTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public StickerListTemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Styles apply at once, so call this after the child views are found, or the styles skip them.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    /**
     * Returns the view found in onFinishInflate, which is null before that runs.
     */
    public UnifiedNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Each style value is applied only when it is set. Null drawables and typefaces, colors of
     * zero, and sizes of zero or below, leave the view as the layout made it. Requires setStyles to have
     * been given a non-null style.
     */
    private void applyStyles() {
        // This background goes on the primary text view, as does the primary text background
        // below; when both are set, the later one wins.
        ColorDrawable mainBackground = styles.getMainBackgroundColor();
        if (mainBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(mainBackground);
            }
        }
        Typeface primary = styles.getPrimaryTextTypeface();
        if (primary != null) {
            if (primaryView != null) {
                primaryView.setTypeface(primary);
            }
        }
        Typeface secondary = styles.getCallToActionTextTypeface();
        if (secondary != null) {
            if (callToActionView != null) {
                callToActionView.setTypeface(secondary);
            }
        }

        // Value from the primary text color getter, applied as a text color; zero is treated as
        // unset.
        int primaryTextSize = styles.getPrimaryTextTypefaceColor();
        if (primaryTextSize != 0) {
            if (primaryView != null) {
                primaryView.setTextColor(primaryTextSize);
            }
        }
        int secondaryTextSize = styles.getCallToActionTypefaceColor();
        if (secondaryTextSize != 0) {
            if (callToActionView != null) {
                callToActionView.setTextColor(secondaryTextSize);
            }
        }
        float secondaryTextSizeCallToActionTextSize = styles.getCallToActionTextSize();
        if (secondaryTextSizeCallToActionTextSize > 0) {
            if (callToActionView != null) {
                callToActionView.setTextSize(secondaryTextSizeCallToActionTextSize);
            }
        }
        float primaryTextSizePrimaryTextSize = styles.getPrimaryTextSize();
        if (primaryTextSizePrimaryTextSize > 0) {
            if (primaryView != null) {
                primaryView.setTextSize(primaryTextSizePrimaryTextSize);
            }
        }
        ColorDrawable ctaBackground = styles.getCallToActionBackgroundColor();
        if (ctaBackground != null) {
            if (callToActionView != null) {
                callToActionView.setBackground(ctaBackground);
            }
        }
        ColorDrawable primaryBackground = styles.getPrimaryTextBackgroundColor();
        if (primaryBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(primaryBackground);
            }
        }
        // Typeface and size changes alter text bounds, so the view is both redrawn and remeasured.
        invalidate();
        requestLayout();
    }

    /**
     * True only when the store is non-empty and the advertiser is empty or null, e.g. a set store
     * with a null advertiser gives true.
     */
    private boolean adHasOnlyStore(UnifiedNativeAd nativead) {
        String store = nativead.getStore();
        String advertiser = nativead.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {

        // Kept so destroyNativeAd can release it later.
        this.nativeAd = nativeAd;

        // Every extra is logged at debug level under the tag msg, together with the class of its
        // value.
        Bundle extras = nativeAd.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
            }
        }
        // media height depends on the screen density
        switch (getResources().getDisplayMetrics().densityDpi) {
             // Heights are raw pixel values per density bucket, not converted from dp, and the
             // width always fills the parent; a density not listed, such as 400 dpi, falls to the
             // default of 191.
             case DisplayMetrics.DENSITY_LOW: //120dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 205));

                break;
             case DisplayMetrics.DENSITY_MEDIUM: //160dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 205));

                break;
             case DisplayMetrics.DENSITY_TV: //213dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 205));
                break;
             case DisplayMetrics.DENSITY_HIGH: //240dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
                break;
             case DisplayMetrics.DENSITY_XHIGH: //320dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
                break;
             case DisplayMetrics.DENSITY_420: //420dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 215));
                break;
             case DisplayMetrics.DENSITY_440: //440dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 215));
                break;
             case DisplayMetrics.DENSITY_XXHIGH: //480dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                break;

             case DisplayMetrics.DENSITY_560: //560dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 290));

                break;

             case DisplayMetrics.DENSITY_XXXHIGH: //640dpi

                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 205));
                break;
             default:


                 mediaView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 191));

                break;
         }


        Log.w("msg","extras ");
        // Only the headline, body, call to action and icon are shown; the headline and body are
        // also logged under msg.
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg","body "+body);
        Log.w("msg","headline "+headline);
        String cta = nativeAd.getCallToAction();
        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        // Asset views are registered on the ad view before setNativeAd at the end, so the SDK
        // knows which view shows which asset when the ad is attached.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);


        // A null headline or call to action leaves its text view empty.
        primaryView.setText(headline);
        callToActionView.setText(cta);


            // With no icon, the icon view keeps whatever visibility the layout gave it.
            if (icon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            }

            // The body is bound and registered only when the layout has a body view.
            if (tertiaryView != null) {
                tertiaryView.setText(body);
                nativeAdView.setBodyView(tertiaryView);
            }
        nativeAdView.setNativeAd(nativeAd);
    }

    public void destroyNativeAd()
    {
        // Does nothing before the first setNativeAd. The reference is kept after destroy, so a
        // later call destroys the same ad again.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    private void initView(Context context, AttributeSet attrs) {
        this.context=context;
        // Reads index 0 of TemplateView and defaults to the sticker native layout when the
        // attribute is absent; recycle in finally frees the array even if the read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        try {
            templateType = a.getResourceId(0, R.layout.admob_online_sticker_native);
        } finally {
            a.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as root, so the template's views become children of this frame.
        inflater.inflate(templateType, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run after the whole XML subtree is inflated; any id missing from the chosen
        // layout leaves its field null.
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        set_click = findViewById(R.id.set_click);
    }

}
