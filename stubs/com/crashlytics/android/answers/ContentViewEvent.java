/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String name) {
        attributes.put("contentName", name);
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        attributes.put("contentType", type);
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        attributes.put("contentId", id);
        return this;
    }
}
