/* Stand-in for the miretix push SDK's entry point, which no registry serves: no push server is reached, so no token or notification arrives. */
package com.miretix;

import android.content.Context;

import java.util.Map;

public final class mireTix {
    private mireTix() {}

    public static void addUserProperty(Map<String, Object> properties) {}

    public static Builder initialize(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean subscribe) {}

    public interface TokenReceivedListener {
        void onTokenReceived(String token);
    }

    public static final class Builder {
        public Builder setNotificationReceiveListener(NotificationHelperListener listener) {
            return this;
        }

        public Builder setTokenReceivedListener(TokenReceivedListener listener) {
            return this;
        }

        public void build() {}
    }
}
