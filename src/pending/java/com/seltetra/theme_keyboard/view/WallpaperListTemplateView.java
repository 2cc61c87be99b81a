/*
 * Binds an AdMob unified native ad into a FrameLayout for wallpaper lists. The XML constructors
 * inflate a layout taken from an attribute, falling back to the wallpaper medium native layout,
 * and onFinishInflate looks up the ad view, its text, icon and media children, and a set_click
 * layout. setNativeAd copies the ad's headline, body, call to action and icon into those children
 * and registers them with the ad view, leaving the media view at its layout size. setStyles
 * restyles the text views, and destroyNativeAd releases the held ad. Both setters depend on the
 * children found during inflation.
 */
package com.seltetra.theme_keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class WallpaperListTemplateView extends FrameLayout {
    Context context;
    RelativeLayout set_click;
    private int templateType;
    private UnifiedNativeAdView nativeAdView;
    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";
    private UnifiedNativeAd nativeAd;
    private TextView primaryView, tertiaryView, callToActionView;
    private ImageView iconView;
    private MediaView mediaView;
    private NativeTemplateStyle styles;

    /**
     * No layout is inflated here, so the child fields stay null and setNativeAd needs a view built
     * from XML.
     */
    public WallpaperListTemplateView(Context context) {
        super(context);
    }

    public WallpaperListTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WallpaperListTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Call after inflation; a repeat call overwrites only the values it sets, and earlier ones
     * remain.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    public UnifiedNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Each style value is applied only when set: drawables and typefaces non-null, colors
     * non-zero and sizes above zero. A primary text background, applied last, replaces the main background on
     * primaryView.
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
        // Typeface and size changes may change measurement, so both a redraw and a layout pass are
        // requested.
        invalidate();
        requestLayout();
    }

    /**
     * For example, store "S" with an empty advertiser returns true, and a non-empty advertiser
     * returns false whatever the store is.
     */
    private boolean adHasOnlyStore(UnifiedNativeAd ad) {
        String store = ad.getStore();
        String advertiser = ad.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Stores the ad for destroyNativeAd, fills the views, then binds them. nativeAdView,
     * primaryView, callToActionView and mediaView are used without null checks, and iconView is
     * used whenever the ad has an icon.
     */
    public void setNativeAd(UnifiedNativeAd nativeAdss) {
        nativeAd = nativeAdss;

        // Logs every extra as key, value and class name.
        Bundle extras = nativeAd.getExtras();
        if (extras != null) {
            Set<String> keySet = extras.keySet();
            for (String key : keySet) {
                Object o = extras.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, o.toString(), o.getClass().getName()));
            }
        }

        Log.w("msg", "extras ");
        String headlines = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg", "body " + body);
        Log.w("msg", "headline " + headlines);
        String cta = nativeAd.getCallToAction();
        Log.w("msg", "cta----" + cta);
        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        // These calls map each child to an ad asset so the SDK attributes clicks and impressions
        // on them to this ad.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        primaryView.setText(headlines);
        callToActionView.setText(cta);


        // If the ad has no icon, the icon view keeps its layout visibility.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        }

        // Layouts without R.id.body skip the body text entirely.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }
        // Binding happens after all asset views are registered so the ad view knows them at bind
        // time.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * A no-op until an ad has been set; the reference is kept after destroy.
     */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);
        try {
            // Falls back to the wallpaper medium layout when attribute index 0 is not set; recycle
            // runs in finally even if reading fails.
            templateType = attributes.getResourceId(0, R.layout.admob_wallpaper_native_medium);
        } finally {
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the template straight into this FrameLayout so its views are present when
        // onFinishInflate searches for them.
        inflater.inflate(templateType, this);
    }


    @Override
    public void onFinishInflate() {
        // Runs after XML inflation of this view; any id absent from the chosen layout leaves its
        // field null.
        super.onFinishInflate();
        nativeAdView = findViewById(cn.refactor.lib.colordialog.R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(com.onesignal.R.id.icon);
        mediaView = findViewById(R.id.media_view);
        set_click = findViewById(cn.refactor.lib.colordialog.R.id.set_click);
    }
}
