/*
 * Shows the wallpapers of one category in a three-column grid. When the view is created, the list
 * given to the constructor is filtered to entries whose category equals the tab name, ignoring
 * case, and the matches are copied into a fresh list. A blank entry may then be inserted for a
 * list ad, and the result is handed to the adapter. Built with the no-argument constructor, the
 * source list is null, so the grid is empty.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.PreferenceManager;

import com.seltetra.theme_keyboard.Model.WallpaperCategorymodel;
import com.seltetra.theme_keyboard.adapter.WallpaperDynamicFragmentAdapter;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Lint's check is suppressed because the data arrives through a constructor with arguments rather
 * than a Bundle.
 */
@SuppressLint("ValidFragment")
public class WallpaperDynamicFragment extends Fragment {

    private RecyclerView recyclerView;

    View view;
    /**
     * Filtered list, rebuilt on every onCreateView; this is what the adapter displays.
     */
    ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList;
    ArrayList<WallpaperCategorymodel> wallpaperCategorymodels;
    private WallpaperDynamicFragmentAdapter wallpaperDynamicFragmentAdapter;
    GridLayoutManager mLayoutManager;
    /**
     * Category name each entry is matched against.
     */
    String TabName;

    public WallpaperDynamicFragment() {
    }


    @SuppressLint("ValidFragment")
    public WallpaperDynamicFragment(String id, ArrayList<WallpaperCategorymodel> wallpaperCategorymodels) {
        this.wallpaperCategorymodels = wallpaperCategorymodels;
        this.TabName = id;
    }

    public static WallpaperDynamicFragment newInstance(String id, ArrayList<WallpaperCategorymodel> wallpaperCategorymodels) {
        return new WallpaperDynamicFragment(id, wallpaperCategorymodels);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.wallpaper_fragment_data, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // A new list on each view creation keeps a recreated view from showing entries twice.
        wallpaperCategorymodelArrayList = new ArrayList<>();
        if (wallpaperCategorymodels != null && wallpaperCategorymodelArrayList != null) {
            for (int i = 0; i < wallpaperCategorymodels.size(); i++) {
                // getCategory() must be non-null here; for example, "Nature" matches a TabName of
                // "nature".
                if (wallpaperCategorymodels.get(i).getCategory().equalsIgnoreCase(TabName)) {
                    wallpaperCategorymodelArrayList.add(new WallpaperCategorymodel(wallpaperCategorymodels.get(i).getId(),
                            wallpaperCategorymodels.get(i).getCategory(),
                            wallpaperCategorymodels.get(i).getPreview_img(),
                            wallpaperCategorymodels.get(i).getBackground_img()));
                }

            }
            // Placeholder entry at the third position for the list ad
            if (PreferenceManager.getStringData(getActivity(), "is_wallpaper_list_ad_enabled").equals("true")
                    && wallpaperCategorymodelArrayList.size() >= 2) {
                // Matches A, B, C become A, B, blank, C. With exactly two matches, index 2 equals
                // the size, so the blank is appended at the end. The size check keeps the index in
                // bounds.
                wallpaperCategorymodelArrayList.add(2, new WallpaperCategorymodel(0, "", "", ""));
            }
        }
        // The count includes the ad placeholder when one was inserted.
        Log.w("msg", "wallpaperCategorymodels " + TabName + " " + wallpaperCategorymodelArrayList.size());
        mLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        wallpaperDynamicFragmentAdapter = new WallpaperDynamicFragmentAdapter(getActivity(), wallpaperCategorymodelArrayList);

        // Every position, including the placeholder, takes one of the three columns.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(wallpaperDynamicFragmentAdapter);

        return view;
    }


}
