/*
 * Shows one text-art pack, passed in as JSON in the "item" extra, and lets the user unlock it and
 * then copy its entries. The view model fetches every text-art category, and handleState keeps
 * only the entries whose category equals the selected one for a two-column grid. The download
 * button's text doubles as the pack state: "download" starts an ad and then a timed progress run,
 * which stores the category as added and switches the text to "added". Copying from the grid works
 * only once the text is no longer "download". Back presses go through the capped interstitial
 * loader before the activity returns the incoming position as its result.
 */
package com.seltetra.activities

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.google.gson.Gson
import com.selrabex.commondata.utils.getStringValue
import com.seltetra.MainApp
import com.seltetra.adapters.TextArtAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.models.ListItem
import com.seltetra.models.TexmojiListItem
import com.seltetra.models.TextArt
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.ApiState
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.getColorValue
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getListCategory
import com.seltetra.utility.getListCategoryDatas
import com.seltetra.utility.isHavingCategory
import com.seltetra.utility.saveData
import com.seltetra.utility.getTextArtList
import com.seltetra.viewmodel.textart.TextArtRepository
import com.seltetra.viewmodel.textart.TextArtViewModel
import com.seltetra.viewmodel.textart.TextArtViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityTextArtDetailBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.TextartDialogBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class TextArtDetailActivity : BaseActivity() {
    lateinit var binding: ActivityTextArtDetailBinding
    private val tag = TextArtDetailActivity::class.java.simpleName
    private val screenName = TextArtDetailActivity::class.java.simpleName
    /**
     * Entries of every fetched category that matches selectedItem.category; the same list instance
     * is handed to the adapter.
     */
    private val artItems = ArrayList<String>()
    /**
     * Built in onCreate on the UI thread's looper, so progress steps from the IO coroutine are
     * posted back here before they touch views.
     */
    private var handler: Handler? = null
    /**
     * Set before the ad loads and cleared only when progress reaches 100, so both download click
     * handlers ignore taps in between.
     */
    private var isDownloading = false
    /**
     * Counter shared with startProgressUpdates; it stays at 100 after completion and is never
     * reset.
     */
    private var progress = 0
    private lateinit var adapter: TextArtAdapter
    /**
     * Read from the "textartPosition" extra (0 when absent) and sent back unchanged in the result
     * on back.
     */
    var position: Int? = null

    /**
     * Assigned only when a Success response contains the selected category, which is why the save
     * step checks isInitialized first.
     */
    private lateinit var dataList: MutableList<ListItem>
    /**
     * Set in loadItemFromIntent and read right after in onCreate, so callers must supply a
     * non-empty "item" extra or that first read throws.
     */
    private lateinit var selectedItem: TexmojiListItem
    /**
     * Reloaded from preferences at the moment of completion, then the selected category is
     * appended and the whole list is saved back as JSON.
     */
    var list = ArrayList<String>()
    private lateinit var viewModel: TextArtViewModel

    override fun attachBaseContext(newBase: Context?) {
        // The locale-wrapped context is passed to super so every resource string, including the
        // button texts compared later, resolves in that locale.
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextArtDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this@TextArtDetailActivity)
        val msgShowScreen = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_text_art_detail)
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(screenName, msgShowScreen)
        handler = Handler(Looper.myLooper()!!)
        // Must run before the next line, which reads selectedItem.
        loadItemFromIntent()
        binding.actionBar.tvCopyDlgTitle.text = selectedItem.category
        // The view model has to exist before fetchTextArtList, which calls into it.
        setupViewModel()
        fetchTextArtList()
        setupListeners()
        val listCategory = getListCategory(this)
        // A category already in the saved list starts in the "added" state, so downloadPack
        // ignores the button and the grid allows copying right away.
        if (listCategory.contains(selectedItem.category)) {
            binding.btndownloadview.setBackgroundResource(R.drawable.btn_applied)
            binding.btnDownload.text = resources.getString(R.string.added)
            binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.btnDownload.setTextColor(this.getColorValue(R.color.btn_applied_color))
            binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.progressBar.gone()
            binding.tvDownloading.gone()
            binding.btnDownload.visible()
            binding.btndownloadview.setBackgroundResource(R.drawable.btn_download)
            binding.btnDownload.text = resources.getString(R.string.download)
            binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_video_ad_2_white), null, null, null
            )
        }
        position = intent.getIntExtra("textartPosition", 0)
        loadBannerAd()
        // The completion lambda is empty, so nothing here reacts when the paywall flow ends.
        this.paywallRedirection(msgShowScreen) {}
    }

    private fun setupListeners() {
        // The callback lambda receives the callback as its receiver, so system back and the
        // toolbar back button (through onBackClick) both land in handleBackPress.
        onBackPressedDispatcher.addCallback {
            handleBackPress(this)
        }

        binding.actionBar.btnBack.setOnClickListener { onBackClick(it) }
        binding.noInternet.mrlRefresh.setOnClickListener { onRetryClick(it) }
        binding.noServer.mrlServerRefresh.setOnClickListener { onServerRetryClick(it) }
        binding.btnDownload.setOnClickListener { onDownloadButtonClick(it) }
        binding.btndownloadview.setOnClickListener { onDownloadViewClick(it) }
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // returnResultAndFinish is passed as the completion, so the activity finishes only when
        // the loader calls it back after its capping or ad logic.
        InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
            this,
            Constants.isDialogueshow,
            Constants.isLastAd,
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
            { returnResultAndFinish() },
            screenName,
            FireBaseLogKey.Admob_Interstitial_FC,
            MainApp.getInstance().firebaseAnalytics
        )
    }

    private fun returnResultAndFinish() {
        val intent = Intent()
        intent.putExtra("textartPosition", position)
        // RESULT_OK is always set, carrying whatever position was read in onCreate.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onBackClick(v: View): kotlin.Unit = onBackPressedDispatcher.onBackPressed()
    /**
     * Both retry buttons repeat the full fetch: new params and a new observation of the view
     * model's data.
     */
    private fun onRetryClick(v: View): kotlin.Unit = fetchTextArtList()
    private fun onServerRetryClick(v: View): kotlin.Unit = fetchTextArtList()
    private fun onDownloadButtonClick(v: View): kotlin.Unit {
        if (!isDownloading) {
            downloadPack()
        }
    }

    private fun onDownloadViewClick(v: View): kotlin.Unit {
        if (!isDownloading) {
            downloadPack()
        }
    }

    private fun downloadPack() {
        // Without a network connection the method returns before isDownloading is set, so the user
        // can tap again later.
        if (!this.isNetworkConnected()) {
            Toast.makeText(this, this.getStringValue(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        // The button text is the only state checked here; for example, after a completed run the
        // text reads "added" and the else branch shows a toast.
        if (binding.btnDownload.text.equals(resources.getString(R.string.download))) {
            isDownloading = true
            // All three callbacks (ad finished, reward dismissed whether earned or not, ad failed)
            // lead to showDownloadProgress, so the pack unlocks whatever the ad outcome.
            IntertitialAdLoader.loadAdWithControl(
                this, false, false, "reward",
                object : IntertitialAdLoader.adfinishwithControl {
                    override fun adfinished() { showDownloadProgress() }
                    override fun rewareddismiss(isReworded: Boolean) { showDownloadProgress() }
                    override fun rewaredfailed() { showDownloadProgress() }
                }, screenName, FireBaseLogKey.Ads_rewarded, MainApp.getInstance().firebaseAnalytics
            )
        } else {
            if (binding.btnDownload.text.equals(resources.getString(R.string.added))) {
                Toast.makeText(this, "Already added", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showDownloadProgress() {
        // The button is hidden for the run but keeps its "download" text, which keeps the grid's
        // copy gate closed until completion.
        binding.progressBar.visible()
        binding.tvDownloading.visible()
        binding.btnDownload.gone()
        startProgressUpdates()
    }

    // Advances the progress bar every 25 ms; at 100 the pack is stored as added
    private fun startProgressUpdates() {
        // The scope is created here and is not tied to the activity lifecycle; at 25 ms per step,
        // 100 steps take about 2.5 seconds.
        CoroutineScope(Dispatchers.IO).launch {
            while (progress < 100) {
                // Each step captures its own value, so a posted runnable draws the number from
                // that step even if the loop has advanced meanwhile.
                val current = ++progress
                handler?.post {
                    binding.progressBar.progress = current
                    // Only the runnable for step 100 does the completion work, so it runs once per
                    // run.
                    if (current == 100) {
                        binding.progressBar.gone()
                        binding.tvDownloading.gone()
                        binding.btnDownload.visible()
                        // The list is reloaded right before the append so that categories saved
                        // earlier are kept in the JSON written below.
                        list = getListCategory(this@TextArtDetailActivity)
                        showInfoDialog()
                        list.add(selectedItem.category)
                        val gson = Gson()
                        val json = gson.toJson(list)
                        PreferenceManager.saveData(this@TextArtDetailActivity, PreferenceKeys.CATEGORY_LIST, json)
                        // Category data is written only if a matching item was fetched and it is
                        // not stored yet; for example, a failed fetch leaves dataList unset and
                        // only the name list is saved.
                        if (::dataList.isInitialized && !isHavingCategory(selectedItem.category, this@TextArtDetailActivity)) {
                            saveData(dataList, this@TextArtDetailActivity)
                        }
                        binding.btndownloadview.setBackgroundResource(R.drawable.btn_applied)
                        binding.btnDownload.text = resources.getString(R.string.added)
                        binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.btnDownload.setTextColor(this@TextArtDetailActivity.getColorValue(R.color.btn_applied_color))
                        binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        // Cleared last, after the button already reads "added", so a later tap
                        // goes to the "Already added" branch.
                        isDownloading = false
                    }
                }
                delay(25)
            }
        }
    }

    private fun loadItemFromIntent() {
        if (intent != null) {
            val extra = intent.getStringExtra("item")
            // An empty string skips parsing and leaves selectedItem unset.
            if (extra != "") selectedItem = Gson().fromJson(extra, TexmojiListItem::class.java)
        }
    }

    private fun showInfoDialog() {
        val dialogBinding = TextartDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // The transparent window lets the dialog layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.btnOk.setOnClickListener {
            if (!isFinishing && dialog.isShowing) dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        // The isFinishing check keeps the dialog from being shown over an activity that is closing
        // when the run ends.
        if (!isFinishing && !dialog.isShowing) dialog.show()
    }

    private fun loadBannerAd() {
        BannerAds.loadAdmob_BannerADs(
            this, binding.relAdBanner.adView, screenName,
            MainApp.getInstance().firebaseAnalytics, "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    private fun setupViewModel() {
        // The !! throws at startup if no API service is returned for the base URL.
        val apiService = UtilsApi.getAPIServiceEmojiNew(this.getBaseUrlNode())!!
        val repository = TextArtRepository(apiService)
        val factory = TextArtViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[TextArtViewModel::class.java]
    }

    fun fetchTextArtList() {
        viewModel.setParams(
            this,
            this.getTextArtList(),
            this.getCountryCode(),
            this.getDeviceVersion(),
            this.getAppVersion(),
            this.getRegionName()
        )
        viewModel.getTextArtCategoryEmoji().observe(this) { handleState(it) }
    }

    private fun handleState(state: ApiState<TextArt>) {
        // Each state shows exactly one of the loader, the content (grid and constraint), the
        // no-internet view or the no-server view, and hides the rest.
        when (state) {
            is ApiState.Loading -> {
                binding.pb.visible()
                binding.rvArtcategory.gone()
                binding.constraint.gone()
                binding.noInternet.root.gone()
                binding.noServer.root.gone()
                Log.w("msg", tag + ": setupObserver: LOADING---- " + state)
            }

            is ApiState.Failure -> {
                binding.pb.gone()
                binding.rvArtcategory.gone()
                binding.constraint.gone()
                binding.noInternet.root.gone()
                binding.noServer.root.visible()
                Log.e(tag, "getTextArtCategoryEmoji.ERROR:" + state.throwable.message)
            }

            is ApiState.Success -> {
                binding.pb.gone()
                binding.rvArtcategory.visible()
                binding.constraint.visible()
                binding.noInternet.root.gone()
                binding.noServer.root.gone()
                Log.e("msg", tag + ": setupObserver:  SUCCESS---- handle ${state.data}")
                val res = state.data as TextArt
                // The !! throws if the response has no list; an empty list skips
                // setupRecyclerView, so the grid stays without an adapter.
                if (res.list!!.isNotEmpty()) {
                    for (item in res.list) {
                        // Every matching category appends its entries; dataList is rebuilt from
                        // stored data on each match, so with two matches it holds the stored data
                        // plus only the second item.
                        if (item.category.equals(selectedItem.category)) {
                            artItems.addAll(item.texmojiList!!)
                            dataList = getListCategoryDatas(this).toMutableList()
                            dataList.add(item)
                        }
                    }
                    // A new adapter is built on every non-empty Success, over the same artItems
                    // list.
                    setupRecyclerView()
                }
            }

            is ApiState.NoInternet -> {
                binding.pb.gone()
                binding.rvArtcategory.gone()
                binding.constraint.gone()
                binding.noInternet.root.visible()
                binding.noServer.root.gone()
                Log.w("msg", tag + ": setupObserver:  NO_INTERNET----" + state)
            }
        }
    }

    private fun setupRecyclerView() {
        // Two columns; fixed size is set because item changes do not resize the RecyclerView
        // itself.
        binding.rvArtcategory.layoutManager = GridLayoutManager(this@TextArtDetailActivity, 2)
        binding.rvArtcategory.setHasFixedSize(true)
        adapter = TextArtAdapter(artItems) { text ->
            if (binding.btnDownload.text != resources.getString(R.string.download)) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Pack is not download yet", Toast.LENGTH_SHORT).show()
            }
        }
        binding.rvArtcategory.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after a purchase the banner is hidden and the video-ad icon is
        // removed from the button without recreating the screen.
        if (StaticMethod.checkIsAppAdFree(this@TextArtDetailActivity)) {
            binding.relAdBanner.adView.gone()
            binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
