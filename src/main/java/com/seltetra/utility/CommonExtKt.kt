/*
 * Shared top-level helpers for the app's activities and views, compiled for Java into the
 * CommonExtKt class. They cover network checks, a no-internet dialog, a premium dialog that leads
 * either to the subscription screen or to a caller callback, preference-backed device values,
 * storage path getters, JSON and string checks, view visibility, ad preloading chosen by remote
 * config, and a centred smooth scroll. Three top-level variables carry state between calls:
 * noInternetDialog, networkCallback and tvNoInternetClickedValue. showNoInternetDialog sets the
 * dialog and the callback, and unregisterNetworkCallback unregisters that callback and resets the
 * callback and the flag.
 */
@file:JvmName("CommonExtKt")

package com.seltetra.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.example.admob.adLoader.IntertitialAdLoader
import com.example.admob.adLoader.RewardedInterstitialAdLoader
import com.example.admob.adsId.FirebaseAds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.MainApp
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.staticData.Constants
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.store.instafont.InstaFontDetailActivity

import java.io.File
import java.util.TimeZone

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.NoInternetDialogBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

import org.json.JSONObject

/**
 * Holds the callback from the latest showNoInternetDialog call, because each call replaces it;
 * unregisterNetworkCallback unregisters whatever it holds and then sets it to null.
 */
private var networkCallback: ConnectivityManager.NetworkCallback? = null
/**
 * Runs on the UI thread from the network callback. The isFinishing check skips an activity that is
 * going away, and the isShowing check makes repeated calls harmless when several networks become
 * available.
 */
private fun Activity.dismissNoInternetDialog() {
    if (!isFinishing) {
        noInternetDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }
}

/**
 * SRC_IN mode colours only the drawable's opaque pixels with the menu icon colour, and the result
 * fills the left slot while the other three slots are cleared. The !! throws if the resource gives
 * no drawable.
 */
fun Context.setTextViewDrawableColor(textView: TextView, resourceId: Int) {
    val foregroundColor = getMenuIconColor(this)
    val drawable =
        DrawableCompat.wrap(getDrawableValue(resourceId)!!)
    DrawableCompat.setTint(drawable, foregroundColor)
    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Set to true when the retry text in the no-internet dialog is tapped, and reset to false only by
 * unregisterNetworkCallback.
 */
var tvNoInternetClickedValue = false
/**
 * Dismisses first and then opens connectivity settings only if still offline, so a tap after the
 * network returns just closes the dialog.
 */
private fun Activity.retryConnection() {
    if (!isFinishing) {
        tvNoInternetClickedValue = true
        if (noInternetDialog?.isShowing == true) {
            noInternetDialog?.dismiss()
        }
        if (!isNetworkConnected()) {
            approachConnection()
        }
    }
}

/**
 * When offline, no dialog appears and adFinishedCallback runs at once, so the caller's
 * continuation runs on both paths. The dis argument becomes the dialog's description text.
 */
fun showPremiumDownloadDialog(
    activity: Activity,
    eventName: String,
    paramName: String,
    dis: String,
    adFinishedCallback: () -> Unit
) {
    if (Utils.isNetworkConnected(activity)) {
        val builder = AlertDialog.Builder(activity)
        // Declared before the dialog exists so both click listeners can capture it; they fire only
        // after create() below has assigned it.
        var premiumDialog: AlertDialog? = null
        val view1 =
            LayoutInflater.from(activity).inflate(R.layout.premium_download_dialog, null)
        view1.findViewById<TextView>(R.id.tvTitleDis).setText(dis)
        view1.findViewById<View>(R.id.tvUnloackAll).setOnClickListener {
            PreferenceManager.saveData(activity, "is_for_introscreen", false)
            try {
                // The event name is the paywall string resource followed by eventName. Any
                // exception from logging is swallowed so the subscription screen still opens.
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    activity.javaClass.simpleName,
                    activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.paywall_o_from_) +
                            eventName, Bundle(), false
                )
            } catch (e: Exception) {
            }

            // The trailing lambda is the Intent init block, so the dismiss runs while the intent
            // is being built, before startActivity.
            activity.launchActivity<SubscriptionPurchaseActivity>()
            {
                if (!activity.isFinishing) {
                    premiumDialog?.dismiss()
                }
            }
        }

        // Set up Watch Ad listener
        view1.findViewById<View>(R.id.tvWatchAd).setOnClickListener {
            // The dialog is dismissed before the callback runs, so it is gone before the
            // callback's work starts.
            if (!activity.isFinishing) premiumDialog?.dismiss()
            adFinishedCallback.invoke()

        }
        builder.setView(view1)
        premiumDialog = builder.create()
        if (!activity.isFinishing) {
            premiumDialog?.show()
            premiumDialog?.setCanceledOnTouchOutside(true)
            // The transparent window background lets the inflated layout's own shape show instead
            // of the default dialog frame.
            premiumDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    } else {
        adFinishedCallback.invoke()
    }
}

/**
 * Each call builds a new dialog and registers a new callback for a default network request.
 * onAvailable arrives on a ConnectivityManager thread, which is why the dismiss goes through
 * runOnUiThread.
 */
fun Activity.showNoInternetDialog() {
    noInternetDialog = createNoInternetDialog(this)

    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            this@showNoInternetDialog.runOnUiThread {
                dismissNoInternetDialog()
            }
        }
    }

    // The registration stays active until unregisterNetworkCallback is called with a
    // ConnectivityManager.
    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder().build(),
        networkCallback as ConnectivityManager.NetworkCallback
    )

    if (!isFinishing) {
        noInternetDialog?.show()
        noInternetDialog?.setCanceledOnTouchOutside(true)
        noInternetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/**
 * Returns true only when an active network exists, its capabilities are known, and it uses Wi-Fi,
 * cellular or Ethernet. A network reporting only another transport, such as Bluetooth, returns
 * false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    if (network != null) {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities == null) {
            return false
        } else {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    } else {
        return false
    }
}

/**
 * The IllegalArgumentException raised for a callback that is not registered is logged, not thrown.
 * The flag and the reference are reset even when connectivityManager is null.
 */
fun Activity.unregisterNetworkCallback(connectivityManager: ConnectivityManager?) {
    if (connectivityManager != null) {
        networkCallback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                LoggerMain.e("NetworkCallback", "Callback already unregistered or not registered.")
            }
        }
    }
    tvNoInternetClickedValue = false
    networkCallback = null
}

/**
 * The dialog currently tracked. showNoInternetDialog assigns it, and both the dismiss path and the
 * retry path read it.
 */
private var noInternetDialog: AlertDialog? = null

/**
 * Only builds the dialog; showNoInternetDialog shows it. A tap on the retry text passes through
 * setOnSafeClickListener and then runs retryConnection on the UI thread.
 */
fun createNoInternetDialog(activity: Activity): AlertDialog {
    val dialogBinding = NoInternetDialogBinding.inflate(LayoutInflater.from(activity))
    val builder = AlertDialog.Builder(activity)
    builder.setView(dialogBinding.root)
    dialogBinding.tvNoInternet.setOnSafeClickListener {
        activity.runOnUiThread {
            activity.retryConnection()
        }
    }

    return builder.create()
}

/**
 * Stores "English" and "en" as the translation choice, then fills the text view by reading the
 * name back from preferences.
 */
fun Context.setDefaultLanguage(textView: TextView) {
    PreferenceManager.saveData(this, Constants.TRANSLATE_SELECTED, "English")
    PreferenceManager.saveData(this, Constants.TRANSLATE_SELECTED_CODE, "en")
    textView.text =
        PreferenceManager.getStringData(this, Constants.TRANSLATE_SELECTED, "")
}

/**
 * An empty stored name falls back to the default, so on a first run with nothing stored the view
 * shows English.
 */
fun Context.updateSelectedLanguage(textView: TextView) {
    val translateSelected =
        PreferenceManager.getStringData(this, Constants.TRANSLATE_SELECTED, "")

    if (translateSelected.isEmpty()) {
        setDefaultLanguage(textView)
    } else {
        textView.text =
            PreferenceManager.getStringData(
                this,
                Constants.TRANSLATE_SELECTED,
                ""
            )
    }
}

/**
 * getDrawablevalue
 */
fun Context.getDrawableValue(value: Int): Drawable? {
    return ContextCompat.getDrawable(
        this,
        value
    )
}

/**
 * On Android 10 and later it opens the system internet-connectivity panel; earlier versions fall
 * back to Wi-Fi settings. The panel path checks isFinishing, while the fallback checks that some
 * activity can handle the intent.
 */
fun Activity.approachConnection() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        if (!isFinishing)
            startActivity(panelIntent)
    } else {
        openWiFiSettings()
    }
}

fun Activity.openWiFiSettings() {
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)

    // This check avoids an ActivityNotFoundException on devices that have no Wi-Fi settings
    // screen; in that case it only logs.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        LoggerMain.e(
            "WiFiDialog",
            "No activity found to handle Wi-Fi settings"
        )
    }
}

/**
 * getColorvalue return Int
 */fun Context.getColorValue(value: Int): Int {
    return ContextCompat.getColor(
        this,
        value
    )
}

/**
 * The receiver may be null. A null context skips the network check, and after URL validation
 * nothing is launched. The offline toast comes before URL validation, so an invalid URL while
 * offline still shows the toast. The block lets the caller change the CustomTabsIntent before
 * launch.
 */
fun Context?.redirectUrl(
    url: String?,
    block: (CustomTabsIntent.() -> Unit) = {}
) {

    if (this != null && !isNetworkConnected()) {
        Toast.makeText(
            this,
            this.resources!!.getString(R.string.network_error),
            Toast.LENGTH_SHORT
        ).show()
        return
    }

    // URLUtil.isValidUrl rejects strings without a recognised scheme prefix, so "example.com"
    // returns silently.
    if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
        return
    }
    this?.let {
        // Every launch is logged with its context and URL before the tab opens.
        FirebaseCrashManager.instance.logRedirectionEvents(context = it, url = url)
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.block()
        customTabsIntent.launchUrl(it, Uri.parse(url))
    }

}

fun Context.toastMsg(message:CharSequence)
{
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}

/**
 * A non-empty stored value wins; otherwise the live SDK level is returned as text, for example
 * "33".
 */
fun Context.getDeviceVersion(): String {
    return if (PreferenceManager.getStringData(this, PreferenceKeys.DEVICEVERSION).equals(""))
        "${Build.VERSION.SDK_INT}"
    else
        PreferenceManager.getStringData(
            this,
            PreferenceKeys.DEVICEVERSION
        )
}

/**
 * Falls back to the default time zone id, for example "Europe/Paris", when nothing is stored.
 */
fun Context.getRegionName(): String {
    return if (PreferenceManager.getStringData(this, PreferenceKeys.REGIONNAME).equals(""))
        TimeZone.getDefault().id
    else
        PreferenceManager.getStringData(this, PreferenceKeys.REGIONNAME)
}

/**
 * The fallback reads the package versionName, and the !! throws if the package declares none.
 */
fun Context.getAppVersion(): String {
    return if (PreferenceManager.getStringData(this, PreferenceKeys.APPVERSION).equals(""))
        packageManager.getPackageInfo(
            packageName,
            0
        ).versionName!!
    else
        PreferenceManager.getStringData(
            this,
            PreferenceKeys.APPVERSION
        )
}

/**
 * Only builds the path string under the public Downloads folder; no folder is created here.
 */
fun Context.getSoundPath(): String {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/SelteTra/Sound/"
}

/**
 * Returns the original, untrimmed text when checkStringValue accepts it. For example " a " returns
 * " a ", and " null " returns returnString.
 */
fun checkStringValueReturn(text: String?, returnString: String = ""): String {
    return if (checkStringValue(text)) {
        text!!
    } else {
        returnString
    }
}

/**
 * The trim removes every character at or below a space, which covers control characters too. It
 * then rejects the literal "null" and empty text: "null" and "  " give false, and "x" gives true.
 */
fun checkStringValue(text: String?): Boolean {
    if (text != null) {
        if (text.trim { it <= ' ' } != "null") {
            if (text.trim { it <= ' ' }.isNotEmpty()) {
                return true
            }
        }
    }
    return false
}

/**
 * getSettingId function used to get unique id for Device
 */
fun Context.getSettingId(): String {
    // Returns the same ANDROID_ID value as getDeviceID.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

@SuppressLint("HardwareIds")
fun Context.getDeviceID() :String
{
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

}
/**
 * The reified T resolves the target class at the call site. The init block runs on the intent
 * before startActivity, and options is passed as the activity start options.
 */
inline fun <reified T> Context.launchActivity(
    options: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, options)
}

inline fun <reified T> newIntent(context: Context): Intent = Intent(context, T::class.java)

/**
 * The anonymous TypeToken subclass keeps generic arguments, so fromJson<List<Item>>() returns a
 * typed list. A null receiver gives null, and malformed JSON makes Gson throw.
 */
inline fun <reified T> String?.fromJson(): T? {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

/**
 * A missing stored root path, or one that is "null", gives "". filePath then starts with "/My
 * Photo Keyboard Data/"; a stored "/sdcard/DCIM" gives "/sdcard/DCIM/My Photo Keyboard Data/".
 */
val Context.basicStoragePath: String
    get() {
        return checkStringValueReturn(PreferenceManager.getStringData(this, "app_root_dcim_path"), "")
    }

val Context.filePath: String
    get() {
        return "$basicStoragePath/My Photo Keyboard Data/"
    }

/**
 * filePath already ends in "/", so these getters append without adding a separator. effectFilePath
 * has no trailing slash, stickerFilePath builds on basicStoragePath instead, and
 * aiWallpaperGeneratePath is a fixed relative name.
 */
val Context.diyDefaultFile
    get() = "${filePath}DiyDefaultThemeFile/Default/"

val Context.aiWallpaperGeneratePath
    get() = "My Photo Keyboard"

val Context.diyDefaultTheme
    get() = "${filePath}DiyDefaultTheme/"

val Context.effectFilePath
    get() = "${filePath}effectPack"

val Context.themeDownloadPath
    get() = "${filePath}All Theme Data/"

val Context.diyDefaultBgPath
    get() = "${filePath}DiyDefaultThemeFile/Default/Keyboard_image.jpg"

val Context.diyDefaultThemeFile
    get() = "${filePath}DiyDefaultThemeFile/"

val Context.diyDefaultKeyPath
    get() = "${filePath}DiyDefaultThemeFile/Default/Key/"

val Context.stickerFilePath
    get() = "$basicStoragePath/sticker_pack"

// Kotlin callers use the getter names of the paths above, as plain calls and on a Context.
@JvmName("filePathOf")
fun getFilePath(context: Context): String = context.filePath

/**
 * Both getFilePath overloads would compile to getFilePath(Context), the same JVM signature as the
 * filePath property getter, so each needs its own JvmName.
 */
@JvmName("filePathOfContext")
fun Context.getFilePath(): String = filePath

/**
 * Renamed for the same reason, to avoid clashing with the generated effectFilePath getter; the
 * same holds for themeDownloadPathOf.
 */
@JvmName("effectFilePathOf")
fun getEffectFilePath(context: Context): String = context.effectFilePath

@JvmName("themeDownloadPathOf")
fun getThemeDownloadPath(context: Context): String = context.themeDownloadPath



/**
 * A missing key gives "". getString turns numbers and booleans into text, and a JSON null comes
 * back as "null", which checkStringValueReturn turns into "".
 */
fun JSONObject.getStringFromJson(keyName: String): String {
    return if (this.has(keyName))
        checkStringValueReturn(this.getString(keyName), "")
    else ""

}

fun JSONObject.getStringFromJsonReturn(keyName: String, returnValue: String): String {
    return if (this.has(keyName))
        checkStringValueReturn(this.getString(keyName), returnValue)
    else returnValue

}

/**
 * getBoolean accepts real booleans or the strings "true" and "false", and throws JSONException for
 * other values. A missing key gives false.
 */
fun JSONObject.getBooleanFromJson(keyName: String): Boolean {
    return if (this.has(keyName))
        this.getBoolean(keyName)
    else false
}

/**
 * Null contexts, Application contexts and any other non-activity context, such as a Service, count
 * as destroyed. Only an Activity reports its real isDestroyed state.
 */
fun Context?.isActivityDestroyed(): Boolean {
    if (this == null) {
        return true
    }
    if (this !is Application) {
        if (this is FragmentActivity) {
            return this.isDestroyed
        }
        if (this is Activity) {
            return this.isDestroyed
        }
    }
    return true
}

/**
 * True only for an activity that is neither destroyed nor finishing; null or a non-activity
 * context gives false.
 */
fun Context?.isWindowAttached(): Boolean {
    if (this != null) {
        if (this is FragmentActivity) {
            return !this.isDestroyed && !this.isFinishing
        }
        if (this is Activity) {
            return !this.isDestroyed && !this.isFinishing
        }
    }
    return false
}

/**
 * Tints the image with the given color
 */
fun ImageView.setTintColor(color: Int) {
    // ImageView.setColorFilter(int) applies the colour in SRC_ATOP mode.
    setColorFilter(color)
}

/**
 * Change drawable color
 */
fun Drawable.setTintColor(color: Int) {
    // SRC_IN keeps the drawable's alpha and replaces its colour.
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

}

/**
 * A stored value below 158, such as 0, is overwritten with 158 and the call returns true; later
 * calls read 158 and return false. Values of 158 or more are left unchanged.
 */
fun Context.checkIfVersionUpdated(): Boolean {
    val versionCode = PreferenceManager.getIntData(this, PreferenceKeys.LAST_VERSION_CODE)
    if (versionCode  < 158) {
        PreferenceManager.saveData(this, PreferenceKeys.LAST_VERSION_CODE, 158)
        return true

    }
    return false
}

fun ArrayList<View>.visibleAll() {
    this.forEach { v ->
        v.visible()
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Inverted sense: true hides the view and false shows it.
 */
fun View.goneIf(beVisible: Boolean) {
    if (beVisible) this.gone() else this.visible()
}

/**
 * Shows the view only while the app is not ad-free, and hides it otherwise.
 */
fun View.beVisibleIf(context: Context) {
    if (!StaticMethod.checkIsAppAdFree(context)) this.visible() else this.gone()
}

fun ArrayList<View>.goneAll() {
    this.forEach { v ->
        v.gone()
    }
}

fun ArrayList<View>.visibleAllIf(isvisible: Boolean) {
    this.forEach { v ->
        if (isvisible) {
            v.visible()
        } else {
            v.gone()
        }

    }
}

/**
 * Mirror of visibleAllIf: true hides every view and false shows them.
 */
fun ArrayList<View>.goneAllIf(isvisible: Boolean) {
    this.forEach { v ->
        if (isvisible) {
            v.gone()
        } else {
            v.visible()
        }

    }
}

/**
 * mutate() gives this drawable its own state, so the filter does not tint other drawables loaded
 * from the same resource. It returns null when no drawable is found.
 */
fun Context.changeDrawableColor(icon: Int, newColor: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, icon)
    val mutatedDrawable = drawable?.mutate()
    mutatedDrawable?.colorFilter =
        PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)

    return mutatedDrawable
}


/**
 * JvmOverloads adds a one-argument overload for Java callers. It returns the extension, without
 * the dot, of the first file whose base name matches stFileName case-sensitively, so
 * "keyboard_image.png" gives "png". A missing folder, an empty folder or no match gives "".
 * listFiles order is not guaranteed, so with several matching files any one may be picked.
 */
@JvmOverloads
fun checkAndGetFileExtension(
    filePath: String,
    stFileName: String = "keyboard_image"
): String {
    val directory = File(filePath)

    if (directory.exists()) {
        val files = directory.listFiles()
        if (!files.isNullOrEmpty()) {
            var existingFile: File? = null

            for (file in directory.listFiles()!!) {

                if (file.nameWithoutExtension.equals(stFileName, ignoreCase = false)) {
                    existingFile = file
                    break
                }
            }

            return if (existingFile != null) {
                LoggerMain.e(
                    "Name : ${existingFile.nameWithoutExtension} -- ext : ${existingFile.extension} -- File Path : ${existingFile.absolutePath}"
                )
                existingFile.extension
            } else {
                ""
            }
        }
    }

    return ""
}

/**
 * Returns silently when the activity check or the font id check fails. With a launcher, the result
 * goes to the caller's registered callback; otherwise the activity starts normally. Both paths put
 * the id under the key from R.string.key_font_id.
 */
fun Activity.launchInstaFontPreviewActivity(instaFontId: String, launcher: ActivityResultLauncher<Intent>? = null) {
     if(!isActivityValid() || !com.selrabex.commondata.utils.checkStringValue(instaFontId)) return
        launcher?.let {
            it.launch(
                Intent(this, InstaFontDetailActivity::class.java).apply {
                    putExtra(this@launchInstaFontPreviewActivity.getStringValue(R.string.key_font_id), instaFontId)
                }
            )
        }?: run {
            launchActivity<InstaFontDetailActivity> {
                putExtra(this@launchInstaFontPreviewActivity.getStringValue(R.string.key_font_id), instaFontId)
            }
        }

}

/**
 * Skips when the app is ad-free or offline. "custom_ads" and "interstitial" go to the interstitial
 * loader with that type string, "reward_interstitial" and "both" preload the rewarded
 * interstitial, and "reward" or any other value loads nothing.
 */
fun preloadRewardTypeAds(activity: Activity, actName : String) {
    if(!StaticMethod.checkIsAppAdFree(activity) && Utils.isNetworkConnected(activity))
    {
        val remoteConfig=FirebaseConfig.remoteConfig
        val preloadAdType = remoteConfig.getString("preload_premium_ad_type")
        when(preloadAdType)
        {
            "custom_ads"->
            {
                IntertitialAdLoader.loadAd(activity,"custom_ads",actName,FireBaseLogKey.Admob_Interstitial,false, MainApp.getInstance().firebaseAnalytics)
            }
            "interstitial"->
            {
                IntertitialAdLoader.loadAd(activity,"interstitial",actName,FireBaseLogKey.Admob_Interstitial,false, MainApp.getInstance().firebaseAnalytics)
            }
            "reward_interstitial"->
            {
                RewardedInterstitialAdLoader.loadPreLoadRewardIntAd(activity,
                FirebaseAds.rewardedInterstrial_ID(activity),FirebaseAds.rewardedInterstrial_ID_reLoad(activity),actName,FireBaseLogKey.Ads_rewarded_interstitial, MainApp.getInstance().firebaseAnalytics)
            }
            "reward"->
            {
                // Reward ads are not preloaded
            }
            "both"->
            {
                RewardedInterstitialAdLoader.loadPreLoadRewardIntAd(activity,
                    FirebaseAds.rewardedInterstrial_ID(activity),FirebaseAds.rewardedInterstrial_ID_reLoad(activity),actName,FireBaseLogKey.Ads_rewarded_interstitial, MainApp.getInstance().firebaseAnalytics)
            }
        }

    }
}

fun RecyclerView.scrollToPositionWithCentering(context: Context, position: Int) {
    // The as cast throws ClassCastException if the layout manager is not a LinearLayoutManager.
    val linearLayoutManager = layoutManager as LinearLayoutManager
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // For a box from 0 to 1000 and a view from 300 to 400: middle is 500, view is (700 −
            // 120) / 2 = 290, and the method returns a shift of 210.
            val middle = (boxEnd + boxStart) / 2
            val view = (viewEnd + viewStart - 120) / 2
            return middle - view
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller reads this as milliseconds per pixel, so 30/480 gives 0.0625 ms
            // per pixel on a 480 dpi screen.
            return 30f / displayMetrics.densityDpi
        }

        // Uses the layout manager's direction so the scroller knows which way to move before the
        // target view is laid out.
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return linearLayoutManager.computeScrollVectorForPosition(
                targetPosition
            )
        }
    }



    // The target must be set before startSmoothScroll, which reads it when the scroll begins.
    smoothScroller.targetPosition = position
    linearLayoutManager.startSmoothScroll(smoothScroller)
}
