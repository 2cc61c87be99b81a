/*
 * Requests one unified native ad with an AdLoader, keeps the result in static fields, and fills a
 * UnifiedNativeAdView from a loaded ad. loadAd or loadAdmobNative starts the request. When the
 * request returns, the success callback sets the flag and stores the ad, while the failure
 * callback only clears the flag. isreadytoshow checks either of the two fields. Callers then pass
 * the stored ad and an inflated view to populateUnifiedNativeAdView.
 */
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class SmallNativeAdListner {

    /**
     * Static, so every caller in the process sees the same value; it goes true on a successful
     * load and false on a failed one.
     */
    public static boolean isAdmobNativeAdLoaded = false;
    /**
     * Holds the most recently loaded ad; a later failed load leaves it in place.
     */
    public static UnifiedNativeAd AdmobNativeAd;


    public static void loadAd(Context ctx) {
        loadAdmobNative(ctx);
    }



    public static void loadAdmobNative(Context ctx) {



        Log.w("msg", "loadAdmobNative== ");
        // The ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(ctx, ctx.getString(R.string.admob_native_new));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Runs only after the request completes, so reads made right after loadAd still
                // see the old values.
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = unifiedNativeAd;
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.w("msg", "error== " + errorCode);
                // Only the flag is reset, so any ad stored by an earlier load stays in
                // AdmobNativeAd.
                isAdmobNativeAdLoaded = false;

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

    }

    public static boolean isreadytoshow()
    {
        // Because of the OR, an ad kept from an earlier success makes this true even after a later
        // failure.
        return (isAdmobNativeAdLoaded  || AdmobNativeAd!= null);
    }






    /**
     * adView must contain views with ids media_view, ad_headline, ad_body, ad_call_to_action and
     * icon. Headline, body and call-to-action must be TextViews and the icon an ImageView, or the
     * casts below throw.
     */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // The icon may be missing, so hide its view in that case.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE still keeps the icon's space in the layout, unlike GONE.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);
    }
}
