/*
 * Shows a five-column grid of fonts loaded from DiyFontApi, with a "Default" entry at the top,
 * plus no-network and server-error panels that have retry buttons. onCreateView binds the views,
 * builds the list and adapter (starting a fetch unless loaded is true) and wires the retry
 * buttons. The fetch callbacks append fonts to fontList, which the adapter displays, and switch
 * between the progress bar, the list and the error panels. When shown, the fragment sets static
 * text flags and pushes color, size, shadow and suggested-color tabs to the host DiyActivity.
 */
package com.seltetra.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.Interfaces.FontInterface;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.adapters.FontThemeAdapter;
import com.seltetra.apiservice.DiyFontApi;
import com.seltetra.models.CustomBgTitle;
import com.seltetra.models.FontFreeModel;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FontThemeFragment extends Fragment {
    public RecyclerView recyclerView;
    public FontThemeAdapter adapter;
    public ProgressBar progressBar;
    /**
     * The list handed to the adapter; setupList replaces it before the adapter is built, and later
     * additions go into that same object.
     */
    public ArrayList fontList = new ArrayList();
    public View rootView;
    public MaterialRippleLayout refreshLayout=null;
    public MaterialRippleLayout serverRefreshLayout;
    public View noNetworkLayout;
    /**
     * When false, setupList starts a fetch; otherwise it only refreshes an existing adapter.
     */
    public boolean loaded = false;
    public String page = "1";
    public ArrayList titleList;
    public View noDataLayout;
    public ImageView noNetworkImage;

    @SuppressLint("ValidFragment")
    public FontThemeFragment() {
    }


    /**
     * Needs bindViews to have run first, because it uses the recycler view, the progress bar and
     * the panels.
     */
    private void setupList() {
        fontList = new ArrayList();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is built only while the fragment is added, and the cast requires the host
        // activity to be a BaseActivity.
        if (isAdded() && requireActivity() != null) {
            clearData();
            adapter = new FontThemeAdapter(((BaseActivity) getActivity()), fontList,
                    FontThemeFragment.class.getSimpleName());
            recyclerView.setAdapter(adapter);
        }

        if (!loaded) {
            hideNetwordErrorLayout();
            progressBar.setVisibility(View.VISIBLE);
            // The "Default" entry is added after the adapter takes fontList, so it sits at index
            // 0, ahead of every fetched font.
            fontList.add(new FontFreeModel("Default", "online", "", "", "", false));
            loadData(page);
        } else if (adapter != null && isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rvFontList);
        progressBar = rootView.findViewById(R.id.progress);

        noNetworkLayout = rootView.findViewById(R.id.clNoInternetlayout);
        refreshLayout = noNetworkLayout.findViewById(R.id.mrlRefresh);
        noDataLayout = rootView.findViewById(R.id.clNoDatalayout);
        serverRefreshLayout = noDataLayout.findViewById(R.id.mrlServerRefresh);
        noNetworkImage = rootView.findViewById(R.id.ivNoNetworkError);
    }

    private void setClickListeners() {
        refreshLayout.setOnClickListener(this::onNetworkRetryClick);
        serverRefreshLayout.setOnClickListener(this::onServerRefreshClick);

    }

    /**
     * The add callback only appends to fontList; the adapter is told about the new entries only in
     * onsccess.
     */
    private void loadData(String page) {
        new DiyFontApi().getDataFromServer(getActivity(), page, new FontInterface() {
            @Override
            public void onsccess() {
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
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
            }

            @Override
            public void add(ArrayList foldername) {
                // Unchecked cast: any element that is not a FontFreeModel throws
                // ClassCastException partway through, leaving the earlier fonts already added.
                for (FontFreeModel image : (ArrayList<FontFreeModel>) foldername) {
                    fontList.add(image);
                }
            }
        });
    }

    private void clearData() {
        fontList = new ArrayList<>();
    }

    /**
     * Retries only if Utils.isNetworkAvailable reports a connection; otherwise nothing changes and
     * the no-network panel stays visible.
     */
    private void onNetworkRetryClick(View view) {
        boolean networkAvail = Utils.isNetworkAvailable(getActivity());
        if (networkAvail){
            hideNetwordErrorLayout();
            progressBar.setVisibility(View.VISIBLE);
            loadData(page);
        }
    }

    /**
     * Unlike the network retry, this refetches without checking connectivity.
     */
    private void onServerRefreshClick(View view) {
        hideNetwordErrorLayout();
        progressBar.setVisibility(View.VISIBLE);
        loadData(page);
    }

    /**
     * Binding and list setup happen here, so the views exist before setMenuVisibility or a retry
     * click uses them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_diy_font, container, false);
        bindViews(rootView);
        setupList();
        setClickListeners();
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only a visible, added fragment updates the host; hiding it leaves the static flags and
        // tabs as they are.
        if (isAdded() && requireContext() != null) {
            if (menuVisible) {
                titleList = new ArrayList<>();
                titleList.add(new CustomBgTitle(getString(R.string.color), "from_font"));
                titleList.add(new CustomBgTitle(getString(R.string.size), "from_font"));
                titleList.add(new CustomBgTitle(getString(R.string.shadow), "from_font"));
                titleList.add(new CustomBgTitle(getString(R.string.suggest_color), "from_font"));
                // These static flags are read elsewhere; both are set to true every time this tab
                // becomes visible.
                StaticMethod.isTextColor = true;
                StaticMethod.fragSettingvisible = true;
                // The cast requires the host to be a DiyActivity, or a ClassCastException is
                // thrown.
                if (getActivity() != null) {
                    ((DiyActivity) getActivity()).ShowDiySetting();
                    ((DiyActivity) getActivity()).settitle_Bg(titleList);
                    ((DiyActivity) getActivity()).showTabSetting("from_font", 0);
                }
            }
        }
    }

    public void goneIvNoNetworkError() {
        if (noNetworkLayout.getVisibility() == View.VISIBLE && noNetworkImage.getVisibility() == View.VISIBLE) {
            noNetworkImage.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the list, the no-network panel and the server-error panel is visible after
     * each of these three methods.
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
     * Restores the error image only while the no-network panel is visible and the image is gone.
     */
    public void visibleIvNoNetworkError() {
        if (noNetworkLayout.getVisibility() == View.VISIBLE && noNetworkImage.getVisibility() == View.GONE) {
            noNetworkImage.setVisibility(View.VISIBLE);
        }
    }
}
