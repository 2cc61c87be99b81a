/*
 * A row in recent_table. A null id on insert lets Room generate the key.
 */
package com.example.demoapp.caller.database.recent

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_table")
data class Recent(
    val title: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
)
