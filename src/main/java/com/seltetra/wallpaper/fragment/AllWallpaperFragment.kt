/*
 * Shows one category's wallpapers in a three-column grid and loads further pages from a view model
 * as the user scrolls to the end. The category and a preloaded response arrive as Gson JSON
 * arguments and are parsed in onCreate. onViewCreated builds the view model, reattaches any
 * retained adapter, installs the scroll and retry listeners and starts observing. Each successful
 * allWallpaper value goes to displayWallpapers, which creates the adapter once and appends every
 * page, while exceptionLiveData failures go to showError. pageIndex, totalPages and isLoading are
 * shared by the scroll listener and both observers: the listener raises pageIndex before a
 * request, and a failed request lowers it again.
 */
package com.seltetra.wallpaper.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.admob.adLoader.WallpaperCounterAdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.activities.BaseActivity
import com.seltetra.apiservice.UtilsApi
import com.seltetra.helper.AiGenerateSendData
import com.seltetra.utility.isNetworkConnected
import com.seltetra.wallpaper.activity.FullWallpaperActivity
import com.seltetra.wallpaper.activity.ImageGenerateActivity
import com.seltetra.wallpaper.adapter.AdapterAllWallpaper
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.viewmodel.FullWallpaperModelFactory
import com.seltetra.wallpaper.viewmodel.FullWallpaperViewModel
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemWallpaperPagerBinding
import java.net.ConnectException
import java.net.UnknownHostException

class AllWallpaperFragment : Fragment() {

    /**
     * Parsed from arguments; a tagCategory of "All" selects the preloaded response instead of a
     * first network request.
     */
    private var category: AllWallpaperResponse.WallpaperAndCategory.Category? = null
    /**
     * Preloaded response, used by loadWallpapers only for the "All" category.
     */
    var response: AllWallpaperResponse? = null
    private var binding: ItemWallpaperPagerBinding? = null
    /**
     * Taken from the latest successful response and compared with pageIndex to decide whether more
     * pages exist.
     */
    var totalPages = 0
    /**
     * True from the moment the scroll listener requests a next page until that request succeeds or
     * fails.
     */
    var isLoading = false
    /**
     * Starts at 1 because the first load always asks for page 1.
     */
    var pageIndex = 1
    private var layoutManager: GridLayoutManager? = null
    private var adapter: AdapterAllWallpaper? = null
    private var viewModel: FullWallpaperViewModel? = null
    /**
     * Kept by reference so that a LiveData value already appended is not appended twice.
     */
    private var shownResponse: AllWallpaperResponse? = null

    companion object {
        @JvmStatic
        fun newInstance(
            param1: AllWallpaperResponse.WallpaperAndCategory.Category?,
            allWallpaperResponse: AllWallpaperResponse
        ): AllWallpaperFragment {
            return AllWallpaperFragment().apply {
                arguments = Bundle().apply {
                    // Gson writes a null category as the JSON literal null, which parses back to
                    // null in onCreate.
                    putString("categoryData", Gson().toJson(param1))
                    putString("responseData", Gson().toJson(allWallpaperResponse))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val categoryJson = it.getString("categoryData")
            category = Gson().fromJson(
                categoryJson,
                object :
                    TypeToken<AllWallpaperResponse.WallpaperAndCategory.Category>() {}.type
            )
            val json = it.getString("responseData")
            response = Gson().fromJson(json, object : TypeToken<AllWallpaperResponse?>() {}.type)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ItemWallpaperPagerBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * The binding is released so the fragment holds no views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        // A retained adapter is attached again to the new list view with a new layout manager.
        adapter?.let {
            // Three columns, vertical, not reversed, matching the grid built in displayWallpapers.
            layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
            binding?.rvWallpaper?.layoutManager = layoutManager
            binding?.rvWallpaper?.adapter = it
        }
        setupListeners()
        observeData()
    }

    private fun initViewModel() {
        val apiService = UtilsApi.getAPIServiceEmoji("https://wallpapers.example/")!!
        val factory = FullWallpaperModelFactory(apiService)
        // ViewModelProvider scoped to this fragment returns the same view model across view
        // recreations, so its LiveData still holds earlier results.
        viewModel = ViewModelProvider(this, factory)[FullWallpaperViewModel::class.java]
    }

    private fun observeData() {
        // A value with status true and a non-empty wallpaper list is a new page, unless it is the
        // same object already shown. An empty list or a false status falls through to
        // showNoResult.
        viewModel?.allWallpaper?.observe(viewLifecycleOwner) { allWallpaperResponse ->
            if (allWallpaperResponse?.status == true) {
                if (!allWallpaperResponse.data?.wallpapers.isNullOrEmpty()) {
                    // A value already listed is delivered again when a new view observes.
                    if (allWallpaperResponse === shownResponse) {
                        showWallpapers()
                        return@observe
                    }
                    shownResponse = allWallpaperResponse
                    // A missing totalPage becomes 1, so pageIndex 1 < 1 is false and the scroll
                    // listener requests nothing more.
                    totalPages = allWallpaperResponse.totalPage ?: 1
                    isLoading = false
                    displayWallpapers(allWallpaperResponse)
                    showWallpapers()
                } else {
                    showNoResult()
                }
            } else {
                // Rolls back a failed next-page request, for example pageIndex 3 back to 2, so the
                // same page is asked for again.
                if (isLoading) pageIndex--
                showNoResult()
            }
        }

        viewModel?.exceptionLiveData?.observe(viewLifecycleOwner) { throwable ->
            // A failed next page is requested again on a later scroll.
            if (isLoading) pageIndex--
            isLoading = false
            showError(throwable)
        }

        // Only the first view loads data. A retained adapter already holds the pages and was
        // reattached above.
        if (adapter == null) loadWallpapers()
    }

    fun loadWallpapers() {
        showShimmer()

        // For "All", the preloaded response is handed to the view model, which is expected to
        // publish it through allWallpaper. Other categories request page 1 by id.
        if (category?.tagCategory.equals("All")) {
            if (response != null && viewModel != null) {
                viewModel?.setAllCategoryData(response!!)
            } else {
                viewModel?.getAllWallpaper("All", 1)
            }
        } else {
            category?.id?.let {
                viewModel?.getAllWallpaper(it, 1)
            }
        }
    }

    fun setupListeners() {
        binding?.rvWallpaper?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With pageIndex 2 and totalPages 5, a scroll may request page 3; at pageIndex 5
                // nothing more is requested.
                if (pageIndex < totalPages) {
                    // Posting defers the position checks until the current layout pass has
                    // finished.
                    recyclerView.post {
                        val totalCount = layoutManager?.itemCount ?: 0
                        val pos = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                        val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

                        val context = context
                        // Offline scrolling hides the progress bar and leaves pageIndex unchanged,
                        // so no page is skipped.
                        if (context == null || !context.isNetworkConnected()) {
                            binding?.progressbar?.gone()
                            isLoading = false
                            return@post
                        }

                        // Triggers when the last item is fully visible, for example 30 items and
                        // pos 29 gives 29 <= 29. first >= 0 rules out the -1 returned when no item
                        // is fully visible.
                        if (!isLoading && totalCount - 1 <= pos && first >= 0) {
                            isLoading = true
                            pageIndex++
                            category?.id?.let { categoryId ->
                                binding?.progressbar?.visible()
                                // The result arrives through the allWallpaper observer, which
                                // appends it and clears isLoading.
                                viewModel?.getAllWallpaper(categoryId, pageIndex)
                            }
                        }
                    }
                }
            }
        })

        // Both retry buttons reload only when nothing has been listed yet; otherwise they just
        // reveal the existing list.
        binding?.noDataFound?.mrlServerRefresh?.setOnSafeClickListener {
            showWallpapers()
            if (adapter == null) loadWallpapers()
        }

        binding?.noInternet?.mrlRefresh?.setOnSafeClickListener {
            showWallpapers()
            if (adapter == null) loadWallpapers()
        }
    }

    private fun showWallpapers() {
        hideShimmer()
        binding?.progressbar?.gone()
        binding?.noDataFound?.root?.gone()
        binding?.noInternet?.root?.gone()
        binding?.rvWallpaper?.visible()
    }

    fun displayWallpapers(allWallpaperResponse: AllWallpaperResponse) {
        if (adapter == null) {
            binding?.let { bindingSafe ->
                layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
                bindingSafe.rvWallpaper.layoutManager = layoutManager
                // The callback gets the tapped position, an action type and the adapter's current
                // list.
                adapter = AdapterAllWallpaper(requireActivity()) { pos, type, list ->
                    if (type == "createAiWallpaper") {
                        val activity = activity ?: return@AdapterAllWallpaper
                        val intent = Intent(activity, ImageGenerateActivity::class.java)
                        AiGenerateSendData.isFromDiyCustomTheme = false
                        activity.startActivity(intent, null)

                    } else {
                        // The response's list is replaced with the adapter's list, so the
                        // full-screen screen receives every page loaded so far, together with
                        // pageIndex to continue paging.
                        allWallpaperResponse.data?.wallpapers = list.toMutableList()
                        val activity = activity as BaseActivity
                        // Navigation runs in the callback, which may fire later. getActivity is
                        // checked again because the fragment may have been detached by then.
                        WallpaperCounterAdManager.showWallpaperInterstitialAdWithCount(activity) {
                            if (getActivity() != null) {
                                val intent =
                                    Intent(requireActivity(), FullWallpaperActivity::class.java)
                                intent.putExtra("categoryData", Gson().toJson(category))
                                intent.putExtra("responseData", Gson().toJson(allWallpaperResponse))
                                intent.putExtra("position", pos)
                                intent.putExtra("from", "allWallpaper")
                                intent.putExtra("pageIndex", pageIndex)
                                startActivity(intent)
                            }
                        }
                    }
                }
                bindingSafe.rvWallpaper.adapter = adapter
            }
        }

        // Runs for every page, including the first, and also passes whether this is the "All"
        // category.
        adapter?.addIntoExistingList(
            allWallpaperResponse.data?.wallpapers, category?.tagCategory.equals("All")
        )
    }


    fun showError(throwable: Throwable) {
        hideShimmer()
        binding?.progressbar?.gone()

        // Host and connection failures show the no-internet view; any other throwable shows the
        // no-data view.
        when (throwable) {
            is UnknownHostException, is ConnectException -> {
                binding?.noDataFound?.root?.gone()
                binding?.noInternet?.root?.visible()
                binding?.rvWallpaper?.gone()
            }

            else -> {
                binding?.noDataFound?.root?.visible()
                binding?.noInternet?.root?.gone()
                binding?.rvWallpaper?.gone()
            }
        }

    }

    private fun showShimmer() {
        binding?.slWallpaperLoading?.root?.visible()
        binding?.slWallpaperLoading?.root?.startShimmer()
    }

    private fun hideShimmer() {
        binding?.slWallpaperLoading?.root?.stopShimmer()
        binding?.slWallpaperLoading?.root?.gone()
    }

    private fun showNoResult() {
        isLoading = false
        // Without listed items the no-data view is shown; otherwise the list stays visible.
        if (adapter == null) showError(IllegalStateException()) else showWallpapers()
    }


}
