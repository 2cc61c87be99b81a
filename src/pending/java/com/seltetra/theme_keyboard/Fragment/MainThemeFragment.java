/*
 * Shows the keyboard themes as five swipeable tabs in a ViewPager, with a MagicIndicator tab strip
 * above it. onCreateView inflates the layout, optionally logs a screen event, loads the header
 * image, attaches a FragmentStatePagerAdapter, builds the tab strip and then picks the starting
 * tab from connectivity and stored preferences. The adapter and the tab strip both take their tab
 * count and names from tabNames, so the two stay in step. onPageSelected logs one analytics event
 * for each tab the user opens.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.ColorFlipPagerTitleView;

import java.util.Arrays;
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

public class MainThemeFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Index order must match the switch in getItem: 0 My themes, 1 Trending, 2 New, 3 Animated, 4
     * Category. A name added here without a matching case gets a TrendingThemeFragment through the
     * default branch.
     */
    String[] tabNames = new String[]{"MY THEMES", "TRENDING", "NEW", "ANIMATED", "CATEGORY"};
    /**
     * Set only by the one-argument constructor and passed to MyThemeFragment for page 0; it stays
     * null when the no-argument constructor is used.
     */
    public Context mContext;
    private MagicIndicator magicIndicator;
    /**
     * Arrays.asList gives a fixed-size list backed by tabNames, so the tab strip reads the same
     * names as the adapter; calling add or remove on it throws UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(tabNames);
    private ViewPager pager;
    private MyPagerAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    ImageView iv_top_bg;

    public MainThemeFragment() {
    }

    @SuppressLint("ValidFragment")
    public MainThemeFragment(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_theme, container, false);
        pager = (ViewPager) root.findViewById(R.id.viewPager);
        iv_top_bg = (ImageView) root.findViewById(R.id.iv_top_bg);
        // Keeps this fragment instance across configuration changes, so fields such as mContext
        // survive.
        setRetainInstance(true);
        // Logging runs only when the flag is set, and any exception from Answers is swallowed so
        // analytics cannot stop the view from being created.
        if (FabricLogKey.isLogAviable) {
            try {
                Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Activity_Log)
                        .putCustomAttribute(FabricLogKey.Activity_Tag, FabricLogKey.Activity_Theme));
            } catch (Exception e) {
            }
        }
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getActivity().getSharedPreferences(PreferenceKeys.THEME_PREFS, 0);
        edit = prefs.edit();
        try {
            Glide.with(getActivity())
                    .load(R.drawable.title_bg)
                    .into(iv_top_bg);
        }catch (Exception e){
            e.printStackTrace();
        }

        // This fragment's child manager is used here, so the pages follow this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // The limit of 6 is larger than the five pages, so every page stays created once the pager
        // has built it.
        pager.setOffscreenPageLimit(6);
        // It is registered before the starting tab is chosen below, so that choice also passes
        // through onPageSelected.
        pager.setOnPageChangeListener(this);
        initMagicIndicator7(root);

        // Offline opens tab 0. Online, the first run finds "get_ThemeFirst" missing, which reads
        // as true; it clears the flag and opens "frist_time_tab_index", which defaults to 1
        // (Trending). Later runs open "second_time_tab_index", which defaults to 2 (New).
        if (isNetworkConnected()) {
            if (prefs.getBoolean("get_ThemeFirst", true)) {
                edit.putBoolean("get_ThemeFirst", false);
                // commit writes to disk synchronously, so the first-run flag is stored before the
                // tab is chosen.
                edit.commit();
                pager.setCurrentItem(prefs.getInt("frist_time_tab_index", 1));
            } else {
                pager.setCurrentItem(prefs.getInt("second_time_tab_index", 2));
            }
        } else {
            pager.setCurrentItem(0);
        }

        return root;
    }

    /**
     * Pages leaving the offscreen range are destroyed and their state is saved, and getItem builds
     * a new fragment whenever the pager needs one.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // This determines the fragment for each tab
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new MyThemeFragment(mContext);
                case 1:
                    return new TrendingThemeFragment();
                case 2:
                    return new NewThemeFragment();
                case 3:
                    return new AnimatedThemeFragment();
                case 4:
                    return new CategoryThemeFragment();
                default:
                    // Not reached while getCount returns 5.
                    return new TrendingThemeFragment();
            }
        }

        // This determines the number of tabs
        @Override
        public int getCount() {
            return tabNames.length;
        }

        // This determines the title for each tab
        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return tabNames[position].toUpperCase();
        }

    }

    /**
     * Any reported active network counts as connected; the method does not check whether that
     * network is actually connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }

    /**
     * The tab count and titles come from mDataList. Clicking a title moves the pager, and the bind
     * at the end moves the strip when the user swipes, so the two stay synchronised in both
     * directions.
     */
    private void initMagicIndicator7(View root) {
        magicIndicator = (MagicIndicator) root.findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // Converts 11dp to pixels for the screen density; for example, at density 3.0 this
                // gives 33px on each side.
                int padding = UIUtil.dip2px(context, 11);
                colorFlipPagerTitleView.setPadding(padding, 0, padding, 0);
                colorFlipPagerTitleView.setTextSize(15f);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps the position of its own title.
                        pager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The line's leading edge speeds up and its trailing edge slows down, which
                // stretches the line during a move between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#736bff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each position from 0 to 4 sends the same event name with a tab-specific attribute; any
        // other position logs nothing, and failures are ignored.
        if (FabricLogKey.isLogAviable) {
            try {
                if (position == 0) {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Par_Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Par_Theme_Tab_Click_Tag, FabricLogKey.Par_My_Theme_Tab));
                } else if (position == 1) {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Par_Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Par_Theme_Tab_Click_Tag, FabricLogKey.Par_Trending_Tab));
                } else if (position == 2) {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Par_Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Par_Theme_Tab_Click_Tag, FabricLogKey.Par_New_Tab));
                } else if (position == 3) {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Par_Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Par_Theme_Tab_Click_Tag, FabricLogKey.Par_Animated_Tab));
                } else if (position == 4) {
                    Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Par_Theme_Tab_Click)
                            .putCustomAttribute(FabricLogKey.Par_Theme_Tab_Click_Tag, FabricLogKey.Par_Category_Tab));
                }
            } catch (Exception e) {
            }
        }
        // Sets the pager to the position it has just selected, so the current page stays the same.
        pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
