/*
 * Fills a grid with one image button per entry in the list it is given. The entries' text is never
 * shown: the list only sets how many cells there are. Each cell's background comes from its
 * position, and a tap passes that position to the running input method service through
 * SimpleIME.ims.gridLayoutClick.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.seltetra.services.SimpleIME;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class keyboardLayoutAdapter extends BaseAdapter {
    public Context context = null;
    public ArrayList items = new ArrayList();
    public LayoutInflater layoutInflater;

    public keyboardLayoutAdapter(Context context, ArrayList<String> lang) {
        Log.w("msg", "Lang.size==" + lang.size());
        this.context = context;
        this.items = lang;
        Log.w("msg", "buttonNameArrayList.size==" + this.items.size());
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        Log.w("msg", "getCount=" + this.items.size());
        return this.items.size();
    }

    @Override
    public String getItem(int position) {
        return (String) this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell and ignores convertView, so the holder set as the tag is
        // never read back.
        View view = this.layoutInflater.inflate(R.layout.item_keyboard_layout, (ViewGroup) null);
        ButtonHolder buttonHolder = new ButtonHolder();
        buttonHolder.button = (Button) view.findViewById(R.id.GridItemButton);
        view.setTag(buttonHolder);
        Log.w("msg", "position==" + position);
        // Only positions 0 to 3 get a picture, in the order lay1, lay3, lay4, lay5. Any later
        // position keeps the button's background from the layout file.
        switch (position) {
            case 0:
                buttonHolder.button.setBackgroundResource(R.drawable.lay1);
                break;
            case 1:
                buttonHolder.button.setBackgroundResource(R.drawable.lay3);
                break;
            case 2:
                buttonHolder.button.setBackgroundResource(R.drawable.lay4);
                break;
            case 3:
                buttonHolder.button.setBackgroundResource(R.drawable.lay5);
                break;
        }
        // The final position captured here is the number the service gets, so the grid order must
        // match the order gridLayoutClick expects.
        buttonHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SimpleIME) SimpleIME.ims).gridLayoutClick(position);
            }
        });
        return view;
    }

    public class ButtonHolder {
        public Button button;

        public ButtonHolder() {
        }
    }
}
