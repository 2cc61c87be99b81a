/*
 * Shows a two-column grid of animated keyboard themes fetched page by page from a server, leaving
 * out themes whose package is installed or whose file is already downloaded. onCreateView wires
 * the views and starts the first GetThemeData task, and further tasks come from scrolling to the
 * last fully visible cell, swipe-to-refresh, the two retry buttons and setMenuVisibility. Each
 * task posts the offset LastThemeCount to the server off the main thread. Back on the main thread
 * it appends parsed themes to the static models list and switches between the grid, the
 * no-internet layout, the more-themes layout and a server-sent image. The shared flags mLoading
 * and isEnded gate the scroll, tab-visibility and initial-load triggers.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.ActivityNotFoundException;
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
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.AnimatedThemeAdpter;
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

public class AnimatedThemeFragment extends Fragment {


    /**
     * Chooses the spinner: true makes the next task show the full-screen progress bar, and
     * onPreExecute then clears it so later pages use the footer spinner instead.
     */
    private boolean isFirst;
    /**
     * Static, so the loaded list outlives a recreated view; onCreateView relies on this when it
     * rebinds the adapter.
     */
    public static ArrayList<OnlineThemeModel> models = new ArrayList<OnlineThemeModel>();
    /**
     * Server offset for the next page. It grows by the number of entries the server returned,
     * including ones filtered out below, so the next request resumes after all of them.
     */
    public int LastThemeCount = 0;
    View v;

    RelativeLayout more_theme, NoInternetlayout, relativeLayout1, rel_image;

    RecyclerView gv;
    MaterialRippleLayout refresh_layout_click;
    ImageView server_img;
    ImageView more_retry;
    ProgressBar simpleProgressBar, simpleProgressBar1;
    ImageView more_playstore, more_server;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PackageManager pm;
    GridLayoutManager mLayoutManager;

    /**
     * True from onPreExecute until a current-generation onPostExecute; the scroll listener,
     * setMenuVisibility and onCreateView do not start a task while it is set.
     */
    private boolean mLoading = false;
    /**
     * Bumped by swipe-to-refresh. Each task records the value it was created with and drops its
     * result if the value changed, so a page requested before the refresh is not appended to the
     * new list.
     */
    private int loadGeneration = 0;

    private int scroll_counter = 1;
    /**
     * Set after an empty page, a null body or the server error text; it stops scroll paging and
     * the initial load in onCreateView until a non-empty page arrives.
     */
    public boolean isEnded = false;
    public int adlogic = 0;


    private AnimatedThemeAdpter adapter;

    public AnimatedThemeFragment() {
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Acts only when the menu becomes visible. It logs the tab-click analytics event when
        // logging is enabled, then starts a first load if the list is empty and no task is
        // pending; exceptions from either step are swallowed.
        if (menuVisible) {

            if (FabricLogKey.isLogAviable) {
                try {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Theme_Tab_Click).putCustomAttribute(FabricLogKey.Theme_Tab_Click_Tag, FabricLogKey.Animated_Tab));
                } catch (Exception e) {

                }
            }
            try {
                // isNetworkAvailable dereferences getActivity(), so the null check has to come
                // before it.
                if (getActivity() != null)
                    if ((isNetworkAvailable())) {
                        if (models.size() == 0 && !mLoading) {
                            hideNetwordErrorLayout();
                            new GetThemeData().execute(allURL.ANIMATED_THEME, LastThemeCount + "");
                        }
                    }
            } catch (Exception e) {

            }

        }


    }

    public void setAdapter() {

        // Every call drops the current items by binding a fresh list and adapter, so callers that
        // want to keep items must hold on to the old list and re-add it, as onCreateView does.
        models = new ArrayList<>();
        adapter = new AnimatedThemeAdpter(getActivity(), models);

        gv.setItemViewCacheSize(10);


        mLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        // Each position spans one of the two columns, so themes always sit two per row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gv.setLayoutManager(mLayoutManager);
        gv.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Glide's request manager is torn down only when the whole activity is finishing, not when
        // just this fragment goes; any Glide failure here is ignored.
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {

            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_theme_online, container, false);
        pm = getActivity().getPackageManager();
        more_theme = (RelativeLayout) v.findViewById(R.id.more_theme);
        rel_image = (RelativeLayout) v.findViewById(R.id.rel_image);
        gv = (RecyclerView) v.findViewById(R.id.gridView1);
        simpleProgressBar = (ProgressBar) v.findViewById(R.id.simpleProgressBar);
        NoInternetlayout = (RelativeLayout) v.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) v.findViewById(R.id.refresh_layout_click);
        more_playstore = (ImageView) v.findViewById(R.id.more_playstore);
        more_retry = (ImageView) v.findViewById(R.id.more_retry);
        server_img = (ImageView) v.findViewById(R.id.server_img);
        simpleProgressBar1 = (ProgressBar) v.findViewById(R.id.simpleProgressBar1);
        relativeLayout1 = (RelativeLayout) v.findViewById(R.id.relativeLayout1);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.activity_main_swipe_refresh_layout);
        more_server = (ImageView) v.findViewById(R.id.more_server);

        gv.setHasFixedSize(true);
        // Makes the first task for this view show the full-screen spinner.
        isFirst = true;

        more_theme.setClickable(true);

        more_playstore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.w("msg", "more--");
                try {


                    // Opens a store link built from the more_app string resource plus
                    // Utils.more_app; a device with no handler for it gets a toast instead of a
                    // crash.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_app) + Utils.more_app));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getActivity(), "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }


            }
        });

        relativeLayout1.setVisibility(View.GONE);

        try {
            Glide.with(getActivity()).load(R.drawable.server_error).into(more_server);
        } catch (Exception e) {

        }

        // The old static list is set aside because setAdapter replaces models. It is copied back
        // only when this instance has already fetched pages (LastThemeCount > 0), so a recreated
        // view shows the earlier items without refetching.
        ArrayList<OnlineThemeModel> loaded = models;
        setAdapter();
        if (LastThemeCount > 0) {
            models.addAll(loaded);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging with offset zero and a new generation, so pending tasks' results
                // are dropped; it also asks for the full-screen spinner and binds an empty list
                // and adapter.
                LastThemeCount = 0;
                loadGeneration++;
                isFirst = true;
                setAdapter();
                // From SDK 11, execute() queues tasks on one serial thread, so the refresh task
                // goes to the thread pool and does not wait behind a pending page request.
                if (Build.VERSION.SDK_INT >= 11) {
                    new GetThemeData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allURL.ANIMATED_THEME, LastThemeCount + "");
                } else {
                    new GetThemeData().execute(allURL.ANIMATED_THEME, LastThemeCount + "");
                }
                // Set after the call, so onPreExecute (run synchronously inside the execute call)
                // still saw the earlier value. The swipe indicator stops at once because the task
                // shows its own progress bar.
                mLoading = true;

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


        // Initial load for this view; it is skipped when paging has ended or a task is still
        // pending, for example when the view is recreated mid-request.
        if (!isEnded) {
            if (!mLoading) {
                new GetThemeData().execute(allURL.ANIMATED_THEME, LastThemeCount + "");
            }
        }

        gv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Defers the position checks to a later message on the main thread, after the
                // current scroll callback has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {


                        int totalItemCount = mLayoutManager.getItemCount();


                        int lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                        int firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();


                        // Load the next page once the last item is fully visible
                        if ((totalItemCount - 1) <= lastVisibleItem && firstVisibleItem >= 0) {
                            // Example: with 20 items, a fetch starts once position 19 is
                            // completely visible. firstVisibleItem is -1 when no item is
                            // completely visible, and that state is excluded. The request also
                            // needs no pending task and isEnded false, and it uses LastThemeCount
                            // as its offset.
                            if (!mLoading && !isEnded) {
                                scroll_counter++;

                                new GetThemeData().execute(allURL.ANIMATED_THEME, LastThemeCount + "");
                            }
                        }

                    }
                });
            }
        });


        refresh_layout_click.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without a connection the tap does nothing; otherwise the list is cleared and
                // offset "0" is requested with the full-screen spinner showing.
                if (isNetworkAvailable()) {
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    mLoading = true;
                    mLoading = true;
                    models.clear();

                    new GetThemeData().execute(allURL.ANIMATED_THEME, "0");


                }
            }
        });

        more_retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Unlike the other retry, this one rebinds a fresh adapter first, even when
                // offline, before clearing and requesting offset "0".
                setAdapter();
                if (isNetworkAvailable()) {


                    mLoading = true;
                    mLoading = true;
                    models.clear();
                    simpleProgressBar.setVisibility(View.VISIBLE);
                    new GetThemeData().execute(allURL.ANIMATED_THEME, "0");


                }
            }
        });


        return v;

    }

    private boolean isNetworkAvailable() {
        // No active network and a disconnected one both count as unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Any exception from the lookup, such as the package not being found, counts as not installed;
     * the result is used to hide themes whose app is already present.
     */
    private boolean isAppInsatlled(String packagename) {
        boolean found = true;
        try {
            pm.getPackageInfo(packagename, 1);
        } catch (Exception e) {
            found = false;
        }
        return found;

    }

    /**
     * Each of these layout helpers sets the grid, the no-internet layout and the more-themes
     * layout to one state; rel_image is switched separately by the callers.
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

    public void hideAllLayout() {
        more_theme.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.GONE);

    }

    public void showMoreThemeLayout() {
        more_theme.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);

    }


    //region Json_Class
    class GetThemeData extends AsyncTask<String, String, String> {
        /**
         * Captures loadGeneration when the task object is created on the main thread;
         * onPostExecute compares it against the current value to discard stale results.
         */
        private final int generation = loadGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            more_theme.setVisibility(View.GONE);
            rel_image.setVisibility(View.GONE);
            gv.setVisibility(View.VISIBLE);
            NoInternetlayout.setVisibility(View.GONE);
            // isFirst selects the full-screen spinner. Otherwise the footer spinner appears only
            // if no caller set mLoading beforehand, so the refresh and retry paths do not show
            // both.
            if (isFirst || (NoInternetlayout.getVisibility() == View.VISIBLE)) {
                simpleProgressBar.setVisibility(View.VISIBLE);
                isFirst = false;
            } else {
                if (!mLoading) {
                    relativeLayout1.setVisibility(View.VISIBLE);
                    simpleProgressBar1.setVisibility(View.VISIBLE);
                }
            }
            // Set here so a task started by any path blocks the scroll and visibility triggers
            // until onPostExecute.
            mLoading = true;
        }


        @Override
        protected String doInBackground(String... f_url) {
            try {

                HttpClient httpClient = new DefaultHttpClient();
                // f_url[0] is the endpoint and f_url[1] the offset; the form also sends the page
                // size from Data.THEME_LOAD_AT_TIME and the stored app version code.
                HttpPost httpPost = new HttpPost(f_url[0]);
                HttpParams params1 = httpClient.getParams();
                // 5000 ms socket and connect timeouts. A timeout is an IOException and yields
                // null, which onPostExecute treats as no network.
                HttpConnectionParams.setSoTimeout(params1, 5000);
                HttpConnectionParams.setConnectionTimeout(params1, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("identifier", "" + f_url[1]));
                nameValuePairs.add(new BasicNameValuePair("pack_limit", "" + Data.THEME_LOAD_AT_TIME));
                String version_code = PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE);
                nameValuePairs.add(new BasicNameValuePair("version", "" + version_code));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = null;

                response = httpClient.execute(httpPost);


                HttpEntity httpEntity = response.getEntity();

                if (httpEntity != null) {
                    // Trimmed so that surrounding whitespace does not upset the server-error text
                    // comparison or the JSON parsing.
                    String responsevalue = EntityUtils.toString(httpEntity).trim();
                    return responsevalue;

                } else {
                    return null;
                }


            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Results from before a swipe refresh are dropped without touching the spinners or
            // mLoading; the refresh's own task resets those.
            if (generation != loadGeneration) {
                return;
            }

            relativeLayout1.setVisibility(View.GONE);
            simpleProgressBar1.setVisibility(View.GONE);
            simpleProgressBar.setVisibility(View.GONE);


            mLoading = false;
            if (result != null) {
                // A body equal to this server error text ends paging, and the more-themes layout
                // appears only if nothing was loaded before.
                if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {


                    try {


                        JSONObject object = new JSONObject(result);
                        String response = object.getString("response");
                        // Any response other than "true" means the server sent an image to show in
                        // place of the list. The grid and other layouts are hidden, and rel_image
                        // stays visible with that image.
                        if (!response.matches("true")) {
                            Log.w("msg", "contacts.online()_more11==");
                            String img = object.getString("img");
                            Log.w("msg", "img===" + img);
                            rel_image.setVisibility(View.VISIBLE);

                            hideAllLayout();
                            Glide.with(getActivity()).load(img).into(server_img);
                            return;
                        } else {

                            JSONArray json_theme = object.getJSONArray("theme_list");

                            // An empty theme_list marks the end and returns, leaving the current
                            // layout as it is. Example: offset 20 with 10 entries returned moves
                            // LastThemeCount to 30, even if some of them are filtered out below.
                            if (json_theme.length() > 0) {
                                LastThemeCount += json_theme.length();
                                isEnded = false;
                            } else {
                                isEnded = true;
                                return;
                            }
                            if (json_theme != null) {
                            } else {
                                isEnded = false;
                            }

                            for (int i = 0; i < json_theme.length(); i++) {


                                JSONObject c = json_theme.getJSONObject(i);
                                String name = c.getString("name");

                                String pkgname = c.getString("pkg_name");
                                String thumb = c.getString("preview_img");
                                String count = c.getString("user_hit");
                                String action = "http://play.google.com/store/apps/details?id=" + pkgname;
                                String big_image = c.getString("big_preview_new");


                                String apply_button = c.getString("apply_button");
                                String is_ad = c.getString("is_ad");
                                String theme_text_color = c.getString("theme_text_color");
                                String isPremium = c.getString("isPremium");
                                String themetype = c.getString("theme_type");
                                // Optional fields: a missing key leaves null, or "0" for the
                                // free-download flag, instead of abandoning the whole page.
                                String small_thumb = null;
                                try {

                                    small_thumb = c.getString("theme_small_preview");
                                } catch (JSONException e) {

                                }
                                String linktodownload = null;
                                try {

                                    linktodownload = c.getString("theme_direct_download_link");
                                } catch (JSONException e) {

                                }
                                String directAvb = null;
                                try {

                                    directAvb = c.getString("theme_direct_available");
                                } catch (JSONException e) {

                                }
                                String directDownload_Available = "0";
                                try {

                                    directDownload_Available = c.getString("is_theme_direct_download_free");
                                } catch (JSONException e) {

                                }
                                String theme_color = null;
                                try {

                                    theme_color = c.getString("theme_color");
                                } catch (Exception e) {
                                }

                                // A theme is added only if its package is not installed and no
                                // file named after it exists under Data.Theme_Download_Path; each
                                // add notifies the adapter.
                                if (!isAppInsatlled(pkgname)) {
                                    if (!models.contains(name)) {
                                        adlogic++;
                                        if (!new File(Data.Theme_Download_Path + name).exists()) {

                                            models.add(new OnlineThemeModel(name, thumb, big_image,
                                                    apply_button, action, count, pkgname, is_ad, theme_color, theme_text_color, small_thumb, linktodownload, directAvb, directDownload_Available, isPremium, themetype));
                                            AnimatedThemeFragment.this.adapter.notifyDataSetChanged();
                                        }
                                    }
                                }


                            }

                            Log.w("msg", "model_size==" + models.size());
                            // If every returned theme was filtered out and nothing was loaded
                            // before, the more-themes layout replaces the grid; otherwise the grid
                            // is shown.
                            if (models.size() == 0) {
                                rel_image.setVisibility(View.GONE);
                                showMoreThemeLayout();
                                return;
                            }
                            rel_image.setVisibility(View.GONE);
                            hideNetwordErrorLayout();
                            return;

                        }


                    } catch (JSONException e1) {

                    }
                    // Reached only when the JSON is malformed or lacks a required key; an empty
                    // list then shows the more-themes layout together with rel_image.
                    if (models.size() <= 0) {
                        rel_image.setVisibility(View.VISIBLE);
                        showMoreThemeLayout();

                    }

                } else {
                    Log.w("msg", "contacts.online()_more12==");
                    isEnded = true;

                    if (models.size() <= 0) {
                        rel_image.setVisibility(View.VISIBLE);
                        showMoreThemeLayout();

                    }
                }


            } else {
                Log.w("msg", "contacts.online()_more13==");
                // Null means a network or HTTP failure. Paging stops, and the no-internet layout
                // replaces the grid only when nothing has been loaded yet.
                isEnded = true;
                if (models.size() <= 0) {
                    showNetwordErrorLayout();
                    rel_image.setVisibility(View.GONE);
                }

            }


        }

    }


    //endregion


}
