/*
 * Runs a theme search screen: it shows tag chips and keyword suggestions, runs a paged search when
 * a chip, suggestion or keyboard action fires, and switches between the tag panel, a two-column
 * result grid, a no-data layout and a no-internet layout. The binding, the nullable viewModel and
 * the lateinit themeAdapter are shared by every handler. themeAdapter must be built by
 * setupThemeList before observeLoadStates or performSearch touch it. initViewModel must run before
 * loadSearchData, and both run only when the device is online at start. Searches pass either a tag
 * with an empty keyword or an empty tag with a keyword.
 */
package com.seltetra.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.seltetra.adapters.ThemesAdapter
import com.seltetra.adapters.ThemesLoadingStateAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.TagListItem
import com.seltetra.models.ThemeListItem
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getTheme_AllData
import com.seltetra.utility.getTheme_SearchKeywords
import com.seltetra.utility.getTheme_SearchTags
import com.seltetra.utility.gone
import com.seltetra.utility.invisible
import com.seltetra.utility.toastMsg
import com.seltetra.viewmodel.search_theme.SearchThemeRepository
import com.seltetra.viewmodel.search_theme.SearchThemeViewmodel
import com.seltetra.viewmodel.search_theme.SearchThemeViewmodelFactory
import com.dalrarix.rateusexitdialog.utils.isOnline
import com.dalrarix.rateusexitdialog.utils.visible
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityNewSearchThemeBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import com.elnofen.pickerandroid.photopicker.R as PhotoPickerR

class NewSearchActivity : BaseActivity(), TextWatcher, AdapterView.OnItemClickListener {
    lateinit var binding: ActivityNewSearchThemeBinding
    /**
     * Stays null when the screen opens offline; performSearch uses a safe call, so a search then
     * does nothing until initViewModel has run.
     */
    var viewModel: SearchThemeViewmodel? = null
    lateinit var themeAdapter: ThemesAdapter
    val searchHistory = ArrayList<String>()
    val TAG = NewSearchActivity::class.java.simpleName
    private val screenName = NewSearchActivity::class.java.simpleName
    var isDefaultSearch = true
    /**
     * The context is passed through setLocaleLanguage before the base class receives it, so
     * resource lookups go through the returned context.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context?.setLocaleLanguage())
    }

    /**
     * Order matters here: setupThemeList assigns themeAdapter before observeLoadStates registers
     * its listener on it, and the view model is created only inside the online branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this)
        // The same event text is logged for this visit and handed to paywallRedirection.
        var eventString =
            getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_search)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(screenName, eventString)
        init()
        setupThemeList()
        checkInternetThen {
            initViewModel()
            loadSearchData()
        }
        setClickListeners()
        observeLoadStates()

        // paywallRedirection receives the event text and a callback that requests focus on the
        // search field.
        this.paywallRedirection(eventString) {
            focusSearchField()
        }
    }

    /**
     * Online, it shows the tag and main panels, hides both error layouts and runs the callback at
     * once. Offline, it shows only the no-internet layout and never runs the callback, so whatever
     * the caller queued is skipped.
     */
    fun checkInternetThen(availableCallback: () -> Unit) {
        if (this.isOnline()) {
            binding.pbLoading.gone()
            binding.clTag.visible()
            binding.clMain.visible()
            binding.clNoDatalayout.root.gone()
            binding.clNoInternetlayout.root.gone()
            availableCallback()
        } else {
            binding.pbLoading.gone()
            binding.clTag.gone()
            binding.clMain.gone()
            binding.clNoDatalayout.root.gone()
            binding.clNoInternetlayout.root.visible()
        }
    }

    private fun setClickListeners() {
        // Captured once so the listener objects below can reach the binding through a local value.
        val currentBinding = binding
        binding.clNoInternetlayout.mrlRefresh.setOnClickListener(object :
            OnSingleClickListener() {
            // Retrying re-checks connectivity first; the clear action only runs if the device is
            // now online.
            override fun onSingleClick(v: View) {
                checkInternetThen {
                    ClearSearchAction(
                        currentBinding,
                        this@NewSearchActivity
                    ).invoke()
                }
            }
        })
        binding.clNoDatalayout.mrlServerRefresh.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkInternetThen {
                    ClearSearchAlternateAction(
                        currentBinding,
                        this@NewSearchActivity
                    ).invoke()
                }
            }
        })
        binding.layBackClose.setOnClickListener(ClearSearchClickListener())
        binding.search.setOnClickListener(TagSearchClickListener(binding, this))
        binding.edtSearch.addTextChangedListener(this)
        binding.edtSearch.onItemClickListener = this
        // Keyboard action: switch to the result list and search for the typed text
        binding.edtSearch.setOnEditorActionListener { _, _, _ ->
            with(currentBinding) {
                // Visibility of the search and close controls follows whether the field holds
                // text; "search" is then hidden again below in either case.
                if (edtSearch.text.length == 0) {
                    search.gone()
                    layBackClose.invisible()
                } else {
                    search.visible()
                    layBackClose.visible()
                }
                clTag.gone()
                rlSearch.visible()
                backClose.visible()
                search.gone()
                edtSearch.dismissDropDown()
                Log.w("getAPIFromKeyword", "createTagChip:003: " + edtSearch.text)
                // The keyboard is hidden by the field's window token, so it closes even when focus
                // has moved.
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
                Log.w("getAPIFromKeyword", "createTagChip:003: " + edtSearch.text)
                // The Editable is turned into a String by the empty-string prefix and sent as a
                // keyword with no tag.
                performSearch("", "" + edtSearch.text)
            }
            // Returning false tells the editor the action was not consumed, so default handling
            // can still run.
            false
        }

        // The suggestion list starts empty; the SearchTextWatcher registered below receives this
        // adapter together with the binding.
        val adapter = ArrayAdapter(
            applicationContext, R.layout.item_autocomplete_for_search_result,
            ArrayList<String>()
        )
        binding.edtSearch.setAdapter(adapter)
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(binding, this, adapter))

        binding.backTheme.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })
    }

    /**
     * The listener fires on every paging state change of the adapter; the two log lines before it
     * run only once, at setup.
     */
    private fun observeLoadStates() {
        Log.d(TAG, "checkingData: >>>>>>>>>")
        Log.w(TAG, "checkingData::::itemCount:::: " + themeAdapter.itemCount)
        themeAdapter.addLoadStateListener { loadState ->
            Log.d(TAG, "checkingData: ")
            // A refresh in progress shows the spinner; any other refresh state hides it before
            // errors are checked.
            if (loadState.refresh is LoadState.Loading) {
                binding.pbLoading.visible()
            } else {
                binding.pbLoading.gone()
                // getting the error
                val error = when {
                    // Append errors win over prepend errors, which win over refresh errors; any of
                    // the three yields a non-null value, so the block below runs.
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> {
                        val errorState = loadState.refresh as LoadState.Error
                        Log.e(TAG, "checkingData:______ ")
                    }
                    else -> null
                }
                error?.let {
                    // The error layouts replace the grid only when nothing has loaded; with items
                    // already shown, the error is only logged. For example, a failed append after
                    // 20 themes keeps the grid visible.
                    if (themeAdapter.itemCount < 1) {
                        binding.clMain.gone()
                        binding.pbLoading.gone()
                        // Connectivity decides which layout explains the empty result: online
                        // means a server or data problem with a toast, offline shows the retry
                        // layout.
                        if (this.isOnline()) {
                            binding.clNoDatalayout.root.visible()
                            this.toastMsg(getString(R.string.something_went_wrong_Please_Try_Again_Later))
                        } else {
                            binding.clNoInternetlayout.root.visible()
                        }

                    }
                    Log.d(TAG, "checkingData:error state:::" + it)
                }
            }
            // NotLoading hides the spinner even when the branch above already did, covering the
            // case where refresh finishes without an error.
            if (loadState.refresh is LoadState.NotLoading) {
                binding.pbLoading.gone()
            }
        }
    }

    private fun focusSearchField() {
        binding.edtSearch.requestFocus()
    }

    /**
     * Clearing the text hides results and errors; the tag panels come back only when the
     * no-internet layout is not showing, so the offline screen is not covered.
     */
    inner class ClearSearchClickListener : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            binding.edtSearch.text.clear()
            binding.clMain.gone()
            binding.search.gone()
            binding.pbLoading.gone()
            binding.clNoDatalayout.root.gone()
            if (binding.clNoInternetlayout.root.visibility != View.VISIBLE) {
                binding.clTag.visible()
                binding.tagsLaoyut.visible()
            }
        }
    }

    /**
     * nameType 0 marks a trending chip for analytics; any other value is logged as a recommended
     * chip. Both kinds search by the chip's name as a tag.
     */
    fun createTagChip(chipName: String, nameType: Int): Chip {
        return Chip(
            this,
            null,
            R.attr.CustomChipChoiceStyle
        ).apply {
            text = chipName
            chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.dark_white
                )
            )
            ellipsize = TextUtils.TruncateAt.END
            minimumWidth = 0
            setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_gray
                    )
                )
            )
            // The listener fires on any change of checked state, so each such change logs an event
            // and starts a search.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (nameType == 0) {
                    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                        screenName,
                        getString(BaseR.string.search_trending_) + buttonView.text
                    )
                } else {
                    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                        screenName,
                        getString(BaseR.string.search_recomm_) + buttonView.text
                    )
                }

                // setText also notifies the text watchers registered in setClickListeners, and the
                // selection call then moves the cursor after the chip text.
                isDefaultSearch = false
                binding.edtSearch.setText(SpannableStringBuilder(buttonView.text.toString()))
                binding.edtSearch.setSelection(binding.edtSearch.length())
                Log.w("getAPIFromKeyword", "createTagChip:001: " + chipName)
                // The chip's name is sent as the tag with an empty keyword, the opposite of the
                // typed-text searches.
                performSearch(chipName, "")
            }
        }
    }

    /**
     * invisible keeps the close control's space in the layout, so the field does not shift when
     * text appears later.
     */
    private fun init() {
        if (binding.edtSearch.text.length == 0) {
            binding.layBackClose.invisible()
        } else {
            binding.layBackClose.visible()
        }
    }

    /**
     * The `!!` throws if the API service cannot be built. ViewModelProvider gives this activity
     * the same view model instance across configuration changes.
     */
    fun initViewModel() {
        val apiService = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())!!
        val repository = SearchThemeRepository(apiService)
        val factory = SearchThemeViewmodelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(SearchThemeViewmodel::class.java)
    }

    /**
     * Old results are cleared by submitting empty PagingData, but only when the adapter holds
     * items. The new flow is collected only while the activity is resumed, so collection suspends
     * in the background.
     */
    fun performSearch(searchTag: String, searchKeyword: String) {
        Log.w(TAG, "getAPIFromKeyword: ")
        lifecycleScope.launch {
            // This runs in a separate coroutine, so the panels are hidden below without waiting
            // for the clear to finish.
            if (themeAdapter.itemCount > 0) {
                themeAdapter.submitData(this@NewSearchActivity.lifecycle, PagingData.empty())
            }
        }
        binding.clTag.gone()
        binding.clMain.gone()
        binding.clNoDatalayout.root.gone()
        lifecycleScope.launchWhenResumed {
            // Ads are requested as the inverse of the ad-free check, together with the ad position
            // and locale and device details the repository uses to build the request.
            viewModel?.getSearchThemeList(
                this@NewSearchActivity.getTheme_AllData(),
                searchTag,
                searchKeyword,
                StaticMethod.getRecyclerViewAdPosition(),
                !StaticMethod.checkIsAppAdFree(this@NewSearchActivity),
                this@NewSearchActivity.getCountryCode(),
                this@NewSearchActivity.getAppVersion(),
                this@NewSearchActivity.getDeviceVersion(),
                this@NewSearchActivity.getRegionName()
            )
                ?.collect(SearchPagingCollector(this@NewSearchActivity))
        }
    }

    /**
     * Existing chips are removed first, so calling it twice with the same list leaves one chip per
     * item rather than duplicates.
     */
    fun addTagChips(tagList: ArrayList<TagListItem>, chipGroup: ChipGroup, nameType: Int) {
        chipGroup.removeAllViews()
        for (item in tagList) {
            chipGroup.addView(createTagChip(item.themeTagname, nameType))
        }
    }

    /**
     * Keeps the first occurrence of each term in its original order, e.g. ["cat", "dog", "cat"]
     * gives ["cat", "dog"]; the comparison is exact and case-sensitive.
     */
    fun removeDuplicates(searchTermList: ArrayList<String>): ArrayList<String> {
        val results: ArrayList<String> = ArrayList<String>()
        val seen: ArrayList<String> = ArrayList<String>()
        for (searchTerm in searchTermList) {
            if (!seen.contains(searchTerm)) {
                seen.add("" + searchTerm)
                results.add(searchTerm)
            }
        }
        return results
    }

    /**
     * Keywords and tags are fetched in two independent coroutines, so either may arrive first;
     * both use viewModel!! and rely on initViewModel having run.
     */
    fun loadSearchData() {
        lifecycleScope.launchWhenResumed {
            viewModel!!.getSearchKeywordsList(
                this@NewSearchActivity,
                this@NewSearchActivity.getTheme_SearchKeywords(),
                this@NewSearchActivity.getCountryCode(),
                this@NewSearchActivity.getDeviceVersion(),
                this@NewSearchActivity.getAppVersion(),
                this@NewSearchActivity.getRegionName()
            ).collect(SearchKeywordsCollector(this@NewSearchActivity))
        }
        lifecycleScope.launchWhenResumed {
            viewModel!!.getSearchTagList(
                this@NewSearchActivity,
                this@NewSearchActivity.getTheme_SearchTags(),
                this@NewSearchActivity.getCountryCode(),
                this@NewSearchActivity.getDeviceVersion(),
                this@NewSearchActivity.getAppVersion(),
                this@NewSearchActivity.getRegionName()
            )
                .collect(SearchTagsCollector(this@NewSearchActivity))
        }
    }

    fun setupThemeList() {
        // The retry lambda reads themeAdapter only when invoked, by which time it has been
        // assigned below.
        val footerAdapter = ThemesLoadingStateAdapter { themeAdapter.retry() }
        val manager = GridLayoutManager(this, 2)
        // Two columns: a first-ad item spans the full row, while theme items, separators, the
        // loading footer and any other type take one column.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With the footer attached, its position equals themeAdapter.itemCount; for 10
                // themes the footer sits at position 10 and gets one span.
                return if ((position == themeAdapter.itemCount) &&
                    footerAdapter.itemCount > 0
                ) {
                    1
                } else {
                    if ((themeAdapter.getItemViewType(position) ==
                                ThemesAdapter.Companion.ViewType.THEME.ordinal)
                    ) {
                        1
                    } else {
                        if ((themeAdapter.getItemViewType(position) ==
                                    ThemesAdapter.Companion.ViewType.SEPARATOR.ordinal)
                        ) {
                            1
                        } else {
                            if ((themeAdapter.getItemViewType(position) ==
                                        ThemesAdapter.Companion.ViewType.FIRST_AD.ordinal)
                            ) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
            }
        }

        themeAdapter =
            ThemesAdapter(this, true) { item: ThemeListItem ->
                if (this.isOnline()) {
                    // The tapped item is serialised to JSON with Gson so the details screen can
                    // rebuild it from a String extra.
                    val bundle = Bundle().apply {
                        putString("from_flg", "Trending")
                        putBoolean("slideritem", false)
                        putString("is_color", "0")
                        putString("is_category", "0")
                        putString("item", Gson().toJson(item))
                    }
                    this.startActivity(Intent(this, NewThemeDetailsActivity::class.java).putExtras(bundle))
                } else {
                    this.toastMsg(getString(PhotoPickerR.string.network_try_again))
                }
            }
        binding.rlSearch.layoutManager = manager
        binding.rlSearch.setHasFixedSize(true)
        // The footer adapter wraps the theme adapter, which is why the span lookup must handle one
        // position past the themes.
        binding.rlSearch.adapter = themeAdapter.withLoadStateFooter(footerAdapter)
    }

    /**
     * Called when an autocomplete suggestion is picked; the field already holds the chosen text
     * when the search reads it.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        binding.tagsLaoyut.gone()
        binding.rlSearch.visible()
        binding.backClose.visible()
        Log.w(
            "getAPIFromKeyword",
            "createTagChip:004: " + binding.edtSearch.text
        )
        performSearch("", "" + binding.edtSearch.text)
    }

    /**
     * The checks run in order: with the tag panel visible the screen finishes; a visible spinner
     * is hidden; with results showing and no chips loaded the screen finishes, otherwise it
     * returns to the tag panel, clears the field and empties the adapter. Offline, or in any other
     * state, the screen finishes.
     */
    override fun onBackPressed() {
        if (binding.clTag.visibility == View.VISIBLE) {
            finish()
        }
        if (binding.pbLoading.visibility == View.VISIBLE) {
            binding.pbLoading.gone()
        } else if (binding.rlSearch.visibility == View.VISIBLE) {
            if (this.isOnline()) {
                if (binding.chipCloud.childCount == 0) {
                    finish()
                } else {
                    if (binding.clNoDatalayout.root.visibility ==
                        View.VISIBLE
                    ) {
                        binding.clNoDatalayout.root.gone()
                    }
                    binding.clMain.gone()
                    binding.clTag.visible()
                    binding.tagsLaoyut.visible()
                    binding.edtSearch.text.clear()
                    lifecycleScope.launch {
                        if (themeAdapter.itemCount > 0) {
                            themeAdapter.submitData(
                                this@NewSearchActivity.lifecycle,
                                PagingData.empty()
                            )
                        }
                    }

                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * These TextWatcher callbacks are empty; SearchTextWatcher handles text changes.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The keyboard is hidden before the base class pauses, while the window is still attached.
     */
    override fun onPause() {
        StaticMethod.hideKeyboard(this)
        super.onPause()
    }

    override fun onDestroy() {
        StaticMethod.hideKeyboard(this)
        // Glide's request manager is torn down only when the activity is not finishing; any
        // exception is printed so super.onDestroy still runs.
        if (!this.isFinishing) {
            try {
                Glide.with(this).onDestroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

}
