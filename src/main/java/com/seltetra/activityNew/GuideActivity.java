/*
 * Hosts the bottom guide dialog over a full-screen activity and finishes the activity whenever the
 * dialog is dismissed, whether by touch, cancel, the timer or the lifecycle. The guide_type extra,
 * default 100, picks the dialog's layout and how long it stays: 6000 ms for 100 and 3000 ms
 * otherwise. onStop and onDestroy both dismiss it, and onDestroy records that the dialog was
 * opened.
 */
package com.seltetra.activityNew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class GuideActivity extends Activity {

    public int getValueFromGuide;

    public BottomEnableGuildeDialog bottomEnableGuildeDialog = null;

    /**
     * The null and showing checks make the delayed and lifecycle calls harmless once the dialog is
     * gone or already in the wanted state; runOnUiThread runs at once when already on the UI
     * thread.
     */
    public final void showDialogIfNotShowing() {
        if (bottomEnableGuildeDialog != null && !bottomEnableGuildeDialog.isShowing()) {
            runOnUiThread(this::showDialog);
        }
    }

    public final void dismissDialogIfShowing() {
        if ((bottomEnableGuildeDialog != null && bottomEnableGuildeDialog.isShowing())) {
            runOnUiThread(this::dismissDialog);
        }
    }

    /**
     * Wired as the dismiss listener, so every dismissal path finishes the activity.
     */
    public final void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Relies on the null check made by the guarded wrappers above.
     */
    public final void showDialog() {
        bottomEnableGuildeDialog.show();
    }

    public final void dismissDialog() {
        bottomEnableGuildeDialog.dismiss();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LocalizationUtilsKt.setLocaleLanguage(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getValueFromGuide = getIntent().getIntExtra("guide_type", 100);

        setContentView(R.layout.activity_guide);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bottomEnableGuildeDialog = new BottomEnableGuildeDialog(GuideActivity.this, getValueFromGuide);

        bottomEnableGuildeDialog.setCanceledOnTouchOutside(true);
        bottomEnableGuildeDialog.setCancelable(true);
        bottomEnableGuildeDialog.setOnDismissListener(this::onDialogDismissed);

        if (!isFinishing() && !isDestroyed()) {
            showDialogIfNotShowing();
        }

        // For example guide_type 2 dismisses after 3000 ms and the default 100 after 6000 ms; if
        // onDestroy has nulled the dialog by then, the call does nothing.
        new Handler().postDelayed(this::dismissDialogIfShowing, (getValueFromGuide != 100) ? 3000 : 6000);

    }

    @Override
    public void onDestroy() {
        PreferenceManager.saveData(GuideActivity.this, PreferenceKeys.SystemDialogOpened, true);
        dismissDialogIfShowing();
        bottomEnableGuildeDialog = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialogIfShowing();
    }
}
