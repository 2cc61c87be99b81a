/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base of Answers events: a name and its attributes. */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
