/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves: requests go through OkHttp. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONArray;

public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
