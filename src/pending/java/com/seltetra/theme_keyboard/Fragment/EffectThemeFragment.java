/*
 * Shows a grid of key-press popup effects fetched from a server inside the DIY keyboard screen.
 * onCreateView checks connectivity and starts GeteEffectPack. That task POSTs the app version and
 * a screen density bucket, parses the "effect_list" JSON on the UI thread and installs an
 * EffectListDIYAdapter that holds a callback from the host. When the page becomes visible,
 * setMenuVisibility pushes a single title into the hosting DiyActivity. The refresh control
 * repeats the same connectivity check and fetch, and showNetwordErrorLayout and
 * hideNetwordErrorLayout toggle the error layout and the grid in opposite directions.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Model.EffectThemeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.EffectListDIYAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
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

@SuppressLint("ValidFragment")
public class EffectThemeFragment extends Fragment {
    View v1;
    GridView gv;
    ProgressBar progress;
    RelativeLayout NoInternetlayout;
    MaterialRippleLayout refresh_layout_click;
    /**
     * Replaced with a fresh list on every completed fetch, and the adapter built in that fetch
     * receives the new instance.
     */
    ArrayList<EffectThemeModel> models = new ArrayList<>();
    EffectListDIYAdapter adapter;
    /**
     * Handed straight to the adapter; this fragment never invokes it itself.
     */
    DiyActivity.effectCallback effectCallback;
    /**
     * Set only by the two-argument constructor. With the no-argument constructor it stays null, so
     * setMenuVisibility skips the activity calls and the adapter is built with a null context.
     */
    Context mContext;
    private ArrayList<CustomBgTitle> bg_title;

    public EffectThemeFragment() {
    }

    /**
     * The context must be a DiyActivity, because setMenuVisibility casts it to one.
     */
    @SuppressLint("ValidFragment")
    public EffectThemeFragment(Context context, DiyActivity.effectCallback callback) {
        this.mContext = context;
        this.effectCallback = callback;
    }

    /**
     * When the page becomes visible, rebuilds the one-entry title list tagged "from_effect". If
     * mContext is set, it then asks the host to take that list, passes "from_effect" with index 0
     * to getDiy_bgsetting, and hides the hint text.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("KEY PRESS POPUP", "from_effect"));
            if (mContext != null) {
                ((DiyActivity) mContext).settitle_Bg(bg_title);
                ((DiyActivity) mContext).getDiy_bgsetting("from_effect", 0);
                ((DiyActivity) mContext).hideDiyhintText();
            }
        }
        // Cleared on every call, whether the page is being shown or hidden.
        Data.fragSettingvisible = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v1 = inflater.inflate(R.layout.fragment_effectheme, container, false);
        gv = (GridView) v1.findViewById(R.id.gridView1);
        progress = (ProgressBar) v1.findViewById(R.id.progress);
        NoInternetlayout = (RelativeLayout) v1.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) v1.findViewById(R.id.refresh_layout_click);

        // Fetches at once when a network is up. Otherwise only the error layout appears, and the
        // grid stays hidden until refresh is tapped.
        if (isNetworkAvailable()) {
            new GeteEffectPack().execute(allURL.EFFECT);
        } else {
            showNetwordErrorLayout();
        }

        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    new GeteEffectPack().execute(allURL.EFFECT);
                } else {
                    showNetwordErrorLayout();
                }
            }
        });
        return v1;
    }

    /**
     * One fetch per instance: onPreExecute shows the progress bar and the grid, doInBackground
     * returns the raw body or null, and onPostExecute rebuilds models and the adapter on the UI
     * thread. A new instance is created for every fetch, since an AsyncTask runs only once.
     */
    class GeteEffectPack extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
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
                // Both the read and connect timeouts are 5000 ms; hitting either raises an
                // IOException and yields null.
                HttpConnectionParams.setSoTimeout(httpParams, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                // The "" + prefix turns the value into text, so a null preference is sent as
                // "null".
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE)));
                // Sends the bucket chosen by checkdensity, for example "xxhdpi" on a 480 dpi
                // screen.
                nameValuePairs.add(new BasicNameValuePair("density", "" + checkdensity(getActivity())));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();
                }
                // An I/O or URL failure is swallowed and returns null, which onPostExecute treats
                // as "no data" and answers with the error layout.
                return result;
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            progress.setVisibility(View.GONE);
            // Creates the effect download directory if it is missing; mkdir creates only the last
            // path segment.
            File FontDownloadDirectory = new File(Data.effect_file_path);
            models = new ArrayList<>();
            if (!FontDownloadDirectory.exists()) {
                FontDownloadDirectory.mkdir();
            }
            // An entry with all-empty fields always takes position 0, so server entry i ends up at
            // position i+1 of models.
            models.add(new EffectThemeModel("", "", "", ""));
            if (json != null) {

                Log.w("msg", "result==" + json);
                // A body matching this server error text is skipped entirely: no adapter is set,
                // and the grid keeps whatever it showed before.
                if (!json.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {

                        JSONObject jsnobject = new JSONObject(json);
                        // Each element needs Id, Name, Preview and File strings. A missing key
                        // throws JSONException, which drops the whole list and leaves the previous
                        // adapter in place. Preview and File get URL_PREFIX prepended.
                        JSONArray jsonArray = jsnobject.getJSONArray("effect_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            String effect_id = explrObject.getString("Id");
                            String effect_name = explrObject.getString("Name");
                            String effect_preview = explrObject.getString("Preview");
                            String effect_file = explrObject.getString("File");
                            models.add(new EffectThemeModel(effect_id, effect_name, allURL.URL_PREFIX + effect_preview, allURL.URL_PREFIX + effect_file));
                        }
                        // A new adapter is built per fetch over the freshly created models list.
                        adapter = new EffectListDIYAdapter(mContext
                                , EffectThemeFragment.this, models, effectCallback);
                        gv.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // Only a null body shows the error layout here; a null body comes from a network
                // failure or an absent entity.
                showNetwordErrorLayout();
            }
        }
    }


    /**
     * Maps densityDpi to a bucket name: 320 and below gives xhdpi, 640 and above gives xxxhdpi,
     * and anything in between gives xxhdpi, so 480 gives xxhdpi. Any exception falls back to
     * xhdpi.
     */
    private String checkdensity(Activity mContext) {
        String density = "xhdpi";
        try {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int densityDpi = (int) (metrics.densityDpi);
            if (densityDpi <= 320) {
                density = "xhdpi";
            } else if (densityDpi >= 640) {
                density = "xxxhdpi";
            } else {
                density = "xxhdpi";
            }
        } catch (Exception e) {
            density = "xhdpi";
        }
        return density;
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
     * true only when an active network reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
