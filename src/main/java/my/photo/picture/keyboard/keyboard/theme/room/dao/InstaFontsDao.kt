/*
 * Room data access for the item_store_insta_fonts table: it observes all rows, looks up, deletes
 * or updates the share count by _id, and does an insert-or-replace keyed on _id.
 */
package my.photo.picture.keyboard.keyboard.theme.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont

@Dao
interface InstaFontsDao {
    /**
     * Room emits a fresh list to observers each time this table changes.
     */
    @Query("SELECT * FROM  item_store_insta_fonts")
    fun getAllItems(): LiveData<List<ItemInstaFont>>

    @Query("DELETE FROM item_store_insta_fonts WHERE _id = :id")
    fun deleteById(id: String)

    @Query("UPDATE item_store_insta_fonts SET shareCount = :shareCount WHERE _id =:id")
    fun updateShareCount(shareCount: Int, id: String)

    /**
     * Returns null when no row has this _id.
     */
    @Query("SELECT * FROM item_store_insta_fonts WHERE _id = :id")
    fun isIdExistInDatabase(id: String): ItemInstaFont?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToTable(textArtItem: ItemInstaFont)
}
