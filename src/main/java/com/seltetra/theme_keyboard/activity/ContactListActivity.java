/*
 * Shows the phone's contacts in a searchable list sized to fit above the keyboard, and can pass
 * text to the app named by the launching intent. onCreate reads the target package and keyboard
 * height from the extras, sizes the list, wires the search box to the adapter's filter, then
 * starts LongOperation. LongOperation reads phone rows off the main thread, strips and
 * de-duplicates numbers, and in onPostExecute sorts them by name and installs the adapter. The
 * static act field and Utils.isContactOpen mark the screen as open from onCreate until
 * onBackPressed or shareText clears them.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seltetra.models.ContactModel;
import com.seltetra.utility.Utils;
import com.seltetra.theme_keyboard.adapter.ContactAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ContactListActivity extends Activity {

    /**
     * Static handle to the live screen; set in onCreate and set back to null when the screen
     * closes itself through onBackPressed or the direct-send branch of shareText.
     */
    public static ContactListActivity act;
    ContactAdapter adapter;
    EditText editTxt;
    ListView list;
    RelativeLayout search_view;
    RelativeLayout list_view;
    List<ContactModel> listcontact;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    /**
     * Package to share into, read from the "pkgName" extra; "none" means no target, which makes
     * shareText show a toast instead of sharing.
     */
    String CurrentPackageName = "none";
    /**
     * Keyboard height in pixels from the "kbdHeight" extra; it stays 0 when missing, which gives
     * the list more room.
     */
    int kbdHeight = 0;
    int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_contact_list);
        act = this;
        Utils.isContactOpen = true;


        // With no extras, getExtras() returns null and the catch keeps the defaults "none" and 0.
        try {
            CurrentPackageName = getIntent().getExtras().getString("pkgName", "none");
            kbdHeight = getIntent().getExtras().getInt("kbdHeight", 0);
        } catch (Exception e) {
        }

        Log.w("msg", "" + CurrentPackageName);

        prefs = getSharedPreferences(PreferenceKeys.THEME_PREFS, MODE_PRIVATE);
        edit = prefs.edit();
        screenHeight = getResources().getDisplayMetrics().heightPixels;


        ImageButton imagebutton = (ImageButton) findViewById(R.id.imageButton2);
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // set text layer position
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        list_view = (RelativeLayout) findViewById(R.id.list_view);
        search_view = (RelativeLayout) findViewById(R.id.search_view);
        listcontact = new ArrayList<ContactModel>();

        list = (ListView) findViewById(R.id.list);

        editTxt = (EditText) findViewById(R.id.editText1);

        // The list gets what is left after the keyboard and 140dp of other layout, e.g. a 1920px
        // screen with an 800px keyboard and 140dp worth 420px leaves 700px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                screenHeight - (kbdHeight + Utils.pxFromDp(getApplicationContext(), 140.0f)));

        params.addRule(RelativeLayout.BELOW, search_view.getId());

        list_view.setLayoutParams(params);
        editTxt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // The adapter only exists once loading finishes, so typing before then throws and is
            // ignored; after that each keystroke filters by the whole text.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                try {
                    adapter.getFilter().filter(s.toString());
                } catch (Exception ignored) {

                }


            }
        });

        new LongOperation().execute("run");

    }


    /**
     * Clears the open markers and hides the keyboard before finishing, using the search box's
     * window token to find the keyboard.
     */
    public void onBackPressed() {


        Utils.isContactOpen = false;
        Utils.isContactOpen = false;
        act = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTxt.getWindowToken(), 0);
        finish();

    }


    /**
     * Any stop, such as switching apps, closes the screen rather than leaving it in the
     * background.
     */
    protected void onStop() {
        onBackPressed();
        super.onStop();
    }

    /**
     * Loads contacts in the background; onPreExecute shows a non-cancelable dialog and
     * onPostExecute removes it, so the screen is blocked until the load ends.
     */
    class LongOperation extends AsyncTask<String, Void, String> {
        ProgressDialog pd;

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any failure, such as a denied contacts permission or a null cursor, lands in the
                // catch, which empties the list so onPostExecute shows the not-found toast.
                Cursor phones = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, null);
                while (phones.moveToNext()) {
                    String name = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = phones
                            .getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    int phoneType = phones.getInt(phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    // Strips brackets, dashes and spaces, e.g. "(555) 123-4567" becomes
                    // "5551234567".
                    String number = phoneNumber.replaceAll("\\(", "")
                            .replaceAll("\\)", "").replaceAll("\\-", "")
                            .replaceAll("\\ ", "");

                    ContactModel model = new ContactModel(name.trim(), number.trim(),
                            phoneType);
                    // A row is skipped when a contact already kept has an equal name and stripped
                    // number, such as one number saved twice; the check scans the whole list, so
                    // work grows with the square of the row count.
                    boolean isdublicate = false;
                    for (ContactModel m : listcontact) {
                        if (m.getName().equals(name)
                                && m.getNumber().equals(number)) {
                            isdublicate = true;
                            break;
                        }
                    }
                    if (!isdublicate) {
                        listcontact.add(model);
                    }

                }
                phones.close();

            } catch (Exception e) {

                listcontact.clear();
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // onStop finishes the screen, and its destroy takes the dialog's window with it.
            if (!isDestroyed()) pd.dismiss();
            try {
                // An empty list, from no contacts or a failed query, gets a toast and no adapter,
                // so the search box has nothing to filter.
                if (listcontact.size() >= 1) {
                    Collections.sort(listcontact, new CustomComparator());
                    adapter = new ContactAdapter(
                            getApplicationContext(), listcontact);
                    list.setAdapter(adapter);
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "Sorry! Your contacts not Found. or Permission not Granted!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }
        }

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(ContactListActivity.this,
                    ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            pd.setMessage("Please Wait");
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

    /**
     * Orders by lower-cased name; names differing only in case compare equal and, as
     * Collections.sort is stable, keep their cursor order.
     */
    public class CustomComparator implements Comparator<ContactModel> {
        @Override
        public int compare(ContactModel lhs, ContactModel rhs) {
            return lhs.getName().toLowerCase()
                    .compareTo(rhs.getName().toLowerCase());
        }
    }


    /**
     * Sends text as plain-text ACTION_SEND. A target listed in Utils.socialPackages or
     * Utils.msgAppPackageName gets the intent directly after this screen finishes; any other
     * target gets a system chooser while this screen stays open.
     */
    public void shareText(String text) {
        if (!CurrentPackageName.equals("none")) {
            if (Utils.socialPackages.contains(CurrentPackageName) || Utils.msgAppPackageName.contains(CurrentPackageName)) {
                Utils.isContactOpen = false;
                act = null;
                finish();
                Intent msg = new Intent();
                msg.setAction(Intent.ACTION_SEND);
                msg.setType("text/plain");
                msg.putExtra(Intent.EXTRA_SUBJECT, "");
                msg.putExtra(Intent.EXTRA_TEXT, text);
                msg.setPackage(CurrentPackageName);
                msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(msg);
            } else {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(Intent.createChooser(sendIntent, "Share ContactModel"));
            }
        } else {
            Toast.makeText(getApplicationContext(), "Sorry! You can't share_img this contact", Toast.LENGTH_LONG).show();
        }
    }

}
