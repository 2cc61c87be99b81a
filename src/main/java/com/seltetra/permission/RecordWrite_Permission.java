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

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class RecordWrite_Permission extends Activity {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 536;
    public AlertDialog dialog;

    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_write);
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
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dialog != null)
            dialog.dismiss();

    }

    public final void finishActivity() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (ContextCompat.checkSelfPermission(this, this.permissions[0]) ==
                        PackageManager.PERMISSION_GRANTED) {
                /*Checked if user has given permission*/
                    finishActivity();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        this.permissions[0])) {
                    finishActivity();
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                } else {
                    finishActivity();
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


}
