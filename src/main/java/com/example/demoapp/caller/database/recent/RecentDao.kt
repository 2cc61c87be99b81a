/*
 * Room data access for recent_table. getAllRecent returns LiveData that emits again after the
 * table changes, while the other calls block and Room rejects them on the main thread.
 */
package com.example.demoapp.caller.database.recent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecentDao {

    @Query("select * from recent_table")
    fun getAllRecent(): LiveData<List<Recent>>

    @Insert
    fun insert(recent: Recent)

    @Update
    fun update(recent: Recent)

    @Delete
    fun delete(recent: Recent)

    @Query("delete from recent_table")
    fun deleteAllRecent()

}
