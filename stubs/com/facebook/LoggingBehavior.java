/* Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the served SDK needs a Facebook app id, which cannot be had here, so nothing is sent to Facebook. */
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
