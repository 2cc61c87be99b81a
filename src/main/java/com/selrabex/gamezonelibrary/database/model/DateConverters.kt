/*
 * Room converters that store a Date as its epoch-millisecond Long and rebuild it, mapping null to
 * null.
 */
package com.selrabex.gamezonelibrary.database.model

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
