/*
 * Shows one remote wallpaper image passed in through intent extras and lets the user open the
 * author's page, set the image as wallpaper, or share it. onCreate checks connectivity first. Only
 * when online does it load the banner, fill the views from the extras and wire the buttons;
 * otherwise it shows a retry layout whose handler repeats those steps. Both set-wallpaper and
 * share go through checkPermissionAndDownload, which requests storage or media permission and then
 * either reuses a cached file in the Downloads folder or downloads it with PRDownloader, running
 * IntertitialAdLoader before handleDownloadedFile. The companion's analytics field is shared
 * state: getStartingIntent sets it, and the ad calls and onBackPressed read it.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader
import com.example.admob.adLoader.IntertitialAdLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrabex.commondata.utils.gone
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.elnofen.pickerandroid.photopicker.databinding.ActivityUnsplashWallpaperImageBinding
import com.elnofen.pickerandroid.photopicker.preference.PreferenceKeys
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager
import com.elnofen.pickerandroid.photopicker.prefixAds.AdData

import java.io.File
import java.util.Locale

import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class UnsplashWallpaperImageActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUnsplashWallpaperImageBinding
    /**
     * Replaced by a new dialog on every download start or resume, and stays null if the activity
     * was finishing at that moment.
     */
    var mProgressDialog: ProgressDialog? = null
    /**
     * Feeds shareImageFile's 1000 ms guard, while lastRequestTime feeds
     * checkPermissionAndDownload's guard; both are compared with SystemClock.elapsedRealtime().
     */
    private var lastDownloadTime = 0L
    private var lastRequestTime = 0L
    /**
     * Both lateinit paths are set only in populateViews, and setClickListeners is always called
     * after it, so a button cannot reach checkPermissionAndDownload before they exist.
     */
    lateinit var photoId: String
    lateinit var wallpaperDownloadPath: String
    var activityName: String = UnsplashWallpaperImageActivity::class.java.simpleName
    /**
     * Milliseconds between accepted permission-and-download requests.
     */
    private val debounceIntervalMs = 1000
    /**
     * Stays true until a downloaded file has been handled after the ad step; while true,
     * onBackPressed tries the capped interstitial.
     */
    private var shouldShowAd: Boolean = true

    private val wallpaperImageKey = "unsplash_wp_img"
    /**
     * Returned by getMimeType when the path has no dot or the extension is not in MimeTypeMap.
     */
    private val defaultMimeType = "unknown/unknown"

    /**
     * Each click goes through a companion handler that receives this activity explicitly.
     */
    private fun setClickListeners() {
        binding.tvPhotoByName.setOnClickListener { onPhotoByNameClick(this, it) }
        binding.tvSetWall.setOnClickListener { onSetWallClick(this, it) }
        binding.ivShareWallapaper.setOnClickListener { onShareClick(this, it) }
    }

    /**
     * Reads the EXTRA_URL, EXTRA_NAME and EXTRA_ID values written by getStartingIntent.
     */
    private fun populateViews() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        )
        // The value already ends with a slash, and checkPermissionAndDownload adds more, giving
        // paths such as ".../Download/My Photo Keyboard Data///Wallpaper_Unsplash42.jpg";
        // java.io.File collapses the repeated separators.
        wallpaperDownloadPath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/My Photo Keyboard Data/"
        Glide.with(this)
            .load(intent.getStringExtra("EXTRA_URL")).into(binding.ivUnsplashImg)

        // ORing in the underline flag keeps the text's existing paint flags.
        binding.tvPhotoByName.paintFlags = binding.tvPhotoByName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        Log.w("msg", "led name " + intent.getStringExtra("EXTRA_NAME"))
        binding.tvPhotoByName.text = intent.getStringExtra("EXTRA_NAME")
        // Calling toString() on a missing extra yields the text "null", so the cached file name
        // becomes Wallpaper_Unsplashnull.jpg.
        photoId = intent.getStringExtra("EXTRA_ID").toString()
    }

    /**
     * The no-internet layout and the main group are always toggled together, so only one is
     * visible.
     */
    private fun showNoInternet() {
        binding.clNoInternetlayout.root.visibility = View.VISIBLE
        binding.grouplayout.visibility = View.GONE
    }

    private fun hideNoInternet() {
        binding.clNoInternetlayout.root.visibility = View.GONE
        binding.grouplayout.visibility = View.VISIBLE
    }

    /**
     * Takes "fromDownload" or "fromShare". Runs the permission prompt, and on grant either acts on
     * an existing cached file at once or downloads it first; any other operation value is logged
     * as a share.
     */
    fun checkPermissionAndDownload(operation: String) {

        // Saved on every tap, including taps the debounce below drops.
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true)
        // Example: a tap at 5000 ms sets lastRequestTime; a tap at 5600 ms differs by 600 and
        // returns; a tap at 6100 ms differs by 1100 and proceeds.
        if (SystemClock.elapsedRealtime() - lastRequestTime < debounceIntervalMs) {
            // Ignore rapid taps within the debounce interval
            return
        }
        lastRequestTime = SystemClock.elapsedRealtime()
        val permissions: ArrayList<String> = ArrayList()
        // S_V2 is API 32, so API 33 and later ask for READ_MEDIA_IMAGES, while older releases ask
        // for both external storage permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        var permissionHandler: PermissionHandler = object : PermissionHandler() {
            override fun onGranted() {

                if (operation == "fromDownload") {
                    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                        activityName,
                        getString(R.string.wallpaper_click_set_wallpaper),
                        Bundle(),
                        false
                    )
                } else {
                    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
                        activityName,
                        getString(R.string.wallpaper_click_share),
                        Bundle(),
                        false
                    )
                }

                // The name depends only on the photo id, so opening the same photo again finds the
                // earlier file and skips the download.
                val imgName = "Wallpaper_Unsplash" + photoId + ".jpg"
                val imgPath = "$wallpaperDownloadPath/"
                // mkdirs creates the whole folder chain; its boolean result is ignored.
                if (!File(imgPath).exists()) {
                    File(imgPath).mkdirs()
                }
                val file = File(imgPath + File.separator + imgName)
                Log.w("msg", "PRDownloader file : $file")
                // The storage check runs only before a new download; an existing file is used
                // regardless of free space.
                if (!file.exists()) {
                    if (AdData.isStorageSpaceAvailable(this@UnsplashWallpaperImageActivity, AdData.thresholdInMegabytes)) {
                        downloadwallImg(file, imgPath, imgName, operation)
                    } else {
                        Toast.makeText(
                            this@UnsplashWallpaperImageActivity, "Storage is full", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A cached file goes straight to the chooser without the ad step, without a
                    // gallery notification, and without clearing shouldShowAd.
                    if (operation == "fromDownload") {
                        Log.w("msg", "onCreate file: $file")
                        val intent = Intent(Intent.ACTION_ATTACH_DATA)
                        intent.setDataAndType(
                            getUri(this@UnsplashWallpaperImageActivity, file), getMimeType(file.absolutePath)
                        )
                        // Assigning flags replaces any earlier flags instead of adding to them.
                        // The read grant lets the chosen app open the FileProvider URI.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(Intent.createChooser(intent, "Use As"))
                    } else if (operation == "fromShare") {
                        shareImageFile(file)
                    }
                }
            }

            // Denial only runs the library's default behaviour; no download or message follows.
            override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                super.onDenied(context, deniedPermissions)
            }
        }
        // Shows the prompt as needed; onGranted above carries out all the remaining work.
        Permissions.check(this /*context*/, permissions.toTypedArray(), null /*rationale*/, null /*options*/, permissionHandler)
    }

    /**
     * Skipped for ad-free users. analytics comes from the companion and is null if the activity
     * was not started through getStartingIntent.
     */
    fun loadBannerAd() {
            if (!AdData.checkIsAppAdFree(this /*context*/)) BannerAds.loadAdmob_BannerADs(
                this,
                binding.adView,
                activityName,
                analytics,
                "",
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
            )
        }


    /**
     * storagePath ends with a slash, so storagePath + fname names the same file as file. The
     * download path opens a "Use As" chooser and tells the gallery about the file; the share path
     * delegates to shareImageFile.
     */
    fun handleDownloadedFile(file: File, storagePath: String, fname: String, from: String) {
        if (from == "fromDownload") {
            PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true)
            Log.w("msg", "onCreate uri: " + Uri.fromFile(File(storagePath + fname)))
            val savedFile = File(storagePath + fname)
            val intent = Intent(Intent.ACTION_ATTACH_DATA)
            intent.setDataAndType(getUri(this, savedFile), getMimeType(savedFile.absolutePath))
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(intent, "Use As"))
            AdData.notifyIntoGallery(this, savedFile)
        } else if (from == "fromShare") {
            shareImageFile(file)
        }
    }

    /**
     * Wraps the file in a FileProvider content URI and sends it with a text line through
     * ACTION_SEND. The read grant lets the receiving app open the stream.
     */
    fun shareImage(imgPath: String) {
        val contentUri = FileProvider.getUriForFile(
            this, "com.seltetra.theme_keyboard.provider", File(imgPath)
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey Look at My Wallpaper at: https://play.google.com/store/apps/details?id=my.photo.picture.keyboard.keyboard.theme"
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.type = "image/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share image..."))
    }

    /**
     * Has its own 1000 ms guard, separate from the request debounce, so two share calls within a
     * second open only one chooser.
     */
    fun shareImageFile(file: File) {
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true)
        if (SystemClock.elapsedRealtime() - lastDownloadTime < 1000) {
            // Ignore duplicate events within 1000 ms
            return
        }
        lastDownloadTime = SystemClock.elapsedRealtime()

        shareImage(file.absolutePath)
    }

    /**
     * Wraps the base context so resources load in the language chosen by setLocaleLanguage.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.setLocaleLanguage())
    }


    /**
     * Downloads EXTRA_URL into storagePath/fname and shows a horizontal progress dialog while it
     * runs. On completion it passes through the interstitial loader, whose callbacks each hand the
     * file to handleDownloadedFile.
     */
    fun downloadwallImg(file: File, storagePath: String, fname: String, from: String) {
        PRDownloader.download(intent.getStringExtra("EXTRA_URL"), storagePath, fname).build().setOnStartOrResumeListener {
            Log.w("msg", "OnStartOrResumeListener : ")
            if (!this@UnsplashWallpaperImageActivity.isFinishing) {
                // The isFinishing check keeps a dialog from being shown on an activity that is
                // closing; a resumed download creates a new dialog.
                mProgressDialog = ProgressDialog(this@UnsplashWallpaperImageActivity)
                mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                mProgressDialog?.setTitle(com.elnofen.pickerandroid.photopicker.R.string.wallpaper_set)
                mProgressDialog?.setCancelable(true)
                mProgressDialog?.setCanceledOnTouchOutside(false)
                mProgressDialog?.show()
            }
        }.setOnPauseListener {
            Log.w("msg", "OnPauseListener : ")
            mProgressDialog?.dismiss()
        }.setOnCancelListener {
            Log.w("msg", "OnCancelListener : ")
            mProgressDialog?.cancel()
        }.setOnProgressListener {
            Log.w("msg", "OnProgressListener : ")
            try {
                // Example: 2,500,000 of 10,000,000 bytes gives 2,500,000 × 100 / 10,000,000 = 25.
                // The try block swallows any failure, such as a null dialog, so progress updates
                // never end the download.
                val total = (it.totalBytes).toInt()
                val progress = (it.currentBytes.toInt() * 100f / total).toInt()
                mProgressDialog!!.setProgress(progress)
                if (progress == 100) mProgressDialog!!.dismiss()
            } catch (_: Exception) {
            }
        }.start(object : OnDownloadListener {
            // Whichever of the three callbacks the loader invokes, the file is handled and
            // shouldShowAd is cleared, so a finished download is used whatever the ad outcome.
            override fun onDownloadComplete() {
                Log.w("msg", "onDownloadComplete : ")
                mProgressDialog?.dismiss()
                IntertitialAdLoader.loadAdWithControl(
                    this@UnsplashWallpaperImageActivity,
                    false,
                    false,
                    "interstitial",
                    object : IntertitialAdLoader.adfinishwithControl {
                        override fun adfinished() {
                            Log.w("msg", "adfinished : ")
                            handleDownloadedFile(file, storagePath, fname, from)
                            shouldShowAd = false
                        }

                        override fun rewareddismiss(isReworded: Boolean) {
                            Log.w("msg", "adfinished : ")
                            handleDownloadedFile(file, storagePath, fname, from)
                            shouldShowAd = false
                        }

                        override fun rewaredfailed() {
                            Log.w("msg", "adfinished : ")
                            handleDownloadedFile(file, storagePath, fname, from)
                            shouldShowAd = false
                        }
                    },
                    activityName,
                    AdData.Admob_Interstitial,
                    analytics
                )
            }

            // Only connection errors show a toast; server and other errors are only logged.
            override fun onError(error: com.downloader.Error?) {
                mProgressDialog?.dismiss()
                if (error!!.isConnectionError) {
                    Toast.makeText(
                        this@UnsplashWallpaperImageActivity, "check your internet connection", Toast.LENGTH_SHORT
                    ).show()
                }
                Log.w("msg", "wallpaper download error : " + error.isConnectionError)
                Log.w("msg", "wallpaper download error : " + error.isServerError)
                Log.w("msg", "wallpaper download error : $error")
            }
        })
    }

    /**
     * Takes the text after the last dot in the whole path. Example: "/d/Wallpaper_Unsplash42.JPG"
     * gives "jpg" after lowercasing, which maps to "image/jpeg"; "/d/file" has no dot and returns
     * defaultMimeType.
     */
    fun getMimeType(path: String?): String {
        val extension: String
        val lastDot = path?.lastIndexOf('.')
        if (lastDot != null && lastDot != -1) {
            extension = path.substring(lastDot + 1)
        } else {
            // No extension.
            return defaultMimeType
        }
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        return mimeType ?: defaultMimeType
    }

    /**
     * Returns null when the context or file is null or FileProvider rejects the file, because the
     * exception is swallowed; callers pass that null straight to setDataAndType.
     */
    fun getUri(context: Context?, file: File?): Uri? {
        var uri: Uri? = null
        try {
            uri = FileProvider.getUriForFile(
                context!!, "my.photo.picture.keyboard.keyboard.theme.provider", file!!
            )
        } catch (ignored: Exception) {
        }
        return uri
    }

    /**
     * True only when an active network reports that it is connected; a null context or any
     * exception gives false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        var isNetWorkAvailable = false
        try {
            if (context != null) {
                val connectivityManager =
                    context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) isNetWorkAvailable =
                    true
            }
        } catch (exception: Exception) {
        }
        return isNetWorkAvailable
    }

    companion object {
        /**
         * Process-wide, so the most recent getStartingIntent call wins; onBackPressed skips the
         * interstitial while it is null.
         */
        var analytics: FirebaseAnalytics? = null
        /**
         * Builds the launch intent with the extras that populateViews and onPhotoByNameClick read,
         * and stores analytics for the ad calls as a side effect.
         */
        fun getStartingIntent(
            callingContext: Context,
            url: String,
            username: String,
            html: String,
            photo_id: String,
            analytics: FirebaseAnalytics
        ): Intent {
            val intent = Intent(callingContext, UnsplashWallpaperImageActivity::class.java)
            this.analytics = analytics
            intent.putExtra("EXTRA_URL", url)
            Log.w("msg", "led getStartingIntent-----------")

            intent.putExtra("EXTRA_NAME", username)
            intent.putExtra("EXTRA_HTML", html)
            intent.putExtra("EXTRA_ID", photo_id)
            return intent
        }

        /**
         * Shares through the same permission and download path as set-wallpaper.
         */
        fun onShareClick(activity: UnsplashWallpaperImageActivity, view: View) {
            activity.checkPermissionAndDownload("fromShare")
        }

        /**
         * Opens EXTRA_HTML in a browser. A missing or invalid URL does nothing, and any failure is
         * logged instead of thrown.
         */
        fun onPhotoByNameClick(activity: UnsplashWallpaperImageActivity, view: View) {
            PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true)
            try {
                Log.w("msg", "allClicks___tvPhotoByName___: " + Uri.parse(activity.intent.getStringExtra("EXTRA_HTML")))
                val usernameUrl = activity.intent.getStringExtra("EXTRA_HTML")
                if (usernameUrl == null || !URLUtil.isValidUrl(usernameUrl)) {

                } else {
                    val webLink =
                        if (!usernameUrl.startsWith("http://") && !usernameUrl.startsWith("https://")) Uri.parse("http://$usernameUrl") else Uri.parse(
                            usernameUrl
                        )
                    activity.startActivity(Intent(Intent.ACTION_VIEW, webLink))
                }
            } catch (e: Exception) {
                Log.w(
                    "msg", "allClicks___tvPhotoByName___exception___: " + Uri.parse(activity.intent.getStringExtra("EXTRA_HTML"))
                )
            }
        }

        /**
         * Starts the permission and download path in wallpaper mode.
         */
        fun onSetWallClick(activity: UnsplashWallpaperImageActivity, view: View) {
            val wpDesc: String = activity.intent.getStringExtra("EXTRA_NAME") ?: ""
            activity.checkPermissionAndDownload("fromDownload")
        }

        /**
         * Finishes with RESULT_CANCELED, the same result as the no-ad branch of onBackPressed.
         */
        fun finishWithResult(activity: UnsplashWallpaperImageActivity) {
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }

        fun onBackClick(activity: UnsplashWallpaperImageActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Repeats onCreate's online setup except the banner ad, which is not loaded on retry.
         */
        fun onRetryClick(activity: UnsplashWallpaperImageActivity, view: View) {
            if (activity.isNetworkAvailable(activity)) {
                activity.hideNoInternet()
                activity.populateViews()
                activity.setClickListeners()
            } else {
                activity.showNoInternet()
            }
        }
    }

    /**
     * The interstitial is offered only until a download has been handled and only when analytics
     * is set; its completion callback finishes the activity.
     */
    override fun onBackPressed() {
        if (shouldShowAd && analytics != null) {
            InterstitialFrequencyCappingSystemAdLoader.showInterWithHandler(
                this /*activity*/,
                AdData.isDialogueshow,
                AdData.isLastAd,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled) /*fcFlag*/,
                {
                    finishWithResult(this@UnsplashWallpaperImageActivity)
                }, activityName, AdData.Admob_Interstitial_FC, analytics
            )
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The back and retry listeners are attached whatever the connectivity, so both work on the
     * no-internet screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityUnsplashWallpaperImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(
            activityName, getString(R.string.screen_visit_prefix) + getString(R.string.screen_unsplash_wallpaper)
        )
        AdData.screenOrientation(this@UnsplashWallpaperImageActivity)


        if (isNetworkAvailable(this /*context*/)) {
            hideNoInternet()
            loadBannerAd()
            populateViews()
            setClickListeners()
        } else {
            showNoInternet()
        }
        binding.ivBackUnsplashWallpaper.setOnClickListener { onBackClick(this, it) }
        binding.clNoInternetlayout.rlRefresh.setOnClickListener { onRetryClick(this, it) }
    }

    /**
     * Hides the banner on each resume if the app has become ad-free in the meantime.
     */
    override fun onResume() {
        super.onResume()
        if (AdData.checkIsAppAdFree(this)) {
            binding.adView.gone()
        }
    }
}
