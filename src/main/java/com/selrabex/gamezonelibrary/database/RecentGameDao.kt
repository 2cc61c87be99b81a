/*
 * Room access to the recentGames table: insert, a newest-first observable list, a row count, and
 * deletes of the oldest rows or of one game matched by id and name.
 */
package com.selrabex.gamezonelibrary.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.selrabex.gamezonelibrary.model.RecentGameEntity

@Dao
interface RecentGameDao {
    @Insert
    suspend fun insert(users: RecentGameEntity)

    @Query("SELECT * FROM recentGames ORDER BY date_added DESC")
    public fun getAllGames(): LiveData<List<RecentGameEntity>>

    /**
     * Deletes every row tied for the smallest date_added, so ties remove more than one row; an
     * empty table deletes nothing.
     */
    @Query("DELETE FROM recentGames WHERE date_added = ( SELECT MIN(date_added) FROM recentGames )")
    suspend fun deleteLeastDateItem()

    @Query("SELECT COUNT(*) FROM recentGames ")
    suspend fun getTotalCount(): Int

    @Query("DELETE FROM recentGames WHERE games_id = :gamesId AND game_name = :gameName")
    suspend fun deleteGame(gamesId: String,gameName: String)
}
