/*
 * Shows voice-typing language codes as list rows, each with a readable language name built from
 * the code and a checkbox. Checking a row's checkbox, or tapping a row whose checkbox is clear,
 * saves that row's index, shown name and raw code to the theme preferences and sets a voice_lang
 * flag. It then shows a toast and closes the hosting activity. The row that starts checked is the
 * one whose code matches the sel string given to the constructor. Both click listeners share one
 * preferences editor created in the constructor.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;

public class VoiceTypingLangListAdapter extends ArrayAdapter<String> {
    /**
     * Holds codes such as "en-US"; getView, getCount and setNewData all work on this list.
     */
    private ArrayList<String> dataItem = new ArrayList<String>();
    Context context;
    /**
     * Used only as the fallback value in the getInt call near the end of getView.
     */
    int def;
    /**
     * Code of the row to show as checked; it is set only in the constructor.
     */
    String sel;
    ListAdapter adapter;
    private final SharedPreferences.Editor edit;
    private final SharedPreferences prefs;

    public VoiceTypingLangListAdapter(Context context, ArrayList<String> dataItem, int def, String sel) {
        super(context, R.layout.item_voice_typing_lang, dataItem);
        this.context = context;
        this.dataItem = dataItem;
        this.def = def;
        this.sel = sel;
        // Preferences are opened through the application context, under
        // PreferenceKeys.THEME_PREFS, in private mode.
        this.prefs = context.getApplicationContext().getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        this.edit = this.prefs.edit();
    }

    public class ViewHolder {
        CheckBox voice_langselection;
        TextView text;
        RelativeLayout voicerl_lang;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A new row is inflated on every call, and convertView is ignored, so each row gets its
        // own holder and listeners bound to this position.
        View vi = inflater.inflate(R.layout.item_voice_typing_lang, null);

        final ViewHolder viewHolder = new VoiceTypingLangListAdapter.ViewHolder();
        viewHolder.text = vi.findViewById(R.id.voice_txt);
        viewHolder.voice_langselection = vi.findViewById(R.id.voice_langselection);
        viewHolder.voicerl_lang = vi.findViewById(R.id.voicerl_lang);


        vi.setTag(viewHolder);

        Locale mlocale = null;
        // Splits the code on hyphens. "en" gives a language-only locale, and "en-US" gives
        // language "en" with country "US". A three-part code rejoins its first two parts as the
        // language and uses the third as the country. Four or more parts leave mlocale null.
        String[] arrayList = this.dataItem.get(position).split("-");
        if (arrayList.length == 1) {
            mlocale = new Locale(arrayList[0]+"");
            Log.w("msg",""+arrayList[0]+"");
        } else if (arrayList.length == 2) {
            mlocale = new Locale(arrayList[0]+"", arrayList[1]+"");
            Log.w("msg",""+arrayList[0]+"()"+arrayList[1]+"");
        } else if (arrayList.length == 3){
            Log.w("msg",""+arrayList[0]+"-"+arrayList[1]+"()"+arrayList[2]+"");
            mlocale = new Locale(arrayList[0]+"-"+arrayList[1]+"", arrayList[2]+"");
        }
        String lang = this.dataItem.get(position);

        // Chinese voice codes are mapped to locales that have a display name
        if (lang.equals("cmn-Hans-CN")){
            mlocale = new Locale("zh", "CN");
        }else {
            // These three checks sit inside the else and run independently; at most one can match,
            // since the codes differ.
            if (lang.equals("cmn-Hans-HK")){
                mlocale = new Locale("zh", "HK");
            }
            if (lang.equals("cmn-Hant-TW")){
                mlocale = new Locale("zh", "TW");
            }
            if (lang.equals("yue-Hant-HK")){
                mlocale = new Locale("yue-hant", "HK");
            }
        }

        // The language name is taken in its own locale. If it contains "English", only the
        // default-locale name such as "English (United States)" is shown. Otherwise the native
        // name is prefixed; on an English device "fr-FR" gives "français - French (France)".
        if (mlocale.getDisplayLanguage(mlocale).contains("English")){
            viewHolder.text.setText(mlocale.getDisplayName());
        }else {
            viewHolder.text.setText(mlocale.getDisplayLanguage(mlocale) + " - " + mlocale.getDisplayName());
        }
        viewHolder.voice_langselection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checkbox has already toggled when this runs, so true means the user just
                // ticked it; unticking saves nothing.
                if (viewHolder.voice_langselection.isChecked()) {

                    // "pos" stores the row index, "pos_lang" the shown text and "lang_pos" the raw
                    // code.
                    edit.putInt("pos", position);
                    edit.putString("pos_lang", viewHolder.text.getText().toString());
                    edit.putString("lang_pos", dataItem.get(position));
                    edit.commit();
                    // Redraws the rows; their checked state still comes from sel, not from the
                    // values just saved.
                    notifyDataSetChanged();
                    Log.w("msg","lang==="+prefs.getString("pos_lang",""));
                    edit.putBoolean("voice_lang",true);
                    edit.commit();
                    try {
                        // From API 16, finishAffinity closes this activity and those below it in
                        // the task; older versions only finish this one. Any exception, such as a
                        // context that is not an Activity, is swallowed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            Toast.makeText(context, viewHolder.text.getText().toString() + "Language Selected", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finishAffinity();
                        } else {
                            Toast.makeText(context, viewHolder.text.getText().toString() + "Language Selected", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        }

                    } catch (Exception e) {
                    }
                }
            }
        });
        viewHolder.voicerl_lang.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap on an unticked row saves the same three values as the checkbox listener,
                // sets the flag, shows the toast and closes the activity.
                if (!viewHolder.voice_langselection.isChecked()) {
                    edit.putInt("pos", position);
                    edit.putString("pos_lang", (String) viewHolder.text.getText());
                    edit.putString("lang_pos", dataItem.get(position));
                    edit.commit();
                    notifyDataSetChanged();
                    try {
                        Toast.makeText(context, viewHolder.text.getText().toString() + "Language Selected", Toast.LENGTH_SHORT).show();
                        edit.putBoolean("voice_lang",true);
                        edit.commit();
                        Log.w("msg","voice_lang=="+prefs.getBoolean("voice_lang",false));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ((Activity) context).finishAffinity();
                        } else {
                            ((Activity) context).finish();
                        }
                    } catch (Exception e) {
                    }

                    // The box is ticked after the finish request, because that request does not
                    // stop this method.
                    viewHolder.voice_langselection.setChecked(true);
                }else {
                    viewHolder.voice_langselection.setChecked(true);
                }
            }
        });
        this.prefs.getInt("pos", this.def);
        Log.w("msg", "----------------------------------" + dataItem.get(position));
        Log.w("msg", "----------------------------------" + sel);
        if (mlocale != null) {
            // The row's code is used as a regex pattern. Codes made only of letters and hyphens
            // match literally, so this acts as an exact comparison with sel.
            if (sel.matches(dataItem.get(position))) {
                Log.w("msg", "checked");
                viewHolder.voice_langselection.setChecked(true);
            } else  {
                viewHolder.voice_langselection.setChecked(false);
            }
        }
        return vi;
    }

    /**
     * Swaps only this class's list reference; getView and getCount read it, so the refresh shows
     * the new codes.
     */
    public void setNewData(ArrayList<String> dataItem) {
        this.dataItem = dataItem;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.dataItem.size();
    }
}
