/*
 * Fetches a wallpaper list through a view model and shows it in a horizontal ViewPager2 with one
 * custom tab per page, plus a loading shimmer, a no-data view and a no-internet view.
 * onViewCreated runs the steps in order: it builds the view model, registers observers and starts
 * the first load, then wires the refresh buttons and the tab styling. A successful response goes
 * to setupAdapter and showContent, an empty list or any emitted exception goes to showError, and
 * the two refresh buttons start the load again. The binding, the pager adapter and the last usable
 * response data are kept in fields across these steps.
 */
package com.seltetra.wallpaper.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.apiservice.UtilsApi
import com.seltetra.wallpaper.adapter.WallpaperStoreFragmentAdapter
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.model.AllWallpaperResponse.WallpaperAndCategory
import com.seltetra.wallpaper.viewmodel.FullWallpaperModelFactory
import com.seltetra.wallpaper.viewmodel.FullWallpaperViewModel

import java.net.ConnectException
import java.net.UnknownHostException

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.CustomTabsWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class WallpaperStoreFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy, so every access goes through a safe call.
     */
    private var binding: FragmentWallpaperBinding? = null
    private var viewModel: FullWallpaperViewModel? = null
    /**
     * Once it is built, this and the pager's own adapter decide whether setupAdapter builds a new
     * one.
     */
    private var pagerAdapter: WallpaperStoreFragmentAdapter? = null
    /**
     * Holds the data of the most recent response whose category list was non-empty; it supplies
     * the tab titles and the adapter.
     */
    private var wallpaperData: WallpaperAndCategory? = null

    private fun setTabStyle(tab: TabLayout.Tab?, typeface: Typeface?, color: Int) {
        // Tabs without a custom view are left unstyled, because only the inflated tab layout holds
        // tvTabName.
        val customView = tab?.customView ?: return
        val tvTabName = customView.findViewById<AppCompatTextView>(R.id.tvTabName)

        tvTabName?.apply {
            this.typeface = typeface
            setTextColor(color)
        }
    }

    private fun loadWallpapers() {
        // The shimmer stays visible until showContent or showError hides it.
        showLoading()
        viewModel?.getAllWallpaper("All", 1)
    }

    private fun showContent() {
        hideLoading()
        binding?.noDataFound?.root?.gone()
        binding?.noInternet?.root?.gone()
        binding?.vpWallpaper?.visible()
    }

    private fun initViewModel() {
        // The !! throws at once if the service cannot be created.
        val apiService = UtilsApi.getAPIServiceEmoji("https://service.example/")!!
        val viewModelFactory = FullWallpaperModelFactory(apiService)
        // Because the provider is scoped to the fragment, a recreated view gets the same view
        // model back; the factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[FullWallpaperViewModel::class.java]
    }

    private fun setupAdapter(
        wallpaperData: WallpaperAndCategory?,
        wallpaperResponse: AllWallpaperResponse
    ) {
        // The pager adapter is built for the first successful response on each view. Later responses,
        // including refreshes, reuse the existing adapter and tabs and never rebuild them.
        if (pagerAdapter == null || binding?.vpWallpaper?.adapter == null) {
            binding?.vpWallpaper?.apply {
                // The old adapter is detached before the new one is set.
                adapter = null
                orientation = ViewPager2.ORIENTATION_HORIZONTAL

                // Inside apply, lifecycle and childFragmentManager resolve to the fragment's, so
                // the pages live as child fragments of this fragment.
                pagerAdapter =
                    WallpaperStoreFragmentAdapter(childFragmentManager, lifecycle, wallpaperData, wallpaperResponse)

                adapter = pagerAdapter

                // With saving turned off, the pager does not save or restore its page position or
                // adapter state.
                isSaveEnabled = false

                // -1 is ViewPager2's default limit, which leaves the caching of off-screen pages
                // to the RecyclerView.
                offscreenPageLimit = -1
            }

            // The tabs are attached only together with a new adapter, so they always match the
            // adapter that was just built.
            setupTabLayout(wallpaperData)
        }
    }

    private fun setupTabLayout(
        wallPaperList: WallpaperAndCategory?
    ) {
        val isActivityDestroyed = (activity == null && activity?.isFinishing == true)

        if (isActivityDestroyed) return

        binding?.apply {
            // The mediator creates one tab per adapter page and names each tab by position, so tab
            // n takes its title from category n.
            TabLayoutMediator(tlCategory, vpWallpaper) { tab: TabLayout.Tab, position ->
                val customTabsCategoryBinding = CustomTabsWallpaperBinding.inflate(
                    LayoutInflater.from(context)
                )

                customTabsCategoryBinding.tvTabName.text =
                    wallPaperList?.category?.get(position)?.tagCategory

                tab.customView = customTabsCategoryBinding.root
            }
                .attach()
        }
    }

    private fun hideLoading() {
        binding?.slWallpaperLoading?.root?.gone()
        // The shimmer is hidden and also stopped, so its animation does not keep running while it
        // is invisible.
        binding?.slWallpaperLoading?.root?.stopShimmer()
    }

    private fun showLoading() {
        binding?.slWallpaperLoading?.root?.visible()
        binding?.slWallpaperLoading?.root?.startShimmer()
    }

    private fun showError(error: Throwable) {
        hideLoading()
        // Host and connection failures show the no-internet view; any other throwable, such as the
        // IllegalStateException passed for an empty list, shows the no-data view.
        when (error) {
            is UnknownHostException, is ConnectException -> {
                binding?.noDataFound?.root?.gone()
                binding?.noInternet?.root?.visible()
            }
            else -> {
                binding?.noDataFound?.root?.visible()
                binding?.noInternet?.root?.gone()
            }
        }
        // The pager is hidden in both cases, so only one error view is left on screen.
        binding?.vpWallpaper?.gone()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A new
        // view receives the latest value again as soon as it starts observing.
        viewModel?.allWallpaper?.observe(viewLifecycleOwner) { response ->

            // Check if response is successful and contains valid data
            if (response != null && response.status == true) {

                // Check if wallpapers list is null or empty
                if (response.data?.wallpapers.isNullOrEmpty()) {
                    // When the wallpaper list is null or empty, the no-data view is shown and
                    // the adapter is not touched.
                    showError(IllegalStateException())
                    // If the response is null or its status is not true, none of the branches
                    // runs, so the shimmer keeps running until another value arrives.
                    return@observe
                }

                // Update wallpaperData if valid data is available
                if (response.data != null && !response.data?.category.isNullOrEmpty()) {
                    // A response with no categories keeps the previous wallpaperData, so the tab
                    // titles from an earlier load stay in place.
                    wallpaperData = response.data
                }

                // Set up the adapter with the retrieved data
                setupAdapter(wallpaperData, response)

                // Show the content when the data is successfully loaded
                showContent()
            }
        }

        // Every emitted error goes to showError.
        viewModel?.exceptionLiveData?.observe(viewLifecycleOwner) { error ->
            // Handle any errors that may occur during the data fetching process
            showError(error!!)
        }

        // Initiate the loading of wallpapers
        loadWallpapers()
    }

    private fun setupListeners() {
        with(binding) {
            this?.noDataFound?.mrlServerRefresh?.setOnSafeClickListener {
                // showContent hides both error views and shows the pager, and loadWallpapers then
                // shows the shimmer again.
                showContent()
                loadWallpapers()
            }

            this?.noInternet?.mrlRefresh?.setOnSafeClickListener {
                showContent()
                loadWallpapers()
            }

            this?.tlCategory?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Selected and reselected tabs get the main theme color and the selection
                // background. Unselected tabs get the tab color and a transparent background, and
                // all three use the same semibold font.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    setTabStyle(tab, ResourcesCompat.getFont(activity.toSafeContext(), R.font.font_semibold),
                        ContextCompat.getColor(activity.toSafeContext(), R.color.main_theme_color))

                    tab?.view?.background = ResourcesCompat.getDrawable(activity.toSafeContext().resources, R.drawable.bg_wallpaper_tab_selection, null)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    setTabStyle(tab, ResourcesCompat.getFont(activity.toSafeContext(), R.font.font_semibold),
                        ContextCompat.getColor(activity.toSafeContext(), R.color.wallpaper_tab_color))

                    tab?.view?.background = ResourcesCompat.getDrawable(activity.toSafeContext().resources, android.R.color.transparent, null)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    setTabStyle(tab, ResourcesCompat.getFont(activity.toSafeContext(), R.font.font_semibold),
                        ContextCompat.getColor(activity.toSafeContext(), R.color.main_theme_color))

                    tab?.view?.background = ResourcesCompat.getDrawable(activity.toSafeContext().resources, R.drawable.bg_wallpaper_tab_selection, null)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentWallpaperBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is detached from the pager before the fields that hold it are cleared.
        binding?.vpWallpaper?.adapter = null
        pagerAdapter = null
        viewModel = null
        wallpaperData = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before observeViewModel, since its safe calls register nothing
        // while it is null.
        initViewModel()
        observeViewModel()
        setupListeners()
    }
}
