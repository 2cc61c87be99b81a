/* Stand-in for nabinbhandari Android Permissions (com.nabinbhandari.android:permissions 3.8), which no registry serves: it asks Android for the permissions. */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;

/** Told whether the permissions asked for were granted. */
public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.d("Permissions", "Denied: " + deniedPermissions);
    }
}
