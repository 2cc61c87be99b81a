/*
 * Backs a list of language names with checkable rows and turns row or checkbox taps into changes
 * to the selected-language list and the current keyboard language. getView binds each row and
 * reloads Utils.langueges from saved data. The two click paths then insert into or remove from
 * that shared list, update static fields in Utils, and write the result through PreferenceManager
 * and to the "indicFlag" preferences. Both paths edit only when StaticMethod reports the keyboard
 * both enabled and set. Otherwise they show a switch dialog, or an enable dialog whose
 * ImeSettingsHandler polls until this IME is enabled and then reopens the language list.
 */
package com.seltetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.LanguagesListActivity;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;

import java.util.ArrayList;
import java.util.Objects;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.json.JSONArray;

public class LangAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    /**
     * Scratch value holding the langs_code index of the language last clicked. The click paths set
     * it and read it straight after to choose the "(UK)" suffix; it is -1 when the name is not in
     * langs_code.
     */
    public int langCodeIndex;
    public OnItemClickListener itemClickListener;
    /**
     * Rows shown, held by reference; setNewData swaps it. Entries are matched against
     * Utils.langueges and ListOnlineThemeActivity.langs_code with String.equals, so a name matches
     * only if the strings are identical.
     */
    public ArrayList<String> languages;
    /**
     * Read only by ImeSettingsHandler to check isDestroyed; inflation, preferences, dialogs,
     * toasts and activity starts all use context.
     */
    public Activity activity;
    public Context context;

    public LangAdapter(Context context, Activity activity, ArrayList<String> languages, OnItemClickListener itemClickListener) {
        this.context = context;
        this.activity = activity;
        this.languages = languages;
        this.itemClickListener = itemClickListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getItem(int position) {
        return languages.get(position);
    }

    public int getCount() {
        return languages.size();
    }

    /**
     * Row ids are positions, so they change meaning whenever setNewData replaces the list.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Derives Utils.selectLangName from a row name: the text before the first "(", else the text
     * before the first ".", else "English". For "Abc (Def)" it stores "Abc " with the trailing
     * space kept, "Abc.d" gives "Abc", and "Abc" gives "English". A null item throws
     * NullPointerException.
     */
    public final void updateSelectLangName(String item) {
        if (item.contains("(")) {
            Utils.selectLangName = item.substring(0, item.indexOf("("));
        } else if (item.contains(".")) {
            Utils.selectLangName = item.substring(0, item.indexOf("."));
        } else {
            Utils.selectLangName = "English";
        }
    }


    /**
     * Binds one row with the view-holder pattern: a recycled convertView carries its ViewHolder in
     * its tag, so findViewById runs only when a row is first inflated.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters declared in
            // item_language are not applied to the row.
            convertView = inflater.inflate(R.layout.item_language, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.textlang);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_lang);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.langselection);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reloads the shared Utils.langueges from the "SelectedLanguages" key via Utils.getArray.
        // The click handlers below edit this reloaded list in place and write it back as JSON to
        // that same key.
        Utils.langueges = Utils.getArray("SelectedLanguages", context);
        holder.nameText.setText((CharSequence) languages.get(position));
        // A row is ticked exactly when its name is in the reloaded list; the test uses
        // String.equals, so a difference in spacing or case leaves it unticked.
        if (Utils.langueges.contains(languages.get(position))) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Listeners are set again on every bind because rows are recycled. Each lambda captures
        // this holder and this position, so a reused view never acts on the row it showed before.
        holder.rowLayout.setOnClickListener(v -> onLanguageRowClicked(holder, position, v));
        // By the time this listener runs, the CheckBox has already toggled itself, so isChecked()
        // gives the new state: true means the user just ticked the box. The row-click path reads
        // the old state instead and toggles the box itself.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection changes only when the keyboard is both enabled and set; in the
                // other two cases a dialog is shown and Utils.langueges is left as it is.
                if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {
                    Utils.backupWord.clear();
                    Utils.flg_lang_change = 0;
                    if (holder.checkBox.isChecked()) {
                        LangAdapter.this.itemClickListener.onItemClick(languages.get(position));


                        Log.w("msg", "ch_true1-" + languages.get(position) + "." + position);
                        // Names containing "Indic" take this branch. CurrentLang and selectedLang
                        // get the langs_code index, while the saved SelectLang, CurrLang and
                        // SelectLangName are reset to 0 and "English".
                        if (languages.get(position).contains("Indic")) {
                            holder.checkBox.setChecked(true);
                            langCodeIndex = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            // lastIndex ends as the last position in Utils.langueges whose
                            // langs_code index is greater than the new language's. With stored
                            // indices [0, 5, 9] and a new index 3, positions 1 and 2 both qualify,
                            // so lastIndex is 2 and the list becomes [0, 5, 3, 9]. If no stored
                            // index is greater, the name is appended. Names missing from
                            // langs_code count as -1.
                            int lastIndex = -1;
                            for (int i = 0; i < Utils.langueges.size(); i++) {

                                String myLang = Utils.langueges.get(i);
                                int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                                String AllLng = languages.get(position);
                                int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                                Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                                if (myLangIndex > AllLngIndex) {
                                    lastIndex = i;
                                }
                                Log.w("msg", " lastIndex " + lastIndex);
                            }
                            if (lastIndex != -1) {
                                // List.add(index, e) shifts the element at lastIndex and every
                                // element after it one place right. No membership test is made
                                // first, so a name already present would appear twice.
                                Utils.langueges.add(lastIndex, languages.get(position));

                            } else {
                                Utils.langueges.add(languages.get(position));
                            }
                            Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            PreferenceManager.saveData(context, "lang_name", languages.get(position));
                            PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                            Log.w("msg", "check_CurrentLang==" + Utils.CurrentLang);
                            Log.w("msg", "check_Lang_Name==" + languages.get(position));
                            Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            // Writes lang_eng=1 and lang_hi=0 to the "indicFlag" file through
                            // apply; the row-click Indic path does not write these keys.
                            saveOtherDataData(context, "lang_eng", 1);
                            saveOtherDataData(context, "lang_hi", 0);
                            Utils.selectLangName = "English";
                            Utils.flg_lang_change = 0;

                            // new JSONArray(Collection) keeps the list order, so the insertion
                            // position chosen above is the one saved under "SelectedLanguages".
                            JSONArray lang = new JSONArray(Utils.langueges);
                            PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());
                            PreferenceManager.saveData(context, "CurrLang", 0);
                            PreferenceManager.saveData(context, "SelectLang", 0);
                            Log.w("msg", "SelectLang0");
                            PreferenceManager.saveData(context, "SelectLangName", "English");
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            PreferenceManager.saveData(context, "flg_lang_change", 0);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            Log.w("msg", "lang--" + Utils.selectLangName);
                            Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);
                            // The text between the first "(" and the first ")" becomes the Indic
                            // name: "Xyz (Abc)" saves indic_lang "Abc" and KeyboardLangName "Abc -
                            // Indic". A missing ")", or one before the "(", makes substring throw
                            // StringIndexOutOfBoundsException. With no "(" none of these keys are
                            // written, though "indic" is still set to true.
                            if (languages.get(position).indexOf("(") != -1) {
                                int start = languages.get(position).indexOf("(");
                                int end = languages.get(position).indexOf(")");
                                Log.w("msg", "indic_lang_name==" + languages.get(position).substring(start + 1, end));
                                PreferenceManager.saveData(context, "indic_lang", languages.get(position).substring(start + 1, end));
                                PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position).substring(start + 1, end) + " - Indic");
                                PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                                saveIndicLangName(context, languages.get(position).substring(start + 1, end));
                            }
                            PreferenceManager.saveData(context, "indic", true);

                        } else {
                            // Non-Indic choice: the same insertion rule as above places the name,
                            // and the language's own name, not "English", is saved as the selected
                            // language.
                            langCodeIndex = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            int lastIndex = -1;
                            for (int i = 0; i < Utils.langueges.size(); i++) {

                                String myLang = Utils.langueges.get(i);
                                int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                                String AllLng = languages.get(position);
                                int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                                Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                                if (myLangIndex > AllLngIndex) {
                                    lastIndex = i;
                                }
                                Log.w("msg", " lastIndex " + lastIndex);
                            }
                            if (lastIndex != -1) {
                                Utils.langueges.add(lastIndex, languages.get(position));

                            } else {
                                Utils.langueges.add(languages.get(position));
                            }
                            // Here CurrentLang and selectedLang both take the langs_code index.
                            Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                            Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                            PreferenceManager.saveData(context, "lang_name", languages.get(position));

                            updateSelectLangName(languages.get(position));
                            Utils.flg_lang_change = 0;
                            JSONArray lang = new JSONArray(Utils.langueges);
                            PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());
                            // SelectLang is saved from selectedLang, so for a name missing from
                            // langs_code the stored value is -1.
                            PreferenceManager.saveData(context, "SelectLang", Utils.selectedLang);
                            Log.w("msg", "SelectLang" + Utils.selectedLang);
                            PreferenceManager.saveData(context, "SelectLangName", Utils.selectLangName);
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            PreferenceManager.saveData(context, "flg_lang_change", Utils.flg_lang_change);
                            // Indices 0, 1 and 2 get "(UK)" appended with no space: a name "X" at
                            // index 1 is saved as "X(UK)", while at index 7 it stays "X". The
                            // index used is the one computed at the top of this branch.
                            if (langCodeIndex == 0 || langCodeIndex == 1 || langCodeIndex == 2) {
                                PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position) + "(UK)");

                            } else {
                                PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position));

                            }
                            PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                            // "indic" is cleared for every non-Indic choice, so the flag follows
                            // the language just ticked, not the rest of the list.
                            PreferenceManager.saveData(context, "indic", false);
                        }
                    } else if (!holder.checkBox.isChecked()) {

                        Log.w("msg", "ch_fal1-" + languages.get(position) + "." + position);
                        if (Utils.langueges.size() > 2) {
                            if (Utils.langueges.contains(languages.get(position))) {
                                Log.w("msg", "lang_removee=" + Utils.langueges.indexOf(languages.get(position)));
                                // List.remove(Object) drops only the first equal entry.
                                Utils.langueges.remove(languages.get(position));
                            }
                            // When the removed language is the current one, meaning its langs_code
                            // index equals Utils.CurrentLang, every current-language field and key
                            // falls back to index 0 and "English". Removing any other language
                            // leaves the current one alone.
                            if (Objects.equals(Utils.CurrentLang, ListOnlineThemeActivity.langs_code.indexOf(languages.get(position)))) {
                                langCodeIndex = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                                PreferenceManager.saveData(context, "KeyboardLangName", "English (UK)");
                                PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                                PreferenceManager.saveData(context, "indic_lang", "English");
                                PreferenceManager.saveData(context, "indic", false);
                                saveIndicLangName(context, "English");
                                Utils.selectLangName = "English";
                                Utils.selectedLang = 0;
                                PreferenceManager.saveData(context, "lang_name", "English");
                                Utils.CurrentLang = 0;
                                PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                                Utils.flg_lang_change = 0;
                                PreferenceManager.saveData(context, "CurrLang", 0);
                                PreferenceManager.saveData(context, "SelectLang", 0);
                                Log.w("msg", "SelectLang0");
                                PreferenceManager.saveData(context, "SelectLangName", "English");
                                Log.w("msg", "SelectLangName" + Utils.selectLangName);
                                PreferenceManager.saveData(context, "flg_lang_change", 0);
                                Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                                Log.w("msg", "lang--" + Utils.selectLangName);
                                Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);
                            }
                            // The list is saved after every removal in this branch, including when
                            // the name was not in it.
                            JSONArray lang = new JSONArray(Utils.langueges);
                            PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());


                        } else {
                            Log.w("msg", "ch_fal1<1-" + languages.get(position) + "." + position);
                            // The CheckBox's own untick is undone on the next line and
                            // Utils.langueges is not changed.
                            Toast.makeText(context, context.getString(R.string.al_least_one_selection), Toast.LENGTH_SHORT).show();
                            holder.checkBox.setChecked(true);
                        }
                    }

                    Utils.setLangAdapter(context, null);
                    // When a single language remains, the language-change flag is reset and saved.
                    if (Utils.langueges.size() == 1) {
                        Utils.flg_lang_change = 0;
                        PreferenceManager.saveData(context, "flg_lang_change", Utils.flg_lang_change);
                    }
                } else if (StaticMethod.KeyboardIsEnabled(context)) {
                    // Here KeyboardIsEnabled is true but KeyboardIsSet is false. The positive
                    // button dismisses the dialog and calls StaticMethod.gotoSwitchKeyboard with
                    // the captured context, doing the same work as LangAdapter$SwitchListener.
                    new SwitchDialog(context).setDialogType(3).setAnimationEnable(true)
                            .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                            .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                            .setOtherContentText("").setPositiveListener(R.string.go_to_switch, new SwitchDialog.OnPositiveListener() {
                        @Override
                        public void onClick(SwitchDialog dialog) {
                            dialog.dismiss();
                            StaticMethod.gotoSwitchKeyboard(context);
                        }
                    }).show();
                } else {
                    // Neither check passed. A new ImeSettingsHandler is made for each dialog, and
                    // polling starts only from the positive button, so closing the dialog any
                    // other way posts no message.
                    Log.w("msg", "invokeLanguageAndInputSettings== ");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    final ImeSettingsHandler imeSettingsHandler = new ImeSettingsHandler(context, imm);
                    new EnableDialog(context).setDialogType(3).setAnimationEnable(true)
                            .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                            .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                            .setOtherContentText("").setPositiveListener(R.string.go_to_enable, new EnableDialog.OnPositiveListener() {
                        @Override
                        public void onClick(EnableDialog dialog) {
                            dialog.dismiss();
                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                            StaticMethod.enableKeyboardFromSetting(context);
                            // Poll until the keyboard is enabled, then return to the language list.
                            imeSettingsHandler.startPollingImeSettings();

                        }
                    }).show();

                }

            }
        });

        return convertView;
    }

    /**
     * Handles a tap on the row layout. Unlike the checkbox listener, the box has not toggled yet,
     * so an unchecked box means add and a checked box means remove, and this method sets the box
     * itself. The keyboard-state gate, the insertion rule and the two-language minimum are the
     * same as on the checkbox path.
     */
    public final void onLanguageRowClicked(ViewHolder holder, int position, View v) {
        if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {
            Utils.backupWord.clear();
            Utils.flg_lang_change = 0;
            if (!holder.checkBox.isChecked()) {

                // The tap did not reach the CheckBox, so the box must be ticked here to match the
                // added language.
                holder.checkBox.setChecked(true);
                itemClickListener.onItemClick(languages.get(position));
                Log.w("msg", "ch_true1-" + languages.get(position) + "." + position);
                // Unlike the checkbox path, this Indic path sets CurrentLang and selectedLang to 0
                // rather than the langs_code index. It does not write lang_eng or lang_hi, and it
                // ends by storing the index through setIndicData.
                if (languages.get(position).contains("Indic")) {
                    langCodeIndex = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                    int lastIndex = -1;
                    for (int i = 0; i < Utils.langueges.size(); i++) {
                        String myLang = Utils.langueges.get(i);
                        int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                        String AllLng = languages.get(position);
                        int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                        Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                        if (myLangIndex > AllLngIndex) {
                            lastIndex = i;
                        }
                        Log.w("msg", " lastIndex " + lastIndex);
                    }

                    if (lastIndex != -1) {
                        Utils.langueges.add(lastIndex, languages.get(position));

                    } else {
                        Utils.langueges.add(languages.get(position));
                    }
                    Utils.selectLangName = "English";
                    Utils.selectedLang = 0;
                    Utils.CurrentLang = 0;
                    PreferenceManager.saveData(context, "lang_name", languages.get(position));
                    PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                    Utils.flg_lang_change = 0;
                    JSONArray lang = new JSONArray(Utils.langueges);
                    PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());
                    PreferenceManager.saveData(context, "CurrLang", 0);
                    PreferenceManager.saveData(context, "SelectLang", 0);
                    Log.w("msg", "SelectLang0");
                    PreferenceManager.saveData(context, "SelectLangName", "English");
                    Log.w("msg", "SelectLangName" + Utils.selectLangName);
                    PreferenceManager.saveData(context, "flg_lang_change", 0);
                    Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                    Log.w("msg", "lang--" + Utils.selectLangName);
                    Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);
                    // Same "(...)" extraction as the checkbox path, with the same exception when
                    // ")" is missing or comes first.
                    if (languages.get(position).indexOf("(") != -1) {
                        int start = languages.get(position).indexOf("(");
                        int end = languages.get(position).indexOf(")");
                        Log.w("msg", "indic_lang_name==" + languages.get(position).substring(start + 1, end));
                        PreferenceManager.saveData(context, "indic_lang", languages.get(position).substring(start + 1, end));
                        PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position).substring(start + 1, end) + " - Indic");
                        PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                        saveIndicLangName(context, languages.get(position).substring(start + 1, end));
                    }
                    PreferenceManager.saveData(context, "indic", true);
                    setIndicData(context, position, languages.get(position));
                } else {
                    Log.w("msg", "index====" + Utils.langueges.size() + "------" + ListOnlineThemeActivity.langs_code.indexOf(languages.get(position)));
                    langCodeIndex = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                    Log.w("msg", "langs_code.indexOf=" + langCodeIndex);
                    int lastIndex = -1;
                    for (int i = 0; i < Utils.langueges.size(); i++) {
                        String myLang = Utils.langueges.get(i);
                        int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                        String AllLng = languages.get(position);
                        int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                        Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                        if (myLangIndex > AllLngIndex) {
                            lastIndex = i;
                        }
                        Log.w("msg", " lastIndex " + lastIndex);
                    }
                    if (lastIndex != -1) {
                        Utils.langueges.add(lastIndex, languages.get(position));

                    } else {
                        Utils.langueges.add(languages.get(position));
                    }
                    Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                    PreferenceManager.saveData(context, "lang_name", languages.get(position));
                    PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                    // As on the checkbox path, selectedLang is the langs_code index.
                    Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                    updateSelectLangName(languages.get(position));
                    Utils.flg_lang_change = 0;
                    JSONArray lang = new JSONArray(Utils.langueges);
                    PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());

                    PreferenceManager.saveData(context, "SelectLang", Utils.selectedLang);
                    Log.w("msg", "SelectLang" + Utils.selectedLang);
                    PreferenceManager.saveData(context, "SelectLangName", Utils.selectLangName);
                    Log.w("msg", "SelectLangName" + Utils.selectLangName);
                    PreferenceManager.saveData(context, "flg_lang_change", Utils.flg_lang_change);
                    // Same "(UK)" rule as the checkbox path: indices 0 to 2 get the suffix with no
                    // space.
                    if (langCodeIndex == 0 || langCodeIndex == 1 || langCodeIndex == 2) {
                        PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position) + "(UK)");
                    } else {
                        PreferenceManager.saveData(context, "KeyboardLangName", languages.get(position));
                    }
                    PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                    Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                    // Clears the Indic flag, as the checkbox path does for non-Indic choices.
                    PreferenceManager.saveData(context, "indic", false);
                }
            } else {
                // A checked box here means the tap removes the language. The box is unticked first
                // and ticked back if the removal is refused.
                if (holder.checkBox.isChecked()) {
                    Log.w("msg", "ch_fal1-" + languages.get(position) + "." + position);
                    holder.checkBox.setChecked(false);
                    if (Utils.langueges.size() > 2) {
                        if (Utils.langueges.contains(languages.get(position))) {
                            Log.w("msg", "lang_remove=" + Utils.langueges.indexOf(languages.get(position)));
                            Utils.langueges.remove(languages.get(position));

                        }
                        // Falls back to English only when the removed language is the current one.
                        if (Objects.equals(Utils.CurrentLang, ListOnlineThemeActivity.langs_code.indexOf(languages.get(position)))) {
                            Log.e("dev_user ", "" + Utils.CurrentLang);
                            PreferenceManager.saveData(context, "KeyboardLangName", "English (UK)");
                            PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                            PreferenceManager.saveData(context, "indic_lang", "English");
                            PreferenceManager.saveData(context, "indic", false);
                            saveIndicLangName(context, "English");
                            Utils.selectLangName = "English";
                            Utils.selectedLang = 0;
                            PreferenceManager.saveData(context, "lang_name", "English");
                            Utils.CurrentLang = 0;
                            PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                            Utils.flg_lang_change = 0;
                            PreferenceManager.saveData(context, "CurrLang", 0);
                            PreferenceManager.saveData(context, "SelectLang", 0);
                            Log.w("msg", "SelectLang0");
                            PreferenceManager.saveData(context, "SelectLangName", "English");
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            PreferenceManager.saveData(context, "flg_lang_change", 0);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            Log.w("msg", "lang--" + Utils.selectLangName);
                            Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);
                        }
                        JSONArray lang = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context, "SelectedLanguages", lang.toString());

                    } else {
                        Log.w("msg", "ch_fal1<1-" + languages.get(position) + "." + position);
                        holder.checkBox.setChecked(true);
                        Toast.makeText(context, context.getString(R.string.al_least_one_selection), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            Utils.setLangAdapter(context, null);
            if (Utils.langueges.size() == 1) {
                Utils.flg_lang_change = 0;
                PreferenceManager.saveData(context, "flg_lang_change", Utils.flg_lang_change);
            }
        } else if (StaticMethod.KeyboardIsEnabled(context)) {
            // Uses the named LangAdapter$SwitchListener, which reads adapter.context when the
            // button is pressed.
            new SwitchDialog(context).setDialogType(3).setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                    .setOtherContentText("").setPositiveListener(R.string.go_to_switch, new LangAdapter$SwitchListener(this)).show();

        } else {
            // The handler is created now but posts nothing until the enable listener's button is
            // pressed.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            final ImeSettingsHandler imeSettingsHandler = new ImeSettingsHandler(context, imm);
            new EnableDialog(context).setDialogType(3).setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                    .setOtherContentText("").setPositiveListener(R.string.go_to_enable, new LangAdapter$EnableListener(this, imeSettingsHandler)).show();
        }
    }

    /**
     * Writes the Indic name to the "indicFlag" file with commit. The write happens synchronously
     * on the calling thread, and its boolean result is ignored. The reset paths pass "English".
     */
    public final void saveIndicLangName(Context context, String langCode) {
        SharedPreferences.Editor flag = context.getSharedPreferences(
                "indicFlag", Context.MODE_PRIVATE).edit();
        flag.putString("indic_lang_name", langCode);
        flag.commit();
    }

    /**
     * Stores an int in the same "indicFlag" file through apply, which updates memory at once and
     * writes to disk in the background. Only the checkbox Indic path calls it.
     */
    public void saveOtherDataData(Context context, String key, int flg) {
        SharedPreferences.Editor flag = context.getSharedPreferences(
                "indicFlag", Context.MODE_PRIVATE).edit();
        flag.putInt(key, flg);
        flag.apply();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing LanguagesListActivity in the task receive the
     * intent in onNewIntent, with activities above it finished, instead of stacking a new copy.
     * ImeSettingsHandler reaches this once the IME reports enabled.
     */
    public void openLanguagesListActivity() {
        Intent intent = new Intent();
        intent.setClass(context, LanguagesListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Looks up languages.get(position) in langs_code and stores that index under "indic_lang_flg",
     * writing 0 when the name is absent and indexOf gives -1. The write uses commit, so it is
     * synchronous.
     */
    public void setIndicData(Context context, int position, String keypad_lang) {
        SharedPreferences.Editor flag = context.getSharedPreferences(
                "indicFlag", Context.MODE_PRIVATE).edit();

        int keypad_lang_Index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
        Log.w("msg", "keypad setIndicData " + keypad_lang_Index);

        if (keypad_lang_Index >= 0) {
            flag.putInt("indic_lang_flg", keypad_lang_Index);
        } else {
            flag.putInt("indic_lang_flg", 0);

        }
        flag.commit();
    }

    /**
     * Replaces the backing list by reference, so later edits to filterLanguages change what
     * getCount and getItem return. notifyDataSetChanged makes the list rebind, so getView captures
     * positions from the new list.
     */
    public void setNewData(ArrayList<String> filterLanguages) {
        this.languages = filterLanguages;
        notifyDataSetChanged();
    }

    /**
     * Called with the row's name only when a language is being added, before the selection list is
     * changed.
     */
    public interface OnItemClickListener {
        void onItemClick(String string);
    }

    /**
     * Cached child views of one row, stored in the row's tag by getView.
     */
    public class ViewHolder {
        public TextView nameText;
        public RelativeLayout rowLayout;
        public CheckBox checkBox;
    }

    /**
     * Polls on its message queue whether this IME has been enabled. The first check runs 200 ms
     * after startPollingImeSettings. Once UncachedInputMethodManagerUtils reports the IME enabled,
     * it opens the language list and posts nothing more.
     */
    public final class ImeSettingsHandler extends LeakGuardHandlerWrapper<Context> {
        public final InputMethodManager inputMethodManager;

        public ImeSettingsHandler(Context context, InputMethodManager imm) {
            super(context);
            inputMethodManager = imm;
        }

        @Override public void handleMessage(final Message message) {
            final Context context = LangAdapter.this.context;
            // Reads the adapter's context field. When it is null, or the adapter's screen is
            // destroyed, no new message is posted and polling ends.
            if (context == null || activity.isDestroyed()) {
                return;
            }
            // Only what == 0 is handled; any other message is ignored.
            switch (message.what) {
                case 0:
                    // Still disabled: post again. This repeats every 200 ms with no limit until
                    // the IME is enabled, the context is null or the screen is destroyed.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(context, inputMethodManager)) {
                        // Returning without reposting ends this chain of messages.
                        openLanguagesListActivity();
                        return;
                    }
                    startPollingImeSettings();
                    return;
            }
        }

        /**
         * Each call adds one delayed message. Calling it again while a chain is running starts a
         * second chain, since nothing here removes pending messages.
         */
        public void startPollingImeSettings() {
            final Message message = obtainMessage(0);
            final long POLLING_INTERVAL_MILLISECOND = 200;
            sendMessageDelayed(message, POLLING_INTERVAL_MILLISECOND);
        }
    }
}
