package com.seltetra.internetavailabilitychecker;

/**
 * Told by InternetAvailabilityChecker each time the device gains or loses its default network.
 */
public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
