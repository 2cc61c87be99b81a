/*
 * Lists voice typing language tags such as "en-US" and lets the user pick one. Each row turns its
 * tag into a Locale and shows a readable name. The row's checkbox is checked only when the tag
 * equals the selected language given to the constructor. Picking a row saves its position, shown
 * name and tag under the "pos", "pos_lang" and "lang_pos" preference keys and sets "voice_lang" to
 * true. It then shows a toast and tries to close the hosting activity's task. setNewData replaces
 * the tag list, and the row count and row views both read that list.
 */
package com.seltetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class VoiceTypingLangListAdapter extends ArrayAdapter<String> {
    public Context context;
    public ArrayList items = new ArrayList();
    public int position;
    public String langSelected;

    public VoiceTypingLangListAdapter(Context context, ArrayList<String> Items, int position, String selectedLanguage) {
        super(context, R.layout.item_voice_typing_lang, Items);
        this.context = context;
        this.items = Items;
        this.position = position;
        this.langSelected = selectedLanguage;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Locale locale;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A new row is inflated on every call and convertView is not reused, so the holder only
        // groups the new row's child views for the listeners below.
        View listViewItem = inflater.inflate(R.layout.item_voice_typing_lang, (ViewGroup) null);
        final ViewHolder holder = new ViewHolder();
        holder.textView = (TextView) listViewItem.findViewById(R.id.voice_txt);
        holder.checkBox = (CheckBox) listViewItem.findViewById(R.id.voice_langselection);
        holder.rowLayout = (RelativeLayout) listViewItem.findViewById(R.id.voicerl_lang);
        listViewItem.setTag(holder);
        // Tags are split on hyphens: "fr" gives Locale("fr"), "en-US" gives Locale("en", "US"),
        // and a three-part tag keeps its first two parts joined as the language and uses the third
        // as the country. Four or more parts leave locale null.
        String[] splitString = ((String) this.items.get(position)).split("-");
        if (splitString.length == 1) {
            locale = new Locale(splitString[0] + "");
            Log.w("msg", splitString[0] + "");
        } else if (splitString.length == 2) {
            locale = new Locale(splitString[0] + "", splitString[1] + "");
            Log.w("msg", splitString[0] + "()" + splitString[1]);
        } else if (splitString.length == 3) {
            Log.w("msg", splitString[0] + "-" + splitString[1] + "()" + splitString[2]);
            locale = new Locale(splitString[0] + "-" + splitString[1], splitString[2] + "");
        } else {
            locale = null;
        }
        // These four Chinese tags get fixed locales in place of the generic split, for example
        // "cmn-Hans-CN" becomes Locale("zh", "CN").
        if (((String) this.items.get(position)).equals("cmn-Hans-CN")) {
            locale = new Locale("zh", "CN");
        } else if (((String) this.items.get(position)).equals("cmn-Hans-HK")) {
            locale = new Locale("zh", "HK");
        } else if (((String) this.items.get(position)).equals("cmn-Hant-TW")) {
            locale = new Locale("zh", "TW");
        } else if (((String) this.items.get(position)).equals("yue-Hant-HK")) {
            locale = new Locale("yue-hant", "HK");
        }
        // If the language's name in its own language contains "English", only the name in the
        // device language is shown. Otherwise the native name comes first: "fr-FR" shows as
        // "français - French (France)" on an English device.
        if (locale.getDisplayLanguage(locale).contains("English")) {
            holder.textView.setText(locale.getDisplayName());
        } else {
            holder.textView.setText(locale.getDisplayLanguage(locale) + " - " + locale.getDisplayName());
        }
        // The new state is read after the click has already toggled the box, so only a click that
        // checks it saves the choice. Unchecking saves nothing.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkBox.isChecked()) {
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "pos", position);
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "pos_lang", holder.textView.getText().toString());
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "lang_pos", (String) VoiceTypingLangListAdapter.this.items.get(position));
                    VoiceTypingLangListAdapter.this.notifyDataSetChanged();
                    Log.w("msg", "lang===" + PreferenceManager.getStringData(VoiceTypingLangListAdapter.this.context, "pos_lang"));
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "voice_lang", true);
                    try {
                        // The cast fails when the context is not an Activity, and that exception
                        // is swallowed, so the toast shows while the task stays open.
                        Toast.makeText(VoiceTypingLangListAdapter.this.context, holder.textView.getText().toString() + "Language Selected", Toast.LENGTH_SHORT).show();
                        ((Activity) VoiceTypingLangListAdapter.this.context).finishAffinity();
                    } catch (Exception e) {
                    }
                }
            }
        });
        // A row tap saves the same keys as the checkbox, but only when the box is not checked yet.
        // In both cases the box ends up checked.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.checkBox.isChecked()) {
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "pos", position);
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "pos_lang", (String) holder.textView.getText());
                    PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "lang_pos", (String) VoiceTypingLangListAdapter.this.items.get(position));
                    VoiceTypingLangListAdapter.this.notifyDataSetChanged();
                    try {
                        Toast.makeText(VoiceTypingLangListAdapter.this.context, holder.textView.getText().toString() + "Language Selected", Toast.LENGTH_SHORT).show();
                        PreferenceManager.saveData(VoiceTypingLangListAdapter.this.context, "voice_lang", true);
                        Log.w("msg", "voice_lang==" + PreferenceManager.getBooleanData(VoiceTypingLangListAdapter.this.context, "voice_lang", false));
                        ((Activity) VoiceTypingLangListAdapter.this.context).finishAffinity();
                    } catch (Exception e) {
                    }
                    holder.checkBox.setChecked(true);
                    return;
                }
                holder.checkBox.setChecked(true);
            }
        });
        PreferenceManager.getIntData(this.context, "pos", this.position);
        Log.w("msg", "----------------------------------" + ((String) this.items.get(position)));
        Log.w("msg", "----------------------------------" + this.langSelected);
        // matches reads the tag as a regular expression. Tags made only of letters and hyphens
        // match only an identical string, so this checks the row whose tag equals the selected
        // language.
        if (this.langSelected.matches((String) this.items.get(position))) {
            Log.w("msg", "checked");
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return listViewItem;
    }

    /**
     * Replaces the list that getCount and getView read and redraws the rows, so the change shows
     * without building a new adapter.
     */
    public void setNewData(ArrayList<String> poems) {
        this.items = poems;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView textView;
        public CheckBox checkBox;
        public RelativeLayout rowLayout;

        public ViewHolder() {
        }
    }
}
