/*
 * Handles the result of an impression post. Success defers to the base callback. Failure also logs
 * the request parameters through AppKeyHelper.
 */
package com.miretix;

import java.util.HashMap;
import java.util.Map;

/**
 * Callback implementation for impression submission results.
 */
public final class ViewTrackerCallback extends NetworkClient.ResponseCallback {

    public final Map params;

    @Override
    public final void onSuccess(String responseStr) {
        super.onSuccess(responseStr);
    }

    @Override
    public final void onFailure(int statusCode, String response, Throwable throwable) {
        super.onFailure(statusCode, response, throwable);
        // String.valueOf prints the map's entries, or null, directly before the Failure suffix.
        AppKeyHelper.logEvent(mireTix.appContext, String.valueOf(params) + "Failure", "NotificationEventManager", "impressionNotification");
    }

    public ViewTrackerCallback(HashMap params) {
        this.params = params;
    }
}
