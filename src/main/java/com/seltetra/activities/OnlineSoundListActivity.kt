/*
 * Shows a five-column grid of keyboard sounds fetched from a remote list, lets the user pick one,
 * downloads its audio file when it is not yet stored, and applies it as the keyboard sound. A tap
 * reaches Click, which first checks that the keyboard is enabled and set as the current input
 * method, then asks for media permission. A stored file goes straight to selectSound; otherwise
 * downloadSound shows an ad first, plus a premium dialog for premium items when the user is not
 * ad-free, and then calls selectSound. selectSound downloads the file if needed and passes the
 * local path to applySound, which plays a preview through the shared SoundPool, saves the list and
 * selected index to SharedPrefs and opens the keyboard test screen. soundList, selectedItem and
 * soundSelected are shared across these steps, and the back callback returns selectedItem as JSON
 * when a sound was picked.
 */
package com.seltetra.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.lib.colordialog.EnableDialog
import cn.refactor.lib.colordialog.SwitchDialog

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.balysv.materialripple.MaterialRippleLayout
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.CacheAdManager
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.helper.RCManager
import com.google.gson.Gson
import com.seltetra.LeakGuardHandlerWrapper
import com.seltetra.MainApp
import com.seltetra.UncachedInputMethodManagerUtils
import com.seltetra.adapters.SoundOnlineAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.internetavailabilitychecker.InternetAvailabilityChecker
import com.seltetra.internetavailabilitychecker.InternetConnectivityListener
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.listeners.onItemClickListener
import com.seltetra.models.OnlineSoundListItem
import com.seltetra.models.OnlineSoundModel
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.permission.PermissionManager
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.SharedPrefs
import com.seltetra.utility.Utils
import com.seltetra.utility.beVisibleIf
import com.seltetra.utility.getAppVersion
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getDeviceVersion
import com.seltetra.utility.getDiy_Sound
import com.seltetra.utility.getRegionName
import com.seltetra.utility.getSoundPath
import com.seltetra.utility.gone
import com.seltetra.utility.isActivityOnStack
import com.seltetra.utility.isStorageSpaceAvailable
import com.seltetra.utility.preloadRewardTypeAds
import com.seltetra.utility.printKeyboardEnableEvent
import com.seltetra.utility.showPremiumDownloadDialog

import java.io.File

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives item taps from SoundOnlineAdapter through Click and connectivity changes from
 * InternetAvailabilityChecker; the connectivity listener is registered at the end of onCreate and
 * removed in onDestroy.
 */
class OnlineSoundListActivity : BaseActivity(), onItemClickListener,
 InternetConnectivityListener {
    private lateinit var recyclerView: RecyclerView
    /**
     * Set by selectSound once a sound is chosen while online; the back callback sets an activity
     * result only when this is true.
     */
    private var soundSelected = false
    /**
     * The item last passed to selectSound while online; the back callback sends it as Gson JSON
     * under "soundSelectedItem".
     */
    private var selectedItem: OnlineSoundListItem? = null
    private lateinit var noInternetLayout: View
    private lateinit var refreshLayout: MaterialRippleLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var backLayout: MaterialRippleLayout
    private lateinit var removeAdLayout: MaterialRippleLayout
    private lateinit var internetChecker: InternetAvailabilityChecker
    private val className = OnlineSoundListActivity::class.java.simpleName
    private val activityTag = className
    /**
     * Filled only by loadSoundList and passed by reference to the adapter, so entries added or
     * moved here show after notifyDataSetChanged; applySound also rewrites an entry's mp3file to
     * its local path.
     */
    private val soundList = ArrayList<OnlineSoundListItem>()
    /**
     * Created in onCreate and again in onResume when the reference is null; released by the back
     * callback.
     */
    private var soundPool: SoundPool? = null
    private var audioManager: AudioManager? = null
    /**
     * Holds the sample id returned by SoundPool.load in loadSoundAt, and play is later called with
     * this same id.
     */
    private var streamId = 0
    /**
     * Non-cancelable dialog shown while a sound file downloads; built once in onCreate and reused.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Read by the download completion callback, so if selectSound runs again before a download
     * ends, the newer position is the one that gets applied.
     */
    private var pendingPosition = 0
    private var adapter: SoundOnlineAdapter? = null
    /**
     * Must run before the listeners in onCreate, since those read these lateinit views; the
     * refresh button is looked up inside the no-internet layout.
     */
    private fun initViews() {
        recyclerView = findViewById(R.id.rvSound)
        noInternetLayout = findViewById(R.id.clNoInternetlayout)
        refreshLayout = noInternetLayout.findViewById(R.id.mrlRefresh)
        progressBar = findViewById(R.id.progress)
        backLayout = findViewById(R.id.sound_back_layout)
        removeAdLayout = findViewById(R.id.rel_remove_ad)
    }

    private fun registerInternetListener() {
        internetChecker = InternetAvailabilityChecker.getInstance()
        internetChecker.addInternetConnectivityListener(this)
    }

    /**
     * Called after each successful list load, which builds a new adapter over the same soundList;
     * removing the item animator lets full refreshes through notifyDataSetChanged redraw without
     * change animations.
     */
    private fun setupRecyclerView() {
        recyclerView.isNestedScrollingEnabled = true
        val gridLayoutManager = GridLayoutManager(this, 5)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.itemAnimator = null

        adapter = SoundOnlineAdapter(this, soundList, this)
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_sound_list)
        StaticMethod.screenOrientation(this)
        /*---------------------------------Event---------------------------------*/
        val baseBundleName = getString(BaseR.string.screen_visit_prefix)+getString(BaseR.string.screen_sound_list)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityTag, baseBundleName)

        soundSelected = false
        initViews()

        checkAndShowAdWithRemote()

        // Hardware volume keys adjust the music stream while this screen is shown, which is the
        // stream the SoundPool plays on.
        volumeControlStream = AudioManager.STREAM_MUSIC
        val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        // Allows up to 10 sounds to play at once; the legacy stream type ties playback to
        // STREAM_MUSIC.
        soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Uses a custom layout and cannot be cancelled by the user, so only hideProgressDialog
        // closes it.
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        builder.setView(inflater.inflate(R.layout.alert_dialog_layout, null))
        progressDialog = builder.create()
        progressDialog?.setCancelable(false)

        CacheAdManager.getInstance().initAdsCacheSdkIfRequired(this)

        // A new instance starts with an empty list, so the first load always happens here; the
        // refresh button sends the same request again.
        if (soundList.size == 0) {
            loadSoundList()
        }

        refreshLayout.setOnClickListener {
            loadSoundList()
        }

        // Routes through the dispatcher, so the back arrow runs the same callback as the system
        // back action.
        backLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Log.w("msg", "onSingleClick: ")
                onBackPressedDispatcher.onBackPressed()
            }
        })

        removeAdLayout.beVisibleIf(this)

        removeAdLayout.setOnClickListener(object  : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Clears "is_for_introscreen" before opening the purchase screen, and logs the
                // paywall source as the paywall prefix plus the sound-top string.
                PreferenceManager.saveData(this@OnlineSoundListActivity, "is_for_introscreen", false)

                val activityName = activityTag
                val paywallFrom = getString(BaseR.string.paywall_o_from_) + getString(BaseR.string.sound_top)
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityName, paywallFrom)

                val intent = Intent(this@OnlineSoundListActivity, SubscriptionPurchaseActivity::class.java)
                startActivity(intent)
            }


        })

        // Releases the SoundPool, cancels any download tagged "downloadTest" and returns the
        // chosen item when one was selected. It then either shows a frequency-capped interstitial,
        // whose lambda makes the same isActivityOnStack call, or calls isActivityOnStack for
        // ListOnlineThemeActivity directly.
        onBackPressedDispatcher.addCallback {
            if (null != soundPool) {
                soundPool!!.release()
            }

            AndroidNetworking.cancel("downloadTest")
            if (soundSelected) {
                val intent = Intent()
                val jsonText = Gson().toJson(selectedItem)
                intent.putExtra("soundSelectedItem", jsonText)
                setResult(RESULT_OK, intent)
            }
            // showAdOnBack turns false once an ad has shown during a sound selection, so leaving
            // the screen skips this second interstitial.
            if (showAdOnBack) {
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(this@OnlineSoundListActivity, Constants.isDialogueshow, Constants.isLastAd,
                    FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),{
                        isActivityOnStack(ListOnlineThemeActivity::class.java)
                    },activityTag, FireBaseLogKey.Admob_Interstitial_FC, MainApp.getInstance().firebaseAnalytics)
            } else {
                isActivityOnStack(ListOnlineThemeActivity::class.java)
            }

        }

        registerInternetListener()
        paywallRedirection(baseBundleName, {})
    }

    /**
     * Loads a banner into the adView frame inside ad_rel_top; the
     * is_all_activity_bottom_ad_enabled remote flag is passed along to the loader.
     */
    private fun checkAndShowAdWithRemote() {
        BannerAds.loadAdmob_BannerADs(this@OnlineSoundListActivity, findViewById<View>(R.id.ad_rel_top).findViewById<FrameLayout>(R.id.adView), activityTag,
            MainApp.getInstance().firebaseAnalytics, "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    /**
     * Unregisters from the connectivity checker, which holds this activity as a listener from the
     * end of onCreate.
     */
    override fun onDestroy() {
        internetChecker.removeInternetConnectivityChangeListener(this)
        super.onDestroy()
    }

    /**
     * On reconnect, requests the normal interstitial, the reward-type ads and the frequency-capped
     * interstitial, so they are loaded before a selection or back press needs them.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        Log.w("msg", "onInternetConnectivityChanged: isConnected==" + isConnected)
        if (isConnected) {
            MainApp().fireBaseConfigGet()

            IntertitialAdLoader.loadAd(
                this@OnlineSoundListActivity,
                RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type,
                activityTag,
                FireBaseLogKey.Admob_Interstitial,
                false,
                MainApp.getInstance().firebaseAnalytics
            )
            preloadRewardTypeAds(this@OnlineSoundListActivity, activityTag)
            InterstitialFrequencyCappingSystemAdLoader.loadAd(
                this@OnlineSoundListActivity,
                activityTag,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the pool and audio manager only when the reference is null, with the same
        // 10-stream music settings as onCreate.
        if (soundPool == null) {
            val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build()
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        // Hides both the remove-ads button and the banner container for ad-free users; since this
        // runs on every resume, a purchase made on the subscription screen takes effect on return.
        if (StaticMethod.checkIsAppAdFree(this@OnlineSoundListActivity)) {
            removeAdLayout.gone()
            findViewById<View>(R.id.ad_rel_top).gone()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time the window regains focus it logs the keyboard-enable state. When the keyboard
        // is enabled but not the current input method, it sets the first-setup flags for theme,
        // font, DIY and DIY list to false.
        if (hasFocus) {
            printKeyboardEnableEvent(activityTag,
                getString(BaseR.string.screen_sound_list)
            )
            if (StaticMethod.KeyboardIsEnabled(this@OnlineSoundListActivity) && !StaticMethod.KeyboardIsSet(this@OnlineSoundListActivity)) {
                Log.w("msg", "isFirstSetupEffect=== " + PreferenceManager.getBooleanData(this@OnlineSoundListActivity,"isFirstSetupEffect", true))

                PreferenceManager.saveData(this@OnlineSoundListActivity,"isFirstSetupTheme", false)
                PreferenceManager.saveData(this@OnlineSoundListActivity,"isFirstSetupFont", false)
                PreferenceManager.saveData(this@OnlineSoundListActivity,"isFirstSetupDiy", false)
                PreferenceManager.saveData(this@OnlineSoundListActivity,"isFirstSetupDiyList", false)
                // isFirstSetupEffect defaults to true and is set to false before the dialog opens,
                // so this path shows the switch prompt only once.
                if (PreferenceManager.getBooleanData(this@OnlineSoundListActivity,"isFirstSetupEffect", true)) {
                    PreferenceManager.saveData(this@OnlineSoundListActivity,"isFirstSetupEffect", false)
                    val imeManager = this@OnlineSoundListActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            Log.w("msg","imeManager=== $imeManager")
                    SwitchDialog(this@OnlineSoundListActivity)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                        .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                        .setOtherContentText("")
                        .setPositiveListener(
                            R.string.go_to_switch, object : SwitchDialog.OnPositiveListener {
                                override fun onClick(dialog: SwitchDialog) {
                                    dialog.dismiss()
                                    // Stores "isForSwitch" before opening the input-method
                                    // switcher.
                                    Preference().setPreferenceBool(
                                        this@OnlineSoundListActivity,"isForSwitch",true)
                                    StaticMethod.gotoSwitchKeyboard(this@OnlineSoundListActivity)

                                }
                            })
                        .show()
                }
            }
        }
    }

    /**
     * Runs on an adapter tap. Only when the keyboard is both enabled and current does it log the
     * tap and go on to the permission check and selection; otherwise it prompts the user to switch
     * to it or to enable it.
     */
    override fun Click(position: Int) {
        if (StaticMethod.KeyboardIsEnabled(this) && StaticMethod.KeyboardIsSet(this)) {

            var readPermission = ""
            // Android 13 and above request READ_MEDIA_AUDIO; older versions request
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readPermission = Manifest.permission.READ_MEDIA_AUDIO
            } else {
                readPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            /*------------------event-------------------*/
            if (intent.getStringExtra(getString(BaseR.string.event_name)) != null) {
                // The event name comes from the launching intent's extra when present; otherwise
                // the no-direction-found string is used.
                val _eventName = intent.getStringExtra(getString(BaseR.string.event_name)).toString()
                val _eventFrom = activityTag

                // Example: a standard item named "Soft-Tap, One" becomes "soft_tap_one". Dashes
                // and spaces turn into underscores, commas are dropped and the text is lowercased,
                // then the s_ string is put in front; premium items get the p_ string instead.
                val _name= (if (soundList[position].isPremium) getString(BaseR.string.p_) else getString(BaseR.string.s_))+soundList[position].name.replace("-", "_").replace(" ", "_").replace(",", "").lowercase()
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(_eventFrom, _eventName, Bundle().apply {
                    putString(getString(BaseR.string._name), _name)
                }, false)
            } else {
                val _eventFrom = activityTag
                val _eventName = getString(BaseR.string.no_direction_found)

                val _name= (if (soundList[position].isPremium) getString(BaseR.string.p_) else getString(BaseR.string.s_))+soundList[position].name.replace("-", "_").replace(" ", "_").replace(",", "").lowercase()
                AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(_eventFrom, _eventName, Bundle().apply {
                    putString(getString(BaseR.string._name), _name)
                }, false)
            }

            PermissionManager.doPermissionTask(this@OnlineSoundListActivity, object : PermissionManager.callBack {
                    override fun doNext() {
                        // The stored file name comes from the item's URL through getNameFromUrl,
                        // placed under getSoundPath. A missing file goes to downloadSound only
                        // when isStorageSpaceAvailable passes for 100L; otherwise a toast shows.
                        // An existing file is selected at once.
                        if (!File(getSoundPath() + StaticMethod.getNameFromUrl(soundList.get(position).mp3file)).exists()) {
                            if (100L.isStorageSpaceAvailable(this@OnlineSoundListActivity)) {
                                downloadSound(position)
                            } else {
                                Toast.makeText(
                                    this@OnlineSoundListActivity,
                                    R.string.checkStorageAvailable,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // selectSound still checks the network before applying, so even a
                            // stored file gets only the no-internet toast while offline.
                            selectSound(position)
                            SharedPrefs.save("selectedSountID", position)
                            PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                            // A full refresh, so the adapter can redraw which item is selected.
                            adapter?.notifyDataSetChanged()
                        }

                    }

                    // A denied permission ends the tap here with no further effect.
                    override fun noPermission(isAllGranted: Boolean) {}
                }, arrayOf(readPermission))

        } else {
            // The keyboard is enabled but not current, so this offers to switch input method.
            if (StaticMethod.KeyboardIsEnabled(this)) {
                SwitchDialog(this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(
                        R.string.go_to_switch, object : SwitchDialog.OnPositiveListener {
                            override fun onClick(dialog: SwitchDialog) {
                                dialog.dismiss()
                                Preference().setPreferenceBool(
                                    this@OnlineSoundListActivity,"isForSwitch",true)
                                StaticMethod.gotoSwitchKeyboard(this@OnlineSoundListActivity)

                            }
                        })
                    .show()
            } else {
                Log.w("msg","invokeLanguageAndInputSettings== ")
                // The keyboard is not enabled. The poller is created now but starts only after the
                // user taps the enable button, and it brings this screen back once the system
                // reports the IME as enabled.
                val imeManager = this@OnlineSoundListActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                val imeSettingsPoller = ImeSettingsPoller(this@OnlineSoundListActivity,imeManager)

                EnableDialog(this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                    .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                    .setOtherContentText("")
                    .setPositiveListener(
                        R.string.go_to_enable, object : EnableDialog.OnPositiveListener {
                            override fun onClick(dialog: EnableDialog) {
                                dialog.dismiss()
                                Log.w("msg","invokeLanguageAndInputSettings== ")

                                // "isForEnable" is set only if the keyboard is still not enabled
                                // at the moment of the tap.
                                if (!StaticMethod.KeyboardIsEnabled(this@OnlineSoundListActivity)) {
                                    Preference().setPreferenceBool(
                                        this@OnlineSoundListActivity,"isForEnable",true)
                                }

                                StaticMethod.enableKeyboardFromSetting(this@OnlineSoundListActivity)
                                imeSettingsPoller.startPollingImeSettings()
                            }
                        })
                    .show()
            }
        }
    }

    /**
     * Needs network even for stored files; offline it only shows a toast. It records the item and
     * soundSelected, then uses a non-empty file of the stored name directly or downloads it first.
     * An item with an empty mp3file, such as the off_sound entry moved to the front by
     * loadSoundList, only saves its index. Any exception thrown inside is caught and ignored.
     */
    fun selectSound(position: Int) {
        try {
            if (Utils.isNetworkAvailable(this@OnlineSoundListActivity)) {
                selectedItem = soundList[position]
                soundSelected = true
                if (!TextUtils.isEmpty(soundList[position].mp3file)) {
                    pendingPosition = position
                    val mp3file = soundList[position].mp3file
                    Log.w("msg", "mp3file" + " url----" + mp3file)

                        val file = File(getSoundPath() + StaticMethod.getNameFromUrl(mp3file))
                        // A zero-length file counts as missing and is downloaded again to the same
                        // path.
                        if (file.exists() && file.length() > 0) {
                            applySound(
                                position,
                                getSoundPath() + StaticMethod.getNameFromUrl(mp3file)
                            )
                        } else {
                            showProgressDialog()
                            // Tagged "downloadTest" so the back callback can cancel it.
                            // file.parent and file.name split the target path into the directory
                            // and the name the download call expects.
                            AndroidNetworking.download(mp3file, file.parent, file.name).setTag("downloadTest")
                                .setPriority(Priority.HIGH)
                                .build().setDownloadProgressListener { bytesDownloaded, totalBytes ->
                                    onDownloadProgress(bytesDownloaded, totalBytes)
                                }
                                .startDownload(object : DownloadListener {
                                    override fun onDownloadComplete() {
                                        hideProgressDialog()
                                        // Applies pendingPosition rather than the position
                                        // captured when the download started.
                                        applySound(pendingPosition, file.absolutePath)
                                    }

                                    // On failure the dialog closes and a toast shows; nothing is
                                    // saved or selected.
                                    override fun onError(anError: ANError) {
                                        Log.w("msg", "onPermissionGranted: " + anError)
                                        hideProgressDialog()
                                        Toast.makeText(
                                            this@OnlineSoundListActivity,
                                            "Downloading Failed",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                })
                        }
                } else {
                    // With no file URL there is nothing to download or preview, so only the index
                    // is stored.
                    SharedPrefs.save("selectedSountID", position)
                }
            } else {
                Toast.makeText(this@OnlineSoundListActivity, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Cleared after any ad shown during selection, so the back callback skips its own
     * interstitial.
     */
    var showAdOnBack = true

    /**
     * Shows an interstitial before selecting. For premium items, when the user is not ad-free, the
     * premium dialog comes first and its action runs the ad flow with the premium_content_ad_type
     * remote string. Other items use the common interstitial type.
     */
    fun downloadSound(position: Int){
        if (soundList[position].isPremium && !StaticMethod.checkIsAppAdFree(this)) {

            showPremiumDownloadDialog(this,
                "Sound",
                "unlock_all_get_premium",
                getString(R.string.premium_sound_dialog_dis)) {
                        IntertitialAdLoader.loadAdWithControl(
                            this@OnlineSoundListActivity,
                            Constants.isDialogueshow, Constants.isLastAd,
                            FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type),
                            object : IntertitialAdLoader.adfinishwithControl {
                                // Normal ad completion and reward dismissal both lead to the same
                                // selection steps.
                                override fun adfinished() {
                                    selectSound(position)
                                    SharedPrefs.save("selectedSountID", position)
                                    PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                                    adapter?.notifyDataSetChanged()
                                    showAdOnBack = false
                                }

                                override fun rewareddismiss(isReworded: Boolean) {
                                    selectSound(position)
                                    SharedPrefs.save("selectedSountID", position)
                                    PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                                    adapter?.notifyDataSetChanged()
                                    showAdOnBack = false
                                }

                                // For premium items, a failed reward ad leaves the sound
                                // unselected.
                                override fun rewaredfailed() {

                                }
                            },
                            activityTag,
                            FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics
                        )
                }

        } else {
            val isDialogueShow = Constants.isDialogueshow
            val isLastAd = Constants.isLastAd
            val adType = RCManager.getInstance().getCustomTabIntentManager()?.common_inter_type
            IntertitialAdLoader.loadAdWithControl(
                this,
                isDialogueShow, isLastAd,adType,
                object : IntertitialAdLoader.adfinishwithControl {
                    override fun adfinished() {
                        selectSound(position)
                        SharedPrefs.save("selectedSountID", position)
                        PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                        adapter?.notifyDataSetChanged()

                        showAdOnBack = false
                    }

                    override fun rewareddismiss(isReworded: Boolean) {
                        selectSound(position)
                        SharedPrefs.save("selectedSountID", position)
                        PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                        adapter?.notifyDataSetChanged()
                        showAdOnBack = false
                    }

                    // For non-premium items the failure path still selects the sound, so each of
                    // the three outcomes applies it.
                    override fun rewaredfailed() {
                        selectSound(position)
                        SharedPrefs.save("selectedSountID", position)
                        PreferenceManager.saveData(this@OnlineSoundListActivity, "soundEnable", true)
                        adapter?.notifyDataSetChanged()
                        showAdOnBack = false
                    }
                },
                activityTag,
                FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics
            )
        }
    }


    /**
     * Dismisses before showing, so a call while the dialog is already visible shows it again
     * rather than stacking a second one.
     */
    private fun showProgressDialog() {
        if (null != progressDialog) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog!!.show()
        }

    }

    /**
     * Does nothing while the activity is finishing. dismiss can throw IllegalArgumentException
     * when the window is no longer attached; that case is logged instead of being thrown.
     */
    fun hideProgressDialog() {
        if (!this@OnlineSoundListActivity.isFinishing) {
            if (null != progressDialog) {
                if (progressDialog!!.isShowing) {
                    try {
                        progressDialog!!.dismiss()
                    } catch (ex: IllegalArgumentException) {
                        Log.w("msg", "hideProgressDialog____IllegalArgumentException____: " + ex)
                    }
                }
            }
        }
    }

    /**
     * Offline, it only reveals the no-internet layout with its refresh button. Online, it hides
     * that layout, shows the spinner and requests the list with the node base URL, the sound
     * category, country code, device and app versions and region.
     */
    fun loadSoundList() {
        val isNetworkAvailable = Utils.isNetworkAvailable(this)
        if (isNetworkAvailable) {
            Log.w("msg", "sound: getData")
            noInternetLayout.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            val call = UtilsApi.getAPIServiceEmojiNew(getBaseUrlNode()).getKeyboardSoundList(getDiy_Sound(), getCountryCode(),getDeviceVersion(), getAppVersion(),getRegionName())
            Log.w("msg", "sound: call")
            call.enqueue(object : Callback<OnlineSoundModel> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(call: Call<OnlineSoundModel?>, response: Response<OnlineSoundModel?>) {
                    // An empty or missing list only hides the spinner; unsuccessful responses and
                    // call failures also show a network-error toast.
                    if (response.isSuccessful && response.body() != null) {
                        val localList = response.body()!!.soundList
                        if (localList != null && localList.isNotEmpty()) {
                            Log.w("msg", "onResponse: isSuccessful")
                            // New entries are appended to whatever soundList already holds.
                            soundList.addAll(localList)
                            // Move the silent "off_sound" entry to the front of the list
                            if (soundList.size > 0) {
                                // Removing an entry and reinserting it at 0 keeps the size
                                // unchanged, so the index range stays valid; earlier items shift
                                // right by one and the scan continues past them. Example: [a,
                                // off_sound, b] becomes [off_sound, a, b] at i = 1, and i = 2 then
                                // checks b. Only an off_sound entry with an empty mp3file is
                                // moved.
                                val soundCount: Int = soundList.size
                                for (i in 0 until soundCount) {
                                    val mainThemeItem = soundList.get(i)
                                    if (mainThemeItem.name == "off_sound") {
                                        if (TextUtils.isEmpty(mainThemeItem.mp3file)) {
                                            soundList.remove(mainThemeItem)
                                            soundList.add(0, mainThemeItem)
                                        }
                                    }
                                }
                            }
                            // The whole list is cached as JSON under "SoundData", the same key
                            // that applySound rewrites.
                            val json = Gson().toJson(soundList)
                            SharedPrefs.save("SoundData", json)
                            setupRecyclerView()

                            if (intent != null) {
                                // A "soundClickedItem" extra picks the first entry with exactly
                                // that name, saves its index and runs Click on it as if tapped. An
                                // absent extra is treated as empty and skips the search.
                                var soundClickedItem = intent
                                    .getStringExtra("soundClickedItem")
                                if (soundClickedItem == null) soundClickedItem = ""
                                if (soundClickedItem.isNotEmpty()) {
                                    for (i in soundList.indices) {
                                        if (soundList[i].name == soundClickedItem) {
                                            SharedPrefs.save("selectedSountID", i)
                                            Click(i)
                                            break
                                        }
                                    }
                                }
                            }
                            progressBar.visibility = View.GONE
                        } else {
                            progressBar.visibility = View.GONE
                        }
                    } else {
                        progressBar.visibility = View.GONE
                        Toast.makeText(this@OnlineSoundListActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<OnlineSoundModel?>, t: Throwable) {
                    Log.w("msg", "onResponse: onFailure")
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@OnlineSoundListActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            noInternetLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Wraps the base context with setLocaleLanguage, so resources load in the language the app has
     * set.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.setLocaleLanguage())
    }

    /**
     * Points the entry at the local file, so the preview and the cached JSON both use the disk
     * path from then on. Positions from 1 upward stop the current stream and load and play a
     * preview; position 0 gets no preview. The index is saved to Utils and SharedPrefs, and then
     * the keyboard test screen opens with FROM set to "Sound".
     */
    fun applySound(position: Int, file: String) {
        if (soundList.size > 0) {
            soundList.get(position).mp3file = file
        }

        if (position >= 1) {
            if (soundPool != null) {
                soundPool!!.stop(streamId)
            }
            // run() executes the load on the calling thread right away; no new thread is started.
            Runnable { loadSoundAt(position)  }.run()
        }
        Utils.selectedSountID = position
        val json = Gson().toJson(soundList)
        SharedPrefs.save("SoundData", json)
        SharedPrefs.save("selectedSountID", position)
        Toast.makeText(this, R.string.applied_successfully, Toast.LENGTH_SHORT).show()
        val intent = Intent(
            this,
            KeyboardOpenDiyTestActivity::class.java
        )
        intent.putExtra("FROM", "Sound")
        startActivity(intent)
    }

    /**
     * load returns a sample id, which is kept in streamId. The listener set on the pool replaces
     * any earlier one and plays that id 350 ms after loading completes, posted to the main looper,
     * at a volume taken from Utils.VolumeProgress.
     */
    fun loadSoundAt(i: Int) {
        if (soundPool != null) {
            streamId = soundPool!!.load(soundList[i].mp3file, 1)
            Log.w("msg", "loadSoundWithKeyboard: " + streamId )
        }
        soundPool!!.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {

            override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
                var progress = Utils.VolumeProgress
                var volume = (progress / 15).toFloat()
                Handler(Looper.getMainLooper()).postDelayed({

                    this@OnlineSoundListActivity.soundPool!!.play(streamId, volume, volume, 1, 0, 1.0F)
                 },350)
            }

        })
    }
    fun onDownloadProgress(downloadedBytes: Long, totalBytes: Long) {

    }

    /**
     * Starts this activity with CLEAR_TOP and SINGLE_TOP, so an existing instance in the task is
     * brought forward instead of a second copy being created; the poller calls this once the IME
     * is enabled.
     */
    fun invokeSetupWizardOfThisIme() {
        val intent = Intent()
        intent.setClass(this, OnlineSoundListActivity::class.java)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
    }

    /**
     * Checks every 200 ms whether this IME has been enabled and brings this screen back once it
     * has. Polling continues with no limit until the IME shows as enabled or this screen is
     * destroyed.
     */
    inner class ImeSettingsPoller(
        ownerInstance: Context,
        private val imeManager: InputMethodManager
    ) :
        LeakGuardHandlerWrapper<Context>(ownerInstance) {
        private val pollDelayMs: Long = 200L
        /**
         * The same what value is used both when queuing a poll and when matching it in
         * handleMessage.
         */
        var pollMessageWhat: Int = 0

        override fun handleMessage(msg: Message) {
            // Polling stops once the activity is destroyed, because returning here queues no
            // further message.
            if (this@OnlineSoundListActivity.isDestroyed) return
            if (msg.what == pollMessageWhat) {
                val isImeEnabled = UncachedInputMethodManagerUtils
                    .isThisImeEnabled(this@OnlineSoundListActivity, imeManager)
                // If the IME is enabled, this screen is brought back; otherwise another poll is
                // queued 200 ms later.
                if (isImeEnabled) {
                    invokeSetupWizardOfThisIme()
                } else {
                    startPollingImeSettings()
                }
            }
        }

        fun startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(pollMessageWhat), pollDelayMs)
        }
    }

}
