/*
 * Shows a paged grid of animated background themes inside the DIY screen. Pages come from a
 * form-encoded POST, and the JSON reply is parsed into the shared models list that the grid
 * adapter reads. A fetch starts when the view is first built, when the user scrolls down, when
 * either retry control is tapped, or when the page becomes visible with no items while the
 * no-internet layout is showing. mLoading and isEnded gate the scroll trigger, and LastThemeCount
 * is the running offset sent with each request. Helper methods switch between the grid, the
 * no-internet layout and the server-error layout based on connectivity and whether any items are
 * loaded.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Model.GifBackgroundThemeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.GifThemeAdpter;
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

public class GifBackgroundThemeFragment extends Fragment {

    View rootView;
    Context mContext;
    /**
     * Callback handed to the grid adapter. It is null when the no-argument constructor is used.
     */
    DiyActivity.gifDialogInterface mGifDialogInterface;

    private SharedPreferences.Editor edit;
    GridView gv;
    ProgressBar progreess;
    private int requestMode = 1000;
    ArrayList<GifBackgroundThemeModel> models = new ArrayList<>();
    private GifThemeAdpter adapter;
    /**
     * Spinner hidden at the start of every onPostExecute. It is shown only by setMenuVisibility
     * and the retry handlers, whereas progreess is only tinted grey.
     */
    ProgressBar progress;
    /**
     * Set when a batch has at most one entry or a request returns null. It stops the scroll
     * listener from fetching and is cleared only by a later batch of two or more entries.
     */
    private boolean isEnded = false;
    /**
     * True from onPreExecute until onPostExecute runs, so a scroll during a pending request does
     * not start a second one.
     */
    private boolean mLoading = false;
    private ArrayList<CustomBgTitle> bg_title;

    /**
     * First visible grid position at the previous scroll callback. A larger current position means
     * the user scrolled down.
     */
    private int myLastVisiblePos;
    SharedPreferences prefs;
    /**
     * Total entries received so far, sent as the identifier so the server returns the next slice.
     * For example, after a 60-entry page and a 30-entry page it is 90.
     */
    private int LastThemeCount = 0;
    private Button server_retry;
    private String GIF_Small_Bg, GIF_Big_Bg;
    private String path;
    private ArrayList<CustomBgClass> bg;
    private String cat_name;
    MaterialRippleLayout refresh_layout_click;
    RelativeLayout NoInternetlayout, server_lay, simpleProgressBar1;

    /**
     * Leaves mContext and mGifDialogInterface null, so setMenuVisibility then skips every
     * DiyActivity call.
     */
    public GifBackgroundThemeFragment() {

    }

    @SuppressLint("ValidFragment")
    public GifBackgroundThemeFragment(Context mContext, DiyActivity.gifDialogInterface mGifDialogInterface) {
        this.mContext = mContext;
        this.mGifDialogInterface = mGifDialogInterface;


    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {

            try {
                if (getActivity() != null && isNetworkAvailable()) {
                    if (models.size() == 0) {
                        if (NoInternetlayout.getVisibility() == View.VISIBLE) {
                            progress.setVisibility(View.VISIBLE);
                            Log.w("msg", "menuVisible");
                            // Argument order is URL, offset, page size; the first page asks for 60
                            // entries.
                            new SetBackground().execute(allURL.DIY_GIF, LastThemeCount + "", "60");
                        }
                    }
                }

            } catch (Exception e) {
            }

            // Rebuilt on every visibility change, so the activity always receives a fresh two-tab
            // list tagged "from_gif".
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("TEXT COLOR", "from_gif"));
            bg_title.add(new CustomBgTitle("MENU COLOR", "from_gif"));
            Data.isMenuColor = true;
            Data.fragSettingvisible = true;

            if (mContext != null) {
                ((DiyActivity) mContext).settitle_Bg(bg_title);
                ((DiyActivity) mContext).getDiy_bgsetting("from_gif", 0);
                ((DiyActivity) mContext).ShowDiySetting();
                ((DiyActivity) mContext).hideDiyhintText();
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_giftheme_background, container, false);

        prefs = getActivity().getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        edit = prefs.edit();

        gv = (GridView) rootView.findViewById(R.id.gridView1);
        NoInternetlayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) rootView.findViewById(R.id.refresh_layout_click);
        server_retry = (Button) rootView.findViewById(R.id.server_retry);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);


        // Seeds the scroll comparison so the callback fired when the listener is attached does not
        // count as a downward scroll.
        myLastVisiblePos = gv.getFirstVisiblePosition();

        simpleProgressBar1 = (RelativeLayout) rootView.findViewById(R.id.simpleProgressBar1);
        server_lay = (RelativeLayout) rootView.findViewById(R.id.server_lay);

        int color = Color.parseColor("#9B9B9B");
        progreess = (ProgressBar) rootView.findViewById(R.id.progreess);
        progreess.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY);

        if (isAdded()) {
            adapter = new GifThemeAdpter(mContext, this, models, mGifDialogInterface);
            gv.setAdapter(adapter);
        }

        // A load has already run or is running, as when the view is rebuilt for a fragment whose
        // fields survived. No request is sent; the layout just follows whether any items exist.
        if (isEnded || mLoading) {
            if (models.isEmpty()) {
                showNetwordErrorLayout();
            } else {
                hideNetwordErrorLayout();
            }
        } else {
            // Sent even when offline. The request then fails with an IOException, returns null,
            // and onPostExecute marks the list ended.
            new SetBackground().execute(allURL.DIY_GIF, LastThemeCount + "", "60");
            if (isNetworkAvailable()) {
                hideNetwordErrorLayout();
            } else {
                showNetwordErrorLayout();
            }
        }


        gv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int itemCount, int total) {
                int currentPosition = view.getFirstVisiblePosition();
                // load the next page when scrolling down
                if (currentPosition > myLastVisiblePos) {
                    if (!isEnded && !mLoading) {
                        new SetBackground().execute(allURL.DIY_GIF, LastThemeCount + "", "30");
                    }
                    // Once the server has signalled the end, both spinners are cleared so none
                    // remains on screen.
                    if (isEnded) {
                        progress.setVisibility(View.GONE);
                        simpleProgressBar1.setVisibility(View.GONE);
                    }
                }
                // Updated on every callback, including upward scrolls, so each comparison is
                // against the immediately preceding position.
                myLastVisiblePos = currentPosition;
            }
        });


        // Neither retry handler checks mLoading or isEnded, so a tap always starts a new 60-entry
        // request from the current offset.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetBackground().execute(allURL.DIY_GIF, LastThemeCount + "", "60");
                } else {
                    showNetwordErrorLayout();
                }
            }
        });

        server_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetBackground().execute(allURL.DIY_GIF, LastThemeCount + "", "60");
                } else {
                    // Unlike the other retry handler, being offline here shows the server-error
                    // layout rather than the no-internet one.
                    showServerErrorLyout();
                }
            }
        });

        return rootView;
    }


    /**
     * Calls getActivity(), so it only works while the fragment is attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Detaches the adapter first, then releases Glide's request manager only when the activity
     * itself is finishing. Any exception from either step is swallowed.
     */
    @Override
    public void onDestroy() {
        try {
            gv.setAdapter(null);
        } catch (Exception e) {

        }
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (IllegalArgumentException ex) {

            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Keeps the grid visible when items are already loaded, so earlier pages stay on screen with
     * the notice.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        if (models.size() > 0) {
            gv.setVisibility(View.VISIBLE);
        } else {
            gv.setVisibility(View.GONE);
        }
        server_lay.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
        server_lay.setVisibility(View.GONE);
    }

    public void showServerErrorLyout() {
        NoInternetlayout.setVisibility(View.GONE);
        if (models.size() > 0) {
            gv.setVisibility(View.VISIBLE);
        } else {
            gv.setVisibility(View.GONE);
        }
        server_lay.setVisibility(View.VISIBLE);
    }

    /**
     * Parameters are URL, offset and page size. The task returns the trimmed response body, or
     * null when there is no body or an IOException occurs, and onPostExecute turns that into model
     * entries and layout changes.
     */
    public class SetBackground extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the background work starts, closing the window in which
            // the scroll listener could launch a duplicate request.
            mLoading = true;

            simpleProgressBar1.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
        }

        @Override
        protected String doInBackground(String... FunctionName) {
            HttpClient httpClient = null;
            HttpPost httpPost = null;
            String URL = null;
            try {

                httpClient = new DefaultHttpClient();

                URL = FunctionName[0];

                httpPost = new HttpPost(URL);

                HttpParams httpParameters = httpClient.getParams();
                // Read and connect timeouts are both 5 seconds; hitting either surfaces as an
                // IOException and a null result.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);

                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("identifier", "" + FunctionName[1]));
                pairs.add(new BasicNameValuePair("pack_limit", "" + FunctionName[2]));
                // The version pair is optional. If reading the stored version throws, the request
                // is sent without it.
                try {
                    pairs.add(new BasicNameValuePair("version", String.valueOf(PreferenceManager.getStringData(mContext, PreferenceKeys.APP_VERSION_CODE))));
                } catch (Exception e) {

                }

                httpPost.setEntity(new UrlEncodedFormEntity(pairs));

                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity resEntity = response.getEntity();

                if (resEntity != null) {
                    String responseStr = EntityUtils.toString(resEntity).trim();
                    return responseStr;
                } else {
                    return null;
                }

            } catch (MalformedURLException e) {
                return null;
            } catch (IOException e) {
                return null;
            } catch (Throwable e) {

                // Only malformed-URL and I/O failures become null; any other throwable propagates
                // out of the task.
                throw e;
            }


        }

        @Override
        protected void onPostExecute(String result) {
            progress.setVisibility(View.GONE);
            try {


                // Cleared before parsing, so a malformed reply still lets the next scroll start a
                // fetch.
                mLoading = false;
                simpleProgressBar1.setVisibility(View.GONE);
                if (result != null) {
                    JSONObject jsonRootObject = new JSONObject(result);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("diyGIF_background_list");

                    // Advances by the batch size even before entries are parsed. For example, an
                    // offset of 60 plus a 30-entry batch gives 90.
                    LastThemeCount = LastThemeCount + jsonArray.length();
                    // A batch of zero or one entries marks the end of the list. Any entry it
                    // holds is still parsed into models.
                    isEnded = jsonArray.length() <= 1;
                    if (jsonArray.length() > 0) {
                        if (jsonArray == null) {
                            isEnded = false;
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);


                            // getString throws JSONException when a key is missing. Entries parsed
                            // before the bad one stay in models and the remaining ones are
                            // dropped. The GIF fields keep only the last parsed entry's values.
                            String Pimg = jsonObject.getString("ImgPreview");
                            GIF_Small_Bg = jsonObject.getString("GIF_Small_Bg");
                            GIF_Big_Bg = jsonObject.getString("GIF_Big_Bg");
                            String Namea = jsonObject.getString("Name");

                            models.add(new GifBackgroundThemeModel(Pimg, Namea, GIF_Small_Bg, GIF_Big_Bg));


                        }
                        // An empty models list at this point means earlier pages were also empty,
                        // so the server-error layout is shown instead of the grid.
                        if (models.size() == 0) {
                            showServerErrorLyout();
                        } else {
                            hideNetwordErrorLayout();
                        }

                        adapter.notifyDataSetChanged();

                    }
                } else {
                    // A null result means no body or an I/O failure. The list is marked ended so
                    // scrolling stops fetching, and the no-internet layout appears only when
                    // nothing has been loaded yet.
                    isEnded = true;
                    if (models.size() <= 0) {
                        showNetwordErrorLayout();
                    }
                }

            } catch (JSONException e) {

                // A reply that is not the expected JSON shows the server-error layout only when
                // there is nothing else to display.
                if (models.size() <= 0) {
                    showServerErrorLyout();
                }
            }

        }

    }
}
