/*
 * Shows the app's home feed. The fragment builds a HomeRepository over RetrofitClient, gets a
 * HomeViewModel through HomeFactory, and observes its homeResponse. Each ApiState it emits goes to
 * showFeed, which for a success calls buildSections to inflate one ItemMainThemeBinding section
 * per non-empty list: into frmMain in section_setting order, or into frmMainSecond in a fixed
 * banner order. Every row adapter gets a four-argument click callback (row index, event type,
 * action type, sub-index). The callbacks open an outside link, start a screen or go through
 * handleRedirect, and most log an AppEventHandler event. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through the nullable field.
 */
package com.seltetra.newhome.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.seltetra.activities.DownloadCommunityThemeActivity
import com.seltetra.activities.EffectListActivity
import com.seltetra.activities.KamojiActivity
import com.seltetra.activities.NewThemeDetailsActivity
import com.seltetra.activities.OnlineSoundListActivity
import com.seltetra.activities.TextArtActivity
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.newhome.adapter.AdapterBanner
import com.seltetra.newhome.helper.ApiState
import com.seltetra.newhome.helper.loadImage
import com.seltetra.newhome.helper.visibleIf
import com.seltetra.newhome.model.EffectListItem
import com.seltetra.newhome.model.GameListItem
import com.seltetra.newhome.model.KamojiListItem
import com.seltetra.newhome.model.NewHomeResponse
import com.seltetra.newhome.model.StickerListItem
import com.seltetra.newhome.model.ThemeItem
import com.seltetra.newhome.network.RetrofitClient
import com.seltetra.newhome.viewmodel.HomeFactory
import com.seltetra.newhome.viewmodel.HomeRepository
import com.seltetra.newhome.viewmodel.HomeViewModel
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.checkStringValue
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getData_Homescreen
import com.seltetra.utility.getGamezone_AllData
import com.seltetra.utility.getGamezone_Category
import com.seltetra.utility.getRedirectionIntent
import com.seltetra.utility.launchActivity
import com.selrabex.commondata.utils.isNetworkAvailable
import com.seltetra.utility.gameClick
import com.seltetra.whatsappsticker.activities.WAStickerDetailInfoActivity
import com.selrabex.gamezonelibrary.builder.GameZoneBuilder
import kotlin.jvm.internal.Ref
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragHomeBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemMainThemeBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

/**
 * Most click paths call requireActivity or requireContext, so they expect the fragment to be
 * attached when a row is tapped.
 */
class FragHome : Fragment() {

    /**
     * Screen name used as the first argument of every AppEventHandler call in this class, and
     * handed to handlers as their event key.
     */
    val ACT: String = FragHome::class.java.simpleName

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after it is gone. Code that runs after that, such as showFeed, must check it for
     * null.
     */
    private var binding: FragHomeBinding? = null
    /**
     * Assigned in onViewCreated. loadFeed and the observer both use it, so neither may run before
     * that point.
     */
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragHomeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * The feed comes from the content back end (getBaseUrlNode, getData_Homescreen) through
     * HomeViewModel; the view model keeps the last answer, so a re-created view shows it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base URL is read from the context each time the view is created. ViewModelProvider
        // only calls the factory when no HomeViewModel exists yet, so after a re-creation this
        // repository is built but not used.
        val repository = HomeRepository(RetrofitClient.getInstance(requireContext().getBaseUrlNode()))
        // Scoped to the fragment, not to its view, so the view model and its last response outlive
        // view re-creation for as long as the fragment lives.
        homeViewModel = ViewModelProvider(this, HomeFactory(repository))[HomeViewModel::class.java]
        // Uses viewLifecycleOwner rather than the fragment, so the observer of a destroyed view is
        // removed and a re-created view does not get duplicate callbacks.
        homeViewModel.homeResponse.observe(viewLifecycleOwner) { showFeed(it) }
        binding?.apply {
            // The pull-to-refresh, the no-internet retry and the server-error retry all call
            // loadFeed, so they all send the same request.
            swipeToRefreshHome.setOnRefreshListener { loadFeed() }
            clNoInternetlayout.mrlRefresh.setOnClickListener { loadFeed() }
            clNoDatalayout.mrlServerRefresh.setOnClickListener { loadFeed() }
        }
        // Fetches only when the view model holds nothing yet. After a configuration change the
        // stored value is replayed to the new observer and drawn without a new request.
        if (homeViewModel.homeResponse.value == null) {
            loadFeed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The parameters come from getData_Homescreen on the current context. The result is drawn only
     * through the homeResponse observer set in onViewCreated.
     */
    private fun loadFeed() {
        homeViewModel.setParams(requireContext(), requireContext().getData_Homescreen())
    }

    /**
     * Loading shows the shimmer, no network the no-internet layout, a failed or empty answer the
     * no-data layout, and a feed its sections.
     */
    private fun showFeed(state: ApiState<NewHomeResponse>) {
        // An emission that arrives after onDestroyView finds no binding and is dropped.
        val binding = binding ?: return
        // buildSections runs before any visibility change and rebuilds both containers. For a
        // non-success state it is skipped, so old section views stay in the containers, and
        // hasSections is false, so both containers get visibleIf(false).
        val hasSections = state is ApiState.Success && buildSections(binding, state.data)
        binding.shimmer.visibleIf(state is ApiState.Loading)
        // The shimmer animation runs only in the Loading state and is stopped for every other
        // state.
        if (state is ApiState.Loading) binding.shimmer.startShimmer() else binding.shimmer.stopShimmer()
        // The refresh spinner is left alone while Loading, so a pull keeps showing it until a
        // result of any kind arrives.
        if (state !is ApiState.Loading) binding.swipeToRefreshHome.isRefreshing = false
        binding.clNoInternetlayout.root.visibleIf(state is ApiState.NoInternet)
        binding.clNoDatalayout.root.visibleIf(state is ApiState.Failure || (state is ApiState.Success && !hasSections))
        binding.frmMain.visibleIf(hasSections)
        binding.frmMainSecond.visibleIf(hasSections)
    }

    /**
     * The sections that section_setting names go into frmMain, in its order and under its names;
     * the single banners follow in frmMainSecond. Rows whose section has a binding in clickHandler
     * reach their handler through it. Returns whether any section has rows.
     */
    private fun buildSections(binding: FragHomeBinding, response: NewHomeResponse): Boolean {
        // Both containers are cleared first, so each success replaces the whole feed instead of
        // appending to it.
        binding.frmMain.removeAllViews()
        binding.frmMainSecond.removeAllViews()
        // Inactive settings are dropped and the rest are ordered by ascending priority. sortedBy
        // is stable, so equal priorities keep the server's order. Example: theme 3, slider 1 and
        // game 2 give slider, game, theme. A null section_setting gives no frmMain sections at
        // all.
        for (setting in response.sectionSetting.orEmpty().filter { it.isActive }.sortedBy { it.priority }) {
            val title = setting.name
            // Keys with no branch are skipped. A key listed twice in section_setting adds its
            // section twice.
            when (setting.key) {
                "slider" -> addSection(binding.frmMain, title, response.sliderList, true,
                    listener = SliderClickHandler(ArrayList(response.sliderList.orEmpty()), this))
                "functionality" -> addSection(binding.frmMain, title, response.functionalityList, true,
                    listener = FragHomeFunctionalityClickListener(response, this, Ref.ObjectRef<String>().apply { element = ACT }))
                "custom_second" -> addSection(binding.frmMain, title, response.customSecondSecList, true) { i, eventType, type, _ ->
                    val item = response.customSecondSecList[i]
                    // Only the "click" action type does anything here. A row with a link opens it;
                    // a row without one goes to handleRedirect with its activityName, and
                    // handleRedirect logs the event.
                    if (type == "click") {
                        if (item.redirectLink.isNullOrEmpty()) {
                            handleRedirect(item.activityName, item, ACT, eventType)
                        } else {
                            // The link is recorded with FirebaseCrashManager before the
                            // ACTION_VIEW intent starts. This branch logs no AppEventHandler
                            // event.
                            FirebaseCrashManager.instance.logRedirectionEvents(requireContext(), item.redirectLink)
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.redirectLink)))
                        }
                    }
                }
                "theme" -> addSection(binding.frmMain, title, response.themeList, false, listener = sectionClicks(LayoutHoriThemeListBinding(), response))
                "sticker" -> {
                    // The hooks object is made before addSection so the see-all lambda can read
                    // ClickEventPP. sectionClicks fills it in through clickHandler before any tap
                    // can happen.
                    val hooks = LayoutHoriTimeStickerListBinding()
                    // Sticker is the only section given a see-all action. The action runs the
                    // ClickEventPP that clickHandler set on these hooks.
                    addSection(binding.frmMain, title, response.stickerList, true, { hooks.ClickEventPP?.invoke() }, sectionClicks(hooks, response))
                }
                "wallpaper" -> addSection(binding.frmMain, title, response.wallpaperList, true) { i, eventType, type, _ ->
                    if (type == "click") handleRedirect("wallpaper", response.wallpaperList[i], ACT, eventType)
                }
                "top_creator" -> addSection(binding.frmMain, title, response.topCreatorThemeList, true) { i, eventType, type, _ ->
                    if (type == "click") {
                        // launchActivity gets a ThemeDetailIntentInitializer as its init, built
                        // from the row index and the whole top-creator list.
                        requireActivity().launchActivity<DownloadCommunityThemeActivity>(init = ThemeDetailIntentInitializer(i, response.topCreatorThemeList))
                        // Logged after the launch, as the home click prefix followed by the event
                        // type.
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, getString(R.string.home_i_click_) + eventType)
                    }
                }
                "game" -> addSection(binding.frmMain, title, response.gameList, true, listener = sectionClicks(LayoutHomeSecondBinding(), response))
            }
        }
        // Banners always come after the section_setting sections and in this fixed order, whatever
        // section_setting says. Each banner is skipped when its list is null or empty.
        val banners = binding.frmMainSecond
        addSection(banners, null, response.subscription, false, listener = FragHomeSubscriptionClickListener(response, this))
        addSection(banners, null, response.soundList, false, listener = FragHomeSoundClickListener(response, this))
        addSection(banners, null, response.instafont, false, listener = FragHomeInstaFontClickListener(response, this))
        addSection(banners, null, response.textartList, false, listener = FragHomeTextArtClickListener(response, this))
        addSection(banners, null, response.kamojiList, false, listener = sectionClicks(LayoutKamojiListBinding(), response))
        addSection(banners, null, response.emojiMaker, false, listener = FragHomeEmojiMakerClickListener(response, this))
        addSection(banners, null, response.effectList, false, listener = sectionClicks(LayoutEffectListBinding(), response))
        addSection(banners, null, response.fontList, false, listener = sectionClicks(LayoutHoriFontListBinding(), response))
        // The screen name is wrapped in a kotlin.jvm.internal Ref.ObjectRef holder, the same way
        // the functionality section passes it.
        addSection(banners, null, response.gameBanner, false, listener = GameBannerClickHandler(response, this, Ref.ObjectRef<String?>().apply { element = ACT }))
        // Counts inflated sections, not rows. addSection inflates nothing for an empty list, so a
        // positive count means at least one section has rows.
        return binding.frmMain.childCount + banners.childCount > 0
    }

    /** A section's rows call the handler clickHandler sets on its binding. */
    private fun sectionClicks(hooks: HomeSectionHooks, response: NewHomeResponse): (Int, String, String, Int) -> Unit {
        // This call must come first. clickHandler stores the matching handler on hooks, and the
        // returned lambda reads hooks.ClickEvent at click time. If clickHandler has no branch for
        // the hooks type, ClickEvent stays null and every click does nothing.
        clickHandler(hooks, response)
        return { index, eventType, type, subIndex -> hooks.ClickEvent?.invoke(index, eventType, type, subIndex) }
    }

    /**
     * One section: its title (none for a banner), its rows through AdapterBanner, and a see-all
     * button where the section has one. An empty list adds nothing.
     */
    private fun <T> addSection(
        parent: LinearLayout,
        title: String?,
        items: List<T>?,
        horizontal: Boolean,
        seeAll: (() -> Unit)? = null,
        listener: (Int, String, String, Int) -> Unit
    ) {
        // Null and empty lists return before anything is inflated, which is what lets the
        // childCount test in buildSections mean "has rows".
        if (items.isNullOrEmpty()) return
        // attachToParent is true, so the section joins parent at once and the order of calls
        // decides the order on screen.
        val section = ItemMainThemeBinding.inflate(layoutInflater, parent, true)
        section.tvHeader.visibleIf(title != null)
        // For banners the title is null, so the header text is cleared as well as hidden.
        section.tvHeader.text = title
        section.imageViewSeeMore.visibleIf(seeAll != null)
        // The listener is set even when seeAll is null; a tap then does nothing.
        section.imageViewSeeMore.setOnClickListener { seeAll?.invoke() }
        // Turned off so this RecyclerView does not run nested scrolling with an enclosing
        // scrolling parent.
        section.rcvThemeList.isNestedScrollingEnabled = false
        section.rcvThemeList.layoutManager = LinearLayoutManager(requireContext(),
            if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        // The items are copied into a new ArrayList, so later changes to the response's list do
        // not reach the adapter.
        section.rcvThemeList.adapter = AdapterBanner(ArrayList(items), listener)
    }

    /**
     * Overload for a whole NewHomeResponse. The cast to Any makes the call pick the general
     * overload below instead of calling itself again.
     */
    fun handleRedirect(
        activityName: String,
        response: NewHomeResponse,
        eventKey: String,
        title: String
    ) {
        // Any call whose third argument is a non-null String and whose second is a NewHomeResponse
        // lands here and then goes to the general overload.
        handleRedirect(activityName, response as Any, eventKey, title)
    }


    /**
     * Maps a redirect name to an action: known names start fixed screens, a dialog or the game
     * zone, and any other name goes to getRedirectionIntent. item is not read by any branch. After
     * the branch, one event is logged, named from the click prefix, clickType and type.
     */
    fun handleRedirect(redirectLink: String, item: Any, type: String?, clickType: String) {
        when (redirectLink) {
            "font" -> {
                // The launch is skipped when the fragment has no activity.
                activity?.let {
                    val intent = Intent(it, EffectListActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_font)
                    )
                    startActivity(intent)
                }
            }
            "game" -> {
                // This branch passes the fixed id "0", an empty link and orientation "0" to
                // gameClick, not values taken from item.
                val gId = "0"
                val gLink = ""
                val gOrientation = "0"
                requireActivity().gameClick(gId, gLink, gOrientation, "", ACT)
                // A second event, with _coinmaster appended, on top of the one logged after the
                // when.
                val eventName = "${getString(R.string.home_i_click_)}${clickType}_coinmaster"
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
            }
            "keyboard" -> {
                // Opens OurPhotoKeyboardActivity only when the stored keyboard type equals
                // KEY_ACTUAL_THEME. Any other value, including none, shows the prime slider pop-up
                // with the click name.
                if(PreferenceManager.getStringData(requireContext(),PreferenceKeys.TYPE_KEYBOARD_SET)==KEY_ACTUAL_THEME){
                    startActivity(Intent(requireActivity(), OurPhotoKeyboardActivity::class.java))
                }else{
                    PrimeDialogClass().primePopUpSliderCurrent(requireContext(),requireActivity(),getString(R.string.home_i_click_) + clickType)
                }

            }
            "sticker" -> {
                activity?.let {
                    val intent = Intent(it, StickerCategoriesActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_sticker)
                    )
                    startActivity(intent)
                }
            }
            "theme" -> {
                activity?.let {
                    val intent = Intent(it, ThemeCategoriesActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_theme)
                    )
                    startActivity(intent)
                }

            }
            "wallpaper" -> {
                activity?.let {
                    val intent = Intent(it, WallCatActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_wallpaper)
                    )
                    startActivity(intent)
                }

            }
            "video_library" -> {
                activity?.let {
                    val intent = Intent(it, VideoListActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_video_library)
                    )
                    startActivity(intent)
                }

            }
            "video_editor" -> {
                // Opens a dialog instead of an activity and passes it the event name built from
                // the click type.
                videoEditorDialog(requireActivity(), getString(R.string.home_i_click_video_editor) + clickType)
            }
            "video_download" -> {
                activity?.let {
                    val intent = Intent(it, SimpleWebPage::class.java)
                    // The page URL is read from the stored "individual_link" preference at click
                    // time, not from the feed.
                    val url = PreferenceHelper.getString("individual_link").toString()
                    intent.putExtra("url", url)
                    intent.putExtra("isBottomBar", true)
                    startActivity(intent)
                }

            }

            "kamoji" -> {
                activity?.let {

                    // Kamoji and gif open only when the network is available. Offline, the tap
                    // starts nothing, but the event after the when is still logged.
                    if (requireContext().isNetworkAvailable()) {
                        val intent = Intent(it, KamojiActivity::class.java)
                        intent.putExtra(getString(R.string.event_name),
                            getString(R.string.home_i_click_kamoji)
                        )
                        startActivity(intent)
                    }
                }
            }

            "gif" -> {
                activity?.let {
                    if (requireContext().isNetworkAvailable()) {
                        val intent = Intent(it, GifListActivity::class.java)
                        intent.putExtra(getString(R.string.event_name),
                            getString(R.string.home_i_click_gif)
                        )
                        startActivity(intent)
                    }
                }
            }
            "gameBanner" -> {
                // The games banner opens the game zone, whose lists come from the content back end.
                activity?.let {
                    // The game-zone builder gets the package name, the base URL, the category and
                    // all-data endpoints and the API key. It also gets an image-loading lambda
                    // that it calls with a view, a URL and a placeholder.
                    GameZoneBuilder.with().setAPIData(it.packageName, it.getBaseUrlNode(), it.getGamezone_Category(),
                        it.getGamezone_AllData(), StaticMethod.getApiKey()) { view, url, placeholder -> view.loadImage(url, placeholder) }
                        .startGameZoneMainActivity(it)
                }
            }
            // Any other link is a redirect name of the app's own (the functionality rows' FontList,
            // EffectList, SoundList...), opened as a notification's activity_name is.
            else -> context?.getRedirectionIntent(redirectLink, null, null)?.let { startActivity(it) }
        }
        // Runs after every branch, including the fallback and branches that started nothing.
        // Example: clickType "tap" and a null type give the prefix followed by "tapnull", because
        // a string template writes null as "null".
        val eventName = "${getString(R.string.home_i_click_)}$clickType$type"
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
    }


    /**
     * Builds one handler per section kind and stores the one that matches binding's runtime class
     * on it. binding is typed Any, so an object with no matching branch is left untouched. Every
     * handler reads responseData by index at click time, so the index must fall inside the list
     * given to that section's adapter.
     */
    fun clickHandler(binding: Any, responseData: NewHomeResponse) {
        // A row with a non-empty redirectLink opens it and logs only the redirection. Otherwise
        // the "font" branch of handleRedirect opens EffectListActivity and logs the click.
        val listFontClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val fontItem = responseData.fontList[index]
                when (type) {
                    "click" -> {
                        if (fontItem.redirectLink?.isNotEmpty() == true) {
                            val thURL = fontItem.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            handleRedirect("font", responseData.fontList[index], ACT, eventType)
                        }
                    }
                }
            }
        }

        // Used by both LayoutHomeSecondBinding and LayoutHomeFGiftBinding. Both read gameList, so
        // their indexes must come from gameList rows.
        val listGameClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val game: GameListItem = responseData.gameList[index]
                when (type) {
                    "click" -> {
                        requireActivity().gameClick(game.gamesid,
                            game.link,
                            game.screenOrientation,
                            game.name,
                            ACT)
                        // The game name is appended after an underscore. Example: eventType
                        // "click" and name "Chess" give the prefix followed by "click_Chess".
                        val eventName = "${getString(R.string.home_i_click_)}${eventType}_${game.name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        val themeClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                // Each theme row holds its own nested list: index picks the row and subIndex picks
                // the theme inside it.
                val themeList: ArrayList<ThemeItem> = responseData.themeList[index].theme
                when (type) {
                    "click" -> {
                        // THEME_FROM_FIREBASE is saved as true on each theme click, before the
                        // detail screen opens.
                        PreferenceManager.saveData(requireActivity(),PreferenceKeys.THEME_FROM_FIREBASE,true)
                        val intent = Intent(
                            requireActivity(),
                            NewThemeDetailsActivity::class.java
                        ).apply {
                            try {
                                // The theme goes in as Gson JSON under "item" only when
                                // checkStringValue accepts the text. If serialization throws, the
                                // intent still carries "name".
                                val jsonInString = Gson().toJson(themeList[subIndex])
                                if (checkStringValue(jsonInString)) {
                                    putExtra("item", jsonInString)
                                }
                            } catch (e: Exception) {
                            }
                            putExtra("name", themeList[subIndex].name)
                        }
                        requireActivity().startActivity(intent)
                        val eventName =
                            "${getString(R.string.home_i_click_)}${eventType}_${themeList[subIndex].name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }

                    else -> {
                        // Any action type other than "click" is passed unchanged to
                        // openThemeFragmentWithType on ListOnlineThemeActivity.act.
                        ListOnlineThemeActivity.act.openThemeFragmentWithType(
                            type
                        )
                    }
                }
            }
        }

        val stickerClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val item: StickerListItem = responseData.stickerList[index]
                when (type) {
                    "click" -> {
                        // STICKER_FROM_FIREBASE is saved as true before
                        // WAStickerDetailInfoActivity starts; only the sticker name travels as an
                        // extra.
                        PreferenceManager.saveData(requireActivity(),PreferenceKeys.STICKER_FROM_FIREBASE,true)
                        val `in` = Intent(
                            requireActivity(),
                            WAStickerDetailInfoActivity::class.java
                        ).apply {
                            putExtra("name", item.name)
                        }
                        requireActivity().startActivity(`in`)
                        val eventName = "${getString(R.string.home_i_click_)}${eventType}_${item.name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        // ClickEvent12 and ClickEvent13 take no arguments; they become ClickEventPP on the sticker
        // hooks and theme hooks. Both call ListOnlineThemeActivity.act instead of starting a
        // screen.
        val ClickEvent12 = object : () -> Unit {
            override fun invoke() {
                ListOnlineThemeActivity.act.slider_sticker_data()
            }
        }

        val ClickEvent13 = object : () -> Unit {
            override fun invoke() {
                ListOnlineThemeActivity.act.setFragmentData(2)
            }
        }


        // Ignores the index and uses the action type itself as the redirect name, with the whole
        // response as item. Because the key is null, the call resolves to the general overload,
        // and the logged name ends in "null".
        val ClickEvent14 = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                handleRedirect(type , responseData, null, eventType)
            }
        }

        val exListClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                // A linked row opens its link. An unlinked row starts KamojiActivity directly,
                // with no extras and no network check.
                val item: KamojiListItem = responseData.kamojiList.get(index)
                when (type) {
                    "click" -> {
                        if (item.redirectLink?.isNotEmpty() == true) {
                            val thURL = item.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                requireActivity(),
                                KamojiActivity::class.java
                            ).apply {

                            }
                            requireActivity().startActivity(intent)

                        }
                        // Logged for both branches of a click, as the prefix followed by the event
                        // type.
                        val eventName = "${getString(R.string.home_i_click_)}$eventType"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        val exClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                // Makes the same link-or-screen choice as the kamoji handler, but the
                // EffectListActivity fallback gets the effect event name as an extra.
                val item: EffectListItem = responseData.effectList.get(index)
                when (type) {
                    "click" -> {
                        if (item.redirectLink?.isNotEmpty() == true) {
                            val thURL = item.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                requireActivity(),
                                EffectListActivity::class.java
                            ).apply {
                                putExtra(
                                    getString(R.string.event_name),
                                    getString(R.string.home_i_click_effect)
                                )
                            }
                            requireActivity().startActivity(intent)
                        }
                    }
                }
                // Logged for every action type, not only clicks
                val eventName = "${getString(R.string.home_i_click_)}$eventType"
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
            }
        }


        // Dispatch is on the runtime class. LayoutHomeFirstBinding gets ClickEvent14 through a
        // property named clickHandler, and LayoutHomeThirdBinding gets the same handler as
        // ClickEvent.
        when (binding) {
            is LayoutHoriFontListBinding -> binding.ClickEvent = listFontClick
            is LayoutHomeSecondBinding -> binding.ClickEvent = listGameClick
            is LayoutHomeFirstBinding -> binding.clickHandler = ClickEvent14
            is LayoutHomeFGiftBinding -> binding.ClickEvent = listGameClick
            is LayoutHoriTimeStickerListBinding -> {
                binding.ClickEvent = stickerClick
                binding.ClickEventPP = ClickEvent12
            }
            is LayoutHoriThemeListBinding-> {
                binding.ClickEvent = themeClick
                binding.ClickEventPP = ClickEvent13
            }
            is LayoutHomeThirdBinding -> {
                binding.ClickEvent = ClickEvent14
            }
            is LayoutKamojiListBinding -> {
                binding.ClickEvent = exListClick
            }
            is LayoutEffectListBinding -> {
                binding.ClickEvent = exClick
            }

        }
    }

    /**
     * A linked subscription banner opens its link. Otherwise is_for_introscreen is stored as false
     * before SubscriptionPurchaseActivity starts. The event is logged only for clicks, after
     * either branch.
     */
    private class FragHomeSubscriptionClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(
                pos,
                eventType,
                type,
                redirectTypePosition
            )
        }

        /**
         * The fourth argument is passed through from invoke but never read.
         */
        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.subscription[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {
                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    PreferenceManager.saveData(
                        frgHome.activity,
                        "is_for_introscreen",
                        false
                    )
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, SubscriptionPurchaseActivity::class.java)
                    // A null options bundle makes this the same as the one-argument startActivity.
                    context.startActivity(intent, null)
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    /**
     * Follows the subscription banner's pattern; without a link it opens OnlineSoundListActivity
     * with the sound event name as an extra.
     */
    private class FragHomeSoundClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.soundList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, OnlineSoundListActivity::class.java)
                    intent.putExtra(
                        frgHome.getString(R.string.event_name),
                        frgHome.getString(R.string.home_i_click_sound)
                    )
                    context.startActivity(intent, null)
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    /**
     * Without a link it stores isForInstaFont as true and then calls slider_sticker_data on
     * ListOnlineThemeActivity.act, the same call the sticker see-all makes.
     */
    private class FragHomeInstaFontClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.instafont[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    PreferenceManager.saveData(
                        frgHome.requireActivity().toSafeContext(),
                        PreferenceKeys.isForInstaFont,
                        true
                    )
                    ListOnlineThemeActivity.act.slider_sticker_data()
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    /**
     * Without a link it opens TextArtActivity with no extras. Clicks are logged after either
     * branch.
     */
    private class FragHomeTextArtClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.textartList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {
                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, TextArtActivity::class.java)
                    context.startActivity(intent, null)
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    /**
     * Unlike the other banner listeners, this one has no fallback screen: a click always goes to
     * the item's redirectLink. The event is logged for every action type, not only for clicks.
     */
    private class FragHomeEmojiMakerClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.emojiMaker[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                FirebaseCrashManager.instance.logRedirectionEvents(
                    frgHome.requireContext(),
                    redirectionLink
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(redirectionLink)
                frgHome.startActivity(intent)
            }
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                frgHome.ACT,
                frgHome.getString(R.string.home_i_click_).toString() + eventType
            )
        }
    }

    /**
     * A linked row opens its link without an AppEventHandler event. An unlinked row goes to
     * handleRedirect with its activityName, which logs the prefix, then eventType, then the screen
     * name held in eventKeyRef.
     */
    private class FragHomeFunctionalityClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
        // Captured mutable value of the enclosing scope, read at click time
        private val eventKeyRef: Ref.ObjectRef<String>,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(
                pos,
                eventType,
                type,
                redirectTypePosition
            )
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.functionalityList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    // The arguments match the NewHomeResponse overload, which only recasts and
                    // delegates. activityName values with no branch of their own, such as the
                    // redirect names in the fallback comment, go to getRedirectionIntent.
                    frgHome.handleRedirect(
                        item.activityName,
                        response,
                        eventKeyRef.element,
                        eventType,
                    )
                }
            }
        }
    }
}
