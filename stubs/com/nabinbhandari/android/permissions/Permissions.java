/* Stand-in for nabinbhandari Android Permissions (com.nabinbhandari.android:permissions 3.8), which no registry serves: it asks Android for the permissions. */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Permissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    /** Options of the rationale and settings dialogs (none is shown here). */
    public static class Options {
    }

    private Permissions() {}

    /**
     * Calls onGranted when every permission is held; otherwise asks for the missing ones through the
     * activity's result registry and calls onGranted or onDenied with what the user refused. Any other
     * context (a plain activity, a service) asks through PermissionsActivity.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            PermissionsActivity.ask(context, missing, handler);
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) context).getActivityResultRegistry();
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register("permissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String p : missing) {
                        if (!Boolean.TRUE.equals(result.get(p))) {
                            denied.add(p);
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, denied);
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}
