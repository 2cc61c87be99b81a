package com.seltetra.receivers;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seltetra.activities.MobileBoosterActivity;

import java.util.List;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class UsagesAccessEnableReceiver extends TimerTask {

    public Context context;

    public ActivityManager activityManager;
    public boolean checkFlag;
    public Intent intent;
    public final Callable callback;

    @SuppressLint("Instantiatable")
    public UsagesAccessEnableReceiver(Context context ,
                                      boolean checkFlag, Intent launchIntent, Callable<Void> callable) {
        this.context = context;
        Log.w("msg", "52_______IMCR");
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        this.checkFlag = checkFlag;
        intent = launchIntent;
        callback = callable;
    }

    @Override
    public void run() {
        String activity = "";

        try {

            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {
                ComponentName component = runningTasks.get(1).topActivity;
                Objects.requireNonNull(component).getPackageName();

                context.getPackageName();
            }

            activity = activityManager.getRunningAppProcesses().get(0).processName;


        } catch (Exception e) {
            try {
                ComponentName component = activityManager.getRunningTasks(0).get(0).topActivity;
                Objects.requireNonNull(component);
                activity = component.getPackageName();
            } catch (Exception e1) {
                e1.printStackTrace();
                activity = "com.android.settings";
            }
        }


        // Relaunch the target screen once Settings is in front and usage access is granted
        try {
            if (activity.equals("com.android.settings") && MobileBoosterActivity.isAccessGranted(this.context)) {

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                this.context.startActivity(intent);
                cancel();
                callback.call();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
