/*
 * Builds the sticker screen as a two-page ViewPager, with StickerOnlineFragment first and
 * StickerDownloadFragment second, under a MagicIndicator tab strip. onCreateView inflates the
 * layout, logs an event, hides the top bar, installs the pager adapter and then builds the
 * indicator and binds it to the pager. Once bound, tab taps and swipes move together. The tab
 * labels come from tabNames, while the adapter's page titles come from string resources.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.theme_keyboard.Utility.FabricLog;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.view.ColorFlipPagerTitleViewWord;
import com.seltetra.theme_keyboard.view.SimplePagerTitleViewWord;

import java.util.ArrayList;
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

public class StickerMainFragment extends Fragment {
    MaterialRippleLayout stick_page_back;
    RelativeLayout layouttop;
    /**
     * Each tab's index is used directly as a page index, so this order must match the order of
     * addFragment calls in setupViewPager.
     */
    String[] tabNames = {"ONLINE", "DOWNLOADED"};
    private ViewPager viewPager;
    private View rootView;
    private MagicIndicator magicIndicator;
    /**
     * Arrays.asList returns a fixed-size list backed by tabNames, so the tab count here is 2.
     */
    private List<String> mDataList = Arrays.asList(tabNames);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_sticker_view_pager, container, false);
        FabricLog.Log(FabricLogKey.Activity_Log, FabricLogKey.Activity_Tag, FabricLogKey.Activity_Sticker);
        stick_page_back = rootView.findViewById(R.id.stick_page_back);
        layouttop = rootView.findViewById(R.id.layouttop);
        layouttop.setVisibility(View.GONE);

        viewPager = rootView.findViewById(R.id.viewpager);
        // The pager receives its adapter before the indicator is created and bound to it.
        setupViewPager(viewPager);
        magicIndicator = rootView.findViewById(R.id.tabs);
        initMagicIndicator7();
        return rootView;
    }

    private void initMagicIndicator7() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Sets where the selected title is kept when the strip scrolls: at 65% of the navigator's
        // width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between grey (normal) and near-black (selected). The final
                // index captured by the click listener sends each tab to its own page.
                SimplePagerTitleViewWord simplePagerTitleViewWord = new ColorFlipPagerTitleViewWord(context);
                simplePagerTitleViewWord.setText(mDataList.get(index));
                simplePagerTitleViewWord.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleViewWord.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleViewWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleViewWord;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line rather than matching the title width. The
                // accelerating start and decelerating end make the line's two edges move at
                // different rates during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors((Color.parseColor("#736bff")));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new StickerOnlineFragment(), getString(R.string.Online));
        adapter.addFragment(new StickerDownloadFragment(), getString(R.string.Saved));
        viewPager.setAdapter(adapter);
    }


// ViewPager Adapter Class
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * These parallel lists share indexes, and addFragment appends to both together so position
         * i refers to the same page in each.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when the manager holds no fragment for
            // that position, and it then receives the stored instance.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(Object object) {
            // With FragmentPagerAdapter, pages are detached and then found again by tag in the
            // fragment manager, so the same fragment instances are reattached rather than rebuilt.
            return POSITION_NONE;
        }
    }
}
