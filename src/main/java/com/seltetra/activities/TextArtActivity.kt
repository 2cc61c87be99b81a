/*
 * Shows a searchable, single-column list of text art categories fetched from a server, and opens a
 * detail screen for the tapped category. onCreate builds the view model, starts ad loading,
 * requests the categories and wires the search and click handlers. The observed ApiState then
 * switches between the progress bar, the list, the no-internet view and the no-server view. The
 * fetched items are kept in texmojiList, which the search filter reads to build filteredList, and
 * whichever list is shown backs the adapter. Results from the detail screen come back through
 * resultLauncher to refresh one row.
 */
package com.seltetra.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.CacheAdManager
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.google.gson.Gson
import com.seltetra.MainApp
import com.seltetra.adapters.ArtCategoryAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.CategoryTextArt
import com.seltetra.models.TexmojiListItem
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.ApiState
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.gone
import com.seltetra.utility.getArtDatas
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getTextArtCategory
import com.seltetra.utility.getTextArtList
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.visible
import com.seltetra.viewmodel.category.CategoryRepository
import com.seltetra.viewmodel.category.CategoryViewModel
import com.seltetra.viewmodel.category.CategoryViewModelFactory
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityTextArtBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import java.util.Locale

class TextArtActivity : BaseActivity() {
    lateinit var binding: ActivityTextArtBinding
    lateinit var adapter: ArtCategoryAdapter
    private val logTag = TextArtActivity::class.java.simpleName
    private val activityName = TextArtActivity::class.java.simpleName
    /**
     * Holds the category list from the last successful fetch. It is cleared and refilled only when
     * a response has at least one item, so an empty response leaves the previous contents in
     * place.
     */
    private var texmojiList =ArrayList<TexmojiListItem>()
    /**
     * Replaced with a new list on each non-empty search keystroke and holds the items whose
     * category matches the query.
     */
    private var filteredList=ArrayList<TexmojiListItem>()
    lateinit var categoryViewModel: CategoryViewModel
    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity reaches STARTED. Every detail screen launched from the adapter returns its result
     * here.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onDetailResult(result)
        }


   fun onBackButtonClick(v: View) {
      onBackPressedDispatcher.onBackPressed()
   }


   fun onProAdClick(v: View) {
      // Clears the is_for_introscreen flag before opening the subscription screen. The logged
      // event name joins the paywall prefix with the text art source string.
      PreferenceManager.saveData(this, "is_for_introscreen", false)
      AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
         activityName,
         getString(R.string.paywall_o_from_) + getString(R.string.text_art_top)
      )
      val intentNew = Intent(this, SubscriptionPurchaseActivity::class.java)
      intentNew.putExtra("from", "KamojiActivity")
      startActivity(intentNew, null)
   }

   private fun setupClickListeners() {
   // Takes over back presses. The toolbar back button below also goes through
   // onBackPressedDispatcher, so both paths reach the interstitial handler instead of finishing
   // the activity directly.
   onBackPressedDispatcher.addCallback {
      InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
         this@TextArtActivity, Constants.isDialogueshow, Constants.isLastAd,
         FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled), {
            // Passed as a lambda, so the stack check for ListOnlineThemeActivity is evaluated when
            // the ad loader invokes it, not when the callback is registered.
            this@TextArtActivity.isActivityOnStack(ListOnlineThemeActivity::class.java)
         }, activityName, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics
      )

   }

   binding.actionBar.ivProAd.setOnClickListener{
      onProAdClick(it)
   }

   binding.noInternet.mrlRefresh.setOnClickListener{
      onNoInternetRefreshClick(it)
   }

   binding.noServer.mrlServerRefresh.setOnClickListener{
      onNoServerRefreshClick(it)
   }
   binding.actionBar.btnBack.setOnClickListener{
      onBackButtonClick(it)
   }

}

   fun onNoInternetRefreshClick(v: View?) {
      fetchTextCategories()
   }

   /**
    * Resets the search field and icons before refetching, so the retry shows the full list rather
    * than an empty filtered result.
    */
   fun onNoServerRefreshClick(v: View?) {
      binding.actionBar.relSearch.clearFocus()
      binding.actionBar.relSearch.text = null
      binding.actionBar.ivSearch.visible()
      binding.actionBar.ivCloseSearch.gone()
      fetchTextCategories()
   }

   /**
    * Does the same reset as the no-server retry. Setting the text to null also fires the
    * TextWatcher with an empty string, and that branch calls fetchTextCategories as well.
    */
   fun onCloseSearchClick(binding: ActivityTextArtBinding, v: View?) {
      binding.actionBar.relSearch.clearFocus()
      binding.actionBar.relSearch.text = null
      binding.actionBar.ivSearch.visible()
      binding.actionBar.ivCloseSearch.gone()
      fetchTextCategories()
   }

   private fun setupSearch() {
      binding.actionBar.relSearch.setOnEditorActionListener { v, actionId, event ->
         onSearchEditorAction(binding, v, actionId, event)
      }
      binding.actionBar.relSearch.addTextChangedListener(object : TextWatcher {
         override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
         override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Matching is a case-insensitive substring test on trimmed text. For example, the
            // query " LOVE " becomes "love", which matches a category "Lovely Hearts" but not
            // "Heart". A query of only spaces counts as empty and takes the else branch.
            if (s.toString().trim().length > 0) {
               filteredList = ArrayList()
               filteredList.addAll(texmojiList.filter {
                  it.category.trim().lowercase(Locale.ROOT)
                     .contains(s.toString().trim().lowercase(Locale.ROOT))
               })
               // When nothing matches, the no-server view serves as the empty state. The progress
               // bar is hidden because no fetch is running.
               if (filteredList.isEmpty()) {
                  binding.pb.gone()
                  binding.rvCategory.gone()
                  binding.noInternet.root.gone()
                  binding.noServer.root.visible()
               } else {
                  binding.rvCategory.visible()
                  binding.noInternet.root.gone()
                  binding.noServer.root.gone()
               }
               binding.actionBar.ivSearch.gone()
               binding.actionBar.ivCloseSearch.visible()
            } else {
               binding.actionBar.ivSearch.visible()
               binding.actionBar.ivCloseSearch.gone()
               // Clearing the query refetches from the server rather than restoring texmojiList
               // directly.
               fetchTextCategories()
            }
         }

         // Runs after every edit, including clearing, and rebuilds the adapter from whatever
         // filteredList currently holds.
         override fun afterTextChanged(s: Editable) {
            setupCategoryAdapter(filteredList)
         }
      })
      binding.actionBar.ivCloseSearch.setOnClickListener { v ->
         onCloseSearchClick(
            binding,
            v
         )
      }
   }

    fun onSearchEditorAction(
        binding: ActivityTextArtBinding,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Hides the keyboard for any editor action. Returning false lets the EditText still run
        // its default handling for that action.
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.actionBar.relSearch.getWindowToken(),
            0
        )
        return false
    }

    private fun loadAds() {
        // Preloads the capped interstitial, the ordinary interstitial and the bottom banner. The
        // capping and bottom-banner switches are read from remote config each time this runs.
        InterstitialFrequencyCappingSystemAdLoader.loadAd(
            this,
            activityName,
            FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics,
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
        )
        IntertitialAdLoader.loadAd(
            this,RCManager.instance.getCustomTabIntentManager()?.common_inter_type, activityName,
            FireBaseLogKey.Admob_Interstitial, false,MainApp.getInstance().firebaseAnalytics)
        BannerAds.loadAdmob_BannerADs(
            this,
            binding.relAdBanner.adView,
            activityName, MainApp.getInstance().firebaseAnalytics,
            "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    private fun setupCategoryAdapter(arraylist: ArrayList<TexmojiListItem>) {
     // A one-span GridLayoutManager lays items out as a single column. The layout manager and
     // adapter are recreated on every call, so each search edit and each successful fetch builds a
     // fresh adapter.
     binding.rvCategory.layoutManager= GridLayoutManager(this,1)
     binding.rvCategory.setHasFixedSize(true)
     adapter = ArtCategoryAdapter(
         this,
         arraylist
     ) { position: Int ->
         val category = Gson().toJson(arraylist[position])
         val intent = Intent(applicationContext, TextArtDetailActivity::class.java)
         intent.putExtra("item", category)
         intent.putExtra("textartPosition", position)
         resultLauncher.launch(intent)
         Log.w(
             "msg",
             "setAdapter: --------" + arraylist[position].category
         )
     }
     binding.rvCategory.adapter = adapter
 }
    private fun initViewModel() {
        // The service must be non-null here. The factory hands the repository to the view model,
        // and ViewModelProvider returns the same CategoryViewModel instance for this activity
        // across configuration changes.
        val apiService = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())!!
        val repository = CategoryRepository(apiService)
        categoryViewModel =
            ViewModelProvider(this, CategoryViewModelFactory(repository))[CategoryViewModel::class.java]
    }

    fun onDetailResult(result: ActivityResult) {
        // Only RESULT_OK is handled. The result must carry extras, because a missing bundle throws
        // at the !!. If the textartPosition key is absent, getInt yields 0 and the first row is
        // refreshed.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            val position = bundle!!.getInt("textartPosition")
            adapter.notifyItemChanged(position)
        }
    }


    fun fetchTextCategories() {
    Log.e(logTag, "getTextCategoryEmoji")
    // Hands the category endpoint plus country, device version, app version and region to the view
    // model before observing its textCategoryEmoji state.
    categoryViewModel.setParams(
       this,
       this.getTextArtCategory(), this.getCountryCode(), this.getDeviceVersion(), this.getAppVersion(), this.getRegionName()
    )


    // Each ApiState shows exactly one of four views: the progress bar, the list, the no-internet
    // view or the no-server view.
    categoryViewModel.textCategoryEmoji.observe(this) { state ->
       when (state) {
          is ApiState.Loading -> {
              binding.pb.visible()
              binding.rvCategory.gone()
              binding.noInternet.root.gone()
              binding.noServer.root.gone()
             Log.w("msg", "$logTag: getTextCategoryEmoji: LOADING---- $state")
          }

          is ApiState.Success -> {
              binding.pb.gone()
              binding.rvCategory.visible()
              binding.noInternet.root.gone()
              binding.noServer.root.gone()
             Log.e(
                "msg", "$logTag: setupObserver:  SUCCESS >>>>>>>>>>>>>>  " + state.data
             )
             // The cast assumes the success payload for this request is a CategoryTextArt. An
             // empty texmojiList leaves the list visible with the previous adapter.
             val homeDataCategoryTExtArt = state.data as CategoryTextArt
             Log.e(logTag, "getTextCategoryEmoji: >>>>>>>>>>  " + homeDataCategoryTExtArt.texmojiList)
             if (homeDataCategoryTExtArt.texmojiList.isNotEmpty()) {
                texmojiList.clear()
                texmojiList.addAll(homeDataCategoryTExtArt.texmojiList)
                // The category list preference is written only while it is still empty. It holds
                // up to the first five names, so 8 fetched categories store 5, while 3 store all
                // 3.
                if (PreferenceManager.getStringData(
                      this,
                      PreferenceKeys.CATEGORY_LIST, ""
                   ) == ""
                ) {
                   // Store up to the first five category names
                   val categories: MutableList<String> = ArrayList()
                   for (i in 0 until minOf(5, texmojiList.size)) {
                      categories.add(texmojiList[i].category)
                   }
                   val category = Gson().toJson(categories)
                   PreferenceManager.saveData(this, PreferenceKeys.CATEGORY_LIST, category)
                }
                setupCategoryAdapter(texmojiList)

                // getArtDatas is called only while LIST_DATA_LIST has no saved value, so later
                // fetches skip it once that value is stored.
                if (PreferenceManager.getStringData(
                      this,
                      PreferenceKeys.LIST_DATA_LIST
                   ) == ""
                ) {
                    val apiService = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())
                    getArtDatas(
                        this, apiService,
                        this.getTextArtList(),
                        this.getCountryCode(),
                        this.getDeviceVersion(), this.getAppVersion(), this.getRegionName()
                   )
                }
             }
          }

          is ApiState.Failure -> {
              binding.pb.gone()
              binding.rvCategory.gone()
              binding.noInternet.root.gone()
              // Any failure shows the no-server view, whose refresh button resets the search and
              // fetches again.
              binding.noServer.root.visible()
            Log.w(
               "msg", "$logTag: getTextCategoryEmoji:  ERROR----" + state.throwable.message
            )
          }

          is ApiState.NoInternet -> {
              binding.pb.gone()
              binding.rvCategory.gone()
              binding.noInternet.root.visible()
              binding.noServer.root.gone()
             Log.w("msg", "$logTag: getTextCategoryEmoji:  NO_INTERNET----$state")
          }
       }
    }
 }

    /**
     * The activity is built on the context returned by setLocaleLanguage, so its resources are
     * looked up through that context. A null base stays null.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.setLocaleLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the calls below, because setupSearch, setupClickListeners
        // and the observer all read it.
        binding = ActivityTextArtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.forceHideKeyboard(this)
        StaticMethod.screenOrientation(this)
        val screenVisitTracker =
            getString(R.string.screen_visit_prefix) + getString(R.string.screen_text_art)
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
            activityName, screenVisitTracker
        )
        CacheAdManager.getInstance().initAdsCacheSdkIfRequired(this)
        // initViewModel must run before fetchTextCategories, which uses the lateinit
        // categoryViewModel.
        initViewModel()
        loadAds()
        fetchTextCategories()
        setupSearch()
        setupClickListeners()
        this.paywallRedirection(screenVisitTracker) {}
    }


    override fun onDestroy() {
        // The check covers an onCreate that ended before initViewModel ran, since reading an unset
        // lateinit would throw.
        if (::categoryViewModel.isInitialized){
            categoryViewModel.textCategoryEmoji.removeObservers(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Ad-free status is checked on every resume, so the banner and pro button are hidden as
        // soon as it holds. This method never shows them again.
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding.relAdBanner.adView.gone()
            binding.actionBar.ivProAd.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.actionBar.tvCopyDlgTitle.gone()
      binding.actionBar.llSearchLy.visible()
      binding.actionBar.relSearch.setHint(my.photo.picture.keyboard.keyboard.theme.R.string.search_text_art)
        // onStart shows the pro button when the app is not ad-free and hides it otherwise. The
        // banner is hidden only in onResume.
        if (!StaticMethod.checkIsAppAdFree(this)) {
            binding.actionBar.ivProAd.visible()
        } else {
            binding.actionBar.ivProAd.gone()
        }
    }

}
