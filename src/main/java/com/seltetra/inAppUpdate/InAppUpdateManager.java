package com.seltetra.inAppUpdate;

import android.app.Activity;

/**
 * Checks for a newer version of the app and reports it to a handler. The store's update service is
 * not on this host, so a check finds no update: the handler hears a status with nothing available
 * and nothing downloaded.
 */
public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateStatus(InAppUpdateStatus status);

        void onInAppUpdateError(int code, Throwable error);
    }

    private final Activity activity;
    private final int requestCode;
    private boolean resumeUpdates;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private String snackBarMessage;
    private String snackBarAction;
    private boolean useCustomNotification;
    private InAppUpdateHandler handler;
    private InAppUpdateStatus status = new InAppUpdateStatus(false, false);

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** requestCode comes back in the activity's onActivityResult when the update flow ends. */
    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        this.snackBarAction = snackBarAction;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        status = new InAppUpdateStatus(false, false);
        if (handler != null) {
            handler.onInAppUpdateStatus(status);
        }
    }

    /** Restarts into a downloaded update; with none downloaded there is nothing to do. */
    public void completeUpdate() {
        if (status.isDownloaded() && handler != null) {
            handler.onInAppUpdateStatus(status);
        }
    }
}
