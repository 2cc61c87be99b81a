/*
 * Lists dictionaries by name and marks each one as already available or as downloadable. At bind
 * time the icon depends on the model's offline flag or on whether a matching text file exists
 * under Data.file_path, so the disk is checked each time a row is bound.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.theme_keyboard.Model.DictionaryModel;
import com.seltetra.theme_keyboard.staticData.Data;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DictionaryAdapter extends BaseAdapter {

	ArrayList<DictionaryModel> listItems = new ArrayList<DictionaryModel>();
	private final LayoutInflater inflater;

	// constructor
	public DictionaryAdapter(Context context,
			ArrayList<DictionaryModel> listItems) {
		this.listItems = listItems;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Logs the current size on every call.
		Log.w("msg", "models-Size" + listItems.size());
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.item_dictionary, null);
			holder = new ViewHolder();
			holder.ivDownload = (ImageView) v.findViewById(R.id.imageView1);
			holder.tvName = (TextView) v.findViewById(R.id.textView1);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		DictionaryModel item = (DictionaryModel) getItem(position);
		// For a dictionary named "English", the path checked is Data.file_path +
		// "/Dictionary/English.txt".
		File dictionaryDir = new File(Data.file_path + "/Dictionary");
		File dictionaryFile = new File(dictionaryDir + "/" + item.name + ".txt");
		// Either condition on its own is enough to show the save icon. Only when offline is false
		// and no file exists does the row get the download icon from the color dialog library's
		// resources.
		if (item.offline || dictionaryFile.exists()) {
			holder.ivDownload.setBackgroundResource(R.drawable.ic_save);
		} else {
			holder.ivDownload
					.setBackgroundResource(cn.refactor.lib.colordialog.R.drawable.ic_download);
		}
		holder.tvName.setText(item.name);
		return v;
	}

	private class ViewHolder {
		ImageView ivDownload;
		TextView tvName;
	}

}
