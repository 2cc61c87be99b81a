/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves: downloads go through OkHttp. */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
