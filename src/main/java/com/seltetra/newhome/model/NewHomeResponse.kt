/*
 * Models the whole JSON body that Gson parses in one pass: each named key becomes a typed list of
 * item objects, alongside the plain "message" and "status" strings. Several properties differ from
 * their keys (for example "kaomoji" fills kamojiList and "textart" fills textartList), so renaming
 * a property is harmless but changing a @SerializedName string breaks the match with the JSON.
 * Gson matches by key, so the order of the constructor parameters does not matter.
 */
package com.seltetra.newhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewHomeResponse(

    @SerializedName("section_setting")
    val sectionSetting: List<SectionSettingItem>,

    @SerializedName("game_list")
    val gameList: List<GameListItem>,

    @SerializedName("top_creator_theme_list")
    val topCreatorThemeList: List<TopCreatorThemeListItem>,

    @SerializedName("textart")
    val textartList: List<TextArtListItem>,

    @SerializedName("emojimaker")
    val emojiMaker: List<EmojiMakerListItem>,

    @SerializedName("functionality_list")
    val functionalityList: List<FunctionalityListItem>,

    @SerializedName("message")
    val message: String,

    @SerializedName("theme_list")
    val themeList: List<ThemeListItem>,

    @SerializedName("sticker_list")
    val stickerList: List<StickerListItem>,

    @SerializedName("effect")
    val effectList: List<EffectListItem>,

    @SerializedName("subscription")
    val subscription: List<SubscriptionListItem>,

    @SerializedName("wallpaper")
    val wallpaperList: List<WallpaperListItem>,

    @SerializedName("slider_list")
    val sliderList: List<SliderListItem>,

    @SerializedName("kaomoji")
    val kamojiList: List<KamojiListItem>,

    @SerializedName("sound")
    val soundList: List<SoundListItem>,

    @SerializedName("custom_second_sec_list")
    val customSecondSecList: List<CustomSecondSecListItem>,

    @SerializedName("font")
    val fontList: List<FontListItem>,

    @SerializedName("instafont")
    val instafont: List<InstaFontListItem>,

    @SerializedName("gameBanner")
    val gameBanner: List<GameBannerItem>,

    @SerializedName("status")
    val status: String

)
