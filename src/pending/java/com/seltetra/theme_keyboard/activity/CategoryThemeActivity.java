/*
 * Shows a two-column grid of online keyboard themes for one category, fetched page by page from a
 * server. onCreate binds the views, picks a bottom banner or native ad from stored preferences,
 * and starts the first GetSearchTheme request. Scrolling to the last item, the refresh button and
 * the retry button start further requests. Each request posts the uppercased title as the tag word
 * and LastThemeCount as the offset, then appends themes that are neither installed nor downloaded
 * to TempResults, the list the adapter shares. The mLoading and isEnded flags gate scroll-driven
 * loads, and three helpers switch between the grid, no-internet and server-error layouts.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.adapter.CategoryParThemeAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.CustomTextViewMainTitle;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.io.File;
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

public class CategoryThemeActivity extends AppCompatActivity {

    MaterialRippleLayout cat_back_layout;
    CustomTextViewMainTitle cat_title;
    RecyclerView rec_cat;
    ProgressBar progress;
    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    CategoryParThemeAdapter adapter;
    RelativeLayout server_error_rel;
    Button server_retry;
    ImageView more_server;
    private GridLayoutManager mLayoutManager;
    /**
     * Handed to the adapter in onCreate and then only appended to by GetSearchTheme and never
     * cleared, so notifyDataSetChanged is enough for the grid to show new entries.
     */
    ArrayList<OnlineThemeModel> TempResults = new ArrayList<>();
    /**
     * Offset sent as "identifier" on each request. It grows by every entry the server returned,
     * including themes skipped as installed, so those are not asked for again. For example, pages
     * of 10 and then 4 give a next offset of 14.
     */
    int LastThemeCount = 0;
    /**
     * mLoading is true from onPreExecute until onPostExecute. isEnded is set once a page has fewer
     * than two entries or a request fails.
     */
    private boolean isEnded = false, mLoading = false;
    /**
     * Package manager kept for isAppInsatlled.
     */
    private PackageManager pm;
    /**
     * Passed unchanged to the adapter.
     */
    private String from;
    private AdView mAdmobAdView;
    MaterialRippleLayout rel_remove_ad;
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        cat_back_layout=(MaterialRippleLayout)findViewById(R.id.cat_back_layout);
        cat_title=(CustomTextViewMainTitle)findViewById(R.id.cat_title);
        rec_cat=(RecyclerView)findViewById(R.id.rec_cat);
        progress=(ProgressBar)findViewById(R.id.progress);
        NoInternetlayout=(RelativeLayout)findViewById(R.id.NoInternetlayout);
        refresh_layout_click=(MaterialRippleLayout)findViewById(R.id.refresh_layout_click);
        server_error_rel=(RelativeLayout)findViewById(R.id.server_error_rel);
        server_retry=(Button)findViewById(R.id.server_retry);
        more_server=(ImageView)findViewById(R.id.server_error);
        rel_remove_ad=findViewById(R.id.rel_remove_ad);

        // A missing "title" extra makes toUpperCase throw. The uppercased text placed in cat_title
        // is later read back as the tag word of every request.
        String title=getIntent().getStringExtra("title");
        from=getIntent().getStringExtra("from");
        cat_title.setText(""+title.toUpperCase());

        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom=(ThemeDetailBottomTemplateView)findViewById(R.id.admob_native_template_bottom);

        // The bottom ad is shown only when the flag is exactly "true". The value "banner" loads
        // the AdView, and any other value loads the native template.
        if(PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")){
            if(PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")){
                LoadAds();
            }
            else{
                loadNativeAdsBottom(this);
            }
        }
        // A failure to load the server-error image is ignored so that setup continues.
        try {
            Glide.with(this).load(R.drawable.server_error).into(more_server);
        }catch (Exception ex){}

        rec_cat.setItemViewCacheSize(10);
        mLayoutManager = new GridLayoutManager(this, 2);


        // Every position spans one of the two columns, so each theme fills half a row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        adapter = new CategoryParThemeAdapter(getApplicationContext(), TempResults, from,this);
        rec_cat.setAdapter(adapter);
        rec_cat.setLayoutManager(mLayoutManager);
        pm = getPackageManager();


        // With both flags still false here, the first page is requested at offset 0 when a
        // connection exists. Without one, the no-internet layout replaces the grid.
        if(isNetworkAvailable()) {
            if (!isEnded && !mLoading) {
                progress.setVisibility(View.VISIBLE);
                new GetSearchTheme().execute(allURL.SEARCH_THEME, cat_title.getText() + "", LastThemeCount + "");
            }
            else{
                showNetwordErrorLayout();
                progress.setVisibility(View.GONE);
            }
        }
        else{
            showNetwordErrorLayout();
        }

        cat_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rec_cat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers the check until the RecyclerView has finished its current pass,
                // so the layout manager reports positions for the laid-out items.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int itemCount = mLayoutManager.getItemCount();
                        int visibleItemCount = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        int first = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // Fires when the last item is fully visible. For example, with 10 items
                        // and last completely visible position 9, the test is 9 <= 9. first >= 0
                        // requires at least one fully visible item, since the finder returns -1
                        // otherwise.
                        if ((itemCount - 1) <= visibleItemCount && first >= 0) {
                            // This guard keeps a second request from starting while one is running
                            // or after paging has ended.
                            if (!mLoading && !isEnded) {
                                //load more item

                                new GetSearchTheme().execute(allURL.SEARCH_THEME, cat_title.getText() + "", LastThemeCount + "");


                            } else {

                                progress.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            }
        });

        // Starts a request from the current offset whenever a connection exists, without
        // consulting mLoading or isEnded.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    progress.setVisibility(View.VISIBLE);
                    new GetSearchTheme().execute(allURL.SEARCH_THEME, cat_title.getText() + "", LastThemeCount + "");
                }
                else{
                    showNetwordErrorLayout();
                    progress.setVisibility(View.GONE);
                }
            }
        });
        server_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    progress.setVisibility(View.VISIBLE);
                    new GetSearchTheme().execute(allURL.SEARCH_THEME, cat_title.getText() + "", LastThemeCount + "");
                }
                else{
                    showNetwordErrorLayout();
                    progress.setVisibility(View.GONE);
                }
            }
        });


        // Opens AdsPoActivity and tells it, through the "from" extra, that this screen launched
        // it.
        rel_remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(CategoryThemeActivity.this, AdsPoActivity.class);
                mainIntent.putExtra("from","categoryActivity");
                startActivity(mainIntent);
            }
        });
        // The remove-ad button is visible only when this preference is exactly "true".
        if(PreferenceManager.getStringData(this, "is_pro_app_enabled_new").equals("true")){
            rel_remove_ad.setVisibility(View.VISIBLE);
        }
        else{
            rel_remove_ad.setVisibility(View.GONE);
        }

    }

    /**
     * Hides both ad views first, so only the native template shows once an ad arrives. A failed
     * load leaves the template hidden. The ad unit id is read through the given context.
     */
    public void loadNativeAdsBottom(Context activity) {

        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);

        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                    admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The request comes from MediationHelper for the native ad type.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Makes the banner visible before the load finishes and hides it again only in
     * onAdFailedToLoad. Any exception during setup is swallowed.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            AdRequest adRequestAdmob = MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER);
            mAdmobAdView.loadAd(adRequestAdmob);
            mAdmobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mAdmobAdView.setVisibility(View.GONE);
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });


        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused and resumed with the activity even when the native path was chosen,
        // because mAdmobAdView is always bound in onCreate.
        mAdmobAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdmobAdView.resume();
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Returns true when the package manager finds the package. NameNotFoundException means it is
     * not installed.
     */
    private boolean isAppInsatlled(String packageid) {
        boolean check=false;
        try {
            pm.getPackageInfo(packageid, PackageManager.GET_ACTIVITIES);
            check=true;
        } catch (PackageManager.NameNotFoundException e) {
            check=false;
        }
        return check;
    }

    @Override
    public void onBackPressed() {

        // Back only closes this screen.
        finish();
    }

    @Override
    public void onDestroy(){
        // The banner is destroyed before super.onDestroy. Glide's onDestroy is called only when
        // the activity is really finishing, not on a configuration change, and its errors are
        // ignored.
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        super.onDestroy();
        if(isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            }catch (Exception ex){}
        }
    }

    /**
     * Also hides the spinner, because no load can proceed without a connection.
     */
    public void showNetwordErrorLayout() {

        progress.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.VISIBLE);
        rec_cat.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.GONE);
    }
    /**
     * Used after any page parses, even one whose themes were all filtered out.
     */
    public void hideNetwordErrorLayout() {

        NoInternetlayout.setVisibility(View.GONE);
        rec_cat.setVisibility(View.VISIBLE);
        server_error_rel.setVisibility(View.GONE);
    }
    /**
     * Leaves the progress bar untouched; onPostExecute hides it afterwards.
     */
    public void showServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        rec_cat.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.VISIBLE);
    }

    /**
     * Expects args in the order URL, tag word, offset. It runs on a background thread and reports
     * back to the main thread, where it updates the shared list and flags.
     */
    class GetSearchTheme extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before the network call, so scroll callbacks see it right
            // away.
            mLoading = true;
        }

        @Override
        protected String doInBackground(String... args) {

            try {


                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(args[0]);
                //Add timeout
                HttpParams httpParameters = httpclient.getParams();
                // The socket read and connection setup each give up after 5 seconds, raising an
                // IOException that ends in a null result.
                HttpConnectionParams.setSoTimeout(httpParameters, 5 * 1000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5 * 1000);

                // Form fields are the tag word, the offset, the page size from
                // Data.THEME_LOAD_AT_TIME and the stored app version code.
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("tag_word", "" + args[1]));
                nameValuePairs.add(new BasicNameValuePair("identifier", "" + args[2]));
                nameValuePairs.add(new BasicNameValuePair("pack_limit", "" + Data.THEME_LOAD_AT_TIME));
                nameValuePairs.add(new BasicNameValuePair("version", ""+ PreferenceManager.getStringData(CategoryThemeActivity.this, PreferenceKeys.APP_VERSION_CODE)));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                // The body is returned trimmed. A null entity or a caught exception returns null,
                // which onPostExecute treats as a failure.
                if (entity != null) {
                    String result = EntityUtils.toString(entity).trim();
                    Log.v("msg", "Response: " + result);
                    return result;
                }

            } catch (MalformedURLException e) {

            } catch (IOException e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            mLoading = false;

            // A body that matches this server error sentence (String.matches treats it as a regex
            // whose periods match any character) is handled like a null result.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {

                try {

                    JSONObject jObj = new JSONObject(result);
                    JSONArray jArray = jObj.getJSONArray("theme_list");
                    // The offset advances by the raw page size before any filtering, so the next
                    // request continues after this page.
                    LastThemeCount = LastThemeCount + jArray.length();


                    // Fewer than two entries ends paging. The entries of this page are still added.
                    if (jArray.length() > 1) {
                        isEnded = false;
                    } else {
                        isEnded = true;
                    }


                    // A missing required key throws JSONException and jumps to the server-error
                    // branch. Entries added before that point stay in TempResults, and the offset
                    // has already advanced.
                    for (int i = 0; i < jArray.length(); i++) {

                        JSONObject jobj = jArray.getJSONObject(i);
                        String title = jobj.getString("name");
                        String package_name = jobj.getString("pkg_name");
                        String img_url = jobj.getString("preview_img");
                        String user_hit = jobj.getString("user_hit");
                        String big_preview_new = jobj.getString("big_preview_new");
                        String apply_button = jobj.getString("apply_button");
                        String is_ad = jobj.getString("is_ad");
                        String theme_text_color = jobj.getString("theme_text_color");
                        String isPremium = jobj.getString("isPremium");
                        String theme_type = jobj.getString("theme_type");
                        // These optional fields stay null when absent, except the free-download
                        // flag, which defaults to "0".
                        String theme_small_preview = null;
                        try {
                            theme_small_preview = jobj.getString("theme_small_preview");
                        } catch (JSONException je) {
                        }

                        String theme_direct_download_link = null;
                        try {
                            theme_direct_download_link = jobj.getString("theme_direct_download_link");
                        } catch (JSONException je) {
                        }

                        String theme_direct_available = null;
                        try {
                            theme_direct_available = jobj.getString("theme_direct_available");
                        } catch (JSONException je) {
                        }

                        String is_theme_direct_download_free = "0";
                        try {
                            is_theme_direct_download_free = jobj.getString("is_theme_direct_download_free");
                        } catch (JSONException je) {
                        }

                        String theme_color = null;
                        try {
                            theme_color = jobj.getString("theme_color");
                        } catch (Exception je) {
                        }


                            //check installed or not.
                            if (isAppInsatlled(package_name)||(new File(Data.Theme_Download_Path + title).exists())) {


                            } else {

                                // The store link is built from the package name; the other fields
                                // go through as read.
                                TempResults.add(new OnlineThemeModel(title, img_url, big_preview_new, apply_button, "http://play.google.com/store/apps/details?id=" + package_name, user_hit, package_name, is_ad, theme_color, theme_text_color, theme_small_preview,
                                        theme_direct_download_link, theme_direct_available, is_theme_direct_download_free, isPremium, theme_type));
                            }


                    }

                    hideNetwordErrorLayout();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // If nothing is shown yet and paging has not ended, the next page is fetched
                    // at once. The early return keeps the spinner visible during the chain. For
                    // example, a first page of 10 installed themes leads to a request at offset
                    // 10.
                    if (TempResults.isEmpty() && !isEnded) {
                        new GetSearchTheme().execute(allURL.SEARCH_THEME, cat_title.getText() + "", LastThemeCount + "");
                        return;
                    }

                } catch (JSONException e) {

                    // A parse error shows the server-error layout but leaves isEnded unchanged, so
                    // the retry button continues from the advanced offset.
                    showServerErrorLayout();

                }
            } else {


                // A null or error-page result stops scroll-driven loading. Refresh and retry can
                // still start a request.
                isEnded = true;
                showServerErrorLayout();


            }

            // Reached after every outcome except the chained reload above.
            progress.setVisibility(View.GONE);
        }

    }
}
