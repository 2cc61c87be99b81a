/*
 * Manages fancy-font items for the keyboard. It builds its own view model on a new ViewModelStore
 * and observes that model's list through the lifecycle it is given. loadInstaFontData has to run
 * first, because findItemById and getInstaFontWithoutDefaultItems read the cached fontList, which
 * stays empty until the observer fires. applyInstaFontWithDatabase installs a font only when a
 * network is connected, saves its type and id to preferences, and reports through a ResultWrapper.
 * The scroll listener shows or hides a view depending on how far the first row has scrolled off
 * screen.
 */
package com.seltetra.keyboard.instafont

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.checkStringValue
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.visible
import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.seltetra.services.SimpleIME
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.di.createDataBase
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ensureIsOnBackgroundThread
import my.photo.picture.keyboard.keyboard.theme.utils.helper.ResultWrapper
import java.net.UnknownHostException

class InstaFontManager(mContext: Context, private val objLifecycle: Lifecycle) : LifecycleOwner {
    private var viewModel: InstaFontViewModel? = null
    var onFontsScrolled: Boolean = false
    private val context: Context = mContext
    override fun getLifecycle(): Lifecycle = objLifecycle
    private var fontList: MutableList<ItemInstaFont> = mutableListOf()

    init {
        val mViewModelFactory = InstaFontViewModelFactory(createDataBase(mContext))
        // The ViewModelStore is created here and kept nowhere else, so no other owner shares this
        // view model.
        viewModel = ViewModelProvider(ViewModelStore(), mViewModelFactory)[InstaFontViewModel::class.java]
    }

    /**
     * Works on a copy, so the caller's collection is left unchanged, and drops both the "all"
     * entry and the default font id.
     */
    private fun removeDefaultItems(mDataList: Collection<ItemInstaFont>): List<ItemInstaFont> {
        val modifiedList = mutableListOf<ItemInstaFont>()
        modifiedList.addAll(mDataList)
        modifiedList.removeAll { it ->
            it._id == "all" || it._id == context.getStringValue(R.string.default_instafont_id)
        }
        return modifiedList
    }

    fun applyInstaFontWithDatabase(mInstaFontItem: ItemInstaFont, showToast: Boolean, callback: (ResultWrapper<ItemInstaFont>) -> Unit) {
        if (IronSourceUtils.isNetworkConnected(context)) {
            viewModel?.installInstaFont(context, mInstaFontItem, showToast) { result ->
                when {
                    result.isSuccess -> {
                        val font: ItemInstaFont? = result.getOrNull()
                        // The success callback runs inside ensureIsOnBackgroundThread, so callers
                        // should not assume it arrives on the main thread.
                        ensureIsOnBackgroundThread {
                            with(InstaFontHelper) {
                                // If font is null, toString() on the null-safe chain stores the
                                // literal text "null" rather than leaving the preference alone.
                                context.preferenceFancyFontType = font?.itemType.toString()
                                context.preferenceFancyFontId = font?._id.toString()
                            }
                            SimpleIME.isFancyFontDisplay = true

                            // Invoke the callback with the updated item
                            val updatedItem = font?.copy(isFancyFontLoading = true) ?: mInstaFontItem.copy(isFancyFontLoading = true)
                            callback(ResultWrapper.success(updatedItem))
                        }
                    }

                }

                // The when block above only handles success, so failures reach the callback here
                // and run on whatever thread delivered the result.
                result.onFailure { e ->
                    callback(ResultWrapper.failure(e))
                }


            }
        } else {
            // Invoke the callback with a failure result in case of network error
            callback(ResultWrapper.failure(UnknownHostException(context.getStringValue(R.string.network_error))))
        }
    }

    fun findItemById(id: String): ItemInstaFont? {
        // A blank id, or the default id, skips the list search and returns the built-in default
        // item.
        return if (checkStringValue(id) && (id != context.getStringValue(R.string.default_instafont_id))) {
            InstaFontHelper.findItemById(fontList, id)
        } else {
            InstaFontHelper.getDefaultInstaFontItem(context)
        }
    }

    fun getInstaFontWithoutDefaultItems(): List<ItemInstaFont> {
        return removeDefaultItems(fontList)
    }

    fun loadInstaFontData(itemInstaFontResponse: (List<ItemInstaFont>) -> Unit) {
        // Null emissions are ignored, so the last good list stays cached.
        viewModel?.instaFontDataList?.observe(this) { mList ->
            if (mList == null) return@observe
            fontList.clear()
            fontList = mList.toMutableList()
            itemInstaFontResponse(fontList)
        }
        // The fetch starts after the observer is registered, so its result is delivered to the
        // callback above.
        viewModel?.getInstaFontList(context, InstaFontHelper.InstaFontDataController(false, false))
    }

    fun loadOnScrollListener(mView: ConstraintLayout): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Layout managers that are not linear are ignored, and the view keeps its current
                // visibility.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                // Only position 0 is checked. Once another item is first on screen, the view keeps
                // whatever state it had.
                if (firstVisiblePosition == 0) {
                    val firstVisibleView: View? = layoutManager.findViewByPosition(firstVisiblePosition)
                    firstVisibleView?.let {
                        val itemWidth = it.width
                        // Example: with width 200, the threshold is 152. A left edge of -60 gives
                        // 140, so the view is shown; -40 gives 160, so it is hidden. In other
                        // words, the view appears once more than 24% of the first item has
                        // scrolled off the left.
                        val itemVisiblePortion = it.left + itemWidth
                        val desiredVisiblePortion = 0.76F * itemWidth

                        if (itemVisiblePortion <= desiredVisiblePortion) {
                            mView.visible()
                        } else {
                            mView.gone()
                        }
                    }
                }

            }
        }
    }

    @Suppress("WeakerAccess")
    fun selectFancyFonts(instaFontData: ItemInstaFont?, onResponse: (HashMap<Int, String>?) -> Unit) {
        // A null item gives an empty map, never null, so onResponse always receives a map from
        // this path.
        instaFontData?.let {
            InstaFontHelper.initializeInstaFontsUsingFontFile(it.fontData, onResponse)
        } ?: onResponse.invoke(hashMapOf())
    }
}
