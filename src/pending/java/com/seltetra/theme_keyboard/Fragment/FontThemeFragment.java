/*
 * Shows a grid of downloadable keyboard fonts in the DIY screen. onCreateView sets up a six-column
 * RecyclerView whose FontThemeAdpter wraps the fontitems list by reference, then starts SetFont
 * unless an earlier fetch set isEnded. SetFont POSTs the app version, parses "font_list", appends
 * entries to fontitems and then notifies the adapter, so the list and the adapter must exist
 * before the response arrives. When the page becomes visible, setMenuVisibility sends five font
 * setting titles to the hosting DiyActivity and sets shared flags in Data.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Model.FontFreeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.FontThemeAdpter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.GridSpacingItemDecoration;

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

public class FontThemeFragment extends Fragment {
    View v1;
    RecyclerView gv;
    ArrayList<FontFreeModel> models = new ArrayList<>();
    ProgressBar progress;
    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    private FontThemeAdpter adapter;
    Context mContext;
    /**
     * The adapter is built over this same instance. SetFont appends to it and then calls
     * notifyDataSetChanged, and it is replaced only in onCreateView before a new adapter is made.
     */
    private ArrayList<FontFreeModel> fontitems = new ArrayList<>();
    private ArrayList<CustomBgTitle> bg_title;
    /**
     * Set after each parsed response to whether the font array had at most one element: 0 or 1
     * gives true, 3 gives false. While it is true, onCreateView keeps the existing fontitems and
     * skips the fetch, and the value persists across view recreation on the same fragment
     * instance.
     */
    private boolean isEnded = false;

    public FontThemeFragment() {
    }

    /**
     * mContext must be a DiyActivity for setMenuVisibility, and it is also the context used for
     * the adapter and the version lookup. The no-argument constructor leaves it null.
     */
    @SuppressLint("ValidFragment")
    public FontThemeFragment(Context context) {
        this.mContext = context;
    }

    /**
     * When the page becomes visible, builds five titles tagged "from_font" and sets
     * Data.isTextColor and Data.fragSettingvisible to true. If mContext is set, it asks the host
     * to show the settings panel, take these titles and load "from_font" at index 0. Nothing
     * happens when the page is hidden.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            bg_title = new ArrayList<CustomBgTitle>();
            bg_title.add(new CustomBgTitle("COLOR", "from_font"));
            bg_title.add(new CustomBgTitle("SIZE", "from_font"));
            bg_title.add(new CustomBgTitle("SHADOW", "from_font"));
            bg_title.add(new CustomBgTitle("SUGGEST COLOR", "from_font"));
            bg_title.add(new CustomBgTitle("SUGGEST SIZE", "from_font"));
            Data.isTextColor = true;
            Data.fragSettingvisible = true;
            if (mContext != null) {
                ((DiyActivity) mContext).ShowDiySetting();
                ((DiyActivity) mContext).settitle_Bg(bg_title);
                ((DiyActivity) mContext).getDiy_bgsetting("from_font", 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v1 = inflater.inflate(R.layout.fragment_diy_font, container, false);
        gv = (RecyclerView) v1.findViewById(R.id.gridView1);
        progress = (ProgressBar) v1.findViewById(R.id.progress);
        NoInternetlayout = (RelativeLayout) v1.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) v1.findViewById(R.id.refresh_layout_click);
        // A fresh list is made only while more data is expected; once isEnded is true, the loaded
        // items are kept for the new view.
        if (!isEnded) {
            fontitems = new ArrayList<>();
        }
        // Six spans across, with the decoration added at zero spacing.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        gv.setLayoutManager(gridLayoutManager);
        gv.setHasFixedSize(true);
        int spacingInPixels = 0;
        gv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        // When this check fails, the new RecyclerView gets no adapter, so fetched items are not
        // displayed in this view.
        if (isAdded() && mContext != null) {
            adapter = new FontThemeAdpter(mContext, this, fontitems);
            gv.setAdapter(adapter);
        }
        if (!isEnded) {
            if (isNetworkAvailable()) {
                hideNetwordErrorLayout();
                progress.setVisibility(View.VISIBLE);
                new SetFont().execute(allURL.DIY_FONT);
            } else {
                progress.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }
        } else if (adapter != null && isAdded()) {
            // Reached when isEnded is true: the stored items are reused and the adapter is only
            // refreshed.
            adapter.notifyDataSetChanged();
        }
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("msg", "net_avialable==" + isNetworkAvailable());
                Log.w("msg", "net_endend==" + isEnded);
                // Refresh fetches whatever the value of isEnded.
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetFont().execute(allURL.DIY_FONT);
                } else {
                    progress.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }
            }
        });
        return v1;
    }

    /**
     * Fetches the font list. doInBackground POSTs only the version field and returns the trimmed
     * body, or null on an I/O or URL failure. onPostExecute runs on the UI thread and extends
     * fontitems.
     */
    public class SetFont extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = null;
            HttpClient httpclient = null;
            HttpParams httpParams = null;
            try {
                // Create new HttpClient and Post Header
                httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(strings[0]);
                httpParams = httpclient.getParams();
                // 5000 ms for both socket reads and connecting; hitting either ends in the catch
                // and a null result.
                HttpConnectionParams.setSoTimeout(httpParams, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(mContext, PreferenceKeys.APP_VERSION_CODE)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                String encoding = null;
                if (entity != null) {
                    encoding = EntityUtils.toString(entity).trim();
                }
                return encoding;
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            // Skips all list and adapter work once the fragment is no longer attached, but the
            // progress bar is hidden in every case.
            if (isAdded()) {
                try {
                    models = new ArrayList<>();
                    // A null body leaves fontitems and isEnded unchanged and shows no error
                    // layout.
                    if (s != null) {
                        JSONObject jsnobject = new JSONObject(s);
                        JSONArray jsonArray = jsnobject.getJSONArray("font_list");
                        // Computed from the raw array before any items are added.
                        isEnded = jsonArray.length() <= 1;
                        // Each parsed response appends, without clearing, a Default entry with
                        // empty URLs and then one entry per server font, so 3 fonts add 4 entries.
                        fontitems.add(new FontFreeModel("Default", "online", "", ""));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            // The keys name, preview_img and font_file are required. A missing one
                            // throws, the items already appended stay in fontitems, and the
                            // adapter is still notified.
                            String font_name = explrObject.getString("name");
                            String font_preview = explrObject.getString("preview_img");
                            String font_file = explrObject.getString("font_file");
                            fontitems.add(new FontFreeModel(font_name, "online", allURL.URL_PREFIX + font_preview, allURL.URL_PREFIX + font_file));
                        }
                    }
                } catch (JSONException e) {

                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            progress.setVisibility(View.GONE);
        }
    }


    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        gv.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the system service through getActivity(), so the fragment must be attached. Returns
     * true only for an active, connected network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
