/*
 * Shows a two-column grid of sticker packs fetched from a remote store, leaving out packs whose
 * folder already exists on local storage, above an optional native ad and a custom promo banner. A
 * load starts from onCreateView, the refresh button, the retry image and swipe-to-refresh, and
 * from onResume and setUserVisibleHint only when the static isrefreshneeded flag is set, which
 * those two clear first. GetStickersPack posts the stored app version code, parses the JSON
 * "sticker_list" on the main thread, refills the static emojiModel list and builds a fresh
 * adapter. Apart from the first load in onCreateView, every path requires isViewCreated to be true
 * and isBgTaskRunning to be false. Three helpers switch between the grid, the no-internet layout
 * and the server-error layout.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.EmojiModel;
import com.seltetra.theme_keyboard.Utility.Connectivity;
import com.seltetra.theme_keyboard.adapter.StickerPreviewAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.TemplateView;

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

public class StickerOnlineFragment extends Fragment {

    private View view;

    private RecyclerView recycle_emojilist;
    private RelativeLayout layout_warning, sticker_progress;
    private StickerPreviewAdapter stickerPreviewAdapter;
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Static, so one flag is shared by every instance. onResume and setUserVisibleHint reset it to
     * false before they check connectivity, so an offline visit does not retry until it is set
     * again.
     */
    public static boolean isrefreshneeded = false;
    /**
     * Static and replaced with a new list each time a fetch completes. It holds only the packs
     * that are not yet installed.
     */
    public static ArrayList<EmojiModel> emojiModel;
    /**
     * isViewCreated turns true once findViewById has bound the views. isBgTaskRunning is true from
     * onPreExecute until onPostExecute, which keeps a second fetch from starting.
     */
    public boolean isViewCreated = false, isBgTaskRunning = false;
    TemplateView admob_native_template;
    RelativeLayout admob_native_main_layout;
    ImageView data_retry;
    RelativeLayout NoInternetlayout;

    MaterialRippleLayout refresh_layout_click;

    LinearLayout lin_ads, loaderContainer;

    RelativeLayout set_click, content;

    LinearLayout background;
    ImageView app_icon, banner;
    TextView app_name, btnInstall;

    public StickerOnlineFragment() {

    }

    /**
     * Reacts when the pager marks this page visible. It reloads only under the same three
     * conditions as onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.w("msg", "StickerOnlineFragment setUserVisibleHint");
            if (isViewCreated && !isBgTaskRunning && isrefreshneeded) {
                isrefreshneeded = false;
                if (Connectivity.isConnected(getActivity())) {
                    hideNetwordErrorLayout();
                    // From API 11 on, executeOnExecutor with the thread pool lets this task run
                    // beside other AsyncTasks instead of waiting in the default serial queue.
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                allURL.STICKER_STORE);
                    } else {
                        new GetStickersPack().execute(allURL.STICKER_STORE);
                    }

                } else {
                    showNetwordErrorLayout();
                }
            }
        }
    }

    /**
     * The banner image loads only when the stored banner URL is non-empty. Both click listeners
     * are attached either way.
     */
    private void loadCustomAd() {
        if (!PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_banner").equals("")) {
            Glide.with(getActivity())
                    .load(PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_banner"))
                    .into(banner);
        }

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickonCustomAd();
            }
        });

        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickonCustomAd();
            }
        });
    }

    private void clickonCustomAd() {
        // Open the advertised app in the Play Store app, falling back to the web page
        Intent appstore = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_link")));

        // NEW_TASK with CLEAR_TOP starts the store activity in its own task and clears any
        // activities above it.
        appstore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            startActivity(appstore);
        } catch (ActivityNotFoundException anfe) {
            // Reached when no app handles the market scheme. The same stored package id is used in
            // a web URL.
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + PreferenceManager.getStringData(getActivity(), "my_theme_ad_app_link")));
            startActivity(viewIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Error,Try Again Later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the loader and hides the template until an ad arrives. On failure the listener only
     * logs the code, so the loader container stays visible.
     */
    public void loadNativeAds(final Context context) {
        admob_native_template.setVisibility(View.GONE);
        loaderContainer.setVisibility(View.VISIBLE);
        admob_native_main_layout.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.w("msg", "onUnifiedNativeAdLoaded");
                        admob_native_template.setNativeAd(unifiedNativeAd);
                        admob_native_template.setVisibility(View.VISIBLE);
                        admob_native_main_layout.setVisibility(View.VISIBLE);
                        loaderContainer.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.w("msg", "onAdFailedToLoad " + errorCode);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        // The request comes from MediationHelper, built for the native ad type.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_stickerlist, container, false);
        findViewById(view);
        // The ad block is shown only when the stored flag string is exactly "true". Any other
        // value hides lin_ads and skips both ad loads.
        if (PreferenceManager.getStringData(getActivity(), "is_online_sticker_list_ad_enabled").equals("true")) {
            lin_ads.setVisibility(View.VISIBLE);
            loadNativeAds(getActivity());
            loadCustomAd();
        } else {
            lin_ads.setVisibility(View.GONE);
        }
        // The initial fetch checks isAdded but not isBgTaskRunning. It relies on the fragment
        // being attached so that getActivity returns a host for the connectivity check and the
        // request.
        if (this.isAdded()) {
            if (Connectivity.isConnected(getActivity())) {
                hideNetwordErrorLayout();
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            allURL.STICKER_STORE);
                } else {
                    new GetStickersPack().execute(allURL.STICKER_STORE);
                }

            } else {
                showNetwordErrorLayout();
            }
        }
        // Manual reload from the refresh button. It is ignored while a fetch is running.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isViewCreated && !isBgTaskRunning) {
                    if (Connectivity.isConnected(getActivity())) {
                        hideNetwordErrorLayout();
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    allURL.STICKER_STORE);
                        } else {
                            new GetStickersPack().execute(allURL.STICKER_STORE);
                        }

                    } else {
                        showNetwordErrorLayout();
                    }
                }
            }
        });

        data_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isViewCreated && !isBgTaskRunning) {
                    if (Connectivity.isConnected(getActivity())) {
                        // Unlike the other paths, this one does not call hideNetwordErrorLayout
                        // itself. onPreExecute hides the no-internet layout anyway, and the grid
                        // becomes visible in onPostExecute.
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    allURL.STICKER_STORE);
                        } else {
                            new GetStickersPack().execute(allURL.STICKER_STORE);
                        }
                    } else {
                        showNetwordErrorLayout();
                    }
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isViewCreated && !isBgTaskRunning) {
                    if (Connectivity.isConnected(getActivity())) {
                        hideNetwordErrorLayout();
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    allURL.STICKER_STORE);
                        } else {
                            new GetStickersPack().execute(allURL.STICKER_STORE);
                        }
                    } else {
                        showNetwordErrorLayout();
                    }
                }
                // The swipe spinner is stopped at once, even when a fetch starts. From then on,
                // loading progress is shown by sticker_progress.
                pullToRefresh.setRefreshing(false);
            }
        });
        return view;
    }

    /**
     * Must run before any other method touches these fields, because every handler and helper
     * dereferences them. It is the only place that sets isViewCreated.
     */
    private void findViewById(View view) {
        recycle_emojilist = (RecyclerView) view.findViewById(R.id.recycle_emojilist);
        layout_warning = (RelativeLayout) view.findViewById(R.id.layout_warning);
        sticker_progress = (RelativeLayout) view.findViewById(R.id.sticker_progress);
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        data_retry = (ImageView) view.findViewById(R.id.data_retry);
        NoInternetlayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) view.findViewById(R.id.refresh_layout_click);

        admob_native_template = (TemplateView) view.findViewById(R.id.admob_native_template);
        admob_native_main_layout = (RelativeLayout) view.findViewById(R.id.admob_native_main_layout);
        app_icon = (ImageView) view.findViewById(R.id.app_icon);
        banner = (ImageView) view.findViewById(R.id.banner);
        set_click = (RelativeLayout) view.findViewById(R.id.install_click);
        content = (RelativeLayout) view.findViewById(R.id.content);
        background = (LinearLayout) view.findViewById(R.id.background);
        lin_ads = (LinearLayout) view.findViewById(R.id.lin_ads);
        app_name = (TextView) view.findViewById(R.id.app_name);
        btnInstall = (TextView) view.findViewById(R.id.btnInstall);
        loaderContainer = (LinearLayout) view.findViewById(R.id.admob_ad_loader_layout);
        isViewCreated = true;
    }

    /**
     * Takes the store URL as params[0] and returns the trimmed response body, or null. Both of its
     * UI callbacks run on the main thread.
     */
    class GetStickersPack extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set before the background work starts, so any click or swipe during the fetch is
            // ignored by the guards.
            isBgTaskRunning = true;
            sticker_progress.setVisibility(View.VISIBLE);
            layout_warning.setVisibility(View.GONE);
            hideNetwordErrorLayout();
        }

        @Override
        protected String doInBackground(String... params) {
            String str = null;
            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = client.getParams();

                // The socket read and the connection each time out after 5000 ms. A timeout
                // surfaces as an IOException, which leaves the result null.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Concatenating with an empty string turns a null preference into the text "null"
                // instead of throwing. The server always receives some version field.
                String version = "" + PreferenceManager.getStringData(getActivity(), PreferenceKeys.APP_VERSION_CODE);
                nameValuePairs.add(new BasicNameValuePair("version", version));
                UrlEncodedFormEntity e = new UrlEncodedFormEntity(nameValuePairs);
                httppost.setEntity(e);
                HttpResponse response = client.execute(httppost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    // Trimmed so that whitespace around the JSON does not reach the parser or the
                    // error-text comparison. With no entity, str stays null and the error layout
                    // follows.
                    str = EntityUtils.toString(entity).trim();
                }

            } catch (MalformedURLException e) {
            } catch (IOException e) {
            }
            // Any IOException is swallowed here, so network failures also arrive as null.
            return str;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            sticker_progress.setVisibility(View.GONE);
            recycle_emojilist.setVisibility(View.VISIBLE);
            // mkdir creates only the last path component. If the parent is missing, the folder is
            // still not created, and every pack then counts as not installed.
            File folder = new File(Data.sticker_sdcard_path);
            emojiModel = new ArrayList<EmojiModel>();
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Cleared before parsing, so a reload is possible even if parsing later fails.
            isBgTaskRunning = false;
            if (s != null) {
                // matches tests the whole body as a regular expression, in which each dot matches
                // any character. A body equal to this server error text is treated as a server
                // failure.
                if (!s.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("sticker_list");
                        EmojiModel model;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jb = jsonArray.getJSONObject(i);
                            int id = jb.getInt("id");
                            String name = jb.getString("name");
                            String preview_image = jb.getString("preview_image");
                            String small_preview = jb.getString("small_preview");
                            String big_preview = jb.getString("big_preview");
                            int total_sticker = jb.getInt("sticker_count");
                            String zip_data = jb.getString("zip_data");
                            String thumb_type = jb.getString("thumb_type");
                            // banner_name is filled from the same big_preview key as big_preview
                            // itself.
                            String banner_name = jb.getString("big_preview");
                            // The pack name is used directly as a folder name under the sticker
                            // path. An existing folder means the pack is installed, so it is left
                            // out of the grid.
                            File install_path = new File(folder + "/" + name);

                            int islock = jb.getInt("islock");

                            if (!install_path.exists()) {
                                if (!emojiModel.contains(name)) {
                                    // Only the preview image and the zip path get the URL_PREFIX.
                                    // small_preview, big_preview and thumb_type are passed exactly
                                    // as received.
                                    model = new EmojiModel(id, name, allURL.URL_PREFIX + preview_image, total_sticker,
                                            allURL.URL_PREFIX + zip_data, thumb_type, banner_name, islock, small_preview, big_preview);
                                    emojiModel.add(model);
                                }
                            }
                        }

                        // A new adapter is built on every successful parse and placed on the same
                        // RecyclerView with a two-column GridLayoutManager.
                        stickerPreviewAdapter = new StickerPreviewAdapter(getActivity(), emojiModel);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                        recycle_emojilist.setLayoutManager(gridLayoutManager);
                        recycle_emojilist.setItemAnimator(new DefaultItemAnimator());
                        recycle_emojilist.setAdapter(stickerPreviewAdapter);
                        // An empty result also shows the warning layout. For example, if the store
                        // returns three packs and all three folders exist, the list is empty and
                        // the grid is hidden.
                        if (emojiModel.size() == 0) {
                            showServerErrorLayout();
                        }
                    } catch (JSONException e) {
                        showServerErrorLayout();
                    }
                } else {
                    showServerErrorLayout();
                }
            } else {
                showServerErrorLayout();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide's request manager is torn down only when the host activity is finishing, not on a
        // configuration change. Any exception from that teardown is ignored.
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same gate as setUserVisibleHint. Returning to the page reloads only after
        // isrefreshneeded has been set, and never during a running fetch.
        if (isViewCreated && !isBgTaskRunning && isrefreshneeded) {
            isrefreshneeded = false;
            if (Connectivity.isConnected(getActivity())) {
                hideNetwordErrorLayout();
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    new GetStickersPack().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            allURL.STICKER_STORE);
                } else {
                    new GetStickersPack().execute(allURL.STICKER_STORE);
                }

            } else {
                showNetwordErrorLayout();
            }
        }

    }

    /**
     * Each of the three helpers leaves exactly one of these views visible: the no-internet layout,
     * the grid or the warning layout.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        recycle_emojilist.setVisibility(View.GONE);
        layout_warning.setVisibility(View.GONE);
    }

    /**
     * Used for every failed or empty load that is not a connectivity problem: null body, server
     * error text, bad JSON or zero uninstalled packs.
     */
    public void showServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        recycle_emojilist.setVisibility(View.GONE);
        layout_warning.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the grid before a fetch. sticker_progress, which onPreExecute makes visible, covers
     * the loading time.
     */
    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        recycle_emojilist.setVisibility(View.VISIBLE);
        layout_warning.setVisibility(View.GONE);
    }
}
