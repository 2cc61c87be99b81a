package com.seltetra.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.seltetra.activities.FontActivity;
import my.photo.picture.keyboard.keyboard.theme.manager.DeepLinkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRedirectActivityTest {

    @Test
    public void aLinkTheAppBuildsOpensItsScreenThroughTheRedirect() {
        Application app = RuntimeEnvironment.getApplication();
        String link = DeepLinkManager.INSTANCE.buildDeepLinkUri(app, false, "home", "FontList", "", "", "", "");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeepLinkRedirectActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        DeepLinkRedirectActivity redirect = Robolectric.buildActivity(DeepLinkRedirectActivity.class, view).setup().get();
        Intent opened = shadowOf(redirect).getNextStartedActivity();
        assertEquals(FontActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("true", opened.getStringExtra("key_from_deep_link"));
        assertEquals("false", opened.getStringExtra("isInternalRedirection"));
    }
}
