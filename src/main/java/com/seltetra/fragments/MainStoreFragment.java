/*
 * Hosts a store screen whose four pages (fonts, wallpapers, stickers, GIFs) sit in a ViewPager2
 * linked to a TabLayout with custom tab views. onCreateView binds the views, then setupViewPager
 * builds the titles, adapter and tab mediator, picks a start page from the launching intent, and
 * registers a listener. On each tab selection the listener restyles the tab, hides the keyboard,
 * asks the host to switch its search bar to that section and logs an event. restoreSelectedTab
 * then uses preference flags to choose the page, and runs again whenever the fragment is shown
 * after being hidden.
 */
package com.seltetra.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.store.instafont.InstaFontsFragment;
import com.seltetra.wallpaper.fragment.WallpaperStoreFragment;
import com.seltetra.whatsappsticker.fragments.WAStickerOnlineFragment;

import java.util.Arrays;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.ViewExtKt;

public class MainStoreFragment extends Fragment {
    /**
     * Used as the tag for the analytics event sent on each tab selection.
     */
    public String logTag= MainStoreFragment.class.getSimpleName();
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Its size sets the adapter's page count, so every page needs an entry here.
     */
    public List<String> tabTitleList;
    public ViewPagerAdapter pagerAdapter;
    public String[] tabTitles;

    public MainStoreFragment() {
        Log.e("MYLOG", "MainStoreFragment: -------");

    }
    /**
     * Must run before setupViewPager, which uses both views right away.
     */
    private void bindViews(View view) {
        viewPager= view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tlStore);
    }
    private void setupViewPager() {
        tabTitles = new String[]{
                getString(R.string.insta_fonts),
                getString(R.string.wallpaper),
                getString(R.string.sticker),
                getString(R.string.gif)
        };


        // Arrays.asList gives a fixed-size list backed by tabTitles, so it cannot be added to or
        // removed from.
        tabTitleList = Arrays.asList(tabTitles);

        // The adapter is bound to this fragment's child fragment manager and lifecycle.
        pagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive off screen.
        viewPager.setOffscreenPageLimit(1);

        // Connect tabs with viewPager
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();

        int pos = 0;
        // The extra "wall_flg" gives the start page, 0 if absent; an extra of 1 opens the
        // wallpaper page and tab 1 is styled as selected below.
        if(getActivity().getIntent() != null) {
            pos = getActivity().getIntent().getIntExtra("wall_flg", 0);
            Log.w("msg", "setupViewPager pos: " + pos);
            viewPager.setCurrentItem(pos);
        }

        // Highlight the initially selected tab
        TabLayout.Tab firstTab = tabLayout.getTabAt(pos);
        // The tab listener is not yet registered when the start page is set, so the selected tab's
        // bold font and title color must be applied here by hand.
        if (firstTab != null) {
            applyTabStyle(
                    firstTab,
                    ResourcesCompat.getFont(getActivity(), com.example.rateusexitdialog.R.font.roboto_bold),
                    ResourcesCompat.getColor(getResources(), my.photo.picture.keyboard.keyboard.theme.R.color.main_title_color, null)
            );
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                applyTabStyle(
                        tab,
                        ResourcesCompat.getFont(tab.view.getContext(), my.photo.picture.keyboard.keyboard.theme.R.font.font_bold),
                        ResourcesCompat.getColor(MainStoreFragment.this.getResources(), my.photo.picture.keyboard.keyboard.theme.R.color.main_title_color, null)
                );
                // Every selection, including the default case, runs the same three steps: enable
                // the host's search bar for the section, keep its log tag, then log one event.
                StaticMethod.hideKeyboard(getActivity());
                String scoreBoardLog = "";
                switch (tab.getPosition()) {
                    case 0:
                        // If the host is not a ListOnlineThemeActivity, the failed cast is caught
                        // and the same section key goes out as an "enable_search_bar" broadcast
                        // with a "search" extra instead.
                        try {
                             ((ListOnlineThemeActivity) getActivity()).enableSearchBar("insta_fonts");
                        }catch (Exception e) {
                            Intent intent = new Intent("enable_search_bar");
                            intent.putExtra("search", "insta_fonts");
                            requireContext().sendBroadcast(intent);
                        }
                        scoreBoardLog = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_insta_font);
                        break;
                    case 1:
                        // The custom view comes from configureTab. Picking the wallpaper tab hides
                        // its dot and saves show_wallpaper_dot as false, so tabs built later no
                        // longer show it.
                        AppCompatImageView dotView = tab.getCustomView().findViewById(R.id.ivDot);
                        dotView.setVisibility(View.GONE);
                        dotView.clearAnimation();
                        PreferenceManager.saveData(requireContext(), "show_wallpaper_dot", false);
                        try {
                            ((ListOnlineThemeActivity) getActivity()).enableSearchBar("unsplash_wallpaper");
                        }catch (Exception e) {
                            Intent intent = new Intent("enable_search_bar");
                            intent.putExtra("search", "unsplash_wallpaper");
                            requireContext().sendBroadcast(intent);
                        }
                        scoreBoardLog = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_wallpaper);
                        break;
                    case 2:
                        try {
                             ((ListOnlineThemeActivity) getActivity()).enableSearchBar("sticker");
                        }catch (Exception e) {
                            Intent intent = new Intent("enable_search_bar");
                            intent.putExtra("search", "sticker");
                            requireContext().sendBroadcast(intent);
                        }
                        scoreBoardLog=getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_sticker);
                        break;
                    case 3:
                        try {
                            ((ListOnlineThemeActivity) getActivity()).enableSearchBar("gif");
                        }catch (Exception e) {
                            Intent intent = new Intent("enable_search_bar");
                            intent.putExtra("search", "gif");
                            requireContext().sendBroadcast(intent);
                        }
                        scoreBoardLog=getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_gif);
                        break;
                    // Positions run from 0 to 3 only, so this branch mirrors case 0 as a fallback.
                    default:
                        try {
                            ((ListOnlineThemeActivity) getActivity()).enableSearchBar("insta_fonts");
                        }catch (Exception e) {
                            Intent intent = new Intent("enable_search_bar");
                            intent.putExtra("search", "insta_fonts");
                            requireContext().sendBroadcast(intent);
                        }
                        scoreBoardLog=getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.tag_insta_font);
                        break;
                }


                // The event name is the store_click_ string followed by the section tag chosen
                // above.
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.store_click_)+ scoreBoardLog, new Bundle(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab that loses selection goes back to the regular font and the grey subtitle
                // color.
                applyTabStyle(tab,ResourcesCompat.getFont(tab.view.getContext(), my.photo.picture.keyboard.keyboard.theme.R.font.font_regular), ResourcesCompat.getColor(getResources(), R.color.grey_subtitle, null));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                applyTabStyle(tab,ResourcesCompat.getFont(tab.view.getContext(), my.photo.picture.keyboard.keyboard.theme.R.font.font_bold), ResourcesCompat.getColor(getResources(), my.photo.picture.keyboard.keyboard.theme.R.color.main_title_color, null));

            }
        });
        // Runs after the listener is registered, so a page change made here also restyles the tabs
        // and logs through onTabSelected. Each branch sets the current page, so its choice
        // replaces the one taken from the intent extra.
        restoreSelectedTab();

    }

    public final void restoreSelectedTab() {
        // Flags are checked in a fixed order: FromHomeScreen opens page 1, isForInstaFont page 0,
        // isForSticker page 2, otherwise page 0. FromHomeScreen and isForInstaFont are reset to
        // false once used, so each applies once.
        if (PreferenceManager.getBooleanData(requireContext(), "FromHomeScreen")) {
            Log.e("MYLOG", "onHiddenChanged: if------2");
            viewPager.setCurrentItem(1);
            PreferenceManager.saveData(requireContext(), "FromHomeScreen", false);
            try {
                ((ListOnlineThemeActivity) getActivity()).enableSearchBar("unsplash_wallpaper");
            }catch (Exception e) {
                Intent intent = new Intent("enable_search_bar");
                intent.putExtra("search", "unsplash_wallpaper");
                requireContext().sendBroadcast(intent);
            }
        } else if (PreferenceManager.getBooleanData(requireContext(), PreferenceKeys.isForInstaFont)) {
            viewPager.setCurrentItem(0);
            PreferenceManager.saveData(requireContext(), PreferenceKeys.isForInstaFont, false);
            try {
                ((ListOnlineThemeActivity) getActivity()).enableSearchBar("insta_fonts");
            }catch (Exception e) {
                Intent intent = new Intent("enable_search_bar");
                intent.putExtra("search", "insta_fonts");
                requireContext().sendBroadcast(intent);
            }
        } else if (PreferenceManager.getBooleanData(requireContext(), PreferenceKeys.isForSticker)) {
            Log.e("MYLOG", "onHiddenChanged: else------2");
            viewPager.setCurrentItem(2);
            try {
                ((ListOnlineThemeActivity) getActivity()).enableSearchBar("sticker");
            }catch (Exception e) {
                Intent intent = new Intent("enable_search_bar");
                intent.putExtra("search", "sticker");
                requireContext().sendBroadcast(intent);
            }
        }else {
            // With no flag set the store falls back to the fonts page and the fonts search bar.
            viewPager.setCurrentItem(0);
            PreferenceManager.saveData(requireContext(), PreferenceKeys.isForInstaFont, false);
            try {
                ((ListOnlineThemeActivity) getActivity()).enableSearchBar("insta_fonts");
            }catch (Exception e) {
                Intent intent = new Intent("enable_search_bar");
                intent.putExtra("search", "insta_fonts");
                requireContext().sendBroadcast(intent);
            }
        }
    }

    /**
     * Inflates store_custom_tab for every tab and fills its title from tabTitleList at the same
     * position. The blinking dot shows only on position 1, and only while show_wallpaper_dot is
     * true, which is also its value when never saved.
     */
    public final void configureTab(@NonNull com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // Use custom tab view

        tab.setCustomView(R.layout.store_custom_tab);
        TextView textView = tab.getCustomView().findViewById(R.id.tvTabName);
        AppCompatImageView dotView = tab.getCustomView().findViewById(R.id.ivDot);
        if (PreferenceManager.getBooleanData(requireContext(), "show_wallpaper_dot",true) && position == 1) {
            dotView.setVisibility(View.VISIBLE);
            dotView.startAnimation(ViewExtKt.loadBlinkingAnimation(getContext()));
        } else {
            dotView.setVisibility(View.GONE);
        }

        textView.setText(tabTitleList.get(position));
    }

    /**
     * Depends on the custom view set in configureTab, since the title TextView is looked up inside
     * it.
     */
    private void applyTabStyle(TabLayout.Tab tab, Typeface font,int color) {
        TextView textView = ((TextView)tab.getCustomView().findViewById(R.id.tvTabName));
        textView.setTypeface(font);
        textView.setTextColor(color);
    }

    public class ViewPagerAdapter extends FragmentStateAdapter{

        public ViewPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 and any position outside 1 to 3 get a fonts page, so a title added
            // without a matching case would show InstaFontsFragment.
            switch (position) {
                case 0:
                default:
                    return new InstaFontsFragment();
                case 1:
                    return new WallpaperStoreFragment();
                case 2:
                    return new WAStickerOnlineFragment();
                case 3:
                    return new GifFragment();

            }
        }

        @Override
        public int getItemCount() {
            // The page count follows the title list, which holds four entries.
            return tabTitleList.size();
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main_store, container, false);
        Log.e("MYLOG", "onCreateView: ----");
        // Views must be bound before setupViewPager, and both run here because getString and
        // requireContext need the fragment attached.
        bindViews(rootView);
        setupViewPager();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does nothing beyond logging; when the fragment is shown again, restoreSelectedTab
        // applies any flag set while it was hidden.
        if (hidden) {
            Log.e("MYLOG", "onHiddenChanged: if");

        } else {
            restoreSelectedTab();
            Log.e("MYLOG", "onHiddenChanged: else");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MYLOG", "onResume: 000000000");

    }

}
