/*
 * Shows a paged two-column grid of keyboard themes for one tab, whose name comes from the fragment
 * arguments. onViewCreated builds the adapter and list. refreshData then either shows a no-network
 * panel, or builds the view model, adds a load-state listener that swaps a shimmer placeholder in
 * and out, and starts collecting paging data into the adapter. The adapter's item callback logs an
 * analytics event and hands a details-screen launch to paywallRedirection, passing the theme as
 * JSON. The shimmer and no-network views are inflated lazily, kept in nullable fields and cleared
 * in onDestroyView.
 */
package com.seltetra.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.visible
import com.seltetra.activities.NewThemeDetailsActivity
import com.seltetra.adapters.ThemesAdapter
import com.seltetra.adapters.ThemesLoadingStateAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.TablistItem
import com.seltetra.models.ThemeResponsePassingData
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getTheme_AllData
import com.seltetra.utility.isOnline
import com.seltetra.utility.toastMsg
import com.seltetra.viewmodel.theme.ThemeRepository
import com.seltetra.viewmodel.theme.ThemeViewModel
import com.seltetra.viewmodel.theme.ThemeViewModelFactory
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentThemeNewBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.GlobalNoNetworkLayoutBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ShimmerThemeLoadingBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isContextDestroy
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThemeFragment : Fragment() {
    lateinit var binding: FragmentThemeNewBinding
    var themesAdapter: ThemesAdapter? = null
    lateinit var themesViewModel: ThemeViewModel
    var shimmerBinding: ShimmerThemeLoadingBinding? = null
    var noNetworkBinding: GlobalNoNetworkLayoutBinding? = null
    /**
     * Stays empty unless arguments exist; it is then used as the query's theme name, the event
     * prefix and the from_flg extra.
     */
    var themeName = ""
    /**
     * Holds the running collect coroutine so that each new load cancels the previous one first.
     */
    private var themesJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Falls back to "New" when the "name" key is missing or holds null, for example when
            // create received an item with a null name.
            themeName = requireArguments().getString("name", "New")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup and the first load happen only while the fragment is attached, since both call
        // requireActivity and requireContext.
        if (isAdded) {
            setupAdapter()
            refreshData()
        }
    }

    private fun setupAdapter() {
        // The lambda reads themesAdapter when it is invoked, not now, so it reaches the adapter
        // assigned a few lines below.
        val loadAdapter = ThemesLoadingStateAdapter { themesAdapter?.retry() }
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = when {
                    // With the footer appended, list positions run from 0 to itemCount, and
                    // position itemCount is the footer; with 10 themes loaded, position 10 gets
                    // one span while the footer has items.
                    themesAdapter?.run { position == itemCount && loadAdapter.itemCount > 0 } == true -> 1
                    themesAdapter?.getItemViewType(position) == ThemesAdapter.Companion.ViewType.THEME.ordinal -> 1
                    themesAdapter?.getItemViewType(position) == ThemesAdapter.Companion.ViewType.SEPARATOR.ordinal -> 1
                    // Only the FIRST_AD view type spans both columns; every other type, and every
                    // position while themesAdapter is still null, takes one span.
                    themesAdapter?.getItemViewType(position) == ThemesAdapter.Companion.ViewType.FIRST_AD.ordinal -> 2
                    else -> 1
                }
            }
        }

        // Initialize themesAdapter
        themesAdapter = ThemesAdapter(
            requireActivity(),
            FirebaseConfig.remoteConfig.getBoolean("enable_home_themes_fragment_native")
        ) {
            if (requireActivity().isOnline()) {
                val json = Gson().toJson(it)
                // For themeName "New" and a theme named "Blue Sky", this gives New, the premium or
                // standard suffix string and Blue Sky, joined by underscores.
                val themeVal = themeName + "_" + getString(if (it.isPremium) R.string._p else R.string._s) + "_" + it.name
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    ThemeFragment::class.java.simpleName,
                    getString(R.string.theme_view),
                    Bundle().apply {
                        // Spaces become underscores, and lowercasing uses Locale.ROOT so the
                        // logged value does not depend on the device language.
                        putString(getString(R.string._name), themeVal.replace(" ", "_").lowercase(Locale.ROOT))
                    })
                (requireActivity()).paywallRedirection(getString(R.string.theme_view)) {
                    Intent(requireActivity(), NewThemeDetailsActivity::class.java).apply {
                        // The whole theme item travels as a Gson JSON string; the flag extras are
                        // sent as the strings "0" and false.
                        putExtra("item",json)
                        putExtra("slideritem", false)
                        putExtra("from_flg", themeName)
                        putExtra("is_color", "0")
                        putExtra("is_category", "0")
                        requireActivity().startActivity(this, null)
                    }
                }
            } else {
                // Offline taps show a retry toast and open nothing.
                requireActivity().toastMsg(requireActivity().getString(com.elnofen.pickerandroid.photopicker.R.string.network_try_again))
            }
        }

        // Setup RecyclerView
        binding.rvThemes.layoutManager = layoutManager
        binding.rvThemes.setHasFixedSize(true)
        // The RecyclerView gets the adapter with the footer attached, which is why the span lookup
        // treats positions past itemCount as footer.
        binding.rvThemes.adapter = themesAdapter?.withLoadStateFooter(loadAdapter)
    }


    private fun observeLoadStates() {
        // One more listener is added on each refreshData call that finds the device online.
        themesAdapter?.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                // A refresh in progress shows the full-screen shimmer; any other refresh state
                // hides it.
                showMainLoading()
            } else {
                hideMainLoading()
                // Errors are checked in the order append, prepend, refresh, so at most one toast
                // is shown per state change.
                val error = loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error
                error?.let {
                    hideMainLoading()
                    requireActivity().toastMsg(getString(my.photo.picture.keyboard.keyboard.theme.R.string.something_went_wrong_Please_Try_Again_Later))
                }
            }
        }
    }

    private fun loadThemes() {
        // The query combines device and region data with themeName and fixed numeric values.
        val passingData = ThemeResponsePassingData(
            requireActivity().getCountryCode(),
            requireActivity().getAppVersion(),
            1,
            themeName,
            10,
            requireActivity().getDeviceVersion(),
            requireActivity().getRegionName()
        )
        // Cancelling before relaunching stops two collectors from submitting data to the same
        // adapter.
        themesJob?.cancel()
        themesJob = lifecycleScope.launch {
            // The last argument is true only when the app is not ad-free, together with the ad
            // position from StaticMethod.
            themesViewModel.getThemes(
                requireActivity().getTheme_AllData(),
                passingData,
                StaticMethod.getRecyclerViewAdPosition(),
                !StaticMethod.checkIsAppAdFree(requireActivity())
            ).collect { data ->
                binding.rvThemes.visible()
                // The lifecycle-based submitData overload does not suspend, so the collect block
                // keeps receiving new PagingData emissions.
                themesAdapter?.submitData(lifecycle, data)
            }
        }
    }

    private fun ensureNoNetworkBinding() {
        // The panel is inflated at most once per view lifetime, and not at all once the context is
        // gone.
        if (!context.isContextDestroy() && noNetworkBinding == null) {
            noNetworkBinding =
                GlobalNoNetworkLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        }
    }

    /*shows or hides the no internet layout of this fragment*/
    private fun showNoNetwork(wantToShow: Boolean) {
        if (wantToShow) {
            ensureNoNetworkBinding()
            // The child count check keeps the panel from being added to the frame a second time.
            if (binding.internetFrame.childCount <= 0) {
                binding.internetFrame.addView(noNetworkBinding!!.root)
            }
            binding.internetFrame.visible()
            // The click listener is set again on every show; retry goes through the companion's
            // onRetryClick.
            noNetworkBinding?.mrlRefresh?.setOnClickListener {
                onRetryClick(this, it)
            }
        } else {
            binding.internetFrame.gone()
            // Removing the panel detaches it, so a later show can add it to the frame again.
            binding.internetFrame.removeAllViews()
        }
    }


    private fun initViewModel(){
        // Builds the repository on an API service for the node base URL taken from the activity.
        val factory = ThemeViewModelFactory(ThemeRepository(UtilsApi.getAPIServiceEmojiNew(requireActivity().getBaseUrlNode())!!))
        // ViewModelProvider scoped to this fragment returns the same ThemeViewModel on later
        // calls, so the factory is only used the first time.
        themesViewModel = ViewModelProvider(this,factory)[ThemeViewModel::class.java]

    }

    fun updateShimmerVisibility() {
        // Inflated without a parent; showMainLoading attaches it to the shimmer container.
        if (!context.isContextDestroy() && shimmerBinding == null) {
            shimmerBinding =
                ShimmerThemeLoadingBinding.inflate(LayoutInflater.from(context), null, false)
        }
        // Uses the same remote config flag that decides native ads in the adapter, so the
        // placeholder matches the list layout.
        if (FirebaseConfig.remoteConfig.getBoolean("enable_home_themes_fragment_native")) {
            shimmerBinding?.nativeShimmer?.visible()
        } else {
            shimmerBinding?.nativeShimmer?.gone()
        }
    }

    fun refreshData() {
        // Offline, only the no-network panel is shown; online, the view model, listener and data
        // load are set up in that order.
        if (requireActivity().isOnline()) {
            showNoNetwork(false)
            initViewModel()
            observeLoadStates()
            loadThemes()
        } else {
            showNoNetwork(true)
        }
    }

    fun showMainLoading() {
        updateShimmerVisibility()
        shimmerBinding?.let {
            // The shimmer view is added only when the container is empty.
            if (binding.slMainLoading.childCount <= 0) {
                binding.slMainLoading.addView(it.root)
            }
            binding.slMainLoading.startShimmer()
            binding.slMainLoading.visible()
        }
    }

    fun hideMainLoading() {
        // Acts only when visible, so repeated calls from the load-state listener do nothing extra.
        if (binding.slMainLoading.visibility == View.VISIBLE) {
            binding.slMainLoading.gone()
            binding.slMainLoading.stopShimmer()
            binding.slMainLoading.removeAllViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings makes the next view lifetime inflate fresh shimmer and no-network
        // views.
        shimmerBinding = null
        noNetworkBinding = null
    }

    companion object {
        /**
         * Of the four argument keys written here, this fragment reads only "name".
         */
        fun create(themItem: TablistItem): ThemeFragment {
            val fragment = ThemeFragment()
            val args = Bundle()
            args.putString("id", themItem.id)
            args.putString("name", themItem.name)
            args.putString("isactive", themItem.isactive)
            args.putString("displayOrder", themItem.displayOrder)
            fragment.arguments = args
            return fragment
        }

        /**
         * Re-runs the full online check and load, then asks the adapter to retry its last failed
         * page load.
         */
        fun onRetryClick(themeFragment: ThemeFragment, it: View) {
            themeFragment.refreshData()
            themeFragment.themesAdapter?.retry()

        }
    }
}
