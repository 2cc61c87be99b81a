/*
 * Shows a list of AdModel apps as ListView rows, each with name, size, rating, download count and
 * a Picasso-loaded icon. getView builds each row and gives it a click listener. The listener logs
 * an analytics event, then opens the app's store page, falling back to a web URL when no app
 * handles the market link. The Type string passed in only labels those analytics events.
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

class HomeAdapterListItem extends BaseAdapter {
    Context context;
    ArrayList<AdModel> Daily3Data;
    Typeface typeface;
    /**
     * Static, so all instances share one inflater; each constructor replaces it with one from its
     * own context.
     */
    private static LayoutInflater inflater = null;
    String Type = "";

    public HomeAdapterListItem(Context c, ArrayList<AdModel> list, String Type) {
        super();
        this.Type = Type;
        context = c;
        Daily3Data = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Loaded once per adapter and applied to the text views of every row in getView.
        typeface = Typeface.createFromAsset(c.getAssets(),
                "fonts/TitilliumWeb-Regular.ttf");
    }

    public class Holder {
        TextView tv;
        TextView tvSize;
        TextView tvRate;
        TextView tvDownload;
        ImageView img;
    }

    @Override
    public int getCount() {
        return Daily3Data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer rather than the AdModel; row data is always
        // read from Daily3Data by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        View rowView = null;
        // A new row is inflated on every call; convertView is not reused and no parent is passed.
        rowView = inflater.inflate(R.layout.lib_exit_item_list, null);
        holder.tv = (TextView) rowView.findViewById(R.id.app_name);
        holder.tvRate = (TextView) rowView.findViewById(R.id.app_rating);
        holder.tvSize = (TextView) rowView.findViewById(R.id.app_size);
        holder.tvDownload = (TextView) rowView.findViewById(R.id.app_download_num);
        holder.img = (ImageView) rowView.findViewById(R.id.app_icon);
        ((TextView) rowView.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView) rowView.findViewById(R.id.app_size)).setTypeface(typeface);
        holder.tv.setText(Daily3Data.get(position).getAppName());
        holder.tvSize.setText(Daily3Data.get(position).getAppSize());
        holder.tvRate.setText(Daily3Data.get(position).getAppRate());
        holder.tvDownload.setText(Daily3Data.get(position).getAppDownload());
        // Any Picasso error is swallowed, leaving the placeholder or an empty icon.
        try {
            Picasso.get().load(Daily3Data.get(position).getAppIconUrl())
                    .placeholder(R.drawable.lib_exit_app_default_icon).into(holder.img);
        } catch (Exception e) {
        }
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name, type and id all get the same label; for example, Type "Home" and app "Foo"
                // give "Home Click Foo".
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName(Type + " Click " + Daily3Data.get(position).getAppName())
                        .putContentType(Type + " Click " + Daily3Data.get(position).getAppName())
                        .putContentId(Type + " Click " + Daily3Data.get(position).getAppName()));
                try {
                    // The market: scheme is tried first. If no installed app handles it,
                    // ActivityNotFoundException switches to the web prefix from allURL. Any other
                    // exception shows a toast instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(position).getAppPkg())));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(position).getAppPkg())));
                } catch (Exception e) {
                    Toast.makeText(context, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rowView;
    }

}
