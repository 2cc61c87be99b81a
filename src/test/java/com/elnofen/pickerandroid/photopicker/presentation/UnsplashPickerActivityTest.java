package com.elnofen.pickerandroid.photopicker.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.pickerandroid.photopicker.R;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.google.firebase.analytics.FirebaseAnalytics;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The DIY photo picker lists the content server's photos (J31). */
@RunWith(RobolectricTestRunner.class)
public class UnsplashPickerActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void listsThePhotosOfTheServer() throws Exception {
        int port = ContentServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("THEME_PREFS", 0).edit().putString("fixed_host_url", "http://127.0.0.1:" + port + "/").commit();
        UnsplashPhotoPicker.INSTANCE.init(app, "key", "secret", 20);

        ActivityController<UnsplashPickerActivity> controller = Robolectric.buildActivity(UnsplashPickerActivity.class,
                UnsplashPickerActivity.Companion.getStartingIntent(app, false, FirebaseAnalytics.getInstance(app))).setup();
        RecyclerView list = controller.get().findViewById(R.id.unsplash_picker_recycler_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
