/*
 * Loads community themes page by page from a web API and shows them in a two-column grid, with ad
 * placeholder cells mixed in and separate layouts for no network and for a server error.
 * onViewCreated or a retry calls getTopCommunityData, whose callback moves the page value forward
 * and passes the themes to getData. getData turns them into list models, adds ad cells and appends
 * them to the themes list that the adapter shares. The loading, isLoadingMore and page fields gate
 * the scroll listener so that only one request runs at a time and paging stops after the last
 * page. Tapping a theme opens a detail screen, and the counts it returns are written back into the
 * matching cell.
 */
package com.seltetra.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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

class TopCommunityFragment : Fragment(),
    ItemCthemeClickListener {
    /**
     * Assigned in onCreateView, so every method that touches the views must run after it.
     */
    lateinit var binding: FragmentUserThemesBinding
    /**
     * Stays null until onViewCreated builds it, and every notify call is skipped while it is null.
     */
    var adapter: CommunityTabCommonAdapterNew? = null
    /**
     * True from the start of a request until onResponse clears it, which keeps the scroll listener
     * from starting a second request.
     */
    var loading = false
    var isLoadingMore = false
    var firstLoad = true
    /**
     * Next page to request, kept as a string; "0" means the last page has arrived and scrolling
     * starts no more loads.
     */
    var page = "1"
    var pageSize = 15
    /**
     * Running index across all batches, passed as the last field of each theme model.
     */
    var itemIndex = 0
    /**
     * Total themes received so far; while it is zero, an empty or broken batch shows the server
     * error layout.
     */
    var loadedCount = 0
    /**
     * getData compares this to "Top" ignoring case, while onViewCreated needs an exact match
     * before it loads anything.
     */
    var tabType = "Top"
    /**
     * When non-null, getData restores the grid's scroll position from it after each batch.
     */
    var savedListState: Parcelable? = null
    /**
     * Backs the adapter directly and holds theme and ad entries in display order, so adapter
     * positions index into it.
     */
    var themes = ArrayList<CommunityCommonTabModel?>()

    companion object {
        // The tab type is written straight into the field, and the attached bundle stays empty.
        fun newInstance(args: String): TopCommunityFragment {
            val topCommunityFragment = TopCommunityFragment()
            val bundle = Bundle()
            topCommunityFragment.tabType = args
            Log.w("msg", "Top s== " + topCommunityFragment.tabType)
            topCommunityFragment.arguments = bundle
            return topCommunityFragment
        }
    }

    /**
     * Both retry handlers ignore the view and rerun the same network check and load.
     */
    private fun onServerRetryClick(view: View) {
        refreshContent()
    }

    private fun onNetworkRetryClick(view: View) {
        refreshContent()
    }

    private fun setupScrollListener() {
        binding.rvCommunityTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because onViewCreated installs a GridLayoutManager.
                val linearLayoutManager = recyclerView.layoutManager as GridLayoutManager
                if (!isLoadingMore && page != "0" && !loading) {
                    // Fires when the last entry, ads included, is fully on screen; with 12 entries
                    // that is position 11.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == themes.size - 1) {
                        getTopCommunityData()
                        // Set after the call because getTopCommunityData clears this flag on
                        // entry; it stays true until onResponse clears it.
                        isLoadingMore = true
                    }
                }
                adapter?.onScrolled(recyclerView)
            }
        })
    }

    // Inserts an ad placeholder item after every ad-position-th theme
    private fun addAdItems(data: ArrayList<CommunityCommonTabModel?>): ArrayList<CommunityCommonTabModel?> {
        // Ads go in only when the app is not ad-free and the remote flag is on, and the !! throws
        // if remote config is not set up.
        if (!StaticMethod.checkIsAppAdFree(requireActivity()) && FirebaseConfig.remoteConfig!!.getBoolean(
                "native_recyclerview_ad_enable"
            )
        ) {
            // The loop runs over the original count, because data grows as ads are added.
            val size = data.size
            var adsInserted = 0
            // i counts original items and adsInserted counts ads inserted so far, so the insert index is i
            // + adsInserted. With an ad position of 4 and 10 themes, ads land at indices 4 and 9, after the
            // 4th and 8th themes. Positions count from the start of this batch, not of the whole
            // list.
            for (i in 1..size) {
                // The insert index may equal the list size, which add treats as appending at the
                // end.
                if (i + adsInserted <= data.size) {
                    if (i % StaticMethod.getRecyclerViewAdPosition() == 0) {
                        // The placeholder has "AD" in the field that getData fills with the theme
                        // title, and 0 as its index.
                        data.add(
                            i + adsInserted, CommunityCommonTabModel(
                                "", "",
                                "", "", "", "", "AD", "", "", "",
                                "", "", "", "", "", "", "", "",
                                "", "", "", "", "", 0
                            )
                        )
                        adsInserted++
                    }
                }
            }
        }
        // Returns the list it was given, now changed in place.
        return data
    }

    private fun scrollToTop() {
        binding.rvCommunityTheme.scrollToPosition(0)
    }

    private fun refreshContent() {
        // Uses the activity reference held in ListOnlineThemeActivity for the check, not this
        // fragment's context.
        val networkConnected: Boolean = Utils.isNetworkConnected(ListOnlineThemeActivity.act)
        if (networkConnected) {
            binding.rvCommunityTheme.visible()
            binding.includeNoNetwork.root.gone()
            binding.includeNoDataFound.root.gone()
            getTopCommunityData()
        } else {
            binding.includeNoNetwork.root.visible()
            binding.includeNoDataFound.root.gone()
            binding.rvCommunityTheme.gone()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onDetailResult(
                result
            )
        }

    /**
     * A missing position extra falls back to 0 and missing counts fall back to "0"; the position
     * indexes themes with ads counted, which matches the adapter position that onCthemeClick sent.
     */
    private fun onDetailResult(result: ActivityResult) {
        Log.w("msg", "resultLauncher")
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            Log.w("msg", "resultLauncher : ")
            if (data != null) {
                val position =
                    data.getIntExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, 0)
                val downlaodincc = data.getStringExtra(PreferenceKeys.COMMUNITY_DOWNLOAD)
                val likeincc = data.getStringExtra(PreferenceKeys.COMMUNITY_LIKE)
                val dislikeincc = data.getStringExtra(PreferenceKeys.COMMUNITY_DISLIKE)
                Log.w("msg", "resultLauncher position : $position")
                themes[position]!!.download_count = (downlaodincc ?: "0")
                themes[position]!!.like_count = (likeincc ?: "0")
                themes[position]!!.dislike_count = (dislikeincc ?: "0")
                // Redraws only the changed cell instead of the whole grid.
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Shows only the server error layout and hides the grid and the no-network layout.
     */
    private fun showServerErrorLayout() {
        binding.rvCommunityTheme.gone()
        binding.includeNoNetwork.root.gone()
        binding.includeNoDataFound.root.visible()
    }

    @SuppressLint("WrongConstant")
    fun getData(themeList: List<CommunityThemeDetail>?) {
        Log.w("msg", "top community getData== " + themeList)
        val data = java.util.ArrayList<CommunityCommonTabModel?>()
        if (tabType.equals("Top", ignoreCase = true)) {
            try {
                loadedCount = loadedCount + themeList!!.size
                if (themeList.size > 0) {
                    binding.rvCommunityTheme.visible()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.gone()
                } else if (loadedCount == 0) {
                    showServerErrorLayout()
                }
                // Only id, user name, counts, title, preview and GIF come from the server; every
                // other field is blank and the tab type is copied in.
                for (i in themeList.indices) {
                    data.add(
                        CommunityCommonTabModel(
                            themeList[i].id,
                            themeList[i].username,
                            themeList[i].likeCount,
                            themeList[i].dislikeCount,
                            themeList[i].downloadCount,
                            "",
                            themeList[i].title,
                            "",
                            "",
                            "",
                            "",
                            "",
                            themeList[i].smallPreview ?: "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            themeList[i].smallGif ?: "",
                            "",
                            "",
                            tabType,
                            "",
                            itemIndex
                        )
                    )
                    itemIndex++
                }
                // Ads are placed within this batch first and then appended, so the ad spacing
                // restarts with each page.
                themes.addAll(addAdItems(data))
                adapter?.notifyDataSetChanged()
                if (savedListState != null) {
                    binding.rvCommunityTheme.layoutManager!!
                        .onRestoreInstanceState(savedListState)
                }
            } catch (e: Exception) {
                Log.w("msg", "top community Exception $e")
                if (loadedCount == 0) {
                    showServerErrorLayout()
                }
            }
        }
        // Runs whether or not the batch parsed, so the shimmer always stops; the small progress
        // bar hides only when no request is still marked as loading.
        setupScrollListener()
        binding.slCommunityLoading.root.gone()
        binding.slCommunityLoading.root.stopShimmer()
        if (!loading) {
            binding.smallProgressBar.gone()
        }
    }

    /**
     * Picks a loading indicator, marks a request as running and enqueues the call; its callback
     * updates page and hands the themes to getData.
     */
    fun getTopCommunityData() {
        binding.includeNoDataFound.root.gone()
        if (firstLoad) {
            firstLoad = false
        }
        // With page "1" and no scroll load, the full shimmer shows; with page "3", or during a
        // scroll load, the small bottom progress bar shows instead.
        if (isLoadingMore || page != "1") {
            isLoadingMore = false
            if (!loading) {
                binding.smallProgressBar.visible()
            }
        }else {
            binding.slCommunityLoading.root.visible()
            binding.slCommunityLoading.root.startShimmer()
        }
        loading = true
        try {
            // The return value is not used here.
            StaticMethod.getApiKey()
            val apiManager = UtilsApi.getAPIServiceEmojiNew(
                requireActivity().getBaseUrlNode()
            )
            // Asks for the current page with a fixed count of "8" and the tab type, not the
            // pageSize field.
            apiManager.getCommunityList(
                requireContext().getCommunity_ThemeList(), "", page, "8", tabType
            ).enqueue(object : Callback<CommunityModel> {
                override fun onResponse(
                    call: Call<CommunityModel>,
                    response: Response<CommunityModel>
                ) {
                    // Both flags clear before parsing, so the scroll listener can start the next
                    // load even if parsing fails.
                    loading = false
                    isLoadingMore = false
                    try {
                        Log.w(
                            "msg",
                            "top community response== " + response
                        )
                        Log.w(
                            "msg",
                            "top community response body== " + response.body()
                        )
                        val themeList = response.body()?.themedetail
                        Log.w(
                            "msg",
                            "top community themeList== " + themeList
                        )
                        Log.w(
                            "msg",
                            "top community nextpage== " + response.body()
                                ?.currentPage
                        )
                        // With currentPage "2" and totalPage "5", page becomes "3"; equal values
                        // set "0". A null body makes both sides null, so page becomes "0" and
                        // getData then gets null.
                        if (response.body()
                                ?.currentPage != response.body()?.totalPage
                        ) {
                            page = (response.body()?.currentPage!!.toInt() + 1).toString()
                        } else {
                            page = "0"
                        }
                        getData(themeList)
                    } catch (ignored: Exception) {
                    }
                }

                // Shows the server error layout even when themes from earlier pages are on screen,
                // and loading stays set.
                override fun onFailure(call: Call<CommunityModel>, t: Throwable) {
                    t.printStackTrace()
                    Log.w("msg", "Top community error== " + Unit)
                    binding.slCommunityLoading.root.gone()
                    binding.slCommunityLoading.root.stopShimmer()
                    if (!loading) {
                        binding.smallProgressBar.gone()
                    }
                    showServerErrorLayout()
                }
            })
        } catch (e: java.lang.Exception) {
            binding.slCommunityLoading.root.gone()
            binding.slCommunityLoading.root.stopShimmer()
            if (!loading) {
                binding.smallProgressBar.gone()
            }
            showServerErrorLayout()
        }
    }

    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentUserThemesBinding.inflate(getLayoutInflater(), container, false)
        binding.rvCommunityTheme.setHasFixedSize(true)
        // With no item animator, the notifyItemChanged in onDetailResult updates the cell without
        // animation.
        binding.rvCommunityTheme.setItemAnimator(null)
        binding.rvCommunityTheme.setNestedScrollingEnabled(false)
        isLoadingMore = false

        val deviceSize =
            PreferenceManager.getIntData(requireContext(), PreferenceKeys.DEVICE_SIZE)
        // Screens whose stored size is under 1280 hide the error illustrations and keep only the
        // text and retry button.
        if (deviceSize < 1280) {
            binding.includeNoNetwork.ivNoNetworkError.gone()
            binding.includeNoDataFound.ivServerError.gone()
        } else {
            binding.includeNoNetwork.ivNoNetworkError.visible()
            binding.includeNoDataFound.ivServerError.visible()
        }
        return binding.root
    }

    /**
     * Sends the adapter position so onDetailResult can find the same cell, and sends the flag as
     * the string "true" or "false".
     */
    override fun onCthemeClick(
        position: Int,
        ThemeId: String,
        ThemeName: String,
        tab: String,
        show_unpublishbtn: Boolean
    ) {
        val intent = Intent(getContext(), DownloadCommunityThemeActivity::class.java)
        intent.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)
        intent.putExtra("ThemeId", ThemeId)
        intent.putExtra("tab", tab)
        intent.putExtra("show_unpublishbtn", "" + show_unpublishbtn)
        intent.putExtra("More", "false")
        resultLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact "Top" tab loads here; other values leave the grid empty until
        // setUserVisibleHint or a retry.
        if (tabType == "Top") {
            if (Utils.isNetworkConnected(ListOnlineThemeActivity.act)) {
                binding.rvCommunityTheme.visible()
                binding.includeNoNetwork.root.gone()
                binding.includeNoDataFound.root.gone()
                getTopCommunityData()
            } else {
                binding.includeNoNetwork.root.visible()
                binding.includeNoDataFound.root.gone()
                binding.rvCommunityTheme.gone()
            }
            // Posted so the scroll runs after the grid has laid out.
            binding.rvCommunityTheme.post { scrollToTop() }
        }

        val staggeredGridLayoutManager: GridLayoutManager = GridLayoutManager(
            requireActivity(), 2, LinearLayoutManager.VERTICAL, false
        )
        // Every branch returns 1, so ad cells take one of the two columns just like themes.
        staggeredGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter != null) {
                    when (adapter!!.getItemViewType(position)) {
                        CommunityTabCommonAdapterNew.Companion.ViewType.AD.ordinal -> return 1
                        else -> return 1
                    }
                }
                return 1
            }
        }
        binding.rvCommunityTheme.setLayoutManager(staggeredGridLayoutManager)
        // The adapter is built once and keeps the same themes list. A recreated view
        // reattaches the existing adapter.
        if (adapter == null) {
            // If the fragment has no activity at this point, adapter stays null and the grid has
            // no adapter.
            adapter = activity?.let {
                CommunityTabCommonAdapterNew(
                    binding.root.context,
                    it,
                    themes as ArrayList<CommunityCommonTabModel>,
                    false,
                    tabType,this
                )
            }
        }
        binding.rvCommunityTheme.setAdapter(adapter)
        // Both retry buttons run refreshContent again.
        binding.includeNoNetwork.mrlRefresh.setOnClickListener(View.OnClickListener { view: View? ->
            onNetworkRetryClick(
                view!!
            )
        })
        binding.includeNoDataFound.mrlServerRefresh.setOnClickListener(View.OnClickListener { view: View? ->
            onServerRetryClick(
                view!!
            )
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads only while the list is empty; once ads or themes are present, becoming visible
        // again starts no request.
        if (isVisibleToUser && themes.size == 0) {
            getTopCommunityData()
        }
    }
}
