/*
 * Shows a paged two-column grid of downloadable keyboard themes fetched from a server, and loads
 * more as the user scrolls to the bottom. Each GetThemeData task posts the current offset to the
 * server and parses the JSON theme list on the main thread. It drops themes whose package is
 * installed or whose file is already downloaded, and appends the rest to the shared static models
 * list that the adapter reads. The mLoading and isEnded flags gate new requests, while
 * loadGeneration lets a swipe refresh discard replies from requests started before it. Three
 * helper methods switch between the grid, a network-error layout and a more-themes layout.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.NewThemeAdpter;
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

public class NewThemeFragment extends Fragment {
    RecyclerView gv;
    private NewThemeAdpter adapter;
    /**
     * Static, so the loaded themes outlive this fragment's view and are shared by every instance.
     * setAdapter replaces both this list and the adapter, since the adapter is built on the list
     * it is given.
     */
    public static ArrayList<OnlineThemeModel> models = new ArrayList<>();
    SharedPreferences prefs;
    View v;
    GridLayoutManager mLayoutManager;
    private PackageManager pm;
    ImageView more_playstore, more_server, more_retry;
    RelativeLayout more_theme, NoInternetlayout, relativeLayout1;
    ProgressBar simpleProgressBar, simpleProgressBar1;
    MaterialRippleLayout refresh_layout_click;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Incremented each time scrolling triggers a page load; starts at 1.
     */
    int scroll_counter = 1;


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static NewThemeFragment newInstance() {

        Bundle args = new Bundle();

        NewThemeFragment fragment = new NewThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in a task's onPreExecute and cleared when a current-generation reply arrives; while set,
     * it blocks scroll, menu and view-creation loads.
     */
    private boolean mLoading=false;
    /**
     * Bumped by swipe refresh; each task copies it at creation and ignores its reply if the value
     * has moved on.
     */
    private int loadGeneration = 0;
    /**
     * Number of themes the server has returned so far, sent as the offset of the next request. It
     * includes themes later filtered out, so it can exceed models.size(): after a page of 10 with
     * 3 installed it is 10 while 7 are shown.
     */
    public int LastThemeCount = 0;
    /**
     * Counts every received theme whose package is not installed, across all pages; refresh does
     * not reset it.
     */
    public int adlogic = 0;
    /**
     * Set when the server sends an empty list or its error page, which stops scroll and
     * view-creation loads. A failed or unparsable reply clears it so loading can be tried again.
     */
    public boolean isEnded = false;

    /**
     * When the tab becomes visible, logs a tab-click event if logging is enabled. It starts a
     * first load only if the network is up, nothing is loaded yet and no request is running. Any
     * exception from either step is ignored.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (FabricLogKey.isLogAviable) {
                try {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Tab_Click).putCustomAttribute(FabricLogKey.Theme_Tab_Click_Tag, FabricLogKey.New_Tab));

                } catch (Exception e) {

                }
            }
            try {
                if (getActivity() != null) {
                    if (isNetworkAvailable()) {
                        if (models.size() == 0 && !mLoading) {
                            hideNetwordErrorLayout();
                            new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");

                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Replaces the static list with a new empty one and attaches a fresh adapter over it. A caller
     * that wants to keep the old themes must hold a reference before calling and add them back
     * afterwards.
     */
    public void setAdapter() {
        models = new ArrayList<>();
        adapter = new NewThemeAdpter(getActivity(), models);
        gv.setItemViewCacheSize(10);

        mLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        // Every position takes one span, giving two themes per row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gv.setLayoutManager(mLayoutManager);
        gv.setAdapter(adapter);

        // Posted so the scroll happens after the new adapter has been laid out.
        gv.post(new Runnable() {
            @Override
            public void run() {
                gv.scrollToPosition(0);
            }
        });
    }

    /**
     * Only when the host activity is finishing is Glide's request manager for it told to release
     * its requests; failures are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity().isFinishing()) {
            try {
                Glide.with(this.getActivity()).onDestroy();
            } catch (Exception e) {
            }

        }
    }

    /**
     * Binds views, wires the refresh, retry and paging listeners, and starts the first page load.
     * Because setAdapter empties the shared list, the previous list is held in loaded. Its themes
     * are put back when a page had already been received, so a recreated view keeps what was
     * loaded without fetching it again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_theme_online, container, false);
        prefs = getActivity().getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        pm = getActivity().getPackageManager();
        more_theme = (RelativeLayout) v.findViewById(R.id.more_theme);
        gv = (RecyclerView) v.findViewById(R.id.gridView1);
        simpleProgressBar = (ProgressBar) v.findViewById(R.id.simpleProgressBar);
        NoInternetlayout = (RelativeLayout) v.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) v.findViewById(R.id.refresh_layout_click);
        more_playstore = (ImageView) v.findViewById(R.id.more_playstore);
        more_server = (ImageView) v.findViewById(R.id.more_server);
        more_retry = (ImageView) v.findViewById(R.id.more_retry);
        simpleProgressBar1 = (ProgressBar) v.findViewById(R.id.simpleProgressBar1);
        relativeLayout1 = (RelativeLayout) v.findViewById(R.id.relativeLayout1);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.activity_main_swipe_refresh_layout);
        gv.setHasFixedSize(true);

        // Makes the next task show the central progress bar instead of the footer one.
        isFirst = true;
        more_theme.setClickable(true);

        try {
            Glide.with(getActivity())
                    .load(R.drawable.server_error).into(more_server);
        } catch (Exception e) {
        }
        more_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the link formed from the more_app string resource plus Utils.more_app;
                    // a toast is shown if no activity can handle it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_app) + Utils.more_app));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getActivity(), "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        relativeLayout1.setVisibility(View.GONE);
        ArrayList<OnlineThemeModel> loaded = models;
        setAdapter();
        if (LastThemeCount > 0) {
            models.addAll(loaded);
        }
        // Pull-to-refresh restarts paging from offset 0. Bumping loadGeneration makes any
        // in-flight task drop its reply, and the list and adapter are rebuilt empty.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        LastThemeCount = 0;
                        loadGeneration++;
                        isFirst = true;
                        setAdapter();
                        // On API 11 and later the task goes to the thread pool rather than the
                        // default serial executor, so it need not wait behind a request that is
                        // still running.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            new GetThemeData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allURL.NEW_THEME, LastThemeCount + "");
                        } else {
                            new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");
                        }
                        mLoading = true;
                        // The swipe spinner is stopped at once; the task's own progress bar shows
                        // the load instead.
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                }
        );

        // Initial load on view creation, skipped when the end was reached or a request is already
        // running.
        if (!isEnded && !mLoading)
            new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");

        gv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted so the positions are read after the layout pass for this scroll.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Load the next page once the last item is fully visible
                        int visibleItemCount = mLayoutManager.getChildCount();
                        int totalItemCount = mLayoutManager.getItemCount();
                        int lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        int firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // Requires the last item to be completely visible and some item to be
                        // completely visible. The second test excludes an empty grid, where both
                        // the last index and the found position are -1. With 20 themes and item 19
                        // fully visible, 19 <= 19 triggers the next page.
                        if ((totalItemCount - 1 <= lastVisibleItem) && firstVisibleItem >= 0 && !mLoading && !isEnded) {
                            scroll_counter++;
                            new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");
                        }
                    }
                });
            }
        });
        // Retry button in the network-error layout: reloads at the current offset, or keeps the
        // error layout if still offline.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");
                } else {
                    showNetwordErrorLayout();
                }
            }
        });
        // Retry button in the more-themes layout; when offline it shows the more-themes layout
        // again.
        more_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    new GetThemeData().execute(allURL.NEW_THEME, LastThemeCount + "");
                } else {
                    showMoreThemeLayout();
                }
            }
        });
        return v;
    }

    /**
     * True only when an active network exists and is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Loads one page in three steps: the UI is prepared on the main thread, the POST runs in the
     * background, and the reply is parsed and appended on the main thread.
     */
    class GetThemeData extends AsyncTask<String, String, String> {
        /**
         * The field initializer runs when the task is constructed, capturing the generation
         * current at that moment.
         */
        private final int generation = loadGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            more_theme.setVisibility(View.GONE);
            gv.setVisibility(View.VISIBLE);
            // The first load, or one started while the network error is shown, uses the central
            // progress bar. Later page loads show the footer bar unless a load is already marked
            // running.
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


        /**
         * Posts the offset in params[1], the page size and the stored app version code as form
         * fields to the URL in params[0], with 5 second connect and read timeouts. Returns the
         * trimmed body, or null when there is no entity or an IOException occurs.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                final HttpParams httpParameters = httpclient.getParams();
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("identifier", "" + params[1]));
                nameValuePairs.add(new BasicNameValuePair("pack_limit", "" + Data.THEME_LOAD_AT_TIME));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE)));


                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null) {
                    String str = EntityUtils.toString(resEntity).trim();
                    return str;
                }


            } catch (MalformedURLException e) {

            } catch (IOException e) {


            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A refresh has happened since this task started, so its page belongs to the old list.
            // Returning here also leaves mLoading and the loaders to the newer task.
            if (generation != loadGeneration) {
                return;
            }
            relativeLayout1.setVisibility(View.GONE);
            simpleProgressBar1.setVisibility(View.GONE);
            simpleProgressBar.setVisibility(View.GONE);
            mLoading = false;
            if (response != null) {
                // matches() tests the whole trimmed body as a regular expression, so only a body
                // equal to that server error text takes the else branch; each '.' in the pattern
                // matches any character.
                if (!response.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray json = obj.getJSONArray("theme_list");
                        // The offset grows by every theme received, including ones filtered out
                        // below.
                        LastThemeCount = LastThemeCount + json.length();
                        if (json.length() > 0) {
                            isEnded = false;
                        } else {
                            // An empty page means no more themes; returning here leaves the
                            // layouts as they are.
                            isEnded = true;
                            return;
                        }
                        if (json != null && json.length() != 0) {
                            isEnded = false;
                        } else {
                            isEnded = false;
                        }

                        String name;
                        String pkg_name;
                        String preview;
                        String theme_link;
                        String user_hit;
                        String big_preview_new;
                        String apply_button;
                        String is_ad;
                        String theme_color;
                        String theme_text_color;
                        String is_premium;
                        String theme_type;

                        // A missing required field throws JSONException and ends the loop; themes
                        // already added stay in the list.
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject actor = json.getJSONObject(i);
                            String theme_small_preview = null;
                            String theme_direct_download_link = null;
                            String theme_direct_available = null;
                            // Optional fields keep these defaults when absent: null, or "0" for
                            // the free-download flag.
                            String is_theme_direct_download_free = "0";

                            name = actor.getString("name");
                            pkg_name = actor.getString("pkg_name");
                            preview = actor.getString("preview_img");
                            user_hit = actor.getString("user_hit");
                            big_preview_new = actor.getString("big_preview_new");
                            apply_button = actor.getString("apply_button");
                            is_ad = actor.getString("is_ad");
                            theme_text_color = actor.getString("theme_text_color");
                            is_premium = actor.getString("isPremium");
                            theme_type = actor.getString("theme_type");
                            // The store link is built from the package name rather than read from
                            // the reply.
                            theme_link = "http://play.google.com/store/apps/details?id=" + pkg_name;
                            theme_color = null;
                            try {
                                theme_small_preview = actor.getString("theme_small_preview");
                            } catch (JSONException e) {
                            }
                            try {
                                theme_direct_download_link = actor.getString("theme_direct_download_link");
                            } catch (JSONException e) {
                            }
                            try {
                                theme_direct_available = actor.getString("theme_direct_available");
                            } catch (JSONException e) {
                            }
                            try {
                                is_theme_direct_download_free = actor.getString("is_theme_direct_download_free");
                            } catch (JSONException e) {
                            }
                            try {
                                theme_color = actor.getString("theme_color");
                            } catch (Exception e) {
                            }
                            // Skips themes whose app is installed, then skips those whose file
                            // already exists under the download path by name. Each kept theme is
                            // inserted and announced to the adapter one at a time. For a page of
                            // 10 with 3 installed and 1 already downloaded, 6 are added, adlogic
                            // grows by 7 and LastThemeCount by 10.
                            if (!isAppInsatlled(pkg_name)) {
                                adlogic++;
                                File f = new File(Data.Theme_Download_Path + name);
                                if (!f.exists()) {
                                    models.add(
                                            new OnlineThemeModel(name, preview, big_preview_new,
                                                    apply_button, theme_link, user_hit, pkg_name,
                                                    is_ad, theme_color, theme_text_color, theme_small_preview,
                                                    theme_direct_download_link, theme_direct_available, is_theme_direct_download_free, is_premium, theme_type));
                                    adapter.notifyItemInserted(models.size() - 1);
                                }
                            }
                        }
                        // If every theme so far was filtered out, the network-error layout is
                        // shown even though the request succeeded.
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    } catch (JSONException e) {
                        // A reply that is not the expected JSON shows the more-themes layout when
                        // nothing is loaded, and leaves isEnded false so scrolling may try again.
                        isEnded = false;
                        if (models.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    }
                    if (models.size() > 0) {
                        hideNetwordErrorLayout();
                    }
                } else {
                    // The server error page ends paging.
                    isEnded = true;
                    if (models.size() <= 0) {
                        showNetwordErrorLayout();
                    }
                }
            } else {
                // No reply: paging stays open, so a later scroll or retry requests the same offset
                // again.
                isEnded = false;
                if (models.size() <= 0) {
                    showNetwordErrorLayout();
                }
            }


        }


    }

    /**
     * getPackageInfo throws when the package is not installed; any exception counts as not
     * installed.
     */
    private boolean isAppInsatlled(String pkg_name) {
        try {
            pm.getPackageInfo(pkg_name, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each of the three layout methods shows one of the error layout, the grid or the more-themes
     * layout and hides the other two.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
        more_theme.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout() {
        more_theme.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
    }

    public void showMoreThemeLayout() {
        more_theme.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * True until the first task after view creation or refresh has chosen its progress bar.
     */
    private boolean isFirst;

}
