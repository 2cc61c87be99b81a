package com.elnofen.pickerandroid.photopicker.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.paging.PagedList;

import com.elnofen.pickerandroid.photopicker.Injector;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo picker lists the server's photos, pointed at it by the fixed_host_url setting. */
@RunWith(RobolectricTestRunner.class)
public class UnsplashPickerViewModelTest {
    private UnsplashPickerViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        int port = ContentServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.sharedPreferences = null;
        app.getSharedPreferences("THEME_PREFS", 0).edit().putString("fixed_host_url", "http://127.0.0.1:" + port + "/").commit();
        UnsplashPhotoPicker.INSTANCE.init(app, "key", "secret", 2);
        viewModel = Injector.INSTANCE.createPickerViewModelFactory().create(UnsplashPickerViewModel.class);
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private PagedList<UnsplashPhoto> photos() throws InterruptedException {
        for (int i = 0; i < 100 && viewModel.getPhotosLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getPhotosLiveData().getValue();
    }

    @Test
    public void listsTheLatestPhotosPageByPage() throws Exception {
        EditText search = new EditText(RuntimeEnvironment.getApplication());
        viewModel.bindSearch(RuntimeEnvironment.getApplication(), search);
        PagedList<UnsplashPhoto> photos = photos();
        assertEquals(2, photos.size());
        assertTrue(photos.get(0).urls.small.contains("127.0.0.1"));
        photos.loadAround(1);
        for (int i = 0; i < 100 && photos.size() == 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, photos.size());
    }

    @Test
    public void searchesForTheFieldsWords() throws Exception {
        EditText search = new EditText(RuntimeEnvironment.getApplication());
        search.setText("sea");
        viewModel.showWallpaper(search);
        PagedList<UnsplashPhoto> photos = photos();
        assertTrue(photos.size() > 0);
        for (UnsplashPhoto photo : photos) {
            assertTrue(photo.description + " " + photo.id, (photo.description + photo.user.name).toLowerCase().contains("sea"));
        }
    }
}
