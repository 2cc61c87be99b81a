/* Stand-in for firebase-common's FirebaseApp (com.google.firebase:firebase-common, which no registry serves): there is no Firebase project to connect to. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {}

    /** Makes the default app once; with no project to connect to, it holds nothing. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
