/*
 * Walks the user through turning on this app's keyboard. The user first enables it in the system
 * input-method settings, then selects it as the current input method. onCreate skips straight to
 * ListOnlineThemeActivity when both steps are already done, and otherwise shows an enable dialog.
 * proceedAfterPermission opens the settings screen and restarts a 500 ms repeating task on the
 * shared Utils.timer. onWindowFocusChanged re-checks both steps each time the window regains focus
 * and moves the screen from step one to step two to completion. Analytics events for first open
 * and each completed step are sent once, guarded by preference flags.
 */
package com.seltetra.theme_keyboard.mykeyboard.seltetra;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.refactor.lib.colordialog.EnableDialog;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.HelpActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.receivers.InputMethodChangedReceiver;
import com.seltetra.theme_keyboard.service.SimpleIME;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.BreathRippleView;

import java.util.Timer;

import my.photo.picture.keyboard.keyboard.theme.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    BreathRippleView guide_step_one_ripple_layout, guide_step_two_ripple_layout;
    RelativeLayout layoutenable, layoutchoose, rel_progress, layouthelp;
    /**
     * visibleFinishOnlyOne becomes true once both steps are seen done, so later focus changes do
     * not run the check again or open the home screen twice.
     */
    private boolean visibleFinishOnlyOne, isKeyboardEnabled, isKeyboardSet;
    ImageView img_bg;
    private boolean openOnesInputList = false;

    /**
     * The task scheduled on Utils.timer. It is replaced rather than rescheduled, because a
     * cancelled TimerTask cannot be scheduled again.
     */
    private InputMethodChangedReceiver imchange;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_step_one_ripple_layout:
                guide_step_one_ripple_layout.clearAnimation();
                proceedAfterPermission();
                break;

            case R.id.guide_step_two_ripple_layout:
                guide_step_two_ripple_layout.clearAnimation();
                // Step two opens the system picker so the user can select this keyboard; the
                // result is seen later in onWindowFocusChanged.
                InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imeManager != null) {
                    imeManager.showInputMethodPicker();
                } else {
                    Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.layouthelp:
                if (FabricLogKey.isLogAviable) {
                    // Any analytics failure is swallowed so that the help screen still opens.
                    try {
                        CustomEvent questionEvent = new CustomEvent(FabricLogKey.Click_Help_Log)
                                .putCustomAttribute(FabricLogKey.Click_Help_Tag, FabricLogKey.Click_Help_Name);
                        Answers.getInstance().logCustom(questionEvent);
                    } catch (Exception e) {
                    }
                }
                Intent i = new Intent(this, HelpActivity.class);
                startActivity(i);
                break;
        }

    }

    public void findviewbyID() {
        guide_step_one_ripple_layout = (BreathRippleView) findViewById(R.id.guide_step_one_ripple_layout);
        guide_step_two_ripple_layout = (BreathRippleView) findViewById(R.id.guide_step_two_ripple_layout);
        layoutenable = (RelativeLayout) findViewById(R.id.layoutenable);
        layoutchoose = (RelativeLayout) findViewById(R.id.layoutchoose);
        rel_progress = (RelativeLayout) findViewById(R.id.rel_progress);
        layouthelp = (RelativeLayout) findViewById(R.id.layouthelp);
        img_bg = (ImageView) findViewById(R.id.img_bg);
    }

    public void setOnClickListener() {
        guide_step_one_ripple_layout.setOnClickListener(this);
        layouthelp.setOnClickListener(this);
        guide_step_two_ripple_layout.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_keyboard);
        // Keeps the screen on while the user moves between this activity and the system settings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        imchange = new InputMethodChangedReceiver(getApplicationContext(), true);
        findviewbyID();
        setOnClickListener();

        try {
            Glide.with(this).load(R.drawable.img_enable).into(img_bg);
        } catch (Exception exp) {

        }

        isKeyboardEnabled = KeyboardIsEnabled();
        isKeyboardSet = KeyboardIsSet();
        // When both steps are already done, the wizard is skipped and this activity finishes
        // through goHome.
        if (isKeyboardSet && isKeyboardEnabled) {
            goHome();
        } else {

            // The APP_OPEN_LOG_TAG flag makes the first-open event fire only once per install.
            if (!PreferenceManager.getBooleanData(MainActivity.this, PreferenceKeys.APP_OPEN_LOG_TAG)) {
                PreferenceManager.saveData(MainActivity.this, PreferenceKeys.APP_OPEN_LOG_TAG, true);
                logClickEvent(FabricLogKey.App_Setup_App_Open);
            }
            // The isFinishing check stops the dialog from being shown on an activity that is
            // already closing.
            if (!isKeyboardEnabled && !isFinishing()) {
                new EnableDialog(this)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Enable My Photo Keyboard \u2764 \u2764")
                        .setContentText("My Photo Keyboard will NEVER collect any personal data like passwords and credit card numbers.")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();
                                proceedAfterPermission();
                            }
                        }).show();
            }
        }
    }


    /***
     * Log click event to Fabric Analytics
     *
     * @param clickLogTag - type for specific click
     */
    public void logClickEvent(String clickLogTag) {
        // Events are sent only while FabricLogKey.isLogAviable is true, and exceptions are dropped
        // so analytics never interrupts setup.
        if (FabricLogKey.isLogAviable) {
            try {
                CustomEvent questionEvent = new CustomEvent(FabricLogKey.App_Setup_Log)
                        .putCustomAttribute(FabricLogKey.App_Setup_Tag, clickLogTag);
                Answers.getInstance().logCustom(questionEvent);
            } catch (Exception e) {
            }
        }
    }


    public void goHome() {
        Intent intent = new Intent(this, ListOnlineThemeActivity.class);
        startActivity(intent);
        // Finishing means Back from the theme list does not come back to this wizard.
        finish();
    }

    private void proceedAfterPermission() {

        try {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            // Opens the system input-method settings where the user enables the keyboard; the
            // wizard resumes in onWindowFocusChanged when focus returns.
            startActivityForResult(intent, 0);

            // Purges the shared timer, then puts a new Timer into Utils.timer, so later scheduling
            // goes to the new instance.
            Utils.timer.purge();
            Utils.timer = null;
            Utils.timer = new Timer();

            if (imchange != null) {
                imchange.cancel();
            }

            imchange = null;
            imchange = new InputMethodChangedReceiver(getApplicationContext(), true);
            // The new receiver task first runs after 500 ms and then every 500 ms, until it is
            // cancelled once onWindowFocusChanged finds the keyboard enabled.
            Utils.timer.scheduleAtFixedRate(imchange, 500, 500);
        } catch (Exception e) {
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private boolean KeyboardIsEnabled() {
        InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        String packageNameOfIME = "";
        // If the lookup throws, packageNameOfIME stays "" and the method returns false.
        try {
            packageNameOfIME = imeManager.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + packageNameOfIME);
        } catch (Exception exp) {

        }

        // This is a substring test on the list's string form: any entry whose text contains this
        // package name counts as enabled.
        return packageNameOfIME.contains(getApplicationContext().getPackageName());
    }

    private boolean KeyboardIsSet() {
        String currentInputId = Settings.Secure.getString(getApplicationContext()
                .getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The secure setting holds the default input method as a flattened component name; a
        // string that cannot be parsed yields null, and equals(null) is false.
        ComponentName cn = ComponentName.unflattenFromString(currentInputId);
        ComponentName appCn = new ComponentName(getApplicationContext(), SimpleIME.class);
        return appCn.equals(cn);
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        // This runs every time the window gains focus, such as on return from settings or the
        // picker, until the finished state sets visibleFinishOnlyOne.
        if (focus && !visibleFinishOnlyOne) {

            isKeyboardEnabled = KeyboardIsEnabled();
            // Once enabling is seen, the polling task has done its job and is cancelled.
            if (isKeyboardEnabled) {
                try {
                    if (imchange != null)
                        imchange.cancel();
                } catch (Exception exp) {

                }
            }

            isKeyboardSet = KeyboardIsSet();

            // Only three of the four combinations have a branch; a keyboard that is set but not
            // enabled changes nothing here.
            if (!isKeyboardEnabled && !isKeyboardSet) {
                guide_step_one_ripple_layout.setVisibility(View.VISIBLE);
                guide_step_one_ripple_layout.setAnimEnabled(true);
                layoutchoose.setVisibility(View.GONE);
            } else if (isKeyboardEnabled && !isKeyboardSet) {

                // STAP_1_COMPLETE makes the step-one event log once, even though this branch can
                // run on every focus gain.
                if (!PreferenceManager.getBooleanData(MainActivity.this, PreferenceKeys.STAP_1_COMPLETE)) {
                    PreferenceManager.saveData(MainActivity.this, PreferenceKeys.STAP_1_COMPLETE, true);
                    logClickEvent(FabricLogKey.App_Setup_Step1_Complete);
                }

                try {
                    Glide.with(this).load(R.drawable.img_choose).into(img_bg);
                } catch (Exception exp) {

                }

                guide_step_one_ripple_layout.clearAnimation();
                layoutenable.setVisibility(View.GONE);
                layoutchoose.setVisibility(View.VISIBLE);
                guide_step_two_ripple_layout.setAnimEnabled(true);


            } else if (isKeyboardEnabled && isKeyboardSet) {

                guide_step_one_ripple_layout.clearAnimation();
                guide_step_two_ripple_layout.clearAnimation();

                guide_step_one_ripple_layout.setVisibility(View.GONE);
                guide_step_two_ripple_layout.setVisibility(View.GONE);
                rel_progress.setVisibility(View.VISIBLE);
                // Set before goHome so any further focus event during finishing skips this block.
                visibleFinishOnlyOne = true;
                if (!PreferenceManager.getBooleanData(MainActivity.this, PreferenceKeys.STAP_2_COMPLETE)) {
                    PreferenceManager.saveData(MainActivity.this, PreferenceKeys.STAP_2_COMPLETE, true);
                    logClickEvent(FabricLogKey.App_Setup_Step2_Complete);
                }
                goHome();
            }
        }
    }

}
