/*
 * Backs a language list in which each row shows a name and a checkbox, ticked when that name is in
 * the shared Utils.langueges selection. Tapping either the row or the checkbox adds or removes the
 * name. Additions are inserted so the selection keeps the order of
 * ListOnlineThemeActivity.langs_code. The result is written to the THEME_PREFS preferences through
 * one editor kept for the adapter's life, and to a second preference file named "indicFlag". Names
 * containing "Indic" take their own path, which stores the text inside their parentheses as the
 * Indic language; the last remaining language cannot be deselected, and every click ends with a
 * call to Utils.setLangAdapter.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltetra.utility.Utils;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;

/**
 * The adapter holds only the displayed names and preference handles; the selection itself lives in
 * the static Utils.langueges list, which every row reads on each bind and both click listeners
 * mutate.
 */
public class LangAdapter extends BaseAdapter {

    Context mContext = null;
    /**
     * Names shown in the rows, in display order; position arguments from the list view index into
     * this list, and every click handler reads the clicked name from it.
     */
    ArrayList<String> LangName;
    SharedPreferences prefs;
    /**
     * One editor shared by all click handlers; puts made on it stay pending until the next commit
     * on this same editor, so writes from different branches can be flushed together.
     */
    SharedPreferences.Editor edit;
    private LayoutInflater inflater;
    /**
     * Scratch value holding the clicked name's index in langs_code; each click overwrites it
     * before it is read, and it decides the "(UK)" suffix when KeyboardLangName is written.
     */
    private int index;
    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here once the list view redraws.
     */
    public LangAdapter(Context context, ArrayList<String> Langlist) {

        this.mContext = context;
        LangName = Langlist;

        prefs = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS,
                Context.MODE_PRIVATE);
        edit = prefs.edit();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }

    @Override
    public int getCount() {
        return LangName.size();
    }

    @Override
    public String getItem(int position) {
        return LangName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when setNewData swaps in a list with
        // different contents.
        return position;
    }
    /**
     * Replaces the list reference and asks the list view to rebind every visible row, which also
     * recomputes each checkbox from Utils.langueges.
     */
    public void setNewData(ArrayList<String> Langlistnew) {
        this.LangName=Langlistnew;
        notifyDataSetChanged();

    }

    /**
     * Uses the view holder pattern: a row layout is inflated only when no recycled view is
     * offered, and new click listeners bound to this position replace the old ones on each bind.
     */
    @Override
    public View getView(final int position, View grid_view, ViewGroup parent) {

        final ViewHolder holder;

        if (grid_view == null) {

            grid_view = inflater.inflate(R.layout.item_language, null);

            holder = new ViewHolder();
            holder.Mediumtext = (TextView) grid_view
                    .findViewById(R.id.textlang);
            holder.rl = (RelativeLayout) grid_view.findViewById(R.id.rl_lang);
            holder.checkbox = (CheckBox) grid_view.findViewById(R.id.langselection);
            // The holder is stored as the tag so a recycled row can reuse its looked-up views
            // without calling findViewById again.
            grid_view.setTag(holder);

        } else {
            holder = (ViewHolder) grid_view.getTag();
        }

        holder.Mediumtext.setText( LangName.get(position));


            // The checked state has to be set on every bind, because a recycled view still carries
            // the checkbox state of whatever row it showed before.
            if(Utils.langueges.contains(LangName.get(position)))
            {
                holder.checkbox.setChecked(true);

            }
            else
            {
                holder.checkbox.setChecked(false);

            }
        // Row tap handler. Tapping the row does not toggle the checkbox first, so an unticked box
        // here means the user is adding the language and a ticked box means removing it.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every click, on either listener and in every branch, first clears
                // Utils.backupWord and resets the language-change flag.
                Utils.backupWord.clear();
                Utils.flg_lang_change = 0;
                if (!holder.checkbox.isChecked()) {

                     holder.checkbox.setChecked(true);
                    Log.w("msg", "ch_true1-" + LangName.get(position) + "." + position);
                    // Names containing "Indic" take the Indic path, which stores the parenthesised
                    // part as the Indic language and sets the selection's active language back to
                    // English.
                    if (LangName.get(position).contains("Indic")) {
                        index = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));

                        String myLang_;

                        // find where to insert the language so the selection follows langs_code order
                        int ind_ = -1;
                        // Finds the first selected language whose langs_code index is greater than
                        // the new one's and inserts before it. For example, with langs_code
                        // [A,B,C,D] and selection [A,D], adding C (index 2) skips A (0), stops at
                        // D (3), sets ind_ to 1 and gives [A,C,D].
                        for (int i = 0; i < Utils.langueges.size(); i++) {
                            myLang_ = Utils.langueges.get(i);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang_);
                            String AllLng = LangName.get(position);
                            int ind = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang_ + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + ind);
                            // The ind_ == -1 test keeps the first match only. If the new name is
                            // not in langs_code, ind is -1, so it lands before the first selected
                            // name that is present in langs_code.
                            if (myLangIndex > ind && ind_ == -1) {
                                ind_ = i;
                            }
                            Log.w("msg", " lastIndex " + ind_);
                        }


                        // ind_ stays -1 when the selection is empty or every selected language
                        // sorts at or before the new one; in that case the name is appended at the
                        // end.
                        if (ind_ != -1) {
                            Utils.langueges.add(ind_, LangName.get(position));
                            // On the Indic path the active language is reset to English, index 0,
                            // in memory and in the stored SelectLang, CurrLang and SelectLangName
                            // values, while lang_name still records the Indic row's name.
                            Utils.selectLangName = "English";
                            Utils.selectedLang = 0;
                            Utils.CurrentLang = 0;
                            edit.putString("lang_name", LangName.get(position));
                            edit.putInt("CurrentLang", Utils.CurrentLang);
                            edit.commit();
                            Utils.flg_lang_change=0;

                            // Serialises the whole ordered selection as a JSON array string, for
                            // example ["A","C","D"], so the stored list keeps the langs_code order
                            // built above.
                            JSONArray mJSONArray = new JSONArray(Utils.langueges);
                            edit.putString("SelectedLanguages", mJSONArray.toString());
                            edit.putInt("CurrLang", 0);
                            edit.putInt("SelectLang", 0);
                            Log.w("msg", "SelectLang" + 0);
                            edit.putString("SelectLangName", "English");
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            edit.putInt("flg_lang_change", 0);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            edit.commit();
                            Log.w("msg", "lang--" + Utils.selectLangName);

                            Log.w("msg", "ch_fal>1_pos2-" + LangName.get(position) + "." + position);
                            // Takes the text between the first "(" and the first ")". For example,
                            // "Xyz (Abc) Indic" gives "Abc", so KeyboardLangName becomes "Abc -
                            // Indic". This needs a ")" after the "("; with none, closeIndex is -1
                            // and substring throws.
                            if (LangName.get(position).indexOf("(") != -1) {
                                int val = LangName.get(position).indexOf("(");
                                int closeIndex = LangName.get(position).indexOf(")");
                                String indic_lang_name = LangName.get(position);
                                Log.w("msg", "indic_lang_name==" + indic_lang_name.substring(val + 1, closeIndex));
                                edit.putString("indic_lang", LangName.get(position).substring(val + 1, closeIndex));
                                edit.putString("KeyboardLangName", LangName.get(position).substring(val + 1, closeIndex) + " - Indic");
                                setIndic_Lang(mContext, LangName.get(position).substring(val + 1, closeIndex));

                            }
                            // The indic flag is set even when the name has no parentheses, in
                            // which case indic_lang and KeyboardLangName keep whatever value they
                            // had before.
                            edit.putBoolean("indic", true);
                            edit.commit();
                            // Records this row's langs_code index in the "indicFlag" file; only
                            // the row-tap Indic path calls this.
                            setIndicData(mContext, position, LangName.get(position));

                        } else {
                            // Same writes as the branch above; the only difference is that the
                            // name is appended instead of inserted at ind_.
                            Utils.langueges.add(LangName.get(position));
                            Utils.selectLangName = "English";
                            Utils.selectedLang = 0;
                            Utils.CurrentLang = 0;
                            edit.putString("lang_name", LangName.get(position));
                            edit.putInt("CurrentLang", Utils.CurrentLang);
                            edit.commit();
                            Utils.flg_lang_change=0;

                            JSONArray mJSONArray = new JSONArray(Utils.langueges);
                            edit.putString("SelectedLanguages", mJSONArray.toString());
                            edit.putInt("CurrLang", 0);
                            edit.putInt("SelectLang", 0);
                            Log.w("msg", "SelectLang" + 0);
                            edit.putString("SelectLangName", "English");
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            edit.putInt("flg_lang_change", 0);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            edit.commit();
                            Log.w("msg", "lang--" + Utils.selectLangName);

                            Log.w("msg", "ch_fal>1_pos2-" + LangName.get(position) + "." + position);
                            if (LangName.get(position).indexOf("(") != -1) {
                                int val = LangName.get(position).indexOf("(");
                                int closeIndex = LangName.get(position).indexOf(")");
                                String indic_lang_name = LangName.get(position);
                                Log.w("msg", "indic_lang_name==" + indic_lang_name.substring(val + 1, closeIndex));

                                edit.putString("indic_lang", LangName.get(position).substring(val + 1, closeIndex));
                                edit.putString("KeyboardLangName", LangName.get(position).substring(val + 1, closeIndex) + " - Indic");
                                setIndic_Lang(mContext, LangName.get(position).substring(val + 1, closeIndex));

                            }
                            edit.putBoolean("indic", true);
                            edit.commit();
                            setIndicData(mContext, position, LangName.get(position));

                        }

                    } else {
                        Log.w("msg", "index====" + Utils.langueges.size()+"------"+ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position)));
                        // Kept in the index field so the KeyboardLangName suffix check below can
                        // use it after the selection has been updated.
                        index = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        Log.w("msg", "langs_code.indexOf=" + index);
                        String myLang_;
                        // find where to insert the language so the selection follows langs_code order
                        int ind_ = -1;
                        for (int i = 0; i < Utils.langueges.size(); i++) {
                            myLang_ = Utils.langueges.get(i);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang_);
                            String AllLng = LangName.get(position);
                            int ind = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang_ + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + ind);
                            if (myLangIndex > ind && ind_ == -1) {
                                ind_ = i;
                            }
                            Log.w("msg", " lastIndex " + ind_);
                        }
                        // Same ordered insertion as on the Indic path, without the Indic
                        // preference writes that follow it there.
                        if (ind_ != -1) {
                            Utils.langueges.add(ind_, LangName.get(position));

                        } else {
                            Utils.langueges.add(LangName.get(position));
                        }
                            // For non-Indic languages the active language becomes the clicked one.
                            // Its langs_code index is stored, and that index is -1 when the name
                            // is absent from langs_code.
                            Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                            edit.putString("lang_name", LangName.get(position));
                            edit.putInt("CurrentLang", Utils.CurrentLang);
                            edit.commit();
                            // As on the checkbox path, selectedLang is the langs_code index.
                            Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                            // Derives the display name stored as SelectLangName from the text
                            // before "(" or "."; see setSelectLangName for examples.
                            setSelectLangName(LangName.get(position));
                            Utils.flg_lang_change = 0;
                            JSONArray mJSONArray = new JSONArray(Utils.langueges);
                            edit.putString("SelectedLanguages", mJSONArray.toString());
                            edit.putInt("SelectLang", Utils.selectedLang);
                            Log.w("msg", "SelectLang" + Utils.selectedLang);
                            edit.putString("SelectLangName", Utils.selectLangName);
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            edit.putInt("flg_lang_change", Utils.flg_lang_change);
                            // The first three langs_code positions get "(UK)" appended with no
                            // space. For example, a name "X" at index 1 is stored as "X(UK)"; a
                            // name at any other index, or one not found (-1), is stored unchanged.
                            if(index==0||index==1||index==2)
                                edit.putString("KeyboardLangName", LangName.get(position)+"(UK)");
                            else
                                edit.putString("KeyboardLangName", LangName.get(position));

                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                        // This commit also flushes the SelectedLanguages, SelectLang,
                        // SelectLangName, flg_lang_change and KeyboardLangName puts made just
                        // above.
                        edit.putBoolean("indic", false);
                        edit.commit();
                    }
                } else {

                    if (holder.checkbox.isChecked()) {

                        Log.w("msg", "ch_fal1-" + LangName.get(position) + "." + position);


                        // Removal path. The English keyboard defaults and indic=false are
                        // committed before the size check, so they are written even when the
                        // removal is refused below.
                        holder.checkbox.setChecked(false);
                        edit.putString("KeyboardLangName","English (UK)");
                        edit.putString("indic_lang","English");
                        edit.putBoolean("indic",false);
                        edit.commit();
                        setIndic_Lang(mContext,"English");
                        // At least one language must stay selected; only when more than one is
                        // selected is this name removed and the active language reset to English,
                        // index 0.
                        if (Utils.langueges.size() > 1) {
                            Utils.selectLangName = "English";
                        Utils.selectedLang = 0;
                            edit.putString("lang_name", "English");
                            // remove(Object) drops the first equal entry; the indexOf check skips
                            // removal when the name is not in the selection.
                            if (Utils.langueges.indexOf(LangName.get(position)) != -1) {
                                Log.w("msg", "lang_remove=" + Utils.langueges.indexOf(LangName.get(position)));
                                Utils.langueges.remove(LangName.get(position));
                            }

                            Utils.CurrentLang = 0;
                            edit.putInt("CurrentLang", Utils.CurrentLang);
                            edit.commit();
                            Utils.flg_lang_change=0;

                            // The shrunken selection is re-serialised so the stored list matches
                            // Utils.langueges after the removal.
                            JSONArray mJSONArray = new JSONArray(Utils.langueges);
                            edit.putString("SelectedLanguages", mJSONArray.toString());
                            edit.putInt("CurrLang", 0);
                            edit.putInt("SelectLang", 0);
                            Log.w("msg", "SelectLang" + 0);
                            edit.putString("SelectLangName", Utils.selectLangName);
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            edit.putInt("flg_lang_change", Utils.flg_lang_change);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            edit.commit();

                            Log.w("msg", "lang--" + Utils.selectLangName);


                        Log.w("msg", "ch_fal>1_pos2-" + LangName.get(position) + "." + position);
                    }
                        else
                    {

                        // With one language or none selected, the removal is refused and the box
                        // is ticked again; the English and indic preferences committed above still
                        // stand.
                        Log.w("msg", "ch_fal1<1-" + LangName.get(position) + "." + position);
                        holder.checkbox.setChecked(true);
                    }

                    }
                }
                // Runs after every click on the row, whatever branch was taken above.
                Utils.setLangAdapter(mContext, null);
                // When exactly one language remains, the flag is reset; the put stays pending in
                // the shared editor until its next commit.
                if(Utils.langueges.size() == 1){
                    Utils.flg_lang_change = 0;
                    edit.putInt("flg_lang_change", 0);
                }
            }
        });


        // Checkbox tap handler. A CheckBox toggles itself before onClick runs, so isChecked
        // already shows the new state, which is the reverse of the test in the row handler.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {

                Utils.backupWord.clear();
                Utils.flg_lang_change=0;
                if (holder.checkbox.isChecked()) {
                    Log.w("msg", "ch_true1-" + LangName.get(position) + "." + position);
                    // Unlike the row handler's Indic path, this one sets CurrentLang and
                    // selectedLang to the row's langs_code index in memory. It still stores 0 and
                    // "English" as SelectLang, CurrLang and SelectLangName, and it does not call
                    // setIndicData.
                    if(LangName.get(position).contains("Indic")) {

                        holder.checkbox.setChecked(true);
                        index = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        String myLang_;
                        // find where to insert the language so the selection follows langs_code order
                        int ind_ = -1;
                        for (int i = 0; i < Utils.langueges.size(); i++) {
                            myLang_ = Utils.langueges.get(i);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang_);
                            String AllLng = LangName.get(position);
                            int ind = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(i) + "--myLang " + myLang_ + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + ind);
                            if (myLangIndex > ind && ind_ == -1) {
                                ind_ = i;
                            }
                            Log.w("msg", " lastIndex " + ind_);
                        }


                        if (ind_ != -1) {
                            Utils.langueges.add(ind_, LangName.get(position));

                        } else {
                            Utils.langueges.add(LangName.get(position));

                        }
                        Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        edit.putString("lang_name", LangName.get(position));
                        edit.putInt("CurrentLang", Utils.CurrentLang);
                        edit.commit();
                        Log.w("msg", "check_CurrentLang==" + Utils.CurrentLang);
                        Log.w("msg", "check_Lang_Name==" + LangName.get(position));
                        Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        // Writes lang_eng=1 and lang_hi=0 into the "indicFlag" file through apply,
                        // separately from the THEME_PREFS editor.
                        saveOtherDataData(mContext, "lang_eng", 1);
                        saveOtherDataData(mContext, "lang_hi", 0);


                        Utils.selectLangName = "English";

                        Utils.flg_lang_change=0;
                        // Serialises the updated ordered selection, including the newly inserted
                        // Indic name.
                        JSONArray mJSONArray = new JSONArray(Utils.langueges);
                        edit.putString("SelectedLanguages", mJSONArray.toString());
                        edit.putInt("CurrLang", 0);
                        edit.putInt("SelectLang", 0);
                        Log.w("msg", "SelectLang" + 0);
                        edit.putString("SelectLangName", "English");
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        edit.putInt("flg_lang_change", 0);
                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                        edit.commit();

                        Log.w("msg", "lang--" + Utils.selectLangName);
                        Log.w("msg", "ch_fal>1_pos2-" + LangName.get(position) + "." + position);
                        // Parses the parenthesised part the same way as the row handler; a "("
                        // with no following ")" makes substring throw.
                        if (LangName.get(position).indexOf("(") != -1) {
                            int val = LangName.get(position).indexOf("(");
                            int closeIndex = LangName.get(position).indexOf(")");
                            String indic_lang_name = LangName.get(position);
                            Log.w("msg", "indic_lang_name==" + indic_lang_name.substring(val + 1, closeIndex));
                            edit.putString("indic_lang", LangName.get(position).substring(val + 1, closeIndex));
                            edit.putString("KeyboardLangName", LangName.get(position).substring(val + 1, closeIndex) + " - Indic");
                            setIndic_Lang(mContext, LangName.get(position).substring(val + 1, closeIndex));
                        }
                        edit.putBoolean("indic", true);
                        edit.commit();

                    }
                    else
                    {

                        // Non-Indic add: inserts in langs_code order, makes the clicked language
                        // active, and stores its display name and index. The puts from here on are
                        // flushed by the commit after this branch.
                        index= ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        String myLang_;
                        // find where to insert the language so the selection follows langs_code order
                        int ind_=-1;
                        for(int i=0;i<Utils.langueges.size();i++)
                        {
                            myLang_=Utils.langueges.get(i);
                            int myLangIndex= ListOnlineThemeActivity.langs_code.indexOf(myLang_);
                            String AllLng =LangName.get(position);
                            int ind=ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index=="+Utils.langueges.get(i)+"--myLang "+myLang_+"-- myLangIndex "+ myLangIndex+"-- AllLng "+AllLng+"--- "+ ind );
                            if(myLangIndex>ind && ind_==-1)
                            {
                                ind_=i;
                            }
                            Log.w("msg", " lastIndex "+ ind_ );
                        }
                        if(ind_!=-1){
                            Utils.langueges.add(ind_,LangName.get(position));

                        }
                        else
                        {
                            Utils.langueges.add(LangName.get(position));
                        }
                        Utils.CurrentLang=ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        edit.putInt("CurrentLang",Utils.CurrentLang);
                        edit.commit();


                        Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        edit.putString("lang_name", LangName.get(position));
                        // Sets Utils.selectLangName before it is stored as SelectLangName two
                        // lines below, so the order of these calls matters.
                        setSelectLangName(LangName.get(position));
                        Utils.flg_lang_change=0;
                        JSONArray mJSONArray = new JSONArray(Utils.langueges);
                        edit.putString("SelectedLanguages",mJSONArray.toString());
                        edit.putInt("SelectLang",Utils.selectedLang);
                        Log.w("msg","SelectLang"+Utils.selectedLang);
                        edit.putString("SelectLangName", Utils.selectLangName);
                        Log.w("msg","SelectLangName"+Utils.selectLangName);
                        edit.putInt("flg_lang_change",Utils.flg_lang_change);
                        // Same "(UK)" rule as in the row handler: langs_code indexes 0, 1 and 2
                        // get the suffix appended.
                        if(index==0||index==1||index==2)
                            edit.putString("KeyboardLangName", LangName.get(position)+"(UK)");
                        else
                            edit.putString("KeyboardLangName", LangName.get(position));
                    }
                    Log.w("msg","flg_lang_change"+Utils.flg_lang_change);
                    // Commits the pending puts of whichever add branch ran; on the Indic branch
                    // everything has already been committed, so this writes nothing new there.
                    edit.commit();
                }
                else
                {

                    if(!holder.checkbox.isChecked()) {

                        Log.w("msg", "ch_fal1-" + LangName.get(position) + "." + position);


                        index= ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
                        // Deselect path. The English keyboard defaults are committed before the
                        // size check, exactly as in the row handler.
                        edit.putString("KeyboardLangName","English (UK)");
                        edit.putString("indic_lang","English");
                        edit.putBoolean("indic",false);
                        edit.commit();
                        setIndic_Lang(mContext,"English");
                        // At least one language must stay selected; removal and the reset to
                        // English, index 0, happen only when more than one is selected.
                        if (Utils.langueges.size() > 1) {
                          Utils.selectLangName = "English";
                        Utils.selectedLang = 0;
                            edit.putString("lang_name", "English");
                            if (Utils.langueges.indexOf(LangName.get(position)) != -1) {
                                Log.w("msg", "lang_remove=" + Utils.langueges.indexOf(LangName.get(position)));
                                Utils.langueges.remove(LangName.get(position));
                            }

                            Utils.CurrentLang = 0;
                            edit.putInt("CurrentLang", Utils.CurrentLang);
                            edit.commit();
                            Utils.flg_lang_change=0;

                            // Stores the selection after removal so the saved list and
                            // Utils.langueges agree.
                            JSONArray mJSONArray = new JSONArray(Utils.langueges);
                            edit.putString("SelectedLanguages", mJSONArray.toString());
                            edit.putInt("CurrLang", 0);
                            edit.putInt("SelectLang", 0);
                            Log.w("msg", "SelectLang" + 0);
                            edit.putString("SelectLangName", Utils.selectLangName);
                            Log.w("msg", "SelectLangName" + Utils.selectLangName);
                            edit.putInt("flg_lang_change", Utils.flg_lang_change);
                            Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                            edit.commit();
                            Log.w("msg", "lang--" + Utils.selectLangName);
                            Log.w("msg", "ch_fal>1_pos2-" + LangName.get(position) + "." + position);
                        }
                        else{

                            // The tap had already unticked the box; with one language or none
                            // selected it is ticked again, so the last language cannot be
                            // deselected.
                            Log.w("msg", "ch_fal1<1-" + LangName.get(position) + "." + position);
                            holder.checkbox.setChecked(true);
                        }
                    }
                }
                // Runs after every checkbox click, whatever branch was taken above.
                Utils.setLangAdapter(mContext, null);
                // Resets the flag when one language remains; the put waits in the shared editor
                // for its next commit.
                if(Utils.langueges.size() == 1){
                    Utils.flg_lang_change = 0;
                    edit.putInt("flg_lang_change", 0);
                }

            }
        });

        return grid_view;
    }

    /**
     * Keeps the text before the first "(" or, failing that, before the first ".". For example,
     * "French(Canada)" gives "French" and "Ab.cd" gives "Ab". A name with neither character falls
     * back to "English".
     */
    private void setSelectLangName(String selectedlangName) {
        String langname="English";
        if(selectedlangName.contains("("))
        langname=selectedlangName.substring(0,selectedlangName.indexOf("("));
        else if(selectedlangName.contains("."))
        langname=selectedlangName.substring(0,selectedlangName.indexOf("."));
        Utils.selectLangName=langname;
    }

    /**
     * Stores the Indic language name under indic_lang_name in the "indicFlag" file with a
     * synchronous commit; the local editor shadows the adapter's THEME_PREFS editor.
     */
    private void setIndic_Lang(Context mContext, String s) {
        SharedPreferences prefsa = mContext.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefsa.edit();
        edit.putString("indic_lang_name", s);
        edit.commit();
    }

    /**
     * Caches the three views of one inflated row so getView looks them up only once per inflated
     * view.
     */
    class ViewHolder {
        protected TextView Mediumtext;
        protected CheckBox checkbox;
        RelativeLayout rl;

    }
    /**
     * Writes one integer into the "indicFlag" file. apply queues the disk write in the background,
     * unlike the synchronous commit used elsewhere in this adapter.
     */
    public void saveOtherDataData(Context mcontext, String key, int value) {
        SharedPreferences prefs = mcontext.getSharedPreferences("indicFlag",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreffrence = prefs.edit();
        sharedPreffrence.putInt(key, value);
        sharedPreffrence.apply();
    }
    /**
     * Stores the langs_code index of the name at pos under indic_lang_flg in the "indicFlag" file,
     * looking the name up in LangName at pos.
     */
    public void setIndicData(Context mContext, int pos,String s) {
        SharedPreferences prefsa = mContext.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefsa.edit();

      // The local index shadows the adapter's index field, so this method leaves the field
      // unchanged.
      int   index = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(pos));
        Log.w("msg", "keypad setIndicData "+index);
        // When the name is not in langs_code, indexOf returns -1 and 0 is stored instead, so the
        // stored value is never negative.
        if(index>=0)
            edit.putInt("indic_lang_flg", index);
        else
            edit.putInt("indic_lang_flg", 0);

        edit.commit();
    }
}
