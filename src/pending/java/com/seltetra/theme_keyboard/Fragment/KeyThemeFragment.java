/*
 * Shows a paged grid of keyboard key themes fetched from a server, inside a DIY editing screen.
 * Pages are requested by an AsyncTask that POSTs an offset and a page size, then appends the
 * parsed themes to the list the grid adapter shows. The offset, the loading flag and the end flag
 * are shared by the first load, the scroll listener, the retry buttons and the visibility
 * callback, so they never fetch the same page twice while one request is running. Three layouts
 * (grid, no-internet, server error) are switched so that only one is visible at a time.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Model.KeyThemeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.KeyThemeAdpter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;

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

public class KeyThemeFragment extends Fragment {

    View v1;
    GridView gv;
    Context mContext;
    private KeyThemeAdpter adapter;
    /**
     * Backing list handed to the adapter in onCreateView; it lives as long as the fragment, so a
     * recreated view shows themes already loaded.
     */
    ArrayList<KeyThemeModel> models = new ArrayList<>();
    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    private Button server_retry;
    ProgressBar progress, progreess;
    RelativeLayout simpleProgressBar1, server_lay;
    /**
     * Set once a response brings no items or fails, which stops further scroll-driven loads.
     */
    private boolean isEnded = false;
    /**
     * True from onPreExecute until onPostExecute, so a scroll during a request starts no second
     * one.
     */
    private boolean isLoading = false;
    /**
     * Running count of themes received, sent as the "identifier" offset; after a 60-item page and
     * a 30-item page it is 90.
     */
    private int LastThemeCount = 0;
    /**
     * First visible grid position seen on the previous scroll callback, used to detect downward
     * movement.
     */
    private int myLastVisiblePos = 0;
    private String name;
    private String preview_img;
    private String key_data;
    private ArrayList<CustomBgTitle> bg_title;
    private ArrayList<CustomBgClass> bg;

    public KeyThemeFragment() {

    }

    @SuppressLint("ValidFragment")
    public KeyThemeFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            try {
                if (getActivity() != null) {

                    if (isNetworkAvailable()) {

                        if (models.size() == 0) {

                            if (!isEnded && !isLoading) {

                                progress.setVisibility(View.VISIBLE);
                                Log.w("msg", "setMenuVisibility== ");
                                new SetKey().execute(allURL.DIY_KEY, "" + LastThemeCount, "60");
                            }
                        }
                    }

                }
            } catch (Exception e) {
            }

            bg_title = new ArrayList<CustomBgTitle>();
            bg_title.add(new CustomBgTitle("TRANSPARANCY", "from_key"));
            bg_title.add(new CustomBgTitle("HEIGHT", "from_key"));

            Data.fragSettingvisible = true;

            if (mContext != null) {

                ((DiyActivity) mContext).settitle_Bg(bg_title);
                ((DiyActivity) mContext).getDiy_bgsetting("from_key", 0);
                ((DiyActivity) mContext).ShowDiySetting();

                ((DiyActivity) mContext).hideDiyhintText();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v1 = inflater.inflate(R.layout.fragment_diy_key, container, false);

        gv = v1.findViewById(R.id.gridView1);
        NoInternetlayout = v1.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = v1.findViewById(R.id.refresh_layout_click);

        server_retry = v1.findViewById(R.id.server_retry);
        progress = v1.findViewById(R.id.progress);

        // Taken before the grid has any items, so the first scroll compares against the initial
        // position.
        myLastVisiblePos = gv.getFirstVisiblePosition();

        simpleProgressBar1 = v1.findViewById(R.id.simpleProgressBar1);
        server_lay = v1.findViewById(R.id.server_lay);

        int progressBarColor = Color.parseColor("#9B9B9B");
        progreess = v1.findViewById(R.id.progreess);
        // MULTIPLY tints the bottom spinner's drawable grey instead of replacing its colour.
        progreess.getIndeterminateDrawable().setColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY);

        adapter = new KeyThemeAdpter(mContext, models, getActivity());
        gv.setAdapter(adapter);

        if (!isEnded && !isLoading) {
            if (isNetworkAvailable()) {
                hideNetwordErrorLayout();
                progress.setVisibility(View.VISIBLE);
                Log.w("msg", "oncreate== ");
                new SetKey().execute(allURL.DIY_KEY, "" + LastThemeCount, "60");
            } else {
                showNetwordErrorLayout();
            }
        } else if (models.isEmpty()) {
            showNetwordErrorLayout();
        } else {
            progress.setVisibility(View.GONE);
            hideNetwordErrorLayout();
            adapter.notifyDataSetChanged();
        }

        gv.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Fires on every scroll callback, but only a rise in the first visible position
            // counts. Moving from 0 to 2 triggers a 30-item load, while 2 to 1 does not.
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int currentFirstVisPos = view.getFirstVisiblePosition();
                // Load the next page when scrolling down
                if (currentFirstVisPos > myLastVisiblePos) {
                    if (isEnded == false && !isLoading) {
                        Log.w("msg", "LastThemeCount_key==" + LastThemeCount);
                        new KeyThemeFragment.SetKey().execute(allURL.DIY_KEY, "" + LastThemeCount, "30");
                    }
                    if (isEnded) {
                        // Once the end is reached, both spinners are hidden so no loading
                        // indicator lingers at the bottom.
                        progress.setVisibility(View.GONE);
                        simpleProgressBar1.setVisibility(View.GONE);
                    }
                }
                // Updated on every callback, so the next comparison is against the latest
                // position.
                myLastVisiblePos = currentFirstVisPos;

            }
        });

        // Retries with the current offset, so items already loaded are not requested again.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("msg", "net_avialable_key==" + isNetworkAvailable());
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetKey().execute(allURL.DIY_KEY, "" + LastThemeCount, "60");
                } else {
                    showNetwordErrorLayout();
                }

            }
        });

        server_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("msg", "net_avialable_key==" + isNetworkAvailable());
                if (isNetworkAvailable()) {
                    progress.setVisibility(View.VISIBLE);
                    hideNetwordErrorLayout();
                    new SetKey().execute(allURL.DIY_KEY, "" + LastThemeCount, "60");
                } else {
                    progress.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }

            }
        });

        return v1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide's request manager is torn down only when the activity itself is finishing, not
        // when only this fragment goes away.
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Needs an attached activity; it counts a network as available only when an active one exists
     * and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Each of these three methods leaves exactly one of grid, no-internet layout and server layout
     * visible.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
        server_lay.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
        server_lay.setVisibility(View.GONE);
    }

    public void showServerLayout() {
        gv.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.GONE);
        server_lay.setVisibility(View.VISIBLE);
    }

    class SetKey extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isLoading = true;
            simpleProgressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(params[0]);
                HttpParams httpParameters = client.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("identifier", "" + params[1]));
                nameValuePairs.add(new BasicNameValuePair("pack_limit", "" + params[2]));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE)));

                post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    String jsonStr = EntityUtils.toString(entity).trim();

                    return jsonStr;
                }

            } catch (MalformedURLException ex) {

                return null;
            } catch (IOException io) {

                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            // Both spinners are cleared first, whatever the outcome.
            progress.setVisibility(View.GONE);

            try {

                isLoading = false;
                simpleProgressBar1.setVisibility(View.GONE);

                if (string != null) {

                    JSONObject json_main = new JSONObject(string);
                    // A body without a "key_list" array throws JSONException and goes to the catch
                    // below.
                    JSONArray json_array = json_main.getJSONArray("key_list");

                    // The offset grows by the number of items received, before the empty check, so
                    // an empty page leaves it unchanged.
                    LastThemeCount = LastThemeCount + json_array.length();

                    // An empty page sets isEnded and returns at once, so the notify below the try
                    // is skipped.
                    if (json_array.length() == 0) {
                        isEnded = true;
                        return;
                    } else {
                        isEnded = false;
                        if (json_array == null) {
                            isEnded = false;
                        }

                        hideNetwordErrorLayout();
                        for (int i = 0; i < json_array.length(); i++) {
                            JSONObject json = json_array.getJSONObject(i);
                            name = json.getString("name");
                            preview_img = json.getString("preview_img");
                            key_data = json.getString("key_data");

                            // Each preview path from the server is relative and gets the URL
                            // prefix; themes are appended so earlier pages stay in place.
                            models.add(new KeyThemeModel(name, allURL.URL_PREFIX + preview_img, key_data));
                        }

                        if (models.size() == 0) {
                            showServerLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed or empty response ends paging. The error layout appears only when
                    // nothing has been loaded yet, so a later failure keeps the themes already
                    // shown.
                    isEnded = true;

                    if (models.size() <= 0) {
                        showServerLayout();
                    }

                }

            } catch (JSONException e) {
                // Malformed JSON is handled like a failed request, but it does not set isEnded, so
                // scrolling can try again.
                if (models.size() <= 0) {
                    showServerLayout();
                }

            }
            // Guarded by isAdded because the task can finish after the fragment has been detached.
            if (isAdded()) {
                adapter.notifyDataSetChanged();
            }

        }
    }

}
