/*
 * Guides the user through two setup steps, enabling this keyboard's input method and then
 * selecting it, and opens ListOnlineThemeActivity once both are done. onCreate reads both states
 * and either leaves at once or, when the keyboard is not enabled, offers a dialog whose button
 * starts a watcher. The watcher is an InputMethodChangedReceiver run every 500 ms on the shared
 * Utils.timer. Each time the window gains focus the states are read again and the step views
 * switched. homeNavigated blocks a second navigation after both steps are done.
 */
package com.seltetra.mykeyboard.seltetra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.refactor.lib.colordialog.EnableDialog;

import com.bumptech.glide.Glide;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.HelpActivity;
import com.seltetra.receivers.InputMethodChangedReceiver;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.view.BreathRippleView;

import java.util.Timer;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class MainActivity extends BaseActivity {

    public RelativeLayout helpLayout, enableLayout, chooseLayout, progressLayout;
    public BreathRippleView stepOneRipple, stepTwoRipple;
    public ImageView backgroundImage;
    public InputMethodChangedReceiver receiver;
    public boolean keyboardEnabled, keyboardSet, homeNavigated;
    public boolean initialized = false;

    public String tag = MainActivity.class.getSimpleName();

    public MainActivity() {
    }

    /**
     * Static entry point used by the enable dialog's positive button to start the same watcher as
     * step one.
     */
    public static void restartWatcher(MainActivity mainActivity) {
        mainActivity.startInputMethodWatcher();
    }


    /**
     * Marks the enable step, hands off to StaticMethod, then replaces the timer and receiver so
     * exactly one watcher runs; any exception in this sequence is swallowed, so the watcher may
     * silently not start.
     */
    private void startInputMethodWatcher() {
        try {
            if (!StaticMethod.KeyboardIsEnabled(MainActivity.this)) {
                // The isForEnable preference is written only while the keyboard is still disabled.
                new Preference().setPreferenceBool(MainActivity.this, "isForEnable", true);
            }

            StaticMethod.enableKeyboardFromSetting(MainActivity.this);
            Utils.timer.purge();
            Utils.timer = null;
            Utils.timer = new Timer();
            if (receiver != null) {
                // A java.util.TimerTask cannot be scheduled again once cancelled or scheduled, so
                // the old receiver is cancelled and a fresh instance is built below.
                receiver.cancel();
            }
            receiver = null;
            receiver = new InputMethodChangedReceiver(getApplicationContext(), true, false, MainActivity.this.getIntent());
            // First run after 500 ms, then every 500 ms at a fixed rate, until the task is
            // cancelled in onWindowFocusChanged.
            Utils.timer.scheduleAtFixedRate(receiver, 500, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Step one: stops the ripple and starts the enable watcher.
     */
    public final void onStepOneClick(View view) {
        stepOneRipple.clearAnimation();
        startInputMethodWatcher();
    }


    public final void onHelpClick(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }


    /**
     * Step two: records isForSwitch before handing the user to StaticMethod.gotoSwitchKeyboard.
     */
    public final void onStepTwoClick(View view) {

        stepTwoRipple.clearAnimation();
        new Preference().setPreferenceBool(this, "isForSwitch", true);
        StaticMethod.gotoSwitchKeyboard(this);
    }

    /**
     * Must run before setOnClickListener and any focus change, since both dereference these
     * fields.
     */
    public void findviewbyID() {

        stepOneRipple = (BreathRippleView) findViewById(R.id.guide_step_one_ripple_layout);
        stepTwoRipple = (BreathRippleView) findViewById(R.id.guide_step_two_ripple_layout);
        enableLayout = (RelativeLayout) findViewById(R.id.layoutenable);
        chooseLayout = (RelativeLayout) findViewById(R.id.layoutchoose);
        progressLayout = (RelativeLayout) findViewById(R.id.rel_progress);
        helpLayout = (RelativeLayout) findViewById(R.id.layouthelp);
        backgroundImage = (ImageView) findViewById(R.id.img_bg);


    }

    /**
     * finish removes the setup screen from the back stack, so Back from the theme list does not
     * return here.
     */
    public void goHome() {
        Intent intent = new Intent(MainActivity.this, ListOnlineThemeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_keyboard);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created but not scheduled here, so the cancel in onWindowFocusChanged always has an
        // object until a watcher replaces it.
        receiver = new InputMethodChangedReceiver(getApplicationContext(), true, false, getIntent());

        findviewbyID();
        StaticMethod.screenOrientation(MainActivity.this);
        setOnClickListener();


        try {
            Glide.with(MainActivity.this).load(R.drawable.img_enable).into(backgroundImage);
        } catch (Exception ex) {
        }

        // Both flags are read again on every focus gain, so these values only decide the
        // first-launch path.
        keyboardEnabled = StaticMethod.KeyboardIsEnabled(MainActivity.this);
        keyboardSet = StaticMethod.KeyboardIsSet(MainActivity.this);
        // check the keyboard status (enabled and set or not)
        if (keyboardSet && keyboardEnabled) {
            // Enabled and selected already: skip setup entirely and show no dialog.
            goHome();
        } else {

            boolean isOpenedFirstTime = PreferenceManager.getBooleanData(this, PreferenceKeys.APP_OPEN_LOG_TAG);
            if (!isOpenedFirstTime) {
                PreferenceManager.saveData(this, PreferenceKeys.APP_OPEN_LOG_TAG, true);
            }
            // The dialog appears only when the keyboard is disabled; enabled but unselected is
            // left to the focus handler.
            if (!keyboardEnabled && !isFinishing())
                new EnableDialog(MainActivity.this)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();
                                // Dismiss first, then start the watcher, as step one does.
                                MainActivity.restartWatcher(MainActivity.this);
                            }
                        })
                        .show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);

        // Runs only on gaining focus and only until navigation has started, so returning from
        // settings re-evaluates the steps once per return.
        if (focused && !homeNavigated) {
            // The assignment refreshes keyboardEnabled; once it is true the polling receiver is
            // cancelled because its job is done.
            if ((keyboardEnabled = StaticMethod.KeyboardIsEnabled(MainActivity.this))) {
                try {
                    if (receiver != null) {
                        receiver.cancel();
                    }
                } catch (Exception e) {

                }
            }
            UtilsKt.printKeyboardEnableEvent(this, tag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_main));

            keyboardSet = StaticMethod.KeyboardIsSet(MainActivity.this);
            // check the keyboard status (enabled and set or not)
            if (!keyboardEnabled && !keyboardSet) {
                stepOneRipple.setVisibility(View.VISIBLE);
                stepOneRipple.setAnimEnabled(true);
                chooseLayout.setVisibility(View.GONE);
            } else if (keyboardEnabled && !keyboardSet) {
                // The STAP_1_COMPLETE preference is written once, the first time step one is seen
                // as done.
                if (!PreferenceManager.getBooleanData(this, PreferenceKeys.STAP_1_COMPLETE)) {
                    PreferenceManager.saveData(this, PreferenceKeys.STAP_1_COMPLETE, true);
                }
                try {
                    Glide.with(MainActivity.this).load(R.drawable.img_choose).into(backgroundImage);
                } catch (Exception ex) {
                }
                stepOneRipple.clearAnimation();
                enableLayout.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.VISIBLE);
                stepTwoRipple.setAnimEnabled(true);
            } else if (keyboardEnabled && keyboardSet) {
                stepOneRipple.clearAnimation();
                stepTwoRipple.clearAnimation();
                stepOneRipple.setVisibility(View.GONE);
                stepTwoRipple.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                // Set before goHome so focus events that arrive while the activity finishes skip
                // this block.
                homeNavigated = true;
                if (!PreferenceManager.getBooleanData(this, PreferenceKeys.STAP_2_COMPLETE)) {
                    PreferenceManager.saveData(this, PreferenceKeys.STAP_2_COMPLETE, true);
                }
                goHome();
            }
        }
    }

    public void setOnClickListener() {
        // Method references route clicks to the step and help handlers; helpLayout must already be
        // bound.
        stepOneRipple.setOnClickListener(this::onStepOneClick);
        helpLayout.setOnClickListener(this::onHelpClick);
        stepTwoRipple.setOnClickListener(this::onStepTwoClick);
    }


}
