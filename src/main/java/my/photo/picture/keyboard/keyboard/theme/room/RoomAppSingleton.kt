package my.photo.picture.keyboard.keyboard.theme.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import my.photo.picture.keyboard.keyboard.theme.room.converter.Converters
import my.photo.picture.keyboard.keyboard.theme.room.dao.InstaFontsDao
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont

/**
 * Changing the entities or schema requires raising this version number.
 */
@Database(entities = [ItemInstaFont::class], version = 1)
@TypeConverters(Converters::class)
abstract class RoomAppSingleton : RoomDatabase() {

    abstract fun instaFontsDao(): InstaFontsDao

    companion object {

        @Volatile
        private var sharedInstance: RoomAppSingleton? = null
        fun getInstance(context: Context): RoomAppSingleton {
            // A new instance is built only when none has been created yet.
            return if (sharedInstance == null) {
                /**
                 * synchronized block is implemented so that
                 * only one thread at a time creates a new instance;
                 * other threads wait until it is done.
                 */
                synchronized(lock = this) {
                    if (sharedInstance == null) {
                        // Renaming this file opens a separate, empty database.
                        sharedInstance = Room.databaseBuilder(
                            context,
                            RoomAppSingleton::class.java,
                            "love_keyboard_database"
                        ).allowMainThreadQueries().build()
                    }
                    sharedInstance!!
                }
            } else {
                sharedInstance!!
            }
        }
    }
}
