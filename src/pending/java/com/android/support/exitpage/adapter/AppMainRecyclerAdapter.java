/*
 * Lays out a scrolling page of app sections in which each row's position is also its view type, so
 * the layout is chosen per position. Row 0 is a top spacer and the last row an extra bottom
 * spacer; between them, rows 2 and 4 are lists and every other row is a grid. For each content
 * row, onBindViewHolder parses the JSON text stored under "key"+position in meMap into AdModel
 * objects and hands them to a nested list or grid adapter. It also wires the section header so a
 * tap passes the title and raw JSON through SavedData static fields to MoreAppActivity.
 */
package com.android.support.exitpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.support.exitpage.MoreAppActivity;
import com.android.support.exitpage.model.AdModel;
import com.android.support.exitpage.model.SavedData;
import com.android.support.exitpage.view.ExpandableHeightGridView;
import com.android.support.exitpage.view.ExpandableHeightListView;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    /**
     * One title per row, spacer rows included; its size is the item count.
     */
    ArrayList<String> titleList;
    /**
     * Maps "key"+position to the JSON array text for that row; the spacer rows at 0 and lastIndex
     * are never looked up.
     */
    HashMap<String, String> meMap = new HashMap<String, String>();
    Typeface typefaceB;
    String Type = "";
    /**
     * Read once from titleList in the constructor, so titleList must keep its size for the
     * adapter's lifetime; with six titles it is 5.
     */
    int lastIndex = 0;

    /**
     * Holder for the bottom spacer row; nothing is bound into it.
     */
    class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {

        public ExtraSpaceViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ExpandableHeightGridView gridview;
        View v;

        public GridViewHolder(View v) {
            super(v);
            this.v = v;
            title = (TextView) v.findViewById(com.onesignal.R.id.title);
            gridview = (ExpandableHeightGridView) v.findViewById(R.id.gv);
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ExpandableHeightListView listview;
        View v;

        public ListViewHolder(View v) {
            super(v);
            this.v = v;
            title = (TextView) v.findViewById(com.onesignal.R.id.title);
            listview = (ExpandableHeightListView) v.findViewById(R.id.lv);

        }
    }

    class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View v) {
            super(v);
            this.v = itemView;
        }

        View v;

    }


    public AppMainRecyclerAdapter(Context ctx, ArrayList<String> titleList, HashMap<String, String> meMap, String type) {
        this.meMap = meMap;
        this.titleList = titleList;
        this.context = ctx;
        this.typefaceB = Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        lastIndex = titleList.size() - 1;
        Type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // the last row is always the extra bottom space
        if (viewType == lastIndex) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_item_extra_space, parent, false);
            return new ExtraSpaceViewHolder(v3);
        }

        // This switch runs only after the lastIndex test, so list length matters. With six titles,
        // rows 2 and 4 are lists; with five, row 4 is lastIndex and becomes the spacer; with one
        // title, row 0 is the extra spacer, not the top one.
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_top_space_layout, parent, false);
                return new SpaceViewHolder(v1);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_comon_list, parent, false);
                return new ListViewHolder(v2);
            case 4:
                View v4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_comon_list, parent, false);
                return new ListViewHolder(v4);


            // Rows 1, 3 and any row from 5 up that is not last get a grid.
            default:
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_comon_grid, parent, false);
                return new GridViewHolder(v5);

        }


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Spacer rows carry no data and are left as inflated.
        if (position != lastIndex && position != 0) {
            final ArrayList<AdModel> mainData = new ArrayList<AdModel>();

            JSONArray jArray = null;


            try {
                // If the text fails to parse, the JSONException is swallowed and jArray stays
                // null, so the loop adds nothing and the section binds an empty list.
                jArray = new JSONArray(this.meMap.get("key" + position));
            } catch (JSONException e) {
            }

            Random random = new Random();

            for (int i = 0; jArray != null && i < jArray.length(); i++) {
                try {
                    // Each element is re-parsed from its string form; a missing app_name,
                    // icon_url, banner_url, pkg_name, app_desc or app_tag makes getString throw,
                    // and only that entry is dropped.
                    JSONObject jo = new JSONObject(jArray.get(i).toString());

                    // Size, rating, download count and version are not read from the JSON but
                    // drawn at random from the SavedData arrays on every bind, so they can differ
                    // after a rebind; each array must be non-empty, as nextInt throws for a zero
                    // bound.
                    mainData.add(new AdModel(jo.getString("app_name"), jo.getString("icon_url"),
                            jo.getString("banner_url"), jo.getString("pkg_name"), jo.getString("app_desc"),
                            jo.getString("app_tag"),
                            ""+SavedData.gameSize[random.nextInt(SavedData.gameSize.length + 0) + 0],
                            ""+SavedData.gameRate[random.nextInt(SavedData.gameRate.length + 0) + 0],
                            ""+SavedData.appDownload[random.nextInt(SavedData.appDownload.length + 0) + 0],
                            ""+SavedData.appVer[random.nextInt(SavedData.appVer.length + 0) + 0]));
                } catch (JSONException e) {
                }

            }


            // getItemViewType returns the position, so cases 2 and 4 match the rows created as
            // lists and the default matches the grids.
            switch (holder.getItemViewType()) {
                case 2:
                    final ListViewHolder listViewHolder2 = (ListViewHolder) holder;

                    MaterialRippleLayout materialRippleLayout1 = (MaterialRippleLayout) listViewHolder2.v.findViewById(R.id.header_view);
                    materialRippleLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The section reaches MoreAppActivity through static SavedData fields;
                            // the key uses the view type, which equals position, so it names the
                            // same JSON this row was bound from.
                            SavedData.PsdTitle = "" + titleList.get(position);
                            SavedData.PsdData = meMap.get("key" + holder.getItemViewType());
                            Intent in = new Intent(context, MoreAppActivity.class);
                            context.startActivity(in);
                        }
                    });

                    listViewHolder2.title.setText("" + titleList.get(position));
                    listViewHolder2.title.setTypeface(typefaceB);

                    listViewHolder2.listview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Stops the parent from intercepting the rest of this gesture so the
                            // nested list receives it; returning false still lets the list handle
                            // the event itself.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    listViewHolder2.listview.setExpanded(true);


                    // A new item adapter is built on every bind from the freshly parsed mainData.
                    listViewHolder2.listview.setAdapter(new HomeAdapterListItem(context, mainData, Type));

                    break;


                case 4:
                    final ListViewHolder listViewHolder4 = (ListViewHolder) holder;

                    MaterialRippleLayout materialRippleLayout4 = (MaterialRippleLayout) listViewHolder4.v.findViewById(R.id.header_view);
                    materialRippleLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same wiring as case 2; the two branches differ only in the row they
                            // serve.
                            SavedData.PsdTitle = "" + titleList.get(position);
                            SavedData.PsdData = meMap.get("key" + holder.getItemViewType());
                            Intent in = new Intent(context, MoreAppActivity.class);
                            context.startActivity(in);
                        }
                    });

                    listViewHolder4.title.setText("" + titleList.get(position));
                    listViewHolder4.title.setTypeface(typefaceB);

                    listViewHolder4.listview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    listViewHolder4.listview.setExpanded(true);


                    listViewHolder4.listview.setAdapter(new HomeAdapterListItem(context, mainData, Type));

                    break;

                default:
                    final GridViewHolder gridViewHolder = (GridViewHolder) holder;
                    MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) gridViewHolder.v.findViewById(R.id.header_view);

                    materialRippleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SavedData.PsdTitle = "" + titleList.get(position);
                            SavedData.PsdData = meMap.get("key" + holder.getItemViewType());
                            Intent in = new Intent(context, MoreAppActivity.class);
                            context.startActivity(in);
                        }
                    });
                    gridViewHolder.title.setText("" + titleList.get(position));
                    gridViewHolder.title.setTypeface(typefaceB);

                    gridViewHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    gridViewHolder.gridview.setExpanded(true);
                    // Grid rows use HomeAdapterGridItem, which shows each app as a cell and opens
                    // its store page on tap.
                    gridViewHolder.gridview.setAdapter(new HomeAdapterGridItem(context, mainData, Type));


                    break;
            }
        }

    }


    @Override
    public int getItemCount() {
        // Counts every title, both spacer rows included.
        return titleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is its own type, RecyclerView reuses a holder only for the same
        // position, which is what lets onCreateViewHolder pick the layout from the position alone.
        return position;
    }


}
