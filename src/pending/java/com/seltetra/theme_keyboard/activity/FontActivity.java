/*
 * Shows fonts from a remote list in a two-column grid, with an optional bottom ad chosen by stored
 * preferences. onCreate finds the views and picks a banner or native ad. It then starts the
 * SetFont task if a network is connected, or shows the no-internet layout, whose refresh button
 * retries the same check and fetch. SetFont posts the stored app version code to the URL on a
 * background thread. On the main thread it parses the reply's "font_list" array into the shared
 * fontitems list, after a leading "Default" entry, and binds that list to a new MYFontAdpter. The
 * pause, resume and destroy callbacks pass the lifecycle on to the banner view and
 * MediationHelper.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Fragment.MYFontAdpter;
import com.seltetra.theme_keyboard.Model.FontFreeModel;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FontActivity extends AppCompatActivity {

    private MaterialRippleLayout font_ripple_lay;
    RecyclerView gv;
    private MYFontAdpter adapter;
    /**
     * onCreate and SetFont.onPostExecute both work on this list, and the adapter is given this
     * same list object rather than a snapshot.
     */
    private ArrayList<FontFreeModel> fontitems = new ArrayList();
    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    ProgressBar progress;


    private AdView mAdmobAdView;
    ThemeDetailBottomTemplateView admob_native_template_bottom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        // Analytics runs only when the flag is set, and any exception from Answers is swallowed so
        // logging cannot stop the screen from opening.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().
                        logCustom(new CustomEvent(FabricLogKey.Activity_Log)
                                .putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Font));
            } catch (Exception e) {
            }
        }

        font_ripple_lay = findViewById(R.id.font_ripple_lay);
        gv = findViewById(R.id.gridView1);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
        progress = findViewById(R.id.progress);

        fontitems.clear();
        // Each grid row holds two font cells.
        gv.setLayoutManager(new GridLayoutManager(this, 2));
        gv.setHasFixedSize(true);

        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);

        // Both preferences are compared to exact strings, so any value of the second one other
        // than "banner" takes the native ad path.
        if(PreferenceManager.getStringData(this,"is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(this,"all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(this);
            }
        }


        // The first fetch starts only when the device reports a connected network; otherwise the
        // grid is hidden and the retry layout is shown.
        if (isNetworkAvailable()) {
            new SetFont().execute(allURL.DIY_FONT);
        } else {
            showNetwordErrorLayout();
        }

        font_ripple_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A retry hides the error layout before starting a new SetFont; SetFont.onPreExecute then
        // shows the progress bar.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    new SetFont().execute(allURL.DIY_FONT);
                } else {
                    showNetwordErrorLayout();
                }
            }
        });

    }

    /**
     * Both ad views are hidden first, so nothing shows until a native ad arrives. The template
     * becomes visible only in the loaded callback and stays gone on failure. The ad unit id comes
     * from a string resource.
     */
    public void loadNativeAdsBottom(Context context) {
        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_native_new));

        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                admob_native_template_bottom.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

                admob_native_template_bottom.setVisibility(View.GONE);

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build())
                .build();

        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * The banner is made visible before it loads and is hidden again only if loading fails; the
     * other listener callbacks do nothing, and any exception here is ignored.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            mAdmobAdView.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER));
            mAdmobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    mAdmobAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdClicked() {

                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * The shared mediation state and the banner are paused here and resumed in onResume, in the
     * reverse order.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediationHelper.onPause(this);
        mAdmobAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdmobAdView.resume();
        MediationHelper.onResume(this);
    }


    /**
     * This returns false when there is no active network at all (a null NetworkInfo) or when the
     * active one is not connected.
     */
    private boolean isNetworkAvailable() {


        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The banner is released before super.onDestroy, and Glide's request manager is torn down only
     * when the activity is really finishing, not on a configuration change; Glide errors are
     * ignored.
     */
    @Override
    public void onDestroy() {
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        if (this.isFinishing()) {
            try {
                Glide.with(FontActivity.this).onDestroy();
            } catch (Exception e) {

            }

        }
        super.onDestroy();
    }


    /**
     * This also hides the progress bar, because it can replace an in-progress load.
     */
    public void showNetwordErrorLayout() {
        progress.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
    }

    /**
     * This leaves the progress bar alone; onPreExecute and onPostExecute control it.
     */
    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);

    }

    /**
     * Takes the URL as its single parameter and yields the trimmed response body, or null when no
     * usable response was received.
     */
    public class SetFont extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
        }

        protected String doInBackground(String... urls) {
            try {
                //Connect to the website
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urls[0]);
                HttpParams httpParams = httpClient.getParams();


                // Both the read and the connect timeout are 5000 ms; a timeout surfaces as an
                // IOException and becomes a null result.
                HttpConnectionParams.setSoTimeout(httpParams, 5000);

                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);

                List content = new ArrayList();
                // The version code is sent as the form field "version". String concatenation turns
                // a null preference into the text "null" rather than failing.
                BasicNameValuePair data_version = new BasicNameValuePair("version", PreferenceManager.getStringData(FontActivity.this,PreferenceKeys.APP_VERSION_CODE) + "");

                content.add(data_version);

                httpPost.setEntity(new UrlEncodedFormEntity(content));

                HttpResponse httpResponse = httpClient.execute(httpPost);

                HttpEntity c = httpResponse.getEntity();
                String responseText;
                // A response without an entity also gives a null result, which onPostExecute
                // handles the same way as a network failure.
                if (c != null) {
                    String data = EntityUtils.toString(c);
                    String trimmed = data.trim();

                    responseText = trimmed;
                } else {
                    responseText = null;
                }

                return responseText;
            } catch (MalformedURLException e) {

                return null;
            } catch (IOException e) {

                return null;
            }
        }

        /**
         * Runs on the main thread, so it can touch fontitems and the views directly.
         */
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    JSONObject j = new JSONObject(result);
                    JSONArray data = j.getJSONArray("font_list");

                    // The "Default" entry has empty preview and file URLs and always comes first,
                    // before the server's fonts.
                    fontitems.add(new FontFreeModel("Default", "online", "", ""));
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        String name = c.getString("name");
                        String folder = c.getString("font_file");
                        String thume = c.getString("large_preview_img");
                        // Server paths are relative: with font_file "f.ttf" the stored file URL is
                        // URL_PREFIX + "f.ttf", and likewise for the preview image.
                        fontitems.add(new FontFreeModel(name, "online", allURL.URL_PREFIX + thume, allURL.URL_PREFIX + folder));

                    }
                } catch (JSONException e) {
                }
            }
            // A new adapter is created on every completion, even when result was null or parsing
            // failed, so the grid shows whatever fontitems holds at that point.
            adapter = new MYFontAdpter(FontActivity.this, fontitems);
            gv.setAdapter(adapter);

            // The progress bar is hidden in every outcome, success or failure.
            progress.setVisibility(View.GONE);
        }
    }
}
