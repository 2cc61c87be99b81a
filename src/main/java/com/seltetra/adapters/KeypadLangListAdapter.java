/*
 * Backs a ListView of keyboard language entries and highlights the entry that matches the saved
 * "lang_name" preference. Tapping an entry either opens the full language list, for the "more
 * language" entry, or applies that language. Applying a language first sets static fields in Utils
 * and preferences along one of three branches: English, Indic or any other language. It then
 * persists those fields, asks the running SimpleIME instance to rebuild its keyboard and redraws
 * the list. Indic entries also record an index in a separate "indicFlag" preferences file through
 * setIndicData.
 */
package com.seltetra.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetra.activities.LanguagesListActivity;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.SimpleIME;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.json.JSONArray;

public class KeypadLangListAdapter extends BaseAdapter {

    /**
     * Used as the source name for logged events.
     */
    public String TAG = KeypadLangListAdapter.class.getSimpleName();
    public Context context;
    public ArrayList<String> langList;
    public LayoutInflater inflater;
    public lanClickInterface clickListener;

    /**
     * The click callback may be null; onLangItemClicked checks it before calling it.
     */
    public KeypadLangListAdapter(Context context, ArrayList<String> langList, lanClickInterface lanClickInterface) {
        this.context = context;
        this.langList = langList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.clickListener = lanClickInterface;
    }

    @Override
    public int getCount() {
        return langList.size();
    }

    @Override
    public String getItem(int i) {
        return langList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LangViewHolder holder;
        if (convertView == null) {
            // The holder is cached in the row's tag so that recycled rows skip the view lookups.
            convertView = inflater.inflate(R.layout.item_keypad_lang, null);
            holder = new LangViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (LangViewHolder) convertView.getTag();
        }

        holder = (LangViewHolder) convertView.getTag();
        // The label drops everything from the last dot onward, so "Name.ext" shows as "Name"; an
        // entry with no dot is shown whole.
        if (langList.get(position).lastIndexOf(".") != -1) {
            String langname_indic = langList.get(position).substring(0, langList.get(position).lastIndexOf("."));
            holder.label.setText(langname_indic);
        } else {
            holder.label.setText((CharSequence) langList.get(position));

        }


        // The highlight compares the whole entry string, including any dot suffix, with the stored
        // "lang_name".
        if (PreferenceManager.getStringData(context, "lang_name").equals(langList.get(position))) {
            holder.label.setTextColor(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(context));
        } else {

            holder.label.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(context));
        }

        // The listener is set again on every bind, so a recycled row reports the position it
        // currently shows.
        convertView.setOnClickListener(view -> {
            onLangItemClicked(position, view);
        });
        return convertView;
    }


    public final void onLangItemClicked(int postion, View v) {


        // An entry containing the localized "more language" text opens the language list in a new
        // task instead of changing the keyboard.
        if (langList.get(postion).contains(context.getResources().getString(R.string.more_language))) {

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(TAG, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_keyboard_languages_more), new Bundle(), false);
            Intent intent = new Intent(context, LanguagesListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // The backup word list is cleared and the callback notified before any language state
            // changes.
            Utils.backupWord.clear();
            if (clickListener != null)
                clickListener.click();
            Utils.selectedLang = postion;

            // Any entry containing "English" takes this branch, because it is checked before
            // "Indic". It stores the fixed label "English (UK)" with indic off, and CurrentLang is
            // the entry's index in langs_code, or -1 if the entry is not listed there.
            if (langList.get(postion).contains("English")) {
                PreferenceManager.saveData(context, "KeyboardLangName", "English (UK)");
                PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                PreferenceManager.saveData(context, "indic_lang", "English");
                PreferenceManager.saveData(context, "indic", false);
                Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(langList.get(postion));
                PreferenceManager.saveData(context, "lang_name", langList.get(postion).toString());
                PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                Log.w("msg", "Lang====" + Utils.CurrentLang);
                commitIndicFlag(context, "English");
            } else {
                if (langList.get(postion).contains("Indic")) {
                    // The Indic branch resets the current and selected indexes and the change flag
                    // to 0, and stores Utils.langueges as a JSON array string.
                    Utils.CurrentLang = 0;

                    PreferenceManager.saveData(context, "CurrentLang", 0);
                    Utils.selectedLang = 0;
                    Utils.flg_lang_change = 0;

                    JSONArray jsonArray = new JSONArray(Utils.langueges);
                    PreferenceManager.saveData(context, "SelectedLanguages", jsonArray.toString());
                    PreferenceManager.saveData(context, "CurrLang", 0);
                    PreferenceManager.saveData(context, "SelectLang", 0);
                    Log.w("msg", "SelectLang0");
                    PreferenceManager.saveData(context, "SelectLangName", "English");
                    Log.w("msg", "SelectLangName" + Utils.selectLangName);
                    PreferenceManager.saveData(context, "flg_lang_change", 0);


                    Log.w("msg", "lang--" + Utils.selectLangName);
                    setIndicData(context, postion, langList.get(postion).toString());


                    // The text between the first "(" and the first ")" is taken as the Indic
                    // language, so "Indic (Tamil)" stores "Tamil" as indic_lang and "Tamil -
                    // Indic" as the keyboard label. Without a "(", none of these values are
                    // written.
                    if (langList.get(postion).toString().indexOf("(") != -1) {

                        int indexStart = langList.get(postion).toString().indexOf("(");
                        int indexEnd = langList.get(postion).toString().indexOf(")");
                        Log.w("msg", "indic_lang_name==" + langList.get(postion).toString().substring((indexStart + 1), indexEnd));
                        PreferenceManager.saveData(context, "indic_lang", langList.get(postion).toString().substring((indexStart + 1), indexEnd));
                        PreferenceManager.saveData(context, "KeyboardLangName", langList.get(postion).toString().substring((indexStart + 1), indexEnd) + " - Indic");
                        PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                        commitIndicFlag(context, langList.get(postion).toString().substring((indexStart + 1), indexEnd));
                        PreferenceManager.saveData(context, "indic", true);
                    }

                    PreferenceManager.saveData(context, "lang_name", langList.get(postion).toString());

                } else {
                   // For any other language, langs_code is filled first if it is empty, so the
                   // indexOf lookups below have a list to search; an entry it does not contain
                   // gives -1.
                   setIndicData(context, postion, langList.get(postion).toString());
                    PreferenceManager.saveData(context, "indic", false);
                    if (ListOnlineThemeActivity.langs_code.size() <= 0) {
                        LanguagesListActivity.addLang_code();
                    }
                    Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(langList.get(postion));
                    Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(langList.get(postion));

                    PreferenceManager.saveData(context, "CurrentLang", Utils.CurrentLang);
                    PreferenceManager.saveData(context, "lang_name", langList.get(postion).toString());
                    Log.w("msg", "Utils.CurrentLang==" + langList.get(postion).toString());

                    PreferenceManager.saveData(context, "KeyboardLangName", langList.get(postion).toString());
                    PreferenceManager.saveData(context, PreferenceKeys.isLanguageChanged, true);
                }
            }

            // Derives the display name from the raw entry before it is persisted below as
            // "SelectLangName".
            updateSelectLangName(langList.get(postion).toString());

            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(TAG, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_kb_lang_) + langList.get(postion).toString().toLowerCase(), new Bundle(), false);

            // These values are written after the branches so they hold what was just set in Utils;
            // the Indic branch therefore writes 0 to "CurrLang" and "SelectLang" twice.
            PreferenceManager.saveData(context, "CurrLang", Utils.CurrentLang);
            PreferenceManager.saveData(context, "SelectLang", Utils.selectedLang);

            PreferenceManager.saveData(context, "SelectLangName", Utils.selectLangName);
            ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();
            // Redraws every row so the highlight moves to the new "lang_name".
            notifyDataSetChanged();
        }

    }

    public final void commitIndicFlag(Context context, String langname) {
        context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE).edit().commit();
    }


    /**
     * Keeps the text before the first "(", or else before the first "." when there is no "(". For
     * example, "Name (X)" becomes "Name " with its trailing space kept.
     */
    public final void updateSelectLangName(String indic_name) {
        if (indic_name.contains("(")) {
            indic_name = indic_name.substring(0, indic_name.indexOf("("));
        } else if (indic_name.indexOf(".") >= 0) {
            indic_name = indic_name.substring(0, indic_name.indexOf("."));
        }

        Utils.selectLangName = indic_name;

    }

    public interface lanClickInterface {
        void click();
    }

    /**
     * Stores the entry's index in Utils.FullNameString under "indic_lang_flg", or 0 when the name
     * is not in that array; commit writes the value synchronously before the method returns.
     */
    public void setIndicData(Context context, int postion, String indic_lang_name) {
        SharedPreferences sh = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sh.edit();
        Log.w("msg", "indic_lang_flg " + indic_lang_name);
        Log.w("msg", "indic_lang_flg_pos " + Arrays.asList(Utils.FullNameString).indexOf(indic_lang_name));

        int pos = Arrays.asList(Utils.FullNameString).indexOf(indic_lang_name);
        Log.w("msg", "keypad setIndicData " + pos);
        if (pos >= 0)
            myEdit.putInt("indic_lang_flg", pos);
        else
            myEdit.putInt("indic_lang_flg", 0);
        myEdit.commit();

    }

    /**
     * Holds the row's label and container views, found once when the row is inflated.
     */
    public class LangViewHolder {
        public TextView label;
        public LinearLayout container;

        public LangViewHolder(View base) {
            this.label = base.findViewById(R.id.textlang);
            this.container = base.findViewById(R.id.rel_lang);
        }
    }
}
