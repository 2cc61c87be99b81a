/*
 * Hosts a language picker dialog for the keyboard inside an activity whose theme is chosen by the
 * Params passed to start. onCreate applies that theme, ensures the language code list is filled,
 * then builds the dialog from the shared Utils.langueges list. Picking a row updates static fields
 * on Utils, several keys in the theme preferences and the separate indicFlag preferences, then
 * asks the running SimpleIME to reload its keyboard; English, Indic and other languages each take
 * their own branch. Ok or dismissal closes the activity and toggles the soft keyboard, while the
 * negative button opens LanguagesListActivity instead.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.service.SimpleIME;

import java.io.Serializable;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;

public class OpenLanguageDialogActivity extends AppCompatActivity {
    /**
     * Set to the caller's context by each start call; being static, it outlives the activity
     * instance.
     */
    private static Context mContext;
    private AlertDialog.Builder alertDialog;
    SharedPreferences.Editor edit;
    SharedPreferences prefs;

    /**
     * Serializable so it can ride in the launch intent as an extra keyed by this class's canonical
     * name; the mode picks one of four themes in onCreate.
     */
    public static final class Params implements Serializable {
        private final Mode displayMode;

        public enum Mode {
            DIALOG,
            DIALOG_NO_TOOLBAR,
            NORMAL,
            NORMAL_NO_TOOLBAR
        }

        public Params(Mode displayMode) {
            this.displayMode = displayMode;
        }

        public Mode getDisplayMode() {
            return this.displayMode;
        }
    }

    public static void start(Context context, Params p, String packageName) {
        mContext = context;
        Intent intent = new Intent(context, OpenLanguageDialogActivity.class);
        intent.putExtra(Params.class.getCanonicalName(), p);
        // String.matches treats the app's own package name as a regular expression, so its dots
        // match any character. When a different non-null package name is given, the activity
        // starts in a new task that clears any existing one.
        if (packageName != null && !packageName.matches(context.getPackageName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires the Params extra written by start; without it p is null and the switch throws.
        Params p = (Params) getIntent().getSerializableExtra(Params.class.getCanonicalName());
        switch (p.getDisplayMode()) {
            case DIALOG:
                setTheme(R.style.AppDialogTheme);
                break;
            case DIALOG_NO_TOOLBAR:
                setTheme(R.style.AppDialogTheme_NoActionBar);
                break;
            case NORMAL:
                setTheme(R.style.AppTheme);
                break;
            case NORMAL_NO_TOOLBAR:
                setTheme(R.style.AppTheme_NoActionBar);
                break;
        }
        // setTheme is called before super.onCreate so the chosen style is in place when the window
        // is set up.
        super.onCreate(savedInstanceState);
        // Fills the code list only when empty, since the selection handler looks languages up in
        // it by index.
        if (ListOnlineThemeActivity.langs_code.size() <= 0) {
            LanguagesListActivity.addLang_code();
        }
        alertSimpleListView(this);
    }

    public void alertSimpleListView(final Context context) {
        // Preferences and editor are opened lazily on the first call and reused by every dialog
        // callback below.
        if (this.prefs == null) {
            this.prefs = getApplicationContext().getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
            this.edit = this.prefs.edit();
        }
        // Preselects the saved lang_name; an unknown or empty name falls back to the first row.
        int position = Utils.langueges.indexOf(this.prefs.getString("lang_name", ""));
        if (position == -1) {
            position = 0;
        }
        // arrayList is the same list object as Utils.langueges, not a copy, so removing "More
        // Languages" changes the shared list; this keeps the row indices passed to the choice
        // callback equal to indices in Utils.langueges.
        ArrayList<String> arrayList = Utils.langueges;
        arrayList.remove("More Languages");
        Log.w("msg", "6 " + position);
        final String[] types = new String[arrayList.size()];
        CharSequence[] listItems = (CharSequence[]) arrayList.toArray(types);
        this.alertDialog = new AlertDialog.Builder(context);
        this.alertDialog.setTitle("Select Language");
        // Choosing a row does not close the dialog; Ok closes it, ends this activity and toggles
        // the soft keyboard.
        this.alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                    OpenLanguageDialogActivity.this.finish();
                    OpenLanguageDialogActivity.this.showKeyboard();
                }
            }
        });
        // The dismiss listener is attached only on API 17 and above; below that, closing the
        // dialog other than through the buttons leaves the activity running.
        if (Build.VERSION.SDK_INT >= 17) {
            this.alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                        OpenLanguageDialogActivity.this.finish();
                        OpenLanguageDialogActivity.this.showKeyboard();
                    }
                }
            });
        }
        // Opens the full language list in a fresh task after finishing this activity, without
        // toggling the keyboard.
        this.alertDialog.setNegativeButton("Add More Language", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                    OpenLanguageDialogActivity.this.finish();
                    Intent intent = new Intent(context, LanguagesListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    OpenLanguageDialogActivity.this.startActivity(intent);
                }
            }
        });
        this.alertDialog.setSingleChoiceItems(listItems, position, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                try {
                    // position indexes the shared list shown in the dialog, so lang is the text of
                    // the tapped row.
                    String lang = Utils.langueges.get(position);
                    Log.w("msg", "LoadLanguageList " + lang);
                    try {
                        if (lang.contains("More Languages")) {
                            Intent intent = new Intent(context, LanguagesListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            OpenLanguageDialogActivity.this.startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("msg", "12328 SimpleIME " + e.getMessage());
                        return;
                    }
                    try {
                        // Every language change clears the saved word backup and records the
                        // tapped row index before the branch-specific work.
                        Utils.backupWord.clear();
                        Utils.selectedLang = position;
                        // Branches are tested in order by substring: any name containing English
                        // takes this path even if it also contains Indic.
                        if (lang.contains("English")) {
                            try {
                                if (ListOnlineThemeActivity.langs_code == null) {
                                    LanguagesListActivity.addLang_code();
                                }
                                OpenLanguageDialogActivity.this.edit.putString("KeyboardLangName", "English (UK)");
                                OpenLanguageDialogActivity.this.edit.putString("indic_lang", "English");
                                OpenLanguageDialogActivity.this.edit.putBoolean("indic", false);
                                OpenLanguageDialogActivity.this.edit.putString("lang_name", lang);
                                OpenLanguageDialogActivity.this.edit.commit();
                                // Looks the display name up in langs_code; a name absent from that
                                // list gives -1, which is then stored as CurrentLang.
                                Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(lang);
                                OpenLanguageDialogActivity.this.edit.putInt("CurrentLang", Utils.CurrentLang);
                                OpenLanguageDialogActivity.this.edit.commit();
                                Log.w("msg", "Lang====" + Utils.CurrentLang);
                                // Writes English as the indic language name, then setIndicData
                                // resets the indic flag to 0 and writes English again.
                                OpenLanguageDialogActivity.this.setIndic_Lang(context, "English");
                                OpenLanguageDialogActivity.this.setIndicData(context, 0);
                            } catch (Exception e) {
                                Log.e("msg", "12244 SimpleIME " + e.getMessage());
                            }
                        } else if (lang.contains("Indic")) {
                            try {
                                // Indic resets every index to 0 and the selected name to English,
                                // and saves the whole current language list as a JSON array
                                // string.
                                Utils.CurrentLang = 0;
                                OpenLanguageDialogActivity.this.edit.putInt("CurrentLang", Utils.CurrentLang);
                                OpenLanguageDialogActivity.this.edit.commit();
                                Utils.selectedLang = 0;
                                Utils.flg_lang_change = 0;
                                JSONArray list = new JSONArray(Utils.langueges);
                                OpenLanguageDialogActivity.this.edit.putString("SelectedLanguages", list.toString());
                                OpenLanguageDialogActivity.this.edit.putInt("CurrLang", 0);
                                OpenLanguageDialogActivity.this.edit.putInt("SelectLang", 0);
                                Log.w("msg", "SelectLang" + 0);
                                OpenLanguageDialogActivity.this.edit.putString("SelectLangName", "English");
                                Log.w("msg", "SelectLangName" + Utils.selectLangName);
                                OpenLanguageDialogActivity.this.edit.putInt("flg_lang_change", 0);
                                OpenLanguageDialogActivity.this.edit.commit();
                                Log.w("msg", "lang--" + Utils.selectLangName);
                                try {
                                    int index = -1;
                                    // Walks FullNameString counting from 0; each case-insensitive
                                    // match writes its index as the indic flag, so the last match
                                    // wins. For example, a match at the third entry writes 2.
                                    for (String item : Utils.FullNameString) {
                                        int index2 = index + 1;
                                        Log.w("msg", "Language Name " + item);
                                        if (item.equalsIgnoreCase(lang)) {
                                            OpenLanguageDialogActivity.this.setIndicData(context, index2);
                                            Log.w("msg", "Language Position " + index2);
                                        }
                                        index = index2;
                                    }
                                } catch (Exception e2) {
                                    Log.e("msg", "12276 SimpleIME " + e2.getMessage());
                                }
                                try {
                                    // Takes the text between the first "(" and the first ")". For
                                    // a name "Abc (Def)" start is 4 and end is 8, giving "Def",
                                    // stored as indic_lang and as KeyboardLangName "Def - Indic".
                                    // If ")" is missing, substring throws and lang_name is not
                                    // saved.
                                    if (lang.indexOf("(") != -1) {
                                        int start = lang.indexOf("(");
                                        int end = lang.indexOf(")");
                                        Log.w("msg", "indic_lang_name==" + lang.substring(start + 1, end));
                                        OpenLanguageDialogActivity.this.edit.putString("indic_lang", lang.substring(start + 1, end));
                                        OpenLanguageDialogActivity.this.edit.putString("KeyboardLangName", lang.substring(start + 1, end) + " - " + "Indic");
                                        // Runs after the FullNameString loop, so the bracketed
                                        // name replaces the English name that setIndicData wrote
                                        // to indicFlag.
                                        OpenLanguageDialogActivity.this.setIndic_Lang(context, lang.substring(start + 1, end));
                                        OpenLanguageDialogActivity.this.edit.putBoolean("indic", true);
                                    }
                                    OpenLanguageDialogActivity.this.edit.putString("lang_name", lang);
                                    OpenLanguageDialogActivity.this.edit.commit();
                                } catch (Exception e3) {
                                    Log.e("msg", "12289 SimpleIME " + e3.getMessage());
                                }
                            } catch (Exception e4) {
                                Log.e("msg", "12289 SimpleIME " + e4.getMessage());
                            }
                        } else {
                            try {
                                // Other languages clear the indic flag to 0 and take both their
                                // selected and current index from langs_code, each -1 if lang is
                                // not listed there.
                                OpenLanguageDialogActivity.this.setIndicData(context, 0);
                                Log.w("msg", "188 Language Position " + position);
                                OpenLanguageDialogActivity.this.edit.putBoolean("indic", false);
                                if (ListOnlineThemeActivity.langs_code.size() <= 0) {
                                    LanguagesListActivity.addLang_code();
                                }
                                Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(lang);
                                Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(lang);
                                OpenLanguageDialogActivity.this.edit.putInt("CurrentLang", Utils.CurrentLang);
                                OpenLanguageDialogActivity.this.edit.commit();
                                Log.w("msg", "Utils.CurrentLang==" + Utils.CurrentLang);
                                Log.w("msg", "Utils.CurrentLang==" + lang);
                                OpenLanguageDialogActivity.this.edit.putString("KeyboardLangName", lang);
                                OpenLanguageDialogActivity.this.edit.putString("lang_name", lang);
                                OpenLanguageDialogActivity.this.edit.commit();
                            } catch (Exception e5) {
                                Log.e("msg", "12308 SimpleIME " + e5.getMessage());
                            }
                        }
                        // Shared tail for all three branches; SelectLangName comes from
                        // Utils.selectLangName, which is read but not set here. The cast and
                        // SetSelectKeyBoard call make the live input method rebuild its keyboard;
                        // any exception here or in the branches is logged and dropped, leaving
                        // earlier commits in place.
                        OpenLanguageDialogActivity.this.edit.putInt("CurrLang", Utils.CurrentLang);
                        OpenLanguageDialogActivity.this.edit.putInt("SelectLang", Utils.selectedLang);
                        OpenLanguageDialogActivity.this.edit.putString("SelectLangName", Utils.selectLangName);
                        OpenLanguageDialogActivity.this.edit.commit();
                        ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();
                    } catch (Exception e6) {
                        Log.e("msg", "12324 SimpleIME " + e6.getMessage());
                    }
                } catch (Resources.NotFoundException e7) {
                    Log.w("msg", "12245 SimpleIME " + e7.getMessage());
                } catch (Exception e8) {
                    Log.w("msg", "12245 SimpleIME " + e8.getMessage());
                }
            }
        }).show();
    }

    /**
     * Stores a name in the separate indicFlag preferences file, not THEME_PREFS; failures are only
     * logged.
     */
    private void setIndic_Lang(Context context, String indic_lang_name) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("indicFlag", 0).edit();
            editor.putString("indic_lang_name", indic_lang_name);
            editor.commit();
        } catch (Exception ex) {
            Log.e("msg", "12343 SimpleIME " + ex.getMessage());
        }
    }

    /**
     * Always writes English as the indic name alongside the flag, so a caller wanting another name
     * must call setIndic_Lang afterwards, as the Indic branch does.
     */
    public void setIndicData(Context context, int flg) {
        try {
            Log.w("msg", "openlangDialog setIndicData " + flg);
            SharedPreferences.Editor editor = context.getSharedPreferences("indicFlag", 0).edit();
            editor.putInt("indic_lang_flg", flg);
            editor.putString("indic_lang_name", "English");
            editor.commit();
        } catch (Exception ex) {
            Log.e("msg", "12386 SimpleIME " + ex.getMessage());
        }
    }

    /**
     * Uses the input_method service with show flag 2 (SHOW_FORCED) and hide flag 1
     * (HIDE_IMPLICIT_ONLY), so the call toggles the keyboard rather than only showing it.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
