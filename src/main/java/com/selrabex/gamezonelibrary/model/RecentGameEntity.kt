/*
 * Room entity that stores one row per game in the recentGames table, with its link, orientation,
 * name, rating, preview, load view and date added.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Because games_id is the primary key, each game has at most one row; date_added is a
 * java.util.Date, which Room can store only through a registered type converter.
 */
@Keep
@Entity(tableName = "recentGames")
data class RecentGameEntity(
    @PrimaryKey @ColumnInfo(name = "games_id")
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
    val date_added: Date,

    )
