/* Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which no registry serves: it starts no ad network. */
package com.applovin.sdk;

import android.content.Context;

/** What the SDK would start with; as no ad network is started, it is not kept. */
public final class AppLovinSdkInitializationConfiguration {
    private AppLovinSdkInitializationConfiguration() {}

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setMediationProvider(String provider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
