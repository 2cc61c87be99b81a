/*
 * Shows wallpaper categories as swipeable tabs. When the device is online, onCreate starts a
 * background task that fetches a JSON category listing. The task's result is parsed on the main
 * thread into upper-cased tab titles and a list of wallpaper models, and the tab strip and
 * ViewPager adapter are then built from them. When there is no connection or the response is
 * empty, a toast appears and the no-network layout is shown. Resume and pause are forwarded to
 * MediationHelper.
 */
package com.seltetra.theme_keyboard.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.Utility.Utils;
import com.seltetra.theme_keyboard.adapter.WallpaperTabAdapter;
import com.seltetra.theme_keyboard.prefixAd.MediationHelper;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperActivity extends AppCompatActivity {

    private MaterialRippleLayout back_rel_layout;
    AppCompatImageView  BackButton;
    /**
     * Holds the distinct tab titles and is filled only in onPostExecute. Titles are upper-cased so
     * that case variants of one category share a single tab. The same list object is handed to
     * both the navigator adapter and WallpaperTabAdapter.
     */
    private List TabDataList=new ArrayList();
    /**
     * Holds one model per JSON entry, including entries whose category repeats. onPostExecute
     * replaces it with a fresh list before parsing.
     */
    private ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList = new ArrayList<>();
    private RelativeLayout relativeLayout;
    MaterialRippleLayout font_ripple_lay;

    @Override
    public void onResume() {
        super.onResume();

        MediationHelper.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so MediationHelper is told about both transitions of the activity
        // lifecycle.
        MediationHelper.onPause(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity_first);
        FabricLog.Log(FabricLogKey.Activity_Log, FabricLogKey.Activity_Tag, FabricLogKey.Activity_Wallpaper);

        // Reads the default display's size in pixels and divides each side by three with integer
        // division. For example, 1080x1920 gives width 360 and height 640.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        width = width / 3;
        height = height / 3;


        back_rel_layout = (MaterialRippleLayout) findViewById(R.id.back_rel_layout);
        BackButton = (AppCompatImageView) findViewById(R.id.BackButton);
        // Both the ripple container and the back image finish the activity, so a tap on either
        // area closes the screen.
        back_rel_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        BackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        relativeLayout = (RelativeLayout) findViewById(R.id.no_network);
        font_ripple_lay = (MaterialRippleLayout) findViewById(R.id.font_ripple_lay);

        // These views must be looked up before the task starts, because onPostExecute uses them
        // once the fetch completes.
        magic_indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // The request URL is the base URL followed by the category path. When offline nothing is
        // fetched, and the pager never receives an adapter.
        if (Utils.isNetworkConnected(this)) {
            new MyTask().execute(allURL.DefURL+allURL.getCategory);
        } else {
            Toast.makeText(WallpaperActivity.this, getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set in onCreate to one third of the display's pixel size. These are public static fields, so
     * they can be read without an instance.
     */
    public static int width,height;
    private MagicIndicator magic_indicator;
    private ViewPager viewpager;

    /**
     * Builds the tab strip from the given titles; CommonNavigator queries the adapter for the
     * count, each title view and the indicator. It is called only after the titles are collected,
     * and binding to viewpager keeps swipes and the tab strip in step.
     */
    private void initMagicIndicator(final List<String> tabDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of throwing.
                return tabDataList == null ? 0 : tabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.DKGRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(tabDataList.get(index));
                // A click selects the page with the same index, so title order must match the
                // adapter's page order; both orders come from TabDataList.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 20dp width set below. Sizes are
                // converted from dp to pixels so the line looks the same across screen densities.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The leading edge accelerates and the trailing edge decelerates with factor 2, so
                // the line stretches and then settles as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#736bff"));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    /**
     * Runs the fetch off the main thread. doInBackground receives the URL, and onPostExecute runs
     * on the main thread, where views may be updated.
     */
    class MyTask extends AsyncTask<String, Void, String> {

        private MyTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... params) {
            // Only the first parameter is read; onCreate passes exactly one URL.
            return Utils.getJSONString(params[0]);
        }


        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.w("msg", "result " + result);
            // A null or zero-length result is handled the same way as having no network.
            if (result != null && result.length() != 0) {
                try {

                    wallpaperCategorymodelArrayList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    // Each item in the "DIY_background" array must carry id, category, preview_img
                    // and background_img. A missing key throws JSONException, which ends the loop;
                    // models added before that point stay in the list, but no tabs or adapter are
                    // built.
                    JSONArray jsonArray = jsonObject.getJSONArray("DIY_background");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject json = jsonArray.getJSONObject(i);

                        // For example, categories "Love", "love" and "Nature" produce the tabs
                        // LOVE and NATURE, while all three entries go into the model list with
                        // their original case.
                        if (!TabDataList.contains(json.getString("category").toUpperCase())) {
                            TabDataList.add(json.getString("category").toUpperCase());
                            Log.w("msg", json.getString("category"));
                        }

                        wallpaperCategorymodelArrayList.add(new WallpaperCategorymodel(json.getInt("id"), json.getString("category"), json.getString("preview_img"), json.getString("background_img")));
                    }

                    if (TabDataList != null && wallpaperCategorymodelArrayList != null) {
                        try {

                            // The indicator is bound before the adapter is set. The adapter
                            // receives the same title list and every model, and
                            // WallpaperTabAdapter decides how the models are split into pages.
                            initMagicIndicator(TabDataList);
                            WallpaperTabAdapter tabAdapter = new WallpaperTabAdapter(getSupportFragmentManager(), TabDataList, wallpaperCategorymodelArrayList);
                            Log.w("msg", "Data Size " + wallpaperCategorymodelArrayList.size());
                            viewpager.setAdapter(tabAdapter);

                        } catch (Exception p) {
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                // This is the same message and layout shown by onCreate when no connection exists
                // before the fetch.
                Toast.makeText(WallpaperActivity.this, getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();
                relativeLayout.setVisibility(View.VISIBLE);
            }

        }
    }
}
