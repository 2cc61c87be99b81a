/*
 * Builds a scrolling page of game sections using position as view type: row 0 is a top spacer, the
 * last row an extra bottom spacer, row 2 an image slider, row 4 a list, and every other row a
 * grid. onBindViewHolder parses the JSON array stored under "key"+position in meMap into AdModel
 * objects. It then either fills the slider through setGameSlider or hands the models to a nested
 * list or grid adapter. List and grid headers pass the row title and its raw JSON to
 * MoreAppActivity through SavedData static fields, while taps on slides and grid cells log an
 * analytics event tagged with Type and open the app's store page.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.support.exitpage.MoreAppActivity;
import com.android.support.exitpage.model.AdModel;
import com.android.support.exitpage.model.SavedData;
import com.android.support.exitpage.view.ExpandableHeightGridView;
import com.android.support.exitpage.view.ExpandableHeightListView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    /**
     * One title per row, spacer rows included; its size is the item count.
     */
    ArrayList<String> titleList;
    /**
     * Maps "key"+position to the JSON text for that row; spacer rows are never looked up.
     */
    HashMap<String, String> meMap = new HashMap<String, String>();
    Typeface typefaceB;
    /**
     * Fixed at construction as titleList.size() - 1, so titleList must keep its size while the
     * adapter is in use.
     */
    int lastIndex = 0;
    /**
     * Label that prefixes analytics events and is passed on to the item adapters.
     */
    String Type = "";

    public GameMainRecyclerAdapter(Context ctx, ArrayList<String> titleList, HashMap<String, String> meMap, String type) {
        this.meMap = meMap;
        this.titleList = titleList;
        this.context = ctx;
        this.typefaceB = Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        lastIndex = titleList.size() - 1;
        Type = type;
    }

    /**
     * Holder for the slider row; only the root view is kept, and setGameSlider looks up the slider
     * and indicator inside it on each bind.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder {
        View v;

        public SliderViewHolder(View v) {
            super(v);
            this.v = v;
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
        View v;

        public SpaceViewHolder(View v) {
            super(v);

            this.v = itemView;
        }


    }

    /**
     * Holder for the bottom spacer row; nothing is bound into it.
     */
    class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {
        View v;

        public ExtraSpaceViewHolder(View v) {
            super(v);

            this.v = itemView;
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // the last row is always the extra bottom space
        if (viewType == lastIndex) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_exit_item_extra_space, parent, false);
            return new ExtraSpaceViewHolder(v3);
        }

        // This switch runs only after the lastIndex test: with five titles row 4 becomes the
        // spacer instead of the list, and with three titles row 2 is the spacer, so no slider
        // appears.
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_top_space_layout, parent, false);
                return new SpaceViewHolder(v1);

            // Only position 2 gets the slider layout.
            case 2:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_game_slider, parent, false);
                return new SliderViewHolder(v2);
            case 4:
                View v4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_comon_list, parent, false);
                return new ListViewHolder(v4);

            default:
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lib_exit_layout_comon_grid, parent, false);
                return new GridViewHolder(v5);
        }


    }


    /**
     * Rebuilds the slider in view1 from Daily3Data. Existing slides are cleared first, since
     * rebinding the same holder would otherwise add them again. Then one slide is added per app,
     * showing its icon URL and described by its index.
     */
    public void setGameSlider(final Context con, final View view1, final ArrayList<AdModel> Daily3Data) {
        SliderLayout homeSlider = (SliderLayout) view1.findViewById(R.id.slider);
        homeSlider.removeAllSliders();

        PagerIndicator custom_indicator = (PagerIndicator) view1.findViewById(R.id.custom_indicator);
        homeSlider.setCustomIndicator(custom_indicator);

        for (int i = 0; i < Daily3Data.size(); i++) {

            final SliderAdapter textSliderView = new SliderAdapter(con, Daily3Data.get(i));
            // Copied into a final local so the click listener captures this iteration's index.
            final int finalI = i;


            textSliderView
                    .image(Daily3Data.get(i).getAppIconUrl())
                    .description("" + i)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView sliderView) {
                            // The same text is logged as name, type and id: Type "Game" and app
                            // "Foo" give "Game Click Foo".
                            Answers.getInstance().logContentView(new ContentViewEvent()
                                    .putContentName("" + Type + " Click " + Daily3Data.get(finalI).getAppName())
                                    .putContentType("" + Type + " Click " + Daily3Data.get(finalI).getAppName())
                                    .putContentId("" + Type + " Click " + Daily3Data.get(finalI).getAppName()));
                            try {
                                // The market: scheme is tried first; if no activity handles it,
                                // the web URL from allURL.URL_GOOGLE_PLAY_SHARE plus the package
                                // name is opened, and any other exception shows a toast.
                                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Daily3Data.get(finalI).getAppPkg())));

                            } catch (ActivityNotFoundException anfe) {
                                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allURL.URL_GOOGLE_PLAY_SHARE + Daily3Data.get(finalI).getAppPkg())));
                            } catch (Exception e) {
                                Toast.makeText(con, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                            }


                        }
                    });


            homeSlider
                    .addSlider(textSliderView);
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Spacer rows carry no data and are left as inflated.
        if (position != lastIndex && position != 0) {
            final ArrayList<AdModel> mainData = new ArrayList<AdModel>();

            JSONArray jArray = null;


            try {
                // A parse failure is swallowed and leaves jArray null, so the loop adds nothing
                // and the row binds an empty list.
                jArray = new JSONArray(this.meMap.get("key" + position));
            } catch (JSONException e) {
            }

            Random random = new Random();

            for (int i = 0; jArray != null && i < jArray.length(); i++) {
                JSONObject jo = null;
                try {
                    // An element that does not parse as an object leaves jo null and is skipped by
                    // the check below.
                    jo = new JSONObject(jArray.get(i).toString());
                } catch (JSONException e) {
                }
                if (jo == null) {
                    continue;
                }
                try {

                    // A missing required field makes getString throw and drops only this entry;
                    // size, rating, downloads and version are drawn at random from SavedData on
                    // each bind, and each array must be non-empty for nextInt.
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


            switch (holder.getItemViewType()) {
                case 2:
                    final SliderViewHolder sliderViewHolder1 = (SliderViewHolder) holder;
                    // The slider row gets no title or header click; mainData goes straight to
                    // setGameSlider, so an absent or unparsable entry leaves the slider with no
                    // slides.
                    setGameSlider(context, sliderViewHolder1.v, mainData);
                    break;


                case 4:
                    final ListViewHolder listViewHolder4 = (ListViewHolder) holder;

                    MaterialRippleLayout materialRippleLayout4 = (MaterialRippleLayout) listViewHolder4.v.findViewById(R.id.header_view);
                    materialRippleLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SavedData.PsdTitle = "" + titleList.get(position);
                            // The view type equals position, so this reads the same key the row
                            // was bound from; the data reaches MoreAppActivity through static
                            // fields rather than intent extras.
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
                            // Keeps the parent from intercepting the gesture so the nested list
                            // can receive it; returning false leaves the event for the list to
                            // handle.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                    });
                    listViewHolder4.listview.setExpanded(true);


                    // A new item adapter is built on every bind from the freshly parsed list.
                    listViewHolder4.listview.setAdapter(new HomeAdapterListItem(context, mainData, Type));

                    break;
                default:
                    // Reached for rows 1, 3 and any row from 5 up that is not last, which
                    // onCreateViewHolder gave a GridViewHolder.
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
                    // HomeAdapterGridItem shows each app as a cell and opens its store page on
                    // tap.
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
        // Each position is its own type, so holders are reused only for the same position, and
        // onCreateViewHolder can pick the layout from the position alone.
        return position;
    }


}
