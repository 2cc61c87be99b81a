/*
 * Shows each clipboard string as a row with a tappable text and a delete icon. Tapping the text
 * passes the string to SimpleIME.addClip, and tapping the icon removes the entry from the shared
 * list and redraws the rows.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.services.SimpleIME;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ClipboardAdapter extends BaseAdapter {
    Context con;
    LayoutInflater inflater;
    ArrayList<String> clip= new ArrayList<String>();
    /**
     * The constructor keeps the caller's list object itself, not a copy, so a deletion here also
     * shrinks the caller's list.
     */
    public ClipboardAdapter(Context context, ArrayList<String> clipval) {
        con=context;
        clip=clipval;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }
    @Override
    public int getCount() {
        return clip.size();
    }

    @Override
    public Object getItem(int position) {
        return clip.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View gridView;
        // A new row is inflated on every call, and convertView is never reused.
        gridView = inflater.inflate(R.layout.item_clip, null);
        TextView textView = (TextView) gridView.findViewById(R.id.clip_txt);
        ImageView delete = (ImageView) gridView.findViewById(R.id.img_del);
        textView.setText(clip.get(position));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // position is the index captured when this row was bound; notifyDataSetChanged
                    // rebinds every row, so the rows after it get their shifted indices.
                    clip.remove(position);
                    notifyDataSetChanged();

                } catch (Exception e) {

                }

            }
        });
        // The cast needs the adapter's context to be the SimpleIME service; any other context
        // throws ClassCastException on the first tap.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SimpleIME)con).addClip(clip.get(position));

            }
        });
        return gridView;
    }
}
