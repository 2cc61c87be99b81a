package com.seltetra.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import my.photo.picture.keyboard.keyboard.theme.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void theOfferReminderNamesItsEndAndLeadsToThePaywall() {
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
                new Intent().putExtra("timeInMillis", 0L)).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(((TextView) offer.findViewById(R.id.txt_message)).getText().toString().contains("Offer ends Today at"));

        View subscribe = offer.findViewById(R.id.agree_layout);
        assertTrue(subscribe.isShown() && subscribe.getWidth() > 0 && subscribe.getHeight() > 0);
        subscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isFinishing());
        assertEquals(SubscriptionPurchaseActivity.class.getName(),
                shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
    }
}
