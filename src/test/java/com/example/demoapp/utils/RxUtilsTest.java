package com.example.demoapp.utils;

import static org.junit.Assert.assertEquals;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A background task that fails is logged; its error does not reach Rx's global handler, which ends the app. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aFailingBackgroundTaskDoesNotReachTheGlobalErrorHandler() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);

        RxUtilsKt.subscribeOnBackground(() -> {
            throw new IllegalStateException("disk full");
        });
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(), unhandled);
    }
}
