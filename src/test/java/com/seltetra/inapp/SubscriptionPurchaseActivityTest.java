package com.seltetra.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.seltetra.staticData.SharedPrefKey;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPurchaseActivityTest {

    @Test
    public void aPurchaseWithoutPlayLeavesTheAppUnpaidAndClosingGoesHome() {
        Intent start = new Intent().putExtra("isFromSplash", true);
        ActivityController<SubscriptionPurchaseActivity> controller =
                Robolectric.buildActivity(SubscriptionPurchaseActivity.class, start).setup();
        SubscriptionPurchaseActivity paywall = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.conBlankView).getVisibility());

        ProductPurchaseHelper.INSTANCE.subscribeProduct(paywall, "premium_monthly", "offer", false);
        ProductPurchaseHelper.INSTANCE.purchaseProduct(paywall, "premium_lifetime", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getBooleanData(paywall, SharedPrefKey.is_remove_ads));

        paywall.findViewById(R.id.ivClose).performClick();
        assertTrue(paywall.isFinishing());
        assertEquals("com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity",
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }
}
