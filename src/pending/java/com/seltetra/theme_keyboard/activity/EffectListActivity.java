/*
 * Fetches the list of keyboard effects from allURL.EFFECT by form POST and shows them in a grid,
 * with an optional banner or native ad at the bottom chosen from stored preferences.
 * GeteEffectPack sends the app version code and a density bucket from checkdensity. Its
 * onPostExecute parses the "effect_list" JSON array into EffectThemeModel items placed after a
 * blank first entry, then binds them to an EffectlistAdapter. The four show/hide methods switch
 * between the grid, the no-internet layout and the server-error layout. The AdView is resumed,
 * paused and destroyed with the activity, alongside MediationHelper.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.EffectThemeModel;
import com.seltetra.theme_keyboard.adapter.EffectlistAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

/**
 * here the list of keyboard effects is fetched from the server
 * and shown in a grid
 */
public class EffectListActivity extends Activity {
    EffectlistAdapter adapter;
    GridView gv;
    ProgressBar progress;

    /**
     * Replaced in onPostExecute by a list that always begins with a blank EffectThemeModel, so its
     * size is at least 1 after any load.
     */
    ArrayList<EffectThemeModel> models = new ArrayList<EffectThemeModel>();
    RelativeLayout NoInternetlayout;
    RelativeLayout server_lay;
    MaterialRippleLayout effect_back_layout;
    /**
     * Looked up in onCreate whatever the ad settings are; onResume and onPause call it without a
     * null check, while onDestroy checks for null.
     */
    private AdView mAdmobAdView;
    ThemeDetailBottomTemplateView admob_native_template_bottom;

    @Override
    protected void onResume() {
        super.onResume();
        mAdmobAdView.resume();
        MediationHelper.onResume(EffectListActivity.this);
    }

    @Override
    protected void onDestroy() {
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediationHelper.onPause(EffectListActivity.this);
        mAdmobAdView.pause();
    }

    /**
     * ad are shown here different types;
     *
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);

        // Ads load only when this stored value equals "true"; any other value shows no bottom ad.
        if (PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")) {

            // "banner" selects the AdView; any other value loads the native template instead.
            if (PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(this);
            }
        }

        gv = (GridView) findViewById(R.id.gridView1);
        progress = (ProgressBar) findViewById(R.id.progress);
        NoInternetlayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        server_lay = (RelativeLayout) findViewById(R.id.server_lay);
        effect_back_layout = (MaterialRippleLayout) findViewById(R.id.effect_back_layout);

        // The effect URL is the single argument, read as params[0] in doInBackground.
        new GeteEffectPack().execute(allURL.EFFECT);

        effect_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * this is banner ad loaded which usaully is for bottom.
     */

    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            // When loading fails, the listener hides the banner so it takes no space; the other
            // callbacks do nothing.
            mAdmobAdView.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER));
            mAdmobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mAdmobAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * this is admob native ad loaded which usaully is for bottom.
     */

    public void loadNativeAdsBottom(Context context) {

        // Both ad views start hidden. Only a successfully loaded native ad makes the template
        // visible, and the banner stays hidden.
        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);
        // The native ad unit id comes from the admob_native_new string resource.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_native_new));
        AdLoader mAdLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                admob_native_template_bottom.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                admob_native_template_bottom.setVisibility(View.GONE);

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        mAdLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * here check density so image size can be maintainable from the server,
     * as diff density has diff size, show
     * @param context
     * @return
     */

    private String checkdensity(Activity context) {
        try {
            int screendensity;
            screendensity = context.getResources().getDisplayMetrics().densityDpi;
            // Maps densityDpi to a bucket name for the server: 320 or less gives "xhdpi", 640 or
            // more gives "xxxhdpi", and anything between, e.g. 480, gives "xxhdpi".
            if (screendensity <= 320) {
                return "xhdpi";
            } else if (screendensity >= 640) {
                return "xxxhdpi";
            } else {
                return "xxhdpi";
            }
        } catch (Exception e) {
        }
        // Also the result when reading the display metrics throws.
        return "xhdpi";
    }

    /**
     * this methid will be called when no network is found
     */

    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        // Keeps already loaded items on screen, hiding the grid only when models is empty.
        if (models.size() > 0)
            gv.setVisibility(View.VISIBLE);
        else
            gv.setVisibility(View.GONE);
        server_lay.setVisibility(View.GONE);
    }

    /**
     * this method will be called when internet in found.
     */
    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        // Sets exactly the same visibility as hideServerErrorLayout.
        gv.setVisibility(View.VISIBLE);
        server_lay.setVisibility(View.GONE);
    }

    /**
     * hide server not found update layout during execution.
     */

    public void hideServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
        server_lay.setVisibility(View.GONE);
    }
    /**
     * show server not found update layout during execution.
     */

    public void showServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        // onPostExecute adds the blank entry before any error path, so models is never empty here
        // after a load and the grid stays visible.
        if (models.size() > 0)
            gv.setVisibility(View.VISIBLE);
        else
            gv.setVisibility(View.GONE);
        server_lay.setVisibility(View.VISIBLE);
    }
    /**
     * get the effectlist fro server
     */

    class GeteEffectPack extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
            // Clears any earlier error layout and shows the grid while the request runs.
            hideNetwordErrorLayout();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String result = null;
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = httpclient.getParams();
                // Socket and connect timeouts of 5000 ms each; a timeout surfaces as an
                // IOException and yields null.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // The "" + concatenation turns a null preference value into the text "null".
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(EffectListActivity.this, PreferenceKeys.APP_VERSION_CODE)));
                nameValuePairs.add(new BasicNameValuePair("density", checkdensity(EffectListActivity.this)));
                // Sent as form-encoded body fields "version" and "density".
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    // The whole body is read as a string and trimmed; a response without an entity
                    // falls through to null.
                    result = EntityUtils.toString(entity).trim();
                    return result;
                }
            } catch (MalformedURLException e) {

            } catch (IOException e) {

            }
            // null means no usable response, and onPostExecute shows the server-error layout for
            // it.
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            progress.setVisibility(View.GONE);
            // Data.effect_file_path is created as a directory if missing; mkdir creates only the
            // last path segment.
            File file = new File(Data.effect_file_path);
            models = new ArrayList<EffectThemeModel>();
            if (!file.exists()) {
                file.mkdir();
            }
            // A placeholder with empty id, name and URLs occupies position 0 of the grid, ahead of
            // the server entries.
            models.add(new EffectThemeModel("", "", "", ""));
            if (response != null) {
                Log.w("msg", "result==" + response);
                // matches() tests the whole trimmed body against this pattern, where each "."
                // matches any character, so only that exact server error sentence selects this
                // branch.
                if (response.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    showServerErrorLayout();
                } else {
                    try {
                        JSONObject jo = new JSONObject(response);
                        // Each element must have Id, Name, Preview and File. A missing key or
                        // malformed JSON jumps to the catch, which shows the server-error layout
                        // and sets no new adapter.
                        JSONArray arr = jo.getJSONArray("effect_list");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject j1 = arr.getJSONObject(i);
                            String id = j1.getString("Id");
                            String name = j1.getString("Name");
                            String preview_image = j1.getString("Preview");
                            String file_url = j1.getString("File");

                            // Preview and File are turned into full URLs by prefixing them with
                            // allURL.URL_PREFIX, e.g. "a.png" becomes URL_PREFIX + "a.png".
                            models.add(new EffectThemeModel(id, name, allURL.URL_PREFIX + preview_image, allURL.URL_PREFIX + file_url));
                        }
                        Log.w("msg", "models==" + models.size());
                        // The adapter is created only after the whole array parses successfully.
                        adapter = new EffectlistAdapter(EffectListActivity.this, models);
                        gv.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showServerErrorLayout();
                    }
                }
            } else {
                showServerErrorLayout();
            }
        }
    }
}
