/* Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which no registry serves: it starts no ad network. */
package com.applovin.sdk;

import android.content.Context;
import java.util.Locale;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Completes on the main thread with the device's country; no ad network is started. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        if (listener != null) {
            AppLovinSdkConfiguration result = new AppLovinSdkConfiguration(Locale.getDefault().getCountry());
            AppLovinSdkUtils.runOnUiThread(() -> listener.onSdkInitialized(result));
        }
    }
}
