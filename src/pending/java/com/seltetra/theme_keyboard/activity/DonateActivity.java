/*
 * Shows donation products in a two-column grid. It asks DonateClient to set up billing for the
 * eight fixed SKU ids in skuList and receives results through the DonateClientListener callbacks.
 * skuDetailsResult sorts the returned products by price, then either launches a purchase directly
 * when only one product comes back or binds the products to a DonateAdapter. Without a network
 * connection, the main content and progress view are hidden in favour of a no-internet layout.
 */
package com.seltetra.theme_keyboard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.seltetra.theme_keyboard.Listener.DonateClient;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.DonateAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * This class is responsable to provide donate repository
 */
public class DonateActivity extends AppCompatActivity implements DonateClient.DonateClientListener {
    RecyclerView donate_recyclerview;

    DonateClient donateClient;
    Toolbar toolbar;
    RelativeLayout NoInternetlayout, progress_view;
    LinearLayout lin_main;
    DonateAdapter donateAdapter1;

    /**
     * Product ids handed to DonateClient. The order here doesn't fix the display order, since
     * results are sorted by price.
     */
    List<String> skuList = Arrays.asList("in_app_purchase_10", "in_app_purchase_20", "in_app_purchase_50", "in_app_purchase_100", "in_app_purchase_200", "in_app_purchase_300", "in_app_purchase_500", "in_app_purchase_1000");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);


        lin_main = findViewById(R.id.lin_main);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        donate_recyclerview = findViewById(R.id.donate_recyclerview);
        progress_view = findViewById(R.id.progress_view);

        toolbar = findViewById(R.id.toolbar);
        donateClient = new DonateClient(this, this, skuList);
        donate_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        donate_recyclerview.setHasFixedSize(true);

        // Called before the network check, so billing setup is attempted even when offline.
        donateClient.setupPurchase();


        toolbar.setTitle(R.string.SupportDevelopment);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DonateActivity.this.finish();
            }
        });

        if (!Utils.isNetworkConnected(this)) {
            lin_main.setVisibility(View.GONE);
            progress_view.setVisibility(View.GONE);
            NoInternetlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void skuDetailsResult(List<SkuDetails> skuDetailsResult, BillingClient billingClient) {
        // The list is shown and the progress view hidden before the empty check, so an empty
        // result leaves a visible list with no adapter.
        donate_recyclerview.setVisibility(View.VISIBLE);
        progress_view.setVisibility(View.GONE);
        if (!skuDetailsResult.isEmpty()) {
            //sort list by price. but from least to greatest.
            Collections.sort(skuDetailsResult, new FishNameComparator());

            // With exactly one product, the purchase flow starts immediately instead of a list
            // being shown.
            if (skuDetailsResult.size() == 1) {
                donateClient.makePurchase(skuDetailsResult.get(0), this);
            } else {
                if (donateAdapter1 != null) {
                    // Later calls reuse the existing adapter and only ask it to redraw; the new
                    // skuDetailsResult list is not passed to it.
                    donateAdapter1.notifyDataSetChanged();
                } else {
                    donateAdapter1 = new DonateAdapter(this, skuDetailsResult, donateClient);
                    donate_recyclerview.setAdapter(donateAdapter1);
                }
            }
        }
    }

    @Override
    public void markPurchased() {
        // The only reaction to a completed purchase in this activity.
        Toast.makeText(this, "Bought!", Toast.LENGTH_LONG).show();
    }

    public class FishNameComparator implements Comparator<SkuDetails> {
        @Override
        public int compare(SkuDetails skuDetails, SkuDetails t1) {
            long firstPrice = skuDetails.getPriceAmountMicros();
            long secondPrice = t1.getPriceAmountMicros();

            // Orders ascending by price in micros, e.g. 990000 sorts before 1990000. It returns
            // -1, 0 or 1 directly because a long difference wouldn't fit the int return type.
            return firstPrice < secondPrice ? -1 : (firstPrice == secondPrice ? 0 : 1);
        }
    }

}
