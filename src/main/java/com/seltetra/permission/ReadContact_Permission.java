/*
 * Activity with no layout that asks for READ_CONTACTS through PermissionManager's
 * callBackWithDismiss overload and then closes. It finishes when access is already held or is
 * granted, and whenever the prompt is dismissed while it is alive, including the dismissal after
 * Grant. Denial from the system request does nothing through that callback. Its own
 * onRequestPermissionsResult acts only on request code 100 and closes in every case, adding a
 * toast on denial.
 */
package com.seltetra.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class ReadContact_Permission extends Activity {

    /**
     * Read by onRequestPermissionsResult; onCreate passes its own single-entry array with the same
     * permission.
     */
    public String[] permissions ={Manifest.permission.READ_CONTACTS};

    public final void closeActivity() {
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's chosen locale before any resources are resolved.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate, so isActivityAlive sees a live Activity and the prompt can be shown.
        PermissionManager.doPermissionTask(this, new PermissionManager.callBackWithDismiss() {
            @Override
            public void doNext() {
                finish();
            }

            @Override
            public void noPermission(boolean isAllGranted) {
            }

            @Override
            public void onDismiss() {
                finish();
            }
        }, new String[]{Manifest.permission.READ_CONTACTS});
    }

    public AlertDialog dialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog held in this field so it does not outlive the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode == 100) {
            if ((ContextCompat.checkSelfPermission(this, permissions[0]) ==
                    PackageManager.PERMISSION_GRANTED)) {
                closeActivity();
            } else {
                // Whether or not a rationale should be shown, both branches close the activity and
                // show the same toast.
                if (ActivityCompat.shouldShowRequestPermissionRationale
                        (this, permissions[0])) {
                    closeActivity();
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                } else {
                    closeActivity();
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


}
