/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves: requests go through OkHttp. */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM, HIGH, IMMEDIATE
}
