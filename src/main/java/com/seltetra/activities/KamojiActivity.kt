/*
 * Shows a searchable list of kaomoji categories fetched through KamojiViewModel, with ads and an
 * entry point to the subscription screen. onCreate builds the view model, loads ads, starts the
 * fetch and wires the search and click listeners. Each ApiState the view model emits reaches
 * onApiStateChanged, which switches between progress, list and error views. On success it refills
 * allKamojiItems, may cache up to five categories in preferences, and shows the list. Search
 * narrows allKamojiItems into filteredItems, and tapping a category opens KamojiCategoryActivity,
 * whose OK result refreshes that row.
 */
package com.seltetra.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.CacheAdManager
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.google.gson.Gson
import com.seltetra.MainApp
import com.seltetra.adapters.KamojiAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.Kamoji
import com.seltetra.models.KamojiListItem
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.ApiState
import com.seltetra.utility.gone
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getKamoji_List
import com.seltetra.utility.getRegionName
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.saveDataInPreferenceManagerList
import com.seltetra.utility.saveDataKamojiList
import com.seltetra.utility.visible
import com.seltetra.viewmodel.kamoji.KamojiRepository
import com.seltetra.viewmodel.kamoji.KamojiViewModel
import com.seltetra.viewmodel.kamoji.KamojiViewModelFactory
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityKamojiBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import java.util.ArrayList
import java.util.Locale

class KamojiActivity : BaseActivity() {

    /**
     * Both this and screenName hold the simple class name; logTag is used for Logcat, screenName
     * for analytics events and the ad loaders.
     */
    val logTag: String = KamojiActivity::class.java.simpleName
    val screenName: String = KamojiActivity::class.java.simpleName

    /**
     * Set in onCreate before any listener or observer that reads it is registered.
     */
    lateinit var binding: ActivityKamojiBinding
    lateinit var viewModel: KamojiViewModel
    /**
     * Only assigned in showKamojiList; resultLauncher is launched only from an adapter's click
     * callback, so an adapter exists by the time a result arrives.
     */
    lateinit var adapter: KamojiAdapter

    /**
     * Full category list from the last successful response; search always filters from here, never
     * from filteredItems.
     */
    private val allKamojiItems: ArrayList<KamojiListItem> = ArrayList()
    /**
     * Replaced, not mutated, on every non-blank search edit; afterTextChanged shows whatever it
     * currently holds, including after the text is cleared, until a later Success shows
     * allKamojiItems.
     */
    private var filteredItems: ArrayList<KamojiListItem> = ArrayList()

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.w("msg", "kamoji resultLauncher : " + result.resultCode)
        if (result.resultCode == RESULT_OK) {
            Log.w("msg", "kamoji resultLauncher1 : " + result.data)
            val data = result.data
            // The `!!` throws if the result Intent or its extras are null; a missing key gives
            // getInt's default of 0, so row 0 would be refreshed.
            val position = data?.extras!!.getInt("kamojiPosition")
            // Refreshes the row at that index in the most recently assigned adapter, which may
            // differ from the one that launched the screen if the list was rebuilt meanwhile.
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Wrapping the base context here makes every later getString and layout inflation resolve
     * resources in the locale chosen by setLocaleLanguage.
     */
    public override fun attachBaseContext(newBase: Context?) {
        /**set language**/
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKamojiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.forceHideKeyboard(this)
        StaticMethod.screenOrientation(this)

        // The prefix and screen name are concatenated once and reused for the analytics event and
        // for paywallRedirection.
        val txt: String =
            getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_kamoji)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(screenName, txt)
        CacheAdManager.getInstance().initAdsCacheSdkIfRequired(this)

        // initViewModel must run before fetchKamojis, because fetchKamojis and the search
        // listeners use viewModel.
        initViewModel()
        loadAds()
        fetchKamojis()
        setupSearch()
        setupClickListeners()
        // Passes an empty callback, so nothing happens here after the redirection logic finishes.
        this.paywallRedirection(txt) {
        }
    }

    private fun setupClickListeners() {
        // Replaces the default back action; whether the activity closes is left to
        // showAdWithHandler.
        onBackPressedDispatcher.addCallback { //here we will handle the back press of our activity
            InterstitialFrequencyCappingSystemAdLoader
                .showAdWithHandler(this@KamojiActivity, Constants.isDialogueshow, Constants.isLastAd,
                    FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                    {
                        // Lambda handed to the ad loader; it reports whether
                        // ListOnlineThemeActivity is still on the back stack.
                        this@KamojiActivity.isActivityOnStack(ListOnlineThemeActivity::class.java)
                    },
                    screenName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics
                )
        }
        binding.actionBar.ivProAd.setOnClickListener {
            // Clears this flag before opening the subscription screen, which is told via the
            // "from" extra that it came from this activity.
            PreferenceManager.saveData(this@KamojiActivity, "is_for_introscreen", false)
            AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(screenName, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kaomoji_top))
            val intent = Intent(this@KamojiActivity, SubscriptionPurchaseActivity::class.java).apply { putExtra("from", "KamojiActivity") }
            startActivity(intent, null)
        }
        // Retry from the no-internet layout simply refetches; the search text is left as it is.
        binding.noInternet.mrlRefresh.setOnClickListener { fetchKamojis() }

        // Empties the search field before refetching; setText(null) also fires the TextWatcher's
        // blank branch, which calls fetchKamojis as well.
        binding.noServer.mrlServerRefresh.setOnClickListener {
            binding.actionBar.relSearch.clearFocus()
            binding.actionBar.relSearch.setText(null)
            binding.actionBar.ivSearch.visible()
            binding.actionBar.ivCloseSearch.gone()
            fetchKamojis()
        }

        binding.actionBar.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun setupSearch() {
        // Hides the keyboard on any editor action and returns false so the EditText's default
        // action handling still runs.
        binding.actionBar.relSearch.setOnEditorActionListener { textView, actioId, event ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                binding.actionBar.relSearch.windowToken,
                InputMethodManager.RESULT_UNCHANGED_SHOWN
            )
            false
        }
        binding.actionBar.relSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Text that is only whitespace counts as empty and falls through to the reset
                // branch.
                if (s.toString().trim().isNotEmpty()) {
                    filteredItems = java.util.ArrayList<KamojiListItem>().apply {
                        addAll(
                            allKamojiItems.filter {
                                // Matching is a case-insensitive substring test on trimmed names,
                                // e.g. query " HAPPY " becomes "happy" and matches the name "Happy
                                // Faces".
                                it.name.trim().lowercase(Locale.ROOT)
                                    .contains(
                                        s
                                            .toString()
                                            .trim()
                                            .lowercase(Locale.ROOT)
                                    )
                            })
                    }

                    // An empty match result reuses the no-server layout as the "nothing found"
                    // view.
                    if (!filteredItems.isEmpty()) {
                        binding.rvKamojiCategory.visible()
                        binding.noInternet.root.gone()
                        binding.noServer.root.gone()
                    } else {
                        binding.pb.gone()
                        binding.rvKamojiCategory.gone()
                        binding.noInternet.root.gone()
                        binding.noServer.root.visible()
                    }
                    binding.actionBar.ivSearch.gone()
                    binding.actionBar.ivCloseSearch.visible()
                } else {
                    binding.actionBar.ivSearch.visible()
                    binding.actionBar.ivCloseSearch.gone()
                    // Clearing the search shows the search icon again and reloads the full list
                    // from the view model instead of reusing allKamojiItems.
                    fetchKamojis()
                }
            }

            // Rebuilds the adapter on every keystroke, for both the filtered and the cleared case.
            override fun afterTextChanged(s: Editable) {
                showKamojiList(filteredItems)
            }
        })
        // Same reset as the no-server retry; clearing the text triggers the watcher too.
        binding.actionBar.ivCloseSearch.setOnClickListener {
            binding.actionBar.relSearch.clearFocus()
            binding.actionBar.relSearch.setText(null)
            binding.actionBar.ivSearch.visible()
            binding.actionBar.ivCloseSearch.gone()
            fetchKamojis()
        }
    }

    /**
     * Sends the kaomoji list stored in preferences plus country, device version, app version and
     * region to the view model, then observes artKamoji with this activity as lifecycle owner.
     */
    fun fetchKamojis() {
        Log.e(logTag, logTag + ": getTextKamojiEmoji")
        viewModel.setParams(this, this.getKamoji_List(), this.getCountryCode(), getDeviceVersion(), getAppVersion(), getRegionName())
        viewModel.artKamoji.observe(this) { onApiStateChanged(it) }
    }

    /**
     * In every state exactly one of the progress bar, list, no-internet and no-server views is
     * left visible.
     */
    private fun onApiStateChanged(it: ApiState<Kamoji>) {
        when (it) {
            is ApiState.Failure -> {
                Log.e(logTag, "getTextKamojiEmoji-ApiState.Failure")
                Log.e(logTag, "getTextKamojiEmoji-ApiState.message:${it.throwable.message}")
                Log.e(logTag, "getTextKamojiEmoji-ApiState.localizedMessage:${it.throwable.localizedMessage}")

                binding.pb.gone()
                binding.rvKamojiCategory.gone()
                binding.noInternet.root.gone()
                binding.noServer.root.visible()
            }
            is ApiState.Loading -> {
                Log.e(logTag, "getTextKamojiEmoji-ApiState.Loading")
                binding.pb.visible()
                binding.rvKamojiCategory.gone()
                binding.noInternet.root.gone()
                binding.noServer.root.gone()
            }
            is ApiState.Success -> {
                Log.e(logTag, "getTextKamojiEmoji-ApiState.Success")
                binding.pb.gone()
                binding.rvKamojiCategory.visible()
                binding.noInternet.root.gone()
                binding.noServer.root.gone()
                it.let { stateSuccess ->
                    (stateSuccess as ApiState.Success<Kamoji>).let { responseEmoji ->
                        Log.e(logTag, logTag + ": setupObserver:  SUCCESS >>>>>>>>>>>>>>>>>>>>>  " + it.data)
                        // Clearing first makes each Success replace the previous list rather than
                        // append to it.
                        allKamojiItems.clear()
                        responseEmoji.data.let { kamojiModel ->
                            if (kamojiModel.kamojiList.isNotEmpty()) {
                                if (allKamojiItems.size <= 0) {
                                    Log.e(logTag, "getTextKamojiEmoji: >>>>>>>>>>>>>>>> " + allKamojiItems.toString())
                                    allKamojiItems.addAll(kamojiModel.kamojiList)
                                    // cache the first categories only when nothing is stored yet
                                    if (PreferenceManager.getStringData(this, PreferenceKeys.KAMOJI_LIST_DATA_LIST)
                                            .equals("") && PreferenceManager.getStringData(
                                            this,
                                            PreferenceKeys.CATEGORY_LIST
                                        )
                                            .equals("")
                                    ) {
                                        // Up to five categories are cached: a response with 8
                                        // categories stores indexes 0–4, one with 3 stores 0–2.
                                        val kamModel: List<KamojiListItem> = kamojiModel.kamojiList
                                        val listCategories = java.util.ArrayList<String>()
                                        val listTemp = java.util.ArrayList<java.util.ArrayList<String>>()
                                        if (kamModel.isNotEmpty()) {
                                            for (i in 0 until minOf(5, kamModel.size)) {
                                                listCategories.add(kamModel[i].name)
                                                // Splits the category's single kaomoji string on the
                                                // word "kamoji" in any case, e.g. "(^_^)KAMOJI(T_T)"
                                                // gives ["(^_^)", "(T_T)"]; a leading or trailing
                                                // separator yields an empty string.
                                                val categoryKamojis: List<String> = kamModel[i].kamoji
                                                    .split("kamoji", ignoreCase = true)
                                                    .toList()

                                                listTemp.add(java.util.ArrayList(categoryKamojis))
                                            }
                                            // Names and kaomoji lists are saved as parallel lists:
                                            // category i in listCategories matches listTemp[i].
                                            saveDataInPreferenceManagerList(this, listCategories)
                                            saveDataKamojiList(this, listTemp)
                                        }
                                    }
                                    // Reached only for a non-empty response; an empty one leaves
                                    // the list view visible with its previous adapter.
                                    showKamojiList(allKamojiItems)
                                }
                            }
                        }
                    }
                }
            }
            is ApiState.NoInternet -> {
                Log.e(logTag, "getTextKamojiEmoji-ApiState.NoInternet")
                binding.pb.gone()
                binding.rvKamojiCategory.gone()
                binding.noInternet.root.visible()
                binding.noServer.root.gone()
            }
        }
    }

    /**
     * Builds a fresh single-column layout manager and adapter each call, so scroll position is not
     * kept between calls.
     */
    fun showKamojiList(arrayList: ArrayList<KamojiListItem>) {
        binding.rvKamojiCategory.layoutManager =
            GridLayoutManager(this, 1)
        binding.rvKamojiCategory.setHasFixedSize(true)
        // A new adapter replaces the old one on every call. resultLauncher notifies whichever
        // adapter was assigned last.
        adapter = KamojiAdapter(this, arrayList) { kamojiItem, position ->
            val intent = Intent(applicationContext, KamojiCategoryActivity::class.java)
            // The category's kaomoji string is JSON-encoded with Gson so KamojiCategoryActivity
            // receives it as one string extra.
            intent.putExtra("item", Gson().toJson(kamojiItem.kamoji))
            intent.putExtra("title", kamojiItem.name)
            // This is the index within the list given to this adapter, which is the filtered list
            // while a search is active.
            intent.putExtra("kamojiPosition", position)
            resultLauncher.launch(intent)
        }

        binding.rvKamojiCategory.adapter = adapter
    }


    private fun initViewModel() {
        // The `!!` throws if UtilsApi returns no service for the node base URL.
        val kamojiApi = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())!!
        val repository = KamojiRepository(kamojiApi)
        // The factory supplies the repository; ViewModelProvider returns the same instance across
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this, KamojiViewModelFactory(repository))[KamojiViewModel::class.java]
    }

    /**
     * Interstitial is preloaded for the back-press handler; both loads pass remote-config flags
     * that control capping and the bottom banner.
     */
    private fun loadAds() {
        InterstitialFrequencyCappingSystemAdLoader.loadAd(
            this,
            screenName,
            FireBaseLogKey.Admob_Interstitial_FC,
            MainApp.getInstance().firebaseAnalytics,
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
        )
        BannerAds.loadAdmob_BannerADs(
            this,
            binding.relAdBanner.adView,
            screenName,
            MainApp.getInstance().firebaseAnalytics, "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so buying the subscription elsewhere hides the pro button and
        // banner on return.
        if (!StaticMethod.checkIsAppAdFree(this)) {
            binding.actionBar.ivProAd.visible()
        } else {
            binding.actionBar.ivProAd.gone()
            binding.relAdBanner.adView.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        // Switches the shared action bar from title mode to search mode with the kaomoji hint.
        binding.actionBar.tvCopyDlgTitle.gone()
        binding.actionBar.llSearchLy.visible()
        binding.actionBar.relSearch.setHint(my.photo.picture.keyboard.keyboard.theme.R.string.search_kamoji)

        // Same pro-button check as onResume, but the banner is only hidden in onResume.
        if (!StaticMethod.checkIsAppAdFree(this)) {
            binding.actionBar.ivProAd.visible()
        } else {
            binding.actionBar.ivProAd.gone()
        }
    }
}
