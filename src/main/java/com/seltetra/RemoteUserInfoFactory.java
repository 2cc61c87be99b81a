/*
 * Wraps the Android MediaSessionManager.RemoteUserInfo constructor in a static method, passing
 * package name, pid and uid through unchanged.
 */
package com.seltetra;

import android.media.session.MediaSessionManager;

public abstract class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
