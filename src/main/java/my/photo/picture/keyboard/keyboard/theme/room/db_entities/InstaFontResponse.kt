/*
 * Wraps a list of ItemInstaFont items, which is empty unless a list is supplied.
 */
package my.photo.picture.keyboard.keyboard.theme.room.db_entities

import androidx.annotation.Keep

@Keep
data class InstaFontResponse(
    var data : List<ItemInstaFont> = listOf()
)
