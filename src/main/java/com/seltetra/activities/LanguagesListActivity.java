/*
 * Displays a searchable list of keyboard language labels and wraps it in analytics events, banner
 * and interstitial ads, a remove-ads entry point and a one-time prompt to switch input method.
 * onCreate fills the static ListOnlineThemeActivity.langs_code and the instance langList with the
 * same labels and hands langList to LangAdapter. A TextWatcher on the search box feeds lowercased
 * input through getFilter and swaps the adapter's data between filtered results and the full list.
 * initViews must run before setupListeners and before the search wiring, because both use the view
 * fields it assigns. onWindowFocusChanged checks keyboard state each time focus returns and shows
 * SwitchDialog only the first time the keyboard is enabled but not yet set.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.seltetra.MainApp;
import com.seltetra.adapters.LangAdapter;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class LanguagesListActivity extends BaseActivity {

    /**
     * className, screenName and logTag all hold the simple class name; screenName is the tag
     * passed to every analytics and ad call here.
     */
    public String className = LanguagesListActivity.class.getSimpleName();
    public String screenName = LanguagesListActivity.class.getSimpleName();
    public ListView langListView;
    public MaterialRippleLayout backLayout;
    public EditText searchEditText;
    public ImageView clearSearchButton;
    public View noDataView;
    public MaterialRippleLayout removeAdLayout;
    public MaterialRippleLayout serverRefreshLayout;
    /**
     * Replaces the shared static langs_code with a new list each call, so calling it twice leaves
     * one copy of each label rather than doubling them. It holds the same labels in the same order
     * as addLanguages, so editing one list without the other puts them out of step.
     */
    public static void addLang_code() {

        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        ListOnlineThemeActivity.langs_code.add("English");
        ListOnlineThemeActivity.langs_code.add("English(AZERTY)");
        ListOnlineThemeActivity.langs_code.add("English(QWERTZ)");
        ListOnlineThemeActivity.langs_code.add("العربية (Arabic)");
        ListOnlineThemeActivity.langs_code.add("Arabic/العربية (Algeria)");
        ListOnlineThemeActivity.langs_code.add("български (Bulgarian)");
        ListOnlineThemeActivity.langs_code.add("català (Catalan)");
        ListOnlineThemeActivity.langs_code.add("hrvatski (Croatian)");
        ListOnlineThemeActivity.langs_code.add("čeština (Czech)");
        ListOnlineThemeActivity.langs_code.add("dansk (Danish)");
        ListOnlineThemeActivity.langs_code.add("Nederlands (Dutch)");
        ListOnlineThemeActivity.langs_code.add("België(Dutch)");
        ListOnlineThemeActivity.langs_code.add("français (French)");
        ListOnlineThemeActivity.langs_code.add("suomi (Finnish)");
        ListOnlineThemeActivity.langs_code.add("ქართული (Georgian)");
        ListOnlineThemeActivity.langs_code.add("ქართული (German)");
        ListOnlineThemeActivity.langs_code.add("Ελληνικά (Greek)");
        ListOnlineThemeActivity.langs_code.add("Ελληνικά (Greek) - Indic / A→Από");
        ListOnlineThemeActivity.langs_code.add("(Hebrew) עברית ");
        ListOnlineThemeActivity.langs_code.add("हिन्दी (Hindi)");
        ListOnlineThemeActivity.langs_code.add("हिन्दी (Hindi) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("ગુજરાતી (Gujarati) - Indic / A→અ");
        ListOnlineThemeActivity.langs_code.add("தமிழ் (Tamil) - Indic / A→அ");
        ListOnlineThemeActivity.langs_code.add("ಕೆನಾಡಾ (Kannada) - Indic / A→ಅ");
        ListOnlineThemeActivity.langs_code.add("বাঙালি (Bengali) - Indic / A→অ");
        ListOnlineThemeActivity.langs_code.add("मराठी (Marathi) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("ਪੰਜਾਬੀ (Punjabi) - Indic / A→ਆ");
        ListOnlineThemeActivity.langs_code.add("नेपाली (Nepali) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("తెలుగు (telugu) - Indic / A→అ");
        ListOnlineThemeActivity.langs_code.add("A→ا  / اردو (Urdu) - Indic");
        ListOnlineThemeActivity.langs_code.add("magyar (Hungarian)");
        ListOnlineThemeActivity.langs_code.add("italiano (Italian)");
        ListOnlineThemeActivity.langs_code.add("日本語 (Japanese)");
        ListOnlineThemeActivity.langs_code.add("日本語 (Japanese) - Indic / A→あ");
        ListOnlineThemeActivity.langs_code.add("한국어 (Korean");
        ListOnlineThemeActivity.langs_code.add("한국어 (South-Korean)");
        ListOnlineThemeActivity.langs_code.add("lietuvių (Lithuanian)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay) - Indic / A\u2192\u0d0e");
        ListOnlineThemeActivity.langs_code.add("norsk bokmål (Norwegian)");
        ListOnlineThemeActivity.langs_code.add("فارسی (Persian)");
        ListOnlineThemeActivity.langs_code.add("polski (Polish)");
        ListOnlineThemeActivity.langs_code.add("português (Portuguese)");
        ListOnlineThemeActivity.langs_code.add("português (Brazil)");
        ListOnlineThemeActivity.langs_code.add("română (Romanian)");
        ListOnlineThemeActivity.langs_code.add("русский (Russian)");
        ListOnlineThemeActivity.langs_code.add("русский (Russian) - Indic / A→Я");
        ListOnlineThemeActivity.langs_code.add("Српски (Serbian)");
        ListOnlineThemeActivity.langs_code.add("Српски (Serbian) - Indic / A→А");
        ListOnlineThemeActivity.langs_code.add("español (Spanish)");
        ListOnlineThemeActivity.langs_code.add("español/Spanish (Colombia)");
        ListOnlineThemeActivity.langs_code.add("español/Spanish (USA)");
        ListOnlineThemeActivity.langs_code.add("slovenčina (Slovak)");
        ListOnlineThemeActivity.langs_code.add("svenska (Swedish)");
        ListOnlineThemeActivity.langs_code.add("talalog (talalog)");
        ListOnlineThemeActivity.langs_code.add("ไทย (Thai)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Turkish)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Turkish Fkey)");
        ListOnlineThemeActivity.langs_code.add("Українська (Ukrainian)");
        ListOnlineThemeActivity.langs_code.add("اردو (Urdu)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Vietnamese)");
        ListOnlineThemeActivity.langs_code.add("Tiếng Việt (Vietnamese)");
        ListOnlineThemeActivity.langs_code.add("倉頡 (Chinese-Simplified)");
        ListOnlineThemeActivity.langs_code.add("注音 (Chinese)");
        ListOnlineThemeActivity.langs_code.add("速頡 (Chinese-Traditional)");
        ListOnlineThemeActivity.langs_code.add("беларускі (Belarusian)");
        ListOnlineThemeActivity.langs_code.add("eesti (Estonian)");
        ListOnlineThemeActivity.langs_code.add("íslenska (Icelandic)");
        ListOnlineThemeActivity.langs_code.add("Kirghiz (Kirghiz)");
        ListOnlineThemeActivity.langs_code.add("latviešu (Latvian)");
        ListOnlineThemeActivity.langs_code.add("Македонски (Macedonain)");
        ListOnlineThemeActivity.langs_code.add("Bangla");
        ListOnlineThemeActivity.langs_code.add("Indonesian");
        ListOnlineThemeActivity.langs_code.add("Swahili");
    }


    /**
     * Raw list of String labels. It is the adapter's original data and the source that getFilter
     * scans, and it is never narrowed by filtering.
     */
    public ArrayList langList = new ArrayList();
    public final String logTag = LanguagesListActivity.class.getSimpleName();


    public LangAdapter adapter;

    /**
     * Holds the current search result, or the langList object itself once the query no longer
     * passes the string check in the watcher.
     */
    public ArrayList filteredList;

    /**
     * Captured from StaticMethod.KeyboardIsEnabled in onCreate and set to true in
     * onWindowFocusChanged once the keyboard is seen as enabled.
     */
    public boolean isKeyboardEnabled = false;


    /**
     * Looks up the ad_rel_top container and loads a banner into its adView child. The
     * remote-config flag for bottom ads is passed through, so the loader decides from that flag
     * whether a banner is shown.
     */
    private void checkAndShowAdWithRemote() {

        View flAdContainerBottom = findViewById(R.id.ad_rel_top);

        BannerAds.loadAdmob_BannerADs(this, flAdContainerBottom.findViewById(R.id.adView), screenName, MainApp.getInstance().firebaseAnalytics, "", FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));

    }

    /**
     * Runs when the user confirms the SwitchDialog. It closes the dialog first, stores isForSwitch
     * = true, then hands off to StaticMethod.gotoSwitchKeyboard.
     */
    public final void onSwitchDialogConfirm(SwitchDialog dialog) {
        dialog.dismiss();
        Preference pref = new Preference();
        pref.setPreferenceBool(LanguagesListActivity.this, "isForSwitch", true);
        StaticMethod.gotoSwitchKeyboard(this);

    }

    /**
     * Passed to LangAdapter as a method reference and called with a language label. The event name
     * is the set_keyboard_lang_ prefix string followed by the label in lowercase, so "English"
     * yields the prefix plus "english". The params bundle is sent empty.
     */
    public final void logLanguageSelected(String name) {
        Bundle params = new Bundle();
        String eventName = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.set_keyboard_lang_) + name.toLowerCase();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, eventName, params, false);

    }

    /**
     * Rebuilds langList from scratch, so repeated calls do not add duplicates. The labels shown
     * and searched are exactly these strings, native script included.
     */
    public void addLanguages() {
        langList = new ArrayList<String>();
        langList.add("English");
        langList.add("English(AZERTY)");
        langList.add("English(QWERTZ)");
        langList.add("العربية (Arabic)");
        langList.add("Arabic/العربية (Algeria)");
        langList.add("български (Bulgarian)");
        langList.add("català (Catalan)");
        langList.add("hrvatski (Croatian)");
        langList.add("čeština (Czech)");
        langList.add("dansk (Danish)");
        langList.add("Nederlands (Dutch)");
        langList.add("België(Dutch)");
        langList.add("français (French)");
        langList.add("suomi (Finnish)");
        langList.add("ქართული (Georgian)");
        langList.add("ქართული (German)");
        langList.add("Ελληνικά (Greek)");
        langList.add("Ελληνικά (Greek) - Indic / A→Από");
        langList.add("(Hebrew) עברית ");
        langList.add("हिन्दी (Hindi)");
        langList.add("हिन्दी (Hindi) - Indic / A→अ");
        langList.add("ગુજરાતી (Gujarati) - Indic / A→અ");
        langList.add("தமிழ் (Tamil) - Indic / A→அ");
        langList.add("ಕೆನಾಡಾ (Kannada) - Indic / A→ಅ");
        langList.add("বাঙালি (Bengali) - Indic / A→অ");
        langList.add("मराठी (Marathi) - Indic / A→अ");
        langList.add("ਪੰਜਾਬੀ (Punjabi) - Indic / A→ਆ");
        langList.add("नेपाली (Nepali) - Indic / A→अ");
        langList.add("తెలుగు (telugu) - Indic / A→అ");
        langList.add("A→ا  / اردو (Urdu) - Indic");
        langList.add("magyar (Hungarian)");
        langList.add("italiano (Italian)");
        langList.add("日本語 (Japanese)");
        langList.add("日本語 (Japanese) - Indic / A→あ");
        langList.add("한국어 (Korean");
        langList.add("한국어 (South-Korean)");
        langList.add("lietuvių (Lithuanian)");
        langList.add("Bahasa Melayu (Malay)");
        langList.add("Bahasa Melayu (Malay) - Indic / A\u2192\u0d0e");
        langList.add("norsk bokmål (Norwegian)");
        langList.add("فارسی (Persian)");
        langList.add("polski (Polish)");
        langList.add("português (Portuguese)");
        langList.add("português (Brazil)");
        langList.add("română (Romanian)");
        langList.add("русский (Russian)");
        langList.add("русский (Russian) - Indic / A→Я");
        langList.add("Српски (Serbian)");
        langList.add("Српски (Serbian) - Indic / A→А");
        langList.add("español (Spanish)");
        langList.add("español/Spanish (Colombia)");
        langList.add("español/Spanish (USA)");
        langList.add("slovenčina (Slovak)");
        langList.add("svenska (Swedish)");
        langList.add("talalog (talalog)");
        langList.add("ไทย (Thai)");
        langList.add("Türkçe (Turkish)");
        langList.add("Türkçe (Turkish Fkey)");
        langList.add("Українська (Ukrainian)");
        langList.add("اردو (Urdu)");
        langList.add("Türkçe (Vietnamese)");
        langList.add("Tiếng Việt (Vietnamese)");
        langList.add("倉頡 (Chinese-Simplified)");
        langList.add("注音 (Chinese)");
        langList.add("速頡 (Chinese-Traditional)");
        langList.add("беларускі (Belarusian)");
        langList.add("eesti (Estonian)");
        langList.add("íslenska (Icelandic)");
        langList.add("Kirghiz (Kirghiz)");
        langList.add("latviešu (Latvian)");
        langList.add("Македонски (Macedonain)");
        langList.add("Bangla");
        langList.add("Indonesian");
        langList.add("Swahili");
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the result of setLocaleLanguage before the activity uses
        // it, so resources in this screen resolve against that locale.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    /**
     * Does a case-insensitive substring match only if s is already lowercase, since each label is
     * lowercased but the query is not; the watcher lowercases before calling. Example: "eng"
     * matches "English", "English(AZERTY)", "English(QWERTZ)" and the Bengali entry, because
     * "bengali" contains "eng". Order follows langList, and an empty result means nothing matched.
     */
    public ArrayList<String> getFilter(String s) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (int i = 0; i < langList.size(); i++) {
            if (((String) langList.get(i)).toLowerCase().contains(s)) {
                filteredList.add((String) langList.get(i));
            }
        }

        return filteredList;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Records whether the keyboard was already enabled when the screen opened.
        isKeyboardEnabled = StaticMethod.KeyboardIsEnabled(this);

        setContentView(R.layout.activity_languages);
        StaticMethod.screenOrientation(this);

        // Builds the visit event name from the screen-visit prefix and the language-list screen
        // string. It is reused later as the source passed to paywallRedirection.
        String eventName = this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_language_list);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, eventName, new Bundle(), false);

        //--------> Interstitial Ad Init
        InterstitialFrequencyCappingSystemAdLoader.loadAd(this, screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));
        // Fills langs_code before the views are wired. It is filled again further down.
        addLang_code();

        // Must come before setupListeners and the search wiring below, which call methods on these
        // fields and would fail on null.
        initViews();
        setupListeners();


        // The server-refresh control is always hidden on this screen.
        serverRefreshLayout.setVisibility(View.GONE);

        // When the keyboard action key is pressed in the search box, the keyboard is hidden and
        // focus is cleared. Returning false leaves the action unconsumed.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                searchEditText.clearFocus();
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Runs after every edit. First it syncs the clear button and, on empty text, restores
            // the list view and hides the no-data view. Then it picks the data set: filtered
            // results when the text passes checkStringValue and langList has items, otherwise the
            // full langList.
            public void afterTextChanged(Editable editable) {
                if (searchEditText.getText().toString().isEmpty()) {
                    clearSearchButton.setVisibility(View.GONE);
                    langListView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else clearSearchButton.setVisibility(View.VISIBLE);

                // Example: typing "ENG" lowercases to "eng" and produces four matches, which are
                // shown. Typing "xyz" matches nothing, so the list is hidden and the no-data view
                // appears, while the adapter keeps its previous data.
                if (CommonExtKt.checkStringValue(editable.toString()) && !langList.isEmpty()) {
                    filteredList = getFilter(editable.toString().toLowerCase());
                    if (!filteredList.isEmpty()) {
                        langListView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        adapter.setNewData(filteredList);
                        adapter.notifyDataSetChanged();
                    } else {
                        langListView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // filteredList becomes the same list object as langList, not a copy. The null
                    // check covers edits that arrive before the adapter is created later in
                    // onCreate.
                    filteredList = langList;
                    if (adapter != null) {
                        adapter.setNewData(filteredList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Resets the static list and refills it, so langs_code holds a single fresh set of labels
        // when onCreate finishes.
        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        addLang_code();

        // langList must be filled before the adapter is created below, because the adapter is
        // built around this list.
        addLanguages();

        // Reads the saved SelectedLanguages string, with NOPREFSAVED as the sentinel when nothing
        // has been stored.
        String temp = PreferenceManager.getStringData(LanguagesListActivity.this, "SelectedLanguages", "NOPREFSAVED");

        // matches() treats the argument as a regex, but this pattern has no special characters, so
        // it only succeeds on the exact sentinel. Utils.langueges is loaded from Utils.getArray
        // only in that case.
        if (temp.matches("NOPREFSAVED")) {
            Utils.langueges = Utils.getArray("SelectedLanguages", LanguagesListActivity.this);

        }

        // The adapter receives this activity twice and logLanguageSelected as its selection
        // callback, and it starts with the full langList.
        adapter = new LangAdapter(this, this, langList, this::logLanguageSelected);
        langListView.setAdapter(adapter);
        // Shows the remove-ads entry only when the app is not ad-free. onResume repeats this
        // check.
        if (!StaticMethod.checkIsAppAdFree(LanguagesListActivity.this)) {
            removeAdLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdLayout.setVisibility(View.GONE);
        }
        checkAndShowAdWithRemote();

        // Passes the visit event name to the paywall helper along with a callback that does
        // nothing and returns null.
        PaywallRedirectionKt.paywallRedirection(this, eventName, () -> null);

    }


    /**
     * Binds the view fields from activity_languages. Each id must exist in that layout, or later
     * calls on the field fail.
     */
    private void initViews() {
        langListView = findViewById(R.id.listlang);
        backLayout = findViewById(R.id.lang_back_layout);
        searchEditText = findViewById(R.id.voice_search);
        clearSearchButton = findViewById(R.id.voice_close);
        removeAdLayout = findViewById(R.id.rel_remove_ad);
        noDataView = findViewById(R.id.clNoDataFoundlayout);
        serverRefreshLayout = findViewById(R.id.mrlServerRefresh);

    }


    private void setupListeners() {
        // The callback is registered as enabled, so it replaces the default back behaviour. The
        // activity leaves only through whatever the ad helper's completion callback does.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Passes the shared Constants flags and the capping flag to the ad helper, with
                // checkActivityOnStack as the action to run after the ad step.
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                        LanguagesListActivity.this, Constants.isDialogueshow, Constants.isLastAd, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        () -> {
                            checkActivityOnStack();
                        },
                        screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics
                );
            }

            /**
             * Checks whether ListOnlineThemeActivity is on the activity stack.
             * **/
            private void checkActivityOnStack() {
                UtilsKt.isActivityOnStack(LanguagesListActivity.this, ListOnlineThemeActivity.class);
            }
        });
        backLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends the on-screen back button through the dispatcher, so it takes the same
                // ad-then-stack-check path as the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        clearSearchButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text triggers the TextWatcher, which hides this button and restores
                // the full list.
                searchEditText.getText().clear();

            }
        });


        removeAdLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Logs a paywall-open event whose name joins the paywall prefix with the
                // language-screen source string.
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_set_kb_lang), new Bundle(), false);
                // Marks the purchase screen as opened from outside the intro flow before starting
                // it.
                PreferenceManager.saveData(LanguagesListActivity.this, "is_for_introscreen", false);
                Intent i = new Intent(LanguagesListActivity.this, SubscriptionPurchaseActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Rechecks ad-free status each time the screen returns, so a purchase made on the subscription
     * screen takes effect here. In the ad-free case the banner container is also hidden, which
     * onCreate does not do.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!StaticMethod.checkIsAppAdFree(LanguagesListActivity.this)) {

            removeAdLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdLayout.setVisibility(View.GONE);
            findViewById(R.id.ad_rel_top).setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e(logTag, "onWindowFocusChanged: >>>>>>>>>>>>> 00 ");
        // Runs on every focus gain, including after returning from system input settings, which is
        // when keyboard state may have changed.
        if (hasFocus) {

            UtilsKt.printKeyboardEnableEvent(this, screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_language_list));
            Log.e(logTag, "onWindowFocusChanged: >>>>>>>>>>>>>> 11 ");

            // Both states are read fresh on each focus gain rather than from the isKeyboardEnabled
            // field.
            boolean keyboardEnabled = StaticMethod.KeyboardIsEnabled(this);
            boolean keyboardSet = StaticMethod.KeyboardIsSet(LanguagesListActivity.this);

            // The prompt path runs only when the keyboard is enabled but not yet chosen as the
            // current input method. In every other combination nothing else happens.
            if (keyboardEnabled && !keyboardSet) {

                if (!isKeyboardEnabled) {
                    isKeyboardEnabled = true;
                    Log.e(logTag, "onWindowFocusChanged: >>>>>>>>>>>> enable keyboard");
                }

                Log.e(logTag, "onWindowFocusChanged: >>>>>>>>>>>>>> 22 ");


                Log.w("msg", "isFirstSetupLang=== " + PreferenceManager.getBooleanData(this, "isFirstSetupLang", true));
                // Clears the first-setup flags for theme, effect, font, DIY and DIY list each time
                // this branch runs, before the language flag is checked.
                PreferenceManager.saveData(this, "isFirstSetupTheme", false);
                PreferenceManager.saveData(this, "isFirstSetupEffect", false);
                PreferenceManager.saveData(this, "isFirstSetupFont", false);
                PreferenceManager.saveData(this, "isFirstSetupDiy", false);
                PreferenceManager.saveData(this, "isFirstSetupDiyList", false);
                // isFirstSetupLang defaults to true and is cleared before the dialog is built, so
                // the dialog appears at most once even if focus returns repeatedly or the dialog
                // is dismissed without confirming.
                if (PreferenceManager.getBooleanData(this, "isFirstSetupLang", true)) {
                    PreferenceManager.saveData(this, "isFirstSetupLang", false);
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Log.w("msg", "imeManager=== " + imeManager);
                    // Builds a type-3 animated SwitchDialog with the library's switch title and
                    // description, empty extra text, and a positive button that hands off to
                    // onSwitchDialogConfirm.
                    new SwitchDialog(this)
                            .setDialogType(3)
                            .setAnimationEnable(true)
                            .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                            .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                            .setOtherContentText("")
                            .setPositiveListener(R.string.go_to_switch, dialog -> {
                                onSwitchDialogConfirm(dialog);
                            })
                            .show();
                }
            }
        }
    }


}
