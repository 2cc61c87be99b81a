/*
 * Room type converters that store lists and string arrays as Gson JSON text in one column and read
 * them back. Each read converter maps null or "" to an empty collection before parsing, and each
 * write converter serializes with a fresh Gson instance.
 */
package my.photo.picture.keyboard.keyboard.theme.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {


    @TypeConverter
    fun stringToAnyList(value: String?): List<Any> {
        if (value.isNullOrEmpty()) {
            return listOf()
        }
        // The anonymous TypeToken subclass keeps the generic List<Any> type for Gson. With Any as
        // the element type, JSON numbers come back as Double, so [1] reads back as [1.0].
        val listType = object : TypeToken<List<Any>>() {}.type

        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun anyListToString(value: List<Any>): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromString(value: String?): Array<String> {

        if (value.isNullOrEmpty()) {
            return arrayOf()
        }
        val listType = object : TypeToken<Array<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArray(value: Array<String>): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToStringList(value: String?): List<String> {
        if (value.isNullOrEmpty()) {
            return listOf()
        }
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun stringListToString(value: List<String>): String {
        val gson = Gson()
        return gson.toJson(value)
    }


}
