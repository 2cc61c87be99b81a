/*
 * Shows a non-cancelable dialog with a seek bar that resizes the app's keyboard service live: each
 * seek change commits a new pixel height to shared preferences and calls SimpleIME.changeHeight().
 * The activity is started through start() with a Params extra that picks its theme in onCreate
 * before the dialog is built. The values stored when the dialog opens are kept so Cancel can
 * restore them, Default writes a third of the screen height, and OK keeps what the seek bar
 * already committed. Dismissing the dialog, including from onPause, resets the "opendialog" flag
 * and finishes the activity.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.services.SimpleIME;
import com.seltetra.staticData.Constants;
import com.seltetra.utility.Utils;

import java.io.Serializable;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class KeyboardHeightActivity extends BaseActivity {
    public static KeyboardHeightActivity keyboardHeightActivity;
    public AlertDialog dialog;
    public LayoutInflater inflater;
    public SeekBar seekBar;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences preferences;
    /**
     * Progress and height read from preferences when the dialog opens; Cancel writes them back,
     * and a height of -1 means none was stored.
     */
    public int savedProgress = 29;
    public int savedHeight = -1;
    public int defaultProgress = 29;
    public int defaultHeight;

    /**
     * Screen height divided by 3, from display metrics in onCreate; seek offsets are added to
     * this.
     */
    public int baseHeight = 0;

    public static void start(Context context, Params params,String packageName) {
        Intent starter = new Intent(context, KeyboardHeightActivity.class);
        starter.putExtra(Params.class.getCanonicalName(), params);
        // matches() treats the package name as a regular expression; when another package starts
        // the activity, the existing task is cleared as well.
        if (packageName!=null && !packageName.matches(context.getPackageName())) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else{
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Waits 150 ms after the dialog shows, then focuses the layout's EditText and asks for the
     * soft keyboard, so the resized keyboard is visible while adjusting.
     */
    public final void focusTextAfterShow(EditText editText, DialogInterface dialogInterface) {
        Log.w("msg", "keyboard height setOnShowListener : ");
        Handler handler = new Handler();
        handler.postDelayed(new ShowKeyboardRunnable(KeyboardHeightActivity.this,editText), 150);
    }

    /**
     * Runs for every dismissal, including those from the buttons and onPause, so each path ends
     * with the flags cleared and the activity finished.
     */
    public final void onDialogDismissed(DialogInterface dialogInterface){
        Utils.isResizeOpen = false;
        prefsEditor.putBoolean("opendialog",false);
        prefsEditor.commit();
        dialog.dismiss();
        finish();
    }

    public void alertSimpleListView() {
        if (preferences == null) {
            preferences = getApplicationContext().getSharedPreferences(PreferenceKeys.THEME_PREFS, MODE_PRIVATE);
            prefsEditor = preferences.edit();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.activity_keyboard_height, null);

        TextView height_Default = dialogView.findViewById(R.id.height_default);
        TextView height_Cancle = dialogView.findViewById(R.id.height_cancle);
        TextView height_Ok = dialogView.findViewById(R.id.height_ok);
        EditText tvFake = dialogView.findViewById(R.id.etFake);

        seekBar = dialogView.findViewById(R.id.seekbarportraitkey);
        // A stored progress of 0 is treated as "never set", which is why the seek listener never
        // stores 0.
        if (preferences.getInt(Constants.KEYBOARD_HEIGHT, -1)==-1 || preferences.getInt("progressDefault",0)==0) {
            seekBar.setProgress(defaultProgress);
        } else {
            seekBar.setProgress(preferences.getInt("progressDefault",0));
            // Remembered only when both values exist; otherwise Cancel restores the defaults of 29
            // and -1.
            savedProgress = preferences.getInt("progressDefault", 0);
            savedHeight = preferences.getInt(Constants.KEYBOARD_HEIGHT, -1);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Same formula as baseHeight, but read from the resource metrics; for example, a 1920 px
        // tall screen gives 640.
        defaultHeight = metrics.heightPixels / 3;

        height_Cancle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int height = preferences.getInt(Constants.KEYBOARD_HEIGHT, defaultHeight);
                // Undoes any heights committed while dragging by writing back the values captured
                // at open.
                prefsEditor.putInt("progressDefault", savedProgress);
                prefsEditor.putInt(Constants.KEYBOARD_HEIGHT, savedHeight);
                prefsEditor.putBoolean("opendialog",false);
                prefsEditor.commit();
                dialog.dismiss();
            ((SimpleIME) SimpleIME.ims).changeHeight();

                finish();
            }
        });

        height_Default.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resets to the middle point used by the height formula, where the offset is zero
                // and the height is exactly defaultHeight.
                prefsEditor.putInt("progressDefault", defaultProgress);
                prefsEditor.putInt(Constants.KEYBOARD_HEIGHT, defaultHeight);
                prefsEditor.commit();
                dialog.dismiss();
                ((SimpleIME) SimpleIME.ims).changeHeight();

                finish();
            }
        });

        height_Ok.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Log.w("msg", "height ok :----");
                // No write is needed because every seek change was already committed.
                dialog.dismiss();
                finish();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Hides the IME's menu and keyboard views while dragging; changeHeight() is
                // expected to lay them out again.
                SimpleIME.mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
                SimpleIME.mBindingLayout.keyboard.setVisibility(View.GONE);
                int newProgress = (KeyboardHeightActivity.this.seekBar.getProgress());
                // Stores 1 instead of 0 so the next opening does not mistake the value for "unset"
                // and reset to the default.
                if (newProgress==0) {
                    prefsEditor.putInt("progressDefault",1);
                }else{
                    prefsEditor.putInt("progressDefault", newProgress);
                }

                // Progress is an offset in dp from defaultProgress; for example, progress 39 adds
                // the pixel value of 10 dp to baseHeight and progress 19 subtracts it.
                int newHeight = baseHeight + Utils.pxFromDp(getApplicationContext(), (newProgress - defaultProgress));
                prefsEditor.putInt(Constants.KEYBOARD_HEIGHT,newHeight);
                // commit() writes synchronously so changeHeight() reads the new height right away.
                prefsEditor.commit();
                ((SimpleIME) SimpleIME.ims).changeHeight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        dialogBuilder.setView(dialogView);
        // Back presses and outside touches cannot close the dialog, so only the buttons,
        // onBackPressed and onPause end it.
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.setOnShowListener(dialogInterface -> focusTextAfterShow(tvFake, dialogInterface));
        try {
            // Showing a dialog on a finishing activity can throw, so the call is guarded and any
            // exception is only logged.
            if (!isFinishing()){
                dialog.show();
            }
        }catch (Exception ex){
            Log.w("KeyboardHeight","keyboard height Exception : "+ex.getMessage());
        }
        dialog.setCanceledOnTouchOutside(false);

        // Set after show(), but it still fires for every later dismissal.
        dialog.setOnDismissListener(dialogInterface -> {
            onDialogDismissed(dialogInterface);
        });

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        // Offsets the dialog window vertically by -350 from its default position.
        param.y = -350;
        dialog.getWindow().setAttributes(param);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context context = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        Utils.isResizeOpen = false;
        // Writes back the current height unchanged and clears the "opendialog" flag before
        // closing.
        int height = preferences.getInt(Constants.KEYBOARD_HEIGHT, defaultHeight);
        prefsEditor.putInt(Constants.KEYBOARD_HEIGHT, height);
        prefsEditor.putBoolean("opendialog",false);
        prefsEditor.commit();
        dialog.dismiss();
        ((SimpleIME) SimpleIME.ims).changeHeight();

        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extra is required; without it params is null and the theme switch throws.
        Params params = (Params) getIntent().getSerializableExtra(Params.class.getCanonicalName());
        preferences = getSharedPreferences(PreferenceKeys.THEME_PREFS, MODE_PRIVATE);
        prefsEditor = preferences.edit();

        WindowManager window = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        baseHeight = (metrics.heightPixels / 3);

        // Marks the dialog as open until a dismiss, Cancel or back press resets it.
        prefsEditor.putBoolean("opendialog",true);
        prefsEditor.commit();

        switch (params.getDisplayMode()) {
            case DIALOG:
                // The theme must be set before super.onCreate for it to apply to this activity.
                setTheme(R.style.AppDialogTheme);
                break;
            case DIALOG_NO_TOOLBAR:
                setTheme(R.style.AppDialogTheme_NoActionBar);
                break;
            case NORMAL:
                setTheme(R.style.AppTheme);
                break;
            case NORMAL_NO_TOOLBAR:
                setTheme(R.style.AppTheme_NoActionBar);
                break;
        }

        super.onCreate(savedInstanceState);
        keyboardHeightActivity = this;
        inflater = getLayoutInflater();
        alertSimpleListView();
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.isResizeOpen = false;
    }

    @Override
    public void onPause() {
        Log.w("msg","keyboard height onPause : ");
        super.onPause();
        // Leaving the activity dismisses the dialog, and the dismiss listener then finishes the
        // activity.
        if (!isFinishing() && dialog!=null && dialog.isShowing()){
            Utils.isResizeOpen = false;
            dialog.dismiss();
        }
    }

    public void showKeyboard(){
        Log.w("KeyboardHeight","keyboard height showKeyboard : ");
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft input rather than only showing it, so calling this while the keyboard
        // is visible hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Serializable so it can be passed as an intent extra under the class's canonical name.
     */
    public static final class Params implements Serializable {
        public final Mode mode;

        public Params(Mode mode) {
            this.mode = mode;
        }

        public Mode getDisplayMode() {
            return mode;
        }

        public enum Mode {
            DIALOG,
            DIALOG_NO_TOOLBAR,
            NORMAL,
            NORMAL_NO_TOOLBAR;

            public static Mode[] allModes() {
                return new Mode[]{DIALOG, DIALOG_NO_TOOLBAR, NORMAL, NORMAL_NO_TOOLBAR};
            }
        }
    }
}
