/*
 * Backs a RecyclerView list of search results built from a shared list of AdModel entries, where
 * each position is its own view type. Position 0, and any entry whose app name matches
 * "RecomondedCode", is drawn as a bold section title. Every other entry becomes an app row showing
 * name, size, rating, download text, version, a rank badge and an icon loaded by Picasso. Tapping
 * a row logs an Answers content-view event tagged with Type, then opens the app's store page
 * through a market URI, falling back to the URL prefix in allURL.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.support.exitpage.model.AdModel;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, so the adapter counts and binds whatever
     * that list holds at the time RecyclerView asks.
     */
    ArrayList<AdModel> ServerDataBundle;
    Context context;
    Typeface typefaceB, typefaceR;
    /**
     * Prefix for every analytics string logged on click; for example, Type "Search" and app "Foo"
     * give "Search Click Foo".
     */
    String Type="";

    public SearchRecyclerAdapter(Context context, ArrayList<AdModel> list,String Type) {
        ServerDataBundle = list;
        this.context = context;
        // Both fonts are read from assets once per adapter and reused for every bound row.
        typefaceB = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        typefaceR = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        this.Type=Type;

    }


    /**
     * Appends one entry and refreshes every row, not just the new one; because view types equal
     * positions, the new last position also gets a view type of its own.
     */
    public void addMoreData(AdModel dataBundle) {
        ServerDataBundle.add(dataBundle);
        notifyDataSetChanged();
    }

    /**
     * Because getItemViewType returns the position, ServerDataBundle.get(viewType) reads the entry
     * at the row being created, so that index must already exist in the list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type is the position; the first item and "RecomondedCode" items are section titles
        if(viewType==0||ServerDataBundle.get(viewType).getAppName().matches("RecomondedCode")){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lib_exit_item_search_extra, parent, false);

            return new mTitleViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lib_exit_new_item_layout, parent, false);
        return new mViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Type 0 only occurs at position 0, so this header takes its text from the first entry's
        // description; for example, a description of "12 apps" shows "Search Found 12 apps".
        if(holder1.getItemViewType()==0){

            mTitleViewHolder holder=(mTitleViewHolder)holder1;

            holder.tv.setText("Search Found "+ServerDataBundle.get(position).getAppDesc());
            holder.tv.setTypeface(typefaceB);

        }else if(ServerDataBundle.get(holder1.getItemViewType()).getAppName().matches("RecomondedCode")){
            mTitleViewHolder holder=(mTitleViewHolder)holder1;
            holder.tv.setText("We Recommended");
            holder.tv.setTypeface(typefaceB);

        }else {
            // The cast holds because onCreateViewHolder built a mViewHolder for every position
            // that is neither 0 nor a "RecomondedCode" entry.
            mViewHolder holder = (mViewHolder) holder1;

            //set Data
            holder.tv.setText(ServerDataBundle.get(position).getAppName());
            holder.tvSize.setText(ServerDataBundle.get(position).getAppSize());
            holder.tvRate.setText(ServerDataBundle.get(position).getAppRate());
            //set Font Style
            ((TextView) holder.v.findViewById(R.id.app_name)).setTypeface(typefaceR);
            ((TextView) holder.v.findViewById(R.id.app_download)).setTypeface(typefaceR);
            ((TextView) holder.v.findViewById(R.id.app_rating)).setTypeface(typefaceR);
            ((TextView) holder.v.findViewById(R.id.app_size)).setTypeface(typefaceR);
            ((TextView) holder.v.findViewById(R.id.app_update_time)).setText(ServerDataBundle.get(position).getAppDownload());
            ((TextView) holder.v.findViewById(R.id.app_version)).setText(ServerDataBundle.get(position).getAppVer());
            // Positions 1 to 3 show a medal drawable and no number, while later positions show the
            // position itself, so position 7 reads "7". The hot label stays hidden in every
            // branch.
            if (position == 1) {
                ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_first, 0, 0, 0);
                holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
                ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
            } else if (position == 2) {
                ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_second, 0, 0, 0);
                holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
                ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
            } else if (position == 3) {
                ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_exit_third, 0, 0, 0);
                holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
                ((TextView) holder.v.findViewById(R.id.app_rank)).setText("");
            } else {
                ((TextView) holder.v.findViewById(R.id.app_rank)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ((TextView) holder.v.findViewById(R.id.app_rank)).setText("" + position);

                ((TextView) holder.v.findViewById(R.id.app_rank)).setTypeface(typefaceR);
                holder.v.findViewById(R.id.label_new_hot).setVisibility(View.GONE);
            }


            // Any exception thrown while starting the icon load is ignored, so binding still goes
            // on to set the click listener.
            try {
                Picasso.get().load(ServerDataBundle.get(position).getAppIconUrl()).placeholder(R.drawable.lib_exit_app_default_icon).into(holder.img);
            } catch (Exception e) {
            }
            // The listener reads the list when tapped, using the position it was bound with, so it
            // acts on whatever entry sits at that index at click time.
            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName(Type +" Click "+ServerDataBundle.get(position).getAppName())
                            .putContentType(Type +" Click "+ServerDataBundle.get(position).getAppName())
                            .putContentId(Type +" Click "+ServerDataBundle.get(position).getAppName()));
                    try {
                        // The market URI needs an app that can handle it. If none exists,
                        // ActivityNotFoundException leads to the allURL prefix with the same
                        // package, and any other exception only shows a toast.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ServerDataBundle.get(position).getAppPkg())));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + ServerDataBundle.get(position).getAppPkg())));
                    } catch (Exception e) {
                        Toast.makeText(context, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Every position is its own type, so a recycled holder is only handed back for the same
     * position, and onCreateViewHolder runs once for each distinct position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return ServerDataBundle.size();
    }

    /**
     * Caches the row's main text views and icon; the other row views are looked up again through v
     * on each bind.
     */
    class mViewHolder extends RecyclerView.ViewHolder {

        View v;
        TextView tv, tvRate, tvSize;
        ImageView img;

        public mViewHolder(View itemView) {
            super(itemView);

            this.v = itemView;
            this.tv = (TextView) this.v.findViewById(R.id.app_name);
            this.tvRate = (TextView) v.findViewById(R.id.app_rating);
            this.tvSize = (TextView) v.findViewById(R.id.app_size);
            this.img = (ImageView) v.findViewById(R.id.app_icon);
        }
    }
    /**
     * Holds the single text view used by both the position-0 header and the recommended-section
     * title.
     */
    class mTitleViewHolder extends RecyclerView.ViewHolder {

        View v;
        TextView tv;

        public mTitleViewHolder(View itemView) {
            super(itemView);

            this.v = itemView;
            this.tv = (TextView) this.v.findViewById(com.onesignal.R.id.title);

        }
    }

}
