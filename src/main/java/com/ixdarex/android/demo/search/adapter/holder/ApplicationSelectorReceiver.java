/*
 * Logs the application label of each component passed in a broadcast's extras. Each extra value is
 * read as a ComponentName, its package is looked up through PackageManager, and the resulting
 * label is written to the log.
 */
package com.ixdarex.android.demo.search.adapter.holder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

import java.util.Objects;

public class ApplicationSelectorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        // A broadcast with no extras throws here. Inside the loop, a key whose value is not a
        // ComponentName, or whose package cannot be found, fails in the try and is skipped.
        Objects.requireNonNull(extras);
        for (String key : extras.keySet()) {


            try {


                ComponentName componentName = (ComponentName) intent.getExtras().get(key);
                PackageManager packageManager = context.getPackageManager();
                String appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA));


                Log.w("msg", "Selected Application Name" + appName);


            } catch (Exception Ee) {
            }

        }
    }
}
