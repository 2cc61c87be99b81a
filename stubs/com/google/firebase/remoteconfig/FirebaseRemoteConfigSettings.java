/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: it serves the defaults the app sets; a fetch completes without new values. */
package com.google.firebase.remoteconfig;

/** How often a fetch may go to the server; as no server is asked, it is not kept. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {}

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
