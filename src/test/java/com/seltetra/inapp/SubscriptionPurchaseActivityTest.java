package com.seltetra.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.UtilsKt;
import java.time.Duration;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The paywall (J39): home's pro button opens it with the Remote Config model's title and features;
 * Play cannot be reached here, so the blank view stands where the plans go and a purchase tried
 * leaves the app unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPurchaseActivityTest {

    @Test
    public void homeProButtonOpensThePaywallWithTheModelsContentAndItsCloseReturnsHome() {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.ivProAd).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionPurchaseActivity.class.getName(), opened.getComponent().getClassName());

        SubscriptionPurchaseActivity paywall = Robolectric.buildActivity(SubscriptionPurchaseActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PaywallPurchaseModelResponse.MainPaywall model = UtilsKt.getPaywallPurchaseDataModel().getMainPaywall();
        TextView title = paywall.findViewById(R.id.tvMainTitle);
        assertFalse(model.getMainTitle().isEmpty());
        assertTrue(title.isShown() && title.getWidth() > 0);
        assertEquals(model.getMainTitle(), title.getText().toString());
        RecyclerView features = paywall.findViewById(R.id.rvFeatureItems);
        assertEquals(3, features.getChildCount());
        for (int i = 0; i < features.getChildCount(); i++) {
            TextView feature = features.getChildAt(i).findViewById(R.id.tvFeatureItem);
            assertEquals(model.getFeaturesItems().get(i).getText(), feature.getText().toString());
            assertTrue(feature.isShown() && feature.getHeight() > 0);
        }
        assertTrue(paywall.findViewById(R.id.conBlankView).isShown());
        assertEquals(View.GONE, paywall.findViewById(R.id.conPaywallDataList).getVisibility());

        paywall.findViewById(R.id.ivClose).performClick();
        assertTrue(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertFalse(PreferenceManager.getBooleanData(paywall, SharedPrefKey.is_remove_ads));
    }

    @Test
    public void aPurchaseTriedOnThePaywallLeavesTheAppUnpaid() {
        SubscriptionPurchaseActivity paywall = Robolectric.buildActivity(SubscriptionPurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the app's buy call, as a tap on a subscription plan makes it (onPlanSelect)
        ProductPurchaseHelper.INSTANCE.subscribeProduct(paywall,
                UtilsKt.getPaywallPurchaseDataModel().getMainPaywall().getKey(), "offer", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("The Billing Client Is Not Ready", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertFalse(paywall.isFinishing());
        assertFalse(StaticMethod.checkIsAppAdFree(paywall));
    }
}
