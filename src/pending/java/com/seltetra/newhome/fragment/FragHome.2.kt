package com.seltetra.newhome.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.seltetra.activities.OnlineSoundListActivity
import com.seltetra.activities.TextArtActivity
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.newhome.model.NewHomeResponse
import kotlin.jvm.internal.Ref
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

abstract class FragHome : Fragment() {

    /**
     * Taken from FragHome::class, not the runtime class, so every subclass logs its events under
     * the tag "FragHome".
     */
    private val ACT: String = FragHome::class.java.simpleName

    fun handleRedirect(
        activityName: String,
        response: NewHomeResponse,
        eventKey: String,
        title: String
    ) {

    }

    /**
     * Implements the four-argument function type so an instance can be handed over wherever a
     * click lambda is expected. Only type "click" acts; any other type returns without navigating
     * or logging.
     */
    private class FragHomeSubscriptionClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(
                pos,
                eventType,
                type,
                redirectTypePosition
            )
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            // pos indexes the list before type is checked, so an out-of-range pos throws
            // IndexOutOfBoundsException even for calls that would do nothing.
            val item = response.subscription[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                // A non-empty redirectLink takes priority over the in-app screen. Null or empty
                // falls back to the subscription purchase screen.
                if (!redirectionLink.isNullOrEmpty()) {
                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    // Written before startActivity, so the flag already reads false when
                    // SubscriptionPurchaseActivity starts.
                    PreferenceManager.saveData(
                        frgHome.activity,
                        "is_for_introscreen",
                        false
                    )
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, SubscriptionPurchaseActivity::class.java)
                    context.startActivity(intent, null)
                }
                // Logged after either branch has started its activity. The event name is the
                // home_i_click_ string with eventType appended directly, with no separator.
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    private class FragHomeSoundClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.soundList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, OnlineSoundListActivity::class.java)
                    // Both the extra key and its value come from string resources, so a reader of
                    // this extra must use the same R.string.event_name key.
                    intent.putExtra(
                        frgHome.getString(R.string.event_name),
                        frgHome.getString(R.string.home_i_click_sound)
                    )
                    context.startActivity(intent, null)
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    private class FragHomeInstaFontClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.instafont[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    // Saved before slider_sticker_data is called, so the flag is already true when
                    // that call runs.
                    PreferenceManager.saveData(
                        frgHome.requireActivity().toSafeContext(),
                        "isForInstaFont",
                        true
                    )
                    ListOnlineThemeActivity.act.slider_sticker_data()
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    private class FragHomeTextArtClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            // Same flow as the other listeners: an external link opens through ACTION_VIEW,
            // otherwise TextArtActivity opens. Both paths are followed by the click event.
            val item = response.textartList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {
                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    val context: Context = frgHome.requireActivity()
                    val intent = Intent(context, TextArtActivity::class.java)
                    context.startActivity(intent, null)
                }
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                    frgHome.ACT,
                    frgHome.getString(R.string.home_i_click_).toString() + eventType
                )
            }
        }
    }

    private class FragHomeEmojiMakerClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(pos, eventType, type, redirectTypePosition)
        }

        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.emojiMaker[pos]
            if (type != "click") {
                val redirectionLink = item.redirectLink
                FirebaseCrashManager.instance.logRedirectionEvents(
                    frgHome.requireContext(),
                    redirectionLink
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(redirectionLink)
                frgHome.startActivity(intent)
            }
            // Sits outside the type check, so this event is logged for every call, whatever the
            // type.
            AppEventHandler.instance.logFirebaseEventsMessagesNewModel(
                frgHome.ACT,
                frgHome.getString(R.string.home_i_click_).toString() + eventType
            )
        }
    }

    private class FragHomeFunctionalityClickListener(
        private val response: NewHomeResponse,
        private val frgHome: FragHome,
        // Captured mutable value of the enclosing scope, read at click time
        private val eventKeyRef: Ref.ObjectRef<String>,
    ) : (Int, String, String, Int) -> Unit {
        override fun invoke(pos: Int, eventType: String, type: String, redirectTypePosition: Int) {
            onItemClick(
                pos,
                eventType,
                type,
                redirectTypePosition
            )
        }

        /**
         * Unlike the other listeners, this one logs no analytics event itself. A null or empty
         * link goes to handleRedirect with eventType passed as its title argument.
         */
        fun onItemClick(pos: Int, eventType: String, type: String, position: Int) {
            val item = response.functionalityList[pos]
            if (type == "click") {
                val redirectionLink = item.redirectLink
                if (!redirectionLink.isNullOrEmpty()) {

                    FirebaseCrashManager.instance.logRedirectionEvents(
                        frgHome.requireContext(),
                        redirectionLink
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectionLink)
                    frgHome.startActivity(intent)
                } else {
                    // eventKeyRef.element is read here, at click time, so a value the enclosing
                    // scope assigned after building this listener is the one passed.
                    frgHome.handleRedirect(
                        item.activityName,
                        response,
                        eventKeyRef.element,
                        eventType,
                    )
                }
            }
        }
    }
}
