/*
 * Shows a promo screen for a paid app whose image, prices and store link all come from saved
 * preferences. onCreate loads the promo image with Glide, and the request listener swaps the
 * progress spinner for either the image or a no-network message. It then fills the two price
 * labels and sends taps on the image or the get-app button to goToAPp, which opens the saved link.
 * Analytics events are sent only while FabricLogKey.isLogAviable is true, and any error they throw
 * is ignored.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

import my.photo.picture.keyboard.keyboard.theme.R;

public class AdsPoActivity extends AppCompatActivity {

    ImageView img_pro, ivGetApp;
    ProgressBar progreess;
    String from;
    RelativeLayout relClose;
    TextView txt_cost, actual_cost, nonetwork;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_pro);
        img_pro = (ImageView) findViewById(R.id.img_pro);
        ivGetApp = (ImageView) findViewById(R.id.ivGetApp);
        progreess = (ProgressBar) findViewById(R.id.progreess);
        relClose = findViewById(R.id.relClose);
        txt_cost = findViewById(R.id.txt_cost);
        actual_cost = findViewById(R.id.actual_cost);
        nonetwork = findViewById(R.id.nonetwork);

        progreess.setVisibility(View.VISIBLE);

        // The caller's "from" extra, sent as an attribute of the screen-view event; it is null
        // when the caller did not set it.
        from = getIntent().getStringExtra("from");

        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Pro)
                        .putCustomAttribute(FabricLogKey.From_Activity_AdsPro, from));
            } catch (Exception e) {
            }
        }
        // This uses the Glide 3 listener form, RequestListener<String, GlideDrawable>. Both
        // callbacks return false, so Glide still updates img_pro itself. The spinner is hidden on
        // either outcome, and nonetwork is shown only when the load fails.
        Glide.with(this).load(PreferenceManager.getStringData(this,"pro_app_img_new"))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progreess.setVisibility(View.GONE);
                        nonetwork.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progreess.setVisibility(View.GONE);
                        nonetwork.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(img_pro);
        img_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAPp();
            }
        });
        ivGetApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAPp();
            }
        });
        relClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each price is the saved value wrapped as "$ " plus value plus ".00", so a saved "4"
        // shows "$ 4.00"; the actual price also ends in "/".
        txt_cost.setText("$ "+PreferenceManager.getStringData(this,"pro_app_rate_in_rs_new")+".00");
        actual_cost.setText("$ "+PreferenceManager.getStringData(this,"actual_rate_in_rs_new")+".00/");
        // OR-ing the flag keeps the view's existing paint flags and adds strike-through, so the
        // old price shows crossed out.
        actual_cost.setPaintFlags(actual_cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Logs the pro-app click when logging is on, then opens the saved pro_app_link_new link with a
     * VIEW intent.
     */
    public void goToAPp() {
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Pro)
                        .putCustomAttribute(FabricLogKey.ClickOnProApp, FabricLogKey.ClickOnProApp));
            } catch (Exception e) {
            }
        }
        Intent intentDunzo = new Intent(Intent.ACTION_VIEW, Uri.parse(PreferenceManager.getStringData(this,"pro_app_link_new")));
        startActivity(intentDunzo);
    }
}
