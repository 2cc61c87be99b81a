/*
 * Shows a two-column grid of community themes for one tab and loads it page by page over Retrofit.
 * onViewCreated sets up the grid and adapter and starts getTabCommunityData. Its callback works
 * out nextPage from the response and passes the list to getData. getData turns each entry into a
 * CommunityCommonTabModel, adds ad placeholders through addNativeAds, appends the result to the
 * shared themes list and refreshes the adapter. Scrolling to the last item asks for the next page,
 * guarded by isLoading, requestInFlight and nextPage "0". Tapping a theme opens a detail screen,
 * and its OK result writes the updated counts back into that row.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.activities.DownloadCommunityThemeActivity
import com.seltetra.adapters.CommunityTabCommonAdapterNew
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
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
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentUserThemesBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Fragment for one tab of community themes; it also acts as the click listener handed to its
 * adapter, so theme taps come back to onCthemeClick.
 */
class CommunityDataFragment : Fragment(), ItemCthemeClickListener {
    /**
     * Set by newInstance but lost if the fragment is recreated, which is why resolveTabName falls
     * back to the arguments bundle.
     */
    var tabName: String? = null
    lateinit var binding: FragmentUserThemesBinding

    /**
     * True from the moment a request is enqueued until onResponse runs; it stops the scroll
     * listener from starting a second page request and stops the small progress bar being hidden
     * too early.
     */
    var requestInFlight = false
    /**
     * Running count of themes received across all pages, with ads excluded; zero means nothing has
     * ever loaded, which decides whether an empty or failed page shows the error layout.
     */
    var totalThemeCount = 0
    /**
     * Index given to each theme model, continuing across pages, so the third theme of page two
     * gets 14 when page one had 12 themes.
     */
    var themeIndex = 0

    /**
     * Themes and ad placeholders in display order; the adapter is built from this same list
     * object, and row positions in it are what the detail launcher uses.
     */
    var themes: ArrayList<Any?> = ArrayList()
    private var adapter: CommunityTabCommonAdapterNew? = null

    var isLoading = false
    var isFirstLoad = true

    /**
     * Page to request next, kept as a string; "1" means the first page and "0" means there are no
     * more pages.
     */
    var nextPage = "1"
    private var pageSize = 15

    private var savedLayoutState: Parcelable? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment is created; it receives the detail screen's result.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.w("msg", "resultLauncher")
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            Log.w("msg", "resultLauncher : ")
            if (data != null) {
                // A missing position extra gives 0, so the first row would be updated.
                val position: Int =
                    data.getIntExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, 0)
                // Missing counts default to "0" instead of null.
                val commTotalCount: String = data.getStringExtra(PreferenceKeys.COMMUNITY_DOWNLOAD)
                    ?: "0"
                val commTotalLikeCount: String = data.getStringExtra(PreferenceKeys.COMMUNITY_LIKE)
                    ?: "0"
                val commTotalDislikeCount: String =
                    data.getStringExtra(PreferenceKeys.COMMUNITY_DISLIKE) ?: "0"
                Log.w("msg", "resultLauncher position : $position")

                // Skips the update when the returned position is past the end of the list. Ad rows
                // use the same model type, so the cast on an ad position succeeds.
                if (position < themes.size) {
                    (themes[position] as CommunityCommonTabModel).download_count = commTotalCount
                    (themes[position] as CommunityCommonTabModel).like_count = commTotalLikeCount
                    (themes[position] as CommunityCommonTabModel).dislike_count =
                        commTotalDislikeCount
                    adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    // Inserts an ad placeholder after every ad-position themes, shifting by the ads already inserted.
    private fun addNativeAds(data: ArrayList<Any?>): ArrayList<Any?> {
        // Ads are added only when the app is not ad-free and the remote config flag
        // "native_recyclerview_ad_enable" is on; in every other case the list comes back
        // unchanged.
        if (!StaticMethod.checkIsAppAdFree(requireActivity()) && FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable")) {
            Log.e("jdoe", "JANE: size: ${data.size}")
            // Captures the original size so that the ads inserted during the loop do not lengthen
            // it.
            val size = data.size
            var adCount = 0
            // If getRecyclerViewAdPosition returned 4 and there were 10 themes, the first ad goes
            // in at index 4 when i is 4. The second goes in at index 9 when i is 8, because
            // adCount is 1. That leaves four themes between the ads and a list of 12 items.
            for (i in 1..size) {
                val insertAt = i + adCount
                // Allows insertAt to equal the current size, which appends the ad. As a result, a
                // batch whose length is a multiple of the ad position ends with an ad.
                if (insertAt <= data.size) {
                    Log.e(
                        "jdoe",
                        "JANE: getListWithAds" + data.size + ": " + (i % StaticMethod.getRecyclerViewAdPosition())
                    )
                    if (i % StaticMethod.getRecyclerViewAdPosition() == 0) {
                        // The placeholder carries "AD" in the same argument slot that getData
                        // fills with the theme title. Because i restarts at 1 for each page, the
                        // ad spacing restarts with every page.
                        data.add(
                            insertAt,
                            CommunityCommonTabModel(
                                "", "", "",
                                "", "", "", "AD", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", 0
                            )
                        )
                        adCount++
                    }
                }

            }
        }
        return data
    }

    /**
     * Used both for an empty first result and for request failures; it hides the grid and the
     * no-network view.
     */
    private fun showServerErrorLayout() {
        binding.rvCommunityTheme.gone()
        binding.includeNoNetwork.root.gone()
        binding.includeNoDataFound.root.visible()
    }

    /**
     * The field comes first, then the "tabName" argument, and an empty string if neither is set.
     */
    fun resolveTabName(): String {
        return tabName ?: arguments?.getString("tabName") ?: ""
    }

    /**
     * Passes scroll events on to the adapter and triggers paging.
     */
    private fun setupScrollListener() {
        binding.rvCommunityTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager: GridLayoutManager =
                    recyclerView.layoutManager as GridLayoutManager
                if (!isLoading && nextPage != "0" && !requestInFlight) {
                    // Compares against the last index of themes, ad rows included, so paging
                    // starts only once the final row is fully on screen.
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() == themes.size - 1) {
                        getTabCommunityData()
                        // This is set after the call returns, so that getTabCommunityData still
                        // sees false. It then blocks further scroll triggers until onResponse
                        // clears it.
                        isLoading = true
                    }
                }
                // Called on every scroll, whether or not a page was requested.
                adapter?.onScrolled(recyclerView)
            }
        })
    }

    /**
     * Called by both retry buttons; the connectivity check uses the static
     * ListOnlineThemeActivity.act rather than this fragment's context.
     */
    fun checkNetworkAndLoad() {
        if (Utils.isNetworkConnected(ListOnlineThemeActivity.act)) {
            binding.rvCommunityTheme.visible()
            binding.includeNoNetwork.root.gone()
            binding.includeNoDataFound.root.gone()
            getTabCommunityData()
        } else {
            binding.includeNoNetwork.root.visible()
            binding.includeNoDataFound.root.gone()
            binding.rvCommunityTheme.gone()
        }
    }

    @SuppressLint("WrongConstant")
    fun getData(themeList: List<CommunityThemeDetail>?) {
        Log.w("msg", "top community getData== $themeList")
        val themesTemporary: ArrayList<Any?> = ArrayList()
        try {
            totalThemeCount = totalThemeCount + themeList!!.size

            // An empty page after earlier pages leaves the current grid as it is; an empty first
            // page shows the error layout.
            if (themeList.isNotEmpty()) {
                binding.rvCommunityTheme.visible()
                binding.includeNoDataFound.root.gone()
                binding.includeNoNetwork.root.gone()
            } else if (totalThemeCount == 0) {
                showServerErrorLayout()
            }

            for (i in themeList.indices) {
                val id = themeList[i].id
                val username = themeList[i].username
                val likeCount = themeList[i].likeCount
                val dislikeCount = themeList[i].dislikeCount
                val downloadCount = themeList[i].downloadCount
                val title = themeList[i].title
                // A missing preview or gif becomes an empty string, so that field of the model is
                // never null.
                val small_preview = try {
                    themeList[i].smallPreview!!
                } catch (e: Exception) {
                    ""
                }
                val small_gif = try {
                    themeList[i].smallGif!!
                } catch (e: Exception) {
                    ""
                }

                themesTemporary.add(
                    CommunityCommonTabModel(
                        id,
                        username,
                        likeCount,
                        dislikeCount,
                        downloadCount,
                        "",

                        title, "", "", "", "", "", small_preview,
                        "", "", "", "", "", small_gif, "", "", resolveTabName(), "", themeIndex
                    )
                )
                themeIndex++
            }

            // New items are appended after everything already shown; the ads are placed only among
            // the themes of this page.
            themes.addAll(addNativeAds(themesTemporary))
            adapter?.notifyDataSetChanged()

            // Restores the grid's scroll position if one was saved.
            savedLayoutState?.let {
                binding.rvCommunityTheme.layoutManager!!.onRestoreInstanceState(it)
            }
        } catch (e: Exception) {
            Log.w("msg", "top community Exception $e")
            if (totalThemeCount == 0) {
                showServerErrorLayout()
            }
        }
        // These run whatever happened above, so the shimmer always ends. The small progress bar
        // stays visible if another request has started in the meantime.
        binding.slCommunityLoading.root.gone()
        binding.slCommunityLoading.root.stopShimmer()
        setupScrollListener()
        if (!requestInFlight) {
            binding.smallProgressBar.gone()
        }
    }

    /**
     * The first page, while no scroll load is pending, shows the full shimmer; any later page
     * shows the small progress bar instead.
     */
    fun getTabCommunityData() {
        binding.includeNoDataFound.root.gone()
        // The flag is cleared on the first call.
        if (isFirstLoad) {
            isFirstLoad = false
        }
        if (!isLoading && nextPage == "1") {
            binding.slCommunityLoading.root.visible()
            binding.slCommunityLoading.root.startShimmer()
        } else {
            // Clears isLoading before the request; the scroll listener sets it again straight
            // after this method returns.
            isLoading = false
            if (!requestInFlight) {
                binding.smallProgressBar.visible()
            }
        }
        // Set before enqueueing so that scroll events arriving while the response is pending do
        // not request the same page again.
        requestInFlight = true
        try {
            val apiService = UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())
            // Requests page nextPage of the current tab, with "12" as the page size argument.
            apiService.getCommunityList(
                requireContext().getCommunity_ThemeList(), "", nextPage, "12", resolveTabName()
            ).enqueue(object : Callback<CommunityModel?> {
                override fun onResponse(
                    call: Call<CommunityModel?>,
                    response: Response<CommunityModel?>
                ) {
                    // Both flags are cleared before parsing, so the next scroll to the bottom can
                    // request the following page.
                    requestInFlight = false
                    isLoading = false
                    try {
                        Log.w("msg", "top community response== $response")
                        Log.w("msg", "top community response body== ${response.body().toString()}")
                        val themeList: List<CommunityThemeDetail>? = response.body()?.themedetail
                        Log.w("msg", "top community themeList== $themeList")
                        Log.w("msg", "top community nextpage== ${response.body()?.currentPage}")

                        // If currentPage equals totalPage, nextPage becomes "0" and no further
                        // page is loaded. Otherwise it becomes currentPage + 1: page "2" of "5"
                        // gives "3". A missing body or page also gives "0".
                        nextPage =
                            (if (response.body()?.currentPage == response.body()?.totalPage) "0" else response.body()?.currentPage?.toInt()?.plus(
                                1
                            ))?.toString() ?: "0"
                        // getData also handles a null list, through its own catch.
                        getData(themeList)


                    } catch (e: Exception) {
                    }

                }

                // Hides the shimmer and shows the error layout, which replaces the grid even when
                // earlier pages were already shown.
                override fun onFailure(call: Call<CommunityModel?>, t: Throwable) {
                    t.printStackTrace()
                    Log.w("msg", "Top community error== $Unit")
                    binding.slCommunityLoading.root.gone()
                    binding.slCommunityLoading.root.stopShimmer()
                    if (!requestInFlight) {
                        binding.smallProgressBar.gone()
                    }
                    showServerErrorLayout()
                }
            })
        } catch (e: Exception) {
            // Handles exceptions thrown while building the service or enqueuing the call, before
            // any callback runs.
            binding.slCommunityLoading.root.gone()
            binding.slCommunityLoading.root.stopShimmer()
            if (!requestInFlight) {
                binding.smallProgressBar.gone()
            }
            showServerErrorLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserThemesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Logs a view event and opens the detail screen for the tapped theme.
     */
    override fun onCthemeClick(
        position: Int,
        themeId: String,
        name: String,
        tabName: String,
        isNewTheme: Boolean
    ) {
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            CommunityDataFragment::class.java
                .simpleName,
            getString(R.string.comm_theme_view),
            Bundle().apply {
                // The event value is the tab and the theme name in lowercase, with commas, hyphens
                // and spaces turned into underscores. Tab "Top" and name "Cool-Theme 1" give
                // "top_cool_theme_1".
                putString(
                    getString(R.string._name),
                    "${tabName.lowercase(Locale.ROOT)}_${
                        name.replace(",", "_").replace("-", "_").replace(" ", "_")
                            .lowercase(Locale.ROOT)
                    }"
                )
            }
        )
        // The detail screen is started from the block passed to paywallRedirection.
        requireActivity().paywallRedirection(getString(R.string.comm_theme_view)) {
            val intent = Intent(context, DownloadCommunityThemeActivity::class.java)
            // The position is sent so that the result can update the same row in themes.
            intent.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)
            intent.putExtra("ThemeId", themeId)
            intent.putExtra("tab", tabName)
            // isNewTheme is passed as the string "true" or "false".
            intent.putExtra("show_unpublishbtn", "" + isNewTheme)
            intent.putExtra("More", "false")
            detailLauncher.launch(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCommunityTheme.setHasFixedSize(true);
        binding.rvCommunityTheme.itemAnimator = null
        binding.rvCommunityTheme.isNestedScrollingEnabled = false;
        isLoading = false;

        // The error illustrations are hidden when the stored DEVICE_SIZE value is below 1280. The
        // !! throws if the preference gives null.
        if (PreferenceManager.getIntData(
                requireContext(),
                PreferenceKeys.DEVICE_SIZE
            )!! < 1280
        ) {
            binding.includeNoNetwork.ivNoNetworkError.gone()
            binding.includeNoDataFound.ivServerError.gone()
        } else {
            binding.includeNoNetwork.ivNoNetworkError.visible()
            binding.includeNoDataFound.ivServerError.visible()
        }

        // Starts the first fetch before the layout manager and adapter are attached; the Retrofit
        // callback runs later on the main thread, after this method has finished.
        if (Utils.isNetworkConnected(ListOnlineThemeActivity.act)) {
            binding.rvCommunityTheme.visible()
            binding.includeNoNetwork.root.gone()
            binding.includeNoDataFound.root.gone()
            getTabCommunityData()
        } else {
            binding.includeNoNetwork.root.visible()
            binding.includeNoDataFound.root.gone()
            binding.rvCommunityTheme.gone()
        }

        // Posted so that the scroll to the top runs after the pending layout pass.
        binding.rvCommunityTheme.post {
            binding.rvCommunityTheme.scrollToPosition(
                0
            )
        }


        // Two columns, vertical, not reversed.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Ads and themes both take a single span
                return if (adapter?.getItemViewType(position)==CommunityTabCommonAdapterNew.Companion.ViewType.AD.ordinal){
                    1
                } else {
                    1
                }
            }
        }
        binding.rvCommunityTheme.layoutManager = gridLayoutManager
        // The adapter is created once and kept when the view is recreated, so themes loaded
        // earlier stay in it.
        if (adapter == null) {
            adapter = if (activity != null) {
                CommunityTabCommonAdapterNew(
                    binding.root.context, requireActivity(), themes as ArrayList<CommunityCommonTabModel>,
                    false,
                    resolveTabName(), this
                )
            } else {
                null
            }
        }
        binding.rvCommunityTheme.adapter = adapter
        binding.includeNoNetwork.mrlRefresh.setOnClickListener { checkNetworkAndLoad() }
        binding.includeNoDataFound.mrlServerRefresh.setOnClickListener {
            checkNetworkAndLoad()
        }
    }

    /**
     * Fetches data when the tab becomes visible with an empty list.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && themes.size == 0) {
            getTabCommunityData()
        }
    }

    companion object {
        /**
         * Stores the tab both in the field and in the arguments bundle; only the arguments are
         * kept when the system recreates the fragment.
         */
        fun newInstance(tabName: String): CommunityDataFragment {
            val fragment = CommunityDataFragment()
            fragment.tabName = tabName
            Log.w("msg", "Top s== ${fragment.tabName}")
            val args = Bundle()
            args.putString("tabName", tabName)
            fragment.setArguments(args)
            return fragment
        }
    }
}
