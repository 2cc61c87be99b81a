/*
 * Builds and runs the game hub home screen. onCreate styles the views, wires clicks and back
 * handling, then checks the network. When the device is online, it builds a view model over a
 * network client and the recent-games database and collects category data into ApiStateCollector.
 * The paged home grid, the looping slider and the recent-games row are set up by the public
 * methods here, and all of them read the shared binding, viewModel and allListAdapter.
 * initViewModel must run before any load, because every load goes through viewModel. Leaving the
 * screen goes through an optional interstitial callback before finish.
 */
package com.selrabex.gamezonelibrary.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.ViewType
import com.selrabex.gamezonelibrary.adapter.GameZoneMainAdapter
import com.selrabex.gamezonelibrary.adapter.GamesLoadingStateAdapter
import com.selrabex.gamezonelibrary.adapter.RecentGamesAdapter
import com.selrabex.gamezonelibrary.adapter.SliderAdapter
import com.selrabex.gamezonelibrary.database.RecentGameDatabase
import com.selrabex.gamezonelibrary.databinding.ActivityGameZoneMainBinding
import com.selrabex.gamezonelibrary.databinding.GameTextWithRecyclerviewBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.goneAll
import com.selrabex.gamezonelibrary.extension.goneIf
import com.selrabex.gamezonelibrary.extension.setOnSingleClickListener
import com.selrabex.gamezonelibrary.extension.setStatusBarColor
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.extension.visibleIf
import com.selrabex.gamezonelibrary.model.DataItem
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.GameMorePassingResponse
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import com.selrabex.gamezonelibrary.network.RetrofitClient
import com.selrabex.gamezonelibrary.repository.GameCategoryRepository
import com.blankj.utilcode.util.ImageUtils
import com.selrabex.gamezonelibrary.shortcut.ShortCutUtils
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.CommonDialog
import com.selrabex.gamezonelibrary.utils.DataUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.selrabex.gamezonelibrary.utils.checkingForInternet
import com.selrabex.gamezonelibrary.utils.getScreenHeight
import com.selrabex.gamezonelibrary.utils.isOnline
import com.selrabex.gamezonelibrary.utils.screenOrientation
import com.selrabex.gamezonelibrary.utils.showToast
import com.selrabex.gamezonelibrary.view.autoScroll
import com.selrabex.gamezonelibrary.view.onInfinitePageChangeCallback
import com.selrabex.gamezonelibrary.view.setupTwoCarousel
import com.selrabex.gamezonelibrary.viewmodel.GameCategoryViewModel
import com.selrabex.gamezonelibrary.viewmodel_factory.GameCategoryViewModelFactory
import kotlinx.coroutines.launch
import java.util.Date

class GameZoneMainActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate; every view method here reads it, so none may run before onCreate has
     * set it.
     */
    lateinit var binding: ActivityGameZoneMainBinding

    /**
     * Null until setupAllList runs; the span lookup, the footer retry and setupAllListeners all
     * reach it through safe calls, so they do nothing before then.
     */
    var allListAdapter: GameZoneMainAdapter? = null
    /**
     * Handed to the adapter constructor as its initial list; nothing in this class adds to it.
     */
    var allGames = arrayListOf<GameModel>()
    private var recentGamesAdapter: RecentGamesAdapter? = null
    /**
     * Stays null when the base URL is missing or creation throws; calls made through ?. then do
     * nothing, while openGame and observeRecentGames dereference it with !!.
     */
    var viewModel: GameCategoryViewModel? = null
    /**
     * Only its first element is read here, by bindGameSections.
     */
    var dataItems = ArrayList<DataItem>()
    /**
     * Only stored here; bindFeaturedItem is the sole writer.
     */
    var featuredItem: DataItem? = null

    /**
     * The active categories have come (dataItems): the home list is set up.
     */
    fun bindCategoryList() {
        // The adapter must exist before setupAllListeners, since the load state listener is
        // attached to allListAdapter through a safe call and would otherwise never be registered.
        setupAllList()
        setupAllListeners()
    }

    /**
     * The first category's games fill the home list as new games.
     */
    fun bindGameSections() {
        // An empty dataItems list loads nothing and leaves the grid empty.
        dataItems.firstOrNull()?.let { loadMoreNewGames(it) }
    }

    /**
     * The top category feeds the slider at the head of the list.
     */
    fun bindFeaturedItem(item: DataItem) {
        featuredItem = item
    }

    fun showGames(data: ArrayList<GameModel>, pager: ViewPager2) {
        // The empty check matters because setupSlider calls last() and first(), which throw on an
        // empty list.
        if (data.isNotEmpty()) setupSlider(data, pager)
    }

    private fun createShortcut(it: Activity) {
        // A result of 0 or 2 tries to create the shortcut; any other value shows a dialog whose
        // confirm button opens the shortcut permission screen.
        when (ShortCutUtils.checkPermission(it)) {
            0, 2 -> {
                try {
                    // When the package name is null, no shortcut is attempted and the message goes
                    // to errorCallBack instead.
                    val packageName = DataUtils.get_PACKAGE_NAME()
                    if (packageName != null) {
                        ShortCutUtils.createShortCut(
                            it,
                            resources.getString(R.string.game_center),
                            ImageUtils.drawable2Bitmap(this.getDrawables(R.drawable.game_zone_icon)!!),
                            packageName,
                            GameZoneMainActivity::class.java,
                            object : ShortCutUtils.CreateListener {
                                // A rejection is ignored, with no toast and no callback.
                                override fun onPermissionReject() {
                                }

                                override fun onFail() {
                                    ToastUtils.showShort(resources.getString(R.string.your_phone_not_support))
                                }

                                override fun onSuccess() {
                                    // Only a first-time success reports the analytics event;
                                    // update outcomes only show a toast.
                                    CallbackUtils.eventCallback(
                                        "gamezone",
                                        "add",
                                        "homescreen_shortcut"
                                    )
                                    ToastUtils.showShort(resources.getString(R.string.shortcut_created))
                                }

                                override fun onUpdateSucceed() {
                                    ToastUtils.showShort(resources.getString(R.string.shortcut_keys_have_been_updated))
                                }

                                override fun onUpdateFailed() {
                                    ToastUtils.showShort(resources.getString(R.string.failed_to_update_shortcut_keys))
                                }
                            }
                        )
                    } else {
                        val message = resources.getString(R.string.packagename_is_null)
                        CallbackUtils.errorCallBack(message)
                    }
                } catch (e: Exception) {
                    // Any exception here, including one from the drawable !!, ends in the "not
                    // supported" toast.
                    e.printStackTrace()
                    ToastUtils.showShort(resources.getString(R.string.your_phone_not_support))
                }
            }

            else -> with(CommonDialog) { showCustomAlertDialog(
                "",
                getString(R.string.manually_desktop_permission),
                getString(R.string.confirm),
                getString(R.string.cancel),
                "",
                ColorUtils.backgroundColor,
                ColorUtils.secondaryBackgroundColor,
                { ShortCutUtils.openPermission(this@GameZoneMainActivity) }
            ) }
        }
    }

    internal fun moreItemClick(item: DataItem, isNewMore: Boolean, isRecentMore: Boolean) {
        // MoreListLauncher is applied to the intent as an extension function, so the item and both
        // flags are put on the intent before the launch.
        val intent = Intent(this, GameMoreActivity::class.java).apply(MoreListLauncher(item, isNewMore, isRecentMore))
        startActivity(intent, null)
    }

    private fun setupClickListeners() {
        // The on-screen back button and the system back (registerBackPressCallback) share the same
        // exit path.
        binding.mrlBackButton.setOnClickListener { exitWithInterstitial() }
        binding.imgGameShortcut.setOnSingleClickListener { createShortcut(this) }
        // Both refresh buttons rerun the full connectivity check and load sequence, not just the
        // failed request.
        binding.clServerError.mrlRefresh.setOnSingleClickListener { checkNetworkAndLoad() }
        binding.clNoNetwork.mrlRefresh.setOnSingleClickListener { checkNetworkAndLoad() }
    }

    private fun registerBackPressCallback() {
        // Passing true enables the callback at once; registering it with this activity removes it
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = exitWithInterstitial()
        })
    }

    private fun exitWithInterstitial() {
        // invoke returns Unit, so the elvis branch runs only when no interstitial callback is set;
        // otherwise finish is passed as the callback's completion and runs when that callback
        // calls it.
        CallbackUtils.interstitialOnBackAdCallBack?.invoke(this) { finish() }
            ?: finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is applied before super.onCreate.
        this.screenOrientation()
        super.onCreate(savedInstanceState)
        binding = ActivityGameZoneMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.setStatusBarColor()
        // Must follow setContentView, since init styles views inside binding.
        init()
        loadInterstitialAd()

        setupClickListeners()
        // Click listeners are wired first so the refresh buttons work as soon as an error panel
        // appears.
        checkNetworkAndLoad()
        registerBackPressCallback()
    }

    private fun checkNetworkAndLoad() {
        this.checkingForInternet(onConnected = {
            initViewModel()
            loadCategoryData()
            loadBottomBannerAd()
        }, onDisconnected = {
            binding.clNoNetwork.root.visible()
            (arrayListOf<View>(binding.clServerError.root, binding.customProgressBar.root, binding.rvAllList)).goneAll()
            showToast(getString(R.string.network_error))
            CallbackUtils.errorCallBack(getString(R.string.network_error))
        })
    }

    private fun initViewModel() {
        try {
            val baseUrl = DataUtils.get_BASE_URL()
            if (baseUrl != null) {
                // A null client throws here; the catch then reports base_url_is_wrong, as it does
                // for any other exception in this block.
                val api = RetrofitClient.getInstance(baseUrl)!!
                val database = RecentGameDatabase.getDatabase(applicationContext)
                val repository = GameCategoryRepository(api, database)
                val factory = GameCategoryViewModelFactory(repository)
                viewModel = ViewModelProvider(this, factory)[GameCategoryViewModel::class.java]
            } else {
                val errorMessage = resources.getString(R.string.base_data_url_is_null)
                CallbackUtils.errorCallBack(errorMessage)
            }
        } catch (ex: Exception) {
            CallbackUtils.errorCallBack(resources.getString(R.string.base_url_is_wrong))
        }
    }

    private fun loadCategoryData() {
        val categoryDataUrl = DataUtils.get_CATEGORY_DATA_URL()
        if (categoryDataUrl != null) {
            val authorizationKey = DataUtils.get_AUTHORIZATION_KEY()
            if (authorizationKey != null) {
                // launchWhenResumed pauses collection while the activity is not resumed. The URL
                // and key are read again with !!, which is backed by the null checks just above.
                lifecycleScope.launchWhenResumed {
                    viewModel?.getGameCategoryDataList(this@GameZoneMainActivity, DataUtils.get_CATEGORY_DATA_URL()!!, DataUtils.get_AUTHORIZATION_KEY()!!)?.collect(ApiStateCollector(binding, this@GameZoneMainActivity))
                }
            } else {
                CallbackUtils.errorCallBack(resources.getString(R.string.authorization_key_is_null))
            }
        } else {
            CallbackUtils.errorCallBack(resources.getString(R.string.category_data_url_is_null))
        }
    }

    fun loadMoreNewGames(data: DataItem) {
        if (DataUtils.get_MORE_DATA_URL() != null) {
            // The progress bar is hidden before paging starts; the listener from setupAllListeners
            // then shows it again during refresh loads.
            binding.customProgressBar.root.gone()
            // Plain launch, so unlike the category and trending loads this collection is not
            // paused when the activity leaves the resumed state.
            lifecycleScope.launch {
                viewModel?.getGameNewDataList(
                    DataUtils.get_MORE_DATA_URL()!!,
                    DataUtils.get_AUTHORIZATION_KEY()!!,
                    data.category_id.toString(),
                    data.isInfiniteScroll!!,
                    true,
                    DataUtils.requiredItemForMainPageNewGames
                )?.collect(PagingDataCollector(this@GameZoneMainActivity))
            }
        } else CallbackUtils.errorCallBack(resources.getString(R.string.more_data_url_is_null))
    }

    fun setRecentGamesAdapter(includeRecentBinding: GameTextWithRecyclerviewBinding) {
        val manager = LinearLayoutManager(this@GameZoneMainActivity, LinearLayoutManager.HORIZONTAL, false)
        // Each click on a recent game goes through recentGamePlay, which checks the network first.
        recentGamesAdapter = RecentGamesAdapter(this) { recentGamePlay(it) }
        includeRecentBinding.rvGames.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = recentGamesAdapter
        }
        observeRecentGames(includeRecentBinding)
    }

    private fun observeRecentGames(recentGameBinding: GameTextWithRecyclerviewBinding) {
        // When offline, no observer is attached, so the row keeps whatever state the layout gives
        // it.
        if (this.isOnline()) {
            viewModel?.getRecentAll()!!.observe(this) { recentGameEntities ->
                recentGamesAdapter?.addList(recentGameEntities.take(6))
                recentGameBinding.root.goneIf(recentGameEntities.isEmpty())
                recentGameBinding.gameTextCategory.ivMore.goneIf(recentGameEntities.size < 4)
            }
        }
    }

    /**
     * The entity is passed to GameWebActivity as JSON under GAMEZONE_PLAY_ITEM, while openGame
     * uses GamePlayIntentInitializer instead.
     */
    private fun recentGamePlay(gameModel: RecentGameEntity) = this.checkingForInternet(onConnected = {
        startActivity(
            Intent(this, GameWebActivity::class.java).putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(gameModel))
        )
    }, onDisconnected = { showToast(resources.getString(R.string.network_error)) })

    /**
     * Called at start and again on each grid play click, so an interstitial can be loaded again
     * before it may be shown.
     */
    private fun loadInterstitialAd() = CallbackUtils.interstitialAdLoadCallBack(this)

    private fun loadBottomBannerAd() {
        // The banner is attempted only when getScreenHeight is at most 1280. Above that, or
        // without a banner callback, the container is hidden; the lambda passed in hides it
        // whenever the callback invokes it.
        if (this.getScreenHeight() <= 1280) {
            binding.adRelBottomBanner.root.visible()
            if (CallbackUtils.nativeBannerAdCallBack != null) {
                CallbackUtils.nativeBannerAdCallBack!!.invoke(
                    this,
                    binding.adRelBottomBanner.adView
                ) { binding.adRelBottomBanner.root.gone() }
            } else {
                binding.adRelBottomBanner.root.gone()
            }
        } else {
            binding.adRelBottomBanner.root.gone()
        }
    }

    fun setupAllList() {
        // The footer's retry button retries the paged adapter's last failed load.
        val footer = GamesLoadingStateAdapter { allListAdapter?.retry() }
        GridLayoutManager(this, 2).apply {
            // The footer and main-type rows span the full width, new-game tiles take one column.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // In the concatenated adapter the footer sits right after the last game, so
                    // position == itemCount is the footer slot when it has a row. For example,
                    // with 10 games and a visible footer, position 10 spans 2. MAIN rows span 2,
                    // and NEW rows and any other type take 1.
                    return if (position == allListAdapter?.itemCount && footer.itemCount > 0) 2
                    else if (allListAdapter?.getItemViewType(position) == ViewType.NEW.ordinal) 1
                    else if (allListAdapter?.getItemViewType(position) == ViewType.MAIN.ordinal) 2
                    else 1
                }
            }
        }.let { manager ->
            allListAdapter = GameZoneMainAdapter(this, allGames) { model ->
                CallbackUtils.eventCallback("gamezone", "play", "new_${model.name}")
                // The analytics event and ad reload happen before the play decision below.
                loadInterstitialAd()
                // With ads on play and a callback set, the game opens only from the callback's
                // completion, after a second network check. Otherwise openGame is called directly
                // and does its own check.
                if (DataUtils.getIsAdAtPlayButtonClick()) {
                    if (CallbackUtils.interstitialAdCallBack != null) {
                        CallbackUtils.interstitialAdCallBack!!.invoke(this) {
                            this.checkingForInternet(onConnected = {
                                openGame(model)
                            }, onDisconnected = {
                                showToast(resources.getString(R.string.network_error))
                            })
                        }
                    } else {
                        openGame(model)
                    }
                } else {
                    openGame(model)
                }
            }
            binding.rvAllList.apply {
                layoutManager = manager
                setHasFixedSize(true)
                // withLoadStateFooter wraps the adapter, so the RecyclerView's adapter is a concat
                // adapter and not allListAdapter itself.
                adapter = allListAdapter?.withLoadStateFooter(footer)
            }
        }
    }

    fun setupSlider(sliderList: ArrayList<GameModel>, slider: ViewPager2) {
        // Pad both ends with the opposite end's item so the carousel can loop.
        val list = mutableListOf<GameModel>()
        // For input [A, B, C] the padded list is [C, A, B, C, A], size 5.
        list.add(sliderList.last())
        list.addAll(sliderList)
        list.add(sliderList.first())
        // The cast holds because mutableListOf returns a java.util.ArrayList on the JVM.
        val sliderListNew = list as ArrayList<GameModel>
        slider.adapter = SliderAdapter(sliderListNew) {
            CallbackUtils.eventCallback("gamezone", "play", "trending_${it.name}")
            this.checkingForInternet(onConnected = {
                openGame(it)
            }, onDisconnected = {
                showToast(resources.getString(R.string.network_error))
            })
        }
        slider.setupTwoCarousel(30, 65, 100, 0)
        // The page callback is given the padded size (5 in the example), not the original count.
        slider.onInfinitePageChangeCallback(sliderListNew.size)
        // Index 1 is the first real item (A in the example), selected without animation.
        slider.setCurrentItem(1, false)
        // Auto-scroll runs in lifecycleScope.
        slider.autoScroll(lifecycleScope, 3000)
    }

    internal fun openGame(gameModel: GameModel) {
        // The game is saved to the recent list before the player opens. Every field except rating
        // uses !!, so a missing value throws here. The rating goes through toString, so a null is
        // stored as "null", and Date() stamps the time of the click.
        this.checkingForInternet(onConnected = {
            viewModel!!.insertGame(
                RecentGameEntity(
                    gameModel.gamesid!!,
                    gameModel.link!!,
                    gameModel.screenOrientation!!,
                    gameModel.name!!,
                    gameModel.gameCustomAd!!,
                    gameModel.gameRating.toString(),
                    gameModel.smallPreview180!!,
                    gameModel.gamezoneLoadView!!,
                    Date()
                )
            )
            startActivity(Intent(this, GameWebActivity::class.java).apply(GamePlayIntentInitializer(gameModel)))
        }, onDisconnected = {
            showToast(resources.getString(R.string.network_error))
        })
    }

    fun setupAllListeners() {
        allListAdapter?.addLoadStateListener {
            // The progress bar is shown only while a refresh is loading, and hidden for append or
            // prepend loads.
            binding.customProgressBar.root.visibleIf(it.refresh is LoadState.Loading)
            if (it.refresh !is LoadState.Loading) {
                (it.append as? LoadState.Error ?: it.prepend as? LoadState.Error ?: it.refresh as? LoadState.Error)?.let { _ ->
                    binding.customProgressBar.root.gone()
                    showToast(resources.getString(R.string.something_went_wrong_Please_Try_Again_Later))
                }
            }
        }
    }

    fun init() {
        // Colors and drawables come from resource IDs held in ColorUtils and DrawableUtils, so the
        // screen follows whatever those hold at creation time.
        binding.root.setBackgroundColor(this.getColors(ColorUtils.backgroundColor))
        binding.imgGameBack.setBackground(this.getDrawables(DrawableUtils.backButtonImg))
        binding.customProgressBar.progressBar.indeterminateTintList = ColorStateList.valueOf(this.getColors(ColorUtils.progressBarColor))
        binding.customProgressBar.txtLoading.setTextColor(this.getColors(ColorUtils.secondaryBackgroundColor))
        // The action bar keeps its layout background unless an ID is provided.
        if (DrawableUtils.getActionBarBackgroundImgID() != null) {
            binding.clActionBar.background = this.getDrawables(DrawableUtils.getActionBarBackgroundImgID()!!)
        }
        binding.imgGameTitle.setBackground(this.getDrawables(DrawableUtils.gameZoneTitleImgID))
        binding.imgGameShortcut.setBackground(this.getDrawables(DrawableUtils.createShortcutImg))
        binding.imgGameShortcut.adjustViewBounds = true
        binding.clServerError.txtServerError.setTextColor(this.getColors(ColorUtils.secondaryBackgroundColor))
        binding.clNoNetwork.txtRefresh.setBackground(this.getDrawables(DrawableUtils.refreshButtonDrawableID))
        binding.clServerError.icServerError.setBackground(this.getDrawables(DrawableUtils.serverErrorDrawableID))
        binding.clNoNetwork.icNoInternet.setBackground(this.getDrawables(DrawableUtils.noInternetDrawableID))
        binding.clNoNetwork.txtRefresh.setTextColor(this.getColors(ColorUtils.secondaryBackgroundColor))
        binding.clNoNetwork.txtNoInternet.setTextColor(this.getColors(ColorUtils.secondaryBackgroundColor))
        binding.clServerError.txtRefresh.setTextColor(this.getColors(ColorUtils.secondaryBackgroundColor))
        // setPadding takes pixels, so these paddings do not scale with screen density.
        binding.clNoNetwork.txtRefresh.setPadding(100, 25, 100, 25)
        binding.clServerError.txtRefresh.setPadding(100, 25, 100, 25)
    }

    internal fun trendingApiCall(item: DataItem, viewPager2: ViewPager2) {
        // Inside binding.run, getString still resolves to the activity, and the binding argument
        // below is the same object as the receiver.
        binding.run {
            if (DataUtils.get_MORE_DATA_URL() != null) {
                // launchWhenResumed pauses the collection while the activity is not resumed. The
                // key is read with !! without its own null check, and viewPager2 is passed to the
                // collector so the trending results can reach the given pager.
                lifecycleScope.launchWhenResumed {
                    viewModel?.getGameTrendingDataList(this@GameZoneMainActivity, DataUtils.get_MORE_DATA_URL()!!, DataUtils.get_AUTHORIZATION_KEY()!!, GameMorePassingResponse(20, item.category_id.toString(), 1))?.collect(TrendingApiStateCollector(binding, this@GameZoneMainActivity, viewPager2))
                }
            } else {
                CallbackUtils.errorCallBack(getString(R.string.more_data_url_is_null))
            }
        }
    }
}
