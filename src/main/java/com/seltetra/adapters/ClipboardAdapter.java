/*
 * Lists clipboard strings as rows, each with tappable text and a delete icon tinted with the
 * keyboard theme's menu colours. Tapping a row's text hands that string to the hosting SimpleIME
 * through addClip, and tapping its icon removes the entry from the shared list and refreshes.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.services.SimpleIME;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ClipboardAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> items = new ArrayList<>();

    public LayoutInflater inflater;

    /**
     * context must be a SimpleIME, since sendClipToEditor casts it; the items list is kept by
     * reference, so removals change the caller's list.
     */
    public ClipboardAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void removeItem(int position, View view) {
        try {
            // Any exception, such as a position no longer in the list, is caught and ignored.
            items.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public final void sendClipToEditor(int position, View view) {
        ((SimpleIME) context).addClip(items.get(position));
        LoggerMain.e("AppName", "Send Copied Data to Edittext");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused; the listeners capture
        // this call's position, which stays current because a removal triggers a full rebind.
        View view = inflater.inflate(R.layout.item_clip, null);
        TextView clipTxt = (TextView) view.findViewById(R.id.clip_txt);
        clipTxt.setText(items.get(position));
        clipTxt.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(context));
        ImageView imgDel = (ImageView) view.findViewById(R.id.img_del);
        CommonExtKt.setTintColor(imgDel,DefaultKeyboardDataKt.getMenuIconColor(context));
        imgDel.setOnClickListener(v -> removeItem(position, v));
        clipTxt.setOnClickListener(v -> sendClipToEditor(position, v));
        return view;
    }
}
