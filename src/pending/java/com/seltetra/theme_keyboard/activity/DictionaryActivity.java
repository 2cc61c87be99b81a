/*
 * Lists dictionaries fetched from a server and saves a tapped one as a text file. onCreate starts
 * Get_Dictionary only when a network is active, otherwise it shows the no-internet layout.
 * Get_Dictionary posts the app version, parses the "dictionary_list" JSON into models, sets the
 * adapter and hides the dict_rel loader. onItemClick runs a download task that writes into a
 * Dictionary folder under Data.file_path, shows progress on a DonutProgress inside a blocking
 * dialog, and on success marks the tapped model offline.
 */
package com.seltetra.theme_keyboard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.seltetra.theme_keyboard.Model.DictionaryModel;
import com.seltetra.theme_keyboard.adapter.DictionaryAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.DonutProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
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

public class DictionaryActivity extends Activity implements
        AdapterView.OnItemClickListener {
    DictionaryAdapter adapter;
    ListView list_dict;

    RelativeLayout dict_rel;

    ArrayList<DictionaryModel> models = new ArrayList<>();
    /**
     * Dictionary folder; each download's onPreExecute sets it on the main thread before
     * doInBackground reads it.
     */
    private File file;
    private RelativeLayout NoInternetlayout;

    /**
     * Undoes the keep-screen-on flag added in onCreate.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dictionary);

        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Log)
                        .putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Dictionary));
            } catch (Exception ignored) {
            }
        }


        NoInternetlayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        dict_rel = (RelativeLayout) findViewById(R.id.dict_rel);
        findViewById(R.id.dic_back_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        list_dict = (ListView) findViewById(R.id.list_dict);
        list_dict.setOnItemClickListener(this);

        Log.w("msg", "models-Dict" + models.size());


        // Only an active network is checked, not whether the server can be reached.
        if (isNetworkConnected()) {
            new Get_Dictionary().execute(allURL.DICTIONARY);
        } else {
            list_dict.setVisibility(View.GONE);
            dict_rel.setVisibility(View.GONE);
            NoInternetlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {


        // mkdir creates a single level, so the parent of Data.file_path must already exist for
        // this folder to appear.
        if (!(new File(Data.file_path).exists())) {
            new File(Data.file_path).mkdir();
        }

        // Final so the task's background thread can read the tapped entry.
        final DictionaryModel model = (DictionaryModel) parent.getItemAtPosition(pos);

        AsyncTask<Integer, Integer, Boolean> task = new AsyncTask<Integer, Integer, Boolean>() {

            DonutProgress cp;
            Dialog d;
            // Row index passed to execute, used after the download to flag the same entry in
            // models.
            int position = 0;

            @Override
            protected void onPreExecute() {
                // The folder path is joined to Data.file_path by plain concatenation, with no
                // separator added.
                file = new File(Data.file_path + "Dictionary");
                file.mkdir();
                d = new Dialog(DictionaryActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                d.setCancelable(false);

                View v = getLayoutInflater().inflate(R.layout.dialog_dictionary_downloading_, null);
                cp = (DonutProgress) v.findViewById(R.id.donut_prog);

                d.setContentView(v);
                d.show();
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Integer... params) {
                position = params[0];
                InputStream input = null;
                OutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    // The target is refused unless its canonical path stays inside the folder,
                    // e.g. a name of "../x" resolves to the folder's parent, fails the prefix test
                    // and returns false before connecting.
                    File target = new File(file + "/" + model.name + ".txt");
                    String basePath = file.getCanonicalPath() + File.separator;
                    if (!target.getCanonicalPath().startsWith(basePath))
                        return false;

                    URL url = new URL(model.dictionary_file);
                    Log.w("msg", "mUrl==" + url);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    // Asks for an uncompressed body so getContentLength counts the same bytes the
                    // loop reads, keeping the percentage right.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                        return false;

                    // -1 when the server sends no length; progress is then never published and the
                    // ring does not move.
                    int fileLength = connection.getContentLength();

                    input = connection.getInputStream();
                    // false truncates any earlier copy of the same dictionary.
                    output = new FileOutputStream(target, false);

                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // Checked once per 4096-byte chunk; a cancelled download stops and reports
                        // false.
                        if (isCancelled()) {
                            Log.i("DownloadTask", "Cancelled");
                            input.close();
                            return false;

                        }
                        total += count;
                        if (fileLength > 0)
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                } catch (MalformedURLException e) {
                    return false;
                } catch (IOException e) {
                    return false;
                } finally {

                    // Closes streams and the connection on every path; a close failure returns
                    // false, overriding an earlier true.
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                        if (connection != null)
                            connection.disconnect();
                    } catch (IOException ignored) {
                        return false;
                    }
                }

                return true;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Runs on the main thread with the percentage from publishProgress.
                cp.setProgress(values[0]);
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                try {
                    // The dialog goes first so a failed download still unblocks the screen.
                    if (d != null && d.isShowing())
                        d.dismiss();
                } catch (Exception ignored) {

                }

                // Only a success flags the entry and redraws the rows; a failure leaves the entry
                // as it was, with no message.
                if (result) {
                    models.get(position).offline = true;
                    adapter.notifyDataSetChanged();
                }
                super.onPostExecute(result);
            }
        };
        task.execute(pos);
    }


    /**
     * Fetches the list; the response body comes back as text and is parsed on the main thread in
     * onPostExecute.
     */
    class Get_Dictionary extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dict_rel.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... uri) {

            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(uri[0]);

                HttpParams params = httpclient.getParams();
                // Five seconds each to connect and to wait for data; a timeout is an IOException,
                // so the task returns null.
                HttpConnectionParams.setSoTimeout(params, 5000);
                HttpConnectionParams.setConnectionTimeout(params, 5000);

                List<NameValuePair> nameValuePair = new ArrayList<>(
                        1);
                // Sends the stored version code as the single "version" form field; a null value
                // is sent as the text "null".
                nameValuePair.add(new BasicNameValuePair("version", ""
                        + PreferenceManager.getStringData(DictionaryActivity.this, PreferenceKeys.APP_VERSION_CODE)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();

                String responseString = null;
                // A null result, from no body or a caught error, makes onPostExecute do nothing,
                // so the dict_rel loader stays visible.
                if (entity != null) {
                    responseString = EntityUtils.toString(entity)
                            .trim();
                    return responseString;
                }
            } catch (MalformedURLException e) {

            } catch (IOException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            JSONObject json, json1;

            if (result != null) {
                // The whole response must match this server error text for the early return, which
                // also leaves the loader visible.
                if (result
                        .matches("The page cannot be displayed because an internal server error has occurred.")) {
                    return;
                }
                try {
                    json = new JSONObject(result);
                    JSONArray contacts = json.getJSONArray("dictionary_list");

                    Log.w("msg", "contacts.length()quotes==" + contacts.length());
                    // Each item needs "name" and "dictionary_file"; a missing key throws, ending
                    // the loop before the adapter is set, though items already added stay in
                    // models.
                    for (int i = 0; i < contacts.length(); i++) {
                        json1 = contacts.getJSONObject(i);
                        String contact_name = json1.getString("name");
                        String contact_file = json1.getString("dictionary_file");

                        DictionaryModel model = new DictionaryModel(contact_name,
                                allURL.URL_PREFIX + contact_file, false);

                        models.add(model);
                    }
                    adapter = new DictionaryAdapter(getApplicationContext(),
                            models);
                    list_dict.setAdapter(adapter);
                    dict_rel.setVisibility(View.GONE);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Counts any active network info as connected, without calling isConnected.
        return cm.getActiveNetworkInfo() != null;
    }
}
