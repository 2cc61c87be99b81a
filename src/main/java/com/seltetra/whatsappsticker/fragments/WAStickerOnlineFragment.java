/*
 * Shows a paged two-column grid of online sticker packs from a remote service, with a search mode
 * driven by local broadcasts. onCreateView builds the grid and requests page one. Reaching the end
 * of the grid requests the next page, and a "sticker_search" broadcast either runs a search or,
 * after a delay, restarts from page one. Both request paths turn each returned pack into a
 * WAEmojiModel, mark whether it is whitelisted, and append it to stickerItems, the list the
 * adapter is built on. The scroll listener, the retry buttons and the callbacks share the flags
 * isLoading, isRequestPending, isEnded and currentPage, which decide which request may start.
 */
package com.seltetra.whatsappsticker.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.ItemStickerClickListener;
import com.seltetra.models.DeleteEvent;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Connectivity;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;
import com.seltetra.whatsappsticker.activities.WAStickerDetailInfoActivity;
import com.seltetra.whatsappsticker.adapter.WAStickerPreviewAdapter;
import com.seltetra.whatsappsticker.helper.WhitelistCheck;
import com.seltetra.whatsappsticker.models.WAEmojiModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.base.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.WaFragmentOnlineStickerlistBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WAStickerOnlineFragment extends Fragment implements ItemStickerClickListener {
    /**
     * Scratch list for one store page. On each response fetchStickerStore replaces it, fills it
     * with that page's packs, then appends them to stickerItems. Because it is static, every
     * instance of this fragment shares it.
     */
    public static ArrayList<WAEmojiModel> waEmojiModels;
    /**
     * In this fragment it is only read by the log line in onResume.
     */
    public static boolean isRefreshNeeded;
    /**
     * Set at the end of onCreateView, and both retry handlers ignore clicks until then.
     */
    public boolean isViewReady = false;  // Flag to track if the view is ready
    /**
     * Set when either request starts and cleared in its callbacks. Retry clicks are ignored while
     * it is set, and the scroll listener resets the page-one flags only when it is clear.
     */
    public boolean isRequestPending = false; // Flag to track if a request is pending
    public WaFragmentOnlineStickerlistBinding binding;
    /**
     * True from onCreateView until the next request starts, so the first request shows the full
     * shimmer instead of the small progress bar.
     */
    public boolean isInitialLoad;
    /**
     * Next store page to request, starting at 1. fetchStickerStore's callback advances it to the
     * server's page plus one, and a search or refresh sets it back to 1.
     */
    public int currentPage = 1;
    /**
     * Set only when a request returns an unsuccessful response. While it is true the scroll
     * listener requests no more pages, except on page 1 with no request pending.
     */
    public boolean isEnded = false;
    /**
     * True while a request is in flight, which stops the scroll listener and refreshData from
     * starting another store request.
     */
    public boolean isLoading = false;
    /**
     * Every pack shown so far, in arrival order. It is final, so each adapter built by
     * setupRecycler is given this same list object and refreshes clear it in place.
     */
    public final ArrayList<WAEmojiModel> stickerItems;
    public GridLayoutManager gridLayoutManager;
    public WAStickerPreviewAdapter previewAdapter;
    public Context appContext;
    /**
     * Screen name sent with the analytics event logged on item clicks.
     */
    public String screenName = WAStickerOnlineFragment.class.getSimpleName();
    /**
     * Packs built from the latest search response. When checkStringValue accepts the search key,
     * the grid is switched to an adapter over this list alone.
     */
    public ArrayList responseList;
    /**
     * Last search term acted on. It is compared ignoring case to skip repeated searches, and
     * cleared in onDestroy.
     */
    public String searchKey = "";
    /**
     * Last term that triggered a search or refresh. The delayed refresh compares it with case, so
     * a repeat refresh for the same non-empty term does nothing.
     */
    public String refreshKey = "";

    public WAStickerOnlineFragment() {
        this.stickerItems = new ArrayList<>();
    }

    /**
     * Listens on the "sticker_search" action registered in registerSearchReceiver. An intent may
     * carry search_key, refresh_data or both, and each is handled on its own.
     */
    public final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String search_key = intent.getStringExtra("search_key");
            String refresh_data = intent.getStringExtra("refresh_data");

            if (search_key != null) {
                Log.e("StickerSearch", "onReceive: ------search_key--------" + search_key);
                // Searches when the term differs ignoring case, or when no term is kept yet.
                // Example: with "Cat" kept, an incoming "cat" is skipped; with "" kept, any term
                // searches.
                if (!searchKey.equalsIgnoreCase(search_key) || searchKey.isEmpty()) {
                    searchKey = search_key;
                    refreshKey = search_key;
                    // A search always restarts at page 1, and that value is passed to the request
                    // as its page number.
                    currentPage = 1;
                    GetStickersPack_forSearch(currentPage, search_key);
                }
            }

            if (refresh_data != null) {

                Log.e("StickerSearch", "onReceive: -------refresh_data-------" + refresh_data);

                // The refresh runs 1000 ms later, and the key check happens only then, so it sees
                // any search that arrived in between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Here the match is case-sensitive, unlike the search check. An equal
                        // non-empty key means the term was already searched or refreshed, so
                        // nothing runs.
                        if (!refreshKey.equals(refresh_data) || refreshKey.isEmpty()) {
                            searchKey = refreshKey = refresh_data;
                            refreshData();
                        }
                    }
                }, 1000);
            }
        }
    };


    /**
     * Wires the end-of-list pager and both retry buttons. onCreateView calls it once, after the
     * grid exists.
     */
    private void setupListeners() {
        binding.recycleEmojilist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check is posted to the view's queue, so it runs after this scroll callback
                // returns rather than inside it.
                recyclerView.post(() -> checkPagination());
            }

            // Loads the next page only when the last completely visible item is at or past the
            // adapter's last position. Example: with 10 items, a last fully visible index of 9
            // gives 9 <= 9, so it loads. With no items both positions are -1, so the
            // firstVisibleItemPosition >= 0 test fails and an empty grid never pages.
            private void checkPagination() {
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                int firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();

                Log.w("StickerPaging", "onScrolled: totalItemCount =" + (totalItemCount - 1));
                Log.w("StickerPaging", "onScrolled: lastVisibleItem =" + lastVisibleItem);
                Log.w("StickerPaging", "onScrolled: firstVisibleItemPosition =" + firstVisibleItemPosition);

                Log.w("StickerPaging", "onScrolled: is_totalItemCount =" + ((totalItemCount - 1) <= lastVisibleItem));
                Log.w("StickerPaging", "onScrolled: is_firstVisibleItemPosition =" + (firstVisibleItemPosition >= 0));


                if (totalItemCount - 1 <= lastVisibleItem && firstVisibleItemPosition >= 0) {
                    Log.w("StickerPaging", "onScrolled: ");
                    Log.w("StickerPaging", "mLoading: " + !isLoading);
                    Log.w("StickerPaging", "isEnded: " + !isEnded);
                    // On page 1 with no request in flight, stale flags from an earlier end or
                    // failure are cleared so the first page can always be requested.
                    if (currentPage == 1 && !isRequestPending) {
                        isLoading = false;
                        isEnded = false;
                    }

                    // The page number is taken from currentPage, which the previous store response
                    // has already advanced.
                    if (!isLoading && !isEnded) {
                        Log.w("StickerPaging", "ifOnScrolled: ");
                        waEmojiModels.clear();
                        waEmojiModels = new ArrayList<>();
                        fetchStickerStore(currentPage);
                        Log.w("StickerPaging", "GetStickersPack_Service:2  ");
                    }
                }
            }
        });

        binding.clNoInternetlayout.mrlRefresh.setOnClickListener(this::onNoInternetRetry);
        binding.clNoDatalayout.mrlServerRefresh.setOnClickListener(this::onServerRetry);
    }

    /**
     * Retry from the no-network screen. It is ignored until the view is ready or while a request
     * is pending. When connected, it sends "enable_search_bar" with "stickerRefresh" through the
     * context's sendBroadcast (not the local manager), then restarts from page one with the
     * shimmer showing.
     */
    private void onNoInternetRetry(View v) {
        if (!isViewReady || isRequestPending) {
            return;
        }
        if (Connectivity.isConnected(getActivity())) {

            Intent intent = new Intent("enable_search_bar");
            intent.putExtra("search", "stickerRefresh");
            requireContext().sendBroadcast(intent);

            hideNetworkErrorLayout();
            binding.slStickerLoading.setVisibility(View.VISIBLE);
            binding.slStickerLoading.startShimmer();
            refreshData();
        } else {
            showNetworkErrorLayout();
        }
    }

    /**
     * Restarts the listing from page one: it clears the shown packs, shows the shimmer, requests
     * page 1 unless a load is in flight, and rebuilds the grid. The request is queued before
     * setupRecycler, and its callback reads previewAdapter when it runs, so it notifies the
     * adapter built here.
     */
    private void refreshData() {
        currentPage = 1;
        stickerItems.clear();
        binding.slStickerLoading.setVisibility(View.VISIBLE);
        binding.slStickerLoading.startShimmer();

        if (!isLoading) {
            fetchStickerStore(currentPage);
        }
        Log.w("StickerPaging", "refreshData: 3");
        setupRecycler();
    }

    /**
     * Creates a new static scratch list, a 2-column GridLayoutManager and a new
     * WAStickerPreviewAdapter over stickerItems, then posts a scroll to the top. The scroll
     * listener reads gridLayoutManager, so it follows the manager set here.
     */
    private void setupRecycler() {
        waEmojiModels = new ArrayList<>();
        binding.recycleEmojilist.setNestedScrollingEnabled(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recycleEmojilist.setLayoutManager(gridLayoutManager);
        binding.recycleEmojilist.setHasFixedSize(true);
        binding.recycleEmojilist.setNestedScrollingEnabled(true);

        previewAdapter = new WAStickerPreviewAdapter(appContext, stickerItems, this);
        binding.recycleEmojilist.setAdapter(previewAdapter);
        binding.recycleEmojilist.post(this::scrollToTop);
    }

    /**
     * Requests one page of search results for key. identifier is the page number and "10" is the
     * page size. Unlike fetchStickerStore, it never advances currentPage.
     */
    public void GetStickersPack_forSearch(final int identifier, final String key) {
        isRequestPending = true;
        binding.clNoDatalayout.clServerError.setVisibility(View.GONE);
        // The full shimmer shows for the first load or when recovering from the no-network screen.
        // Otherwise the small progress bar shows, unless a load already in flight is showing it.
        if (isInitialLoad || binding.clNoInternetlayout.clNoNetwork.getVisibility() == View.VISIBLE) {
            binding.slStickerLoading.setVisibility(View.VISIBLE);
            binding.slStickerLoading.startShimmer();
            isInitialLoad = false;
        } else {
            if (!isLoading) {
                binding.relativeLayout1.setVisibility(View.VISIBLE);
                binding.smallProgressBar.setVisibility(View.VISIBLE);
            }
        }
        isLoading = true;
        Call<WAEmojiModel> call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(getActivity())).getStickerSearchData(
                UtilsKt.getSticker_Data(appContext),
                key,
                String.valueOf(identifier),
                "10",
                CommonExtKt.getAppVersion(appContext),
                ContextExtKt.getCountryCode(appContext),
                CommonExtKt.getDeviceVersion(appContext),
                CommonExtKt.getRegionName(appContext));
        call.enqueue(new Callback<WAEmojiModel>() {
            @Override
            public void onFailure(Call<WAEmojiModel> call, Throwable t) {
                Log.w("msg", "onFailure sticker search== " + t.getMessage());
                isEnded = false;
                isLoading = false;
                isRequestPending = false;
                // The error screen replaces the grid only when it is empty. With packs already
                // shown, a failed request just hides the spinner.
                if (stickerItems.size() <= 0) {
                    showNetworkErrorLayout();
                }
                binding.smallProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<WAEmojiModel> call, Response<WAEmojiModel> response) {
                try {
                    isLoading = false;

                    binding.relativeLayout1.setVisibility(View.GONE);
                    binding.smallProgressBar.setVisibility(View.GONE);
                    binding.slStickerLoading.setVisibility(View.GONE);
                    binding.slStickerLoading.stopShimmer();

                    // Makes sure the sticker folder exists; File.mkdir creates only the last level
                    // of the path.
                    File f = new File(CommonExtKt.getStickerFilePath(getActivity()));
                    responseList = new ArrayList<>();
                    if (!f.exists()) {
                        f.mkdir();
                    }

                    isRequestPending = false;
                    binding.recycleEmojilist.setItemAnimator(new DefaultItemAnimator());
                    if (response != null && (response.isSuccessful())) {
                        ArrayList<WAEmojiModel.Emoji> stickerList = response.body().getObjNewStickerList();
                        // An empty result shows the no-sticker screen but leaves isEnded false, so
                        // scrolling can ask again.
                        if (stickerList.size() == 0) {
                            isEnded = false;
                            showNoStickerLayout();
                        }
                        if (stickerList.size() > 0) {
                            for (int i = 0; i < stickerList.size(); i++) {
                                stickerList.get(i).getId();
                                String _id = stickerList.get(i).get_id();
                                String name = stickerList.get(i).getName();
                                String big_preview = stickerList.get(i).getBig_preview();
                                String small_preview = stickerList.get(i).getSmall_preview();
                                String zip_data = stickerList.get(i).getZip_data();
                                int sticker_count = stickerList.get(i).getSticker_count();
                                boolean is_new = stickerList.get(i).getIs_new();
                                boolean is_hot = stickerList.get(i).getIs_hot();
                                boolean is_active = stickerList.get(i).getIs_active();
                                boolean is_premium = stickerList.get(i).getIs_premium();

                                String stickerDownLoadFolderName = UtilsKt.getFolderNameFromUrl(zip_data);

                                // A pack is whitelisted when WhitelistCheck accepts the folder
                                // name taken from its zip URL, or when a folder with that name
                                // already exists under the sticker path.
                                boolean isWhiteListed = WhitelistCheck.isWhitelisted(appContext, stickerDownLoadFolderName) || new File(CommonExtKt.getStickerFilePath(appContext) + File.separator + stickerDownLoadFolderName + File.separator).exists();
                                responseList.add(new WAEmojiModel(_id, name, small_preview, big_preview, zip_data, sticker_count, is_active, is_new, is_hot, is_premium, isWhiteListed));
                            }
                            // Search results are appended to whatever stickerItems already holds,
                            // so earlier store pages stay in that list.
                            stickerItems.addAll(responseList);
                            if (stickerItems.size() != 0) {
                                previewAdapter.notifyDataSetChanged();
                            }
                            if (stickerItems.size() == 0) {
                                showNoStickerLayout();
                            } else {
                                hideNetworkErrorLayout();
                            }

                        }
                        // When checkStringValue accepts the key, the grid switches to an adapter
                        // over responseList, so only this response's packs are shown. stickerItems
                        // still holds everything appended.
                        if (CommonExtKt.checkStringValue(key)) {
                            Log.w("msg", "-----------------------------" + responseList.size());
                            previewAdapter = new WAStickerPreviewAdapter(getActivity(), responseList, WAStickerOnlineFragment.this);
                            binding.recycleEmojilist.setAdapter(previewAdapter);
                        }
                    } else {
                        // An unsuccessful HTTP response marks the list ended, which stops scroll
                        // paging until a page-1 reset.
                        isEnded = true;
                        isLoading = false;
                        Log.w("msg", "onResponse:GetStickersPack_forSearch isEnded");

                        if (stickerItems.size() <= 0) {
                            showNoStickerLayout();
                        }
                    }

                    // Runs after whichever branch above was taken, on whichever adapter is current
                    // at that point.
                    previewAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Any exception while handling the response, such as a missing body, is
                    // treated as no data. The no-sticker screen shows only if nothing is listed,
                    // and paging is not ended.
                    Log.w("msg", "onException == " + e.getMessage());
                    isEnded = false;
                    isLoading = false;
                    Log.w("StickerPaging", "onResponse:GetStickersPack_forSearch exception isEnded ");
                    if (stickerItems.size() <= 0) {
                        showNoStickerLayout();
                    }
                    Log.w("msg", "onException 111 == " + e.getMessage());

                }
                binding.smallProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the detail screen for item, passing its position and the pack as Gson JSON;
     * onActivityResult matches request code 456. It returns a null of type Unit so it can serve as
     * the Kotlin callback given to paywallRedirection.
     */
    public final Unit openStickerDetail(int position, WAEmojiModel item) {
        Intent intent = new Intent(appContext, WAStickerDetailInfoActivity.class);
        Gson gson = new Gson();
        intent.putExtra("POSITION", position);
        intent.putExtra("stickerModel", gson.toJson(item));
        startActivityForResult(intent, 456);
        return null;
    }

    /**
     * Requests one page of the sticker store with page size "10". The currentPage parameter
     * shadows the field: the request uses the parameter, while the first log line and the
     * callback's page update use the field.
     */
    public final void fetchStickerStore(final int currentPage) {

        Log.w("StickerPaging", "GetStickersPack_Service:_____lastThemeCount_____ " + this.currentPage);
        Log.w("StickerPaging", "GetStickersPack_Service:_____arrayList_____ " + stickerItems);
        Log.w("StickerPaging", "GetStickersPack_Service:_____Identifier_____ " + currentPage);

        isRequestPending = true;
        binding.clNoDatalayout.clServerError.setVisibility(View.GONE);
        if (isInitialLoad || binding.clNoInternetlayout.clNoNetwork.getVisibility() == View.VISIBLE) {
            binding.slStickerLoading.setVisibility(View.VISIBLE);
            binding.slStickerLoading.startShimmer();
            isInitialLoad = false;
        } else {
            if (!isLoading) {
                binding.relativeLayout1.setVisibility(View.VISIBLE);
                binding.smallProgressBar.setVisibility(View.VISIBLE);
            }
        }
        isLoading = true;

        Call<WAEmojiModel> call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(appContext)).getStickerStoreData(UtilsKt.getSticker_Data(appContext), String.valueOf(currentPage), "10", ContextExtKt.getCountryCode(appContext), CommonExtKt.getDeviceVersion(appContext), CommonExtKt.getAppVersion(appContext), CommonExtKt.getRegionName(appContext));
        call.enqueue(new Callback<WAEmojiModel>() {
            @Override
            public void onFailure(Call<WAEmojiModel> call, Throwable t) {
                Log.w("getNewStickerStoreData", "onFailure == " + t.getMessage());
                isEnded = false;
                isLoading = false;
                isRequestPending = false;
                if (stickerItems.size() <= 0) {
                    showNetworkErrorLayout();
                }
                binding.smallProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<WAEmojiModel> call, Response<WAEmojiModel> response) {
                Log.w("getNewStickerStoreData", "onResponse== " + response);
                binding.relativeLayout1.setVisibility(View.GONE);
                binding.smallProgressBar.setVisibility(View.GONE);
                binding.slStickerLoading.setVisibility(View.GONE);
                binding.slStickerLoading.stopShimmer();
                isLoading = false;

                File f = new File(CommonExtKt.getStickerFilePath(appContext));
                waEmojiModels = new ArrayList<>();
                responseList = new ArrayList<>();
                if (!f.exists()) {
                    f.mkdir();
                }

                isRequestPending = false;
                binding.recycleEmojilist.setItemAnimator(new DefaultItemAnimator());
                if (response.isSuccessful()) {

                    WAEmojiModel emojiModel = response.body();
                    ArrayList<WAEmojiModel.Emoji> stickerList = emojiModel.getObjNewStickerList();
                    // Moves to the page after the one returned while it is within the total.
                    // Example: page 2 of 5 sets currentPage to 3; page 6 of 5 leaves it unchanged.
                    if (emojiModel.getPage() <= emojiModel.getTotalPage()) {
                        WAStickerOnlineFragment.this.currentPage = emojiModel.getPage() + 1;
                    }

                    // A null list neither ends paging nor changes the grid.
                    if (stickerList == null) {
                        isEnded = false;
                    }

                    if (stickerList != null && stickerList.size() > 0) {
                        for (int i = 0; i < stickerList.size(); i++) {
                            String _id = stickerList.get(i).get_id();
                            String name = stickerList.get(i).getName();
                            String big_preview = stickerList.get(i).getBig_preview();
                            String small_preview = stickerList.get(i).getSmall_preview();
                            String zip_data = stickerList.get(i).getZip_data();
                            int sticker_count = stickerList.get(i).getSticker_count();
                            boolean is_new = stickerList.get(i).getIs_new();
                            boolean is_hot = stickerList.get(i).getIs_hot();
                            boolean is_active = stickerList.get(i).getIs_active();
                            boolean is_premium = stickerList.get(i).getIs_premium();

                            String stickerDownLoadFolderName = UtilsKt.getFolderNameFromUrl(zip_data);
                            boolean isWhiteListed = WhitelistCheck.isWhitelisted(appContext, stickerDownLoadFolderName) || new File(CommonExtKt.getStickerFilePath(appContext) + File.separator + stickerDownLoadFolderName + File.separator).exists();
                            // Each page's packs are collected in the static scratch list, then
                            // appended to stickerItems in one step.
                            WAStickerOnlineFragment.waEmojiModels.add(new WAEmojiModel(_id, name, small_preview, big_preview, zip_data, sticker_count, is_active, is_new, is_hot, is_premium, isWhiteListed));
                        }
                        stickerItems.addAll(WAStickerOnlineFragment.waEmojiModels);
                        if (stickerItems.size() != 0) {
                            previewAdapter.notifyDataSetChanged();
                        }
                        if (stickerItems.size() == 0) {
                            showNoStickerLayout();
                        } else {
                            hideNetworkErrorLayout();
                        }
                    }
                } else {
                    // Only an unsuccessful HTTP response ends paging. onFailure leaves isEnded
                    // false, so a later scroll tries again.
                    isEnded = true;
                    isLoading = false;
                    Log.w("StickerPaging", "onResponse: isEnded ");
                    if (stickerItems.size() <= 0) {
                        showNoStickerLayout();
                    }
                }
                // Notifies the adapter on every response, covering the branches that skip the
                // earlier notify.
                previewAdapter.notifyDataSetChanged();
                binding.smallProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stores the attaching context, which is used later for API parameters, adapters, files
        // and preferences.
        appContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WaFragmentOnlineStickerlistBinding.inflate(inflater, container, false);

        Log.w("msg", "WAStickerOnlineFragment onCreateView ");

        isInitialLoad = true; // Flag to track first load
        // Setup RecyclerView and Adapter
        setupRecycler();
        Log.w("StickerPaging", "onCreateView: isEnded >>>>>" + !isEnded);
        Log.w("StickerPaging", "onCreateView: " + !isLoading);
        // Trigger the first page load
        if (!isEnded && !isLoading) {
            if (Utils.isNetworkAvailable(getActivity())) {
                fetchStickerStore(currentPage);
                Log.w("StickerPaging", "GetStickersPack_Service:1 ");
            } else {
                showNetworkErrorLayout();
            }
        }
        // Keeps the small progress bar container hidden at start, since the first request shows
        // the shimmer instead.
        binding.relativeLayout1.setVisibility(View.GONE);

        setupListeners();

        // From here on, search and refresh broadcasts are handled; the receiver is unregistered in
        // onDestroy.
        registerSearchReceiver();
        isViewReady = true; // Mark view as ready

        // A stored DEVICE_SIZE below 1280 hides the illustrations on both error screens; 1280 and
        // above shows them.
        if (PreferenceManager.getIntData(requireContext(), PreferenceKeys.DEVICE_SIZE) < 1280) {
            binding.clNoInternetlayout.ivNoNetworkError.setVisibility(View.GONE);
            binding.clNoDatalayout.ivServerError.setVisibility(View.GONE);
        } else {
            binding.clNoInternetlayout.ivNoNetworkError.setVisibility(View.VISIBLE);
            binding.clNoDatalayout.ivServerError.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    /**
     * EventBus delivers this on the main thread. For a deleted path, it clears the whitelisted
     * mark of the first pack whose name, with spaces removed, equals the file name ignoring case.
     * Example: a path ending in "mypack" matches a pack named "My Pack".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteEvent event) {
        if (!TextUtils.isEmpty(event.getPath())) {
            File file = new File(event.getPath());
            Log.w("msg", "onFragmentResult file " + file.getName());
            if (stickerItems != null) {
                for (int i = 0; i < stickerItems.size(); i++) {
                    String localStickerData = stickerItems.get(i).getName_sticker().replace(" ", "");
                    if (file.getName().equalsIgnoreCase(localStickerData)) {
                        stickerItems.get(i).isWhitelisted = false;
                        previewAdapter.notifyItemChanged(stickerItems.indexOf(stickerItems.get(i)));
                        Log.w("msg", "onFragmentResult file Name(): " + localStickerData);
                        break;
                    }
                }
            } else {
                Log.w("msg", "onFragmentResult null ");
            }
        }
    }

    /**
     * Clears both search keys, so the next search with any term runs. It then unregisters the
     * search receiver and stops Glide for the host activity unless that activity is finishing.
     * Exceptions from either teardown step are only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchKey = "";
        refreshKey = "";
        try {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(searchReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!getActivity().isFinishing()) {
            try {
                Glide.with(getActivity())
                        .onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * When offline, it only shows a toast. Otherwise it saves STICKER_FROM_FIREBASE as false, logs
     * a view event, and hands openStickerDetail to paywallRedirection as the callback.
     */
    @Override
    public void onItemStickerClick(int position, WAEmojiModel item) {

        if (Utils.isNetworkConnected(getActivity())) {

            PreferenceManager.saveData(appContext, PreferenceKeys.STICKER_FROM_FIREBASE, false);

            Log.w("msg", "onItemClick :" + position);
            try {

                Bundle bundle = new Bundle();

                // The event value is "p" for locked packs or "s" otherwise, followed by the name
                // lowercased with spaces turned into underscores. Example: a locked "My Pack"
                // gives "p_my_pack".
                String type = stickerItems.get(position).getIsLock() ? "p" : "s";
                bundle.putString(getString(R.string._name), type + "_" + stickerItems.get(position).getName_sticker().replace(" ", "_").toLowerCase());
                AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(R.string.sticker_view), bundle, false);


                PaywallRedirectionKt.paywallRedirection(requireActivity(), getString(R.string.sticker_view), () -> openStickerDetail(position, item));

            } catch (Exception e) {

                Log.w("msg", "Exception :" + e.getMessage());
            }
        } else {
            Toast.makeText(getActivity(), getString(my.photo.picture.keyboard.keyboard.theme.R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public final void scrollToTop() {
        binding.recycleEmojilist.scrollToPosition(0);
    }

    /**
     * Empties the static scratch list, then replaces it with a new empty list.
     */
    public void clearData() {
        waEmojiModels.clear();
        waEmojiModels = new ArrayList<>();
    }

    /**
     * Shows the grid and hides both error screens; it leaves the shimmer as it is.
     */
    public void hideNetworkErrorLayout() {
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.GONE);
        binding.recycleEmojilist.setVisibility(View.VISIBLE);
        binding.clNoDatalayout.clServerError.setVisibility(View.GONE);
    }

    /**
     * Handles the detail screen's result for request 456. If the returned POSITION (0 when absent)
     * is still within stickerItems, that row is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 456) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int position = data.getIntExtra("POSITION", 0);
                Log.w("msg", "onActivityResult : " + position);
                if (stickerItems.size() > position) {
                    UtilsKt.getFolderNameFromUrl(stickerItems.get(position).getSticker_zipdata_sticker());
                    previewAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg", "isrefreshneeded== " + isRefreshNeeded);
        Log.e("StickerSearch", "onResume: ----------------WAStickerOnlineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("StickerSearch", "onPause: ----------------WAStickerOnlineFragment");
    }

    /**
     * Registers with the local broadcast manager for "sticker_search", matching the unregister in
     * onDestroy.
     */
    public void registerSearchReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).
                registerReceiver(searchReceiver, new IntentFilter("sticker_search"));
    }

    /**
     * Network error state: shows the no-network screen, hides the grid and the server screen, and
     * stops the shimmer.
     */
    public void showNetworkErrorLayout() {
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.VISIBLE);
        binding.recycleEmojilist.setVisibility(View.GONE);
        binding.clNoDatalayout.clServerError.setVisibility(View.GONE);

        binding.slStickerLoading.setVisibility(View.GONE);
        binding.slStickerLoading.stopShimmer();
    }

    /**
     * No-data state: shows the server/no-data screen and hides the grid and the no-network screen.
     * It does not touch the shimmer.
     */
    public void showNoStickerLayout() {
        binding.clNoDatalayout.clServerError.setVisibility(View.VISIBLE);
        binding.recycleEmojilist.setVisibility(View.GONE);
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.GONE);
    }

    public void showServerErrorLayout() {
        binding.clNoInternetlayout.clNoNetwork.setVisibility(View.GONE);
        binding.recycleEmojilist.setVisibility(View.GONE);
        binding.clNoDatalayout.clServerError.setVisibility(View.VISIBLE);
    }

    /**
     * Retry from the no-data screen. It uses the same guards as onNoInternetRetry but sends no
     * search-bar broadcast; when offline it switches to the network error screen.
     */
    public final void onServerRetry(View v) {
        if (!isViewReady || isRequestPending) {
            // Ignore button click if view is not ready or request is pending
            return;
        }
        if (Connectivity.isConnected(getActivity())) {
            binding.slStickerLoading.setVisibility(View.VISIBLE);
            binding.slStickerLoading.startShimmer();
            refreshData();
        } else {
            showNetworkErrorLayout();
        }
    }
}
