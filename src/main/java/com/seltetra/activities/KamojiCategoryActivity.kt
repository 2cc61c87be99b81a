/*
 * Shows one kamoji category as a three-column grid and lets the user add the whole category to the
 * saved kamoji lists. The items arrive as a JSON string extra that is split on the word "kamoji".
 * The download button's displayed text is the state: "download" starts a rewarded ad flow whose
 * three callbacks all lead to a simulated progress run, while "added" only shows a toast. At step
 * 100 of that run, on the main thread, the title and the items are appended to the stored lists
 * and the button switches to its added look. Back navigation passes through a frequency-capped
 * interstitial before returning kamojiPosition as the result.
 */
package com.seltetra.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.google.gson.Gson
import com.selrabex.commondata.utils.getStringValue
import com.seltetra.MainApp
import com.seltetra.adapters.KamojiListItemAdapter
import com.seltetra.inapp.paywallRedirection
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.gone
import com.seltetra.utility.getColorValue
import com.seltetra.utility.getListCategoryKamoji
import com.seltetra.utility.getListDataKamoji
import com.seltetra.utility.isNetworkConnected
import com.seltetra.utility.saveDataInPreferenceManagerList
import com.seltetra.utility.saveDataKamojiList
import com.seltetra.utility.visible
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityKamojiCategoryBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.TextartDialogBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KamojiCategoryActivity : BaseActivity() {

    private lateinit var binding: ActivityKamojiCategoryBinding
    private lateinit var kamojiListItemAdapter: KamojiListItemAdapter

    private var title: String? = null
    private var item: String? = null
    private var handler: Handler? = null
    private val tag = KamojiCategoryActivity::class.java.simpleName
    private val screenName = KamojiCategoryActivity::class.java.simpleName
    /**
     * Read from the intent (default 0) and sent back unchanged in the result when the screen
     * closes.
     */
    private var kamojiPosition: Int? = null
    /**
     * Counter that the background loop in startProgressAnimation increments up to 100; the loop
     * stops once it reaches 100.
     */
    private var progress: Int = 0
    /**
     * Set true when a download starts and false at step 100, so button taps are ignored while the
     * ad or the progress run is active.
     */
    private var isDownloading: Boolean = false
    /**
     * Items of this category, filled from the "item" extra in onCreate and appended as one entry
     * to the stored data list after a download.
     */
    private var kamojiDataList = arrayListOf<String>()


    /**
     * Wraps the base context with the chosen locale before any resources are resolved, so every
     * string on this screen is in that language.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.setLocaleLanguage())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKamojiCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StaticMethod.screenOrientation(this)


        // This local shadows the screenName field. The event below uses the field as its name and
        // this text as its message, and paywallRedirection also receives this local.
        val screenName=getString(BaseR.string.screen_visit_prefix)+getString(BaseR.string.screen_kamoji_category)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            this.screenName, screenName
        )


        // Created on the thread that runs onCreate, which is the main thread. It is used later to
        // post progress updates from the IO coroutine back to the views.
        handler = Handler(Looper.myLooper()!!)
        val intent = intent
        if (intent != null) {
            title = intent.getStringExtra("title")
            item = intent.getStringExtra("item")

            // Parses the extra as a JSON string literal, which strips the quotes and unescapes it.
            // The extra must be present, because a null result fails the !! on the next line.
            val receivedList = Gson().fromJson(item, String::class.java)

            // The split ignores case, so "(^_^)Kamoji(>_<)" becomes ["(^_^)", "(>_<)"]; a
            // separator at either end yields an empty string item.
            kamojiDataList = ArrayList(receivedList!!.split("kamoji", ignoreCase = true))
            Log.w(tag, "onCreate: $kamojiDataList")

            binding.actionBar.tvCopyDlgTitle.text = title
            setupRecyclerView()
            binding.btnDownload.visible()
            binding.progressBar.gone()
            // If this title is already in the saved category list, the button is put into its
            // added state. startDownload later reads this text to choose its branch.
            if (getListCategoryKamoji(this).contains(title)){
                binding.btndownloadview.setBackgroundResource(R.drawable.btn_applied)
                binding.btnDownload.text = resources.getString(R.string.added)
                binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.btnDownload.setTextColor(
                    this.getColorValue(R.color.btn_applied_color)
                )
                binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                binding.progressBar.gone()
                binding.tvDownloading.gone()
                binding.btnDownload.visible()
                binding.btndownloadview.setBackgroundResource(R.drawable.btn_download)
                binding.btnDownload.text = resources.getString(R.string.download)
                binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_video_ad_2_white
                    ), null, null, null
                )
            }

            // Defaults to 0 when the caller gave no position.
            kamojiPosition = intent.getIntExtra("kamojiPosition", 0)
            Log.d("msg", ("onCreate: $kamojiPosition"))

        }

        loadBannerAd()

        setupListeners()

        this.paywallRedirection(screenName) {

        }
    }

    private fun setupListeners() {
        // Replaces the default back handling; the activity only finishes inside the ad's
        // completion lambda, so the result is always set before finishing on this path.
        onBackPressedDispatcher.addCallback {

            InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                this@KamojiCategoryActivity,
                Constants.isDialogueshow,
                Constants.isLastAd,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                {
                    val intent = Intent()
                    intent.putExtra("kamojiPosition", kamojiPosition)
                    setResult(RESULT_OK, intent)
                    finish()
                },
                screenName,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
            )

        }

        binding.actionBar.btnBack.setOnClickListener {
            // Routed through the dispatcher so the toolbar back button takes the same
            // ad-and-result path as system back.
            onBackPressedDispatcher.onBackPressed()
        }

        // The container and the button share the same guard, so a tap on either while
        // isDownloading is true does nothing.
        binding.btndownloadview.setOnClickListener {
            if (!isDownloading) {
                startDownload()
            }
        }
        binding.btnDownload.setOnClickListener {
            if (!isDownloading) {
                startDownload()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives the download button itself along with the item list.
        kamojiListItemAdapter =
            KamojiListItemAdapter(kamojiDataList, binding.btnDownload, this@KamojiCategoryActivity)
        binding.rvKamoji.layoutManager = GridLayoutManager(this, 3)
        binding.rvKamoji.adapter = kamojiListItemAdapter
    }

    private fun startDownload() {
        if (this.isNetworkConnected()) {
            // Compares the displayed text with the resource strings. When the text matches neither
            // string, a tap does nothing.
            if (binding.btnDownload.text == resources.getString(R.string.download)) {
                // Set before the ad loads, so repeated taps during the ad are ignored.
                isDownloading = true

                IntertitialAdLoader.loadAdWithControl(this, false, false, "reward",object:IntertitialAdLoader.adfinishwithControl{
                    // Each of the three callbacks starts the progress run, whether the ad
                    // finished, was dismissed with or without a reward, or failed.
                    override fun adfinished() {
                        showDownloadProgress()
                    }

                    override fun rewareddismiss(isReworded: Boolean) {
                        showDownloadProgress()
                    }

                    override fun rewaredfailed() {
                        showDownloadProgress()
                    }

                },screenName,
                    FireBaseLogKey.Ads_rewarded,
                    MainApp.getInstance().firebaseAnalytics)
            } else if (binding.btnDownload.text == resources.getString(R.string.added)) {
                Toast.makeText(this, "Already added", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                this, this.getStringValue(R.string.check_internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Swaps the button for the progress bar and label, then starts the timed run that completes
     * the add.
     */
    private fun showDownloadProgress() {
        binding.progressBar.visible()
        binding.tvDownloading.visible()
        binding.btnDownload.gone()
        startProgressAnimation()
    }

    private fun loadBannerAd() {
        BannerAds.loadAdmob_BannerADs(
            this,
            binding.relAdBanner.adView,
            screenName,
            MainApp.getInstance().firebaseAnalytics,
            "",
            FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        )
    }

    override fun onResume() {
        super.onResume()
        // For ad-free users the banner is hidden and the download button loses its ad icon on
        // every resume.
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding.relAdBanner.adView.gone()
            binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Builds a dialog with a transparent window background that explains how to use the added
     * kamoji. The isFinishing checks stop it from showing on, or being dismissed from, a closing
     * activity.
     */
    private fun showUseDialog() {
        val dialogBinding = TextartDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.imageView.setImageResource(R.drawable.ic_kamoji_use_dialog)
        dialogBinding.textView.text = resources.getString(R.string.kamoji_use)
        dialogBinding.btnOk.setOnClickListener {
            if (!isFinishing && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    private  fun startProgressAnimation() {

            // Runs 100 steps of 25 ms each, about 2.5 seconds. It runs off the main thread and
            // posts each view update through handler.
            CoroutineScope(Dispatchers.IO).launch {
                while (progress < 100) {
                    // The step is copied into a local so each posted block sees its own number
                    // rather than whatever progress holds when the block runs.
                    val step = ++progress
                    handler?.post {
                        binding.progressBar.progress = step
                        // Only the final step changes state. It restores the button, shows the
                        // dialog, saves the data, and switches the button to its added look.
                        if (step == 100) {
                            binding.progressBar.gone()
                            binding.tvDownloading.gone()
                            binding.btnDownload.visible()

                            // Reads the stored category titles and appends this title. title!!
                            // requires the "title" extra to be present.
                            val allClicks: ArrayList<String> = getListCategoryKamoji(this@KamojiCategoryActivity)

                            showUseDialog()
                            allClicks.add(title!!)
                            Log.d("msg", "allClicks: $title")
                            saveDataInPreferenceManagerList(this@KamojiCategoryActivity, allClicks)

                            // The whole kamojiDataList is added as a single entry, so the stored
                            // data is a list of item lists, one per added category.
                            val allclicksdata = getListDataKamoji(this@KamojiCategoryActivity).toMutableList()
                            allclicksdata.add(kamojiDataList)
                            saveDataKamojiList(this@KamojiCategoryActivity, allclicksdata)

                            binding.btndownloadview.setBackgroundResource(R.drawable.btn_applied)
                            // With this text set, any later tap takes the "Already added" branch
                            // in startDownload.
                            binding.btnDownload.text = resources.getString(R.string.added)
                            binding.btnDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            binding.btnDownload.setTextColor(this@KamojiCategoryActivity.getColorValue(R.color.btn_applied_color))

                                // Cleared only here, so the buttons stay locked until the run
                                // finishes.
                                isDownloading = false
                            binding.btnDownload.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }
                    delay(25)
                }
            }
    }

}
