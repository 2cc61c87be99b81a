/*
 * Feeds suggestion words to an AdapterView, showing each one as an EmojiTextView inflated from
 * item_hint. The text color comes from the theme preferences and the size from a shared suggestion
 * size. The adapter holds the caller's list by reference and changes it in place. addWordCurrect
 * puts words at the front and addWordCurrect1 puts them at the end; both then refresh the view.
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
import android.widget.LinearLayout;

import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.view.EmojiTextView;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class HintAdapter extends BaseAdapter {
	Context mContext = null;
	ArrayList<String> LangName;
	private LayoutInflater infalter;
	int textwid;
	int themeno;

	private final SharedPreferences prefs1;
	public HintAdapter(Context mContext, ArrayList<String> LangName,int Themeno,int wid) {
		this.mContext = mContext;
		this.LangName = LangName;
		this.themeno=Themeno;
		// One third of the given width, using integer division: a width of 1000 gives 333.
		textwid=wid/3;
		
		infalter = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		prefs1=mContext.getApplicationContext().getSharedPreferences(PreferenceKeys.THEME_PREFS,Context.MODE_PRIVATE);
	}
	/**
	 * Each non-null word is inserted at its own buffer index, capped at the list size, so the
	 * words keep their order at the front. List [x] with buffer [a,b] becomes [a,b,x]. A skipped
	 * null still uses up its index: buffer [a,null,c] gives [a,x,c].
	 */
	public void addWordCurrect(ArrayList<String> buffer) {
		if(buffer!=null){
			for (int i = 0; i < buffer.size(); i++) {
				if (buffer.get(i) != null) LangName.add(Math.min(i, LangName.size()), buffer.get(i));
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * Adds the non-null words to the end, in buffer order. A null buffer leaves both the list and
	 * the view unchanged.
	 */
	public void addWordCurrect1(ArrayList<String> buffer) {
		if(buffer!=null){
			for (int i = 0; i < buffer.size(); i++) {
				if (buffer.get(i) != null) LangName.add(buffer.get(i));
			}
			notifyDataSetChanged();
		}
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
		protected EmojiTextView Mediumtext;
	}

	@SuppressLint("ResourceAsColor") public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;

		// Color and text size are set only when a row is first inflated, and a recycled row keeps
		// them. An unset hintColorCode gives color 0.
		if (convertView == null) {
			convertView = infalter.inflate(R.layout.item_hint, null);
			holder = new ViewHolder();

			holder.Mediumtext = (EmojiTextView) convertView.findViewById(R.id.hint_item);
			holder.Mediumtext.setTextColor(prefs1.getInt("hintColorCode", 0));
			Log.d("msg","LangName="+LangName.get(position));
			holder.Mediumtext.setTextSize(Utils.suggestiontextsize);
			convertView.setTag(holder);

		}
		holder = (ViewHolder) convertView.getTag();
		
		// The layout params, with 18 px side margins, are rebuilt every time a row is bound.
		LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		param.setMargins(18, 0, 18, 0);
		holder.Mediumtext.setLayoutParams(param);
		holder.Mediumtext.setText(LangName.get(position));
		 convertView.setBackgroundColor(0);
		return convertView;
	}

}
