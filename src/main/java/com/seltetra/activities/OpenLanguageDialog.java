/*
 * Shows a single-choice dialog of the entries in Utils.langueges from inside the SimpleIME
 * keyboard service, and saves the language the user picks. start stores the service in a static
 * field and the window token in the instance, then onInit sets isFromOutsideApp and builds the
 * dialog. The list click handler branches on whether the picked name contains "English", contains
 * "Indic", or neither. It writes preference keys and the "indicFlag" shared preferences, then asks
 * the running service to rebuild its keyboard. Each dismissal path ends in a soft-input toggle.
 */
package com.seltetra.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.SimpleIME;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.json.JSONArray;

/**
 * Per-dialog state (window token, dialog, origin flag) lives in the instance, while the service
 * reference is static and so shared by all instances.
 */
public class OpenLanguageDialog {
    // region fields
    public String tag = OpenLanguageDialog.class.getSimpleName(), className = OpenLanguageDialog.class.getSimpleName();
    /**
     * Starts true and is recomputed by onInit: it turns false only when a running task's base
     * activity name contains ListOnlineThemeActivity's simple name.
     */
    public boolean isFromOutsideApp = true;
    /**
     * Assigned by start; almost every method dereferences it, so start must run before any of
     * them.
     */
    public static SimpleIME ime;
    /**
     * Copied into the dialog window's attributes so the dialog attaches to the keyboard's own
     * window.
     */
    public IBinder windowToken;
    /**
     * Holds the last dialog built by alertSimpleListView so dismissDialog can close it.
     */
    public AlertDialog dialog = null;

    /**
     * commit writes synchronously. Failures are only logged. setIndicData overwrites this same key
     * with "English", so whichever of the two runs last decides the stored name.
     */
    public final void saveIndicLangName(Context context, String keyboardName) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE).edit();
            editor.putString("indic_lang_name", keyboardName);
            editor.commit();
        } catch (Exception e) {
            Log.e("msg", "setIndic_Lang SimpleIME " + e.getMessage());
        }
    }

    /**
     * Registered as the dismiss listener, so it runs for OK, the back key, outside touches and
     * dismissDialog alike.
     */
    public final void dismissAndShowKeyboard(DialogInterface dialog) {
        if (null != dialog) {
            dialog.dismiss();
            showKeyboard();
        }
    }

    /**
     * Dismissing here also fires the dismiss listener set in alertSimpleListView, which calls
     * showKeyboard as well.
     */
    public final void onPositiveClick(DialogInterface dialog, int which) {
        if (null != dialog) {
            dialog.dismiss();
            showKeyboard();
        }
    }


    /**
     * Logs the event before dismissing; the activity starts only when a service reference exists.
     */
    public final void onAddMoreLanguageClick(DialogInterface dialog, int which) {
        if (null != dialog) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(tag, ime.getString(R.string.kb_sb_more_lang), UData.bundle, false);
            dialog.dismiss();
            if (null != ime) ime.startAddMoreLanguageActivity();
        }
    }

    /**
     * which is the row index, used directly as an index into Utils.langueges. That matches the
     * displayed rows because alertSimpleListView removes entries from that same list.
     */
    public final void onLanguageSelected(Context context, DialogInterface dialog, int which) {
        String keyboardName = "";

        try {
            // An out-of-range index throws here and the method returns before any state changes.
            keyboardName = Utils.langueges.get(which);
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(tag, ime.getString(R.string.kb_sb_lang_) + keyboardName.toLowerCase(), UData.bundle, false);
            Log.w("msg", "LoadLanguageList " + keyboardName);
        } catch (Exception e) {
            Log.w("msg", "language SimpleIME " + e.getMessage());
            return;
        }

        try {
            // The "more language" entry opens the add-language screen and returns before
            // Utils.selectedLang is touched.
            if (keyboardName.contains(context.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.more_language))) {
                if (null != ime) ime.startAddMoreLanguageActivity();
                return;
            }
            Utils.backupWord.clear();
            Utils.selectedLang = which;
        } catch (Exception e) {
            return;
        }

        // "English" is tested first, so a name containing both "English" and "Indic" takes this
        // branch.
        if (keyboardName.contains("English")) {
            try {
                // The language code list is filled lazily on first need.
                if (ListOnlineThemeActivity.langs_code == null) {
                    LanguagesListActivity.addLang_code();
                }
                PreferenceManager.saveData(ime, "KeyboardLangName", "English (UK)");
                PreferenceManager.saveData(ime, PreferenceKeys.isLanguageChanged, true);
                PreferenceManager.saveData(ime, "indic_lang", "English");
                PreferenceManager.saveData(ime, "indic", false);
                PreferenceManager.saveData(ime, "lang_name", keyboardName);
                // indexOf yields -1 when the name is absent from langs_code, and that -1 is stored
                // as CurrentLang.
                Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(keyboardName);
                PreferenceManager.saveData(ime, "CurrentLang", Utils.CurrentLang);
                Log.w("msg", "Lang====" + Utils.CurrentLang);
                saveIndicLangName(context, "English");
                // Runs after saveIndicLangName, resetting the indic flag to 0 and the stored indic
                // name to "English".
                setIndicData(context, 0);
            } catch (Exception e) {
                Log.e("msg", "12244 SimpleIME " + e.getMessage());
            }
        } else if (keyboardName.contains("Indic")) {
            try {
                // Indic layouts sit on index 0; the specific script is carried by the
                // indic_lang_flg and indic_lang values written below.
                Utils.CurrentLang = 0; // English
                PreferenceManager.saveData(ime, "CurrentLang", 0); // English
                Utils.selectedLang = 0; // English
                Utils.flg_lang_change = 0; // English

                // Stores a snapshot of the whole current language list as a JSON array string.
                JSONArray savedLangArray = new JSONArray(Utils.langueges);
                PreferenceManager.saveData(ime, "SelectedLanguages", savedLangArray.toString());
                PreferenceManager.saveData(ime, "CurrLang", 0);
                PreferenceManager.saveData(ime, "SelectLang", 0);
                Log.w("msg", "SelectLang" + 0);
                PreferenceManager.saveData(ime, "SelectLangName", "English");
                Log.w("msg", "SelectLangName" + Utils.selectLangName);
                PreferenceManager.saveData(ime, "flg_lang_change", 0);
                Log.w("msg", "lang--" + Utils.selectLangName);
                String[] fullName;
                int position = 0;
                try {
                    // position always equals i. Each case-insensitive match stores its index as
                    // the indic flag, so a match at index 2 writes 2. With no match, this loop
                    // leaves the flag unchanged.
                    fullName = Utils.FullNameString;
                    int length = fullName.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }

                        String string = fullName[i];
                        Log.w("msg", "Language Name " + string);
                        if (string.equalsIgnoreCase(keyboardName)) {
                            setIndicData(context, position);
                            Log.w("msg", "Language Position " + position);
                        }
                        position += 1;
                        i += 1;
                    }
                } catch (Exception e) {
                    Log.e("msg", "12276 SimpleIME " + e.getMessage());
                }

                try {
                    // Takes the text between the first "(" and the first ")". For example "Foo
                    // (Bar)" gives "Bar", saved as indic_lang and as KeyboardLangName "Bar -
                    // Indic". Without a ")", substring throws and the catch skips the lang_name
                    // write too.
                    if (keyboardName.contains("(")) {
                        int start = keyboardName.indexOf("(");
                        int last = keyboardName.indexOf(")");
                        Log.w("msg", "indic_lang_name==" + keyboardName.substring(start + 1, last));
                        PreferenceManager.saveData(ime, "indic_lang", keyboardName.substring(start + 1, last));
                        PreferenceManager.saveData(ime, "KeyboardLangName", keyboardName.substring(start + 1, last) + " - Indic");
                        PreferenceManager.saveData(ime, PreferenceKeys.isLanguageChanged, true);
                        saveIndicLangName(context, keyboardName.substring(start + 1, last));
                        PreferenceManager.saveData(ime, "indic", true);
                    }
                    PreferenceManager.saveData(ime, "lang_name", keyboardName);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        } else {
            // Every other language resets the indic flag to 0, clears "indic", and records its
            // langs_code index, -1 if absent, as both selected and current language.
            try {
                setIndicData(context, 0);
                Log.w("msg", "Language Position " + which);
                PreferenceManager.saveData(ime, "indic", false);
                // Unlike the English branch, this refills on an empty list rather than a null one.
                if (ListOnlineThemeActivity.langs_code.size() <= 0) {
                    LanguagesListActivity.addLang_code();
                }
                Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(keyboardName);
                Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(keyboardName);
                PreferenceManager.saveData(ime, "CurrentLang", Utils.CurrentLang);
                Log.w("msg", "Utils.CurrentLang==" + Utils.CurrentLang);
                Log.w("msg", "Utils.CurrentLang==" + keyboardName);
                PreferenceManager.saveData(ime, "KeyboardLangName", keyboardName);
                PreferenceManager.saveData(ime, PreferenceKeys.isLanguageChanged, true);
                PreferenceManager.saveData(ime, "lang_name", keyboardName);
            } catch (Exception e) {
            }
        }

        // Reached after all three branches, though not after the early returns. It persists the
        // static selection and asks the running service, through SimpleIME.ims, to rebuild its
        // keyboard. Failures are ignored.
        try {
            PreferenceManager.saveData(ime, "CurrLang", Utils.CurrentLang);
            PreferenceManager.saveData(ime, "SelectLang", Utils.selectedLang);
            PreferenceManager.saveData(ime, "SelectLangName", Utils.selectLangName);
            ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();
        } catch (Exception e) {
        }
    }

    // region methods
    public void alertSimpleListView(final Context context) {
        // The preselected row is the saved lang_name's index, or 0 when the name is not in the
        // list. It is computed before the removal below.
        String input = PreferenceManager.getStringData(ime, "lang_name", "");
        int position = Utils.langueges.indexOf(input);
        position = position == -1 ? 0 : position;

        // langs is the same list object as Utils.langueges, so the removal below changes the
        // shared list itself.
        ArrayList<String> langs = Utils.langueges;
        langs.remove(context.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.more_language));

        // With nothing left to show, no dialog is built and the keyboard is not toggled.
        if (langs.isEmpty()) {
            return;
        }

        Log.e("msg", "Language Select position : " + position);

        CharSequence[] colors = langs.toArray(new CharSequence[langs.size()]);

        // The service is the dialog's context, because the dialog is shown from the keyboard
        // rather than from an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(ime, my.photo.picture.keyboard.keyboard.theme.R.style.EnableKeyboardDialogTheme);
        builder.setTitle(context.getResources().getString(cn.refactor.lib.colordialog.R.string.select_language));

        //Set Positive Button (OK)
        builder.setPositiveButton(context.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.ok), (dialog, which) -> onPositiveClick(dialog, which));
        builder.setOnDismissListener(dialog -> dismissAndShowKeyboard(dialog));

        //Set Negative Button (AddMoreLanguage)
        builder.setNegativeButton(context.getResources().getString(my.photo.picture.keyboard.keyboard.theme.R.string.add_more_language), (dialog, which) -> onAddMoreLanguageClick(dialog, which));

        //set list-items on dialog and their click-action
        builder.setSingleChoiceItems(colors, position, (dialog, which) -> onLanguageSelected(context, dialog, which));

        // Create Dialog
        dialog = builder.create();

        // Copies the window's current attributes so only the width changes to full screen width.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        // Cancelling by back key or outside touch still dismisses, which triggers the keyboard
        // toggle.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The keyboard's token plus TYPE_APPLICATION_ATTACHED_DIALOG attach the dialog to the
        // input method window. FLAG_ALT_FOCUSABLE_IM inverts how the window's focusability relates
        // to the input method.
        Window dialog_wndow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialog_wndow.getAttributes();
        attributes.token = windowToken;
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        dialog_wndow.setAttributes(attributes);
        dialog_wndow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.create();
        dialog.show();
    }

    /**
     * Does nothing when no dialog was built or it is already hidden. Otherwise the dismiss
     * listener runs and toggles the keyboard.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Scans every running task. Only a base activity whose name contains ListOnlineThemeActivity's
     * simple name is kept, and the last match wins.
     */
    public void onInit() {
        String processName = "";

        ActivityManager am = (ActivityManager) ime.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> processes = am.getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < processes.size(); i++) {
            Log.w("msg", "Application executed : getCanonicalName----" + ListOnlineThemeActivity.class.getSimpleName());
            if (processes.get(i).baseActivity.toString().contains(ListOnlineThemeActivity.class.getSimpleName())) {
                processName = processes.get(i).baseActivity.toString();
                Log.w("msg", "Application executed : baseActivity----" + processName);
            }
        }
        isFromOutsideApp = !processName.contains(ListOnlineThemeActivity.class.getSimpleName());
        Log.w("msg", "Application executed : isFromOutsideApp----" + isFromOutsideApp);

        // Assumes langs_code is non-null here, and refills it only when empty.
        if (ListOnlineThemeActivity.langs_code.size() <= 0) {
            LanguagesListActivity.addLang_code();
        }
        // The service doubles as the context for resource lookups in the dialog.
        alertSimpleListView(ime);
    }

    /**
     * Writes the given index as the indic flag and always resets the stored indic name to
     * "English".
     */
    public void setIndicData(Context context, int which) {
        try {
            Log.w("msg", "openlangDialog setIndicData " + which);
            SharedPreferences.Editor editor = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE).edit();
            editor.putInt("indic_lang_flg", which);
            editor.putString("indic_lang_name", "English");
            editor.commit();
        } catch (Exception e) {
            Log.e("msg", "setIndicData SimpleIME " + e.getMessage());
        }
    }

    /**
     * toggleSoftInput flips visibility, so it shows the keyboard when hidden and hides it when
     * shown.
     */
    public void showKeyboard() {
        ((InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * The service and token must be stored before onInit, because building the dialog reads both.
     */
    public void start(SimpleIME ime, IBinder windowToken) {
        OpenLanguageDialog.ime = ime;
        this.windowToken = windowToken;
        onInit();
    }
    // endregion
}
