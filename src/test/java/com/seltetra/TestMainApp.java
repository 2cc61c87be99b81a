package com.seltetra;

import com.squareup.picasso.Picasso;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of MainApp (its "Test" + application name rule). One JVM runs
 * many app starts, while Picasso keeps its singleton for the process, so the one a previous start
 * set is cleared before MainApp sets its own; so are MainApp's instance (set only while null) and
 * the SharedPreferences the app's preference helpers cache for the process (SharedPrefHelper's THEME_PREFS
 * among them; the previous start's
 * file would be read and written otherwise), the Retrofit clients RetrofitClient builds once
 * with the base URL of that start's settings, and the file roots FileProvider keeps per authority
 * (a previous start's files directory otherwise).
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            appInstance = null;
            Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
            PreferenceManager.sharedPreferences = null;
            com.example.admob.prefrence.PreferenceManager.preferences = null;
            com.seltetra.utility.SharedPrefs.preferences = null;
            com.elnofen.pickerandroid.photopicker.preference.PreferenceManager.sharedPreferences = null;
            Field themePrefs = my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper.class.getDeclaredField("preferencesLazy");
            themePrefs.setAccessible(true);
            Object cached = themePrefs.get(null);
            Field value = cached.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(cached, getSharedPreferences("THEME_PREFS", MODE_PRIVATE));
            for (Field client : com.seltetra.apiservice.RetrofitClient.class.getDeclaredFields()) {
                if (client.getType() == retrofit2.Retrofit.class) {
                    client.setAccessible(true);
                    client.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The storage roots a first start's splash chooses (each test starts with empty settings), so
        // screens opened without the splash write under the app's files, not at the file system's root.
        for (String root : new String[]{"app_root_path", "app_root_dcim_path"}) {
            PreferenceManager.saveData(this, root, getFilesDir().getAbsolutePath());
        }
        super.onCreate();
    }
}
