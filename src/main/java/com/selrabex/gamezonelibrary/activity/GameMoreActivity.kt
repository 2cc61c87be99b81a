/*
 * Shows a full-screen grid of games for one category, in one of two modes chosen by intent extras:
 * a paged list of new or trending games fetched over the network, or the stored recent games with
 * an ad slot at the top. onCreate parses the category JSON and the mode flags in init.
 * checkNetworkAndLoad then builds the view model and, only when connected, wires the matching
 * adapter and starts loading. A tapped game is saved as a recent game through the view model and
 * opened in GameWebActivity as a JSON extra, sometimes after an interstitial ad callback.
 */
package com.selrabex.gamezonelibrary.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.ViewType
import com.selrabex.gamezonelibrary.adapter.GamesLoadingStateAdapter
import com.selrabex.gamezonelibrary.adapter.NewGamesAdapter
import com.selrabex.gamezonelibrary.adapter.RecentGamesAdapter
import com.selrabex.gamezonelibrary.database.RecentGameDatabase
import com.selrabex.gamezonelibrary.databinding.ActivityGameMoreBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.extension.goneAll
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.setOnSingleClickListener
import com.selrabex.gamezonelibrary.extension.setStatusBarColor
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.model.DataItem
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import com.selrabex.gamezonelibrary.network.APIService
import com.selrabex.gamezonelibrary.network.RetrofitClient
import com.selrabex.gamezonelibrary.repository.GameCategoryRepository
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DataUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.selrabex.gamezonelibrary.utils.checkingForInternet
import com.selrabex.gamezonelibrary.utils.getScreenHeight
import com.selrabex.gamezonelibrary.utils.isOnline
import com.selrabex.gamezonelibrary.utils.screenOrientation
import com.selrabex.gamezonelibrary.utils.showToast
import com.selrabex.gamezonelibrary.viewmodel.GameCategoryViewModel
import com.selrabex.gamezonelibrary.viewmodel_factory.GameCategoryViewModelFactory
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.Date

/**
 * Both the back button and system back go through exitWithInterstitial. The viewModel field is
 * shared by every loader and click handler, so most of them do nothing, or throw on the !! uses,
 * until initViewModel has set it.
 */
class GameMoreActivity : AppCompatActivity() {

    lateinit var binding: ActivityGameMoreBinding
    /**
     * Only set in new-games mode; the span lookup and the footer retry read it lazily, so they see
     * the adapter created later in setupNewGamesList.
     */
    var newGamesAdapter: NewGamesAdapter? = null
    var viewModel: GameCategoryViewModel? = null
    var recentGamesAdapter: RecentGamesAdapter? = null
    /**
     * Parsed from the GAMEZONE_CATEGORY_ITEM extra; it supplies the title text, the category id
     * and the infinite-scroll flag for paging.
     */
    var categoryItem: DataItem? = null
    /**
     * True gives a two-column grid and the "new_" event prefix; false gives three columns and the
     * "trending_" prefix.
     */
    var newMore: Boolean = false
    /**
     * True switches setupContentByMode to the recent-games list instead of the paged network list.
     */
    var recentMore: Boolean = false
    /**
     * The order matters: init must parse the extras before bindGameTitle reads categoryItem and
     * before checkNetworkAndLoad reads the mode flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.screenOrientation()
        super.onCreate(savedInstanceState)
        binding = ActivityGameMoreBinding.inflate(layoutInflater)
        this.setStatusBarColor()
        setContentView(binding.root)
        init()
        bindGameTitle()
        checkNetworkAndLoad()
        setupRetryListeners()
        registerBackPressCallback()
    }

   /**
    * Applies theme drawables and colors from DrawableUtils and ColorUtils to the header, error,
    * no-network and progress views, then reads the launch extras.
    */
   fun init() = with(binding) {
        imgGameBack.background = this@GameMoreActivity.getDrawables(DrawableUtils.backButtonImg)
        root.setBackgroundColor(this@GameMoreActivity.getColors(ColorUtils.backgroundColor))
        // The premium banner shows only when a subscription is needed and a subscription image is
        // set; in every other case it is hidden. Tapping it reports this activity's simple class
        // name to the host callback.
        if (DataUtils.getIsSubscriptionNeeded()) {
            DrawableUtils.subscriptionImg?.let {
                binding.clMoreGamePremium.visible()
                ivMoreGamePremium.background = this@GameMoreActivity.getDrawables(it)
                binding.clMoreGamePremium.setOnClickListener {
                    CallbackUtils.subscriptionCallback(this@GameMoreActivity::class.java.simpleName)
                }
            } ?: binding.clMoreGamePremium.gone()
        } else {
            binding.clMoreGamePremium.gone()
        }
        // The header background changes only when an action-bar image ID is set; otherwise the
        // layout's own background stays.
        DrawableUtils.getActionBarBackgroundImgID()?.let { clHeader.background = this@GameMoreActivity.getDrawables(it) }
        clServerError.txtServerError.setTextColor(this@GameMoreActivity.getColors(ColorUtils.secondaryBackgroundColor))
        customProgressBar.progressBar.indeterminateTintList =
            ColorStateList.valueOf(this@GameMoreActivity.getColors(ColorUtils.progressBarColor))
        customProgressBar.txtLoading.setTextColor(this@GameMoreActivity.getColors(ColorUtils.secondaryBackgroundColor))

        clNoNetwork.txtRefresh.setPadding(100,25,100,25)
        clServerError.txtRefresh.setPadding(100,25,100,25)
        clNoNetwork.txtRefresh.background = this@GameMoreActivity.getDrawables(DrawableUtils.refreshButtonDrawableID)
        clServerError.icServerError.background = this@GameMoreActivity.getDrawables(DrawableUtils.serverErrorDrawableID)
        clNoNetwork.icNoInternet.background = this@GameMoreActivity.getDrawables(DrawableUtils.noInternetDrawableID)

        clNoNetwork.txtRefresh.setTextColor(this@GameMoreActivity.getColors(ColorUtils.secondaryBackgroundColor))
        clNoNetwork.txtNoInternet.setTextColor(this@GameMoreActivity.getColors(ColorUtils.secondaryBackgroundColor))
        clServerError.txtRefresh.setTextColor(this@GameMoreActivity.getColors(ColorUtils.secondaryBackgroundColor))
        if (intent != null) {
            val json = intent?.getStringExtra("GAMEZONE_CATEGORY_ITEM")
            newMore = intent?.getBooleanExtra("GAMEZONE_NEW_MORE", false) ?: false
            recentMore = intent?.getBooleanExtra("GAMEZONE_RECENT_MORE", false) ?: false
            // When the extra is missing, json is null and Gson returns null, so categoryItem stays
            // null and the title is left unset.
            val listType: Type = object : TypeToken<DataItem>() {}.type
            categoryItem = Gson().fromJson(json, listType)
            Log.e("MSG", "init: ----------$json")
        }
    }

    /**
     * Both refresh buttons rerun the whole connect-and-load path, which builds the adapter and its
     * list setup again.
     */
    fun setupRetryListeners() {
        binding.clServerError.mrlRefresh.setOnSingleClickListener { checkNetworkAndLoad() }
        binding.clNoNetwork.mrlRefresh.setOnSingleClickListener { checkNetworkAndLoad() }
        binding.mrlBackButton.setOnClickListener { exitWithInterstitial() }
    }

    fun registerBackPressCallback() {
        // Enabled from the start, so every system back press goes through the ad callback before
        // the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitWithInterstitial()
            }
        })
    }

    /**
     * On connect it hides the no-network view, then creates the view model before loading content,
     * because the loaders read viewModel. On disconnect it hides the progress bar and the grid,
     * shows the no-network view, and reports the error both as a toast and to the host.
     */
    fun checkNetworkAndLoad() {
        this.checkingForInternet(onConnected = {
                binding.clNoNetwork.root.gone()
                initViewModel()

                // ✅ Banner ad
                loadBottomBannerAd()

                // ✅ Load content
                setupContentByMode()
            },

            onDisconnected = {
                binding.clNoNetwork.root.visible()
                (arrayListOf<View>(binding.customProgressBar.root, binding.rvMoreGames)).goneAll()
                showToast(getString(R.string.network_error))
                CallbackUtils.errorCallBack(getString(R.string.network_error))
            })
    }

    /**
     * The banner is used only when the screen height is 1280 or less; on taller screens this
     * method leaves the container as it is. The host gets the activity, the ad view and a lambda
     * that hides the container again. When no callback is set, the container is hidden at once.
     */
    fun loadBottomBannerAd() {
        val height = this.getScreenHeight()
        if (height <= 1280) {
            binding.adRelBottomBanner.root.visible()
            CallbackUtils.nativeBannerAdCallBack?.invoke(this, binding.adRelBottomBanner.adView) {
                binding.adRelBottomBanner.root.gone()
            } ?: binding.adRelBottomBanner.root.gone()
        }
    }

    /**
     * Recent mode observes local data; any other case builds the paged adapter, attaches the
     * load-state listener before data arrives, then starts collecting.
     */
    fun setupContentByMode() {
        when {
            recentMore -> {
                setupRecentGamesList()
                observeRecentGames()
            }

            else -> {
                setupNewGamesList()
                observeLoadStates()
                loadMoreData()
            }
        }
    }

    /**
     * Wires the Retrofit service and the recent-games database into a repository and factory.
     * ViewModelProvider keeps one view model per activity, so a retry returns the same instance. A
     * null base URL is reported and leaves viewModel unchanged; any exception, including a null
     * service hitting !!, is reported as a wrong base URL.
     */
    fun initViewModel() {
        try {
            DataUtils.get_BASE_URL()?.let { baseUrl ->
                val retrofitService: APIService =
                    RetrofitClient.getInstance(baseUrl)!!
                val recentGameDatabase = RecentGameDatabase.getDatabase(applicationContext)
                val repository = GameCategoryRepository(retrofitService, recentGameDatabase)
                val viewModelFactory = GameCategoryViewModelFactory(repository)
                viewModel = ViewModelProvider(
                    this,
                    viewModelFactory
                )[GameCategoryViewModel::class.java]
            } ?:CallbackUtils.errorCallBack(getString(R.string.base_data_url_is_null))
        } catch (e: Exception) {
            CallbackUtils.errorCallBack(getString(R.string.base_url_is_wrong))
        }
    }

    fun setupNewGamesList() {
        // The footer's retry button asks the paging adapter to reload the failed page.
        val loadingAdapter = GamesLoadingStateAdapter {
            newGamesAdapter?.retry()
        }

        val spans = if (newMore) 2 else 3
        val layoutManager = GridLayoutManager(this, spans)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = newGamesAdapter

                return when {
                    // withLoadStateFooter puts the footer right after the last game, so its
                    // position equals the game count. With 20 games the footer is at position 20
                    // and takes 2 spans, but only while it shows a load state.
                    adapter != null && position == adapter.itemCount && loadingAdapter.itemCount > 0 -> 2

                    adapter?.getItemViewType(position) == ViewType.OTHER.ordinal -> 1
                    // Ad rows fill the whole row: 2 spans in new mode, 3 in trending mode.
                    adapter?.getItemViewType(position) == ViewType.AD.ordinal -> spans

                    else -> 1
                }
            }
        }

        // Each tap logs a play event such as "new_more_<name>", asks the host to preload an
        // interstitial, and then opens the game. When play-button ads are on and a callback is
        // set, the game opens from inside the ad callback; otherwise it opens at once.
        newGamesAdapter = NewGamesAdapter(this, newMore) { item ->
            CallbackUtils.eventCallback(
                "gamezone", "play",
                "${if (newMore) "new_" else "trending_"}more_${item.name}"
            )
            loadInterstitialAd()
            if (DataUtils.getIsAdAtPlayButtonClick()) {
                CallbackUtils.interstitialAdCallBack?.invoke(this) {
                    openGameFromModel(item)
                } ?: openGameFromModel(item)
            } else
                openGameFromModel(item)
        }

        binding.rvMoreGames.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = newGamesAdapter?.withLoadStateFooter(loadingAdapter)
        }

    }
    /**
     * Uses a fixed three columns and no load footer, because this list comes from observed local
     * data rather than paging.
     */
    fun setupRecentGamesList() {
        val spanCount = 3
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    recentGamesAdapter?.getItemViewType(position) == ViewType.OTHER.ordinal -> 1
                    recentGamesAdapter?.getItemViewType(position) == ViewType.AD.ordinal -> spanCount
                    else -> 1
                }
            }
        }
        // The tap flow matches the new-games list but logs no analytics event.
        recentGamesAdapter = RecentGamesAdapter(this) {

            loadInterstitialAd()
            if (DataUtils.getIsAdAtPlayButtonClick()) {
                CallbackUtils.interstitialAdCallBack?.invoke(this) {
                    openRecentGame(it)
                } ?: openRecentGame(it)
            } else
                openRecentGame(it)

        }
        binding.rvMoreGames.apply {
            this.layoutManager = layoutManager
            this.setHasFixedSize(true)
            this.adapter = recentGamesAdapter
        }

    }

    /**
     * The progress bar tracks only the refresh state. An error is taken from append first, then
     * prepend, then refresh, and its toast shows only once the refresh is no longer loading.
     */
    fun observeLoadStates() {
        newGamesAdapter?.addLoadStateListener { loadState ->
            val isLoading = loadState.refresh is LoadState.Loading
            val error = loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error

            if (isLoading) {
                binding.customProgressBar.root.visible()
            } else {
                binding.customProgressBar.root.gone()

                if (error != null) {
                    binding.customProgressBar.root.gone()
                    this.showToast(getString(R.string.something_went_wrong_Please_Try_Again_Later))
                }
            }
        }
    }

    /**
     * Observes only when online at call time and only if viewModel exists; otherwise the list is
     * never filled.
     */
    fun observeRecentGames() {
        if (this.isOnline())
            viewModel?.getRecentAll()?.observe(this@GameMoreActivity) {
                // Placeholder entry shown as an ad slot at the top of the list
                val adItem = RecentGameEntity(
                    gameID = "-1",
                    link = "",
                    screenOrientation = "",
                    name = "AD",
                    game_custom_ad = false,
                    gameRating = "",
                    smallPreview180 = "",
                    gamezoneLoadView = "",
                    date_added = Date()
                )
                // The placeholder goes in at index 0 so the ad slot comes first, unless an equal
                // entry is already present; that check relies on RecentGameEntity's equality. The
                // cast assumes the emitted list is an ArrayList.
                if (!it.contains(adItem)) {
                    (it as ArrayList<RecentGameEntity>).add(0, adItem)
                }
                binding.customProgressBar.root.gone()
                binding.rvMoreGames.visible()
                recentGamesAdapter?.addList(it)
            }
    }

    /**
     * Sets the title only when the category was parsed; the color is applied either way.
     */
    fun bindGameTitle() {
        binding.tvGameName.setTextColor(
            binding.tvGameName.context.getColors(ColorUtils.textTitleColor)
        )
        categoryItem?.let {
            binding.tvGameName.text = it.name
        }
    }

    /**
     * When no back-ad callback is set, the activity finishes at once; otherwise finishing is left
     * to the callback's lambda.
     */
    fun exitWithInterstitial() {
        CallbackUtils.interstitialOnBackAdCallBack?.invoke(this) {
            finish()
        } ?: finish()
    }

    /**
     * Called before each game opens, so the host can have an ad ready for later clicks.
     */
    fun loadInterstitialAd() {
        CallbackUtils.interstitialAdLoadCallBack(this)
    }

    /**
     * Starts only when a more-data URL is set; otherwise it reports the error. The authorization
     * key and the category's infinite-scroll flag are unwrapped with !!, so both must be present.
     * Each emitted PagingData reveals the grid and hides the progress bar before it is handed to
     * the adapter.
     */
    fun loadMoreData() {
        if (DataUtils.get_MORE_DATA_URL() != null) {
            lifecycleScope.launch {
                viewModel?.let { viewModel ->
                    viewModel.getGameNewDataList(
                        url = DataUtils.get_MORE_DATA_URL()!!,
                        apiKey = DataUtils.get_AUTHORIZATION_KEY()!!,
                        categoryId = "${categoryItem?.category_id}",
                        isInfinite = categoryItem?.isInfiniteScroll!!,
                        isAdNeeded = true,
                        requiredItemNumbers = null
                    )?.collect { data ->
                        binding.rvMoreGames.visible()
                        binding.customProgressBar.root.gone()
                        newGamesAdapter?.submitData(lifecycle, data)
                    }
                }
            }
        } else {
            CallbackUtils.errorCallBack(getString(R.string.more_data_url_is_null))
        }
    }

    /**
     * Only when connected, it saves the game as a recent entry stamped with the current time, then
     * launches GameWebActivity. Every field unwrapped with !! must be non-null, and the rating is
     * stored as its string form.
     */
    fun openGameFromModel(gameModel: GameModel) {
        this.checkingForInternet(onConnected = {
            viewModel!!.insertGame(
                RecentGameEntity(
                    gameID = gameModel.gamesid!!,
                    link = gameModel.link!!,
                    screenOrientation = gameModel.screenOrientation!!,
                    name = gameModel.name!!,
                    game_custom_ad = gameModel.gameCustomAd!!,
                    gameRating = gameModel.gameRating.toString(),
                    smallPreview180 = gameModel.smallPreview180!!,
                    gamezoneLoadView = gameModel.gamezoneLoadView!!,
                    date_added = Date()
                )
            )
            val intent = Intent(this, GameWebActivity::class.java).apply {
                // GameWebActivity receives the full model as JSON under the key
                // GAMEZONE_PLAY_ITEM.
                putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(gameModel))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent, null)
        }, onDisconnected = {
            showToast(getString(R.string.network_error))
        })
    }

    /**
     * Saves the same game again with date_added reset to now, then passes the entity itself as the
     * JSON play item, with the same extra key and flag as openGameFromModel.
     */
    fun openRecentGame(it: RecentGameEntity) {
        this.checkingForInternet(onConnected = {
            viewModel!!.insertGame(
                RecentGameEntity(
                    gameID = it.gameID,
                    link = it.link,
                    screenOrientation = it.screenOrientation,
                    name = it.name,
                    game_custom_ad = it.game_custom_ad,
                    gameRating = it.gameRating,
                    smallPreview180 = it.smallPreview180,
                    gamezoneLoadView = it.gamezoneLoadView,
                    date_added = Date()
                )
            )
            val intent = Intent(this, GameWebActivity::class.java).apply {
                putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(it))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent, null)
        }, onDisconnected = {
            showToast(getString(R.string.network_error))
        })
    }

}
