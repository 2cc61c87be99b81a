/*
 * Shows a two-column, paged grid of themes for one color or category passed in by intent, and
 * opens a detail screen when a theme is tapped. onCreate reads the extras into the selected item
 * and three filter strings, then builds the adapter and grid, then checks connectivity. When
 * online it creates the view model, attaches a load-state listener and collects paged data into
 * the adapter. readIntentData must run before setupThemesList and fetchThemes, because both read
 * the selected item or fromFlag. The no-internet panel's refresh button rebuilds the list and
 * repeats the connectivity check.
 */
package com.seltetra.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.seltetra.adapters.ThemesAdapter
import com.seltetra.adapters.ThemesLoadingStateAdapter
import com.seltetra.apiservice.APIService
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.CategoryListItem
import com.seltetra.models.ColorListItem
import com.seltetra.models.ThemeResponsePassingData
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.gone
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.toastMsg
import com.seltetra.utility.visible
import com.seltetra.utility.visibleIf
import com.seltetra.utility.isOnline
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getTheme_AllData
import com.seltetra.viewmodel.theme.ThemeRepository
import com.seltetra.viewmodel.theme.ThemeViewModel
import com.seltetra.viewmodel.theme.ThemeViewModelFactory
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityCategoryItemBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class CategoryItemActivity : BaseActivity() {

    lateinit var binding: ActivityCategoryItemBinding
    val tag: String = CategoryItemActivity::class.java.simpleName
    val className: String = CategoryItemActivity::class.java.simpleName
    /**
     * Raw JSON from the "item" extra. An empty string means no item was passed, and nothing is
     * parsed.
     */
    var itemJson: String = ""
    var isColor: Boolean = false
    var selectedColor: ColorListItem? = null
    var selectedCategory: CategoryListItem? = null
    /**
     * Set to the color name or the category name. It goes into every theme request and is
     * forwarded to the detail screen.
     */
    var fromFlag: String = ""
    /**
     * The string flags "1" and "0" are always set as a pair by readIntentData, so exactly one of
     * isColorFlag and isCategoryFlag is "1".
     */
    var isColorFlag: String = ""
    var isCategoryFlag: String = ""

    override fun attachBaseContext(newBase: Context?) {
        // The context returned by setLocaleLanguage is handed to super, so this screen's resources
        // resolve through it.
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }

    lateinit var themeAdapter: ThemesAdapter
    lateinit var themesViewModel: ThemeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StaticMethod.screenOrientation(this@CategoryItemActivity)
        binding = ActivityCategoryItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this@CategoryItemActivity)
        // The screen prefix is joined with the category-theme screen name. The result is both the
        // Firebase event name and the placement passed to paywallRedirection.
        val eventPlacement: String =
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) +
                getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_category_theme)
        AppEventHandler.getInstance()
            .logFirebaseEventsMessagesNewModel(className, eventPlacement)
        // The premium icon shows only when the app is not ad-free. onResume checks this again so
        // the icon updates when the screen returns to the foreground.
        binding.actionbar.imgPremiumIcon.visibleIf(!StaticMethod.checkIsAppAdFree(this@CategoryItemActivity))

        readIntentData()
        setupThemesList()
        updateNetworkState()
        setClickListeners()
        // setClickListeners runs after updateNetworkState, so its refresh listener replaces the
        // one set in the offline branch.
        this.paywallRedirection(eventPlacement) {
            fetchThemes()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.actionbar.imgPremiumIcon.visibleIf(!StaticMethod.checkIsAppAdFree(this@CategoryItemActivity))
    }

    /**
     * The view model and the load-state listener are created only on the online path. When
     * offline, only the no-internet panel is shown.
     */
    private fun updateNetworkState() {
        if (this@CategoryItemActivity.isOnline()) {
            binding.noInternet.root.gone()
            initViewModel()
            addLoadStateListener()
            fetchThemes()
        } else {
            binding.noInternet.root.visible()
            binding.noInternet.mrlRefresh.setOnClickListener {
                onRetryClicked(it)
            }
        }
    }

    private fun setClickListeners() {
        binding.actionbar.btnBack.setOnClickListener {
            onBackClicked(it)
        }

        binding.noInternet.mrlRefresh.setOnClickListener {
            onNoInternetRefreshClicked(it)
        }
        binding.actionbar.imgPremiumIcon.setOnClickListener {
            onPremiumIconClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onNoInternetRefreshClicked(view: View) {
        // setupThemesList runs first and creates a new themeAdapter. updateNetworkState then
        // attaches its listener and data to that new adapter, not the old one.
        setupThemesList()
        updateNetworkState()
    }

    private fun onPremiumIconClicked(view: View) {
        val premiumIntent = Intent(this@CategoryItemActivity, SubscriptionPurchaseActivity::class.java)
        // Stores false under "is_for_introscreen" before the purchase screen starts.
        PreferenceManager.saveData(this@CategoryItemActivity, "is_for_introscreen", false)
        startActivity(premiumIntent)
    }

    private fun onRetryClicked(view: View) {
        themeAdapter.retry()
        initViewModel()
        addLoadStateListener()
        fetchThemes()
    }

    fun addLoadStateListener() {
        // The progress bar is visible only while a refresh is loading. After that, the first error
        // found, checked in the order append, prepend, refresh, produces one toast. For example, a
        // refresh that is NotLoading with a failed append still shows the toast.
        themeAdapter.addLoadStateListener { loadState: CombinedLoadStates ->
            binding.pb.visibleIf(loadState.refresh is LoadState.Loading)
            if (loadState.refresh !is LoadState.Loading) {
                val error = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error ->  loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                error?.let {
                    this@CategoryItemActivity.toastMsg(getString(R.string.something_went_wrong_Please_Try_Again_Later))
                }
            }
        }
    }

    fun fetchThemes() {
        // The request is rebuilt on each call from the current country, app version, device
        // version, region and fromFlag.
        val reqData = ThemeResponsePassingData(this@CategoryItemActivity.getCountryCode(),
                this@CategoryItemActivity.getAppVersion(), 1, fromFlag,
                10,
                this@CategoryItemActivity.getDeviceVersion(), this@CategoryItemActivity.getRegionName()
        )
        // Collection runs in lifecycleScope. Each PagingData emitted is submitted with the
        // activity lifecycle, and the grid becomes visible on the first emission. The last
        // argument is true only when the app is not ad-free.
        lifecycleScope.launch {
            themesViewModel.getThemes(this@CategoryItemActivity.getTheme_AllData(), reqData, StaticMethod.getRecyclerViewAdPosition(),StaticMethod.checkIsAppAdFree(this@CategoryItemActivity).not()).collect {
                binding.rvThemes.visible()
                themeAdapter.submitData(lifecycle, it)
            }
        }
    }

    fun readIntentData() {
        intent?.let {
            isColor = it.getBooleanExtra("isColor", false)
            itemJson = it.getStringExtra("item") ?: ""
        }
        // The JSON is parsed into ColorListItem or CategoryListItem, depending on isColor.
        if (itemJson != "") {
            if (isColor) selectedColor = Gson().fromJson(itemJson, ColorListItem::class.java)
            else selectedCategory = Gson().fromJson(itemJson, CategoryListItem::class.java)
        }
        if (isColor) {
            fromFlag = selectedColor!!.colorName
            isColorFlag = "1"
            isCategoryFlag = "0"
        } else {
            fromFlag = selectedCategory!!.catName
            isColorFlag = "0"
            isCategoryFlag = "1"
        }
    }

    fun initViewModel() {
        // The API service is built from the node base URL, and the result is non-null asserted.
        val service: APIService = UtilsApi.getAPIServiceEmojiNew(this@CategoryItemActivity.getBaseUrlNode())!!
        val repository = ThemeRepository(service)
        val myFactory = ThemeViewModelFactory(repository)
        // ViewModelProvider returns the view model already stored for this activity if there is
        // one. The factory is used only the first time, so repeated calls keep the same instance.
        themesViewModel = ViewModelProvider(this, myFactory)[ThemeViewModel::class.java]
    }

    fun setupThemesList() {
        binding.actionbar.ivPremium.setImageDrawable(AppCompatResources.getDrawable(this@CategoryItemActivity, R.drawable.ic_premium))
        // The action bar title is the selected color's or category's name. It is null when no item
        // was parsed.
        binding.actionbar.tvActionbarTitle.apply {   if (isColor) text = selectedColor?.colorName else text = selectedCategory?.catName }
        // The lambda reads themeAdapter when the retry button is clicked, so it uses the adapter
        // assigned further down.
        val loadingAdapter = ThemesLoadingStateAdapter { themeAdapter.retry() }
        val layoutManager = GridLayoutManager(this@CategoryItemActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Every branch returns 1, so each cell, including the footer, takes one of
                        // the two columns. For example, with 10 themes the footer sits at position
                        // 10, one column wide.
                        return if (position == themeAdapter.itemCount && loadingAdapter.itemCount > 0) 1
                        else when (themeAdapter.getItemViewType(position)) {
                            ThemesAdapter.Companion.ViewType.THEME.ordinal -> 1
                            ThemesAdapter.Companion.ViewType.SEPARATOR.ordinal -> 1
                            else -> 1
                        }
                    }
                }
            }
        // On a tap, the theme is serialized back to JSON and sent with fromFlag and both flag
        // strings. If offline, a toast is shown instead of navigating.
        themeAdapter = ThemesAdapter(this, false) {
            if (this@CategoryItemActivity.isOnline()) {
                startActivity(Intent(this@CategoryItemActivity, NewThemeDetailsActivity::class.java).apply {
                    putExtra("slideritem", false)
                    putExtra("item", Gson().toJson(it))
                    putExtra("from_flg", fromFlag)
                    putExtra("is_color", isColorFlag)
                    putExtra("is_category", isCategoryFlag)
                })
            } else this@CategoryItemActivity.toastMsg(getString(com.elnofen.pickerandroid.photopicker.R.string.network_try_again))
        }
        binding.rvThemes.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            // withLoadStateFooter wraps the adapter in a ConcatAdapter. The loading footer appears
            // for append load states.
            adapter = themeAdapter.withLoadStateFooter(footer = loadingAdapter)
        }
    }
}
