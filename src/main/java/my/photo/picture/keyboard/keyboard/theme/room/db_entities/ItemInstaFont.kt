/*
 * Defines one font row of item_store_insta_fonts, keyed by _id. Room does not store the fields
 * marked @Ignore; they exist only in memory.
 */
package my.photo.picture.keyboard.keyboard.theme.room.db_entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "item_store_insta_fonts"
)
/**
 * Every property has a default value, so Kotlin also generates a no-argument constructor.
 * shareCount is the column that InstaFontsDao.updateShareCount rewrites in place.
 */
data class ItemInstaFont(
    @PrimaryKey
    var _id: String = "",
    @Ignore
    var country: List<String>? = listOf(),
    var fontFile: String? = "",
    var fontName: String? = "",
    var isActive: Boolean = false,
    var itemType: String = "simple",
    var name: String = "",
    @Ignore
    var region: List<Any>? = listOf(),
    @Ignore
    var update_by: String? = "",
    @Ignore
    var updatedAt: String? = "",
    var fontData: Array<String?> = arrayOf(),
    var shareCount: Int = 0,
    var sourceType: String? = "Database",
    @Ignore
    var isPredefineData: Boolean = false,
    @Ignore
    var isExistIntoDatabase: Boolean = false,
    var fontFormat: String? = "",
    var isFontAvailable: Boolean = false,
    var fontType: String? = "simple",
    var fileSize: String? = null,
    var imageUrl: String? = "",
    var hasNested: Int = 0,
    var parentsIds: String? = "",
    var tabDownloaded: Boolean = false,
    @Ignore
    var isFancyFontLoading: Boolean = false
)
