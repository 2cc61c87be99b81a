/* Stand-in for the miretix push SDK's notification listener (the app implements it). */
package com.miretix;

public interface NotificationHelperListener {
    void onNotificationOpened(String data);

    void onNotificationReceived(Payload payload);
}
