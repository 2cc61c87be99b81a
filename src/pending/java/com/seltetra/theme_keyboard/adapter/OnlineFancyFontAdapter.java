/*
 * Feeds a ListView of downloadable fancy-font entries, one row per FancyFontModel. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag. It shows a saved icon when the entry
 * is marked offline or its text file already exists under Data.file_path, and a download icon
 * otherwise. Each row is labelled from the static fancyfontarrsss array by position. Row taps go
 * to FancyFontDownloadActivity.act.onItemClick with the row position, so that static reference
 * must be set while this list is shown.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltetra.theme_keyboard.Model.FancyFontModel;
import com.seltetra.theme_keyboard.activity.FancyFontDownloadActivity;
import com.seltetra.theme_keyboard.staticData.Data;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class OnlineFancyFontAdapter extends BaseAdapter {

    /**
     * Labels are chosen by list position rather than taken from the model; the array has 23
     * entries, so the list must not hold more items than that.
     */
    public static String[] fancyfontarrsss = new String[]{"\u04aa\u042f\u0414\u046f\u04b0\u04b0 \u0492\u04e9\u048bt.",
            "j\u0446ll\u0457\u0451\u0438 f\u043e\u0438\u0442.", "\u10e5\u10aei\u10d4\u10c4f\u10e2\u10b6\u10a0.",
            "t\u03c3\u03c3\u03b7 \u0192\u03c3\u03b7t.",
            "\ud83c\udde7 \ud83c\uddee \ud83c\uddec \ud83c\uddeb \ud83c\uddf4 \ud83c\uddf3 \ud83c\uddf9.",
            "\u2669\u1e73\u2135! \u1e1f\u273a\u2135\u0442.", "\u2128\u03b5\u044f\u00f8 \u1e1f\u00f8\u03b7\u22a5.",
            "\u054f\u03f2\u027e\u0251\u0539 \u0192\u0585\u0572\u0535.",
            "\u03c2\u042f\u2211\u2206\u3115\u311a\uff93\u25ca\u0438\u026c.",
            "d\u0308o\u0308t\u0308t\u0308e\u0308d\u0308 f\u0308o\u0308n\u0308t\u0308.",
            "b\u0305\u0332a\u0305\u0332r\u0305\u0332s\u0305\u0332 f\u0305\u0332o\u0305\u0332n\u0305\u0332t\u0305\u0332.",
            "\u029f\u0131\u1e6d\u1e6d\u029f\u0454 \u0262\u044f\u0467\u1e45\u0500 \u0493\u020f\u1e45\u1e6d.",
            "m\u032bu\u032bs\u032bt\u032ba\u032bc\u032bh\u032be\u032b f\u032bo\u032bn\u032bt\u032b.",
            "p\u0303\u0330s\u0303\u0330k\u0303\u0330i\u0303\u0330  f\u0303\u0330o\u0303\u0330n\u0303\u0330t\u0303\u0330.",
            "|b\u0305\u0332||o\u0305\u0332||x\u0305\u0332||e\u0305\u0332||d\u0305\u0332| |f\u0305\u0332||o\u0305\u0332||n\u0305\u0332||t\u0305\u0332|.",
            "w\u0302\u032co\u0302\u032co\u0302\u032cp\u0302\u032cp\u0302\u032cp\u0302\u032c f\u0302\u032co\u0302\u032cn\u0302\u032ct\u0302\u032c.",
            "s\u031et\u031ea\u031en\u031ed\u031ey\u031e f\u031eo\u031en\u031et\u031e.",
            "c\u033d\u0353r\u033d\u0353o\u033d\u0353s\u033d\u0353s\u033d\u0353e\u033d\u0353d\u033d\u0353 f\u033d\u0353o\u033d\u0353n\u033d\u0353t\u033d\u0353.",
            "p\u0306o\u0306\u032fp\u0306 s\u0306\u032ft\u0306\u032fa\u0306\u032fn\u0306\u032fd\u0306\u032f f\u0306\u032fo\u0306\u032fn\u0306\u032ft\u0306\u032f.",
            "t\u03b1tt\u03c3\u03c3 \u0192\u03c3\u03b7t.", "f\u028a\u03b7\u043a\u0457\u212e\u212e f\u25ce\u03b7\u2020.",
            "\u03c9\u053b!\u2135\u043a\u1e67 \u1e1f\u273a\u2135\u0442.",
            "\u044a\u0433\ufee8\u09e8\u09e8\u10e7 \u0562\u0585\u057c\u0567."};
    Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list reference.
     */
    ArrayList<FancyFontModel> listItems = new ArrayList<>();

    public OnlineFancyFontAdapter(Activity activity, ArrayList<FancyFontModel> listItems) {
        this.activity = activity;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the row is inflated, its views
        // are looked up once and the holder is cached in the tag; otherwise the cached holder is
        // reused.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_dictionary, null);
            viewHolder = new ViewHolder();
            viewHolder.ivDownload = (ImageView) convertView.findViewById(R.id.imageView1);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView1);
            viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        FancyFontModel get = (FancyFontModel) getItem(position);
        // A row counts as saved if the model is marked offline or the file Data.file_path +
        // Fancy_Font/<fileName>.txt exists; for example, fileName bold checks
        // .../Fancy_Font/bold.txt.
        File file = new File(Data.file_path + "Fancy_Font");
        File file1 = new File(file + "/" + listItems.get(position).fileName + ".txt");
        if (get.isOffline || file1.exists()) {
            // The background is set on both branches, so a recycled row never keeps the icon of
            // the item it showed before.
            viewHolder.ivDownload.setBackgroundResource(R.drawable.ic_save);
        } else {
            viewHolder.ivDownload.setBackgroundResource(R.drawable.ic_download);
        }
        viewHolder.tvName.setText(fancyfontarrsss[position]);
        // A new listener is set on every getView call, so the captured position matches the row
        // shown now.
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FancyFontDownloadActivity.act.onItemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Holds a row's views between getView calls through the row's tag; the private constructor
     * still lets the enclosing adapter create it.
     */
    class ViewHolder {
        ImageView ivDownload;
        RelativeLayout rl;
        TextView tvName;

        private ViewHolder() {
        }
    }
}
