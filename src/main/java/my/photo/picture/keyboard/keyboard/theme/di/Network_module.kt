/*
 * Builds the Room database holder by passing the given context to RoomAppSingleton.getInstance.
 */
package my.photo.picture.keyboard.keyboard.theme.di

import android.content.Context

import my.photo.picture.keyboard.keyboard.theme.room.RoomAppSingleton

fun createDataBase(mContext:Context): RoomAppSingleton {
    return RoomAppSingleton.getInstance(mContext)
}
