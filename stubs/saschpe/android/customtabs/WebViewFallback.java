/* Stand-in for saschpe Android CustomTabs (saschpe.android:customtabs 3.0), which no registry serves: androidx.browser opens the page. */
package saschpe.android.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opens the page with a plain VIEW intent. */
public class WebViewFallback implements CustomTabsHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.w("WebViewFallback", "No app opens " + uri, e);
        }
    }
}
