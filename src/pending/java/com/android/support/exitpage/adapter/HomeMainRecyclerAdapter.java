/*
 * Builds a vertically scrolling page of app sections from a list of titles and a map of JSON
 * strings, using each position as its own view type. Position 0 and the last position are spacers,
 * and position 1 is a card of three featured apps. Position 4 is a list section and every other
 * position is a grid section. On bind, a section's apps are parsed from meMap under "key" plus the
 * position, and each gets a random size, rating, download count and version from SavedData arrays.
 * Tapping a section header stores its title and JSON in SavedData static fields and opens
 * MoreAppActivity. Tapping an app logs an analytics event and opens its store page.
 */
package com.android.support.exitpage.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.support.exitpage.MoreAppActivity;
import com.android.support.exitpage.model.AdModel;
import com.android.support.exitpage.model.SavedData;
import com.android.support.exitpage.view.ExpandableHeightGridView;
import com.android.support.exitpage.view.ExpandableHeightListView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.seltetra.theme_keyboard.staticData.allURL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps "key" plus a position to a JSON array string of apps for that section; the constructor
     * replaces this empty map with the caller's map.
     */
    HashMap<String, String> meMap = new HashMap<>();
    ArrayList<String> titleList;
    Context context;
    Typeface typefaceB;
    String Type = "";
    /**
     * Index of the last title, used as the trailing spacer's position; six titles give 5.
     */
    int lastIndex = 0;

    public HomeMainRecyclerAdapter(Context context, ArrayList<String> titleList, HashMap<String, String> meMap, String type) {

        this.meMap = meMap;
        this.titleList = titleList;
        this.context = context;
        this.typefaceB = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        lastIndex = titleList.size() - 1;
        Type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last position is checked before the switch, so it gets the extra-space row even when
        // it equals 0, 1 or 4. For example, five titles give lastIndex 4, so position 4 becomes a
        // spacer, not a list.
        if (viewType != lastIndex) {
            View v;
            switch (viewType) {
                case 0:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_top_space_layout, parent, false);
                    return new SpaceViewHolder(v);
                case 1:

                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_layout_special_card, parent, false);
                    return new SpacialViewHolder(v);
                case 4:

                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_layout_comon_list, parent, false);
                    return new ListViewHolder(v);

                // Positions 2, 3 and 5 onward, other than the last, get a grid section.
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_layout_comon_grid, parent, false);
                    return new GridViewHolder(v);
            }
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_item_extra_space, parent, false);
            return new ExtraSpaceViewHolder(v);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The two spacer positions carry no data, and returning here also keeps them out of the
        // casts in the switch below.
        if (position == lastIndex) return;
        if (position == 0) return;
        ArrayList<AdModel> list;
        // Equals position, because getItemViewType returns the position.
        int Vtype = holder.getItemViewType();
        list = new ArrayList<>();
        JSONArray moreArrey = null;
        try {
            // Malformed JSON gives an empty array, so the section gets no items.
            moreArrey = new JSONArray(meMap.get("key" + position));
        } catch (JSONException e) {
            moreArrey = new JSONArray();
        }
        // A new Random on each bind means the size, rating, download and version values change
        // whenever a row is bound again, for example after scrolling away and back.
        Random r = new Random();
        for (int j = 0; j < moreArrey.length(); j++) {
            JSONObject moreObj = null;
            try {
                // Each element is re-parsed from its string form into a JSONObject.
                moreObj = new JSONObject(moreArrey.get(j).toString());
            } catch (JSONException e) {
            }
            try {

                // All six keys must be present as strings; a missing key throws JSONException and
                // only that app is skipped. nextInt(length) picks an index from 0 to length minus
                // 1, so an array of 4 gives 0 to 3.
                list.add(new AdModel(moreObj.getString("app_name"),
                        moreObj.getString("icon_url"),
                        moreObj.getString("banner_url"),
                        moreObj.getString("pkg_name"),
                        moreObj.getString("app_desc"),
                        moreObj.getString("app_tag"), "" + SavedData.gameSize[r.nextInt(SavedData.gameSize.length - 0) + 0]
                        , "" + SavedData.gameRate[r.nextInt(SavedData.gameRate.length - 0) + 0]
                        , "" + SavedData.appDownload[r.nextInt(SavedData.appDownload.length - 0) + 0]
                        , "" + SavedData.appVer[r.nextInt(SavedData.appVer.length - 0) + 0]

                ));
            } catch (JSONException e) {
            }
        }

        switch (Vtype) {
            case 1:
                SpacialViewHolder tTop = (SpacialViewHolder) holder;
                // setTop3 reads indexes 0 to 2, so the card is only filled when at least three
                // apps were parsed; otherwise it keeps its layout defaults.
                if (list.size() >= 3) setTop3(context, tTop.v, list);
                break;
            case 4:
                final ListViewHolder pt = (ListViewHolder) holder;
                ((MaterialRippleLayout) pt.v.findViewById(R.id.header_view)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The title and JSON are passed through SavedData static fields, so they
                        // must be set before MoreAppActivity starts. getItemViewType equals the
                        // position, so the key matches the one this section was parsed from.
                        SavedData.PsdTitle = "" + titleList.get(position);
                        SavedData.PsdData = meMap.get("key" + pt.getItemViewType());
                        Intent pid = new Intent(context, MoreAppActivity.class);
                        context.startActivity(pid);

                    }
                });

                pt.title.setText("" + titleList.get(position));
                pt.title.setTypeface(typefaceB);
                // Asking the parent not to intercept keeps touches inside the list; returning
                // false still lets the list handle the event itself.
                pt.listview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
                pt.listview.setExpanded(true);
                // A fresh item adapter is built on each bind from the newly parsed list, with Type
                // passed on for its analytics labels.
                pt.listview.setAdapter(new HomeAdapterListItem(context, list, Type));
                break;
            default:
                final GridViewHolder pt2 = (GridViewHolder) holder;
                ((MaterialRippleLayout) pt2.v.findViewById(R.id.header_view)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SavedData.PsdTitle = "" + titleList.get(position);
                        SavedData.PsdData = meMap.get("key" + pt2.getItemViewType());
                        Intent pid = new Intent(context, MoreAppActivity.class);
                        context.startActivity(pid);

                    }
                });

                pt2.title.setText("" + titleList.get(position));
                pt2.title.setTypeface(typefaceB);
                // Same touch handling as the list section, so the grid keeps its gestures inside
                // the scrolling page.
                pt2.gridview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
                pt2.gridview.setExpanded(true);
                // The grid gets the same parsed list and Type that the list section would.
                pt2.gridview.setAdapter(new HomeAdapterGridItem(context, list, Type));
                break;


        }
    }

    /**
     * Fills the three featured slots app1, app2 and app3 from the first three entries of
     * Daily3Data, which must hold at least three apps. The header title is always
     * titleList.get(1), because only position 1 uses this card. Both typefaces are loaded from
     * assets on every call.
     */
    public void setTop3(final Context con, View v, final ArrayList<AdModel> Daily3Data) {
        View Rate1 = v.findViewById(R.id.app1);
        View Rate2 = v.findViewById(R.id.app2);
        View Rate3 = v.findViewById(R.id.app3);
        Typeface typeface = Typeface.createFromAsset(con.getAssets(),
                "fonts/TitilliumWeb-Regular.ttf");
        Typeface typefaceB = Typeface.createFromAsset(con.getAssets(),
                "fonts/TitilliumWeb-Bold.ttf");
        ((TextView) v.findViewById(R.id.header_title)).setTypeface(typefaceB);
        ((TextView) v.findViewById(R.id.header_title)).setText("" + titleList.get(1));
        // Each slot keeps a fixed background of its own whichever app it shows.
        Rate1.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_red);
        Rate2.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_blue);
        Rate3.setBackgroundResource(R.drawable.lib_exit_home_special_item_bg_violet);
        try {
            // Each icon load has its own try, so a failure in one slot does not stop the other
            // two; errors are swallowed.
            Picasso.with(con).load(Daily3Data.get(0).getAppIconUrl())
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(((ImageView) Rate1.findViewById(R.id.app_icon)));
        } catch (Exception e) {
        }
        try {
            Picasso.with(con).load(Daily3Data.get(1).getAppIconUrl())
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(((ImageView) Rate2.findViewById(R.id.app_icon)));
        } catch (Exception e) {
        }
        try {
            Picasso.with(con).load(Daily3Data.get(2).getAppIconUrl())
                    .placeholder(R.drawable.lib_exit_app_default_icon)
                    .into(((ImageView) Rate3.findViewById(R.id.app_icon)));
        } catch (Exception e) {
        }
        ((TextView) Rate1.findViewById(R.id.app_name)).setText(Daily3Data.get(0).getAppName());
        ((TextView) Rate2.findViewById(R.id.app_name)).setText(Daily3Data.get(1).getAppName());
        ((TextView) Rate3.findViewById(R.id.app_name)).setText(Daily3Data.get(2).getAppName());
        ((TextView) Rate1.findViewById(R.id.app_rating)).setText(Daily3Data.get(0).getAppRate());
        ((TextView) Rate2.findViewById(R.id.app_rating)).setText(Daily3Data.get(1).getAppRate());
        ((TextView) Rate3.findViewById(R.id.app_rating)).setText(Daily3Data.get(2).getAppRate());

        ((TextView) Rate1.findViewById(R.id.app_size)).setText(Daily3Data.get(0).getAppSize());
        ((TextView) Rate2.findViewById(R.id.app_size)).setText(Daily3Data.get(1).getAppSize());
        ((TextView) Rate3.findViewById(R.id.app_size)).setText(Daily3Data.get(2).getAppSize());


        ((TextView) Rate1.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView) Rate2.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView) Rate3.findViewById(R.id.app_name)).setTypeface(typeface);
        ((TextView) Rate1.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView) Rate2.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView) Rate3.findViewById(R.id.app_download)).setTypeface(typeface);
        ((TextView) Rate1.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView) Rate2.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView) Rate3.findViewById(R.id.app_rating)).setTypeface(typeface);
        ((TextView) Rate1.findViewById(R.id.app_size)).setTypeface(typeface);
        ((TextView) Rate2.findViewById(R.id.app_size)).setTypeface(typeface);
        ((TextView) Rate3.findViewById(R.id.app_size)).setTypeface(typeface);
        // Each slot's click uses the same flow as a list row: first log "Type Click name", then
        // try the market: link. On ActivityNotFoundException it falls back to the allURL web
        // prefix, and any other error shows a toast.
        Rate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Answers.getInstance().logContentView(new ContentViewEvent().putContentName(Type + " Click " + Daily3Data.get(0).getAppName())
                        .putContentType(Type + " Click " + Daily3Data.get(0).getAppName())
                        .putContentId(Type + " Click " + Daily3Data.get(0).getAppName()));
                try {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(0).getAppPkg())));
                } catch (ActivityNotFoundException e) {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(0).getAppPkg())));
                } catch (Exception e) {
                    Toast.makeText(con, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        Rate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName(Type + " Click " + Daily3Data.get(1).getAppName())
                        .putContentType(Type + " Click " + Daily3Data.get(1).getAppName())
                        .putContentId(Type + " Click " + Daily3Data.get(1).getAppName()));
                try {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(1).getAppPkg())));
                } catch (ActivityNotFoundException e) {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(1).getAppPkg())));
                } catch (Exception e) {
                    Toast.makeText(con, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        Rate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName(Type + " Click " + Daily3Data.get(2).getAppName())
                        .putContentType(Type + " Click " + Daily3Data.get(2).getAppName())
                        .putContentId(Type + " Click " + Daily3Data.get(2).getAppName()));
                try {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(2).getAppPkg())));
                } catch (ActivityNotFoundException e) {
                    con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(2).getAppPkg())));
                } catch (Exception e) {
                    Toast.makeText(con, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        });
        ((MaterialRippleLayout) v.findViewById(R.id.header_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is fixed to "key1" because this card is only bound at position 1.
                SavedData.PsdTitle = "" + titleList.get(1);
                SavedData.PsdData = meMap.get("key1");
                Intent pid = new Intent(con, MoreAppActivity.class);
                con.startActivity(pid);

            }
        });
    }

    /**
     * Giving every position its own type makes onCreateViewHolder switch on position, and
     * RecyclerView only recycles holders within one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per title; meMap entries without a matching position are never shown.
        return titleList.size();
    }


    /**
     * Caches the section title and the grid from the common grid layout; v keeps the root so the
     * header view can be found on bind.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        View v;
        public TextView title;
        public ExpandableHeightGridView gridview;

        public GridViewHolder(View v) {
            super(v);
            this.v = v;
            title = (TextView) v.findViewById(R.id.title);
            gridview = (ExpandableHeightGridView) v.findViewById(R.id.gv);
        }
    }

    /**
     * Caches the section title and the list from the common list layout, and keeps the root for
     * finding the header view.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        View v;
        public TextView title;
        public ExpandableHeightListView listview;

        public ListViewHolder(View v) {
            super(v);
            this.v = v;
            title = (TextView) v.findViewById(R.id.title);
            listview = (ExpandableHeightListView) v.findViewById(R.id.lv);
        }
    }

    /**
     * Keeps only the root view; its children are looked up and filled by setTop3 on each bind.
     */
    class SpacialViewHolder extends RecyclerView.ViewHolder {
        View v;

        public SpacialViewHolder(View v) {
            super(v);
            this.v = v;
        }
    }


    /**
     * Holds the top spacer at position 0; onBindViewHolder returns before touching it.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        View v;

        public SpaceViewHolder(View v) {
            super(v);
            this.v = v;
        }
    }

    /**
     * Holds the trailing spacer at lastIndex, which is also never bound.
     */
    class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {
        View v;

        public ExtraSpaceViewHolder(View v) {
            super(v);
            this.v = v;
        }
    }


}
