/*
 * Room database for the recent and reminder tables, reached through one shared instance.
 * getInstance builds it on the first call from the application context, under a lock so that
 * concurrent first calls build it only once. On a schema version change with no migration, Room
 * drops and recreates the tables, and the stored rows are lost.
 */
package com.example.demoapp.caller.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.demoapp.caller.database.recent.Recent
import com.example.demoapp.caller.database.recent.RecentDao
import com.example.demoapp.caller.database.reminder.Reminder
import com.example.demoapp.caller.database.reminder.ReminderDao

@Database(entities = [Recent::class, Reminder::class], version = 1)
abstract class CallDatabase : RoomDatabase() {
    abstract fun recentDao(): RecentDao
    abstract fun reminderDao(): ReminderDao

   companion object {
        private var instance: CallDatabase? = null

        @Synchronized
        fun getInstance(ctx: Context): CallDatabase {
            // The file name joins the package name and call_db with no separator.
            return instance ?: Room.databaseBuilder(
                ctx.applicationContext,
                CallDatabase::class.java,
                "${ctx.packageName}call_db"
            )
                .fallbackToDestructiveMigration()
                .addCallback(roomCallback)
                .build()
                .also { instance = it }
        }

        private val roomCallback = object : Callback() {

        }
    }



}
