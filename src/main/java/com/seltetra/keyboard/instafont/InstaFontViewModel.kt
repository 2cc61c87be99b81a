/*
 * Builds the insta font list and resolves, downloads and installs single fonts, publishing results
 * through LiveData or callbacks. Lookups draw on three sources in a fixed order: the predefined
 * list from InstaFontHelper, the Room table reached through instaFontsDao, and the remote config
 * list from getInstaFontDataFromRc. A font with empty fontData is first fetched by
 * downloadFontFile, which fills fontData from the helper's result, and installInstaFont then
 * stores it with saveFontToDatabase. The installJob field is shared state that allows one install
 * at a time and is cleared on every path that invokes the install callback. Work runs on
 * backgroundScope, while saveFontToDatabase reports back on mainScope.
 */
package com.seltetra.keyboard.instafont

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.coroutine.mainScope
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.showToast
import com.seltetra.utility.getInstaFontDataFromRc
import com.elnofen.pickerandroid.photopicker.presentation.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.utils.Logger
import my.photo.picture.keyboard.keyboard.theme.room.RoomAppSingleton
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.room.isDatabaseOpen
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ensureIsOnMainThread
import my.photo.picture.keyboard.keyboard.theme.utils.instaFontPreviewModeEnabled

/**
 * A ViewModel that loads, downloads and installs insta fonts.
 */
class InstaFontViewModel(
    val database: RoomAppSingleton
) : BaseViewModel() {

    /**
     * Holds the merged font list; it starts null so observers can tell "not loaded yet" apart from
     * the empty list posted on failure.
     */
    private val mutableInstaFontDataList = MutableLiveData<List<ItemInstaFont>?>(null)
    internal val instaFontDataList: LiveData<List<ItemInstaFont>?> = mutableInstaFontDataList

    /**
     * Holds the single font resolved by getInstaFontItemFromId, with fontData filled in when a
     * download was needed.
     */
    private val mutableInstaFontData = MutableLiveData<ItemInstaFont?>(null)
    internal val instaFontData: LiveData<ItemInstaFont?> = mutableInstaFontData

    /**
     * Non-null while an install runs; installInstaFont refuses a new request until the running one
     * sets it back to null.
     */
    private var installJob: Job? = null

    override fun getTag(): String = ""

    /**
     * Predefined fonts are added first, then each remote font in remote order, so predefined
     * entries always lead the list.
     */
    fun getInstaFontList(
        mContext: Context,
        controller: InstaFontHelper.InstaFontDataController
    ) {
        backgroundScope.launch {

            // runCatching covers the helper, the remote config read and every DAO call, so any
            // single failure discards the whole list rather than posting a partial one.
            val result: Result<ArrayList<ItemInstaFont>> = runCatching {

                val instaFontList: ArrayList<ItemInstaFont> = ArrayList()
                val predefineInstaFonts = InstaFontHelper.getPredefinedInstaFontList(
                    mContext,
                    controller
                )
                val remoteDataList = mContext.getInstaFontDataFromRc()
                    .data

                instaFontList.addAll(predefineInstaFonts)

                // For each remote id the stored row wins over the remote copy, so a font saved
                // earlier shows its saved data.
                for (instaFont in remoteDataList) {

                    val instaFontFromDatabase = database.instaFontsDao()
                        .isIdExistInDatabase(instaFont._id)

                    if (instaFontFromDatabase == null) {

                        // False marks a font not yet stored locally; installInstaFont treats a
                        // true flag as already available and skips the download.
                        instaFontList.add(instaFont.copy(isPredefineData = false))

                    } else {

                        // The stored copy gets the same true flag as a predefined font, so it
                        // counts as already available.
                        instaFontList.add(
                            instaFontFromDatabase.copy(isPredefineData = true)
                        )
                    }
                }

                instaFontList
            }

            // Exactly one branch posts: success posts the merged list, a thrown error posts an
            // empty list; postValue is needed because this runs off the main thread.
            if (result.isSuccess) {

                mutableInstaFontDataList.postValue(
                    result.getOrNull()
                )
            }

            if (result.exceptionOrNull() != null) {

                mutableInstaFontDataList.postValue(emptyList())
            }
        }
    }

    /**
     * Resolves one font by id, trying predefined fonts, then the database, then remote config, and
     * stops at the first match. The font goes to instaFontData and errors go to exceptionLiveData.
     */
    fun getInstaFontItemFromId(
        mContext: Context,
        fontId: String
    ) {
        backgroundScope.launch {

            val result: Result<ItemInstaFont?> = runCatching {

                // A predefined match is returned as is, skipping the flag update below.
                var instaFont = InstaFontHelper.getPredefinedInstaFontList(mContext)
                    .firstOrNull {
                        it._id == fontId
                    }

                if (instaFont == null) {

                    instaFont = database.instaFontsDao()
                        .isIdExistInDatabase(fontId)

                    if (instaFont == null) {

                        instaFont = mContext.getInstaFontDataFromRc()
                            .data
                            .firstOrNull {
                                it._id == fontId
                            }
                    }

                    // Database and remote matches get isPredefineData from a second database
                    // lookup, so the flag is true only for stored fonts. Example: an id found only
                    // in remote config gets null from the DAO and ends with the flag false.
                    if (instaFont != null) {

                        instaFont = instaFont.copy(
                            isPredefineData = database.instaFontsDao()
                                .isIdExistInDatabase(fontId) != null
                        )
                    }
                }

                instaFont
            }

            if (result.isSuccess) {

                val instaFontFetched = result.getOrNull()

                // The safe call makes a null font count as empty too, so an id found in no source
                // also reaches the download step, with a null item.
                if (instaFontFetched?.fontData.isNullOrEmpty()) {

                    // The downloaded font is only posted, not passed to saveFontToDatabase, so
                    // this path does not store it.
                    downloadFontFile(
                        mContext = mContext,
                        itemInstaFont = instaFontFetched,
                        storeIntoCacheDir = false,
                        callback = { result ->

                            if (result.isSuccess) {

                                mutableInstaFontData.postValue(
                                    result.getOrNull()
                                )
                            }
                            val e = result.exceptionOrNull()

                            if (e != null) {

                                exceptionLiveData.postValue(e)
                            }
                        }
                    )

                } else {

                    mutableInstaFontData.postValue(
                        instaFontFetched
                    )
                }
            }
            // Only a failure of the lookup itself lands here; download errors are posted from the
            // callback above.
            val e = result.exceptionOrNull()
            if (e != null) {

                exceptionLiveData.postValue(e)
            }
        }
    }

    /**
     * Makes a font available locally and hands it back through callback. Branch order matters:
     * predefined and stored fonts return at once, fonts without fontData are downloaded and then
     * saved, and fonts that already carry data are saved directly.
     */
    fun installInstaFont(
        mContext: Context,
        itemInstaFont: ItemInstaFont?,
        showStatus: Boolean,
        callback: (Result<ItemInstaFont>) -> Unit
    ) {
        // A null item fails at once, before the in-progress check, so it never touches installJob.
        if (itemInstaFont == null) {

            callback(
                Result.failure(
                    NullPointerException("insta item was null object reference")
                )
            )
            return
        }

        // A call made while another install runs only shows the in-progress toast and returns
        // without invoking its callback.
        if (installJob != null) {

            showStatusToast(
                mContext,
                showStatus,
                mContext.getStringValue(
                    R.string.downloading_in_progress
                )
            )
            return
        }

        // The job is kept so the check above sees it; each branch below clears it before invoking
        // callback so the next install can start.
        installJob = backgroundScope.launch {

            // Looked up before the when so the stored row can be returned in place of the passed
            // item.
            val existInDatabase = database.instaFontsDao()
                .isIdExistInDatabase(
                    itemInstaFont._id
                )

            when {

                // Predefined fonts need no download or save; this callback runs on the background
                // coroutine, while the save paths call back from mainScope.
                itemInstaFont.isPredefineData -> {

                    installJob = null
                    callback(
                        Result.success(
                            itemInstaFont.copy(
                                isPredefineData = true
                            )
                        )
                    )

                }

                // A stored font is returned as the database copy, flagged true, even when the
                // caller passed a copy without fontData.
                existInDatabase != null -> {

                    installJob = null
                    callback(
                        Result.success(
                            existInDatabase.copy(
                                isPredefineData = true
                            )
                        )
                    )
                }

                // Empty fontData means the file must be fetched first; every toast in this branch
                // appears only when showStatus is true.
                itemInstaFont.fontData.isEmpty() -> {

                    showStatusToast(
                        mContext,
                        showStatus,
                        mContext.getStringValue(
                            R.string.downloading
                        )
                    )
                    downloadFontFile(
                        mContext = mContext,
                        itemInstaFont = itemInstaFont,
                        storeIntoCacheDir = false,
                        callback = { result ->

                            if (result.isSuccess) {

                                val fetchedInstaFont = result.getOrNull()

                                if (fetchedInstaFont != null) {

                                    showStatusToast(
                                        mContext,
                                        showStatus,
                                        mContext.getStringValue(
                                            R.string.download_successfully
                                        )
                                    )
                                    // installJob is cleared and callback runs only after
                                    // saveFontToDatabase reports back on mainScope.
                                    saveFontToDatabase(
                                        fetchedInstaFont
                                    ) {
                                        installJob = null
                                        callback(Result.success(fetchedInstaFont))
                                    }

                                } else {

                                    installJob = null
                                    callback(
                                        Result.failure(
                                            UnsupportedOperationException(
                                                "Something want wrong in Database"
                                            )
                                        )
                                    )
                                }
                            }
                            val e = result.exceptionOrNull()
                            if (e != null) {

                                // A download failure clears the guard, shows the exception message
                                // as a toast when showStatus is true, and passes the same
                                // exception on.
                                installJob = null
                                showStatusToast(
                                    mContext,
                                    showStatus,
                                    e.message.toString()
                                )
                                callback(Result.failure(e))
                            }
                        }
                    )
                }

                else -> {

                    // Remaining case: the item already carries fontData, so it is saved without a
                    // download.
                    saveFontToDatabase(itemInstaFont) {
                        installJob = null
                        callback(Result.success(itemInstaFont))
                    }
                }
            }
        }
    }

    /**
     * Inserts the font through instaFontsDao in a background coroutine and reports true on
     * success, or false when the database is closed or the insert throws. onComplete is always
     * posted to mainScope.
     */
    fun saveFontToDatabase(
        itemInstaFont: ItemInstaFont,
        onComplete: (Boolean) -> Unit
    ) {
        backgroundScope.launch {

            // Preview mode returns before touching the database and still reports true, so
            // previewed fonts are not persisted.
            if (instaFontPreviewModeEnabled) {

                mainScope.launch {
                    onComplete(true)
                }
                return@launch
            }

            val res = runCatching {

                when {

                    // Checked first so a closed database yields false instead of a DAO call on it.
                    !database.isDatabaseOpen() -> false

                    else -> {
                        database.instaFontsDao()
                            .insertToTable(itemInstaFont)
                        true
                    }
                }
            }

            // Both failure kinds end in onComplete(false); only the logged message differs.
            res.fold(
                onSuccess = {

                    if (it) {

                        mainScope.launch {
                            onComplete(true)
                        }

                    } else {

                        Logger.e(
                            "Exception",
                            "instaFont database was not opened"
                        )
                        mainScope.launch {
                            onComplete(
                                false
                            )
                        }
                    }

                }, onFailure = {

                    mainScope.launch {
                        onComplete(
                            false
                        )
                    }

                    Logger.e(
                        "Exception",
                        "Error while insert data into instaFont database: ${it.message}"
                    )

                }
            )
        }
    }

    /**
     * Wraps the helper download: on success it returns a copy of the item with fontData replaced
     * by the downloaded data, on failure it forwards the exception. A null item passes a null
     * fontFile to the helper and, on success, yields a null result.
     */
    private fun downloadFontFile(
        mContext: Context,
        itemInstaFont: ItemInstaFont?,
        storeIntoCacheDir: Boolean,
        callback: (Result<ItemInstaFont?>) -> Unit
    ) {

        InstaFontHelper.downloadInstaFontFile(
            mContext,
            itemInstaFont?.fontFile,
            storeIntoCacheDir,
            callback = { result ->

                if (result.isSuccess) {

                    // getOrThrow cannot throw here because isSuccess was checked just above.
                    val fontData = result.getOrThrow()

                    callback(
                        Result.success(
                            itemInstaFont?.copy(
                                fontData = fontData
                            )
                        )
                    )
                }

                val e = result.exceptionOrNull()

                if (e != null) {

                    callback(
                        Result.failure(e)
                    )
                }
            }
        )
    }

    /**
     * Toasts only when showStatus is true, switching to the main thread first because callers
     * reach this from background coroutines.
     */
    private fun showStatusToast(mContext: Context, showStatus: Boolean, msg: String) {
        if (showStatus) {
            ensureIsOnMainThread {
                mContext.showToast(msg)
            }
        }
    }

    /**
     * Builds preview strings from font data: initializeInstaFontsUsingFontFile yields an indexed
     * table, and each preview string joins two of its entries. Null or empty results give the
     * callback an empty list on the main thread.
     */
    fun fetchInstaFontPreviewListUsingFontData(
        fontData: Array<String?>?,
        callback: (ArrayList<String>) -> Unit
    ) {

        val previewList = ArrayList<String>()

        InstaFontHelper.initializeInstaFontsUsingFontFile(
            fontData,
            callback = { instaFonts ->

                if (instaFonts.isNullOrEmpty()) {

                    ensureIsOnMainThread {
                        callback(
                            previewList
                        )
                    }
                    return@initializeInstaFontsUsingFontFile
                }

                backgroundScope.launch {

                    // Each line pairs index n with index n + 32, for n from 65 through 90, giving
                    // 26 strings; the first joins entries 65 and 97, the last joins 90 and 122.
                    previewList.add("${instaFonts[65]}${instaFonts[97]}")
                    previewList.add("${instaFonts[66]}${instaFonts[98]}")
                    previewList.add("${instaFonts[67]}${instaFonts[99]}")
                    previewList.add("${instaFonts[68]}${instaFonts[100]}")
                    previewList.add("${instaFonts[69]}${instaFonts[101]}")
                    previewList.add("${instaFonts[70]}${instaFonts[102]}")
                    previewList.add("${instaFonts[71]}${instaFonts[103]}")
                    previewList.add("${instaFonts[72]}${instaFonts[104]}")
                    previewList.add("${instaFonts[73]}${instaFonts[105]}")
                    previewList.add("${instaFonts[74]}${instaFonts[106]}")
                    previewList.add("${instaFonts[75]}${instaFonts[107]}")
                    previewList.add("${instaFonts[76]}${instaFonts[108]}")
                    previewList.add("${instaFonts[77]}${instaFonts[109]}")
                    previewList.add("${instaFonts[78]}${instaFonts[110]}")
                    previewList.add("${instaFonts[79]}${instaFonts[111]}")
                    previewList.add("${instaFonts[80]}${instaFonts[112]}")
                    previewList.add("${instaFonts[81]}${instaFonts[113]}")
                    previewList.add("${instaFonts[82]}${instaFonts[114]}")
                    previewList.add("${instaFonts[83]}${instaFonts[115]}")
                    previewList.add("${instaFonts[84]}${instaFonts[116]}")
                    previewList.add("${instaFonts[85]}${instaFonts[117]}")
                    previewList.add("${instaFonts[86]}${instaFonts[118]}")
                    previewList.add("${instaFonts[87]}${instaFonts[119]}")
                    previewList.add("${instaFonts[88]}${instaFonts[120]}")
                    previewList.add("${instaFonts[89]}${instaFonts[121]}")
                    previewList.add("${instaFonts[90]}${instaFonts[122]}")

                    // The list is handed over on the main thread only after all 26 strings have
                    // been added.
                    ensureIsOnMainThread {
                        callback(
                            previewList
                        )
                    }
                }
            }
        )
    }
}
