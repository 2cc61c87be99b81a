/*
 * Shows the speech-recognition languages that an ordered broadcast reports and lets the user
 * narrow the list by typing. onCreate wires the views, reads the saved code under "lang_pos"
 * (default "en-IN") and sends ACTION_GET_LANGUAGE_DETAILS. The result receiver stores the full tag
 * list and builds a parallel Locale array, then creates the static adapter. Each search text
 * change runs getFilter over the full list and pushes the result into the adapter, and empty text
 * restores the full list. Filtering only starts once the receiver has built the Locale array.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.adapter.VoiceTypingLangListAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;

public class VoiceTypingLangListActivity extends Activity implements SearchView.OnQueryTextListener {
    MaterialRippleLayout lay_voice_close;
    /**
     * MainvrStringLocales holds the full list of language tags from the broadcast result, and
     * vrStringLocales is the list currently shown: either that same object or a filtered copy.
     */
    ArrayList<String> MainvrStringLocales = new ArrayList<String>();
    ArrayList<String> vrStringLocales = new ArrayList<String>();
    private EditText editsearch;
    /**
     * Static, and null until the first broadcast result arrives, which is why every listener
     * checks it before pushing data.
     */
    public static VoiceTypingLangListAdapter languageAdapter;
    private Locale ml;
    private ListView lst;
    MaterialRippleLayout search1_rel;
    private ImageView voice_close;
    private SharedPreferences prefs;
    /**
     * Index-aligned with MainvrStringLocales: entry i is the Locale parsed from tag i, and
     * getFilter depends on this pairing.
     */
    Locale[] mLocaleList;
    String voiceCode;
    MaterialRippleLayout lang_BackButton;
    ImageView BackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_voice_typing_list);
        prefs = this.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                Context.MODE_PRIVATE);
        // The request names a single package, so only that package's receiver can fill in the
        // result extras.
        Intent detailsIntent = new Intent(
                RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        detailsIntent.setPackage("com.google.android.googlequicksearchbox");
        lst = (ListView) findViewById(R.id.lst);

        BackButton = (ImageView) findViewById(R.id.BackButton);

        lang_BackButton = (MaterialRippleLayout) findViewById(R.id.lang_BackButton);
        search1_rel = (MaterialRippleLayout) findViewById(R.id.search1_rel);
        voice_close = (ImageView) findViewById(R.id.voice_close);
        lay_voice_close = (MaterialRippleLayout) findViewById(R.id.lay_voice_close);

        lang_BackButton.setOnClickListener(new BackClickListener());
        BackButton.setOnClickListener(new BackClickListener());

        vrStringLocales = new ArrayList<String>();
        editsearch = (EditText) findViewById(R.id.voice_search);
        Typeface font = Typeface.createFromAsset(getAssets(), "font/subtext.otf");

        editsearch.setTypeface(font);
        editsearch.setTextSize(18);

        // listening to search query text change
        editsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Log.w("msg", "s====" + s);

                // Without mLocaleList, typing before the broadcast result arrives falls through to
                // the else branch, which shows MainvrStringLocales (still empty at that point).
                if (s.length() > 0 && !s.toString().matches("") && mLocaleList != null) {
                    vrStringLocales = getFilter(s.toString().toLowerCase());
                    if (languageAdapter != null) {
                        languageAdapter.setNewData(vrStringLocales);
                        languageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Assigns the same list object rather than a copy, so both fields refer to the
                    // full list again.
                    vrStringLocales = MainvrStringLocales;

                    if (languageAdapter != null) {
                        languageAdapter.setNewData(vrStringLocales);
                        languageAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        voice_close.setOnClickListener(new ClearSearchClickListener());
        lay_voice_close.setOnClickListener(new ClearSearchClickListener());

        // The stored value is a language tag compared against each reported tag and handed to the
        // adapter; "en-IN" is used when nothing is saved.
        voiceCode = prefs.getString("lang_pos", "en-IN");


        // Ordered broadcast with this receiver as the final result receiver, initial code 1234 and
        // no initial data or extras; getResultExtras(true) returns an empty bundle rather than
        // null, so with no responder the missing-languages branch runs.
        sendOrderedBroadcast(detailsIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Bundle that contains the result extras of the ordered broadcast
                Bundle extras = getResultExtras(true);
                if (extras != null) {
                    if (extras.containsKey(
                            RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                        Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES present");
                        MainvrStringLocales = extras.getStringArrayList(
                                RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);

                        Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES size:  " + vrStringLocales.size());

                        vrStringLocales = MainvrStringLocales;

                        mLocaleList = new Locale[MainvrStringLocales.size()];

                        for (int j = 0; j < MainvrStringLocales.size(); j++) {
                            // Tags are split on hyphens: "en" gives Locale("en"), "en-IN" gives
                            // language "en" and country "IN", and a three-part "a-b-c" gives
                            // language "a-b" and country "c".
                            String s[] = MainvrStringLocales.get(j).split("-");
                            ml = null;

                            if (s.length == 1) {
                                ml = new Locale("" + s[0]);
                                Log.w("msg", "" + s[0]);

                            } else if (s.length == 2) {
                                ml = new Locale("" + s[0], "" + s[1]);
                                Log.w("msg", s[0] + "()" + s[1]);

                            } else if (s.length == 3) {
                                Log.w("msg", s[0] + "-" + s[1] + "()" + s[2]);
                                ml = new Locale(s[0] + "-" + s[1], "" + s[2]);
                            }
                            // Tags with four or more parts match no branch, so their slot stays
                            // null.
                            mLocaleList[j] = ml;
                        }


                        // sel ends as the index of the last tag equal to "en-IN", or 0 when none
                        // is present, and is passed to the adapter together with voiceCode.
                        int sel = 0;
                        String voice = "";
                        for (int i = 0; i < vrStringLocales.size(); i++) {
                            Log.w("msg", "LANg. NAme--" + mLocaleList[i].getDisplayName());
                            Log.w("msg", "LANg. pos--" + vrStringLocales.get(i));
                            if (vrStringLocales.get(i).matches("en-IN")) {
                                sel = i;
                            }
                            if (voiceCode.matches(vrStringLocales.get(i))) {
                                voice = mLocaleList[i].getDisplayName();
                            }

                            if (voice.equals("") || voice.equals(null)) {
                                voice = "en-IN";
                            }
                        }
                        Log.w("msg", "Sel_voice==" + voice);
                        // A new adapter is built for each broadcast result, using the current full
                        // list object.
                        languageAdapter = new VoiceTypingLangListAdapter(VoiceTypingLangListActivity.this, vrStringLocales, sel, voiceCode);
                        lst.setAdapter(languageAdapter);

                    } else {
                        Log.w("TAG", "onReceive: missing EXTRA_SUPPORTED_LANGUAGES");
                    }
                } else {
                    Log.w("TAG", "onReceive: Bundle null");
                }
            }
        }, null, 1234, null, null);
    }

    class BackClickListener implements View.OnClickListener {
        private BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class ClearSearchClickListener implements View.OnClickListener {
        private ClearSearchClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list.
            editsearch.getText().clear();
        }
    }

    /**
     * Forces the soft input state visible, finishes the whole task on API 16 and above (only this
     * activity on older versions), and then asks the input method manager to show the keyboard
     * forcibly.
     */
    @Override
    public void onBackPressed() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            finishAffinity();
        else
            finish();
        InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        return false;
    }

    /**
     * A tag matches when the query occurs in its language name written in that language, or else
     * in its display name in the default locale. The else-if adds each tag at most once. For
     * example, "ind" matches "en-IN" through "English (India)" when the default locale is English.
     */
    public ArrayList<String> getFilter(String charText) {
        ArrayList<String> matches = new ArrayList<>();
        for (int i = 0; i < MainvrStringLocales.size(); i++) {
            if (mLocaleList[i].getDisplayLanguage(mLocaleList[i]).toLowerCase().contains(charText.toLowerCase())) {
                matches.add(MainvrStringLocales.get(i));

            } else if (mLocaleList[i].getDisplayName().toLowerCase().contains(charText.toLowerCase())) {
                matches.add(MainvrStringLocales.get(i));
            }
        }
        return matches;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Same logic as the text watcher, for a SearchView query.
        if (newText.length() > 0 && !newText.matches("") && mLocaleList != null) {
            vrStringLocales = getFilter(newText.toLowerCase());
            if (languageAdapter != null) {
                languageAdapter.setNewData(vrStringLocales);
                languageAdapter.notifyDataSetChanged();
            }
        } else {
            vrStringLocales = MainvrStringLocales;

            if (languageAdapter != null) {
                languageAdapter.setNewData(vrStringLocales);
                languageAdapter.notifyDataSetChanged();
            }
        }


        // Returning true marks the query change as handled.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes focus from the search field each time the activity resumes.
        editsearch.clearFocus();
    }
}
