/*
 * Shows downloadable DIY keyboard backgrounds grouped by category, and lets the user take a
 * background from the gallery or the camera. When the fragment becomes visible, it hands the DIY
 * setting titles to the host DiyActivity and, if nothing is loaded, starts a SetBackground task.
 * That task posts to a server, parses the JSON array and fills the section maps that the list
 * adapter reads by reference. Gallery and camera images return through onActivityResult, get a
 * random file path under Data.file_path saved as crop_path, and go to UCrop, whose result is
 * delivered to the host activity. The mLoading, isEnded and models fields are shared by the task
 * and the UI handlers and decide whether a new load may start.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Model.BackgroundThemeModel;
import com.seltetra.theme_keyboard.Model.CustomBgClass;
import com.seltetra.theme_keyboard.Model.CustomBgTitle;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.adapter.BackgroundThemeAdpter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundThemeFragment extends Fragment
{
    /**
     * Passed to the adapter's constructor together with the section data; no other code here reads
     * it.
     */
    private static final int NUMBER_OF_COLS = 6;
    static public String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/.My Photo Keyboard Data/";
    private BackgroundThemeAdpter adapter;
    /**
     * Theme preferences, opened in mode 0 (private) in onCreateView. edit is the single editor for
     * every crop path write, and each write is followed by commit so the value is on disk before
     * the crop screen starts.
     */
    SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    View.OnClickListener mItemClickListener;
    private ArrayList<CustomBgClass> bg;
    private ArrayList<CustomBgTitle> bg_title;
    private String path, mImagename, cat_name, preview_img, background_img;
    ListView gv;
    /**
     * True when the first entry's category is not DEFAULT, which makes onPostExecute insert a
     * placeholder DEFAULT section. Being static, it is shared by all instances and kept between
     * loads.
     */
    public static boolean checkDef;

    /**
     * Holds the last model built while parsing, or null. onPreExecute clears it, and
     * setMenuVisibility starts a load only while it is null.
     */
    Object models = null;
    /**
     * Backs only the placeholder DEFAULT section; it is cleared and refilled on each load that
     * needs the placeholder and stored in map under DEFAULT.
     */
    List<Object> list = new ArrayList<Object>();

    /**
     * isEnded starts true so the first onCreateView starts a load, and becomes true again when a
     * response is missing or has at most one entry. mLoading is true only between onPreExecute and
     * onPostExecute.
     */
    private boolean isEnded = true, mLoading = false;
    /**
     * Request code for the gallery pick; the camera capture uses 111 instead.
     */
    private int requestMode = 1000;
    /**
     * Adds up the entries of every response and is never reset, so two loads of 5 entries leave it
     * at 10.
     */
    private int LastThemeCount = 0;
    ProgressBar progress, progreess;
    RelativeLayout NoInternetlayout;
    /**
     * Maps each category to its header text, the category itself. items is the list of one-entry
     * maps, one per section, handed to the adapter by reference, so changes show once
     * notifyDataSetChanged runs.
     */
    Map<String, String> sectionHeaderTitles = new HashMap<>();
    List<String> itemTypesList = new ArrayList<>();
    Map<String, List<Object>> map = new HashMap<>();
    List<Map<String, List<Object>>> items = new ArrayList<>();
    MaterialRippleLayout refresh_layout_click;
    RelativeLayout simpleProgressBar1, server_lay;
    private Button server_retry;
    View v1;
    Context mContext;

    /**
     * No-argument constructor used when the system recreates the fragment; mContext then stays
     * null until onCreateView.
     */
    public BackgroundThemeFragment()
    {
    }

    /**
     * Keeps the given context, which setMenuVisibility casts to DiyActivity, so it must be that
     * activity.
     */
    @SuppressLint("ValidFragment")
    public BackgroundThemeFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only a call with true does anything beyond the superclass call.
     */
    @Override
    public void setMenuVisibility(final boolean visible)
    {
        super.setMenuVisibility(visible);
        if (visible)
        {
            // The try also absorbs a NullPointerException from the view fields when this runs
            // before onCreateView has found the views.
            try
            {
                if (getActivity() != null)
                {
                    // A load starts only when the fragment becomes visible, the device is online,
                    // no load is running and models is still null. Otherwise the already built
                    // sections are kept.
                    if (isNetworkAvailable())
                    {
                        if (models == null && !mLoading)
                        {
                            hideNetwordErrorLayout();
                            progress.setVisibility(View.VISIBLE);
                            new SetBackground().execute(allURL.DIY_BACKGROUND);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            // A fresh title list is built on every show: TEXT COLOR, MENU COLOR, then BLUR only
            // when Data.diyGfSelected is false, then BG COLOR, so it holds three or four titles,
            // all tagged from_bg.
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("TEXT COLOR", "from_bg"));
            bg_title.add(new CustomBgTitle("MENU COLOR", "from_bg"));

            if (!Data.diyGfSelected)
            {
                bg_title.add(new CustomBgTitle("BLUR", "from_bg"));
            }
            bg_title.add(new CustomBgTitle("BG COLOR", "from_bg"));
            // Both Data flags are set to true on every show, whether or not a load starts.
            Data.isMenuColor = true;
            Data.fragSettingvisible = true;
            // This is outside the try, so a mContext that is not a DiyActivity throws
            // ClassCastException here. The activity gets the titles and the from_bg setting at
            // index 0, and is told to show its setting panel and hide its hint.
            if (mContext != null)
            {
                ((DiyActivity) mContext).settitle_Bg(bg_title);
                ((DiyActivity) mContext).getDiy_bgsetting("from_bg", 0);
                ((DiyActivity) mContext).ShowDiySetting();
                ((DiyActivity) mContext).hideDiyhintText();

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        v1 = inflater.inflate(R.layout.fragment_diy_background, container, false);
        prefs = getActivity().getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        edit = prefs.edit();
        gv = (ListView) v1.findViewById(R.id.gridView1);
        NoInternetlayout = (RelativeLayout) v1.findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) v1.findViewById(R.id.refresh_layout_click);
        server_retry = (Button) v1.findViewById(R.id.server_retry);
        progress = (ProgressBar) v1.findViewById(R.id.progress);
        simpleProgressBar1 = (RelativeLayout) v1.findViewById(R.id.simpleProgressBar1);
        server_lay = (RelativeLayout) v1.findViewById(R.id.server_lay);

        // Greys the indeterminate spinner by multiplying its drawable with #9B9B9B.
        int color = Color.parseColor("#9B9B9B");
        progreess = (ProgressBar) v1.findViewById(R.id.progreess);
        progreess.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        // A fragment recreated through the no-argument constructor takes its host activity as
        // the context, so the adapter is still created.
        if (mContext == null)
        {
            mContext = getActivity();
        }
        // isAdded guards getLayoutInflater. Any exception while building the adapter is swallowed
        // and leaves the list without an adapter, so later loads fill items without a notify.
        if (isAdded() && mContext != null)
        {
            try
            {
                LayoutInflater mInflater = getLayoutInflater();
                adapter = new BackgroundThemeAdpter(mInflater, mContext, BackgroundThemeFragment.this, R.layout.list_item, items, sectionHeaderTitles, NUMBER_OF_COLS, mItemClickListener);
                gv.setAdapter(adapter);
            }
            catch (Exception e)
            {
            }
        }

        // The load starts whether or not the device is online; offline, doInBackground returns
        // null, isEnded stays true and the no-internet layout is shown.
        if (isEnded)
        {
            new SetBackground().execute(allURL.DIY_BACKGROUND);
            if (isNetworkAvailable())
            {
                hideNetwordErrorLayout();
            }
            else
            {
                showNetwordErrorLayout();
            }
        }
        // Refresh is ignored while a task runs; otherwise it reloads when online or shows the
        // no-internet layout.
        refresh_layout_click.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mLoading)
                {
                    return;
                }
                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);

                if (isNetworkAvailable())
                {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetBackground().execute(allURL.DIY_BACKGROUND);
                }
                else
                {
                    showNetwordErrorLayout();
                }

            }

        });

        // Unlike refresh, retry has no mLoading check, and when offline it shows the server error
        // layout instead of the no-internet one.
        server_retry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);

                if (isNetworkAvailable())
                {
                    hideNetwordErrorLayout();
                    progress.setVisibility(View.VISIBLE);
                    new SetBackground().execute(allURL.DIY_BACKGROUND);
                }
                else
                {
                    showServerErrorLyout();
                }

            }

        });

        return v1;
    }

    /**
     * True only when an active network exists and reports connected; getActivity must be non-null
     * here.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy()
    {
        // Glide's request manager for the activity is torn down only when the activity itself is
        // finishing; errors are ignored.
        if (getActivity().isFinishing())
        {
            try
            {
                Glide.with(getActivity()).onDestroy();
            }
            catch (Exception e)
            {
            }
        }
        super.onDestroy();
    }

    /**
     * Opens a chooser for a gallery image; the result comes back to onActivityResult with
     * requestMode, 1000.
     */
    public void getImage()
    {
        Log.w("msg", "getImage==");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");

        // EXTRA_MIME_TYPES exists from API 19, so older devices rely on the type alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            String[] mimeTypes = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, "Select Image"), requestMode);

    }

    /**
     * Captures a full-size photo into a new temp file through a FileProvider URI; the result
     * returns with request code 111.
     */
    @SuppressLint("WrongConstant")
    public void getCaptureImage()
    {
        Log.w("msg", " getCaptureImage--------------");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take the capture intent, and then nothing
        // starts.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null)
        {
            File photoFile = null;
            // If the file cannot be created, the failure is only printed and no camera is
            // launched.
            try
            {
                photoFile = createImageFile();
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
            if (photoFile != null)
            {
                Uri photoURI;

                // The authority must match a provider declared in the manifest, or getUriForFile
                // throws IllegalArgumentException.
                photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.seltetra.theme_keyboard.provider", photoFile);

                // Every app able to handle the capture intent gets read and write access to the
                // URI, so whichever camera app runs can write the photo.
                List<ResolveInfo> resInfoList = getActivity().getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList)
                {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 111);
            }
        }
    }

    /**
     * Creates a file named temp, a generated suffix and .jpg in Data.file_path, which must already
     * exist or createTempFile throws IOException.
     */
    private File createImageFile() throws IOException
    {
        File storageDir = new File(Data.file_path);
        File image = File.createTempFile("temp", ".jpg", storageDir);
        // The file: prefix lets onActivityResult parse it back into a file URI whose getPath is
        // the absolute path.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        Log.w("msg", " this.mCurrentPhotoPath -------------" + mCurrentPhotoPath);
        return image;
    }

    /**
     * Set by createImageFile and read when the 111 result arrives; it lives only in this field, so
     * a new fragment instance has it null.
     */
    String mCurrentPhotoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.w("msg", "OnActivityResult===" + requestCode + "--" + resultCode);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK)
        {
            // Gallery branch; it needs the picked content URI.
            if (requestCode == requestMode && data != null && data.getData() != null)
            {
                Uri selectedUri = data.getData();
                // Example: nextInt returning 42 gives DIYBackground/Image42.jpg under
                // Data.file_path. The number runs from 0 to 9999, so names can repeat between
                // picks.
                String fname = "DIYBackground/" + "Image" + new Random().nextInt(10000) + ".jpg";
                path = Data.file_path + fname;
                Log.w("msg", "path====" + path);
                File sd = new File(Data.file_path + "DIYBackground");
                // mkdir creates only the last folder, so Data.file_path itself must already exist.
                if (!sd.exists())
                {
                    sd.mkdir();
                }
                // crop_path is committed before UCrop starts from the host activity, which later
                // receives the crop result.
                edit.putString("crop_path", path);
                edit.commit();
                Log.w("msg", "2 selectedUri " + selectedUri);
                Uri destinationUri = Uri.parse(path);
                if (selectedUri != null)
                {
                    UCrop.of(selectedUri, destinationUri).start(getActivity());
                    // bg_bitmap_tmp gets the same path, and only in the gallery branch.
                    edit.putString("bg_bitmap_tmp", path);
                    edit.commit();
                }
            }
            else if (requestCode == 111)
            {
                // Camera branch; the photo was written to the file named by mCurrentPhotoPath, and
                // any error, including a null path, is only printed.
                Log.w("msg", "requestCode-------------------------");
                try
                {
                    Uri selectedImageUri;
                    selectedImageUri = Uri.parse(mCurrentPhotoPath);
                    File file = new File(selectedImageUri.getPath());
                    // The scan callback is empty, and the crop starts at once without waiting for
                    // the scan.
                    MediaScannerConnection.scanFile(getActivity(),
                            new String[]{selectedImageUri.getPath()},
                            null,
                            new MediaScanCompletedListener());
                    startCropActivity(Uri.fromFile(new File(file.getAbsolutePath())));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Empty callback handed to scanFile.
     */
    class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
    {
        @Override
        public void onScanCompleted(String path, Uri uri)
        {
        }
    }

    /**
     * Sends the camera photo to UCrop with quality 100 and a maximum size of
     * DiyActivity.crop_weight by Utils.DynamicKeyboardHeight.
     */
    private void startCropActivity(@NonNull Uri uri)
    {
        // Creates the DIYBackground subfolder used by the destination path, together with the
        // base directory.
        File file = new File(Data.file_path + "DIYBackground");
        if (!file.exists())
        {
            file.mkdirs();
        }
        // Gets a timestamped name that is only logged here.
        mImagename = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Log.w("msg", "mImagename----------" + mImagename);
        // Same random naming as the gallery branch but with a CameraImage prefix, e.g.
        // DIYBackground/CameraImage7.jpg. crop_path is overwritten and bg_bitmap_tmp is left as it
        // was.
        String fname = "DIYBackground/" + "CameraImage" + new Random().nextInt(10000) + ".jpg";
        Log.w("msg", "fname==" + fname);
        path = Data.file_path + fname;
        edit.putString("crop_path", path);
        edit.commit();
        Log.w("msg", "path==" + path);
        Uri destinationUri = Uri.parse(path);
        if (uri != null)
        {
            Log.w("msg", "Des_path==" + path);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(100);
            options.withMaxResultSize(DiyActivity.crop_weight, Utils.DynamicKeyboardHeight);
            UCrop.of(uri, destinationUri).withOptions(options).start(getActivity());
        }
    }

    /**
     * Posts to the given URL off the main thread and rebuilds the sections on the main thread;
     * callers pass allURL.DIY_BACKGROUND as the only parameter.
     */
    public class SetBackground extends AsyncTask<String, Integer, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // mLoading is set while a task runs, so the visibility and refresh handlers do not
            // start a second one.
            mLoading = true;
            simpleProgressBar1.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            // Section data is emptied here, so the list is empty while loading. itemTypesList is
            // replaced by a new list rather than cleared.
            itemTypesList = new ArrayList<>();
            sectionHeaderTitles.clear();
            items.clear();
            models = null;
        }

        @Override
        protected String doInBackground(String... params)
        {
            try
            {

                // create HttpClient
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);

                HttpParams httpParameters = httpclient.getParams();
                // Socket and connect timeouts are both 5000 ms, so a silent server makes the task
                // return null after about five seconds.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Form fields are allData=1 and version, the stored app version code concatenated
                // into a string; a null stored value is sent as the text null.
                nameValuePairs.add(new BasicNameValuePair("allData", "1"));
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(mContext, PreferenceKeys.APP_VERSION_CODE)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpResponse = httpclient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();


                // receive response as trimmed text
                if (httpEntity != null)
                {
                    // The body is trimmed so surrounding whitespace does not break the JSON parse.
                    String result = EntityUtils.toString(httpEntity);
                    result = result.trim();
                    return result;

                }
                else
                    return null;
            }
            catch (MalformedURLException e)
            {
            }
            catch (IOException e)
            {
            }
            // Network errors end here with null, which onPostExecute treats as the end of data;
            // other runtime exceptions are not caught.
            return null;
        }

        @Override
        protected void onPostExecute(String result1)
        {

            // Views are hidden and mLoading is reset before parsing, so refresh works again even
            // when parsing fails.
            progress.setVisibility(View.GONE);
            try
            {
                mLoading = false;
                simpleProgressBar1.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                try
                {
                    // With models cleared by onPreExecute, DEFAULT becomes the first category and
                    // header title whatever the response holds.
                    if (models == null)
                    {
                        itemTypesList.add("DEFAULT");
                        sectionHeaderTitles.put("DEFAULT", "DEFAULT");
                    }
                }
                catch (Exception e)
                {
                }
                if (result1 != null)
                {
                    // getJSONArray and getString throw JSONException on a missing key or wrong
                    // type, which stops parsing at that point and leaves items partly filled.
                    JSONObject json = new JSONObject(result1);
                    JSONArray glossary = json.getJSONArray("DIY_background");
                    LastThemeCount = LastThemeCount + glossary.length();
                    // A response with zero or one entry sets isEnded and adds no sections, so only
                    // the DEFAULT header title remains and the adapter is not notified.
                    if (glossary.length() <= 1)
                    {
                        isEnded = true;
                    }
                    else
                    {
                        isEnded = false;
                        if (glossary == null)
                        {
                            isEnded = false;
                        }

                        // checkDef depends on the first entry only; a first cat_name of DEFAULT
                        // means the server sends its own default section.
                        if (glossary.length() > 0)
                        {
                            JSONObject entry = glossary.getJSONObject(0);
                            cat_name = entry.getString("cat_name");
                            checkDef = cat_name.equals("DEFAULT") ? false : true;
                        }

                        // The placeholder reuses the map and list fields, so it is the same map
                        // object on every load; its model has empty name and image fields.
                        if (checkDef)
                        {
                            models = new BackgroundThemeModel("", "", "", "DEFAULT");
                            list.clear();
                            list.add(models);
                            map.put("DEFAULT", list);
                            items.add(map);
                        }

                        // Collects categories after DEFAULT in first-seen order, skipping repeats.
                        for (int i = 0; i < glossary.length(); i++)
                        {
                            JSONObject entry = glossary.getJSONObject(i);
                            cat_name = entry.getString("cat_name");

                            if (!itemTypesList.contains(cat_name))
                            {
                                itemTypesList.add(cat_name);
                                sectionHeaderTitles.put(cat_name, cat_name);
                            }
                        }

                        // Worked case: entries with cat_name A, DEFAULT, A give checkDef true,
                        // itemTypesList [DEFAULT, A], and items [placeholder DEFAULT, DEFAULT with
                        // one model, A with two models]. Each pass scans the whole array.
                        for (String itemType : itemTypesList)
                        {
                            // Initialize the list for maps keyed by item type
                            Map<String, List<Object>> map = new HashMap<>();
                            List<Object> list = new ArrayList<>();

                            // Get data for this itemType
                            for (int i = 0; i < glossary.length(); i++)
                            {
                                // models is reset for each entry, so after the loops it is
                                // non-null only if the last entry matches the last category, as in
                                // the A example. That non-null value keeps setMenuVisibility from
                                // reloading.
                                models = null;
                                JSONObject entry = glossary.getJSONObject(i);
                                String id = entry.getString("id");
                                String name = entry.getString("name");
                                preview_img = entry.getString("preview_img");
                                background_img = entry.getString("background_img");
                                cat_name = entry.getString("cat_name");

                                if (itemType.equals(cat_name))
                                {
                                    models = new BackgroundThemeModel(name, preview_img, background_img, cat_name);
                                    list.add(models);
                                }

                            }
                            // Create a map keyed by item type with the list
                            map.put(itemType, list);
                            // Add the map to the list
                            items.add(map);
                        }
                        // The adapter holds items by reference, so notifying it is enough to show
                        // the new sections.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    // A null body, from a missing entity or a network error, marks the data as
                    // ended so the next onCreateView loads again.
                    isEnded = true;
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the no-internet layout and hides the server error layout; these three methods leave at
     * most one of the two visible.
     */
    public void showNetwordErrorLayout()
    {
        NoInternetlayout.setVisibility(View.VISIBLE);
        server_lay.setVisibility(View.GONE);
    }

    public void hideNetwordErrorLayout()
    {
        NoInternetlayout.setVisibility(View.GONE);
        server_lay.setVisibility(View.GONE);
    }

    /**
     * Used by server_retry when the device is offline.
     */
    public void showServerErrorLyout()
    {
        NoInternetlayout.setVisibility(View.GONE);
        server_lay.setVisibility(View.VISIBLE);
    }
}
