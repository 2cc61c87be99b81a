/* Stand-in for Google User Messaging Platform (user-messaging-platform 2.1), which no registry serves: the consent server cannot be reached, so every request fails. */
package com.google.android.ump;

import android.content.Context;

/** Settings for testing consent; as no server is asked, they are not kept. */
public class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {}
    }

    private ConsentDebugSettings() {}

    public static class Builder {
        public Builder(Context context) {}

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder setForceTesting(boolean forceTesting) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
