package com.seltetra.inAppUpdate;

/**
 * What the last update check found: whether a newer version is offered and whether it has already
 * been downloaded and waits for a restart.
 */
public class InAppUpdateStatus {
    private final boolean updateAvailable;
    private final boolean downloaded;

    public InAppUpdateStatus(boolean updateAvailable, boolean downloaded) {
        this.updateAvailable = updateAvailable;
        this.downloaded = downloaded;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public String toString() {
        return "InAppUpdateStatus{updateAvailable=" + updateAvailable + ", downloaded=" + downloaded + "}";
    }
}
