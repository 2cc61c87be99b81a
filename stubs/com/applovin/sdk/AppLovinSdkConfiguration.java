/* Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which no registry serves: it starts no ad network. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() { return countryCode; }
}
