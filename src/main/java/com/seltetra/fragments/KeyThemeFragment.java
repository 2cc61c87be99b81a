/*
 * Shows keyboard key themes from DiyKeyApi in a five-column grid, with a full-screen progress bar,
 * a small progress layout, and separate panels for no internet and server errors. onCreateView
 * finds the views, then setupRecyclerView resets the list, attaches the adapter and starts the
 * first load; a scroll listener asks for another load once the last item is fully visible. Every
 * load goes through loadData, whose callbacks append results to themeList, toggle isLoading and
 * switch between the grid and the error panels. When this page becomes the visible menu page, it
 * hands transparency and height setting titles to the hosting DiyActivity.
 */
package com.seltetra.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.seltetra.Interfaces.DiykeyInterface;
import com.seltetra.activities.BaseActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.adapters.KeyThemeAdapter;
import com.seltetra.apiservice.DiyKeyApi;
import com.seltetra.models.CustomBgTitle;
import com.seltetra.models.KeyThemeModel;
import com.seltetra.staticData.StaticMethod;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class KeyThemeFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public MaterialRippleLayout refreshButton, serverRefreshButton;
    public KeyThemeAdapter adapter;
    public ProgressBar progressBar, loadingProgressBar;
    public View noInternetLayout, noDataLayout;
    public GridLayoutManager gridLayoutManager;
    /**
     * The adapter is built on this instance in setupRecyclerView, right after clearData replaces
     * it, so add() fills the same list the adapter shows.
     */
    public ArrayList<KeyThemeModel> themeList = new ArrayList<>();
    /**
     * dataLoaded and isLoading together gate both the first load and the scroll-triggered load;
     * preload sets isLoading true and the two failure callbacks set it false.
     */
    public boolean dataLoaded = false;
    public boolean isLoading = false;
    /**
     * Running total of models received across add callbacks, for example batches of 20 and 15 give
     * 35; clearData resets it to 0.
     */
    public int itemCount = 0;
    /**
     * Read by preload to decide whether the small progress layout appears; the scroll listener
     * sets it false before loading, so that layout is shown for those loads.
     */
    public boolean isLoadingMore = false;
    public RelativeLayout smallProgressBarLayout;
    /**
     * Page identifier passed unchanged to DiyKeyApi by every load; it starts at "1" and nothing in
     * this class reassigns it.
     */
    public String page = "1";
    public ImageView noNetworkErrorImage;
    public ArrayList<CustomBgTitle> bgTitles;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    @SuppressLint("ValidFragment")
    public KeyThemeFragment() {
    }

    /**
     * Both retry buttons are looked up inside their error panels, so each panel must be found
     * before its button.
     */
    private void initViews(View v) {
        recyclerView = v.findViewById(R.id.rvKeyList);
        noInternetLayout = v.findViewById(R.id.clNoInternetlayout);
        noNetworkErrorImage = v.findViewById(R.id.ivNoNetworkError);
        refreshButton = noInternetLayout.findViewById(R.id.mrlRefresh);
        progressBar = v.findViewById(R.id.progress);
        smallProgressBarLayout = v.findViewById(R.id.smallProgressBar);
        noDataLayout = v.findViewById(R.id.clNoDatalayout);
        serverRefreshButton = noDataLayout.findViewById(R.id.mrlServerRefresh);
        loadingProgressBar = v.findViewById(R.id.progreess);
    }

    /**
     * Both retry buttons hide the error panels, show the full-screen progress bar and reload the
     * current page; only the order of the first two steps differs.
     */
    private void setClickListeners() {
        refreshButton.setOnClickListener(view -> {
            hideNetwordErrorLayout();
            getProgressBar().setVisibility(View.VISIBLE);
            setPage(getPage());

        });
        serverRefreshButton.setOnClickListener(view -> {
            getProgressBar().setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
            setPage(getPage());
        });
    }

    private void setupRecyclerView() {
        // Tints the indeterminate drawable of loadingProgressBar grey by multiplying its colours.
        int iColor = Color.parseColor("#9B9B9B");
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(iColor, PorterDuff.Mode.MULTIPLY);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Posted so the scroll to the top runs after the RecyclerView has been laid out.
        recyclerView.post(() -> getRecyclerView().scrollToPosition(0));
        // The adapter is built only while attached, and the activity is cast to BaseActivity;
        // clearData runs first so the adapter gets a fresh, empty list.
        if (getActivity() != null) {
            clearData();
            adapter = new KeyThemeAdapter((BaseActivity) getActivity(), themeList,
                    KeyThemeFragment.class.getSimpleName());
            recyclerView.setAdapter(adapter);
        }
        // Because clearData has just cleared both flags when an activity is present, a new view
        // normally takes this branch; the else branch only restores the error panel or the grid
        // from the state it already holds.
        if ((!dataLoaded && !isLoading)) {
            hideNetwordErrorLayout();
            getProgressBar().setVisibility(View.VISIBLE);
            Log.w("msg", "oncreate== ");
            loadData(page);
        }else {
            if(themeList.isEmpty()){
                showNetwordErrorLayout();
            }else {
                getProgressBar().setVisibility(View.GONE);
                hideNetwordErrorLayout();
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted so the counts reflect the layout after this scroll. With 40 items and
                // position 39 fully visible, 39 <= 39 holds; firstVisibleItem is -1 when no item
                // is fully visible, which blocks the load.
                recyclerView.post(() -> {
                    int totalItemCount = getGridLayoutManager().getItemCount();
                    int lastVisibleItem = getGridLayoutManager().findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = getGridLayoutManager().findFirstCompletelyVisibleItemPosition();
                    if (totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0) {
                        if (!isLoading() && !isDataLoaded()) {
                            setLoadingMore(false);
                            setPage(getPage());
                        }
                    }
                });
            }
        });
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private KeyThemeAdapter getAdapter() {
        return adapter;
    }

    private boolean isDataLoaded() {
        return dataLoaded;
    }

    private boolean isLoadingMore() {
        return isLoadingMore;
    }

    private boolean isLoading() {
        return isLoading;
    }

    private GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    private int getItemCount() {
        return itemCount;
    }

    private ArrayList<KeyThemeModel> getThemeList() {
        return themeList;
    }

    private String getPage() {
        return page;
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private RelativeLayout getSmallProgressBarLayout() {
        return smallProgressBarLayout;
    }

    private void setLoadingMore(boolean b) {
        isLoadingMore = b;
    }

    private void setItemCount(int i) {
        itemCount = i;
    }

    private void setLoading(boolean b) {
        isLoading = b;
    }

    /**
     * Stores nothing; it only starts a load for the given page.
     */
    private void setPage(String s) {
        loadData(s);
    }

    /**
     * Each call creates a new DiyKeyApi, and the callbacks below change only this fragment's state
     * and views.
     */
    private void loadData(String s) {
        new DiyKeyApi().getDataFromServer(getActivity(), s, new DiykeyInterface() {
            @Override
            public void add(ArrayList keyThemeModels) {
                setItemCount(getItemCount() + keyThemeModels.size());
                // The callback passes a raw ArrayList, so each element is cast to KeyThemeModel
                // here.
                for (KeyThemeModel themeModel : (ArrayList<KeyThemeModel>) keyThemeModels) {
                    getThemeList().add(themeModel);
                }
                // The first theme is always offered for free
                getThemeList().get(0).setIsPremium(false);
            }

            @Override
            public void onNetfailed() {
                getProgressBar().setVisibility(View.GONE);
                setLoading(false);
                getSmallProgressBarLayout().setVisibility(View.GONE);
                if (getThemeList().size() == 0) {
                    showNetwordErrorLayout();
                }
            }

            @Override
            public void onfailed() {
                getProgressBar().setVisibility(View.GONE);
                getSmallProgressBarLayout().setVisibility(View.GONE);
                setLoading(false);
                if (getThemeList().size() == 0) {
                    showServerLayout();
                }else {
                    hideNetwordErrorLayout();
                }
            }

            @Override
            public void onsccess() {
                getProgressBar().setVisibility(View.GONE);
                getSmallProgressBarLayout().setVisibility(View.GONE);
                hideNetwordErrorLayout();
                // The whole data set is redrawn because add() may have appended any number of
                // items.
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void preload() {
                setLoading(true);
                if (!isLoadingMore()) {
                     getSmallProgressBarLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Assigns a new list instead of clearing the old one, so an adapter built before this call
     * keeps the earlier instance.
     */
    private void clearData() {
        themeList = new ArrayList<>();
        itemCount = 0;
        dataLoaded = false;
        isLoading = false;
    }

    /**
     * Acts only while the no-internet panel is showing, and only when the image is currently
     * visible.
     */
    public void goneIvNoNetworkError() {
        if(noInternetLayout.getVisibility() == View.VISIBLE && noNetworkErrorImage.getVisibility() == View.VISIBLE){
            noNetworkErrorImage.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three panel methods sets the grid, the no-internet panel and the no-data panel
     * together, so exactly one of them is visible afterwards.
     */
    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    public void showServerLayout() {
        recyclerView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The counterpart of goneIvNoNetworkError: the image is shown again only inside a visible
     * no-internet panel.
     */
    public void visibleIvNoNetworkError() {
        if(noInternetLayout.getVisibility() == View.VISIBLE && noNetworkErrorImage.getVisibility() == View.GONE){
            noNetworkErrorImage.setVisibility(View.VISIBLE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_diy_key, container, false);
        initViews(rootView);
        setupRecyclerView();
        setClickListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide requests tied to the activity are torn down only when the activity is not
        // finishing; any exception from Glide is ignored.
        if (!getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // isAdded is checked first, so requireContext is reached only while the fragment is
        // attached.
        if (!isAdded() || requireContext() == null) {
            return;
        }

        if (menuVisible) {
            bgTitles = new ArrayList<>();
            // Both settings titles carry the "from_key" tag, and the same tag is passed to
            // showTabSetting.
            bgTitles.add(new CustomBgTitle(getString(R.string.transparency), "from_key"));
            bgTitles.add(new CustomBgTitle(getString(R.string.height), "from_key"));

            // Static flag shared through StaticMethod, raised each time this page becomes the
            // visible one.
            StaticMethod.fragSettingvisible = true;
            // Titles are passed to DiyActivity before showTabSetting opens tab 0 under the same
            // "from_key" tag; the activity must be a DiyActivity or the cast fails.
            if (getActivity() != null){
                ((DiyActivity) getActivity()).settitle_Bg(bgTitles);
                ((DiyActivity) getActivity()).showTabSetting("from_key", 0);
                ((DiyActivity) getActivity()).ShowDiySetting();
                ((DiyActivity) getActivity()).hideDiyhintText();

            }


        }

    }


}
