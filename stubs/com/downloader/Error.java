/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves: downloads go through OkHttp. */
package com.downloader;

/** Why a download failed: the server answered with an error, or no connection could be made. */
public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;

    public Error(boolean isServerError, boolean isConnectionError) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
    }

    public boolean isServerError() { return isServerError; }

    public boolean isConnectionError() { return isConnectionError; }
}
