/*
 * Shows the speech-recognition languages reported by the Google app in a searchable list. onCreate
 * sends an ordered broadcast asking that app for its supported languages. When the result arrives,
 * the receiver stores the language tags in allLanguages, builds a Locale array at matching
 * indexes, and creates the static adapter with the position of "en-IN" and the saved "lang_pos"
 * tag. Typing in voiceSearch, or a query reaching onQueryTextChange, narrows filteredLanguages
 * through getFilter and pushes it into the adapter. The static getters and setters let the
 * anonymous receiver and text watcher read and write the fields, and allLanguages and locales must
 * stay index-aligned because getFilter reads both at the same position.
 */
package com.seltetra.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.adapters.VoiceTypingLangListAdapter;
import com.seltetra.staticData.StaticMethod;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class VoiceTypingLangListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    public ListView listView;
    /**
     * Parallel to allLanguages, so locales[i] is the Locale parsed from allLanguages.get(i); it
     * stays null until the broadcast result arrives, and both search paths check for null before
     * filtering.
     */
    public Locale[] locales;
    public AppCompatImageView backButton;
    public MaterialRippleLayout langBackButton;
    public MaterialRippleLayout search1Rel;
    public MaterialRippleLayout layVoiceClose;
    public EditText voiceSearch;
    /**
     * Raw language tags such as "en-IN" from EXTRA_SUPPORTED_LANGUAGES; setAllLanguages replaces
     * the whole list rather than appending to it.
     */
    public ArrayList allLanguages = new ArrayList();
    /**
     * The tags currently shown; right after the receiver runs it is the same list object as
     * allLanguages, until a search assigns a new list.
     */
    public ArrayList filteredLanguages = new ArrayList();
    /**
     * Scratch value the receiver loop sets for each tag before copying it into locales.
     */
    public Locale currentLocale;
    public ImageView voiceClose;
    /**
     * Static, and null until the first broadcast result, so the search paths skip adapter updates
     * until then.
     */
    public static VoiceTypingLangListAdapter languageAdapter;
    /**
     * Holds a language tag rather than an index, read from the "lang_pos" preference with "en-IN"
     * as the default.
     */
    public String selectedLangPos;

    private void initViews() {

        listView = findViewById(R.id.lst);

        backButton = (AppCompatImageView) findViewById(R.id.BackButton);
        langBackButton = (MaterialRippleLayout) findViewById(R.id.lang_BackButton);
        search1Rel = (MaterialRippleLayout) findViewById(R.id.search1_rel);
        voiceClose =  findViewById(R.id.voice_close);
        layVoiceClose = (MaterialRippleLayout) findViewById(R.id.lay_voice_close);
        voiceSearch =  findViewById(R.id.voice_search);


        // The system back press, and taps on either back view through BackClickListener, set the
        // soft input mode to always visible, close every activity in this task, then ask the input
        // method manager to show the keyboard with SHOW_FORCED.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                finishAffinity();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
            }
        };
        getOnBackPressedDispatcher().addCallback(callback);
    }

    private void bindClickListeners() {
        // The ripple wrapper and the icon inside it each get a listener, so a tap on either region
        // behaves the same.
        langBackButton.setOnClickListener(new BackClickListener());
        backButton.setOnClickListener(new BackClickListener());
        voiceClose.setOnClickListener(new ClearClickListener());
        layVoiceClose.setOnClickListener(new ClearClickListener());
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Routes through onBackPressed so the dispatcher callback registered in initViews
            // handles the tap.
            onBackPressed();
        }
    }
    public class ClearClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clearing the text triggers afterTextChanged with an empty Editable, which restores
            // the full tag list.
            voiceSearch.getText().clear();
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped by setLocaleLanguage here because attachBaseContext runs
        // before onCreate inflates any view.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(base));
    }

    /**
     * Keeps the tags whose locale contains text, ignoring case, either in the language name
     * written in that language or in the display name in the default locale. Example: with an
     * English default, "hin" keeps "hi-IN" through its display name "Hindi (India)". Results
     * follow the order of allLanguages, and the else-if adds each tag at most once. locales must
     * be non-null and at least as long as allLanguages.
     */
    public ArrayList<String> getFilter(String text) {
        ArrayList filterdNames = new ArrayList();
        for (int i = 0; i < allLanguages.size(); i++) {
            if (locales[i].getDisplayLanguage(locales[i]).toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(allLanguages.get(i));
            } else if (locales[i].getDisplayName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(allLanguages.get(i));
            }
        }
        return filterdNames;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_voice_typing_list);
        StaticMethod.screenOrientation(this);
        // setPackage limits delivery of the language-details request to the Google app package.
        Intent languageIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        languageIntent.setPackage("com.google.android.googlequicksearchbox");
        initViews();
        bindClickListeners();
        filteredLanguages = new ArrayList();
        voiceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.w("msg","s===="+s);
                // Filters only when there is text and locales has been built; otherwise the else
                // branch resets the list to all tags, which is still empty if no result has
                // arrived yet.
                if (s.length() > 0 && !s.toString().matches("") && locales != null) {
                    filteredLanguages = getFilter(s.toString().toLowerCase());
                    if (languageAdapter != null) {
                        // Passes the list just stored in filteredLanguages, read back through the
                        // static getter.
                        languageAdapter.setNewData(getFilteredLanguages(VoiceTypingLangListActivity.this));
                        languageAdapter.notifyDataSetChanged();
                    }

                } else {
                    filteredLanguages = getAllLanguages(VoiceTypingLangListActivity.this);
                    if (languageAdapter != null) {
                        languageAdapter.setNewData(getFilteredLanguages(VoiceTypingLangListActivity.this));
                        languageAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // The saved tag is read before the broadcast is sent so the receiver can compare it with
        // each returned tag.
        selectedLangPos = PreferenceManager.getStringData(VoiceTypingLangListActivity.this, "lang_pos", "en-IN");
        // Ask the Google app which languages its speech recognizer supports
        sendOrderedBroadcast(languageIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Passing true makes getResultExtras create an empty Bundle when the responder set
                // no extras.
                Bundle results = getResultExtras(true);
                if (results != null) {
                    String voice = "";
                    if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                        Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES present");
                        setAllLanguages(VoiceTypingLangListActivity.this, results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES));
                        Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES size:  " + getFilteredLanguages(VoiceTypingLangListActivity.this).size());
                        // filteredLanguages now points at the same list object as allLanguages.
                        setFilteredLanguages(VoiceTypingLangListActivity.this, getAllLanguages(VoiceTypingLangListActivity.this));

                        // Sized to the tag count so index i of the array lines up with
                        // allLanguages.get(i).
                        setLocales(VoiceTypingLangListActivity.this, new Locale[getAllLanguages(VoiceTypingLangListActivity.this).size()]);

                        for (int i = 0; i < getAllLanguages(VoiceTypingLangListActivity.this).size(); i++) {
                            String languageTag = (String) getAllLanguages(VoiceTypingLangListActivity.this).get(i);
                            // The part count picks the constructor: "fr" gives Locale("fr"),
                            // "en-IN" gives Locale("en", "IN"), and a tag x-y-z gives
                            // Locale("x-y", "z"). A tag with four or more parts matches no branch,
                            // so its entry stays null.
                            String[] lang_split = languageTag.split("-");
                              // Reset on each pass so a tag that matches no branch does not
                              // inherit the previous tag's locale.
                              setCurrentLocale(VoiceTypingLangListActivity.this, null);
                            if (lang_split.length == 1) {
                                setCurrentLocale(VoiceTypingLangListActivity.this, new Locale("" + lang_split[0]));
                                Log.w("msg","" + lang_split[0]);
                            } else if (lang_split.length == 2) {
                                setCurrentLocale(VoiceTypingLangListActivity.this, new Locale("" + lang_split[0], "" + lang_split[1]));
                                Log.w("msg",lang_split[0] + "()" + lang_split[1]);
                            } else if (lang_split.length == 3) {
                                Log.w("msg",lang_split[0] + "-" + lang_split[1] + "()" + lang_split[2]);
                             setCurrentLocale(VoiceTypingLangListActivity.this, new Locale(lang_split[0] + "-" + lang_split[1], "" + lang_split[2]));
                            }
                            getLocales(VoiceTypingLangListActivity.this)[i] =   getCurrentLocale(VoiceTypingLangListActivity.this);
                        }
                        // Position of "en-IN" handed to the adapter, left at 0 if that tag is
                        // absent. Example: for tags ["de-DE", "en-IN", "fr-FR"] the loop sets it
                        // to 1.
                        int current_lang_pos = 0;
                        for (int pos = 0; pos < getFilteredLanguages(VoiceTypingLangListActivity.this).size(); pos++) {
                            Log.w("msg","LANg. NAme--" + getLocales(VoiceTypingLangListActivity.this)[pos].getDisplayName());
                            Log.w("msg","LANg. pos--" + (String) getFilteredLanguages(VoiceTypingLangListActivity.this).get(pos));
                            if (((String) getFilteredLanguages(VoiceTypingLangListActivity.this).get(pos)).matches("en-IN")) {
                                current_lang_pos = pos;
                            }
                            // The saved tag acts as the regex and the list entry as the input; on
                            // a match the locale's display name goes into voice, which is read
                            // only by the log below the loop.
                            if (getSelectedLangPos(VoiceTypingLangListActivity.this).matches((String) getFilteredLanguages(VoiceTypingLangListActivity.this).get(pos))) {
                                voice = getLocales(VoiceTypingLangListActivity.this)[pos].getDisplayName();
                            }
                            // Falls back to "en-IN" while no earlier position has matched the
                            // saved tag.
                            if(voice.equals("") || voice.equals(null)){
                                voice = "en-IN";
                            }
                        }
                        Log.w("msg","Sel_voice==" + voice);
                        // languageAdapter is static and stays null until this result arrives, so searches
                        // typed before then leave the list untouched.
                        languageAdapter = new VoiceTypingLangListAdapter(VoiceTypingLangListActivity.this, getFilteredLanguages(VoiceTypingLangListActivity.this), current_lang_pos, getSelectedLangPos(VoiceTypingLangListActivity.this));
                        // Attaching the adapter here is the first point at which the list shows
                        // any rows.
                        getListView(VoiceTypingLangListActivity.this).setAdapter(languageAdapter);

                    } else {
                        Log.w("TAG", "onReceive: missing EXTRA_SUPPORTED_LANGUAGES");
                    }
                } else {
                    Log.w("TAG", "onReceive: Bundle null");
                }
            }
        }, null, 1234, null, null);
    }



    /**
     * Returning false leaves submit handling to SearchView's default behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    /**
     * Same filtering as the text watcher, except that the reset branch assigns allLanguages
     * directly instead of going through the getters; returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.length() > 0 && !newText.matches("") && this.locales != null) {
            this.filteredLanguages = getFilter(newText.toLowerCase());
            if (languageAdapter != null) {
                languageAdapter.setNewData(this.filteredLanguages);
                languageAdapter.notifyDataSetChanged();
            }
        } else {
            this.filteredLanguages = this.allLanguages;
            if (languageAdapter != null) {
                languageAdapter.setNewData(this.filteredLanguages);
                languageAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes focus from the search field each time the activity resumes.
        voiceSearch.clearFocus();
    }

    /**
     * Each static accessor takes the activity explicitly, giving the anonymous receiver and text
     * watcher one path to its fields.
     */
    public static ArrayList getAllLanguages(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.allLanguages;
    }

    public static Locale getCurrentLocale(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.currentLocale;
    }

    public static EditText getVoiceSearch(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.voiceSearch;
    }
    public static ListView getListView(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.listView;
    }

    public static Locale[] getLocales(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.locales;
    }

    public static String getSelectedLangPos(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.selectedLangPos;
    }

    public static ArrayList getFilteredLanguages(VoiceTypingLangListActivity voiceTypingLangListActivity) {
        return voiceTypingLangListActivity.filteredLanguages;
    }

    public static void setLocales(VoiceTypingLangListActivity voiceTypingLangListActivity,Locale[] locals) {
        voiceTypingLangListActivity.locales = locals;
    }

    /**
     * Stores the given list itself, so filteredLanguages set from getAllLanguages afterwards
     * shares that object.
     */
    public static void setAllLanguages(VoiceTypingLangListActivity voiceTypingLangListActivity, ArrayList arrayList) {
        voiceTypingLangListActivity.allLanguages = arrayList;
    }

    public static void setCurrentLocale(VoiceTypingLangListActivity voiceTypingLangListActivity, Locale locale) {
        voiceTypingLangListActivity.currentLocale = locale;
    }

    public static void setFilteredLanguages(VoiceTypingLangListActivity voiceTypingLangListActivity, ArrayList arrayList) {
        voiceTypingLangListActivity.filteredLanguages = arrayList;
    }
}
