/*
 * Kotlin no-argument callback that relaunches a ListOnlineThemeActivity with its own intent.
 * Before that it updates the SystemDialogOpened preference, dismisses the activity's permission
 * dialog if it is showing, and logs an overlay-permission event using the captured bundle. The
 * activity and bundle are fixed at construction, and invoke always returns null as its Unit
 * result.
 */
package com.seltetra.mykeyboard.seltetra;

import android.content.Intent;
import android.os.Bundle;

import com.seltetra.utility.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class ThemeActivityRestartAction implements Function0 {

    public final ListOnlineThemeActivity activity;
    public final Bundle bundle;

    public ThemeActivityRestartAction(ListOnlineThemeActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public Unit invoke() {
        // SystemDialogOpened becomes false only when exitAppOpenCount is exactly 1; any other
        // count, including 0 or 2, stores true.
        if (UtilsKt.exitAppOpenCount == 1)
            PreferenceManager.saveData(ListOnlineThemeActivity.getContext(activity), PreferenceKeys.SystemDialogOpened, false);
        else
            PreferenceManager.saveData(ListOnlineThemeActivity.getContext(activity), PreferenceKeys.SystemDialogOpened, true);
        // The null check must come first, because isShowing is then called on the same getter's
        // result.
        if (ListOnlineThemeActivity.getPermissionDialog(activity) != null && ListOnlineThemeActivity.getPermissionDialog(activity).isShowing())
            ListOnlineThemeActivity.getPermissionDialog(activity).dismiss();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(ListOnlineThemeActivity.getAdPlacement(activity), activity.getString(R.string.allow_display_overlay), bundle, false);
        Intent intent = activity.getIntent();
        // setFlags replaces any flags the intent already had; CLEAR_TOP with NEW_TASK relaunches
        // the activity, clearing activities above an existing instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return null;
    }
}
