/*
 * Shows a static screen whose single button opens the rate-us flow. The activity context is first
 * wrapped with the stored locale. onCreate then logs a screen-visit event and runs the paywall
 * redirection check, passing a dismissal callback that does nothing.
 */
package com.seltetra.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.utility.UtilsKt;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class CorruptedActivity extends BaseActivity {
    public String screenName = CorruptedActivity.class.getSimpleName();

    public Button reinstallButton;

    @Override
    public void attachBaseContext(Context newBase) {
        // Apply the locale to this activity context
        Context localizedContext = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(localizedContext);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corrupted);

        // The title is the shared visit prefix plus this screen's name, and the same string is
        // passed to both the analytics event and the paywall check.
        String screenTitle = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)+ getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_corrupted);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                screenName, screenTitle, new Bundle(), false );

        reinstallButton = findViewById(R.id.btnreinstall);

        reinstallButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                UtilsKt.rateUs(CorruptedActivity.this);
            }
        });
        // Paywall redirection check
        PaywallRedirectionKt.paywallRedirection(this, screenTitle, () -> onPaywallDismissed());
    }
    /**
     * Dismissal callback for the paywall check; it has no effect and returns null where a Kotlin
     * Unit value is expected.
     */
    private static Unit onPaywallDismissed() {
        return null;
    }

}
