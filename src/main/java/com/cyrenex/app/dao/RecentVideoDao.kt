/*
 * Room data-access methods for the recentVideo table. Both inserts and the update replace any row
 * with the same videoId key. Reads return every row ordered by datetimenum or a single row by id.
 * All methods suspend, so callers must run them from a coroutine.
 */
package com.cyrenex.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrenex.app.entity.RecentVideos

@Dao
interface RecentVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addVideo(video: RecentVideos)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMultipleVideos(vararg videos: RecentVideos)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVideos(video: RecentVideos)

    @Delete
    suspend fun deleteVideos(video: RecentVideos)

    /**
     * datetimenum is a String column, so rows sort by text rather than by number; values order
     * correctly only when they have the same length.
     */
    @Query("SELECT *FROM recentVideo ORDER BY datetimenum DESC")
    suspend fun getAllVideos(): List<RecentVideos>

    /**
     * Filters on the id column, not the videoId primary key, and returns null when no row matches.
     */
    @Query("SELECT *FROM recentVideo WHERE id =:id")
    suspend fun getVideoById(id: String): RecentVideos?


    @Query("DELETE FROM recentVideo WHERE id = :id")
    suspend fun deleteVideoById(id: String)

}
