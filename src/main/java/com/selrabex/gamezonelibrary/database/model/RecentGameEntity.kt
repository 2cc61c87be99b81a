/*
 * Room entity for one row of the recentGames table, keyed by games_id, so each game ID is stored
 * at most once.
 */
package com.selrabex.gamezonelibrary.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The date_added Date column needs a Date TypeConverter, such as DateConverters, registered with
 * the database, because Room has no built-in Date mapping.
 */
@Entity(tableName = "recentGames")
data class RecentGameEntity(
    @PrimaryKey
    @ColumnInfo(name = "games_id")
    val gameID: String,

    @ColumnInfo(name = "link")
    val link: String,

    @ColumnInfo(name = "orientation")
    val screenOrientation: String,

    @ColumnInfo(name = "game_name")
    val name: String,

    @ColumnInfo(name = "game_custom_ad")
    val game_custom_ad: Boolean,

    @ColumnInfo(name = "rating")
    val gameRating: String,

    @ColumnInfo(name = "small_preview180")
    val smallPreview180: String,

    @ColumnInfo(name = "load_view")
    val gamezoneLoadView: String,

    @ColumnInfo(name = "date_added")
    val date_added: Date
)
