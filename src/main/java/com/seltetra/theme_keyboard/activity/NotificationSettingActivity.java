/*
 * Shows a notification setting screen whose checkbox and surrounding ripple row both toggle a
 * "notify" flag in the theme preferences and mirror it to the OneSignal push subscription.
 * onCreate loads the flag into the checkbox before attaching the listener, so the initial
 * setChecked neither calls OneSignal nor writes anything. Each later change is committed
 * immediately.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.onesignal.OneSignal;

import my.photo.picture.keyboard.keyboard.theme.R;

public class NotificationSettingActivity extends Activity {

    CheckBox check_notify;
    /**
     * Editor created once in onCreate and reused by both listeners; each change is written with a
     * synchronous commit.
     */
    private SharedPreferences.Editor edit;
    MaterialRippleLayout lay_notify;
    private MaterialRippleLayout notify_back_layout;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        this.prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, MODE_PRIVATE);
        this.edit = this.prefs.edit();
        this.notify_back_layout = (MaterialRippleLayout) findViewById(R.id.notify_back_layout);
        this.check_notify = (CheckBox) findViewById(R.id.check_notify);
        this.lay_notify = (MaterialRippleLayout) findViewById(R.id.lay_notify);
        this.notify_back_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NotificationSettingActivity.this.onBackPressed();
            }
        });
        // An absent key counts as enabled, so the box starts checked before the user has ever
        // chosen.
        if (this.prefs.getBoolean("notify", true)) {
            this.check_notify.setChecked(true);
        } else {
            this.check_notify.setChecked(false);
        }
        this.check_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                OneSignal.setSubscription(isChecked);
                NotificationSettingActivity.this.edit.putBoolean("notify", isChecked);
                NotificationSettingActivity.this.edit.commit();
            }
        });
        this.lay_notify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Flips from the stored value rather than from the checkbox state. Calling
                // setChecked with a changed value also fires the checkbox listener above, which
                // repeats the subscription call and commit with the same value.
                if (NotificationSettingActivity.this.prefs.getBoolean("notify", true)) {
                    OneSignal.setSubscription(false);
                    NotificationSettingActivity.this.edit.putBoolean("notify", false);
                    NotificationSettingActivity.this.check_notify.setChecked(false);
                } else {
                    OneSignal.setSubscription(true);
                    NotificationSettingActivity.this.edit.putBoolean("notify", true);
                    NotificationSettingActivity.this.check_notify.setChecked(true);
                }
                NotificationSettingActivity.this.edit.commit();
            }
        });
    }

    /**
     * Only delegates to the default back behaviour, which the back ripple also uses to close the
     * screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
