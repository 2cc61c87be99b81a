/*
 * Collects the host app's configuration for the game zone library and starts its two screens. Each
 * setter writes its argument into one of the shared utility objects (DataUtils, CallbackUtils,
 * ColorUtils, DrawableUtils, FontUtils) and returns the same builder, so calls can be chained
 * after with(). The builder holds no fields of its own, and every value lives in those objects.
 * The start methods build an Intent for GameZoneMainActivity or GameWebActivity, add
 * FLAG_ACTIVITY_NEW_TASK and launch it from the given context.
 */
package com.selrabex.gamezonelibrary.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import com.selrabex.gamezonelibrary.activity.GameWebActivity
import com.selrabex.gamezonelibrary.activity.GameZoneMainActivity
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DataUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.selrabex.gamezonelibrary.utils.FontUtils
import java.util.ArrayList

class GameZoneBuilder {
    companion object {
        /**
         * Created on the first call to with() and reused after that; since all settings go to the
         * utility objects, every chain writes to the same shared configuration.
         */
        private var instance: GameZoneBuilder? = null
        fun with(): GameZoneBuilder {
            if (instance == null) instance = GameZoneBuilder()
            return instance!!
        }
    }

    fun setAPIData(
        packageName :String,
        base_url: String,
        category_url: String,
        more_data_url: String,
        api_key: String,
        loadImageCallback: ((imageView: ImageView, imageUrl :String,  errorDrawableID :Int) -> Unit)
    ) :GameZoneBuilder {
        // The five strings are stored as given, with no checks, so empty or malformed values reach
        // DataUtils unchanged.
        DataUtils.set_PACKAGE_NAME(packageName)
        DataUtils.set_BASE_URL(base_url)
        DataUtils.set_CATEGORY_DATA_URL(category_url)
        DataUtils.set_MORE_DATA_URL(more_data_url)
        DataUtils.set_AUTHORIZATION_KEY(api_key)

        // Image loading is handed to the host: the callback gets the target ImageView, the URL and
        // a drawable ID to use on failure.
        CallbackUtils.loadImageCallBack = loadImageCallback

        return this
    }

    fun setRequiredItemForMainPageNewGames(neededString :String?) : GameZoneBuilder{
        // The nullable string is passed through unchanged, so a null is stored as null.
        DataUtils.setRequiredItemForMainPageNewGames(neededString)
        return this
    }

    fun startGameZoneMainActivity(context :Context){
        val intent = Intent(context, GameZoneMainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context; without it Android rejects that launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, null)
    }

    fun startPlayGameActivity(context :Context, item: GameModel){
        val intent = Intent(context, GameWebActivity::class.java)
        // The whole GameModel travels as a JSON string under the "GAMEZONE_PLAY_ITEM" key, the
        // same key startPlayGameActivityWithLink uses.
        intent.putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(item))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, null)
    }
    /**
     * Plays a game from a bare link: orientation defaults to "landscape" and name to an empty
     * string, and every other GameModel field takes its constructor default.
     */
    fun startPlayGameActivityWithLink(
        context: Context, gameLink :String,
        gameOrientation :String = "landscape",
        name :String? = ""){
        val intent = Intent(context, GameWebActivity::class.java)
        // The model is serialized the same way as in startPlayGameActivity, so GameWebActivity
        // gets one format from both entry points.
        intent.putExtra("GAMEZONE_PLAY_ITEM", Gson().toJson(
            GameModel(link = gameLink, screenOrientation = gameOrientation, name = name)
        ))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, null)
    }
    /**
     * Builds the same intent startGameZoneMainActivity launches, but returns it without starting
     * it, so the caller decides when to start it.
     */
    fun startGameZoneActivityIntent(context :Context) : Intent {
        return Intent(context, GameZoneMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    fun setIsAdAtPlayButtonClick(value :Boolean): GameZoneBuilder {
        DataUtils.setIsAdAtPlayButtonClick(value)
        return this
    }
    fun setSubscriptionCallback(
        isSubscriptionNeeded :Boolean,
        imageID : Int,
        callback : (isActionClose :String) -> Unit): GameZoneBuilder {
        // Three values are stored in three different objects: the callback in CallbackUtils, the
        // image ID in DrawableUtils and the flag in DataUtils.
        CallbackUtils.subscriptionCallback = callback
        DrawableUtils.setSubscriptionImgID(imageID)
        DataUtils.setIsSubscriptionNeeded(isSubscriptionNeeded)
        return this
    }

    // Call backs
    fun setInterstitialAdCallback(
        callback: (view :Activity, goBack : ()->Unit) -> Unit
    ) :GameZoneBuilder{
        // The callback gets the current Activity and a goBack function that the host can call once
        // it has finished with the ad.
        CallbackUtils.interstitialAdCallBack = callback
        return this
    }
    fun setInterstitialOnBackAdCallback(
        callback: (view :Activity, goBack : ()->Unit) -> Unit
    ) :GameZoneBuilder{
        // Same signature as setInterstitialAdCallback but stored in a separate slot, so the
        // back-navigation ad can be handled differently from the play ad.
        CallbackUtils.interstitialOnBackAdCallBack = callback
        return this
    }
    fun setInterstitialAdLoadCallback(
        loadCallback: (view :Activity) -> Unit
    ) :GameZoneBuilder{
        // Takes only the Activity, with no goBack function.
        CallbackUtils.interstitialAdLoadCallBack = loadCallback
        return this
    }

    fun setBannerNativeAdCallback(
        callback: (view :Activity, frameLayout :FrameLayout, goBack : ()->Unit) -> Unit) :GameZoneBuilder{
        // Also passes a FrameLayout that the host can fill with its banner or native ad view.
        CallbackUtils.nativeBannerAdCallBack = callback
        return this
    }
    fun setEvents(
        eventCallback: (eventName :String, event :String, eventString :String) -> Unit
    ) :GameZoneBuilder{
        // The callback gets three strings for each event: a name, the event and a detail string.
        CallbackUtils.eventCallback = eventCallback
        return this
    }
    fun setError(
        errorCallback: (errorString :String) -> Unit
    ) :GameZoneBuilder{
        // A single error callback replaces any one set earlier, because the slot in CallbackUtils
        // is simply reassigned.
        CallbackUtils.errorCallBack = errorCallback
        return this
    }


    /// Colors  ///
    fun setPlayButtonForRecentTextColor(colorId: Int) : GameZoneBuilder{
        // Color setters store the Int as given; the builder does not check whether it is a
        // resource ID or a color value.
        ColorUtils.playButtonForRecentTextColor = colorId
        return this
    }
    fun setGameCategoryTextTitleColor(colorId: Int) : GameZoneBuilder{
       ColorUtils.gameCategoryTextTitleColor = colorId
        return this
    }
    fun setGameCategoryTextSubTitleColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.gameCategoryTextSubTitleColor = colorId
        return this
    }
    fun setTextSubTitleColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.textSubTitleColor = colorId
        return this
    }
    fun setTextTitleColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.textTitleColor = colorId
        return this
    }

    fun setProgressBarColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.progressBarColor = colorId
        return this
    }

    fun setBackgroundColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.backgroundColor = colorId
        return this
    }
    fun setSecondaryBackgroundColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.secondaryBackgroundColor = colorId
        return this
    }
    fun setStatusBarColor(colorId: Int) : GameZoneBuilder{
        ColorUtils.statusBarColor = colorId
        return this
    }

    /// Images  ///
    fun setCreateShortcutImg(drawableID :Int) : GameZoneBuilder {
        // Some image setters assign a DrawableUtils property directly and others call a setter
        // function on it; the builder treats both alike and returns itself either way.
        DrawableUtils.createShortcutImg = drawableID
        return this
    }
    fun setPlayMoreArrowIcon(drawableID :Int) : GameZoneBuilder {
        DrawableUtils.setPlayMoreIconArrow(drawableID)
        return this
    }
    fun setPlayButtonForIcon(drawableID :Int) : GameZoneBuilder {
        DrawableUtils.setPlayButtonForIcon(drawableID)
        return this
    }
    fun setPlayButtonForRecentIcon(drawableID :Int) : GameZoneBuilder {
        DrawableUtils.playButtonForRecentImg = drawableID
        return this
    }

    fun setActionBarBackgroundImgID(drawableID: Int): GameZoneBuilder {
        DrawableUtils.setActionBarBackgroundImgID(drawableID)
        return this
    }

    fun setBackButtonImg(drawableID: Int): GameZoneBuilder {
        DrawableUtils.backButtonImg = drawableID
        return this
    }

    fun setGameZoneTitleImgID(drawableID: Int): GameZoneBuilder {
        DrawableUtils.gameZoneTitleImgID = drawableID
        return this
    }

    fun setStarImgID(drawableID: Int): GameZoneBuilder {
        DrawableUtils.setStarImgID(drawableID)
        return this
    }
    /// No internet image id
    fun setNoInternetDrawableID (drawableID : Int) :GameZoneBuilder{
        DrawableUtils.noInternetDrawableID = drawableID
        return this
    }
    /// Refresh button image id
    fun setRefreshButtonDrawableID (drawableID : Int) :GameZoneBuilder{
        DrawableUtils.refreshButtonDrawableID = drawableID
        return this
    }
    /// Server error image id
    fun setServerErrorDrawableID (drawableID : Int) :GameZoneBuilder{
        DrawableUtils.serverErrorDrawableID = drawableID
        return this
    }

    fun setImagePlaceHolders (drawableID : ArrayList<Int>?) : GameZoneBuilder {
        // The list may be null, and it is passed on to DrawableUtils as is.
        DrawableUtils.setImagePlaceHolders(drawableID)
        return this
    }

    /// Fonts
    fun setTitleFontStyle(font : Int) :GameZoneBuilder{
        // Font values are passed on as Ints with no checks; FontUtils decides how they are used.
        FontUtils.setTitleFontStyle(font)
        return this
    }
    fun setSubTitleSemiBoldFontStyle(font : Int) :GameZoneBuilder{
        FontUtils.setSubTitleSemiBoldFontStyle(font)
        return this
    }
    fun setSubTitleRegularFontStyle(font : Int) :GameZoneBuilder{
        FontUtils.setSubTitleRegularFontStyle(font)
        return this
    }

}
