/*
 * Supplies the cells of a grid of promoted apps. Each cell shows one AdModel's name, size, rating
 * and icon in a bundled font, and a tap opens that app's store page. The list and a Type label are
 * fixed at construction. getView reads the model at the requested position both to fill the cell
 * and inside the click handler it attaches, and Type prefixes every analytics event that handler
 * logs.
 */
package com.android.support.exitpage.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.support.exitpage.model.AdModel;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class HomeAdapterGridItem extends BaseAdapter {
    /**
     * Static, so all instances share it; each constructor replaces it with an inflater taken from
     * its own context.
     */
    private static LayoutInflater inflater = null;
    Context context;
    Typeface typeface;
    /**
     * Backing list; its size is the cell count, and getView and the click handler index it
     * directly by position.
     */
    ArrayList<AdModel> Daily3Data;
    String Type = "";


    public HomeAdapterGridItem(Context conn, ArrayList<AdModel> Daily3Data, String type) {
        Type = type;
        context = conn;
        this.Daily3Data = Daily3Data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Loaded once per adapter and reused for all four text views of every cell.
        typeface = Typeface.createFromAsset(conn.getAssets(), "fonts/TitilliumWeb-Regular.ttf");

    }

    public int getCount() {
        return Daily3Data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the AdModel, so anything needing the model must index
        // Daily3Data.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv, tvRate, tvSize;
        ImageView img;
    }

    public View getView(final int position, View convertView, ViewGroup p) {
        Holder holder = new Holder();
        // A fresh row is inflated on each call and convertView is ignored, so the Holder only
        // groups the lookups for this call.
        View rowView = inflater.inflate(R.layout.lib_exit_item_grid, null);
        holder.tv = (TextView) rowView.findViewById(R.id.app_name);
        holder.img = (ImageView) rowView.findViewById(R.id.app_icon);
        holder.tvRate = (TextView) rowView.findViewById(R.id.app_rating);
        holder.tvSize = (TextView) rowView.findViewById(R.id.app_size);


        ((TextView) rowView.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_size)).setTypeface(typeface);

        holder.tv.setText(Daily3Data.get(position).getAppName());
        holder.tvSize.setText(Daily3Data.get(position).getAppSize());
        holder.tvRate.setText(Daily3Data.get(position).getAppRate());
        try {
            // Picasso loads the icon asynchronously and shows the default icon meanwhile; any
            // exception while building the request is swallowed, leaving the icon view as
            // inflated.
            Picasso.get().load(Daily3Data.get(position).getAppIconUrl()).placeholder(R.drawable.lib_exit_app_default_icon).into(holder.img);

        } catch (Exception e) {
        }

        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The same string is logged as name, type and id: Type "Exit" and app "Foo" give
                // "Exit Click Foo".
                Answers.getInstance().logContentView(new ContentViewEvent()
                        .putContentName("" + Type + " Click " + Daily3Data.get(position).getAppName())
                        .putContentType("" + Type + " Click " + Daily3Data.get(position).getAppName())
                        .putContentId("" + Type + " Click " + Daily3Data.get(position).getAppName()));
                try {
                    // The market: scheme is tried first; if no activity handles it, the web URL
                    // from allURL.URL_GOOGLE_PLAY_SHARE plus the package name is opened instead,
                    // and any other exception shows a toast.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(position).getAppPkg())));

                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(position).getAppPkg())));
                } catch (Exception e) {
                    Toast.makeText(context, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }


            }
        });


        return rowView;
    }

}
