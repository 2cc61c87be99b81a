/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry serves: the requests run as they are, unmeasured. */
package com.google.firebase.perf.network;

import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public final class FirebasePerfHttpClient {
    private FirebasePerfHttpClient() {}

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
