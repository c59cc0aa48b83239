/*
 * Holds one process-wide Room database for the recentVideo table. Calling the companion like a
 * function builds the database on first use and returns the same instance on every later call.
 * Callers reach the table through getVideoDao.
 */
package com.cyrenex.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyrenex.app.dao.RecentVideoDao
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.util.DateConverter

// Database of recent videos ================================================================
@Database(
    entities = [RecentVideos::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class RecentVideosDatabase : RoomDatabase() {
    abstract fun getVideoDao(): RecentVideoDao

    companion object {
        @Volatile
        private var instance: RecentVideosDatabase? = null
        private val LOCK = Any()

        /**
         * The fast path reads the volatile field without locking. The second check inside the lock
         * stops two threads that race on the first call from building two databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        /**
         * Uses the application context, so the stored singleton never holds an Activity.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                RecentVideosDatabase::class.java, "recentVideoDb"
            ).build()
    }

}
