/*
 * Shows a permission screen and requests microphone access through
 * PermissionManager.doPermissionTask, with a callback that closes the activity when that task
 * reports doNext or onDismiss. The activity also handles system permission results for its own
 * request code. In that handler every outcome finishes the activity, and a denial also shows a
 * toast. onDestroy dismisses the dialog field if one is set.
 */
package com.seltetra.theme_keyboard.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import my.photo.picture.keyboard.keyboard.theme.R;

public class RecordAudio_Permission extends Activity {



    /**
     * Links the request made in checkpermission to the branch in onRequestPermissionsResult.
     * Results that arrive with any other code skip that branch.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 536;

    String[] permissionsRequired = new String[]{Manifest.permission.RECORD_AUDIO};
    private AlertDialog update;

    private static final int REQUEST_PERMISSION_SETTING = 101;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_record_audio);


        // doNext and onDismiss both finish the activity. noPermission has an empty body, so in
        // that path the screen stays open until the user leaves it.
        PermissionManager.doPermissionTask(this, new PermissionManager.callBackWithDismiss() {
            @Override
            public void doNext() {
                finish();
            }

            @Override
            public void noPermission(boolean enabled) {

            }

            @Override
            public void onDismiss() {
                finish();
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});



    }


    private void checkpermission() {
        // Only the first entry of permissionsRequired is checked. That array holds just
        // RECORD_AUDIO.
        if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissionsRequired,
                    PERMISSION_CALLBACK_CONSTANT);
        }else{
            proceedAfterPermission();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            // The code asks for the current permission state instead of reading grantResults. The
            // decision therefore still works when the system returns empty arrays for a cancelled
            // request.
            boolean allgranted = ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) ==  PackageManager.PERMISSION_GRANTED;

            if (allgranted) {
                proceedAfterPermission();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])) {
                proceedAfterPermission();
                // The toast uses the base context because it is shown while the activity is
                // finishing.
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            } else {
                proceedAfterPermission();


                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * This is the common exit for every result branch; it closes the activity, whether or not the
     * permission was granted.
     */
    private void proceedAfterPermission() {


        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a dialog that is still showing before the activity is destroyed avoids a
        // leaked-window error.
        if(update !=null)
            update.dismiss();


    }
}
