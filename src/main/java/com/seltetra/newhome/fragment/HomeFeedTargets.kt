// The home feed's redirect targets that FragHome names. VideoListActivity and videoEditorDialog are plain
// stand-ins: the app holds no video library or editor.
package com.seltetra.newhome.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.seltetra.MainApp
import com.seltetra.activities.DiyActivity
import com.seltetra.inapp.paywallRedirection
import com.seltetra.view.MyBrowser
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/** The stored TYPE_KEYBOARD_SET value that lets the home feed's "keyboard" link open the photo keyboard. */
const val KEY_ACTUAL_THEME = "actual_theme"

/** The home feed's "keyboard" link: the photo keyboard maker. */
typealias OurPhotoKeyboardActivity = DiyActivity

/** The prime pop-up: the app's paywall route, under the tapped link's event name. */
class PrimeDialogClass {
    fun primePopUpSliderCurrent(context: Context, activity: Activity, eventName: String) {
        activity.paywallRedirection(eventName)
    }
}

/** Settings the home feed reads without a context of its own. */
object PreferenceHelper {
    fun getString(key: String): String? = PreferenceManager.getStringData(MainApp.getInstance(), key)
}

/** The "video_download" link: the page at extra "url" in a web view. */
class SimpleWebPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.webViewClient = MyBrowser(this)
        setContentView(web)
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
    }
}

/** Stand-in: the app holds no video library; the screen says there is nothing to show. */
class VideoListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_no_data_found_layout)
    }
}

/** Stand-in: the app holds no video editor; the dialog says there is nothing to show. */
fun videoEditorDialog(activity: Activity, eventName: String) {
    AlertDialog.Builder(activity).setMessage(R.string.no_data_found).setPositiveButton(R.string.ok, null).show()
}

/** Click hooks of the home feed's rows, under the names FragHome.clickHandler sets. */
open class HomeSectionHooks { var ClickEvent: ((Int, String, String, Int) -> Unit)? = null }
class LayoutHomeFirstBinding { var clickHandler: ((Int, String, String, Int) -> Unit)? = null }
class LayoutHomeSecondBinding : HomeSectionHooks()
class LayoutHomeThirdBinding : HomeSectionHooks()
class LayoutHomeFGiftBinding : HomeSectionHooks()
class LayoutHoriFontListBinding : HomeSectionHooks()
class LayoutKamojiListBinding : HomeSectionHooks()
class LayoutEffectListBinding : HomeSectionHooks()
class LayoutHoriTimeStickerListBinding : HomeSectionHooks() { var ClickEventPP: (() -> Unit)? = null }
class LayoutHoriThemeListBinding : HomeSectionHooks() { var ClickEventPP: (() -> Unit)? = null }
