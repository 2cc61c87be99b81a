/*
 * Room entity for one row of reminder_table; id stays null until Room generates it on insert.
 */
package com.example.demoapp.caller.database.reminder

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminder_table")
data class Reminder(
    val title: String,
    val hours: Int,
    val min: Int,
    val color: Int,
    var date: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
)
