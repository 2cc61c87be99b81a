/*
 * Shows a searchable list of keyboard language names and an optional ad at the bottom of the
 * screen. onCreate fills the shared ListOnlineThemeActivity.langs_code list through addLang_code,
 * builds the local langs list through addLanguages, and binds langs to the static LangAdapter.
 * Text typed in the search field runs getFilter over langs and passes the matches to that adapter
 * through setNewData. Stored preference strings decide whether a banner, a native ad or no bottom
 * ad is loaded, and whether the remove-ad row is shown. The pause, resume and destroy callbacks
 * pass lifecycle events on to the banner view and MediationHelper.
 */
package com.seltetra.theme_keyboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.LangAdapter;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.ThemeDetailBottomTemplateView;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The class registers as a SearchView.OnQueryTextListener, but the search box wired up in onCreate
 * is an EditText with a TextWatcher. The two query callbacks at the end run only when some
 * SearchView registers this activity as its listener.
 */
public class LanguagesListActivity extends Activity implements SearchView.OnQueryTextListener {
    /**
     * Static, so the TextWatcher and other code reach it as LanguagesListActivity.adapter. Each
     * onCreate replaces it, so it always points at the list of the most recently created instance.
     */
    public static LangAdapter adapter;
    MaterialRippleLayout lang_back_layout;
    ListView listlang;
    MaterialRippleLayout rel_remove_ad;
    /**
     * Full, unfiltered list that backs the screen. It starts empty so getFilter never meets null
     * before addLanguages runs, and addLanguages later swaps in a new list object.
     */
    private ArrayList<String> langs = new ArrayList<>();
    private ImageView voice_close;
    private EditText editsearch;
    private AdView mAdmobAdView;
    /**
     * Template view that displays a native ad. It stays hidden until an ad has actually loaded.
     */
    ThemeDetailBottomTemplateView admob_native_template_bottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_languages);
        // The list is rebuilt again further down. Each call assigns a fresh list before adding, so
        // repeated calls leave one copy of each entry rather than appending duplicates.
        addLang_code();
        mAdmobAdView = findViewById(R.id.adView);
        admob_native_template_bottom = findViewById(R.id.admob_native_template_bottom);
        // A bottom ad loads only when the stored flag is exactly "true". Then "banner" picks the
        // AdView and any other stored value picks the native template. Otherwise neither loader
        // runs and both views keep their layout state.
        if(PreferenceManager.getStringData(this, "is_all_activity_bottom_ad_enabled").equals("true")){
            if(PreferenceManager.getStringData(this, "all_activity_bottom_ad").equals("banner")){
                LoadAds();
            }else{
                loadNativeAdsBottom(this);
            }
        }

        // The analytics event is sent only when the logging flag is set. Any exception it throws
        // is swallowed so that screen setup continues.
        if(FabricLogKey.isLogAviable){
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Log).
                        putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Languages));
            }catch (Exception e){}
        }
        lang_back_layout = findViewById(R.id.lang_back_layout);
        lang_back_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                finish();
            }
        });
        editsearch = findViewById(R.id.voice_search);
        voice_close = findViewById(R.id.voice_close);
        rel_remove_ad = findViewById(R.id.rel_remove_ad);

        final Typeface tf = Typeface.createFromAsset(getAssets(), "font/subtext.otf");
        editsearch.setTypeface(tf);
        // With no unit argument, setTextSize treats 18 as scaled pixels (sp), so the size follows
        // the user's font-scale setting.
        editsearch.setTextSize(18);
        voice_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Clearing the field fires afterTextChanged with empty text, which takes the else
                // branch and restores the full list.
                editsearch.getText().clear();
            }
        });
        editsearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s){
                // A non-empty query filters. For example, typing "Dan" is lowercased to "dan", and
                // getFilter keeps "dansk (Danish)" because its lowercase form "dansk (danish)"
                // contains "dan".
                if (s.length() > 0 && (!s.toString().matches("")) && langs != null) {
                    filter_lang = getFilter(s.toString().toLowerCase());
                    // This branch checks listlang before touching the adapter, and the empty-text
                    // branch checks the adapter itself. Both fields are assigned later in onCreate
                    // than this watcher is registered.
                    if (listlang != null) {
                        LanguagesListActivity.adapter.setNewData(filter_lang);
                        LanguagesListActivity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // filter_lang now aliases langs rather than copying it, so the adapter gets
                    // back the same list object it was built with.
                    filter_lang = langs;
                    if (LanguagesListActivity.adapter != null) {
                        LanguagesListActivity.adapter.setNewData(filter_lang);
                        LanguagesListActivity.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        listlang = findViewById(R.id.listlang);
        // When the shared Utils.langueges list is empty, it is seeded with the three English
        // layouts before Utils.setLangAdapter is called with this activity and null.
        if (Utils.langueges.size() <= 0) {
            Utils.langueges.add("English");
            Utils.langueges.add("English(AZERTY)");
            Utils.langueges.add("English(QWERTZ)");
            Utils.setLangAdapter(this, null);
        }
        // addLang_code on the next line assigns its own new list, so this fresh list is replaced
        // at once.
        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        addLang_code();
        addLanguages();
        // Order matters here. addLanguages replaces the langs reference, so an adapter built
        // before that call would keep the old, empty list.
        adapter = new LangAdapter(this,langs);
        listlang.setAdapter(adapter);

        rel_remove_ad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent in = new Intent(LanguagesListActivity.this, AdsPoActivity.class);
                // The "from" extra identifies this screen to AdsPoActivity.
                in.putExtra("from","languagesActivity");
                startActivity(in);
            }
        });

        // The remove-ad row is visible only when this preference is exactly "true" and is removed
        // from the layout for any other value.
        if(PreferenceManager.getStringData(this, "is_pro_app_enabled_new").equals("true")){
            rel_remove_ad.setVisibility(View.VISIBLE);
        }else{
            rel_remove_ad.setVisibility(View.GONE);
        }

    }


    /**
     * Both bottom views are hidden first. The template becomes visible only inside
     * onUnifiedNativeAdLoaded, a load failure keeps it hidden, and the banner view stays hidden
     * throughout this path. The ad unit id comes from a string resource, and MediationHelper
     * builds the request for the native type.
     */
    public void loadNativeAdsBottom(Context context) {
        admob_native_template_bottom.setVisibility(View.GONE);
        mAdmobAdView.setVisibility(View.GONE);

        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_new))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        admob_native_template_bottom.setNativeAd(nativeAd);
                        admob_native_template_bottom.setVisibility(View.VISIBLE);
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        admob_native_template_bottom.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * The banner is made visible before the request finishes and is hidden again only when
     * onAdFailedToLoad fires. The listener is attached after loadAd is called. Any exception
     * during setup is swallowed, which leaves the banner in whatever visibility it had reached.
     */
    private void LoadAds() {
        try {
            mAdmobAdView.setVisibility(View.VISIBLE);
            mAdmobAdView.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPEBANNER));
            mAdmobAdView.setAdListener(new AdListener() {
                // The remaining callbacks are empty, so loading, clicks, opening and closing
                // change nothing on this screen.
                public void onAdLoaded() {
                }

                public void onAdFailedToLoad(int errorCode) {
                    mAdmobAdView.setVisibility(View.GONE);

                }

                public void onAdClicked() {
                }

                public void onAdOpened() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onPause() {
        // Runs on every pause whichever bottom-ad path was chosen, so the banner view is paused
        // even when only the native ad or no ad was loaded.
        super.onPause();
        MediationHelper.onPause(this);
        mAdmobAdView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause in reverse order: the banner resumes first, then MediationHelper.
        mAdmobAdView.resume();
        MediationHelper.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass teardown.
        if (mAdmobAdView != null) {
            mAdmobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holds the list most recently handed to an adapter by either search path. It is either a new
     * list from getFilter or the langs list itself.
     */
    private ArrayList<String> filter_lang;

    /**
     * Matching is by substring, and the result keeps the order of langs. Only the entries are
     * lowercased here, so callers pass an already lowercased query, as both search paths do. Both
     * sides use toLowerCase() with the device's default locale, so they fold the same way. An
     * empty query would match every entry, but both callers send empty text to their else branch
     * instead.
     */
    public ArrayList<String> getFilter(String charText) {
        ArrayList<String> nArraylist = new ArrayList<>();
        for (int i = 0; i < langs.size(); i++) {
            if (langs.get(i).toLowerCase().contains(charText)) {
                nArraylist.add(langs.get(i));
            }
        }
        return nArraylist;
    }

    /**
     * Static, so it can run without an instance. It replaces ListOnlineThemeActivity.langs_code
     * with a new list holding the same strings, in the same order, as addLanguages. This keeps an
     * index into one list pointing at the same entry in the other. Editing one list without the
     * other breaks that match.
     */
    public static void addLang_code() {
        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        ListOnlineThemeActivity.langs_code.add("English");
        ListOnlineThemeActivity.langs_code.add("English(AZERTY)");
        ListOnlineThemeActivity.langs_code.add("English(QWERTZ)");
        ListOnlineThemeActivity.langs_code.add("\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (Arabic)");
        ListOnlineThemeActivity.langs_code.add("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438 (Bulgarian)");
        ListOnlineThemeActivity.langs_code.add("catal\u00e0 (Catalan)");
        ListOnlineThemeActivity.langs_code.add("hrvatski (Croatian)");
        ListOnlineThemeActivity.langs_code.add("\u010de\u0161tina (Czech)");
        ListOnlineThemeActivity.langs_code.add("dansk (Danish)");
        ListOnlineThemeActivity.langs_code.add("Nederlands (Dutch)");
        ListOnlineThemeActivity.langs_code.add("Belgi\u00eb(Dutch)");
        ListOnlineThemeActivity.langs_code.add("fran\u00e7ais (French)");
        ListOnlineThemeActivity.langs_code.add("suomi (Finnish)");
        ListOnlineThemeActivity.langs_code.add("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)");
        ListOnlineThemeActivity.langs_code.add("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (German)");
        ListOnlineThemeActivity.langs_code.add("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)");
        ListOnlineThemeActivity.langs_code.add("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek) - Indic / A\u2192\u0391\u03c0\u03cc");
        ListOnlineThemeActivity.langs_code.add("(Hebrew) \u05e2\u05d1\u05e8\u05d9\u05ea ");
        ListOnlineThemeActivity.langs_code.add("\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi)");
        ListOnlineThemeActivity.langs_code.add("\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi) - Indic / A\u2192\u0905");
        ListOnlineThemeActivity.langs_code.add("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 (Gujarati) - Indic / A\u2192\u0a85");
        ListOnlineThemeActivity.langs_code.add("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil) - Indic / A\u2192\u0b85");
        ListOnlineThemeActivity.langs_code.add("\u0c95\u0cc6\u0ca8\u0cbe\u0ca1\u0cbe (Kannada) - Indic / A\u2192\u0c85");
        ListOnlineThemeActivity.langs_code.add("\u09ac\u09be\u0999\u09be\u09b2\u09bf (Bengali) - Indic / A\u2192\u0985");
        ListOnlineThemeActivity.langs_code.add("\u092e\u0930\u093e\u0920\u0940 (Marathi) - Indic / A\u2192\u0905");
        ListOnlineThemeActivity.langs_code.add("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40 (Punjabi) - Indic / A\u2192\u0a06");
        ListOnlineThemeActivity.langs_code.add("\u0928\u0947\u092a\u093e\u0932\u0940 (Nepali) - Indic / A\u2192\u0905");
        ListOnlineThemeActivity.langs_code.add("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (telugu) - Indic / A\u2192\u0c05");
        ListOnlineThemeActivity.langs_code.add("A\u2192\u0627  / \u0627\u0631\u062f\u0648 (Urdu) - Indic");
        ListOnlineThemeActivity.langs_code.add("magyar (Hungarian)");
        ListOnlineThemeActivity.langs_code.add("italiano (Italian)");
        ListOnlineThemeActivity.langs_code.add("\u65e5\u672c\u8a9e (Japanese)");
        ListOnlineThemeActivity.langs_code.add("\u65e5\u672c\u8a9e (Japanese) - Indic / A\u2192\u3042");
        ListOnlineThemeActivity.langs_code.add("\ud55c\uad6d\uc5b4 (Korean");
        ListOnlineThemeActivity.langs_code.add("\ud55c\uad6d\uc5b4 (South-Korean)");
        ListOnlineThemeActivity.langs_code.add("lietuvi\u0173 (Lithuanian)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay) - Indic / A\u2192\u0d0e");
        ListOnlineThemeActivity.langs_code.add("norsk bokm\u00e5l (Norwegian)");
        ListOnlineThemeActivity.langs_code.add("\u0641\u0627\u0631\u0633\u06cc (Persian)");
        ListOnlineThemeActivity.langs_code.add("polski (Polish)");
        ListOnlineThemeActivity.langs_code.add("portugu\u00eas (Portuguese)");
        ListOnlineThemeActivity.langs_code.add("rom\u00e2n\u0103 (Romanian)");
        ListOnlineThemeActivity.langs_code.add("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)");
        ListOnlineThemeActivity.langs_code.add("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian) - Indic / A\u2192\u042f");
        ListOnlineThemeActivity.langs_code.add("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian)");
        ListOnlineThemeActivity.langs_code.add("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian) - Indic / A\u2192\u0410");
        ListOnlineThemeActivity.langs_code.add("espa\u00f1ol (Spanish)");
        ListOnlineThemeActivity.langs_code.add("sloven\u010dina (Slovak)");
        ListOnlineThemeActivity.langs_code.add("svenska (Swedish)");
        ListOnlineThemeActivity.langs_code.add("talalog (talalog)");
        ListOnlineThemeActivity.langs_code.add("\u0e44\u0e17\u0e22 (Thai)");
        ListOnlineThemeActivity.langs_code.add("T\u00fcrk\u00e7e (Turkish)");
        ListOnlineThemeActivity.langs_code.add("T\u00fcrk\u00e7e (Turkish Fkey)");
        ListOnlineThemeActivity.langs_code.add("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430 (Ukrainian)");
        ListOnlineThemeActivity.langs_code.add("\u0627\u0631\u062f\u0648 (Urdu)");
        ListOnlineThemeActivity.langs_code.add("T\u00fcrk\u00e7e (Vietnamese)");
        ListOnlineThemeActivity.langs_code.add("\u5009\u9821 (Chinese-Simplified)");
        ListOnlineThemeActivity.langs_code.add("\u6ce8\u97f3 (Chinese)");
        ListOnlineThemeActivity.langs_code.add("\u901f\u9821 (Chinese-Traditional)");
        ListOnlineThemeActivity.langs_code.add("\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456 (Belarusian)");
        ListOnlineThemeActivity.langs_code.add("eesti (Estonian)");
        ListOnlineThemeActivity.langs_code.add("\u00edslenska (Icelandic)");
        ListOnlineThemeActivity.langs_code.add("Kirghiz (Kirghiz)");
        ListOnlineThemeActivity.langs_code.add("latvie\u0161u (Latvian)");
        ListOnlineThemeActivity.langs_code.add("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 (Macedonain)");
    }

    /**
     * The list is replaced, not appended to, so calling this again cannot duplicate entries. An
     * adapter that already holds the previous list does not see the new one until it is given this
     * list.
     */
    public void addLanguages() {
        langs = new ArrayList<>();
        langs.add("English");
        langs.add("English(AZERTY)");
        langs.add("English(QWERTZ)");
        langs.add("\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (Arabic)");
        langs.add("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438 (Bulgarian)");
        langs.add("catal\u00e0 (Catalan)");
        langs.add("hrvatski (Croatian)");
        langs.add("\u010de\u0161tina (Czech)");
        langs.add("dansk (Danish)");
        langs.add("Nederlands (Dutch)");
        langs.add("Belgi\u00eb(Dutch)");
        langs.add("fran\u00e7ais (French)");
        langs.add("suomi (Finnish)");
        langs.add("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)");
        langs.add("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (German)");
        langs.add("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)");
        langs.add("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek) - Indic / A\u2192\u0391\u03c0\u03cc");
        langs.add("(Hebrew) \u05e2\u05d1\u05e8\u05d9\u05ea ");
        langs.add("\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi)");
        langs.add("\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi) - Indic / A\u2192\u0905");
        langs.add("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 (Gujarati) - Indic / A\u2192\u0a85");
        langs.add("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil) - Indic / A\u2192\u0b85");
        langs.add("\u0c95\u0cc6\u0ca8\u0cbe\u0ca1\u0cbe (Kannada) - Indic / A\u2192\u0c85");
        langs.add("\u09ac\u09be\u0999\u09be\u09b2\u09bf (Bengali) - Indic / A\u2192\u0985");
        langs.add("\u092e\u0930\u093e\u0920\u0940 (Marathi) - Indic / A\u2192\u0905");
        langs.add("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40 (Punjabi) - Indic / A\u2192\u0a06");
        langs.add("\u0928\u0947\u092a\u093e\u0932\u0940 (Nepali) - Indic / A\u2192\u0905");
        langs.add("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (telugu) - Indic / A\u2192\u0c05");
        langs.add("A\u2192\u0627  / \u0627\u0631\u062f\u0648 (Urdu) - Indic");
        langs.add("magyar (Hungarian)");
        langs.add("italiano (Italian)");
        langs.add("\u65e5\u672c\u8a9e (Japanese)");
        langs.add("\u65e5\u672c\u8a9e (Japanese) - Indic / A\u2192\u3042");
        langs.add("\ud55c\uad6d\uc5b4 (Korean");
        langs.add("\ud55c\uad6d\uc5b4 (South-Korean)");
        langs.add("lietuvi\u0173 (Lithuanian)");
        langs.add("Bahasa Melayu (Malay)");
        langs.add("Bahasa Melayu (Malay) - Indic / A\u2192\u0d0e");
        langs.add("norsk bokm\u00e5l (Norwegian)");
        langs.add("\u0641\u0627\u0631\u0633\u06cc (Persian)");
        langs.add("polski (Polish)");
        langs.add("portugu\u00eas (Portuguese)");
        langs.add("rom\u00e2n\u0103 (Romanian)");
        langs.add("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)");
        langs.add("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian) - Indic / A\u2192\u042f");
        langs.add("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian)");
        langs.add("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian) - Indic / A\u2192\u0410");
        langs.add("espa\u00f1ol (Spanish)");
        langs.add("sloven\u010dina (Slovak)");
        langs.add("svenska (Swedish)");
        langs.add("talalog (talalog)");
        langs.add("\u0e44\u0e17\u0e22 (Thai)");
        langs.add("T\u00fcrk\u00e7e (Turkish)");
        langs.add("T\u00fcrk\u00e7e (Turkish Fkey)");
        langs.add("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430 (Ukrainian)");
        langs.add("\u0627\u0631\u062f\u0648 (Urdu)");
        langs.add("T\u00fcrk\u00e7e (Vietnamese)");
        langs.add("\u5009\u9821 (Chinese-Simplified)");
        langs.add("\u6ce8\u97f3 (Chinese)");
        langs.add("\u901f\u9821 (Chinese-Traditional)");
        langs.add("\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456 (Belarusian)");
        langs.add("eesti (Estonian)");
        langs.add("\u00edslenska (Icelandic)");
        langs.add("Kirghiz (Kirghiz)");
        langs.add("latvie\u0161u (Latvian)");
        langs.add("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 (Macedonain)");
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Uses the same non-empty test and the same filtering as the TextWatcher. The result goes
        // to VoiceTypingLangListActivity.adapter1, not to this class's adapter, and only when
        // adapter1 is non-null.
        if (newText.length() > 0 && (!newText.matches("")) && langs != null) {
            filter_lang = getFilter(newText.toLowerCase());
            if (VoiceTypingLangListActivity.adapter1 != null) {
                VoiceTypingLangListActivity.adapter1.setNewData(filter_lang);
                VoiceTypingLangListActivity.adapter1.notifyDataSetChanged();
            }
        } else {
            filter_lang = langs;
            if (VoiceTypingLangListActivity.adapter1 != null) {
                VoiceTypingLangListActivity.adapter1.setNewData(filter_lang);
                VoiceTypingLangListActivity.adapter1.notifyDataSetChanged();
            }
        }
        // Returning true tells the SearchView that the listener has handled the text change.
        return true;
    }
}
