package com.seltetra.newhome.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.seltetra.activities.EffectListActivity
import com.seltetra.activities.KamojiActivity
import com.seltetra.activities.NewThemeDetailsActivity
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.newhome.model.EffectListItem
import com.seltetra.newhome.model.GameListItem
import com.seltetra.newhome.model.KamojiListItem
import com.seltetra.newhome.model.NewHomeResponse
import com.seltetra.newhome.model.StickerListItem
import com.seltetra.newhome.model.ThemeItem
import com.seltetra.utility.checkStringValue
import com.seltetra.utility.gameClick
import com.seltetra.whatsappsticker.activities.WAStickerDetailInfoActivity
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

class FragHome : Fragment() {

    /**
     * redirectLink picks the screen; item is not read here. clickType and type are joined onto the
     * home_i_click_ prefix to build the trailing event name.
     */
    private fun handleRedirect(redirectLink: String, item: Any, type: String?, clickType: String) {
        when (redirectLink) {
            "font" -> {
                activity?.let {
                    val intent = Intent(it, EffectListActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_font)
                    )
                    startActivity(intent)
                }
            }
            "game" -> {
                val gId = "0"
                val gLink = ""
                val gOrientation = "0"
                // The game branch passes fixed arguments: id "0", empty link, orientation "0" and
                // empty name. It reads nothing from item.
                gameClick(requireActivity(), gId, gLink, gOrientation, "", ACT)
                // The game branch logs two events: this one ending in "_coinmaster", and the
                // shared one logged after the when.
                val eventName = "${getString(R.string.home_i_click_)}${clickType}_coinmaster"
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
            }
            "keyboard" -> {
                // The keyboard screen opens only when the stored TYPE_KEYBOARD_SET equals
                // KEY_ACTUAL_THEME. Any other value, including none stored, shows the prime pop-up
                // instead.
                if(PreferenceManager.getString(requireContext(),PreferenceKeys.TYPE_KEYBOARD_SET)==KEY_ACTUAL_THEME){
                    startActivity(Intent(requireActivity(), OurPhotoKeyboardActivity::class.java))
                }else{
                    PrimeDialogClass().primePopUpSliderCurrent(requireContext(),requireActivity(),getString(R.string.home_i_click_) + clickType)
                }

            }
            "sticker" -> {
                activity?.let {
                    val intent = Intent(it, StickerCategoriesActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_sticker)
                    )
                    startActivity(intent)
                }
            }
            "theme" -> {
                activity?.let {
                    val intent = Intent(it, ThemeCategoriesActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_theme)
                    )
                    startActivity(intent)
                }

            }
            "wallpaper" -> {
                activity?.let {
                    val intent = Intent(it, WallCatActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_wallpaper)
                    )
                    startActivity(intent)
                }

            }
            "video_library" -> {
                activity?.let {
                    val intent = Intent(it, VideoListActivity::class.java)
                    intent.putExtra(
                        getString(R.string.event_name),
                        getString(R.string.home_i_click_video_library)
                    )
                    startActivity(intent)
                }

            }
            "video_editor" -> {
                videoEditorDialog(requireActivity(), getString(R.string.home_i_click_video_editor) + clickType)
            }
            "video_download" -> {
                activity?.let {
                    val intent = Intent(it, SimpleWebPage::class.java)
                    val url = PreferenceHelper.getString("individual_link").toString()
                    intent.putExtra("url", url)
                    intent.putExtra("isBottomBar", true)
                    startActivity(intent)
                }

            }

            "kamoji" -> {
                activity?.let {

                    // When no network is available nothing opens, but the trailing event is still
                    // logged.
                    if (requireContext().isNetworkAvailable()) {
                        val intent = Intent(it, KamojiActivity::class.java)
                        intent.putExtra(getString(R.string.event_name),
                            getString(R.string.home_i_click_kamoji)
                        )
                        startActivity(intent)
                    }
                }
            }

            "gif" -> {
                activity?.let {
                    // This is the same network gate as for kamoji: offline taps do nothing visible
                    // but are still logged.
                    if (requireContext().isNetworkAvailable()) {
                        val intent = Intent(it, GifListActivity::class.java)
                        intent.putExtra(getString(R.string.event_name),
                            getString(R.string.home_i_click_gif)
                        )
                        startActivity(intent)
                    }
                }
            }
        }
        // This event is logged for every redirectLink, including values no branch matches and
        // "kamoji"/"gif" taps made while offline, where nothing opens. A null type is interpolated
        // as the text "null". For example, clickType "top" with type null gives the prefix string
        // followed by "topnull".
        val eventName = "${getString(R.string.home_i_click_)}$clickType$type"
        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
    }


    /**
     * Each callback receives (index, eventType, type, subIndex) and captures this responseData.
     * Indices are read against the lists of this response, and an index outside a list throws
     * IndexOutOfBoundsException.
     */
    fun clickHandler(binding: Any, responseData: NewHomeResponse) {
        val listFontClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val fontItem = responseData.fontList[index]
                when (type) {
                    "click" -> {
                        // A non-empty redirectLink opens as an external ACTION_VIEW intent and is
                        // recorded through logRedirectionEvents. A null or empty link falls back
                        // to the in-app font screen.
                        if (fontItem.redirectLink?.isNotEmpty() == true) {
                            val thURL = fontItem.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            // ACT is passed as type, so the logged name is prefix + eventType +
                            // ACT.
                            handleRedirect("font", responseData.fontList[index], ACT, eventType)
                        }
                    }
                }
            }
        }

        val listGameClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val game: GameListItem = responseData.gameList[index]
                when (type) {
                    "click" -> {
                        gameClick(
                            requireActivity(),
                            game.gamesid,
                            game.link,
                            game.screenOrientation,
                            game.name,
                            ACT
                        )
                        // The event name includes the game's name from the response, so each game
                        // logs under its own event.
                        val eventName = "${getString(R.string.home_i_click_)}${eventType}_${game.name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        val themeClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                // index selects a theme group and subIndex selects the theme inside that group's
                // theme list. Both must be in range.
                val themeList: ArrayList<ThemeItem> = responseData.themeList[index].theme
                when (type) {
                    "click" -> {
                        // The flag is stored before the detail screen starts, so it is already set
                        // when that screen opens.
                        PreferenceManager.saveData(requireActivity(),PreferenceKeys.THEME_FROM_FIREBASE,true)
                        val intent = Intent(
                            requireActivity(),
                            NewThemeDetailsActivity::class.java
                        ).apply {
                            // If serialization fails or yields a string that checkStringValue
                            // rejects, the "item" extra is left out. The screen still opens with
                            // only "name".
                            try {
                                val jsonInString = Gson().toJson(themeList[subIndex])
                                if (jsonInString.checkStringValue()) {
                                    putExtra("item", jsonInString)
                                }
                            } catch (e: Exception) {
                            }
                            // This line sits outside the try, so an out-of-range subIndex still
                            // throws here.
                            putExtra("name", themeList[subIndex].name)
                        }
                        requireActivity().startActivity(intent)
                        val eventName =
                            "${getString(R.string.home_i_click_)}${eventType}_${themeList[subIndex].name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }

                    else -> {
                        // Any type other than "click" is passed on as a theme fragment type.
                        // Neither index nor subIndex is used in that case.
                        ListOnlineThemeActivity.act.openThemeFragmentWithType(
                            type
                        )
                    }
                }
            }
        }

        val stickerClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val item: StickerListItem = responseData.stickerList[index]
                when (type) {
                    "click" -> {
                        // The flag is set before the sticker detail screen is launched. Only the
                        // sticker's name is passed to it.
                        PreferenceManager.saveData(requireActivity(),PreferenceKeys.STICKER_FROM_FIREBASE,true)
                        val `in` = Intent(
                            requireActivity(),
                            WAStickerDetailInfoActivity::class.java
                        ).apply {
                            putExtra("name", item.name)
                        }
                        requireActivity().startActivity(`in`)
                        val eventName = "${getString(R.string.home_i_click_)}${eventType}_${item.name}"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        // The "PP" hooks take no arguments and act on the list activity through its static act
        // reference.
        val ClickEvent12 = object : () -> Unit {
            override fun invoke() {
                ListOnlineThemeActivity.act.slider_sticker_data()
            }
        }

        val ClickEvent13 = object : () -> Unit {
            override fun invoke() {
                // 2 is passed as the fragment selector to setFragmentData.
                ListOnlineThemeActivity.act.setFragmentData(2)
            }
        }


        val ClickEvent14 = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                // This callback ignores index and subIndex. type is used as the redirect key, and
                // type null makes the logged event end in "null".
                handleRedirect(type , responseData, null, eventType)
            }
        }

        val exListClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val item: KamojiListItem = responseData.kamojiList.get(index)
                when (type) {
                    "click" -> {
                        // A null or empty redirectLink opens KamojiActivity with no extras.
                        if (item.redirectLink?.isNotEmpty() == true) {
                            val thURL = item.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                requireActivity(),
                                KamojiActivity::class.java
                            ).apply {

                            }
                            requireActivity().startActivity(intent)

                        }
                        // Here the event is logged only for "click", and only the eventType is
                        // added to the prefix.
                        val eventName = "${getString(R.string.home_i_click_)}$eventType"
                        AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
                    }
                }
            }
        }

        val exClick = object : (Int, String, String, Int) -> Unit {
            override fun invoke(index: Int, eventType: String, type: String, subIndex: Int) {
                onItemClick(index, eventType, type, subIndex)
            }

            fun onItemClick(index: Int, eventType: String, type: String, subIndex: Int) {
                val item: EffectListItem = responseData.effectList.get(index)
                when (type) {
                    "click" -> {
                        if (item.redirectLink?.isNotEmpty() == true) {
                            val thURL = item.redirectLink
                            FirebaseCrashManager.getInstance()
                                .logRedirectionEvents(requireContext(), thURL)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(thURL)
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                requireActivity(),
                                EffectListActivity::class.java
                            ).apply {
                                putExtra(
                                    getString(R.string.event_name),
                                    getString(R.string.home_i_click_effect)
                                )
                            }
                            requireActivity().startActivity(intent)
                        }
                    }
                }
                // Logged for every action type, not only clicks
                val eventName = "${getString(R.string.home_i_click_)}$eventType"
                AppEventHandler.instance.logFirebaseEventsMessagesNewModel(ACT, eventName)
            }
        }


        // Both LayoutHomeSecondBinding and LayoutHomeFGiftBinding share the game callback.
        // LayoutHomeFirstBinding sets clickHandler, while the other layouts set ClickEvent. A
        // binding of any other type gets no handler.
        when (binding) {
            is LayoutHoriFontListBinding -> binding.ClickEvent = listFontClick
            is LayoutHomeSecondBinding -> binding.ClickEvent = listGameClick
            is LayoutHomeFirstBinding -> binding.clickHandler = ClickEvent14
            is LayoutHomeFGiftBinding -> binding.ClickEvent = listGameClick
            is LayoutHoriTimeStickerListBinding -> {
                binding.ClickEvent = stickerClick
                binding.ClickEventPP = ClickEvent12
            }
            is LayoutHoriThemeListBinding-> {
                binding.ClickEvent = themeClick
                binding.ClickEventPP = ClickEvent13
            }
            is LayoutHomeThirdBinding -> {
                binding.ClickEvent = ClickEvent14
            }
            is LayoutKamojiListBinding -> {
                binding.ClickEvent = exListClick
            }
            is LayoutEffectListBinding -> {
                binding.ClickEvent = exClick
            }

        }
    }


}
