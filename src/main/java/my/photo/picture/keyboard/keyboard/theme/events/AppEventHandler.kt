/*
 * Sends analytics events to Firebase Analytics through one shared handler. Callers first run
 * setFirebaseEvents, which binds the Firebase instance and fills a table that maps screen, adapter
 * and dialog class names to short prefixes. Until then every log call does nothing, because the
 * analytics reference stays null. The log methods clean event names by trimming and by turning
 * spaces and commas into underscores, and they treat the 40-character ceiling differently: one
 * drops oversized names, one truncates them, one does not check. Each log method catches any
 * exception and reports it through Logger instead of throwing.
 */
package my.photo.picture.keyboard.keyboard.theme.events

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.annotation.Size

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import my.photo.picture.keyboard.keyboard.theme.base.utils.Logger

import org.json.JSONObject

class AppEventHandler {

    companion object {
        /**
         * Backing field for the lazily created shared handler; the fast path in getInstance reads
         * it without taking the lock.
         */
        private var handler: AppEventHandler? = null

        val instance: AppEventHandler
            /**
             * Renaming the getter avoids a JVM signature clash with the getInstance() function
             * below, since the property's default getter would also be named getInstance; Java
             * code sees it as instance().
             */
            @JvmName("instance") get() = getInstance()

        fun getInstance(): AppEventHandler {
            // Double-checked creation: the second null check inside the lock stops two threads
            // that both saw null from each building a handler.
            return handler ?: synchronized(this) {
                handler ?: AppEventHandler().also { handler = it }
            }
        }
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val activityNameMap: HashMap<String, String> = HashMap()

    /**
     * Must run before any logging, and returns this so it can be chained off getInstance().
     * Calling it again rebinds Firebase and rewrites the same table entries with the same values.
     */
    fun setFirebaseEvents(
        mContext: Context,
        mixPanelToken: String
    ): AppEventHandler {
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        initActivityNames()
        return this
    }

    // Maps a screen or component name to its short event prefix; unknown names pass through unchanged
    fun String.trimActivityName(): String {
        return activityNameMap[this] ?: this
    }

    /**
     * Keys are simple class names. The values become event-name prefixes and parameter values in
     * logFirebaseEventsMessages, and names missing from this table pass through whole.
     */
    fun initActivityNames() {
        activityNameMap["ListOnlineThemeActivity"] = "home_act"
        activityNameMap["NewThemeDetailsActivity"] = "th_d_act"
        activityNameMap["AboutUsActivity"] = "about_act"
        activityNameMap["CommunityGuideActivity"] = "comm_gui_act"
        activityNameMap["CorruptedActivity"] = "corr_act"
        activityNameMap["DiyActivity"] = "diy_act"
        activityNameMap["DiyThemeListActivity"] = "diy_thm_act"
        activityNameMap["FontActivity"] = "font_act"
        activityNameMap["FontSizeActivity"] = "font_s_act"
        activityNameMap["GuidePermissionActivity"] = "gui_per_act"
        activityNameMap["HelpActivity"] = "help_act"
        activityNameMap["InstaFontDetailActivity"] = "ins_f_d_act"
        activityNameMap["JuckFileActivity"] = "juck_f_act"
        activityNameMap["KeyboardHeightActivity"] = "kb_hei_act"
        activityNameMap["KeyboardOpenDiyTestActivity"] = "kb_o_diyt_act"
        activityNameMap["LanguagesListActivity"] = "lan_li_act"
        activityNameMap["MobileBoosterActivity"] = "mob_boost_act"
        activityNameMap["OpenLanguageDialogActivity"] = "op_lan_di_act"
        activityNameMap["PreferenceActivity"] = "pref_act"
        activityNameMap["SplashScreenActivity"] = "spl_act"
        activityNameMap["VoiceInputInstallationActivity"] = "voi_in_act"
        activityNameMap["VoiceTypingLangListActivity"] = "voi_ty_lan_act"
        activityNameMap["TranslatorDialogActivity"] = "tran_di_act"
        activityNameMap["ContactListActivity"] = "cont_li_act"
        activityNameMap["TranslatorActivity"] = "tra_act"
        activityNameMap["BrowserSearchActivity"] = "br_sr_act"
        activityNameMap["CategoryItemActivity"] = "cat_it_act"
        activityNameMap["DownloadCommunityThemeActivity"] = "dwn_com_t_act"
        activityNameMap["EditProfileActivity"] = "edit_pr_act"
        activityNameMap["EffectListActivity"] = "eff_li_act"
        activityNameMap["KamojiActivity"] = "kamoji_act"
        activityNameMap["KamojiCategoryActivity"] = "kamoji_ca_act"
        activityNameMap["MySettingActivity"] = "set_act"
        activityNameMap["NewSearchActivity"] = "search_act"
        activityNameMap["OnlineSoundListActivity"] = "onli_so_li_act"
        activityNameMap["TextArtActivity"] = "text_art_act"
        activityNameMap["TextArtDetailActivity"] = "text_art_d_act"
        activityNameMap["ViewUserProfileActivity"] = "view_u_pr_act"
        activityNameMap["AllThemeFragment"] = "all_thm_frg"
        activityNameMap["CategoryFragment"] = "cat_frg"
        activityNameMap["CommunityDataFragment"] = "comm_d_frg"
        activityNameMap["CommunityFragment"] = "comm_frg"
        activityNameMap["MainProfileFragment"] = "main_p_frg"
        activityNameMap["SoundListFragment"] = "so_li_act"
        activityNameMap["ThemeFragment"] = "thm_frg"
        activityNameMap["SubscriptionPurchaseActivity"] = "sub_pur_act"
        activityNameMap["LocalizationActivity"] = "loc_act"
        activityNameMap["FragHome"] = "frag_home"
        activityNameMap["UnsplashWallpaperImageActivity"] = "uns_wa_i_act"

        activityNameMap["BackgroundThemeAdapter"] = "bac_thm_adp"
        activityNameMap["CustomThemeAdapter"] = "cus_thm_adp"
        activityNameMap["EffectListDIYAdapter"] = "eff_li_di_adp"
        activityNameMap["FontThemeAdapter"] = "font_thm_adp"
        activityNameMap["KeypadLangListAdapter"] = "key_lan_li_adp"
        activityNameMap["KeyThemeAdapter"] = "key_thm_adp"
        activityNameMap["MyDownloadedThemeAdapter"] = "mydwn_thm_adp"
        activityNameMap["MyThemeAdapter"] = "mthm_adp"
        activityNameMap["EffectlistAdapter"] = "eff_li_adp"

        activityNameMap["BackgroundThemeFragment"] = "bac_thm_frg"
        activityNameMap["MainStoreFragment"] = "main_st_frg"
        activityNameMap["MyThemeFragment"] = "mthm_frg"
        activityNameMap["SimpleIME"] = "sim_ime"

        activityNameMap["WAStickerDetailInfoActivity"] = "wa_sti_di_act"
        activityNameMap["WAStickerDownloadedDetailActivity"] = "wa_sti_dd_act"
        activityNameMap["WADownloadedStickerAdapter"] = "wa_ds_act"
        activityNameMap["WAStickerOnlineFragment"] = "wa_sti_o_frg"

        activityNameMap["LoginDialog"] = "login_di"
        activityNameMap["ThemeUploadDialog"] = "thm_up_di"
        activityNameMap["UCropActivity"] = "ucrop_act"

        activityNameMap["ExitDialog"] = "exit_dialog"
        activityNameMap["ThemeDialog"] = "theme_dialog"
        activityNameMap["KeyThemeFragment"] = "Key_thm_frg"
        activityNameMap["FontThemeFragment"] = "font_thm_frg"
        activityNameMap["EffectThemeFragment"] = "eff_thm_frg"
        activityNameMap["OnBoardingActivity"] = "on_b_act"
        activityNameMap["ThemesAdapter"] = "th_adp"
        activityNameMap["PermissionsActivity"] = "per_act"
        activityNameMap["GuideMeActivity"] = "guide_kbd_act"
        activityNameMap["AllSetDoneOnboardingActivity"] = "set_done_act"
        activityNameMap["OnBoardingEnableSwitchKeyboardActivity"] = "en_kbd_act"
        activityNameMap["CallEndActivity"] = "caller_act"
        activityNameMap["EnableCallerHintActivity"] = "en_call_hint_act"
        activityNameMap["OnBoardingEnableKeyboardActivity"] = "en_kbd_act"
        activityNameMap["OnBoardingSwitchKeyboardActivity"] = "sw_kbd_act"
        activityNameMap["UnsplashPickerActivity"] = "un_pick_act"
        activityNameMap["AppLovinFullscreenActivity"] = "applovin_act"
        activityNameMap["CallerSettingActivity"] = "call_set_act"
        activityNameMap["ImageGenerateResultActivity"] = "img_gen_res_act"
        activityNameMap["FullWallpaperActivity"] = "wall_dtl_act"
        activityNameMap["GeneratedImageActivity"] = "gen_img_act"
        activityNameMap["ImageGenerateActivity"] = "img_gen_act"
    }

    /**
     * Always false here, so each branch guarded by it is skipped: the Log.e debug output, logging
     * under the raw name, and the size_error report.
     */
    fun getFlavour(): Boolean {
        return false
    }

    private fun addEventParameters(eventName: String, paramName: String, paramValue: String) {
        val jsonObject = JSONObject()
        jsonObject.put("parameter", paramName)
        jsonObject.put("parameter_value", paramValue)
    }

    fun logFirebaseEventsBundleMessages(@Size(min = 1, max = 40) eventName0: String, mBundle: Bundle) {
        try {
            // Example: " Home Click, Now" is trimmed, then becomes home_click__now, because the
            // comma and the space after it each turn into an underscore. No length check is made
            // in this method.
            var eventName =
                eventName0.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)

            if (getFlavour()) {
                // In this branch Firebase receives the raw name, while only the normalized name is
                // printed.
                firebaseAnalytics?.logEvent(eventName0, mBundle)
                Log.e("EVENTS", "$eventName $mBundle")
            } else {
                firebaseAnalytics?.logEvent(eventName, mBundle)
            }
        } catch (e: Exception) {
            Logger.e("EVENTS", "exception logFirebaseEventsBundleMessages: $e")
        }
    }

    /**
     * Builds the event name as the mapped prefix of actName followed by eventName0. It sends one
     * parameter named paramName0, whose value is again the mapped actName rather than any value
     * supplied by the caller.
     */
    fun logFirebaseEventsMessages(
        @Size(min = 1, max = 40) eventName0: String,
        @Size(min = 0, max = 40) paramName0: String,
        @Size(min = 0, max = 40) actName: String,
        removeExtraSpecifierToUnderScore: Boolean = true,
        ignoreMixPanelEvent: Boolean = false
    ) {
        try {
            val trimActName = actName.trimActivityName()
            // Example: actName FontActivity and eventName0 _open give font_act_open, which is 13
            // characters and passes the check below; an unmapped actName is used whole and can
            // push the total past 40.
            val combinedEventName = trimActName + eventName0

            // The length is measured on the raw combination, before trimming and replacements.
            if (combinedEventName.length <= 40) {
                // Unlike the parameter name and value, the event name keeps its original case.
                val eventName = combinedEventName.trim().replace(" ", "_").replace(",", "_")
                val paramName = paramName0.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)
                // With the flag on, the value is also trimmed and slashes become underscores; with
                // it off only lowercasing applies. FontActivity yields font_act either way.
                val paramValueNew = if (removeExtraSpecifierToUnderScore) {
                    actName.trimActivityName().trim().replace(" ", "_").replace(",", "_").replace("/", "_").lowercase(Locale.ROOT)
                } else {
                    actName.trimActivityName().lowercase(Locale.ROOT)
                }

                val mBundle = Bundle()
                mBundle.putString(paramName, paramValueNew)

                if (getFlavour()) {
                    Log.e("EVENTS", "$eventName $paramName $paramValueNew")
                }
                firebaseAnalytics?.logEvent(eventName, mBundle)
                if (!ignoreMixPanelEvent) {
                    addEventParameters(eventName, paramName, paramValueNew)
                }
            } else {
                if (getFlavour()) {
                    val eventName =
                        combinedEventName.trim().replace(" ", "_").replace(",", "_")
                    val paramName =
                        paramName0.trim().replace(" ", "_").replace(",", "_").lowercase(Locale.ROOT)
                    val mBundle = Bundle()
                    mBundle.putString("more_than_character", eventName)
                    Log.e("EVENTS", "size_error MORE_THAN_CHARACTER $eventName")
                    firebaseAnalytics?.logEvent("size_error", mBundle)
                    if (!ignoreMixPanelEvent) {
                        addEventParameters("size_error", paramName, eventName)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("EVENTS", "exception logFirebaseEventsMessages: $e")
        }
    }

    /**
     * actName is not read. The event name is cleaned and cut to 40 characters, and the caller's
     * bundle is sent unchanged.
     */
    fun logFirebaseEventsMessagesNewModel(
        actName: String, @Size(min = 1, max = 40) eventName0: String, mBundle: Bundle = Bundle(), ignoreMixPanelEvent: Boolean = false
    ) {
        try {
            // This JSON copy of the bundle's string values is used only for the debug log line.
            val mJsonObject = JSONObject()
            val mKeySet: Set<String> = mBundle.keySet()

            if (mKeySet.isNotEmpty()) {
                for (key in mKeySet) {
                    mJsonObject.put(key, mBundle.getString(key))
                }
            }

            // Example: a 45-character name is normalized and then cut to its first 40 characters,
            // while names of 40 or fewer are only normalized. Lowercasing before the replacements
            // gives the same result as the order used in the other methods.
            val eventName = if (eventName0.length > 40) {
                eventName0.trim().lowercase(Locale.ROOT).replace(" ", "_").replace(",", "_")
                    .substring(0, 40)
            } else {
                eventName0.trim().lowercase(Locale.ROOT).replace(" ", "_").replace(",", "_")
            }

            if (getFlavour()) {
                Log.e("EVENTS", "$eventName $mJsonObject")
            }
            firebaseAnalytics?.logEvent(eventName, mBundle)

        } catch (e: Exception) {
            Logger.e("EVENTS", "exception logFirebaseEventsMessages: $e")
        }
    }
}
