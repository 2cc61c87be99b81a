package com.example.admob.adLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import my.photo.picture.keyboard.keyboard.theme.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderSplashTest {

    @Test
    public void aSplashAdThatFailsToLoadStillHandsOnToTheNextScreen() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        boolean[] failed = {false};
        InterstitialAdLoaderSplash.setUpOnAdLoaderListener(new InterstitialAdLoaderSplash.AdLoaderListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad() {
                failed[0] = true;
            }
        });
        InterstitialAdLoaderSplash.loadAd(activity, "splash", "inter", true, null, "splash");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed[0]);
        assertFalse(InterstitialAdLoaderSplash.isAdLoaded(activity));

        int[] handedOn = {0};
        InterstitialAdLoaderSplash.loadAdWithControl(activity, true, false, () -> handedOn[0]++, "splash", "inter", null, "splash");
        assertEquals(1, handedOn[0]);
    }
}
