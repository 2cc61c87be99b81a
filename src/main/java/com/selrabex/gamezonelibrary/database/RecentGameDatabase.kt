/*
 * Room database holding only RecentGameEntity rows, using DateConverters for its date fields.
 * Callers reach the DAO through getDatabase(context).recentDao, which builds the database on first
 * use and reuses that instance afterwards.
 */
package com.selrabex.gamezonelibrary.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selrabex.gamezonelibrary.database.model.DateConverters
import com.selrabex.gamezonelibrary.model.RecentGameEntity

@Database(entities = [RecentGameEntity::class], version = 1, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class RecentGameDatabase : RoomDatabase() {
    abstract val recentDao: RecentGameDao

    companion object{
        private var DATABASE_NAME = "GameZoneLibrary.db"

        @Volatile
        private var sharedInstance : RecentGameDatabase? = null
        fun getDatabase(context: Context):RecentGameDatabase{
            if(sharedInstance == null) {
                synchronized(this){
                    // Uses the application context so the database does not keep an Activity
                    // alive; allowMainThreadQueries stops Room from throwing when queries run on
                    // the UI thread.
                    sharedInstance = Room.databaseBuilder(context.applicationContext,
                        RecentGameDatabase::class.java, DATABASE_NAME)
                        .allowMainThreadQueries().build()
                }
            }
            // Non-null here because the branch above assigns it whenever it was null.
            return sharedInstance!!
        }
    }
}
