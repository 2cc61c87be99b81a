/*
 * Shows the signed-in user's uploaded community themes in a two-column grid, loading them page by
 * page from the server and letting the user open or remove entries. Loading starts from
 * onViewCreated, from onResume when the refresh preference is set, from setUserVisibleHint, from
 * the retry buttons and from scroll events, and every loading path calls getUserCommunityData. Its
 * Retrofit callback switches between the grid, empty, offline and error layouts and hands the rows
 * to getData, which appends them to themeList for the adapter to display. The page, isLoading,
 * scroll and firstLoadPending fields are shared by all these paths and decide whether a request is
 * sent and which progress indicator shows. Opening a theme goes through resultLauncher, whose OK
 * result removes that row by position.
 */
package com.seltetra.fragments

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
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.activities.BaseActivity
import com.seltetra.activities.DiyActivity
import com.seltetra.activities.DownloadCommunityThemeActivity
import com.seltetra.adapters.CommunityMyThemeAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.dialog.LoginDialog
import com.seltetra.listeners.CallDiy
import com.seltetra.listeners.ItemCommunityMythemeClickListener
import com.seltetra.models.CommunityCommonTabModel
import com.seltetra.models.CommunityModel
import com.seltetra.models.CommunityThemeDetail
import com.seltetra.utility.Utils
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getCommunity_Guide
import com.seltetra.utility.getCommunity_UserUploadTheme
import com.seltetra.utility.gone
import com.seltetra.utility.redirectUrl
import com.seltetra.utility.visible
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.UserProfileUploadedthemesBinding
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment passes itself as the click listener to each CommunityMyThemeAdapter it builds, so
 * row taps come back to onCommunityMythemeClick.
 */
class UserProfileUploadedThemesFragment : Fragment(), ItemCommunityMythemeClickListener {

    lateinit var binding: UserProfileUploadedthemesBinding

    /**
     * Saved grid scroll position. It is written on pause, before each scroll-triggered load and on
     * visibility changes, and getData restores it as rows are added so an appended page keeps the
     * user's place.
     */
    var recyclerViewState: Parcelable? = null
    /**
     * Null until the first successful response creates it, and getData builds a new one after
     * that. Being null is also what decides in onViewCreated whether a new GridLayoutManager is
     * set.
     */
    var themeAdapter: CommunityMyThemeAdapter? = null
    /**
     * Running number given to each row model; it keeps counting across pages and across reloads
     * that clear the list.
     */
    private var themeIndex = 0
    /**
     * True while a request is in flight; the scroll listener and setUserVisibleHint send no new
     * request while it is set, and both Retrofit callbacks clear it.
     */
    private var isLoading = false
    /**
     * Marks the next getUserCommunityData call as coming from scrolling, so it shows the small
     * bottom bar instead of the full progress view; that call resets it.
     */
    var scroll = false
    /**
     * Rows given to the adapter: getData appends to this list and resultLauncher removes from it.
     */
    private var themeList = ArrayList<CommunityCommonTabModel>()
    /**
     * When true, the next request first shows the grid and the full progress view and hides the
     * empty and offline layouts. That request clears it, and both retry buttons set it again.
     */
    var firstLoadPending = true

    /**
     * Copied into every row model built in getData; newInstance sets it on the new fragment.
     */
    var tab = "Newest"
    /**
     * Page sent with the request, kept as a string. It starts at "1", is replaced by the
     * response's perPage after each success, and "0" stops scroll loading; reloads reset it to
     * "1". For example, a reply with perPage 3 makes the next scroll request ask for page "3".
     */
    var page = "1"

    /**
     * Registered in a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. It receives the result of DownloadCommunityThemeActivity, which
     * onCommunityMythemeClick launches.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.w("msg", "resultLauncher")
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            Log.w("msg", "resultLauncher data: $data")
            if (data != null) {
                // Falls back to 0 when the extra is missing, so in that case the first row is the
                // one removed.
                val position: Int = data.getIntExtra(PreferenceKeys.COMMUNITY_MY_THEME_POSITION, 0)
                Log.w("msg", "resultLauncher position : $position")
                try {
                    // remove(element) drops the first element equal to the one at position. An
                    // out-of-range position throws IndexOutOfBoundsException, which is caught and
                    // only refreshes the whole grid.
                    themeList.remove(themeList[position])
                    themeAdapter?.notifyItemRemoved(position)
                    themeAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    themeAdapter?.notifyDataSetChanged()
                }
                // Removing the last theme leaves the grid empty, so the no-data layout with its
                // create-theme actions replaces it.
                if (themeList.size == 0) {
                    binding.staticprogress.gone()
                    binding.rvCommunityTheme.gone()
                    binding.includeNoNetwork.root.gone()
                    binding.includeNoDataFound.root.visible()
                }
            }

        }
    }

    private var isInitial = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserProfileUploadedthemesBinding.inflate(layoutInflater, container, false)

        Log.w("msg", "onCreateView == ")
        // The no-data layout shows until the first response decides which layout fits.
        binding.includeNoDataFound.root.visible()
        scroll = false
        // Clearing the refresh flag here keeps onResume from reloading again right after
        // onViewCreated's own load.
        PreferenceManager.saveData(
            binding.root.context,
            PreferenceKeys.REFRESH_NEEDED_COMMUNITY,
            false
        )

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The layout manager state is kept so getData can restore the grid position when rows are
        // added after the user returns.
        if (binding.rvCommunityTheme.layoutManager != null) {
            recyclerViewState = binding.rvCommunityTheme.layoutManager!!.onSaveInstanceState()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.w(
            "msg",
            "User_onResume=== " + PreferenceManager.getBooleanData(
                requireView().context,
                PreferenceKeys.REFRESH_NEEDED_COMMUNITY
            )
        )
        try {
            // Reloads from page 1 only when the REFRESH_NEEDED_COMMUNITY preference is true. It
            // clears the flag first so later resumes do not repeat the reload. requireView throws
            // if the view is gone, and the empty catch swallows that.
            if (PreferenceManager.getBooleanData(
                    requireView().context,
                    PreferenceKeys.REFRESH_NEEDED_COMMUNITY
                )
            ) {
                PreferenceManager.saveData(
                    requireView().context,
                    PreferenceKeys.REFRESH_NEEDED_COMMUNITY,
                    false
                )
                if (Utils.isNetworkConnected(requireView().context)) {
                    page = "1"
                    themeList.clear()
                    // themeList becomes a new list object here, while the current adapter was
                    // constructed with the earlier one; getData builds a new adapter on the
                    // current list when the response arrives.
                    themeList = ArrayList()
                    getUserCommunityData()
                } else {
                    binding.rvCommunityTheme.gone()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.visible()
                    binding.includeNoDataError.root.gone()
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Without a stored "id" preference the user is asked to log in and nothing is loaded.
     * Otherwise the first page is fetched, or the offline layout is shown when there is no
     * network.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.w("msg", "onViewCreated == ")
        if (Preference().getPreference(requireView().context, "id")?.isEmpty() == true) {
            if (requireView().context != null) {
                LoginDialog().login(requireView().context, getString(R.string._profile), false)
            }

        } else {
            try {
                if (Utils.isNetworkConnected(requireView().context)) {
                    getUserCommunityData()
                } else {
                    binding.rvCommunityTheme.gone()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.visible()
                    binding.includeNoDataError.root.gone()
                }
            } catch (e: Exception) {
            }
        }

        // Retry from the offline layout; setting firstLoadPending makes the next request show the
        // grid and progress again and hide the offline layout.
        binding.includeNoNetwork.mrlRefresh.setOnClickListener { v ->
            try {
                if (Utils.isNetworkConnected(requireView().context)) {
                    firstLoadPending = true
                    getUserCommunityData()

                } else {
                    Log.w("msg", "Uploded else == ")
                    binding.rvCommunityTheme.gone()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.visible()
                    binding.includeNoDataError.root.gone()
                }
            } catch (e: Exception) {
                Log.w("msg", "Uploded Exception == ")
            }
        }

        // Retry from the server error layout, following the same flow as the offline retry; the
        // error layout itself is hidden only once a response arrives.
        binding.includeNoDataError.mrlServerRefresh.setOnClickListener { v ->
            try {
                if (Utils.isNetworkConnected(requireView().context)) {
                    Log.w("msg", "Uploded if == ")
                    firstLoadPending = true
                    getUserCommunityData()

                } else {
                    Log.w("msg", "Uploded else == ")
                    binding.rvCommunityTheme.gone()
                    binding.includeNoDataFound.root.gone()
                    binding.includeNoNetwork.root.visible()
                    binding.includeNoDataError.root.gone()
                }
            } catch (e: Exception) {
                Log.w("msg", "Uploded Exception == ")
            }
        }
        // Both the create-theme button and the empty-state image open the editor through
        // openDiyScreen.
        binding.includeNoDataFound.ivCreateTheme.setOnClickListener {
            openDiyScreen()
        }
        binding.includeNoDataFound.ivNoDataError.setOnClickListener {
            openDiyScreen()
        }

        // Turns off the "is_community_guide_dot_enabled" preference before opening the community
        // guide URL.
        binding.includeNoDataFound.tvGuideline.setOnClickListener {
            PreferenceManager.saveData(
                context,
                "is_community_guide_dot_enabled",
                false
            )
            requireActivity().redirectUrl(
                requireActivity().getCommunity_Guide()
            )
        }

        // The layout manager is set only while no adapter exists yet, which gives a two-column
        // grid on first view creation.
        if (themeAdapter == null) {
            binding.rvCommunityTheme.layoutManager = GridLayoutManager(context, 2)
        }

        // onScrollStateChanged fires on every change of scroll state, not only at the end of the
        // list. Any scroll gesture therefore requests the next page when page is not "0" and no
        // request is in flight. The position is saved first so getData can restore it after
        // appending.
        binding.rvCommunityTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.w("msg", "user upload page== $page")
                try {
                    if (page != "0" && !isLoading) {
                        recyclerViewState =
                            binding.rvCommunityTheme.layoutManager!!.onSaveInstanceState()
                        scroll = true
                        getUserCommunityData()
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Requires the host activity to be a BaseActivity, since the cast fails otherwise. DiyActivity
     * starts only if CallDiy calls gotoDiy on the callback, with "fromDiyList" and "thmeEdit" both
     * false.
     */
    private fun openDiyScreen() {
        CallDiy().goToDiy(activity as BaseActivity, object :
            CallDiy.GoToDiyWithControl {
            override fun gotoDiy() {
                val intent = Intent(activity, DiyActivity::class.java)
                intent.putExtra("fromDiyList", false)
                intent.putExtra("thmeEdit", false)
                startActivity(intent)
            }
        })
    }

    /**
     * Appends one row per server record to themeList and rebinds the grid. It is called only from
     * onResponse, after the layouts are chosen and an adapter exists. A null list throws at the
     * loop, and onResponse's catch absorbs that.
     */
    private fun getData(allPublicThemes: List<CommunityThemeDetail>?) {
        var smallPreview = ""
        var smallGif = ""
        var disapproveReason = ""
        Log.w("msg", "Uploaded theme getData == $allPublicThemes")
        for (i in allPublicThemes!!.indices) {
            val themeid = allPublicThemes[i].id
            val authorUsername = allPublicThemes[i].username
            val totalLike = allPublicThemes[i].likeCount
            val totalDisLike = allPublicThemes[i].dislikeCount
            val totalDownload = allPublicThemes[i].downloadCount
            val themeTitle = allPublicThemes[i].title
            // A null smallPreview or smallGif makes !! throw, and the catch turns that into an
            // empty string.
            try {
                smallPreview = allPublicThemes[i].smallPreview!!
            } catch (e: Exception) {
                smallPreview = ""
            }
            try {
                // disapproveReason is emptied both when it is null and when the server sends the
                // literal text "null".
                disapproveReason = if (allPublicThemes[i].disapproveReason == "null") {
                    ""
                } else {
                    allPublicThemes[i].disapproveReason!!
                }
            } catch (e: Exception) {
                disapproveReason = ""
            }

            try {
                smallGif = allPublicThemes[i].smallGif!!
            } catch (e: Exception) {
                smallGif = ""
            }

            // Only id, username, counts, title, previews, status, disapproval reason, tab and
            // index are filled; the other slots get empty strings. themeStatus!! has no local try,
            // so a null status ends the loop inside onResponse's catch, keeping the rows added so
            // far.
            val themeData = CommunityCommonTabModel(
                themeid, authorUsername, totalLike, totalDisLike, totalDownload,
                "", themeTitle, "", "", "",
                "", "", smallPreview, "", "",
                allPublicThemes[i].themeStatus!!, disapproveReason, "", smallGif, "", "",
                tab, "", themeIndex
            )
            themeIndex++
            themeList.add(themeData)
            // Restoring inside the loop reapplies the saved position after each added row, keeping
            // the user's place when a page is appended.
            if (recyclerViewState != null) {
                binding.rvCommunityTheme.layoutManager!!.onRestoreInstanceState(recyclerViewState)
            }

        }
        // onResponse has already created an adapter when none existed, so this runs on every
        // response. It binds a new adapter on the current themeList, which also picks up a list
        // replaced in onResume. If the fragment has no activity, the adapter becomes null.
        if (themeAdapter != null) {
            themeAdapter = activity?.let {
                CommunityMyThemeAdapter(
                    requireView().context, it, themeList, true,
                    this
                )
            }
            binding.rvCommunityTheme.adapter = themeAdapter
        }

        // isLoading was cleared in onResponse before this call, so the small bottom bar is hidden
        // here as well.
        binding.staticprogress.gone()
        if (!isLoading) {
            binding.smallProgressBar.gone()
        }

    }

    /**
     * Shows only the server error layout, whose button retries the load.
     */
    private fun showServerErrorLayout() {
        binding.rvCommunityTheme.gone()
        binding.includeNoNetwork.root.gone()
        binding.includeNoDataFound.root.gone()
        binding.includeNoDataError.root.visible()
    }

    /**
     * Sends one request for the current page and the "login_id" preference, then updates the
     * layouts when it returns. The scroll flag picks the full or the small progress indicator, and
     * the small one appears only if no request was already running.
     */
    fun getUserCommunityData() {
        if (isInitial) {
            isInitial = false
        }

        if (!scroll) {
            binding.staticprogress.visible()
        } else {
            scroll = false
            if (!isLoading)
                binding.smallProgressBar.visible()
        }

        // Set before the call so the scroll listener and setUserVisibleHint do not start a second
        // request.
        isLoading = true
        Log.w("msg", "Uploded getUserCommunityData == ")
        // Without a view no request is sent.
        if (view != null) {
            if (firstLoadPending) {
                firstLoadPending = false
                binding.staticprogress.visible()
                binding.rvCommunityTheme.visible()
                binding.includeNoDataFound.root.gone()
                binding.includeNoNetwork.root.gone()
            }
            try {
                // Building the service or the call may throw, and the catch below shows the server
                // error layout.
                val service = UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())

                val call = service.getUserCommunityList(
                    requireContext().getCommunity_UserUploadTheme(),
                    Preference().getPreference(requireView().context, "login_id"), page
                )

                Log.w("msg", "Uploded theme call== " + call)
                Log.w(
                    "msg",
                    "Uploded theme id== " + Preference().getPreference(
                        requireView().context,
                        "login_id"
                    )
                )
                // enqueue runs the request off the main thread; on Android, Retrofit delivers
                // these callbacks on the main thread, where the binding is touched.
                call.enqueue(object : Callback<CommunityModel> {
                    override fun onResponse(
                        call: Call<CommunityModel>,
                        response: Response<CommunityModel>
                    ) {
                        Log.w("msg", "response.message() " + response.body()?.themedetail)
                        isLoading = false
                        try {
                            if (response.body()?.themedetail != null) {
                                Log.w("msg", "Uploded theme response== " + response)
                                val allPublicThemes = response.body()?.themedetail
                                // perPage from the body becomes the next page to request, and "0"
                                // ends scroll loading.
                                page = response.body()!!.perPage.toString()
                                Log.w("msg", "Uploded theme page== $page")
                                Log.w("msg", "Uploded themeList== ${allPublicThemes?.size}")
                                if (allPublicThemes != null) {
                                    // An empty list shows the no-data layout, while a non-empty
                                    // one shows the grid and hides the other three layouts.
                                    if (allPublicThemes.size > 0) {
                                        binding.rvCommunityTheme.visible()
                                        binding.includeNoDataFound.root.gone()
                                        binding.includeNoNetwork.root.gone()
                                        binding.includeNoDataError.root.gone()
                                    } else {
                                        Log.w(
                                            "msg",
                                            "Uploded themeList else==" + allPublicThemes + ".size"
                                        )
                                        binding.rvCommunityTheme.gone()
                                        binding.includeNoNetwork.root.gone()
                                        binding.includeNoDataFound.root.visible()
                                        binding.includeNoDataError.root.gone()
                                    }
                                } else {
                                    binding.rvCommunityTheme.gone()
                                    binding.includeNoNetwork.root.gone()
                                    binding.includeNoDataFound.root.visible()
                                    binding.includeNoDataError.root.gone()
                                }

                                binding.staticprogress.gone()
                                Log.w("msg", "Uploded themeList== " + allPublicThemes)
                                // Created here on the first response, so getData always finds a
                                // non-null adapter to replace.
                                if (themeAdapter == null) {
                                    themeAdapter = activity?.let {
                                        CommunityMyThemeAdapter(
                                            view!!.context,
                                            it,
                                            themeList,
                                            true,
                                            this@UserProfileUploadedThemesFragment
                                        )
                                    }
                                    binding.rvCommunityTheme.adapter = themeAdapter
                                }
                                getData(allPublicThemes)
                            } else {
                                // A body without themedetail, including the null body Retrofit
                                // gives for an HTTP error status, shows the no-data layout rather
                                // than the server error.
                                binding.staticprogress.gone()
                                binding.rvCommunityTheme.gone()
                                binding.includeNoNetwork.root.gone()
                                binding.includeNoDataFound.root.visible()
                                binding.includeNoDataError.root.gone()
                            }
                        } catch (e: Exception) {
                        }

                    }

                    // Network failures end here. Because isLoading was just cleared, both progress
                    // indicators are hidden before the error layout shows.
                    override fun onFailure(call: Call<CommunityModel>, t: Throwable) {
                        t.printStackTrace()
                        isLoading = false
                        Log.w("msg", "Uploded theme error== " + Unit)
                        binding.staticprogress.gone()
                        if (!isLoading) {
                            binding.smallProgressBar.gone()
                        }
                        showServerErrorLayout()
                    }
                })
            } catch (e: Exception) {
                // Exceptions while building or enqueueing the call end in the same error layout as
                // a network failure.
                e.printStackTrace()
                Log.w("msg", "Uploded theme Exception == " + Unit)
                binding.staticprogress.gone()
                if (!isLoading) {
                    binding.smallProgressBar.gone()
                }
                showServerErrorLayout()
            }
        }
    }

    /**
     * Called by pagers when the fragment's visibility changes. On becoming visible it repeats the
     * login check and, when no request is running, empties the list and grid and reloads from page
     * 1. Before the view exists, requireView throws IllegalStateException, which the catch
     * swallows.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.w("msg", "User_setUserVisibleHint=== ")
            try {
                if (Preference().getPreference(requireView().context, "id")?.isEmpty() == true) {
                    if (requireView().context != null) {
                        LoginDialog().login(
                            requireView().context,
                            getString(R.string._profile),
                            false
                        )
                    }
                } else {
                    try {
                        if (Utils.isNetworkConnected(requireView().context)) {
                            if (!isLoading) {
                                page = "1"
                                themeList.clear()
                                themeAdapter?.notifyDataSetChanged()
                                getUserCommunityData()
                            }
                        } else {
                            binding.rvCommunityTheme.gone()
                            binding.includeNoDataFound.root.gone()
                            binding.includeNoNetwork.root.visible()
                            binding.includeNoDataError.root.gone()
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: NullPointerException) {
            } catch (e: Exception) {
            }
        }
        // Runs on every visibility change; the isInitialized check keeps binding from being read
        // before onCreateView has set it.
        if (::binding.isInitialized && binding.rvCommunityTheme.layoutManager != null) {
            recyclerViewState = binding.rvCommunityTheme.layoutManager!!.onSaveInstanceState()
        }
    }

    /**
     * A member rather than a companion function, so it needs an existing instance. It returns a
     * separate fragment whose tab field is set directly.
     */
    fun newInstance(tab: String): UserProfileUploadedThemesFragment {
        val gtmContestFragment = UserProfileUploadedThemesFragment()
        gtmContestFragment.tab = tab
        return gtmContestFragment
    }

    /**
     * Opens the theme detail screen for a tapped row through resultLauncher. The position travels
     * as an extra so an OK result can remove that row from themeList.
     */
    override fun onCommunityMythemeClick(
        position: Int,
        themeId: String,
        tab: String,
        show_unpublishbtn: Boolean
    ) {
        val intent = Intent(context, DownloadCommunityThemeActivity::class.java)
        intent.putExtra(PreferenceKeys.COMMUNITY_MY_THEME_POSITION, position)
        intent.putExtra("ThemeId", themeId)
        intent.putExtra("tab", tab)
        // Both flags are sent as the strings "true" or "false", not as boolean extras.
        intent.putExtra("show_unpublishbtn", show_unpublishbtn.toString())
        intent.putExtra("More", false.toString())
        resultLauncher.launch(intent)
    }


}
