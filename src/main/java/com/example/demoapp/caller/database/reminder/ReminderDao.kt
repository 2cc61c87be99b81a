/*
 * Room DAO for reminder_table, with insert, update and delete of single entities, a bulk delete
 * and an observable full read.
 */
package com.example.demoapp.caller.database.reminder

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ReminderDao {

    @Insert
    fun insert(reminder: Reminder)

    @Update
    fun update(reminder: Reminder)

    @Delete
    fun delete(reminder: Reminder)

    @Query("DELETE FROM reminder_table")
    fun deleteAllReminder()

    /**
     * Returns LiveData, so Room reruns this query after each table change and emits a fresh list,
     * sorted by title descending.
     */
    @Query("SELECT * FROM reminder_table ORDER BY title DESC")
    fun getAllReminder(): LiveData<List<Reminder>>
}
