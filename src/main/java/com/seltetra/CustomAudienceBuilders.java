/*
 * Returns a new, empty CustomAudience.Builder from the Android ad services API.
 */
package com.seltetra;

import android.adservices.customaudience.CustomAudience;

public abstract class CustomAudienceBuilders {
    public static CustomAudience.Builder newBuilder() {
        return new CustomAudience.Builder();
    }
}
