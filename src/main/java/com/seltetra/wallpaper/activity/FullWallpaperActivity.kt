/*
 * Shows wallpapers full screen in a ViewPager2, paging through a list passed in by intent and
 * loading further pages as the user nears the end. onCreate sets up an edge-to-edge, immersive
 * portrait window, then creates the view model, passes it the intent data and observes its
 * nextWallpaper LiveData. Each successful, non-empty emission updates totalPages and goes to
 * showWallpapers, which builds the adapter and page callback once and afterwards only resubmits
 * the list. pageIndex, totalPages and loadingMore are shared between the page callback and the
 * observer to decide when the next page is requested.
 */
package com.seltetra.wallpaper.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.seltetra.activities.BaseActivity
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.utility.isNetworkConnected
import com.seltetra.wallpaper.adapter.FullWallpaperFragmentAdapter
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.model.AllWallpaperResponse.WallpaperAndCategory
import com.seltetra.wallpaper.viewmodel.FullWallpaperModelFactory
import com.seltetra.wallpaper.viewmodel.FullWallpaperViewModel
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityFullWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler

class FullWallpaperActivity : BaseActivity() {
    var binding: ActivityFullWallpaperBinding? = null
    private var viewModel: FullWallpaperViewModel? = null
    private var adapter: FullWallpaperFragmentAdapter? = null
    private val tag = this::class.java.simpleName
    /**
     * Stays 0 when no responseData extra arrives; otherwise it is the intent's position,
     * defaulting to 1.
     */
    private var initialPosition: Int = 0
    private var category: WallpaperAndCategory.Category? = null
    private var responseData: AllWallpaperResponse? = null
    private var from: String? = null
    /**
     * Last page requested; set from the intent's pageIndex (default 1), then incremented before
     * each further request.
     */
    private var pageIndex=1;
    /**
     * Stays 0 until the first observed response sets it, so no further page is requested before
     * then.
     */
    private var totalPages=0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullWallpaperBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val screen_name = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_wallpaper)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(tag, screen_name)
        paywallRedirection(screen_name)
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        // Android 11 and above hide the navigation bar through WindowInsetsController; older
        // versions use system UI flags, which replace the flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.run {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // To prevent the activity from rotating
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Order matters: getIntentData hands data to viewModel, which is null before
        // initViewModel, so that call would be skipped; the observer is attached last.
        initViewModel()
        getIntentData()
        observeNextWallpapers()

    }

    private fun getIntentData() {
        // Only the presence of responseData gates the read; categoryData, position, from and
        // pageIndex are read alongside it, with position and pageIndex defaulting to 1.
        if (intent.hasExtra("responseData")) {
            //categoryData
            val categoryString = intent.getStringExtra("categoryData")
            category = Gson().fromJson(
                categoryString,
                AllWallpaperResponse.WallpaperAndCategory.Category::class.java
            )

            val jsonString = intent.getStringExtra("responseData")
            responseData = Gson().fromJson(jsonString, AllWallpaperResponse::class.java)
            initialPosition = intent.getIntExtra("position",1)
            from = intent.getStringExtra("from")
            pageIndex = intent.getIntExtra("pageIndex",1)
            viewModel?.setIntentData(responseData!!)
        }
    }

    private fun initViewModel() {
        // Uses a fixed base URL for the API service; ViewModelProvider returns the same
        // FullWallpaperViewModel for this activity across configuration changes.
        val fullWalpaperViewModel = FullWallpaperModelFactory(
            UtilsApi.getAPIServiceEmoji("https://media-api.example/")!!
        )
        viewModel = ViewModelProvider(this, fullWalpaperViewModel)[FullWallpaperViewModel::class.java]
    }

    /**
     * Set when a next page is requested and reset on any later selection that does not trigger
     * one, within the pageIndex < totalPages check.
     */
    private var loadingMore = false

    /**
     * The first call creates the adapter, registers the paging callback and jumps to
     * initialPosition without animation; later calls only resubmit the list, so the callback is
     * registered once.
     */
    private fun showWallpapers(it: WallpaperAndCategory) {
        binding?.viewPager2?.let { viewPager2 ->
            if (adapter == null) {
                adapter = FullWallpaperFragmentAdapter(viewPager2,this, category)
                viewPager2.adapter = adapter

                viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // No page is requested once pageIndex reaches totalPages; for example,
                        // pageIndex 3 with totalPages 3 stops paging.
                        if (pageIndex < totalPages) {
                            // With 20 items, selecting position 18 triggers the request; with
                            // fewer than two items the target is negative and never matches.
                            val canLoadMore =
                                (position == (binding?.viewPager2?.adapter?.itemCount
                                    ?: 0) - 2) && !loadingMore

                            // Request the next page when the second to last page is shown
                            if (canLoadMore) {
                                if (viewPager2!!.context != null) {
                                    if (viewPager2!!.context.isNetworkConnected()) {
                                        // loadingMore and pageIndex change before the call so a
                                        // quick reselection does not request the same page; when
                                        // offline nothing changes, and a later selection of this
                                        // page retries.
                                        loadingMore = true
                                        pageIndex++
                                        category?.id?.let {
                                            // from picks the endpoint: recommendedWallpaper uses
                                            // getRecommendedWallpaper, and allWallpaper or any
                                            // other value, including null, uses getNextWallpaper.
                                            if (from == "allWallpaper") {
                                                viewModel?.getNextWallpaper(it, pageIndex)
                                            } else if (from == "recommendedWallpaper") {
                                                viewModel?.getRecommendedWallpaper(it, pageIndex)
                                            }
                                            else{
                                                viewModel?.getNextWallpaper(it, pageIndex)
                                            }
                                        }
                                    }
                                }
                            } else {
                                loadingMore = false
                            }
                        }
                    }
                })

                // The list is submitted before setCurrentItem so the pager has items to move to.
                adapter?.submitExistingDataData(it.wallpapers)
                viewPager2.setCurrentItem(initialPosition, false)
            } else {
                adapter?.submitExistingDataData(it.wallpapers)
            }
        }
    }

    private fun observeNextWallpapers() {
        viewModel?.nextWallpaper?.observe(this) {
            // Emissions whose status is not true, or that carry no wallpapers, are ignored;
            // totalPages and the pager keep their previous state.
            if (it.status == true) {
                if (!it.data?.wallpapers.isNullOrEmpty()) {
                    // A missing totalPage counts as 1, which stops paging because pageIndex starts
                    // at 1.
                    totalPages = it.totalPage?:1
                    showWallpapers(it.data!!)
                }
            }
        }
    }


}
