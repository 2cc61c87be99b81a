/* Stand-in for saschpe Android CustomTabs (saschpe.android:customtabs 3.0), which no registry serves: androidx.browser opens the page. */
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsHelper {
    /** What opens the page when no browser on the device supports Custom Tabs. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    private CustomTabsHelper() {}

    /** The library keeps the app alive through a service of its own; there is none here, so the intent stays as it is. */
    public static void addKeepAliveExtra(Context context, Intent intent) {}

    /** Opens the page in a Custom Tabs browser if the device has one, else hands it to the fallback. */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }
}
