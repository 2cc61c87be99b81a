package com.example.admob.adLoader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import com.example.admob.prefrence.PreferenceKeys;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntertitialAdLoaderTest {

    /** A loaded interstitial that counts its shows; failing ones report a failure to show. */
    private static class LoadedAd extends InterstitialAd {
        final boolean failsToShow;
        FullScreenContentCallback callback;
        int shown;

        LoadedAd(boolean failsToShow) {
            this.failsToShow = failsToShow;
        }

        @Override public String getAdUnitId() { return "unit"; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
        @Override public OnPaidEventListener getOnPaidEventListener() { return null; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }

        @Override
        public void show(Activity activity) {
            shown++;
            if (failsToShow) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
            }
        }
    }

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void tearDown() {
        PreferenceKeys.isAnyAdShowing = false;
        IntertitialAdLoader.mAdmobInterstitialAd = null;
    }

    @Test
    public void anAdThatFailsToShowLetsTheNextOneShow() {
        int[] finished = {0};
        IntertitialAdLoader.mAdmobInterstitialAd = new LoadedAd(true);
        IntertitialAdLoader.showIntetitialAd(activity, false, "inter", true, () -> finished[0]++, "home", "id", null);
        assertEquals(1, finished[0]);

        LoadedAd next = new LoadedAd(false);
        IntertitialAdLoader.mAdmobInterstitialAd = next;
        IntertitialAdLoader.showIntetitialAd(activity, false, "inter", true, () -> finished[0]++, "home", "id", null);
        assertEquals(1, next.shown);
    }

    @Test
    public void aShowWhileAnotherAdIsOnScreenLetsTheCallerGoOn() {
        PreferenceKeys.isAnyAdShowing = true;
        int[] finished = {0};
        IntertitialAdLoader.mAdmobInterstitialAd = new LoadedAd(false);
        IntertitialAdLoader.showIntetitialAd(activity, false, "inter", true, () -> finished[0]++, "home", "id", null);
        assertEquals(1, finished[0]);
    }
}
