/*
 * Hosts a five-column grid of effect themes that is filled from DiyEffectApi, and switches between
 * the list, a no-network panel and a server-error panel. After the view is created, the views are
 * bound, the list and adapter are built, and the first page is requested; the request's callbacks
 * toggle the progress bar and panels and fill the shared static list. When the app is not ad-free,
 * entries go into a staging list and are appended on success; when it is ad-free, they are written
 * straight into the shared list. Becoming visible pushes a title and tab setting to the host
 * DiyActivity.
 */
package com.seltetra.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.Interfaces.EffectInterface;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.adapters.EffectListDIYAdapter;
import com.seltetra.apiservice.DiyEffectApi;
import com.seltetra.models.CustomBgTitle;
import com.seltetra.models.EffectThemeModel;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class EffectThemeFragment extends Fragment {

    public RecyclerView recyclerView;
    public EffectListDIYAdapter adapter;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public String page = "1";
    /**
     * Static, so every instance of this fragment shares one list; setupList replaces it through
     * clearData before building the adapter over it.
     */
    public static ArrayList<EffectThemeModel> finalmodel = new ArrayList<>();
    /**
     * Staging list used when the app is not ad-free: preload and add fill it, and onsccess appends
     * it to finalmodel.
     */
    public ArrayList dataList = new ArrayList<>();
    public View noDataLayout;
    public ArrayList titleList;
    public View noNetworkLayout;
    public ImageView noNetworkImage;
    public MaterialRippleLayout refreshLayout, serverRefreshLayout;

    @SuppressLint("ValidFragment")
    public EffectThemeFragment(DiyActivity.effectCallback EffectCallBack) {
    }

    public EffectThemeFragment() {
    }

    /**
     * Needs bindViews to have run, since it uses recyclerView and the fetch callbacks use the
     * progress bar and panels.
     */
    private void setupList() {
        // Five columns with vertical scrolling; with 12 effects this gives three rows of 5, 5 and
        // 2.
        layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // The adapter is built only while attached to an activity, and the cast requires that
        // activity to be a BaseActivity.
        if (getActivity() != null) {
            clearData();
            adapter = new EffectListDIYAdapter((BaseActivity) getActivity(),
                    finalmodel, EffectThemeFragment.class.getSimpleName());
            recyclerView.setAdapter(adapter);
        }

        // Runs even when getActivity() is null; getDensityQualifier then catches the failure and
        // returns "xhdpi".
        loadData(page, getDensityQualifier(getActivity()));
    }

    private void bindViews(View rootView) {
        progressBar = rootView.findViewById(R.id.progress);
        noNetworkLayout = rootView.findViewById(R.id.clNoInternetlayout);
        refreshLayout = noNetworkLayout.findViewById(R.id.mrlRefresh);
        noDataLayout = rootView.findViewById(R.id.clNoDatalayout);
        serverRefreshLayout = noDataLayout.findViewById(R.id.mrlServerRefresh);

        recyclerView = rootView.findViewById(R.id.rvEffectList);
        noNetworkImage = rootView.findViewById(R.id.ivNoNetworkError);
    }

    private void setClickListeners() {
        refreshLayout.setOnClickListener(this::onRefreshClick);
        serverRefreshLayout.setOnClickListener(this::onServerRefreshClick);

    }

    /**
     * Sends the page number and density qualifier to DiyEffectApi; the callbacks below are the
     * only code that changes the progress bar, the panels and the lists during a fetch.
     */
    private void loadData(String page, String imagesViewId) {
        new DiyEffectApi().getDataFromServer(getActivity(), page, imagesViewId, new EffectInterface() {
            @Override
            public void onsccess() {
                progressBar.setVisibility(View.GONE);
                hideNetwordErrorLayout();
                // In ad-free mode, preload and add write to finalmodel directly and leave dataList
                // empty, so this appends entries only in the other mode.
                finalmodel.addAll(dataList);

                // The adapter is notified only when finalmodel has at least one entry.
                if (finalmodel.size() != 0) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onfailed() {
                progressBar.setVisibility(View.GONE);
                showServerErrorLyout();
            }

            @Override
            public void onNetfailed() {
                progressBar.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }

            @Override
            public void preload() {
                progressBar.setVisibility(View.VISIBLE);
                hideNetwordErrorLayout();
                // Makes sure the effect directory exists; mkdir creates only the last path
                // segment, not missing parents.
                File bgFile = new File(CommonExtKt.getEffectFilePath(getActivity()));
                // A fresh staging list on each load, so entries from an earlier attempt are not
                // appended twice.
                dataList = new ArrayList<>();
                if (!bgFile.exists()) {
                    bgFile.mkdir();
                }

                // In both modes an entry with empty fields comes first in this load's data; in
                // ad-free mode finalmodel is also emptied, so that entry ends up at index 0.
                if (!StaticMethod.checkIsAppAdFree(getActivity())) {
                    dataList.add(new EffectThemeModel("", "", "", "", false));
                } else {
                    finalmodel.clear();
                    finalmodel.add(new EffectThemeModel("", "", "", "", false));
                }
            }

            @Override
            public void add(ArrayList foldername) {
                // The cast is unchecked, so an element that is not an EffectThemeModel throws
                // ClassCastException during the loop.
                for (EffectThemeModel image : (ArrayList<EffectThemeModel>) foldername) {
                    if (!StaticMethod.checkIsAppAdFree(getActivity())) {
                        dataList.add(image);
                    } else {
                        finalmodel.add(image);
                    }
                }
            }
        });
    }

    /**
     * Replaces both lists with new objects instead of clearing them.
     */
    private void clearData() {
        dataList = new ArrayList<>();
        finalmodel = new ArrayList<>();
    }

    /**
     * Maps screen density to an image folder qualifier: 320 or less gives "xhdpi", 640 or more
     * gives "xxxhdpi", and anything in between (for example 480) gives "xxhdpi".
     */
    public final String getDensityQualifier(Activity context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            if (density <= 320)
                return "xhdpi";
            else if (density >= 640)
                return "xxxhdpi";
            return "xxhdpi";
        } catch (Exception e) {
            // Any failure, including a null context, falls back to the lowest qualifier.
            return "xhdpi";
        }
    }

    /**
     * Neither retry handler checks connectivity first; both request the same page again.
     */
    public final void onRefreshClick(View v) {
        loadData(page, getDensityQualifier(getActivity()));
    }

    public final void onServerRefreshClick(View v) {
        loadData(page, getDensityQualifier(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_effectheme, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupList();
        setClickListeners();
    }

    /**
     * The cast requires the host to be a DiyActivity, or a ClassCastException is thrown.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (isAdded() && requireContext() != null) {
            titleList = new ArrayList<>();
            titleList.add(new CustomBgTitle(getString(R.string.key_press_popup).toUpperCase(), "from_effect"));
            Log.w("msg", "effect getActivity : " + getActivity());
            if (getActivity() != null) {
                ((DiyActivity) getActivity()).settitle_Bg(titleList);
                ((DiyActivity) getActivity()).showTabSetting("from_effect", 0);
                ((DiyActivity) getActivity()).hideDiyhintText();
            }
        }
        // Runs on every call, whether the fragment is shown or hidden, and even when it is not
        // added.
        StaticMethod.fragSettingvisible = false;
    }

    /**
     * Hides the error image only while the no-network panel is showing.
     */
    public void goneIvNoNetworkError() {
        if (noNetworkLayout.getVisibility() == View.VISIBLE && noNetworkImage.getVisibility() == View.VISIBLE) {
            noNetworkImage.setVisibility(View.GONE);
        }
    }

    /**
     * The list and the two error panels are kept mutually exclusive: each of these three methods
     * shows exactly one of them.
     */
    public void hideNetwordErrorLayout() {
        noNetworkLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void showServerErrorLyout() {
        noNetworkLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    public void showNetwordErrorLayout() {
        noNetworkLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error image again only while the no-network panel is visible and the image is
     * hidden.
     */
    public void visibleIvNoNetworkError() {
        if (noNetworkLayout.getVisibility() == View.VISIBLE && noNetworkImage.getVisibility() == View.GONE) {
            noNetworkImage.setVisibility(View.VISIBLE);
        }
    }
}
