/*
 * Shows a five-column grid of keyboard effects fetched from a server, lets the user pick one, and
 * hands the choice back to the caller as JSON when the screen is left. onCreate binds views,
 * configures the grid, loads a banner, requests page "1" for the device's density bucket, then
 * wires clicks and a connectivity listener. The DiyEffectApi callbacks drive the list: preload
 * resets effectList and seeds a default entry, add appends server items, and onsccess builds a
 * fresh adapter and can auto-select an item named by the launching intent. Failures swap in a
 * no-internet or server-error layout over the grid.
 */
package com.seltetra.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.refactor.lib.colordialog.SwitchDialog
import com.balysv.materialripple.MaterialRippleLayout
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.CacheAdManager
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.google.gson.Gson
import com.seltetra.Interfaces.EffectInterface
import com.seltetra.MainApp
import com.seltetra.adapters.EffectlistAdapter
import com.seltetra.apiservice.DiyEffectApi
import com.seltetra.inapp.paywallRedirection
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.internetavailabilitychecker.InternetAvailabilityChecker
import com.seltetra.internetavailabilitychecker.InternetConnectivityListener
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.EffectThemeModel
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.beVisibleIf
import com.seltetra.utility.getEffectFilePath
import com.seltetra.utility.gone
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.preloadRewardTypeAds
import com.seltetra.utility.printKeyboardEnableEvent
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import cn.refactor.lib.colordialog.R as ColorDialogR
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import java.io.File

/**
 * Implements InternetConnectivityListener so the shared checker can report connection changes; the
 * registration made in initInternetChecker is removed again in onDestroy.
 */
class EffectListActivity : BaseActivity(), InternetConnectivityListener {

    private lateinit var recyclerView: RecyclerView
    private var gridLayoutManager: GridLayoutManager? = null
    private var adapter: EffectlistAdapter? = null
    private var progressBar: ProgressBar? = null
    private lateinit var backLayout: MaterialRippleLayout
    private lateinit var internetChecker: InternetAvailabilityChecker
    private lateinit var removeAdLayout: MaterialRippleLayout
    private val simpleName: String = EffectListActivity::class.java.simpleName
    /**
     * Tag passed to analytics logging, every ad loader call and the keyboard-enable event.
     */
    private val activityTag: String = EffectListActivity::class.java.simpleName
    /**
     * Backing list for each EffectlistAdapter; preload and clearEffectList replace the instance
     * instead of clearing it, so an adapter built earlier keeps pointing at the old list until
     * onsccess builds a new one.
     */
    private var effectList = ArrayList<EffectThemeModel>()
    /**
     * Every load, including both refresh buttons, requests this page.
     */
    private val defaultPage = "1"

    private lateinit var noInternetLayout: View
    private lateinit var refreshLayout: MaterialRippleLayout
    private lateinit var noDataLayout: View
    /**
     * Nullable, yet setupClickListeners dereferences it with !!, so bindViews must run before
     * setupClickListeners.
     */
    private var serverRefreshLayout: MaterialRippleLayout? = null

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the app locale before any resources are resolved, so
        // getString calls in onCreate already use it.
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }

    @SuppressLint("WrongConstant")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_effect)
        StaticMethod.screenOrientation(this@EffectListActivity)
        val event = getString(BaseR.string.screen_visit_prefix) + getString(BaseR.string.screen_effect_list)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityTag, event)

        // bindViews must come first: the load callbacks use progressBar!! and the grid, and
        // setupClickListeners uses serverRefreshLayout!!.
        bindViews()
        setupRecyclerView()
        loadBannerAd()
        loadEffects(defaultPage, getScreenDensity(this@EffectListActivity))
        setupClickListeners()
        initInternetChecker()

        CacheAdManager.getInstance().initAdsCacheSdkIfRequired(this)
        removeAdLayout.beVisibleIf(this)
        paywallRedirection(event) { }
    }

    private fun bindViews() {
        noInternetLayout = findViewById(R.id.clNoInternetlayout)
        refreshLayout = noInternetLayout.findViewById(R.id.mrlRefresh)
        noDataLayout = findViewById(R.id.clNoDatalayout)
        serverRefreshLayout = noDataLayout.findViewById(R.id.mrlServerRefresh)
        backLayout = findViewById(R.id.effect_back_layout)
        recyclerView = findViewById(R.id.rvEffect)
        progressBar = findViewById(R.id.progress)
        removeAdLayout = findViewById(R.id.rel_remove_ad)
    }

    private fun setupClickListeners() {
        // This callback is always enabled and consumes every back press, so the system's default
        // back action never runs here; the on-screen back button reaches the same path through the
        // dispatcher.
        onBackPressedDispatcher.addCallback {
            onBack()
        }

        removeAdLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                PreferenceManager.saveData(
                    this@EffectListActivity,
                    "is_for_introscreen",
                    false
                )
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                    activityTag,
                    getString(BaseR.string.paywall_o_from_) + getString(BaseR.string.effect_top)
                )
                val intent = Intent(this@EffectListActivity, SubscriptionPurchaseActivity::class.java)
                startActivity(intent)
            }
        })

        backLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        refreshLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Both refresh buttons drop the current list and reload page 1 at the current
                // density; preload then resets the list again before new items arrive.
                clearEffectList()
                loadEffects(defaultPage, getScreenDensity(this@EffectListActivity))
            }
        })

        serverRefreshLayout!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clearEffectList()
                loadEffects(defaultPage, getScreenDensity(this@EffectListActivity))
            }
        })
    }

    private fun onBack() {
        // Only when the adapter has a selected item is a result set, with the item serialized by
        // Gson under "effectSelectedItem"; otherwise the caller receives the default
        // RESULT_CANCELED with no data.
        adapter?.selectedEffectItem?.let {
            val intent = Intent()
            intent.putExtra("effectSelectedItem", Gson().toJson(it))
            setResult(RESULT_OK, intent)
        }
        // With capping ads on, the stack check runs as the callback handed to the frequency-capped
        // interstitial; otherwise it runs at once. onBack itself never calls finish.
        if (adapter?.isCappingAdEnable == true) {
            InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                this@EffectListActivity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                { checkListThemeOnStack(this@EffectListActivity) },
                activityTag,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics
            )
        } else {
            isActivityOnStack(ListOnlineThemeActivity::class.java)
        }
    }

    /**
     * Wraps the stack check with an explicit Activity receiver so it can be passed as a lambda to
     * the ad loader.
     */
    private fun checkListThemeOnStack(activity: Activity) {
        activity.isActivityOnStack(ListOnlineThemeActivity::class.java)
    }

    /**
     * Loads a banner into the adView inside ad_rel_top, gated by the remote-config flag for bottom
     * ads on all activities.
     */
    fun loadBannerAd() {
        BannerAds.loadAdmob_BannerADs(
            this@EffectListActivity,
            findViewById<View>(R.id.ad_rel_top).findViewById<FrameLayout>(R.id.adView),
            activityTag,
            MainApp.getInstance().firebaseAnalytics,
            "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    /**
     * Maps densityDpi to the asset bucket sent to the server: 640 and above gives xxxhdpi, 321 to
     * 639 gives xxhdpi, and 320 or below gives xhdpi. For example 480 gives xxhdpi and 240 gives
     * xhdpi; any exception also falls back to xhdpi.
     */
    private fun getScreenDensity(activity: Activity): String {
        var dpi = "xhdpi"
        try {
            val dpiValue = activity.resources.displayMetrics.densityDpi
            return if (dpiValue > 320) {
                if (dpiValue >= 640) "xxxhdpi" else "xxhdpi"
            } else {
                "xhdpi"
            }
        } catch (_: Exception) {
        }
        return dpi
    }

    /**
     * The callbacks rely on preload running before add and onsccess: preload replaces effectList,
     * so items added before it would be lost.
     */
    fun loadEffects(page: String, density: String) {
        DiyEffectApi().getDataFromServer(
            this@EffectListActivity,
            page,
            density,
            object : EffectInterface<EffectThemeModel?> {
                override fun onsccess() {
                    hideNetwordErrorLayout()
                    Log.w("msg", "Effect_Add_data== ")
                    // A new adapter is built on each success over the current effectList, which
                    // replaces any selection state the old adapter held.
                    adapter = EffectlistAdapter(this@EffectListActivity, this@EffectListActivity, effectList)
                    recyclerView.adapter = adapter
                    progressBar!!.visibility = View.GONE

                    // Position Item for Home Screen Effect Selection Start
                    intent?.let { tempIntent ->
                        val pos: Int
                        // A missing extra becomes "", which skips the lookup. The first item whose
                        // name matches is chosen; e.g. with [default, A, B] and extra "B", pos is
                        // 2, while an unknown name gives -1 and nothing is selected.
                        val homeItemPosition =
                            tempIntent.getStringExtra("homeEffectItemPositionName")
                                ?: ""
                        if (homeItemPosition.isNotEmpty()) {
                            pos = effectList.indexOfFirst {
                                it.name == homeItemPosition
                            }
                            if (pos != -1) {
                                // Posted so the scroll runs after the RecyclerView has taken the
                                // new adapter and laid out.
                                recyclerView.post { scrollToItem(pos) }
                            }
                        }
                    }
                    // Position Item for Home Screen Effect Selection End
                }

                override fun onNetfailed() {
                    // The no-internet layout is shown; the grid stays visible only if effectList
                    // still holds entries.
                    progressBar!!.visibility = View.GONE
                    showNetwordErrorLayout()
                }

                override fun onfailed() {
                    progressBar!!.visibility = View.GONE
                    // The server-error layout offers its own refresh button, which reloads page 1.
                    showServerErrorLayout()
                }

                // Server items are appended after the default entry in the order received; each
                // entry must be non-null because of the !!.
                override fun add(effectThemeDetailsArraytList: ArrayList<EffectThemeModel?>?) {
                    effectThemeDetailsArraytList?.forEach { item ->
                        effectList.add(item!!)
                    }
                }

                // Shows the spinner, makes sure the effect folder exists, then resets the list and
                // seeds a "default" entry that always sits at index 0.
                override fun preload() {
                    progressBar!!.visibility = View.VISIBLE
                    hideNetwordErrorLayout()
                    val f = File(getEffectFilePath(this@EffectListActivity))
                    effectList = ArrayList<EffectThemeModel>()

                    // mkdir creates only the last path segment, so the parent directory must
                    // already exist.
                    if (!f.exists()) f.mkdir()

                    val effectThemeModel =
                        EffectThemeModel("", "default", "", "", false)
                    effectList.add(effectThemeModel)
                }

                // Position Item for Home Screen Effect Selection Start
                private fun scrollToItem(pos: Int) {
                    // Requires onsccess to have assigned the adapter first, which holds because
                    // this is only posted from onsccess.
                    val adapter = this@EffectListActivity.adapter!!
                    recyclerView.scrollToPosition(pos)
                    // Posted again so the holder is bound after the scroll; if the item's view
                    // still is not created, the holder is null and no selection is simulated.
                    recyclerView.post {
                        val rvHolder = recyclerView.findViewHolderForAdapterPosition(pos) as? EffectlistAdapter.ViewHolder
                        // Runs the adapter's own click handling as if the user had tapped the
                        // item, so the home-screen choice becomes the selected effect.
                        rvHolder?.let { adapter.clickMethod(pos, it) }
                    }
                }
                // Position Item for Home Screen Effect Selection End
            })
    }

    private fun setupRecyclerView() {
        // Clears the initial list before the grid gets its layout manager; preload later replaces
        // the instance anyway.
        effectList.clear()
        gridLayoutManager = GridLayoutManager(this, 5, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
    }

    private fun initInternetChecker() {
        internetChecker = InternetAvailabilityChecker.getInstance()
        internetChecker.addInternetConnectivityListener(this)
    }

    private fun clearEffectList() {
        effectList = ArrayList()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the shared checker no longer calls back into this
        // finished activity.
        internetChecker.removeInternetConnectivityChangeListener(this)
        super.onDestroy()
    }

    fun hideNetwordErrorLayout() {
        noInternetLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        noDataLayout.visibility = View.GONE
    }

    fun showNetwordErrorLayout() {
        noInternetLayout.visibility = View.VISIBLE
        // The grid is hidden only when the list is empty; after preload it holds at least the
        // default entry, so it normally stays visible.
        recyclerView.visibility = if (effectList.size > 0) View.VISIBLE else View.GONE
        noDataLayout.visibility = View.GONE
    }

    fun hideServerErrorLayout() {
        noInternetLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        noDataLayout.visibility = View.GONE
    }

    fun showServerErrorLayout() {
        noInternetLayout.visibility = View.GONE
        // Same visibility rule as the network case, but the server-error layout is shown instead.
        recyclerView.visibility = if (effectList.size > 0) View.VISIBLE else View.GONE
        noDataLayout.visibility = View.VISIBLE
    }

    /**
     * Regaining a connection only refreshes remote config and preloads interstitial, reward and
     * capping ads; it does not reload the effect list.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        Log.w("msg", "onInternetConnectivityChanged: isConnected==$isConnected")
        if (isConnected) {
            MainApp().fireBaseConfigGet()
            IntertitialAdLoader.loadAd(
                this@EffectListActivity,
                RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type,
                activityTag,
                FireBaseLogKey.Admob_Interstitial,
                false,
                MainApp.getInstance().firebaseAnalytics
            )
            preloadRewardTypeAds(this@EffectListActivity, activityTag)
            InterstitialFrequencyCappingSystemAdLoader.loadAd(
                this@EffectListActivity,
                activityTag,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so returning from the subscription screen after a purchase hides
        // the banner and the remove-ads button; nothing here shows them again.
        if (StaticMethod.checkIsAppAdFree(this)) {
            findViewById<View>(R.id.ad_rel_top).visibility = View.GONE
            removeAdLayout.gone()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When focus returns and the keyboard is enabled but not the current input method, the
        // other screens' first-setup flags are cleared and the switch dialog may be shown.
        if (hasFocus) {
            printKeyboardEnableEvent(
                activityTag,
                getString(BaseR.string.screen_effect_list)
            )
            if (StaticMethod.KeyboardIsEnabled(this) && !StaticMethod.KeyboardIsSet(this)) {
                Log.w(
                    "msg",
                    "isFirstSetupEffect=== " + PreferenceManager.getBooleanData(
                        this@EffectListActivity,
                        "isFirstSetupEffect",
                        true
                    )
                )

                PreferenceManager.saveData(
                    this@EffectListActivity, "isFirstSetupTheme", false
                )
                PreferenceManager.saveData(this@EffectListActivity, "isFirstSetupFont", false)
                PreferenceManager.saveData(this@EffectListActivity, "isFirstSetupDiy", false)
                PreferenceManager.saveData(this@EffectListActivity, "isFirstSetupDiyList", false)

                // The flag defaults to true and is saved as false straight away, so the switch
                // dialog appears at most once for this screen.
                if (PreferenceManager.getBooleanData(
                        this,
                        "isFirstSetupEffect",
                        true
                    )
                ) {
                    PreferenceManager.saveData(
                        this, "isFirstSetupEffect", false
                    )
                    val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    Log.w("msg", "imeManager=== $imeManager")
                    SwitchDialog(this)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(ColorDialogR.string.switch_dialog_title)
                        .setContentText(ColorDialogR.string.switch_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(R.string.go_to_switch)
                        { dialog ->
                            dialog.dismiss()
                            val preference = Preference()
                            // isForSwitch is stored as true before the system input-method
                            // switcher is opened.
                            preference.setPreferenceBool(this, "isForSwitch", true)
                            StaticMethod.gotoSwitchKeyboard(this)
                        }
                        .show()
                }
            }
        }
    }
}
