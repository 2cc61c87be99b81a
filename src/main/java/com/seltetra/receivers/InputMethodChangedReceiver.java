package com.seltetra.receivers;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.TimerTask;

public class InputMethodChangedReceiver extends TimerTask {

    public Context context = null;
    public ActivityManager activityManager;
    public Intent intent;
    public boolean checkFlag;

    @SuppressLint("Instantiatable")
    public InputMethodChangedReceiver(Context mContext,
                                      boolean flag, boolean checkedFlag, Intent launchIntent) {
        context = mContext;
        Log.w("msg", "52_______IMCR");
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        checkFlag = checkedFlag;
        intent = launchIntent;
    }

    public final boolean isKeyboardEnabled(Context context) {
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .getEnabledInputMethodList().toString().contains(context.getPackageName());
    }

    @Override
    public void run() {
        String activity = "";

        try {

            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {

                runningTasks.get(1).topActivity.getPackageName().equals(context.getPackageName());
            }

            activity = activityManager.getRunningAppProcesses().get(0).processName;


        } catch (Exception e) {
            try {
                activity = activityManager.getRunningTasks(0).get(0).topActivity.getPackageName();
            } catch (Exception e1) {
                activity = "com.android.settings";
            }
        }


        // Relaunch the target screen once Settings is in front and the keyboard is enabled
        try {
            if (activity.equals("com.android.settings") && isKeyboardEnabled(context)) {

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                context.startActivity(intent);
                cancel();
            }
        } catch (Exception e) {
        }
    }
}
