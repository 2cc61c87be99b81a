/*
 * Shows a two-column grid of games loaded page by page from a server, with an optional bottom
 * banner or native ad and an optional interstitial on exit. The getGameData task posts the current
 * offset (LastThemeCount), parses the returned game_list array into GameModel entries appended to
 * TempResults, and advances the offset by the page length. The mLoading and isEnded flags are
 * shared by the task, the scroll listener and the initial load, and decide whether another page
 * may be requested. Swipe-to-refresh sets the offset back to zero and swaps in a new empty list
 * and adapter before reloading.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.GameModel;
import com.seltetra.theme_keyboard.adapter.GameListAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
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

public class GameListActivity extends AppCompatActivity {

    public RecyclerView rv_game_list;
    GameListAdapter adapter;

    ProgressBar progress;
    public RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    String from;
    private GridLayoutManager mLayoutManager;
    private PackageManager pm;
    private AdView mAdmobAdView;
    private MaterialRippleLayout back_rel_layout;
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True until a task's onPreExecute shows the progress bar; refresh sets it again so a reload
     * shows the spinner too.
     */
    private boolean isFirst;
    /**
     * Backing list of the current adapter; setAdapter replaces both together, so the task always
     * appends to the list the visible adapter reads.
     */
    ArrayList<GameModel> TempResults = new ArrayList<>();
    /**
     * Offset sent as "identifier": the number of entries received since the last reset. Example:
     * after pages of 15 and 15 entries the next request sends 30.
     */
    int LastThemeCount = 0;
    private boolean isEnded = false;
    /**
     * Set in onPreExecute and cleared in onPostExecute, so the scroll listener and initial load
     * skip starting a page while one is in flight.
     */
    private boolean mLoading = false;

    private int scroll_counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        // Views must be bound before anything below touches them.
        getfindViewById();
        from = getIntent().getStringExtra("from");
        // Logging failures are swallowed so analytics can never stop the screen from opening.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Game)
                        .putCustomAttribute(FabricLogKey.From_Activity_Game, from));
            } catch (Exception e) {

            }
        }

        isFirst = true;

        rv_game_list.setItemViewCacheSize(10);
        rv_game_list.setLayoutManager(mLayoutManager);

        // Both keys are stored strings: a banner loads when the ad type is "banner", any other
        // value loads a native ad, and nothing loads unless the enable flag is "true".
        if (PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(this);
            }
        }

        // Preloaded here so onBackPressed can find it ready through isAdLoaded.
        DownloadClickIntAdLoader.loadAd(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the offset and swapping in a fresh list drops the old entries, so the
                // reload starts from the first page.
                LastThemeCount = 0;
                setAdapter();
                isFirst = true;
                // From API 11 this runs on the thread pool instead of the default serial executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new getGameData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allURL.Game_Url, LastThemeCount + "", "15");
                } else {
                    new getGameData().execute(allURL.Game_Url, LastThemeCount + "", "15");
                }
                mLoading = true;
                adapter.notifyDataSetChanged();
                // The swipe spinner is hidden at once; the progress bar shown by onPreExecute
                // (isFirst is true) stands in for it while loading.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        setAdapter();

        // On first creation both flags are false, so the first page is requested with offset 0.
        if (!isEnded && !mLoading) {
            new getGameData().execute(allURL.Game_Url, LastThemeCount + "", "15");
        }
        // Load the next page once the end of the list is fully visible
        rv_game_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers reading positions until after the current scroll callback
                // returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int totalItemCount = mLayoutManager.getItemCount();
                        int lastVisibleItemPosition = mLayoutManager
                                .findLastCompletelyVisibleItemPosition();
                        int firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();

                        // The last item must be completely visible, and first >= 0 excludes the -1
                        // returned when no item is completely visible. Example: 16 items with last
                        // visible index 15 gives 15 <= 15, so the next page loads.
                        if (totalItemCount - 1 <= lastVisibleItemPosition && firstVisibleItemPosition >= 0 && !mLoading && !isEnded) {
                            scroll_counter++;
                            new getGameData().execute(allURL.Game_Url, LastThemeCount + "", "15");
                        }
                    }
                });
            }
        });
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when a network is connected, reusing the current offset so loading
                // resumes where it stopped.
                if (isNetworkAvailable(GameListActivity.this)) {
                    progress.setVisibility(View.VISIBLE);
                    new getGameData().execute(allURL.Game_Url, LastThemeCount + "", "15");
                }
            }
        });
    }

    /**
     * Binds every view used by the activity and makes the back button follow the same exit path as
     * the system back key.
     */
    private void getfindViewById() {
        rv_game_list = findViewById(R.id.rv_game_list);
        progress = findViewById(R.id.simpleProgressBar);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mAdmobAdView = findViewById(R.id.adView1);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);
        back_rel_layout = findViewById(R.id.back_rel_layout);

        back_rel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Rebuilds the list, adapter and a new two-column GridLayoutManager; mLayoutManager is
     * replaced here, so the scroll listener reads positions from the new manager.
     */
    private void setAdapter() {
        TempResults = new ArrayList<>();
        adapter = new GameListAdapter(GameListActivity.this, TempResults);
        rv_game_list.setItemViewCacheSize(10);
        mLayoutManager = new GridLayoutManager(this, 2);
        // The first item spans both columns
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        rv_game_list.setLayoutManager(mLayoutManager);
        rv_game_list.setAdapter(adapter);

        // Posted so the scroll applies after the new adapter is attached.
        rv_game_list.post(new Runnable() {
            @Override
            public void run() {
                rv_game_list.scrollToPosition(0);
            }
        });
    }

    /**
     * Shows the banner and requests an ad from the ucrop MediationHelper; any exception while
     * setting it up is ignored.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            mAdmobAdView.loadAd(com.yalantis.ucrop.MediationHelper.getAdReqvest(com.yalantis.ucrop.MediationHelper.ADTYPEBANNER));
            mAdmobAdView.setAdListener(new AdListener() {
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    // Every load failure starts a new load by calling LoadAds again.
                    LoadAds();
                }

                public void onAdClicked() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdLoaded() {
                }

                public void onAdOpened() {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Hides the banner for good and keeps the native template hidden until an ad arrives, so a
     * failed load leaves no empty space.
     */
    public void loadNativeAdsBottom(Context activity) {
        String adUnitId;

        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);

        adUnitId = activity.getString(R.string.admob_native_new);

        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        admob_native_template_bottom.setNativeAd(nativeAd);
                        admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(com.seltetra.theme_keyboard.prefixAd.MediationHelper.getAdReqvest(com.seltetra.theme_keyboard.prefixAd.MediationHelper.ADTYPENATIVE));
    }

    @Override
    public void onResume() {
        // AdView must be told about lifecycle changes so it can pause and resume its refreshing.
        mAdmobAdView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdmobAdView.pause();
    }

    @Override
    public void onBackPressed() {
        // With the exit ad enabled and loaded, the activity finishes only after the ad closes,
        // first starting a new ad load; otherwise it finishes immediately.
        if (PreferenceManager.getStringData(this, "is_gamelist_exit_click_interstitial_ad_enabled").equals("true")) {
            if (DownloadClickIntAdLoader.isAdLoaded(GameListActivity.this)) {
                DownloadClickIntAdLoader.showAd(GameListActivity.this, new DownloadClickIntAdLoader.adfinish() {
                    @Override
                    public void adfinished() {
                        DownloadClickIntAdLoader.loadAd(GameListActivity.this);
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real exit from a configuration change, so Glide and the banner
        // are released only when the activity is leaving.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {

            }
            if (mAdmobAdView != null)
                mAdmobAdView.destroy();
        }
    }

    /**
     * Fetches one page on a background thread and appends it to TempResults on the main thread; a
     * null result means the request failed or the response had no body.
     */
    class getGameData extends AsyncTask<String, String, String> {

        private getGameData() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rv_game_list.setVisibility(View.VISIBLE);
            // The spinner shows only for the first load or a retry from the error layout; later
            // pages load without it.
            if (isFirst || NoInternetlayout.getVisibility() == View.VISIBLE) {
                progress.setVisibility(View.VISIBLE);
                isFirst = false;
            }
            mLoading = true;
        }

        @Override
        protected String doInBackground(String... args) {

            HttpClient client = null;
            HttpResponse responce = null;
            String retSrc = "";

            try {

                client = new DefaultHttpClient();
                HttpPost post = new HttpPost(args[0]);

                HttpParams httpParameters = client.getParams();
                // Five-second connect and read timeouts; a timeout surfaces as an IOException,
                // which returns null.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> namedata = new ArrayList<NameValuePair>();
                // The offset comes from args[1]; the page size sent as pack_limit comes from
                // Data.Next_Data_Load1.
                namedata.add(new BasicNameValuePair("identifier", args[1] + ""));
                namedata.add(new BasicNameValuePair("pack_limit", Data.Next_Data_Load1 + ""));

                post.setEntity(new UrlEncodedFormEntity(namedata));
                responce = client.execute(post);
                HttpEntity ent = responce.getEntity();

                if (ent != null) {
                    retSrc = EntityUtils.toString(ent).trim();
                    Log.v("msg", "Response: " + retSrc);
                    return retSrc;
                }
            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cleared first so every outcome below allows a further request.
            mLoading = false;

            if (result != null) {
                // matches() compares the whole trimmed body with the server's error text; a match
                // ends paging and hides the list if nothing was loaded.
                if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        JSONObject json = new JSONObject(result);
                        JSONArray contacts = json.getJSONArray("game_list");
                        Log.w("msg", "contacts--" + contacts);

                        // The offset grows by the full page length before entries are parsed, so a
                        // page of 15 moves it from 0 to 15 even if a later entry fails to parse.
                        LastThemeCount = LastThemeCount + contacts.length();

                        // A page of zero or one entry marks the end; any entry it holds is still
                        // added.
                        isEnded = contacts.length() <= 1;
                        if (contacts != null) {
                            if (contacts == null) {
                                isEnded = false;
                            }
                            // Each entry must hold all six string fields; a missing one throws
                            // JSONException, keeping the entries already added.
                            for (int i = 0; i < contacts.length(); i++) {
                                JSONObject c = contacts.getJSONObject(i);
                                String id = c.getString("id");
                                String name = c.getString("name");
                                String link = c.getString("link");
                                String preview = c.getString("preview");
                                String screenOrientation = c.getString("screenOrientation");
                                String isAd = c.getString("isAd");
                                Log.w("msg", "name-" + name);

                                TempResults.add(new GameModel(id, name, link, preview, screenOrientation, isAd));
                                // Notifies the index just appended, so the grid updates entry by
                                // entry.
                                adapter.notifyItemChanged(TempResults.size() - 1);
                            }

                            progress.setVisibility(View.GONE);

                            // An empty result hides both the list and the error layout.
                            if (TempResults.size() == 0) {
                                showMoreThemeLayout();
                            } else {
                                hideNetwordErrorLayout();
                            }
                        }

                    } catch (JSONException e) {

                        progress.setVisibility(View.GONE);
                        if (TempResults.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    }
                    // Runs after either path, so any loaded entries keep the list visible.
                    if (TempResults.size() > 0) {
                        hideNetwordErrorLayout();
                    }
                } else {
                    isEnded = true;
                    if (TempResults.size() <= 0) {
                        showMoreThemeLayout();
                    }
                }
            } else {
                // A failed request ends paging; the error layout appears only when nothing is
                // shown, and its retry button starts another request.
                isEnded = true;
                if (TempResults.size() <= 0) {
                    showNetwordErrorLayout();
                }
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    public static boolean isNetworkAvailable(Context activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the retry layout and stops the spinner.
     */
    public void showNetwordErrorLayout() {
        progress.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.VISIBLE);
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        rv_game_list.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the server has no more games to show: the list and error layout are both hidden.
     */
    public void showMoreThemeLayout() {
        rv_game_list.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
    }

}
