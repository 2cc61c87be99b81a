/*
 * Shows a paged two-column grid of community themes for one tab, and fetches pages over Retrofit
 * only when that tab is "Newest". onViewCreated sets up the grid and one adapter over themeItems,
 * then getNewestCommunityData requests the current page. Its callback advances currentPage and
 * passes the themes to getData, which turns them into CommunityCommonTabModel rows, mixes in ad
 * placeholder rows through insertAds and appends them. The scroll listener asks for the next page
 * once the last row is fully visible, and isLoading and isRefreshing keep it to one request at a
 * time. Tapping a theme opens DownloadCommunityThemeActivity for a result, and the counts it
 * returns are written back into the tapped row.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
 * The fragment passes itself to the adapter as the click listener, so taps on theme rows arrive in
 * onCthemeClick.
 */
class NewestCommunityFragment : Fragment(), ItemCthemeClickListener {

    private lateinit var binding: FragmentUserThemesBinding
    /**
     * True from the start of a page request until onResponse or onFailure runs. While true, the
     * scroll listener starts no second request, and no progress-bar toggle interrupts the running
     * one.
     */
    var isLoading = false
    /**
     * Running total of real themes received across all pages. While it is 0, an empty page or a
     * failure in getData switches to the server-error layout; once anything has loaded, those
     * cases leave the grid in place.
     */
    var loadedThemeCount = 0
    var isFirstLoad = true
    /**
     * Set by the scroll listener right after it requests a page and cleared by the callbacks.
     * While it is true, further scrolling requests nothing.
     */
    var isRefreshing = false
    var savedListState: Parcelable? = null
    var communityAdapter: CommunityTabCommonAdapterNew? = null
    /**
     * Counts the theme rows built so far and is stored in each row. Ad rows do not advance it, so
     * it drifts from the adapter position: with an ad after every 4 themes, the fifth theme has
     * itemPosition 4 but sits at index 5.
     */
    var itemPosition = 0
    /**
     * Page to request next, kept as a string. "1" is the first page, and "0" means the last page
     * has arrived, which disables the scroll-triggered loading.
     */
    var currentPage = "1"
    var pageSize = 15
    var currentTab = "Top"
    /**
     * Holds themes and ad rows in display order. The same list is handed to the adapter, so an
     * index here is the adapter position used by notifyItemChanged.
     */
    var themeItems = ArrayList<CommunityCommonTabModel>()
    private  lateinit var detailLauncher : ActivityResultLauncher<Intent>

    companion object {
        // The tab is kept in the arguments bundle and read back into currentTab, which otherwise
        // defaults to "Top".
        fun newInstance(args: String): NewestCommunityFragment {
            val myFragment = NewestCommunityFragment()
            val bundle = Bundle()
            bundle.putString("tab", args)
            myFragment.currentTab = args
            Log.w("msg", "Newest s== " + myFragment.currentTab)
            myFragment.arguments = bundle
            return myFragment
        }

    }

    /**
     * Forwards every scroll-state change and scroll event to the adapter. It also starts the next
     * page load when the grid reaches its end.
     */
    private fun setupScrollListener() {

        binding.rvCommunityTheme.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                communityAdapter?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager

                if (!isRefreshing) {
                    if (currentPage != "0") {
                        // With 30 rows, the load starts when row 29 becomes completely visible. A
                        // partly visible last row does not count.
                        if (!isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == themeItems.size - 1) {
                            getNewestCommunityData()
                            // This must come after the call, because getNewestCommunityData clears
                            // isRefreshing on entry. Set here, it stays true until the response or
                            // failure callback clears it.
                            isRefreshing = true
                        }
                    }
                }
                communityAdapter?.onScrolled(recyclerView)
            }
        })
    }

    /**
     * Modifies and returns the same list. An ad row goes after every N-th theme, where N comes
     * from getRecyclerViewAdPosition. Nothing is added for ad-free users or when the remote flag
     * is off.
     */
    private fun insertAds(data: ArrayList<CommunityCommonTabModel>): ArrayList<CommunityCommonTabModel> {
        if (!StaticMethod.checkIsAppAdFree(requireActivity())) {
            val isNativeAdvanceAdOn = FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable")
            if (isNativeAdvanceAdOn) {
                val size = data.size
                // Shifts each insert position by the ads already added
                var adCount = 0
                for (i in 1..size) {
                    // data.size grows with each insert. Example with N = 4 and 8 themes: at i = 4
                    // the ad goes to index 4 (size 9, adCount 1), and at i = 8 the check 9 <= 9
                    // passes, so the second ad lands at index 9, the end.
                    if ((i + adCount) <= data.size) {
                        if (i % StaticMethod.getRecyclerViewAdPosition() == 0) {
                            // The placeholder carries "AD" in the slot that holds the title for
                            // real themes. Every other text field is empty and its position is 0.
                            data.add(
                                i + adCount,
                                CommunityCommonTabModel(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "AD",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0
                                )
                            )
                            adCount++
                        }
                    }
                }

                return data
            }
        }
        return data
    }

    @SuppressLint("LongLogTag")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserThemesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    init {
        // Runs in the constructor because AndroidX only allows registerForActivityResult before
        // the fragment is started. Registering it later throws.
        detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.w("msg", "resultLauncher")
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                Log.w("msg", "resultLauncher : ")
                if (intent != null) {
                    // Without the extra, the position defaults to 0, so the first row would be
                    // updated.
                    val pos =
                        intent.getIntExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, 0)

                    val downloadCount: String? = intent.getStringExtra(PreferenceKeys.COMMUNITY_DOWNLOAD)
                    val likeCount: String? = intent.getStringExtra(PreferenceKeys.COMMUNITY_LIKE)
                    val dislikeCount: String? = intent.getStringExtra(PreferenceKeys.COMMUNITY_DISLIKE)

                    Log.w("msg", "resultLauncher position : $pos")

                    // The bounds check skips results whose position no longer exists, for example
                    // after the list was rebuilt. Missing count extras are stored as "0".
                    if (themeItems.size != 0 && themeItems.size > pos) {
                        themeItems[pos].download_count = downloadCount ?: "0"
                        themeItems[pos].like_count = likeCount ?: "0"
                        themeItems[pos].dislike_count = dislikeCount ?: "0"

                        communityAdapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    /**
     * The tapped position travels to the detail screen and comes back in its result, which is how
     * the launcher callback finds the row to update.
     */
    override fun onCthemeClick(position: Int,
                              themeId: String,
                              themeName: String,
                              them_new_tab: String, show_unpublishbtn: Boolean
    ) {
        val detailIntent= Intent(context, DownloadCommunityThemeActivity::class.java)
        detailIntent.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)
        detailIntent.putExtra("ThemeId", themeId)
        detailIntent.putExtra("tab", them_new_tab)
        // The Boolean is sent as the string "true" or "false", not as a boolean extra.
        detailIntent.putExtra("show_unpublishbtn", "" + show_unpublishbtn)
        detailIntent.putExtra("More", "false")

        detailLauncher.launch(detailIntent)
    }

    override fun onResume() {
        super.onResume()
        Log.w("msg", "New Community onResume : ")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields such as currentTab are reset when the system recreates the fragment, but the
        // arguments bundle survives. Reading the tab back here keeps the tab after recreation.
        arguments?.getString("tab")?.let { currentTab = it }

        binding.rvCommunityTheme.setHasFixedSize(true)
        // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows without
        // animation.
        binding.rvCommunityTheme.itemAnimator = null
        binding.rvCommunityTheme.isNestedScrollingEnabled = false
        isRefreshing = false

        // Devices whose stored size is below 1280 hide the illustration images in both error
        // layouts. Only the retry controls remain visible there.
        if (PreferenceManager.getIntData(requireContext(), PreferenceKeys.DEVICE_SIZE) < 1280) {
            binding.includeNoNetwork.ivNoNetworkError.gone()
            binding.includeNoDataFound.ivServerError.gone()
        } else {
            binding.includeNoNetwork.ivNoNetworkError.visible()
            binding.includeNoDataFound.ivServerError.visible()
        }

        val gridLayoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        // Both branches return 1, so an ad row takes one of the two columns just like a theme.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (communityAdapter?.getItemViewType(position)) {
                    CommunityTabCommonAdapterNew.Companion.ViewType.AD.ordinal -> 1
                    else -> 1
                }
            }
        }
        // Only the "Newest" tab loads data here. For any other tab the grid stays empty, and
        // getData ignores responses as well.
        if (currentTab == "Newest") {
            if (Utils.isNetworkConnected(ListOnlineThemeActivity.act)) {
                binding.rvCommunityTheme.visible()
                binding.includeNoNetwork.root.gone()
                binding.includeNoDataFound.root.gone()
                getNewestCommunityData()
            } else {
                binding.includeNoNetwork.root.visible()
                binding.includeNoDataFound.root.gone()
                binding.rvCommunityTheme.gone()
            }
            // Posted so the scroll happens after the next layout pass, once the RecyclerView has
            // its layout manager and adapter.
            binding.rvCommunityTheme.post { scrollToTop() }
        }

        binding.rvCommunityTheme.layoutManager = gridLayoutManager
        // The adapter is built only once and kept in a field. If the view is recreated, the
        // existing adapter and its themeItems are attached again. If no activity is attached, the
        // adapter stays null.
        if (communityAdapter == null) {
            communityAdapter = activity?.let {
                CommunityTabCommonAdapterNew(
                    binding.root.context,
                    it,
                    themeItems,
                    false,
                    currentTab,
                    this
                )
            }
        }
        binding.rvCommunityTheme.adapter = communityAdapter

        // Both retry controls re-check the network. If it is up, they load the current page again;
        // if not, they show the no-network layout.
        binding.includeNoNetwork.mrlRefresh.setOnClickListener {
            checkNetworkAndLoad()
        }
        binding.includeNoDataFound.mrlServerRefresh.setOnClickListener {
            checkNetworkAndLoad()
        }
    }

    private fun scrollToTop() {
        binding.rvCommunityTheme.scrollToPosition(0)
    }

    /**
     * Called from onResponse with the page's theme list. It appends the converted rows, or shows
     * the error layout when nothing has loaded yet. Either way it then hides the shimmer and,
     * unless another request is running, the progress bar.
     */
    @SuppressLint("WrongConstant")
    fun getData(themeList: List<CommunityThemeDetail>?) {
        val tabItems = ArrayList<CommunityCommonTabModel>()
        Log.w("msg", "getData== ${themeList?.size}")
        try {
            if (currentTab.equals("Newest", true)) {
                // A null list makes !! throw here. The catch below then shows the server error
                // only if no themes have been loaded before.
                loadedThemeCount = loadedThemeCount + themeList!!.size
                if(themeList.isNotEmpty()){
                    binding.rvCommunityTheme.visible()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.gone()
                }else{
                    // An empty later page changes nothing visible. Only an empty result with
                    // nothing loaded so far counts as an error.
                    if(loadedThemeCount == 0){
                        showServerErrorLayout()
                    }
                }
                for (i in 0 until themeList.size) {
                    val id = themeList[i].id
                    val userName = themeList[i].username
                    val likeCount = themeList[i].likeCount
                    val dislikeCount = themeList[i].dislikeCount
                    val downloadCount = themeList[i].downloadCount
                    val themeTitle = themeList[i].title
                    val categoryName = ""
                    val categoryImg = ""
                    val horizontalImg = ""
                    val fullImg = ""
                    // Any missing preview field becomes an empty string instead of ending the
                    // loop.
                    val smallPreviewImage = try {
                        themeList[i].smallPreview!!
                    } catch (e: Exception) {
                        ""
                    }
                    val smallGifImage = try {
                        themeList[i].smallGif!!
                    } catch (e: Exception) {
                        ""
                    }
                    val gifPreviewImage = try {
                        themeList[i].gifPreview!!
                    } catch (e: Exception) {
                        ""
                    }
                    val fullPreviewImage = ""
                    val gifSortedDesc = ""

                    tabItems.add(
                        CommunityCommonTabModel(
                            id,
                            userName,
                            likeCount,
                            dislikeCount,
                            downloadCount,
                            fullImg,
                            themeTitle,
                            categoryName,
                            categoryImg,
                            "",
                            "",
                            "",
                            smallPreviewImage,
                            "",
                            gifSortedDesc,
                            "",
                            horizontalImg,
                            "",
                            smallGifImage,
                            gifPreviewImage,
                            fullPreviewImage,
                            currentTab,
                            "",
                            itemPosition
                        )
                    )

                    ++itemPosition
                }


                // Ads are counted per page, because insertAds starts from index 1 on every call.
                // With N = 4 and 8 themes a page, each page adds 10 rows.
                themeItems.addAll(insertAds(tabItems))
                communityAdapter?.notifyDataSetChanged()
                // Restores the stored scroll position after the new rows are in place, whenever
                // one has been set.
                if (savedListState != null) {
                    binding.rvCommunityTheme.layoutManager!!.onRestoreInstanceState(savedListState)
                }
            }
        } catch (e: java.lang.Exception) {
            Log.w("msg", "newest community Exception== $e")
            if(loadedThemeCount == 0){
                showServerErrorLayout()
            }
        }
        setupScrollListener()
        binding.slCommunityLoading.root.gone()
        binding.slCommunityLoading.root.stopShimmer()
        // If a new request has already started, its progress bar is left showing.
        if (!isLoading) {
            binding.smallProgressBar.gone()
        }
    }

    /**
     * Checks the network through ListOnlineThemeActivity.act and either loads the current page or
     * shows the no-network layout. The three views are switched so that only one is visible.
     */
    private fun checkNetworkAndLoad(){

        val networkConnected = Utils.isNetworkConnected(ListOnlineThemeActivity.act)

        if (networkConnected) {
            binding.rvCommunityTheme.visible()
            binding.includeNoNetwork.root.gone()
            binding.includeNoDataFound.root.gone()
            getNewestCommunityData()
        } else {
            binding.includeNoNetwork.root.visible()
            binding.includeNoDataFound.root.gone()
            binding.rvCommunityTheme.gone()
        }
    }

    /**
     * Requests currentPage for currentTab. The first page shows the shimmer placeholder. Later
     * pages, and loads started by scrolling, show the small progress bar instead.
     */
    fun getNewestCommunityData() {
        binding.includeNoDataFound.root.gone()
        if (isFirstLoad)
            isFirstLoad = false
        // After a later page or a scroll-triggered load, isRefreshing is cleared here. The scroll
        // listener sets it again right after this method returns.
        if (isRefreshing || currentPage != "1") {
            isRefreshing = false
            if (!isLoading) {
                binding.smallProgressBar.visible()
            }
        } else {
            binding.slCommunityLoading.root.visible()
            binding.slCommunityLoading.root.startShimmer()
        }

        // Set before the request is queued and cleared only in the callbacks or the catch path.
        // This is what keeps the scroll listener from starting a second load.
        isLoading = true

        try {
            StaticMethod.getApiKey()
            val mLabelList = requireContext().getCommunity_ThemeList()

            // The request is asynchronous, so this method returns before any data arrives. All
            // view changes after the load happen in the callbacks below.
            val call =  UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode()).getCommunityList(mLabelList, "",
                currentPage, "8", currentTab)
            Log.w("msg", "newest community call== $call")
            call.enqueue(object : Callback<CommunityModel?> {
                override fun onResponse(
                    call: Call<CommunityModel?>,
                    response: Response<CommunityModel?>
                ) {
                    Log.w("msg", "newest community response== $response")
                    Log.w("msg", "newest community response body== ${response.body()}")
                    // Both flags are cleared before parsing, so a parse failure still lets the
                    // next scroll start a new request.
                    isLoading = false
                    isRefreshing = false
                    try {
                        val themeList = response.body()?.themedetail
                        Log.w("msg", "newest community themeList== $themeList")
                        Log.w("msg", "newest community nextpage== ${response.body()?.currentPage}")
                        // Page 2 of 5 gives "3". On the last page the value becomes "0", which
                        // stops further requests. A null body makes valueOf throw, and the catch
                        // below skips getData.
                        currentPage =
                            if (response.body()?.currentPage.equals(response.body()?.totalPage)) {
                                "0"
                            } else {
                                "${Integer.valueOf("${response.body()?.currentPage}") + 1}"
                            }

                        getData(themeList)
                    } catch (e: Exception) {

                    }
                }

                // Hides the loaders and shows the server-error layout even if earlier pages are on
                // screen. isLoading is cleared just before, so the progress bar is always hidden
                // here.
                override fun onFailure(call: Call<CommunityModel?>, t: Throwable) {
                    t.printStackTrace()
                    isLoading = false
                    isRefreshing = false
                    Log.w("msg", "newest community error== $Unit")
                    binding.slCommunityLoading.root.gone()
                    binding.slCommunityLoading.root.stopShimmer()
                    if (!isLoading) {
                        binding.smallProgressBar.gone()
                    }
                    showServerErrorLayout()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.w("msg", "newest community Exception== $Unit")
            binding.slCommunityLoading.root.gone()
            binding.slCommunityLoading.root.stopShimmer()
            if (!isLoading) {
                binding.smallProgressBar.gone()
            }
            showServerErrorLayout()
        }
    }

    /**
     * Leaves only the no-data layout visible, which offers the retry control.
     */
    private fun showServerErrorLayout(){
        binding.rvCommunityTheme.gone()
        binding.includeNoNetwork.root.gone()
        binding.includeNoDataFound.root.visible()
    }
}
