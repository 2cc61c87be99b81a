/* Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no registry serves: no campaign is ever fetched, so no message is shown. */
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {}

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    /** No message is ever shown, suppressed or not. */
    public void setMessagesSuppressed(Boolean suppressed) {}
}
