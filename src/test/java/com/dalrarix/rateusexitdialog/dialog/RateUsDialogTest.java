package com.dalrarix.rateusexitdialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.dalrarix.rateusexitdialog.preference.SharedPrefs;
import com.dalrarix.rateusexitdialog.view.RatingBar;
import com.example.rateusexitdialog.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    private final List<Integer> submitted = new ArrayList<>();

    private RateUsDialog open(float rating) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        RateUsDialog dialog = new RateUsDialog(activity, () -> Unit.INSTANCE,
                count -> { submitted.add(count); return Unit.INSTANCE; }, "my.app", new JsonObject());
        dialog.show();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(rating);
        dialog.findViewById(R.id.btn_rating_submit).performClick();
        return dialog;
    }

    @Test
    public void lowRatingAsksForWrittenFeedback() {
        RateUsDialog dialog = open(2f);
        assertEquals(List.of(2), submitted);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_feed_back_submit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cl_rating_submit).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void highRatingOpensTheStoreListing() {
        RateUsDialog dialog = open(5f);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=my.app", store.getDataString());
        assertTrue(SharedPrefs.INSTANCE.getBoolean(dialog.getContext(), "showRateUsDialog"));
        assertTrue(!dialog.isShowing());
    }
}
