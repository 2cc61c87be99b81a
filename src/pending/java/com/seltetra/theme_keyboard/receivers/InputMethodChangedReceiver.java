/*
 * Checks on each timer tick which app is in the foreground. Once the settings app is in front and
 * this app's keyboard is enabled, it brings up MainActivity in a fresh task and stops further
 * runs. run() resolves a package name through ActivityManager, with a second lookup as fallback,
 * and KeyboardIsEnabled then reads the enabled input method list.
 */
package com.seltetra.theme_keyboard.receivers;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.seltetra.theme_keyboard.mykeyboard.seltetra.MainActivity;

import java.util.List;
import java.util.TimerTask;

public class InputMethodChangedReceiver extends TimerTask {

    Context context;
    ActivityManager activityManager;

    @SuppressLint("Instantiatable")
    public InputMethodChangedReceiver(Context context, boolean isDefault) {
        this.context = context;
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void run() {
        // Starts as the settings package, so if every lookup below throws, the final check still
        // treats settings as the app in front.
        String currentapp = "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            if (!runningTaskInfo.isEmpty())
                if (runningTaskInfo.get(1).topActivity.getPackageName().equals(context.getPackageName()))
                    ;
            // Above API 20 the name is the first running app process; on older releases it is the
            // package of the top activity in the most recent task.
            currentapp = android.os.Build.VERSION.SDK_INT > 20 ? activityManager.getRunningAppProcesses().get(0).processName : activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        } catch (Exception e) {
            try {
                currentapp = activityManager.getRunningTasks(0).get(0).topActivity.getPackageName();
            } catch (Exception e1) {
            }
        }
        try {
            if (currentapp.equals("com.android.settings") && KeyboardIsEnabled(context)) {
                Intent newIntent = new Intent(context, MainActivity.class);
                // NEW_TASK lets a non-Activity Context start the activity, and CLEAR_TASK empties
                // that task first so MainActivity becomes its root.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(newIntent);
                // Stops the Timer from running this task again, so the launch happens once.
                cancel();//Cancel TimerTask
            }
        } catch (Exception e) {
        }
    }

    private boolean KeyboardIsEnabled(Context context) {
        boolean keyboardenabled = false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is a substring test on the list's text form, so any entry whose text includes this
        // app's package name counts as enabled.
        if (imm.getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            keyboardenabled = true;
        }
        return keyboardenabled;
    }
}
