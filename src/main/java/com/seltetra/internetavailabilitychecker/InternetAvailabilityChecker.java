package com.seltetra.internetavailabilitychecker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the default network from init() on and tells each registered listener, on the main
 * thread, when the device goes on or off line. A listener added later hears the next change.
 */
public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker instance;
    private final List<InternetConnectivityListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private InternetAvailabilityChecker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyListeners(true);
                }

                @Override
                public void onLost(Network network) {
                    notifyListeners(false);
                }
            });
        } catch (RuntimeException e) {
            // Without the callback the listeners are simply never told.
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context);
        }
    }

    /**
     * Throws IllegalStateException before init() has run.
     */
    public static synchronized InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call InternetAvailabilityChecker.init(context) first");
        }
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void notifyListeners(boolean isConnected) {
        handler.post(() -> {
            List<InternetConnectivityListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (InternetConnectivityListener listener : copy) {
                listener.onInternetConnectivityChanged(isConnected);
            }
        });
    }
}
