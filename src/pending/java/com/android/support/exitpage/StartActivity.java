/*
 * Shows a screen that lists apps grouped into tabs, built from a JSON catalogue fetched over HTTP,
 * and supports searching that catalogue. onCreate wires up the views and starts DownloadAdTask
 * when a network is present. The task POSTs the package name, stores the reply through
 * db.addContact, and passes it to loadData. loadData turns each top-level JSON key into a tab
 * through setTab, which fills the shared TABSNAME, listTab and listFragment fields. After a
 * successful parse, loadData saves the raw JSON in SavedData.ALLDATA, which getSearchResult reads,
 * so search finds no apps until a load has succeeded.
 */
package com.android.support.exitpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.support.exitpage.adapter.SearchRecyclerAdapter;
import com.android.support.exitpage.database.DatabaseHandler;
import com.android.support.exitpage.fragment.AppFragment;
import com.android.support.exitpage.fragment.GameFragment;
import com.android.support.exitpage.fragment.HomeFragment;
import com.android.support.exitpage.materialsearchview.MaterialSearchView;
import com.android.support.exitpage.model.AdModel;
import com.android.support.exitpage.model.SavedData;
import com.android.support.exitpage.pager.ViewPagerAdapter;
import com.android.support.exitpage.slidingtablayout.TabLayout;
import com.android.support.exitpage.slidingtablayout.model.TabInfo;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.seltetra.theme_keyboard.staticData.allURL;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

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
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private MaterialSearchView searchView;
    ImageView iv_loading;
    public LinearLayout rv_loading;
    RecyclerView searchRecyclerView;
    DatabaseHandler db;
    public ImageView ivStart;
    Toolbar toolbar;
    TextView tv_loading;
    /**
     * One title is appended per top-level JSON key in loadData, and setTab reads it by the same
     * index. It is never cleared, so the append must happen before setTab is called for that
     * index.
     */
    ArrayList<String> TABSNAME = new ArrayList<>();
    Typeface fontR;
    SearchRecyclerAdapter searchRecyclerAdapter;
    private TabLayout tabLayout;
    /**
     * listFragment and listTab are parallel lists; setTab appends to both for each tab, which
     * keeps them the same length for ViewPagerAdapter.
     */
    ArrayList<Fragment> listFragment = new ArrayList<>();
    ArrayList<TabInfo> listTab = new ArrayList<>();
    Typeface fontB;
    public int EXITPAGE_EXIT = 29999;
    public int EXITPAGE_STAY = 49999;
    public int EXITPAGE_RATE = 39999;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.lib_exit_activity_start);


        ivStart = (ImageView) findViewById(R.id.ivStart);

        // Alpha runs from 1 to 0 over 500 ms, and REVERSE with INFINITE repeat fades it back in,
        // so the image blinks until the animation is cleared.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivStart.startAnimation(anim);

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("hi","hi");
                finish();
                v.clearAnimation();
            }
        });






        // Created here so it exists before DownloadAdTask.onPostExecute calls addContact.
        db = new DatabaseHandler(this);
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle("Advertisement");
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        rv_loading = (LinearLayout) findViewById(R.id.lay_loading);
        searchRecyclerView = (RecyclerView) findViewById(R.id.search_recycler_view);
        searchRecyclerView.setVisibility(View.GONE);

        fontR = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        fontB = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");

        tv_loading = (TextView) findViewById(R.id.tv_loading);
        tv_loading.setTypeface(fontR);
        iv_loading.setBackgroundResource(R.drawable.lib_exit_rocket);
        // The cast only holds if lib_exit_rocket is a frame-animation drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_loading.getBackground();
        frameAnimation.start();
        searchView = (MaterialSearchView) findViewById(R.id.search_view);


        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.lib_exit_custom_cursor);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Any non-empty text hides the pager and tabs and builds a new adapter from a
                // fresh search; for example, typing "ab" runs the search once for "a" and once for
                // "ab". Clearing the text restores the tabs.
                if (newText.length() != 0) {
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerAdapter = new SearchRecyclerAdapter(StartActivity.this, getSearchResult("" + newText), "Start");
                    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(StartActivity.this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    searchRecyclerView.setLayoutManager(mLayoutManager);
                    searchRecyclerView.setAdapter(searchRecyclerAdapter);
                } else {
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);

                }
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

        // Looked up after the query listener is installed; the listener only uses these views on a
        // later text change, by which time they are set.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);


        // Without a network the download never starts, so the tabs stay empty and
        // SavedData.ALLDATA stays unset.
        if (isNetworkConnected()) {
            new DownloadAdTask().execute(allURL.GET_EXIT_PAGE_DATA);
        }


    }


    /**
     * Walks three levels: top-level objects, their named arrays, and the app objects in each
     * array. An app whose app_name or app_desc contains str, ignoring case, goes to resNormal, and
     * every other app goes to resRec. Size, rating, downloads and version are picked at random
     * from the SavedData arrays, so the same app can show different numbers on each search.
     */
    public ArrayList<AdModel> getSearchResult(String str) {
        ArrayList<AdModel> listad = new ArrayList<>();
        ArrayList<AdModel> resNormal = new ArrayList<>();
        ArrayList<AdModel> resRec = new ArrayList<>();
        if (SavedData.ALLDATA.length() != 0) {
            // Any JSON error, such as a missing app_tag, which loadData does not need, ends the
            // whole scan silently and keeps the entries gathered so far.
            try {
                Random r = new Random();
                JSONObject jsonObject = new JSONObject(SavedData.ALLDATA);

                listFragment = new ArrayList<>();
                listTab = new ArrayList<>();

                for (int i = 0; i < jsonObject.length(); i++) {

                    JSONObject jsonObject1 = new JSONObject(jsonObject.get(jsonObject.names().getString(i)).toString());


                    for (int j = 0; j < jsonObject1.length(); j++) {


                        JSONArray arr = jsonObject1.getJSONArray(jsonObject1.names().getString(j));
                        for (int k = 0; k < arr.length(); k++) {
                            JSONObject object = new JSONObject(arr.get(k).toString());
                            // app_name, icon_url, banner_url, pkg_name, app_desc
                            if (object.getString("app_name").toLowerCase().contains(str.toLowerCase()) || object.getString("app_desc").toLowerCase().contains(str.toLowerCase())
                                    ) {
                                resNormal.add(new AdModel(object.getString("app_name"), object.getString("icon_url"), object.getString("banner_url"), object.getString("pkg_name"), object.getString("app_desc"), object.getString("app_tag"), "" +
                                        SavedData.gameSize[r.nextInt(SavedData.gameSize.length - 0) + 0],
                                        "" + SavedData.gameRate[r.nextInt(SavedData.gameRate.length - 0) + 0],
                                        "" + SavedData.appDownload[r.nextInt(SavedData.appDownload.length - 0) + 0],
                                        "" + SavedData.appVer[r.nextInt(SavedData.appVer.length - 0) + 0]));
                            } else {
                                resRec.add(new AdModel(object.getString("app_name"), object.getString("icon_url"), object.getString("banner_url"), object.getString("pkg_name"), object.getString("app_desc"), object.getString("app_tag"), "" +
                                        SavedData.gameSize[r.nextInt(SavedData.gameSize.length - 0) + 0],
                                        "" + SavedData.gameRate[r.nextInt(SavedData.gameRate.length - 0) + 0],
                                        "" + SavedData.appDownload[r.nextInt(SavedData.appDownload.length - 0) + 0],
                                        "" + SavedData.appVer[r.nextInt(SavedData.appVer.length - 0) + 0]));
                            }


                        }
                    }


                }
            } catch (Exception e) {
            }
        }

        // Deduplicated first so that the count carried in the marker row below counts unique
        // names.
        resNormal = removeDuplicateEntry(resNormal);
        // A marker row named "SearchCode" whose fifth field holds the match count as text; for
        // example, three unique matches give "3".
        listad.add(new AdModel("SearchCode", "", "", "", "" + resNormal.size(), "", "", "", "", ""));
        for (int i = 0; i < resNormal.size(); i++) {
            listad.add(resNormal.get(i));
        }

        // A second marker row, "RecomondedCode", placed before the non-matching apps.
        listad.add(new AdModel("RecomondedCode", "", "", "", "", "", "", "", "", ""));
        for (int i = 0; i < resRec.size(); i++) {
            listad.add(resRec.get(i));
        }

        // A final pass by name keeps the first occurrence, so an app that appears in both lists
        // stays in the matching section.
        listad = removeDuplicateEntry(listad);

        return listad;
    }


    /**
     * Keeps the first entry for each getAppName and preserves order; for example, names A, B, A
     * become A, B. Each step scans dataTemp, so the cost grows with the square of the size.
     */
    public ArrayList<AdModel> removeDuplicateEntry(ArrayList<AdModel> data) {
        ArrayList<AdModel> dataNew = new ArrayList<>();
        ArrayList<String> dataTemp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!dataTemp.contains(data.get(i).getAppName())) {
                dataTemp.add("" + data.get(i).getAppName());
                dataNew.add(data.get(i));
            }
        }
        return dataNew;
    }


    /**
     * onPreExecute shows the loading panel on the UI thread, doInBackground fetches off it, and
     * onPostExecute hands a non-null reply back on the UI thread.
     */
    class DownloadAdTask extends AsyncTask<String, String, String> {

        private DownloadAdTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rv_loading.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... arg0) {


            try {


                HttpClient httpClient = new DefaultHttpClient();
                // Only the first argument is used, as the target URL.
                HttpPost httpPost = new HttpPost(arg0[0]);

                /**
                 * Timeout Limit
                 * */
                HttpParams httpParameters = httpClient.getParams();

                // The same 5000 ms applies to both the connect timeout and the read timeout below.
                int timeoutSocket = 5000;

                // Set the socket timeout and the connection timeout, in milliseconds.

                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutSocket);


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // The form body carries a single field, pkg_id, holding this app's package name.
                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity entity = response.getEntity();

                if (entity != null) {

                    // convert content stream to a String


                    String resultString = EntityUtils.toString(entity);


                    Log.v("msg", "Response: " + resultString.trim());
                    return resultString.trim();
                }


            } catch (IOException e) {

            }
            // Reached on an IOException or an empty entity; onPostExecute then does nothing, so
            // the loading panel stays visible.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                // The raw reply is stored before parsing, so it is saved even when loadData fails
                // on it.
                db.addContact(result);
                loadData(result);
            }

        }
    }


    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network exists, not that the server can be reached.
        return cm.getActiveNetworkInfo() != null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lib_exit_menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);


        return true;
    }


    @Override
    public void onBackPressed() {

        // The first back press closes an open search, and a later press finishes the activity.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {

            finish();
        }


    }


    public void slideDown(View view) {

        // Moves the view down by its own height over 500 ms. setFillAfter keeps the end position,
        // and the view is set to GONE as soon as the animation starts.
        TranslateAnimation animate = new TranslateAnimation(
                0, 0, 0, view.getHeight()); // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle the returned Voice Intent for Search...
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // Request code 9999 is the voice search result; the first recognized phrase is put
            // into the search box without submitting it.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String searchWrd = results.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * For each top-level key, listKeys becomes "top space", the inner keys in order, then "end
     * space". The map stores key0 as "" and keyN as the JSON text of the Nth inner value. For
     * example, inner keys x and y give [top space, x, y, end space], with key1 holding x's JSON
     * and key2 holding y's.
     */
    public void loadData(String json) {

        try {
            // Hidden before parsing starts, so the panel disappears even if the JSON later fails
            // to parse.
            rv_loading.setVisibility(View.GONE);
            HashMap<String, String> map;
            Random r = new Random();

            JSONObject jsonObject = new JSONObject(json);

            listFragment = new ArrayList<>();
            listTab = new ArrayList<>();

            for (int i = 0; i < jsonObject.length(); i++) {
                map = new HashMap<String, String>();
                ArrayList<String> listKeys = new ArrayList<>();
                JSONObject jsonObject1 = new JSONObject(jsonObject.get(jsonObject.names().getString(i)).toString());

                listKeys.add("top space");
                Log.w("msg", "name " + jsonObject.names().getString(i));
                TABSNAME.add("" + jsonObject.names().getString(i));
                map.put("key0", "");
                for (int j = 0; j < jsonObject1.length(); j++) {

                    // The first inner value must be a JSON array or getJSONArray throws and aborts
                    // the whole load; later values are stored as text whatever their type.
                    if (j == 0) {

                        JSONArray arr = jsonObject1.getJSONArray(jsonObject1.names().getString(j));
                        ArrayList<AdModel> list = new ArrayList<>();
                        for (int k = 0; k < arr.length(); k++) {
                            JSONObject object = new JSONObject(arr.get(k).toString());

                            list.add(new AdModel(object.getString("app_name"), object.getString("icon_url"), object.getString("banner_url"), object.getString("pkg_name"), object.getString("app_desc"),
                                    "", "" + SavedData.gameSize[r.nextInt(SavedData.gameSize.length - 0) + 0],
                                    "" + SavedData.gameRate[r.nextInt(SavedData.gameRate.length - 0) + 0],
                                    "" + SavedData.appDownload[r.nextInt(SavedData.appDownload.length - 0) + 0],
                                    "" + SavedData.appVer[r.nextInt(SavedData.appVer.length - 0) + 0]));
                        }
                        map.put("key" + (j + 1), "" + jsonObject1.get(jsonObject1.names().getString(j)).toString());

                    } else {
                        map.put("key" + (j + 1), "" + jsonObject1.get(jsonObject1.names().getString(j)).toString());
                    }
                    listKeys.add(jsonObject1.names().getString(j));

                }


                listKeys.add("end space");


                setTab(map, listKeys, i);


            }


            // Built only after every tab is appended, so the adapter gets the complete parallel
            // lists.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFragment, listTab);

            viewPager.setAdapter(adapter);


            tabLayout.setViewPager(viewPager, adapter);
            // Opens the second tab, which is the HomeFragment when there are at least two keys.
            viewPager.setCurrentItem(1);

            // Set only after the whole parse succeeds, so search always works on the last fully
            // parsed reply.
            SavedData.ALLDATA = json;


        } catch (Exception e) {
        }


    }

    /**
     * Index 0 gives a GameFragment, index 1 a HomeFragment, and any later index an AppFragment.
     * The title comes from TABSNAME at the same index, so TABSNAME must already hold at least
     * count + 1 entries.
     */
    public void setTab(HashMap<String, String> map, ArrayList<String> listKeys, int count) {
        if (count == 0) {
            listTab.add(new TabInfo(TABSNAME.get(count)));
            listFragment.add(GameFragment.newInstance(map, listKeys,"Start"));

        } else if (count == 1) {
            listTab.add(new TabInfo(TABSNAME.get(count)));
            listFragment.add(HomeFragment.newInstance(map, listKeys,"Start"));

        } else {
            listTab.add(new TabInfo(TABSNAME.get(count)));
            listFragment.add(AppFragment.newInstance(map, listKeys,"Start"));

        }
    }


}
