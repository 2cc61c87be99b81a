/*
 * Loads theme categories through ThemeCategoryViewmodel and turns the returned tab list into a
 * tabbed ViewPager2, switching between a loading shimmer, the main content, a no-internet frame
 * and a server-error frame. onViewCreated calls initViewModel and then setupObserver, and the
 * retry buttons on both error frames repeat that same pair. Each ApiState the observer receives
 * decides which of the four areas is visible. On Success, tabList and newTabIndex are refilled and
 * setupPager rebuilds the adapter, the tabs and the first selection from them. The two error
 * layouts are inflated once, cached, and moved in and out of their frames as needed.
 */
package com.seltetra.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.commondata.utils.getCountryCode
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.visible
import com.seltetra.adapters.ThemeCategoryAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.models.TablistItem
import com.seltetra.models.ThemeCategoryItem
import com.seltetra.utility.ApiState
import com.seltetra.utility.checkStringValue
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getBundleFromThrowable
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getTheme_Tablist
import com.seltetra.viewmodel.all_theme_category.ThemeCategoryFactory
import com.seltetra.viewmodel.all_theme_category.ThemeCategoryRepository
import com.seltetra.viewmodel.all_theme_category.ThemeCategoryViewmodel
import java.util.Locale
import java.util.concurrent.TimeUnit
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentAllThemeBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.GlobalNoDataFoundLayoutBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.GlobalNoNetworkLayoutBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isContextDestroy

/**
 * mMainType holds an optional tab name. When checkStringValue accepts it, setupPager selects the
 * first tab whose name contains it, ignoring case.
 */
class AllThemeFragment(var mMainType: String = "") : Fragment() {
    // Position of the "New" tab, used as the default selection
    private var newTabIndex = 0
    /**
     * This list is shared by the adapter, configureTab and the tab-selection listener. It is
     * cleared and refilled in place rather than replaced.
     */
    private val tabList = arrayListOf<TablistItem>()
    /**
     * Both overlay bindings are inflated lazily on first use and then reused across retries until
     * onDestroy clears them.
     */
    private var noDataBinding: GlobalNoDataFoundLayoutBinding? = null
    private var noNetworkBinding: GlobalNoNetworkLayoutBinding? = null

    private lateinit var binding: FragmentAllThemeBinding

    private val TAG = this.javaClass.simpleName
    /**
     * TAG labels log lines, and ACT is passed as the source name for analytics events.
     */
    private val ACT = this.javaClass.simpleName
    private lateinit var categoryViewmodel: ThemeCategoryViewmodel
    private lateinit var themeCategoryAdapter: ThemeCategoryAdapter

    /**
     * The clicked view is not used. A retry simply reruns the same setup as onViewCreated.
     */
    private fun onInternetRetry(it: View) {
        initViewModel()
        setupObserver()
    }

    private fun onServerRetry(it: View) {
        initViewModel()
        setupObserver()
    }


    private fun initViewModel() {
        // The non-null assertion on the next line throws if UtilsApi returns no service for this
        // base URL.
        val checkUrl = UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())
        val mainRepository = ThemeCategoryRepository(checkUrl!!)
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory and repository built here take effect only on the first call.
        categoryViewmodel = ViewModelProvider(
            this, ThemeCategoryFactory(
                mainRepository
            )
        )[ThemeCategoryViewmodel::class.java]

    }

    /**
     * TabLayoutMediator calls this for each position. The position indexes tabList, the same list
     * the adapter was given, so their counts match.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        Log.e("TabLayoutMediator", "name:" + tabList[position].name)
        Log.e("TabLayoutMediator", "preview:" + tabList[position].preview)
        tab.setCustomView(R.layout.custom_tab)
        val textView = tab.customView!!.findViewById<TextView>(R.id.tvTabName)
        val imageView = tab.customView!!.findViewById<ImageView>(R.id.ivIcon)

        textView.text = tabList[position].name

        val previewUrl = tabList[position].preview
        // Tabs with an empty preview URL hide the icon and show only the name. Icons that do load
        // bypass Glide's disk and memory caches, so they are fetched again each time a tab is
        // configured.
        if (previewUrl != "") {
            Glide.with(requireActivity()).asBitmap()
                .load(previewUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView)
        } else {
            imageView.gone()
        }
    }

    private fun setupObserver() {
        // This marks the start time used to report how long a failed request took.
        val before = System.nanoTime()
        categoryViewmodel.setParams(
            requireActivity(),
            requireActivity().getTheme_Tablist(),
            requireActivity().getCountryCode(),
            requireActivity().getDeviceVersion(),
            requireActivity().getAppVersion(),
            requireActivity().getRegionName()
        )
        // Clearing earlier observers first keeps repeated calls, such as retries, from stacking
        // observers that would each handle every state.
        categoryViewmodel.themeCategory.removeObservers(viewLifecycleOwner)
        categoryViewmodel.themeCategory.observe(
            viewLifecycleOwner
        ) { state ->
                when (state){
                    is ApiState.Success -> {
                         binding.cnlMain.visible()
                            setInternetFrameVisible(false)
                            setServerFrameVisible(false)
                            binding.slMainLoading.root.gone()
                            binding.slMainLoading.root.stopShimmer()
                           Log.w("msg", "$TAG: setupObserver:  SUCCESS----${state.data}")
                            // The cast throws ClassCastException if a success carries any other
                            // type.
                            val body = state.data as ThemeCategoryItem
                            // An empty tab list leaves the previous tabs and pager untouched, even
                            // though the main content is made visible above.
                            if (body.tablist.isNotEmpty()) {
                                tabList.clear()
                                tabList.addAll(body.tablist)
                                // If several tabs are named "new" in any case, the last one wins;
                                // if none is, index 0 is used.
                                newTabIndex = 0
                                // For example, tabs ["Trending", "new", "Love"] give newTabIndex
                                // 1, and ["Trending", "Love"] leave it at 0.
                                tabList.forEachIndexed { index, tabItem ->
                                    if (tabItem.name.equals("New",true)) {
                                        newTabIndex = index
                                    }
                                }
                                // Every non-empty success builds a new adapter and a new mediator
                                // from the refreshed list.
                                setupPager()
                            }
                    }
                    is ApiState.Failure -> {
                            binding.slMainLoading.root.gone()
                            binding.slMainLoading.root.stopShimmer()
                            binding.cnlMain.gone()
                            setInternetFrameVisible(false)
                            setServerFrameVisible(true)
                            Log.w("msg", "$TAG: setupObserver:  ERROR----$state")

                            // The time is measured from the setupObserver call to this emission.
                            // For example, 1,500,000,000 ns becomes 1500 ms.
                            val timeElapsed = System.nanoTime() - before
                            val millisSinceBefore = TimeUnit.NANOSECONDS.toMillis(timeElapsed)

                            // The error details and duration go into a bundle, which is logged
                            // with the api_fail_home message as the event text.
                            val dataBundle = requireContext().getBundleFromThrowable(state.throwable,
                                millisSinceBefore)
                            val msg = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.api_fail_home)
                            AppEventHandler.getInstance()
                                .logFirebaseEventsMessagesNewModel(ACT, msg, dataBundle)

                    }
                    is ApiState.Loading -> {
                            // While loading, only the shimmer shows, and both error frames are
                            // emptied and hidden.
                            binding.slMainLoading.root.visible()
                            binding.slMainLoading.root.startShimmer()
                            binding.cnlMain.gone()
                            setInternetFrameVisible(false)
                            setServerFrameVisible(false)
                            Log.w("msg", "$TAG: setupObserver: LOADING---- $state")
                    }
                    is ApiState.NoInternet -> {
                            // Without a connection, only the no-internet frame shows, and its
                            // retry button reruns the setup.
                            binding.slMainLoading.root.gone()
                            binding.slMainLoading.root.stopShimmer()
                            binding.cnlMain.gone()
                            setInternetFrameVisible(true)
                            setServerFrameVisible(false)
                            Log.w("msg", "$TAG: setupObserver:  NO_INTERNET----$state")
                    }
                }

            }

    }



    private fun ensureNoDataBinding() {
        // Inflation is skipped when the context is destroyed. Otherwise the layout is inflated
        // once with no parent, so it can be attached to a frame later.
        if (context.isContextDestroy()) return
        if (noDataBinding == null) {
            val inflater = LayoutInflater.from(context)
            noDataBinding = GlobalNoDataFoundLayoutBinding.inflate(inflater, null, false)
        }
    }


    fun setInternetFrameVisible(wantToShow: Boolean) {
        if (wantToShow) {
            ensureNoNetworkBinding()
            // The child-count check keeps the overlay from being added twice. Detaching it from
            // any earlier parent is required, because addView throws IllegalStateException for a
            // view that already has a parent.
            if (binding.internetFrame.childCount <= 0) {
                (noNetworkBinding!!.root.parent as? ViewGroup)?.removeView(noNetworkBinding!!.root)
                binding.internetFrame.addView(noNetworkBinding!!.root)
            }
            binding.internetFrame.visible()

            // The click listener is set again on every show. It always reruns the view model and
            // observer setup.
            noNetworkBinding?.mrlRefresh?.setOnClickListener {  onInternetRetry(it) }

        } else {
            binding.internetFrame.gone()
            // Removing the overlay from the frame lets the next show attach it again through the
            // childCount check.
            binding.internetFrame.removeAllViews()
        }
    }

    fun setServerFrameVisible(wantToShow: Boolean) {
        if (wantToShow) {
            // This mirrors setInternetFrameVisible, using the no-data layout and the server retry
            // button.
            ensureNoDataBinding()
            if (binding.serverFrame.childCount <= 0) {
                (noDataBinding!!.root.parent as? ViewGroup)?.removeView(noDataBinding!!.root)
                binding.serverFrame.addView(noDataBinding!!.root)
            }
            binding.serverFrame.visible()

            noDataBinding?.mrlServerRefresh?.setOnClickListener {  onServerRetry(it)
            }

        } else {
            binding.serverFrame.gone()
            binding.serverFrame.removeAllViews()
        }
    }

    private fun ensureNoNetworkBinding() {
        if (context.isContextDestroy()) return
        if (noNetworkBinding == null) {

            val inflater = LayoutInflater.from(context)
            noNetworkBinding = GlobalNoNetworkLayoutBinding.inflate(inflater, null, false)
        }
    }

    private fun styleTab(tab: TabLayout.Tab, typeface: Typeface, mainTitleColor: Int) {
        // This relies on configureTab having set the custom_tab view. The non-null assertion
        // throws for a tab without it.
        val tabName = tab.customView?.findViewById<TextView>(R.id.tvTabName)
        tabName!!.typeface = typeface
        tabName.setTextColor(mainTitleColor)
    }

    private fun setupPager() {
        themeCategoryAdapter =
            ThemeCategoryAdapter(this, tabList)
        binding.myPager.adapter = themeCategoryAdapter
        // -1 is ViewPager2's default offscreen limit, leaving page retention to the underlying
        // RecyclerView.
        binding.myPager.offscreenPageLimit = -1
        // attach() creates one tab per adapter item and calls configureTab for each.
        TabLayoutMediator(binding.myTabs, binding.myPager) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()


        // The tab at newTabIndex gets the selected style before the listener is added, because no
        // selection callback runs for it here.
        binding.myTabs.getTabAt(newTabIndex)!!.run {
            val font = ResourcesCompat.getFont(requireContext(), R.font.font_bold)!!
            val color = ResourcesCompat.getColor(requireContext().resources, R.color.main_title_color, null)
            styleTab(this, font, color)
        }


        // Selected and reselected tabs get the bold font and main title color, and unselected tabs
        // get the regular font and grey. A selection also logs an event named by the
        // theme_categories_ string plus the tab's lowercase name.
        binding.myTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    ACT,
                    getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.theme_categories_)+tabList[tab.position].name.lowercase(Locale.ROOT)
                )

                val font = ResourcesCompat.getFont(tab.view.context, R.font.font_bold)!!
                val color = ResourcesCompat.getColor(tab.view.context.resources, R.color.main_title_color, null)
                styleTab(tab, font, color)


            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val font = ResourcesCompat.getFont(tab.view.context, R.font.font_regular)!!
                val color = ResourcesCompat.getColor(tab.view.context.resources, R.color.grey_subtitle, null)
                styleTab(tab, font, color)

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val font = ResourcesCompat.getFont(tab.view.context, R.font.font_bold)!!
                val color = ResourcesCompat.getColor(tab.view.context.resources, R.color.main_title_color, null)
                styleTab(tab, font, color)
            }
        })

        // With tabs ["New", "Love Themes"], mMainType "love" selects index 1, while "xyz" falls
        // back to newTabIndex. A blank value leaves the pager on its current item, and the jump is
        // made without smooth scrolling.
        if (checkStringValue(mMainType)) {
            val index = tabList.indexOfFirst {
                it.name.lowercase(Locale.ROOT).contains(mMainType.lowercase(Locale.ROOT))
            }
            if (index != -1) {
                binding.myPager.setCurrentItem(index, false)
            } else {
                binding.myPager.setCurrentItem(newTabIndex, false)
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every method that touches it must run after this inflation.
        binding = FragmentAllThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cached overlays are released only when the fragment itself is destroyed, not when its
     * view is. This lets them survive view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        noNetworkBinding = null
        noDataBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isAdded guard keeps requireActivity and viewLifecycleOwner from being used by a
        // detached fragment.
        if (isAdded) {
            initViewModel()
            setupObserver()
        }

    }

}
