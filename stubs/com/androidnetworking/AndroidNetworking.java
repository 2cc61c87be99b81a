/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves: requests go through OkHttp. */
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {}

    public static void initialize(Context context) {}

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancels every running request made with this tag; each reports a cancelled error. */
    public static void cancel(Object tag) {
        ANRequest.cancelRequests(tag);
    }

    public static void cancelAll() {
        ANRequest.cancelRequests(null);
    }
}
