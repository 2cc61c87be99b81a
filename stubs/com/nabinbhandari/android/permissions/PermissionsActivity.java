/* Stand-in for nabinbhandari Android Permissions' own activity (com.nabinbhandari.android:permissions 3.8): it asks Android for the permissions that a plain activity or another context wants, then tells that caller's handler. */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import java.util.ArrayList;

public class PermissionsActivity extends ComponentActivity {
    private static Context caller;
    private static PermissionHandler callerHandler;

    static void ask(Context context, ArrayList<String> permissions, PermissionHandler handler) {
        caller = context;
        callerHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class).putExtra("permissions", permissions.toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = caller;
        PermissionHandler handler = callerHandler;
        caller = null;
        callerHandler = null;
        Permissions.check(this, getIntent().getStringArrayExtra("permissions"), null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                finish();
                if (handler != null) {
                    handler.onGranted();
                }
            }

            @Override
            public void onDenied(Context self, ArrayList<String> deniedPermissions) {
                finish();
                if (handler != null) {
                    handler.onDenied(context, deniedPermissions);
                }
            }
        });
    }
}
