package com.seltetra;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of MainApp (its "Test" + application name rule). One JVM runs
 * many app starts, while Picasso keeps its singleton for the process, so the one a previous start
 * set is cleared before MainApp sets its own.
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
