/*
 * Drives a keyboard-theme search screen. On start it fetches a tag list and a keyword list from
 * the server, in parallel, when the network is up. Tags become a tappable chip cloud and keywords
 * feed the search box's autocomplete. Submitting the box, picking a suggestion, tapping the search
 * icon or selecting a chip each start GetSearchTheme. That task posts the query and fills a
 * two-column grid with themes that are neither installed nor already downloaded. Visibility of the
 * tag cloud, the result grid, the progress overlay and the two error panels is the shared UI state
 * that every path toggles.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Model.KeywordThemeModel;
import com.seltetra.theme_keyboard.Model.OnlineThemeModel;
import com.seltetra.theme_keyboard.adapter.SearchRecyclerAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.GridSpacingItemDecoration;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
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
 * Acts as its own TextWatcher and as the autocomplete item-click handler; the AsyncTask inner
 * classes below read and write its fields from their main-thread callbacks.
 */
public class SearchThemeActivity extends AppCompatActivity implements TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Themes from the latest search. GetSearchTheme.onPreExecute clears it, its onPostExecute
     * fills it, and it is then replaced by its de-duplicated copy.
     */
    ArrayList<OnlineThemeModel> TempResults = new ArrayList<>();
    /**
     * Autocomplete source. Every GetSearchKeywordTheme run appends to it and nothing here clears
     * it, so repeated retries can add repeated names; checkKeyword collapses those before they
     * reach the dropdown.
     */
    ArrayList<KeywordThemeModel> keyword_list = new ArrayList<KeywordThemeModel>();
    MaterialRippleLayout back_search, refresh_layout_click;
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    ImageView search, back_close, server_retry;
    RelativeLayout rel_progress;
    ScrollView tags_laoyut;
    /**
     * Labels behind the chip cloud. A chip's index is its position in this list, because the chips
     * are built from this same list in Get_Tag.onPostExecute.
     */
    ArrayList<String> tagList;
    RecyclerView serach_rec;
    /**
     * Cached in onCreate so isAppInsatlled can query installed packages for each search result.
     */
    private PackageManager pm;
    private SearchRecyclerAdapter searchRecyclerAdapter;
    RelativeLayout server_error_rel, NoInternetlayout;
    AutoCompleteTextView edt_search;
    /**
     * One-shot flag. Selecting a chip sets it to false just before writing the chip text into the
     * box; the resulting onTextChanged sees false, shows an empty suggestion list and resets it to
     * true.
     */
    private boolean tag = true;
    private ChipCloud chipCloud;
    MaterialRippleLayout  lay_back_close;
    private AdView mAdmobAdView;

    /**
     * Hides the soft keyboard for whichever view holds focus in the given context. The context
     * must be an AppCompatActivity for the cast to work. A NullPointerException from the lookup
     * chain is swallowed, so the call simply does nothing then.
     */
    public void hideKeyboard1(Context context) {
        try {
            View v = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (v != null && v.getWindowToken() != null) {
                IBinder imm = v.getWindowToken();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 requests an unconditional hide, unlike hideKeyboard, which passes
                // HIDE_NOT_ALWAYS.
                inputManager.hideSoftInputFromWindow(imm, 0);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_theme);
        // Analytics logging is gated by a static switch, and any exception from it is swallowed so
        // a logging failure cannot stop the screen from opening.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance()
                        .logCustom(new CustomEvent(FabricLogKey.Activity_Log).putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Search));

            } catch (Exception e) {

            }
        }

        back_search = findViewById(R.id.back_theme);
        search = findViewById(R.id.search);
        edt_search = findViewById(R.id.edt_search);
        serach_rec = findViewById(R.id.serach_rec);
        rel_progress = findViewById(R.id.rel_progress);
        tags_laoyut = findViewById(R.id.tags_laoyut);
        back_close = findViewById(R.id.back_close);
        chipCloud = findViewById(R.id.chip_cloud);
        server_error_rel = findViewById(R.id.server_error_rel);
        server_retry = findViewById(R.id.server_retry);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
        lay_back_close= findViewById(R.id.lay_back_close);


        // Two columns; the spacing decoration added later is also built for 2 spans, so both
        // values must change together.
        GridLayoutManager numberGrid = new GridLayoutManager(this, 2);
        serach_rec.setLayoutManager(numberGrid);
        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);

        // The preference values are compared as strings. The bottom ad appears only when the flag
        // is exactly "true". Then "banner" selects the banner view, and any other value selects
        // the native template.
        if (PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")) {
            if (PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")) {
                LoadAds();
            } else {
                loadNativeAdsBottom(this);
            }
        }

        pm = getPackageManager();
        serach_rec.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        // The activity's own TextWatcher callbacks are empty; the anonymous watcher registered
        // further down does the actual work.
        edt_search.addTextChangedListener(this);
        edt_search.setOnItemClickListener(this);
        // Handles the keyboard's action key (for example Search or Done) as a search submission.
        // It switches from the tag cloud to the result grid and closes the suggestion dropdown.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }
                tags_laoyut.setVisibility(View.GONE);
                serach_rec.setVisibility(View.VISIBLE);
                back_close.setVisibility(View.VISIBLE);
                // The icon ends hidden after a submitted search, whatever the length check above
                // chose.
                search.setVisibility(View.GONE);
                edt_search.dismissDropDown();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance()
                                .logCustom(new CustomEvent(FabricLogKey.Search_Edittext_Click).putCustomAttribute(FabricLogKey.Search_Edittext_Click_Name, "" + edt_search.getText()));
                    } catch (Exception e) {
                    }
                }

                // params[0] is the endpoint and params[1] the query. Prefixing "" turns the
                // Editable into its text, so an empty box sends an empty tag_word.
                new GetSearchTheme().execute(allURL.SEARCH_THEME, "" + edt_search.getText());
                // Returning false leaves the action unconsumed, so the system's default handling
                // of the key still runs.
                return false;
            }
        });

        // Tags and keywords are fetched independently. Either can finish first, and a failure of
        // one does not cancel the other.
        if (isNetworkAvailable()) {
            hideNetwordErrorLayout();
            new Get_Tag().execute(allURL.KEYBOARD_TAG);
            new GetSearchKeywordTheme().execute(allURL.SEARCH_KEYWORD);
        } else {
            showNetwordErrorLayout();
        }
        // Retry from the no-internet panel. It shows the progress overlay before starting the
        // fetches; Get_Tag.onPostExecute hides it again when the tags arrive.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    rel_progress.setVisibility(View.VISIBLE);
                    new Get_Tag().execute(allURL.KEYBOARD_TAG);
                    new GetSearchKeywordTheme().execute(allURL.SEARCH_KEYWORD);
                } else {
                    rel_progress.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }
            }
        });

        // Retry from the server-error panel. It restarts the same two fetches, and
        // hideNetwordErrorLayout brings back the tag cloud while they run.
        server_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    new Get_Tag().execute(allURL.KEYBOARD_TAG);
                    new GetSearchKeywordTheme().execute(allURL.SEARCH_KEYWORD);
                    hideNetwordErrorLayout();
                } else {
                    rel_progress.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }
            }
        });
        // The close icon and its ripple wrapper share one behaviour: clear the query and go back
        // to the tag cloud.
        back_close.setOnClickListener(new ClearSearchClickListener());
        lay_back_close.setOnClickListener(new ClearSearchClickListener());
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Showing the dropdown can throw BadTokenException when the window has no valid
                // token, for example while the activity is not attached. The exception is ignored
                // and the text change goes on.
                if (charSequence.length() > 0) {
                    try {
                        edt_search.showDropDown();
                    }catch (WindowManager.BadTokenException e){
                    }
                }

                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }

                // A new ArrayAdapter is built on every keystroke from the de-duplicated keyword
                // names; the AutoCompleteTextView filters it against the typed text. Example:
                // keyword_list holding "love", "love" and "cat" gives an adapter of ["love",
                // "cat"].
                if (tag == true) {
                    edt_search.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_autocomplete_for_search_result, checkKeyword(keyword_list)));
                } else {
                    // Reached only right after a chip selection. It consumes the flag and installs
                    // an empty adapter, so the chip's text does not pop up suggestions.
                    tag = true;
                    edt_search.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_autocomplete_for_search_result, new ArrayList<String>()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the search icon visible only while the box has text.
                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        // Manual search. It hides the keyboard and runs the same request as the editor action, but
        // it leaves the icon's visibility to the text watcher.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tags_laoyut.setVisibility(View.GONE);
                serach_rec.setVisibility(View.VISIBLE);
                back_close.setVisibility(View.VISIBLE);
                hideKeyboard();

                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance()
                                .logCustom(new CustomEvent(FabricLogKey.Search_Edittext_Click).putCustomAttribute(FabricLogKey.Search_Edittext_Click_Name, "" + edt_search.getText()));
                    } catch (Exception e) {
                    }
                }

                new GetSearchTheme().execute(allURL.SEARCH_THEME, "" + edt_search.getText());
            }
        });
        // The toolbar back button works one level at a time. It first hides any progress overlay.
        // Then, if results are showing, it returns to the tag cloud and clears the query;
        // otherwise it closes the screen.
        back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rel_progress.getVisibility() == View.VISIBLE) {
                    rel_progress.setVisibility(View.GONE);
                }
                if (serach_rec.getVisibility() == View.VISIBLE) {
                    serach_rec.setVisibility(View.GONE);
                    tags_laoyut.setVisibility(View.VISIBLE);
                    edt_search.getText().clear();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Loads one native ad into the bottom template. Both ad views are hidden first, so the
     * template appears only once an ad has loaded and the banner stays hidden in this mode.
     */
    public void loadNativeAdsBottom(Context context) {

        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);

        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admob_native_template_bottom.setNativeAd(unifiedNativeAd);
                        admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure the template stays hidden, so no empty slot takes up space.
                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // The request is built by MediationHelper for the native ad type, matching the banner
        // path's use of the banner type.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Shows the banner view and starts a load; a failed load hides it again. Any exception during
     * setup is swallowed, leaving the screen usable without the ad.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            mAdmobAdView.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER));
            mAdmobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mAdmobAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Pause and resume are forwarded to MediationHelper and to the banner, so the banner does not
     * keep refreshing while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediationHelper.onPause(this);
        // mAdmobAdView is assigned in onCreate, which always runs before onPause and onResume, so
        // it is not null here.
        mAdmobAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediationHelper.onResume(this);
        mAdmobAdView.resume();
    }

    /**
     * Reports true only when an active network exists and is connected. A network that is present
     * but still connecting counts as unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnected())
                return true;
        }
        return false;
    }

    /**
     * finish() is requested while the tag cloud is visible. The checks below still run after that:
     * they hide the progress overlay if it is showing, otherwise return from results to the tag
     * cloud and clear the query, otherwise finish.
     */
    public void onBackPressed() {
        if (tags_laoyut.getVisibility() == View.VISIBLE) {
            finish();
        }
        if (rel_progress.getVisibility() == View.VISIBLE) {
            rel_progress.setVisibility(View.GONE);
        } else if (serach_rec.getVisibility() == View.VISIBLE) {
            serach_rec.setVisibility(View.GONE);
            tags_laoyut.setVisibility(View.VISIBLE);
            edt_search.getText().clear();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // view hierarchy still exists.
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        super.onDestroy();
        // Glide's request manager is torn down only when the activity is really finishing, not on
        // a configuration-change recreation; exceptions from it are ignored.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs when the user leaves by the Home key or a similar action. It hides the keyboard so it
     * is not left open over the returning screen.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isFinishing()) {
            hideKeyboard1(this);
        }
    }

    /**
     * Clearing the text here also triggers the text watcher, which hides the search icon as well;
     * hiding it explicitly keeps the state correct even before that callback runs.
     */
    class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edt_search.getText().clear();
            serach_rec.setVisibility(View.GONE);
            tags_laoyut.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the keyword names in first-seen order with duplicates dropped. Example: names [a, b,
     * a, c] give [a, b, c]. An empty input gives an empty list. Matching is exact and
     * case-sensitive.
     */
    private ArrayList<String> checkKeyword(ArrayList<KeywordThemeModel> temparry) {
        ArrayList<String> unique = new ArrayList<String>();

        ArrayList<String> addstring = new ArrayList<String>();
        for (int i = 0; i < temparry.size(); i++) {
            if (!addstring.contains(temparry.get(i).getName())) {
                // addstring tracks the names already taken; unique is what is returned.
                addstring.add("" + temparry.get(i).getName());
                unique.add(temparry.get(i).getName());
            }
        }
        return unique;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.w("msg", "edt_search==" + edt_search.getText());

        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance()
                        .logCustom(new CustomEvent(FabricLogKey.Search_Edittext_Click).putCustomAttribute(FabricLogKey.Search_Edittext_Click_Name, "" + edt_search.getText()));
            } catch (Exception e) {
            }
        }

        tags_laoyut.setVisibility(View.GONE);
        serach_rec.setVisibility(View.VISIBLE);
        back_close.setVisibility(View.VISIBLE);
        hideKeyboard();
        new GetSearchTheme().execute(allURL.SEARCH_THEME, "" + edt_search.getText());
    }

    /**
     * Uses HIDE_NOT_ALWAYS, so a keyboard that was opened with SHOW_FORCED stays up. Nothing
     * happens when no view has focus.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    /**
     * Fetches the autocomplete keyword list with an empty POST to the given URL. Parsed names are
     * appended to keyword_list.
     */
    class GetSearchKeywordTheme extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = httpclient.getParams();
                // Read timeout and connect timeout are both 5000 ms. A timeout surfaces as an
                // IOException, which gives a null result.
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity responsEntity = response.getEntity();
                if (responsEntity != null) {
                    String responseText = EntityUtils.toString(responsEntity).trim();
                    Log.v("msg", "Response: " + responseText);
                    return responseText;
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
                return null;
            } catch (Throwable th) {
                throw th;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result or a body matching the server's internal-error message is skipped
            // entirely. matches() must cover the whole trimmed body for the check to apply.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray tag_list = jsonObj.getJSONArray("tag_list");
                    Log.w("msg", "Search tag_list=" + tag_list);
                    // Keywords are taken only when the array has at least two entries. A
                    // one-element tag_list adds nothing, and a missing tag_list key or invalid
                    // JSON is silently ignored.
                    if (tag_list.length() > 1) {
                        for (int i = 0; i < tag_list.length(); i++) {
                            keyword_list.add(new KeywordThemeModel(tag_list.getString(i)));
                        }
                    }

                } catch (final JSONException e) {
                }

            }
        }
    }

    /**
     * Runs one theme search. onPreExecute clears the previous results and shows the overlay,
     * doInBackground posts the query, and onPostExecute builds the filtered grid and hides the
     * overlay.
     */
    class GetSearchTheme extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            TempResults.clear();
            super.onPreExecute();
            rel_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = httpclient.getParams();
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                Log.w("msg", "tag_word " + params[1]);
                // The server receives the query as tag_word along with the stored app version
                // code, sent as form-encoded POST fields.
                nameValuePairs.add(new BasicNameValuePair("tag_word", "" + params[1]));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(SearchThemeActivity.this, PreferenceKeys.APP_VERSION_CODE)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity responsEntity = response.getEntity();
                if (responsEntity != null) {
                    String responseText = EntityUtils.toString(responsEntity).trim();
                    Log.v("msg", "Response: " + responseText);
                    return responseText;
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
                return null;
            } catch (Throwable th) {
                throw th;
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.w("msg", "result theme==" + result);

            // A null, failed or error-page response shows the server error panel and leaves the
            // previous adapter on the grid.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Getting JSON Array node
                    JSONArray theme_list = jsonObj.getJSONArray("theme_list");
                    // An empty theme_list is treated as a server error. The adapter is still
                    // replaced below, so the grid ends up empty.
                    if (theme_list.length() > 0) {
                        for (int i = 0; i < theme_list.length(); i++) {

                            JSONObject c = theme_list.getJSONObject(i);
                            Log.w("msg", "json c=" + c);
                            // These keys are required. A missing one throws JSONException, which
                            // stops the loop at that theme and shows the server error panel;
                            // themes collected before it are still displayed.
                            String name = c.getString("name");
                            String pkg_name = c.getString("pkg_name");
                            String preview_img = c.getString("preview_img");
                            String text_color = c.getString("text_color");
                            String hint_color = c.getString("hint_color");
                            String user_hit = c.getString("user_hit");
                            String big_preview = c.getString("big_preview_new");
                            String apply_button = c.getString("apply_button");
                            String is_ad = c.getString("is_ad");
                            String theme_text_color = c.getString("theme_text_color");
                            String isPremium = c.getString("isPremium");
                            String theme_type = c.getString("theme_type");
                            String theme_small_preview = null;
                            String theme_direct_download_link = null;
                            String theme_direct_available = null;
                            // The optional fields below stay null when absent, except this one,
                            // which defaults to "0".
                            String is_theme_direct_download_free = "0";
                            String theme_color = null;

                            try {
                                theme_small_preview = c.getString("theme_small_preview");
                            } catch (JSONException e) {
                            }

                            try {
                                theme_direct_download_link = c.getString("theme_direct_download_link");
                            } catch (JSONException e) {
                            }

                            try {
                                theme_direct_available = c.getString("theme_direct_available");
                            } catch (JSONException e) {
                            }

                            try {
                                is_theme_direct_download_free = c.getString("is_theme_direct_download_free");
                            } catch (JSONException e) {
                            }

                            // isApp is true when the package is not installed.
                            final boolean isApp = (!isAppInsatlled(pkg_name));
                            Log.w("msg", "isApp=" + isApp);
                            try {
                                theme_color = c.getString("theme_color");
                            } catch (Exception e) {
                            }

                            Log.w("msg", "full_preview=" + big_preview);
                            // Only themes that are neither installed nor already downloaded
                            if (isApp) {
                                // A theme already present as a file named after it in the download
                                // folder is skipped too, so the grid lists only themes the user
                                // does not already have.
                                if (!(new File(Data.Theme_Download_Path + name).exists())) {
                                    // The store link is built from the package id.
                                    // OnlineThemeModel takes its sixteen arguments positionally,
                                    // so their order must match its constructor.
                                    TempResults.add(new OnlineThemeModel(name, preview_img, big_preview, apply_button, "http://play.google.com/store/apps/details?id=" + pkg_name, user_hit, pkg_name, is_ad, theme_color, theme_text_color, theme_small_preview, theme_direct_download_link, theme_direct_available, is_theme_direct_download_free, isPremium, theme_type));
                                }
                            }
                            Log.w("msg", "TempResults_size=" + TempResults.size());
                        }
                    } else {
                        showServerErrorLayout();
                    }

                } catch (final JSONException e) {
                    showServerErrorLayout();
                }

                // Removes repeated names before binding, keeping the first. The adapter is rebuilt
                // every time instead of notified, so it always holds the latest list.
                TempResults = removeDuplicateEntry(TempResults);
                searchRecyclerAdapter = new SearchRecyclerAdapter(getApplicationContext(), TempResults, "Exit", SearchThemeActivity.this);
                serach_rec.setAdapter(searchRecyclerAdapter);
            } else {
                Log.w("msg", "Result Null");
                showServerErrorLayout();
            }
            // Runs on every path, so the overlay is always dismissed once a search completes.
            rel_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first theme with each name, in order. Example: themes named [X, Y, X] give [X, Y].
     * An empty list gives an empty list.
     */
    private ArrayList<OnlineThemeModel> removeDuplicateEntry(ArrayList<OnlineThemeModel> temparry) {
        ArrayList<OnlineThemeModel> unique = new ArrayList<>();

        ArrayList<String> addstring = new ArrayList<String>();
        for (int i = 0; i < temparry.size(); i++) {
            if (!addstring.contains(temparry.get(i).getName())) {
                addstring.add("" + temparry.get(i).getName());
                unique.add(temparry.get(i));
            }
        }
        return unique;
    }


    /**
     * Despite its parameter name it takes a package name. Any package known to PackageManager
     * counts as installed; only NameNotFoundException yields false.
     */
    private boolean isAppInsatlled(String URI) {
        boolean app_installed = false;
        try {
            pm.getPackageInfo(URI, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Loads the tag cloud. onPreExecute shows the overlay and the tag area and resets tagList,
     * doInBackground posts the app version, and onPostExecute builds the chips and hides the
     * overlay.
     */
    public class Get_Tag extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tagList = new ArrayList<String>();
            rel_progress.setVisibility(View.VISIBLE);
            tags_laoyut.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = httpclient.getParams();
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(SearchThemeActivity.this, PreferenceKeys.APP_VERSION_CODE)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity responsEntity = response.getEntity();
                if (responsEntity != null) {
                    String responseText = EntityUtils.toString(responsEntity).trim();
                    // Unlike the other two tasks, the raw response is not logged here.
                    return responseText;
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
                return null;
            } catch (Throwable th) {
                throw th;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // tagList is reset again here, so a failed or partial parse never leaves stale
                // chips behind.
                tagList = new ArrayList<String>();
                if (result != null) {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray contacts = jsonObj.getJSONArray("tag_list");
                    Log.w("msg", "contacts jsonStr=" + contacts.length());
                    try {
                        // A bad element ends the loop early, but the tags read before it are kept
                        // and still shuffled.
                        for (int i = 0; i < contacts.length(); i++) {
                            String c = contacts.getString(i);
                            // Empty strings are dropped, so blank tags never become chips.
                            if ((!c.isEmpty()) || (!c.isEmpty())) {
                                tagList.add(c);
                            }
                        }
                    } catch (final JSONException e) {
                    }
                    // Shuffling gives a different chip order on each load; chip indexes still line
                    // up because the labels are taken from this shuffled list.
                    Collections.shuffle(tagList);
                }
            } catch (final JSONException e) {
            }

            try {
                // With no tags the chip cloud is left untouched and no error panel is shown; only
                // the overlay is hidden below.
                if (tagList.size() > 0) {
                    hideNetwordErrorLayout();
                    String[] chipLabelsSource = new String[tagList.size()];
                    // toArray fills the pre-sized array, so the labels keep tagList's order.
                    String[] chipLabels = tagList.toArray(chipLabelsSource);

                    // Selected and deselected chips share the same colours, so a selection shows
                    // no visible difference apart from the transition.
                    new ChipCloud.Configure()
                            .chipCloud(chipCloud)
                            .selectedColor(Color.parseColor("#E1F2FD"))
                            .selectedFontColor(Color.parseColor("#797878"))
                            .deselectedColor(Color.parseColor("#E1F2FD"))
                            .deselectedFontColor(Color.parseColor("#797878"))
                            .selectTransitionMS(500)
                            .deselectTransitionMS(250)
                            .labels(chipLabels)
                            .mode(ChipCloud.Mode.MULTI)
                            .allCaps(false)
                            .gravity(FlowLayout.Gravity.CENTER)
                            .textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
                            .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                            .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                            .typeface(Typeface.DEFAULT)
                            .chipListener(new ChipListener() {
                                @Override
                                public void chipSelected(int index) {
                                    // The index is bounds-checked against the current tagList
                                    // because a later Get_Tag run may have replaced it since the
                                    // chips were built.
                                    if (tagList != null && tagList.size() > index) {
                                        // Must be set before setText, because setText fires the
                                        // text watcher synchronously and the watcher reads this
                                        // flag.
                                        tag = false;
                                        Log.w("msg", "chipSelected Tag==" + tag);
                                        edt_search.setText(tagList.get(index));
                                        // Puts the cursor at the end of the inserted tag so
                                        // further typing appends to it.
                                        edt_search.setSelection(edt_search.getText().length());
                                        tags_laoyut.setVisibility(View.GONE);
                                        serach_rec.setVisibility(View.VISIBLE);
                                        back_close.setVisibility(View.VISIBLE);
                                        hideKeyboard();
                                        search.setVisibility(View.GONE);

                                        if (FabricLogKey.isLogAviable) {
                                            try {
                                                Answers.getInstance()
                                                        .logCustom(new CustomEvent(FabricLogKey.Search_Tag_Click).putCustomAttribute(FabricLogKey.Search_Tag_Click_Name, tagList.get(index)));
                                            } catch (Exception e) {
                                            }
                                        }


                                        new GetSearchTheme().execute(allURL.SEARCH_THEME, "" + edt_search.getText());
                                    }
                                }

                                @Override
                                public void chipDeselected(int index) {
                                    // In MULTI mode a chip can be deselected. This returns to the
                                    // tag cloud and restores normal autocomplete.
                                    tags_laoyut.setVisibility(View.VISIBLE);
                                    serach_rec.setVisibility(View.GONE);
                                    tag = true;
                                }
                            })
                            .build();
                }
            } catch (Resources.NotFoundException | IndexOutOfBoundsException e) {
            }
            rel_progress.setVisibility(View.GONE);
        }
    }

    /**
     * The no-internet panel replaces the tag cloud, the results and the server error panel.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        tags_laoyut.setVisibility(View.GONE);
        serach_rec.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.GONE);
    }

    /**
     * Hides both error panels and returns to the idle tag cloud with the result grid hidden.
     */
    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        tags_laoyut.setVisibility(View.VISIBLE);
        serach_rec.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.GONE);
    }

    /**
     * Only the server error panel stays visible; the no-internet panel, tags and results are all
     * hidden.
     */
    public void showServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        tags_laoyut.setVisibility(View.GONE);
        serach_rec.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.VISIBLE);
    }
}
