/*
 * Shows community keyboard themes for one tab as a paged two-column grid, fetching one page at a
 * time with Retrofit. getTrendingCommunityData requests the page named by currentPage, and its
 * callback moves currentPage forward. It then passes the returned list to getData, which turns
 * each theme into a CommunityCommonTabModel, interleaves ad placeholders and appends the result to
 * themeItems, the list given to the adapter. A scroll listener asks for the next page once the
 * last item is fully visible. Tapping a theme opens the detail screen through resultLauncher, and
 * the like, dislike and download counts it returns are written back into the tapped item.
 */
package com.seltetra.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.activities.DownloadCommunityThemeActivity
import com.seltetra.adapters.CommunityTabCommonAdapterNew
import com.seltetra.apiservice.UtilsApi
import com.seltetra.listeners.ItemCthemeClickListener
import com.seltetra.models.CommunityCommonTabModel
import com.seltetra.models.CommunityModel
import com.seltetra.models.CommunityThemeDetail
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getCommunity_ThemeList
import com.seltetra.utility.gone
import com.dalrarix.rateusexitdialog.utils.visible
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentUserThemesBinding
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its adapter's item-click listener. The isLoading and isLoadingMore flags keep a second
 * page request from starting while one is still in flight.
 */
class TrendingCommunityFragment : Fragment(), ItemCthemeClickListener {
    private lateinit var binding: FragmentUserThemesBinding
    /**
     * True from the moment a request is sent until its callback runs; it gates both the scroll
     * trigger and the small progress bar.
     */
    private var isLoading = false
    /**
     * Running count of themes received across all pages, ads excluded. The error layout is shown
     * only while this is still zero.
     */
    private var totalItemCount = 0
    /**
     * Sequence number stamped on each theme model, continuing across pages; ad placeholders do not
     * advance it.
     */
    private var nextItemPosition = 0
    /**
     * Set by the scroll listener right after it triggers a load, so further scroll events cannot
     * start another load. The next request or callback clears it.
     */
    private var isLoadingMore = false
    private var isFirstLoad = true
    /**
     * Page to request next, kept as a string; "0" means the last page has arrived and stops
     * scroll-driven loading.
     */
    private var currentPage = "1"
    var pageSize = 15
    private var tab = "Top"
    /**
     * Created once in onViewCreated and kept while it is non-null.
     */
    private var adapter: CommunityTabCommonAdapterNew? = null
    /**
     * Every loaded theme and ad placeholder in display order; it grows by appending and is never
     * cleared here.
     */
    private var themeItems = ArrayList<CommunityCommonTabModel>()

    private var savedLayoutState: Parcelable? = null

    companion object {
        /**
         * Returns a fragment for the given tab name; the same name is later sent with each page
         * request and copied into every item.
         */
        fun newInstance(args: String): TrendingCommunityFragment {
            val fragment = TrendingCommunityFragment()
            val bundle = Bundle()
            // The tab is kept in this field and in the arguments bundle so it survives recreation.
            fragment.tab = args
            bundle.putString("tab", args)
            Log.w("msg", "Trending s== " + (fragment.tab))
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserThemesBinding.inflate(layoutInflater, container, false)
        // The argument bundle takes precedence because the field set by newInstance is lost when
        // the system recreates the fragment.
        tab = arguments?.getString("tab") ?: tab

        binding.rvCommunityTheme.setHasFixedSize(true)
        binding.rvCommunityTheme.setItemAnimator(null)
        binding.rvCommunityTheme.setNestedScrollingEnabled(false)
        isLoadingMore = false

        // On devices whose stored size value is below 1280, the no-network and server-error
        // layouts appear without their images.
        if (PreferenceManager.getIntData(requireContext(), PreferenceKeys.DEVICE_SIZE) < 1280) {
            binding.includeNoNetwork.ivNoNetworkError.gone()
            binding.includeNoDataFound.ivServerError.gone()
        } else {
            binding.includeNoNetwork.ivNoNetworkError.visible()
            binding.includeNoDataFound.ivServerError.visible()
        }

        return binding.getRoot()
    }

/**
 * Retry handler for both error layouts. When online, it shows the list and loads the page in
 * currentPage; otherwise it shows the no-network layout.
 */
private fun refreshContent() {
        val isNetworkConnected = Utils.isNetworkConnected(ListOnlineThemeActivity.act)
        if (isNetworkConnected) {
            binding.rvCommunityTheme.visible()
            binding.includeNoNetwork.root.gone()
            binding.includeNoDataFound.root.gone()
            getTrendingCommunityData()
        } else {
            binding.includeNoNetwork.root.visible()
            binding.includeNoDataFound.root.gone()
            binding.rvCommunityTheme.gone()
        }
    }

    /**
     * Only one of the three states (list, no network, server error) is visible at a time.
     */
    private fun showServerErrorLayout() {
        binding.rvCommunityTheme.gone()
        binding.includeNoNetwork.root.gone()
        binding.includeNoDataFound.root.visible()
    }


    /**
     * Turns one page of results into list items. A null list makes the !! throw, which the catch
     * turns into the server-error layout if nothing has loaded yet. In every case, it then
     * attaches a scroll listener and hides the loading indicators.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("WrongConstant")
    fun getData(themeList: List<CommunityThemeDetail?>?) {
        Log.w("msg","trending community getData== " + themeList)
        val communityCommonThemeItems = ArrayList<CommunityCommonTabModel>()
        try {
            totalItemCount += themeList!!.size
            if (themeList.size > 0) {
                binding.rvCommunityTheme.visible()
                binding.includeNoDataFound.root.gone()
                binding.includeNoNetwork.root.gone()
            } else if (totalItemCount == 0) {
                showServerErrorLayout()
            }

            var i = 0
            val limit = themeList.size
            while (i < limit) {
                val id = themeList[i]!!.id
                val username = themeList[i]!!.username
                val likeCount = themeList[i]!!.likeCount
                val dislikeCount = themeList[i]!!.dislikeCount
                val downloadCount = themeList[i]!!.downloadCount
                val title = themeList[i]!!.title

                // A missing preview or GIF becomes an empty string instead of null.
                val smallPreview = try {
                    themeList[i]!!.smallPreview ?: ""
                } catch (e: java.lang.Exception) {
                    ""
                }
                val smallGif = try {
                    themeList[i]!!.smallGif ?: ""
                } catch (e: java.lang.Exception) {
                    ""
                }

                // Only the id, user name, counts, title, preview, GIF, tab and sequence number are
                // filled; every other field is an empty string.
                communityCommonThemeItems.add(
                    CommunityCommonTabModel(
                        id, username, likeCount, dislikeCount, downloadCount, "",
                        title, "", "", "", "",
                        "", smallPreview, "", "", "",
                        "", "", smallGif, "", "",
                        tab, "", nextItemPosition
                    )
                )
                nextItemPosition++
                i++
            }

            // Ads are inserted into this page's items before they are appended, so ad positions
            // restart with every page.
            themeItems.addAll(addAdItems(communityCommonThemeItems))
            adapter?.notifyDataSetChanged()

            if (savedLayoutState != null) {
                val layoutManager = binding.rvCommunityTheme.layoutManager!!
                layoutManager.onRestoreInstanceState(savedLayoutState)
            }
        } catch (e: java.lang.Exception) {
            Log.w("msg","trending community Exception " + e)
            if (totalItemCount == 0) {
                showServerErrorLayout()
            }
        }

        // Attached after every page, so the next page can be requested from the new end of the
        // list.
        attachScrollListener()

        binding.slCommunityLoading.root.gone()
        binding.slCommunityLoading.root.stopShimmer()
        // The small progress bar stays up only while another request is still loading.
        if (!isLoading) binding.smallProgressBar.gone()
    }

    /**
     * Registered in a property initializer so the registration happens while the fragment is being
     * constructed, before it is started. Only RESULT_OK with data updates anything.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.w("msg", "resultLauncher")
        if (result.getResultCode() == Activity.RESULT_OK) {
            val data = result.data
            Log.w("msg", "resultLauncher : ")
            if (data != null) {
                // A missing position extra falls back to 0, so the first item would be updated.
                val position = data
                    .getIntExtra(
                        PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION,
                        0
                    )
                val download = data
                    .getStringExtra(PreferenceKeys.COMMUNITY_DOWNLOAD)
                val like = data
                    .getStringExtra(PreferenceKeys.COMMUNITY_LIKE)
                val dislike = data
                    .getStringExtra(PreferenceKeys.COMMUNITY_DISLIKE)

                Log.w("msg", "resultLauncher position : $position")
                // Any count missing from the result is stored as "0", not left unchanged. Only
                // that row is redrawn.
                themeItems[position].download_count = if (download != null) download else "0"
                themeItems[position].like_count = if (like != null) like else "0"
                themeItems[position].dislike_count = if (dislike != null) dislike else "0"
                adapter?.notifyItemChanged(position)
            }

        }
    }

    // Inserts an ad placeholder item after every N-th theme when ads are enabled.
    private fun addAdItems(data: ArrayList<CommunityCommonTabModel>): ArrayList<CommunityCommonTabModel> {
        // Counts the ads inserted so far; it shifts later insert positions so they fall after the
        // right theme.
        var index = 0
        if (!StaticMethod.checkIsAppAdFree(requireActivity())) {
            if (FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable")) {
                // The range end is read once, from the size before any insert. With an ad interval
                // of 4 and 8 themes, ads go in at index 4 and then at index 9 (index 8 shifted by
                // the first ad). That gives themes 0–3, ad, themes 4–7, ad.
                for (i in 1..data.size) {
                    if (i + index <= data.size) {
                        if (i % StaticMethod.getRecyclerViewAdPosition() == 0) {
                            // The placeholder has empty fields except the title "AD" and sequence
                            // number 0.
                            data.add(i + index, CommunityCommonTabModel("", "", "", "", "", "", "AD", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0))
                            index++
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * Opens the theme detail screen. The position sent here comes back in the result and picks the
     * item in themeItems to update.
     */
    override fun onCthemeClick(
        position: Int, ThemeId: String, ThemeName: String, tab: String,
        show_unpublishbtn: Boolean
    ) {
        val i = Intent(context, DownloadCommunityThemeActivity::class.java)
        i.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)
        i.putExtra("ThemeId", ThemeId)
        i.putExtra("tab", tab)
        // The flag is sent as the string "true" or "false", not as a boolean extra.
        i.putExtra("show_unpublishbtn", show_unpublishbtn.toString() + "")
        i.putExtra("More", "false")
        resultLauncher.launch(i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two-column vertical grid.
        val manager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Both branches return 1, so every item, ad or not, fills one of the two columns.
                return when (adapter?.getItemViewType(position)) {
                    CommunityTabCommonAdapterNew.Companion.ViewType.AD.ordinal
                    -> 1
                    else -> 1
                }
            }
        }

        // Only the "Trending" tab loads as soon as its view is created; other tabs wait for
        // setUserVisibleHint.
        val isTrending = tab == "Trending"
        if (isTrending) {
            val isNetworkConnected = Utils.isNetworkConnected(ListOnlineThemeActivity.act)
            if (isNetworkConnected) {
                binding.rvCommunityTheme.visible()
                binding.includeNoNetwork.root.gone()
                binding.includeNoDataFound.root.gone()
                getTrendingCommunityData()
            } else {
                binding.includeNoNetwork.root.visible()
                binding.includeNoDataFound.root.gone()
                binding.rvCommunityTheme.gone()
            }

            // Posted so the scroll to the top runs after the RecyclerView has been laid out.
            binding.rvCommunityTheme.post {
                binding.rvCommunityTheme.scrollToPosition(0)
            }

        }
        binding.rvCommunityTheme.layoutManager = manager

        // A fragment whose view is recreated keeps its existing adapter and themeItems instead of
        // building new ones.
        if(adapter==null) {
            adapter = activity?.let {
                CommunityTabCommonAdapterNew(binding.root.context, it, themeItems, false, tab ,this)
            }
            binding.rvCommunityTheme.adapter = adapter
        }
        binding.includeNoNetwork.mrlRefresh.setOnClickListener {
            refreshContent()
        }
        binding.includeNoDataFound.mrlServerRefresh.setOnClickListener {
            refreshContent()
        }
    }

    fun getTrendingCommunityData() {
        binding.includeNoDataFound.root.gone()
        // Clears the first-load flag on the first call.
        if (isFirstLoad) isFirstLoad = false
        // Any page after the first, or a load started by scrolling, shows the small progress bar.
        // The first page shows the shimmer placeholder instead.
        if (isLoadingMore || currentPage != "1") {
            isLoadingMore = false
            if (!isLoading) binding.smallProgressBar.visible()
        } else {
            binding.slCommunityLoading.root.visible()
            binding.slCommunityLoading.root.startShimmer()
        }
        // Set before the call is queued, so scroll events that fire meanwhile do not send a
        // duplicate request.
        isLoading = true
        try {
            StaticMethod.getApiKey()
            UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())
                .getCommunityList(
                    requireContext().getCommunity_ThemeList(), "", currentPage, "8", tab
                )
                .enqueue(object : Callback<CommunityModel> {
                    // Clears both flags so a retry can start. The progress bar is always hidden
                    // because isLoading was just set to false.
                    override fun onFailure(call: Call<CommunityModel>, t: Throwable) {
                        isLoading = false
                        isLoadingMore = false
                        t.printStackTrace()
                        Log.w("msg", "Trending community error== " + (Unit))
                        binding.slCommunityLoading.root.gone()
                        binding.slCommunityLoading.root.stopShimmer()
                        if (!isLoading) binding.smallProgressBar.gone()
                        showServerErrorLayout()
                    }

                    @RequiresApi(Build.VERSION_CODES.N)
                    override fun onResponse(
                        call: Call<CommunityModel>,
                        response: Response<CommunityModel>
                    ) {
                        isLoading = false
                        isLoadingMore = false
                        try {
                            Log.w("msg", "trending community response== " + response)
                            Log.w("msg", "trending community response body== " + response.body())
                            val themeList = response.body()?.themedetail
                            Log.w("msg", "trending community themeList== " + themeList)
                            Log.w("msg", "trending community nextpage== " + response.body()?.currentPage)

                            // Moves to the next page until the last one is reached. For example,
                            // current "2" of total "5" gives "3", while "5" of "5" gives "0", which
                            // stops further loading.
                            if (response.body() != null) {
                                if (response.body()?.currentPage != response.body()?.totalPage)
                                    currentPage =
                                        ((Integer.valueOf(response.body()?.currentPage!!)) + 1).toString() + ""
                                else
                                    currentPage = "0"
                            }

                            // getData is reached only if the page number parsed. A non-numeric
                            // currentPage throws inside Integer.valueOf, and the empty catch then
                            // drops this page.
                            getData(themeList)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            // Reached only if building or queuing the request throws before any callback runs.
            binding.slCommunityLoading.root.gone()
            binding.slCommunityLoading.root.stopShimmer()
            if (!isLoading) binding.smallProgressBar.gone()
            showServerErrorLayout()
        }
    }


    /**
     * Forwards scroll-state changes and scroll events to the adapter and requests the next page at
     * the end of the list.
     */
    private fun attachScrollListener() {
        binding.rvCommunityTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                // No more loading once currentPage is "0", meaning the last page has arrived.
                if (!isLoadingMore && currentPage != "0") {
                    // Compared with the last index of themeItems, ads included. With 17 items, the
                    // next page loads when index 16 becomes fully visible.
                    if (!isLoading && gridLayoutManager.findLastCompletelyVisibleItemPosition() == themeItems.size - 1) {
                        getTrendingCommunityData()
                        isLoadingMore = true
                    }
                }

                adapter?.onScrolled(recyclerView)
            }
        })
    }

    /**
     * Tabs that did not load in onViewCreated load their first page the first time they become
     * visible with an empty list.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (themeItems.size == 0) getTrendingCommunityData()
        }
    }
}
