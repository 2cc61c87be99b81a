/*
 * Helpers that accept null: a null database counts as closed, and opening a writable connection
 * swallows any exception.
 */
package my.photo.picture.keyboard.keyboard.theme.room

import androidx.room.RoomDatabase

fun RoomAppSingleton?.isDatabaseOpen(): Boolean {
    return this?.isOpen ?: false
}

fun RoomDatabase?.openWritableDatabase() {
    try {
        this?.openHelper?.writableDatabase
    } catch (e: Exception) {

    }
}
