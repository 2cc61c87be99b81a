/*
 * Shows an AdMob unified native ad inside a FrameLayout. The XML constructors inflate a layout
 * named by an attribute, falling back to the medium native layout, and onFinishInflate then finds
 * the ad view and its headline, body, call-to-action, icon and media children. setNativeAd fills
 * those children from the ad, sizes the media view by screen density and registers the children
 * with the ad view. setStyles restyles the headline and call-to-action text and backgrounds.
 * destroyNativeAd releases the held ad. setNativeAd and setStyles both work on the child fields
 * found in onFinishInflate, so they must be called after inflation.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Set;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ThemeListTemplateView extends FrameLayout {
    Context context;
    /**
     * Layout resource id read in initView and inflated as this view's content.
     */
    private int templateType;
    private UnifiedNativeAdView nativeAdView;
    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";
    private UnifiedNativeAd nativeAd;
    private TextView primaryView, tertiaryView, callToActionView;
    private ImageView iconView;
    private MediaView mediaView;
    /**
     * Stays null until setStyles is called, and applyStyles reads from it without a check.
     */
    private NativeTemplateStyle styles;

    /**
     * This constructor inflates no layout, so the view has no children and every child field stays
     * null; setNativeAd needs a view built by one of the attribute-taking constructors.
     */
    public ThemeListTemplateView(Context context) {
        super(context);
    }

    public ThemeListTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ThemeListTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ThemeListTemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Must run after onFinishInflate, because applyStyles writes to the child views found there. A
     * later call only overwrites the values it sets, so anything left unset keeps what an earlier
     * call applied.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    public UnifiedNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Each style value is applied only when set: drawables and typefaces must be non-null, and
     * colors must be non-zero and sizes above zero. Anything else leaves the layout's own value in place.
     */
    private void applyStyles() {
        ColorDrawable mainBackground = styles.getMainBackgroundColor();
        if (mainBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(mainBackground);
            }
        }

        Typeface primaryFabTypeface = styles.getPrimaryTextTypeface();
        if (primaryFabTypeface != null && primaryView != null) {
            primaryView.setTypeface(primaryFabTypeface);
        }

        Typeface callToActionFabTypeface = styles.getCallToActionTextTypeface();
        if (callToActionFabTypeface != null && callToActionView != null) {
            callToActionView.setTypeface(callToActionFabTypeface);
        }
        int primaryTextColor = styles.getPrimaryTextTypefaceColor();
        if (primaryTextColor != 0) {
            if (primaryView != null) {
                primaryView.setTextColor(primaryTextColor);
            }
        }
        int callToActionTextColor = styles.getCallToActionTypefaceColor();
        if (callToActionTextColor != 0) {
            if (callToActionView != null) {
                callToActionView.setTextColor(callToActionTextColor);
            }
        }

        float callToActionSize = styles.getCallToActionTextSize();
        if (callToActionSize > 0) {
            if (callToActionView != null) {
                callToActionView.setTextSize(callToActionSize);
            }
        }
        float primarySize = styles.getPrimaryTextSize();
        if (primarySize > 0) {
            if (primaryView != null) {
                primaryView.setTextSize(primarySize);
            }
        }
        ColorDrawable callToAction = styles.getCallToActionBackgroundColor();
        if (callToAction != null && callToActionView != null) {
            callToActionView.setBackground(callToAction);
        }
        ColorDrawable primary = styles.getPrimaryTextBackgroundColor();
        if (primary != null && primaryView != null) {
            primaryView.setBackground(primary);
        }
        // Typeface and text-size changes can alter measured sizes, so a new layout pass is
        // requested as well as a redraw.
        invalidate();
        requestLayout();
    }

    /**
     * True when a store name is present but no advertiser is. For example, store "S" with a null
     * advertiser gives true, while store "S" with advertiser "A" gives false.
     */
    private boolean adHasOnlyStore(UnifiedNativeAd ad) {
        String store = ad.getStore();
        String advertiser = ad.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Keeps the ad for destroyNativeAd, then copies its headline, call to action, icon and body
     * into the child views. It dereferences nativeAdView, primaryView, callToActionView, mediaView
     * and iconView (when an icon exists) without checks, so the inflated layout must contain them.
     */
    public void setNativeAd(UnifiedNativeAd nativeAdss) {
        nativeAd = nativeAdss;

        // Logs each extra as key, value and value class, one line per key.
        Bundle extras = nativeAd.getExtras();
        if (extras != null) {
            Set<String> keySet = extras.keySet();
            for (String key : keySet) {
                Object o = extras.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, o.toString(), o.getClass().getName()));
            }
        }

        // Media view height in pixels depends on the screen density bucket
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int density = dm.densityDpi;

        // The switch matches densityDpi exactly. For example, a 420 dpi screen gives a media view
        // 290 px high, 240 dpi gives 139 px, and 400 dpi matches no case and falls to the default
        // of 191 px. The new params replace whatever params the layout gave the media view.
        switch (density) {
            case 120:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 205));
                break;
            case 160:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 205));
                break;
            case 213:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 205));
                break;
            case 240:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 139));
                break;
            case 320:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 191));
                break;
            case 420:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 290));
                break;
            case 440:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 205));
                break;
            case 480:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 191));
                break;
            case 560:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 385));
                break;
            case 640:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 205));
                break;
            default:
                mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 191));
        }

        Log.w("msg", "extras ");
        String headlines = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg", "body " + body);
        Log.w("msg", "headline " + headlines);
        String cta = nativeAd.getCallToAction();

        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        // Registering each child tells the ad view which view shows which asset, so the SDK can
        // tie clicks and impressions on them to the ad.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        primaryView.setText(headlines);
        callToActionView.setText(cta);


        // With no icon, the icon view keeps the visibility set in the layout.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        }

        // The body view is optional: when the layout has no R.id.body, the body text is neither
        // shown nor registered.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }
        // Comes last so that every asset view is already registered when the ad is bound to the ad
        // view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Does nothing if no ad has been set; the field keeps its reference after destroy.
     */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;

        // Reads this view's XML attributes against the TemplateView styleable, with no default
        // style attribute or resource.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);
        try {
            // Index 0 is the first TemplateView attribute; when the XML does not set it, the
            // medium native layout is used.
            templateType = attributes.getResourceId(0, R.layout.admob_native_medium);
        } finally {
            // The finally block returns the TypedArray to the system even if reading the id
            // throws.
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's views directly as children, and
        // onFinishInflate later finds them by id.
        inflater.inflate(templateType, this);
    }


    @Override
    public void onFinishInflate() {
        // Runs when XML inflation of this view completes, after the constructor has inflated the
        // template. findViewById gives null for any id the chosen layout lacks.
        super.onFinishInflate();
        nativeAdView = findViewById(cn.refactor.lib.colordialog.R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(com.onesignal.R.id.icon);
        mediaView = findViewById(R.id.media_view);
    }
}
