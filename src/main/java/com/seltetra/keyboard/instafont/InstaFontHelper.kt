package com.seltetra.keyboard.instafont

import android.content.Context
import android.webkit.URLUtil
import androidx.annotation.Keep
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.coroutine.callBackgroundTaskLaunch
import com.selrabex.commondata.utils.checkStringValue
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.emoji.gif.service.DownloadFile
import com.seltetra.utility.Utils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.checkIsExists
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getInstaFontDirectory
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toFile

object InstaFontHelper {
    var fontCharMap: HashMap<Int, String>? = HashMap()
    /**
     * Layout is 26 lowercase glyphs, then 26 uppercase glyphs at indices 26..51, then the digits
     * 0-9. Here the lowercase and uppercase rows hold the same glyphs.
     */
    var circleFontChars: Array<String?> = arrayOf(
        "ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ", "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ", "ⓞ", "ⓟ",
        "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ", "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ",
        "ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ", "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ", "ⓞ", "ⓟ",
        "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ", "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ",
        "⓪", "①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨"
    )
    var fullWidthFontChars = arrayOf(
        "ａ", "ｂ", "ｃ", "ｄ", "ｅ", "ｆ", "ｇ", "ｈ", "ｉ", "ｊ", "ｋ", "ｌ", "ｍ", "ｎ", "ｏ", "ｐ", "ｑ", "ｒ",
        "ｓ", "ｔ", "ｕ", "ｖ", "ｗ", "ｘ", "ｙ", "ｚ",
        "ａ", "ｂ", "ｃ", "ｄ", "ｅ", "ｆ", "ｇ", "ｈ", "ｉ", "ｊ", "ｋ", "ｌ", "ｍ", "ｎ", "ｏ", "ｐ", "ｑ", "ｒ",
        "ｓ", "ｔ", "ｕ", "ｖ", "ｗ", "ｘ", "ｙ", "ｚ",
        "０", "１", "２", "３", "４", "５", "６", "７", "８", "９"
    )
    /**
     * Holds exactly 52 entries, a-z then A-Z, with no digit row.
     */
    var loveFontChars: Array<String?> = arrayOf(
        "\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "\u04fb", "g", "\u043d", "\u03b9", "\u05e0", "\u043a",
        "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442", "\u03c5", "\u03bd",
        "\u03c9", "\u03c7", "\u0443", "z",
        "\u03b1", "\u0412", "\u00a2", "\u2202", "\u0404", "\u04fa", "G", "\u041d", "\u0399", "\u029d", "\u041a",
        "\u2113", "\u041c", "\u0418", "\u03c3", "\u03c1", "q", "\u042f", "\u0405", "\u0422", "\u03c5", "\u03bd",
        "\u03c9", "\u03a7", "\u0423", "Z"
    )
    var greekFontChars = arrayOf(
        "\u0394", "\u03b2", "\u03c2", "\u2202", "\u03a3", "\u0492", "\u0262", "\u043d", "\u03ca", "\u0458", "\u03ba",
        "\u0142", "\u046b", "\u03b7", "\u03a9", "\u048f", "\u03c6", "\u0393", "\u03b4", "\u03c4", "\u03cb", "\u2207",
        "\u0428", "\u03c7", "\u03a8", "Z",
        "\u0394", "\u03b2", "\u03c2", "\u2202", "\u03a3", "\u0492", "\u0262", "\u0397", "\u03aa", "\u0408", "\u039a",
        "\u0141", "\u046b", "\u0438", "\u03a9", "\u048f", "\u03c6", "\u03b3", "\u0218", "\u03a4", "\u03c5", "\u2207",
        "\u0428", "\u04fe", "\u03a8", "\u046f"
    )
    var symbolFontChars = arrayOf(
        "\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a",
        "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d",
        "\u1e98", "\u04fd", "\u00a5", "\u1e95",
        "\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a",
        "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d",
        "\u1e98", "\u04fd", "\u00a5", "\u1e95"
    )

    /**
     * Retrieves a list of predefined instafont items, optionally including a default item and a dummy object at the start.
     *
     * @param mContext The context used to retrieve the default instafont item.
     * @param controller The [InstaFontDataController] specifying whether to include the default item and whether to add a dummy object at position 0.
     * @return A mutable list of [ItemInstaFont] objects.
     */
    fun getPredefinedInstaFontList(
        mContext: Context,
        controller: InstaFontDataController = InstaFontDataController()
    ): MutableList<ItemInstaFont> {
        val itemList = mutableListOf<ItemInstaFont>()

        // Add a dummy item at position 0 if specified
        if (controller.makeDummyObjectAtFirstPosition) {
            // The blank id makes isDefaultItem return true for this placeholder.
            itemList.add(createInstaFontItem("", "", "", arrayOf(null)))
        }

        // Add the default InstaFont item if specified
        if (controller.includeDefaultItem) {
            // Order in the list is dummy, then default, then circles and lovely, so positions
            // shift by one for each flag that is set.
            itemList.add(getDefaultInstaFontItem(mContext))
        }

        // Add the predefined font items
        itemList.add(createInstaFontItem("dsvfaddfsda", "ⓒⓘⓡⓒⓛⓔⓢ", "circles font", circleFontChars))
        itemList.add(
            createInstaFontItem(
                "qdegstrhgbd", "\u2113\u03c3\u03bd\u0454\u2113\u0443 \u0192\u03c3\u03b7\u0442", "lovely font",
                loveFontChars
            )
        )

        return itemList
    }

    /**
     * Options for building the predefined InstaFont list.
     *
     * @property includeDefaultItem Indicates whether the default item should be included. Defaults to `true`.
     * @property makeDummyObjectAtFirstPosition Specifies if a dummy object should be added at the first position. Defaults to `false`.
     */
    @Keep
    data class InstaFontDataController(
        var includeDefaultItem: Boolean = true,
        var makeDummyObjectAtFirstPosition: Boolean = false,
        var dummyObjectCount: Int = 1
    )

    // Helper function to create an ItemInstaFont
    fun createInstaFontItem(_id: String, fontName: String, name: String, fontData: Array<String?>): ItemInstaFont {
        /**
         * fontType "simple" matches the default of preferenceFancyFontType. These items carry
         * their glyphs in fontData and have no fontFile.
         */
        return ItemInstaFont(
            _id = _id,
            fontFile = null,
            fontFormat = "",
            fontName = fontName,
            isFontAvailable = true,
            fontType = "simple",
            name = name,
            fileSize = null,
            itemType = "",
            imageUrl = "",
            fontData = fontData,
            hasNested = 0,
            parentsIds = "",
            isActive = true,
            tabDownloaded = true,
        )
    }

    // Function to get a predefined Default InstaFont item
    fun getDefaultInstaFontItem(mContext: Context): ItemInstaFont {
        return createInstaFontItem(mContext.getStringValue(R.string.default_instafont_id), "Default", "Default", arrayOf(null))
    }

    // Function to get an "All" InstaFont item
    fun getAllInstaFontItem(mContext: Context): ItemInstaFont {
        return createInstaFontItem("all", "All", "All", arrayOf(null))
    }

    /**
     * Checks if the font item is the default font item.
     *
     * This function determines whether the current `ItemInstaFont` is the default font item
     * by comparing its ID with the predefined default font ID. A null item or a blank ID
     * also counts as the default.
     *
     * @return `true` if the font item is the default, otherwise `false`.
     */
    fun ItemInstaFont?.isDefaultItem(mContext: Context): Boolean {
        // A null item or a blank id, such as the dummy entry, is also treated as the default.
        return (this == null || _id.isBlank()
                || _id == mContext.getStringValue(R.string.default_instafont_id)
                )
    }

    fun ItemInstaFont.isPremiumFont(): Boolean {
        // This is an exact, case-sensitive match, so any other itemType counts as not premium.
        return itemType == "premium"
    }

    fun findItemById(collection: Collection<ItemInstaFont>, id: String): ItemInstaFont? {
        // If ids repeat, the first match in iteration order wins. If none match, the result is
        // null.
        return collection.stream().filter { it._id == id }.findFirst().orElse(null)
    }

    /**
     * Converts a string containing escape sequences back to plain text.
     *
     * It handles these escape sequences:
     *
     *  - \\uxxxx: replaced by the Unicode character
     *  - \\t, \\r, \\n, \\f: dropped
     *
     * For any other escaped character, the character is appended without the backslash.
     *
     * @param theString The escaped string to be converted.
     * @return The unescaped string.
     */
    fun unescapeJavaString(theString: String): String {
        val aBuffer = StringBuilder(theString.length)
        var index = 0
        while (index < theString.length) {
            val currentChar = theString[index++]
            if (currentChar == '\\') {
                // A trailing lone backslash has no next character, so this index read throws
                // StringIndexOutOfBoundsException rather than returning the partial text.
                val nextChar = theString[index++]
                if (nextChar == 'u') {
                    // Read the xxxx
                    var value = 0
                    for (unicodeIndex in 0 until 4) {
                        val aChar = theString[index++]
                        when (aChar) {
                            in '0'..'9' -> value = (value shl 4) + aChar.code - '0'.code
                            in 'a'..'f' -> value = (value shl 4) + 10 + aChar.code - 'a'.code
                            in 'A'..'F' -> value = (value shl 4) + 10 + aChar.code - 'A'.code
                            else -> throw IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                        }
                    }
                    aBuffer.append(value.toChar())
                } else {
                    // Escaped tab, CR, LF and form feed are removed rather than turned into
                    // control characters; any other escaped character, including a backslash ("\\"
                    // gives "\"), is kept as is.
                    when (nextChar) {
                        't' -> {}
                        'r' -> {}
                        'n' -> {}
                        'f' -> {}
                        else -> aBuffer.append(nextChar)
                    }
                }
            } else {
                aBuffer.append(currentChar)
            }
        }
        return aBuffer.toString()
    }

    /**
     * Checks if all required data and files for the Insta Font are available in storage.
     *
     * @return `true` if all data and files are present, `false` otherwise
     */
    fun ItemInstaFont.checkIsExistIntoStorage(mContext: Context): Boolean {
        // All three must hold: a font file name, that file present in the insta font directory,
        // and glyph data already loaded.
        return checkStringValue(fontFile) &&
                mContext.getInstaFontDirectory(fontFile).toFile().checkIsExists() &&
                fontData.isNotEmpty()
    }

    /**
     * Downloads the font file and reads its lines as unescaped characters.
     * @param callback invoked with the read characters, or with a failure if there is no
     * internet connection, the url is invalid or the download fails
     */
    fun downloadInstaFontFile(mContext: Context, url: String?,storeIntoCache:Boolean, callback: (Result<Array<String?>>) -> Unit) {
        backgroundScope.launch {
            // The connectivity check runs before the url check, so an offline call with a bad url
            // reports UnknownHostException. Both failure callbacks run inside the launched
            // coroutine, without switching to the main thread.
            if (!Utils.isNetworkConnected(mContext)) {
                callback(Result.failure(UnknownHostException("Internet not available")))
            } else if (!checkStringValue(url) || !URLUtil.isValidUrl(url)) {
                callback(Result.failure(IllegalArgumentException("Invalid Url format")))
            } else {
                DownloadFile.downloadThemeAnyFile(
                    url.toString(),
                    DownloadFile.getInstaFontPath(mContext, url.toString(),storeIntoCache)
                ) { file ->
                    // A failed download hands back no file.
                    if (file == null) {
                        callback(Result.failure(FileNotFoundException("Font file not downloaded")))
                        return@downloadThemeAnyFile
                    }
                    val translations = arrayOfNulls<String>(54)
                    callBackgroundTaskLaunch({
                        FileInputStream(file).use { fileInputStream ->
                            val byteArr = ByteArray(4096) // 4 kb
                            var strCharCount = 0
                            val outputStream = ByteArrayOutputStream()
                            var readCount: Int
                            while (fileInputStream.read(byteArr).also { readCount = it } != -1) {
                                fileInputStream.available()
                                outputStream.write(byteArr, 0, readCount)
                            }
                            val inputStream = ByteArrayInputStream(outputStream.toByteArray())
                            inputStream.bufferedReader().forEachLine {
                                translations[strCharCount] = unescapeJavaString(it)
                                strCharCount++
                            }
                        }
                    }, {
                        // The whole translations array is passed on, including any trailing null
                        // slots.
                        callback(Result.success(translations))
                    })
                }
            }
        }
    }

    /************************   Preference Methods ***************************/
    private const val PREF_KEY_FANCY_FONT_ID = "pref_key_fancy_font_id"
    private const val PREF_KEY_FANCY_FONT_TYPE = "pref_key_fancy_font_type"

    var Context.preferenceFancyFontId: String
        get() = SharedPrefHelper.get(PREF_KEY_FANCY_FONT_ID, getStringValue(R.string.default_instafont_id))
        set(value) {
            SharedPrefHelper.save(PREF_KEY_FANCY_FONT_ID, value)
        }

    var Context.preferenceFancyFontType: String
        get() = SharedPrefHelper.get(PREF_KEY_FANCY_FONT_TYPE, "simple")
        set(value) {
            SharedPrefHelper.save(PREF_KEY_FANCY_FONT_TYPE, value)
        }

    /************************   Preference Methods ***************************/

    /** Font Character Methods **/

    /**
     * Fills the InstaFont map with the given set of font characters, keyed by the character codes of a-z and A-Z.
     *
     * @param fontFile The array of font characters to be mapped.
     * @param callback Invoked on the main thread with the resulting map.
     */
    fun initializeInstaFontsUsingFontFile(fontFile: Array<String?>?, callback: (HashMap<Int, String>?) -> Unit) {
        backgroundScope.launch {
            // fontCharMap is one shared instance that is cleared and refilled, so a map handed to
            // an earlier callback changes under its holder. A null fontFile leaves it empty.
            if (!fontCharMap.isNullOrEmpty()) {
                fontCharMap?.clear()
            }
            if (fontCharMap == null) {
                fontCharMap = HashMap()
            }
            try {
                fontFile?.let { insFontChars ->
                    var insFontCharIndex = 0

                    val asciiCode = 'a'.code
                    val endAsciiCode = 'z'.code
                    // Lowercase a..z take entries 0..25 and uppercase A..Z take entries 26..51, so
                    // only the first 52 entries are used. The ten digit glyphs that follow in some
                    // tables are never mapped.
                    for (index in asciiCode..endAsciiCode) {
                        // An array with fewer than 52 entries throws here. The catch below still
                        // calls back with the partly filled map.
                        fontCharMap!!.put(index, insFontChars[insFontCharIndex++].toString())
                    }

                    val asciiCodeBig = 'A'.code
                    val endAsciiCodeBig = 'Z'.code
                    for (index in asciiCodeBig..endAsciiCodeBig) {
                        fontCharMap!!.put(index, insFontChars[insFontCharIndex++].toString())
                    }
                }
                // The callback always runs on the main thread, whether the map was filled or an
                // exception was caught.
                withContext(Dispatchers.Main) {
                    callback(fontCharMap)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback(fontCharMap)
                }
            }
        }
    }

    /** Font Character Methods **/
}
