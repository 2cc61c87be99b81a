/*
 * Builds a map of impression parameters each time it runs and posts it to the endpoint given at
 * construction. The result goes to a ViewTrackerCallback holding that same map. The pid and app
 * key are read from the application context on every run.
 */
package com.miretix;

import java.util.HashMap;

/**
 * Sends a notification view (impression) event for a campaign.
 */
public final class NotificationViewTracker implements Runnable {

    public final String campaignId;
    public final String notificationId;
    public final String pushType;
    public final String endpointUrl;

    public NotificationViewTracker(String campaignId, String notificationId, String pushType, String endpointUrl) {
        this.campaignId = campaignId;
        this.notificationId = notificationId;
        this.pushType = pushType;
        this.endpointUrl = endpointUrl;
    }

    @Override
    public final void run() {
        final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(mireTix.appContext);
        // If this lookup returns null, HashMap still stores it.
        final String pId = preferenceUtil.getiZootoID("pid");
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pId);
        params.put("cid", campaignId);
        params.put("bKey", AppKeyHelper.getAppKey(mireTix.appContext));
        params.put("rid", notificationId);
        params.put("op", "view");
        params.put("push_type", pushType);
        params.put("ver", "2.6.4");
        // Passing the same map to the callback lets failure logging report exactly what was sent.
        NetworkClient.post(endpointUrl, params, null, new ViewTrackerCallback(params));
    }
}
