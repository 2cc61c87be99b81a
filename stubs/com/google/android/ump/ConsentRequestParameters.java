/* Stand-in for Google User Messaging Platform (user-messaging-platform 2.1), which no registry serves: the consent server cannot be reached, so every request fails. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
