/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: it serves the defaults the app sets; a fetch completes without new values. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/**
 * Holds the defaults set from the app's XML (a defaultsMap of key/value entries). No server can be
 * reached, so a fetch brings nothing and activate has nothing to activate; every getter reads the
 * defaults, or the static default of its type.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the defaults XML (entries of key and value) from the application's resources. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = applicationContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application context for the defaults"));
        }
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            parsed.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot read the defaults XML", e);
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Completes at once: there is no server, so there are no new values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) {
            return false;
        }
        switch (v.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    public long getLong(String key) {
        String v = value(key);
        if (v == null) {
            return 0L;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The running application (the SDK takes it from FirebaseApp; here it is asked of Android). */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
