/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry serves: the requests run as they are, unmeasured. */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /** The connection itself. */
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
