package com.seltetra.theme_keyboard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.seltetra.theme_keyboard.Model.FancyFont;
import com.seltetra.theme_keyboard.Model.FancyFontModel;
import com.seltetra.theme_keyboard.Utility.ObjectSerializer;
import com.seltetra.theme_keyboard.adapter.OnlineFancyFontAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.seltetra.theme_keyboard.view.DonutProgress;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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

public class FancyFontDownloadActivity extends Activity {
     /**
      * Set in onCreate to the most recently created instance, so other classes can reach the
      * current activity statically.
      */
     public static FancyFontDownloadActivity act;
     /**
      * Sample display strings indexed by list position: onItemClick stores
      * fancyfontarrsss[position] for the tapped row, so entry i pairs with the i-th font in the
      * server's list order.
      */
     public static String[] fancyfontarrsss = new String[] { "\u04aa\u042f\u0414\u046f\u04b0\u04b0 \u0492\u04e9\u048bt.",
               "j\u0446ll\u0457\u0451\u0438 f\u043e\u0438\u0442.", "\u10e5\u10aei\u10d4\u10c4f\u10e2\u10b6\u10a0.",
               "t\u03c3\u03c3\u03b7 \u0192\u03c3\u03b7t.",
               "\ud83c\udde7 \ud83c\uddee \ud83c\uddec \ud83c\uddeb \ud83c\uddf4 \ud83c\uddf3 \ud83c\uddf9.",
               "\u2669\u1e73\u2135! \u1e1f\u273a\u2135\u0442.", "\u2128\u03b5\u044f\u00f8 \u1e1f\u00f8\u03b7\u22a5.",
               "\u054f\u03f2\u027e\u0251\u0539 \u0192\u0585\u0572\u0535.",
               "\u03c2\u042f\u2211\u2206\u3115\u311a\uff93\u25ca\u0438\u026c.",
               "d\u0308o\u0308t\u0308t\u0308e\u0308d\u0308 f\u0308o\u0308n\u0308t\u0308.",
               "b\u0305\u0332a\u0305\u0332r\u0305\u0332s\u0305\u0332 f\u0305\u0332o\u0305\u0332n\u0305\u0332t\u0305\u0332.",
               "\u029f\u0131\u1e6d\u1e6d\u029f\u0454 \u0262\u044f\u0467\u1e45\u0500 \u0493\u020f\u1e45\u1e6d.",
               "m\u032bu\u032bs\u032bt\u032ba\u032bc\u032bh\u032be\u032b f\u032bo\u032bn\u032bt\u032b.",
               "p\u0303\u0330s\u0303\u0330k\u0303\u0330i\u0303\u0330  f\u0303\u0330o\u0303\u0330n\u0303\u0330t\u0303\u0330.",
               "|b\u0305\u0332||o\u0305\u0332||x\u0305\u0332||e\u0305\u0332||d\u0305\u0332| |f\u0305\u0332||o\u0305\u0332||n\u0305\u0332||t\u0305\u0332|.",
               "w\u0302\u032co\u0302\u032co\u0302\u032cp\u0302\u032cp\u0302\u032cp\u0302\u032c f\u0302\u032co\u0302\u032cn\u0302\u032ct\u0302\u032c.",
               "s\u031et\u031ea\u031en\u031ed\u031ey\u031e f\u031eo\u031en\u031et\u031e.",
               "c\u033d\u0353r\u033d\u0353o\u033d\u0353s\u033d\u0353s\u033d\u0353e\u033d\u0353d\u033d\u0353 f\u033d\u0353o\u033d\u0353n\u033d\u0353t\u033d\u0353.",
               "p\u0306o\u0306\u032fp\u0306 s\u0306\u032ft\u0306\u032fa\u0306\u032fn\u0306\u032fd\u0306\u032f f\u0306\u032fo\u0306\u032fn\u0306\u032ft\u0306\u032f.",
               "t\u03b1tt\u03c3\u03c3 \u0192\u03c3\u03b7t.", "f\u028a\u03b7\u043a\u0457\u212e\u212e f\u25ce\u03b7\u2020.",
               "\u03c9\u053b!\u2135\u043a\u1e67 \u1e1f\u273a\u2135\u0442.",
               "\u044a\u0433\ufee8\u09e8\u09e8\u10e7 \u0562\u0585\u057c\u0567." };
     OnlineFancyFontAdapter adp;
     ListView lv;
     SharedPreferences.Editor edit;
     SharedPreferences prefs;
     /**
      * Shared by the adapter, Get_FAncyFont (which fills it) and onItemClick (which reads and
      * flags entries by position).
      */
     ArrayList<FancyFontModel> list;
     MaterialRippleLayout fancy_ripple_lay;
     TextView textView2;
     @Override
     protected void onDestroy()
     {
          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          super.onDestroy();
     }
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
          super.onCreate(savedInstanceState);
          // Keeps the screen on while this activity is alive so the display stays awake during
          // downloads; onDestroy clears the same flag.
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          setContentView(R.layout.activity_fancy_font_download);
          act = this;
          lv = (ListView) findViewById(R.id.listView1);
          textView2 = (TextView) findViewById(R.id.textView2);


          fancy_ripple_lay = (MaterialRippleLayout) findViewById(R.id.fancy_ripple_lay);

          // Starts empty, so the first adapter shows no rows until Get_FAncyFont fills this same
          // list object.
          list = new ArrayList<FancyFontModel>();

          prefs = this.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
          // One editor is reused by every download task's onPostExecute, which commits it after
          // each successful save.
          edit = prefs.edit();

          // The ripple layout acts as a close button that simply finishes the activity.
          fancy_ripple_lay.setOnClickListener(new View.OnClickListener()
          {

               @Override
               public void onClick(View v)
               {

                    finish();


               }
          });




          Log.w("msg", "Fancylist list=" + list);
          // The adapter wraps the same list instance the background task appends to.
          adp = new OnlineFancyFontAdapter(FancyFontDownloadActivity.this, list);

          lv.setAdapter(adp);
          try {
               // execute returns at once, so the notifyDataSetChanged below only refreshes the
               // still-empty list; the rows appear when onPostExecute binds a new adapter.
               new Get_FAncyFont().execute(allURL.FANCY_FONT);
               adp.notifyDataSetChanged();
          }catch (Exception e){

          }
     }


     /**
      * The Fancy_Font folder; reassigned by each download task's doInBackground before it writes.
      */
     private File file;
     @Override
     public void onBackPressed()
     {
          super.onBackPressed();


     }
     /**
      * Loads the font catalogue: takes the URL, publishes no progress, and hands the trimmed
      * response body, or null, to onPostExecute.
      */
     class Get_FAncyFont extends AsyncTask<String, String, String>
     {

          @Override
          protected void onPreExecute()
          {
               super.onPreExecute();
               // textView2 serves as a loading message until a non-null result hides it.
               textView2.setVisibility(View.VISIBLE);
          }

          @Override
          protected String doInBackground(String... aurl)
          {
               try
               {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(aurl[0]);

                    HttpParams httpParameters = httpclient.getParams();
                    // Both the read and connect timeouts are 5000 ms, so a silent server fails as
                    // an IOException and yields a null result.
                    HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                    // String concatenation turns a missing stored version into the text "null"
                    // rather than a null value.
                    nameValuePairs.add(new BasicNameValuePair("version", PreferenceManager.getStringData(FancyFontDownloadActivity.this, PreferenceKeys.APP_VERSION_CODE) + ""));
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse resp = httpclient.execute(httppost);


                    HttpEntity ent = resp.getEntity();
                    if(ent!=null)
                    {
                         // The whole body is read into memory and trimmed before being parsed as
                         // JSON.
                         String text = EntityUtils.toString(ent).trim();
                         return text;
                    }

               }
               catch (MalformedURLException e) {

               } catch (IOException e) {

               }
               // Reached when the entity is null or an IOException (including
               // MalformedURLException) was caught.
               return null;
          }
          @Override
          protected void onPostExecute(String result)
          {
               super.onPostExecute(result);

               // On a null result nothing changes, so textView2 stays visible.
               if (result != null)
               {
                    // String.matches tests the entire body against the pattern, so only a body
                    // equal in shape to the server's error page text is skipped.
                    if(!result.matches( "The page cannot be displayed because an internal server error has occurred."))
                    {
                         try
                         {
                              JSONObject jsonObj = new JSONObject(result);

                              // Expected shape: an object whose "fancy_font_list" array holds
                              // objects with "name" and "font_file" strings; a missing key throws
                              // JSONException and leaves the list partly filled.
                              JSONArray contacts = jsonObj.getJSONArray("fancy_font_list");
                              Log.w("msg", "contacts.length()fancy==" + contacts.length());
                              for (int i = 0; i < contacts.length(); i++)
                              {
                                   JSONObject c = contacts.getJSONObject(i);
                                   String name = c.getString("name");
                                   String fonti = c.getString("font_file");
                                   // font_file is a path appended to URL_PREFIX; for example
                                   // "a.txt" becomes URL_PREFIX + "a.txt". false marks the font as
                                   // not yet downloaded.
                                   list.add(new FancyFontModel(name, allURL.URL_PREFIX + fonti,false));
                              }
                              // A fresh adapter over the now-filled list replaces the first one,
                              // so adp always refers to the adapter that is bound.
                              adp = new OnlineFancyFontAdapter(FancyFontDownloadActivity.this, list);
                              lv.setAdapter(adp);

                         }
                         catch (JSONException e)
                         {
                         }
                    }
                    // Runs after the try block, so the loading text is hidden even when JSON
                    // parsing failed.
                    textView2.setVisibility(View.GONE);
               }

          }
     }
     /**
      * Downloads the font at position in list, unless it is already flagged offline, in which case
      * it only shows a toast.
      */
     @SuppressLint({ "WrongConstant", "WrongConstant" })
     public void onItemClick(final int position)
     {
          // mkdir creates only the last folder level, so the parent of Data.file_path must already
          // exist.
          File dir = new File(Data.file_path);
          if (!dir.exists()) {
               dir.mkdir();
          }

          final FancyFontModel model = list.get(position);

          // isOffline is set to true after a successful download, so a second tap takes the toast
          // branch.
          if (model.isOffline==false)
          {
               new AsyncTask<Integer, Integer, Boolean>()
               {
                    // Decoded lines of the downloaded file, written in doInBackground and handed
                    // to FancyFont.stringarr in onPostExecute.
                    String[] str;

                    Dialog dialog;
                    DonutProgress donut_prog;
                    @Override
                    protected void onPreExecute()
                    {
                         // Fixed at 54 slots; shorter files leave trailing nulls, and a file with
                         // more lines makes the index throw, which the catch-all turns into a
                         // false result.
                         str=new String[54];
                         dialog=new Dialog(FancyFontDownloadActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                         // The dialog cannot be dismissed by the user; only onPostExecute closes
                         // it.
                         dialog.setCancelable(false);
                         View view=getLayoutInflater().inflate(R.layout.dialog_dictionary_downloading_,null);
                         donut_prog=(DonutProgress) view.findViewById(R.id.donut_prog);
                         dialog.setContentView(view);

                         dialog.show();
                         super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(Integer... p)
                    {
                         // Writes the outer file field, so the folder path is shared with the
                         // activity.
                         file = new File(Data.file_path + "Fancy_Font");
                         InputStream in = null;
                         OutputStream out;
                         if (!file.exists()) {
                              file.mkdir();
                         }
                         int count = 0;
                         HttpURLConnection urlConnection = null;
                         try
                         {
                              URL url=new URL(model.getFont_file());
                              Log.w("msg","fancy_font_url="+url);
                              // The connection is wrapped by FirebasePerfUrlConnection.instrument
                              // before use, and is otherwise a plain HttpURLConnection.
                              urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                              // request the body without compression
                              urlConnection.setRequestProperty("Accept-Encoding", "identity");
                              urlConnection.connect();

                              // Any status other than 200 gives false; the finally block still
                              // disconnects.
                              if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                   return false;
                              }

                              // this will be useful to display download percentage
                              // might be -1: server did not report the length
                              int fileLength = urlConnection.getContentLength();

                              // download the file
                              in = urlConnection.getInputStream();
                              // The file is named fileName + ".txt" and opened with append false,
                              // so a repeat download overwrites it.
                              out = new FileOutputStream(new File(file + "/" + model.fileName + ".txt"), false);

                              // Reads in 4096-byte chunks; each chunk goes both to the file and to
                              // an in-memory buffer.
                              byte data[] = new byte[4096];
                              long total = 0;

                              int count1 = 0;
                              ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                              while ((count = in.read(data)) != -1)
                              {
                                   // Cancellation is checked once per chunk and ends the task with
                                   // false.
                                   if (isCancelled()) {
                                        Log.i("DownloadTask", "Cancelled");
                                        in.close();
                                        return false;
                                   }

                                   // Progress is a percentage: for example 2048 of 8192 bytes
                                   // gives 2048 * 100 / 8192 = 25. total is a long so the multiply
                                   // cannot overflow int for large files.
                                   total += count;
                                   // publishing the progress....
                                   if (fileLength > 0) // only if total length is known
                                        publishProgress((int) (total * 100 / fileLength));

                                   out.write(data, 0, count);

                                   // Each chunk just written is also kept, so the whole file is
                                   // split into lines and decoded into str once it is complete.
                                   buffer.write(data, 0, count);
                              }

                              // Decoding starts only after the full download, reading the buffered
                              // bytes with the platform default charset.
                              ByteArrayInputStream stream = new ByteArrayInputStream(buffer.toByteArray());
                              BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                              String line;
                              while ((line = reader.readLine()) != null)
                              {
                                   String str1 = decodeUnicode(line);
                                   str[count1] = str1;
                                   count1++;
                              }

                              return true;
                         }
                         catch (MalformedURLException e) {
                              return false;
                         } catch (IOException e) {
                              return false;
                         } catch (Exception e) {
                              return false;
                         } finally {
                              // Closes the input stream and disconnects whether the download
                              // succeeded, failed or was cancelled.
                              try {
                                   if (in != null)
                                        in.close();
                              } catch (IOException e) {
                                   return false;
                              }

                              if (urlConnection != null)
                                   urlConnection.disconnect();
                         }

                    }
                    protected void onProgressUpdate(Integer... progress) {
                         // Runs on the UI thread with the percentage from publishProgress.
                         donut_prog.setProgress(progress[0]);
                         super.onProgressUpdate(progress);
                    }
                    @Override
                    protected void onPostExecute(Boolean success) {
                         try {
                              // The dialog is dismissed whatever the outcome, and a failed dismiss
                              // is ignored.
                              if (dialog!=null&&dialog.isShowing()) {
                                   dialog.dismiss();
                              }
                         } catch (Exception e) {
                         }
                         if (success == true)
                         {
                              // Inserts before the current last element, so an existing last entry
                              // stays last; with 5 items the name goes to index 4. The list must
                              // hold at least one item, since size() - 1 of an empty list is -1.
                              FancyFont.FancyFontList.add(FancyFont.FancyFontList.size() - 1, fancyfontarrsss[position]);
                              // FancyFontList and stringarr grow together, keeping each display
                              // name aligned with its decoded lines.
                              FancyFont.stringarr.add(str);
                              list.get(position).isOffline = true;
                              try
                              {
                                   // Both static lists are persisted: stringarr through
                                   // ObjectSerializer under "FancyList", and FancyFontList as a
                                   // JSON array string under "FancyFontList".
                                   edit.putString("FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
                                   JSONArray json=new JSONArray(FancyFont.FancyFontList);
                                   edit.putString("FancyFontList",json.toString());
                              } catch (IOException e) {
                              }
                              // commit writes synchronously on the UI thread, even when
                              // serialization threw and only some keys were put.
                              edit.commit();
                              // Refreshes the rows so the adapter can show the new offline state.
                              adp.notifyDataSetChanged();
                         }
                         super.onPostExecute(success);
                    }
               }.execute(position);
          }
          else
          {
               Toast.makeText(getApplicationContext(), "This Fancy Font already Downloaded!", Toast.LENGTH_LONG).show();
          }
     }

     private static String decodeUnicode(String theString) {
          char aChar;
          int len = theString.length();
          StringBuffer outBuffer = new StringBuffer(len);
          for (int x = 0; x < len;) {
               aChar = theString.charAt(x++);
               if (aChar == '\\') {
                    // The character after a backslash is consumed here, so a backslash pair always
                    // forms one escape.
                    aChar = theString.charAt(x++);
                    if (aChar == 'u') {
                         // Read the xxxx
                         int value = 0;
                         for (int i = 0; i < 4; i++) {
                              aChar = theString.charAt(x++);
                              switch (aChar) {
                                   case '0':
                                   case '1':
                                   case '2':
                                   case '3':
                                   case '4':
                                   case '5':
                                   case '6':
                                   case '7':
                                   case '8':
                                   case '9':
                                        value = (value << 4) + aChar - '0';
                                        break;
                                   case 'a':
                                   case 'b':
                                   case 'c':
                                   case 'd':
                                   case 'e':
                                   case 'f':
                                        // Lowercase a-f map to 10-15; for example 'c' adds 10 + 2
                                        // = 12.
                                        value = (value << 4) + 10 + aChar - 'a';
                                        break;
                                   case 'A':
                                   case 'B':
                                   case 'C':
                                   case 'D':
                                   case 'E':
                                   case 'F':
                                        value = (value << 4) + 10 + aChar - 'A';
                                        break;
                                   default:
                                        throw new IllegalArgumentException(
                                                "Malformed   \\uxxxx   encoding.");
                              }

                         }
                         outBuffer.append((char) value);
                    } else {
                         // Only t, r, n and f become control characters; any other escaped
                         // character, such as a second backslash, is kept as written without its
                         // backslash.
                         if (aChar == 't')
                              aChar = '\t';
                         else if (aChar == 'r')
                              aChar = '\r';
                         else if (aChar == 'n')
                              aChar = '\n';
                         else if (aChar == 'f')
                              aChar = '\f';
                         outBuffer.append(aChar);
                    }
               } else
                    outBuffer.append(aChar);
          }
          // Characters outside escapes are copied unchanged, so a line with no backslash comes
          // back equal to the input.
          return outBuffer.toString();
     }



}
