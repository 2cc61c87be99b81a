/*
 * Lists keyboard languages as rows, highlights the row whose full entry equals the stored
 * lang_name, and switches the keyboard language when a row is tapped. Tapping a "More Languages"
 * entry opens the full language list. Any other tap clears Utils.backupWord, calls the listener,
 * and writes the chosen language's index and names to THEME_PREFS and to static Utils fields. It
 * also records an index in the indicFlag preferences, then tells the running SimpleIME to reload
 * its keyboard and redraws the list. The handler treats entries in three groups: English, Indic
 * entries with a bracketed language, and all others, which are looked up in
 * ListOnlineThemeActivity.langs_code.
 */
package com.seltetra.theme_keyboard.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.activity.LanguagesListActivity;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.service.SimpleIME;

import java.util.ArrayList;
import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;

public class KeypadLangListAdapter extends BaseAdapter {
	Context mContext = null;
	ArrayList<String> LangName;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	private LayoutInflater infalter;
	lanClickInterface mlistner;
	/**
	 * The preferences and one shared editor are created once here, and every tap writes through
	 * that editor.
	 */
	public KeypadLangListAdapter(Context mContext, ArrayList<String> LangName,lanClickInterface listner) {
		this.mContext = mContext;
		this.LangName = LangName;
		prefs = mContext.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
		edit = prefs.edit();
		infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mlistner=listner;
	}

	public int getCount() {
		return LangName.size();
	}

	public String getItem(int position) {
		return LangName.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		protected TextView Mediumtext;
		RelativeLayout rel_lang;

		ViewHolder(View view) {
			this.Mediumtext = (TextView) view.findViewById(R.id.textlang);
			this.rel_lang = (RelativeLayout) view.findViewById(R.id.rel_lang);
		}
	}

	/**
	 * Called on every tap except "More Languages", before any preference is written.
	 */
	public interface lanClickInterface {
		void click();
	}

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = infalter.inflate(R.layout.item_keypad_lang, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder = (ViewHolder) convertView.getTag();
		// The displayed text is cut at the last dot, so "Name.ext" shows "Name". An entry with no
		// dot is shown as it is.
		if (LangName.get(position).lastIndexOf(".") != -1) {
			String stg = LangName.get(position).substring(0,LangName.get(position).lastIndexOf("."));
			holder.Mediumtext.setText(stg);
		} else {
			holder.Mediumtext.setText(LangName.get(position));
		}
		// The match uses the full entry, not the trimmed text on screen. If lang_name is unset,
		// the empty default matches no non-empty entry.
		if (prefs.getString("lang_name", "").equals(LangName.get(position))){
			holder.rel_lang.setBackgroundResource(R.drawable.patti_bg_selected);
		} else {
			holder.rel_lang.setBackgroundResource(R.drawable.patti_bg_unselected);
		}
		// A new listener is made on each bind so that it captures this row's current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Matching uses contains, so any entry holding this text opens the list. The
				// new-task flag allows starting from a non-Activity context.
				if (LangName.get(position).contains("More Languages")) {
					Intent inn = new Intent(mContext,LanguagesListActivity.class);
					inn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					mContext.startActivity(inn);
				}
				else {
					Utils.backupWord.clear();
					if (mlistner!=null)
					mlistner.click();

					Utils.selectedLang = position;
					// CurrentLang is the entry's index in langs_code, or -1 if the entry is not
					// there.
					if (LangName.get(position).contains("English")) {
						edit.putString("KeyboardLangName", "English (UK)");
						edit.putString("indic_lang", "English");
						edit.putBoolean("indic", false);
						edit.commit();

						Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(LangName.get(position));
						edit.putString("lang_name", LangName.get(position));
						edit.putInt("CurrentLang", Utils.CurrentLang);
						edit.commit();
						Log.w("msg", "Lang====" + Utils.CurrentLang);
						setIndic_Lang(mContext, "English");
					} else{
						// The Indic path resets the stored indices to 0 and saves Utils.langueges
						// as a JSON array.
						if (LangName.get(position).contains("Indic")) {
							Utils.CurrentLang = 0;
							edit.putInt("CurrentLang", Utils.CurrentLang);
							edit.commit();
							Utils.selectedLang = 0;
							Utils.flg_lang_change = 0;
							JSONArray jArray = new JSONArray(Utils.langueges);
							edit.putString("SelectedLanguages", jArray.toString());
							edit.putInt("CurrLang", 0);
							edit.putInt("SelectLang", 0);
							Log.w("msg","SelectLang0");
							edit.putString("SelectLangName", "English");
							Log.w("msg", "SelectLangName" + Utils.selectLangName);
							edit.putInt("flg_lang_change", 0);
							edit.commit();
							Log.w("msg", "lang--" + Utils.selectLangName);
							setIndicData(mContext, position, LangName.get(position));
							// Takes the text between the first "(" and the first ")": "X (Y)"
							// gives indic_lang "Y" and KeyboardLangName "Y - Indic". A "(" with no
							// ")" after it throws StringIndexOutOfBoundsException.
							if (LangName.get(position).indexOf("(") != -1) {
								int fromposi = LangName.get(position).indexOf("(");
								int toposi = LangName.get(position).indexOf(")");
								String indic_lang_name = LangName.get(position);
								Log.w("msg", "indic_lang_name==" + indic_lang_name.substring(fromposi + 1, toposi));
								edit.putString("indic_lang", LangName.get(position).substring(fromposi + 1, toposi));
								edit.putString("KeyboardLangName", LangName.get(position).substring(fromposi + 1, toposi) + " - Indic");
								setIndic_Lang(mContext, LangName.get(position).substring(fromposi + 1, toposi));
								edit.putBoolean("indic", true);
							}
							edit.putString("lang_name", LangName.get(position));
							edit.commit();
						} else {
							setIndicData(mContext, position, LangName.get(position));
							edit.putBoolean("indic", false);
							// If langs_code is empty, it is filled before the index lookup.
							if (ListOnlineThemeActivity.langs_code.size() <= 0)
								LanguagesListActivity.addLang_code();
							Utils.selectedLang = ListOnlineThemeActivity.langs_code
									.indexOf(LangName.get(position));
							Utils.CurrentLang = ListOnlineThemeActivity.langs_code
									.indexOf(LangName.get(position));
							edit.putInt("CurrentLang", Utils.CurrentLang);
							edit.putString("lang_name", LangName.get(position));
							edit.commit();
							Log.w("msg", "Utils.CurrentLang=="+ LangName.get(position));
							edit.putString("KeyboardLangName", LangName.get(position));
							edit.commit();

						}
					}
					// This shared tail overwrites the CurrLang, SelectLang and SelectLangName
					// values written earlier. For example, the Indic path's "English" is replaced
					// by the trimmed name.
					setSelectLangName(LangName.get(position));
					edit.putInt("CurrLang", Utils.CurrentLang);
					edit.putInt("SelectLang", Utils.selectedLang);
					edit.putString("SelectLangName",
							Utils.selectLangName);
					edit.commit();
					// Depends on SimpleIME.ims being set. If it is null, this call throws
					// NullPointerException.
					SimpleIME keyboardId = (SimpleIME) SimpleIME.ims;
					keyboardId.SetSelectKeyBoard();
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}



	private void setIndic_Lang(Context context, String language) {
		SharedPreferences indicFlag = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = indicFlag.edit();
		edit.commit();
	}

	/**
	 * Saves the entry's exact-match index in Utils.FullNameString under indic_lang_flg, or 0 when
	 * the name is not found.
	 */
	public void setIndicData(Context context, int language, String LanguageName) {
		SharedPreferences indicFlag = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit1 = indicFlag.edit();
		Log.w("msg", "indic_lang_flg " + LanguageName);
		Log.w("msg", "indic_lang_flg_pos " + Arrays.<String>asList(Utils.FullNameString).indexOf(LanguageName));
		int Lang = Arrays.<String>asList(Utils.FullNameString).indexOf(LanguageName);
		Log.w("msg", "keypad setIndicData " + Lang);
		if (Lang >= 0)
			edit1.putInt("indic_lang_flg", Lang);
		else
			edit1.putInt("indic_lang_flg", 0);
		edit1.commit();
	}

	/**
	 * Cuts at the first "(" or, if there is none, at the first dot. "X (Y)" gives "X " with its
	 * trailing space, and "a.b.c" gives "a", while the row displays "a.b".
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setSelectLangName(String SelectLang) {
		if (SelectLang.contains("(")) {
			SelectLang = SelectLang.substring(0, SelectLang.indexOf("("));
		} else {
			if (SelectLang.indexOf(".") >= 0) {
				SelectLang = SelectLang.substring(0, SelectLang.indexOf("."));
			}
		}
		Utils.selectLangName = SelectLang;
	}
}
