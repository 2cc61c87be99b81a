/*
 * Ties a connectivity listener to start and stop events. onStart passes the listener to the shared
 * receiver for the application context, onStop takes it off again, and onDestroy does nothing.
 */
package com.bumptech.glide.manager;

import android.content.Context;

/**
 * A connectivity monitor that listens for network connectivity changes between onStart and
 * onStop.
 */
public final class DefaultConnectivityMonitor implements ConnectivityMonitor {

  public final Context applicationContext;
  public final ConnectivityListener listener;

  public DefaultConnectivityMonitor(Context context, ConnectivityListener listener) {
    // register and unregister both look up the receiver with this application context, so they
    // reach the same receiver whatever context the caller passed.
    applicationContext = context.getApplicationContext();
    this.listener = listener;
  }

  public final void register() {
    SingletonConnectivityReceiver.get(applicationContext).register(listener);
  }

  public final void unregister() {
    SingletonConnectivityReceiver.get(applicationContext).unregister(listener);
  }

  @Override
  public void onStart() {
    register();
  }

  @Override
  public void onStop() {
    unregister();
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
