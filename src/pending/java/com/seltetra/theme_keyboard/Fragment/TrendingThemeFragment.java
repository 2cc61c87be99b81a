package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.TrendingThemeAdpter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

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
 * Tab that pages trending themes from the server into a two-column grid. It hides themes whose app
 * is installed or whose file is already downloaded.
 */
public class TrendingThemeFragment extends Fragment {

    private static final int NUMBER_OF_ADS = 1;
    View view;
    /**
     * Static, so every instance shares this list until setAdapter() replaces it.
     * setMenuVisibility() tests its size to decide whether a first load is still needed.
     */
    public static ArrayList<OnlineThemeModel> models = new ArrayList<>();

    // The AdLoader used to load ads.
    private AdLoader adLoader;
    RecyclerView gridView;
    ProgressBar simpleProgressBar, simpleProgressBar1;

    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    private PackageManager pm;
    RelativeLayout more_theme, relativeLayout1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView more_playstore, more_retry;
    ImageView more_server;
    private boolean mLoading = false;
    private int loadGeneration = 0;
    private boolean isFirst;
    public int LastThemeCount = 0;
    public boolean isEnded = false;
    private TrendingThemeAdpter adapter;
    private UnifiedNativeAd mNativeAds;
    /**
     * Counts page requests triggered by scrolling.
     */
    private int scroll_counter = NUMBER_OF_ADS;
    private GridLayoutManager layoutManager;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {

            if (FabricLogKey.isLogAviable) {
                try {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Theme_Tab_Click_Tag, FabricLogKey.Trending_Tab));
                } catch (Exception e) {
                }
            }

            try {
                if (getActivity() != null && isNetworkAvailable() && models.size() == 0 && !mLoading) {
                    hideNetwordErrorLayout();
                    // Makes onPreExecute show the full-screen spinner instead of the footer
                    // spinner.
                    isFirst = true;
                    new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Starts from a new empty list, so the old list and its items no longer back the grid. Callers
     * reset LastThemeCount themselves.
     */
    public void setAdapter() {
        models = new ArrayList<>();
        adapter = new TrendingThemeAdpter(getActivity(), models);
        gridView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // NUMBER_OF_ADS is 1, so each cell takes one of the two columns.
                return NUMBER_OF_ADS;
            }
        });
        gridView.setLayoutManager(layoutManager);

        gridView.setAdapter(adapter);

        // Posted so the scroll runs after the adapter swap is laid out.
        gridView.post(new Runnable() {
            @Override
            public void run() {
                gridView.scrollToPosition(0);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_theme_online, container, false);
        pm = getActivity().getPackageManager();
        more_theme = (RelativeLayout) view.findViewById(R.id.more_theme);
        gridView = (RecyclerView) view.findViewById(R.id.gridView1);
        simpleProgressBar = (ProgressBar) view.findViewById(R.id.simpleProgressBar);
        NoInternetlayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) view.findViewById(R.id.refresh_layout_click);
        more_playstore = (ImageView) view.findViewById(R.id.more_playstore);
        more_retry = (ImageView) view.findViewById(R.id.more_retry);
        simpleProgressBar1 = (ProgressBar) view.findViewById(R.id.simpleProgressBar1);
        relativeLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
        mSwipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        more_server = view.findViewById(R.id.more_server);

        more_theme.setClickable(true);
        try {
            Glide.with(getActivity()).load(R.drawable.server_error).into(more_server);
        } catch (Exception e) {
        }

        more_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("msg", "more--");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getString(R.string.more_app) + Utils.more_app));
                    startActivity(intent);
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    Toast.makeText(getActivity(), "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });

        relativeLayout1.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        performRefresh();
                    }
                });

        ArrayList<OnlineThemeModel> loaded = models;
        setAdapter();
        if (LastThemeCount > 0) {
            models.addAll(loaded);
        }

        adapter.notifyItemChanged(models.size() - 1);

        // isEnded and mLoading are instance fields, so a recreated view does not restart a
        // finished or running load.
        if (!isEnded && !mLoading) {
            new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);
        }

        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted so the positions below are read after the current layout pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int visibleItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                        // Load the next page once the last item is fully visible
                        if (visibleItemCount - NUMBER_OF_ADS <= firstVisibleItem &&
                                firstCompletelyVisibleItem >= 0 && !mLoading && !isEnded) {
                            scroll_counter++;
                            // onPreExecute runs synchronously inside execute() and sets mLoading.
                            // Later scroll callbacks therefore skip until this page returns.
                            new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);

                        }
                    }
                });
            }
        });
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("msg", "net_avialable_trending==" + isNetworkAvailable());
                Log.w("msg", "net_endend_trending==" + isEnded);
                Log.w("msg", "net_mLoading_trending==" + mLoading);
                if (isNetworkAvailable()) {
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    // Resumes from the current offset. The NoInternetlayout is visible here, so
                    // onPreExecute keeps the full-screen spinner.
                    new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);
                }
            }
        });

        more_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);
                }
            }
        });

        return view;
    }

    /**
     * Pull-to-refresh: it resets the offset and list, then reloads page one.
     */
    private void performRefresh() {
        LastThemeCount = 0;
        loadGeneration++;
        setAdapter();
        isFirst = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The default serial executor would queue this behind a page load still in flight. The
            // thread pool lets it start at once.
            new GetThemeData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allURL.TRENDING_THEME, "" + LastThemeCount);
        } else {
            new GetThemeData().execute(allURL.TRENDING_THEME, "" + LastThemeCount);
        }
        mLoading = true;
        adapter.notifyDataSetChanged();
        // The swipe indicator is dropped right away because the full-screen spinner already shows
        // progress.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Returns false when detached from an activity or if the lookup throws.
     */
    private boolean isNetworkAvailable() {
        try {
            if (getActivity() != null) {
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isAppInsatlled(String uri) {
        try {
            // Throws when the package is absent, which yields false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Fetches one page. Parameters are the URL and the offset sent as "identifier". A null result
     * means the request failed.
     */
    class GetThemeData extends AsyncTask<String, String, String> {

        private final int generation = loadGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.w("msg", "preExecute " + gridView.getChildCount());
            gridView.setVisibility(View.VISIBLE);
            // The first load, or a retry from the error screen, uses the central spinner. Paging
            // shows the footer spinner unless a load is already marked running.
            if (isFirst || NoInternetlayout.getVisibility() == View.VISIBLE) {
                simpleProgressBar.setVisibility(View.VISIBLE);
                isFirst = false;
            } else {
                if (!mLoading) {
                    relativeLayout1.setVisibility(View.VISIBLE);
                    simpleProgressBar1.setVisibility(View.VISIBLE);

                }
            }
            mLoading = true;
        }

        @Override
        protected String doInBackground(String... allpara) {
            try {
                String link = allpara[0];
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(link);

                HttpParams params = httpClient.getParams();
                // Connect and read each time out after 5 seconds. The failure then returns null.
                HttpConnectionParams.setSoTimeout(params, 5000);
                HttpConnectionParams.setConnectionTimeout(params, 5000);


                List<NameValuePair> data = new ArrayList<>();
                data.add(new BasicNameValuePair("identifier", "" + allpara[1]));
                data.add(new BasicNameValuePair("pack_limit", "" + Data.THEME_LOAD_AT_TIME));
                data.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE)));

                UrlEncodedFormEntity ent = new UrlEncodedFormEntity(data);

                httpPost.setEntity(ent);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpsEntity = httpResponse.getEntity();
                if (httpsEntity != null) {
                    String jsonString = EntityUtils.toString(httpsEntity);

                    // Trimmed so stray whitespace around the body does not disturb the match and
                    // JSON parsing below.
                    return jsonString.trim();
                } else
                    return null;
            } catch (MalformedURLException malformedURLException) {
                return null;
            } catch (IOException ioException) {
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (generation != loadGeneration) {
                return;
            }
            // All spinners and mLoading are cleared first, so every return path below leaves them
            // off.
            relativeLayout1.setVisibility(View.GONE);
            simpleProgressBar1.setVisibility(View.GONE);
            simpleProgressBar.setVisibility(View.GONE);
            mLoading = false;
            if (s != null) {
                // matches() needs the whole body to equal this text. Each '.' in it matches any
                // character.
                if (!s.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    JSONArray jsonarray = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        jsonarray = jsonObject.getJSONArray("theme_list");
                        // Counts every entry the server sent, including ones skipped below. A page
                        // of 20 with 3 installed adds 17 items but moves the offset by 20.
                        LastThemeCount += jsonarray.length();


                        // A page of zero or one entry ends paging. The return skips adding its
                        // entries and the layout switch below.
                        if (jsonarray.length() <= 1) {
                            isEnded = true;
                            return;
                        } else {
                            isEnded = false;
                        }
                    } catch (JSONException e1) {
                    }
                    if (jsonarray != null) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jobject = null;
                            try {
                                jobject = jsonarray.getJSONObject(i);
                                String theme_name = jobject.getString("name");
                                String packgname = jobject.getString("pkg_name");
                                String preview = jobject.getString("preview_img");
                                // Read but unused. A missing key still throws and stops the rest
                                // of the page.
                                jobject.getString("text_color");
                                jobject.getString("hint_color");
                                String userhit = jobject.getString("user_hit");
                                String big_preview = jobject.getString("big_preview_new");
                                String applybutton = jobject.getString("apply_button");
                                String textcolor = jobject.getString("theme_text_color");
                                String isPremium = jobject.getString("isPremium");
                                String themeType = jobject.getString("theme_type");
                                String is_ad = jobject.getString("is_ad");

                                // The optional keys below stay null when absent. The free flag
                                // defaults to "0".
                                String theme_small_preview = null;
                                try {
                                    theme_small_preview = jobject.getString("theme_small_preview");
                                } catch (JSONException e) {

                                }

                                String theme_direct_download_link = null;
                                try {
                                    theme_direct_download_link = jobject.getString("theme_direct_download_link");
                                } catch (JSONException e) {

                                }

                                String theme_direct_available = null;
                                try {
                                    theme_direct_available = jobject.getString("theme_direct_available");
                                } catch (JSONException e) {

                                }

                                String is_theme_direct_download_free = "0";
                                try {
                                    is_theme_direct_download_free = jobject.getString("is_theme_direct_download_free");
                                } catch (JSONException e) {

                                }

                                String theme_color = null;
                                try {
                                    theme_color = jobject.getString("theme_color");
                                } catch (Exception e) {
                                }

                                // Skips a theme whose package is installed or whose file already
                                // exists under the download path named after the theme.
                                if (!isAppInsatlled(packgname) && !new File(Data.Theme_Download_Path + theme_name).exists()) {
                                    models.add(new OnlineThemeModel(theme_name, preview, big_preview, applybutton,
                                            "http://play.google.com/store/apps/details?id=" + packgname, userhit, packgname, is_ad,
                                            theme_color, textcolor, theme_small_preview, theme_direct_download_link, theme_direct_available,
                                            is_theme_direct_download_free, isPremium, themeType));
                                    adapter.notifyItemInserted(models.size() - 1);
                                }

                            } catch (JSONException e) {
                                // A missing required key stops the page. Entries already added
                                // stay.
                                break;
                            }

                        }
                        if (models.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    } else {
                        if (models.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    }
                } else {
                    // A server error page ends paging. The empty-state screen shows only when
                    // nothing is loaded yet.
                    isEnded = true;
                    if (models.size() <= 0) {
                        showMoreThemeLayout();
                    }
                }
            } else {
                // A failed request also ends paging. Scrolling then stops, and only the retry
                // buttons fetch again.
                isEnded = true;
                if (models.size() <= 0) {
                    showNetwordErrorLayout();
                }
            }
        }
    }


    /**
     * The three layout methods each show exactly one of: error screen, grid, or more-themes
     * screen.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        more_theme.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout() {
        more_theme.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    public void showMoreThemeLayout() {
        more_theme.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
    }

}
