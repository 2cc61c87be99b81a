package com.seltetra.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.photo.picture.keyboard.keyboard.theme.R;

/** About (J36): the screen shows the app's version and whether Play installed it. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private static String text(AboutUsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndInstallSource() {
        Context context = RuntimeEnvironment.getApplication();
        AboutUsActivity sideloaded = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", text(sideloaded, R.id.app_version));
        assertEquals(context.getString(R.string.download_source_unknown), text(sideloaded, R.id.is_downloaded_from));

        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        AboutUsActivity fromPlay = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(context.getString(R.string.download_source_play_store), text(fromPlay, R.id.is_downloaded_from));
    }
}
